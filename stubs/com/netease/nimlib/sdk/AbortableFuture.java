// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project: a request that can still be called off.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    /**
     * Calls the request off: its callback is not told afterwards. False when it had already been
     * answered (or aborted), so there was nothing to call off.
     */
    boolean abort();
}
