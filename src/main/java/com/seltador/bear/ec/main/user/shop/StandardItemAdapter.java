/*
 * Binds each spec row in the one-key-shopping list: image, info text, bracketed name, and click
 * targets for the row and its add button. Prices follow the same VIP rule as the goods list. For a
 * VIP user, the normal price is shown struck through and the VIP price beside it; anyone else sees
 * only the normal price. The view and price fields are reused by every convert call, so they only
 * hold the values of the row bound last.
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

/**
 * describe：一键购物 规格列表
 **/
public class StandardItemAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {
    private AppCompatTextView old_price;
    private AppCompatTextView new_price;
    private double prices;
    private double vip_price;

    /**
     * Signed-in user fixed at construction; null counts as not VIP.
     */
    private SignInEntity.ResultBean userInfo;

    public StandardItemAdapter(SignInEntity.ResultBean userInfo) {
        super(R.layout.item_sub_goods2, null);
        this.userInfo = userInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemListBean item) {
        // The image address comes from getItemTitle.
        ImageLoad.loadImage(mContext, item.getItemTitle(), (AppCompatImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_goods_info, item.getItemInfo())
                .setText(R.id.tv_goods_title, "【" + item.getItemName() + "】");
        // Both the whole row and the add button are reported as child clicks to the adapter's
        // listener.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.add);

        // Overwritten on each bind; they must not be read for any row other than the one just
        // bound.
        old_price = helper.getView(R.id.old_price);
        new_price = helper.getView(R.id.new_price);
        // Non-numeric price text throws NumberFormatException, and null throws
        // NullPointerException, during binding.
        prices = Double.parseDouble(item.getItemPay());
        vip_price = Double.parseDouble(item.getItemPay_Vip());
        if (userInfo != null && userInfo.getIsVip()) {
            old_price.setVisibility(View.VISIBLE);
            old_price.getPaint().setAntiAlias(true);
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Half-up rounding to two places and back to double, so 7.5 prints as "7.5" and 3.456
            // as "3.46".
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            vip_price = new BigDecimal(vip_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            old_price.setText(String.format(mContext.getString(R.string.text_price_symbol), prices + ""));
            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), vip_price + ""));
        } else {
            // Hidden with GONE so the recycled view does not keep a struck-through price from a
            // VIP bind.
            old_price.setVisibility(View.GONE);

            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), prices + ""));
        }
    }

}
