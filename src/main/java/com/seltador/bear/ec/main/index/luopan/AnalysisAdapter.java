/*
 * Fills each item_analysis row from an AnalysisEntity.ResultBean. Each row gets its title, an
 * optional combined label, HTML-rendered content and an optional remote image. Taps on the row
 * container are reported as child clicks rather than item clicks.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.blur.RoundImageView;
import com.seltador.bears.util.image.ImageLoad;

public class AnalysisAdapter extends BaseQuickAdapter<AnalysisEntity.ResultBean, BaseViewHolder> {

    private Context context;

    public AnalysisAdapter(FragmentActivity fragment) {
        // A null data list starts the adapter empty; rows appear once data is set later.
        super(R.layout.item_analysis, null);

        // The activity is kept as the context for image loading.
        context = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisEntity.ResultBean bean) {

        AppCompatImageView iv_cover = helper.getView(R.id.iv_cover);

        // Tap events arrive through the adapter's child-click listener with ll_item's id.
        helper.addOnClickListener(R.id.ll_item);

        helper.setText(R.id.tv_content_title, bean.getTitle());


        AppCompatTextView tvBai = helper.getView(R.id.tv_bai);

        String yiJi = bean.getYiJi();

        String zhiShu = bean.getZhiShu();

        // Visibility is set in both branches because rows are recycled, and a hidden label must
        // not stay visible from a previous item. The label is the two strings joined with nothing
        // between them, so yiJi "A" and zhiShu "3" show "A3".
        if (!TextUtils.isEmpty(zhiShu)) {
            tvBai.setVisibility(View.VISIBLE);
            tvBai.setText(yiJi + zhiShu);
        } else {
            tvBai.setVisibility(View.GONE);
        }


        // HTML treats raw line breaks as spaces, so each \r\n pair becomes a <br> to keep the
        // paragraph breaks; a lone \n is not converted.
        Spanned spanned = Html.fromHtml(bean.getContent().replaceAll("\r\n", "<br>"));

        helper.setText(R.id.tv_content, spanned);


        RoundImageView iv_tu = helper.getView(R.id.iv_tu);

        String image = bean.getImage();

        // As with tvBai, both branches set visibility so recycled rows do not keep the previous
        // item's image slot.
        if (!TextUtils.isEmpty(image)) {
            iv_tu.setVisibility(View.VISIBLE);
            ImageLoad.loadImage(context, image, iv_tu);
        } else {
            iv_tu.setVisibility(View.GONE);
        }


    }


}
