/*
 * Serializable record for one top-up option: an integer id, a label, an amount, a bonus amount and
 * a pay sign, all but the id kept as strings. MoneyTypeDataConver builds it from the server reply,
 * TopUpAdapter renders it, and TopUpDelegate parses its amount and passes its pay sign to the
 * payment call.
 */
package com.seltador.bear.ec.main.user.pay;

import java.io.Serializable;

public class MoneyEntity implements Serializable{
    private int Id;
    private String TypeStr;
    /**
     * Kept as text; TopUpDelegate converts it with Double.parseDouble, so a value that is not a
     * number fails only at pay time.
     */
    private String Money;
    private String PaySign;
    private String MoneyGift;

    public MoneyEntity(int id, String typeStr, String money, String paySign, String moneyGift) {
        Id = id;
        TypeStr = typeStr;
        Money = money;
        PaySign = paySign;
        MoneyGift = moneyGift;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTypeStr() {
        return TypeStr;
    }

    public void setTypeStr(String typeStr) {
        TypeStr = typeStr;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String paySign) {
        PaySign = paySign;
    }

    public String getMoneyGift() {
        return MoneyGift;
    }

    public void setMoneyGift(String moneyGift) {
        MoneyGift = moneyGift;
    }
}
