/*
 * Shows the analysis result for a number entered on the previous screen. create() stores the
 * number and type in the fragment's arguments, and onCreate() reads them back into fields.
 * onBindView sets up the title and hides the keyboard. onLazyInitView schedules initData() 250 ms
 * later, and initData() calls getDate(). getDate() shows a loader and sends the number as the
 * "key" parameter of an HTTP GET. On an "ok" reply it fills the score, texts and verdict label and
 * reveals the content block; on other replies it shows a toast, and on an error it only stops the
 * loader.
 */
package com.seltador.bear.ec.main.index.phone;

import android.graphics.Color;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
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
 * Description:号码测测优划分云评测内容
 */
public class PhoneContentDelegate extends BearsDelegates {

    /**
     * Made visible only after a successful reply, so it stays hidden while loading, on failure and
     * on error.
     */
    @BindView(R2.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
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
    LinearLayoutCompat llHelp;//帮助区域
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;//完成按钮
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
    @BindView(R2.id.tv_phone_num)
    AppCompatTextView tvPhoneNum;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R2.id.tv_content)
    AppCompatTextView tvContent;
    /**
     * Shows the Jx value from the reply, styled by that value in getDate().
     */
    @BindView(R2.id.tv_ji_xiong)
    AppCompatTextView tvJiXiong;
    @BindView(R2.id.ll_name)
    LinearLayoutCompat llName;

    private View item_name;
    /**
     * The number passed to create(); getDate() sends it as the "key" query parameter.
     */
    private String name;
    private String type;

    /**
     * create Delegate
     *
     * @return delegate
     */
    public static PhoneContentDelegate create(String name,String type) {
        // The values go into the arguments Bundle so they are still there when the fragment is
        // recreated; onCreate() reads them back.
        PhoneContentDelegate nameDelegate = new PhoneContentDelegate();
        Bundle args = new Bundle();
        args.putSerializable("name", name);
        args.putSerializable("type", type);
        nameDelegate.setArguments(args);
        return nameDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the instance must come from create(), otherwise getArguments() has no
        // Bundle and args.get fails.
        final Bundle args = getArguments();
        name = (String) args.get("name");
        type = (String) args.get("type");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_content_company;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Nullable
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        // Back behaves like the system back key of the hosting activity.
        _mActivity.onBackPressed();
    }

    /**
     * initView
     */
    private final void initView() {
        tvPhoneNum.setVisibility(View.VISIBLE);

        // Closes the keyboard, which can still be open from the number entry on PhoneDelegate.
        hideSoftInput();

        tvTitle.setText("号码分析");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The runnable goes to the app-wide handler, so it can fire after this screen has closed.
        // The context check below handles that case.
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
        // Opens the help screen with element 5 of CommonAPI.HELPPARAM, the same one PhoneDelegate
        // uses.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[5]));
    }

    private void initData() {
        getDate();

    }

    private void getDate() {
        // The loader is stopped in both onSuccess and onError, so each request closes it exactly
        // once.
        BearsLoader.showLoading(getContext());

        OkGo.<String>get("https://apis.yuce168.com/mobile_score").params("key", name).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BearsLoader.stopLoading();
                KLog.e(response.body());

                JSONObject jsonObject = DataHandler.getData2Obj(response);
                // Success is judged from the top-level "msg" of the raw body, while the values are
                // read from the object that DataHandler returns.
                String msg = JSON.parseObject(response.body()).getString("msg");

                // Only the exact text "ok" counts as success; any other msg text is shown to the
                // user as a toast.
                if (!msg.isEmpty() && msg.equals("ok")) {
                    String Num = jsonObject.getString("Num");
                    String Score = jsonObject.getString("Score");
                    String Content = jsonObject.getString("Content");
                    String Jx = jsonObject.getString("Jx");
                    String ContentExt = jsonObject.getString("ContentExt");


                    tvPhoneNum.setText(Num);
                    tvScore.setText(Score);
                    // Mapping is crosswise: ContentExt goes to tvContent and Content goes to
                    // tvContentExt.
                    tvContent.setText(ContentExt);
                    tvContentExt.setText(Content);

                    // An empty Jx leaves the label's text as it is. Each of the two literal values
                    // gets its own oval background and text color, blue #00a1ea or red #fc6565.
                    // Any other value gets its text set but keeps its current style.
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

                    llAllContent.setVisibility(View.VISIBLE);
                } else {
                    ShowToast.showShortCenterToast(msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP error the loader closes, but no message is shown and the
                // content block stays hidden.
                super.onError(response);
                BearsLoader.stopLoading();
            }
        });
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
