/*
 * Binds shop entries to item_analysis_shop rows. Each entry's getItemTitle string is loaded into a
 * rounded image through ImageLoad, with the activity as context.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.utils.view.blur.RoundImageView;
import com.seltador.bears.util.image.ImageLoad;

public class ShopAnalysisAdapter extends BaseQuickAdapter<AnalysisEntity.ShopBean, BaseViewHolder> {

    private Context context;

    public ShopAnalysisAdapter(FragmentActivity activity) {
        super(R.layout.item_analysis_shop, null);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisEntity.ShopBean item) {
        // Clicks on the image are reported through the adapter's child-click listener, not as item
        // clicks.
        helper.addOnClickListener(R.id.iv_tu);
        RoundImageView tu =  helper.getView(R.id.iv_tu);
        String img = item.getItemTitle();
        ImageLoad.loadImage(context, img, tu);
    }
}
