/*
 * Callback pair that signals when a page load starts and when it ends.
 */
package com.seltador.bears.delegates;

public interface IPageLoadListener {
    void onLoadEnd();

    void onLoadStart();
}
