/*
 * Turns a ranking reply into a list of ResultBean rows, each holding per-item state that the
 * delegate changes on screen. convert reads the data array via DataHandler.getData2Array and
 * builds one ResultBean per element from its JSON keys. It returns null when no array is found,
 * and the delegate treats that like an empty page. convert fills none of the top-level properties;
 * the delegate reads EndCount from the reply itself.
 */
package com.seltador.bear.ec.main.qifu.hehua.rank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZhuFuEntity implements Serializable {

    /**
     * These properties mirror the reply, but only their setters fill them.
     */
    private String status;
    private String msg;
    private int NextPage;
    private int Size = 0;
    private int EndCount;
    private List<ResultBean> result;

    public static List<ResultBean> convert(Response<String> response) {
        // An empty array yields an empty list rather than null, so only a missing array gives
        // null.
        List<ResultBean> result = new ArrayList<>();
        JSONArray database_result = DataHandler.getData2Array(response);
        if (database_result != null) {
            int size = database_result.size();
            for (int i = 0; i < size; i++) {
                // Each value is read with getString, so a missing key leaves that field null. The
                // keys are spelled as in the reply, such as "Endtime" with a lower-case t.
                JSONObject itemdata = database_result.getJSONObject(i);
                String topId = itemdata.getString("TopId");
                String dataId = itemdata.getString("DataId");
                String userId = itemdata.getString("UserId");
                String userName = itemdata.getString("UserName");
                String userImage = itemdata.getString("UserImage");
                String userLevel = itemdata.getString("UserLevel");
                String userStartTime = itemdata.getString("UserStartTime");
                String userMsg = itemdata.getString("UserMsg");
                String itemPic = itemdata.getString("ItemPic");
                String userGood = itemdata.getString("UserGood");
                String isGood = itemdata.getString("IsGood");
                String endTime = itemdata.getString("Endtime");
                String isVip = itemdata.getString("IsVip");
                ResultBean bean = new ResultBean(topId,dataId,userId,userName,userImage,userLevel,userStartTime,
                        userMsg,itemPic,userGood,isGood,endTime, isVip);
                result.add(bean);
            }
        } else {
            return null;
        }
        return result;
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    /**
     * One ranked post. Every field except isView comes from the reply.
     */
    public static class ResultBean {

        /**
         * Client-side flag, 0 until the user likes the row; the delegate ignores further likes
         * once it is 1 and sets it back to 0 on rollback.
         */
        private int isView=0;

        private String TopId;
        private String DataId;
        private String UserId;
        private String UserName;
        private String UserImage;
        private String UserLevel;
        private String UserStartTime;
        private String UserMsg;
        private String ItemPic;
        /**
         * Display text holding the blessing count between 到 and 人. The delegate parses and
         * rewrites it on a like, so any new format must keep both markers.
         */
        private String UserGood;
        /**
         * Set to "1" on a like and back to "0" on rollback.
         */
        private String IsGood;
        /**
         * A day count followed by 天; a lotus-lamp like adds one day to it.
         */
        private String Endtime;
        private String IsVip;

        /**
         * The only constructor. isView is not a parameter, so it starts at 0 for every parsed row.
         */
        public ResultBean(String topId, String dataId, String userId, String userName, String userImage, String userLevel, String userStartTime, String userMsg, String itemPic, String userGood, String isGood, String endtime, String isVip) {
            TopId = topId;
            DataId = dataId;
            UserId = userId;
            UserName = userName;
            UserImage = userImage;
            UserLevel = userLevel;
            UserStartTime = userStartTime;
            UserMsg = userMsg;
            ItemPic = itemPic;
            UserGood = userGood;
            IsGood = isGood;
            Endtime = endtime;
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

        public void setTopId(String topId) {
            TopId = topId;
        }

        public String getEndtime() {
            return Endtime;
        }

        public void setEndtime(String endtime) {
            Endtime = endtime;
        }

        public String getDataId() {
            return DataId;
        }

        public void setDataId(String dataId) {
            DataId = dataId;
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

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
        }

        public String getUserStartTime() {
            return UserStartTime;
        }

        public void setUserStartTime(String userStartTime) {
            UserStartTime = userStartTime;
        }

        public String getUserMsg() {
            return UserMsg;
        }

        public void setUserMsg(String userMsg) {
            UserMsg = userMsg;
        }

        public String getItemPic() {
            return ItemPic;
        }

        public void setItemPic(String itemPic) {
            ItemPic = itemPic;
        }

        public String getUserGood() {
            return UserGood;
        }

        public void setUserGood(String userGood) {
            UserGood = userGood;
        }

        public String getIsGood() {
            return IsGood;
        }

        public void setIsGood(String isGood) {
            IsGood = isGood;
        }

    }
}
