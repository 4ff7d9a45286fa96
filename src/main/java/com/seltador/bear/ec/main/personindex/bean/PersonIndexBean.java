/*
 * The user_main reply is mirrored as a tree of beans. The outer object carries status and msg
 * beside one ResultBean, and that ResultBean has one field per card, some as lists and some as
 * single objects. Data flows one way: parsed values go in through the setters and come out through
 * the getters to whatever draws the cards, and nothing here checks, converts or defaults a value.
 * The outer class and all eight nested classes implement Serializable. Writing the tree with Java
 * serialization needs every object reachable from it to be serializable, or the write fails.
 */
package com.seltador.bear.ec.main.personindex.bean;

import com.seltador.bears.ui.banner.BannerBean;

import java.io.Serializable;
import java.util.List;

/** Reply of user_main: the cards of the personal-fortune tab (fastjson-filled, keys as in the JSON). */
public class PersonIndexBean implements Serializable {
    /**
     * status and msg are kept as text, so any success check compares strings and must allow for a
     * null status.
     */
    private String status;
    private String msg;
    /**
     * result stays null until setResult runs. A reply without that key leaves every card
     * unreachable, and getResult() returns null.
     */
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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The result part of the reply. */
    public static class ResultBean implements Serializable {
        /**
         * A list, because the top area is a stack of cards. Following UserInfoBean's note, each
         * entry is the user card, the tag card or a prompt-only entry. The list is null, not
         * empty, when never set.
         */
        private List<UserInfoBean> UserInfo;
        /**
         * BannerBean comes from the shared UI package; this class only keeps the list and adds
         * nothing to its entries.
         */
        private List<BannerBean> Banner;
        /**
         * The almanac, level, lot, shop and release-pond cards are single objects rather than
         * lists, so each appears at most once. Any of them is null when not set.
         */
        private HuangLiBean HuangLi;
        /**
         * One entry per enshrined deity, kept in the order the list was given.
         */
        private List<QiFuDianBean> QiFuDian;
        private UserLevelBean UserLevel;
        private LingQianBean LingQian;
        private ShopBean Shop;
        private FangShengChiBean FangShengChi;

        public List<UserInfoBean> getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(List<UserInfoBean> userInfo) {
            // The setter stores the reference it receives, so later changes to that list show
            // through getUserInfo.
            UserInfo = userInfo;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> banner) {
            Banner = banner;
        }

        public HuangLiBean getHuangLi() {
            return HuangLi;
        }

        public void setHuangLi(HuangLiBean huangLi) {
            HuangLi = huangLi;
        }

        public List<QiFuDianBean> getQiFuDian() {
            return QiFuDian;
        }

        public void setQiFuDian(List<QiFuDianBean> qiFuDian) {
            QiFuDian = qiFuDian;
        }

        public UserLevelBean getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(UserLevelBean userLevel) {
            UserLevel = userLevel;
        }

        public LingQianBean getLingQian() {
            return LingQian;
        }

        public void setLingQian(LingQianBean lingQian) {
            LingQian = lingQian;
        }

        public ShopBean getShop() {
            return Shop;
        }

        public void setShop(ShopBean shop) {
            Shop = shop;
        }

        public FangShengChiBean getFangShengChi() {
            return FangShengChi;
        }

        public void setFangShengChi(FangShengChiBean fangShengChi) {
            FangShengChi = fangShengChi;
        }

        /** One card of the top stack: the user card (UserName set) or the tag card; User_Null set means no card, only the prompt. */
        public static class UserInfoBean implements Serializable {
            /**
             * Kept as text but used as a presence flag by the class note: what matters is whether
             * it is set, not what it says.
             */
            private String User_Null;
            private String UserName;
            private String UserSex;
            private String UserImage;
            /**
             * This UserLevel is a String inside the user card. It is separate from ResultBean's
             * UserLevelBean, which carries the level and experience figures.
             */
            private String UserLevel;
            private String UserBirthday;
            private String UserXingZuo;
            private String NowDate;
            private String NowWeek;
            /**
             * JinRiZhiShu and JinRiJiYu each come with a _Text partner. The plain field and its
             * _Text field are separate strings, set and read independently.
             */
            private String JinRiZhiShu;
            private String JinRiZhiShu_Text;
            private String JinRiJiYu;
            private String JinRiJiYu_Text;
            private String Tag_Title;
            /**
             * The tag card's message lines as a list of strings. The list is null until set, so a
             * tag card without messages must be checked before looping.
             */
            private List<String> Tag_Msg;
            private String Tag_QrCode;

            public String getUser_Null() {
                return User_Null;
            }

            public void setUser_Null(String user_Null) {
                User_Null = user_Null;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getUserSex() {
                return UserSex;
            }

            public void setUserSex(String userSex) {
                UserSex = userSex;
            }

            public String getUserImage() {
                return UserImage;
            }

            public void setUserImage(String userImage) {
                UserImage = userImage;
            }

            public String getUserLevel() {
                return UserLevel;
            }

            public void setUserLevel(String userLevel) {
                UserLevel = userLevel;
            }

            public String getUserBirthday() {
                return UserBirthday;
            }

            public void setUserBirthday(String userBirthday) {
                UserBirthday = userBirthday;
            }

            public String getUserXingZuo() {
                return UserXingZuo;
            }

            public void setUserXingZuo(String userXingZuo) {
                UserXingZuo = userXingZuo;
            }

            public String getNowDate() {
                return NowDate;
            }

            public void setNowDate(String nowDate) {
                NowDate = nowDate;
            }

            public String getNowWeek() {
                return NowWeek;
            }

            public void setNowWeek(String nowWeek) {
                NowWeek = nowWeek;
            }

            public String getJinRiZhiShu() {
                return JinRiZhiShu;
            }

            public void setJinRiZhiShu(String jinRiZhiShu) {
                JinRiZhiShu = jinRiZhiShu;
            }

            public String getJinRiZhiShu_Text() {
                return JinRiZhiShu_Text;
            }

            public void setJinRiZhiShu_Text(String jinRiZhiShu_Text) {
                JinRiZhiShu_Text = jinRiZhiShu_Text;
            }

            public String getJinRiJiYu() {
                return JinRiJiYu;
            }

            public void setJinRiJiYu(String jinRiJiYu) {
                JinRiJiYu = jinRiJiYu;
            }

            public String getJinRiJiYu_Text() {
                return JinRiJiYu_Text;
            }

            public void setJinRiJiYu_Text(String jinRiJiYu_Text) {
                JinRiJiYu_Text = jinRiJiYu_Text;
            }

            public String getTag_Title() {
                return Tag_Title;
            }

            public void setTag_Title(String tag_Title) {
                Tag_Title = tag_Title;
            }

            public List<String> getTag_Msg() {
                return Tag_Msg;
            }

            public void setTag_Msg(List<String> tag_Msg) {
                Tag_Msg = tag_Msg;
            }

            public String getTag_QrCode() {
                return Tag_QrCode;
            }

            public void setTag_QrCode(String tag_QrCode) {
                Tag_QrCode = tag_QrCode;
            }
        }

        /** Today's almanac card. */
        public static class HuangLiBean implements Serializable {
            /**
             * All five values are ready-made display strings; nothing here computes the date,
             * weekday or lunar text from a clock.
             */
            private String ToDay;
            private String ToDay_NongLi;
            private String ToDay_Week;
            private String ToDay_Yi;
            private String ToDay_Ji;

            public String getToDay() {
                return ToDay;
            }

            public void setToDay(String toDay) {
                ToDay = toDay;
            }

            public String getToDay_NongLi() {
                return ToDay_NongLi;
            }

            public void setToDay_NongLi(String toDay_NongLi) {
                ToDay_NongLi = toDay_NongLi;
            }

            public String getToDay_Week() {
                return ToDay_Week;
            }

            public void setToDay_Week(String toDay_Week) {
                ToDay_Week = toDay_Week;
            }

            public String getToDay_Yi() {
                return ToDay_Yi;
            }

            public void setToDay_Yi(String toDay_Yi) {
                ToDay_Yi = toDay_Yi;
            }

            public String getToDay_Ji() {
                return ToDay_Ji;
            }

            public void setToDay_Ji(String toDay_Ji) {
                ToDay_Ji = toDay_Ji;
            }
        }

        /** One enshrined deity (God is the STypeId of its catalogue entry). */
        public static class QiFuDianBean implements Serializable {
            private String God;
            private String GodName;
            /**
             * GodTime and SweetTime are stored as received text. No date type is parsed here, so
             * their format is whatever the reply sends.
             */
            private String GodTime;
            private String SweetTime;
            private String GodBaoYou;

            public String getGod() {
                return God;
            }

            public void setGod(String god) {
                God = god;
            }

            public String getGodName() {
                return GodName;
            }

            public void setGodName(String godName) {
                GodName = godName;
            }

            public String getGodTime() {
                return GodTime;
            }

            public void setGodTime(String godTime) {
                GodTime = godTime;
            }

            public String getSweetTime() {
                return SweetTime;
            }

            public void setSweetTime(String sweetTime) {
                SweetTime = sweetTime;
            }

            public String getGodBaoYou() {
                return GodBaoYou;
            }

            public void setGodBaoYou(String godBaoYou) {
                GodBaoYou = godBaoYou;
            }
        }

        /** The user's cultivation level and experience. */
        public static class UserLevelBean implements Serializable {
            /**
             * The level and all three experience values are strings. Any arithmetic on them, such
             * as a ratio of UserExp to UserNextExp, must parse them first. A null or non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
            private String UserNowLevel;
            private String UserExp;
            private String UserNextExp;
            private String UserLastExp;

            public String getUserNowLevel() {
                return UserNowLevel;
            }

            public void setUserNowLevel(String userNowLevel) {
                UserNowLevel = userNowLevel;
            }

            public String getUserExp() {
                return UserExp;
            }

            public void setUserExp(String userExp) {
                UserExp = userExp;
            }

            public String getUserNextExp() {
                return UserNextExp;
            }

            public void setUserNextExp(String userNextExp) {
                UserNextExp = userNextExp;
            }

            public String getUserLastExp() {
                return UserLastExp;
            }

            public void setUserLastExp(String userLastExp) {
                UserLastExp = userLastExp;
            }
        }

        /** Today's lot: its lunar date and verse (lines split by U+3000). */
        public static class LingQianBean implements Serializable {
            private String LingQian_Date;
            /**
             * Splitting on U+3000 gives one element per verse line. Text with two such separators
             * yields three lines, and text without any stays one line. A null verse must be
             * checked before splitting.
             */
            private String QianWen;

            public String getLingQian_Date() {
                return LingQian_Date;
            }

            public void setLingQian_Date(String lingQian_Date) {
                LingQian_Date = lingQian_Date;
            }

            public String getQianWen() {
                return QianWen;
            }

            public void setQianWen(String qianWen) {
                QianWen = qianWen;
            }
        }

        /** The shop card: picture and the goods it opens. */
        public static class ShopBean implements Serializable {
            private String ShopImage;
            /**
             * Kept as text alongside ShopImage. The two are set separately, so one can be present
             * without the other.
             */
            private String Shop_ItemId;

            public String getShopImage() {
                return ShopImage;
            }

            public void setShopImage(String shopImage) {
                ShopImage = shopImage;
            }

            public String getShop_ItemId() {
                return Shop_ItemId;
            }

            public void setShop_ItemId(String shop_ItemId) {
                Shop_ItemId = shop_ItemId;
            }
        }

        /** The release-pond card: count and text. */
        public static class FangShengChiBean implements Serializable {
            /**
             * The count is a string, left for the reader to show or parse; nothing here keeps it
             * in step with FangShengStr.
             */
            private String FangShengNum;
            private String FangShengStr;

            public String getFangShengNum() {
                return FangShengNum;
            }

            public void setFangShengNum(String fangShengNum) {
                FangShengNum = fangShengNum;
            }

            public String getFangShengStr() {
                return FangShengStr;
            }

            public void setFangShengStr(String fangShengStr) {
                // Like every setter in this file, this one stores the value as given, null
                // included, with no trimming or checks.
                FangShengStr = fangShengStr;
            }
        }
    }
}
