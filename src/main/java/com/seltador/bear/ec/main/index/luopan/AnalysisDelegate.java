/*
 * Screen fragment that shows a paid analysis for the weizhi and guaId passed to create, together
 * with a list of shop items in a list footer. After lazy init it waits 250 ms, builds the result
 * adapter with the footer, then sends one request whose reply fills both lists, stores paySign and
 * price, and decides whether the pay panel stays visible. Tapping the unlock button pays either
 * from the user's balance or through a FastPay dialog. Four paths count as a successful payment
 * and all go through paySuccess: the balance request, the FastPay callback, the WeChat pay
 * callback and a RefreshBaZiEvent. Events arrive on the activity-scoped EventBus, which the
 * fragment registers with in onBindView and leaves in onDestroyView.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.fav.FavEntity;
import com.seltador.bear.ec.main.user.shop.MallDetailDelegate;
import com.seltador.bear.ec.main.user.shop.ShopEntity;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WXPayStatusInterface so that WXPayStatusUtil, which gets this instance in
 * onLazyInitView, can report WeChat pay results to WxPaySuccess and WxPayCancel.
 */
public class AnalysisDelegate extends BaseDelegate implements WXPayStatusInterface {

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.view_empty)
    View view_empty;
    @BindView(R2.id.tv_jiesuo)
    AppCompatTextView tvJieSuo;
    @BindView(R2.id.cl_pay)
    ConstraintLayout cl_pay;
    @BindView(R2.id.tv_vip)
    TextView tv_vip;
    @BindView(R2.id.ll_content)
    View ll_content;

    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    /**
     * These two views live in the inflated footer, not in the bound layout, so ButterKnife does
     * not set them. They stay null until getFooterView runs from initAdapter.
     */
    private LinearLayoutCompat ll_title;
    private AppCompatTextView tv_zi_xun;

    private String weizhi;
    private String guaId;
    private String shengTime;
    /**
     * paySign and price are set only by the getFavList response. Before it arrives, paySign is
     * null and price is 0.0.
     */
    private String paySign;
    private double price;
    private SimpleDateFormat format;
    private List<FavEntity> list;
    private AnalysisAdapter favListAdapter;
    private ShopAnalysisAdapter shopAdapter;

    /**
     * These lists are reused by every getFavList reply. They are cleared at the start of onSuccess
     * and then handed to the two adapters through setNewData.
     */
    private ArrayList<AnalysisEntity.ResultBean> listBean = new ArrayList<AnalysisEntity.ResultBean>();
    private ArrayList<AnalysisEntity.ShopBean> listShop = new ArrayList<>();

    private String shopName;
    private String shopId;

    /**
     * Set to this in onBindView and passed to FastPay.create as the host fragment.
     */
    private AnalysisDelegate analysisDelegate;

    @Override
    public Object setLayout() {
        return R.layout.delegate_fav_analysis;
    }

    /**
     * guaId is stored as a string through String.valueOf. For example, 5 is stored as "5", and a
     * null Integer is stored as the text "null".
     */
    public static AnalysisDelegate create(String weizhi, Integer guaId) {
        AnalysisDelegate analysisDelegate = new AnalysisDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("weizhi", weizhi);
        bundle.putString("guaId", String.valueOf(guaId));
        analysisDelegate.setArguments(bundle);
        return analysisDelegate;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires the arguments bundle that create builds. A fragment made without arguments
        // would throw here when getArguments() returns null.
        weizhi = (String) bundle.get("weizhi");
        guaId = (String) bundle.get("guaId");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registration is needed for refresh to receive RefreshBaZiEvent. It is paired with the
        // unregister in onDestroyView.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        analysisDelegate = this;
        iv_help.setVisibility(View.GONE);
        tv_title.setText("布局分析");
        rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //下划线
        tv_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tv_vip.getPaint().setAntiAlias(true);
        // The label text is fixed. The amount actually charged in jiesuo is price, taken from the
        // server reply.
        tvJieSuo.setText("10元立即解锁");
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //初始化微信支付监听
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // The order inside run matters. initAdapter creates shopAdapter before getFooterView
        // attaches it to the footer list and FooterEvent adds a listener to it. getFavList runs
        // last, so both adapters exist when its reply arrives.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                //初始化参数
                initData();
                //设置适配器
                initAdapter();
                //绑定监听器
                initEvent();
                //获取列表数据
                getFavList();
            }
        }, 250);
    }

    private void initData() {
        if (!checkUserLogin()){
            //没有登陆
        }
    }

    @OnClick(R2.id.tv_vip)
    public void applyMember() {
        // ApplyMemberDelegate opens only when checkUserLogin2Login returns true.
        if (checkUserLogin2Login()) {
            start(new ApplyMemberDelegate());
        }
    }

    @OnClick(R2.id.cl_pay)
    void zao(){
    }
    @OnClick(R2.id.ll_back)
    void ll_back(){
        // Goes back first, then hides the soft keyboard.
        _mActivity.onBackPressed();
        hideSoftInput();
    }
    @OnClick(R2.id.tv_jiesuo)
    void jiesuo(){
        if (!checkUserLogin2Login()){
            return;
        }
        // The balance covers the price when it is equal or larger. For example, with price 10, a
        // balance of 12 or 10 pays from the balance, while a balance of 5 opens the FastPay
        // dialog.
        if (userInfo.getUserPay() >= price){
            buy4Balance();//余额支付
        }else{
            // Opens a signed payment of type "compass" for order paySign at price. Only
            // onPaySuccess acts; failure, cancel and connection errors leave the pay panel shown.
            FastPay.create(analysisDelegate, price)
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            paySuccess();
                        }

                        @Override
                        public void onPayConnectError() { }

                        @Override
                        public void onPayFail() { }

                        @Override
                        public void onPayCancel() { }

                        @Override
                        public void onPaying() { }
                    })
                    .isSignPay()
                    .setPayType("compass")
                    .setPayOrderId(paySign)
                    .beginPayDialog();
        }
    }


    /**
     * 余额支付
     */
    private void buy4Balance() {
        // Charges the balance for order paysign. A reply with a true status runs paySuccess and
        // then shows a success toast. Any other status shows the server's message, and a network
        // error shows the generic service error string.
        OkGo.<String>get("https://api.fortune.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", paySign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DataHandler.getStatus(response)){
                            paySuccess();
                            ShowToast.showShortCenterToast("余额支付成功");
                        }else
                            ToastUtils.showShort(DataHandler.getMsg(response));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }
    /**
     * 获取表尾对象
     */
    private View getFooterView(){
        // Inflates the footer without a parent and keeps references to its title row and consult
        // button. shopAdapter must already exist, because it is set on the nested list here and
        // FooterEvent adds a listener to it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_footter_layout, null);
        ll_title = view.findViewById(R.id.ll_title);
        RecyclerView rv_list_foot = view.findViewById(R.id.rv_list);
        rv_list_foot.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_foot.setAdapter(shopAdapter);
        tv_zi_xun = view.findViewById(R.id.tv_zi_xun);
        //绑定尾布局事件
        FooterEvent();
        return view;
    }

    private void FooterEvent() {
        //在线咨询
        tv_zi_xun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(HelpDelegate.create(String.valueOf(CommonAPI.HELPPARAM[17])));
            }
        });
        //图片点击
        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is built from the tapped row's id and item name. Only a tap on the
                // child with id iv_tu opens MallDetailDelegate with it.
                ShopEntity shopEntity = new ShopEntity();
                shopEntity.setId(shopAdapter.getItem(position).getId());
                shopEntity.setName(shopAdapter.getItem(position).getItemName());
                if (view.getId() == R.id.iv_tu) {
                    start(MallDetailDelegate.create(shopEntity));
                }
            }
        });
    }

    private void initAdapter() {
        // The same color is given for all four spinner colors, so every phase of the spinner looks
        // alike. Pull-to-refresh is then switched off.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        swipeLayout.setEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        favListAdapter = new AnalysisAdapter(getActivity());
        shopAdapter = new ShopAnalysisAdapter(getActivity());
        favListAdapter.openLoadAnimation();
        // The footer is added to the result adapter, so the shop list scrolls below the results
        // inside the same RecyclerView. rv_list receives this adapter only after a reply with msg
        // "ok".
        favListAdapter.addFooterView(getFooterView());
    }

    private void initEvent(){
    }

    private void getFavList(){
        KLog.e(weizhi);
        KLog.e(guaId);
        // Sends the token, weizhi, and guaId as the guaxiang parameter. A network error has no
        // handler here, so the lists and content stay as they were.
        OkGo.<String>get("https://api.fortune.example/cpmpass_info")
                .params("token", getAccessToken())
                .params("weizhi", weizhi)
                .params("guaxiang", guaId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clearing first keeps repeated replies from appending duplicate rows.
                        listBean.clear();
                        listShop.clear();

                        JSONObject object = JSON.parseObject(response.body());
                        String msg = object.getString("msg");
                        String isbuy = object.getString("isbuy");
                        String vipfree = object.getString("vipfree");//是否VIP免费测算

                        // The order sign and price are kept for jiesuo, buy4Balance and the WeChat
                        // pay event. A refusal carries no Pay, which reads as 0.
                        paySign = object.getString("PaySign");
                        price  = object.getDoubleValue("Pay");

                        if (!TextUtils.isEmpty(isbuy)){
                            // && binds tighter than ||, so the panel hides when isbuy is "1", or
                            // when the user is a VIP and vipfree is "1". For example, isbuy "0"
                            // with a VIP user and vipfree "1" hides the panel, while the same
                            // reply for a non-VIP keeps it. This branch never shows the panel
                            // again.
                            if(isbuy.equals("1") || getUserInfo().getIsVip() && "1".equals(vipfree)){//已支付 或者是VIP免费测算
                                cl_pay.setVisibility(View.GONE);
                                rv_list.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                            }
                        }
                        // The membership link depends only on vipfree, whether or not the analysis
                        // is already paid.
                        if ("1".equals(vipfree))
                            tv_vip.setVisibility(View.VISIBLE);
                        else
                            tv_vip.setVisibility(View.GONE);

                        // Only msg "ok" fills the lists and reveals the content views. Any other
                        // message is shown as a toast, and the content stays as laid out.
                        if (!msg.isEmpty() && msg.equals("ok")) {
                            JSONArray array = DataHandler.getData2Array(response);
                            JSONArray array2 = DataHandler.getData2Array2(response);
                            KLog.e(array2);
                            // A missing result array shows the empty view and a toast. The shop
                            // items are still processed and the content is still revealed.
                            if (array != null) {
                                int size = array.size();
                                for (int i = 0; i < size; i++) {
                                    JSONObject json = array.getJSONObject(i);
                                    AnalysisEntity.ResultBean bean = new AnalysisEntity.ResultBean();
                                    String title = json.getString("Title");
                                    String yiJi = json.getString("YiJi");
                                    String zhiShu = json.getString("ZhiShu");
                                    String content = json.getString("Content");
                                    String Image = json.getString("Image");
                                    bean.setTitle(title);
                                    bean.setContent(content);
                                    bean.setYiJi(yiJi);
                                    bean.setImage(Image);
                                    bean.setZhiShu(zhiShu);
                                    listBean.add(bean);
                                }
                                favListAdapter.setNewData(listBean);
                            } else {
                                view_empty.setVisibility(View.VISIBLE);
                                ShowToast.showShortToast(getString(R.string.alert_data_empty));
                            }
                            if (array2 != null){
                                int sizeShop = array2.size();
                                KLog.e("sizeShop"+sizeShop);
                                for (int i = 0; i < sizeShop; i++) {
                                    JSONObject json = array2.getJSONObject(i);
                                    AnalysisEntity.ShopBean bean = new AnalysisEntity.ShopBean();
                                    // These fields are overwritten on every pass. After the loop
                                    // they hold the last shop item, which is what WxPaySuccess
                                    // uses; the item click reads the tapped item instead.
                                    shopId = json.getString("Id");
                                    shopName = json.getString("ItemName");
                                    String ItemTitle = json.getString("ItemTitle");
                                    String ItemInfo = json.getString("ItemInfo");
                                    KLog.e(ItemTitle);
                                    bean.setId(shopId);
                                    bean.setItemInfo(ItemInfo);
                                    bean.setItemTitle(ItemTitle);
                                    bean.setItemName(shopName);
                                    listShop.add(bean);
                                }
                                // The shop title row shows only when there is at least one item.
                                // If array2 is null, this step is skipped and ll_title keeps its
                                // previous visibility.
                                if (sizeShop <= 0){
                                    //隐藏布局
                                    ll_title.setVisibility(View.GONE);
                                }else{
                                    //显示布局
                                    ll_title.setVisibility(View.VISIBLE);
                                }
                            }
                            shopAdapter.setNewData(listShop);
                            // The adapter is attached only now, after its data is in place.
                            rv_list.setAdapter(favListAdapter);
                            ll_content.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }
                });
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void WxPaySuccess() {
        paySuccess();
        // After the shared success handling, records a pay event with shopName and price.
        JEventUtils.onPayEvent(getContext(), shopName, price);
    }

    @Override
    public void WxPayCancel() {

    }

    /**
     * Refreshes the user info and makes the same two view changes as the already-paid branch of
     * getFavList: hides the pay panel and allows overscroll once the content can scroll.
     */
    private void paySuccess() {
        updateUserInfo();
        cl_pay.setVisibility(View.GONE);
        rv_list.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event){
        paySuccess();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in onBindView, so the bus stops delivering events to this
        // fragment after its view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
