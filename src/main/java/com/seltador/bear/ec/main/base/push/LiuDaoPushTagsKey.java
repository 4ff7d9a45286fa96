package com.seltador.bear.ec.main.base.push;

/**
 * The four push subscriptions, each with the JPush tag it subscribes to.
 */
public enum LiuDaoPushTagsKey {
    PUSH_HUANG_LI("黄历"),
    PUSH_QI_FU_DIAN("祈福点"),
    PUSH_XU_YUAN_CHI("许愿池"),
    PUSH_HUO_DONG("活动");

    private final String tag;

    LiuDaoPushTagsKey(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
