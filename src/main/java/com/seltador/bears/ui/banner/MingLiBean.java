/*
 * Holds the mingli_main reply: status and msg at the top, plus a result holding the year's compass
 * picture, a list of BannerBean slides and a list of scrolling notices. Each class is a plain bean
 * with a getter and a setter for every field. Field names keep the key spelling listed in the
 * comments, capitals included, with getters and setters named after those keys.
 */
package com.seltador.bears.ui.banner;

import java.util.List;

/** Reply of mingli_main: the compass picture of the year, the banner slides and the scrolling notices. */
public class MingLiBean {
    /**
     * status and msg are kept as the strings the reply carries; any check of them happens outside
     * this bean.
     */
    private String status;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The result part: Compass_year, Banner, Gundongxinxi. */
    public static class ResultBean {
        /**
         * Compass_year holds the picture of the year's compass. Banner is the list that
         * BannerCreator.setIndexDefault shows, and Gundongxinxi is the list of scrolling notices.
         */
        private String Compass_year;
        private List<BannerBean> Banner;
        private List<GundongxinxiBean> Gundongxinxi;

        public String getCompass_year() {
            return Compass_year;
        }

        public void setCompass_year(String compass_year) {
            Compass_year = compass_year;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> banner) {
            Banner = banner;
        }

        public List<GundongxinxiBean> getGundongxinxi() {
            return Gundongxinxi;
        }

        public void setGundongxinxi(List<GundongxinxiBean> gundongxinxi) {
            Gundongxinxi = gundongxinxi;
        }

        /** One scrolling notice: who and what. */
        public static class GundongxinxiBean {
            /**
             * The user name and message of one notice, as sent.
             */
            private String UserName;
            private String Msg;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String msg) {
                Msg = msg;
            }
        }
    }
}
