/*
 * Shows the top menu page: a three-column grid of the category items from ZhouGongConverter, plus
 * header buttons. onBindView sets the title from CommonAPI.HELPPARAM[3]. onLazyInitView then
 * builds the grid and attaches the child click listener, which must come after initRecyclerView
 * because it uses menuAdapter. A category tap opens ZhouContentDelegate with the item's position,
 * back pops the page, help opens HelpDelegate for the same HELPPARAM entry, and check() opens
 * ZhouQueryDelegate.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ZhouGongDelegate extends BearsDelegates implements OnItemClickListener {

    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.tv_right1_icon)
    AppCompatTextView tvRight1Icon;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_del)
    ImageView ivDel;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;

    Unbinder unbinder;
    /**
     * Created in initRecyclerView and read by initEvent, so it is null until onLazyInitView runs.
     */
    private ZhouMenuAdapter menuAdapter;

    public static ZhouGongDelegate create() {
        return new ZhouGongDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_zhou_gong;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Order matters: initRecyclerView creates menuAdapter before initEvent registers a listener on
     * it, and swapping them would throw a NullPointerException.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initBanner();
        initRecyclerView();
        initEvent();
    }

    private void initRecyclerView() {
        // Vertical staggered grid with three columns.
        StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(gridManager);
        // Turns off the overscroll effect at the list's edges.
        rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The item list is fixed, so a fresh converter gives the same 19 items each time.
        menuAdapter = new ZhouMenuAdapter(new ZhouGongConverter().convert());
        rvList.setAdapter(menuAdapter);

    }

    private void iniView() {
        // Index 3 is also the key passed to HelpDelegate in help(), so the page title and the help
        // page refer to the same entry.
        tvTitle.setText(CommonAPI.HELPPARAM[3]);
    }

    private void initEvent() {
        menuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index, which equals the converter's ID for that item
                // because the list is built in index order: the fifth tile sends "4".
                start(ZhouContentDelegate.create(String.valueOf(position)));
            }
        });
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    /**
     * Opens ZhouQueryDelegate when the view with this id is tapped.
     */
    @OnClick(4422)
    void check() {
        start(ZhouQueryDelegate.create());
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // Uses the same HELPPARAM entry as the title, so help matches this page.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[3]));
    }

    private void initBanner() {
    }

    private void initData() {
    }

    private static final ArrayList<Integer> BANNER_IMAGES = new ArrayList<>();

    @Override
    public void onItemClick(int position) {

    }
}
