/*
 * Represents one master's full detail reply as a Serializable tree: the root holds a result that
 * groups the profile, the priced services on sale and the latest reviews. Every nested type also
 * implements Serializable, so the whole tree can go through Java serialization, provided the list
 * objects the parser supplies are serializable too. The selected flag on a service row is the only
 * local state; everything else mirrors the reply as text.
 */
package com.seltador.bear.ec.main.user.entering.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The DaShi_Info reply: a master's profile, the services he sells and the latest reviews.
 */
public class StarMasterDetailData implements Serializable {
    /**
     * Null until set. Check each level before reaching into the profile, since
     * getResult().getDaShi_Info() can be null when the reply leaves it out.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The master's profile (DaShi_Info), services (DaShi_Pay) and reviews (DaShi_Comment).
     */
    public static class ResultBean implements Serializable {
        /**
         * Shares its name with the intro field inside DaShiInfoBean: getResult().getDaShi_Info()
         * returns the profile object, and getResult().getDaShi_Info().getDaShi_Info() returns its
         * intro text.
         */
        private DaShiInfoBean DaShi_Info;
        /**
         * Rows keep the reply's order. The getter returns the list itself, so a picker that flips
         * selected on a row changes it here too.
         */
        private List<DaShiPayBean> DaShi_Pay;
        /**
         * Holds only the reviews this reply carries; EvaluationEntity holds paged reviews with the
         * same fields, in a separate row type that is not Serializable.
         */
        private List<DaShiCommentBean> DaShi_Comment;

        public DaShiInfoBean getDaShi_Info() {
            return DaShi_Info;
        }

        public void setDaShi_Info(DaShiInfoBean daShi_Info) {
            DaShi_Info = daShi_Info;
        }

        public List<DaShiPayBean> getDaShi_Pay() {
            return DaShi_Pay;
        }

        public void setDaShi_Pay(List<DaShiPayBean> daShi_Pay) {
            DaShi_Pay = daShi_Pay;
        }

        public List<DaShiCommentBean> getDaShi_Comment() {
            return DaShi_Comment;
        }

        public void setDaShi_Comment(List<DaShiCommentBean> daShi_Comment) {
            DaShi_Comment = daShi_Comment;
        }

        /**
         * Profile; counts are integer strings, the three ratings numeric strings.
         */
        public static class DaShiInfoBean implements Serializable {
            private String DaShi_Image;
            private String DaShi_Cover;
            private String DaShi_Name;
            private String DaShi_Sex;
            /**
             * A list of strings, null until set, so iterate or join it only after a null check.
             */
            private List<String> DaShi_ZhuanChang;
            /**
             * Counts like this arrive as integer text: Integer.parseInt("128") gives 128, while
             * null or an empty string throws NumberFormatException.
             */
            private String DaShi_JieDa;
            private String DaShi_PingJia;
            private String DaShi_Info;
            /**
             * The three ratings are numeric text: Float.parseFloat("4.8") gives 4.8f,
             * parseFloat(null) throws NullPointerException and "" throws NumberFormatException, so
             * check the value before parsing.
             */
            private String DaShi_JieDaZhiLiang;
            private String DaShi_FuWuTaiDu;
            private String DaShi_HuiFuSuDu;

            public String getDaShi_Image() {
                return DaShi_Image;
            }

            public void setDaShi_Image(String daShi_Image) {
                DaShi_Image = daShi_Image;
            }

            public String getDaShi_Cover() {
                return DaShi_Cover;
            }

            public void setDaShi_Cover(String daShi_Cover) {
                DaShi_Cover = daShi_Cover;
            }

            public String getDaShi_Name() {
                return DaShi_Name;
            }

            public void setDaShi_Name(String daShi_Name) {
                DaShi_Name = daShi_Name;
            }

            public String getDaShi_Sex() {
                return DaShi_Sex;
            }

            public void setDaShi_Sex(String daShi_Sex) {
                DaShi_Sex = daShi_Sex;
            }

            public List<String> getDaShi_ZhuanChang() {
                return DaShi_ZhuanChang;
            }

            public void setDaShi_ZhuanChang(List<String> daShi_ZhuanChang) {
                DaShi_ZhuanChang = daShi_ZhuanChang;
            }

            public String getDaShi_JieDa() {
                return DaShi_JieDa;
            }

            public void setDaShi_JieDa(String daShi_JieDa) {
                DaShi_JieDa = daShi_JieDa;
            }

            public String getDaShi_PingJia() {
                return DaShi_PingJia;
            }

            public void setDaShi_PingJia(String daShi_PingJia) {
                DaShi_PingJia = daShi_PingJia;
            }

            public String getDaShi_Info() {
                return DaShi_Info;
            }

            public void setDaShi_Info(String daShi_Info) {
                DaShi_Info = daShi_Info;
            }

            public String getDaShi_JieDaZhiLiang() {
                return DaShi_JieDaZhiLiang;
            }

            public void setDaShi_JieDaZhiLiang(String daShi_JieDaZhiLiang) {
                DaShi_JieDaZhiLiang = daShi_JieDaZhiLiang;
            }

            public String getDaShi_FuWuTaiDu() {
                return DaShi_FuWuTaiDu;
            }

            public void setDaShi_FuWuTaiDu(String daShi_FuWuTaiDu) {
                DaShi_FuWuTaiDu = daShi_FuWuTaiDu;
            }

            public String getDaShi_HuiFuSuDu() {
                return DaShi_HuiFuSuDu;
            }

            public void setDaShi_HuiFuSuDu(String daShi_HuiFuSuDu) {
                DaShi_HuiFuSuDu = daShi_HuiFuSuDu;
            }
        }

        /**
         * A service on sale (price numeric, OrderSign for shop_order); selected: picker's.
         */
        public static class DaShiPayBean implements Serializable {
            private String DaShi_PayTxt;
            private String DaShi_Pay;
            /**
             * Kept exactly as received; nothing here checks it, so the value that reaches the
             * order call is the reply's own.
             */
            private String OrderSign;
            /**
             * Not marked transient, so Java serialization copies the picker's choice along with
             * the reply data. A new row starts as false.
             */
            private boolean selected;

            public String getDaShi_PayTxt() {
                return DaShi_PayTxt;
            }

            public void setDaShi_PayTxt(String daShi_PayTxt) {
                DaShi_PayTxt = daShi_PayTxt;
            }

            public String getDaShi_Pay() {
                return DaShi_Pay;
            }

            public void setDaShi_Pay(String daShi_Pay) {
                DaShi_Pay = daShi_Pay;
            }

            public String getOrderSign() {
                return OrderSign;
            }

            public void setOrderSign(String orderSign) {
                OrderSign = orderSign;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * One review: the reviewer, when, which service, the text and its tags.
         */
        public static class DaShiCommentBean implements Serializable {
            /**
             * Same fields as EvaluationEntity.ResultBean, but only this row type is Serializable,
             * so only this one can travel inside the serialized detail tree.
             */
            private String Comment_UserImage;
            private String Comment_UserName;
            private String Comment_Time;
            private String Comment_BuyType;
            private String Comment_MsgTxt;
            /**
             * Returns the stored list, not a copy; null until set, so guard before showing tags.
             */
            private List<String> Comment_TagTxt;

            public String getComment_UserImage() {
                return Comment_UserImage;
            }

            public void setComment_UserImage(String comment_UserImage) {
                Comment_UserImage = comment_UserImage;
            }

            public String getComment_UserName() {
                return Comment_UserName;
            }

            public void setComment_UserName(String comment_UserName) {
                Comment_UserName = comment_UserName;
            }

            public String getComment_Time() {
                return Comment_Time;
            }

            public void setComment_Time(String comment_Time) {
                Comment_Time = comment_Time;
            }

            public String getComment_BuyType() {
                return Comment_BuyType;
            }

            public void setComment_BuyType(String comment_BuyType) {
                Comment_BuyType = comment_BuyType;
            }

            public String getComment_MsgTxt() {
                return Comment_MsgTxt;
            }

            public void setComment_MsgTxt(String comment_MsgTxt) {
                Comment_MsgTxt = comment_MsgTxt;
            }

            public List<String> getComment_TagTxt() {
                return Comment_TagTxt;
            }

            public void setComment_TagTxt(List<String> comment_TagTxt) {
                Comment_TagTxt = comment_TagTxt;
            }
        }
    }
}
