// Stand-in for the AMap search SDK (an online service), written for this project: a point-to-address answer
// (the app's handlers ignore it, and nothing here sends such a query).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
