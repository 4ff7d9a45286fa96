/*
 * Holds a picked place as province, city, district, a short snippet and the full address. Getters
 * are provided for province, city and full address; district and snippet can only be set.
 */
package com.seltador.bear.ec.main.vow.publish.qiyuan;

/**
 * The place picked in the location picker, posted on the activity's EventBus.
 */
public class SelectQiYuanEntity {
    private String provinceName;
    private String cityName;
    private String districtName;
    private String snippet;
    private String fullAddress;

    /**
     * Stores all five values as given; none is checked, so any may be null.
     */
    public SelectQiYuanEntity(String provinceName, String cityName, String districtName, String snippet,
                              String fullAddress) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.snippet = snippet;
        this.fullAddress = fullAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
