/*
 * Turns the JSON object that DataHandler.getData2Obj extracts from a response into entities: share
 * content from Title, Info, Icon and Url, and about-us text from tagname, readme and introduce,
 * passed to the constructors in that order.
 */
package com.seltador.bear.ec.main.user.setting;

import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

public class SharedDataConvert {
    public static SharedEntity convert(Response<String> response) {
        JSONObject object = DataHandler.getData2Obj(response);
        SharedEntity entity = new SharedEntity(
                object.getString("Title"),
                object.getString("Info"),
                object.getString("Icon"),
                object.getString("Url")
        );
        return entity;
    }

    public static AboutUsEntity convert2(Response<String> response) {
        JSONObject object = DataHandler.getData2Obj(response);
        return new AboutUsEntity(
                object.getString("tagname"),
                object.getString("readme"),
                object.getString("introduce")
        );
    }
}
