/*
 * Shows a month calendar, a horizontal strip of category items and a detail panel for one day, all
 * driven by the date string passed to create. That string is kept in time and turned into a month
 * title and a compact yyyyMMdd key. 250 ms after lazy init, the adapter is built, the day details
 * and per-category date lists are fetched over HTTP, listeners are attached and the calendar is
 * set to the date. Month changes update the title and refetch the details. Tapping a strip item
 * swaps which date list the calendar marks.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.toast.ShowToast;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.joda.time.DateTime;

public class CheckDelegate extends BearsDelegates {


    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.mc_calendar)
    MonthCalendar mcCalendar;
    @BindView(R2.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R2.id.rv_luck)
    RecyclerView rvLuck;
    /**
     * Created in initAdapter, which only runs inside the delayed runnable, so it is null until
     * then; initEvent and the category response both use it.
     */
    private CheckAdapter checkAdapter;
    @BindView(R2.id.tv_gong)
    TextView tvGong;
    @BindView(R2.id.tv_nong)
    TextView tvNong;
    @BindView(R2.id.tv_ji_ri)
    TextView tvJiRi;
    @BindView(R2.id.tv_ba_zi)
    TextView tvBaZi;
    @BindView(R2.id.tv_ri_chong)
    TextView tvRiChong;
    @BindView(R2.id.tv_ji_time)
    TextView tvJiTime;
    @BindView(R2.id.rl_ji_time)
    RelativeLayout rlJiTime;
    @BindView(R2.id.tv_yi)
    TextView tvYi;
    @BindView(R2.id.tv_yi_detail)
    TextView tvYiDetail;
    @BindView(R2.id.tv_ji)
    TextView tvJi;
    @BindView(R2.id.tv_ji_detail)
    TextView tvJiDetail;

    /**
     * Raw date argument read in onCreate; initView and the delayed setDate both expect it to begin
     * with yyyy-MM-dd.
     */
    private String time;
    /**
     * Compact yyyyMMdd form of the shown date, sent as the date parameter of getData and rewritten
     * on every month change.
     */
    private String newDate;

    /**
     * Stores the date under key "time"; onCreate reads it back with the same key and casts it to
     * String, so the two must stay in step.
     */
    public static CheckDelegate create(String date) {
        CheckDelegate delegate = new CheckDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("time", date);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only set by create, so a fragment built any other way has null arguments
        // and this line throws.
        time = (String) getArguments().get("time");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_check;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_left)
    void left() {
        mcCalendar.toLastPager();
    }

    @OnClick(R2.id.iv_right)
    void right() {
        mcCalendar.toNextPager();
    }

    private void initView() {
        tvTitle.setVisibility(View.GONE);
        tvTitleCalendar.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.VISIBLE);

        KLog.e(time);
        // Characters 0-3 give the year and 5-6 the month, so yyyy-MM-dd becomes yyyy年MM月; a time
        // shorter than 7 characters throws StringIndexOutOfBoundsException.
        String nowMonth = time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
        tvTitleCalendar.setText(nowMonth);

        String temp = time.toString();
        // Removing the dashes turns yyyy-MM-dd into yyyyMMdd, and substring(0, 8) drops anything
        // after the day, such as a time part; fewer than 8 remaining characters throws.
        newDate = temp.replace("-", "").substring(0, 8);
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[15]));
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The body runs on the shared Bears handler after this method has returned, so the
        // fragment may already be gone; hence the context check.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                // initData must precede initEvent, because initAdapter inside it creates
                // checkAdapter, which initEvent registers a listener on.
                initData();
                initEvent();

                // Runs after initEvent, so the month listener is already registered when the
                // calendar moves to this date.
                mcCalendar.setDate(time);
            }
        }, 250);
    }

    /**
     * Wires the two inputs: strip taps choose which date list the calendar marks, and month
     * changes retitle the header and reload the day details.
     */
    private void initEvent() {
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 8 each pick one list, 0 being the combined Alls; any other
                // position is still marked checked but leaves the points as they were. Until
                // initJiRiDate succeeds every list is empty, so a tap passes an empty list.
                checkAdapter.checked(position);
                if (position == 0) {
                    mcCalendar.setPointList(Alls);
                } else if (position == 1) {
                    mcCalendar.setPointList(RuZhais);
                } else if (position == 2) {
                    mcCalendar.setPointList(KaiShis);
                } else if (position == 3) {
                    mcCalendar.setPointList(NaCais);
                } else if (position == 4) {
                    mcCalendar.setPointList(QiFus);
                } else if (position == 5) {
                    mcCalendar.setPointList(KaiGuangs);
                } else if (position == 6) {
                    mcCalendar.setPointList(SheZhais);
                } else if (position == 7) {
                    mcCalendar.setPointList(NaChus);
                } else if (position == 8) {
                    mcCalendar.setPointList(JiaoChes);
                }
                KLog.e("po " + position);
            }
        });
        mcCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime time) {
                // toLocalDate().toString() yields yyyy-MM-dd, so the same 0-4 and 5-7 slices as in
                // initView build the month label.
                String sD = time.toLocalDate().toString();
                String upDate = sD.substring(0, 4) + "年" + sD.substring(5, 7) + "月";
                tvTitleCalendar.setText(upDate);

                // DateTime.toString() is ISO-8601, starting yyyy-MM-ddT...; removing dashes and
                // keeping 8 characters leaves yyyyMMdd, which becomes newDate and the date sent to
                // getData.
                String temp = time.toString().replace("-", "");
                newDate = temp.substring(0, 8);
                getData(newDate);
            }
        });
    }

    /**
     * Per-category date lists in yyyy-MM-dd form, filled only by the initJiRiDate response and
     * handed to the calendar as point lists; Alls is their concatenation.
     */
    private List<String> SheZhais = new ArrayList<String>();
    private List<String> KaiGuangs = new ArrayList<String>();
    private List<String> NaChus = new ArrayList<String>();
    private List<String> KaiShis = new ArrayList<String>();
    private List<String> QiFus = new ArrayList<String>();
    private List<String> NaCais = new ArrayList<String>();
    private List<String> JiaoChes = new ArrayList<String>();
    private List<String> RuZhais = new ArrayList<String>();
    private List<String> Alls = new ArrayList<String>();

    /**
     * The adapter must exist before either response arrives, since the category callback calls
     * checkAdapter.checked(0).
     */
    private void initData() {
        initAdapter();
        getData(newDate);
        initJiRiDate();
    }

    private void initJiRiDate() {
        // Fetches the dates of every category in one request; unless msg is exactly "ok", msg is
        // shown as a toast and no list is filled.
        OkGo.<String>get("https://apis.fortune.example/huangli_ver_jiri")
                .params("ver", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        JSONObject obj = JSON.parseObject(response.body());
                        String msg = obj.getString("msg");
                        if (msg.isEmpty() || !msg.equals("ok")) {
                            ShowToast.showShortCenterToast(msg);
                        } else {
                            JSONObject all = DataHandler.getData2Obj(response);
                            JSONArray data = all.getJSONArray("SheZhai");
                            int lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                // Reformats an entry as yyyy-MM-dd from characters 0-3, then 4-5,
                                // then the last two, so an 8-character yyyyMMdd entry maps
                                // directly; entries shorter than 6 characters throw.
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                SheZhais.add(tem);
                            }
                            data = all.getJSONArray("KaiGuang");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                KaiGuangs.add(tem);
                            }
                            data = all.getJSONArray("NaChu");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                NaChus.add(tem);
                            }
                            data = all.getJSONArray("KaiShi");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                KaiShis.add(tem);
                            }
                            data = all.getJSONArray("QiFu");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                QiFus.add(tem);
                            }
                            data = all.getJSONArray("NaCai");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                NaCais.add(tem);
                            }
                            data = all.getJSONArray("JiaoChe");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                JiaoChes.add(tem);
                            }
                            data = all.getJSONArray("RuZhai");
                            lengs = data.size();
                            for (int i = 0; i < lengs; i++) {
                                String tem = data.getString(i);
                                tem = tem.substring(0, 4) + "-" + tem.substring(4, 6) + "-" + tem.substring(tem.length() - 2, tem.length());
                                RuZhais.add(tem);
                            }

                            // Alls keeps every date of the eight lists in this order, with repeats
                            // where a day appears in several categories.
                            Alls.addAll(SheZhais);
                            Alls.addAll(KaiGuangs);
                            Alls.addAll(NaChus);
                            Alls.addAll(KaiShis);
                            Alls.addAll(QiFus);
                            Alls.addAll(NaCais);
                            Alls.addAll(JiaoChes);
                            Alls.addAll(RuZhais);
                            // Selects strip position 0 to match the Alls list given to the
                            // calendar on the next line, the same pairing the click listener uses
                            // for position 0.
                            checkAdapter.checked(0);
                            mcCalendar.setPointList(Alls);
                        }
                    }
                });
    }

    private void getData(String date) {

        OkGo.<String>get("https://apis.fortune.example/huangli_jiri")
                .params("date", date)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject obj = JSON.parseObject(response.body());
                        String msg = obj.getString("msg");
                        // Only the exact msg "ok" fills the panel; anything else is shown as a
                        // toast and leaves the previous day's values on screen.
                        if (msg.equals("ok")) {
                            obj = DataHandler.getData2Obj(response);

                            String gongli = obj.getString("Gongli");
                            String nongli = obj.getString("Nongli");
                            String bazi = obj.getString("BaziDay");
                            String chong = obj.getString("RiChong");
                            String yi = obj.getString("Yi");
                            String ji = obj.getString("Ji");

                            tvGong.setText(gongli);
                            tvNong.setText(nongli);
                            tvBaZi.setText(bazi);
                            tvRiChong.setText("正冲："+chong);

                            String isJi = obj.getString("IsJiShi");
                            KLog.e(isJi);
                            // IsJiShi and JiShi are optional: a null or empty value hides its
                            // view, so no label from an earlier day stays visible.
                            if (!TextUtils.isEmpty(isJi)) {
                                tvJiRi.setVisibility(View.VISIBLE);
                                tvJiRi.setText(isJi);
                            } else {
                                tvJiRi.setVisibility(View.GONE);
                            }
                            String jiShi = obj.getString("JiShi");
                            if (!TextUtils.isEmpty(jiShi)) {
                                tvJiTime.setText("吉时："+jiShi);
                                rlJiTime.setVisibility(View.VISIBLE);
                            } else {
                                rlJiTime.setVisibility(View.GONE);
                            }

                            tvYiDetail.setText(yi);
                            tvJiDetail.setText(ji);
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }
                });
    }

    private void initAdapter() {
        // Lays the strip out horizontally; FOCUS_BEFORE_DESCENDANTS lets the RecyclerView take
        // focus ahead of its item views.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLuck.setLayoutManager(manager);
        rvLuck.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        checkAdapter = new CheckAdapter();
        checkAdapter.setNewData(CommonAPI.ItemDrawableNol);
        rvLuck.setAdapter(checkAdapter);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
