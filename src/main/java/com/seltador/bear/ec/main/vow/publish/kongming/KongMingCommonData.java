/*
 * Holds two tables of fifteen drawable ids each. KONG_MING_TYPE feeds the light picker grid that
 * KongMingTypeConverter builds, and its index order decides which light id each cell sends when a
 * wish is published.
 */
package com.seltador.bear.ec.main.vow.publish.kongming;

import com.seltador.bear.ec.R;

public class KongMingCommonData {
    /**
     * Its length sets how many picker cells exist; the icon at index i becomes light id i+1
     * through PublishKongMingTypeAdapter's callback.
     */
    public static final int[] KONG_MING_TYPE = {
            R.mipmap.icon_qfd_1,
            R.mipmap.icon_qfd_2,
            R.mipmap.icon_qfd_3,
            R.mipmap.icon_qfd_4,
            R.mipmap.icon_qfd_5,
            R.mipmap.icon_qfd_6,
            R.mipmap.icon_qfd_7,
            R.mipmap.icon_qfd_8,
            R.mipmap.icon_qfd_9,
            R.mipmap.icon_qfd_10,
            R.mipmap.icon_qfd_11,
            R.mipmap.icon_qfd_12,
            R.mipmap.icon_qfd_13,
            R.mipmap.icon_qfd_14,
            R.mipmap.icon_qfd_15,
    };

    /**
     * Fifteen entries, lined up one for one by position with KONG_MING_TYPE.
     */
    public static final int[] ITEM_LIGHT = {
            R.mipmap.ic_light_1,
            R.mipmap.ic_light_2,
            R.mipmap.ic_light_3,
            R.mipmap.ic_light_4,
            R.mipmap.ic_light_5,
            R.mipmap.ic_light_6,
            R.mipmap.ic_light_7,
            R.mipmap.ic_light_8,
            R.mipmap.ic_light_9,
            R.mipmap.ic_light_10,
            R.mipmap.ic_light_11,
            R.mipmap.ic_light_12,
            R.mipmap.ic_light_13,
            R.mipmap.ic_light_14,
            R.mipmap.ic_light_15

    };
}
