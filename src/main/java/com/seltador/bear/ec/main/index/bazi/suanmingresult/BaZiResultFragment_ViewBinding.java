/*
 * ButterKnife binding for BaZiResultFragment. The constructor looks up each view by id in the
 * inflated source view and writes it into the fragment's package-private @BindView fields. unbind
 * clears those fields again and may run only once.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.PentagonChart;

public class BaZiResultFragment_ViewBinding implements Unbinder {
    private BaZiResultFragment target;

    @UiThread
    public BaZiResultFragment_ViewBinding(BaZiResultFragment target, View source) {
        this.target = target;

        target.recycler_shi_shen_result = Utils.findRequiredViewAsType(source, R.id.recycler_shi_shen_result, "field 'recycler_shi_shen_result'", RecyclerView.class);
        target.pentagonchart = Utils.findRequiredViewAsType(source, R.id.pentagonchart, "field 'pentagonchart'", PentagonChart.class);
        target.tv_shi_shen_result2 = Utils.findRequiredViewAsType(source, R.id.tv_shi_shen_result2, "field 'tv_shi_shen_result2'", TextView.class);
        target.tv_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tv_result_2'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_qian_zao = Utils.findRequiredViewAsType(source, R.id.tv_qian_zao, "field 'tv_qian_zao'", AppCompatTextView.class);
        target.ll_shishen1 = Utils.findRequiredViewAsType(source, R.id.ll_shishen1, "field 'll_shishen1'", LinearLayoutCompat.class);
        target.ll_kun1 = Utils.findRequiredViewAsType(source, R.id.ll_kun1, "field 'll_kun1'", LinearLayoutCompat.class);
        target.ll_kun2 = Utils.findRequiredViewAsType(source, R.id.ll_kun2, "field 'll_kun2'", LinearLayoutCompat.class);
        target.ll_zanggan = Utils.findRequiredViewAsType(source, R.id.ll_zanggan, "field 'll_zanggan'", LinearLayoutCompat.class);
        target.ll_shishen2 = Utils.findRequiredViewAsType(source, R.id.ll_shishen2, "field 'll_shishen2'", LinearLayoutCompat.class);
        target.ll_nayin = Utils.findRequiredViewAsType(source, R.id.ll_nayin, "field 'll_nayin'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaZiResultFragment target = this.target;
        // The target is cleared first, so a second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the fragment's success callback relies on when it checks
        // recycler_shi_shen_result before touching the views.
        target.recycler_shi_shen_result = null;
        target.pentagonchart = null;
        target.tv_shi_shen_result2 = null;
        target.tv_result_2 = null;
        target.tv_year = null;
        target.tv_qian_zao = null;
        target.ll_shishen1 = null;
        target.ll_kun1 = null;
        target.ll_kun2 = null;
        target.ll_zanggan = null;
        target.ll_shishen2 = null;
        target.ll_nayin = null;
    }
}
