/*
 * Holds a shop list item as a Serializable record, built either through the setters or by hand
 * from an id alone.
 */
package com.seltador.bear.ec.main.user.shop;

import java.io.Serializable;

/**
 * A goods item of a shop list (shop_index Item row), or just its id when opened from elsewhere.
 */
public class GoodsItemEntity implements Serializable {
    private String Id;
    private String ItemName;
    private String ItemInfo;
    private String ItemImages;

    /**
     * Leaves every field null until the setters run.
     */
    public GoodsItemEntity() {
    }

    /**
     * Leaves name, info and image null, so code that receives an item built this way must not
     * assume those fields are set.
     */
    public GoodsItemEntity(String id) {
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(String itemInfo) {
        ItemInfo = itemInfo;
    }

    public String getItemImages() {
        return ItemImages;
    }

    public void setItemImages(String itemImages) {
        ItemImages = itemImages;
    }
}
