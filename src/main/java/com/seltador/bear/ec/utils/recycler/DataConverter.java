package com.seltador.bear.ec.utils.recycler;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;

/**
 * Turns a reply's JSON array (or fixed data) into list rows.
 */
public abstract class DataConverter {
    protected final ArrayList<MultipleItemEntity> ENTITYS = new ArrayList<>();
    private JSONArray mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(JSONArray json) {
        this.mJsonData = json;
        return this;
    }

    protected JSONArray getJsonArray() {
        return mJsonData;
    }
}
