/*
 * Supplies the twelve grid entries for the sign menu. MENUS, a table of drawable ids, and
 * XINGZUOS_JIEMI, a table of names, line up index for index, and convert turns each index into one
 * MultipleItemEntity. The index stored as ID is the position the menu later uses to open the
 * detail screen for that sign.
 */
package com.seltador.bear.ec.main.index.xinzuoyun;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.recycler.DataConverter;
import com.seltador.bear.ec.utils.recycler.MultipleFields;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bears.app.Bears;

import java.util.ArrayList;

public final class XinZuoConverter extends DataConverter {
    /**
     * Drawable ids; each entry must sit at the same index as its name in XINGZUOS_JIEMI.
     */
    private static final int[] MENUS = {R.mipmap.shuipingzuo,//水瓶座
            R.mipmap.shuangyuzuo,//双鱼座
            R.mipmap.baiyangzuo,//白羊座
            R.mipmap.jinniuzuo,//金牛座
            R.mipmap.shuangzizuo,//双子座
            R.mipmap.juxiezuo,//巨蟹座
            R.mipmap.shizizuo,//狮子座
            R.mipmap.chunvzuo,//处女座
            R.mipmap.tianchengzuo,//天秤座
            R.mipmap.tianjiezuo,//天蝎座
            R.mipmap.sheshouzuo,//射手座
            R.mipmap.mojiezuo,//魔羯座
    };

    /**
     * Shared with XinContentDelegate, which indexes it by position for the title and the request
     * parameter.
     */
    public static final String[] XINGZUOS_JIEMI = {"水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座",
                    "狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"};//星座

    /**
     * Resolved from application string resources when the class is first loaded, so the
     * application returned by Bears.getApplication must already exist by then. As the trailing
     * numbers show, its order differs from MENUS.
     */
    public static final String[] MENU_NAME = {Bears.getApplication().getString(R.string.text_bai_yang),//0
            Bears.getApplication().getString(R.string.text_jin_niu),//1
            Bears.getApplication().getString(R.string.text_shuang_zi),//2
            Bears.getApplication().getString(R.string.text_ju_xie),//3
            Bears.getApplication().getString(R.string.text_shi_zi),//4
            Bears.getApplication().getString(R.string.text_chu_nv),//5
            Bears.getApplication().getString(R.string.text_tian_cheng),//6
            Bears.getApplication().getString(R.string.text_tian_xie),//7
            Bears.getApplication().getString(R.string.text_she_shou),//8
            Bears.getApplication().getString(R.string.text_mo_jie),//9
            Bears.getApplication().getString(R.string.text_shui_ping),//10
            Bears.getApplication().getString(R.string.text_shuang_yu)};//11

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        // The loop bound comes from MENUS, so XINGZUOS_JIEMI needs at least as many entries.
        // Example: twelve drawables give items with ID 0 through 11.
        int length = MENUS.length;
        for (int i = 0; i < length; i++) {
            // Every entry gets the same span size of 4 and item type of 5; only ID, name and image
            // vary.
            final MultipleItemEntity multipleItemEntity =
                    MultipleItemEntity.builder()
                            .setField(MultipleFields.ID, i)
                            .setField(MultipleFields.NAME, XINGZUOS_JIEMI[i])
                            .setField(MultipleFields.SPAN_SIZE, 4)
                            .setField(MultipleFields.ITEM_TYPE, 5)
                            .setField(MultipleFields.IMAGE_URL, MENUS[i])
                            .build();
            dataList.add(multipleItemEntity);
        }

        return dataList;
    }
}
