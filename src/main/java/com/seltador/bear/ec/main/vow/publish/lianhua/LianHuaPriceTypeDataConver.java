/*
 * Builds the fixed list of four price options. As a side effect it stores the first option as the
 * current selection, so the adapter highlights that option.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import com.seltador.bear.ec.utils.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class LianHuaPriceTypeDataConver {

    public static List<LianHuaGoodsEntity> initData() {
        List<LianHuaGoodsEntity> list = new ArrayList<>();
        LianHuaGoodsEntity lianHuaGoodsEntity = new LianHuaGoodsEntity("2", "2.00元", "30天", "30");
        list.add(lianHuaGoodsEntity);
        list.add(new LianHuaGoodsEntity("3", "3.00元", "90天", "90"));
        list.add(new LianHuaGoodsEntity("5", "5.00元", "180天", "180"));
        list.add(new LianHuaGoodsEntity("9.90", "9.90元", "一年", "360"));
        // Every call resets any earlier selection to the 30-day entry.
        SPUtil.setSelLianHuaPrice(lianHuaGoodsEntity);
        return list;
    }

}
