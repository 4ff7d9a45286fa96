/*
 * Shows a chart screen for one person's birth data and lets the user save that data to a
 * collection or share the rendered chart as an image. The eight input strings arrive through the
 * argument bundle written by create and are read back in onCreate. After a 250 ms delay in
 * onLazyInitView, getDate trims the province and county suffixes and sends one request. A reply
 * whose msg is "ok" is parsed into many fixed rows of inflated text views, a set of large-cycle
 * columns and a RecyclerView adapter. The share button renders the whole scroll view into a
 * bitmap, and the collect button sends the raw inputs in a separate request.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.fav.FavEntity;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Lifecycle order matters: create fills the arguments, onCreate copies them into fields,
 * onBindView sets up the title bar and the hint popup, and onLazyInitView later builds the adapter
 * and loads data. Most bound containers start empty and are only filled from the success path of
 * getDate, so the screen shows little until that reply arrives.
 */
public class BaZiPaiPanDelegate extends BaseDelegate {

    @BindView(R.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    /**
     * These eight strings come from the argument bundle in onCreate. collectData sends them
     * unchanged, while getDate sends province and county only after suffix trimming.
     */
    private String name;
    private String tagYear;
    private String tagTai;
    private String provinceName;
    private String countyName;
    private String bornTime;
    private String tagSex;
    private String tagRun;
    @BindView(R.id.iv_right1_icon)
    ImageView ivRight1Icon;
    /**
     * Collect button. It becomes selected and disabled after a successful save, so it cannot send
     * a second save from this screen instance.
     */
    @BindView(R.id.tv_right2_icon)
    AppCompatTextView tvRight2_icon;

    @BindView(R.id.ll_back)
    LinearLayoutCompat llBack;
    /**
     * initView replaces this icon with the share image, and a tap on it runs share().
     */
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_qi_zao)
    AppCompatTextView tvQiZao;
    @BindView(R.id.tv_gongli)
    AppCompatTextView tvGongli;
    @BindView(R.id.tv_nongli)
    AppCompatTextView tvNongli;
    @BindView(R.id.rl_top_content)
    RelativeLayout rlTopContent;

    @BindView(R.id.iv_help2)
    ImageView ivLeft;
    @BindView(4573)
    ImageView ivRight;
    @BindView(4798)
    LinearLayoutCompat llHelp;
    @BindView(4833)
    LinearLayoutCompat llPoGe;
    @BindView(5428)
    AppCompatTextView tvBaNei;
    @BindView(5518)
    AppCompatTextView tvFinish;
    @BindView(5682)
    AppCompatTextView tvQuge;
    @BindView(R.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    /**
     * Despite its name, this container is bound to ll_bazi and receives the KongWang entries in
     * getDate.
     */
    @BindView(R.id.ll_bazi)
    LinearLayoutCompat llKongmang;
    @BindView(R.id.ll_nayin)
    LinearLayoutCompat llNayin;
    @BindView(R.id.ll_shishen)
    LinearLayoutCompat llShishen;
    /**
     * llQi1 receives the stem entries and llQi2 the branch entries, both built by addRedFakeView,
     * so their text is red and fake-bold.
     */
    @BindView(R.id.ll_qi1)
    LinearLayoutCompat llQi1;
    @BindView(R.id.ll_qi2)
    LinearLayoutCompat llQi2;
    @BindView(R.id.ll_zanggan)
    LinearLayoutCompat llZangGan;
    @BindView(R.id.ll_shishen2)
    LinearLayoutCompat llShiShen2;
    @BindView(R.id.ll_risheng)
    LinearLayoutCompat llRisheng;
    @BindView(R.id.ll_niansheng)
    LinearLayoutCompat llNiansheng;
    @BindView(R.id.ll_yuesheng)
    LinearLayoutCompat llYuesheng;
    @BindView(R.id.ll_shisheng)
    LinearLayoutCompat llShisheng;
    @BindView(R.id.ll_da_yun)
    LinearLayoutCompat llDaYun;
    @BindView(R.id.tv_ming)
    AppCompatTextView tvMing;
    @BindView(R.id.tv_jiao_tuo)
    AppCompatTextView tvJiaoTuo;
    @BindView(R.id.tv_chu_sheng)
    AppCompatTextView tvChuSheng;
    @BindView(R.id.tv_next_jie)
    AppCompatTextView tvNextJie;
    @BindView(R.id.tv_ri_zhu)
    AppCompatTextView tvRiZhu;
    @BindView(R.id.tv_current)
    AppCompatTextView tvCurrent;
    @BindView(R.id.ll_shwn_sha)
    LinearLayoutCompat llShenSha;
    @BindView(R.id.ll_guanxi)
    LinearLayoutCompat llGuanxi;
    @BindView(R.id.ll_liu_tiangan)
    LinearLayoutCompat llLiuTianGan;
    @BindView(R.id.ll_liu_dizhi)
    LinearLayoutCompat llLiuDizhi;
    @BindView(R.id.ll_liu_zangan)
    LinearLayoutCompat llLiuZangGan;
    @BindView(R.id.ll_liu_shishen)
    LinearLayoutCompat llLiuShishen2;
    @BindView(R.id.ll_liunian)
    LinearLayoutCompat llLiuNian;
    @BindView(R.id.tv_wuxing)
    AppCompatTextView tvWuxing;
    @BindView(R.id.tv_di_zhi_liu_nian)
    AppCompatTextView tvDiZhiLiuNian;
    @BindView(R.id.tv_tian_gan_xia)
    AppCompatTextView tvTianGanXia;
    @BindView(R.id.tv_di_zhi_xia)
    AppCompatTextView tvDiZhiXia;
    /**
     * Kept as laid out until a successful reply sets it VISIBLE, after the RecyclerView has its
     * data.
     */
    @BindView(R.id.ll_all_content)
    LinearLayoutCompat llAllContent;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * The whole chart lives inside this scroll view. getDate makes it visible on "ok", and share()
     * captures all of its content, not just the visible part, as the bitmap.
     */
    @BindView(R.id.sv_all)
    ScrollView svAll;
    @BindView(R.id.tv_title_calendar)
    TextView tvTitleCalendar;
    /**
     * Bound to ll_shishen_show. It receives the NowTianganShishen entries.
     */
    @BindView(R.id.ll_shishen_show)
    LinearLayoutCompat llLiuShishen;
    /**
     * These three rows are shown or hidden per reply, depending on whether their matching text
     * from the server is empty.
     */
    @BindView(R.id.ll_di_zhi_xia_hide)
    LinearLayoutCompat llDiZhiXia;
    @BindView(R.id.ll_tian_gan_xia_hide)
    LinearLayoutCompat llTianGanXia;
    @BindView(R.id.ll_di_zhi_xiang_chong)
    LinearLayoutCompat llDiZhiXiangPo;
    /**
     * Flow-year grid. Its layout manager and adapter are set in initRecyclerView, which has to run
     * before getDate's success path uses baZiAdapter.
     */
    @BindView(R.id.rv_liu_nian)
    RecyclerView rvLiuNian;
    @BindView(R.id.tv_fin)
    TextView tvFlower;
    /**
     * Created in initRecyclerView. The success path of getDate calls setBg, setNewData and
     * setGanData on it.
     */
    private BaZiAdapter baZiAdapter;
    /**
     * Filled from LiuNian_Year and LiuNian_GanZhi on a successful reply, then handed to the
     * adapter. The code only appends to these lists.
     */
    private List<String> years = new ArrayList<>();
    private List<String> ganzhis = new ArrayList<>();
    /**
     * Province and county after getDate trims one suffix type each. Only the chart request uses
     * these values.
     */
    private String newProvince;
    private String newCountyName;
    private FavEntity favEntity;
    /**
     * Built in initView with the hosting Activity. ShowHintView shows or dismisses it once the
     * chart is on screen.
     */
    private BaZiHintPopup baZiHintPopup;

    /**
     * Stores each argument under a key equal to its parameter name. onCreate reads the same eight
     * keys back, so a renamed key here must also be renamed there. The strings go in through
     * putSerializable because String is Serializable.
     */
    public static BaZiPaiPanDelegate create(String name, String tagYear, String tagTai, String provinceName, String countyName, String bornTime, String tagSex, String tagRun) {
        BaZiPaiPanDelegate baZiPaiPanDelegate = new BaZiPaiPanDelegate();
        Bundle args = new Bundle();
        args.putSerializable("name", name);
        args.putSerializable("tagYear", tagYear);
        args.putSerializable("tagTai", tagTai);
        args.putSerializable("provinceName", provinceName);
        args.putSerializable("countyName", countyName);
        args.putSerializable("bornTime", bornTime);
        args.putSerializable("tagSex", tagSex);
        args.putSerializable("tagRun", tagRun);
        baZiPaiPanDelegate.setArguments(args);
        return baZiPaiPanDelegate;
    }

    /**
     * getArguments() is used without a null check, so the fragment must be built through create. A
     * missing key simply leaves its field null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        name = (String) args.get("name");
        tagYear = (String) args.get("tagYear");
        tagTai = (String) args.get("tagTai");
        provinceName = (String) args.get("provinceName");
        countyName = (String) args.get("countyName");
        bornTime = (String) args.get("bornTime");
        tagSex = (String) args.get("tagSex");
        tagRun = (String) args.get("tagRun");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ba_zi_pai_pan;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Casts getContext() to Activity for the popup, so the host context has to be an Activity. The
     * right-hand collect text is made visible here.
     */
    private void initView() {
        ivHelp.setImageResource(R.mipmap.icom_fenxiang2);
        tvRight2_icon.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.text_ba_zi_pai_ban);
        baZiHintPopup = new BaZiHintPopup((Activity) getContext());
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R.id.iv_help)
    void share() {
        Bitmap bitmap = CommonUtils.getScrollViewBitmap(svAll, CommonAPI.CACHE_FILE);
        UMImage image = new UMImage(getContext(), bitmap);
        image.setTitle("专业排盘");
        new ShareAction(getActivity()).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    @OnClick(R.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R.id.tv_right2_icon)
    void icon() {
        if (checkUserLogin2Login()) {
            collectData();
        }
    }

    /**
     * Sends the untrimmed province and county together with tag "save" and the access token. Only
     * a reply body whose msg is "ok" marks the button as collected. Any other msg is shown as a
     * toast and the button is deselected. No onError override exists here, so a network failure
     * gives no feedback from this method.
     */
    private void collectData() {
        OkGo.<String>get("https://backend.example/My_Collect")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("tag", "save")
                .params("name", name)
                .params("checkrili", tagYear)
                .params("leapmonth", tagTai)
                .params("checkztys", tagRun)
                .params("province", provinceName)
                .params("city", countyName)
                .params("time", bornTime)
                .params("sex", tagSex)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        // The body is parsed as a JSON object and only its msg field decides the
                        // outcome. For example, {"msg":"ok"} gives the success toast and locks the
                        // button.
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (!msg.isEmpty() && msg.equals("ok")) {
                            ShowToast.showShortCenterToast("收藏成功");
                            tvRight2_icon.setSelected(true);
                            tvRight2_icon.setEnabled(false);
                        } else {
                            tvRight2_icon.setSelected(false);
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                });
    }

    /**
     * onStart shows a wait toast and onResult hands off to shareResult. Errors and cancels are
     * ignored, so they give no message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ShowToast.showShortCenterToast("请稍后。。。");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                initEvent();
                initRecyclerView();
                getDate();
            }
        }, 250);
    }

    /**
     * With VERTICAL orientation, the span count of 10 means 10 columns, and items fill row by row.
     * Overscroll glow is turned off so the grid does not flash when it reaches its ends.
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(10, StaggeredGridLayoutManager.VERTICAL);
        rvLiuNian.setLayoutManager(layoutManager);
        rvLiuNian.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        baZiAdapter = new BaZiAdapter();
        rvLiuNian.setAdapter(baZiAdapter);
    }

    /**
     * Shows the loader, trims the place names and requests the chart. provinceName and countyName
     * are dereferenced with no null check, so both must be set in the arguments.
     */
    private void getDate() {
        BearsLoader.showLoading(getContext());
        KLog.e("province  " + provinceName);
        KLog.e("city  " + countyName);
        // Only the first matching branch applies, and replaceAll removes every occurrence of that
        // suffix, not just a trailing one. For example, "广东省" becomes "广东", and a name with none
        // of the three suffixes passes through unchanged.
        if (provinceName.contains("省")) {
            newProvince = provinceName.replaceAll("省", "");
        } else if (provinceName.contains("市")) {
            newProvince = provinceName.replaceAll("市", "");
        } else if (provinceName.contains("特别行政区")) {
            newProvince = provinceName.replaceAll("特别行政区", "");
        } else {
            newProvince = provinceName;
        }

        // The checks run in order, so a name containing both 区 and 自治县 only loses 区. The bare 县 is
        // removed only when the name is longer than two characters. A two-character name ending in
        // 县 is therefore kept whole, while a three-character one drops it.
        if (countyName.contains("区")) {
            newCountyName = countyName.replaceAll("区", "");
        } else if (countyName.contains("自治县")) {
            newCountyName = countyName.replaceAll("自治县", "");
        } else if (countyName.contains("县") && countyName.length() > 2) {
            newCountyName = countyName.replaceAll("县", "");
        } else if (countyName.contains("市")) {
            newCountyName = countyName.replaceAll("市", "");
        } else {
            newCountyName = countyName;
        }
        // Sends the trimmed newProvince and newCountyName rather than the raw names that
        // collectData sends. tagYear.toString() returns the same string, since tagYear is already
        // a String.
        OkGo.<String>get("https://backend.example/bazi_paipan")
                .params("token", getAccessToken())
                .params("app_lang", "zh-cn")
                .params("checkrili", tagYear.toString())
                .params("leapmonth", tagRun)
                .params("time", bornTime)
                .params("sex", tagSex)
                .params("checkztys", tagTai)
                .params("province", newProvince)
                .params("city", newCountyName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        // The loader is stopped on every reply, whatever msg says; the second
                        // stopLoading() further down, on the "ok" path, then finds none shown.
                        BearsLoader.stopLoading();
                        // Only a msg of "ok" fills the chart. Any other msg leaves the scroll view
                        // and content hidden, with the loader already stopped and no toast shown.
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (!msg.isEmpty() && msg.equals("ok")) {
                            // The chart payload object is taken from the response by
                            // DataHandler.getData2Obj. Each key below is read from it by its exact
                            // name.
                            JSONObject jsonObject = DataHandler.getData2Obj(response);
                            String gongli = jsonObject.getString("GongLi");
                            String nongli = jsonObject.getString("NongLi");
                            String sex = jsonObject.getString("Sex");
                            tvQiZao.setText(sex);
                            tvGongli.setText(gongli);
                            tvNongli.setText(nongli);
                            // Made visible before the rows are filled. Since all of this runs in
                            // one callback, the user sees the finished result.
                            svAll.setVisibility(View.VISIBLE);
                            //设置顶部shishen
                            JSONArray Ishishen = jsonObject.getJSONArray("BaZiTianganShishen");
                            // Each section after this adds one inflated cell per array entry to
                            // its row, in array order. Every cell has weight 1, so entries split
                            // the row width equally: four entries give each cell a quarter. Rows
                            // are appended to and never cleared here.
                            int shishenSize = Ishishen.size();
                            for (int i = 0; i < shishenSize; i++) {
                                String shishen = Ishishen.getString(i);
                                View view = addItemView(shishen);
                                llShishen.addView(view);
                            }
                            //天干
                            JSONArray Itiangan = jsonObject.getJSONArray("BaZiTiangan");
                            int tianganSize = Itiangan.size();
                            for (int i = 0; i < tianganSize; i++) {
                                String tianGan = Itiangan.getString(i);
                                View view = addRedFakeView(tianGan);
                                llQi1.addView(view);
                            }
                            //地支
                            JSONArray Idezhi = jsonObject.getJSONArray("BaZiDezhi");
                            int dezhiSize = Idezhi.size();
                            for (int i = 0; i < dezhiSize; i++) {
                                String dezhi = Idezhi.getString(i);
                                View view = addRedFakeView(dezhi);
                                llQi2.addView(view);
                            }
                            //藏干
                            JSONArray Icanggan = jsonObject.getJSONArray("BaZiCangGan");
                            int canggangSize = Icanggan.size();
                            for (int i = 0; i < canggangSize; i++) {
                                String canggan = Icanggan.getString(i);
                                View view = addItemView(canggan);
                                llZangGan.addView(view);
                            }
                            //地支藏干十神
                            JSONArray IdezhiCangGanShishen = jsonObject.getJSONArray("BaZiDezhiShishen");
                            int dezhiCGShishenSize = IdezhiCangGanShishen.size();
                            for (int i = 0; i < dezhiCGShishenSize; i++) {
                                String dezhiCGShishen = IdezhiCangGanShishen.getString(i);
                                View view = addItemView(dezhiCGShishen);
                                llShiShen2.addView(view);
                            }
                            //日生
                            JSONArray Irisheng= jsonObject.getJSONArray("RiSheng");
                            int risengSize = Irisheng.size();
                            for (int i = 0; i < risengSize; i++) {
                                String risheng = Irisheng.getString(i);
                                View view = addRedView(risheng);
                                llRisheng.addView(view);
                            }
                            //年生
                            JSONArray Iniansheng= jsonObject.getJSONArray("NianSheng");
                            int niansengSize = Iniansheng.size();
                            for (int i = 0; i < niansengSize; i++) {
                                String niansheng = Iniansheng.getString(i);
                                View view = addRedView(niansheng);
                                llNiansheng.addView(view);
                            }
                            //月生
                            JSONArray Iyuesheng= jsonObject.getJSONArray("YueSheng");
                            int yueShengSize = Iyuesheng.size();
                            for (int i = 0; i < yueShengSize; i++) {
                                String yuesheng = Iyuesheng.getString(i);
                                View view = addRedView(yuesheng);
                                llYuesheng.addView(view);
                            }
                            //时生
                            JSONArray Ishisheng= jsonObject.getJSONArray("ShiSheng");
                            int shiShengSize = Ishisheng.size();
                            for (int i = 0; i < shiShengSize; i++) {
                                String shisheng = Ishisheng.getString(i);
                                View view = addRedView(shisheng);
                                llShisheng.addView(view);
                            }
                            //空亡
                            JSONArray IKongWang = jsonObject.getJSONArray("KongWang");
                            int kongWangSize = IKongWang.size();
                            for (int i = 0; i < kongWangSize; i++) {
                                String kongwang = IKongWang.getString(i);
                                View view = addItemView(kongwang);
                                llKongmang.addView(view);
                            }
                            //纳音
                            JSONArray Inayin = jsonObject.getJSONArray("NaYin");
                            int naYinSize = Inayin.size();
                            for (int i = 0; i < naYinSize; i++) {
                                String nayin = Inayin.getString(i);
                                View view = addItemView(nayin);
                                llNayin.addView(view);
                            }
                            //流年十神。。。。
                            JSONArray InowTianganShishen = jsonObject.getJSONArray("NowTianganShishen");
                            int nowTianganShishenSize = InowTianganShishen.size();
                            for (int i = 0; i < nowTianganShishenSize; i++) {
                                String nowTianganShishen = InowTianganShishen.getString(i);
                                View view = addItemView(nowTianganShishen);
                                llLiuShishen.addView(view);
                            }
                            //流年天干。。。。
                            JSONArray InowTiangan = jsonObject.getJSONArray("NowTiangan");
                            int nowTianganSize = InowTiangan.size();
                            for (int i = 0; i < nowTianganSize; i++) {
                                String nowTiangan = InowTiangan.getString(i);
                                View view = addRedView(nowTiangan);
                                llLiuTianGan.addView(view);
                            }
                            //流年地支。。。。
                            JSONArray InowDezhi = jsonObject.getJSONArray("NowDezhi");
                            int nowDezhiSize = InowDezhi.size();
                            for (int i = 0; i < nowDezhiSize; i++) {
                                String nowDezhi = InowDezhi.getString(i);
                                View view = addRedView(nowDezhi);
                                llLiuDizhi.addView(view);
                            }
                            //流年地支藏干。。。。
                            JSONArray InowCanggan = jsonObject.getJSONArray("NowCangGan");
                            int nowCangGanSize = InowCanggan.size();
                            for (int i = 0; i < nowCangGanSize; i++) {
                                String nowCangGan = InowCanggan.getString(i);
                                View view = addItemView(nowCangGan);
                                llLiuZangGan.addView(view);
                            }
                            //流年地支藏干十神。。。。
                            JSONArray InowDezhiShishen = jsonObject.getJSONArray("NowDezhiShishen");
                            int nowDezhiShishenSize = InowDezhiShishen.size();
                            for (int i = 0; i < nowDezhiShishenSize; i++) {
                                String nowDezhiShishen = InowDezhiShishen.getString(i);
                                View view = addItemView(nowDezhiShishen);
                                llLiuShishen2.addView(view);
                            }
                            //五行
                            String wuxing = jsonObject.getString("WxZongshu");
                            //天干相合
                            String tianganxiangxia = jsonObject.getString("TianGanXiangHe");
                            //地支相合
                            String dizhixiangxia = jsonObject.getString("DiZhiXiangHe");
                            //地支流年相破
                            String dizhichongxia = jsonObject.getString("DiZhiLiuNianXiangPo");
                            // WxZongshu is set as text with no visibility check, unlike the three
                            // relation texts below.
                            tvWuxing.setText(wuxing);
                            // TextUtils.isEmpty is true for null as well as "", so a missing key
                            // hides its row just as an empty string does. Each row is set VISIBLE
                            // or GONE on every reply.
                            if (!TextUtils.isEmpty(dizhichongxia)) {
                                tvDiZhiLiuNian.setText(dizhichongxia);
                                llDiZhiXiangPo.setVisibility(View.VISIBLE);
                            } else {
                                llDiZhiXiangPo.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(tianganxiangxia)) {
                                tvTianGanXia.setText(tianganxiangxia);
                                llTianGanXia.setVisibility(View.VISIBLE);
                            } else {
                                llTianGanXia.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(dizhixiangxia)) {
                                tvDiZhiXia.setText(dizhixiangxia);
                                llDiZhiXia.setVisibility(View.VISIBLE);
                            } else {
                                llDiZhiXia.setVisibility(View.GONE);
                            }
                            //关系
                            JSONArray Iguanxi = jsonObject.getJSONArray("BaziGuanXi");
                            int size = Iguanxi.size();
                            KLog.e("size" + size);
                            for (int i = 0; i < size; i++) {
                                String guanxi = Iguanxi.getString(i);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_yun2, null);
                                AppCompatTextView tvItem = (AppCompatTextView) view.findViewById(R.id.tv_item);
                                tvItem.setTextSize(15);
                                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                params.setMargins(0, 10, 0, 0);
                                // Replaces the WRAP_CONTENT height given in the constructor, so
                                // the cell fills its parent's height. Width is shared through
                                // weight 1.
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                tvItem.setLayoutParams(params);
                                tvItem.setText(guanxi);
                                llGuanxi.addView(view);
                            }

                            //命宅，大运年，出生节气，下个节气，日主强弱，当前强弱
                            String mingzhai = jsonObject.getString("MingZhai");
                            String jiaotuo = jsonObject.getString("DayunYear");
                            String chusheng = jsonObject.getString("ChuShengJieQi");
                            String nextChusheng = jsonObject.getString("ChuShengJieQiNext");
                            String rizhu = jsonObject.getString("RiZhuQiangRuo");
                            String current = jsonObject.getString("DangQianQiangRuo");
                            tvMing.setText(mingzhai);
                            tvJiaoTuo.setText(jiaotuo);
                            tvChuSheng.setText(chusheng);
                            tvNextJie.setText(nextChusheng);
                            tvRiZhu.setText(rizhu);
                            tvCurrent.setText(current);
                            //神煞
                            JSONArray Ishensha = jsonObject.getJSONArray("ShenSha");
                            // Same cell as the relation rows, but with 10-pixel margins on the
                            // left, top and bottom, and added to llShenSha.
                            int shensize = Ishensha.size();
                            for (int i = 0; i < shensize; i++) {
                                String shensha = Ishensha.getString(i);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_yun2, null);
                                AppCompatTextView tvItem = (AppCompatTextView) view.findViewById(R.id.tv_item);
                                tvItem.setTextSize(15);
                                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                params.setMargins(10, 10, 0, 10);
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                tvItem.setLayoutParams(params);
                                tvItem.setText(shensha);
                                llShenSha.addView(view);
                            }
                            //大运
                            String background_year = jsonObject.getString("DaYun_BackGround");
                            JSONArray Iyear = jsonObject.getJSONArray("DaYun_Year");
                            JSONArray IshiShen = jsonObject.getJSONArray("DaYun_TianGanShiShen");
                            JSONArray Itian = jsonObject.getJSONArray("DaYun_TianGan");
                            JSONArray Idi = jsonObject.getJSONArray("DaYun_DiZhi");
                            JSONArray IcangGan = jsonObject.getJSONArray("DaYun_CangGan");
                            JSONArray Idizhi = jsonObject.getJSONArray("DaYun_DizhiShiShen");
                            int yearSize = Iyear.size();
                            for (int i = 0; i < yearSize; i++) {
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_yun, null);
                                AppCompatTextView tv_year = (AppCompatTextView) view.findViewById(R.id.tv_year);
                                AppCompatTextView tv_yun_shishen = (AppCompatTextView) view.findViewById(R.id.tv_yun_shishen);
                                AppCompatTextView tvYunTiangan = (AppCompatTextView) view.findViewById(R.id.tv_yun_tiangan);
                                AppCompatTextView tvYunDizhi = (AppCompatTextView) view.findViewById(R.id.tv_yun_dizhi);
                                AppCompatTextView tvYunCang = (AppCompatTextView) view.findViewById(R.id.tv_yun_cang);
                                AppCompatTextView tvYunDizhiShi = (AppCompatTextView) view.findViewById(R.id.tv_yun_dizhi_shi);
                                LinearLayoutCompat llItem = (LinearLayoutCompat) view.findViewById(R.id.ll_item);
                                String yearItem = Iyear.getString(i);

                                // The column whose year string equals DaYun_BackGround gets a red
                                // background and white text in all six fields. For example, if
                                // DaYun_BackGround equals the third year, column i == 2 is
                                // highlighted. equals is called on background_year, so that key
                                // must be present.
                                if (background_year.equals(yearItem)) {
                                    llItem.setBackgroundResource(R.color.text_time_red);
                                    tv_year.setTextColor(Color.parseColor("#ffffff"));
                                    tv_yun_shishen.setTextColor(Color.parseColor("#ffffff"));
                                    tvYunTiangan.setTextColor(Color.parseColor("#ffffff"));
                                    tvYunDizhi.setTextColor(Color.parseColor("#ffffff"));
                                    tvYunCang.setTextColor(Color.parseColor("#ffffff"));
                                    tvYunDizhiShi.setTextColor(Color.parseColor("#ffffff"));
                                }
                                // This runs after the highlight, so the eighth column (i == 7)
                                // ends up with a white background unless it is the highlighted
                                // column.
                                if (i == 7 && !background_year.equals(yearItem)) {
                                    llItem.setBackgroundColor(Color.parseColor("#ffffff"));
                                }

                                tv_year.setText(yearItem);
                                tv_yun_shishen.setText(IshiShen.getString(i));
                                tvYunTiangan.setText(Itian.getString(i));
                                tvYunDizhi.setText(Idi.getString(i));
                                tvYunCang.setText(IcangGan.getString(i));
                                tvYunDizhiShi.setText(Idizhi.getString(i));
                                // Weight 1 with MATCH_PARENT height makes every large-cycle column
                                // the same width and the full row height.
                                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                llItem.setLayoutParams(params);
                                llDaYun.addView(view);
                            }
                            //流年
                            String back_ground_liu_nian = jsonObject.getString("LiuNian_BackGround");
                            JSONArray LiuNianYear = jsonObject.getJSONArray("LiuNian_Year");
                            int yearSize2 = LiuNianYear.size();
                            for (int i = 0; i < yearSize2; i++) {
                                years.add(LiuNianYear.getString(i));
                            }
                            JSONArray LiuGanZhi = jsonObject.getJSONArray("LiuNian_GanZhi");
                            int ganzhiSixe = LiuGanZhi.size();
                            for (int i = 0; i < ganzhiSixe; i++) {
                                ganzhis.add(LiuGanZhi.getString(i));
                            }
                            baZiAdapter.setBg(back_ground_liu_nian);
                            baZiAdapter.setNewData(years);
                            baZiAdapter.setGanData(ganzhis);
                            // The loader was already stopped at the top of this callback. The
                            // content is shown, and only then is the hint popup decided.
                            BearsLoader.stopLoading();
                            llAllContent.setVisibility(View.VISIBLE);
                            ShowHintView();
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
     * The stored hint value from SPUtil decides it: null or empty shows the popup, and any other
     * value dismisses it. This runs only after a successful reply.
     */
    private void ShowHintView() {
        String baZiHint = SPUtil.getBaZiHint();
        if (TextUtils.isEmpty(baZiHint)) {
            baZiHintPopup.showPopupWindow();
        } else {
            baZiHintPopup.dismiss();
        }
    }

    /**
     * Inflates item_bazi_layout_top with no parent, so the root's XML layout params are dropped.
     * The weight-1 params are set on the inner tv_item, not on the returned root, and the caller
     * adds the root to its row.
     */
    private View addItemView(String text1) {
        View view = null;
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top, null);
        AppCompatTextView tvItem = (AppCompatTextView) view.findViewById(R.id.tv_item);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tvItem.setLayoutParams(params);
        tvItem.setText(text1);
        return view;
    }

    /**
     * Same as addItemView but inflates item_bazi_layout_top_red. getDate uses it for the four
     * RiSheng, NianSheng, YueSheng and ShiSheng rows and for the flow-year stem and branch rows.
     */
    private View addRedView(String text1) {
        View view = null;
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top_red, null);
        AppCompatTextView tvItem = (AppCompatTextView) view.findViewById(R.id.tv_item);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tvItem.setLayoutParams(params);
        tvItem.setText(text1);
        return view;
    }

    /**
     * Uses the same red layout as addRedView and also sets the paint's fake bold flag. This draws
     * a bold look even when the font has no bold weight.
     */
    private View addRedFakeView(String text1) {
        View view = null;
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_bazi_layout_top_red, null);
        AppCompatTextView tvItem = (AppCompatTextView) view.findViewById(R.id.tv_item);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tvItem.setLayoutParams(params);
        tvItem.getPaint().setFakeBoldText(true);
        tvItem.setText(text1);
        return view;
    }

    private void initEvent() {

    }

    @Override
    public int getMainView() {
        return 0;
    }
}
