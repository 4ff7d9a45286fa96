/*
 * Represents one liker row whose identity fields are fixed at construction. Only the follow marker
 * can change, so a follow or unfollow updates this row in place.
 */
package com.seltador.bear.ec.main.user.like;

/**
 * One user who liked a wish-pool post (xuyuanchi_good_list row); IsFocus "1" when followed.
 */
public class LikeListEntity {
    private final String id;
    private final String userName;
    private final String userSex;
    private final String userImage;
    private final String userXingZuo;
    private String isFocus;

    /**
     * All six parameters are Strings, so swapping two still compiles. Keep the order: id,
     * userName, userSex, userImage, userXingZuo, isFocus.
     */
    public LikeListEntity(String id, String userName, String userSex, String userImage, String userXingZuo,
                          String isFocus) {
        this.id = id;
        this.userName = userName;
        this.userSex = userSex;
        this.userImage = userImage;
        this.userXingZuo = userXingZuo;
        this.isFocus = isFocus;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserXingZuo() {
        return userXingZuo;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }
}
