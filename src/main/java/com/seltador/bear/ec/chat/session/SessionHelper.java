package com.seltador.bear.ec.chat.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens IM chats: startP2PSession asks the IM UIKit for a one-to-one chat with an account.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
