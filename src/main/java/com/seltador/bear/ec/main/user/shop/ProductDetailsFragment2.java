/*
 * Shows a confirm-order screen for one shop item passed in through create(): the user picks a
 * quantity from 1 to 8 and writes a note of up to 150 characters, then the order is placed and
 * payment starts. onCreate reads the item from the arguments and registers for WeChat pay results.
 * onBindView joins the activity-scoped event bus, sets up the note field and fetches item details,
 * which setViewInfo shows together with the first entry of the static adr list. Submitting sends
 * the order, whose PaySign reply feeds pay(). Payment success opens BuySuccessFragment and cancel
 * opens OrderDelegate, while a String posted on the bus reloads the addresses.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate3;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsFragment2 extends BaseDelegate implements WXPayStatusInterface {
    /**
     * Bundle key under which create() stores the item and onCreate reads it back.
     */
    private static final String ARG_PARAMS = "shopDetail";
    /**
     * Quantity ordered, held between 1 and 8 by the add and reduce listeners; it is sent as
     * itemnum and multiplied into the totals.
     */
    private int pro_num = 1;
    public static final String UPDATE_ADDRESS = "update_address";
    private GoodsItemDetailEntity goodsItemDetailEntity;
    private MallEntity.ResultBean.OneKeyArrBean goodsItemEntity;
    /**
     * Static, so it is shared by every instance: create() sets it and getAdress replaces it.
     * setViewInfo and PostShopOrder read entry 0, so it must hold at least one address before they
     * run.
     */
    private static AddressList adr;
    /**
     * Signature taken from the shop_order reply and handed to FastPay as the order id.
     */
    private String paySign;
    @BindView(R2.id.price)
    AppCompatTextView price;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.add)
    AppCompatImageView add;
    @BindView(R2.id.adress)
    AppCompatTextView adress;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.product_img)
    AppCompatImageView product_img;
    @BindView(R2.id.product_name)
    AppCompatTextView product_name;
    @BindView(R2.id.phone)
    AppCompatTextView phone;
    @BindView(R2.id.reduce)
    AppCompatImageView reduce;
    @BindView(R2.id.remarks)
    EditText remarks;
    @BindView(R2.id.remarks_num)
    AppCompatTextView remarks_num;
    @BindView(R2.id.submit)
    Button submit;
    @BindView(R2.id.total)
    AppCompatTextView total;
    @BindView(R2.id.total_num)
    AppCompatTextView total_num;
    @BindView(R2.id.num)
    AppCompatTextView num;

    @BindView(R2.id.zhekou)
    AppCompatTextView zhekou;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    /**
     * Regular unit price, parsed from the item details in setViewInfo.
     */
    private double prices;
    private double vip_price;
    /**
     * Running saving shown to VIP users, kept at pro_num times (prices - vip_price), re-rounded
     * through df at each step; with prices 100 and vip_price 80 it reads 20.0, then 40.0 after one
     * add.
     */
    private  double zhekou_price;
    /**
     * Rebuilt on every submit, so it holds exactly one "id_quantity" entry, sent as itemarr.
     */
    private List<String> ids=new ArrayList<>();
    /**
     * Two-decimal format used for shown prices, for rounding the saving and for pay_price.
     */
    private  DecimalFormat df =new DecimalFormat("0.00");
    private  String notetext;
    @Override
    public Object setLayout() {
        return R.layout.fragment_product_details;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.user_adress)
    void setAdress(){
        start(new UserAddressDelegate());
    }

    @OnClick(R2.id.ll_back)
    void ll_back(){
        _mActivity.onBackPressed();
    }



    @OnClick(R2.id.submit)
    void submit(){

        PostShopOrder();

    }
    public static ProductDetailsFragment2 create(MallEntity.ResultBean.OneKeyArrBean goodsItemEntity,AddressList ads){
        ProductDetailsFragment2 fragment =new ProductDetailsFragment2();
        adr = ads;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAMS, goodsItemEntity);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Note length just before an edit, set in beforeTextChanged and used to size the inserted
     * text.
     */
    private int before_length;
    private int limit=150;
    /**
     * Start offset of the latest edit, set in onTextChanged.
     */
    private int cursor =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment the receiver of WeChat pay results, reaching WxPaySuccess and
        // WxPayCancel; onDestroy clears it.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        goodsItemEntity = (MallEntity.ResultBean.OneKeyArrBean) getArguments().getSerializable(ARG_PARAMS);
    }
    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Paired with the unregister in onDestroyView, so each new view registers once.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
        getShopList();

    }
    private void initView(){
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.confirm_order);
        remarks_num.setText("0/"+limit);
        remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                // Saved before the edit so afterTextChanged can tell how many characters were
                // inserted.
                before_length = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
                cursor  = i;
                // The counter can show more than the limit until afterTextChanged trims the text,
                // which fires this again with the corrected length.
                remarks_num.setText(charSequence.length()+"/"+limit);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 148 characters, 5 pasted at offset 10: j=153, k=3, l=5, so delete(12,
                // 15) keeps the first 2 pasted characters and leaves exactly 150.
                int j = editable.length();
                if (j > limit) {
                    ToastUtils.showShort("超出最大长度");
                    // drop the characters typed past the limit
                    int k = j - limit;
                    int l = j - before_length;
                    editable.delete(cursor+(l-k), cursor+l);
                }

            }
        });
    }

    /**
     * Does nothing when the user is not logged in. An empty list opens the add-address screen;
     * otherwise the static adr is replaced and the address views are refilled.
     */
    void getAdress(){
        if (!checkUserLogin2Login()){
            return;
        }
        OkGo.<String>get("https://apis.shop.example/user_goods")
                .params("token",getAccessToken())
                .params("tag","info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {

                    @Override
                    public void onSuccess(String status, String msg, AddressList addressList) {
                        super.onSuccess(status, msg, addressList);
                        if (addressList!=null){
                            if (addressList.getResult().size()==0){
                                ShowToast.showShortToast(getString(R.string.text_pls_setting_address));
                                start(EditUserAddressDelegate3.newInstance(goodsItemEntity));

                            }else {
                                adr=addressList;
                                name.setText(adr.getResult().get(0).getGoodsName());
                                phone.setText(adr.getResult().get(0).getGoodsMobile());
                                adress.setText(adr.getResult().get(0).getGoodsProvince() + adr.getResult().get(0).getGoodsCity() + adr.getResult().get(0).getGoodsAdr());
                            }
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }
    /**
     * Does nothing without an item; a null result from ShopDataConver.buyCover shows a toast
     * instead of filling the views.
     */
    private void getShopList() {
        if (goodsItemEntity==null){
            return;
        }
        OkGo.<String>get("https://apis.shop.example/shop_item")
                .params("itemid", goodsItemEntity.getId())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        goodsItemDetailEntity = ShopDataConver.buyCover(response);

                        if (goodsItemDetailEntity!=null){
                            setViewInfo();
                        }else {
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }
                });
    }
    /**
     * Fills the address, prices, name, quantity and image, and installs the quantity listeners;
     * adr must already hold an address or the get(0) calls throw.
     */
    private void setViewInfo(){

        tv_title.setText(R.string.text_goods_detal);
        SignInEntity.ResultBean userInfo = getUserInfo();

        name.setText(adr.getResult().get(0).getGoodsName());
        phone.setText(adr.getResult().get(0).getGoodsMobile());
        adress.setText(adr.getResult().get(0).getGoodsProvince()+adr.getResult().get(0).getGoodsCity()+adr.getResult().get(0).getGoodsAdr());

        // Both price strings must be numeric, or parseDouble throws NumberFormatException here.
        prices= Double.parseDouble(goodsItemDetailEntity.getItemPay());
        vip_price = Double.parseDouble(goodsItemDetailEntity.getItemPay_Vip());

        // VIP users see the VIP price and a disabled saving label; others see the regular price
        // and a label that opens ApplyMemberDelegate.
        if (userInfo!=null&&userInfo.getIsVip()){
            zhekou.setEnabled(false);
            // Adds one unit's saving to the current value, so if this method runs again the saving
            // is counted twice.
            zhekou_price=Double.parseDouble(df.format(zhekou_price+(prices-vip_price)));
            zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + zhekou_price));
            price.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
            total.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
        }else {
            zhekou.setEnabled(true);
            zhekou.setText("成为VIP，享受超值折扣价");
            price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
            total.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
        }
        product_name.setText(goodsItemDetailEntity.getItemName());
        num.setText(""+pro_num);
        total_num.setText(""+pro_num);

        // Only an early read; PostShopOrder reads the note again just before sending.
        notetext = remarks.getText().toString().trim();

        // The listeners capture userInfo as read here, so a change of VIP status later is not seen
        // until the view is built again.
        add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Caps the quantity at 8; past that only a toast is shown.
                                        if (pro_num<8){
                                            pro_num ++;
                                            num.setText(""+pro_num);
                                            total_num.setText(""+pro_num);
                                            if (userInfo!=null&&userInfo.getIsVip()){
                                                zhekou_price=Double.parseDouble(df.format(zhekou_price+(prices-vip_price)));
                                                zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + zhekou_price));
                                                price.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
                                                // Total is recomputed from the quantity rather than
                                                // summed: pro_num 3 at vip_price 80 shows 240.00.
                                                total.setText(String.format(getString(R.string.text_price_symbol), df.format(pro_num *vip_price)));
                                            }else {
                                                zhekou.setText("成为VIP，享受超值折扣价");
                                                price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
                                                total.setText(String.format(getString(R.string.text_price_symbol), df.format(pro_num *prices)));
                                            }
                                        }else {
                                            ShowToast.showShortToast("不能再加了，最大数量为8");
                                        }
                                    }
                                });
        reduce.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // At 1 only the toast runs; the second check also
                                           // fails, so nothing changes.
                                           if (pro_num==1){
                                               ShowToast.showShortToast("不能再减了，最少数量为1");
                                           }
                                           if (pro_num >1){
                                               pro_num --;
                                               num.setText(""+pro_num);
                                               total_num.setText(""+pro_num);
                                               if (userInfo!=null&&userInfo.getIsVip()){
                                                   // Removing one unit's saving keeps zhekou_price at
                                                   // pro_num times the per-unit difference.
                                                   zhekou_price=Double.parseDouble(df.format(zhekou_price-(prices-vip_price)));
                                                   zhekou.setText(String.format(getString(R.string.text_price_symbol), "" + zhekou_price));
                                                   price.setText(String.format(getString(R.string.text_price_symbol), df.format(vip_price)));
                                                   total.setText(String.format(getString(R.string.text_price_symbol), df.format(pro_num *vip_price)));
                                               }else {
                                                   zhekou.setText("成为VIP，享受超值折扣价");
                                                   price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices)));
                                                   total.setText(String.format(getString(R.string.text_price_symbol), df.format(pro_num *prices)));
                                               }
                                           }
                                       }
                                   });

        // Loads the item image into product_img with the app's shared Glide options.
        Glide.with(getContext()).load(goodsItemDetailEntity.getItemImages()).apply(Bears.getGlideOptionNoCenter()).into(product_img);

    }
    /**
     * Formatted amount set in pay() and read by both success paths for the success screen and the
     * pay event.
     */
    private String pay_price;
    @OnClick(R2.id.zhekou)
    void zhekou(){
        start(new ApplyMemberDelegate());
    }

    /**
     * The quantity goes out twice: inside the itemarr entry, taken from total_num, and as itemnum
     * from pro_num; both show the same count.
     */
    private void PostShopOrder(){
        ids.clear();
        notetext = remarks.getText().toString().trim();

        ids.add(goodsItemDetailEntity.getId()+"_"+total_num.getText().toString());
        // The recipient comes from entry 0 of adr, and expressadr carries only the street part,
        // without the province and city shown on screen.
        OkGo.<String>get("https://apis.shop.example/shop_order")
                .params("token",getAccessToken())
                .params("tag","shopadd")
                .addUrlParams("itemarr",ids)
                .params("expressname",adr.getResult().get(0).getGoodsName())
                .params("expressphone",adr.getResult().get(0).getGoodsMobile())
                .params("expressadr",adr.getResult().get(0).getGoodsAdr())
                .params("itemnum",pro_num)
                .params("notetext",notetext)


                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not JSON or has no PaySign throws JSONException, so a
                        // toast appears and no payment starts.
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

    private void pay(){

        // The VIP or the regular unit price times the quantity. pay_price is also read by
        // WxPaySuccess() for the success screen, so it must be set before payment begins.
        if (userInfo!=null&&userInfo.getIsVip()){
            pay_price=df.format(Double.parseDouble(goodsItemDetailEntity.getItemPay_Vip())*pro_num);
        }else {
            pay_price=df.format(Double.parseDouble(goodsItemDetailEntity.getItemPay())*pro_num);
        }
        // Starts a signed "shop" payment with the paySign order id for the amount in pay_price,
        // through a dialog where the user chooses how to pay.
        FastPay.create(this,Double.parseDouble(pay_price))
                .setPayResultListener(new IAlPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        //update UserInfo
                        updateUserInfo();
                        // startWithPop takes this screen off the stack while opening the success
                        // screen.
                        startWithPop(BuySuccessFragment.create("支付宝",pay_price));
                    }

                    @Override
                    public void onPayFail() {

                    }

                    @Override
                    public void onPayCancel() {
                        ShowToast.showShortToast(R.string.text_pay_cancel);
                        // Opens the order list on top of this screen after a cancel.
                        start(new OrderDelegate());
                    }

                    @Override
                    public void onPayConnectError() {

                    }

                    @Override
                    public void onPaying() {

                    }
                }).setPayType("shop").setPayOrderId(paySign)
                .isSignPay().beginPayDialog();
    }
    @Override
    public void WxPaySuccess() {
        //update UserInfo
        updateUserInfo();
        JEventUtils.onPayEvent(getContext(),"shop", Double.parseDouble(pay_price));
        startWithPop(BuySuccessFragment.create("微信支付",pay_price));

    }

    @Override
    public void WxPayCancel() {
        start(new OrderDelegate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressMsg(String msg){
        getAdress();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onBindView, so a destroyed view receives no address events.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener set in onCreate, so later WeChat pay results are not delivered to
        // this fragment.
        WXPayStatusUtil.setWxPayStatusInterface(null);
    }
}
