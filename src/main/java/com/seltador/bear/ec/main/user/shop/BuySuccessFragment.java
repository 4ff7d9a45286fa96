/*
 * Shows the payment-success screen for a purchase. create packs a payment type and a price into
 * the fragment's arguments. When the view is bound, initView reads them back and renders both as
 * HTML-coloured label lines. The title bar switches to a success title, hides its help icon and
 * shows a finish button. The order-list target opens OrderDelegate on top of this fragment, while
 * finish and back both hand off to the hosting activity's back handling.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.order.OrderDelegate;

public class BuySuccessFragment extends BaseDelegate {
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.pay_type)
    AppCompatTextView pay_type;
    @BindView(R2.id.pay_price)
    AppCompatTextView pay_price;
    /**
     * Static, so every instance shares one pair of values. initView reloads both from the
     * fragment's own arguments before showing them.
     */
    private static String price, type;

    public BuySuccessFragment() {
        // Required empty public constructor
    }

    /**
     * Stores type and price for initView. The arguments Bundle carries both values.
     */
    public static BuySuccessFragment create(String p_type, String p_price) {
        BuySuccessFragment fragment = new BuySuccessFragment();
        type = p_type;
        price = p_price;
        Bundle args = new Bundle();
        args.putString("type", p_type);
        args.putString("price", p_price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_buy_success;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * The arguments take priority over the static fields. If no arguments were set, the values
     * last stored by create (from any instance) are shown.
     */
    private void initView() {
        final Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            price = args.getString("price");
        }
        iv_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.pay_success);
        // Each line is a fixed label followed by the raw value, so a null type or price shows as
        // the text "null".
        pay_type.setText(Html.fromHtml( "<font colr='#333333'>支付方式：<font color='#ff5033'>" + type));
        pay_price.setText(Html.fromHtml( "<font colr='#333333'>订单金额：<font color='#ff5033'>¥ " + price));
    }

    @OnClick(R2.id.to_orderlist)
    void to_order(){
        start(new OrderDelegate());
    }

    @OnClick(R2.id.tv_finish)
    void complete(){
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
