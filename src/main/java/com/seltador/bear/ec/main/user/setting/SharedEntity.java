/*
 * Holds a share link's four texts. They are set once in the constructor and have no setters, so a
 * link stays as built.
 */
package com.seltador.bear.ec.main.user.setting;

import java.io.Serializable;

/**
 * A share link from share_send: title, description, thumbnail address and the page address.
 */
public class SharedEntity implements Serializable {

    private String title;
    private String info;
    private String icon;
    private String url;

    /**
     * Takes four String parameters in the order title, info, icon, url; a swapped pair still
     * compiles.
     */
    public SharedEntity(String title, String info, String icon, String url) {
        this.title = title;
        this.info = info;
        this.icon = icon;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
