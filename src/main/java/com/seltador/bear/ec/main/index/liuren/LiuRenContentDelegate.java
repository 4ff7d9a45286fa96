/*
 * Shows a fortune reading fetched from a remote endpoint and lets the user share the whole
 * scrolled page as an image. After binding, initView sets the title and turns the help icon into a
 * share button. On lazy init, getDate requests the reading with a fixed key; on an "ok" reply it
 * copies eleven fields of the data object into their TextViews and reveals llAllContent. Tapping
 * the icon renders svAll to a bitmap and opens a share panel limited to the WEIXIN and
 * WEIXIN_CIRCLE targets, and shareListener shows a toast when sharing starts.
 */
package com.seltador.bear.ec.main.index.liuren;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 六壬预测
 */
public class LiuRenContentDelegate extends BaseDelegate {
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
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
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.tv_gua)
    AppCompatTextView tvGua;
    @BindView(R2.id.tv_gaishu)
    AppCompatTextView tvGaishu;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_jieyue)
    AppCompatTextView tvJieyue;
    @BindView(R2.id.ll_all)
    LinearLayoutCompat llAll;
    @BindView(R2.id.ll_text1)
    LinearLayoutCompat llText1;
    @BindView(R2.id.ll_all_content)
    LinearLayoutCompat llAllContent;
    @BindView(R2.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R2.id.tv_yuyi)
    AppCompatTextView tvYuyi;
    @BindView(R2.id.tv_yunshi)
    AppCompatTextView tvYunshi;
    @BindView(R2.id.tv_caifu)
    AppCompatTextView tvCaifu;
    @BindView(R2.id.tv_ganqing)
    AppCompatTextView tvGanqing;
    @BindView(R2.id.tv_shiye)
    AppCompatTextView tvShiye;
    @BindView(R2.id.tv_shenti)
    AppCompatTextView tvShenti;
    @BindView(R2.id.tv_guishen)
    AppCompatTextView tvGuishen;
    @BindView(R2.id.tv_xingren)
    AppCompatTextView tvXingren;
    /**
     * The scroll view whose full content, not just the visible part, is drawn into the shared
     * bitmap.
     */
    @BindView(R2.id.sv_all)
    ScrollView svAll;

    /**
     * No arguments are stored, because the request in getDate uses only fixed parameters.
     */
    public static LiuRenContentDelegate create() {
        return new LiuRenContentDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_content_ren;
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

    private final void initView() {
        // The icon is hidden and then shown again further down, so the net effect is a visible
        // help icon that now carries the share image.
        ivHelp.setVisibility(View.GONE);
        // Closes any open soft keyboard when the screen is shown.
        hideSoftInput();
        tvTitle.setText("六壬预测");
        // With this image the help slot acts as the share button that help() handles.
        ivHelp.setImageResource(R.mipmap.icom_fenxiang2);
        ivHelp.setVisibility(View.VISIBLE);
    }

    /**
     * The request starts here and not in onBindView, so it waits for the library's lazy init.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // Draws all of svAll into one bitmap through CommonUtils.getScrollViewAllBitmap, using the
        // CommonAPI.CACHE_FILE location and the app background colour.
        Bitmap bitmap = CommonUtils.getScrollViewAllBitmap(svAll,CommonAPI.CACHE_FILE,R.color.app_background);
        UMImage image = new UMImage(getContext(), bitmap);
        image.setTitle("六壬预测");
        // The share panel lists only the two targets given to setDisplayList, and progress is
        // reported to shareListener.
        new ShareAction(getActivity())
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    private void initData() {
        getDate();
    }

    /**
     * Only onStart acts, by showing a wait toast; result, error and cancel have empty bodies.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ShowToast.showShortCenterToast("请稍后。。。");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void getDate(){
        // The query key is the same fixed text on every call, so each request is identical.
        OkGo.<String>get("https://api.forecast.example/xiaoliuren")
                .params("key","时辰推算")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that lands after the screen has gone is left alone.
                        if (tvGua == null) {
                            return;
                        }
                        // Both an empty msg and any value other than "ok" are shown as a toast,
                        // and the content area stays as the layout defines it.
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (msg.isEmpty()||!msg.equals("ok")){
                            ShowToast.showShortCenterToast(msg);
                        }else {
                            // The data object is taken from the reply by DataHandler.getData2Obj,
                            // and each field below is read from it by its capitalised key.
                            JSONObject jsonObject = DataHandler.getData2Obj(response);
                            String GuaXiang = jsonObject.getString("GuaXiang");
                            String GaiShu = jsonObject.getString("GaiShu");
                            String JieYue = jsonObject.getString("JieYue");
                            String YuYi = jsonObject.getString("YuYi");
                            String YunShi = jsonObject.getString("YunShi");
                            String CaiFu = jsonObject.getString("CaiFu");
                            String GanQing = jsonObject.getString("GanQing");
                            String ShiYe = jsonObject.getString("ShiYe");
                            String ShenTi = jsonObject.getString("ShenTi");
                            // The ShenGui value is shown in tvGuishen.
                            String ShenGui = jsonObject.getString("ShenGui");
                            String XingRen = jsonObject.getString("XingRen");
                            tvGua.setText(GuaXiang);
                            tvGaishu.setText(GaiShu);
                            tvJieyue.setText(JieYue);
                            tvYuyi.setText(YuYi);
                            tvYunshi.setText(YunShi);
                            tvCaifu.setText(CaiFu);
                            tvGanqing.setText(GanQing);
                            tvShiye.setText(ShiYe);
                            tvShenti.setText(ShenTi);
                            tvGuishen.setText(ShenGui);
                            tvXingren.setText(XingRen);
                            // The content block is revealed only after all eleven text views have
                            // been filled.
                            llAllContent.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Returns 0 for this screen.
     */
    @Override
    public int getMainView() {
        return 0;
    }
}
