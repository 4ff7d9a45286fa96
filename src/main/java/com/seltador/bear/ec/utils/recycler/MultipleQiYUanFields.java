package com.seltador.bear.ec.utils.recycler;

/**
 * Keys of a wish-pool post's fields in a MultipleItemEntity (the xuyuanchi_list row fields).
 */
public enum MultipleQiYUanFields {
    ID,
    USER_ID,
    USER_NAME,
    USER_IMAGE,
    ISVIP,
    START_TIME,
    TYPE,
    S_TYPE,
    CITY,
    XU_YUAN_MSG,
    IMAGE,
    END_TIME,
    IS_PRIVATE,
    IS_ANONYMOUS,
    VIEW,
    VIEW_USER,
    IS_VIEW
}
