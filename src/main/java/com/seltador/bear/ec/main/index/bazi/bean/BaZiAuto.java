/*
 * Holds one result as a tree of mutable beans: top-level status and msg strings, an int vipfree,
 * purchase and unlock values, six int flags read back as booleans, a ResultBean of section beans,
 * and an ExampleBean. Callers fill it through setters and read it through getters. No setter
 * checks its input, so reference fields stay null and int and float fields stay zero until set.
 * The only logic is getIsShowMsg, which combines vipfree with two caller flags, and the flag
 * getters that turn a stored int into a boolean. Every class in the tree, including PayBean,
 * implements Serializable.
 */
package com.seltador.bear.ec.main.index.bazi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure.
 * Adding, removing or renaming a field here or in a nested class can make previously serialized
 * instances fail to deserialize.
 */
public class BaZiAuto implements Serializable {

    /**
     * Held as given; nothing in this class compares status against any particular value.
     */
    private String status;

    private String msg;

    /**
     * Only the exact value 1 enables the VIP branch of getIsShowMsg. 0, 2 or any other int falls
     * through to the needCheckBuy test.
     */
    private int vipfree;

    private ResultBean result;

    private ExampleBean example;

    /**
     * Kept as a String, unlike buy_all and the per-section buy_ fields, which are ints.
     */
    private String unlock_all;
    /**
     * Stays 0 until setBuy_all is called; getBuy_all returns the raw int with no boolean
     * conversion.
     */
    private int buy_all;

    /**
     * Six per-section ints whose getters return the stored number unchanged. This differs from the
     * six flags below, whose getters collapse the number to a boolean.
     */
    private int buy_xingge;
    private int buy_shiye;
    private int buy_aiqing;
    private int buy_dayun;
    private int buy_jiankang;
    private int buy_shishen;
    /**
     * Stored as int but exposed by getXingge and its siblings as boolean. Any non-zero value,
     * including negatives, reads as true, and the default 0 reads as false.
     */
    private int xingge;
    private int shiye;
    private int aiqing;
    private int dayun;
    private int jiankang;
    private int shishen;

    public int getBuy_all() {
        return buy_all;
    }

    public void setBuy_all(int buy_all) {
        this.buy_all = buy_all;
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

    public int getVipfree() {
        return vipfree;
    }


    /**
     * Accepts any int without a range check; the value only matters to getIsShowMsg, where it is
     * compared as text.
     */
    public void setVipfree(int vipfree) {
        this.vipfree = vipfree;
    }

    // Shown when the VIP check is requested and vipfree is 1, or when the second flag is set.
    public boolean getIsShowMsg(boolean needCheckVip,boolean needCheckBuy){
        // vipfree is turned into its decimal text and compared with "1", which amounts to vipfree
        // == 1. For example, vipfree 1 with needCheckVip true returns true here, while vipfree 2
        // or 0 moves on to needCheckBuy.
        if(needCheckVip&&"1".equals(vipfree+"")){
            return true;
        } else if(needCheckBuy){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collapses the stored int to a boolean: 1 or -3 give true, and only 0 gives false. The
     * original number cannot be recovered through this getter.
     */
    public boolean getXingge() {
        return xingge!=0?true:false;
    }

    /**
     * Takes an int while getXingge returns boolean, so copying a flag between beans needs a
     * conversion such as true to 1. The same pairing holds for the five flags below.
     */
    public void setXingge(int xingge) {
        this.xingge = xingge;
    }

    public boolean getShiye() {
        return shiye!=0?true:false;
    }

    public void setShiye(int shiye) {
        this.shiye = shiye;
    }

    public boolean getAiqing() {
        return aiqing!=0?true:false;
    }

    public void setAiqing(int aiqing) {
        this.aiqing = aiqing;
    }

    public boolean getDayun() {
        return dayun!=0?true:false;
    }

    public void setDayun(int dayun) {
        this.dayun = dayun;
    }

    public boolean getJiankang() {
        return jiankang!=0?true:false;
    }

    public void setJiankang(int jiankang) {
        this.jiankang = jiankang;
    }

    public boolean getShishen() {
        return shishen!=0?true:false;
    }

    public void setShishen(int shishen) {
        this.shishen = shishen;
    }

    /**
     * Returns the held ResultBean itself, so changes made through it show up in this object; it is
     * null until setResult is called.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Stores the reference as given; a null argument is accepted and later reads return null.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Same sharing rule as getResult: the returned ExampleBean is the stored instance, null until
     * set.
     */
    public ExampleBean getExample() {
        return example;
    }

    public void setExample(ExampleBean example) {
        this.example = example;
    }

    /**
     * Returned as the raw String; no conversion to a number or boolean is done here.
     */
    public String getUnlock_all() {
        return unlock_all;
    }

    public void setUnlock_all(String unlock_all) {
        this.unlock_all = unlock_all;
    }

    /**
     * Returns the stored int as is; unlike getXingge, there is no conversion to boolean.
     */
    public int getBuy_xingge() {
        return buy_xingge;
    }

    public void setBuy_xingge(int buy_xingge) {
        this.buy_xingge = buy_xingge;
    }

    public int getBuy_shiye() {
        return buy_shiye;
    }

    public void setBuy_shiye(int buy_shiye) {
        this.buy_shiye = buy_shiye;
    }

    public int getBuy_aiqing() {
        return buy_aiqing;
    }

    public void setBuy_aiqing(int buy_aiqing) {
        this.buy_aiqing = buy_aiqing;
    }

    public int getBuy_dayun() {
        return buy_dayun;
    }

    public void setBuy_dayun(int buy_dayun) {
        this.buy_dayun = buy_dayun;
    }

    public int getBuy_jiankang() {
        return buy_jiankang;
    }

    public void setBuy_jiankang(int buy_jiankang) {
        this.buy_jiankang = buy_jiankang;
    }

    public int getBuy_shishen() {
        return buy_shishen;
    }

    public void setBuy_shishen(int buy_shishen) {
        this.buy_shishen = buy_shishen;
    }

    /**
     * Groups the per-section beans, two summary strings and two lists. Several members reuse names
     * of the outer int flags (xingge, aiqing, dayun, jiankang, shishen). Note that
     * result.getXingge() returns a XinggeBean while the outer getXingge() returns a boolean, so
     * the two must not be confused when editing callers.
     */
    public static class ResultBean implements Serializable {

        /**
         * Plain strings held as given; nothing here derives them from the wujiaoxing or
         * tiangan_arr lists.
         */
        private String wuxingtop;
        private String tiangantop;
        /**
         * Each of the six section beans declared here carries its own PayBean reference, so pay
         * data is per section rather than shared across sections.
         */
        private AiqingBean aiqing;
        private ShicaiBean shicai;
        private XinggeBean xingge;
        private DayunBean dayun;
        private ShishenBean shishen;
        private JiankangBean jiankang;
        private BazipaipanBean bazipaipan;
        /**
         * Held by reference with no copy or null check. For Java serialization to succeed, the
         * List implementation set here and its elements must be serializable, which holds for an
         * ArrayList of WujiaoxingBean.
         */
        private List<WujiaoxingBean> wujiaoxing;
        /**
         * Same storage rule as wujiaoxing; its element type has the same four value fields but no
         * PayBean.
         */
        private List<TianganArrBean> tiangan_arr;

        public BazipaipanBean getBazipaipan() {
            return bazipaipan;
        }

        public void setBazipaipan(BazipaipanBean bazipaipan) {
            this.bazipaipan = bazipaipan;
        }

        public String getWuxingtop() {
            return wuxingtop;
        }

        public void setWuxingtop(String wuxingtop) {
            this.wuxingtop = wuxingtop;
        }

        public String getTiangantop() {
            return tiangantop;
        }

        public void setTiangantop(String tiangantop) {
            this.tiangantop = tiangantop;
        }

        public AiqingBean getAiqing() {
            return aiqing;
        }

        public void setAiqing(AiqingBean aiqing) {
            this.aiqing = aiqing;
        }

        public ShicaiBean getShicai() {
            return shicai;
        }

        public void setShicai(ShicaiBean shicai) {
            this.shicai = shicai;
        }

        public XinggeBean getXingge() {
            return xingge;
        }

        public void setXingge(XinggeBean xingge) {
            this.xingge = xingge;
        }

        public DayunBean getDayun() {
            return dayun;
        }

        public void setDayun(DayunBean dayun) {
            this.dayun = dayun;
        }

        public ShishenBean getShishen() {
            return shishen;
        }

        public void setShishen(ShishenBean shishen) {
            this.shishen = shishen;
        }

        public JiankangBean getJiankang() {
            return jiankang;
        }

        public void setJiankang(JiankangBean jiankang) {
            this.jiankang = jiankang;
        }

        public List<WujiaoxingBean> getWujiaoxing() {
            return wujiaoxing;
        }

        public void setWujiaoxing(List<WujiaoxingBean> wujiaoxing) {
            this.wujiaoxing = wujiaoxing;
        }

        public List<TianganArrBean> getTiangan_arr() {
            return tiangan_arr;
        }

        public void setTiangan_arr(List<TianganArrBean> tiangan_arr) {
            this.tiangan_arr = tiangan_arr;
        }

        /**
         * Has the same four fields as WujiaoxingBean, minus the pay member. The two are separate
         * types, so a list of one cannot be assigned to a field expecting the other.
         */
        public static class TianganArrBean implements Serializable {

            /**
             * float fields default to 0.0f, so an unset value cannot be told apart from a real
             * zero.
             */
            private float shengchen;
            private float nian;
            private String wuxing;
            private String shuxing;

            public float getShengchen() {
                return shengchen;
            }

            public void setShengchen(float shengchen) {
                this.shengchen = shengchen;
            }

            public float getNian() {
                return nian;
            }

            public void setNian(float nian) {
                this.nian = nian;
            }

            public String getWuxing() {
                return wuxing;
            }

            public void setWuxing(String wuxing) {
                this.wuxing = wuxing;
            }

            public String getShuxing() {
                return shuxing;
            }

            public void setShuxing(String shuxing) {
                this.shuxing = shuxing;
            }
        }

        /**
         * Element of ResultBean.wujiaoxing: the four fields of TianganArrBean plus a PayBean
         * reference that may be null.
         */
        public static class WujiaoxingBean implements Serializable {

            private PayBean pay;
            private float shengchen;
            private float nian;
            private String wuxing;
            private String shuxing;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public float getShengchen() {
                return shengchen;
            }

            public void setShengchen(float shengchen) {
                this.shengchen = shengchen;
            }

            public float getNian() {
                return nian;
            }

            public void setNian(float nian) {
                this.nian = nian;
            }

            public String getWuxing() {
                return wuxing;
            }

            public void setWuxing(String wuxing) {
                this.wuxing = wuxing;
            }

            public String getShuxing() {
                return shuxing;
            }

            public void setShuxing(String shuxing) {
                this.shuxing = shuxing;
            }
        }

        /**
         * All values are Strings apart from pay. titleDesc is the only lower-camel-case field, and
         * its setter uses this. because the parameter has the same name.
         */
        public static class JiankangBean implements Serializable {

            private PayBean pay;

            /**
             * Capitalised fields are set from lower-case parameters, so the plain assignment in
             * each setter reaches the field. Renaming a parameter to the field's exact name would
             * make it assign to itself and leave the field unchanged.
             */
            private String YiHuanTitle;
            private String YiHuan;
            private String YiFaTitle;
            private String YiFa;
            private String YangShen;
            private String ShengHuo;
            private String YinShi;
            private String BaoJian;
            private String titleDesc;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public String getTitleDesc() {
                return titleDesc;
            }

            public void setTitleDesc(String titleDesc) {
                this.titleDesc = titleDesc;
            }

            public String getYiHuanTitle() {
                return YiHuanTitle;
            }

            public void setYiHuanTitle(String yiHuanTitle) {
                YiHuanTitle = yiHuanTitle;
            }

            public String getYiHuan() {
                return YiHuan;
            }

            public void setYiHuan(String yiHuan) {
                YiHuan = yiHuan;
            }

            public String getYiFaTitle() {
                return YiFaTitle;
            }

            public void setYiFaTitle(String yiFaTitle) {
                YiFaTitle = yiFaTitle;
            }

            public String getYiFa() {
                return YiFa;
            }

            public void setYiFa(String yiFa) {
                YiFa = yiFa;
            }

            public String getYangShen() {
                return YangShen;
            }

            public void setYangShen(String yangShen) {
                YangShen = yangShen;
            }

            public String getShengHuo() {
                return ShengHuo;
            }

            public void setShengHuo(String shengHuo) {
                ShengHuo = shengHuo;
            }

            public String getYinShi() {
                return YinShi;
            }

            public void setYinShi(String yinShi) {
                YinShi = yinShi;
            }

            public String getBaoJian() {
                return BaoJian;
            }

            public void setBaoJian(String baoJian) {
                BaoJian = baoJian;
            }
        }

        /**
         * Two levels of lists: each ShishenMsgBean has a name and a list of JieshiBean title/Msg
         * pairs, alongside one PayBean for the section.
         */
        public static class ShishenBean implements Serializable{

            private PayBean pay;
            private List<ShishenMsgBean> shishen_msg;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public List<ShishenMsgBean> getShishen_msg() {
                return shishen_msg;
            }

            public void setShishen_msg(List<ShishenMsgBean> shishen_msg) {
                this.shishen_msg = shishen_msg;
            }

            /**
             * Either list level may be null or empty; nothing here fills in a default list, so
             * readers iterating it must handle both.
             */
            public static class ShishenMsgBean implements Serializable{


                private String name;
                private List<JieshiBean> jieshi;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<JieshiBean> getJieshi() {
                    return jieshi;
                }

                public void setJieshi(List<JieshiBean> jieshi) {
                    this.jieshi = jieshi;
                }

                public static class JieshiBean implements Serializable{

                    private String title;
                    /**
                     * Capital-M Msg is a different field from the outer BaZiAuto.msg, though the
                     * accessors getMsg and setMsg keep the usual naming.
                     */
                    private String Msg;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getMsg() {
                        return Msg;
                    }

                    public void setMsg(String msg) {
                        Msg = msg;
                    }
                }
            }
        }

        /**
         * Holds two strings and two lists plus a PayBean. Titles and lists are set independently,
         * so a title can be present while its list is null.
         */
        public static class DayunBean implements Serializable {

            private PayBean pay;

            private String dayun_title;
            private String liunian_title;
            private List<DayunMsgBean> dayun_msg;
            private List<LiunianBean> liunian;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public String getDayun_title() {
                return dayun_title;
            }

            public void setDayun_title(String dayun_title) {
                this.dayun_title = dayun_title;
            }

            public String getLiunian_title() {
                return liunian_title;
            }

            public void setLiunian_title(String liunian_title) {
                this.liunian_title = liunian_title;
            }

            public List<DayunMsgBean> getDayun_msg() {
                return dayun_msg;
            }

            public void setDayun_msg(List<DayunMsgBean> dayun_msg) {
                this.dayun_msg = dayun_msg;
            }

            public List<LiunianBean> getLiunian() {
                return liunian;
            }

            public void setLiunian(List<LiunianBean> liunian) {
                this.liunian = liunian;
            }

            /**
             * LiuNian_Year is a String, not a number, so any numeric ordering needs parsing first.
             * Plain string order puts "10" before "9".
             */
            public static class LiunianBean implements Serializable{

                private String LiuNian_Year;
                private String LiuNian_Desc;
                private String LiuNian_YunShi;

                public String getLiuNian_Year() {
                    return LiuNian_Year;
                }

                public void setLiuNian_Year(String liuNian_Year) {
                    LiuNian_Year = liuNian_Year;
                }

                public String getLiuNian_Desc() {
                    return LiuNian_Desc;
                }

                public void setLiuNian_Desc(String liuNian_Desc) {
                    LiuNian_Desc = liuNian_Desc;
                }

                public String getLiuNian_YunShi() {
                    return LiuNian_YunShi;
                }

                public void setLiuNian_YunShi(String liuNian_YunShi) {
                    LiuNian_YunShi = liuNian_YunShi;
                }
            }

            /**
             * Same three-field shape as LiunianBean under different names; the two types are not
             * interchangeable.
             */
            public static class DayunMsgBean implements Serializable{


                private String DaYun_Year;
                private String DaYun_Desc;
                private String DaYun_YunShi;

                public String getDaYun_Year() {
                    return DaYun_Year;
                }

                public void setDaYun_Year(String daYun_Year) {
                    DaYun_Year = daYun_Year;
                }

                public String getDaYun_Desc() {
                    return DaYun_Desc;
                }

                public void setDaYun_Desc(String daYun_Desc) {
                    DaYun_Desc = daYun_Desc;
                }

                public String getDaYun_YunShi() {
                    return DaYun_YunShi;
                }

                public void setDaYun_YunShi(String daYun_YunShi) {
                    DaYun_YunShi = daYun_YunShi;
                }
            }
        }

        /**
         * Combines two Strings, one BaZiShenShaBean, a list of MingGongShenShaBean and a PayBean,
         * each settable on its own.
         */
        public static class XinggeBean implements Serializable {

            private PayBean pay;

            private String MingGong_Msg;
            private String MingGong;
            private BaZiShenShaBean BaZiShenSha;
            /**
             * The list field shares its name with the String field inside MingGongShenShaBean;
             * they are separate members of different types.
             */
            private List<MingGongShenShaBean> MingGongShenSha;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public String getMingGong() {
                return MingGong;
            }

            public void setMingGong(String mingGong) {
                MingGong = mingGong;
            }

            public String getMingGong_Msg() {
                return MingGong_Msg;
            }

            public void setMingGong_Msg(String mingGong_Msg) {
                MingGong_Msg = mingGong_Msg;
            }

            public BaZiShenShaBean getBaZiShenSha() {
                return BaZiShenSha;
            }

            public void setBaZiShenSha(BaZiShenShaBean baZiShenSha) {
                BaZiShenSha = baZiShenSha;
            }

            public List<MingGongShenShaBean> getMingGongShenSha() {
                return MingGongShenSha;
            }

            public void setMingGongShenSha(List<MingGongShenShaBean> mingGongShenSha) {
                MingGongShenSha = mingGongShenSha;
            }

            public static class MingGongShenShaBean implements Serializable {

                private String MingGongShenSha;
                private String MingGongShenSha_Msg;

                public String getMingGongShenSha() {
                    return MingGongShenSha;
                }

                public void setMingGongShenSha(String mingGongShenSha) {
                    MingGongShenSha = mingGongShenSha;
                }

                public String getMingGongShenSha_Msg() {
                    return MingGongShenSha_Msg;
                }

                public void setMingGongShenSha_Msg(String mingGongShenSha_Msg) {
                    MingGongShenSha_Msg = mingGongShenSha_Msg;
                }
            }

            /**
             * Holds a toptitle string, four List<String> fields and a list of message beans.
             * Nothing here checks the lists' lengths against each other.
             */
            public static class BaZiShenShaBean implements Serializable {
                private String toptitle;
                private List<String> ShenShaBaziYear;
                private List<String> ShenShaBaziMonth;
                private List<String> ShenShaBaziDay;
                private List<String> ShenShaBaziHour;
                /**
                 * Each element pairs a BaziShenSha_Title with a BaziShenSha_Content; null entries
                 * are not filtered out.
                 */
                private List<ShenShaBaziMsgBean> ShenShaBazi_Msg;

                public String getToptitle() {
                    return toptitle;
                }

                public void setToptitle(String toptitle) {
                    this.toptitle = toptitle;
                }

                public List<String> getShenShaBaziYear() {
                    return ShenShaBaziYear;
                }

                public void setShenShaBaziYear(List<String> shenShaBaziYear) {
                    ShenShaBaziYear = shenShaBaziYear;
                }

                public List<String> getShenShaBaziMonth() {
                    return ShenShaBaziMonth;
                }

                public void setShenShaBaziMonth(List<String> shenShaBaziMonth) {
                    ShenShaBaziMonth = shenShaBaziMonth;
                }

                public List<String> getShenShaBaziDay() {
                    return ShenShaBaziDay;
                }

                public void setShenShaBaziDay(List<String> shenShaBaziDay) {
                    ShenShaBaziDay = shenShaBaziDay;
                }

                public List<String> getShenShaBaziHour() {
                    return ShenShaBaziHour;
                }

                public void setShenShaBaziHour(List<String> shenShaBaziHour) {
                    ShenShaBaziHour = shenShaBaziHour;
                }

                public List<ShenShaBaziMsgBean> getShenShaBazi_Msg() {
                    return ShenShaBazi_Msg;
                }

                public void setShenShaBazi_Msg(List<ShenShaBaziMsgBean> shenShaBazi_Msg) {
                    ShenShaBazi_Msg = shenShaBazi_Msg;
                }

                /**
                 * Both Strings are stored as given, null included, through unqualified assignments
                 * from lower-case parameters.
                 */
                public static class ShenShaBaziMsgBean implements Serializable {

                    private String BaziShenSha_Title;
                    private String BaziShenSha_Content;

                    public String getBaziShenSha_Title() {
                        return BaziShenSha_Title;
                    }

                    public void setBaziShenSha_Title(String baziShenSha_Title) {
                        BaziShenSha_Title = baziShenSha_Title;
                    }

                    public String getBaziShenSha_Content() {
                        return BaziShenSha_Content;
                    }

                    public void setBaziShenSha_Content(String baziShenSha_Content) {
                        BaziShenSha_Content = baziShenSha_Content;
                    }
                }
            }
        }

        /**
         * The String shiye here is unrelated to the outer int shiye flag and getShiye(): one is
         * text, the other is read as a boolean. Unlike most section beans, all field names are
         * lower-case and the setters qualify them with this.
         */
        public static class ShicaiBean implements Serializable{

            private String caiyun;
            private String shiye;

            private PayBean pay;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public String getCaiyun() {
                return caiyun;
            }

            public void setCaiyun(String caiyun) {
                this.caiyun = caiyun;
            }

            public String getShiye() {
                return shiye;
            }

            public void setShiye(String shiye) {
                this.shiye = shiye;
            }
        }

        /**
         * Mixes a capitalised AiQingMsg with a lower-case hunpei reference, each with its own
         * setter and no cross-checks.
         */
        public static class AiqingBean implements Serializable{

            private PayBean pay;

            private String AiQingMsg;
            private HunpeiBean hunpei;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public String getAiQingMsg() {
                return AiQingMsg;
            }

            public void setAiQingMsg(String aiQingMsg) {
                AiQingMsg = aiQingMsg;
            }

            public HunpeiBean getHunpei() {
                return hunpei;
            }

            public void setHunpei(HunpeiBean hunpei) {
                this.hunpei = hunpei;
            }

            public static class HunpeiBean implements Serializable{

                private String TitleDesc;

                /**
                 * Holds a single ListAdviceBean, not a collection, despite the field name.
                 */
                private ListAdviceBean listAdvice;

                public String getTitleDesc() {
                    return TitleDesc;
                }

                public void setTitleDesc(String titleDesc) {
                    TitleDesc = titleDesc;
                }

                public ListAdviceBean getListAdvice() {
                    return listAdvice;
                }

                public void setListAdvice(ListAdviceBean listAdvice) {
                    this.listAdvice = listAdvice;
                }

                /**
                 * Three Strings; Title, Yi and Ji are set from lower-case parameters, so the
                 * unqualified assignments reach the fields.
                 */
                public static class ListAdviceBean implements Serializable{

                    private String Title;
                    private String Yi;
                    private String Ji;

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String title) {
                        Title = title;
                    }

                    public String getYi() {
                        return Yi;
                    }

                    public void setYi(String yi) {
                        Yi = yi;
                    }

                    public String getJi() {
                        return Ji;
                    }

                    public void setJi(String ji) {
                        Ji = ji;
                    }
                }
            }
        }

        /**
         * Three Strings and six List<String>. Here every setter parameter has the same name as its
         * field, so this. is required. Dropping it would make each setter assign the parameter to
         * itself and leave the field null.
         */
        public static class BazipaipanBean implements Serializable{

            private String GongLi;
            private String NongLi;
            private String Sex;
            /**
             * The six lists are held as given, and nothing ensures they have the same size.
             * Index-based access across them must check each list's bounds.
             */
            private List<String> BaZiTianganShishen;
            private List<String> BaZiTiangan;
            private List<String> BaZiDezhi;
            private List<String> BaZiCangGan;
            private List<String> BaZiDezhiShishen;
            private List<String> NaYin;

            public String getGongLi() {
                return GongLi;
            }

            public void setGongLi(String GongLi) {
                this.GongLi = GongLi;
            }

            public String getNongLi() {
                return NongLi;
            }

            public void setNongLi(String NongLi) {
                this.NongLi = NongLi;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public List<String> getBaZiTianganShishen() {
                return BaZiTianganShishen;
            }

            public void setBaZiTianganShishen(List<String> BaZiTianganShishen) {
                this.BaZiTianganShishen = BaZiTianganShishen;
            }

            public List<String> getBaZiTiangan() {
                return BaZiTiangan;
            }

            public void setBaZiTiangan(List<String> BaZiTiangan) {
                this.BaZiTiangan = BaZiTiangan;
            }

            public List<String> getBaZiDezhi() {
                return BaZiDezhi;
            }

            public void setBaZiDezhi(List<String> BaZiDezhi) {
                this.BaZiDezhi = BaZiDezhi;
            }

            public List<String> getBaZiCangGan() {
                return BaZiCangGan;
            }

            public void setBaZiCangGan(List<String> BaZiCangGan) {
                this.BaZiCangGan = BaZiCangGan;
            }

            public List<String> getBaZiDezhiShishen() {
                return BaZiDezhiShishen;
            }

            public void setBaZiDezhiShishen(List<String> BaZiDezhiShishen) {
                this.BaZiDezhiShishen = BaZiDezhiShishen;
            }

            public List<String> getNaYin() {
                return NaYin;
            }

            public void setNaYin(List<String> NaYin) {
                this.NaYin = NaYin;
            }
        }
    }


    /**
     * Eleven String fields, eight with a Post_ prefix. Post_leapmonth is declared after all the
     * accessors, at the end of the class, which Java allows because field position does not limit
     * use inside methods.
     */
    public static class ExampleBean implements Serializable {
        private String Content;
        private String Img_Url;
        private String Name;
        private String Post_name;
        private String Post_checkrili;
        private String Post_checkztys;
        private String Post_province;
        private String Post_city;
        private String Post_time;
        private String Post_sex;
        /**
         * Name, Img_Url and Content use lower-case setter parameters with unqualified assignment.
         */
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getImg_Url() {
            return Img_Url;
        }

        public void setImg_Url(String img_Url) {
            Img_Url = img_Url;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getPost_name() {
            return Post_name;
        }

        /**
         * The parameter shadows the field, which is why the assignment is qualified with this.;
         * the same holds for every Post_ setter.
         */
        public void setPost_name(String Post_name) {
            this.Post_name = Post_name;
        }

        public String getPost_checkrili() {
            return Post_checkrili;
        }

        public void setPost_checkrili(String Post_checkrili) {
            this.Post_checkrili = Post_checkrili;
        }

        /**
         * Reads Post_leapmonth, whose declaration sits at the bottom of this class rather than
         * with the other fields.
         */
        public String getPost_leapmonth() {
            return Post_leapmonth;
        }

        public void setPost_leapmonth(String Post_leapmonth) {
            this.Post_leapmonth = Post_leapmonth;
        }

        public String getPost_checkztys() {
            return Post_checkztys;
        }

        public void setPost_checkztys(String Post_checkztys) {
            this.Post_checkztys = Post_checkztys;
        }

        public String getPost_province() {
            return Post_province;
        }

        public void setPost_province(String Post_province) {
            this.Post_province = Post_province;
        }

        public String getPost_city() {
            return Post_city;
        }

        public void setPost_city(String Post_city) {
            this.Post_city = Post_city;
        }

        public String getPost_time() {
            return Post_time;
        }

        public void setPost_time(String Post_time) {
            this.Post_time = Post_time;
        }

        public String getPost_sex() {
            return Post_sex;
        }

        public void setPost_sex(String Post_sex) {
            this.Post_sex = Post_sex;
        }

        /**
         * Belongs with the fields above despite its position; since it has no initializer, moving
         * it up changes no behaviour.
         */
        private String Post_leapmonth;
    }



}
