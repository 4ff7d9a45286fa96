// Stand-in for the AMap location SDK (a device service), written for this project: the fix callback.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
