/*
 * Screen for choosing a LianHua type from a three-column grid and going on to pay for it.
 * onBindView first runs initView, which selects the first type (id 16, name index 0) and draws it,
 * then builds the grid from LianHuaTypeConverter's data. Each tap in the grid reaches selType,
 * which sets selLianHuaId to the position plus 16, looks up the name and redraws the GIF, top
 * image, background and HTML text through changeView. The submit click passes the current id and
 * name to PayLianHuaDelegate.create.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.storage.SPUtil;

/**
 * Describe:发布许愿连花
 */
public class PublishLianHuaDelegate extends BaseDelegate {
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.iv_gif)
    AppCompatImageView iv_gif;
    @BindView(R2.id.iv_top)
    AppCompatImageView iv_top;
    @BindView(R2.id.rl_bg)
    LinearLayoutCompat rl_bg;
    @BindView(R2.id.tv_total)
    AppCompatTextView tv_total;
    @BindView(R2.id.tv_content)
    AppCompatTextView tv_content;

    /**
     * Static, so the value from the last selection is shared by every instance of this screen;
     * submit reads selLianHuaId instead.
     */
    private static int id = 16;
    private int selLianHuaId;
    private String itemName;
    private UserLocationEntity userLocationEntity;


    @Override
    public Object setLayout() {
        return R.layout.delegate_publish_lian_hua;
    }

    @Override
    public int getMainView() {
        return 0;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        initView();
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        hideSoftInput();
    }

    private void initRecyclerView() {
        // The item animator is cleared below so the two notifyItemChanged calls the adapter makes
        // per tap redraw without a change animation.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        final PublishLianHuaTypeAdapter adapter = new PublishLianHuaTypeAdapter(new LianHuaTypeConverter().convert());
        rv_list.setItemAnimator(null);
        rv_list.setAdapter(adapter);
        adapter.setLianHuaTypeSel(new ILianHuaTypeSel() {
            @Override
            public void selType(int position, int layoutPosition) {
                // The id is always the grid position plus 16, e.g. tapping the third item
                // (position 2) gives 18.
                id = position + 16;
                selLianHuaId = id;
                // The name is indexed by layout position, while the images use the adapter
                // position passed as position.
                itemName = getString(LianHuaCommonData.LIAN_HUA_NAME[layoutPosition]);
                changeView(position);
            }
        });
    }

    private void initView() {
        // These defaults match position 0, the adapter's initial previous position, so submitting
        // without a tap sends 16 with the first name.
        selLianHuaId = 16;
        itemName = getString(LianHuaCommonData.LIAN_HUA_NAME[0]);
        changeView(0);
        tv_total.setVisibility(View.GONE);
        userLocationEntity = SPUtil.getUserLocation();
    }

    @OnClick(R2.id.tv_submit_lianhua)
    void subLianHua() {
        getParentDelegate().start(PayLianHuaDelegate.create(selLianHuaId, itemName));
    }

    /**
     * 需要根据选中的项选择框的背景图，花的背景图，以及介绍
     */
    private void changeView(int position) {
        // The position indexes four parallel arrays in LianHuaCommonData, so each needs an entry
        // for every item in the grid.
        Glide.with(this).asGif().load(LianHuaCommonData.GIF_IMG[position]).into(iv_gif);
        Glide.with(this).load(LianHuaCommonData.KONG_LIAN_HUA[position]).into(iv_top);
        rl_bg.setBackgroundResource(LianHuaCommonData.BG[position]);
        Spanned html = Html.fromHtml(getString(LianHuaCommonData.LIAN_HUA_TEXT[position]));
        tv_content.setText(html);
    }
}
