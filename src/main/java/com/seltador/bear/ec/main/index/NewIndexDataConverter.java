/*
 * Builds the top menu's entity list from two parallel arrays of icons and localized names, one
 * entity per icon. The array index serves as both the entity ID and the adapter position that
 * NewIndexDelegate maps to IndexMenuItem values, so reordering either array changes which page a
 * cell opens.
 */
package com.seltador.bear.ec.main.index;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bears.app.Bears;

import java.util.ArrayList;

public final class NewIndexDataConverter extends DataConverter {
    private static final int[] MENUS = {
            R.mipmap.icon_menu_1,
            R.mipmap.icon_menu_2,
            R.mipmap.guandi_icon,//抽签
            R.mipmap.icon_menu_6,
            R.mipmap.icon_menu_8,
            R.mipmap.shengxiao_icon,
            R.mipmap.xingzuo_icon,
            R.mipmap.icon_zhuan_yun,
    };
    /**
     * Names are resolved once, when this class is initialized, through the application object, so
     * the application must already exist by then and later locale changes are not picked up by
     * this array.
     */
    private static final String[] MENU_NAME = {
            Bears.getApplication().getString(R.string.text_huang_dao_ji_ri),//黄道吉日
            Bears.getApplication().getString(R.string.text_qi_fu_title),//祈福
            Bears.getApplication().getString(R.string.text_index_menu_lin_qian),//抽签
            Bears.getApplication().getString(R.string.text_index_menu_fen_shui_luo_pan),//风水罗盘
            Bears.getApplication().getString(R.string.text_ba_zi_suan_ming),//八字算命
            Bears.getApplication().getString(R.string.text_index_menu_sheng_xiao),//生肖运程
            Bears.getApplication().getString(R.string.text_xin_zuo_yun_cheng),//星座运程
            Bears.getApplication().getString(R.string.text_kai_yun_sheng_cheng)//开运商城
    };

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        // The loop is bounded by the icon array, so MENU_NAME needs at least as many entries; both
        // hold eight. Example: i = 2 yields ID 2, the guandi icon and the draw-lots name, matching
        // ITEM_CHOU_QIAN.
        final int size = MENUS.length;
        for (int i = 0; i < size; i++) {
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
