// Stand-in for the NetEase IM SDK (an IM service, not served), written for this project.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
