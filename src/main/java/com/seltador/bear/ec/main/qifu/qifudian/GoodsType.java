/*
 * String ids for the goods categories. The goods popup and the goods info lookup compare a
 * profile's type id against these values.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

public class GoodsType {
    public static final String GOODS_SWEET = "2";
    public static final String GOODS_LIGHT = "3";
    public static final String GOODS_FLOWS = "4";
    public static final String GOODS_FRUIT = "5";
    public static final String GOODS_OIL = "6";
    public static final String GOODS_WINE = "7";
    public static final String GOODS_TEA = "8";
    public static final String GOODS_CUP = "9";
}
