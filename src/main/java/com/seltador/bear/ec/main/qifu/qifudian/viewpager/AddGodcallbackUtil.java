/*
 * Forwards UI events from the god pages to one registered IAddGodListener through static methods,
 * each of which calls exactly one listener method with the same arguments. setCallBack must run
 * before any other method: the rest dereference mCallBack without a null check and would throw
 * NullPointerException. Each registration replaces the previous listener, so only the most recent
 * one receives events.
 */
package com.seltador.bear.ec.main.qifu.qifudian.viewpager;

import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuGoodsPopup;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;

public class AddGodcallbackUtil {

    /**
     * Process-wide single slot, held until it is replaced by another setCallBack call.
     */
    private static IAddGodListener mCallBack;

    public static void setCallBack(IAddGodListener callback) {
        mCallBack = callback;
    }

    public static void doCallBackMethod(QiFuDianProfile profile) {
        mCallBack.addGod(profile);
    }

    public static void addGod2Service() {
        mCallBack.godList();
    }

    public static void delGod2Service(String id) {
        mCallBack.delGod2Server(id);
    }

    public static void closeView() {
        mCallBack.onCloseGodList();
    }

    public static void openBottomView() {
        mCallBack.openBottomView();
    }

    public static void hindBottomView() {
        mCallBack.hindBottomView();
    }

    /**
     * The godId and godName arguments land in the listener's goodsId and goodsName parameters.
     */
    public static void addGodGoods(QiFuDianProfile profile, String godId, String godName) {
        mCallBack.selGodGoods(profile, godId, godName);
    }

    public static void onQiYuan(OwnGodEntity entity) {
        mCallBack.onQiYuan(entity);
    }

    public static void onJiaChi(OwnGodEntity entity) {
        mCallBack.onJiaChi(entity);
    }

    public static void onViewQiYuan(OwnGodEntity entity) {
        mCallBack.onViewQiYuan(entity);
    }

    public static void onTimeSpan(OwnGodEntity entity, String beginTime, String endTime, String type) {
        mCallBack.onTimeSpan(entity, beginTime, endTime, type);
    }

    public static void onGoodsView(QiFuGoodsPopup popup) {
        mCallBack.onGoodsView(popup);
    }

}
