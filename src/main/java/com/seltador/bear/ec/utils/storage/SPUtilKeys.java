/*
 * Declares eleven enum constants used as keys, kept in one list.
 */
package com.seltador.bear.ec.utils.storage;

public enum SPUtilKeys {
    VERSION_NAME, LUO_PAN, BAZI_HINT, XUYUAN_HINT, QIFU_HINT, LOCAL_DATA, SEL_MONEY, LIAN_HUA_PRICE_SEL, PUSH_TAGS, PUSH_TAG, LAST_OPEN_TIME
}
