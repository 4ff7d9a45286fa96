/*
 * Holds the user's delivery addresses as a list of ResultBean rows. Each row has an id, the
 * recipient's name and mobile, province, city, street address and a default flag. Both classes
 * implement Serializable, so the whole list or a single address can be written with Java
 * serialization.
 */
package com.seltador.bear.ec.main.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user_goods tag=info reply: the user's delivery addresses, the default one first.
 */
public class AddressList implements Serializable {
    /**
     * Stays null until setResult or a parser fills it, so callers must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One delivery address; GoodsDefault is "1" for the default address.
     */
    public static class ResultBean implements Serializable {
        private String GoodsId;
        private String GoodsName;
        private String GoodsMobile;
        /**
         * The location is kept in three parts, province, city and street address (GoodsAdr), and
         * nothing here joins them.
         */
        private String GoodsProvince;
        private String GoodsCity;
        private String GoodsAdr;
        /**
         * Kept as a String, so callers compare it with "1" rather than parsing it.
         */
        private String GoodsDefault;

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsMobile() {
            return GoodsMobile;
        }

        public void setGoodsMobile(String goodsMobile) {
            GoodsMobile = goodsMobile;
        }

        public String getGoodsProvince() {
            return GoodsProvince;
        }

        public void setGoodsProvince(String goodsProvince) {
            GoodsProvince = goodsProvince;
        }

        public String getGoodsCity() {
            return GoodsCity;
        }

        public void setGoodsCity(String goodsCity) {
            GoodsCity = goodsCity;
        }

        public String getGoodsAdr() {
            return GoodsAdr;
        }

        public void setGoodsAdr(String goodsAdr) {
            GoodsAdr = goodsAdr;
        }

        public String getGoodsDefault() {
            return GoodsDefault;
        }

        public void setGoodsDefault(String goodsDefault) {
            GoodsDefault = goodsDefault;
        }
    }
}
