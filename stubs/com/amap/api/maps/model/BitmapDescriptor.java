// Stand-in for the AMap 3D map SDK (a renderer), written for this project: an icon, kept as its resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
