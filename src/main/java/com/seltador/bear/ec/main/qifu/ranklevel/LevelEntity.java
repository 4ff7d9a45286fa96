/*
 * Holds a level-page reply: the user's experience and level figures plus a list of title and
 * message rows that LevelAdapter shows. convert() reads the "userinfo" object and the "result"
 * array through DataHandler, copies every value as a String, and returns a new entity on each
 * call. Unlike the ranking entity, nothing is read from the root object, so this type has no end
 * or paging flag.
 */
package com.seltador.bear.ec.main.qifu.ranklevel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LevelEntity implements Serializable {
    /**
     * Null when the reply has no "userinfo" object.
     */
    private UserInfo userinfo;
    /**
     * convert() never leaves this null, though the list may be empty; the constructor and the
     * setter store whatever reference they are given.
     */
    private List<LevelInfo> result;

    public LevelEntity() {
    }

    public LevelEntity(UserInfo userinfo, List<LevelInfo> result) {
        this.userinfo = userinfo;
        this.result = result;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public List<LevelInfo> getResult() {
        return result;
    }

    public void setResult(List<LevelInfo> result) {
        this.result = result;
    }

    public static class UserInfo implements Serializable {
        /**
         * The Java names are lower camel case, but convert() reads them from keys that begin with
         * a capital letter, e.g. "UserNextExp" into userNextExp.
         */
        private String userExp;
        private String userLevel;
        private String userNextExp;
        private String userNextLevel;
        private String userNowExp;
        private String userLastExp;
        private String userNowLevel;
        private String userLastLevel;

        public UserInfo() {
        }

        /**
         * The order interleaves: exp and level, next exp and level, now and last exp, then now and
         * last level. All parameters are Strings, so a misordered call compiles and silently swaps
         * values.
         */
        public UserInfo(String userExp, String userLevel, String userNextExp, String userNextLevel, String userNowExp, String userLastExp, String userNowLevel, String userLastLevel) {
            this.userExp = userExp;
            this.userLevel = userLevel;
            this.userNextExp = userNextExp;
            this.userNextLevel = userNextLevel;
            this.userNowExp = userNowExp;
            this.userLastExp = userLastExp;
            this.userNowLevel = userNowLevel;
            this.userLastLevel = userLastLevel;
        }

        public String getUserExp() {
            return userExp;
        }

        public void setUserExp(String userExp) {
            this.userExp = userExp;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getUserNextExp() {
            return userNextExp;
        }

        public void setUserNextExp(String userNextExp) {
            this.userNextExp = userNextExp;
        }

        public String getUserNextLevel() {
            return userNextLevel;
        }

        public void setUserNextLevel(String userNextLevel) {
            this.userNextLevel = userNextLevel;
        }

        public String getUserNowExp() {
            return userNowExp;
        }

        public void setUserNowExp(String userNowExp) {
            this.userNowExp = userNowExp;
        }

        public String getUserLastExp() {
            return userLastExp;
        }

        public void setUserLastExp(String userLastExp) {
            this.userLastExp = userLastExp;
        }

        public String getUserNowLevel() {
            return userNowLevel;
        }

        public void setUserNowLevel(String userNowLevel) {
            this.userNowLevel = userNowLevel;
        }

        public String getUserLastLevel() {
            return userLastLevel;
        }

        public void setUserLastLevel(String userLastLevel) {
            this.userLastLevel = userLastLevel;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "userExp='" + userExp + '\'' +
                    ", userLevel='" + userLevel + '\'' +
                    ", userNextExp='" + userNextExp + '\'' +
                    ", userNextLevel='" + userNextLevel + '\'' +
                    ", userNowExp='" + userNowExp + '\'' +
                    ", userLastExp='" + userLastExp + '\'' +
                    ", userNowLevel='" + userNowLevel + '\'' +
                    ", userLastLevel='" + userLastLevel + '\'' +
                    '}';
        }
    }

    /**
     * One row for LevelAdapter: title goes into tv_title and msg into tv_msg.
     */
    public static class LevelInfo implements Serializable {
        private String title;
        private String msg;

        public LevelInfo() {
        }

        public LevelInfo(String title, String msg) {
            this.title = title;
            this.msg = msg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "LevelInfo{" +
                    "title='" + title + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "RankEntity{" +
                "userinfo=" + userinfo +
                ", result=" + result +
                '}';
    }

    /**
     * Never returns null: a missing "userinfo" leaves userinfo null, and a missing "result" leaves
     * an empty list.
     */
    public static LevelEntity convert(Response<String> entity) {
        List<LevelInfo> levelInfos = new ArrayList<>();
        UserInfo userInfo = null;

        JSONObject userinfo = DataHandler.getData2Obj4Key(entity, "userinfo");
        if (userinfo != null) {
            // fastjson's getString returns null for an absent key and the text form of a numeric
            // value.
            String userExp = userinfo.getString("UserExp");
            String userLevel = userinfo.getString("UserLevel");
            String userNextExp = userinfo.getString("UserNextExp");
            String userNextLevel = userinfo.getString("UserNextLevel");
            String userNowExp = userinfo.getString("UserNowExp");
            String userLastExp = userinfo.getString("UserLastExp");
            String userNowLevel = userinfo.getString("UserNowLevel");
            String userLastLevel = userinfo.getString("UserLastLevel");
            userInfo = new UserInfo(userExp, userLevel, userNextExp, userNextLevel, userNowExp, userLastExp, userNowLevel, userLastLevel);
        }

        JSONArray results = DataHandler.getData2Array4Key(entity, "result");
        if (results != null) {
            int size = results.size();
            for (int i = 0; i < size; i++) {
                JSONObject item = results.getJSONObject(i);
                // Null elements are dropped, so the list may be shorter than the array and rows
                // may not line up with their positions in the reply.
                if (item != null) {
                    String title = item.getString("Title");
                    String msg = item.getString("Msg");
                    levelInfos.add(new LevelEntity.LevelInfo(title, msg));
                }
            }
        }

        return new LevelEntity(userInfo, levelInfos);
    }
}
