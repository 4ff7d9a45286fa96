/*
 * Renders order line items with an image, a name, a quantity and a single price, plus reduce and
 * add buttons registered as child clicks. A VIP user sees the VIP price. Everyone else, including
 * the case where no user was supplied, sees the regular price. Either way the price is rounded
 * half-up to two places and printed through a fixed two-decimal pattern inside the price-symbol
 * string resource.
 */
package com.seltador.bear.ec.main.user.shop;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ItemAdapter extends BaseQuickAdapter<MallEntity.ResultBean.OneKeyArrBean, BaseViewHolder> {
    /**
     * The "0.00" pattern restores exactly two decimals after the rounding has turned the value
     * back into a double, so 19.9 prints as "19.90".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private SignInEntity.ResultBean userInfo;
    private AppCompatTextView price;
    private double prices, vip_price;

    public ItemAdapter(SignInEntity.ResultBean signInEntity) {
        super(R.layout.item_order_detail, null);
        userInfo = signInEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallEntity.ResultBean.OneKeyArrBean item) {
        ImageLoad.loadImage(
                mContext,
                item.getItemTitle(),
                (AppCompatImageView) helper.getView(R.id.product_img));
        helper.setText(R.id.product_name, item.getItemName())
                .setText(R.id.num, item.getNum() + "");
        price = helper.getView(R.id.price);
        helper.addOnClickListener(R.id.reduce);
        helper.addOnClickListener(R.id.add);

        prices = Double.parseDouble(item.getItemPay());
        vip_price = Double.parseDouble(item.getItemPay_Vip());
        if (userInfo != null) {
            if (userInfo.getIsVip()) {
                vip_price = new BigDecimal(vip_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + df.format(vip_price)));
            } else {
                prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" +  df.format(prices)));
            }
        } else {
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" +  df.format(prices)));
        }
    }
}
