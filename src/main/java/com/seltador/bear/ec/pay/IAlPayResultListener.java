package com.seltador.bear.ec.pay;

/**
 * How an Alipay payment ended.
 */
public interface IAlPayResultListener {
    void onPaySuccess();

    void onPaying();

    void onPayFail();

    void onPayCancel();

    void onPayConnectError();
}
