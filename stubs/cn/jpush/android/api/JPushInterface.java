// Stand-in for the JPush SDK (a push service, not served): nothing is sent; the alias is logged, the tag set kept in shared preferences "jpush_tags", key "tags".
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    /** Broadcast when the user opens a notification; EXTRA_EXTRA holds its extras as JSON. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPush", "alias " + sequence + " = " + alias);
    }

    /** Replaces the device's tags with tags; the real SDK sends them to the push server. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> copy = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        context.getSharedPreferences("jpush_tags", Context.MODE_PRIVATE).edit().putStringSet("tags", copy).apply();
        Log.d("JPush", "tags " + sequence + " = " + copy);
    }
}
