// Stand-in for the JPush SDK (a push service, not served): nothing is sent; the alias is logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPush", "alias " + sequence + " = " + alias);
    }
}
