// Stand-in for the NetEase IM UIKit (an IM service whose server can't be had): login is refused
// with code 408 (no connection), as when the IM server can't be reached.
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static final int CODE_TIMEOUT = 408;

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        callback.onFailed(CODE_TIMEOUT);
    }
}
