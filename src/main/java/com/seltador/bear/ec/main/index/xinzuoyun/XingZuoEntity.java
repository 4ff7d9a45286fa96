/*
 * Serializable data holder for a response with status and message text, integer flags, a pay sign,
 * a Pay value and a nested ResultBean that holds a title and a message. Apart from getIsBuy, it
 * has only plain getters and setters.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import java.io.Serializable;

public class XingZuoEntity implements Serializable{

    private String status;
    private String msg;
    private int vipfree;
    private int isbuy;
    private String paysign;
    private int Pay;
    private ResultBean result;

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

    public int getVipfree() {
        return vipfree;
    }

    public void setVipfree(int vipfree) {
        this.vipfree = vipfree;
    }

    /**
     * Exposes isbuy as a boolean: 0 gives false and any other value gives true, so both 1 and -1
     * read as true.
     */
    public boolean getIsBuy() {
        return isbuy == 0 ? false : true;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getPaysign() {
        return paysign;
    }

    public void setPaysign(String paysign) {
        this.paysign = paysign;
    }

    public int getPay() {
        return Pay;
    }

    public void setPay(int pay) {
        Pay = pay;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Also Serializable, because serializing the outer object writes this field too, and a
     * ResultBean that is not serializable would make that fail.
     */
    public static class ResultBean implements Serializable{

        private String TitleName;
        private String XingZuoMsg;

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String TitleName) {
            this.TitleName = TitleName;
        }

        public String getXingZuoMsg() {
            return XingZuoMsg;
        }

        public void setXingZuoMsg(String XingZuoMsg) {
            this.XingZuoMsg = XingZuoMsg;
        }
    }
}
