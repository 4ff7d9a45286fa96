/*
 * Keeps app settings, the signed-in user and arbitrary serializable objects in one private
 * SharedPreferences file. Typed getters and setters pass fixed keys (SPUtilKeys names or literal
 * strings) to put and get. Those two choose the storage type from the runtime class of the value,
 * or of the default when reading, and fall back to Base64-encoded Java serialization for anything
 * else. A value must therefore be read with a default of the same class it was written with.
 * Saving a user stores the token and the serialized user, then reports an account profile to
 * JAnalytics.
 */
package com.seltador.bears.util.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.analytics.android.api.Account;
import cn.jiguang.analytics.android.api.AccountCallback;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.seltador.bears.app.Bears;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.map.UserLocationEntity;
import com.socks.library.KLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPUtil {

    private static final String FILE_NAME = "bear_sp_data";
    /**
     * Created once when the class loads, so SPUtil must not be touched before
     * Bears.getApplication() can return a usable context.
     */
    private static final SharedPreferences SHARED_PREFERENCES = Bears.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    /**
     * Every write goes through this one shared editor. Each put, remove or clear calls apply()
     * right away, so no edit waits for a later commit.
     */
    private static final SharedPreferences.Editor EDITOR = SHARED_PREFERENCES.edit();

    public static void setAppFlag(String name, boolean bool) {
        put(name, bool);
    }

    public static boolean getAppFlag(String name) {
        return (boolean) get(name, false);
    }

    public static void setQiFuDataVersion(String version)
    {
        put(SPUtilKeys.QI_FU_DATA_VERSION.name(),version);
    }

    public static String geQiFuDataVersion()
    {
        return (String) get(SPUtilKeys.QI_FU_DATA_VERSION.name(),"");
    }

    /**
     * Joins the ids with commas. An empty list is stored as the marker "noids" rather than an
     * empty string, so geIndexSort can tell "saved as empty" apart from "never saved".
     */
    public static  void setIndexSort(List<String> data)
    {
        if (data.size() == 0)
        {
            put(SPUtilKeys.INDEX_SORT.name(),"noids");
        }else
         {
             String value = "";
             for (String id:data)
             {
                 value = value + id + ",";
             }
             // Removes the trailing comma. For example ["a","b"] builds "a,b," and is stored as
             // "a,b".
             value = value.substring(0,value.length()-1);
             put(SPUtilKeys.INDEX_SORT.name(),value);
         }
    }

    /**
     * An empty or missing value returns the caller's oldDefault. "noids" returns a new empty list.
     * Anything else is split on commas, so "a,b" gives ["a","b"].
     */
    public static List<String> geIndexSort(List<String> oldDefault)
    {
        String value = (String) get(SPUtilKeys.INDEX_SORT.name(),"");
        if (TextUtils.isEmpty(value))
        {
            return oldDefault;
        }else
         {
             if (value.equals("noids"))
             {
                 return new ArrayList<String>();
             }else
             {
                 String[] ids= value.split(",");
                 ArrayList<String> newValue = new ArrayList<>();
                 for (String id:ids)
                 {
                     newValue.add(id);
                 }
                 return newValue;
             }
         }
    }

    public static void setCookie(String cookie1, String value) {
        put(cookie1, value);
    }

    public static String getCookie(String cookie1) {
        return (String) get(cookie1, "");
    }

    public static void setIsCheck(boolean isCheck) {
        put(SPUtilKeys.ISCHECK.name(), isCheck);
    }

    public static boolean getIsCheck() {
        return (boolean) get(SPUtilKeys.ISCHECK.name(), false);
    }


    public static void setUserLocation(UserLocationEntity location) {
        put(SPUtilKeys.USER_LOCATION.name(), location);
    }

    public static UserLocationEntity getUserLocation() {
        Object location = get(SPUtilKeys.USER_LOCATION.name(), null);
        // Covers a missing key (null) and any stored object of another type by returning a new
        // UserLocationEntity, so callers never receive null.
        if (!(location instanceof UserLocationEntity))
            return new UserLocationEntity();
        else
            return (UserLocationEntity) location;
    }


    /**
     * The branch follows the value's runtime class. Any other type, null included, is serialized
     * by obj2Str, and null is stored as "". If serialization fails, only the stack trace is
     * printed and nothing new is written for the key.
     */
    public static void put(String key, Object object) {
        if (object instanceof String) {
            EDITOR.putString(key, (String) object);
        } else if (object instanceof Integer) {
            EDITOR.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            EDITOR.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            EDITOR.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            EDITOR.putLong(key, (Long) object);
        } else {
            try {
                EDITOR.putString(key, obj2Str(object));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        EDITOR.apply();
    }

    /**
     * The class of defaultObject chooses the SharedPreferences getter. A null default or a
     * non-primitive default reads the string and deserializes it with str2Obj, so a missing key
     * yields null.
     */
    public static Object get(String key, Object defaultObject) {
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
                return str2Obj((SHARED_PREFERENCES.getString(key, "")));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached only when deserialization fails with an IOException; it returns the raw
            // stored string, or null if the key is absent.
            return SHARED_PREFERENCES.getString(key, null);
        }
    }

    public static void remove(String key) {
        EDITOR.remove(key);
        EDITOR.apply();
    }

    public static void clear() {
        EDITOR.clear();
        EDITOR.apply();
    }


    public static boolean contains(String key) {
        return SHARED_PREFERENCES.contains(key);
    }


    public static Map<String, ?> getAll() {
        return SHARED_PREFERENCES.getAll();
    }

    /**
     * Stores the whole bean in serialized form under "cacheUser", then builds the analytics
     * Account from the user id, name, sex, birthdate and account phone.
     */
    public static void putUser(Context mContext, SignInEntity.ResultBean resultBean) {
        SPUtil.put("cacheUser", resultBean);
        Account alias = new Account("" + resultBean.getUserId());
        alias.setName(resultBean.getUserName());
        if(!TextUtils.isEmpty(resultBean.getUserSex())){
            // The two recognised strings map to 1 and 2; any other non-empty value leaves the sex
            // unset, while an empty one sets 0.
            switch (resultBean.getUserSex()) {
                case "男":
                    alias.setSex(1);
                    break;
                case "女":
                    alias.setSex(2);
                    break;
            }
        }else{
            alias.setSex(0);//未知
        }
        //"2018/04/28 00:00"
        if(!TextUtils.isEmpty(resultBean.getUserShengRi())){
            String[] stringArr = resultBean.getUserShengRi().split(" ");
            if(stringArr.length>0){
                String[] datesArr = stringArr[0].split("/");
                if(datesArr.length==3){
                    // Pads one-digit parts with a leading zero, so year Y, month "4", day "8"
                    // become Y + "04" + "08", an eight-character string.
                    String mouth = datesArr[1].length()==2?datesArr[1]:"0"+datesArr[1];
                    String day = datesArr[2].length()==2?datesArr[2]:"0"+datesArr[2];
                    alias.setBirthdate(datesArr[0]+mouth+day);
                }
            }
        }
        if(!TextUtils.isEmpty(resultBean.getUserAccount())){
            alias.setPhone(resultBean.getUserAccount());
        }
        // The callback only logs the result code and message, and a failed identification is not
        // retried.
        JAnalyticsInterface.identifyAccount(mContext, alias, new AccountCallback() {
            @Override
            public void callback(int code, String msg) {
                Log.d("tag", "code = "+ code + " msg =" + msg);
            }
        });
    }

    public static SignInEntity.ResultBean getUser() {
        SignInEntity.ResultBean resultBean = null;
        try {
            resultBean = (SignInEntity.ResultBean) SPUtil.get("cacheUser", null);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e(e.getMessage());
            // Any failure while reading or casting the cached user wipes the entire preferences
            // file, access token and settings included, not just "cacheUser"; the method then
            // returns null.
            SPUtil.clear();
        }
        return resultBean;
    }

    /**
     * Removes the user and the token but leaves settings such as flags, sort order and location in
     * place.
     */
    public static void loginOut() {
        SPUtil.remove("cacheUser");
        remove("accesstoken");
    }

    public static void putAccessToken(String accessToken) {
        SPUtil.put("accesstoken", accessToken);
    }

    public static String getAccessToken() {
        return (String) SPUtil.get("accesstoken", "");
    }


    /**
     * 保存用户信息到本地
     */
    public static void saveUserInfo2Local(Context mContext, SignInEntity.ResultBean resultBean) {
        // A null bean is ignored. The token is saved before putUser, so it is already stored when
        // the analytics call starts.
        if (resultBean != null) {
            putAccessToken(resultBean.getToKen());
            putUser(mContext, resultBean);
        }
    }


    /**
     * Writes the object with Java serialization and Base64-encodes the bytes with Base64.DEFAULT,
     * which inserts line breaks. The object must be Serializable, or writeObject throws, and put
     * catches that IOException.
     */
    public static String obj2Str(Object object) throws IOException {
        if (object == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        String objectVal = new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
        oos.close();
        return objectVal;
    }

    /**
     * Reverses obj2Str. Null or "" gives null, and a class that cannot be found on read also gives
     * null, while corrupt data throws IOException to the caller.
     */
    public static Object str2Obj(String objectStr) throws IOException {
        if (objectStr == null || objectStr.equals("")) {
            return null;
        }
        byte[] mobileBytes = android.util.Base64.decode(objectStr.getBytes(), android.util.Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
