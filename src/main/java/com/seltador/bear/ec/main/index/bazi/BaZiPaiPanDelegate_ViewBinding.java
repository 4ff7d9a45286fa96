/*
 * Binds the views of BaZiPaiPanDelegate's inflated layout to the delegate's fields and wires three
 * click handlers, using ButterKnife's runtime helpers. The constructor looks up each id under the
 * given root, casts it, and assigns it straight into a delegate field, so the delegate can use its
 * fields only after the constructor returns. Three views also get debounced click listeners that
 * call the delegate's icon, share and back methods. unbind reverses all of this once: it nulls
 * every field it set and detaches the listeners, so the views no longer reach the delegate.
 */
package com.seltador.bear.ec.main.index.bazi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class BaZiPaiPanDelegate_ViewBinding implements Unbinder {
    /**
     * The delegate being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private BaZiPaiPanDelegate target;

    /**
     * The three clickable views are kept apart from the delegate's fields so unbind can still
     * detach their listeners after it has nulled the delegate's references.
     */
    private View viewRight1Icon;
    private View viewHelp;
    private View viewBack;

    /**
     * Every lookup searches source, the inflated root, and ButterKnife's required-view helpers
     * throw an exception carrying the quoted description when an id is absent, so the layout must
     * contain every id listed here.
     */
    public BaZiPaiPanDelegate_ViewBinding(final BaZiPaiPanDelegate target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // For a view that also gets a click handler, the view is fetched untyped first and then
        // cast into the field, so the field and the listener share one instance; the description
        // string only appears in error messages.
        View view = Utils.findRequiredView(source, R.id.tv_right1_icon, "field 'tvRight2_icon' and method 'icon'");
        target.tvRight2_icon = Utils.castView(view, R.id.tv_right1_icon, "field 'tvRight2_icon'", AppCompatTextView.class);
        viewRight1Icon = view;
        // ButterKnife's debouncing listener ignores any further click, on this or any other
        // debounced view, until the main thread has handled its next queued task, so a burst of
        // taps calls icon once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.icon();
            }
        });
        target.tvTitleCalendar = Utils.findRequiredViewAsType(source, R.id.tv_title_calendar, "field 'tvTitleCalendar'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        // The iv_help view is wired to the delegate's share method, not to a help method.
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'share'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.share();
            }
        });
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.llAllContent = Utils.findRequiredViewAsType(source, R.id.ll_all_content, "field 'llAllContent'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        // ll_back is the only view here that triggers navigation, through the delegate's back
        // method.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.goodsDetailToolbar = Utils.findRequiredViewAsType(source, R.id.goods_detail_toolbar, "field 'goodsDetailToolbar'", Toolbar.class);
        target.tvGongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tvGongli'", AppCompatTextView.class);
        target.tvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tvNongli'", AppCompatTextView.class);
        target.llShishen = Utils.findRequiredViewAsType(source, R.id.ll_shishen, "field 'llShishen'", LinearLayoutCompat.class);
        target.llQi1 = Utils.findRequiredViewAsType(source, R.id.ll_qi1, "field 'llQi1'", LinearLayoutCompat.class);
        target.llQi2 = Utils.findRequiredViewAsType(source, R.id.ll_qi2, "field 'llQi2'", LinearLayoutCompat.class);
        target.llZangGan = Utils.findRequiredViewAsType(source, R.id.ll_zang_gan, "field 'llZangGan'", LinearLayoutCompat.class);
        target.llShiShen2 = Utils.findRequiredViewAsType(source, R.id.ll_shi_shen2, "field 'llShiShen2'", LinearLayoutCompat.class);
        target.llRisheng = Utils.findRequiredViewAsType(source, R.id.ll_risheng, "field 'llRisheng'", LinearLayoutCompat.class);
        target.llNiansheng = Utils.findRequiredViewAsType(source, R.id.ll_niansheng, "field 'llNiansheng'", LinearLayoutCompat.class);
        target.llYuesheng = Utils.findRequiredViewAsType(source, R.id.ll_yuesheng, "field 'llYuesheng'", LinearLayoutCompat.class);
        target.llShisheng = Utils.findRequiredViewAsType(source, R.id.ll_shisheng, "field 'llShisheng'", LinearLayoutCompat.class);
        target.llKongmang = Utils.findRequiredViewAsType(source, R.id.ll_kongmang, "field 'llKongmang'", LinearLayoutCompat.class);
        target.llNayin = Utils.findRequiredViewAsType(source, R.id.ll_nayin, "field 'llNayin'", LinearLayoutCompat.class);
        target.llLiuShishen = Utils.findRequiredViewAsType(source, R.id.ll_liu_shishen, "field 'llLiuShishen'", LinearLayoutCompat.class);
        target.llLiuTianGan = Utils.findRequiredViewAsType(source, R.id.ll_liu_tian_gan, "field 'llLiuTianGan'", LinearLayoutCompat.class);
        target.llLiuDizhi = Utils.findRequiredViewAsType(source, R.id.ll_liu_dizhi, "field 'llLiuDizhi'", LinearLayoutCompat.class);
        target.llLiuZangGan = Utils.findRequiredViewAsType(source, R.id.ll_liu_zang_gan, "field 'llLiuZangGan'", LinearLayoutCompat.class);
        target.llLiuShishen2 = Utils.findRequiredViewAsType(source, R.id.ll_liu_shishen2, "field 'llLiuShishen2'", LinearLayoutCompat.class);
        target.tvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'tvWuxing'", AppCompatTextView.class);
        target.tvTianGanXia = Utils.findRequiredViewAsType(source, R.id.tv_tian_gan_xia, "field 'tvTianGanXia'", AppCompatTextView.class);
        target.tvDiZhiXia = Utils.findRequiredViewAsType(source, R.id.tv_di_zhi_xia, "field 'tvDiZhiXia'", AppCompatTextView.class);
        target.llGuanxi = Utils.findRequiredViewAsType(source, R.id.ll_guanxi, "field 'llGuanxi'", LinearLayoutCompat.class);
        target.tvMing = Utils.findRequiredViewAsType(source, R.id.tv_ming, "field 'tvMing'", AppCompatTextView.class);
        target.tvJiaoTuo = Utils.findRequiredViewAsType(source, R.id.tv_jiao_tuo, "field 'tvJiaoTuo'", AppCompatTextView.class);
        target.tvChuSheng = Utils.findRequiredViewAsType(source, R.id.tv_chu_sheng, "field 'tvChuSheng'", AppCompatTextView.class);
        target.tvNextJie = Utils.findRequiredViewAsType(source, R.id.tv_next_jie, "field 'tvNextJie'", AppCompatTextView.class);
        target.tvRiZhu = Utils.findRequiredViewAsType(source, R.id.tv_ri_zhu, "field 'tvRiZhu'", AppCompatTextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", AppCompatTextView.class);
        target.llShenSha = Utils.findRequiredViewAsType(source, R.id.ll_shen_sha, "field 'llShenSha'", LinearLayoutCompat.class);
        target.llDaYun = Utils.findRequiredViewAsType(source, R.id.ll_da_yun, "field 'llDaYun'", LinearLayoutCompat.class);
        target.rvLiuNian = Utils.findRequiredViewAsType(source, R.id.rv_liu_nian, "field 'rvLiuNian'", RecyclerView.class);
        target.llLiuNian = Utils.findRequiredViewAsType(source, R.id.ll_liu_nian, "field 'llLiuNian'", LinearLayoutCompat.class);
        target.tvQuge = Utils.findRequiredViewAsType(source, R.id.tv_quge, "field 'tvQuge'", AppCompatTextView.class);
        target.tvBaNei = Utils.findRequiredViewAsType(source, R.id.tv_ba_nei, "field 'tvBaNei'", AppCompatTextView.class);
        target.llPoGe = Utils.findRequiredViewAsType(source, R.id.ll_po_ge, "field 'llPoGe'", LinearLayoutCompat.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.svAll = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'svAll'", ScrollView.class);
        target.tvDiZhiLiuNian = Utils.findRequiredViewAsType(source, R.id.tv_di_zhi_liu_nian, "field 'tvDiZhiLiuNian'", AppCompatTextView.class);
        target.llDiZhiXia = Utils.findRequiredViewAsType(source, R.id.ll_di_zhi_xia, "field 'llDiZhiXia'", LinearLayoutCompat.class);
        target.llTianGanXia = Utils.findRequiredViewAsType(source, R.id.ll_tian_gan_xia, "field 'llTianGanXia'", LinearLayoutCompat.class);
        target.tvQiZao = Utils.findRequiredViewAsType(source, R.id.tv_qi_zao, "field 'tvQiZao'", AppCompatTextView.class);
        target.llDiZhiXiangPo = Utils.findRequiredViewAsType(source, R.id.ll_di_zhi_xiang_po, "field 'llDiZhiXiangPo'", LinearLayoutCompat.class);
    }

    /**
     * Must run at most once after the constructor; a second call finds target already null and
     * throws IllegalStateException instead of touching half-cleared state.
     */
    @Override
    public void unbind() {
        BaZiPaiPanDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before anything else makes any later call fail at the check
        // above.
        this.target = null;

        // Nulling every bound field lets the views be collected while the delegate object lives
        // on, and lets late asynchronous callbacks in the delegate detect the unbound state by a
        // null field.
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight2_icon = null;
        target.tvTitleCalendar = null;
        target.ivRight = null;
        target.llSubmitVow = null;
        target.ivRight1Icon = null;
        target.ivHelp = null;
        target.tvFlower = null;
        target.llHelp = null;
        target.llAllContent = null;
        target.tvFinish = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.goodsDetailToolbar = null;
        target.tvGongli = null;
        target.tvNongli = null;
        target.llShishen = null;
        target.llQi1 = null;
        target.llQi2 = null;
        target.llZangGan = null;
        target.llShiShen2 = null;
        target.llRisheng = null;
        target.llNiansheng = null;
        target.llYuesheng = null;
        target.llShisheng = null;
        target.llKongmang = null;
        target.llNayin = null;
        target.llLiuShishen = null;
        target.llLiuTianGan = null;
        target.llLiuDizhi = null;
        target.llLiuZangGan = null;
        target.llLiuShishen2 = null;
        target.tvWuxing = null;
        target.tvTianGanXia = null;
        target.tvDiZhiXia = null;
        target.llGuanxi = null;
        target.tvMing = null;
        target.tvJiaoTuo = null;
        target.tvChuSheng = null;
        target.tvNextJie = null;
        target.tvRiZhu = null;
        target.tvCurrent = null;
        target.llShenSha = null;
        target.llDaYun = null;
        target.rvLiuNian = null;
        target.llLiuNian = null;
        target.tvQuge = null;
        target.tvBaNei = null;
        target.llPoGe = null;
        target.ivDel = null;
        target.svAll = null;
        target.tvDiZhiLiuNian = null;
        target.llDiZhiXia = null;
        target.llTianGanXia = null;
        target.tvQiZao = null;
        target.llDiZhiXiangPo = null;

        // Each anonymous listener holds the delegate, so the listeners are removed as well;
        // otherwise the views would keep the delegate reachable.
        viewRight1Icon.setOnClickListener(null);
        viewRight1Icon = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
