/*
 * Shows one day of almanac data. It asks a web endpoint for a five-entry window around a date,
 * shows the middle entry across many bound views, and lets the user move day by day. getDate
 * resets index to 2; on success it stores the window in obj and passes entry 2 to setData. setData
 * clears the shared lists, records the shown date in nowDate and the select fields, then calls the
 * initView helpers that fill the views. Swipes caught by the GestureDetector move index through
 * obj, and a new window is fetched only past either end. The detector must exist before onBindView
 * hands it to svAll, and the first fetch waits for onLazyInitView.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.WebPageDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.user.shop.ShopDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.picker.DatePicker;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bear.ec.utils.view.blur.MyScrollView;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HuangliDelegate extends BearsDelegates implements GestureDetector.OnGestureListener {
    @BindView(R.id.activity_lucky_day)
    RelativeLayout activityLuckyDay;
    @BindView(R.id.go_back_text)
    AppCompatTextView tvFinish;
    @BindView(R.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_RightIcon1)
    ImageView ivRight1Icon;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R.id.iv_day)
    ImageView ivDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_day_popup)
    ImageView ivDatePopup;
    @BindView(R.id.tv_farming)
    TextView tvFarming;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.ll_day)
    LinearLayout llDay;

    @BindView(R.id.tv_huang_color)
    TextView tvHuangColor;
    @BindView(R.id.tv_day_clock)
    TextView tvRiChong;
    @BindView(R.id.tv_ri_sha)
    TextView tvRiSha;
    @BindView(R.id.tv_sui)
    TextView tvSu;
    @BindView(R.id.tv_wu)
    TextView tvWuColor;
    @BindView(R.id.tv_tian)
    TextView tvTianGan;
    @BindView(R.id.tv_di)
    TextView tvDiZhi;
    @BindView(R.id.tv_nayin)
    TextView tvNaYin;
    @BindView(R.id.tv_eight_color)
    TextView tvEightColor;
    @BindView(R.id.tv_360_color)
    TextView tvSuColor;
    @BindView(R.id.tv_taishen)
    TextView tvTaiColor;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time4)
    TextView tvTime4;
    @BindView(R.id.tv_time5)
    TextView tvTime5;
    @BindView(R.id.tv_time6)
    TextView tvTime6;
    @BindView(R.id.tv_time7)
    TextView tvTime7;
    @BindView(R.id.tv_time8)
    TextView tvTime8;
    @BindView(R.id.tv_time9)
    TextView tvTime9;
    @BindView(R.id.tv_time10)
    TextView tvTime10;
    @BindView(R.id.tv_time11)
    TextView tvTime11;
    @BindView(R.id.tv_time12)
    TextView tvTime12;
    @BindView(R.id.go_back_layout)
    LinearLayoutCompat llBack;
    @BindView(R.id.tv_hesnxing_color)
    TextView tvHappyColor;
    @BindView(R.id.tv_happy)
    TextView tvHappy;
    @BindView(R.id.tv_caishen_color)
    TextView tvMoneyColor;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_expensive)
    TextView tvExpensive;
    @BindView(R.id.tv_expensive_color)
    TextView tvExpensiveColor;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_live_color)
    TextView tvLiveColor;
    @BindView(R.id.tv_huangdao)
    TextView tvHuangDao;
    @BindView(R.id.tv_eight_ji)
    TextView tvJi;
    @BindView(R.id.tv_avoid_ji)
    TextView tvJi1;
    @BindView(R.id.tv_avoid_ji_color)
    TextView tvJiColor;
    @BindView(R.id.tv_avoid1)
    TextView tvAvoid1;
    @BindView(R.id.tv_avoid2)
    TextView tvAvoid2;
    @BindView(R.id.tv_avoid_color)
    TextView tvAvoidColor;
    @BindView(R.id.tv_eight_1)
    TextView tvEight1;
    @BindView(R.id.tv_eight_2)
    TextView tvEight2;
    @BindView(R.id.tv_eight_3)
    TextView tvEight3;
    @BindView(R.id.tv_eight_4)
    TextView tvEight4;
    @BindView(R.id.tv_eight_yi)
    TextView tvYi;
    @BindView(R.id.tv_eight_yi_1)
    TextView tvYi1;
    @BindView(R.id.tv_eight_yi_color)
    TextView tvYiColor;
    @BindView(R.id.ll_left)
    LinearLayoutCompat llHelp;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_festival_a)
    ImageView ivFestivalA;
    @BindView(R.id.tv_festival_b1)
    TextView tvFestivalB1;
    @BindView(R.id.tv_festival_b2)
    TextView tvFestivalB2;
    @BindView(R.id.tv_festival_c)
    TextView tvFestivalC;
    @BindView(R.id.ll_jiu_gong)
    LinearLayout llJiuGong;
    @BindView(R.id.tv_fight_1)
    TextView tvJiu1;
    @BindView(R.id.tv_fight_2)
    TextView tvJiu2;
    @BindView(R.id.tv_fight_3)
    TextView tvJiu3;
    @BindView(R.id.tv_fight_4)
    TextView tvJiu4;
    @BindView(R.id.tv_fight_5)
    TextView tvJiu5;
    @BindView(R.id.tv_shi_chen)
    TextView tv_shi_chen;
    @BindView(R.id.tv_fight_6)
    TextView tvJiu6;
    @BindView(R.id.tv_fight_7)
    TextView tvJiu7;
    @BindView(R.id.tv_fight_8)
    TextView tvJiu8;
    @BindView(R.id.tv_fight_9)
    TextView tvJiu9;

    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R.id.ll_shi_zhu)
    LinearLayout llShiZhu;
    @BindView(R.id.tv_total_event)
    TextView tvTotalEvent;
    @BindView(R.id.tv_twenty_color)
    TextView tvTwentyColor;
    @BindView(R.id.tv_twenty)
    TextView tvTwenty;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.sv_all)
    MyScrollView svAll;
    @BindView(R.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_check_day)
    TextView ivCheck;


    /**
     * Date of the shown entry as the server sends it. setData slices it by fixed positions, so it
     * must be in yyyyMMdd form, which sdf also assumes.
     */
    private String gongli;
    /**
     * Target of the tip row, read from dayTips entry 2: a screen tag when num is "1", or the
     * argument for WebPageDelegate when num is "2".
     */
    private String stringTag;
    private String text;
    /**
     * Kind of tip action, read from dayTips entry 1; text() acts only on "1" or "2".
     */
    private String num;

    /**
     * These lists are refilled from each shown entry, and setData clears them first. Without the
     * clear, a second day would be appended behind the first, and the fixed indices would still
     * read the old day.
     */
    private List<String> jieRiB = new ArrayList<>();
    private List<String> dayshichen = new ArrayList<>();
    private List<String> pengZu = new ArrayList<>();
    private List<String> baziDay = new ArrayList<>();
    private List<String> dayTips = new ArrayList<>();
    /**
     * Shown date in yyyy-MM-dd form once setData has run. getDate strips the dashes before
     * sending, while the fling handler, zhu and check pass the value on unchanged.
     */
    private String nowDate;
    /**
     * Pattern for TimeUtils.isToday in setData, matching the digits-only gongli.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Year, month and day strings of the shown date, kept to preselect the DatePicker;
     * Integer.parseInt turns a two-digit month such as "03" into 3.
     */
    private String selectYear;
    private String selectMonth;
    private String selectDay;
    /**
     * Position in obj of the entry on screen. A fetch asks for two days before and two after, so 2
     * is the requested day and 0 to 4 stay inside the window; onFling fetches again when index
     * would reach 5 or -1.
     */
    private int index = 2;
    /**
     * Minimum travel in pixels, on either axis, for onFling to count a swipe as a day change.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    /**
     * Built in initView with this class as listener and handed to svAll in onBindView, so that
     * swipes on the scroll view reach onFling.
     */
    private GestureDetector mGestureDetector;
    /**
     * Window returned by the last successful fetch; it is replaced whole on each success and read
     * by index in onFling.
     */
    private List<HuangLiEntity.ResultBean> obj = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_huang_li;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must run before svAll.setGestureDetector, because initView creates
        // mGestureDetector; with the order swapped the scroll view would receive null.
        initView();
        initEvent();
        svAll.setGestureDetector(mGestureDetector);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs 250 ms later on the app handler rather than during binding.
        // initEvent runs a second time here, but setOnClickListener replaces the earlier listener,
        // so each view still has exactly one.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getDate(nowDate);
                initEvent();
            }
        }, 250);
    }

    private void initView() {
        tvTitle.setText(R.string.text_huangli);
        ivRight1Icon.setVisibility(View.VISIBLE);
        ivRight1Icon.setImageResource(R.mipmap.icon_today);
        // This detector is created here so that it exists when onBindView passes it to svAll.
        mGestureDetector = new GestureDetector(getContext(), this);
        SPUtil.setPushTag("");
        getNowTime();
        // nowDate is read by position: characters 0-3 give the year, 5-6 the month and the last
        // two the day, which fits the yyyy-MM-dd layout that setData also writes.
        selectYear = nowDate.substring(0, 4);
        selectMonth = nowDate.substring(5, 7);
        selectDay = nowDate.substring((nowDate.length() - 2), nowDate.length());
    }

    private void getNowTime() {
        // Replaces nowDate with the current time as a date string from CommonUtils; it is used at
        // start-up and by the today icon.
        nowDate = CommonUtils.TimeStamp2Date(TimeUtils.getNowMills());
    }

    private void initEvent() {

        // The today icon jumps back to the current date with a new fetch; setData hides the icon
        // while today is shown.
        ivRight1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNowTime();
                getDate(nowDate);
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the shown day, parsed from the select fields, within the
                // fixed year range set below; a cancel or an outside touch simply closes it.
                DatePicker picker = new DatePicker(getActivity());
                picker.setUseWeight(true);
                picker.setCanceledOnTouchOutside(true);
                picker.setRangeStart(1951, 1, 1);
                picker.setRangeEnd(2070, 12, 30);
                picker.setSelectedItem(Integer.parseInt(selectYear), Integer.parseInt(selectMonth), Integer.parseInt(selectDay));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The three strings are joined without separators, which is the
                        // digits-only form getDate sends; getDate's removal of "-" leaves such a
                        // value unchanged.
                        String date = year + month + day;
                        KLog.e("onDatePicked" + date);
                        getDate(date);
                    }
                });
                picker.show();
            }
        });
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(HelpDelegate.create(CommonAPI.HELPPARAM[15]));
            }
        });
    }

    @OnClick(R.id.iv_day_popup)
    void ivpop() {
        // This uses the same picker setup as the date text's listener in initEvent, so a change to
        // the range or the preselection has to be made in both places.
        DatePicker picker = new DatePicker(getActivity());
        picker.setUseWeight(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setRangeStart(1951, 1, 1);
        picker.setRangeEnd(2070, 12, 30);
        picker.setSelectedItem(Integer.parseInt(selectYear), Integer.parseInt(selectMonth), Integer.parseInt(selectDay));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + month + day;
                KLog.e("onDatePicked" + date);
                getDate(date);
            }
        });
        picker.show();
    }

    @OnClick({R.id.go_back_layout})
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R.id.tv_total_event)
    void text() {
        // Acts on the tip loaded by setData. With num "1", stringTag picks one of three local
        // screens, and any other tag does nothing. With num "2", stringTag goes to
        // WebPageDelegate. A null or other num does nothing, which also covers taps before any
        // data has loaded.
        if (num != null && num.equals("1")) {
            if (!TextUtils.isEmpty(stringTag) && stringTag.equals("shengxiaoyear")) {
                start(ShengXiaoDelegate.create());
            }
            if (!TextUtils.isEmpty(stringTag) && stringTag.equals("xingzuoyear")) {
                start(XinZuoDelegate.create());
            }
            if (!TextUtils.isEmpty(stringTag) && stringTag.equals("shangcheng")) {
                start(new ShopDelegate());
            }
        } else if (num != null && num.equals("2")) {
            start(WebPageDelegate.create(stringTag));
        }
    }

    @OnClick({R.id.ll_shi_zhu, R.id.tv_detail})
    void zhu() {
        // Passes the dayshichen field itself, together with nowDate in yyyy-MM-dd form. setData
        // clears and refills that list whenever another day is shown.
        start(YiJiDelegate.create(dayshichen, nowDate));
    }

    @OnClick(R.id.iv_check_day)
    void check() {
        start(CheckDelegate.create(nowDate));
    }

    private void getDate(String date) {
        // This accepts both yyyyMMdd from the picker and yyyy-MM-dd from nowDate, and sends the
        // digits only. Each fetch centres the window on the requested day.
        index = 2;
        date = date.replace("-", "");
        // The loader stays up until onSuccess stops it.
        BearsLoader.showLoading(getContext());
        // Asking for two days on each side of date gives the five-entry window that onFling walks
        // with index 0 to 4.
        OkGo.<HuangLiEntity>get("https://api.almanac.example/huangli_post")
                .params("date", date)
                .params("dayprev", 2)
                .params("daynext", 2)
                .execute(new StringDataCallBack<HuangLiEntity>(this, HuangLiEntity.class) {
                    @Override
                    public void onSuccess(String hintTitle, String hintContent, HuangLiEntity t) {
                        super.onSuccess(hintTitle, hintContent, t);
                        BearsLoader.stopLoading();
                        // obj takes the new window here, and later swipes read from it.
                        obj = t.getResult();
                        // A null result, or one too short to hold entry 2, takes the empty-view
                        // path. Otherwise entry 2 is shown.
                        if (obj != null && obj.size() > 2) {
                            setData(obj.get(2));
                        } else {
                            getViewHeleper().showEmptyView();
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @Override
    public void netError() {
        super.netError();
        // After the base handling, the fetch is repeated for the current nowDate.
        getDate(nowDate);
    }

    private void initViewStatus(String date, HuangLiEntity.ResultBean hobj) {
        // date is the digits-only gongli, and the title joins its first four characters, 年, the
        // next two characters and 月. For a gongli ending in "15", eDay is 15 and selects
        // DAY_R[14], so the day arrays hold day 1 at index 0.
        String title = date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
        // A dayClocr of "r" selects the red palette (#ff5033 and the red drawables); every other
        // value takes the green branch (#00832b). Both branches style the same views, so a view
        // added to one branch must also be added to the other, or it keeps the previous day's
        // colour.
        if (hobj.getDayClocr().equals("r")) {
            if (!TextUtils.isEmpty(date)) {
                Integer eDay = Integer.valueOf(date.substring(6, 8));
                ivDay.setImageResource(CommonAPI.DAY_R[eDay - 1]);
            }
            tvDate.setTextColor(Color.parseColor("#ff5033"));
            tvDate.setText(title);
            ivDatePopup.setBackgroundResource(R.drawable.oval_red_shape);
            tvFarming.setTextColor(Color.parseColor("#ff5033"));
            tvWeek.setTextColor(Color.parseColor("#ff5033"));
            tvHuangColor.setTextColor(Color.parseColor("#ff5033"));
            tvRiChong.setTextColor(Color.parseColor("#ff5033"));
            tvYiColor.setBackgroundResource(R.drawable.oval_red_shape);
            tvJiColor.setBackgroundResource(R.drawable.oval_red_shape);
            tvWuColor.setTextColor(Color.parseColor("#ff5033"));
            tvEightColor.setTextColor(Color.parseColor("#ff5033"));
            tvSuColor.setTextColor(Color.parseColor("#ff5033"));
            tvAvoidColor.setTextColor(Color.parseColor("#ff5033"));
            tvTwentyColor.setTextColor(Color.parseColor("#ff5033"));
            tvTaiColor.setTextColor(Color.parseColor("#ff5033"));
            tvTotalEvent.setTextColor(Color.parseColor("#ff5033"));
            tvJiu1.setTextColor(Color.parseColor("#ff5033"));
            tvJiu2.setTextColor(Color.parseColor("#ff5033"));
            tvJiu3.setTextColor(Color.parseColor("#ff5033"));
            tvJiu4.setTextColor(Color.parseColor("#ff5033"));
            tvJiu5.setTextColor(Color.parseColor("#ff5033"));
            tv_shi_chen.setTextColor(Color.parseColor("#ff5033"));
            tvJiu6.setTextColor(Color.parseColor("#ff5033"));
            tvJiu7.setTextColor(Color.parseColor("#ff5033"));
            tvJiu8.setTextColor(Color.parseColor("#ff5033"));
            tvJiu9.setTextColor(Color.parseColor("#ff5033"));
            tvHappyColor.setBackgroundResource(R.drawable.oval_border_red_shape);
            tvMoneyColor.setBackgroundResource(R.drawable.oval_border_red_shape);
            tvExpensiveColor.setBackgroundResource(R.drawable.oval_border_red_shape);
            tvLiveColor.setBackgroundResource(R.drawable.oval_border_red_shape);
            tvHappyColor.setTextColor(Color.parseColor("#ff5033"));
            tvMoneyColor.setTextColor(Color.parseColor("#ff5033"));
            tvExpensiveColor.setTextColor(Color.parseColor("#ff5033"));
            tvLiveColor.setTextColor(Color.parseColor("#ff5033"));
            llJiuGong.setBackgroundResource(R.mipmap.almanac_r_jiugong_feixing);
            tvTianGan.setTextColor(Color.parseColor("#ff5033"));
            tvDiZhi.setTextColor(Color.parseColor("#ff5033"));
            tvNaYin.setTextColor(Color.parseColor("#ff5033"));
        } else {
            if (!TextUtils.isEmpty(date)) {
                Integer eDay = Integer.valueOf(date.substring(6, 8));
                ivDay.setImageResource(CommonAPI.DAY_G[eDay - 1]);
            }
            tvDate.setTextColor(Color.parseColor("#00832b"));
            tvDate.setText(title);
            ivDatePopup.setBackgroundResource(R.drawable.oval_green_shape);
            tvFarming.setTextColor(Color.parseColor("#00832b"));
            tvWeek.setTextColor(Color.parseColor("#00832b"));
            tvHuangColor.setTextColor(Color.parseColor("#00832b"));
            tvRiChong.setTextColor(Color.parseColor("#00832b"));
            tvYiColor.setBackgroundResource(R.drawable.oval_green_shape);
            tv_shi_chen.setTextColor(Color.parseColor("#00832b"));
            tvJiColor.setBackgroundResource(R.drawable.oval_green_shape);
            tvWuColor.setTextColor(Color.parseColor("#00832b"));
            tvEightColor.setTextColor(Color.parseColor("#00832b"));
            tvSuColor.setTextColor(Color.parseColor("#00832b"));
            tvAvoidColor.setTextColor(Color.parseColor("#00832b"));
            tvTwentyColor.setTextColor(Color.parseColor("#00832b"));
            tvTaiColor.setTextColor(Color.parseColor("#00832b"));
            tvTotalEvent.setTextColor(Color.parseColor("#00832b"));
            tvJiu1.setTextColor(Color.parseColor("#00832b"));
            tvJiu2.setTextColor(Color.parseColor("#00832b"));
            tvJiu3.setTextColor(Color.parseColor("#00832b"));
            tvJiu4.setTextColor(Color.parseColor("#00832b"));
            tvJiu5.setTextColor(Color.parseColor("#00832b"));
            tvJiu6.setTextColor(Color.parseColor("#00832b"));
            tvJiu7.setTextColor(Color.parseColor("#00832b"));
            tvJiu8.setTextColor(Color.parseColor("#00832b"));
            tvJiu9.setTextColor(Color.parseColor("#00832b"));
            tvHappyColor.setBackgroundResource(R.drawable.oval_border_green_shape);
            tvMoneyColor.setBackgroundResource(R.drawable.oval_border_green_shape);
            tvExpensiveColor.setBackgroundResource(R.drawable.oval_border_green_shape);
            tvLiveColor.setBackgroundResource(R.drawable.oval_border_green_shape);
            tvHappyColor.setTextColor(Color.parseColor("#00832b"));
            tvMoneyColor.setTextColor(Color.parseColor("#00832b"));
            tvExpensiveColor.setTextColor(Color.parseColor("#00832b"));
            tvLiveColor.setTextColor(Color.parseColor("#00832b"));
            llJiuGong.setBackgroundResource(R.mipmap.almanac_g_jiugong_feixing);
            tvTianGan.setTextColor(Color.parseColor("#00832b"));
            tvDiZhi.setTextColor(Color.parseColor("#00832b"));
            tvNaYin.setTextColor(Color.parseColor("#00832b"));
        }
    }

    private void initViewInfo(HuangLiEntity.ResultBean hobj) {
        String nongli = hobj.getNongli();
        String huangDao = hobj.getHuangDao();
        String rizhi = hobj.getRizhi();

        String xiShen = hobj.getXiShen();
        String caiShen = hobj.getCaiShen();
        String guiShen = hobj.getGuiShen();
        String shengMen = hobj.getShengMen();

        String riChong = hobj.getRiChong();
        String riSha = hobj.getRiSha();
        String dayTiangan = hobj.getDayTiangan();
        String dayDizhi = hobj.getDayDizhi();
        String nayin = hobj.getNayin();
        String xingsu = hobj.getXingsu();
        String shiershen = hobj.getShiershen();
        String taiShen = hobj.getTaiShen();

        // Each value goes unchanged to one view, though names don't always match: tvTotal gets
        // taiShen, tvHuangDao gets rizhi and tvHuangColor gets huangDao.
        tvHuangColor.setText(huangDao);
        tvSu.setText(xingsu);
        tvFarming.setText(nongli);
        tvTianGan.setText(dayTiangan);
        tvDiZhi.setText(dayDizhi);
        tvNaYin.setText(nayin);
        tvTwenty.setText(shiershen);
        tvTotal.setText(taiShen);
        tvRiChong.setText(riChong);
        tvRiSha.setText(riSha);
        tvHappy.setText(xiShen);
        tvMoney.setText(caiShen);
        tvExpensive.setText(guiShen);
        tvLive.setText(shengMen);
        tvHuangDao.setText(rizhi);
    }

    private void initViewWeek(HuangLiEntity.ResultBean hobj) {
        String week = hobj.getWeek();
        // A null or empty week leaves the previous day's text in place.
        if (!TextUtils.isEmpty(week)) {
            tvWeek.setText(week);
        }
    }

    private void initViewDayShiChen(HuangLiEntity.ResultBean hobj) {
        List<String> cc = hobj.getDayshichen();
        int sizea = cc.size();
        // The entry is copied into dayshichen, which setData has just cleared, and fixed indices 0
        // to 11 are read afterwards. The entry must therefore hold at least twelve strings, or get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < sizea; i++) {
            dayshichen.add(cc.get(i));
        }
        tvTime1.setText(dayshichen.get(0));
        tvTime2.setText(dayshichen.get(1));
        tvTime3.setText(dayshichen.get(2));
        tvTime4.setText(dayshichen.get(3));
        tvTime5.setText(dayshichen.get(4));
        tvTime6.setText(dayshichen.get(5));
        tvTime7.setText(dayshichen.get(6));
        tvTime8.setText(dayshichen.get(7));
        tvTime9.setText(dayshichen.get(8));
        tvTime10.setText(dayshichen.get(9));
        tvTime11.setText(dayshichen.get(10));
        tvTime12.setText(dayshichen.get(11));

        // setFlags replaces the whole flag set with underline alone, so anti-aliasing has to be
        // switched back on in the next line.
        tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_detail.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void initViewJi(HuangLiEntity.ResultBean hobj) {
        String ji = hobj.getJi();
        // The string is split on single spaces. For "A B C", tvJi1 gets "A" and tvJi gets "B C",
        // everything after the first space. A single word fills tvJi1 and clears tvJi. An empty
        // string splits into one empty piece, fails the isEmpty test, and both views are cleared.
        String code[] = ji.split(" ");
        if (!TextUtils.isEmpty(ji) && code.length > 1) {
            String substring = ji.substring(ji.indexOf(" ") + 1, ji.length());
            tvJi.setText(substring);
            tvJi1.setText(code[0]);
        } else if (!TextUtils.isEmpty(ji) && code.length == 1) {
            tvJi1.setText(ji);
            tvJi.setText("");
        } else {
            tvJi.setText("");
            tvJi1.setText("");
        }
    }

    private void initViewYi(HuangLiEntity.ResultBean hobj) {
        String yi = hobj.getYi();
        // Uses the same split rule as initViewJi, for tvYi1 and tvYi.
        String code[] = yi.split(" ");
        if (!TextUtils.isEmpty(yi) && code.length > 1) {
            String substring = yi.substring(yi.indexOf(" ") + 1, yi.length());
            tvYi.setText(substring);
            tvYi1.setText(code[0]);
        } else if (!TextUtils.isEmpty(yi) && code.length == 1) {
            tvYi1.setText(yi);
            tvYi.setText("");
        } else {
            tvYi.setText("");
            tvYi1.setText("");
        }
    }

    private void initViewBaZiDay(HuangLiEntity.ResultBean hobj) {
        List<String> cc = hobj.getBaziDay();
        int sizea = cc.size();
        // Indices 0 to 3 are read after the copy, so the entry needs at least four strings.
        for (int i = 0; i < sizea; i++) {
            baziDay.add(cc.get(i));
        }
        tvEight1.setText(baziDay.get(0));
        tvEight2.setText(baziDay.get(1));
        tvEight3.setText(baziDay.get(2));
        tvEight4.setText(baziDay.get(3));
    }

    private void initViewPengZu(HuangLiEntity.ResultBean hobj) {
        List<String> cc = hobj.getPengZu();
        int sizea = cc.size();
        // Indices 0 and 1 are read after the copy, so the entry needs at least two strings.
        for (int i = 0; i < sizea; i++) {
            pengZu.add(cc.get(i));
        }
        tvAvoid1.setText(pengZu.get(0));
        tvAvoid2.setText(pengZu.get(1));
    }

    private void initViewJieRi(HuangLiEntity.ResultBean hobj) {
        List<String> cc = hobj.getJieRiB();
        int sizea = cc.size();
        for (int i = 0; i < sizea; i++) {
            jieRiB.add(cc.get(i));
        }
        String jieRiA = hobj.getJieRiA();
        String jieRiC = hobj.getJieRiC();
        if (!TextUtils.isEmpty(jieRiA)) {
            ivFestivalA.setVisibility(View.VISIBLE);
            // jieRiA is expected to be a number followed by ".png": "3.png" gives 3 and selects
            // SEASONS[2], so the numbering starts at 1. A name that isn't numeric once the suffix
            // is removed throws NumberFormatException.
            Integer code = Integer.valueOf(jieRiA.replace(".png", ""));
            ivFestivalA.setImageResource(CommonAPI.SEASONS[code - 1]);
        } else {
            ivFestivalA.setVisibility(View.GONE);
        }
        // For the B list, one item shows B1 only and two items show both. Zero items, or more than
        // two, hide both, because each test needs an exact size.
        if (jieRiB.size() > 0 && jieRiB.size() == 1) {
            tvFestivalB1.setVisibility(View.VISIBLE);
            tvFestivalB1.setText(jieRiB.get(0));
        } else {
            tvFestivalB1.setVisibility(View.GONE);
        }
        if (jieRiB.size() > 0 && jieRiB.size() == 2) {
            tvFestivalB1.setVisibility(View.VISIBLE);
            tvFestivalB2.setVisibility(View.VISIBLE);
            tvFestivalB1.setText(jieRiB.get(0));
            tvFestivalB2.setText(jieRiB.get(1));
        } else {
            tvFestivalB2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(jieRiC)) {
            tvFestivalC.setVisibility(View.VISIBLE);
            tvFestivalC.setText(jieRiC);
        } else {
            tvFestivalC.setVisibility(View.GONE);
        }
    }

    private void initViewJiuGong(HuangLiEntity.ResultBean hobj) {
        String dayJiuGong = hobj.getDayJiuGong();
        // Splitting on the empty pattern yields single characters, and pieces 0 to 8 fill the nine
        // cells in order; fewer pieces throw ArrayIndexOutOfBoundsException.
        String[] code = dayJiuGong.split("");
        tvJiu1.setText(code[0]);
        tvJiu2.setText(code[1]);
        tvJiu3.setText(code[2]);
        tvJiu4.setText(code[3]);
        tvJiu5.setText(code[4]);
        tvJiu6.setText(code[5]);
        tvJiu7.setText(code[6]);
        tvJiu8.setText(code[7]);
        tvJiu9.setText(code[8]);
    }

    private void initViewRiChongDa(HuangLiEntity.ResultBean hobj) {
        String riChongDa = hobj.getRiChongDa();
        String eRiChongDa = riChongDa.replace(".png", "");
        // Takes the last three characters of the name after ".png" is removed, then drops
        // underscores. A name ending "g_5" gives "g5" (length 2) and reads 5; one ending "g11"
        // stays "g11" and reads 11. The number indexes ANIMALS_G or ANIMALS_R directly, with no
        // minus one as for DAY_R or SEASONS. "g" is tested before "r", and a code holding neither
        // leaves tvLeft's background unchanged.
        String code = eRiChongDa.substring(eRiChongDa.length() - 3, eRiChongDa.length()).replace("_", "");
        if (code.contains("g")) {
            if (code.length() == 2) {
                Integer animal = Integer.valueOf(code.substring(code.length() - 1, code.length()));
                tvLeft.setBackgroundResource(CommonAPI.ANIMALS_G[animal]);
            } else {
                Integer animal = Integer.valueOf(code.substring(code.length() - 2, code.length()));
                tvLeft.setBackgroundResource(CommonAPI.ANIMALS_G[animal]);
            }
        } else if (code.contains("r")) {
            if (code.length() == 2) {
                Integer animal = Integer.valueOf(code.substring(code.length() - 1, code.length()));
                KLog.e(animal + "  integer");
                tvLeft.setBackgroundResource(CommonAPI.ANIMALS_R[animal]);
            } else {
                Integer animal = Integer.valueOf(code.substring(code.length() - 2, code.length()));
                KLog.e(animal + "  integer");
                tvLeft.setBackgroundResource(CommonAPI.ANIMALS_R[animal]);
            }
        }
    }

    private void initViewRiChongXiao(HuangLiEntity.ResultBean hobj) {
        String riChongXiao = hobj.getRiChongXiao();
        String eRiChongDa = riChongXiao.replace(".png", "");
        // Uses the same parsing as initViewRiChongDa, but sets tvRight's background.
        String code = eRiChongDa.substring(eRiChongDa.length() - 3, eRiChongDa.length()).replace("_", "");
        if (code.contains("g")) {
            if (code.length() == 2) {
                Integer animal = Integer.valueOf(code.substring(code.length() - 1, code.length()));
                tvRight.setBackgroundResource(CommonAPI.ANIMALS_G[animal]);
            } else {
                Integer animal = Integer.valueOf(code.substring(code.length() - 2, code.length()));
                tvRight.setBackgroundResource(CommonAPI.ANIMALS_G[animal]);
            }
        } else if (code.contains("r")) {
            if (code.length() == 2) {
                Integer animal = Integer.valueOf(code.substring(code.length() - 1, code.length()));
                tvRight.setBackgroundResource(CommonAPI.ANIMALS_R[animal]);
            } else {
                Integer animal = Integer.valueOf(code.substring(code.length() - 2, code.length()));
                tvRight.setBackgroundResource(CommonAPI.ANIMALS_R[animal]);
            }
        }
    }

    private void setData(HuangLiEntity.ResultBean hobj) {
        // The lists are cleared before the helpers append this entry's values to them.
        jieRiB.clear();
        dayshichen.clear();
        pengZu.clear();
        baziDay.clear();
        dayTips.clear();
        gongli = hobj.getGongli();
        // gongli is sliced at characters 0-3, 4-5 and the last two. nowDate is rebuilt with dashes
        // so that the fling handler, getDate and the picker's preselection all get the yyyy-MM-dd
        // form.
        selectYear = gongli.substring(0, 4);
        selectMonth = gongli.substring(4, 6);
        selectDay = gongli.substring((gongli.length() - 2), gongli.length());
        nowDate = selectYear + "-" + selectMonth + "-" + selectDay;
        // The today icon is hidden while the shown day is today, using the sdf pattern on gongli.
        if (TimeUtils.isToday(gongli, sdf)) {
            ivRight1Icon.setVisibility(View.GONE);
        } else {
            ivRight1Icon.setVisibility(View.VISIBLE);
        }
        svAll.setVisibility(View.VISIBLE);
        initViewInfo(hobj);

        initViewStatus(gongli, hobj);
        initViewWeek(hobj);
        initViewDayShiChen(hobj);
        initViewYi(hobj);
        initViewJi(hobj);
        initViewPengZu(hobj);
        initViewBaZiDay(hobj);
        initViewRiChongXiao(hobj);
        initViewRiChongDa(hobj);
        initViewJiuGong(hobj);
        initViewJieRi(hobj);

        List<String> cc = hobj.getDayTip();
        // dayTips holds the tip text at 0, num at 1 and stringTag at 2, so it needs at least three
        // entries. A null num leaves tvTotalEvent with the previous text, and text() then does
        // nothing.
        int sizea = cc.size();
        for (int i = 0; i < sizea; i++) {
            dayTips.add(cc.get(i));
        }
        text = dayTips.get(0);
        num = dayTips.get(1);
        stringTag = dayTips.get(2);
        if (num != null) {
            tvTotalEvent.setText(text);
        }
        // The content block is shown only after every helper above has returned.
        llAllContent.setVisibility(View.VISIBLE);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true reports the down event as handled.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Single taps and scrolls are reported as not handled, which leaves them to the view.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 向左或向上滑动超过最小距离：下一天
        if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE || e1.getY() - e2.getY() > FLING_MIN_DISTANCE) {
            // checkOption moves nowDate. Inside the window, setData then overwrites nowDate with
            // the entry's own date, so the moved value only matters when the window is left and
            // getDate fetches it.
            nowDate = CommonUtils.checkOption("next", nowDate);
            KLog.e("next" + nowDate);
            index++;
            // From index 4, one more swipe reaches 5: index goes back to 2 and a new window
            // centred on the moved date is requested. obj keeps the old window until the response
            // arrives.
            if (index == 5) {
                index = 2;
                getDate(nowDate);
            } else {
                setData(obj.get(index));
            }
            return true;

            // 向右或向下滑动超过最小距离：前一天
        } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE || e2.getY() - e1.getY() > FLING_MIN_DISTANCE) {
            nowDate = CommonUtils.checkOption("pre", nowDate);
            KLog.e("pre" + nowDate);
            index--;
            // This mirrors the next-day case: moving back from index 0 reaches -1, which resets
            // index to 2 and fetches a window centred on the moved date.
            if (index == -1) {
                index = 2;
                getDate(nowDate);
            } else {
                setData(obj.get(index));
            }
            return true;
        }
        return false;
    }
}
