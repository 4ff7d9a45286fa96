package com.seltador.bear.ec.main.vow.publish.lianhua;

import java.io.Serializable;

/**
 * One lotus-lamp price: its id (the price), price and duration texts, and the number of days.
 */
public class LianHuaGoodsEntity implements Serializable {
    private final String id;
    private final String name;
    private final String time;
    private final String dayNum;

    public LianHuaGoodsEntity(String id, String name, String time, String dayNum) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.dayNum = dayNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDayNum() {
        return dayNum;
    }
}
