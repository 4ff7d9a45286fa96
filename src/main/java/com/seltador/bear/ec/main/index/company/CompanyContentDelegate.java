/*
 * Screen that shows a company-name analysis fetched from a web service. create puts the name into
 * the arguments, onCreate reads it back, and onBindView sets the fixed labels. onLazyInitView then
 * waits 250 ms before sending a GET with that name. On success the JSON fills the score, two text
 * blocks, a good/bad badge and one row per name character with its element icon, and only then is
 * the result block made visible. The views arrive through the ButterKnife binding, whose click
 * handlers call back and help.
 */
package com.seltador.bear.ec.main.index.company;

import android.graphics.Color;
import android.os.Bundle;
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

public class CompanyContentDelegate extends BearsDelegates {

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
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_content_ext)
    AppCompatTextView tvContentExt;
    @BindView(R2.id.tv_score)
    AppCompatTextView tvScore;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R2.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R2.id.tv_ji_xiong)
    AppCompatTextView tvJiXiong;
    @BindView(R2.id.tv_name_tag)
    AppCompatTextView tvJNameTag;
    @BindView(R2.id.ll_name)
    LinearLayoutCompat llName;
    @BindView(R2.id.ll_all_content)
    LinearLayout llAllContent;

    /**
     * Company name read from the arguments in onCreate and sent as the key query parameter of the
     * request.
     */
    private String name;
    /**
     * Holds only the row inflated last; each loop pass overwrites it after the previous row has
     * been added to llName.
     */
    private View item_name;

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Stores the name under the key "name", which onCreate reads back; a delegate made with new
     * and no arguments gets null from getArguments() in onCreate.
     */
    public static CompanyContentDelegate create(String name) {
        CompanyContentDelegate companyContentDelegate = new CompanyContentDelegate();
        Bundle args = new Bundle();
        args.putSerializable("name",name);
        companyContentDelegate.setArguments(args);
        return companyContentDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.name = (String) getArguments().get("name");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_content_company;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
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

    private void initView() {
        hideSoftInput();
        // Both the title and the help screen use HELPPARAM[6], so the two indexes must change
        // together.
        tvJNameTag.setText("公司得分");
        tvTitle.setText(CommonAPI.HELPPARAM[6]);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request starts 250 ms after lazy init, posted to the shared handler from Bears; if
        // the delegate has been detached by then, getContext() returns null and the runnable
        // stops.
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

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[6]));
    }

    private void initData() {
        getDate();
    }

    private void getDate() {
        // The loading indicator shown here is stopped in both onSuccess and onError, so each path
        // out of the callback must keep that call.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.fortune.example/gongsi_score")
                .params("key", this.name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        KLog.e(response.body());

                        // The data object is taken before the msg check, and the full body is
                        // parsed a second time below to read msg.
                        JSONObject dataObj = DataHandler.getData2Obj(response);

                        JSONObject entity = JSON.parseObject(response.body());
                        String msg = entity.getString("msg");
                        entity.getString("status");

                        // Only the exact msg "ok" lets the screen fill; any other value is shown
                        // in a centred toast and the result block is never made visible.
                        if (msg.isEmpty() || !msg.equals("ok")) {
                            //失败了
                            ShowToast.showShortCenterToast(msg);
                            return;
                        }

                        String Name = dataObj.getString("Name");
                        String Wuxing = dataObj.getString("Wuxing");
                        String Score = dataObj.getString("Score");
                        String Content = dataObj.getString("Content");
                        String Jx = dataObj.getString("Jx");
                        String ContentExt = dataObj.getString("ContentExt");

                        // tvContent shows the ContentExt field and tvContentExt shows Content, so
                        // view names and JSON fields cross here.
                        tvScore.setText(Score);
                        tvContent.setText(ContentExt);
                        tvContentExt.setText(Content);
                        // An empty Jx leaves the badge as the layout defines it; "吉" gets the blue
                        // border and #00a1ea text, "凶" the light red border and #fc6565, and any
                        // other value shows its text in the layout's style.
                        if (!Jx.isEmpty()) {
                            tvJiXiong.setText(Jx);
                            if (Jx.equals("吉")) {
                                tvJiXiong.setBackgroundResource(R.drawable.oval_border_bule_shape);
                                tvJiXiong.setTextColor(Color.parseColor("#00a1ea"));
                            } else if (Jx.equals("凶")) {
                                tvJiXiong.setBackgroundResource(R.drawable.oval_border_shallow_red_shape);
                                tvJiXiong.setTextColor(Color.parseColor("#fc6565"));
                            }
                        }

                        // Name and Wuxing are read in step, one icon per character: a
                        // four-character Name uses the first four Wuxing characters, extra Wuxing
                        // characters are ignored, and a Wuxing shorter than Name throws
                        // ArrayIndexOutOfBoundsException inside the loop.
                        char[] charArray = Name.toCharArray();
                        char[] WuxingArray = Wuxing.toCharArray();

                        for (int i = 0, length = charArray.length; i < length; i++) {
                            // Inflating with a null parent drops the row root's layout parameters
                            // from XML, so llName applies its own defaults in addView.
                            item_name = LayoutInflater.from(getContext()).inflate(R.layout.item_company_layout, null);
                            AppCompatTextView tv_name = item_name.findViewById(R.id.tv_name);
                            AppCompatImageView iv_Wu = item_name.findViewById(R.id.iv_wu);
                            tv_name.setText(String.valueOf(charArray[i]));
                            iv_Wu.setImageResource(CommonUtils.getWuIcon(String.valueOf(String.valueOf(WuxingArray[i]))));
                            llName.addView(item_name);
                        }

                        // The whole result block is shown only after score, texts, badge and name
                        // rows are set.
                        llAllContent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only hides the loader; no message is shown and the
                        // content stays as it was.
                        super.onError(response);
                        BearsLoader.stopLoading();
                    }
                });
    }
}
