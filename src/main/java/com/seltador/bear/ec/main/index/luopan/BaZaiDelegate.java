/*
 * Shows an eight-slot house layout for a compass orientation or a saved record. The screen reads
 * the orientation or the record id from its arguments and asks the server for the layout shortly
 * after lazy init. It then fills eight fixed slots, each with a name, a position and a good or bad
 * icon. Slot names, positions and position views are kept in parallel by index, so a slot click
 * opens a detail screen for that index, and an activity-scoped bus event can rewrite one slot's
 * position text. Saving sends the orientation plus every non-empty slot and announces success on
 * the same bus, while sharing uses link data fetched separately.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.setting.SharedDataConvert;
import com.seltador.bear.ec.main.user.setting.SharedEntity;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public class BaZaiDelegate extends BaseDelegate {
    /**
     * Orientation, degree, facing and record id are first read from the arguments in onCreate,
     * then overwritten with the server's values when getData succeeds, so postSaveInfo sends
     * whatever the last successful load returned. dushu is kept as text because create stores it
     * with String.valueOf.
     */
    private String fangxiang, dushu, zuoxiang, compassId;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.tv_calendar)
    TextView tvTitleCalendar;

    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_wei)
    AppCompatTextView tvWei;
    @BindView(R2.id.tv_zuo)
    AppCompatTextView tvZuo;
    @BindView(R2.id.tv_zhai)
    AppCompatTextView tvZhai;
    @BindView(R2.id.tv_du)
    AppCompatTextView tvDu;
    @BindView(R2.id.tv_guaXiang)
    AppCompatTextView tvGuaXiang;


    @BindView(R2.id.tv_gua_1)
    TextView tvGua1;
    @BindView(R2.id.tv_gua_2)
    TextView tvGua2;
    @BindView(R2.id.tv_gua_3)
    TextView tvGua3;
    @BindView(R2.id.tv_gua_4)
    TextView tvGua4;
    @BindView(R2.id.tv_gua_5)
    TextView tvGua5;
    @BindView(R2.id.tv_gua_6)
    TextView tvGua6;
    @BindView(R2.id.tv_gua_7)
    TextView tvGua7;
    @BindView(R2.id.tv_gua_8)
    TextView tvGua8;
    @BindView(R2.id.iv_jx_1)
    AppCompatImageView ivJx1;
    @BindView(R2.id.iv_jx_2)
    AppCompatImageView ivJx2;
    @BindView(R2.id.iv_jx_3)
    AppCompatImageView ivJx3;
    @BindView(R2.id.iv_jx_4)
    AppCompatImageView ivJx4;
    @BindView(R2.id.iv_jx_5)
    AppCompatImageView ivJx5;
    @BindView(R2.id.iv_jx_6)
    AppCompatImageView ivJx6;
    @BindView(R2.id.iv_jx_7)
    AppCompatImageView ivJx7;
    @BindView(R2.id.iv_jx_8)
    AppCompatImageView ivJx8;
    @BindView(R2.id.tv_wei_1)
    TextView tvWei1;
    @BindView(R2.id.tv_wei_2)
    TextView tvWei2;
    @BindView(R2.id.tv_wei_3)
    TextView tvWei3;
    @BindView(R2.id.tv_wei_4)
    TextView tvWei4;
    @BindView(R2.id.tv_wei_5)
    TextView tvWei5;
    @BindView(R2.id.tv_wei_6)
    TextView tvWei6;
    @BindView(R2.id.tv_wei_7)
    TextView tvWei7;
    @BindView(R2.id.tv_wei_8)
    TextView tvWei8;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_ensure)
    AppCompatTextView tvEnsure;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    /**
     * Slot names in response order. Index i matches tvGua(i+1), tvWei(i+1), daMen i and weis i,
     * and the click handlers use its size to ignore slots the response did not fill.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Overwritten for every array element, so after a load it holds only the last element's
     * position; the per-slot copies are the daMen fields.
     */
    private String baGuaWeiZhi;
    /**
     * Position text per slot as first loaded, handed to the detail screen on click; an event that
     * rewrites a slot's view text does not change these.
     */
    private String daMen0, daMen1, daMen2, daMen3, daMen4, daMen5, daMen6, daMen7;

    private UMWeb web;
    /**
     * Callbacks for the share sheet opened by share(): success goes to shareResult, an error shows
     * its message in a toast, a cancel shows a fixed string, and start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShowToast.showShortToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }
    };
    /**
     * Null until getSharedInfo succeeds, and share() returns without doing anything while it stays
     * null.
     */
    private SharedEntity sharedEntity;
    /**
     * The eight position views in slot order, filled in iniView, so onTabSelectedEvent can reach a
     * slot's view by the same index it finds in list.
     */
    private final ArrayList<TextView> weis = new ArrayList<>(8);
    private String isBuy;

    /**
     * Builds the screen for a new orientation. The degree is stored as text under the key
     * currentUpdate, and onCreate must read back the same keys. When the id is empty, getData
     * sends the three orientation values instead of the id.
     */
    public static BaZaiDelegate create(String fangxiang, Integer dushu, String zuoxiang, String id) {
        BaZaiDelegate delegate = new BaZaiDelegate();
        Bundle args = new Bundle();
        args.putString("fangxiang", fangxiang);
        args.putString("currentUpdate", String.valueOf(dushu));
        args.putString("zuoxiang", zuoxiang);
        args.putString("CompassId", id);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Builds the screen for a stored record: only the id is passed, so getData queries by id and
     * the orientation fields are filled from the response.
     */
    public static BaZaiDelegate create(String id) {
        BaZaiDelegate delegate = new BaZaiDelegate();
        Bundle args = new Bundle();
        args.putString("CompassId", id);
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The fields are set before any view is bound, because iniView shows fangxiang and dushu
        // and getData chooses its query from compassId.
        this.fangxiang = (String) bundle.get("fangxiang");
        this.dushu = (String) bundle.get("currentUpdate");
        this.zuoxiang = (String) bundle.get("zuoxiang");
        this.compassId = (String) bundle.get("CompassId");
        KLog.e(fangxiang);
        KLog.e(dushu);
        KLog.e(zuoxiang);
    }

    /**
     * Posted on the activity-scoped bus after a successful save; subscribers in the same activity
     * receive this string.
     */
    public static final String EVENT_BAZAI_SUCCESS = "bazaisuccess";


    @Override
    public Object setLayout() {
        return R.layout.delegate_ba_zai;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Runs on every view bind and also registers this object on the bus; onDestroyView undoes
        // that registration.
        iniView();

    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Loads start 250 ms after lazy init on the shared handler, in the order share data, then
     * layout, then initEvent. Both requests show the loading overlay, and each stops it when its
     * own response arrives.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getSharedInfo();
                getData();
                initEvent();
            }
        }, 250L);
    }

    /**
     * Before the server answers, the degree line shows the argument values joined with no
     * separator, e.g. fangxiang A and dushu 15 give A15°; getData later rewrites it.
     */
    private void iniView() {
        EventBusActivityScope.getDefault(getActivity()).register(this);
        ivHelp.setImageResource(R.mipmap.icom_fenxiang2);
        tvTitle.setText("八宅分布");
        tvDu.setText(this.fangxiang + this.dushu + "°");
        weis.add(tvWei1);
        weis.add(tvWei2);
        weis.add(tvWei3);
        weis.add(tvWei4);
        weis.add(tvWei5);
        weis.add(tvWei6);
        weis.add(tvWei7);
        weis.add(tvWei8);

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super matches the register in iniView; without it the next bind
        // would register an already registered subscriber with the bus.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
        super.onDestroyView();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    /**
     * Each slot click opens the detail screen with that slot's name and its originally loaded
     * position. The size check skips slots the last response left unfilled, e.g. with five entries
     * gua6 to gua8 do nothing.
     */
    @OnClick(R2.id.gua_1)
    void gua1() {
        if (list.size() > 0) start(MyLuoPanContentDelegate.create(list.get(0), daMen0));
    }

    @OnClick(R2.id.gua_2)
    void gua2() {
        if (list.size() > 1) start(MyLuoPanContentDelegate.create(list.get(1), daMen1));
    }

    @OnClick(R2.id.gua_3)
    void gua3() {
        if (list.size() > 2) start(MyLuoPanContentDelegate.create(list.get(2), daMen2));
    }

    @OnClick(R2.id.gua_4)
    void gua4() {
        if (list.size() > 3) start(MyLuoPanContentDelegate.create(list.get(3), daMen3));
    }

    @OnClick(R2.id.gua_5)
    void gua5() {
        if (list.size() > 4) start(MyLuoPanContentDelegate.create(list.get(4), daMen4));
    }

    @OnClick(R2.id.gua_6)
    void gua6() {
        if (list.size() > 5) start(MyLuoPanContentDelegate.create(list.get(5), daMen5));
    }

    @OnClick(R2.id.gua_7)
    void gua7() {
        if (list.size() > 6) start(MyLuoPanContentDelegate.create(list.get(6), daMen6));
    }

    @OnClick(R2.id.gua_8)
    void gua8() {
        if (list.size() > 7) start(MyLuoPanContentDelegate.create(list.get(7), daMen7));
    }

    @OnClick(R2.id.tv_ensure)
    void ensure() {
        // Saving only proceeds when the base login check returns true; otherwise nothing is sent.
        if (checkUserLogin2Login()) {
            postSaveInfo();
        }
    }

    @OnClick(R2.id.iv_help)
    void share() {
        // Builds a link from the fetched share data, using its title, its icon as thumbnail and
        // its description, and opens a share sheet limited to the two WEIXIN targets. Results come
        // back to shareListener.
        if (sharedEntity == null) return;
        web = new UMWeb(sharedEntity.getUrl());
        web.setTitle(sharedEntity.getTitle());
        web.setThumb(new UMImage(getContext(), sharedEntity.getIcon()));
        web.setDescription(sharedEntity.getInfo());
        new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
    }

    /**
     * Asks for the layout by record id when one was given, otherwise by the three orientation
     * values. On a reply whose msg is ok, it writes the orientation fields, the labels and the
     * eight slots. Any other msg is shown as a centred toast, and a failed request only hides the
     * overlay.
     */
    public void getData() {
        BearsLoader.showLoading(getContext());
        GetRequest request = OkGo.get("https://apis.compass.example/cpmpass_main");
        if (TextUtils.isEmpty(compassId)) {
            request.params("fangxiang", fangxiang);
            request.params("dushu", dushu);
            request.params("zuoxiang", zuoxiang);
        } else {
            request.params("id", compassId);
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                KLog.e(response.body());
                // The list is cleared before parsing, so a repeated load replaces the names
                // instead of appending to them.
                list.clear();
                BearsLoader.stopLoading();
                JSONObject jsonObject = JSON.parseObject(response.body());//转成json对象
                if (jsonObject != null) {
                    String msg = jsonObject.getString("msg");//得到资讯信息
                    if (!msg.isEmpty() && msg.equals("ok")) {
                        JSONObject data = DataHandler.getData2Obj(response);
                        if (data != null) {
                            JSONArray array = data.getJSONArray("BaGua");//拿到数组对象
                            // These replace the argument values, so a later save sends the
                            // server's orientation.
                            fangxiang = data.getString("FangXiang");
                            dushu = data.getString("DuShu");
                            zuoxiang = data.getString("ZuoXiang");
                            String jsonString = data.getString("ZhaiXiang");
                            String guaxiang = data.getString("GuaXiang");
                            // Must follow the assignment of zuoxiang above, because setZuoText
                            // reads the field.
                            setZuoText();
                            tvZhai.setText(jsonString);
                            // Rewrites the degree line in its final form, e.g. A and 15 give A:
                            // 15°.
                            tvDu.setText(fangxiang + ":  " + dushu + "°");
                            KLog.e("isBuy" + isBuy);
                            tvGuaXiang.setText(guaxiang);


                            if (array != null) {

                                int size = array.size();
                                // Element i fills slot i+1 for i from 0 to 7. Elements beyond the
                                // eighth still go into list but fill no slot, and a null element
                                // is skipped without adding a name.
                                for (int i = 0; i < size; i++) {//遍历jsonarray数组，把每一个对象转成json对象
                                    JSONObject j = array.getJSONObject(i);
                                    if (j != null) {
                                        String baGuaName = j.getString("BaGuaName");
                                        list.add(baGuaName);
                                        String baGuaJX = j.getString("BaGuaJX");
                                        baGuaWeiZhi = j.getString("BaGuaWeiZhi");
                                        if (i == 0) {
                                            tvGua1.setText(baGuaName);
                                            tvWei1.setText(baGuaWeiZhi);
                                            daMen0 = baGuaWeiZhi;
                                            // Only an exact match with the literal selects
                                            // icon_daji; any other value shows icon_daxiong. The
                                            // same rule holds for every slot below.
                                            if (baGuaJX.equals("吉")) {
                                                ivJx1.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx1.setImageResource(R.mipmap.icon_daxiong);
                                            }

                                        }
                                        if (i == 1) {
                                            tvGua2.setText(baGuaName);
                                            tvWei2.setText(baGuaWeiZhi);
                                            daMen1 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx2.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx2.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 2) {
                                            tvGua3.setText(baGuaName);
                                            tvWei3.setText(baGuaWeiZhi);
                                            daMen2 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx3.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx3.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 3) {
                                            tvGua4.setText(baGuaName);
                                            tvWei4.setText(baGuaWeiZhi);
                                            daMen3 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx4.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx4.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 4) {
                                            tvGua5.setText(baGuaName);
                                            tvWei5.setText(baGuaWeiZhi);
                                            daMen4 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx5.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx5.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 5) {
                                            tvGua6.setText(baGuaName);
                                            tvWei6.setText(baGuaWeiZhi);
                                            daMen5 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx6.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx6.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 6) {
                                            tvGua7.setText(baGuaName);
                                            tvWei7.setText(baGuaWeiZhi);
                                            daMen6 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx7.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx7.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                        if (i == 7) {
                                            tvGua8.setText(baGuaName);
                                            tvWei8.setText(baGuaWeiZhi);
                                            daMen7 = baGuaWeiZhi;
                                            if (baGuaJX.equals("吉")) {
                                                ivJx8.setImageResource(R.mipmap.icon_daji);
                                            } else {
                                                ivJx8.setImageResource(R.mipmap.icon_daxiong);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when an ok reply has data but no BaGua array; the labels
                                // already set above stay filled.
                                ShowToast.showShortToast(getString(R.string.alert_data_empty));
                            }
                        }
                    } else {
                        ShowToast.showShortCenterToast(msg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                BearsLoader.stopLoading();
            }
        });

    }

    /**
     * Colours the characters at indexes 1 and 3 of zuoxiang in the same blue. Span ends are
     * exclusive, so each span covers one character; with a four-character value ABCD, B and D are
     * coloured. Two span objects are used because setting one object again would move it rather
     * than add a second.
     */
    private void setZuoText() {
        SpannableStringBuilder style = new SpannableStringBuilder(zuoxiang);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#00a1ea"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#00a1ea"));
        style.setSpan(span1, 1, 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span2, 3, 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZuo.setText(style);
    }

    /**
     * Sends the orientation fields with the access token and tag save, then one parameter per slot
     * whose position text is not empty. Each parameter's key and value are built through
     * CommonUtils from the slot's current name and position text. Because it reads the views,
     * positions changed by onTabSelectedEvent are saved, not the daMen values.
     */
    public void postSaveInfo() {
        BearsLoader.showLoading(getContext());
        GetRequest request = OkGo.get("https://apis.compass.example/cpmpass_update");
        request.params("token", getAccessToken());
        request.params("tag", "save");
        request.params("fangxiang", fangxiang);
        request.params("dushu", dushu);
        request.params("zuoxiang", zuoxiang);
        String guaString1 = (String) tvGua1.getText();
        String guaString2 = (String) tvGua2.getText();
        String guaString3 = (String) tvGua3.getText();
        String guaString4 = (String) tvGua4.getText();
        String guaString5 = (String) tvGua5.getText();
        String guaString6 = (String) tvGua6.getText();
        String guaString7 = (String) tvGua7.getText();
        String guaString8 = (String) tvGua8.getText();
        String weiString1 = (String) tvWei1.getText();
        String weiString2 = (String) tvWei2.getText();
        String weiString3 = (String) tvWei3.getText();
        String weiString4 = (String) tvWei4.getText();
        String weiString5 = (String) tvWei5.getText();
        String weiString6 = (String) tvWei6.getText();
        String weiString7 = (String) tvWei7.getText();
        String weiString8 = (String) tvWei8.getText();
        // Slots the last load never filled keep empty position text and add no parameter, e.g. a
        // five-entry response sends five slot parameters.
        if (!TextUtils.isEmpty(weiString1)) {
            request.params(CommonUtils.getGuaPrams(guaString1), CommonUtils.getBaWeiPrams(weiString1));
        }
        if (!TextUtils.isEmpty(weiString2)) {
            request.params(CommonUtils.getGuaPrams(guaString2), CommonUtils.getBaWeiPrams(weiString2));
        }
        if (!TextUtils.isEmpty(weiString3)) {
            request.params(CommonUtils.getGuaPrams(guaString3), CommonUtils.getBaWeiPrams(weiString3));
        }
        if (!TextUtils.isEmpty(weiString4)) {
            request.params(CommonUtils.getGuaPrams(guaString4), CommonUtils.getBaWeiPrams(weiString4));
        }
        if (!TextUtils.isEmpty(weiString5)) {
            request.params(CommonUtils.getGuaPrams(guaString5), CommonUtils.getBaWeiPrams(weiString5));
        }
        if (!TextUtils.isEmpty(weiString6)) {
            request.params(CommonUtils.getGuaPrams(guaString6), CommonUtils.getBaWeiPrams(weiString6));
        }
        if (!TextUtils.isEmpty(weiString7)) {
            request.params(CommonUtils.getGuaPrams(guaString7), CommonUtils.getBaWeiPrams(weiString7));
        }
        if (!TextUtils.isEmpty(weiString8)) {
            request.params(CommonUtils.getGuaPrams(guaString8), CommonUtils.getBaWeiPrams(weiString8));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BearsLoader.stopLoading();
                KLog.e(response.body());
                JSONObject object = JSON.parseObject(response.body());
                String msg = object.getString("msg");
                // On ok, the ensure button is disabled, which blocks further saves from this
                // screen, and the success event is posted for other subscribers in the activity.
                if (msg.equals("ok")) {
                    ShowToast.showShortCenterToast("保存成功");
                    tvEnsure.setEnabled(false);
                    EventBusActivityScope.getDefault(_mActivity).post(EVENT_BAZAI_SUCCESS);
                } else {
                    ShowToast.showShortCenterToast(msg);
                }

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                BearsLoader.stopLoading();
                ShowToast.showShortToast(R.string.error_services);
            }
        });
    }

    /**
     * Handles a slot update from the bus: every slot whose name equals the event's name gets the
     * event's text in its position view. Indexes line up because list and weis are both in slot
     * order, e.g. a name at list index 2 changes tvWei3. Before any load, list is empty and
     * nothing changes.
     */
    @Subscribe
    public void onTabSelectedEvent(EventEntity event) {
        if (event != null) {
            String baGuaName = event.getBaGuaName();
            String luoPanStr = event.getLuoPanStr();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i).equals(baGuaName)) {
                    weis.get(i).setText(luoPanStr);
                }
            }
        }

    }

    /**
     * Fetches share data with tag compass and keeps the converted result for share(). An error
     * leaves sharedEntity as it was and shows a service-error toast.
     */
    public void getSharedInfo() {
        BearsLoader.showLoading(getContext());
        GetRequest request = OkGo.get("https://apis.compass.example/share_send");
        request.params("tag", "compass");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                sharedEntity = SharedDataConvert.convert(response);
                BearsLoader.stopLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                BearsLoader.stopLoading();
                ShowToast.showShortToast(R.string.error_services);
            }
        });
    }

    private void initEvent() {
    }

}
