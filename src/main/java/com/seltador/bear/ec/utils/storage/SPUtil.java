/*
 * Keeps app settings in one private SharedPreferences file through static typed getters and
 * setters built on a generic put and get. put picks the editor method by the runtime type of the
 * value and turns any other object into a string with CommonUtils.obj2Str. get picks the reader by
 * the type of the default, so a key must be read with a default of the same type it was written
 * with. Every write goes through one shared Editor and is committed with apply.
 */
package com.seltador.bear.ec.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltador.bear.ec.main.user.pay.MoneyEntity;
import com.seltador.bear.ec.main.vow.publish.lianhua.LianHuaGoodsEntity;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.app.Bears;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class SPUtil {


    private static final String FILE_NAME = "bear_liu_dao_data";

    /**
     * This is created when the class is first loaded, so Bears.getApplication() must already
     * return a context before any SPUtil method is called.
     */
    private static final SharedPreferences SHARED_PREFERENCES = Bears.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    /**
     * All writers reuse this single Editor, and each put, remove and clear ends with apply, so a
     * change is visible in memory at once and reaches disk in the background.
     */
    private static final SharedPreferences.Editor EDITOR = SHARED_PREFERENCES.edit();

    //版本号
    public static void setVersionName(String versionName) {
        put(SPUtilKeys.VERSION_NAME.name(), versionName);
    }

    public static String getVersionName() {
        return (String) get(SPUtilKeys.VERSION_NAME.name(), "");
    }

    //罗盘
    public static void setLuoPan(String luoPan) {
        put(SPUtilKeys.LUO_PAN.name(), luoPan);
    }

    public static String getLuoPan() {
        return (String) get(SPUtilKeys.LUO_PAN.name(), "");
    }

    //八字提示
    public static void setBaZiHint(String baZiHint) {
        put(SPUtilKeys.BAZI_HINT.name(), baZiHint);
    }

    public static String getBaZiHint() {
        return (String) get(SPUtilKeys.BAZI_HINT.name(), "");
    }

    //许愿提示语
    public static void setMakeVowHint(String hint) {
        put(SPUtilKeys.XUYUAN_HINT.name(), hint);
    }

    public static String getMakeVowHint() {
        return (String) get(SPUtilKeys.XUYUAN_HINT.name(), "");
    }

    //祈福提示语
    public static void setQiFuHint(String hint) {
        put(SPUtilKeys.QIFU_HINT.name(), hint);
    }

    public static String getQiFuHint() {
        return (String) get(SPUtilKeys.QIFU_HINT.name(), "");
    }

    //是否更新本地数据
    public static void setUpdateLocal() {
        // This only ever stores true, and within this class the key is cleared again only through
        // remove or clear.
        put(SPUtilKeys.LOCAL_DATA.name(), true);
    }

    public static boolean getUpdateLocal() {
        return (boolean) get(SPUtilKeys.LOCAL_DATA.name(), false);
    }

    //选中的金额
    public static void setSelMoney(MoneyEntity entity) {
        put(SPUtilKeys.SEL_MONEY.name(), entity);
    }

    public static MoneyEntity getSelMoney() {
        // A null default matches none of the typed branches in get, so the stored string is turned
        // back into an object by CommonUtils.str2Obj and then cast here.
        return (MoneyEntity) get(SPUtilKeys.SEL_MONEY.name(), null);
    }

    //选中的莲花价格
    public static void setSelLianHuaPrice(LianHuaGoodsEntity entity) {
        put(SPUtilKeys.LIAN_HUA_PRICE_SEL.name(), entity);
    }

    public static LianHuaGoodsEntity getSelLianHuaPrice() {
        return (LianHuaGoodsEntity) get(SPUtilKeys.LIAN_HUA_PRICE_SEL.name(), null);
    }

    //推送相关 tags alias
    public static void setPushInfo(Set<String> tags) {//tags set
        // A Set is not one of the natively handled types, so put stores it as a string from
        // obj2Str instead of using putStringSet, and getPushInfo reads it back the same way.
        put(SPUtilKeys.PUSH_TAGS.name(), tags);
    }

    public static Set<String> getPushInfo() {
        return (Set<String>) get(SPUtilKeys.PUSH_TAGS.name(), null);
    }

    public static String getPushTag() {
        return (String) get(SPUtilKeys.PUSH_TAG.name(), "");
    }

    public static void setPushTag(String tag) {//alias
        put(SPUtilKeys.PUSH_TAG.name(), tag);
    }


    /**
     * 存入数据
     */
    public static void put(String key, Object value) {
        if (value instanceof String) {

            EDITOR.putString(key, (String) value);

        } else if (value instanceof Integer) {

            EDITOR.putInt(key, (Integer) value);

        } else if (value instanceof Boolean) {

            EDITOR.putBoolean(key, (Boolean) value);

        } else if (value instanceof Float) {

            EDITOR.putFloat(key, (Float) value);

        } else if (value instanceof Long) {

            EDITOR.putLong(key, (Long) value);

        } else {
            // Strings and boxed ints, booleans, floats and longs are stored natively. Anything
            // else, including null, a Double or a Set, goes through obj2Str, and if that throws,
            // this call writes nothing for the key.
            try {
                String s = CommonUtils.obj2Str(value);
                EDITOR.putString(key, s);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        EDITOR.apply();
    }

    /**
     * 获取数据
     */
    public static Object get(String key, Object defaultObject) {
        // The default's type chooses the reader, so reading a key written as a String with an
        // Integer default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {

            return SHARED_PREFERENCES.getString(key, (String) defaultObject);

        } else if (defaultObject instanceof Integer) {

            return SHARED_PREFERENCES.getInt(key, (Integer) defaultObject);

        } else if (defaultObject instanceof Boolean) {

            return SHARED_PREFERENCES.getBoolean(key, (Boolean) defaultObject);

        } else if (defaultObject instanceof Float) {

            return SHARED_PREFERENCES.getFloat(key, (Float) defaultObject);

        } else if (defaultObject instanceof Long) {

            return SHARED_PREFERENCES.getLong(key, (Long) defaultObject);

        } else {
            try {
                // A missing key yields the empty string, and that string is still handed to
                // str2Obj.
                String str = SHARED_PREFERENCES.getString(key, "");
                Object o = CommonUtils.str2Obj(str);
                return o;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when str2Obj throws; it returns the default.
        return defaultObject;
    }

    /**
     * 移除
     */
    public static void remove(String key) {
        EDITOR.remove(key);
        EDITOR.apply();
    }

    /**
     * 清空
     */
    public static void clear() {
        EDITOR.clear();
        EDITOR.apply();
    }


    /**
     * 查看是否存在
     */
    public static boolean contains(String key) {
        return SHARED_PREFERENCES.contains(key);
    }


    /**
     * 检索所有键值对
     */
    public static Map<String, ?> getAll() {
        return SHARED_PREFERENCES.getAll();
    }


}
