// Stand-in for the AMap 3D map SDK (a renderer), written for this project: the app's source of my-location
// fixes. The map calls activate when its my-location layer is on and deactivate when it goes off.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
