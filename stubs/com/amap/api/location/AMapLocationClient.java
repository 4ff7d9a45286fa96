// Stand-in for the AMap location SDK (a device service), written for this project. No GPS or network
// positioning: the device stands at the place held in the public static fields below (tests may change
// them, including errorCode/errorInfo to simulate a failed fix). startLocation reports one fix there,
// posted on the main looper; stopLocation or onDestroy before it arrives drops it.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static double latitude = 39.9042;
    public static double longitude = 116.4074;
    public static String province = "北京市";
    public static String city = "北京市";
    public static String district = "东城区";
    public static String streetNum = "16号";
    public static String address = "北京市东城区东长安街16号";
    /** 0 is a good fix; e.g. 12 (no location permission) makes every fix a failure. */
    public static int errorCode = 0;
    public static String errorInfo = "success";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = () -> {
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The fix the device reports now, built from the static fields. */
    static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        fix.errorCode = errorCode;
        fix.errorInfo = errorInfo;
        if (errorCode == 0) {
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(30f);
            fix.province = province;
            fix.city = city;
            fix.district = district;
            fix.streetNum = streetNum;
            fix.address = address;
        }
        return fix;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
