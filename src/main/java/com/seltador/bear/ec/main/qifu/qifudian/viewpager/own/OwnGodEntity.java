package com.seltador.bear.ec.main.qifu.qifudian.viewpager.own;

import java.io.Serializable;

/**
 * One god the user has enshrined, as the server sends it (qifudian_index / qifudian_update):
 * the god id (the STypeId of its type "1" catalogue row), its name, and per offering the
 * catalogue STypeId in place and its time. An empty or "0" id or time means no such offering.
 * Serializable because OwnGodFragment carries it in its arguments.
 */
public class OwnGodEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String godId;
    private String godName;
    private String sweetId;
    private String sweetNum;
    private String sweetTime;
    private String lightId;
    private String lightTime;
    private String flowersId;
    private String flowersTime;
    private String fruit_1;
    private String fruit_1_time;
    private String fruit_2;
    private String fruit_2_time;
    private String fruit_3;
    private String fruit_3_time;
    private String oil;
    private String oilTime;
    private String wine;
    private String wineTime;
    private String tea;
    private String teaTime;
    private String cup;
    private String cupTime;
    private String wishName;
    private String wish;
    private String wishInt;

    public OwnGodEntity(String godId, String godName, String sweetId, String sweetNum, String sweetTime,
                        String lightId, String lightTime, String flowersId, String flowersTime,
                        String fruit_1, String fruit_1_time, String fruit_2, String fruit_2_time,
                        String fruit_3, String fruit_3_time, String oil, String oilTime,
                        String wine, String wineTime, String tea, String teaTime,
                        String cup, String cupTime, String wishName, String wish, String wishInt) {
        this.godId = godId;
        this.godName = godName;
        this.sweetId = sweetId;
        this.sweetNum = sweetNum;
        this.sweetTime = sweetTime;
        this.lightId = lightId;
        this.lightTime = lightTime;
        this.flowersId = flowersId;
        this.flowersTime = flowersTime;
        this.fruit_1 = fruit_1;
        this.fruit_1_time = fruit_1_time;
        this.fruit_2 = fruit_2;
        this.fruit_2_time = fruit_2_time;
        this.fruit_3 = fruit_3;
        this.fruit_3_time = fruit_3_time;
        this.oil = oil;
        this.oilTime = oilTime;
        this.wine = wine;
        this.wineTime = wineTime;
        this.tea = tea;
        this.teaTime = teaTime;
        this.cup = cup;
        this.cupTime = cupTime;
        this.wishName = wishName;
        this.wish = wish;
        this.wishInt = wishInt;
    }

    /**
     * The empty slot after the owned gods, from which a new god is invited. GodName "0" marks it
     * (OwnGodFragment and QiFuDianActivity test for that); the id "0" parses as an int and matches
     * no catalogue row. The wish name stays empty so no wish card shows.
     */
    public static OwnGodEntity getDefaultGod() {
        return new OwnGodEntity("0", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "0");
    }

    /**
     * Puts the catalogue item stype in place for offering type (GoodsType "2".."9") before the
     * server's copy replaces this entity. For fruit (type "5") stype carries the plate 1..3 as its
     * last character after the item's STypeId, e.g. "512" is item "51" on plate 2. Other types
     * are ignored.
     */
    public void updateData(String type, String stype) {
        if (type == null || stype == null) {
            return;
        }
        switch (type) {
            case "2":
                sweetId = stype;
                break;
            case "3":
                lightId = stype;
                break;
            case "4":
                flowersId = stype;
                break;
            case "5":
                if (stype.length() < 2) {
                    return;
                }
                String fruit = stype.substring(0, stype.length() - 1);
                char plate = stype.charAt(stype.length() - 1);
                if (plate == '1') {
                    fruit_1 = fruit;
                } else if (plate == '2') {
                    fruit_2 = fruit;
                } else if (plate == '3') {
                    fruit_3 = fruit;
                }
                break;
            case "6":
                oil = stype;
                break;
            case "7":
                wine = stype;
                break;
            case "8":
                tea = stype;
                break;
            case "9":
                cup = stype;
                break;
            default:
                break;
        }
    }

    public String getGodId() {
        return godId;
    }

    public String getGodName() {
        return godName;
    }

    public String getSweetId() {
        return sweetId;
    }

    public String getSweetTime() {
        return sweetTime;
    }

    public String getLightId() {
        return lightId;
    }

    public String getLightTime() {
        return lightTime;
    }

    public String getFlowersId() {
        return flowersId;
    }

    public String getFlowersTime() {
        return flowersTime;
    }

    public String getFruit_1() {
        return fruit_1;
    }

    public String getFruit_1_time() {
        return fruit_1_time;
    }

    public String getFruit_2() {
        return fruit_2;
    }

    public String getFruit_2_time() {
        return fruit_2_time;
    }

    public String getFruit_3() {
        return fruit_3;
    }

    public String getFruit_3_time() {
        return fruit_3_time;
    }

    public String getOil() {
        return oil;
    }

    public String getOilTime() {
        return oilTime;
    }

    public String getWine() {
        return wine;
    }

    public String getWineTime() {
        return wineTime;
    }

    public String getTea() {
        return tea;
    }

    public String getTeaTime() {
        return teaTime;
    }

    public String getCup() {
        return cup;
    }

    public String getCupTime() {
        return cupTime;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public String getWish() {
        return wish;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    public String getWishInt() {
        return wishInt;
    }

    public void setWishInt(String wishInt) {
        this.wishInt = wishInt;
    }

    @Override
    public String toString() {
        return "OwnGodEntity{godId='" + godId + "', godName='" + godName + "', sweet='" + sweetId
                + "', light='" + lightId + "', flowers='" + flowersId + "', fruit='" + fruit_1 + "/"
                + fruit_2 + "/" + fruit_3 + "', oil='" + oil + "', wine='" + wine + "', tea='" + tea
                + "', cup='" + cup + "', wishName='" + wishName + "', wishInt='" + wishInt + "'}";
    }
}
