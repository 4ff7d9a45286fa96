/*
 * Shows each MingGongShenShaBean as a bracketed name in tv_type above its message in
 * tv_minggong_shen_sha. The list starts empty and is filled later through the base adapter.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;

public class MingGongShenShaAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.XinggeBean.MingGongShenShaBean, BaseViewHolder> {


    public MingGongShenShaAdapter() {
        super(R.layout.adapter_ming_gong_shen_sha,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.XinggeBean.MingGongShenShaBean item) {
        // Each setText returns the helper, so both views are set in one chain.
        helper
                .setText(R.id.tv_type,"【"+item.getMingGongShenSha()+"】")
                .setText(R.id.tv_minggong_shen_sha,item.getMingGongShenSha_Msg());
    }
}
