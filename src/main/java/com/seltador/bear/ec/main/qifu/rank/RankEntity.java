/*
 * Holds one ranking reply: the requesting user's own record and a list of ranked rows, plus an end
 * flag read from the top level of the reply. convert() pulls each part out through DataHandler,
 * copies every JSON value into a String without parsing it, and builds the entity, which callers
 * then read through the getters. The nested types implement Serializable because Java
 * serialization of the outer object walks its whole field graph.
 */
package com.seltador.bear.ec.main.qifu.rank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ranking response: the caller's own entry plus the ranked rows. convert() also reads EndCount
 * (0 = more pages, 1 = last); NextPage and Size stay 0 unless a setter is called.
 */
public class RankEntity implements Serializable {
    private UserInfo userinfo;
    /**
     * convert() never leaves this null, but the two-argument constructor and setResult store
     * whatever reference they are given, null included.
     */
    private List<RankItem> result;

    private int NextPage;
    private int Size;
    /**
     * Filled from the root object, not from the data section that the other fields are read from.
     */
    private int EndCount;

    public RankEntity() {
    }

    public RankEntity(UserInfo userinfo, List<RankItem> result) {
        this.userinfo = userinfo;
        this.result = result;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public List<RankItem> getResult() {
        return result;
    }

    public void setResult(List<RankItem> result) {
        this.result = result;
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

    /**
     * The caller's own record. Besides the keys a RankItem has, it carries UserSex, UserLevel and
     * UserTop, each kept as the raw string from the reply.
     */
    public static class UserInfo implements Serializable {
        private String UserId;
        private String UserName;
        private String UserImage;
        private String IsVip;
        private String UserSex;
        private String UserExp;
        private String UserLevel;
        private String UserTop;

        public UserInfo() {
        }

        /**
         * All eight parameters are Strings, so a swapped argument still compiles and silently
         * swaps values; convert() passes them in exactly this order.
         */
        public UserInfo(String userId, String userName, String userImage, String isVip, String userSex, String userExp, String userLevel, String userTop) {
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            IsVip = isVip;
            UserSex = userSex;
            UserExp = userExp;
            UserLevel = userLevel;
            UserTop = userTop;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String userImage) {
            UserImage = userImage;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getUserSex() {
            return UserSex;
        }

        public void setUserSex(String userSex) {
            UserSex = userSex;
        }

        public String getUserExp() {
            return UserExp;
        }

        public void setUserExp(String userExp) {
            UserExp = userExp;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
        }

        public String getUserTop() {
            return UserTop;
        }

        public void setUserTop(String userTop) {
            UserTop = userTop;
        }
    }

    /**
     * One ranked row. TopId stays a string and is never compared or sorted here, so the list keeps
     * the order of the reply.
     */
    public static class RankItem implements Serializable{
        private String TopId;
        private String UserId;
        private String UserName;
        private String UserImage;
        private String IsVip;
        private String UserExp;

        public RankItem() {
        }

        /**
         * Same positional risk as in UserInfo: six Strings matched only by their order.
         */
        public RankItem(String topId, String userId, String userName, String userImage, String isVip, String userExp) {
            TopId = topId;
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            IsVip = isVip;
            UserExp = userExp;
        }

        public String getTopId() {
            return TopId;
        }

        public void setTopId(String topId) {
            TopId = topId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String userImage) {
            UserImage = userImage;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public String getUserExp() {
            return UserExp;
        }

        public void setUserExp(String userExp) {
            UserExp = userExp;
        }
    }

    @Override
    public String toString() {
        // Leaves out EndCount, NextPage and Size. The nested classes have no toString of their
        // own, so entries print as class name and hash code.
        return "RankEntity{" +
                "userinfo=" + userinfo +
                ", result=" + result +
                '}';
    }

    /**
     * Parses a response into a RankEntity and never returns null. A missing "userinfo" gives a
     * null userinfo. A missing "result" gives an empty list, and a missing "EndCount" gives 0.
     */
    public static RankEntity convert(Response<String> entity) {
        // The list is created before any parsing, so the returned entity holds this same instance
        // whether or not any rows were found.
        List<RankItem> rankItems = new ArrayList<>();
        UserInfo userInfo = null;

        JSONObject userinfo = DataHandler.getData2Obj4Key(entity, "userinfo");
        if (userinfo!=null){
            // fastjson's getString returns null for an absent key and the text form of a number,
            // so "UserExp":120 becomes "120".
            String userId = userinfo.getString("UserId");
            String userName = userinfo.getString("UserName");
            String userImage = userinfo.getString("UserImage");
            String isVip = userinfo.getString("IsVip");
            String userSex = userinfo.getString("UserSex");
            String userExp = userinfo.getString("UserExp");
            String userLevel = userinfo.getString("UserLevel");
            String userTop = userinfo.getString("UserTop");
            userInfo = new UserInfo(userId,userName,userImage,isVip,userSex,userExp,userLevel,userTop);
        }

        JSONArray results = DataHandler.getData2Array4Key(entity, "result");
        if (results != null) {
            int size = results.size();
            for (int i = 0; i < size; i++) {
                // Null elements are skipped, not added, so the list can be shorter than the array:
                // [A, null, B] gives two rows, and positions no longer line up with the reply.
                JSONObject item = results.getJSONObject(i);
                if (item != null) {
                    String topId = item.getString("TopId");
                    String userId = item.getString("UserId");
                    String userName = item.getString("UserName");
                    String userImage = item.getString("UserImage");
                    String isVip = item.getString("IsVip");
                    String userExp = item.getString("UserExp");
                    rankItems.add(new RankEntity.RankItem(topId, userId,userName,userImage,isVip,userExp));
                }
            }
        }

        RankEntity rankEntity = new RankEntity(userInfo, rankItems);
        JSONObject root = DataHandler.getRootObject(entity);
        // getIntValue returns 0 for an absent key, and a null root leaves the default 0 too, so
        // {"EndCount":1} gives 1.
        if (root != null) rankEntity.setEndCount(root.getIntValue("EndCount"));
        return rankEntity;
    }
}
