/*
 * Stores one adapter row's values in an insertion-ordered map whose keys may be of any type; the
 * Builder fills a single entity through setField, and build() hands back that instance.
 */
package com.seltador.bear.ec.utils.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A list row as a map of fields; its view type is the MultipleFields.ITEM_TYPE field.
 */
public class MultipleItemEntity implements MultiItemEntity, Serializable {
    private final LinkedHashMap<Object, Object> FIELDS = new LinkedHashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getItemType() {
        // ITEM_TYPE must hold an Integer before the adapter asks for it; a missing entry makes the
        // unboxing throw.
        return (int) FIELDS.get(MultipleFields.ITEM_TYPE);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        // The cast is unchecked, so a wrong target type fails where the result is used; an absent
        // key gives null.
        return (T) FIELDS.get(key);
    }

    public final MultipleItemEntity setField(Object key, Object value) {
        FIELDS.put(key, value);
        return this;
    }

    public static final class Builder {
        private final MultipleItemEntity ENTITY = new MultipleItemEntity();

        public Builder setField(Object key, Object value) {
            ENTITY.setField(key, value);
            return this;
        }

        /**
         * Each call returns the same entity, so later setField calls on the builder change it too.
         */
        public MultipleItemEntity build() {
            return ENTITY;
        }
    }
}
