// Stand-in for the AMap 3D map SDK (a renderer), written for this project: a marker on the map. Nothing is
// drawn; it keeps its position (geographic, or pinned to screen pixels) and icon.
package com.amap.api.maps.model;

public final class Marker {
    LatLng position;
    BitmapDescriptor icon;
    int pixelX = -1;
    int pixelY = -1;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    /** Pins the marker to a screen point, so it stays there while the map moves under it. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
}
