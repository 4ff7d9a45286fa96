/*
 * Loads a remote result built from the birth details passed in the fragment's arguments and shows
 * it in text views and two lists. onCreate copies the arguments into fields and registers on the
 * activity-scoped event bus. onBindView sets up both lists and hides both panels. onLazyInitView
 * then calls getData, whose success callback stores the reply in baZiAuto and passes it to initUI.
 * initUI fills the views and picks the content or pay panel. The click handlers read the stored
 * baZiAuto and call the parent fragment, while refresh events and network errors call getData
 * again.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.bazi.adapter.BaZiShenShaAdapter;
import com.seltador.bear.ec.main.index.bazi.adapter.MingGongShenShaAdapter;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.main.index.bazi.event.RefreshBaZiEvent;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.util.image.ImageLoad;
import com.lzy.okgo.OkGo;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XingGeDelegate extends BaseDelegate {

    @BindView(R2.id.tv_minggong_content)
    TextView tv_minggong_content;
    @BindView(R2.id.tv_minggong_desc_content)
    TextView tv_minggong_desc_content;
    @BindView(R2.id.recycler_minggong_shensha)
    RecyclerView recycler_minggong_shensha;
    @BindView(R2.id.tv_bazi_shensha_desc)
    TextView tv_bazi_shensha_desc;
    @BindView(R2.id.tv_nian_zhi_content)
    TextView tv_nian_zhi_content;
    @BindView(R2.id.tv_yue_zhi_content)
    TextView tv_yue_zhi_content;
    @BindView(R2.id.tv_day_zhi_content)
    TextView tv_day_zhi_content;
    @BindView(R2.id.tv_hour_zhi_content)
    TextView tv_hour_zhi_content;
    @BindView(R2.id.recycler_bazi_shensha)
    RecyclerView recycler_bazi_shensha;
    @BindView(R2.id.text_pay_desc)
    TextView text_pay_desc;
    @BindView(R2.id.tv_pay_ten)
    TextView tv_pay_ten;
    @BindView(R2.id.tv_jiesuo_all)
    TextView tv_jiesuo_all;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_example_desc)
    TextView tv_example_desc;
    @BindView(R2.id.iv_example_head)
    ImageView iv_example_head;
    @BindView(R2.id.linear_pay)
    LinearLayoutCompat linear_pay;
    @BindView(R2.id.linear_xing_ge)
    LinearLayoutCompat linear_xing_ge;
    @BindView(R2.id.tv_apply_member)
    TextView tv_apply_member;

    /**
     * Request parameters copied from the arguments in onCreate and sent unchanged by both getData
     * and payAll.
     */
    private String name;
    private String tagYear;
    private String tagRun;
    private String tagTai;
    private String provinceName;
    private String countyName;
    private String bornTime;
    private String tagSex;
    private String time;
    private boolean isExpample;

    /**
     * onCreate reads getArguments() without a null check, so the fragment must be created through
     * this method or given arguments some other way.
     */
    public static XingGeDelegate newInstance(Bundle bundle) {
        XingGeDelegate delegate = new XingGeDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Plain casts: a missing key gives null and is sent as a null parameter, but a non-String
        // value under these keys throws ClassCastException.
        name = (String) bundle.get("name");
        tagYear = (String) bundle.get("tagYear");
        tagTai = (String) bundle.get("tagTai");
        provinceName = (String) bundle.get("provinceName");
        countyName = (String) bundle.get("countyName");
        bornTime = (String) bundle.get("bornTime");
        tagSex = (String) bundle.get("tagSex");
        tagRun = (String) bundle.get("tagRun");
        time = bundle.getString("time");
        isExpample = bundle.getBoolean("isExpample", false);
        // The delegate is registered here and unregistered in onDestroy, so refresh events reach
        // it for the whole fragment lifetime, not only while its view exists.
        EventBusActivityScope.getDefault(getActivity()).register(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_xing_ge;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);

        recycler_minggong_shensha.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count check stops a repeated onBindView on the same RecyclerView from stacking a
        // second spacing decoration.
        if (recycler_minggong_shensha.getItemDecorationCount() == 0) {
            NormalLLRVDecoration itemDecoration = new NormalLLRVDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_10), R.color.white);
            recycler_minggong_shensha.addItemDecoration(itemDecoration);
        }
        // Adapters are recreated on every bind, and initUI writes into whichever instances are
        // current when the reply arrives.
        mingGongShenShaAdapter = new MingGongShenShaAdapter();
        recycler_minggong_shensha.setAdapter(mingGongShenShaAdapter);

        recycler_bazi_shensha.setLayoutManager(new LinearLayoutManager(getContext()));
        if (recycler_bazi_shensha.getItemDecorationCount() == 0) {
            NormalLLRVDecoration itemDecoration = new NormalLLRVDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_5), R.color.white);
            recycler_bazi_shensha.addItemDecoration(itemDecoration);
        }
        baZiShenShaAdapter = new BaZiShenShaAdapter();
        recycler_bazi_shensha.setAdapter(baZiShenShaAdapter);

        // Both panels stay hidden until initUI picks one, so neither shows before a reply arrives
        // or after a failed request.
        linear_pay.setVisibility(View.GONE);
        linear_xing_ge.setVisibility(View.GONE);

        // setFlags replaces all of the paint's flags with underline only, so anti-aliasing has to
        // be switched back on afterwards.
        tv_apply_member.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_apply_member.getPaint().setAntiAlias(true);

        // The cast assumes the parent is StartBaZiSuanMingDelegate; any other parent throws
        // ClassCastException. The payment and example taps all go through this reference.
        parentFragment = (StartBaZiSuanMingDelegate) getParentFragment();
    }


    @Override
    public int getMainView() {
        return R.id.scrollview;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getData();
    }

    MingGongShenShaAdapter mingGongShenShaAdapter;
    BaZiShenShaAdapter baZiShenShaAdapter;

    /**
     * Each call starts a new request, and nothing merges overlapping calls from refresh or
     * netError; whichever reply arrives last is the one kept in baZiAuto.
     */
    private void getData() {

        OkGo.<String>get("https://apis.fortune.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String resultCode, String resultMsg, BaZiAuto baZiAuto) {
                        super.onSuccess(resultCode, resultMsg, baZiAuto);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_minggong_content == null) {
                            return;
                        }
                        // The stored reply is what payThis and expample read later, so those taps
                        // do nothing until a reply has succeeded.
                        XingGeDelegate.this.baZiAuto = baZiAuto;
                        initUI(baZiAuto);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    StartBaZiSuanMingDelegate parentFragment;
    BaZiAuto baZiAuto;

    @OnClick(R2.id.tv_apply_member)
    void applyMember() {
        // The membership screen opens only when checkUserLogin2Login returns true.
        if (checkUserLogin2Login()) {
            getParentDelegate().start(new ApplyMemberDelegate());
        }
    }

    /**
     * Each section is null-checked on its own so a partial reply fills what it can. The panel
     * choice and the member link are still set whenever baZiAuto is non-null, even if result is
     * missing.
     */
    private void initUI(BaZiAuto baZiAuto) {
        if (baZiAuto != null) {
            if (baZiAuto.getExample() != null) {
                tv_name.setText(baZiAuto.getExample().getName());
                tv_example_desc.setText(baZiAuto.getExample().getContent());
                ImageLoad.loadCircleImage(getContext(), baZiAuto.getExample().getImg_Url(), iv_example_head);
            }
            if (baZiAuto.getResult() != null && baZiAuto.getResult().getXingge() != null) {
                if (baZiAuto.getResult().getXingge().getPay() != null) {
                    text_pay_desc.setText(baZiAuto.getResult().getXingge().getPay().getTitle());
                    tv_pay_ten.setText(baZiAuto.getResult().getXingge().getPay().getPaytext());
                    tv_jiesuo_all.setText(baZiAuto.getResult().getXingge().getPay().getAllpaytext());
                }
                tv_minggong_content.setText(baZiAuto.getResult().getXingge().getMingGong());
                tv_minggong_desc_content.setText(baZiAuto.getResult().getXingge().getMingGong_Msg());
                mingGongShenShaAdapter.setNewData(baZiAuto.getResult().getXingge().getMingGongShenSha());

                if (baZiAuto.getResult().getXingge().getBaZiShenSha() != null) {
                    tv_bazi_shensha_desc.setText(baZiAuto.getResult().getXingge().getBaZiShenSha().getToptitle());
                    List<String> nianList = baZiAuto.getResult().getXingge().getBaZiShenSha().getShenShaBaziYear();
                    StringBuffer nianBuffer = new StringBuffer();
                    StringBuffer yueBuffer = new StringBuffer();
                    StringBuffer dayBuffer = new StringBuffer();
                    StringBuffer timeBuffer = new StringBuffer();
                    // Joins the year entries with 、 between them and none after the last, so
                    // ["A","B","C"] becomes "A、B、C". A null or empty list gives an empty string,
                    // which clears the view.
                    if (nianList != null) {
                        for (int i = 0; i < nianList.size(); i++) {
                            nianBuffer.append(nianList.get(i));
                            if (i != nianList.size() - 1) {
                                nianBuffer.append("、");
                            }
                        }
                    }
                    tv_nian_zhi_content.setText(nianBuffer.toString());
                    // The month, day and hour lists below are joined the same way into their own
                    // buffers.
                    List<String> yueList = baZiAuto.getResult().getXingge().getBaZiShenSha().getShenShaBaziMonth();
                    yueBuffer.reverse();
                    if (yueList != null) {
                        for (int i = 0; i < yueList.size(); i++) {
                            yueBuffer.append(yueList.get(i));
                            if (i != yueList.size() - 1) {
                                yueBuffer.append("、");
                            }
                        }
                    }
                    tv_yue_zhi_content.setText(yueBuffer.toString());
                    List<String> dayList = baZiAuto.getResult().getXingge().getBaZiShenSha().getShenShaBaziDay();
                    dayBuffer.reverse();
                    if (dayList != null) {
                        for (int i = 0; i < dayList.size(); i++) {
                            dayBuffer.append(dayList.get(i));
                            if (i != dayList.size() - 1) {
                                dayBuffer.append("、");
                            }
                        }
                    }
                    tv_day_zhi_content.setText(dayBuffer.toString());

                    List<String> timeList = baZiAuto.getResult().getXingge().getBaZiShenSha().getShenShaBaziHour();
                    timeBuffer.reverse();
                    if (timeList != null) {
                        for (int i = 0; i < timeList.size(); i++) {
                            timeBuffer.append(timeList.get(i));
                            if (i != timeList.size() - 1) {
                                timeBuffer.append("、");
                            }
                        }
                    }
                    tv_hour_zhi_content.setText(timeBuffer.toString());

                    List<BaZiAuto.ResultBean.XinggeBean.BaZiShenShaBean.ShenShaBaziMsgBean> list = baZiAuto.getResult().getXingge().getBaZiShenSha().getShenShaBazi_Msg();
                    baZiShenShaAdapter.setNewData(list);
                }

            }
            // getIsShowMsg decides from the user's VIP flag and the xingge value whether the
            // content panel or the pay panel shows; exactly one of the two is made visible.
            if (baZiAuto.getIsShowMsg(getUserInfo().getIsVip(), baZiAuto.getXingge())) {
                linear_xing_ge.setVisibility(View.VISIBLE);
                linear_pay.setVisibility(View.GONE);
            } else {
                linear_xing_ge.setVisibility(View.GONE);
                linear_pay.setVisibility(View.VISIBLE);
            }
            // Prefixing an empty string turns any return type of getVipfree, including null as
            // "null", into text, so only a value that prints as 1 shows the member link.
            if ("1".equals(""+baZiAuto.getVipfree())){
                tv_apply_member.setVisibility(View.VISIBLE);
            }else{
                tv_apply_member.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.tv_pay_ten)
    void payThis() {
        // This needs baZiAuto and its pay section to have loaded; otherwise the tap is ignored.
        if (baZiAuto == null || baZiAuto.getResult() == null || baZiAuto.getResult().getXingge() == null
                || baZiAuto.getResult().getXingge().getPay() == null) {
            return;
        }
        // Passes getBuy_xingge as text and the pay sign from the stored reply, along with the
        // fixed arguments shown, to the parent's payBaZi.
        parentFragment.payBaZi("xingge", "" + baZiAuto.getBuy_xingge(), baZiAuto.getResult().getXingge().getPay().getPaysign(), 4);
    }

    @OnClick(R2.id.iv_pay_all)
    void payAll() {
        // Unlike payThis, this sends the same request again instead of using the stored baZiAuto.
        // It hands the fresh reply's buy_all and unlock_all values to the parent without storing
        // the reply or refreshing the views, and sets no PAGE_LOAD result type.
        OkGo.<String>get("https://apis.fortune.example/suanming")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagRun)
                .params("checkztys", tagTai)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringDataCallBack<BaZiAuto>(this, BaZiAuto.class) {
                    @Override
                    public void onSuccess(String resultCode, String resultMsg, BaZiAuto baZiAuto) {
                        super.onSuccess(resultCode, resultMsg, baZiAuto);
                        // A reply that lands after the reading has been left is left alone.
                        if (tv_minggong_content == null) {
                            return;
                        }
                        parentFragment.payBaZi("xingge", "" + baZiAuto.getBuy_all(), baZiAuto.getUnlock_all());
                    }
                });
    }


    @OnClick(R2.id.cl_my_expample)
    void expample() {
        // Ignored until the first successful reply has been stored.
        if (baZiAuto == null) {
            return;
        }
        parentFragment.starExpample(baZiAuto);
    }


    /**
     * Runs on the main thread and reloads from the server for any RefreshBaZiEvent; the event's
     * fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBaZiEvent bean) {
        getData();
    }

    @Override
    public void netError() {
        super.netError();
        // Runs after the base handling, so the request is sent again after each reported network
        // error.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }


}
