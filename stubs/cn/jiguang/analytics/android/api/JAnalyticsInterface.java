// Stand-in for the JAnalytics SDK (an analytics service, not served): nothing is sent; accounts and events are logged, accounts answered with code 0.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class JAnalyticsInterface {
    private static boolean debugMode;

    /** In debug mode init says so in the log. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the (log-only) service for the app; nothing is sent. */
    public static void init(Context context) {
        if (debugMode) {
            Log.d("JAnalytics", "init " + (context == null ? null : context.getPackageName()));
        }
    }

    public static void identifyAccount(Context context, Account account, AccountCallback callback) {
        Log.d("JAnalytics", "identifyAccount " + account);
        if (callback != null) {
            callback.callback(0, "ok");
        }
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
        Log.d("JAnalytics", event + " " + values);
    }
}
