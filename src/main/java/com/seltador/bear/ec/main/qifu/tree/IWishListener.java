/*
 * Callback through which PublishWishDialog hands over the chosen, filled-in pay entry.
 */
package com.seltador.bear.ec.main.qifu.tree;

import com.seltador.bear.ec.main.qifu.fangsheng.DialogEntity;

public interface IWishListener {

    void onZhuFu(DialogEntity.ItemPayList itemPayList);

}
