/*
 * Handles page-load callbacks for a WebView tied to one WebDelegate. Each URL load is handed to
 * Router, whose answer decides whether the WebView loads it. A page start notifies an optional
 * IPageLoadListener and shows the BearsLoader indicator. A page finish first saves the web host's
 * cookies into SPUtil, then notifies the listener and hides the indicator one second later on the
 * shared Bears handler.
 */
package com.seltador.bears.delegates.web.client;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltador.bears.app.Bears;
import com.seltador.bears.app.ConfigType;
import com.seltador.bears.delegates.IPageLoadListener;
import com.seltador.bears.delegates.web.WebDelegate;
import com.seltador.bears.delegates.web.route.Router;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.storage.SPUtilKeys;
import com.socks.library.KLog;

/**
 * 进行对web相关回调操作比如onPageStarted等等
 */

public class WebViewClientImpl extends WebViewClient {

    private final WebDelegate DELEGATE;
    private static final Handler HANLDER = Bears.getHandler();
    /**
     * Optional; stays null until setIPageLoadListener is called, and both page callbacks skip it
     * while null.
     */
    private IPageLoadListener mIPageLoadListener = null;

    public WebViewClientImpl(WebDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public void setIPageLoadListener(IPageLoadListener iPageLoadListener) {
        this.mIPageLoadListener = iPageLoadListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        KLog.d("shouldOverrideUrlLoading : "+url);
        // Router's boolean is returned unchanged: true tells the WebView not to load this URL
        // itself.
        return Router.getInstance().handleWebUrl(DELEGATE, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadStart();
        }
        BearsLoader.showLoading(view.getContext());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        syncCookie();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadEnd();
        }
        // The 1000 ms delay keeps the loader visible for one more second after the page reports
        // finished.
        HANLDER.postDelayed(new Runnable() {
            @Override
            public void run() {
                BearsLoader.stopLoading();
            }
        }, 1000);
    }

    /**
     * Copies the CookieManager's cookie string for the configured WEB_HOST into SPUtil under
     * WEB_COOKIE. It does nothing when no host is configured, when no cookies exist, or when the
     * host's cookie is null or empty, so any value stored earlier is kept.
     */
    private void syncCookie() {
        final CookieManager cookieManager = CookieManager.getInstance();
        final String webHost = (String) Bears.getConfiguration().get(ConfigType.WEB_HOST
                .name());
        if (webHost != null) {
            if (cookieManager.hasCookies()) {
                final String cookieStr = cookieManager.getCookie(webHost);

                if (cookieStr != null && !cookieStr.isEmpty()) {
                    SPUtil.setCookie(SPUtilKeys.WEB_COOKIE.name(),cookieStr);
                }

            }
        }
    }
}
