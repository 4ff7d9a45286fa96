/*
 * Contract for reporting a selected type id together with its list position.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

public interface ILianHuaTypeSel {

    /**
     * 选择类型
     */
    void selType(int selId, int position);

}
