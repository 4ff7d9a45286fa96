/*
 * Binds each order row: it picks which of the cancel, delete, pay and evaluation buttons show from
 * the constructor tag, or from the row's status when the tag is empty. It registers child clicks
 * on all four buttons so the owning fragment's listener receives them, and fills a nested list of
 * the order's items through the inner ListAdapter. ListAdapter shows each item's image, name and
 * buy type. VIP users see a VIP price with the regular price struck through, and everyone else
 * sees only the regular price.
 */
package com.seltador.bear.ec.main.user.order;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;

public class OrderListAdapter extends BaseQuickAdapter<MyOrderListData.ResultBean, BaseViewHolder> {

    /**
     * Replaced on every convert call, so it refers only to the nested adapter of the row bound
     * last.
     */
    private ListAdapter adapter;

    public OrderListAdapter(String tag) {
        super(R.layout.item_order, null);
        this.tag = tag;
    }

    /**
     * Set once by the constructor. Only "", "1", "2" and "3" have layouts; with any other tag,
     * button visibility stays as the reused holder last had it.
     */
    private String tag;

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListData.ResultBean item) {

        AppCompatTextView tv_cancle = (AppCompatTextView) helper.getView(R.id.cancle);
        AppCompatTextView tv_delete = (AppCompatTextView) helper.getView(R.id.delete);
        AppCompatTextView tv_pay = (AppCompatTextView) helper.getView(R.id.pay);
        AppCompatTextView tv_evaluation = (AppCompatTextView) helper.getView(R.id.evaluation);
        AppCompatTextView tv_status = (AppCompatTextView) helper.getView(R.id.tv_status);

        RecyclerView rv_list = (RecyclerView) helper.getView(R.id.order);

        // Each bind gives the nested list a new layout manager and a new adapter, so nothing is
        // kept from the previous order shown in this holder.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ListAdapter();
        rv_list.setAdapter(adapter);

        switch (tag) {
            case "":
                // Statuses "1" to "5" each set all five views. Any other status leaves them as
                // they were from this holder's previous bind.
                switch (item.getStatus()) {
                    case "1":
                        tv_cancle.setVisibility(View.VISIBLE);
                        tv_delete.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_evaluation.setVisibility(View.GONE);
                        tv_status.setVisibility(View.GONE);
                        break;
                    case "2":
                        tv_cancle.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_evaluation.setVisibility(View.VISIBLE);
                        tv_status.setVisibility(View.GONE);

                        break;
                    case "3":
                        tv_cancle.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        tv_evaluation.setVisibility(View.VISIBLE);
                        tv_status.setVisibility(View.GONE);
                        break;
                    case "4":
                        tv_cancle.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.GONE);
                        tv_evaluation.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        // This status text is overwritten by the later setText on tv_status from
                        // getOrderStatus.
                        tv_status.setText("已完成");
                        break;
                    case "5":
                        tv_cancle.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.GONE);
                        tv_evaluation.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已取消");
                        break;

                }
                break;
            case "1":
                tv_cancle.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_evaluation.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);

                break;
            case "2":
                tv_cancle.setVisibility(View.GONE);
                tv_delete.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_evaluation.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                break;

            case "3":
                tv_cancle.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_evaluation.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                break;

        }

        // Registering these ids is what routes button taps to OrderFragment3's item-child listener
        // along with the row position. A button that is GONE cannot be tapped.
        helper.addOnClickListener(R.id.cancle);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.pay);
        helper.addOnClickListener(R.id.evaluation);


        // Fills the nested list with this order's items.
        adapter.setNewData(item.getOrderItem());

        // The status text set here comes from the server and replaces any fixed text set in the
        // switch above. The total is formatted with text_price_symbol and getAllPay.
        helper.setText(R.id.tv_code, "订单编号：" + item.getOrderId())
                .setText(R.id.tv_date, item.getOrderTime())
                .setText(R.id.tv_status, item.getOrderStatus())
                .setText(R.id.total_num, "共" + item.getAllNum() + "件商品   实付款：")
                .setText(R.id.total, String.format(mContext.getString(R.string.text_price_symbol), item.getAllPay()));
    }

    /**
     * An inner class, so each instance holds a reference to the OrderListAdapter that created it.
     */
    public class ListAdapter extends BaseQuickAdapter<MyOrderListData.ResultBean.OrderItemBean, BaseViewHolder> {


        public ListAdapter() {
            super(R.layout.item_order_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyOrderListData.ResultBean.OrderItemBean item) {
            ImageLoad.loadImage(mContext, item.getItemImages(), (AppCompatImageView) helper.getView(R.id.iv_img));
            AppCompatTextView price = (AppCompatTextView) helper.getView(R.id.price);
            AppCompatTextView zhekouPrice = (AppCompatTextView) helper.getView(R.id.zhekou);

            zhekouPrice.getPaint().setAntiAlias(true);
            // setFlags replaces all of the paint's flags with strike-through plus anti-alias, so
            // the anti-alias call just above is also covered by this flag.
            zhekouPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // VIP status is read from the stored user on every bind, so a change to it shows up on
            // the next bind.
            if (SPUtil.getUser().getIsVip()) {
                price.setText(String.format(mContext.getString(R.string.text_price_symbol), item.getItemPay_Vip()));
                zhekouPrice.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + item.getItemPay()));
            } else {
                // For non-VIP users the discount view is hidden, and the price view shows the
                // regular item price.
                zhekouPrice.setVisibility(View.GONE);
                price.setText(String.format(mContext.getString(R.string.text_price_symbol), "" + item.getItemPay()));
            }


            // Sets the item name and buy type for the nested row.
            helper.setText(R.id.order_name, item.getItemName())
                    .setText(R.id.order_num, item.getBuyType());
        }
    }

}
