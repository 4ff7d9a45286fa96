/*
 * Holds one saved bazi chart row as a Serializable record: an int id plus the birth inputs as
 * text, so the whole chart can be passed through Java serialization and read back field by field.
 * No field is checked or converted here.
 */
package com.seltador.bear.ec.main.user.fav;

import java.io.Serializable;

/**
 * One saved bazi chart (my_collect tag=info): the birth data as it was sent when saving.
 */
public class FavEntity implements Serializable {

    /**
     * The only int field. When the reply lacks it, the value stays 0, so 0 cannot tell a real id
     * from a missing one.
     */
    private int Id;
    private String BaziName;
    private String CheckRili;
    private String LeapMonth;
    private String Province;
    private String City;
    /**
     * The two forms are stored side by side as received; neither is derived from the other, so
     * editing one leaves the other unchanged.
     */
    private String ShengRiTime;
    private String ShengRiTime_Text;
    private String Sex;
    private String CheckZtys;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getBaziName() {
        return BaziName;
    }

    public void setBaziName(String baziName) {
        BaziName = baziName;
    }

    public String getCheckRili() {
        return CheckRili;
    }

    public void setCheckRili(String checkRili) {
        CheckRili = checkRili;
    }

    public String getLeapMonth() {
        return LeapMonth;
    }

    public void setLeapMonth(String leapMonth) {
        LeapMonth = leapMonth;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getShengRiTime() {
        return ShengRiTime;
    }

    public void setShengRiTime(String shengRiTime) {
        ShengRiTime = shengRiTime;
    }

    public String getShengRiTime_Text() {
        return ShengRiTime_Text;
    }

    public void setShengRiTime_Text(String shengRiTime_Text) {
        ShengRiTime_Text = shengRiTime_Text;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getCheckZtys() {
        return CheckZtys;
    }

    public void setCheckZtys(String checkZtys) {
        CheckZtys = checkZtys;
    }
}
