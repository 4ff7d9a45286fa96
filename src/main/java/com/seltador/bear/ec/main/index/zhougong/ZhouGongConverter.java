/*
 * Builds the fixed list of category items for the menu grid. MENUS holds icon resources and
 * MENU_NAME holds the label for the same index. convert() joins them into one MultipleItemEntity
 * per index, with the index as ID, a span size of 3 and item type 5. Both arrays have 19 entries,
 * so the list always has 19 items in array order.
 */
package com.seltador.bear.ec.main.index.zhougong;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bears.app.Bears;

import java.util.ArrayList;

public final class ZhouGongConverter extends DataConverter {

    /**
     * Position matters: entry i must match MENU_NAME[i], because convert() pairs them by index and
     * the index becomes the item's ID.
     */
    private static final int[] MENUS = new int[]{
            R.mipmap.icon_zhou_yun,
            R.mipmap.icon_zhou_guishen,
            R.mipmap.icon_zhou_qingai,
            R.mipmap.icon_zhou_jianzhu,
            R.mipmap.icon_zhou_zhiwu,
            R.mipmap.icon_zhou_dongwu,
            R.mipmap.icon_zhou_wupin,
            R.mipmap.icon_zhou_ziran,
            R.mipmap.icon_zhou_shenghuo,
            R.mipmap.icon_zhou_renlei,
            R.mipmap.icon_zhou_yule,
            R.mipmap.icon_zhou_huodong,
            R.mipmap.icon_zhou_jibing,
            R.mipmap.icon_zhou_kongbu,
            R.mipmap.icon_zhou_shanshui,
            R.mipmap.icon_zhou_zongjiao,
            R.mipmap.icon_zhou_shiwu,
            R.mipmap.icon_zhou_shenti,
            R.mipmap.icon_zhou_qita,
    };

    /**
     * The labels are resolved from the application context once, when the class is first loaded,
     * so Bears.getApplication() must return a usable application by then, and later locale changes
     * are not picked up.
     */
    public static final String[] MENU_NAME = new String[]{
            Bears.getApplication().getString(R.string.text_zhou_yun_dong),
            Bears.getApplication().getString(R.string.text_zhou_gui_shen),
            Bears.getApplication().getString(R.string.text_zhou_ai_qing),
            Bears.getApplication().getString(R.string.text_zhou_jian_zhu),
            Bears.getApplication().getString(R.string.text_zhou_zhi_wu),
            Bears.getApplication().getString(R.string.text_zhou_dong_wu),
            Bears.getApplication().getString(R.string.text_zhou_wu_pin),
            Bears.getApplication().getString(R.string.text_zhou_zi_ran),
            Bears.getApplication().getString(R.string.text_zhou_sheng_huo),
            Bears.getApplication().getString(R.string.text_zhou_ren_wu),
            Bears.getApplication().getString(R.string.text_zhou_yu_le),
            Bears.getApplication().getString(R.string.text_zhou_huo_dong),
            Bears.getApplication().getString(R.string.text_zhou_ji_bing),
            Bears.getApplication().getString(R.string.text_zhou_kong_bu),
            Bears.getApplication().getString(R.string.text_zhou_shan_shui),
            Bears.getApplication().getString(R.string.text_zhou_zong_jiao),
            Bears.getApplication().getString(R.string.text_zhou_shi_wu),
            Bears.getApplication().getString(R.string.text_zhou_shen_ti),
            Bears.getApplication().getString(R.string.text_zhou_qi_ta),
    };

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        // The loop bound comes from MENUS, so MENU_NAME needs at least as many entries; both have
        // 19 here.
        final int size = MENUS.length;
        for (int i = 0; i < size; i++) {
            // ID is the array index: the fourth icon, at i = 3, gets ID 3 and the label
            // MENU_NAME[3].
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, i)
                    .setField(MultipleFields.NAME, MENU_NAME[i])
                    .setField(MultipleFields.SPAN_SIZE, 3)//设置占用SPAN
                    .setField(MultipleFields.ITEM_TYPE, 5)//设置Type
                    .setField(MultipleFields.IMAGE_URL, MENUS[i])
                    .build();
            dataList.add(entity);
        }
        return dataList;
    }
}
