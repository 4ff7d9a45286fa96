/*
 * Holds one day's fortune reading as a single ResultBean under result. The sign (XingZuo) comes
 * first, then a set of rating fields, the lucky items and the overall text (ZhengTiYun). Every
 * value is a plain String with no parsing or checking here, so a caller that needs a rating as a
 * number must parse it and handle empty or malformed text itself.
 */
package com.seltador.bear.ec.main.user.bean;

/**
 * Today's fortune of one sign: the four ratings, lucky crystal, colour, number and sign, and the overall text.
 */
public class TodayYun {
    /**
     * Null until setResult or a parser fills it, so reading any field starts with a null check.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The capitalized field names are kept as they stand, since the getters and setters are
         * the only access and nothing here renames them.
         */
        private String XingZuo;
        /**
         * The ratings are kept as text, so a value such as "80" or "4" reaches the view exactly as
         * stored.
         */
        private String ZongHeYunShi;
        private String AiQingYun;
        private String GongZuoYun;
        private String CaiYun;
        private String JianKangZhi;
        private String KaiYunShuiJing;
        private String XingYunYanSe;
        private String XingYunShuZi;
        private String GuiRenXingZuo;
        private String ZhengTiYun;

        public String getXingZuo() {
            return XingZuo;
        }

        public void setXingZuo(String xingZuo) {
            XingZuo = xingZuo;
        }

        public String getZongHeYunShi() {
            return ZongHeYunShi;
        }

        public void setZongHeYunShi(String zongHeYunShi) {
            ZongHeYunShi = zongHeYunShi;
        }

        public String getAiQingYun() {
            return AiQingYun;
        }

        public void setAiQingYun(String aiQingYun) {
            AiQingYun = aiQingYun;
        }

        public String getGongZuoYun() {
            return GongZuoYun;
        }

        public void setGongZuoYun(String gongZuoYun) {
            GongZuoYun = gongZuoYun;
        }

        public String getCaiYun() {
            return CaiYun;
        }

        public void setCaiYun(String caiYun) {
            CaiYun = caiYun;
        }

        public String getJianKangZhi() {
            return JianKangZhi;
        }

        public void setJianKangZhi(String jianKangZhi) {
            JianKangZhi = jianKangZhi;
        }

        public String getKaiYunShuiJing() {
            return KaiYunShuiJing;
        }

        public void setKaiYunShuiJing(String kaiYunShuiJing) {
            KaiYunShuiJing = kaiYunShuiJing;
        }

        public String getXingYunYanSe() {
            return XingYunYanSe;
        }

        public void setXingYunYanSe(String xingYunYanSe) {
            XingYunYanSe = xingYunYanSe;
        }

        public String getXingYunShuZi() {
            return XingYunShuZi;
        }

        public void setXingYunShuZi(String xingYunShuZi) {
            XingYunShuZi = xingYunShuZi;
        }

        public String getGuiRenXingZuo() {
            return GuiRenXingZuo;
        }

        public void setGuiRenXingZuo(String guiRenXingZuo) {
            GuiRenXingZuo = guiRenXingZuo;
        }

        public String getZhengTiYun() {
            return ZhengTiYun;
        }

        public void setZhengTiYun(String zhengTiYun) {
            ZhengTiYun = zhengTiYun;
        }
    }
}
