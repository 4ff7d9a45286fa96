/*
 * A single static nested row class with two String values and plain accessors; the outer class
 * itself holds nothing.
 */
package com.seltador.bear.ec.main.index.shengpei;

/**
 * Rows of /shengxiao_peidui: one ResultBean per pairing card.
 */
public class ShengPeiContentEntity {

    public static class ResultBean {
        private String PeiDui;
        /**
         * Both fields are null until their setters run.
         */
        private String PeiDuiMsg;

        public String getPeiDui() {
            return PeiDui;
        }

        public void setPeiDui(String PeiDui) {
            this.PeiDui = PeiDui;
        }

        public String getPeiDuiMsg() {
            return PeiDuiMsg;
        }

        public void setPeiDuiMsg(String PeiDuiMsg) {
            this.PeiDuiMsg = PeiDuiMsg;
        }
    }
}
