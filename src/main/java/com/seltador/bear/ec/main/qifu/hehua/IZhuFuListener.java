/*
 * Callback that receives the shown light item when its button is tapped.
 */
package com.seltador.bear.ec.main.qifu.hehua;

public interface IZhuFuListener {
    void onZhuFu(MenuEntity.LightItems lightItems);
}
