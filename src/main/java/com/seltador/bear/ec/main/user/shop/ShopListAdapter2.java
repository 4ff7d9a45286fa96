/*
 * Binds each one-key-shopping goods row: it loads the row image, shows the name and quantity, and
 * wires the reduce and add buttons as child clicks. It also prints the price, which depends on
 * whether the user is a VIP. The user is fixed when the adapter is built, so a VIP change only
 * shows in a new adapter. For a VIP, the normal price is struck through and the VIP price is shown
 * next to it. Anyone else sees only the normal price.
 */
package com.seltador.bear.ec.main.user.shop;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.entity.SignInEntity;

import java.math.BigDecimal;

/**
 * describe： 一键购物，商品列表
 **/
public class ShopListAdapter2 extends BaseQuickAdapter<MallEntity.ResultBean.OneKeyArrBean, BaseViewHolder> {
    private AppCompatTextView new_price;
    private AppCompatTextView num;
    private AppCompatTextView old_price;
    /**
     * Signed-in user given to the constructor; null is handled as a non-VIP user.
     */
    private SignInEntity.ResultBean userInfo;

    public ShopListAdapter2(SignInEntity.ResultBean userInfo) {
        // A null list starts the adapter empty; rows come from later data calls on the base
        // adapter.
        super(R.layout.item_shop2, null);
        this.userInfo = userInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallEntity.ResultBean.OneKeyArrBean item) {
        // The image URL is taken from getItemTitle, not from a dedicated image field.
        Glide.with(mContext)
                .load(item.getItemTitle())
                .into((AppCompatImageView) helper.getView(R.id.shop_img));

        helper.setText(R.id.shop_name, item.getItemName());
        AppCompatTextView old_price = (AppCompatTextView) helper.getView(R.id.shop_old_price);
        AppCompatTextView new_price = (AppCompatTextView) helper.getView(R.id.shop_new_price);
        AppCompatTextView num = (AppCompatTextView) helper.getView(R.id.num);

        // The quantity is made a String first, because TextView.setText(int) would treat the
        // number as a string resource id and fail or show the wrong text.
        num.setText("" + item.getNum());

        // These register child-view clicks, so taps on reduce and add reach the adapter's
        // item-child click listener, not the row click listener.
        helper.addOnClickListener(R.id.reduce);
        helper.addOnClickListener(R.id.add);


        // Both prices arrive as strings; a non-numeric value throws NumberFormatException and null
        // throws NullPointerException, which stops the row from binding.
        double prices = Double.parseDouble(item.getItemPay());
        double vip_price = Double.parseDouble(item.getItemPay_Vip());

        if (userInfo != null && userInfo.getIsVip()) {
            old_price.setVisibility(View.VISIBLE);
            old_price.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag with just strike-through plus anti-alias, which
            // is why anti-alias is included again here.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Rounds half-up to two places, but the result goes back to a double, so trailing
            // zeros are lost: "9.999" becomes 10.00, then 10.0, and is shown as "10.0".
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            vip_price = new BigDecimal(vip_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // The string resource acts as the format pattern and receives the price text as its
            // single argument.
            old_price.setText(String.format(mContext.getString(R.string.text_price_symbol), prices + ""));
            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), vip_price + ""));
        } else {
            old_price.setVisibility(View.GONE);

            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), prices + ""));
        }
    }

}
