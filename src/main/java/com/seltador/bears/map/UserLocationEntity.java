/*
 * A serializable value of province, city, district and an optional address. The no-argument
 * constructor leaves all four null.
 */
package com.seltador.bears.map;

import java.io.Serializable;

/**
 * The user's last known place, stored serialized by SPUtil.
 */
public class UserLocationEntity implements Serializable {
    private String province;
    private String city;
    private String district;
    private String address;

    public UserLocationEntity() {
    }

    /**
     * Delegates to the four-argument constructor with a null address, so getAddress returns null
     * for places made this way.
     */
    public UserLocationEntity(String province, String city, String district) {
        this(province, city, district, null);
    }

    public UserLocationEntity(String province, String city, String district, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
