package com.seltador.bear.ec.utils.recycler;

/**
 * Keys of a MultipleItemEntity's fields.
 */
public enum MultipleFields {
    ITEM_TYPE,
    TEXT,
    IMAGE_URL,
    BANNERS,
    SPAN_SIZE,
    ID,
    NAME,
    TAG
}
