package com.seltador.bear.ec.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.seltador.bears.app.Bears;

/** Saved chat notification settings: the on/off switch and the status-bar config (kept as JSON). */
public class UserPreferences {
    private static final String FILE_NAME = "bear_user_preferences";
    private static final String KEY_NOTIFY_TOGGLE = "sb_notify_toggle";
    private static final String KEY_STATUS_CONFIG = "status_bar_config";

    /** Whether chat notifications are on (on until switched off). */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFY_TOGGLE, true);
    }

    /** The saved status-bar config, or null when none is saved. */
    public static StatusBarNotificationConfig getStatusConfig() {
        final String json = getSharedPreferences().getString(KEY_STATUS_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, StatusBarNotificationConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        getSharedPreferences().edit().putString(KEY_STATUS_CONFIG, JSON.toJSONString(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return Bears.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
