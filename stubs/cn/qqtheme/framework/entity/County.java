// Stand-in for the AndroidPicker library (cn.qqtheme.framework, not served by any registry), written for this project: a county (district).
package cn.qqtheme.framework.entity;

/** A county or district (third level) and the code of its city. */
public class County extends Area {

    private String cityId;

    public County() {
    }

    public County(String areaName) {
        super(areaName);
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
