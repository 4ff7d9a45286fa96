/*
 * Exposes an event method to page JavaScript. It reads the action from a JSON message, gets an
 * Event for it from EventManager, fills in the delegate's context and URL, and returns the event's
 * result string.
 */
package com.seltador.bears.delegates.web.route;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.seltador.bears.delegates.web.WebDelegate;
import com.seltador.bears.delegates.web.event.Event;
import com.seltador.bears.delegates.web.event.EventManager;

/**
 * web端JavascriptInterface的处理部分
 * 用于接收从H5维度的JS对象传递过来的数据
 */

public final class BearsWebInterface {
    private final WebDelegate DELEGATE;
    private BearsWebInterface(WebDelegate delegate) {
        this.DELEGATE = delegate;
    }

    public static BearsWebInterface create(WebDelegate delegate) {
        return new BearsWebInterface(delegate);
    }

    @JavascriptInterface
    public String event(String params) {
        // params must parse as a JSON object; its "action" field, e.g. {"action":"x"} gives "x",
        // is passed to createEvent and also stored on the event.
        final String action = JSON.parseObject(params).getString("action");
        Event event = EventManager.getInstance().createEvent(action);
        if (event != null) {
            event.setAction(action);
            event.setDelegate(DELEGATE);
            event.setContext(DELEGATE.getContext());
            event.setmUrl(DELEGATE.getUrl());
            return event.execute(params);
        }
        // JavaScript receives null when EventManager returns no event for the action.
        return null;
    }
}
