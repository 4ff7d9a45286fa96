/*
 * Holds four String values attached to each section of a BaZiAuto result, set and read through
 * plain accessors with no checks.
 */
package com.seltador.bear.ec.main.index.bazi.bean;

import java.io.Serializable;

/**
 * Serializable so it can travel inside a serialized BaZiAuto graph; it declares no
 * serialVersionUID either.
 */
public class PayBean implements Serializable {

    private String title;
    private String paysign;
    private String paytext;
    private String allpaytext;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaysign() {
        return paysign;
    }

    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }

    public String getPaytext() {
        return paytext;
    }

    public void setPaytext(String paytext) {
        this.paytext = paytext;
    }

    public String getAllpaytext() {
        return allpaytext;
    }

    public void setAllpaytext(String allpaytext) {
        this.allpaytext = allpaytext;
    }
}
