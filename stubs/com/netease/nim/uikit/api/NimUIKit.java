// Stand-in for the NetEase IM UIKit (an IM server that can't be had), written for this project:
// login is refused with code 408 (no connection), as when the IM server can't be reached; a chat
// asked for is only logged (tag "NimUIKit"); the server knows no robots.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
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

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        callback.onFailed(CODE_TIMEOUT);
    }

    /** No chat screen without the IM server: the request is logged as "startP2PSession " + account. */
    public static void startP2PSession(Context context, String account) {
        Log.i(TAG, "startP2PSession " + account);
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return ROBOT_INFO_PROVIDER;
    }
}
