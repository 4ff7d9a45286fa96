package com.seltador.bear.ec.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Formats a number string for display with two decimals ("12.5" → "12.50"); text that is not a number is returned unchanged. */
    public static String setMoneyShow(String money) {
        if (money == null) {
            return "";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
