/*
 * Shows one name's analysis on an Android screen: it takes the name and a type string as
 * arguments, sends both to a remote name-score service, and fills the screen's views from the JSON
 * reply. The steps run in order: create() stores the arguments, onCreate() reads them back into
 * fields, onBindView() puts the name into the five Ge header rows, and onLazyInitView() starts the
 * request after a short delay. The success callback parses the reply and hands parts of it to
 * helper methods. Each helper fills one section by inflating rows into a container, and the five
 * initXxxGeView helpers also store a Jx string that the callback shows at the end.
 */
package com.seltador.bear.ec.main.index.name;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Supplies its layout, animator and view setup through the BearsDelegates overrides, and has
 * ButterKnife bind the fields below from that layout.
 */
public class NameContentDelegate extends BearsDelegates {
    //=============================================================姓名结果============================================
    @BindView(R2.id.ll_huaxing)
    LinearLayoutCompat LlHua;
    @BindView(R2.id.tv_hua)
    AppCompatTextView tvHua;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_gaishu)
    AppCompatTextView tvGaishu;
    @BindView(R2.id.tv_chenggong_jx)
    AppCompatTextView tvChenggongJx;
    @BindView(R2.id.tv_chenggong_tx)
    AppCompatTextView tvChenggongTx;
    @BindView(R2.id.tv_jichu_jx)
    AppCompatTextView tvJichuJx;
    @BindView(R2.id.tv_jichu_tx)
    AppCompatTextView tvJichuTx;
    @BindView(R2.id.tv_renji_jx)
    AppCompatTextView tvRenjiJx;
    @BindView(R2.id.tv_renji_tx)
    AppCompatTextView tvRenjiTx;
    @BindView(R2.id.tv_xinge_tx)
    AppCompatTextView tvXinggeTx;
    @BindView(R2.id.tv_wai)
    AppCompatTextView tvWai;
    @BindView(R2.id.tv_wai1)
    AppCompatTextView tvWai1;
    @BindView(R2.id.tv_wai2)
    AppCompatTextView tvWai2;
    @BindView(R2.id.tv_tian)
    AppCompatTextView tvTian;
    @BindView(R2.id.tv_tian1)
    AppCompatTextView tvTian1;
    @BindView(R2.id.tv_tian2)
    AppCompatTextView tvTian2;
    @BindView(R2.id.tv_man)
    AppCompatTextView tvMan;
    @BindView(R2.id.tv_man1)
    AppCompatTextView tvMan1;
    @BindView(R2.id.tv_man2)
    AppCompatTextView tvMan2;
    @BindView(R2.id.tv_di)
    AppCompatTextView tvDi;
    @BindView(R2.id.tv_di1)
    AppCompatTextView tvDi1;
    @BindView(R2.id.tv_di2)
    AppCompatTextView tvDi2;
    @BindView(R2.id.tv_zong)
    AppCompatTextView tvZong;
    @BindView(R2.id.tv_zong1)
    AppCompatTextView tvZong1;
    @BindView(R2.id.tv_zong2)
    AppCompatTextView tvZong2;
    //=============================================================各格基础====================================
    @BindView(R2.id.tv_waige_name)
    TextView tvWaigeName;
    @BindView(R2.id.tv_waige_as)
    AppCompatTextView tvWaigeAs;
    @BindView(R2.id.tv_waige_num)
    TextView tvWaigeNum;
    @BindView(R2.id.tv_renge_name)
    TextView tvRengeName;
    @BindView(R2.id.tv_renge_as)
    AppCompatTextView tvRengeAs;
    @BindView(R2.id.tv_renge_num)
    TextView tvRengeNum;
    @BindView(R2.id.tv_dige_name)
    TextView tvDigeName;
    @BindView(R2.id.tv_dige_as)
    AppCompatTextView tvDigeAs;
    @BindView(R2.id.tv_dige_num)
    TextView tvDigeNum;
    @BindView(R2.id.tv_tian_name)
    TextView tvTiangeName;
    @BindView(R2.id.tv_tian_as)
    AppCompatTextView tvTiangeAs;
    @BindView(R2.id.tv_tiange_num)
    TextView tvTiangeNum;
    @BindView(R2.id.tv_zong_name)
    TextView tvZonggeName;
    @BindView(R2.id.tv_zong_as)
    AppCompatTextView tvZonggeAs;
    @BindView(R2.id.tv_zonggeh_um)
    TextView tvZonggeNum;
    //===================================================================================================
    private String name;
    /**
     * Sent unchanged as the "type" query parameter, next to the name as "key".
     */
    private String type;
    /**
     * Holds the most recently inflated row from initViewWuXingView; each loop pass overwrites it.
     */
    private View item_name;
    @BindView(R2.id.ll_name)
    LinearLayoutCompat llName;
    @BindView(R2.id.toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.ll_text1)
    LinearLayoutCompat llText1;

    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R2.id.iv_right_1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;

    @BindView(R2.id.tv_score)
    AppCompatTextView tvScore;
    @BindView(R2.id.ll_All_content)
    LinearLayout llAllContent;
    @BindView(R2.id.ll_zonge)
    LinearLayoutCompat llZongge;
    /**
     * Set by initZongGeView and shown by the success callback in tvZong1; the four fields below
     * work the same way for the Tian, Di, Ren and Wai sections.
     */
    private String jxZong;
    private String jxTian;
    private String jxDi;
    private String jxRen;
    private String jxWai;
    @BindView(R2.id.ll_tiange)
    LinearLayoutCompat llTiange;
    @BindView(R2.id.ll_dige)
    LinearLayoutCompat llDige;
    @BindView(R2.id.ll_renge)
    LinearLayoutCompat llRenge;
    @BindView(R2.id.ll_waige)
    LinearLayoutCompat llWaige;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.ll_all)
    LinearLayoutCompat llAll;

    /**
     * Factory that puts the name and type into the arguments Bundle under "name" and "type", the
     * keys onCreate reads back.
     */
    public static NameContentDelegate create(String name, String type) {
        NameContentDelegate delegate = new NameContentDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("name", name);
        bundle.putSerializable("type", type);
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Reads back the two arguments that create() stored, so the screen depends on being built
     * through create(); the casts hold because both values were put in as Strings.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        name = (String) arguments.get("name");
        type = (String) arguments.get("type");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_content_name;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View root) {
        initView();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Opens and closes this screen with a horizontal slide.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Leaves the screen through the host activity's back handling and then hides the keyboard.
     */
    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
        hideSoftInput();
    }

    /**
     * Runs on bind, before any data arrives, so the five Ge header rows show the name right away
     * while the rest of the content waits for the reply.
     */
    private void initView() {
        hideSoftInput();
        // Uses the same HELPPARAM entry that help() passes to HelpDelegate, so the title and the
        // help page match.
        tvTitle.setText(CommonAPI.HELPPARAM[7]);
        tvTiangeName.setText(name);
        tvDigeName.setText(name);
        tvWaigeName.setText(name);
        tvZonggeName.setText(name);
        tvRengeName.setText(name);

    }

    /**
     * Waits 250 ms on the shared app handler before starting the request, instead of calling
     * initData directly.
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
                initData();
            }
        }, 250);

    }

    /**
     * Opens the help screen for the same HELPPARAM entry used as this screen's title.
     */
    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[7]));
    }


    private void initData() {
        getDate();
    }

    /**
     * Shows the loading overlay, which each callback removes: onSuccess first thing, onError after
     * the default handling.
     */
    private void getDate() {
        BearsLoader.showLoading(getContext());
        // GET request with two query parameters; the reply body comes back as a String and is
        // parsed with fastjson.
        OkGo.<String>get("https://apis.fortune-api.example/name_score")
                .params("type", type)
                .params("key", name)
                .execute(new StringCallback() {
                    // Runs the section fillers in a fixed order. The five initXxxGeView calls must
                    // come before the tvXxx1 assignments further down, because those views read
                    // the jx fields that the calls set.
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        KLog.e(response.body());
                        // The top-level "msg" field decides the branch: only the exact value "ok"
                        // fills the views, and any other value is shown to the user as a toast.
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (!msg.isEmpty() && msg.equals("ok")) {
                            // DataHandler pulls the payload object out of the response, and every
                            // section below reads its keys from it.
                            JSONObject data2Obj = DataHandler.getData2Obj(response);
                            //====================五行Item
                            initViewWuXingView(data2Obj);
                            //====================笔划Item
                            initBiHuaView(data2Obj);
                            //==================姓名评分
                            String defen = data2Obj.getString("StrDefen");
                            tvScore.setText(defen);
                            //======================概述Item
                            JSONObject nameText0 = data2Obj.getJSONObject("NameText0");
                            String title = nameText0.getString("Title");
                            String gaiShu = nameText0.getString("GaiShu");
                            String gaiShuJx = nameText0.getString("GaiShuJx");
                            tvGaishu.setText(gaiShu);
                            //======================NAMETEXT1
                            JSONArray nameText1 = data2Obj.getJSONArray("NameText1");
                            // Adds one title/content row per NameText1 entry to llText1 in reply
                            // order; an empty array adds no rows.
                            int NAMETEXT1 = nameText1.size();
                            for (int i = 0; i < NAMETEXT1; i++) {
                                NameEntity.ResultBeanXXXXX.NameText1Bean nameText11 = new NameEntity.ResultBeanXXXXX.NameText1Bean();
                                String title1 = nameText1.getJSONObject(i).getString("NameTitle");
                                String content = nameText1.getJSONObject(i).getString("NameMsg");
                                // Inflated with no parent, then attached by addView, so the row
                                // takes the container's default layout params.
                                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
                                AppCompatTextView tvBt = item.findViewById(R.id.tv_title);//标题
                                AppCompatTextView tvNr = item.findViewById(R.id.tv_content_ext);//内容
                                // Only these rows get explicit text sizes; the Ge section rows
                                // keep the sizes from the item layout.
                                tvBt.setTextSize(12);
                                tvNr.setTextSize(13);
                                // Row titles alternate backgrounds by index: rows 0 and 2 get
                                // rec_blue_shape and row 1 gets rec_pink_shape. The Ge sections
                                // follow the same rule.
                                if (i % 2 == 0) {
                                    tvBt.setBackgroundResource(R.drawable.rec_blue_shape);
                                } else {
                                    tvBt.setBackgroundResource(R.drawable.rec_pink_shape);
                                }
                                tvBt.setText(title1);
                                tvNr.setText(content);
                                llText1.addView(item);
                            }
                            //======================基础运
                            JSONObject nameText2 = data2Obj.getJSONObject("NameText2");
                            // Each text below has a matching Jx helper that styles its marker
                            // view; XingGeYun gets text only, with no Jx helper.
                            String jiChuYun = nameText2.getString("JiChuYun");
                            initJiChuYunJxView(nameText2);
                            String chengGongYun = nameText2.getString("ChengGongYun");
                            initJiChuYunView(nameText2);
                            String renJiGuanXi = nameText2.getString("RenJiGuanXi");
                            initRenJiGuanXiJxView(nameText2);
                            String xingGe = nameText2.getString("XingGeYun");

                            tvJichuTx.setText(jiChuYun);
                            tvChenggongTx.setText(chengGongYun);
                            tvRenjiTx.setText(renJiGuanXi);
                            tvXinggeTx.setText(xingGe);

                            //======================总格Item
                            initZongGeView(data2Obj);
                            //======================天格Item
                            initTianGeView(data2Obj);
                            //======================地格Item
                            initDiGeView(data2Obj);
                            //======================人格Item
                            initRenGeView(data2Obj);
                            //======================外格Item
                            initWaiGeView(data2Obj);
                            //======================信息赋值
                            tvZong1.setText(jxZong);
                            tvTian1.setText(jxTian);
                            tvDi1.setText(jxDi);
                            tvMan1.setText(jxRen);
                            tvWai1.setText(jxWai);

                            // The content block is made visible only after every section has been
                            // filled, so it stays hidden when msg is not "ok" or the request
                            // fails.
                            llAllContent.setVisibility(View.VISIBLE);

                        } else {
                            // Shows the server's own msg text to the user.
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                    // On a failed request only the loader is closed; the content block stays
                    // hidden and no message is shown here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                    }
                });
    }

    /**
     * Styles tvJichuJx from "JiChuYunJx" in three cases: "吉" gets the blue-named drawable with
     * color #00a1ea, "凶" gets the red-named drawable with #F44336, and any other non-empty value
     * gets the black-named drawable with #333333.
     */
    private void initJiChuYunJxView(JSONObject nameText2) {
        String jiChuYunJx = nameText2.getString("JiChuYunJx");
        // A null or empty value leaves the view exactly as the layout defines it: no text, no
        // restyling.
        if (!TextUtils.isEmpty(jiChuYunJx)) {
            if (jiChuYunJx.equals("吉")) {
                tvJichuJx.setBackgroundResource(R.drawable.oval_border_blue_name_shape);
                tvJichuJx.setTextColor(Color.parseColor("#00a1ea"));
                tvJichuJx.setText(jiChuYunJx);
            } else if (jiChuYunJx.equals("凶")) {
                tvJichuJx.setBackgroundResource(R.drawable.oval_border_red_name_shape);
                tvJichuJx.setTextColor(Color.parseColor("#F44336"));
                tvJichuJx.setText(jiChuYunJx);
            } else {
                tvJichuJx.setBackgroundResource(R.drawable.oval_border_black_name_shape);
                tvJichuJx.setTextColor(Color.parseColor("#333333"));
                tvJichuJx.setText(jiChuYunJx);
            }
        }
    }

    /**
     * Same three-way styling as initJiChuYunJxView, applied to "RenJiGuanXiJx" and tvRenjiJx.
     */
    private void initRenJiGuanXiJxView(JSONObject nameText2) {
        String renJiGuanXiJx = nameText2.getString("RenJiGuanXiJx");
        // Logs the raw value before any check, so a null or empty value also shows up in the log.
        KLog.e(renJiGuanXiJx);
        if (!TextUtils.isEmpty(renJiGuanXiJx)) {
            if (renJiGuanXiJx.equals("吉")) {
                tvRenjiJx.setBackgroundResource(R.drawable.oval_border_blue_name_shape);
                tvRenjiJx.setTextColor(Color.parseColor("#00a1ea"));
                tvRenjiJx.setText(renJiGuanXiJx);
            } else if (renJiGuanXiJx.equals("凶")) {
                tvRenjiJx.setBackgroundResource(R.drawable.oval_border_red_name_shape);
                tvRenjiJx.setTextColor(Color.parseColor("#F44336"));
                tvRenjiJx.setText(renJiGuanXiJx);
            } else {
                tvRenjiJx.setBackgroundResource(R.drawable.oval_border_black_name_shape);
                tvRenjiJx.setTextColor(Color.parseColor("#333333"));
                tvRenjiJx.setText(renJiGuanXiJx);
            }
        }
    }

    /**
     * Despite its name, this reads "ChengGongYunJx" and styles tvChenggongJx, using the same three
     * cases as the other Jx helpers.
     */
    private void initJiChuYunView(JSONObject nameText2) {
        String chengGongYunJx = nameText2.getString("ChengGongYunJx");
        if (!TextUtils.isEmpty(chengGongYunJx)) {
            if (chengGongYunJx.equals("吉")) {
                tvChenggongJx.setBackgroundResource(R.drawable.oval_border_blue_name_shape);
                tvChenggongJx.setTextColor(Color.parseColor("#00a1ea"));
                tvChenggongJx.setText(chengGongYunJx);
            } else if (chengGongYunJx.equals("凶")) {
                tvChenggongJx.setBackgroundResource(R.drawable.oval_border_red_name_shape);
                tvChenggongJx.setTextColor(Color.parseColor("#F44336"));
                tvChenggongJx.setText(chengGongYunJx);
            } else {
                tvChenggongJx.setBackgroundResource(R.drawable.oval_border_black_name_shape);
                tvChenggongJx.setTextColor(Color.parseColor("#333333"));
                tvChenggongJx.setText(chengGongYunJx);
            }
        }
    }

    /**
     * Reads "NameWaiGeText": stores "Jx" in jxWai, appends one alternating-color row per "Result"
     * entry to llWaige, and fills the As and number views.
     */
    private void initWaiGeView(JSONObject data2Obj) {
        JSONObject nameWaiGeText = data2Obj.getJSONObject("NameWaiGeText");
        String Num_Wai = nameWaiGeText.getString("Num");
        jxWai = nameWaiGeText.getString("Jx");
        String waiAs = nameWaiGeText.getString("As");
        JSONArray waiResult = nameWaiGeText.getJSONArray("Result");
        int i_wai = waiResult.size();
        for (int i_wais = 0; i_wais < i_wai; i_wais++) {
            String wai = waiResult.getJSONObject(i_wais).getString("NameTitle");
            String wai2 = waiResult.getJSONObject(i_wais).getString("NameMsg");
            View items2 = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
            AppCompatTextView title = items2.findViewById(R.id.tv_title);//标题
            AppCompatTextView content = items2.findViewById(R.id.tv_content_ext);//内容
            if (i_wais % 2 == 0) {
                title.setBackgroundResource(R.drawable.rec_blue_shape);
            } else {
                title.setBackgroundResource(R.drawable.rec_pink_shape);
            }
            title.setText(wai);
            content.setText(wai2);
            llWaige.addView(items2);
        }
        tvWaigeAs.setText(waiAs);
        // The number label goes after the name, which initView put into tvWaigeName; for a Num of
        // 9 the label reads 的外格【理数：9】.
        tvWaigeNum.setText("的外格【理数：" + Num_Wai + "】");
    }

    /**
     * Same steps as initWaiGeView, applied to "NameRenGeText", jxRen, llRenge and the tvRenge
     * views.
     */
    private void initRenGeView(JSONObject data2Obj) {
        JSONObject nameRenGeText = data2Obj.getJSONObject("NameRenGeText");
        String Num_ren = nameRenGeText.getString("Num");
        jxRen = nameRenGeText.getString("Jx");
        String renAs = nameRenGeText.getString("As");
        JSONArray renResult = nameRenGeText.getJSONArray("Result");
        int i_ren = renResult.size();
        for (int i_rens = 0; i_rens < i_ren; i_rens++) {
            String ren = renResult.getJSONObject(i_rens).getString("NameTitle");
            String ren2 = renResult.getJSONObject(i_rens).getString("NameMsg");
            View items2 = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
            AppCompatTextView title = items2.findViewById(R.id.tv_title);//标题
            AppCompatTextView content = items2.findViewById(R.id.tv_content_ext);//内容
            if (i_rens % 2 == 0) {
                title.setBackgroundResource(R.drawable.rec_blue_shape);
            } else {
                title.setBackgroundResource(R.drawable.rec_pink_shape);
            }
            title.setText(ren);
            content.setText(ren2);
            llRenge.addView(items2);
        }

        tvRengeAs.setText(renAs);
        tvRengeNum.setText("的人格【理数：" + Num_ren + "】");
    }

    /**
     * Same steps as initWaiGeView, applied to "NameDiGeText", jxDi, llDige and the tvDige views.
     */
    private void initDiGeView(JSONObject data2Obj) {
        JSONObject nameDiGeText = data2Obj.getJSONObject("NameDiGeText");
        String Num_di = nameDiGeText.getString("Num");
        jxDi = nameDiGeText.getString("Jx");
        String diAs = nameDiGeText.getString("As");
        JSONArray diResult = nameDiGeText.getJSONArray("Result");
        int i_di = diResult.size();
        for (int i_dis = 0; i_dis < i_di; i_dis++) {
            String di = diResult.getJSONObject(i_dis).getString("NameTitle");
            String di2 = diResult.getJSONObject(i_dis).getString("NameMsg");
            View items2 = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
            AppCompatTextView title = items2.findViewById(R.id.tv_title);//标题
            AppCompatTextView content = items2.findViewById(R.id.tv_content_ext);//内容
            if (i_dis % 2 == 0) {
                title.setBackgroundResource(R.drawable.rec_blue_shape);
            } else {
                title.setBackgroundResource(R.drawable.rec_pink_shape);
            }
            title.setText(di);
            content.setText(di2);
            llDige.addView(items2);
        }
        tvDigeAs.setText(diAs);
        tvDigeNum.setText("的地格【理数：" + Num_di + "】");
    }

    /**
     * Same steps as initWaiGeView, applied to "NameTianGeText", jxTian, llTiange and the tvTiange
     * views.
     */
    private void initTianGeView(JSONObject data2Obj) {
        JSONObject nameTianGeText = data2Obj.getJSONObject("NameTianGeText");
        String Num_tian = nameTianGeText.getString("Num");
        jxTian = nameTianGeText.getString("Jx");
        String tianAs = nameTianGeText.getString("As");
        JSONArray tianResult = nameTianGeText.getJSONArray("Result");
        int i_tian = tianResult.size();
        for (int i_tians = 0; i_tians < i_tian; i_tians++) {
            String tian = tianResult.getJSONObject(i_tians).getString("NameTitle");
            String tian2 = tianResult.getJSONObject(i_tians).getString("NameMsg");
            View items2 = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
            AppCompatTextView title = items2.findViewById(R.id.tv_title);//标题
            AppCompatTextView content = items2.findViewById(R.id.tv_content_ext);//内容
            if (i_tians % 2 == 0) {
                title.setBackgroundResource(R.drawable.rec_blue_shape);
            } else {
                title.setBackgroundResource(R.drawable.rec_pink_shape);
            }
            title.setText(tian);
            content.setText(tian2);
            llTiange.addView(items2);
        }
        tvTiangeAs.setText(tianAs);
        tvTiangeNum.setText("的天格【理数：" + Num_tian + "】");
    }

    /**
     * Same steps as the other Ge helpers, but the key it reads is spelled "NameZhongGeText"; the
     * value it stores goes to jxZong.
     */
    private void initZongGeView(JSONObject data2Obj) {
        JSONObject nameZhongGeText = data2Obj.getJSONObject("NameZhongGeText");
        String Num_Zong = nameZhongGeText.getString("Num");
        jxZong = nameZhongGeText.getString("Jx");
        String zongAs = nameZhongGeText.getString("As");
        JSONArray zongResult = nameZhongGeText.getJSONArray("Result");
        int i_zong = zongResult.size();
        for (int i_zongs = 0; i_zongs < i_zong; i_zongs++) {
            String zong = zongResult.getJSONObject(i_zongs).getString("NameTitle");
            String zong2 = zongResult.getJSONObject(i_zongs).getString("NameMsg");
            View items2 = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
            AppCompatTextView title = items2.findViewById(R.id.tv_title);//标题
            AppCompatTextView content = items2.findViewById(R.id.tv_content_ext);//内容
            if (i_zongs % 2 == 0) {
                title.setBackgroundResource(R.drawable.rec_blue_shape);
            } else {
                title.setBackgroundResource(R.drawable.rec_pink_shape);
            }
            title.setText(zong);
            content.setText(zong2);
            llZongge.addView(items2);
        }
        tvZonggeAs.setText(zongAs);
        tvZonggeNum.setText("的总格【理数：" + Num_Zong + "】");
    }

    /**
     * Builds one title/content row from the given strings and returns it without attaching it to a
     * parent and without the alternating title background the other loops apply.
     */
    private View addNameView(String name_each_bt, String name_each_nr) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_name_layout, null);
        AppCompatTextView tvBt = item.findViewById(R.id.tv_title);//标题
        AppCompatTextView tvNr = item.findViewById(R.id.tv_content_ext);//内容
        tvBt.setText(name_each_bt);
        tvNr.setText(name_each_nr);
        return item;
    }

    /*
        笔     划
     */
    private void initBiHuaView(JSONObject object) {
        // Adds one row per "StrFanTiBiHua" string to LlHua in array order, each showing the string
        // as it arrived.
        JSONArray jsonArray = object.getJSONArray("StrFanTiBiHua");
        int count = jsonArray.size();
        for (int i = 0; i < count; i++) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_bi_hua_layout, null);
            // This local variable shadows the tvHua field; it refers to the view inside the new
            // row, not the bound one.
            AppCompatTextView tvHua = item.findViewById(R.id.tv_hua);
            String StrFanTiBiHua = jsonArray.getString(i);
            tvHua.setText(StrFanTiBiHua);
            LlHua.addView(item);
        }
    }

    /**
     * Builds one row per "StrFanTiWuXing" entry: row i shows the name's i-th char and an icon
     * chosen by CommonUtils.getWuIcon from entry i. For the name "AB" with two entries, row 0
     * pairs 'A' with entry 0 and row 1 pairs 'B' with entry 1.
     */
    private void initViewWuXingView(JSONObject data2Obj) {
        // Splits the name into UTF-16 chars; the loop reads them by the array's index, not by the
        // name's length.
        char[] nameTmp = name.toCharArray();
        JSONArray fanTiWuXing = data2Obj.getJSONArray("StrFanTiWuXing");
        int length = fanTiWuXing.size();
        for (int i = 0; i < length; i++) {
            item_name = LayoutInflater.from(getContext()).inflate(R.layout.item_company_layout, null);
            AppCompatTextView textView = item_name.findViewById(R.id.tv_name);
            AppCompatImageView icon = item_name.findViewById(R.id.iv_wu);
            textView.setText(String.valueOf(nameTmp[i]));
            icon.setImageResource(CommonUtils.getWuIcon(String.valueOf(fanTiWuXing.getString(i))));
            llName.addView(item_name);
        }

    }
}
