/*
 * Builds the styled description for a goods item. It picks a string resource by the profile's type
 * id, substitutes the item name into that resource's format, and parses the result as HTML. It
 * uses the application context, so it can be called without an Activity.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.text.Html;
import android.text.Spanned;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bears.app.Bears;

public class QiFuGoodsBuyInfo {

    /**
     * Returns null when the type id matches none of the eight GoodsType values. A null type id
     * throws NullPointerException, because a switch on a String dereferences its value.
     */
    public static Spanned getGoodsInfo(QiFuDianProfile profile) {
        Spanned html = null;
        switch (profile.getTypeId()) {
            case GoodsType.GOODS_SWEET:
                // getString with an argument fills the resource's format placeholder with the item
                // name. Html.fromHtml then turns the markup into spans.
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_sweet, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_LIGHT:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_light, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_FLOWS:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_flows, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_FRUIT:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_fruit, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_OIL:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_oil, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_WINE:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_wine, profile.getItemName
                        ()));
                break;
            case GoodsType.GOODS_TEA:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_tea, profile.getItemName
                        ()));
                break;
            // GOODS_CUP reads the resource named text_goods_info_cap.
            case GoodsType.GOODS_CUP:
                html = Html.fromHtml(Bears.getApplication().getString(R.string.text_goods_info_cap, profile.getItemName
                        ()));
                break;

        }
        return html;
    }
}
