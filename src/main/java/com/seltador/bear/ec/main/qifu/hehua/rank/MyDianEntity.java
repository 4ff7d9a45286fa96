/*
 * Holds a reply for the user's own list and turns its data array into ResultBean rows. convert is
 * the path the screen uses: it reads the array from the HTTP response through
 * DataHandler.getData2Array and maps each object by key into one bean, keeping the array's order.
 * The outer fields and their accessors are not filled by convert. ResultBean stores every value as
 * a String, including count- and rank-like ones.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点灯
 */
public class MyDianEntity implements Serializable {

    private String msg;
    private String status;
    /**
     * These paging values are not filled by convert. The delegate reads EndCount straight from the
     * JSON and keeps its own page and size.
     */
    private int NextPage;
    private int Size;
    private int EndCount;
    private List<ResultBean> result;

    /**
     * Returns null when getData2Array yields null; an empty array gives an empty list.
     */
    public static List<ResultBean> convert(Response<String> response) {
        ArrayList<ResultBean> list = new ArrayList<>();
        JSONArray jsonArray = DataHandler.getData2Array(response);
        if (jsonArray != null) {
            ResultBean bean;
            JSONObject jsonObject;
            // The size is read once. Each element is taken as a JSON object, and getString returns
            // null for a missing key, so any bean field may be null.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // Keys are case-sensitive and must match the server's capitalised names. The
                // arguments are positional and all Strings, so swapping two of them still
                // compiles; their order must match the ResultBean constructor.
                bean = new ResultBean(
                        jsonObject.getString("UserId"),
                        jsonObject.getString("UserName"),
                        jsonObject.getString("UserImage"),
                        jsonObject.getString("UserLevel"),
                        jsonObject.getString("UserStartTime"),
                        jsonObject.getString("UserMsg"),
                        jsonObject.getString("ItemPic"),
                        jsonObject.getString("UserGood"),
                        jsonObject.getString("UserLastDay"),
                        jsonObject.getString("TopId"));
                list.add(bean);
            }
        } else {
            return null;
        }
        return list;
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

    public int getNextPage() {
        return NextPage;
    }

    public void setNextPage(int NextPage) {
        this.NextPage = NextPage;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    public int getEndCount() {
        return EndCount;
    }

    public void setEndCount(int EndCount) {
        this.EndCount = EndCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One row of the list. Its ten values are set together through the positional constructor and
     * can later be changed one by one through the setters.
     */
    public static class ResultBean {

        private String UserId;
        private String UserName;
        private String UserImage;
        private String UserLevel;
        private String UserStartTime;
        private String UserMsg;
        private String ItemPic;
        /**
         * The like count, kept as text and shown unchanged by MyDianAdapter.
         */
        private String UserGood;
        /**
         * May be null or empty, and MyDianAdapter hides the day label in that case.
         */
        private String UserLastDay;
        /**
         * Carried through convert, but MyDianAdapter does not display it.
         */
        private String TopId;

        public ResultBean(String userId, String userName, String userImage, String userLevel, String userStartTime, String userMsg, String itemPic, String userGood, String userLastDay, String topId) {
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            UserLevel = userLevel;
            UserStartTime = userStartTime;
            UserMsg = userMsg;
            ItemPic = itemPic;
            UserGood = userGood;
            UserLastDay = userLastDay;
            TopId = topId;
        }

        public String getTopId() {
            return TopId;
        }

        public void setTopId(String topId) {
            TopId = topId;
        }

        public String getUserLastDay() {
            return UserLastDay;
        }

        public void setUserLastDay(String UserLastDay) {
            this.UserLastDay = UserLastDay;
        }

        public String getItemPic() {
            return ItemPic;
        }

        public void setItemPic(String ItemPic) {
            this.ItemPic = ItemPic;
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

        public String getUserStartTime() {
            return UserStartTime;
        }

        public void setUserStartTime(String UserStartTime) {
            this.UserStartTime = UserStartTime;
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
    }
}
