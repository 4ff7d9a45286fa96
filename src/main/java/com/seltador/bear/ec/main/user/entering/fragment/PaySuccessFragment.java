/*
 * Shows a payment summary built from a fastjson object passed in through create. The object
 * travels in the fragment arguments under "result" and is read back in onCreate. Once lazy init
 * runs, initView copies its fields into text views and keeps the "ItemId" value that submit later
 * uses to open a chat. The back button hands off to the host activity's back handling.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.app.Bears;
import com.netease.nim.uikit.api.NimUIKit;

public class PaySuccessFragment extends BaseDelegate {

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.order_price)
    AppCompatTextView order_price;
    @BindView(R2.id.product_name)
    AppCompatTextView product_name;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.num)
    AppCompatTextView num;
    @BindView(R2.id.date)
    AppCompatTextView date;
    private String uid;

    private JSONObject result;

    /**
     * Fragments of this class should be built here, because onCreate reads getArguments() without
     * a null check and casts the "result" entry back to JSONObject.
     */
    public static PaySuccessFragment create(JSONObject result) {
        PaySuccessFragment fragment = new PaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = (JSONObject) getArguments().getSerializable("result");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_pay_success;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Turns off the swipe-to-go-back gesture for this screen before the views are filled.
        setSwipeBackEnable(false);
        initView();
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 250);

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {


    }

    /**
     * Each label takes the string stored at one key of result. uid is assigned only here, so
     * submit depends on lazy init having run first.
     */
    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.confirm_order);
        order_price.setText(result.getString("OrderPay"));
        product_name.setText(result.getString("BuyType"));
        name.setText(result.getString("ItemName"));
        num.setText(result.getString("OrderId"));
        date.setText(result.getString("OrderTime"));
        uid = result.getString("ItemId");


    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.submit)
    void submit() {
        // Prefixes the stored item id with "u" to form the chat account; an ItemId of "42" opens a
        // peer-to-peer session with "u42".
        NimUIKit.startP2PSession(getContext(), "u" + uid);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
