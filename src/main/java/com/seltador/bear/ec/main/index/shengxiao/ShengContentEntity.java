/*
 * Holds one animal's year reading as returned by the server: a price and pay sign for unlocking,
 * the member-free flag, the bought flag, and the list of month rows. The screen reads price and
 * sign for payment and hands the rows to the adapter.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import java.io.Serializable;
import java.util.List;

public class ShengContentEntity implements Serializable{


    /**
     * Sent as the order id for both balance and quick payment.
     */
    private String PaySign;
    /**
     * Price kept as text; the screen parses it with Double.parseDouble, so it must be numeric.
     */
    private String Pay;
    private String status;
    private String msg;
    /**
     * Only the exact text "1" means members read free; any other value, null included, does not.
     */
    private String vipfree;
    private int isbuy;
    private List<ResultBean> result;

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String PaySign) {
        this.PaySign = PaySign;
    }

    public String getPay() {
        return Pay;
    }

    public void setPay(String Pay) {
        this.Pay = Pay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVipfree() {
        return vipfree;
    }

    public void setVipfree(String vipfree) {
        this.vipfree = vipfree;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Any nonzero value counts as bought: 0 gives false, and 1 or 2 give true.
     */
    public boolean getIsBuy() {
        return isbuy != 0;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * One month's row: the month label and the message, both as HTML text for the adapter.
     */
    public static class ResultBean implements Serializable{

        private String ShengXiaoMonth;
        private String ShengXiaoMsg;

        public String getShengXiaoMonth() {
            return ShengXiaoMonth;
        }

        public void setShengXiaoMonth(String ShengXiaoMonth) {
            this.ShengXiaoMonth = ShengXiaoMonth;
        }

        public String getShengXiaoMsg() {
            return ShengXiaoMsg;
        }

        public void setShengXiaoMsg(String ShengXiaoMsg) {
            this.ShengXiaoMsg = ShengXiaoMsg;
        }
    }
}
