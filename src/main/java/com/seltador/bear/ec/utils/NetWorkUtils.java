/*
 * Reads the phone's device id and the Wi-Fi MAC address, returning null when the service or the
 * value is not available.
 */
package com.seltador.bear.ec.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Device identifiers sent with sign-in; null where the system withholds them.
 */
public class NetWorkUtils {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission the call throws SecurityException, which the catch
            // turns into null.
            return manager == null ? null : manager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getActiveMacAddress(Context context) {
        // The application context is used for the Wi-Fi service rather than the caller's context.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        // There is no connection info when Wi-Fi is off or the service is missing, and that case
        // also gives null.
        return info == null ? null : info.getMacAddress();
    }
}
