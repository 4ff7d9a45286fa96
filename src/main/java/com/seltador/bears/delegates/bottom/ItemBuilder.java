package com.seltador.bears.delegates.bottom;

import java.util.LinkedHashMap;

/** Collects the tabs of a bottom bar in order: each tab bean with the page it shows. */
public final class ItemBuilder {
    private final LinkedHashMap<BottomTabBean, BottomItemDelegates> ITEMS = new LinkedHashMap<>();

    public static ItemBuilder builder() {
        return new ItemBuilder();
    }

    public final ItemBuilder addItem(BottomTabBean bean, BottomItemDelegates delegate) {
        ITEMS.put(bean, delegate);
        return this;
    }

    public final ItemBuilder addItems(LinkedHashMap<BottomTabBean, BottomItemDelegates> items) {
        ITEMS.putAll(items);
        return this;
    }

    public final LinkedHashMap<BottomTabBean, BottomItemDelegates> build() {
        return ITEMS;
    }
}
