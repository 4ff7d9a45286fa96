/*
 * Callback contract for the screen hosting the god pages; AddGodcallbackUtil relays each of its
 * static calls to the matching method here, so adding a method means adding a relay there too.
 */
package com.seltador.bear.ec.main.qifu.qifudian.viewpager;

import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuGoodsPopup;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;

public interface IAddGodListener {
    void addGod(QiFuDianProfile profile);
    void godList();
    void delGod2Server(String id);
    void onCloseGodList();
    void openBottomView();
    void hindBottomView();
    /**
     * AddGodcallbackUtil.addGodGoods passes its godId and godName into these two parameters.
     */
    void selGodGoods(QiFuDianProfile profile,String goodsId, String goodsName);
    void onQiYuan(OwnGodEntity entity);
    void onJiaChi(OwnGodEntity ownGodEntity);
    void onViewQiYuan(OwnGodEntity entity);
    void onTimeSpan(OwnGodEntity entity, String beginTime, String endTime, String type);
    void onGoodsView(QiFuGoodsPopup popup);
}
