/*
 * Fixed menu positions: onTopItemClick in NewIndexDelegate switches on the clicked adapter
 * position against these values, so they must follow the order of the icon and name arrays in
 * NewIndexDataConverter.
 */
package com.seltador.bear.ec.main.index;

public final class IndexMenuItem {

    public final static int ITEM_HUANG_LI_JI_RI = 0;//黄历吉日
    public final static int ITEM_QI_FU = 1;//祈福
    public final static int ITEM_CHOU_QIAN = 2;//抽签
    public final static int ITEM_FENG_SHUI_LUO_PAN = 3;//风水罗盘
    public final static int ITEM_BA_ZI_SUANMING = 4;//八字算命
    public final static int ITEM_SHENG_XIAO_YUN_CHENG = 5;//生肖运程
    public final static int ITEM_XIN_ZUO_YUN_CHENG = 6;//星座运程
    public final static int ITEM_KAI_YUN_SHENG_CHENG = 7;//开运商城
    public final static int ITEM_MEI_RI = 8;//每日

}
