/*
 * Shows an order confirmation screen for goods passed in as a serialized list, with the delivery
 * address held in a static AddressList. initView fills in the address and works out the item
 * count, the VIP saving and the total payable from each item's price strings. The click handler
 * from initEvent then moves those same running fields by one unit whenever a quantity changes.
 * Submitting sends the address, the remark and the "id_num" list to the order endpoint, reads back
 * PaySign and opens a pay dialog for allPrices. Results arrive through the pay listener or through
 * the WeChat callbacks registered in onCreate, and any String event on the activity-scoped bus
 * reloads the address.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate3;
import com.seltador.bear.ec.main.user.setting.UserAddressDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment3 extends BaseDelegate implements WXPayStatusInterface {
    public static final String UPDATE_ADDRESS = "update_address";

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.phone)
    AppCompatTextView phone;
    @BindView(R2.id.adress)
    AppCompatTextView adress;
    @BindView(R2.id.remarks)
    EditText remarks;
    @BindView(R2.id.zhekou)
    AppCompatTextView zhekou;
    @BindView(R2.id.zhekou_title)
    AppCompatTextView zhekou_title;
    @BindView(R2.id.total_num)
    AppCompatTextView total_num;
    @BindView(R2.id.total)
    AppCompatTextView total;
    @BindView(R2.id.submit)
    Button submit;
    @BindView(R2.id.item)
    RecyclerView rv_list;
    @BindView(R2.id.remarks_num)
    AppCompatTextView remarks_num;
    private ItemAdapter adapter;
    /**
     * Key under which create stores the goods list and onCreate reads it back.
     */
    private static final String ARG_PARAMS = "shopDetail";
    /**
     * Total quantity over all items, summed in initView and moved by one on each add or reduce.
     */
    private int count;

    /**
     * Accumulated VIP saving, (regular price minus VIP price) times quantity per item, re-rounded
     * to two decimals after every change by formatting and parsing again.
     */
    private double zhekou_price;

    //备注的最大字数
    private int limit = 150;
    //开始位置
    private int cursor = 0;
    //改变前的字数
    private int before_length;
    /**
     * One "id_num" entry per goods item, in list order, so an index equals the adapter position;
     * e.g. id 7 with quantity 2 gives "7_2".
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Running payable total, using VIP prices for VIP users and regular prices otherwise; the pay
     * dialog and the success screen both use this amount.
     */
    private double allPrices;
    private List<MallEntity.ResultBean.OneKeyArrBean> goodsItemEntitylist;
    /**
     * Unit prices of the item parsed last, overwritten on each loop iteration and on each click.
     */
    private double prices;
    private double vip_price;
    /**
     * Static, so every instance shares it; create and getAdress replace it, and only the first
     * entry of its result list is shown and sent with the order.
     */
    private static AddressList adr;
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Quantity of the clicked item, read from its bean before each change.
     */
    private int pro_num = 1;
    /**
     * Sign returned by the order request and passed to the pay dialog as the order id.
     */
    private String paySign;

    /**
     * The cast needs the list to be Serializable, or a ClassCastException is thrown here; the
     * address goes into the static field, not into the arguments.
     */
    public static ProductDetailsFragment3 create(List<MallEntity.ResultBean.OneKeyArrBean> list, AddressList adr1) {
        ProductDetailsFragment3 fragment = new ProductDetailsFragment3();
        adr = adr1;
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAMS, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen to receive the WeChat pay success and cancel callbacks below.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // initView reads this list, so it must be in the arguments that create sets.
        goodsItemEntitylist = (List<MallEntity.ResultBean.OneKeyArrBean>) getArguments().getSerializable(ARG_PARAMS);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_product_details2;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Needed for getAddressMsg to receive events, and paired with the unregister in
        // onDestroyView.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // initEvent attaches to the adapter that initAdapter creates, so this order is required.
        initView();
        initAdapter();
        initEvent();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.confirm_order);
        // More than one item is labelled as a bundle saving, a single item as a discount.
        if (goodsItemEntitylist.size() > 1) {
            zhekou_title.setText("套餐优惠：");
        } else {
            zhekou_title.setText("折扣减免：");
        }
        SignInEntity.ResultBean userInfo = getUserInfo();
        // Needs adr to hold at least one address, since get(0) throws on an empty result list.
        name.setText(adr.getResult().get(0).getGoodsName());
        phone.setText(adr.getResult().get(0).getGoodsMobile());
        adress.setText(adr.getResult().get(0).getGoodsProvince() + adr.getResult().get(0).getGoodsCity() + adr.getResult().get(0).getGoodsAdr());
        // Example for a VIP user: an item priced 100.00 with VIP price 80.00 and quantity 2 adds
        // 160 to allPrices and 2 × 20.00 = 40.00 to zhekou_price. A non-VIP user gets 200 added
        // and sees the membership prompt instead. Quantity is added to count either way.
        for (int i = 0; i < goodsItemEntitylist.size(); i++) {
            ids.add(goodsItemEntitylist.get(i).getId() + "_" + goodsItemEntitylist.get(i).getNum());
            prices = Double.parseDouble(goodsItemEntitylist.get(i).getItemPay());
            vip_price = Double.parseDouble(goodsItemEntitylist.get(i).getItemPay_Vip());
            if (userInfo != null && userInfo.getIsVip()) {
                allPrices += goodsItemEntitylist.get(i).getNum() * vip_price;

                // The price difference is rounded to two decimals before it is multiplied, and the
                // new sum is rounded again through format and parse.
                zhekou_price = Double.parseDouble(df.format(zhekou_price + goodsItemEntitylist.get(i).getNum() * Double.parseDouble(df.format(prices - vip_price))));

                zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + df.format(zhekou_price)));

                total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
            } else {
                allPrices += goodsItemEntitylist.get(i).getNum() * prices;
                zhekou.setText("成为VIP，享受超值折扣价");
                total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
            }
            count += goodsItemEntitylist.get(i).getNum();

        }
        Log.d("获得的ids", ids.toString());

        total_num.setText(count + "");

        remarks_num.setText("0/" + limit);

        // Caps the remark at limit characters by trimming the excess from the text just inserted;
        // beforeTextChanged and onTextChanged record before_length and cursor for afterTextChanged
        // to use.
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before_length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cursor = start;
                remarks_num.setText(s.length() + "/" + limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 148 characters, pasting 5 at position 10 gives len 153, outNumber
                // 3 and oneStepChange 5, so delete(12, 15) keeps the first 2 pasted characters and
                // drops the last 3. The delete runs the watcher again, and with len then at 150
                // nothing more is removed.
                int len = s.length();
                if (len > limit) {
                    ToastUtils.showShort("超出最大长度");
                    //超出的字数
                    int outNumber = len - limit;
                    //新增的字数
                    int oneStepChange = len - before_length;
                    //删除
                    s.delete(cursor + (oneStepChange - outNumber), cursor + oneStepChange);
                }
            }
        });

    }

    private void initAdapter() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One-dip divider between rows in the app background colour.
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1.0F), R.color.app_background);
        rv_list.addItemDecoration(decoration);


        adapter = new ItemAdapter(userInfo);
        // The adapter holds the same list object, so setNum in the click handler updates these
        // entries directly.
        adapter.setNewData(goodsItemEntitylist);
        rv_list.setAdapter(adapter);
    }

    private void initEvent() {
        // Handles the add and reduce buttons on a row. The row's bean gives the current quantity,
        // and count, the saving, the total and ids each move by exactly one unit so they stay
        // equal to a full recount.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MallEntity.ResultBean.OneKeyArrBean bean = (MallEntity.ResultBean.OneKeyArrBean) adapter.getData().get(position);

                // The row's price and quantity views are looked up by position, so only that row's
                // labels are refreshed.
                AppCompatTextView price = (AppCompatTextView) adapter.getViewByPosition(rv_list, position, R.id.price);
                AppCompatTextView num = (AppCompatTextView) adapter.getViewByPosition(rv_list, position, R.id.num);
                //原价
                prices = Double.parseDouble(bean.getItemPay());
                //VIP价格
                vip_price = Double.parseDouble(bean.getItemPay_Vip());
                //数量
                pro_num = bean.getNum();
                num.setText(pro_num + "");
                if (view.getId() == R.id.add) {
                    // Quantity is capped at 8; at the cap a toast is shown and nothing changes.
                    if (pro_num < 8) {
                        pro_num++;
                        count++;
                        num.setText(pro_num + "");
                        bean.setNum(pro_num);
                        total_num.setText(count + "");
                        if (userInfo != null && userInfo.getIsVip()) {
                            // E.g. one more unit of a 100.00/80.00 item raises the saving by 20.00
                            // and the total by 80.00.
                            zhekou_price = Double.parseDouble(df.format(zhekou_price + (prices - vip_price)));

                            zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + df.format(zhekou_price)));
                            price.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
                            allPrices += vip_price;
                            total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
                        } else {
                            zhekou.setText("成为VIP，享受超值折扣价");
                            price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
                            allPrices += prices;
                            total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
                        }
                        // Keeps this position's entry in step with the new quantity.
                        ids.set(position, bean.getId() + "_" + bean.getNum());
                        Log.d("获得的ids", ids.toString());
                    } else {
                        ShowToast.showShortToast("不能再加了，最大数量为8");
                    }
                } else if (view.getId() == R.id.reduce) {
                    // Quantity floor is 1; at the floor only the toast appears and the values stay
                    // as they are.
                    if (pro_num == 1) {
                        ShowToast.showShortToast("不能再减了，最少数量为1");
                    }
                    if (pro_num > 1) {
                        pro_num--;
                        count--;
                        bean.setNum(pro_num);
                        if (userInfo != null && userInfo.getIsVip()) {
                            // Reverses exactly what one add did for this item.
                            zhekou_price = Double.parseDouble(df.format(zhekou_price - (prices - vip_price)));
                            zhekou.setEnabled(false);
                            zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + df.format(zhekou_price)));
                            price.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
                            allPrices -= vip_price;

                            total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
                        } else {
                            zhekou.setEnabled(true);
                            zhekou.setText("成为VIP，享受超值折扣价");
                            price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
                            allPrices -= prices;
                            total.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices)));
                        }
                        total_num.setText(count + "");
                        num.setText(pro_num + "");
                    }
                    // Runs even when the quantity stayed at 1, writing back the same value.
                    ids.set(position, bean.getId() + "_" + bean.getNum());
                    Log.d("获得的ids", ids.toString());
                }
            }
        });
    }

    @OnClick(R2.id.user_adress)
    void setAdress() {
        start(new UserAddressDelegate());
    }

    /**
     * Tapping the discount line opens the membership application.
     */
    @OnClick(R2.id.zhekou)
    void zhekou() {
        start(new ApplyMemberDelegate());
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    /**
     * Stops early when the login check returns false. An empty address list sends the user to the
     * edit-address screen with the goods list; otherwise the first address replaces adr and the
     * three address labels.
     */
    void getAdress() {
        if (!checkUserLogin2Login()) return;

        GetRequest<String> request = OkGo.<String>get("https://api.shop.example/user_goods").params("token", getAccessToken()).params("tag", "info");
        //开始访问网络
        request.execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
            @Override
            public void onSuccess(String code, String msg, AddressList addressList) {
                super.onSuccess(code, msg, addressList);
                if (addressList != null) {

                    if (addressList.getResult().size() == 0) {
                        ShowToast.showShortToast(getString(R.string.text_pls_setting_address));
                        start(EditUserAddressDelegate3.newInstance("aaaa", goodsItemEntitylist));
                    } else {
                        adr = addressList;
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

    /**
     * Sends the first address's name, mobile and goodsAdr, the remark text, and ids joined by
     * CommonUtils.listToString.
     */
    private void PostShopOrder() {
        GetRequest<String> request = OkGo.<String>get("https://api.shop.example/shop_order")
                .params("token", getAccessToken())
                .params("tag", "shopadd")
                .params("expressname", adr.getResult().get(0).getGoodsName())
                .params("expressphone", adr.getResult().get(0).getGoodsMobile())
                .params("expressadr", adr.getResult().get(0).getGoodsAdr())
                .params("notetext", remarks.getText().toString())
                .params("itemarr", CommonUtils.listToString(ids));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A body that is not JSON or has no "PaySign" key throws JSONException, which
                // shows the retry toast instead of starting payment.
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    paySign = jsonObject.getString("PaySign");
                    pay();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showShortToast("下单失败，请重试");
                }
            }
        });

    }

    /**
     * Uses allPrices as the amount and paySign as the order id, so it runs only after
     * PostShopOrder has read a sign.
     */
    private void pay() {
        FastPay.create(this, allPrices)
                .setPayResultListener(new IAlPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        // Refreshes user info, then replaces this screen with the success screen
                        // labelled with the channel and the amount.
                        updateUserInfo();
                        startWithPop(BuySuccessFragment.create("支付宝", allPrices + ""));
                    }

                    @Override
                    public void onPayConnectError() {

                    }

                    @Override
                    public void onPayFail() {

                    }

                    @Override
                    public void onPaying() {

                    }

                    @Override
                    public void onPayCancel() {
                        // On cancel, shows a toast and opens the order list with start rather than
                        // startWithPop.
                        ShowToast.showShortToast(R.string.text_pay_cancel);
                        start(new OrderDelegate());
                    }
                })
                .setPayType("shop")
                .setPayOrderId(paySign)
                .isSignPay()
                .beginPayDialog();
    }

    /**
     * Reached through the interface registered in onCreate; it also records a pay event of type
     * "shop" with the amount.
     */
    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        JEventUtils.onPayEvent(getContext(), "shop", allPrices);
        startWithPop(BuySuccessFragment.create("微信支付", allPrices + ""));
    }

    @Override
    public void WxPayCancel() {
        start(new OrderDelegate());
    }

    /**
     * Any String posted on this activity's bus triggers a reload; the message text is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressMsg(String msg) {
        getAdress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onBindView, so a destroyed view stops receiving address events.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }

}
