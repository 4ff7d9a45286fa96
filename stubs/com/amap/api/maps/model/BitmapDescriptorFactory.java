// Stand-in for the AMap 3D map SDK (a renderer), written for this project: icons from drawable resources.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }
}
