/*
 * Parses one shop_item reply into a GoodsItemDetailEntity, including the list of its text blocks,
 * or yields null when the reply cannot be read.
 */
package com.seltador.bear.ec.main.user.shop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.seltador.bear.ec.utils.DataHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns shop replies into shop entities.
 */
public class ShopDataConver {

    /**
     * The item of a shop_item reply; null when the reply failed, is not JSON or holds no item.
     */
    public static GoodsItemDetailEntity buyCover(Response<String> response) {
        JSONObject object;
        try {
            // A malformed body throws JSONException here; it is turned into a null result rather
            // than passed on to the caller.
            object = DataHandler.getData2Obj(response);
        } catch (JSONException e) {
            return null;
        }
        if (object == null) {
            return null;
        }
        List<String> content = new ArrayList<>();
        // A reply without ItemContent still gives an item, with an empty content list.
        JSONArray array = object.getJSONArray("ItemContent");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                content.add(array.getString(i));
            }
        }
        // The arguments follow the entity constructor's order; a key absent from the reply reaches
        // it as a null string.
        return new GoodsItemDetailEntity(
                object.getString("Id"),
                object.getString("ItemName"),
                object.getString("ItemInfo"),
                object.getString("ItemImages"),
                object.getString("ItemPay"),
                object.getString("ItemPay_Vip"),
                content
        );
    }
}
