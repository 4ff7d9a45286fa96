/*
 * Holds one shop item as plain get/set pairs with no validation. The strings start null and the
 * two title sizes start at 0 until set. HotItemAdapter loads ItemTitle as the item image and
 * parses ItemPay and ItemPay_Vip with Double.parseDouble. Because of that, both prices must be
 * plain decimal strings, and a null or non-numeric value fails in the adapter rather than here.
 * Implementing Serializable lets an instance be put into a Bundle or Intent extra.
 */
package com.seltador.bear.ec.main.user.shop;

import java.io.Serializable;

public class ItemListBean implements Serializable {

    private String Id;
    private String ItemName;
    private String ItemInfo;
    private String PaySign;
    private String ItemPay;
    private String ItemPay_Vip;
    private String ItemTitle;
    private String ItemTitleSmall;
    private String Android_Id;
    private int ItemTitleWidth;
    private int ItemTitleHeight;

    public String getAndroid_Id() {
        return Android_Id;
    }

    public void setAndroid_Id(String android_Id) {
        this.Android_Id = android_Id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.ItemInfo = itemInfo;
    }

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String paySign) {
        this.PaySign = paySign;
    }

    public String getItemPay() {
        return ItemPay;
    }

    public void setItemPay(String itemPay) {
        this.ItemPay = itemPay;
    }

    /**
     * Returned as the raw string; rounding to two places happens only when an adapter parses it
     * for display.
     */
    public String getItemPay_Vip() {
        return ItemPay_Vip;
    }

    public void setItemPay_Vip(String itemPay_Vip) {
        this.ItemPay_Vip = itemPay_Vip;
    }

    public String getItemTitle() {
        return ItemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.ItemTitle = itemTitle;
    }

    public int getItemTitleWidth() {
        return ItemTitleWidth;
    }

    public void setItemTitleWidth(int itemTitleWidth) {
        this.ItemTitleWidth = itemTitleWidth;
    }

    public int getItemTitleHeight() {
        return ItemTitleHeight;
    }

    public void setItemTitleHeight(int itemTitleHeight) {
        this.ItemTitleHeight = itemTitleHeight;
    }

    public String getItemTitleSmall() {
        return ItemTitleSmall;
    }

    public void setItemTitleSmall(String itemTitleSmall) {
        this.ItemTitleSmall = itemTitleSmall;
    }
}
