/*
 * Holds a parsed day reply as a plain bean: status and msg, then a list of ResultBean. Every field
 * starts null and is filled only through its setter, so a key missing from the reply leaves its
 * getter returning null. Getters hand back the stored references and setters keep the given ones,
 * so no copies are made anywhere.
 */
package com.seltador.bear.ec.main.index.huangli;

import java.util.List;

/**
 * Reply of /huangli_post: one ResultBean per day of the requested window, in date order.
 */
public class HuangLiEntity {

    /**
     * Held as text, so callers compare it as a string, not a number.
     */
    private String status;
    private String msg;
    /**
     * Stays null, not empty, when the reply has no result; check it and its size before indexing a
     * day.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so instances can be created without an enclosing HuangLiEntity.
     */
    public static class ResultBean {
        /**
         * Every scalar value is held as a String whatever it contains; any numeric use needs
         * parsing by the caller.
         */
        private String Gongli;
        private String DayClocr;
        private String Nongli;
        private String Week;
        private String HuangDao;
        private String Rizhi;
        private String XiShen;
        private String CaiShen;
        private String GuiShen;
        private String ShengMen;
        private String RiChong;
        private String RiSha;
        private String DayTiangan;
        private String DayDizhi;
        private String Nayin;
        private String Xingsu;
        private String Shiershen;
        private String TaiShen;
        private String Yi;
        private String Ji;
        private String JieRiA;
        private String JieRiC;
        private String DayJiuGong;
        private String RiChongDa;
        private String RiChongXiao;
        /**
         * List-valued entries; each may be null on its own even when the scalar fields are filled.
         */
        private List<String> Dayshichen;
        private List<String> BaziDay;
        private List<String> PengZu;
        private List<String> JieRiB;
        private List<String> DayTip;

        public String getGongli() {
            return Gongli;
        }

        /**
         * The parameter has the field's own name and hides it, so this. is what makes the
         * assignment reach the field, here and in every setter below; without it only the
         * parameter would change.
         */
        public void setGongli(String Gongli) {
            this.Gongli = Gongli;
        }

        public String getDayClocr() {
            return DayClocr;
        }

        public void setDayClocr(String DayClocr) {
            this.DayClocr = DayClocr;
        }

        public String getNongli() {
            return Nongli;
        }

        public void setNongli(String Nongli) {
            this.Nongli = Nongli;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String Week) {
            this.Week = Week;
        }

        public String getHuangDao() {
            return HuangDao;
        }

        public void setHuangDao(String HuangDao) {
            this.HuangDao = HuangDao;
        }

        public String getRizhi() {
            return Rizhi;
        }

        public void setRizhi(String Rizhi) {
            this.Rizhi = Rizhi;
        }

        public String getXiShen() {
            return XiShen;
        }

        public void setXiShen(String XiShen) {
            this.XiShen = XiShen;
        }

        public String getCaiShen() {
            return CaiShen;
        }

        public void setCaiShen(String CaiShen) {
            this.CaiShen = CaiShen;
        }

        public String getGuiShen() {
            return GuiShen;
        }

        public void setGuiShen(String GuiShen) {
            this.GuiShen = GuiShen;
        }

        public String getShengMen() {
            return ShengMen;
        }

        public void setShengMen(String ShengMen) {
            this.ShengMen = ShengMen;
        }

        public String getRiChong() {
            return RiChong;
        }

        public void setRiChong(String RiChong) {
            this.RiChong = RiChong;
        }

        public String getRiSha() {
            return RiSha;
        }

        public void setRiSha(String RiSha) {
            this.RiSha = RiSha;
        }

        public String getDayTiangan() {
            return DayTiangan;
        }

        public void setDayTiangan(String DayTiangan) {
            this.DayTiangan = DayTiangan;
        }

        public String getDayDizhi() {
            return DayDizhi;
        }

        public void setDayDizhi(String DayDizhi) {
            this.DayDizhi = DayDizhi;
        }

        public String getNayin() {
            return Nayin;
        }

        public void setNayin(String Nayin) {
            this.Nayin = Nayin;
        }

        public String getXingsu() {
            return Xingsu;
        }

        public void setXingsu(String Xingsu) {
            this.Xingsu = Xingsu;
        }

        public String getShiershen() {
            return Shiershen;
        }

        public void setShiershen(String Shiershen) {
            this.Shiershen = Shiershen;
        }

        public String getTaiShen() {
            return TaiShen;
        }

        public void setTaiShen(String TaiShen) {
            this.TaiShen = TaiShen;
        }

        public String getYi() {
            return Yi;
        }

        public void setYi(String Yi) {
            this.Yi = Yi;
        }

        public String getJi() {
            return Ji;
        }

        public void setJi(String Ji) {
            this.Ji = Ji;
        }

        public String getJieRiA() {
            return JieRiA;
        }

        public void setJieRiA(String JieRiA) {
            this.JieRiA = JieRiA;
        }

        public String getJieRiC() {
            return JieRiC;
        }

        public void setJieRiC(String JieRiC) {
            this.JieRiC = JieRiC;
        }

        public String getDayJiuGong() {
            return DayJiuGong;
        }

        public void setDayJiuGong(String DayJiuGong) {
            this.DayJiuGong = DayJiuGong;
        }

        public String getRiChongDa() {
            return RiChongDa;
        }

        public void setRiChongDa(String RiChongDa) {
            this.RiChongDa = RiChongDa;
        }

        public String getRiChongXiao() {
            return RiChongXiao;
        }

        public void setRiChongXiao(String RiChongXiao) {
            this.RiChongXiao = RiChongXiao;
        }

        /**
         * Returns the bean's own list: adding to or clearing it changes this day's data for every
         * holder of the bean.
         */
        public List<String> getDayshichen() {
            return Dayshichen;
        }

        public void setDayshichen(List<String> Dayshichen) {
            this.Dayshichen = Dayshichen;
        }

        public List<String> getBaziDay() {
            return BaziDay;
        }

        public void setBaziDay(List<String> BaziDay) {
            this.BaziDay = BaziDay;
        }

        public List<String> getPengZu() {
            return PengZu;
        }

        public void setPengZu(List<String> PengZu) {
            this.PengZu = PengZu;
        }

        public List<String> getJieRiB() {
            return JieRiB;
        }

        public void setJieRiB(List<String> JieRiB) {
            this.JieRiB = JieRiB;
        }

        public List<String> getDayTip() {
            return DayTip;
        }

        /**
         * Stores the given list itself; later changes the caller makes to it show up here.
         */
        public void setDayTip(List<String> DayTip) {
            this.DayTip = DayTip;
        }
    }
}
