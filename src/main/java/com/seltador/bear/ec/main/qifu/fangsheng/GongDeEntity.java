/*
 * Holds one paged response: a status and message, paging counters, the requesting user's info and
 * a list of result rows, each row a Serializable bean. Two static helpers build the nested beans
 * directly from an OkGo string response, using DataHandler to extract the payload. convertObj
 * reads a single JSON object into a UserinfoBean, and convert reads a JSON array into ResultBean
 * rows. In this file the outer fields change only through their setters.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GongDeEntity implements Serializable {

    /**
     * status and msg are stored as plain strings, and nothing in this class interprets them.
     */
    private String status;
    private String msg;
    /**
     * NextPage, Size and EndCount stay 0 until their setters run, because neither static helper
     * touches them.
     */
    private int NextPage;
    private int Size;
    private int EndCount;
    private UserinfoBean userinfo;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String Status) {
        this.status = Status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String Msg) {
        this.msg = Msg;
    }

    public int getNextPage() {
        return NextPage;
    }

    public void setNextPage(int nextPage) {
        NextPage = nextPage;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public int getEndCount() {
        return EndCount;
    }

    public void setEndCount(int endCount) {
        EndCount = endCount;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Holds one user's profile as text, including IsVip, which is a String rather than a boolean.
     * With no no-argument constructor, every instance comes from the seven-argument one.
     */
    public static class UserinfoBean implements Serializable {

        private String UserId;
        private String UserName;
        private String UserImage;
        private String UserLevel;
        private String UserTop;
        private String UserMsg;
        private String IsVip;

        /**
         * The argument order must match the order in which convertObj passes the JSON keys.
         * Swapping two String arguments still compiles, but the values would land in the wrong
         * fields.
         */
        public UserinfoBean(String userId, String userName, String userImage, String userLevel, String userTop, String userMsg, String isVip) {
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            UserLevel = userLevel;
            UserTop = userTop;
            UserMsg = userMsg;
            IsVip = isVip;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String UserImage) {
            this.UserImage = UserImage;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getUserTop() {
            return UserTop;
        }

        public void setUserTop(String UserTop) {
            this.UserTop = UserTop;
        }

        public String getUserMsg() {
            return UserMsg;
        }

        public void setUserMsg(String UserMsg) {
            this.UserMsg = UserMsg;
        }
    }

    /**
     * One list row. isView is the only field that is not read from the response: it starts at 0
     * and changes only through setIsView.
     */
    public static class ResultBean implements Serializable{

        private int isView=0;//是否显示
        private String TopId;
        private String UserId;
        private String UserName;
        private String UserImage;
        private String UserLevel;
        private String UserXingZuo;
        private String UserSex;
        private String UserMsg;
        private String UserGood;
        private String IsGood;
        private String IsVip;

        /**
         * Takes eleven String arguments in a fixed order, and convert supplies them by key in that
         * same order. If the parameters here are reordered, convert must change to match, or
         * values end up in the wrong fields with no error.
         */
        public ResultBean(String topId, String userId, String userName, String userImage, String userLevel, String userXingZuo, String userSex, String userMsg, String userGood, String isGood, String isVip) {
            TopId = topId;
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            UserLevel = userLevel;
            UserXingZuo = userXingZuo;
            UserSex = userSex;
            UserMsg = userMsg;
            UserGood = userGood;
            IsGood = isGood;
            IsVip = isVip;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public int getIsView() {
            return isView;
        }

        public void setIsView(int isView) {
            this.isView = isView;
        }

        public String getTopId() {
            return TopId;
        }
        public void setTopId(String TopId) {
            this.TopId = TopId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String UserImage) {
            this.UserImage = UserImage;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getUserXingZuo() {
            return UserXingZuo;
        }

        public void setUserXingZuo(String UserXingZuo) {
            this.UserXingZuo = UserXingZuo;
        }

        public String getUserSex() {
            return UserSex;
        }

        public void setUserSex(String UserSex) {
            this.UserSex = UserSex;
        }

        public String getUserMsg() {
            return UserMsg;
        }

        public void setUserMsg(String UserMsg) {
            this.UserMsg = UserMsg;
        }

        public String getUserGood() {
            return UserGood;
        }

        public void setUserGood(String UserGood) {
            this.UserGood = UserGood;
        }

        public String getIsGood() {
            return IsGood;
        }

        public void setIsGood(String IsGood) {
            this.IsGood = IsGood;
        }
    }



    /**
     * Returns null when DataHandler yields no object. Otherwise, fastjson's getString returns null
     * for any absent key, so a missing key leaves that field null instead of failing.
     */
    public static UserinfoBean convertObj(Response<String> response){
        JSONObject object=DataHandler.getData2Obj2(response);
        if (object!=null){
            return new UserinfoBean(
                    object.getString("UserId"),
                    object.getString("UserName"),
                    object.getString("UserImage"),
                    object.getString("UserLevel"),
                    object.getString("UserTop"),
                    object.getString("UserMsg"),
                    object.getString("IsVip")
            );
        }else{
            return  null;
        }
    }

    /**
     * A null array returns null rather than an empty list, so callers must check for null; an
     * empty array still returns an empty list because the loop never runs. MenuEntity.convert
     * behaves differently on this point.
     */
    public static List<ResultBean> convert(Response<String> response){
        // This list is allocated before the null check, so on the null path it is simply
        // discarded.
        List<ResultBean> result=new ArrayList<>();
        JSONArray jsonArray=DataHandler.getData2Array(response);
        if (jsonArray!=null){
            int size=jsonArray.size();
            for ( int i=0;i<size;i++){
                JSONObject object=jsonArray.getJSONObject(i);
                // The constructor does not set isView, so every converted row starts with isView
                // at 0.
                ResultBean bean=new ResultBean(
                        object.getString("TopId"),
                        object.getString("UserId"),
                        object.getString("UserName"),
                        object.getString("UserImage"),
                        object.getString("UserLevel"),
                        object.getString("UserXingZuo"),
                        object.getString("UserSex"),
                        object.getString("UserMsg"),
                        object.getString("UserGood"),
                        object.getString("IsGood"),
                        object.getString("IsVip")

                );
                result.add(bean);
            }
        }else{
            // Returning null here, rather than an empty list, tells the caller that DataHandler
            // found no array.
            return  null;
        }
        return result;
    }



}
