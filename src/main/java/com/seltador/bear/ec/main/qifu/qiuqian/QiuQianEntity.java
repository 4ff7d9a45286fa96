/*
 * A Java-serializable data holder for one drawing result. It keeps top-level status, message,
 * title and payment fields, plus a nested ResultBean with the slip's details and a list of
 * ContentBean title and message pairs. Every field is a plain getter and setter pair, except
 * isbuy, which is stored as an int and read back as a boolean.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import java.io.Serializable;
import java.util.List;

public class QiuQianEntity implements Serializable {

    private String payTag;
    private String resultTitle;
    private String PaySign;
    private String Pay;
    private ResultBean result;
    private String status;
    /**
     * Kept as an int. Only getIsBuy turns it into a boolean, and the setter still takes the raw
     * int.
     */
    private int isbuy;
    private String msg;
    private String vipfree;

    public String getPayTag() {
        return payTag;
    }

    public void setPayTag(String payTag) {
        this.payTag = payTag;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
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

    /**
     * Returns true for any nonzero value, so 1 or -1 give true and only 0 gives false. The getter
     * name is getIsBuy and its type is boolean, while the setter is setIsbuy and takes an int.
     */
    public boolean getIsBuy() {
        return isbuy != 0;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getVipfree() {
        return vipfree;
    }

    public void setVipfree(String vipfree) {
        this.vipfree = vipfree;
    }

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Also Serializable, like ContentBean, so the whole object graph under QiuQianEntity can be
     * written by Java serialization.
     */
    public static class ResultBean implements Serializable {

        private String QianId;
        private String QianMing;
        private String JiXiong;
        private String QianWen;
        private String DianGu;
        /**
         * Stays null until setContent is called. The getter hands back this same list reference
         * rather than a copy.
         */
        private List<ContentBean> Content;

        public String getQianId() {
            return QianId;
        }

        public void setQianId(String QianId) {
            this.QianId = QianId;
        }

        public String getQianMing() {
            return QianMing;
        }

        public void setQianMing(String QianMing) {
            this.QianMing = QianMing;
        }

        public String getJiXiong() {
            return JiXiong;
        }

        public void setJiXiong(String JiXiong) {
            this.JiXiong = JiXiong;
        }

        public String getQianWen() {
            return QianWen;
        }

        public void setQianWen(String QianWen) {
            this.QianWen = QianWen;
        }

        public String getDianGu() {
            return DianGu;
        }

        public void setDianGu(String DianGu) {
            this.DianGu = DianGu;
        }

        public List<ContentBean> getContent() {
            return Content;
        }

        public void setContent(List<ContentBean> Content) {
            this.Content = Content;
        }

        /**
         * One titled block of text within a result; a ResultBean holds these in its Content list.
         */
        public static class ContentBean implements Serializable {

            private String Title;
            private String Msg;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }
        }
    }
}
