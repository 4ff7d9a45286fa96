package com.seltador.bear.ec.utils.crash;

import android.content.Context;

public class InstallUtil {

    /**
     * The app's label as the system shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
