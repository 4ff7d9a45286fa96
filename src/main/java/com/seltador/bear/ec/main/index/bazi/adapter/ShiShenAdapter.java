/*
 * Binds each ShishenMsgBean to a row with a bracketed title and a nested vertical RecyclerView.
 * That nested list shows the item's Jieshi entries through a new ShiShenChildAdapter. Rows are
 * recycled, so the nested list is set up again on every bind.
 */
package com.seltador.bear.ec.main.index.bazi.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.bazi.bean.BaZiAuto;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;

public class ShiShenAdapter extends BaseQuickAdapter<BaZiAuto.ResultBean.ShishenBean.ShishenMsgBean, BaseViewHolder> {

    public ShiShenAdapter() {
        super(R.layout.adapter_shi_shen, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaZiAuto.ResultBean.ShishenBean.ShishenMsgBean item) {
        helper
                .setText(R.id.tv_item_title,"【"+item.getName()+"】");
        RecyclerView recyclerView=helper.getView(R.id.recycler_msg);
        // A new layout manager is set on every bind, replacing the one a recycled row already had.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Checking the count keeps a recycled row from adding another 10dp spacing decoration each
        // time it is bound again.
        if(recyclerView.getItemDecorationCount()==0) {
            recyclerView.addItemDecoration(new NormalLLRVDecoration(mContext, MyUtils.dip2px(mContext,10)
                    , R.color.transparent));
        }
        // A new child adapter per bind replaces whatever entries the recycled row showed before.
        ShiShenChildAdapter shiShenChildAdapter=new ShiShenChildAdapter(item.getJieshi());
        recyclerView.setAdapter(shiShenChildAdapter);
    }


}
