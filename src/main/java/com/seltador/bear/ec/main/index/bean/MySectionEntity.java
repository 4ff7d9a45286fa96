package com.seltador.bear.ec.main.index.bean;

import java.io.Serializable;

/** One entry of the fortune menu list: title, two-line subtitle, icon and which page a tap opens. */
public class MySectionEntity implements Serializable {

    /** Which page an entry opens. */
    public enum ITEMCLICK {
        LIUREN, ZHOUGONG, XINGMING_FENXI, GONGSI_FENXI, HAOMA_FENXI, FANGSHENGCHI, XUYUANSHU,
        HEHUADENG, JIUXING_BUJU, JIAJU_FENGSHUI, HUAJIE_TAISUI, FENGSHUI_KANCE, PINGAN_KOU,
        ZICANZHU, SHENGXIAO_PEIDUI, XINGZUO_PEIDUI
    }

    public String title;
    public String content;
    private final int image;
    private final ITEMCLICK itemclick;

    public MySectionEntity(String title, String content, int image, ITEMCLICK itemclick) {
        this.title = title;
        this.content = content;
        this.image = image;
        this.itemclick = itemclick;
    }

    /** The icon, a drawable or mipmap resource id. */
    public int getImage() {
        return image;
    }

    public ITEMCLICK getItemclick() {
        return itemclick;
    }
}
