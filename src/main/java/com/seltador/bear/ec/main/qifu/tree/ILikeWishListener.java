/*
 * Single-method callback that receives a MenuEntity.LightItems value through onLike.
 */
package com.seltador.bear.ec.main.qifu.tree;

import com.seltador.bear.ec.main.qifu.hehua.MenuEntity;

public interface ILikeWishListener {

    void onLike(MenuEntity.LightItems lightItems);

}
