// Stand-in for the AMap 3D map SDK (a renderer), written for this project: how the my-location dot looks.
package com.amap.api.maps.model;

public class MyLocationStyle {
    BitmapDescriptor icon;
    float strokeWidth = 1f;
    int radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
}
