// Stand-in for the AMap search SDK (an online service), written for this project: one suggestion.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final LatLonPoint point;

    Tip(String name, LatLonPoint point) {
        this.name = name;
        this.point = point;
    }

    public String getName() { return name; }

    /** Null for a keyword-only suggestion, which names no single place. */
    public LatLonPoint getPoint() { return point; }
}
