/*
 * Holds the data for one menu item's payment dialog and builds it from a server response. convert
 * takes the JSON object that DataHandler.getData2Obj pulls out of the response and copies five
 * top-level strings. It then turns each element of the ItemPayList array into a nested ItemPayList
 * holding a pay sign, a pay amount, pay text, an optional PayDay value and VIP text. Each nested
 * entry also has fields that convert leaves unset, among them selNum, which FangShengDelegate
 * later reads as an animation column. Both classes are plain mutable beans with getters and
 * setters.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so an instance and its pay list can be serialized together; the nested ItemPayList
 * has to stay Serializable as well, or serializing the list field fails.
 */
public class DialogEntity implements Serializable {
    private String itemId;
    private String itemName;
    private String itemTitle;
    private String itemMsg;
    private String itemImage;
    /**
     * convert always fills this with an ArrayList, which is empty rather than null when the
     * response has no pay entries; the setter can still put null here.
     */
    private List<ItemPayList> itemPayLists;

    public DialogEntity() {
    }

    public DialogEntity(String itemId, String itemName, String itemTitle, String itemMsg, String itemImage, List<ItemPayList> itemPayLists) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemTitle = itemTitle;
        this.itemMsg = itemMsg;
        this.itemImage = itemImage;
        this.itemPayLists = itemPayLists;
    }

    /**
     * The object from getData2Obj has to be non-null, because getString is called on it directly.
     * Keys that are missing yield null strings. The array is walked in order, so list position i
     * matches the server's element i.
     */
    public static DialogEntity convert(Response<String> response) {
        List<DialogEntity.ItemPayList> list = new ArrayList<>();
        JSONObject object = DataHandler.getData2Obj(response);
        String itemId = object.getString("ItemId");
        String itemName = object.getString("ItemName");
        String itemTitle = object.getString("ItemTitle");
        String itemMsg = object.getString("ItemMsg");
        String itemImage = object.getString("ItemImage");
        JSONArray array = object.getJSONArray("ItemPayList");
        // When the ItemPayList key is missing or its array is empty, the loop is skipped and the
        // list stays empty.
        if (array != null && array.size() > 0) {
            int size = array.size();
            for (int i = 0; i < size; i++) {
                JSONObject o = array.getJSONObject(i);
                String paySign = o.getString("PaySign");
                String pay = o.getString("Pay");
                String payText = o.getString("PayText");
                String payDay = o.getString("PayDay");
                String vip = o.getString("PayText_Vip");

                // TextUtils.isEmpty treats null and "" the same way, so both lead to the
                // four-argument constructor and payDay stays null. For example, PayDay "" ends up
                // as getPayDay() returning null, while "7" is stored as "7".
                if (TextUtils.isEmpty(payDay)) {
                    list.add(new ItemPayList(paySign, pay, payText, vip));
                } else {
                    list.add(new ItemPayList(paySign, pay, payText, payDay, vip));
                }
            }
        }
        return new DialogEntity(itemId, itemName, itemTitle, itemMsg, itemImage, list);
    }


    public List<DialogEntity.ItemPayList> getItemPayLists() {
        return itemPayLists;
    }

    public void setItemPayLists(List<DialogEntity.ItemPayList> itemPayLists) {
        this.itemPayLists = itemPayLists;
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

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemMsg() {
        return itemMsg;
    }

    public void setItemMsg(String itemMsg) {
        this.itemMsg = itemMsg;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    /**
     * itemImage is left out of the text.
     */
    @Override
    public String toString() {
        return "DialogEntity{" +
                "itemId='" + itemId + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemTitle='" + itemTitle + '\'' +
                ", itemMsg='" + itemMsg + '\'' +
                ", itemPayLists=" + itemPayLists +
                '}';
    }

    /**
     * One priced option in the dialog. convert fills only paySign, pay, payText, payDay and
     * PayText_Vip. content, itemId, province, city, address and selNum are set only through their
     * setters.
     */
    public static class ItemPayList implements Serializable{
        private String paySign;
        private String pay;
        private String payText;
        /**
         * Holds the response's PayText_Vip value; the accessors keep this spelling, getPayText_Vip
         * and setPayText_Vip.
         */
        private String PayText_Vip;
        private String payDay;
        private String content;
        private String itemId;
        private String province;
        private String city;
        private String address;

        /**
         * Defaults to 0. FangShengDelegate.startAnim uses it as the column into a four-entry
         * animation row, so it has to stay within 0 to 3.
         */
        private int selNum;


        public ItemPayList() {
        }

        public ItemPayList(String paySign, String pay, String payText, String payDay,String vip) {
            this.paySign = paySign;
            this.pay = pay;
            this.payText = payText;
            this.payDay = payDay;
            this.PayText_Vip = vip;
        }

        /**
         * Used when the response has no PayDay, which leaves payDay null.
         */
        public ItemPayList(String paySign, String pay, String payText,String vip) {
            this.paySign = paySign;
            this.pay = pay;
            this.payText = payText;
            this.PayText_Vip = vip;

        }

        public String getPayText_Vip() {
            return PayText_Vip;
        }

        public void setPayText_Vip(String payText_Vip) {
            PayText_Vip = payText_Vip;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPayText() {
            return payText;
        }

        public void setPayText(String payText) {
            this.payText = payText;
        }

        public String getPayDay() {
            return payDay;
        }

        public void setPayDay(String payDay) {
            this.payDay = payDay;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSelNum() {
            return selNum;
        }

        public void setSelNum(int selNum) {
            this.selNum = selNum;
        }

        /**
         * PayText_Vip and selNum are left out of the text.
         */
        @Override
        public String toString() {
            return "ItemPayList{" +
                    "paySign='" + paySign + '\'' +
                    ", pay='" + pay + '\'' +
                    ", payText='" + payText + '\'' +
                    ", payDay='" + payDay + '\'' +
                    ", content='" + content + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }
    }
}
