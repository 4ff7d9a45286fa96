package com.seltador.bear.ec.main.user.shop;

import java.util.List;

/**
 * One shop of the shop entry (shop_index without shopid): its info page URL and its goods.
 */
public class ShopDetailEntity {
    private String ShopInfo;
    private List<GoodsItemEntity> Item;

    public String getShopInfo() {
        return ShopInfo;
    }

    public void setShopInfo(String shopInfo) {
        ShopInfo = shopInfo;
    }

    public List<GoodsItemEntity> getItem() {
        return Item;
    }

    public void setItem(List<GoodsItemEntity> item) {
        Item = item;
    }
}
