/*
 * The map is static and shared through one eagerly created instance. Each with… setter stores one
 * entry and returns the instance for chaining. Reading through getConfiguration is gated on the
 * ready flag, which only configure() sets to true.
 */
package com.seltador.bears.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

/**
 * Holds the app's settings under ConfigType names. Bears.init starts it, the withXxx calls fill
 * it, and configure() marks it ready; reading before that throws.
 */
public final class Configurator {
    private static final HashMap<String, Object> BEARS_CONFIGS = new HashMap<>();
    /**
     * Declared after the map, so the constructor finds the map already initialized and can store
     * CONFIG_READY as false.
     */
    private static final Configurator INSTANCE = new Configurator();

    private Configurator() {
        BEARS_CONFIGS.put(ConfigType.CONFIG_READY.name(), false);
    }

    static Configurator getInstance() {
        return INSTANCE;
    }

    final HashMap<String, Object> getBearsConfigs() {
        return BEARS_CONFIGS;
    }

    Configurator withApplicationContext(Context context) {
        BEARS_CONFIGS.put(ConfigType.APPLICATION_CONTEXT.name(), context.getApplicationContext());
        // The application context is stored rather than the context passed in, and the Handler
        // posts to the main thread.
        BEARS_CONFIGS.put(ConfigType.HANDLER.name(), new Handler(Looper.getMainLooper()));
        return this;
    }

    public final Configurator withWeChatAppId(String appId) {
        BEARS_CONFIGS.put(ConfigType.WE_CHAT_APP_ID.name(), appId);
        return this;
    }

    public final Configurator withGlideOptionNoCenter(RequestOptions options) {
        BEARS_CONFIGS.put(ConfigType.GLIDE_CIRCLE_OPTION_NO_CENTER.name(), options);
        return this;
    }

    public final Configurator withJavascriptInterface(String name) {
        BEARS_CONFIGS.put(ConfigType.JAVASCRIPT_INTERFACE.name(), name);
        return this;
    }

    public final void configure() {
        BEARS_CONFIGS.put(ConfigType.CONFIG_READY.name(), true);
    }

    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        if (!(Boolean) BEARS_CONFIGS.get(ConfigType.CONFIG_READY.name())) {
            throw new IllegalStateException("Configuration is not ready, call configure()");
        }
        // Keys are looked up by toString(), so callers pass ConfigType names, as Bears does. A
        // missing key returns null.
        return (T) BEARS_CONFIGS.get(key.toString());
    }
}
