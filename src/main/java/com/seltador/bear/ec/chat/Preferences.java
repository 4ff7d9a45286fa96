package com.seltador.bear.ec.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltador.bears.app.Bears;

/**
 * Small string settings of the app (e.g. the "android_on" switch), kept in their own file.
 */
public class Preferences {
    private static final String FILE_NAME = "bear_preferences";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /** The chat (IM) account of the signed-in user. */
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    /** The chat (IM) token of the signed-in user. */
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static SharedPreferences getSharedPreferences() {
        return Bears.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
