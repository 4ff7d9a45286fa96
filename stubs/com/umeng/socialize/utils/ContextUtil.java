// Stand-in for the Umeng share/sign-in SDK (a sign-in service, not served), written for this project: the context the SDK works in.
package com.umeng.socialize.utils;

import android.app.Application;

/**
 * The application the SDK works for: the running process's application, as the SDK finds it when
 * it was never handed one. getPackageName is "" when the process has no application.
 */
public class ContextUtil {

    public static String getPackageName() {
        Application application = currentApplication();
        return application == null ? "" : application.getPackageName();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
