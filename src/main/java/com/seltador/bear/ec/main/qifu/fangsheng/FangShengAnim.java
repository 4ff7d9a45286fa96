/*
 * Groups animation drawable ids into six arrays of four, one array per menu item.
 * FangShengDelegate stacks them in this order as the rows of ITEM_ANIM and picks a column with the
 * chosen pay option's selNum.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import com.seltador.bear.ec.R;

public class FangShengAnim {

    /**
     * Each id is cast to AnimationDrawable when it is played, so every entry here must be an
     * animation list. Adding or removing an entry changes which animation each selNum reaches.
     */
    public static final int[] ANIM_CAO_GUI = new int[]{
            R.drawable.anim_cao_gui,
            R.drawable.anim_cao_gui_6,
            R.drawable.anim_cao_gui_16,
            R.drawable.anim_cao_gui_36,
    };

    public static final int[] ANIM_JIN_QIAN_GUI = new int[]{
            R.drawable.anim_jin_qian,
            R.drawable.anim_jin_qian_gui_6,
            R.drawable.anim_jin_qian_gui_16,
            R.drawable.anim_jin_qian_gui_36,
    };

    public static final int[] ANIM_LI_YU = new int[]{
            R.drawable.anim_li_yu_6,
            R.drawable.anim_li_yu_18,
            R.drawable.anim_li_yu_36,
            R.drawable.anim_li_yu_66,
    };

    public static final int[] ANIM_QI_CAI = new int[]{
            R.drawable.anim_qi_cai_6,
            R.drawable.anim_qi_cai_18,
            R.drawable.anim_qi_cai_36,
            R.drawable.anim_qi_cai_66,
    };

    public static final int[] ANIM_HE_LI = new int[]{
            R.drawable.anim_he_li_6,
            R.drawable.anim_he_li_18,
            R.drawable.anim_he_li_36,
            R.drawable.anim_he_li_66,
    };

    public static final int[] ANIM_WU_LI = new int[]{
            R.drawable.anim_wu_li_6,
            R.drawable.anim_wu_li_18,
            R.drawable.anim_wu_li_36,
            R.drawable.anim_wu_li_66,
    };



}
