package com.seltador.bears.wechat.template;

/**
 * Keeps the screen that started the latest WeChat payment, for WeChat's answer to reach it.
 */
public class WXPayStatusUtil {
    private static WXPayStatusInterface sWxPayStatusInterface;

    public static void setWxPayStatusInterface(WXPayStatusInterface wxPayStatusInterface) {
        sWxPayStatusInterface = wxPayStatusInterface;
    }
}
