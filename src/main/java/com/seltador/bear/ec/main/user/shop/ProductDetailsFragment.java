/*
 * Runs an order-confirmation screen for one shop item. The item arrives in the argument bundle,
 * its details are fetched from the shop_item endpoint, and they are shown with the first entry of
 * a static address list. The user picks a quantity from 1 to 8 and may type a remark of up to 150
 * characters; VIP users see the VIP unit price and a running saving. Submitting sends the order,
 * reads PaySign from the reply and opens the FastPay dialog for the quantity-based amount. Alipay
 * results come back through the listener and WeChat results through the WXPayStatusInterface
 * callbacks registered in onCreate; String events on the activity-scoped EventBus trigger a new
 * address fetch.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate2;
import com.seltador.bear.ec.main.user.setting.UserAddressDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//商品详情
public class ProductDetailsFragment extends BaseDelegate implements WXPayStatusInterface {
    public static final String UPDATE_ADDRESS = "update_address";
    /**
     * Bundle key under which create stores the item entity and onCreate reads it back.
     */
    private static final String ARG_PARAMS = "shopDetail";
    private GoodsItemEntity goodsItemEntity;
    private GoodsItemDetailEntity goodsItemDetailEntity;
    @BindView(R2.id.product_img)
    AppCompatImageView product_img;
    @BindView(R2.id.product_name)
    AppCompatTextView product_name;
    @BindView(R2.id.num)
    AppCompatTextView num;
    @BindView(R2.id.add)
    AppCompatImageView add;
    @BindView(R2.id.reduce)
    AppCompatImageView reduce;
    @BindView(R2.id.total_num)
    AppCompatTextView total_num;
    @BindView(R2.id.remarks)
    EditText remarks;
    @BindView(R2.id.total)
    AppCompatTextView total;
    @BindView(R2.id.zhekou)
    AppCompatTextView zhekou;
    @BindView(R2.id.price)
    AppCompatTextView price;
    @BindView(R2.id.submit)
    Button submit;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.phone)
    AppCompatTextView phone;
    @BindView(R2.id.adress)
    AppCompatTextView adress;

    /**
     * Static, so the address passed to create or fetched by getAdress is shared by every instance
     * of this class; setViewInfo, getAdress and PostShopOrder all read its first result entry.
     */
    private static AddressList adr;
    /**
     * Chosen quantity, kept between 1 and 8 by the add and reduce listeners; it drives the shown
     * totals, the itemnum parameter and the paid amount.
     */
    private int pro_num = 1;
    /**
     * Regular unit price, and below it vip_price, both parsed from the item detail strings in
     * setViewInfo and reused by the quantity listeners.
     */
    private double prices;
    private List<String> ids = new ArrayList<String>();
    private String notetext;
    private String paySign;
    /**
     * Rounds to two decimals, e.g. 59.699999 becomes "59.70"; used for shown prices, the saving
     * and pay_price.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Total VIP saving shown in zhekou. It grows by (prices - vip_price) for each unit added and
     * shrinks by the same for each unit removed, re-rounded each step, so with prices 100 and
     * vip_price 80 it reads 20 at one item and 40 at two.
     */
    private double zhekou_price;
    private double vip_price;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.remarks_num)
    AppCompatTextView remarks_num;

    /**
     * Maximum remark length; cursor and before_length carry the edit position and pre-edit length
     * from the earlier TextWatcher callbacks into afterTextChanged.
     */
    private int limit = 150;
    private int cursor = 0;
    private int before_length;
    /**
     * Amount string set in pay() and reused by both success screens and the WeChat pay event, so
     * WxPaySuccess depends on pay() having run first.
     */
    private String pay_price;

    /**
     * Puts the item in the fragment arguments but stores the address in the static adr field
     * rather than in the bundle.
     */
    public static ProductDetailsFragment create(GoodsItemEntity entity, AddressList adress) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        adr = adress;
        Bundle bundle = new Bundle();

        bundle.putSerializable(ARG_PARAMS, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance to receive WeChat pay results, which arrive in WxPaySuccess or
        // WxPayCancel.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // Reads back the item stored by create; getShopList does nothing if it is null.
        goodsItemEntity = (GoodsItemEntity) getArguments().getSerializable(ARG_PARAMS);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_product_details;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registration on the activity-scoped bus is undone in onDestroyView, so the two calls
        // stay paired when the view is recreated.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
        getShopList();
    }

    private void initView(){
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.confirm_order);
        // Counter starts at zero out of limit and is refreshed by onTextChanged after each edit.
        remarks_num.setText("0/"+limit);
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length before the edit, used later to count how many characters were inserted.
                before_length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Start of the changed range, where the inserted characters begin.
                    cursor = start;
                    remarks_num.setText(s.length()+"/"+limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Over the limit, only the tail of the just-inserted text is removed. With 148
                // characters before and 5 pasted at position 10, number is 153, so selEndIndex 3,
                // addIndex 5, beginIndex 2, and delete(12, 15) keeps the first 2 pasted
                // characters, leaving exactly 150.
                if (number > limit) {
                    ToastUtils.showShort("超出最大长度");
                    int selEndIndex = number - limit;//删除多余输入的字（不能显示的字符）
                    int addIndex = number - before_length;//需要显示的字符（新增字符数）
                    int beginIndex = addIndex - selEndIndex;
                    // The delete fires the watcher again, which updates the counter; the new
                    // length equals limit, so this branch does not run a second time.
                    s.delete(cursor + beginIndex, cursor +addIndex);

                }
            }
        });
    }

    @OnClick(R2.id.adrll)
    void setAdress() {
        start(new UserAddressDelegate());
    }

    @OnClick(R2.id.ll_back)
    void ll_back(){
        _mActivity.onBackPressed();
    }

    void getAdress() {
        // Stops when checkUserLogin2Login returns false, because the request needs the access
        // token.
        if (!checkUserLogin2Login()) {
            return;
        }

        GetRequest getRequest = (GetRequest) OkGo.get("https://api.shop.example/user_goods").params("token", getAccessToken())
                .params("tag", "info");
        getRequest.execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
            @Override
            public void onSuccess(String tag, String body, AddressList rst) {
                super.onSuccess(tag, body, rst);
                if (rst != null && rst.getResult() != null) {
                    // An empty list sends the user to the address editor with the current item,
                    // and adr keeps its previous value.
                    if (rst.getResult().size() == 0) {
                        com.seltador.bears.util.toast.ShowToast.showShortToast(getString(R.string.text_pls_setting_address));
                        start(EditUserAddressDelegate2.newInstance(goodsItemEntity));
                    } else {
                        // A non-empty result replaces the shared static address, and its first
                        // entry fills the name, phone and address views.
                        adr = rst;
                        name.setText(adr.getResult().get(0).getGoodsName());
                        phone.setText(adr.getResult().get(0).getGoodsMobile());
                        adress.setText(adr.getResult().get(0).getGoodsProvince() + adr.getResult().get(0).getGoodsCity() + adr.getResult().get(0).getGoodsAdr());
                    }
                }
            }
        }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @OnClick(R2.id.submit)
    void submit() {
        PostShopOrder();
    }

    private void getShopList() {
        // Without an item there is nothing to request, so the views stay unfilled.
        if(goodsItemEntity==null){
            return;
        }
        OkGo.<String>get("https://api.shop.example/shop_item")
                .params("itemid",goodsItemEntity.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // buyCover turns the response into the detail entity; on null only a toast
                        // is shown and setViewInfo does not run.
                        goodsItemDetailEntity = ShopDataConver.buyCover(response);
                        if(goodsItemDetailEntity!=null){
                            setViewInfo();
                        }else{
                            com.seltador.bears.util.toast.ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }
                });
    }

    private void setViewInfo(){
        tv_title.setText(R.string.text_goods_detal);
        SignInEntity.ResultBean userInfo = getUserInfo();
        // Expects adr to hold at least one entry; the first is treated as the shipping address.
        name.setText(adr.getResult().get(0).getGoodsName());
        phone.setText(adr.getResult().get(0).getGoodsMobile());
        adress.setText(adr.getResult().get(0).getGoodsProvince()
                + adr.getResult().get(0).getGoodsCity()
                + adr.getResult().get(0).getGoodsAdr());
        prices = Double.parseDouble(goodsItemDetailEntity.getItemPay());
        vip_price = Double.parseDouble(goodsItemDetailEntity.getItemPay_Vip());
        // VIP users get the VIP unit price and a disabled discount label showing their saving.
        // Others get the regular price and an enabled label whose click opens the membership
        // screen through zhekou().
        if (userInfo!=null&&userInfo.getIsVip()) {
            zhekou.setEnabled(false);
            // Adds one unit's saving onto the current zhekou_price instead of assigning it.
            zhekou_price = Double.parseDouble(df.format(zhekou_price + (prices - vip_price)));
            zhekou.setText(String.format(getString(R.string.text_price_symbol),""+zhekou_price));
            price.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price)));
            total.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price)));
        } else {
            zhekou.setEnabled(true);
            zhekou.setText("成为VIP，享受超值折扣价");
            price.setText(String.format(getString(R.string.text_price_symbol),df.format(prices)));
            total.setText(String.format(getString(R.string.text_price_symbol),df.format(prices)));
        }
        product_name.setText(goodsItemDetailEntity.getItemName());
        num.setText(""+pro_num);
        total_num.setText(""+pro_num);
        notetext=remarks.getText().toString().trim();
        // userInfo is captured once in setViewInfo, so both listeners keep using the VIP state
        // read at that moment.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the quantity at 8. Each step rewrites the count, saving and total, where
                // total is unit price times pro_num, e.g. a VIP price of 19.90 at 3 items shows
                // 59.70.
                if(pro_num<8){
                    pro_num += 1;
                    num.setText(""+pro_num);
                    total_num.setText("" + pro_num);
                    if (userInfo!=null&&userInfo.getIsVip()) {
                        zhekou_price = Double.parseDouble(df.format(zhekou_price + (prices - vip_price)));
                        zhekou.setText(String.format(getString(R.string.text_price_symbol),""+zhekou_price));
                        price.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price)));
                        total.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price * pro_num)));
                    } else {
                        zhekou.setText("成为VIP，享受超值折扣价");
                        price.setText(String.format(getString(R.string.text_price_symbol),df.format(prices)));
                        total.setText(String.format(getString(R.string.text_price_symbol),df.format(prices * pro_num)));
                    }
                }else{
                    ShowToast.showShortToast("不能再加了，最大数量为8");
                }
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 only the toast runs, because the next check fails; above 1 the quantity
                // drops and the saving falls by one unit's difference.
                if (pro_num == 1) {
                    ShowToast.showShortToast("不能再减了，最少数量为1");
                }
                if (pro_num > 1) {
                    pro_num -= 1;
                    num.setText(""+pro_num);
                    total_num.setText("" + pro_num);
                    if (userInfo!=null&&userInfo.getIsVip()) {
                        zhekou_price = Double.parseDouble(df.format(zhekou_price - (prices - vip_price)));
                        zhekou.setText(String.format(getString(R.string.text_price_symbol),""+zhekou_price));
                        price.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price)));
                        total.setText(String.format(getString(R.string.text_price_symbol),df.format(vip_price * pro_num)));
                    } else {
                        zhekou.setText("成为VIP，享受超值折扣价");
                        price.setText(String.format(getString(R.string.text_price_symbol),df.format(prices)));
                        total.setText(String.format(getString(R.string.text_price_symbol),df.format(prices * pro_num)));
                    }
                }
            }
        });
        Glide.with(getContext()).load(goodsItemDetailEntity.getItemImages()).apply(Bears.getGlideOptionNoCenter()).into(product_img);
    }

    @OnClick(R2.id.zhekou)
    void zhekou() {
        start(new ApplyMemberDelegate());
    }

    private void PostShopOrder() {
        // Cleared so each submit sends a single itemarr entry of the form id_quantity; id 42 with
        // 3 in total_num gives "42_3".
        ids.clear();
        ids.add(goodsItemDetailEntity.getId() + "_" + total_num.getText().toString());
        // The remark is read again at submit time, so edits made after setViewInfo are included.
        notetext = remarks.getText().toString().trim();
        // Only the detail line from getGoodsAdr is sent as expressadr; province and city appear on
        // screen only. itemnum repeats pro_num.
        OkGo.<String>get("https://api.shop.example/shop_order").params("token", getAccessToken())
                .params("tag", "shopadd")
                .addUrlParams("itemarr", ids)
                .params("expressname", adr.getResult().get(0).getGoodsName())
                .params("expressphone", adr.getResult().get(0).getGoodsMobile())
                .params("expressadr", adr.getResult().get(0).getGoodsAdr())
                .params("itemnum", pro_num)
                .params("notetext", notetext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // PaySign becomes the order id for FastPay; a reply without it throws
                            // JSONException and only a failure toast is shown.
                            paySign = jsonObject.getString("PaySign");
                            pay();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ShowToast.showShortToast("下单失败，请重试");
                        }
                    }
                });

    }

    private void pay(){
        if(userInfo!=null&&userInfo.getIsVip()){
            // The amount is recomputed from the detail prices and pro_num rather than read from
            // the total view; the VIP check uses userInfo as it is at pay time.
            pay_price = df.format(Double.parseDouble(goodsItemDetailEntity.getItemPay_Vip()) * pro_num);
        }else {
            pay_price = df.format(Double.parseDouble(goodsItemDetailEntity.getItemPay()) * pro_num);
        }
        // FastPay gets the amount as a double parsed back from the two-decimal string, with
        // PaySign as the order id and "shop" as the pay type.
        FastPay.create(this, Double.parseDouble(pay_price))
                .setPayResultListener(new IAlPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        // On Alipay success the user info is refreshed and this screen is replaced
                        // by the success page, with the Alipay label and amount.
                        updateUserInfo();
                        startWithPop(BuySuccessFragment.create("支付宝",pay_price));
                    }

                    @Override
                    public void onPaying() {

                    }

                    @Override
                    public void onPayFail() {

                    }
                    @Override
                    public void onPayConnectError() {

                    }

                    @Override
                    public void onPayCancel() {
                        // Cancelling shows a toast and opens the order list on top of this screen;
                        // the failure, connection-error and in-progress callbacks do nothing.
                        ShowToast.showShortToast(R.string.text_pay_cancel);
                        start(new OrderDelegate());
                    }
                })
                .setPayType("shop")
                .setPayOrderId(paySign)
                .isSignPay()
                .beginPayDialog();
    }

    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        // Unlike the Alipay path, WeChat success also reports a shop pay event with the amount.
        JEventUtils.onPayEvent(getContext(), "shop", Double.parseDouble(pay_price));
        startWithPop(BuySuccessFragment.create("微信支付",pay_price));
    }

    @Override
    public void WxPayCancel() {
        // WeChat cancel opens the order list without a toast.
        start(new OrderDelegate());
    }


    @Override
    public int getMainView() {
        return 0;
    }

    //改变收货人信息后重新选取默认的地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressMsg(String msg) {
        // Any String posted on the activity-scoped bus triggers a new fetch; the message text is
        // not checked.
        getAdress();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is gone, matching the register call in onBindView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
