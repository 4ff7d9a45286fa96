package com.seltador.bear.ec.main.user.shop;

import java.io.Serializable;

/**
 * A shop to open: its shop_index shopid and its name (the page title).
 */
public class ShopEntity implements Serializable {
    private String id;
    private String name;

    public ShopEntity() {
    }

    public ShopEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
