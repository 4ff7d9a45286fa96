/*
 * Lists the Jieshi entries of one ShishenMsgBean, as nested by ShiShenAdapter, each with an
 * optional title badge above its message. The badge background alternates by adapter position
 * between the blue and red 3dp shapes.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;

import java.util.List;

public class ShiShenChildAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.ShishenBean.ShishenMsgBean.JieshiBean, BaseViewHolder> {

    public ShiShenChildAdapter(@Nullable List<BaZiAuto.ResultBean.ShishenBean.ShishenMsgBean.JieshiBean> data) {
        super(R.layout.adapter_child_shishen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.ShishenBean.ShishenMsgBean.JieshiBean item) {
        String zhi = item.getTitle();
        TextView tvZhi=helper.getView(R.id.tv_zhi);
        // A null or empty title hides the badge with GONE so it takes no space. The else branch
        // must restore VISIBLE, because a recycled row may have been hidden.
        if(TextUtils.isEmpty(zhi)){
            tvZhi.setVisibility(View.GONE);
        }else{
            tvZhi.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_zhi,zhi);
        }

        helper.setText(R.id.tv_child_content,item.getMsg());
        // Even positions (0, 2, …) get blue and odd positions get red. NO_POSITION (-1) gives -1 %
        // 2 = -1, so it falls to red. The background is set even on a hidden badge.
        int position=helper.getAdapterPosition();
        if(position%2==0){
            tvZhi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bule_3dp));
        }else{
            tvZhi.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_red_3dp));
        }
    }
}
