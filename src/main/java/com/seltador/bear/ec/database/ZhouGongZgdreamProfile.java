package com.seltador.bear.ec.database;

import java.io.Serializable;

/**
 * Dream dictionary row of the bundled zhougong.db. Callers query the table with raw SQL using the lower-case columns groups, subcat, title and context, so those names must stay as they are.
 */
public class ZhouGongZgdreamProfile implements Serializable {

    static final long serialVersionUID = 42L;

    /** null until inserted; insert fills it with the new row id. */
    private Long id;
    private String groups;
    private String subcat;
    private String title;
    private String context;

    public ZhouGongZgdreamProfile() {
    }

    /** ZhouGongZgdreamProfileDao.readEntity uses this constructor; the argument order follows the table columns. */
    public ZhouGongZgdreamProfile(Long id, String groups, String subcat, String title, String context) {
        this.id = id;
        this.groups = groups;
        this.subcat = subcat;
        this.title = title;
        this.context = context;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "ZhouGongZgdreamProfile{" +
                "id=" + id +
                ", groups='" + groups + '\'' +
                ", subcat='" + subcat + '\'' +
                ", title='" + title + '\'' +
                ", context='" + context + '\'' +
                '}';
    }
}
