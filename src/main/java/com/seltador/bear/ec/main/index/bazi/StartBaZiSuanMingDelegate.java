/*
 * Shows a result screen: a header with the name, gender and chosen calendar date, and seven result
 * pages in a tabbed ViewPager, each built from this fragment's own argument bundle. Instances come
 * from create(), which packs the birth data into arguments that onCreate reads back. Content is
 * unlocked through payBaZi, which asks for confirmation and then pays either from the account
 * balance or through FastPay. A balance success, a RefreshWxBaZiEvent, a WeChat success callback
 * or any resume calls paySuccess, which refreshes user info and posts RefreshBaZiEvent on the
 * activity-scoped bus registered in onLazyInitView and released in onDestroy.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.base.FPagerAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.index.bazi.event.RefreshWxBaZiEvent;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.AiQingDelegate;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.BaZiResultFragment;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.CaiYunResultDelegate;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.HealthDelegate;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.LifeLuckDelegate;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.ShiShenDetailDelegate;
import com.seltador.bear.ec.main.index.bazi.suanmingresult.XingGeDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.dialog.DefaultCommonDialog;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartBaZiSuanMingDelegate extends BaseDelegate implements WXPayStatusInterface {

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tablayout)
    TabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R2.id.iv_head)
    ImageView iv_head;
    /**
     * name, tagYear, time and tagSex are filled from arguments in onCreate and read only in
     * onBindView to build the header texts.
     */
    private String name;
    /**
     * Holds the calendar key. onBindView shows the first label only when this equals "gongli", so
     * it must not be null.
     */
    private String tagYear;
    private String time;
    private String tagSex;
    FPagerAdapter fPagerAdapter;

    /**
     * Packs the inputs under fixed keys. onCreate reads only name, tagYear, tagSex and time, but
     * the whole bundle, including the other keys, is handed to every result page in
     * onLazyInitView. Strings go in through putSerializable, which getString can still read back.
     */
    public static StartBaZiSuanMingDelegate create(String mingpanName, String jieqitime, String timeSelect, String mProvinceName, String mCityName, String bornTime, String gender, String isLeap, String time, boolean isExpample) {
        StartBaZiSuanMingDelegate delegate = new StartBaZiSuanMingDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", mingpanName);
        bundle.putSerializable("tagYear", jieqitime);
        bundle.putSerializable("tagTai", timeSelect);
        bundle.putSerializable("provinceName", mProvinceName);
        bundle.putSerializable("countyName", mCityName);
        bundle.putSerializable("bornTime", bornTime);
        bundle.putSerializable("tagSex", gender);
        bundle.putSerializable("tagRun", isLeap);
        bundle.putSerializable("time", time);
        bundle.putBoolean("isExpample", isExpample);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by create(). With no arguments, this dereference throws.
        Bundle arguments = getArguments();
        name = (String) arguments.get("name");
        tagYear = (String) arguments.get("tagYear");
        tagSex = (String) arguments.get("tagSex");
        time = arguments.getString("time");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onLazyInitView and uses the same activity-scoped bus
        // instance.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ba_zi_suan_ming;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Makes this fragment the receiver of WeChat pay status, so WxPaySuccess and WxPayCancel
        // arrive here.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        tvTitle.setText("八字算命");
        iv_help.setVisibility(View.INVISIBLE);
        tv_name.setText("姓名：" + name + "\t\t\t\t性别：" + tagSex);
        // A tagYear of "gongli" with time "X" yields the first label followed by X. Any other
        // tagYear yields the second label.
        tv_brithday.setText((tagYear.equals("gongli") ? "公历：" : "农历：") + time);
        int id;
        // Picks the placeholder avatar by comparing the user's sex with the female string
        // resource. loadCircleImage receives it together with the user's image.
        if (getUserInfo().getUserSex().equals(getString(R.string.text_female))) {
            id = R.mipmap.default_head_women;
        } else {
            id = R.mipmap.default_head;
        }
        ImageLoad.loadCircleImage(getContext(), getUserInfo().getUserImage(), iv_head, id);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registration happens here rather than in onBindView, so bus events are received only
        // after lazy init has run.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        List<Fragment> fragments = new ArrayList<>();
        // All seven pages get the same bundle that create() built, and their order here is their
        // tab order.
        fragments.add(BaZiResultFragment.newInstance(getArguments()));
        fragments.add(ShiShenDetailDelegate.newInstance(getArguments()));
        fragments.add(CaiYunResultDelegate.newInstance(getArguments()));
        fragments.add(AiQingDelegate.newInstance(getArguments()));
        fragments.add(XingGeDelegate.newInstance(getArguments()));
        fragments.add(LifeLuckDelegate.newInstance(getArguments()));
        fragments.add(HealthDelegate.newInstance(getArguments()));
        String[] titles = getResources().getStringArray(R.array.suanming_result_type);
        fPagerAdapter = new FPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(fPagerAdapter);
        // A limit equal to the page count keeps all seven pages alive while swiping, so none is
        // recreated.
        viewpager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the adapter's page titles, which come from the
        // suanming_result_type array.
        tablayout.setupWithViewPager(viewpager);
    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    /**
     * Remembered by payBaZi for later callbacks. payFragment selects what paySuccess posts, and
     * tag and money feed the pay event in WxPaySuccess. payFragment starts at 0, so a paySuccess
     * before any payBaZi posts RefreshBaZiEvent(0).
     */
    int payFragment;
    String money, tag;

    // A negative payFragment unlocks all content, otherwise only that page
    public void payBaZi(String tag, String money, String sign, int payFragment) {
        Log.d("提交参数", money + "==" + sign + "==" + tag);
        // Stored before the dialog is shown, so these values stay set even when the user cancels.
        this.payFragment = payFragment;
        this.tag = tag;
        this.money = money;
        DefaultCommonDialog.Builder builder = new DefaultCommonDialog.Builder(getContext());
        builder.setTitle("提示");
        // For example, payFragment 2 selects the single-item prompt and -1 selects the all-content
        // prompt.
        builder.setMessage(payFragment >= 0 ? "是否要解锁该内容？" : "是否要解锁所有内容？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The inherited checkBalance decides the route. True pays from the balance with
                // buy4Balance; false opens FastPay, using the same sign as the order id.
                if (checkBalance(money, false)) {
                    buy4Balance(sign);

                } else {
                    pay4WxOrAli(money, sign, tag);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * This form passes -1, so a success posts the no-argument RefreshBaZiEvent for all content.
     */
    public void payBaZi(String tag, String money, String sign) {
        payBaZi(tag, money, sign, -1);
    }


    @Override
    public void WxPaySuccess() {
        // Uses the tag and money stored by payBaZi. money must parse as a double, or parseDouble
        // throws NumberFormatException.
        paySuccess();
        JEventUtils.onPayEvent(getContext(), tag, Double.parseDouble(money));
    }

    @Override
    public void WxPayCancel() {

    }

    private void pay4WxOrAli(String money, String sign, String tag) {
        Log.d("提交参数", money + "==" + sign + "==" + tag);
        // The amount is parsed from money, so a non-numeric string throws before beginPayDialog
        // runs. sign becomes the order id and tag the pay type.
        FastPay.create(this, Double.parseDouble(money))
                .setPayResultListener(new IAlPayResultListener() {
                    @Override
                    public void onPaySuccess() {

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
                .isSignPay().setPayOrderId(sign)
                .setPayType(tag)
                .beginPayDialog();
    }

    private void buy4Balance(String sign) {
        // Balance payment is a GET carrying the stored access token and the sign. Success is
        // decided by DataHandler.getStatus on the response, not by the HTTP result alone.
        OkGo.<String>get("https://apis.fortune-api.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", sign)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DataHandler.getStatus(response)) {
                            paySuccess();
                            ShowToast.showShortCenterToast("余额支付成功");
                        } else {
                            // On a rejected payment, the server's message is shown and paySuccess
                            // is not called.
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server errors only show a toast, and no refresh event is
                        // posted.
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshWxBaZiEvent event) {
        paySuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, refreshes user info and posts the refresh event for
        // the current payFragment.
        paySuccess();

    }

    /**
     * A non-negative payFragment posts RefreshBaZiEvent(payFragment); a negative one posts the
     * no-argument event. For example, payBaZi(tag, money, sign, 3) followed by a success posts
     * RefreshBaZiEvent(3).
     */
    private void paySuccess() {
        updateUserInfo();
        if (payFragment >= 0) {
            EventBusActivityScope.getDefault(getActivity()).post(new RefreshBaZiEvent(payFragment));
        } else {
            EventBusActivityScope.getDefault(getActivity()).post(new RefreshBaZiEvent());
        }
    }

    /**
     * Opens a new instance of this screen filled from the example record, with isExpample set to
     * true. It does nothing when baZiAuto or its example is null.
     */
    public void starExpample(BaZiAuto baZiAuto) {
        if (baZiAuto != null && baZiAuto.getExample() != null) {
            start(StartBaZiSuanMingDelegate.create(baZiAuto.getExample().getPost_name(),
                    baZiAuto.getExample().getPost_checkrili(),
                    baZiAuto.getExample().getPost_checkztys(),
                    baZiAuto.getExample().getPost_province(),
                    baZiAuto.getExample().getPost_city(),
                    baZiAuto.getExample().getPost_time(),
                    baZiAuto.getExample().getPost_sex(),
                    baZiAuto.getExample().getPost_leapmonth(),
                    baZiAuto.getExample().getContent(),
                    true));
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

}
