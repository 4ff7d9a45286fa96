/*
 * Builds the concrete web page screen. create() stores the URL in the arguments, where
 * WebDelegate.onCreate reads it back. The WebView then serves as the whole layout: it is made and
 * set up by initWebView on the first getWebView call. onBindView loads the URL only when the
 * WebView is not already showing it.
 */
package com.seltador.bears.delegates.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.seltador.bears.app.Bears;
import com.seltador.bears.app.ConfigType;
import com.seltador.bears.delegates.web.chromeclient.WebChromeClientImpl;
import com.seltador.bears.delegates.web.client.WebViewClientImpl;
import com.seltador.bears.delegates.web.route.BearsWebInterface;
import com.seltador.bears.delegates.web.route.RouteKeys;

/**
 * The app's web page: JavaScript on, the app's clients and JavaScript interface, loading its URL.
 */
public class WebDelegateImpl extends WebDelegate {

    /**
     * The key is RouteKeys.URL.name(), the same key WebDelegate.onCreate reads, so a screen made
     * with plain new and no arguments keeps a null URL and loads nothing.
     */
    public static WebDelegateImpl create(String url) {
        final Bundle args = new Bundle();
        args.putString(RouteKeys.URL.name(), url);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        // The layout is the WebView object itself; this first getWebView call is where it is
        // created and initWebView runs.
        return getWebView();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        final String url = getUrl();
        // The WebView outlives the screen's view, so a rebuilt view finds it still holding the
        // page; comparing URLs keeps that page from reloading. A null URL skips loading
        // altogether.
        if (url != null && !url.equals(getWebView().getUrl())) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /** The interface is added under the name configured as ConfigType.JAVASCRIPT_INTERFACE. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initWebView(WebView webView) {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebChromeClientImpl());
        // The interface name is read from the app configuration and cast to String.
        final String name = (String) Bears.getConfiguration().get(ConfigType.JAVASCRIPT_INTERFACE.name());
        webView.addJavascriptInterface(BearsWebInterface.create(this), name);
    }
}
