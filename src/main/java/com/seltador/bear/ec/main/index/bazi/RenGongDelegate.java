/*
 * Shows a help screen for one feature tag: create stores the tag in the fragment arguments,
 * onCreate reads it back, and it drives both the title and a network request. When views are
 * bound, initView derives the title from the tag; on first lazy init getDate asks a help endpoint
 * for that tag. A successful reply fills a heading plus three text/image pairs cut from one
 * introduce string, and a failing reply shows its msg in a toast. The reply handler checks a bound
 * view for null first, because the reply can arrive after the views are unbound.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.image.GlideLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class RenGongDelegate extends BaseDelegate {

    /**
     * Tag passed to create; it is both the request's tag parameter and, after trimming, the screen
     * title.
     */
    private String help;
    /**
     * Bound fields are package-private because ButterKnife's binding class assigns them directly.
     */
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.fl_title)
    FrameLayout flTitle;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_ba)
    AppCompatImageView ivBa;
    @BindView(R2.id.iv_er)
    AppCompatImageView ivEr;
    @BindView(R2.id.iv_ba_zi)
    AppCompatImageView ivBaZi;
    @BindView(R2.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R2.id.tv_start)
    TextView tvStart;
    @BindView(R2.id.tv_ba)
    TextView tvBaZi;
    @BindView(R2.id.tv_er)
    TextView tvEr;

    /**
     * Stores the tag as a Serializable argument so onCreate can read it back, including when the
     * fragment is recreated from its arguments.
     */
    public static RenGongDelegate create(String s) {
        RenGongDelegate renGongDelegate = new RenGongDelegate();
        Bundle bundle = new Bundle();
        bundle.putSerializable("help", s);
        renGongDelegate.setArguments(bundle);
        return renGongDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_help_ren;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by create; the cast holds because create always stores a String.
        help = (String) getArguments().get("help");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initEvent();
    }

    /**
     * First matching branch wins, and replace removes every occurrence: a tag containing 小六壬 loses
     * each 小 character, one containing 2018 loses that text, and 号码数字分析 becomes 号码分析; any other
     * tag is shown unchanged.
     */
    private void initView() {
        if (help.contains("小六壬")) {
            String replace = help.replace("小", "");
            tvTitle.setText(replace);
        } else if (help.contains("2018")) {
            String replace = help.replace("2018", "");
            tvTitle.setText(replace);
        } else if (help.contains("号码数字分析")) {
            String replace = help.replace("数字", "");
            tvTitle.setText(replace);
        } else {
            tvTitle.setText(help);
        }
        // This screen shows the flower label and hides the help icon.
        tvFlower.setVisibility(View.VISIBLE);
        ivHelp.setVisibility(View.GONE);
    }

    private void initData() {
        getDate();
    }

    private void getDate() {
        // Sends the access token and the help tag as query parameters; the body is JSON whose msg
        // is "ok" on success and otherwise holds text for the toast.
        OkGo.<String>get("https://api.app-service.example/help")
                .params("key", getAccessToken())
                .params("tag", help)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (tvStateTitle == null) {
                            return;
                        }
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (msg.equals("ok")) {
                            JSONObject data = DataHandler.getData2Obj(response);
                            String tagname = data.getString("tagname");
                            KLog.e(tagname);
                            tvStateTitle.setText(tagname);

                            String introduce = data.getString("introduce");
                            KLog.e(introduce);
                            // Segments alternate between text and markup holding an image URL
                            String[] introduces = introduce.split("<br />");
                            // With fewer than six segments no text or image is set at all;
                            // segments after the sixth are ignored.
                            if (introduces != null && introduces.length >= 6) {
                                tvStart.setText(introduces[0]);
                                String url1 = imageUrl(introduces[1]);
                                // A segment without a usable URL gives null and leaves its image
                                // view as it was.
                                if (url1 != null) {
                                    GlideLoad.loadImage(getContext(), url1, ivBa);
                                }
                                tvEr.setText(introduces[2]);
                                String url2 = imageUrl(introduces[3]);
                                if (url2 != null) {
                                    GlideLoad.loadImage(getContext(), url2, ivEr);
                                }
                                tvBaZi.setText(introduces[4]);
                                String url3 = imageUrl(introduces[5]);
                                if (url3 != null) {
                                    GlideLoad.loadImage(getContext(), url3, ivBaZi);
                                }
                            }
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }
                });
    }

    private String imageUrl(String segment) {
        int start = segment.indexOf("http");
        int end = segment.indexOf("set_x") - 1;
        // Returns null when there is no "http", or when "set_x" is missing (end becomes -2) or
        // begins at or before the URL start.
        if (start < 0 || end < start) {
            return null;
        }
        return segment.substring(start, end);
    }

    private void initEvent() {

    }

    /**
     * Delegates to the host activity's back handling, so the fragment stack pops as it would for
     * the system back key.
     */
    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }
}
