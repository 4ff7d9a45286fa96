/*
 * Shows the details of a MallEntity.ResultBean.OneKeyArrBean item and starts its purchase, in the
 * same way BuyGoodsDelegate does for a GoodsItemEntity. create puts the item in the arguments,
 * onCreate reads it back, and onBindView fetches its detail by id, fetching again each time the
 * screen becomes visible. The parsed detail in goodsItemDetailEntity feeds both the header filled
 * by setViewInfo and the amount WxPaySuccess reports. A buy tap loads the user's addresses, then
 * opens EditUserAddressDelegate3 when there are none, or ProductDetailsFragment2 through buyGood.
 */
package com.seltador.bear.ec.main.user.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate3;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品的详情页
 */

public class BuyGoodsDelegate2 extends BaseDelegate implements WXPayStatusInterface {

    /**
     * Arguments key shared by create and onCreate.
     */
    private final static String Bean = "bean";
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;


    @BindView(R2.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.tv_original_price)
    TextView tv_original_price;


    /**
     * Not bound by BuyGoodsDelegate2_ViewBinding; getHeaderView assigns these header views.
     */
    AppCompatTextView tv_goods_title, tv_goods_info;

    AppCompatImageView iv_item;

    private ShopImagesAdapter shopImagesAdapter;
    /**
     * The item from the arguments; when it is null the detail fetch is skipped, and it is passed
     * on to the address editor and the product details screen.
     */
    private MallEntity.ResultBean.OneKeyArrBean ItemList;
    private AddressList addressList;
    /**
     * Stays null until a fetch parses, and keeps the last parsed detail after that.
     */
    private GoodsItemDetailEntity goodsItemDetailEntity;

    /**
     * onCreate reads getArguments() without a null check, so an instance built without this
     * factory fails there.
     */
    public static BuyGoodsDelegate2 create(MallEntity.ResultBean.OneKeyArrBean bean) {
        BuyGoodsDelegate2 buyGoodsDelegate = new BuyGoodsDelegate2();
        Bundle args = new Bundle();
        args.putSerializable(Bean, bean);
        buyGoodsDelegate.setArguments(args);
        return buyGoodsDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this screen as WXPayStatusUtil's WXPayStatusInterface, whose callbacks are
        // WxPaySuccess and WxPayCancel below.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        ItemList = (MallEntity.ResultBean.OneKeyArrBean) getArguments().getSerializable(Bean);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_buy_goods;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registers on the activity-scoped EventBus; onDestroyView unregisters, and EventBus would
        // reject a second register.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
        // onSuccess fills the adapter and header views that initAdapter creates next, so it relies
        // on the reply being handled after onBindView returns.
        getShopList();
        initAdapter();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each return to visibility refetches, so setViewInfo reapplies the VIP or full price for
        // the current user.
        if (!hidden) {
            getShopList();
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_buy)
    void buy() {
        // Stops before the token-carrying request when checkUserLogin2Login returns false.
        if (!checkUserLogin2Login()) {
            return;
        }
        OkGo.<String>get("https://apis.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", "info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
                    @Override
                    public void onSuccess(String code, String msg, AddressList addressList) {
                        super.onSuccess(code, msg, addressList);
                        // A reply that lands after the screen has gone is left alone.
                        if (tv_title == null) {
                            return;
                        }
                        // A null list is ignored; an empty list shows a toast and opens the
                        // address editor with ItemList; otherwise the list is stored and handed to
                        // buyGood.
                        if (addressList != null) {
                            if (addressList.getResult().size() == 0) {
                                ShowToast.showShortToast(getString(R.string.text_pls_setting_address));
                                start(EditUserAddressDelegate3.newInstance(ItemList));
                            } else {
                                BuyGoodsDelegate2.this.addressList = addressList;
                                buyGood(BuyGoodsDelegate2.this.addressList);
                            }
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD)
                );
    }

    public void buyGood(AddressList addressList) {
        // Starts ProductDetailsFragment2 with the item and addresses only when
        // CommonUtils.isFastClick() returns true; otherwise the call does nothing.
        if (CommonUtils.isFastClick()) {
            start(ProductDetailsFragment2.create(ItemList, addressList));
        }
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        // This title stays until setViewInfo replaces it with the goods-detail title.
        tv_title.setText(R.string.my_feng_shui);
    }

    private void getShopList() {
        if (ItemList == null) return;
        OkGo.<String>get("https://apis.example/shop_item")
                .params("itemid", ItemList.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (tv_title == null) {
                            return;
                        }
                        GoodsItemDetailEntity entity = ShopDataConver.buyCover(response);
                        // Only a detail is stored, so a refetch that comes back empty keeps the
                        // one whose price WxPaySuccess parses later.
                        if (entity != null) {
                            goodsItemDetailEntity = entity;
                            // The images and the header come from the same parsed detail, updated
                            // together.
                            shopImagesAdapter.setNewData(entity.getItemContent());
                            setViewInfo();
                        } else {
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }
                });
    }


    /**
     * Runs only after goodsItemDetailEntity has just been set by a successful fetch, so it never
     * reads that field as null.
     */
    private void setViewInfo() {
        tv_title.setText(R.string.text_goods_detal);
        SignInEntity.ResultBean userInfo = getUserInfo();
        // VIP: tv_original_price is shown with the full price struck through, and tv_price gets
        // the VIP price; non-VIP or no user info: tv_original_price is hidden and tv_price gets
        // the full price.
        if (userInfo != null) {
            if (userInfo.getIsVip()) {
                tv_original_price.setVisibility(View.VISIBLE);
                tv_original_price.getPaint().setAntiAlias(true);
                // setFlags overwrites every paint flag, so only strike-through and anti-aliasing
                // remain.
                tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_original_price.setText("原价：" + goodsItemDetailEntity.getItemPay());
                tv_price.setText(String.format(getString(R.string.text_price_symbol), goodsItemDetailEntity.getItemPay_Vip()));
            } else {
                tv_original_price.setVisibility(View.GONE);
                tv_price.setText(String.format(getString(R.string.text_price_symbol), goodsItemDetailEntity.getItemPay()));

            }
        } else {
            tv_original_price.setVisibility(View.GONE);
            tv_price.setText(String.format(getString(R.string.text_price_symbol), goodsItemDetailEntity.getItemPay()));

        }
        tv_goods_title.setText(String.format(getString(R.string.text_shop_goods_title), goodsItemDetailEntity.getItemName()));
        tv_goods_info.setText(goodsItemDetailEntity.getItemInfo());
        Glide.with(getContext())
                .load(goodsItemDetailEntity.getItemImages())
                .apply(Bears.getGlideOptionNoCenter())
                .into(iv_item);
    }

    private void initAdapter() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopImagesAdapter = new ShopImagesAdapter();
        shopImagesAdapter.openLoadAnimation();
        shopImagesAdapter.addHeaderView(getHeaderView());
        rv_list.setAdapter(shopImagesAdapter);
    }

    private View getHeaderView() {
        // Inflated with no parent, then attached to the adapter as the header; its three child
        // views go into fields that setViewInfo writes.
        View view = getActivity().getLayoutInflater().inflate(R.layout.head_goods_top, null);
        tv_goods_title = view.findViewById(R.id.tv_goods_title);
        tv_goods_info = view.findViewById(R.id.tv_goods_info);
        iv_item = view.findViewById(R.id.iv_item);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressMsg(AddressList.ResultBean addressBean) {
    }


    @Override
    public void WxPaySuccess() {
        // Refreshes user info, then reports the payment using the full price as a double, e.g.
        // "128.5" gives 128.5; a price that is not numeric throws NumberFormatException.
        updateUserInfo();
        JEventUtils.onPayEvent(getContext(), "shop", Double.parseDouble(goodsItemDetailEntity.getItemPay()));
    }

    @Override
    public void WxPayCancel() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in onBindView, so the next view creation can register
        // afresh.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
