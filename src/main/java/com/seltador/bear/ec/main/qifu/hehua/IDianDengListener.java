/*
 * Callback that receives the filled-in entity when the form is confirmed.
 */
package com.seltador.bear.ec.main.qifu.hehua;

public interface IDianDengListener {
    void onDianDeng(HeHuaEntity entity);
}
