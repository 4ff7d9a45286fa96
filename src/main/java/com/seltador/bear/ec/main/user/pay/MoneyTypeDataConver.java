/*
 * Turns the top-up reply into two lists: the amount options and the allowed payment types.
 * DataHandler locates the JSON data, and each method reads it separately from the same response. A
 * missing payload gives an empty list rather than null, so callers can use the result directly.
 */
package com.seltador.bear.ec.main.user.pay;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MoneyTypeDataConver {


    /**
     * Reads the data array field by field into MoneyEntity objects, keeping the server's order;
     * TopUpDelegate relies on index 0 being the default choice.
     */
    public static List<MoneyEntity> initData(Response<String> response) {
        List<MoneyEntity> list = new ArrayList<>();
        JSONArray data = DataHandler.getData2Array(response);
        // An absent array yields the empty list, not null.
        if (data == null) {
            return list;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = data.getJSONObject(i);
            list.add(new MoneyEntity(
                    object.getIntValue("Id")
                    , object.getString("TypeStr")
                    , object.getString("Money")
                    , object.getString("PaySign")
                    , object.getString("MoneyGift")
            ));
        }
        return list;
    }

    /**
     * Reads the string array stored under "UserPayType". TopUpDelegate passes the result to
     * PayTypeEntity.getPayList to build the payment rows.
     */
    public static List<String> converPayType(Response<String> response) {
        List<String> list = new ArrayList<>();
        JSONArray data = DataHandler.getData2Array4Key(response, "UserPayType");
        if (data == null) {
            return list;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            list.add(data.getString(i));
        }
        return list;
    }
}
