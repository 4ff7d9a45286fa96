/*
 * Shows the result of a drawn lot (QiuQianEntity): the lot number, name, fortune, verse, story and
 * a content list, with the paid part locked behind the cl_pay panel. The entity arrives through
 * create and is read in onCreate. Unlocking happens through VIP-free access, a prior purchase, a
 * balance payment, FastPay, a WeChat pay callback or a RefreshBaZiEvent, and every route ends in
 * PaySuccess. That method clears three linked pieces of state together: the onScroll flag, the
 * visibility of cl_pay and the enabled state of the share icon.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bear.ec.utils.view.blur.MixtureTextView;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JieQianDelegate extends BaseDelegate implements WXPayStatusInterface {

    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.mt_diangu)
    MixtureTextView mtDiangu;
    @BindView(R2.id.tv_qian_id)
    AppCompatTextView tvQianId;
    @BindView(R2.id.tv_qian_ming)
    AppCompatTextView tvQianMing;
    @BindView(R2.id.tv_ji_xiong)
    AppCompatTextView tvJiXiong;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.tv_jiesuo)
    AppCompatTextView tvJieSuo;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.tv_tiange_name)
    TextView tvTiangeName;
    @BindView(R2.id.ll_guan_yin)
    LinearLayoutCompat llGuanYin;
    @BindView(R2.id.mt_guan_diangu)
    MixtureTextView mtGuanDiangu;
    @BindView(R2.id.ll_wen)
    TextView llWen;
    @BindView(R2.id.rl_dian_gu)
    RelativeLayout rlDianGu;
    @BindView(R2.id.sv_all)
    ScrollView svAll;
    @BindView(R2.id.cl_pay)
    ConstraintLayout cl_pay;
    @BindView(R2.id.ll_all_content)
    LinearLayoutCompat llAllContent;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.tv_vip)
    TextView tv_vip;


    /**
     * Set to this in initView; jiesuo hands it to FastPay.create, so jiesuo relies on initView
     * having run.
     */
    private JieQianDelegate jieQianDelegate;
    private QiuQianEntity qiuQianEntity;

    private static final String PARAMS_RESULT_JIE_QIAN = "jieQianResult";
    private JieQianAdapter jieQianAdapter;
    /**
     * Copied from the entity in initView; used both as the FastPay type and in the WeChat pay
     * event.
     */
    private String payTag;

    /**
     * Stores the entity in the arguments so that onCreate can restore it after recreation.
     */
    public static JieQianDelegate create(QiuQianEntity entity) {
        JieQianDelegate delegate = new JieQianDelegate();
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_RESULT_JIE_QIAN, entity);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            qiuQianEntity = (QiuQianEntity) bundle.getSerializable(PARAMS_RESULT_JIE_QIAN);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_jie_qian;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the unregister in onDestroyView; this registration is what lets refresh
        // receive RefreshBaZiEvent.
        EventBusActivityScope.getDefault(getActivity()).register(this);

        initView();
        // initRecyclerView must come before initData, which fills the adapter created there.
        initRecyclerView();
        initData();
        initEvent();

    }

    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);

        jieQianAdapter = new JieQianAdapter(getActivity());

        rvContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvContent.setAdapter(jieQianAdapter);
    }

    @OnClick({R2.id.ll_back})
    void back() {
        pop();
    }
    @OnClick(R2.id.tv_vip)
    public void applyMember(){
        if (checkUserLogin2Login()){
            start(new ApplyMemberDelegate());
        }
    }

    private void initView() {
        // For a pay value of "9.9" the button reads "9.9元立即查看".
        tvJieSuo.setText(qiuQianEntity.getPay() + "元立即查看");
        tv_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_vip.getPaint().setAntiAlias(true);//抗锯齿

        jieQianDelegate = this;
        // Makes this screen the receiver of WeChat pay status, so WxPaySuccess lands here.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        ivHelp.setImageResource(R.mipmap.icom_fenxiang2);
        String resultTitle = qiuQianEntity.getResultTitle();
        tvTitle.setText(resultTitle);
        mtDiangu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        initShowDianView(resultTitle);
        initQianWenView(qiuQianEntity.getResult().getQianWen());
        tvQianId.setText(qiuQianEntity.getResult().getQianId());
        tvQianMing.setText(qiuQianEntity.getResult().getQianMing());
        // Hidden when the fortune is absent, rather than showing empty text.
        if (qiuQianEntity.getResult().getJiXiong() != null) {
            tvJiXiong.setText(qiuQianEntity.getResult().getJiXiong());
        } else {
            tvJiXiong.setVisibility(View.GONE);
        }
        String vipfree = qiuQianEntity.getVipfree();
        payTag = qiuQianEntity.getPayTag();
        // The panel stays locked unless a logged-in VIP opens an entry whose vipfree is "1". For
        // example, a VIP with vipfree "0" sees the pay panel and cannot share.
        if (userInfo != null) {
            if (userInfo.getIsVip()) {
                if (vipfree.equals("1")) {
                    cl_pay.setVisibility(View.GONE);
                    onScroll = false;
                    ivHelp.setEnabled(true);
                } else {
                    cl_pay.setVisibility(View.VISIBLE);
                    ivHelp.setEnabled(false);
                }
            } else {
                cl_pay.setVisibility(View.VISIBLE);
                ivHelp.setEnabled(false);
            }
        } else {
            cl_pay.setVisibility(View.VISIBLE);
            ivHelp.setEnabled(false);
        }
        //将已经支付过的请求隐藏掉
        if (getUserInfo().getIsVip() && "1".equals(qiuQianEntity.getVipfree())||qiuQianEntity.getIsBuy()){//用户为会员且该订单为会员免费，或已购买
            cl_pay.setVisibility(View.GONE);
            onScroll = false;
            ivHelp.setEnabled(true);
        }
        //该订单为会员免费则显示成为会员
        if ("1".equals(qiuQianEntity.getVipfree())){
            tv_vip.setVisibility(View.VISIBLE);
        }else {
            tv_vip.setVisibility(View.GONE);
        }

    }

    /**
     * Text containing "；" is trimmed, "，" becomes two tabs, "。" is dropped, and the text is split
     * on "；"; otherwise it is split on CRLF. The parts are then joined with "\n", with no trailing
     * newline. "甲，乙；丙，丁。" becomes "甲\t\t乙" and "丙\t\t丁" on two lines.
     */
    private void initQianWenView(String qianWen) {
        String[] split;
        if (qianWen.contains("；")) {
            String s = qianWen.trim().replaceAll("，", "\t\t").replaceAll("。", "");
            split = s.split("；");
        } else {
            split = qianWen.split("\r\n");
        }
        int length = split.length;
        String content = "";
        for (int i = 0; i < length; i++) {
            content = content + split[i];
            if (i != length - 1) {
                content = content + "\n";
            }
        }
        llWen.setText(content);
    }

    /**
     * For the "观音灵签" title the Guanyin block replaces rlDianGu, and its text is set only when a
     * story exists. For any other title, rlDianGu is shown only when a story exists.
     */
    private void initShowDianView(String resultTitle) {
        if (resultTitle.equals("观音灵签")) {
            if (qiuQianEntity.getResult().getDianGu() != null) {
                mtGuanDiangu.setText(qiuQianEntity.getResult().getDianGu());
            }
            rlDianGu.setVisibility(View.GONE);
            llGuanYin.setVisibility(View.VISIBLE);
        } else {
            if (qiuQianEntity.getResult().getDianGu() != null) {
                rlDianGu.setVisibility(View.VISIBLE);
                mtDiangu.setText(qiuQianEntity.getResult().getDianGu());
            } else {
                rlDianGu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the adapter's data with the entity's content list; initRecyclerView must already
     * have created jieQianAdapter.
     */
    private void initData() {
        List<QiuQianEntity.ResultBean.ContentBean> content = qiuQianEntity.getResult().getContent();
        jieQianAdapter.setNewData(content);
    }

    /**
     * Captures the whole scroll view content as one bitmap and opens a share panel limited to
     * WeChat and WeChat Moments. ivHelp is disabled while locked, so this only runs after
     * unlocking.
     */
    @OnClick(R2.id.iv_help)
    void sharedContent() {
        Bitmap bitmap = CommonUtils.getScrollViewAllBitmap(svAll, CommonAPI.CACHE_FILE, R.color.app_background);
        UMImage image = new UMImage(getContext(), bitmap);//传入bitmap文件
        image.setTitle("周公解梦");

        new ShareAction(getActivity())
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * A toast shows while sharing starts, success calls the inherited shareResult, and errors and
     * cancels are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ShowToast.showShortCenterToast("请稍后。。。");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Requires login first. If the balance covers the price, shengPay charges the balance;
     * otherwise a signed FastPay dialog opens. A balance of 10.0 against "9.9" uses the balance,
     * while 5.0 opens FastPay. A non-numeric pay value makes parseDouble throw.
     */
    @OnClick(R2.id.tv_jiesuo)
    void jiesuo() {
        if (!checkUserLogin2Login()) {
            return;
        }
        if (userInfo.getUserPay() >= Double.parseDouble(qiuQianEntity.getPay())) {
            shengPay();
        } else {
            FastPay.create(jieQianDelegate, Double.parseDouble(qiuQianEntity.getPay()))
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            // Only success unlocks the entry; every other outcome leaves it
                            // locked.
                            PaySuccess();
                        }

                        @Override
                        public void onPaying() {

                        }

                        @Override
                        public void onPayFail() {

                        }

                        @Override
                        public void onPayCancel() {

                        }

                        @Override
                        public void onPayConnectError() {

                        }
                    })
                    .isSignPay()
                    .setPayType(payTag)
                    .setPayOrderId(qiuQianEntity.getPaySign())
                    .beginPayDialog();
        }
    }

    /**
     * Sends the access token and pay sign to the server. A true status unlocks the entry, a false
     * status shows the server's message, and a network failure shows the generic service error.
     */
    private void shengPay() {
        OkGo.<String>get("https://api.fortune-app.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", qiuQianEntity.getPaySign())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DataHandler.getStatus(response)) {
                            PaySuccess();
                            ShowToast.showShortCenterToast("余额支付成功");
                        } else {
                            ShowToast.showShortCenterToast(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }

    @Override
    public void WxPaySuccess() {
        // Unlocks the entry, then logs the pay event tagged with payTag.
        PaySuccess();
        JEventUtils.onPayEvent(getContext(), payTag, 5070);
    }

    /**
     * updateUserInfo refreshes the account, then the panel hides, scrolling is allowed and sharing
     * is enabled. Repeated calls leave the same end state.
     */
    private void PaySuccess(){
        updateUserInfo();
        cl_pay.setVisibility(View.GONE);
        onScroll = false;
        ivHelp.setEnabled(true);

    }


    @Override
    public void WxPayCancel() {
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Returning true consumes the touch, so the scroll view never runs its own scrolling while
     * onScroll is true.
     */
    private void initEvent() {
        svAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScroll;
            }
        });
    }


    /**
     * Delivered on the main thread, so PaySuccess can touch views directly; any such event on the
     * activity-scoped bus unlocks the entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent event) {
        PaySuccess();
    }

    /**
     * True means locked. It starts true so the page cannot scroll until some unlock path sets it
     * to false.
     */
    private boolean onScroll = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus delivery once the view is gone, matching the register in onBindView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
