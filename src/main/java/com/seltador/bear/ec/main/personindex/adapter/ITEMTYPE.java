/*
 * Lists the home-page card kinds, each with a string key, a numeric id and a display name, and
 * turns a key or an id back into a constant. Both lookups return CARD for empty, zero or unmatched
 * input. getCtrlCard returns the ids of six kinds as strings, the same format CardItemAdapter
 * parses.
 */
package com.seltador.bear.ec.main.personindex.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum ITEMTYPE {

    /**
     * 卡片
     */
    CARD_LOGIN("card_login", 11, "卡片已登录"),
    /**
     * The fallback returned by both lookups when nothing matches.
     */
    CARD("card", 1, "卡片"),
    /**
     * 热门推荐
     */
    HOT("hot", 2, "热门推荐"),
    /**
     * 邀请好友
     */
    INVITE("invite", 3, "邀请好友"),
    /**
     * 黄历
     */
    HUANGLI("huangli", 4, "万年历"),
    /**
     * 祈福殿
     */
    QIFUDIAN("qifudian", 5, "祈福殿"),
    /**
     * 修行
     */
    XIUXING("xiuxing", 6, "我的修行值"),
    /**
     * 求签
     */
    QIUQIAN("qiuqian", 7, "今日一签"),
    /**
     * 开运好物
     */
    SHOP("shop", 8, "开运好物"),
    /**
     * 放生池
     */
    FANGSHENG("fangsheng", 9, "放生池"),
    /**
     * 添加更多
     */
    ADD("add", 10, "添加"),
    ;

    public String itemType;
    public int id;
    public String name;

    ITEMTYPE(String itemType, int id, String name) {
        this.itemType = itemType;
        this.id = id;
        this.name = name;
    }

    /**
     * 可控制显示的卡片id列表
     */
    public static List<String> getCtrlCard() {
        // Ids are turned into strings, giving "4" through "9", in the form CardItemAdapter parses
        // back with Integer.parseInt.
        List<String> lists = new ArrayList<>();
        lists.add(HUANGLI.id + "");
        lists.add(QIFUDIAN.id + "");
        lists.add(XIUXING.id + "");
        lists.add(QIUQIAN.id + "");
        lists.add(SHOP.id + "");
        lists.add(FANGSHENG.id + "");
        return lists;
    }

    /**
     * Matches on the key, not the name: "shop" gives SHOP, while null, "" or an unknown key gives
     * CARD.
     */
    public static ITEMTYPE getCurrentItemType(String itemtype) {
        if (TextUtils.isEmpty(itemtype)) {
            return CARD;
        }
        for (ITEMTYPE item : values()) {
            if (itemtype.equals(item.itemType)) {
                return item;
            }
        }
        return CARD;
    }

    /**
     * Zero returns CARD at once; other ids are matched by a scan in declaration order, so 11 gives
     * CARD_LOGIN and 12 falls back to CARD.
     */
    public static ITEMTYPE getCurrentItemType(int itemtype) {
        if (itemtype == 0) {
            return CARD;
        }
        for (ITEMTYPE item : values()) {
            if (itemtype == item.id) {
                return item;
            }
        }
        return CARD;
    }
}
