// Stand-in for the AMap location SDK (a device service), written for this project: one fix, with its address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String province;
    String city;
    String district;
    String streetNum;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreetNum() { return streetNum; }
    public String getAddress() { return address; }
}
