/*
 * Coupon page that takes a goods item through its arguments, shows a coupon title with the help
 * icon hidden, and returns through the hosting activity on back. On creation it registers itself
 * as the WeChat pay status callback and reads the item back from its arguments. On view binding it
 * registers with the activity-scoped event bus, and onDestroyView unregisters it, so the
 * subscription lasts only as long as the view. A successful WeChat payment refreshes user info and
 * reports a pay event under the "shop" category.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseDelegate implements WXPayStatusInterface {
    private static final String ARG_PARAMS = "shopDetail";
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    private GoodsItemDetailEntity goodsItemDetailEntity;

    private GoodsItemEntity goodsItemEntity;

    public CouponFragment() {
    }

    /**
     * The item is stored under ARG_PARAMS, the same key onCreate reads back.
     */
    public static CouponFragment create(GoodsItemEntity mBean) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAMS, mBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // getArguments must be non-null here, so the fragment has to be built through create; the
        // bare constructor leaves no arguments and this line throws.
        goodsItemEntity = (GoodsItemEntity) getArguments().getSerializable(ARG_PARAMS);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.coupon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressMsg(AddressList.ResultBean event) {
    }

    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        // The amount is parsed from a price string with Double.parseDouble, so a null or
        // non-numeric price throws here.
        JEventUtils.onPayEvent(getContext(), "shop", Double.parseDouble(goodsItemDetailEntity.getItemPay()));
    }

    @Override
    public void WxPayCancel() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
