// Stand-in for the JAnalytics SDK (an analytics service, not served): nothing is sent; accounts and events are logged, accounts answered with code 0.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class JAnalyticsInterface {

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
