/*
 * Serializable holder for the three strings of the about-us reply: the title, the readme text and
 * the introduce text. AboutUsDelegate splits the introduce text into plain text and an embedded
 * image address.
 */
package com.seltador.bear.ec.main.user.setting;

import java.io.Serializable;

public class AboutUsEntity implements Serializable {
    private String tagname;// 标题
    private String readme;// 介绍
    /**
     * AboutUsDelegate expects text followed by an "[img=" marker, with the image address running
     * from "http" to " set_x=50".
     */
    private String introduce;// 类网址链接

    public AboutUsEntity(){}
    public AboutUsEntity(String tagname, String readme, String introduce) {
        this.tagname = tagname;
        this.readme = readme;
        this.introduce = introduce;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
