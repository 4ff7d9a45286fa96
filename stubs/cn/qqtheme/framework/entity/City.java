// Stand-in for the AndroidPicker library (cn.qqtheme.framework, not served by any registry), written for this project: a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A city (second level): the code of its province and its counties. */
public class City extends Area {

    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaName) {
        super(areaName);
    }

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties == null ? new ArrayList<County>() : counties;
    }
}
