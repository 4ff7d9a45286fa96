package com.seltador.bear.ec.main.user.pay;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

/**
 * FileName: PaymentAdapter
 * Profile:支付方式
 */
public class PaymentAdapter extends BaseQuickAdapter<PayTypeEntity, BaseViewHolder> {

    /**
     * Layout position of the marked row; -1 matches no position, so no row is marked until checked
     * is called.
     */
    private int mPosition = -1;


    public PaymentAdapter() {
        super(R.layout.item_payment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeEntity item) {
        Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover));

        // The row's tag holds the payment type, which TopUpDelegate reads back in its click
        // handler to set the chosen platform.
        helper.setText(R.id.tv_name, item.getName())
                .setTag(R.id.ll_item, item.getType())
                .addOnClickListener(R.id.ll_item);

        ImageView ivChecked = helper.getView(R.id.iv_checked);
        // Rows are recycled, so the icon is first reset to the unchecked image and switched only
        // for the marked position.
        ivChecked.setImageResource(R.mipmap.address_choose_normal);
        if (helper.getLayoutPosition() == mPosition) {
            ivChecked.setImageResource(R.mipmap.address_choose_pressed);
        }
    }

    /**
     * Rebinds every row so the old mark is cleared and the new one drawn; TopUpDelegate calls it
     * with 0 right after loading the list.
     */
    public void checked(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }
}
