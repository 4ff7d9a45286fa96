/*
 * Models the signed-in master's own profile reply, which feeds an editor. The result holds the
 * intro text, the chosen category ids, and the priced services split into an offered list and a
 * not-offered list. Each service row also carries a local boolean that the editor toggles, and a
 * third row type with the same fields serves the editor's catalogue. The three service row types
 * share fields but have no common type, so moving a row between lists means building a new object
 * and copying the name, price and flag.
 */
package com.seltador.bear.ec.main.user.entering.entity;

import java.util.List;

/**
 * The DaShi_MyInfo reply: the signed-in master's intro, categories and services.
 */
public class MyInfoEntity {
    /**
     * Null until set. Every getter below hands back the stored list itself, so changes the editor
     * makes to a row or to a list are seen by anyone holding this object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Intro, category ids "1".."7", services offered (True) and not (False).
     */
    public static class ResultBean {
        private String DaShi_Info;
        /**
         * Each entry wraps one id string, so checking whether a category is chosen means scanning
         * the list, for example testing "3".equals(bean.getDaShi_TypeId()) on each entry.
         */
        private List<DaShiTypeTrueBean> DaShi_Type_True;
        private List<DaShiPayTrueBean> DaShi_Pay_True;
        private List<DaShiPayFalseBean> DaShi_Pay_False;

        public String getDaShi_Info() {
            return DaShi_Info;
        }

        public void setDaShi_Info(String daShi_Info) {
            DaShi_Info = daShi_Info;
        }

        public List<DaShiTypeTrueBean> getDaShi_Type_True() {
            return DaShi_Type_True;
        }

        public void setDaShi_Type_True(List<DaShiTypeTrueBean> daShi_Type_True) {
            DaShi_Type_True = daShi_Type_True;
        }

        public List<DaShiPayTrueBean> getDaShi_Pay_True() {
            return DaShi_Pay_True;
        }

        public void setDaShi_Pay_True(List<DaShiPayTrueBean> daShi_Pay_True) {
            DaShi_Pay_True = daShi_Pay_True;
        }

        public List<DaShiPayFalseBean> getDaShi_Pay_False() {
            return DaShi_Pay_False;
        }

        public void setDaShi_Pay_False(List<DaShiPayFalseBean> daShi_Pay_False) {
            DaShi_Pay_False = daShi_Pay_False;
        }

        /**
         * One of the master's categories, by id "1".."7".
         */
        public static class DaShiTypeTrueBean {
            private String DaShi_TypeId;

            public String getDaShi_TypeId() {
                return DaShi_TypeId;
            }

            public void setDaShi_TypeId(String daShi_TypeId) {
                DaShi_TypeId = daShi_TypeId;
            }
        }

        /**
         * A service offered: name, price; checked is the editor's own flag.
         */
        public static class DaShiPayTrueBean {
            private String DaShi_PayTxt;
            /**
             * The price is text, so ordering by price needs parsing: as strings "100" sorts before
             * "20", while as numbers 20 comes first.
             */
            private String DaShi_Pay;
            /**
             * False on construction. Setting it changes only this object; nothing in this class
             * sends it anywhere.
             */
            private boolean checked;

            public String getDaShi_PayTxt() {
                return DaShi_PayTxt;
            }

            public void setDaShi_PayTxt(String daShi_PayTxt) {
                DaShi_PayTxt = daShi_PayTxt;
            }

            public String getDaShi_Pay() {
                return DaShi_Pay;
            }

            public void setDaShi_Pay(String daShi_Pay) {
                DaShi_Pay = daShi_Pay;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * A catalogue service not offered: name, price; checked is the editor's.
         */
        public static class DaShiPayFalseBean {
            private String DaShi_PayTxt;
            private String DaShi_Pay;
            /**
             * Also false by default, and independent of DaShiPayTrueBean.checked, even for a row
             * with the same name and price.
             */
            private boolean checked;

            public String getDaShi_PayTxt() {
                return DaShi_PayTxt;
            }

            public void setDaShi_PayTxt(String daShi_PayTxt) {
                DaShi_PayTxt = daShi_PayTxt;
            }

            public String getDaShi_Pay() {
                return DaShi_Pay;
            }

            public void setDaShi_Pay(String daShi_Pay) {
                DaShi_Pay = daShi_Pay;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * A row of the editor's whole catalogue, built on the device (not parsed).
         */
        public static class DaShiPayAllBean {
            /**
             * Has the same three fields as the other two row types, so a catalogue row can be
             * filled from either one by copying getDaShi_PayTxt(), getDaShi_Pay() and isChecked().
             */
            private String DaShi_PayTxt;
            private String DaShi_Pay;
            private boolean checked;

            public String getDaShi_PayTxt() {
                return DaShi_PayTxt;
            }

            public void setDaShi_PayTxt(String daShi_PayTxt) {
                DaShi_PayTxt = daShi_PayTxt;
            }

            public String getDaShi_Pay() {
                return DaShi_Pay;
            }

            public void setDaShi_Pay(String daShi_Pay) {
                DaShi_Pay = daShi_Pay;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
