// Stand-in for the NetEase IM SDK (an IM server that can't be had), written for this project: the
// one service it has is MsgService, a single instance per process; the notification settings are
// kept, but no message ever arrives to be announced.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final MsgService MSG_SERVICE = new MsgService();

    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig statusBarConfig = new StatusBarNotificationConfig();

    public static <T> T getService(Class<T> service) {
        if (service == MsgService.class) {
            return service.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no " + service.getName() + " in the IM stand-in");
    }

    /** Turns status-bar notification of new messages on or off. */
    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    /** Replaces the notification settings; null keeps the current ones. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (config != null) {
            statusBarConfig = config;
        }
    }
}
