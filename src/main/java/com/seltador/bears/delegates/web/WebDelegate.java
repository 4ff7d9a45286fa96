package com.seltador.bears.delegates.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.delegates.web.route.RouteKeys;

/**
 * A screen owning one WebView; its URL comes from the arguments under RouteKeys.URL.
 */
public abstract class WebDelegate extends BearsDelegates {
    private WebView mWebView = null;
    private String mUrl = null;
    private BearsDelegates mTopDelegate = null;

    /** Sets up the newly made WebView (settings, clients, JavaScript interface). */
    protected abstract void initWebView(WebView webView);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(RouteKeys.URL.name());
        }
    }

    /** The WebView, made with this screen's context and set up on the first call. */
    public WebView getWebView() {
        if (mWebView == null) {
            mWebView = new WebView(getContext());
            initWebView(mWebView);
        }
        return mWebView;
    }

    public String getUrl() {
        return mUrl;
    }

    /** The delegate new pages are started on; this screen itself when none was set. */
    public BearsDelegates getTopDelegate() {
        return mTopDelegate == null ? this : mTopDelegate;
    }

    public void setTopDelegate(BearsDelegates topDelegate) {
        this.mTopDelegate = topDelegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * The WebView outlives this screen's view, so it leaves the old view tree here and can be
     * shown again when the view is made anew.
     */
    @Override
    public void onDestroyView() {
        if (mWebView != null && mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
