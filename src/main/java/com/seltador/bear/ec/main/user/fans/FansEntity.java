/*
 * Holds one page of the friends-list reply: the outer object carries a text paging marker and the
 * rows, and each row describes one user with a name, sex, picture and VIP marker. All row fields
 * are text except FriendId, which is an int.
 */
package com.seltador.bear.ec.main.user.fans;

import java.util.List;

/**
 * The user_friends_list reply: fans or followed users, and EndCount (0 while more pages follow).
 */
public class FansEntity {
    /**
     * Text, so test it with "0".equals(getEndCount()); a null marker then reads as the last page.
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
     * One user row, filled through its setters; no field is final.
     */
    public static class ResultBean {
        private String Id;
        /**
         * An int, while Id is text. A missing value stays 0, and comparing it with a String id
         * needs String.valueOf(getFriendId()) first.
         */
        private int FriendId;
        private String UserName;
        private String UserSex;
        private String UserImage;
        private String UserXingZuo;
        /**
         * Kept as text rather than a boolean; the class states no values, so check what the reply
         * sends before testing it.
         */
        private String IsVip;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getFriendId() {
            return FriendId;
        }

        public void setFriendId(int friendId) {
            FriendId = friendId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserSex() {
            return UserSex;
        }

        public void setUserSex(String userSex) {
            UserSex = userSex;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String userImage) {
            UserImage = userImage;
        }

        public String getUserXingZuo() {
            return UserXingZuo;
        }

        public void setUserXingZuo(String userXingZuo) {
            UserXingZuo = userXingZuo;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }
    }
}
