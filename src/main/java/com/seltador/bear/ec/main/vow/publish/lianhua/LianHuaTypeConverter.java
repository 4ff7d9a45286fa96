/*
 * Turns the KONG_LIAN_HUA resource table into one multi-type list item per entry, with the array
 * index as the item ID. Only the first item is marked selected, through its TAG field.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class LianHuaTypeConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final int length = LianHuaCommonData.KONG_LIAN_HUA.length;
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            // Each item gets span 3 and item type 6, and the resource id itself goes in IMAGE_URL.
            // TAG is set after build(), which starts every item as unselected.
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, i)
                    .setField(MultipleFields.SPAN_SIZE, 3)
                    .setField(MultipleFields.ITEM_TYPE, 6)
                    .setField(MultipleFields.IMAGE_URL, LianHuaCommonData.KONG_LIAN_HUA[i])
                    .build()
                    .setField(MultipleFields.TAG, false);
            dataList.add(entity);
        }
        // Selects the first item; an empty table would make this get(0) throw
        // IndexOutOfBoundsException.
        dataList.get(0).setField(MultipleFields.TAG, true);
        return dataList;
    }
}
