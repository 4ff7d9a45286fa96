package com.seltador.bear.ec.database;

import java.io.Serializable;

/**
 * Dream category row of the bundled zhougong.db (table zgclass). Nothing queries it; column names are lower case like the copied file's zgdream table.
 */
public class ZhouGongClassProfile implements Serializable {

    static final long serialVersionUID = 42L;

    /** null until inserted; insert fills it with the new row id. */
    private Long id;
    private String fid;
    private String name;

    public ZhouGongClassProfile() {
    }

    /** ZhouGongClassProfileDao.readEntity uses this constructor; the argument order follows the table columns. */
    public ZhouGongClassProfile(Long id, String fid, String name) {
        this.id = id;
        this.fid = fid;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ZhouGongClassProfile{" +
                "id=" + id +
                ", fid='" + fid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
