/*
 * Carries the inputs of one web-page event in four fields: context, action, owning WebDelegate and
 * URL. All four start null. Each setter only replaces its value, and EventManager hands out the
 * same registered instance for every call with that action, so a reused event keeps the previous
 * call's values until they are set again.
 */
package com.seltador.bears.delegates.web.event;

import android.content.Context;

import com.seltador.bears.delegates.web.WebDelegate;

/**
 * A web-page event: BearsWebInterface gives it the action, page, context and URL, then runs it.
 */
public abstract class Event implements IEvent {
    /**
     * Every field stays null until its setter runs; the getters return whatever was set last.
     */
    private Context mContext = null;
    private String mAction = null;
    private WebDelegate mDelegate = null;
    private String mUrl = null;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public WebDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(WebDelegate delegate) {
        this.mDelegate = delegate;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String url) {
        this.mUrl = url;
    }
}
