package com.seltador.bear.ec.main.qifu.hehua;

import java.io.Serializable;

/**
 * A lotus-lamp order as filled in HeHuaDialog: whom it is for, the wish, and the chosen price option.
 */
public class HeHuaEntity implements Serializable {
    private final String userName;
    private final String sex;
    private final String birthday;
    private final String content;
    private final String day;
    private final String price;
    private final String paySign;

    /**
     * Stores the dialog's values as they are.
     */
    public HeHuaEntity(String userName, String sex, String birthday, String content, String payDay,
                       String price, String paySign) {
        this.userName = userName;
        this.sex = sex;
        this.birthday = birthday;
        this.content = content;
        this.day = payDay;
        this.price = price;
        this.paySign = paySign;
    }

    /**
     * The name of the person the lamp is lit for.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * That person's sex, 男 or 女.
     */
    public String getSex() {
        return sex;
    }

    /**
     * That person's birthday as picked in the dialog.
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * The wish text.
     */
    public String getContent() {
        return content;
    }

    /**
     * The days the chosen option lights the lamp for.
     */
    public String getDay() {
        return day;
    }

    /**
     * The chosen option's price in yuan.
     */
    public String getPrice() {
        return price;
    }

    /**
     * The chosen option's pay sign (order id).
     */
    public String getPaySigin() {
        return paySign;
    }
}
