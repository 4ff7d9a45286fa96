/*
 * Holds one user's profile as read from a server reply. convert has DataHandler.getData2Obj turn
 * the OkGo string response into a fastjson JSONObject, then copies each field by its JSON key into
 * the constructor. The profile screen reads the getters afterwards: IsVip and IsFocus are compared
 * as strings, and the two counters are read as ints. Because the class is Serializable, an
 * instance can be put into a Bundle or an Intent.
 */
package com.seltador.bear.ec.main.user.publish;

import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

public class PublishUserEntity implements Serializable{

    private String Id;
    private String UserName;
    /**
     * The profile screen treats only "1" as VIP, so any other value, null included, counts as not
     * VIP.
     */
    private String IsVip;
    private String UserSex;
    private String UserImage;
    private String UserXingZuo;
    private String UserShenXiao;
    /**
     * The screen reads "1" as already following when it sends a follow request, and "0" as not
     * following when it picks the button label.
     */
    private String IsFocus;
    /**
     * UserFocus and UserFriends are read with getIntValue, so a missing or null key gives 0
     * instead of an exception.
     */
    private int UserFocus;
    private int UserFriends;
    /**
     * The profile screen sends this id when it unfollows, and after a refresh it checks whether
     * the id is empty to choose which toast to show.
     */
    private String Friend_Id;

    /**
     * The parameters follow the JSON key order used in convert; fans is stored in UserFriends and
     * focus in UserFocus.
     */
    public PublishUserEntity(String id, String username, String isVip, String sex, String userImage, String xingzuo, String shenxiao, String isFocus, int focus, int fans, String friendId) {
        Id = id;
        UserName = username;
        IsVip = isVip;
        UserSex = sex;
        UserImage = userImage;
        UserXingZuo = xingzuo;
        UserShenXiao = shenxiao;
        IsFocus = isFocus;
        UserFocus = focus;
        UserFriends = fans;
        Friend_Id = friendId;
    }


    public static PublishUserEntity convert(Response<String> data){
        // getString returns null for an absent key, so a reply without "Id" produces an entity
        // whose getId() is null; the profile screen treats that as nothing loaded.
        JSONObject jsonObject = DataHandler.getData2Obj(data);
        return new PublishUserEntity(
                jsonObject.getString("Id"),
                jsonObject.getString("UserName"),
                jsonObject.getString("IsVip"),
                jsonObject.getString("UserSex"),
                jsonObject.getString("UserImage"),
                jsonObject.getString("UserXingZuo"),
                jsonObject.getString("UserShenXiao"),
                jsonObject.getString("IsFocus"),
                jsonObject.getIntValue("UserFocus"),
                jsonObject.getIntValue("UserFriends"),
                jsonObject.getString("Friend_Id")
        );
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getIsVip() {
        return IsVip;
    }

    public void setIsVip(String IsVip) {
        this.IsVip = IsVip;
    }

    public String getUserSex() {
        return UserSex;
    }

    public void setUserSex(String UserSex) {
        this.UserSex = UserSex;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String UserImage) {
        this.UserImage = UserImage;
    }

    public String getUserXingZuo() {
        return UserXingZuo;
    }

    public void setUserXingZuo(String UserXingZuo) {
        this.UserXingZuo = UserXingZuo;
    }

    public String getUserShenXiao() {
        return UserShenXiao;
    }

    public void setUserShenXiao(String UserShenXiao) {
        this.UserShenXiao = UserShenXiao;
    }

    public int getUserFocus() {
        return UserFocus;
    }

    public void setUserFocus(int UserFocus) {
        this.UserFocus = UserFocus;
    }

    public int getUserFriends() {
        return UserFriends;
    }

    public void setUserFriends(int UserFriends) {
        this.UserFriends = UserFriends;
    }

    public String getIsFocus() {
        return IsFocus;
    }

    public void setIsFocus(String IsFocus) {
        this.IsFocus = IsFocus;
    }

    public String getFriend_Id() {
        return Friend_Id;
    }

    public void setFriend_Id(String Friend_Id) {
        this.Friend_Id = Friend_Id;
    }
}
