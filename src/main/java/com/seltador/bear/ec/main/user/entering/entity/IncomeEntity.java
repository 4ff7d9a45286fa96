/*
 * Carries one page of a master's income reply: a single result object pairs the earnings figure
 * with the list of paid consultations, and the paging marker sits on the outer object beside it.
 * Amounts stay as text, so any arithmetic has to parse them first.
 */
package com.seltador.bear.ec.main.user.entering.entity;

import java.util.List;

/**
 * The DaShi_Pay reply: a master's earnings and a page of his paid consultations.
 */
public class IncomeEntity {
    /**
     * A string, as in EvaluationEntity; compare it with "0".equals(...), since == tests string
     * identity, not content.
     */
    private String EndCount;
    /**
     * A single object rather than a list, and null until set, so guard it before reaching
     * DaShi_Menoy or DaShi_LiuShui.
     */
    private ResultBean result;

    public String getEndCount() {
        return EndCount;
    }

    public void setEndCount(String endCount) {
        EndCount = endCount;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Earnings and the page of paid consultations.
     */
    public static class ResultBean {
        private DaShiMenoyBean DaShi_Menoy;
        private List<DaShiLiuShuiBean> DaShi_LiuShui;

        public DaShiMenoyBean getDaShi_Menoy() {
            return DaShi_Menoy;
        }

        public void setDaShi_Menoy(DaShiMenoyBean daShi_Menoy) {
            DaShi_Menoy = daShi_Menoy;
        }

        public List<DaShiLiuShuiBean> getDaShi_LiuShui() {
            return DaShi_LiuShui;
        }

        public void setDaShi_LiuShui(List<DaShiLiuShuiBean> daShi_LiuShui) {
            DaShi_LiuShui = daShi_LiuShui;
        }

        /**
         * The master's earnings; DaShi_Pay is a numeric string.
         */
        public static class DaShiMenoyBean {
            private String DaShi_Pay;

            public String getDaShi_Pay() {
                return DaShi_Pay;
            }

            public void setDaShi_Pay(String daShi_Pay) {
                DaShi_Pay = daShi_Pay;
            }
        }

        /**
         * One paid consultation: the service, the amount (a numeric string) and when.
         */
        public static class DaShiLiuShuiBean {
            private String BuyType;
            /**
             * Parse before adding: "12.5" + "3" as strings gives "12.53", while new
             * BigDecimal("12.5").add(new BigDecimal("3")) gives 15.5. Null or empty text makes the
             * parse throw.
             */
            private String MoneyTxt;
            private String OrderTime;

            public String getBuyType() {
                return BuyType;
            }

            public void setBuyType(String buyType) {
                BuyType = buyType;
            }

            public String getMoneyTxt() {
                return MoneyTxt;
            }

            public void setMoneyTxt(String moneyTxt) {
                MoneyTxt = moneyTxt;
            }

            public String getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(String orderTime) {
                OrderTime = orderTime;
            }
        }
    }
}
