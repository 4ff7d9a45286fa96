package com.seltador.bears.delegates.web.route;

import com.seltador.bears.delegates.web.WebDelegate;
import com.seltador.bears.delegates.web.WebDelegateImpl;

/**
 * Decides what happens to a link tapped in a web page: it opens as a new page.
 */
public final class Router {

    private Router() {
    }

    private static final class Holder {
        private static final Router INSTANCE = new Router();
    }

    public static Router getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Starts the link as a new WebDelegateImpl on the page's top delegate and returns true, so
     * the tapping page stays where it was.
     */
    public boolean handleWebUrl(WebDelegate delegate, String url) {
        delegate.getTopDelegate().start(WebDelegateImpl.create(url));
        return true;
    }
}
