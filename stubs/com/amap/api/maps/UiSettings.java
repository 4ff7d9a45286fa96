// Stand-in for the AMap 3D map SDK (a renderer), written for this project: the map's on-screen controls.
package com.amap.api.maps;

public final class UiSettings {
    boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
}
