/*
 * Turns okgo string responses into OwnGodEntity lists or single entities, and into SweetArray
 * lists. DataHandler pulls the JSON payload out of each response, and conver and converObject both
 * build entities through setVal, which reads a fixed set of keys.
 */
package com.seltador.bear.ec.main.qifu.qifudian.viewpager.own;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.main.qifu.qifudian.SweetArray;
import com.seltador.bear.ec.utils.DataHandler;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OwnGodConverData {

    /**
     * Each array element becomes one entity, in order; an empty array gives an empty list.
     */
    public static List<OwnGodEntity> conver(Response<String> response) {
        List<OwnGodEntity> list = new ArrayList<>();
        JSONArray jsonArray = DataHandler.getData2Array(response);
        int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            list.add(setVal(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Reads the array stored under "SweetArr". A null array gives an empty list, and null elements
     * are skipped: for example three elements with one null yield two SweetArray objects.
     */
    public static List<SweetArray> converSweet(Response<String> response) {
        List<SweetArray> list = new ArrayList<>();
        JSONArray jsonArray = DataHandler.getData2Array4Key(response, "SweetArr");
        if (jsonArray != null) {
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    String sweetId = jsonObject.getString("SweetId");
                    String sweetCount = jsonObject.getString("SweetCount");
                    list.add(new SweetArray(sweetId, sweetCount));
                }
            }
        }
        return list;
    }

    /**
     * Returns null when the response holds no object, so callers must check the result before use.
     */
    public static OwnGodEntity converObject(Response<String> response) {
        JSONObject jsonObject = DataHandler.getData2Obj(response);
        if (jsonObject == null) {
            return null;
        }
        return setVal(jsonObject);
    }

    /**
     * fastjson's getString returns null for an absent key and turns numbers into their text, so
     * every field of the entity is a String and may be null.
     */
    private static OwnGodEntity setVal(JSONObject jsonObject) {
        String god = jsonObject.getString("God");
        String godName = jsonObject.getString("GodName");

        String sweet = jsonObject.getString("Sweet");
        String sweetNum = jsonObject.getString("SweetNum");
        String sweetTime = jsonObject.getString("SweetTime");

        String light = jsonObject.getString("Light");
        String lightTime = jsonObject.getString("LightTime");

        String flowers = jsonObject.getString("Flowers");
        String flowersTime = jsonObject.getString("FlowersTime");

        String fruit1 = jsonObject.getString("Fruit1");
        String Fruit1Time = jsonObject.getString("Fruit1Time");
        String fruit2 = jsonObject.getString("Fruit2");
        String Fruit2Time = jsonObject.getString("Fruit2Time");
        String fruit3 = jsonObject.getString("Fruit3");
        String Fruit3Time = jsonObject.getString("Fruit3Time");

        String oil = jsonObject.getString("Oil");
        String oilTime = jsonObject.getString("OilTime");

        String wine = jsonObject.getString("Wine");
        String wineTime = jsonObject.getString("WineTime");

        String tea = jsonObject.getString("Tea");
        String teaTime = jsonObject.getString("TeaTime");

        String cup = jsonObject.getString("Cup");
        String cupTime = jsonObject.getString("CupTime");

        String wishName = jsonObject.getString("WishName");
        String wish = jsonObject.getString("Wish");
        // WishInt is kept as text here, like every other field.
        String wishInt = jsonObject.getString("WishInt");

        // The constructor takes 26 Strings positionally; swapping two arguments still compiles, so
        // the order must be kept in step with OwnGodEntity's parameter list.
        return new OwnGodEntity(god, godName, sweet, sweetNum, sweetTime, light, lightTime,
                flowers, flowersTime, fruit1, Fruit1Time, fruit2,
                Fruit2Time, fruit3, Fruit3Time, oil, oilTime, wine, wineTime, tea,
                teaTime, cup, cupTime, wishName, wish, wishInt);
    }

}
