/*
 * Binds analysis results to item_analysis rows: a title, an optional index text, HTML-formatted
 * content and an optional image loaded through ImageLoad with the activity as context.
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
import com.seltador.bears.util.image.ImageLoad;

public class shopAdapter extends BaseQuickAdapter<AnalysisEntity.ResultBean, BaseViewHolder> {

    private Context context;

    public shopAdapter(FragmentActivity activity) {
        super(R.layout.item_analysis, null);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisEntity.ResultBean item) {
        AppCompatImageView cover = helper.getView(R.id.iv_cover);
        // Taps on the whole row container go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_content_title, item.getTitle());

        AppCompatTextView bai = helper.getView(R.id.tv_bai);
        String zhiShu = item.getZhiShu();
        // An empty or null zhiShu hides the text view instead of showing blank text. Visibility is
        // set on every bind because rows are recycled.
        if (!TextUtils.isEmpty(zhiShu)) {
            bai.setVisibility(View.VISIBLE);
            bai.setText(zhiShu);
        } else {
            bai.setVisibility(View.GONE);
        }
        // The content is parsed as HTML, so its markup shows as styled text.
        Spanned content = Html.fromHtml(item.getContent());
        helper.setText(R.id.tv_content, content);

        AppCompatImageView iv_tu = helper.getView(R.id.iv_tu);
        String img = item.getImage();
        // The image view is hidden when there is no image address, so a recycled row does not show
        // an earlier image.
        if (!TextUtils.isEmpty(img)) {
            iv_tu.setVisibility(View.VISIBLE);
            ImageLoad.loadImage(context, img, iv_tu);
        } else {
            iv_tu.setVisibility(View.GONE);
        }
    }
}
