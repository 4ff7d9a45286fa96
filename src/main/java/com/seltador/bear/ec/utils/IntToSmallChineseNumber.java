package com.seltador.bear.ec.utils;

/**
 * Writes a whole number in small (everyday) Chinese numerals, e.g. 105 as 一百零五.
 */
public class IntToSmallChineseNumber {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * The number 0..9999 in Chinese: inner zero runs read 零 once, and 10..19 start with 十 alone.
     */
    public static String ToCH(int number) {
        if (number < 0 || number > 9999) {
            throw new IllegalArgumentException("out of range: " + number);
        }
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            int digit = number / (int) Math.pow(10, unit) % 10;
            if (digit == 0) {
                zero = text.length() > 0;
                continue;
            }
            if (zero) {
                text.append(DIGITS[0]);
                zero = false;
            }
            if (!(digit == 1 && unit == 1 && text.length() == 0)) {
                text.append(DIGITS[digit]);
            }
            text.append(UNITS[unit]);
        }
        return text.toString();
    }
}
