package com.seltador.bear.ec.main.user.pay;

import com.seltador.bear.ec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A way to pay: its type code (TopUpDelegate.A_LI_PAY or WE_CHAT_PAY), name and icon.
 */
public class PayTypeEntity {
    private final String type;
    private final String name;
    private final int cover;

    private PayTypeEntity(String type, String name, int cover) {
        this.type = type;
        this.name = name;
        this.cover = cover;
    }

    /**
     * One entry per type code the server offers, in its order; unknown codes are left out.
     */
    public static List<PayTypeEntity> getPayList(List<String> payTypes) {
        List<PayTypeEntity> list = new ArrayList<>();
        for (String type : payTypes) {
            if (TopUpDelegate.A_LI_PAY.equals(type)) {
                list.add(new PayTypeEntity(type, "支付宝", R.mipmap.icon_pay_alipay));
            } else if (TopUpDelegate.WE_CHAT_PAY.equals(type)) {
                list.add(new PayTypeEntity(type, "微信支付", R.mipmap.icon_pay_wechat));
            }
        }
        return list;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCover() {
        return cover;
    }
}
