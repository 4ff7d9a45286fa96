package com.seltador.bear.ec.database;

import java.io.Serializable;

/**
 * Local user profile row in fest_ec.db. Only the DAO is used in the repo; the table is created by greenDAO.
 */
public class UserProfile implements Serializable {

    static final long serialVersionUID = 42L;

    /** null until inserted; insert fills it with the new row id. */
    private Long id;
    private String userId;
    private String userName;
    private String userImage;

    public UserProfile() {
    }

    /** UserProfileDao.readEntity uses this constructor; the argument order follows the table columns. */
    public UserProfile(Long id, String userId, String userName, String userImage) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userImage = userImage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    @Override
    public String toString() {
        return "UserProfile{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                '}';
    }
}
