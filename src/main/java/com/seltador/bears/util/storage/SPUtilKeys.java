/*
 * The name() of each constant is used as a SharedPreferences key in SPUtil.
 */
package com.seltador.bears.util.storage;

public enum SPUtilKeys {
    ISCHECK, WEB_COOKIE, USER_LOCATION,QI_FU_DATA_VERSION,INDEX_SORT
}
