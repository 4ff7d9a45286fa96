package com.seltador.bears.wechat.template;

/**
 * A screen told how a WeChat payment it started ended.
 */
public interface WXPayStatusInterface {
    void WxPaySuccess();

    void WxPayCancel();
}
