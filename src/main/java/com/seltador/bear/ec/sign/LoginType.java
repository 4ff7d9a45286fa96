/*
 * Holds the string codes that name each way a user can sign in.
 */
package com.seltador.bear.ec.sign;

/**
 * 登录类型
 */
public class LoginType {
    public static final String LOGIN_ACCOUNT = "account";//账号
    public static final String LOGIN_MESSAGE = "1";//消息
    public static final String LOGIN_WE_CHAT = "wechat";//微信
}
