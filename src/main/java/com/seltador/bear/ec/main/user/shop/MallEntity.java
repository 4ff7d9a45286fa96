/*
 * Holds the data for the mall page: a status code, a message and a ResultBean with new, hot and
 * standard item sections, banner entries and one-key entries. It only stores and returns values
 * through getters and setters, with no checks or derived values. Any field that is never set stays
 * null, or 0 for the int fields. Each class declared here implements Serializable.
 */
package com.seltador.bear.ec.main.user.shop;

import com.seltador.bears.ui.banner.BannerArrBean;

import java.io.Serializable;
import java.util.List;

/**
 * status defaults to 0 and msg to null until set. Nothing here ties a status value to result being
 * present.
 */
public class MallEntity implements Serializable {

    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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
     * Each of the five sections may be null independently, so callers must check each getter
     * before use.
     */
    public static class ResultBean implements Serializable{

        private NewItemArrBean NewItemArr;
        private HotItemArrBean HotItemArr;
        private StandardItemArrBean StandardItemArr;
        /**
         * Holds BannerArrBean items from the banner UI package, so the same element type serves
         * both this entity and that package.
         */
        private List<BannerArrBean> BannerArr;
        private List<OneKeyArrBean> OneKeyArr;

        public NewItemArrBean getNewItemArr() {
            return NewItemArr;
        }

        public void setNewItemArr(NewItemArrBean NewItemArr) {
            this.NewItemArr = NewItemArr;
        }

        public HotItemArrBean getHotItemArr() {
            return HotItemArr;
        }

        public void setHotItemArr(HotItemArrBean HotItemArr) {
            this.HotItemArr = HotItemArr;
        }

        public StandardItemArrBean getStandardItemArr() {
            return StandardItemArr;
        }

        public void setStandardItemArr(StandardItemArrBean StandardItemArr) {
            this.StandardItemArr = StandardItemArr;
        }

        public List<BannerArrBean> getBannerArr() {
            return BannerArr;
        }

        public void setBannerArr(List<BannerArrBean> BannerArr) {
            this.BannerArr = BannerArr;
        }


        public List<OneKeyArrBean> getOneKeyArr() {
            return OneKeyArr;
        }

        public void setOneKeyArr(List<OneKeyArrBean> OneKeyArr) {
            this.OneKeyArr = OneKeyArr;
        }

        /**
         * Has the same shape as NewItemArrBean: an ItemTopBean header plus a list of ItemListBean.
         * Either part may be null.
         */
        public static class HotItemArrBean implements Serializable {

            private ItemTopBean ItemTop;
            private List<ItemListBean> ItemList;

            public ItemTopBean getItemTop() {
                return ItemTop;
            }

            public void setItemTop(ItemTopBean ItemTop) {
                this.ItemTop = ItemTop;
            }

            public List<ItemListBean> getItemList() {
                return ItemList;
            }

            public void setItemList(List<ItemListBean> ItemList) {
                this.ItemList = ItemList;
            }

        }

        /**
         * Differs from the hot and new sections in that ItemTop is a plain String, not an
         * ItemTopBean. Code that handles all three sections cannot treat the header the same way.
         */
        public static class StandardItemArrBean implements Serializable {

            private String ItemTop;
            private List<ItemListBean> ItemList;

            public String getItemTop() {
                return ItemTop;
            }

            public void setItemTop(String ItemTop) {
                this.ItemTop = ItemTop;
            }

            public List<ItemListBean> getItemList() {
                return ItemList;
            }

            public void setItemList(List<ItemListBean> ItemList) {
                this.ItemList = ItemList;
            }


        }

        public static class NewItemArrBean implements Serializable {

            private ItemTopBean ItemTop;
            private List<ItemListBean> ItemList;

            public ItemTopBean getItemTop() {
                return ItemTop;
            }

            public void setItemTop(ItemTopBean ItemTop) {
                this.ItemTop = ItemTop;
            }

            public List<ItemListBean> getItemList() {
                return ItemList;
            }

            public void setItemList(List<ItemListBean> ItemList) {
                this.ItemList = ItemList;
            }

        }

        /**
         * One one-key entry. Its prices and pay sign are Strings, so any arithmetic on ItemPay or
         * ItemPay_Vip must parse them first, and a bad value only fails at that point.
         */
        public static class OneKeyArrBean implements Serializable{

            private String Id;
            private String Android_Id;
            private String ItemName;
            private String ItemTitle;
            private String ItemPay;
            private String PaySign;
            private String ItemPay_Vip;
            /**
             * The title width and height are ints and default to 0 when not set. Code that
             * computes an aspect ratio from them would divide by zero.
             */
            private int ItemTitleWidth;
            private int ItemTitleHeight;
            /**
             * num uses a lowercase name unlike its neighbours, and it defaults to 0.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getItemTitle() {
                return ItemTitle;
            }

            public void setItemTitle(String ItemTitle) {
                this.ItemTitle = ItemTitle;
            }

            public int getItemTitleWidth() {
                return ItemTitleWidth;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment writes
             * the field without needing this.
             */
            public void setItemTitleWidth(int itemTitleWidth) {
                ItemTitleWidth = itemTitleWidth;
            }

            public int getItemTitleHeight() {
                return ItemTitleHeight;
            }

            public void setItemTitleHeight(int itemTitleHeight) {
                ItemTitleHeight = itemTitleHeight;
            }

            public String getPaySign() {
                return PaySign;
            }

            public void setPaySign(String paySign) {
                PaySign = paySign;
            }

            public String getItemPay() {
                return ItemPay;
            }

            public void setItemPay(String ItemPay) {
                this.ItemPay = ItemPay;
            }

            public String getItemPay_Vip() {
                return ItemPay_Vip;
            }

            public void setItemPay_Vip(String ItemPay_Vip) {
                this.ItemPay_Vip = ItemPay_Vip;
            }

            public String getAndroid_Id() {
                return Android_Id;
            }

            public void setAndroid_Id(String android_Id) {
                Android_Id = android_Id;
            }
        }
    }
}
