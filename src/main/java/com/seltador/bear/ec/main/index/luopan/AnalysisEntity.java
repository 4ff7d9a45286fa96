/*
 * Two unrelated kinds of rows, analysis cards and shop items, sit under one outer class that
 * declares no fields. Both nested classes are static, so either can be built on its own. Every
 * value in them is a String reached through a plain getter and setter pair that stores it as
 * given.
 */
package com.seltador.bear.ec.main.index.luopan;

/**
 * One layout analysis (cpmpass_info): the analysis cards in ResultBean and the recommended goods in ShopBean.
 */
public class AnalysisEntity {

    /** One analysis card: title, 宜/忌 with its index, HTML content and an optional image. */
    public static class ResultBean {
        private String Title;
        private String YiJi;
        /**
         * The index is kept as text exactly as received, not parsed to a number. Code that
         * compares or sums it must parse it first and cope with null.
         */
        private String ZhiShu;
        private String Content;
        private String Image;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            // The parameter starts with a lower-case letter, so the bare field name on the left
            // already means the field and no this. prefix is needed; the same pattern runs through
            // both nested classes.
            Title = title;
        }

        public String getYiJi() {
            return YiJi;
        }

        public void setYiJi(String yiJi) {
            YiJi = yiJi;
        }

        public String getZhiShu() {
            return ZhiShu;
        }

        public void setZhiShu(String zhiShu) {
            ZhiShu = zhiShu;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }
    }

    /** One recommended shop item; ItemTitle holds its picture's address. */
    public static class ShopBean {
        /**
         * Id is text like the rest, so two items compare by string content, not by numeric value.
         */
        private String Id;
        private String ItemName;
        private String ItemTitle;
        private String ItemInfo;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String itemTitle) {
            ItemTitle = itemTitle;
        }

        public String getItemInfo() {
            return ItemInfo;
        }

        public void setItemInfo(String itemInfo) {
            ItemInfo = itemInfo;
        }
    }
}
