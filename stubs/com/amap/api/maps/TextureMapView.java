// Stand-in for the AMap 3D map SDK (a renderer), written for this project: the map view. No tiles are
// drawn (a plain land-coloured area); it owns one AMap and passes the lifecycle calls to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private AMap map;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }
    public void onSaveInstanceState(Bundle outState) { }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
