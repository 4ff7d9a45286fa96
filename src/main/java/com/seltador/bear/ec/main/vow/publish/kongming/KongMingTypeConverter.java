/*
 * Turns the KONG_MING_TYPE icon table into picker grid entries, one per icon. Each entry carries
 * its index as ID, the drawable id as IMAGE_URL, item type 6 (which PublishKongMingTypeAdapter
 * maps to its cell layout) and TAG as the selected flag; afterwards the first entry is marked
 * selected.
 */
package com.seltador.bear.ec.main.vow.publish.kongming;

import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class KongMingTypeConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final int size = KongMingCommonData.KONG_MING_TYPE.length;
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, i)
                    .setField(MultipleFields.SPAN_SIZE, 3)
                    .setField(MultipleFields.ITEM_TYPE, 6)
                    .setField(MultipleFields.IMAGE_URL, KongMingCommonData.KONG_MING_TYPE[i])
                    .build().setField(MultipleFields.TAG,false);
            dataList.add(itemEntity);
        }
        // the first light is selected by default
        dataList.get(0).setField(MultipleFields.TAG,true);
        // With an empty icon table, the get(0) above would throw before this return.
        return dataList;
    }
}
