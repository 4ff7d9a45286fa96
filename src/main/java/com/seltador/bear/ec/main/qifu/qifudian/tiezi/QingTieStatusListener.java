/*
 * Receives the four outcomes that XuYuan reports through QingTieListenerUtil, two of them with the
 * converted god entity.
 */
package com.seltador.bear.ec.main.qifu.qifudian.tiezi;

import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;

public interface QingTieStatusListener {
    void onQiYuanSuccess(OwnGodEntity entity);
    void onQiYuanFail();
    void onQiYuanLayDown();
    void onJiaChiSuccess(OwnGodEntity entity);
}
