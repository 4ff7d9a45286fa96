package com.seltador.bear.ec.chat;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** In-memory chat state: the signed-in IM account and the default status-bar notification settings. */
public class DemoCache {
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** The default notification settings (created on first use). */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }
}
