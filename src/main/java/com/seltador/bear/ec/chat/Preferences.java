package com.seltador.bear.ec.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltador.bears.app.Bears;

/**
 * Small string settings of the app (e.g. the "android_on" switch), kept in their own file.
 */
public class Preferences {
    private static final String FILE_NAME = "bear_preferences";

    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return Bears.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
