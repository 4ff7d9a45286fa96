/*
 * Binds each top-up amount into a grid cell and highlights the selected one. The selection is not
 * kept in the adapter but read from SPUtil on every bind, so TopUpDelegate must store the choice
 * there and then call notifyDataSetChanged for the highlight to move. The first two positions show
 * a plain amount; later positions show the amount with its bonus and, for positions 2 to 5, a
 * fixed badge text.
 */
package com.seltador.bear.ec.main.user.pay;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.storage.SPUtil;

public class TopUpAdapter extends BaseQuickAdapter<MoneyEntity,BaseViewHolder> {

    private MoneyEntity mMoneyEntity;
    private Context mContext;

    public TopUpAdapter(Context context) {
        super(R.layout.item_money, null);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MoneyEntity item) {
        // Re-read on every bind so the highlight always reflects the latest value stored by
        // TopUpDelegate.
        mMoneyEntity = SPUtil.getSelMoney();
        RelativeLayout llClass = helper.getView(R.id.ll_class);

        // The branch depends on the layout position, not on item data: positions 0 and 1 take the
        // plain label, position 2 gets the first badge and position 6 or later has its badge
        // hidden.
        if (helper.getLayoutPosition() != 0 &&
                helper.getLayoutPosition() != 1) {
            helper.getView(R.id.zhekou).setVisibility(View.VISIBLE);
            if (helper.getLayoutPosition() == 2) {
                helper.setText(R.id.zhekou, "8.3折");
            } else if (helper.getLayoutPosition() == 3) {
                helper.setText(R.id.zhekou, "7.7折");
            } else if (helper.getLayoutPosition() == 4) {
                helper.setText(R.id.zhekou, "6.6折");
            } else if (helper.getLayoutPosition() == 5) {
                helper.setText(R.id.zhekou, "6.0折");
            } else {
                helper.getView(R.id.zhekou).setVisibility(View.GONE);
            }
            // The format resource gets the amount and the bonus as its two arguments and is
            // rendered as HTML.
            helper.setText(R.id.tv_classes_name, Html.fromHtml(String.format(mContext.getString(R.string.text_pay_gift_info),item.getMoney(),item.getMoneyGift()))).addOnClickListener(R.id.ll_class);
        } else {
            helper.getView(R.id.zhekou).setVisibility(View.GONE);
            helper.setText(R.id.tv_classes_name, "充" + item.getMoney()).addOnClickListener(R.id.ll_class);
        }
        TextView tvClassName = helper.getView(R.id.tv_classes_name);
        // Text colour and border are reset to defaults before the check below, because a recycled
        // cell may still carry the selected style.
        tvClassName.setTextColor(mContext.getResources().getColor(R.color.text_main_color));
        llClass.setBackgroundResource(R.drawable.rec_border_ddd_shape);
        // Cells are matched by id, not by reference, since the stored selection may be a different
        // object from the list item.
        if (mMoneyEntity != null && mMoneyEntity.getId() == item.getId()) {
            llClass.setBackgroundResource(R.drawable.rec_border_red_shape);
            tvClassName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        }

    }

}
