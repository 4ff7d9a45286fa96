/*
 * RecyclerView adapter that renders each ContentBean as a titled block. Title backgrounds
 * alternate blue and pink by position. A message containing "→" is split into lines and shown in a
 * nested three-column staggered grid through JieQianItemAdapter; any other message is shown as
 * plain text. The adapter starts with no data and ignores the activity it is given.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;

import java.util.Arrays;
import java.util.List;

public class JieQianAdapter extends BaseQuickAdapter<QiuQianEntity.ResultBean.ContentBean, BaseViewHolder> {

    /**
     * Both fields are overwritten on every convert call and read by initRecyclerView right after,
     * so they only describe the row being bound.
     */
    private RecyclerView rv_list;
    private List<String> list;

    public JieQianAdapter(FragmentActivity activity) {
        super(R.layout.item_qiu_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiuQianEntity.ResultBean.ContentBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content_ext = helper.getView(R.id.tv_content_ext);
        rv_list = helper.getView(R.id.rv_list);
        // Positions 0, 2, 4 get the blue shape; 1, 3, 5 get the pink one.
        if (layoutPosition % 2 == 0) {
            tv_title.setBackgroundResource(R.drawable.rec_blue_shape);
        } else {
            tv_title.setBackgroundResource(R.drawable.rec_pink_shape);
        }
        tv_title.setText(item.getTitle());
        String msg = item.getMsg();
        // getMsg must be non-null here, or contains throws.
        if (msg.contains("→")) {
            rv_list.setVisibility(View.VISIBLE);
            // Each CRLF-separated line becomes one grid cell: "a→b\r\nc→d" gives two cells.
            String[] split = msg.split("\r\n");
            list = Arrays.asList(split);
            initRecyclerView();
            tv_content_ext.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.GONE);
            tv_content_ext.setVisibility(View.VISIBLE);
            tv_content_ext.setText(item.getMsg());
        }
    }

    private void initRecyclerView() {
        // A fresh layout manager and item adapter are built on every bind, so a recycled row never
        // keeps the previous row's list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        JieQianItemAdapter adapter = new JieQianItemAdapter();
        rv_list.setAdapter(adapter);
        adapter.setNewData(list);
    }
}
