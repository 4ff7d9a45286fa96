/*
 * Sends named events to JAnalytics: each public method fixes the event name and hands its data to
 * onEvent, which merges that data with the method and the result.
 */
package com.seltador.bear.ec.utils.jpush;

import android.content.Context;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports sign-in, registration and payments to the analytics service.
 */
public class JEventUtils {

    public static void onLoginEvent(Context context, String method, boolean success, Map<String, String> extra) {
        onEvent(context, "login", method, success, extra);
    }

    public static void onRegisterEvent(Context context, String method, boolean success, Map<String, String> extra) {
        onEvent(context, "register", method, success, extra);
    }

    public static void onPayEvent(Context context, String goods, double price) {
        // The price is sent as its decimal string, so 9.9 becomes "9.9"; a purchase is always
        // reported as successful.
        Map<String, String> extra = new HashMap<>();
        extra.put("price", String.valueOf(price));
        onEvent(context, "purchase", goods, true, extra);
    }

    private static void onEvent(Context context, String event, String method, boolean success, Map<String, String> extra) {
        // extra is copied, so the caller's map is left unchanged; extra must not be null, and any
        // method or success keys already in it are overwritten.
        Map<String, String> values = new HashMap<>(extra);
        values.put("method", method);
        values.put("success", String.valueOf(success));
        JAnalyticsInterface.onEvent(context, event, values);
    }
}
