/*
 * Reads fields from the JSON body of an HTTP string response. Every response-based helper goes
 * through getRootObject, which returns null for a null response or for a body containing "<html"
 * and otherwise parses the body with fastjson. The plain getters return a top-level value or a
 * fallback. The getData2* helpers first require status 0 through getStatus, then parse the body a
 * second time to fetch a nested object or array. Parse errors are not caught, so malformed JSON
 * reaches the caller.
 */
package com.seltador.bear.ec.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;

public class DataHandler {

    /**
     * True only when a root exists and its status is the integer 0. Comparing from
     * Integer.valueOf(0) avoids unboxing a missing status, which simply gives false.
     */
    public static boolean getStatus(Response<String> response) {
        JSONObject root = getRootObject(response);
        Log.i("DataHandler", "-----paySuccess---00000---" + (root != null ? root.toJSONString() : null));
        if (root != null && Integer.valueOf(0).equals(root.getInteger("status"))) {
            return true;
        }
        return false;
    }

    public static int getStatusCode(Response<String> response) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            // A missing status key gives -1, the same value as an HTML body or a null response, so
            // -1 cannot tell these cases apart.
            return root.getInteger("status") != null ? root.getInteger("status") : -1;
        }
        return -1;
    }

    public static JSONObject getRootObject(Response<String> response) {
        if (response != null) {
            // A body containing HTML is treated as no data rather than being passed to the JSON
            // parser.
            if (response.body().contains("<html")) {
                return null;
            } else {
                return JSON.parseObject(response.body());
            }
        }
        return null;
    }

    public static boolean pageEnd(Response<String> response) {
        JSONObject root = getRootObject(response);
        // Marks the last page when EndCount is exactly 0; a missing EndCount counts as not ended.
        if (root != null && Integer.valueOf(0).equals(root.getInteger("EndCount"))) {
            return true;
        }
        return false;
    }

    public static String addExp(Response<String> response) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            String addExp = root.getString("addexp");
            // Null and empty values both fall back to the empty string.
            if (!TextUtils.isEmpty(addExp)) {
                return addExp;
            }
        }
        return "";
    }

    public static String getMsg(Response<String> response) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            String addExp = root.getString("msg");
            if (!TextUtils.isEmpty(addExp)) {
                return addExp;
            }
        }
        return "";
    }

    public static String getIsBuy(Response<String> response) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            String addExp = root.getString("isbuy");
            if (!TextUtils.isEmpty(addExp)) {
                return addExp;
            }
        }
        return "";
    }

    public static String getIsVipFree(Response<String> response) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            String addExp = root.getString("vipfree");
            if (!TextUtils.isEmpty(addExp)) {
                return addExp;
            }
        }
        return "";
    }

    public static JSONArray getData2Array(Response<String> response) {
        JSONArray dataJsonObject = null;
        // When getStatus returns true the root was non-null, so the repeated parse below can be
        // dereferenced. The result is null when status is not 0 or result is absent.
        if (getStatus(response)) {
            dataJsonObject = getRootObject(response).getJSONArray("result");
        }
        return dataJsonObject;
    }

    public static JSONObject getData2Obj2(Response<String> response) {
        JSONObject dataJsonObject = null;
        if (getStatus(response)) {
            // Reads userinfo rather than result.
            dataJsonObject = getRootObject(response).getJSONObject("userinfo");
        }
        return dataJsonObject;
    }

    public static JSONArray getData2Array2(Response<String> response) {
        JSONArray dataJsonObject = null;
        if (getStatus(response)) {
            // Reads the shop array rather than result.
            dataJsonObject = getRootObject(response).getJSONArray("shop");
        }
        return dataJsonObject;
    }

    public static JSONObject getData2Obj(Response<String> response) {
        JSONObject dataJsonObject = null;
        if (getStatus(response)) {
            dataJsonObject = getRootObject(response).getJSONObject("result");
        }
        return dataJsonObject;
    }

    /**
     * Caller-chosen key form of getData2Obj: with key "result" it returns the same object.
     */
    public static JSONObject getData2Obj4Key(Response<String> response, String key) {
        JSONObject dataJsonObject = null;
        if (getStatus(response)) {
            dataJsonObject = getRootObject(response).getJSONObject(key);
        }
        return dataJsonObject;
    }

    public static JSONArray getData2Array4Key(Response<String> response, String key) {
        JSONArray dataJsonArray = null;
        if (getStatus(response)) {
            dataJsonArray = getRootObject(response).getJSONArray(key);
        }
        return dataJsonArray;
    }

    /**
     * Unlike addExp and getMsg, an absent or empty value gives null here, not the empty string.
     */
    public static String getValue(Response<String> response, String params) {
        JSONObject root = getRootObject(response);
        if (root != null) {
            String value = root.getString(params);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    public static String getValue(String data, String params) {
        // Parses the raw string directly, without the HTML check that getRootObject applies.
        JSONObject root = JSONObject.parseObject(data);
        if (root != null) {
            String value = root.getString(params);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }


}
