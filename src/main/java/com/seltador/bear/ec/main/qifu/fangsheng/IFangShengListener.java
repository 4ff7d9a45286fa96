/*
 * A single callback, onFangsheng, that hands one DialogEntity.ItemPayList to its implementer.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

public interface IFangShengListener {

    void onFangsheng(DialogEntity.ItemPayList itemPayList);

}
