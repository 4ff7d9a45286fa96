/*
 * Holds one parsed page of a master's reviews: the outer object carries the page marker and the
 * review list, and each nested row is one review made of plain text fields plus a list of tags.
 * Nothing here computes anything; a parser fills the setters, callers read the getters, and paging
 * is decided from the marker.
 */
package com.seltador.bear.ec.main.user.entering.entity;

import java.util.List;

/**
 * The DaShi_Comment reply: a page of a master's reviews; EndCount "0" while more follow.
 */
public class EvaluationEntity {
    /**
     * Kept as text, unlike the int marker in StarMasterListData, so test it with
     * "0".equals(getEndCount()), which reads a missing (null) marker as the last page.
     */
    private String EndCount;
    private List<ResultBean> result;

    public String getEndCount() {
        return EndCount;
    }

    public void setEndCount(String endCount) {
        EndCount = endCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One review: the reviewer, when, which service, the text and its tags.
     */
    public static class ResultBean {
        /**
         * Same fields as StarMasterDetailData.DaShiCommentBean, but a separate type that is not
         * Serializable, so a row cannot be passed from one to the other without copying each
         * field.
         */
        private String Comment_UserImage;
        private String Comment_UserName;
        private String Comment_Time;
        private String Comment_BuyType;
        private String Comment_MsgTxt;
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

        /**
         * Returns the stored list itself, not a copy; it is null until set, so check before
         * iterating.
         */
        public List<String> getComment_TagTxt() {
            return Comment_TagTxt;
        }

        public void setComment_TagTxt(List<String> comment_TagTxt) {
            Comment_TagTxt = comment_TagTxt;
        }
    }
}
