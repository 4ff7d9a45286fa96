/*
 * Supplies the twelve zodiac animals as menu items. It pairs an icon array and a name array by
 * index, and the same index is the position given to the reading screen, which uses MENU_NAME for
 * its title. convert() turns each index into one multi-field entry.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bears.app.Bears;

import java.util.ArrayList;

public final class ShengXiaoConverter extends DataConverter {

    /**
     * Icon ids in the same order as MENU_NAME; index i in both arrays is the same animal.
     */
    public static final int[] MENUS = {
            R.mipmap.laoshu, R.mipmap.niu, R.mipmap.laohu, R.mipmap.tu, R.mipmap.dalong,
            R.mipmap.she, R.mipmap.ma, R.mipmap.yang, R.mipmap.houzi, R.mipmap.ji, R.mipmap.gou, R.mipmap.zhu
    };

    /**
     * Loaded from string resources when the class is first used, so Bears.getApplication() must
     * already return the application by then.
     */
    public static final String[] MENU_NAME = {
            Bears.getApplication().getString(R.string.text_shu),
            Bears.getApplication().getString(R.string.text_niu),
            Bears.getApplication().getString(R.string.text_hu),
            Bears.getApplication().getString(R.string.text_tu),
            Bears.getApplication().getString(R.string.text_long),
            Bears.getApplication().getString(R.string.text_she),
            Bears.getApplication().getString(R.string.text_ma),
            Bears.getApplication().getString(R.string.text_yang),
            Bears.getApplication().getString(R.string.text_hou),
            Bears.getApplication().getString(R.string.text_ji),
            Bears.getApplication().getString(R.string.text_gou),
            Bears.getApplication().getString(R.string.text_zhu)
    };

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        // The loop runs over MENUS, so MENU_NAME must be at least as long; both hold 12 entries.
        final int size = MENUS.length;
        for (int i = 0; i < size; i++) {
            // Each entry carries its index as ID, with span size 4 and item type 5 for every item.
            // Index 0 gets the first icon and the first name.
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, i)
                    .setField(MultipleFields.NAME, MENU_NAME[i])
                    .setField(MultipleFields.SPAN_SIZE, 4)
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.IMAGE_URL, MENUS[i])
                    .build();
            dataList.add(entity);
        }
        return dataList;
    }
}
