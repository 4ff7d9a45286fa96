/*
 * Collects the inputs for a BaZi request: name, the rg_all, rg_tai and rg_sex choices, a
 * birthplace, a birth date-time and the cb_run flag, each kept as a string field. iniView, run
 * from onBindView, fills defaults from the logged-in user and a preset place. initEvent, run from
 * onLazyInitView, wires the listeners that copy each radio button's tag into its field, while the
 * two pickers fill bornTime and the address fields. suanMing checks the fields in a fixed order
 * and passes the same values to either BaZiPaiPanDelegate or, after a login check,
 * StartBaZiSuanMingDelegate.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.blankj.utilcode.util.TimeUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.address.AddressPickTask;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 八字输入页面
 */

public class BaZiDelegate extends BaseDelegate {

    @BindView(R.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R.id.rl_shengzi)
    RelativeLayout rlShengzi;
    @BindView(R.id.tv_title_calendar)
    TextView tvTitleCalendar;

    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_flower)
    TextView tvFlower;

    @BindView(R.id.et_name)
    AppCompatEditText etName;

    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;

    public static BaZiDelegate create() {
        return new BaZiDelegate();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_bazi_input;
    }

    @BindView(R.id.gongli)
    RadioButton gongli;
    @BindView(R.id.nongli)
    RadioButton nongli;

    @BindView(R.id.cb_run)
    CheckBox cbRun;

    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.rg_tai)
    RadioGroup rgTai;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.rb_use)
    RadioButton rbUse;
    @BindView(R.id.rb_not_use)
    RadioButton rbNotUse;

    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;


    @BindView(R.id.tv_sheng)
    AppCompatTextView tvSheng;

    @BindView(R.id.tv_shi)
    AppCompatTextView tvShi;
    @BindView(R.id.tv_ren)
    AppCompatTextView tvRen;

    /**
     * Hides the keyboard from et_name before going back so it does not stay open over the previous
     * page.
     */
    @OnClick(R.id.ll_back)
    void back() {
        hideSoftInput();
        _mActivity.onBackPressed();
    }

    /**
     * Both the tv_time text and its ll_time row open the same cached picker.
     */
    @OnClick(R.id.tv_time)
    void time() {
        onYearMonthDayTimePicker();
    }

    @OnClick(R.id.ll_time)
    void lltime() {
        onYearMonthDayTimePicker();
    }

    @OnClick(R.id.tv_ren)
    void ren() {
        start(RenGongDelegate.create(CommonAPI.HELPPARAM[16]));
    }

    @OnClick(R.id.ll_address)
    void address() {
        onShengPicker();
    }

    /**
     * This view runs the same checks as tv_start but passes true, which opens BaZiPaiPanDelegate
     * without any login check.
     */
    @OnClick(5658)
    void startSuanMing() {
        suanMing(true);
    }

    /**
     * Passing false requires a login and also sends the shown time text.
     */
    @OnClick(R.id.tv_start)
    void start() {
        suanMing(false);
    }

    @OnClick(R.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[11]));
    }

    @BindView(R.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R.id.tv_start)
    AppCompatTextView tvStart;

    @BindView(R.id.iv_help)
    ImageView ivHelp;

    @BindView(R.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;

    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    @BindView(R.id.iv_right_1_icon)
    ImageView ivRight1Icon;

    @BindView(R.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;

    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;


    @BindView(R.id.ll_year)
    LinearLayoutCompat llYear;

    @BindView(R.id.ll_tai)
    LinearLayoutCompat llTai;

    @BindView(R.id.ll_time)
    LinearLayoutCompat llTime;
    @BindView(R.id.ll_name)
    LinearLayoutCompat llName;
    @BindView(R.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R.id.ll_address)
    LinearLayoutCompat llAddress;
    @BindView(R.id.ll_sex)
    LinearLayoutCompat llSex;


    private void iniView() {

        if (checkUserLogin()) {
            etName.setText(userInfo.getUserName());
        }

        tvTitle.setText(CommonAPI.HELPPARAM[11]);


        // Each default applies only while its field is still empty, so choices made earlier
        // survive when the view is bound again. Disabling cb_run here matches what the rg_all
        // listener does when the tag equals "gongli".
        if (TextUtils.isEmpty(tagYear)) {
            tagYear = String.valueOf(gongli.getTag());
            cbRun.setEnabled(false);
        }
        // Default tagTai "0" matches the rg_tai listener's non-"1" branch. It also presets the
        // place fields, so the allAddress check in suanMing passes without opening the address
        // picker.
        if (TextUtils.isEmpty(tagTai)) {
            tagTai = "0";
            allAddress = "北京";
            provinceName = "北京市";
            countyName = "天安门";
        }
        if (TextUtils.isEmpty(tagRun)) {
            tagRun = "0";
        }

        // Any non-empty user sex other than "男" checks rbFemale, and tagSex takes the user's raw
        // value. An empty value or a missing user falls back to "男".
        if (userInfo != null) {
            String userSex = userInfo.getUserSex();
            if (!TextUtils.isEmpty(userSex)) {
                if (userSex.equals("男")) {
                    rbMale.setChecked(true);
                    rbFemale.setChecked(false);
                } else {
                    rbMale.setChecked(false);
                    rbFemale.setChecked(true);
                }
                tagSex = userSex;
            } else {
                tagSex = "男";
            }
            KLog.e(userSex);
        } else {
            tagSex = "男";
        }

    }

    private String tagYear;
    private String tagTai;
    private String tagSex;
    private String tagRun;

    private AddressPickTask task = null;

    /**
     * Each group listener looks up the checked button through the activity and stores its tag. So
     * the tags, not the button texts, are the values passed on, and the checked id must resolve
     * within the activity's view tree.
     */
    private void initEvent() {
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = getActivity().findViewById(radioButtonId);
                tagYear = (String) rb.getTag();
                KLog.e(tagYear);
                // Only the exact tag "gongli" disables cb_run; any other tag enables it.
                if (tagYear.equals("gongli")) {
                    cbRun.setEnabled(false);
                } else
                    cbRun.setEnabled(true);

            }
        });
        rgTai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = getActivity().findViewById(radioButtonId);
                tagTai = (String) rb.getTag();
                KLog.e(tagTai);
                // Tag "1" shows the address row and clears allAddress, so suanMing refuses to
                // continue until a place is picked. Any other tag restores "北京" and hides the row.
                // In both cases provinceName and countyName keep their last values.
                if (tagTai.equals("1")) {
                    llAddress.setVisibility(View.VISIBLE);
                    allAddress = "";
                } else {
                    allAddress = "北京";
                    llAddress.setVisibility(View.GONE);
                }
            }
        });
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = getActivity().findViewById(radioButtonId);
                tagSex = (String) rb.getTag();
                KLog.e(tagSex);
            }
        });

        cbRun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Whatever the checkbox tag holds, tagRun ends as "1" when checked and "0" when
                // unchecked.
                tagRun = (String) buttonView.getTag();
                if (isChecked) {
                    tagRun = "1";
                } else {
                    tagRun = "0";
                }
            }
        });

    }

    /**
     * Null until the date picker is confirmed, then formatted as yyyy-MM-dd HH:mm:ss.
     */
    private String bornTime;

    /**
     * Checks run in order, and the first failure shows one toast and returns. For example, with an
     * empty name and no birth time, only the name prompt appears.
     */
    private void suanMing(boolean flag) {
        String name = etName.getText().toString().trim();
        KLog.e(name);
        if (TextUtils.isEmpty(name)) {
            ShowToast.showShortCenterToast("请输入姓名");
            return;
        }
        if (CommonUtils.isSpecialChar(name)) {
            ShowToast.showShortCenterToast(getString(R.string.text_nick_special));
            return;
        }
        if (TextUtils.isEmpty(tagYear)) {
            ShowToast.showShortCenterToast("请选择年份");
            return;
        }
        if (TextUtils.isEmpty(tagTai)) {
            ShowToast.showShortCenterToast("请选择太阳时");
            return;
        }
        // Empty only when tagTai is "1" and no place has been picked since.
        if (TextUtils.isEmpty(allAddress)) {
            ShowToast.showShortCenterToast("请选择出生地点");
            return;
        }

        if (TextUtils.isEmpty(bornTime)) {
            ShowToast.showShortCenterToast("请选择出生时间");
            return;
        }
        if (TextUtils.isEmpty(tagSex)) {
            ShowToast.showShortCenterToast("请选择性别");
            return;
        }
        KLog.e(tagRun);
        KLog.e(tagSex);
        // With flag false, nothing starts if checkUserLogin2Login returns false. The extra
        // timeTemp is the display text that the picker callback wrote into tvTime.
        if (flag)
            start(BaZiPaiPanDelegate.create(name, tagYear, tagTai, provinceName, countyName, bornTime, tagSex, tagRun));
        else {
            if (checkUserLogin2Login()) {
                String timeTemp = tvTime.getText().toString();
                start(StartBaZiSuanMingDelegate.create(name, tagYear, tagTai, provinceName, countyName, bornTime, tagSex, tagRun, timeTemp, false));
            }
        }
    }


    /**
     * Listeners are attached on lazy init, so radio changes only reach the fields after this has
     * run.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEvent();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * A new AddressPickTask is built on each tap. Its initial selection is the last picked
     * province and city, falling back to "广东省" and "广州市". After iniView's defaults, provinceName
     * "北京市" is used with "广州市", because cityName is still null.
     */
    private void onShengPicker() {
        task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ShowToast.showShortCenterToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                countyName = county.getAreaName();
                tvSheng.setTextColor(Color.parseColor("#333333"));
                // allAddress joins the three names with no separator, for example "广东省" + "广州市" +
                // "天河区" gives "广东省广州市天河区".
                allAddress = provinceName + cityName + countyName;
                tvSheng.setText(allAddress);
            }
        });
        String province = "广东省";
        if (!TextUtils.isEmpty(provinceName))
            province = provinceName;
        String city = "广州市";
        if (!TextUtils.isEmpty(cityName))
            city = cityName;
        task.execute(province, city);
    }

    DateTimePicker picker;

    private String allAddress;
    private String provinceName;
    private String cityName;
    private String countyName;

    public void onYearMonthDayTimePicker() {
        // The picker is built on the first tap and reused, so its end year is fixed from the
        // current year at that moment.
        if (picker == null) {

            picker = new DateTimePicker(getActivity(), 3);
            picker.setDateRangeStart(1936, 1, 1);//年月日的范围
            // The range ends on December 31, four years after the current year.
            picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 4, 12, 31);
            picker.setTimeRangeStart(0, 0);
            picker.setTimeRangeEnd(23, 59);
            //设置默认值
            picker.setSelectedItem(1990, 2, 10, 12, 30);
            picker.setTopLineColor(0xFF0099CC);
            picker.setLabelTextColor(0xFF0099CC);
            picker.setDividerColor(0xFF0099CC);
            picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimaryDark));
            picker.setCancelTextColor(Color.parseColor("#999999"));
            picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
                @Override
                public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                    String timeTemp = year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分";
                    // For parts 1990, 02, 10, 12, 30, timeTemp is "1990年02月10日12时30分" and bornTime
                    // is "1990-02-10 12:30:00". The round-trip through TimeUtils rewrites bornTime
                    // with the explicit yyyy-MM-dd HH:mm:ss pattern.
                    bornTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    bornTime = TimeUtils.date2String(TimeUtils.string2Date(bornTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    tvTime.setTextColor(Color.parseColor("#333333"));
                    tvTime.setText(timeTemp);
                }
            });
        }
        picker.show();

    }
}
