/*
 * Fills one item_sub_goods2 row for each ItemListBean. It loads the item image, sets the info text
 * and the title in brackets, and registers child clicks on the row and on the add button. It shows
 * the prices rounded to two decimals: VIP users see the regular price struck through plus the VIP
 * price, and everyone else sees only the regular price.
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

public class NewItemAdapter extends BaseQuickAdapter<ItemListBean, BaseViewHolder> {
    /**
     * These four fields are overwritten on every convert call and hold state for only the row
     * being bound.
     */
    private double prices;
    private double vip_price;
    private AppCompatTextView new_price, old_price;
    private SignInEntity.ResultBean userInfo;

    public NewItemAdapter(SignInEntity.ResultBean userInfo) {
        super(R.layout.item_sub_goods2, null);
        this.userInfo = userInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemListBean item) {
        ImageLoad.loadImage(mContext, item.getItemTitle(), (AppCompatImageView) helper.getView(R.id.iv_img));
        helper
                .setText(R.id.tv_goods_info, item.getItemInfo()).setText(R.id.tv_goods_title, "【" + item.getItemName() + "】");
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.add);
        old_price = helper.getView(R.id.old_price);
        new_price = helper.getView(R.id.new_price);
        // Both prices are parsed for every row, even for non-VIP users. A null or non-numeric
        // string throws here.
        prices = Double.parseDouble(item.getItemPay());
        vip_price = Double.parseDouble(item.getItemPay_Vip());
        if (userInfo != null && userInfo.getIsVip()) {
            old_price.setVisibility(View.VISIBLE);
            old_price.getPaint().setAntiAlias(true);
            // setFlags replaces all of the paint's flags with strike-through plus anti-alias.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The rounded value goes back to a double before it is turned into a String. So 19.999
            // rounds to 20.00 but prints as "20.0", and 5.0 prints as "5.0".
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            vip_price = new BigDecimal(vip_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            old_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + prices));
            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + vip_price));
        } else {
            // GONE, not INVISIBLE, so the struck price takes no space. The VISIBLE branch must
            // restore it, because recycled rows keep their last state.
            old_price.setVisibility(View.GONE);
            prices = new BigDecimal(prices).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            new_price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + prices));
        }
    }
}
