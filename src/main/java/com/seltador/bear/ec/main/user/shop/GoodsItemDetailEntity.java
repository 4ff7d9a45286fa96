/*
 * Holds one goods item's detail as a fixed record: every field is final and set by the
 * constructor, and readers get the values through the getters.
 */
package com.seltador.bear.ec.main.user.shop;

import java.util.List;

/**
 * A goods item's detail (shop_item): name, info, main picture, prices in yuan (regular and VIP),
 * and the URLs of its detail pictures (ItemContent).
 */
public class GoodsItemDetailEntity {
    private final String id;
    private final String itemName;
    private final String itemInfo;
    private final String itemImages;
    /**
     * Both prices are text, so "9.9".compareTo("19.9") ranks 9.9 higher; parse them before
     * comparing.
     */
    private final String itemPay;
    private final String itemPay_Vip;
    private final List<String> itemContent;

    /**
     * Six String parameters come before the list, so a swapped pair compiles silently. The list is
     * stored as passed, not copied, so later changes to it show here.
     */
    public GoodsItemDetailEntity(String id, String itemName, String itemInfo, String itemImages, String itemPay,
                                 String itemPay_Vip, List<String> itemContent) {
        this.id = id;
        this.itemName = itemName;
        this.itemInfo = itemInfo;
        this.itemImages = itemImages;
        this.itemPay = itemPay;
        this.itemPay_Vip = itemPay_Vip;
        this.itemContent = itemContent;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public String getItemImages() {
        return itemImages;
    }

    public String getItemPay() {
        return itemPay;
    }

    public String getItemPay_Vip() {
        return itemPay_Vip;
    }

    public List<String> getItemContent() {
        return itemContent;
    }
}
