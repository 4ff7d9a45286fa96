/*
 * Overrides onJsAlert only to pass every JavaScript alert straight to WebChromeClient's default
 * handling, so alert behavior is unchanged.
 */
package com.seltador.bears.delegates.web.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * onJsAlert等事件
 */

public class WebChromeClientImpl extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        return super.onJsAlert(view, url,message, result);
    }
}
