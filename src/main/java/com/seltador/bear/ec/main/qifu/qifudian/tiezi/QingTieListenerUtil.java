/*
 * Holds one static status listener and passes qi yuan success, failure, lay-down and jia chi
 * success events to it, so XuYuan's network callbacks reach whichever listener was registered
 * last.
 */
package com.seltador.bear.ec.main.qifu.qifudian.tiezi;

import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;

public class QingTieListenerUtil {
    /**
     * setCallback must run before any do method, because each one calls straight through this
     * field.
     */
    private static QingTieStatusListener mQingTieStatusListener;

    public static void setCallback(QingTieStatusListener mQingTieStatusListener) {
        QingTieListenerUtil.mQingTieStatusListener = mQingTieStatusListener;
    }

    public static void doSuccess(OwnGodEntity entity){
        mQingTieStatusListener.onQiYuanSuccess(entity);
    }

    public static void doFail(){
        mQingTieStatusListener.onQiYuanFail();
    }

    public static void doQiFuLayDown(){
        mQingTieStatusListener.onQiYuanLayDown();
    }

    public static void doJiaChiSuccess(OwnGodEntity entity){
        mQingTieStatusListener.onJiaChiSuccess(entity);
    }
}
