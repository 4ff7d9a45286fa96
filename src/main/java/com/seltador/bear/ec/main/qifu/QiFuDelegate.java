/*
 * Builds the main prayer screen from the qifu_main response: a vertical list of first-group
 * entries, a header with the user's score and level, and a footer holding a two-column grid of
 * second-group entries. getData runs on first bind, on every return to visibility and after a
 * network error. The first success builds both lists, and later successes only refresh the header.
 * The header and footer are inflated inside initMenu1Adapter, which must run before
 * initMenu2Adapter and setUserExp use their views. Taps open further screens, some only after a
 * login check.
 */
package com.seltador.bear.ec.main.qifu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseBottomItemDelegates;
import com.seltador.bear.ec.main.qifu.day.XiuXingDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.hehua.HeHuaDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.rank.RankDelegate;
import com.seltador.bear.ec.main.qifu.ranklevel.RankLevelDelegate;
import com.seltador.bear.ec.main.qifu.tree.WishTreeDelegate;
import com.seltador.bears.app.Bears;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;

/**
 * 祈福
 */
public class QiFuDelegate extends BaseBottomItemDelegates implements Serializable {

    public final static String PARAM_DELEGATE = "paramDelegate";
    @BindView(R.id.ll_back)
    LinearLayoutCompat ll_back;
    @BindView(R.id.ll_help)
    LinearLayoutCompat ll_help;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Not bound by ButterKnife: rv_menu_2 comes from the footer, and tv_score and iv_level come
     * from the header, so all three stay null until initMenu1Adapter inflates those views.
     */
    RecyclerView rv_menu_2;
    AppCompatTextView tv_score;
    AppCompatImageView iv_level;
    /**
     * Null until the first successful load. getData uses it to tell a first load, which builds the
     * lists, from a refresh, which only updates the header.
     */
    private QiFuEntity qiFuEntity;

    @Override
    public Object setLayout() {
        return R.layout.delegate_qi_fu_main;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        getData();
    }

    @Override
    public int getMainView() {
        return R.id.rv_list;
    }

    private void initView() {
        ll_back.setVisibility(View.GONE);
        ll_help.setVisibility(View.GONE);
        tv_title.setText(R.string.text_main_qi_fu);
    }

    public void getData() {
        // userInfo is refreshed only when an access token exists, but the request is sent either
        // way with the token as a parameter.
        if (!TextUtils.isEmpty(getAccessToken())) {
            userInfo = getUserInfo();
        }
        GetRequest<String> request = OkGo.<String>get("https://apis.app-host.example/qifu_main")
                .params("token", getAccessToken());
        // The result type is fixed when the request is sent, from whether data was already loaded,
        // not when the reply arrives: NO_LOAD for refreshes, PAGE_LOAD for the first load.
        request.execute(new StringDataCallBack<QiFuData>(this, QiFuData.class) {
            @Override
            public void onSuccess(String message, String dataType, QiFuData data) {
                super.onSuccess(message, dataType, data);
                // The new result replaces the old one in both branches. Only the first success
                // builds the adapters, since building again would inflate a fresh header and
                // footer.
                if (qiFuEntity != null) {
                    qiFuEntity = data.getResult();
                    setUserExp();
                } else {
                    qiFuEntity = data.getResult();
                    initViewData();
                }
            }
        }.setResultType(qiFuEntity != null ? StringDataCallBack.ResultType.NO_LOAD : StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Order matters: initMenu1Adapter inflates the footer that sets rv_menu_2 and the header that
     * sets tv_score and iv_level. The level list must hold at least one entry, since its first
     * entry is read.
     */
    public void initViewData() {
        initMenu1Adapter();
        initMenu2Adapter();
        Glide.with(_mActivity)
                .load(qiFuEntity.getUserLevel().get(0))
                .apply(Bears.getGlideOptionNoCenter())
                .into(iv_level);
        setUserExp();
    }

    private void setUserExp() {
        // Skips the update while the header has not been inflated yet.
        if (tv_score == null)
            return;
        tv_score.setText(qiFuEntity.getUserExp());
        Glide.with(_mActivity)
                .load(qiFuEntity.getUserLevel().get(0))
                .apply(Bears.getGlideOptionNoCenter())
                .into(iv_level);
    }

    private void initMenu1Adapter() {
        MenuItemAdapter adapter = new MenuItemAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter.setNewData(qiFuEntity.getQiFuList_1());
        // The header sits above the first data row and shifts adapter positions by one, which
        // MenuItemAdapter relies on to find its last row.
        adapter.addHeaderView(getHeaderView());
        adapter.addFooterView(getFooterView());
        rv_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item) {
                    // Positions 0 to 3 each open a screen, and 0 and 3 do so only when
                    // checkUserLogin2Login passes. Any other position does nothing.
                    if (position == 0) {
                        if (checkUserLogin2Login()) {
                            Intent intent = new Intent(_mActivity, QiFuDianActivity.class);
                            startActivity(intent);
                            _mActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    } else if (position == 1) {
                        getParentDelegate().start(new WishTreeDelegate());
                    } else if (position == 2) {
                        getParentDelegate().start(new HeHuaDelegate());
                    } else if (position == 3) {
                        if (checkUserLogin2Login()) {
                            getParentDelegate().start(new FangShengDelegate());
                        }
                    }
                }
            }
        });
    }

    private void initMenu2Adapter() {
        Menu2temAdapter adapter = new Menu2temAdapter();
        adapter.setNewData(qiFuEntity.getQiFuList_2());
        rv_menu_2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Adds the spacing divider only when the grid has no decoration yet, so running this again
        // does not stack dividers.
        if (rv_menu_2.getItemDecorationCount() == 0 && rv_menu_2.getItemDecorationCount() == 0) {
            RecyclerViewDivider divider = RecyclerViewDivider.with(getContext())
                    .size(20)
                    .color(ContextCompat.getColor(getContext(), R.color.transparent))
                    .build();
            rv_menu_2.addItemDecoration(divider);
        }
        rv_menu_2.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is passed unchanged to QiuQianDelegate.create.
                getParentDelegate().start(QiuQianDelegate.create(position));
            }
        });
    }

    private View getHeaderView() {
        // Inflated without a parent. The score and level views are kept in fields so that later
        // refreshes can update them.
        View view = getActivity().getLayoutInflater().inflate(R.layout.head_qi_fu, null);
        tv_score = view.findViewById(R.id.tv_score);
        iv_level = view.findViewById(R.id.iv_level);
        initHeadViewEvent(view);
        return view;
    }

    private void initHeadViewEvent(View view) {
        LinearLayoutCompat menuDay = view.findViewById(R.id.ll_menu_day);
        LinearLayoutCompat rankMenu = view.findViewById(R.id.ll_rank);

        menuDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin2Login())
                    getParentDelegate().start(XiuXingDelegate.create());
            }
        });
        rankMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin2Login())
                    getParentDelegate().start(new RankDelegate());
            }
        });
        // One listener serves the score, the total, the question icon and the level image; each
        // opens RankLevelDelegate after a login check.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserLogin2Login())
                    getParentDelegate().start(new RankLevelDelegate());
            }
        };

        tv_score.setOnClickListener(listener);
        view.findViewById(R.id.tv_total).setOnClickListener(listener);
        view.findViewById(R.id.iv_quention).setOnClickListener(listener);
        iv_level.setOnClickListener(listener);
    }

    private View getFooterView() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.foot_qi_fu, null);
        // Captures the grid from the footer so that initMenu2Adapter can fill it afterwards.
        rv_menu_2 = view.findViewById(R.id.rv_menu_2);
        return view;
    }

    @Override
    public void netError() {
        super.netError();
        // Retries the request after a network error.
        getData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the screen becomes visible, so the header's score and level are
        // refreshed on every return.
        getData();
    }

    public QiFuDelegate getDelegate() {
        return this;
    }

}
