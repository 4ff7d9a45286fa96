// Stand-in for the KLog logging library (not served by any registry), written for this project on android.util.Log.
package com.socks.library;

import android.util.Log;

/**
 * Logs through android.util.Log under the tag "KLog", or the given tag.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void e() {
        Log.e(TAG, "execute");
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
