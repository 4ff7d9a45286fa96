/*
 * Holds the VIP offer under result: two prices, a page image and the sign used to place the order.
 * Every value is a String, and result stays null until it is set.
 */
package com.seltador.bear.ec.main.user.bean;

/**
 * The VIP offer: its prices for new and renewing members, its page and its order sign.
 */
public class VipBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Pay and Pay_Vip are kept as text, so any arithmetic or comparison on them needs parsing
         * first.
         */
        private String Pay;
        private String Pay_Vip;
        private String ItemImage;
        private String PaySign;

        public String getPay() {
            return Pay;
        }

        public void setPay(String pay) {
            Pay = pay;
        }

        public String getPay_Vip() {
            return Pay_Vip;
        }

        public void setPay_Vip(String pay_Vip) {
            Pay_Vip = pay_Vip;
        }

        public String getItemImage() {
            return ItemImage;
        }

        public void setItemImage(String itemImage) {
            ItemImage = itemImage;
        }

        public String getPaySign() {
            return PaySign;
        }

        public void setPaySign(String paySign) {
            PaySign = paySign;
        }
    }
}
