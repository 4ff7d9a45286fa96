/*
 * Turns a response into LikeListEntity objects by reading the data array through DataHandler and
 * copying six string fields from each element, in constructor order. A missing array returns null,
 * while an empty array returns an empty list.
 */
package com.seltador.bear.ec.main.user.like;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class LikeListDataConvert {

    public static ArrayList<LikeListEntity> convert(Response<String> response) {
        ArrayList<LikeListEntity> list = new ArrayList<>();
        JSONArray dataArray = DataHandler.getData2Array(response);
        if (dataArray != null) {
            int size = dataArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject data = dataArray.getJSONObject(i);
                // The keys are read with capitalised names, and an absent key leaves that field
                // null.
                LikeListEntity likeListEntity = new LikeListEntity(
                        data.getString("Id")
                        , data.getString("UserName")
                        , data.getString("UserSex")
                        , data.getString("UserImage")
                        , data.getString("UserXingZuo")
                        , data.getString("IsFocus"));
                list.add(likeListEntity);
            }
            return list;
        }
        return null;
    }

}
