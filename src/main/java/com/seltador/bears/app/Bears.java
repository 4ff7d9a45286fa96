/*
 * Static front for the Configurator singleton. init hands back the Configurator for chained with…
 * calls. The getters read values from its map by ConfigType name and cast them to whatever type
 * the caller assigns.
 */
package com.seltador.bears.app;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

/**
 * Entry to the app-wide settings; the Application calls init(...)...configure() before any screen.
 */
public final class Bears {

    public static Configurator init(Context context) {
        return Configurator.getInstance().withApplicationContext(context);
    }

    public static HashMap<String, Object> getConfiguration() {
        // Returns the live map itself, without the readiness check.
        return Configurator.getInstance().getBearsConfigs();
    }

    /**
     * A stored value of a type other than the one the caller expects fails with ClassCastException
     * at the caller.
     */
    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstance().getConfiguration(key);
    }

    public static Context getApplication() {
        return getConfiguration(ConfigType.APPLICATION_CONTEXT.name());
    }

    public static Handler getHandler() {
        return getConfiguration(ConfigType.HANDLER.name());
    }

    public static RequestOptions getGlideOptionNoCenter() {
        return getConfiguration(ConfigType.GLIDE_CIRCLE_OPTION_NO_CENTER.name());
    }
}
