/*
 * Lists items with an image, a name wrapped in brackets, the item info, and one or two prices
 * formatted through a price-symbol string resource. The user passed at construction decides which
 * prices show. A VIP user sees the regular price struck through beside the VIP price, while a
 * non-VIP or absent user sees only the regular price. Both ll_item and add are registered as child
 * clicks for the owning screen.
 */
package com.seltador.bear.ec.main.user.shop;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;

import java.math.BigDecimal;

public class HotItemAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {
    private SignInEntity.ResultBean userInfo;
    private AppCompatTextView old_price, new_price;
    private double prices, vip_price;

    public HotItemAdapter(SignInEntity.ResultBean signInEntity) {
        super(R.layout.item_sub_goods2, null);
        userInfo = signInEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListBean item) {
        ImageLoad.loadImage(
                mContext,
                item.getItemTitle(),
                (AppCompatImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_goods_info, item.getItemInfo())
                .setText(R.id.tv_goods_title, "【" + item.getItemName() + "】");
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.add);
        // old_price and new_price hold the views of the row currently being bound and are
        // overwritten on every convert.
        old_price = helper.getView(R.id.old_price);
        new_price = helper.getView(R.id.new_price);
        // Both price strings are parsed for every row regardless of the user, so a null or
        // non-numeric VIP price throws even when only the regular price will be shown.
        prices = Double.parseDouble(item.getItemPay());
        vip_price = Double.parseDouble(item.getItemPay_Vip());
        if (userInfo != null) {
            if (userInfo.getIsVip()) {
                old_price.setVisibility(View.VISIBLE);
                old_price.getPaint().setAntiAlias(true);// 抗锯齿
                // setFlags replaces all paint flags with anti-aliasing plus strike-through, so the
                // old price is drawn crossed out.
                old_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                // Rounding goes through new BigDecimal(double), half-up to two places, and then
                // back to a double. For example, "1.005" parses to slightly below 1.005, rounds to
                // 1.0 and prints as "1.0", with no padding to two decimals.
                prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                vip_price = new BigDecimal(vip_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                old_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + prices));
                new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + vip_price));
            } else {
                old_price.setVisibility(View.GONE);
                prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + prices));
            }
        } else {
            old_price.setVisibility(View.GONE);
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + prices));
        }
    }
}
