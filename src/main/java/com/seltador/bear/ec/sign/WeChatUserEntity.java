/*
 * Keeps the four WeChat identity values fixed once built; only uid can be read back.
 */
package com.seltador.bear.ec.sign;

/**
 * The WeChat identity handed back by the sign-in service.
 */
public class WeChatUserEntity {
    /**
     * The identifier the rest of the sign-in code reads, through getUid.
     */
    private final String uid;
    private final String name;
    private final String gender;
    private final String iconurl;

    public WeChatUserEntity(String uid, String name, String gender, String iconurl) {
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.iconurl = iconurl;
    }

    public String getUid() {
        return uid;
    }
}
