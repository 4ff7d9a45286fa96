/*
 * Fixed name tables for the fortune screens: the twelve zodiac animals and the twelve star signs
 * in order, plus four weather words and the five elements.
 */
package com.seltador.bears.util;

/**
 * Name tables shared by the fortune screens.
 */
public class CommonAPI {
    public static final String[] SHENG_NUM = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] XINGZUOS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    public static final String[] TIANQI = {"多云", "晴", "阴", "小雨"};
    public static final String[] WUXING_STR = {"金", "木", "水", "火", "土"};
}
