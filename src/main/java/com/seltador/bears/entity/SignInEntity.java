/*
 * Holds a sign-in response: a status string, a message and a nested ResultBean with the user's
 * profile, level, VIP, counter and app fields. Both classes are plain mutable beans with paired
 * getters and setters, and both implement Serializable, so a whole SignInEntity, result included,
 * can go through Java serialization. Each toString prints every field for logging. Unset String
 * fields print as null there.
 */
package com.seltador.bears.entity;

import java.io.Serializable;

/**
 * Every field starts null until its setter runs, and no setter checks its input.
 */
public class SignInEntity implements Serializable {

    private String status;
    private String msg;
    /**
     * Nested user data; if it is never set it stays null and toString prints result=null.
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

    /**
     * String concatenation calls ResultBean.toString for the nested result, so one call prints the
     * whole response.
     */
    @Override
    public String toString() {
        return "SignInEntity{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * A static nested class, so it can be created and serialized without an enclosing
     * SignInEntity. Its fields are declared after its methods, and the getters and setters mirror
     * their capitalised names.
     */
    public static class ResultBean implements Serializable {
        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(String userAccount) {
            UserAccount = userAccount;
        }

        public String getUserOpenId() {
            return UserOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            UserOpenId = userOpenId;
        }

        public String getUserImToKen() {
            return UserImToKen;
        }

        public void setUserImToKen(String userImToKen) {
            UserImToKen = userImToKen;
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

        public String getUserShengRi() {
            return UserShengRi;
        }

        public void setUserShengRi(String userShengRi) {
            UserShengRi = userShengRi;
        }

        public String getUserProvince() {
            return UserProvince;
        }

        public void setUserProvince(String userProvince) {
            UserProvince = userProvince;
        }

        public String getUserCity() {
            return UserCity;
        }

        public void setUserCity(String userCity) {
            UserCity = userCity;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
        }

        /**
         * The getter and setter keep the underscore of UserLevel_Lv, while the setter's parameter
         * name drops it.
         */
        public String getUserLevel_Lv() {
            return UserLevel_Lv;
        }

        public void setUserLevel_Lv(String userLevelLv) {
            UserLevel_Lv = userLevelLv;
        }

        public String getUserLevel_Text() {
            return UserLevel_Text;
        }

        public void setUserLevel_Text(String userLevelText) {
            UserLevel_Text = userLevelText;
        }

        /**
         * A double field; it reads 0.0 until setUserPay is called.
         */
        public double getUserPay() {
            return UserPay;
        }

        public void setUserPay(double userPay) {
            UserPay = userPay;
        }

        /**
         * IsDaShi, IsOnline and UserAdmin are returned as raw ints; unlike IsVip, no getter turns
         * them into booleans.
         */
        public int getIsDaShi() {
            return IsDaShi;
        }

        public void setIsDaShi(int isDaShi) {
            IsDaShi = isDaShi;
        }

        public int getIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(int isOnline) {
            IsOnline = isOnline;
        }

        /**
         * Reports VIP as a boolean by testing the stored int against 0. Any nonzero value, e.g. 1
         * or 2, gives true, and 0, also the default when the setter never ran, gives false.
         */
        public boolean getIsVip() {
            return IsVip != 0;
        }

        /**
         * Takes the raw int, so the getter's return type (boolean) differs from the setter's
         * parameter type (int).
         */
        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

        public String getVipTime() {
            return VipTime;
        }

        public void setVipTime(String vipTime) {
            VipTime = vipTime;
        }

        public String getVipMsg() {
            return VipMsg;
        }

        public void setVipMsg(String vipMsg) {
            VipMsg = vipMsg;
        }

        public int getUserAdmin() {
            return UserAdmin;
        }

        public void setUserAdmin(int userAdmin) {
            UserAdmin = userAdmin;
        }

        public String getUserXingZuo() {
            return UserXingZuo;
        }

        public void setUserXingZuo(String userXingZuo) {
            UserXingZuo = userXingZuo;
        }

        public String getUserShenXiao() {
            return UserShenXiao;
        }

        public void setUserShenXiao(String userShenXiao) {
            UserShenXiao = userShenXiao;
        }

        public int getUserFocus() {
            return UserFocus;
        }

        public void setUserFocus(int userFocus) {
            UserFocus = userFocus;
        }

        public int getUserFriends() {
            return UserFriends;
        }

        public void setUserFriends(int userFriends) {
            UserFriends = userFriends;
        }

        public int getUserDynamic() {
            return UserDynamic;
        }

        public void setUserDynamic(int userDynamic) {
            UserDynamic = userDynamic;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String appName) {
            AppName = appName;
        }

        public String getAppVer() {
            return AppVer;
        }

        public void setAppVer(String appVer) {
            AppVer = appVer;
        }

        public String getAppOs() {
            return AppOs;
        }

        public void setAppOs(String appOs) {
            AppOs = appOs;
        }

        /**
         * ToKen and UserImToKen are separate fields with separate accessors; setting one leaves
         * the other unchanged.
         */
        public String getToKen() {
            return ToKen;
        }

        public void setToKen(String toKen) {
            ToKen = toKen;
        }

        /**
         * Prints IsVip as its stored int rather than the boolean from getIsVip, so a stored 2
         * shows as IsVip=2 while getIsVip returns true.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "UserId=" + UserId +
                    ", UserAccount='" + UserAccount + '\'' +
                    ", UserOpenId='" + UserOpenId + '\'' +
                    ", UserImToKen='" + UserImToKen + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", UserSex='" + UserSex + '\'' +
                    ", UserImage='" + UserImage + '\'' +
                    ", UserShengRi='" + UserShengRi + '\'' +
                    ", UserProvince='" + UserProvince + '\'' +
                    ", UserCity='" + UserCity + '\'' +
                    ", UserLevel='" + UserLevel + '\'' +
                    ", UserLevel_Lv='" + UserLevel_Lv + '\'' +
                    ", UserLevel_Text='" + UserLevel_Text + '\'' +
                    ", UserPay=" + UserPay +
                    ", IsDaShi=" + IsDaShi +
                    ", IsOnline=" + IsOnline +
                    ", IsVip=" + IsVip +
                    ", VipTime='" + VipTime + '\'' +
                    ", VipMsg='" + VipMsg + '\'' +
                    ", UserAdmin=" + UserAdmin +
                    ", UserXingZuo='" + UserXingZuo + '\'' +
                    ", UserShenXiao='" + UserShenXiao + '\'' +
                    ", UserFocus=" + UserFocus +
                    ", UserFriends=" + UserFriends +
                    ", UserDynamic=" + UserDynamic +
                    ", AppName='" + AppName + '\'' +
                    ", AppVer='" + AppVer + '\'' +
                    ", AppOs='" + AppOs + '\'' +
                    ", ToKen='" + ToKen + '\'' +
                    '}';
        }

        /**
         * Primitive fields default to 0, and UserPay to 0.0, when never set, so an unset value
         * cannot be told apart from a real zero.
         */
        private int UserId;
        private String UserAccount;
        private String UserOpenId;
        private String UserImToKen;
        private String UserName;
        private String UserSex;
        private String UserImage;
        private String UserShengRi;
        private String UserProvince;
        private String UserCity;
        private String UserLevel;
        private String UserLevel_Lv;
        private String UserLevel_Text;
        /**
         * The only floating-point field in the bean; every other number is an int.
         */
        private double UserPay;
        private int IsDaShi;
        private int IsOnline;
        /**
         * Kept as an int even though getIsVip exposes it only as a boolean.
         */
        private int IsVip;
        private String VipTime;
        private String VipMsg;
        private int UserAdmin;
        private String UserXingZuo;
        private String UserShenXiao;
        /**
         * UserFocus, UserFriends and UserDynamic are plain ints with no range checks in their
         * setters, so negative values are stored as given.
         */
        private int UserFocus;
        private int UserFriends;
        private int UserDynamic;
        private String AppName;
        private String AppVer;
        private String AppOs;
        /**
         * Last field; toString prints the fields in this same declared order, from UserId through
         * ToKen.
         */
        private String ToKen;

    }
}
