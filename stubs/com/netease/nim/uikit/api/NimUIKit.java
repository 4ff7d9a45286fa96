// Stand-in for the NetEase IM UIKit (an IM server that can't be had), written for this project:
// login is refused with code 408 (no connection), as when the IM server can't be reached; a chat
// asked for is only logged (tag "NimUIKit"), as is a login reported done; the server knows no robots.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUIKit {
    private static final int CODE_TIMEOUT = 408;
    private static final String TAG = "NimUIKit";

    private static final RobotInfoProvider ROBOT_INFO_PROVIDER = new RobotInfoProvider() {
        @Override
        public List<NimRobotInfo> getAllRobotAccounts() {
            return new ArrayList<>();
        }
    };

    /**
     * The refusal reaches the callback before login returns, so the request handed back is already
     * answered: its abort() does nothing and returns false.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        callback.onFailed(CODE_TIMEOUT);
        return new AbortableFuture<LoginInfo>() {
            @Override
            public boolean abort() {
                return false;
            }
        };
    }

    /** Told by the app once its login went through; only logged, as "loginSuccess " + account. */
    public static void loginSuccess(String account) {
        Log.i(TAG, "loginSuccess " + account);
    }

    /** No chat screen without the IM server: the request is logged as "startP2PSession " + account. */
    public static void startP2PSession(Context context, String account) {
        Log.i(TAG, "startP2PSession " + account);
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return ROBOT_INFO_PROVIDER;
    }
}
