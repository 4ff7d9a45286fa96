// Stand-in for Tencent Bugly's entry class (com.tencent.bugly.Bugly, missing from the served crashreport aar), written for this project: a crash-report service of which nothing is sent.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Bugly.init turns crash reporting on for an app id. The served CrashReport is not started (it
 * would load its native library and upload to Tencent's servers): the stand-in records the
 * application it works for and, in debug mode, logs that it is on. Nothing is collected or sent.
 * A second init, or one while enable is false, does nothing.
 */
public class Bugly {
    private static final String TAG = "CrashReport";

    /** False turns init into a no-op, as in the SDK. */
    public static boolean enable = true;
    /** The application crash reporting was started for; null before init. */
    public static Context applicationContext = null;

    public static void init(Context context, String appId, boolean isDebug) {
        init(context, appId, isDebug, null);
    }

    /** The strategy's settings (such as which process reports) have nothing to act on here. */
    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        if (!enable || context == null || applicationContext != null) {
            return;
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        if (isDebug) {
            Log.d(TAG, "Bugly on for app " + appId + " (" + applicationContext.getPackageName()
                    + "); crashes are not uploaded");
        }
    }
}
