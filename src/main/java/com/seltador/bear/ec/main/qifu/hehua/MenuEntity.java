/*
 * Holds a menu item (id, name, picture) and, in the nested LightItems, one user's entry on an item
 * with its message, time and like data. Two static parsers turn a network string response into
 * lists. convert reads the array that DataHandler.getData2Array extracts into MenuEntity rows, and
 * convertDataId reads the array under the "data" key into LightItems. Both return an empty list
 * rather than null when no array is found or the array is empty. Both classes implement
 * Serializable.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuEntity implements Serializable {

    private String itemId;
    private String itemName;
    private String itemPic;

    /**
     * Neither parser fills lights, so it stays null unless setLights is called; toString also
     * leaves it out.
     */
    private List<String> lights;

    public MenuEntity() {
    }

    public MenuEntity(String itemId, String itemName, String itemPic) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemPic = itemPic;
    }

    /**
     * Maps each JSON object's ItemId, ItemName and ItemPic to a MenuEntity, keeping array order.
     * fastjson's getString returns null for a missing key, so absent fields become null rather
     * than causing a failure.
     */
    public static List<MenuEntity> convert(Response<String> response) {
        List<MenuEntity> list = new ArrayList<>();

        JSONArray jsonArray = DataHandler.getData2Array(response);

        // A null or empty array gives back the new empty, mutable list, so callers need no null
        // check.
        if (jsonArray == null || jsonArray.size() <= 0) {
            return list;
        }

        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = jsonArray.getJSONObject(i);

            String itemId = object.getString("ItemId");
            String itemName = object.getString("ItemName");
            String itemPic = object.getString("ItemPic");

            MenuEntity entity = new MenuEntity(itemId, itemName, itemPic);
            list.add(entity);
        }
        return list;
    }

    /**
     * Follows the same pattern as convert, but reads ten fields per object, keyed DataId through
     * IsGood, into LightItems in array order. A null or empty array returns an empty list.
     */
    public static List<LightItems> convertDataId(Response<String> response) {
        JSONArray jsonArray = DataHandler.getData2Array4Key(response, "data");
        List<LightItems> list = new ArrayList<>();

        if (jsonArray != null && jsonArray.size() > 0) {
            int size1 = jsonArray.size();
            for (int j = 0; j < size1; j++) {
                JSONObject object1 = jsonArray.getJSONObject(j);
                String dataId = object1.getString("DataId");
                String userName = object1.getString("UserName");
                String userImage = object1.getString("UserImage");
                String itemId = object1.getString("ItemId");
                String itemName = object1.getString("ItemName");
                String itemImage = object1.getString("ItemImage");
                String userStartTime = object1.getString("UserStartTime");
                String userMsg = object1.getString("UserMsg");
                String userGood = object1.getString("UserGood");
                String isGood = object1.getString("IsGood");

                LightItems lightItems = new LightItems(dataId, userName, userImage, itemId, itemName, itemImage, userStartTime, userMsg, userGood,isGood);
                list.add(lightItems);
            }
        }
        return list;
    }

    public List<String> getLights() {
        return lights;
    }

    public void setLights(List<String> lights) {
        this.lights = lights;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    @Override
    public String toString() {
        return "MenuEntity{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemPic='" + itemPic + '\'' +
                '}';
    }

    /**
     * One user's entry on an item: the poster's name and image; the item's id, name and image; a
     * start time; a message; userGood, which is shown as a like count; and isGood, which
     * ShowLightContentDialog compares with "0" to pick its button style.
     */
    public static class LightItems implements Serializable {
        private String dataId;
        private String userName;
        private String userImage;
        private String itemId;
        private String itemName;
        private String itemImage;
        private String userStartTime;
        private String userMsg;
        private String userGood;

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        /**
         * Declared after its accessors, but an ordinary field like the others. All values are kept
         * as the strings parsed from JSON.
         */
        private String isGood;

        public LightItems(String dataId, String userName, String userImage, String itemId, String itemName, String itemImage, String userStartTime, String userMsg, String userGood,String isGood) {
            this.dataId = dataId;
            this.userName = userName;
            this.userImage = userImage;
            this.itemId = itemId;
            this.itemName = itemName;
            this.itemImage = itemImage;
            this.userStartTime = userStartTime;
            this.userMsg = userMsg;
            this.userGood = userGood;
            this.isGood = isGood;
        }

        /**
         * Leaves every field null.
         */
        public LightItems() {
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemImage() {
            return itemImage;
        }

        public void setItemImage(String itemImage) {
            this.itemImage = itemImage;
        }

        public String getUserStartTime() {
            return userStartTime;
        }

        public void setUserStartTime(String userStartTime) {
            this.userStartTime = userStartTime;
        }

        public String getUserMsg() {
            return userMsg;
        }

        public void setUserMsg(String userMsg) {
            this.userMsg = userMsg;
        }

        public String getUserGood() {
            return userGood;
        }

        public void setUserGood(String userGood) {
            this.userGood = userGood;
        }

        @Override
        public String toString() {
            return "LightItems{" +
                    "dataId='" + dataId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userImage='" + userImage + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemImage='" + itemImage + '\'' +
                    ", userStartTime='" + userStartTime + '\'' +
                    ", userMsg='" + userMsg + '\'' +
                    ", userGood='" + userGood + '\'' +
                    ", isGood='" + isGood + '\'' +
                    '}';
        }
    }
}
