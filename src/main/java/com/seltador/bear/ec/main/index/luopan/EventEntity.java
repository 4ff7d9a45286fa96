package com.seltador.bear.ec.main.index.luopan;

/**
 * The room of one gua position was changed: baGuaName names the gua, luoPanStr the new room.
 */
public class EventEntity {

    private String baGuaName;
    private String luoPanStr;

    public String getBaGuaName() {
        return baGuaName;
    }

    public void setBaGuaName(String baGuaName) {
        this.baGuaName = baGuaName;
    }

    public String getLuoPanStr() {
        return luoPanStr;
    }

    public void setLuoPanStr(String luoPanStr) {
        this.luoPanStr = luoPanStr;
    }
}
