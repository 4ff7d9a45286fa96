/*
 * Turns a sign-in reply into a SignInEntity.ResultBean, or into null when the reply's msg is not
 * ok. conver copies each field of the reply's data object into static fields and then builds the
 * bean from those statics, so the statics hold the last user seen across all calls. When the data
 * object is missing, only UserImToKen is refreshed, from the top-level token. Every other bean
 * value then comes from an earlier call or from the defaults 0 and null.
 */
package com.seltador.bear.ec.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.entity.SignInEntity;
import com.lzy.okgo.model.Response;

/**
 * 用户数据返回
 */
public class LoginUserInfoDataConver {


    /**
     * Static state shared by every call to conver; it is overwritten only by a reply that has a
     * data object.
     */
    private static int UserId;
    private static String UserAccount;
    private static String UserOpenId;
    private static String UserImToKen;
    private static String UserName;
    private static String UserSex;
    private static String UserImage;
    private static String UserShengRi;
    private static String UserProvince;
    private static String UserCity;
    private static String UserLevel;
    private static String UserLevel_Lv;
    private static String UserLevel_Text;
    private static double UserPay;
    private static int IsDaShi;
    private static int IsOnline;
    private static int IsVip;
    private static String VipTime;
    private static String VipMsg;
    private static int UserAdmin;
    private static String UserXingZuo;
    private static String UserShenXiao;
    private static int UserFocus;
    private static int UserFriends;
    private static int UserDynamic;
    private static String AppName;
    private static String AppVer;
    private static String AppOs;
    private static String ToKen;

    /**
     * Reads msg first; only the exact text ok leads to a bean, and any other value returns null
     * without touching the statics.
     */
    public static SignInEntity.ResultBean conver(Response<String> response) {
        final JSONObject jsonObject = JSON.parseObject(response.body());
        final String msg = jsonObject.getString("msg");
        jsonObject.getString("status");
        if (msg.equals("ok")) {
            JSONObject dataObject = DataHandler.getData2Obj(response);
            if (dataObject != null) {
                // getIntValue gives 0 for a missing key and getString gives null, so absent fields
                // reach the bean as 0 or null.
                UserId = dataObject.getIntValue("UserId");
                UserAccount = dataObject.getString("UserAccount");
                UserOpenId = dataObject.getString("UserOpenId");
                UserImToKen = dataObject.getString("UserImToKen");
                UserName = dataObject.getString("UserName");
                UserSex = dataObject.getString("UserSex");
                UserImage = dataObject.getString("UserImage");
                UserShengRi = dataObject.getString("UserShengRi");
                UserProvince = dataObject.getString("UserProvince");
                UserCity = dataObject.getString("UserCity");
                UserLevel = dataObject.getString("UserLevel");
                UserLevel_Lv = dataObject.getString("UserLevel_Lv");
                UserLevel_Text = dataObject.getString("UserLevel_Text");
                UserPay = dataObject.getDouble("UserPay");
                IsDaShi = dataObject.getIntValue("IsDaShi");
                IsOnline = dataObject.getIntValue("IsOnline");
                IsVip = dataObject.getIntValue("IsVip");
                VipTime = dataObject.getString("VipTime");
                VipMsg = dataObject.getString("VipMsg");
                UserAdmin = dataObject.getIntValue("UserAdmin");
                UserXingZuo = dataObject.getString("UserXingZuo");
                UserShenXiao = dataObject.getString("UserShenXiao");
                UserFocus = dataObject.getIntValue("UserFocus");
                UserFriends = dataObject.getIntValue("UserFriends");
                UserDynamic = dataObject.getIntValue("UserDynamic");
                AppName = dataObject.getString("AppName");
                AppVer = dataObject.getString("AppVer");
                AppOs = dataObject.getString("AppOs");
                ToKen = dataObject.getString("ToKen");
            } else {
                // Example: a reply with msg ok, token abc and no data object yields a bean whose
                // UserImToKen is abc, while UserId, UserName and the rest keep whatever the
                // previous successful call stored.
                UserImToKen = jsonObject.getString("token");
            }

            // A new bean is built on each call, so callers never share one instance, though its
            // values come from the shared statics.
            final SignInEntity.ResultBean resultBean = new SignInEntity.ResultBean();

            resultBean.setUserId(UserId);
            resultBean.setUserAccount(UserAccount);
            resultBean.setUserOpenId(UserOpenId);
            resultBean.setUserImToKen(UserImToKen);
            resultBean.setUserName(UserName);
            resultBean.setUserSex(UserSex);
            resultBean.setUserImage(UserImage);
            resultBean.setUserShengRi(UserShengRi);
            resultBean.setUserProvince(UserProvince);
            resultBean.setUserCity(UserCity);
            resultBean.setUserLevel(UserLevel);
            resultBean.setUserLevel_Lv(UserLevel_Lv);
            resultBean.setUserLevel_Text(UserLevel_Text);
            resultBean.setUserPay(UserPay);
            resultBean.setIsDaShi(IsDaShi);
            resultBean.setIsOnline(IsOnline);
            resultBean.setIsVip(IsVip);
            resultBean.setVipTime(VipTime);
            resultBean.setVipMsg(VipMsg);
            resultBean.setUserAdmin(UserAdmin);
            resultBean.setUserXingZuo(UserXingZuo);
            resultBean.setUserShenXiao(UserShenXiao);
            resultBean.setUserFocus(UserFocus);
            resultBean.setUserFriends(UserFriends);
            resultBean.setUserDynamic(UserDynamic);
            resultBean.setAppName(AppName);
            resultBean.setAppVer(AppVer);
            resultBean.setAppOs(AppOs);
            resultBean.setToKen(ToKen);

            return resultBean;
        } else {
            return null;
        }
    }
}
