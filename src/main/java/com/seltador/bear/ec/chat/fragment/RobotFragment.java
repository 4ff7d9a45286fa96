/*
 * Lists the robot accounts known to the NetEase IM UIKit and opens a one-to-one chat session with
 * the robot the user taps. The title comes from the tag passed to create, and it reaches the title
 * bar through the arguments in the same way as in MessageFragment. The list is loaded 250 ms after
 * lazy init into robotInfolist, which is both the adapter's data and the source for click lookups.
 * Pull-to-refresh is wired to onRefresh.
 */
package com.seltador.bear.ec.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.chat.session.SessionHelper;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.RobotListAdapter;
import com.seltador.bears.app.Bears;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class RobotFragment extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener {
    public static final String PARAMS_TAG = "tag";
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    private String tag;

    private RobotListAdapter adapter;

    private List<NimRobotInfo> robotInfolist = new ArrayList<>();

    public static RobotFragment create(String tag) {
        final RobotFragment messageFragment = new RobotFragment();
        final Bundle args = new Bundle();
        args.putString(PARAMS_TAG, tag);
        messageFragment.setArguments(args);
        return messageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getArguments().getString(PARAMS_TAG);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_robot;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public int getMainView() {
        // Unlike the other chat screens, which return 0 here, this one returns the id of its
        // refresh layout.
        return R.id.sw_refresh;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setSwipeBackEnable(false);
        initView();

        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // All robot accounts are added to robotInfolist, and that same list is passed to
                // the adapter, so a clicked position indexes the entry the user sees. The adapter
                // only exists after initView, which is why this runs after it.
                robotInfolist.addAll(NimUIKit.getRobotInfoProvider().getAllRobotAccounts());
                KLog.d("機器人" + NimUIKit.getRobotInfoProvider().getAllRobotAccounts().size());
                adapter.setNewData(robotInfolist);
            }
        }, 250);

    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(tag);
        swipeLayout.setOnRefreshListener(this);
        // The same colour is given four times, so the refresh spinner keeps a single colour
        // throughout.
        swipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color),
                getResources().getColor(R.color.text_select_color));
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RobotListAdapter();
        adapter.openLoadAnimation();
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in robotInfolist, not in the adapter's own copy. This
                // lines up only while both hold the same entries in the same order.
                SessionHelper.startP2PSession(getContext(), robotInfolist.get(position).getAccount());
            }
        });
    }

    @Override
    public void onRefresh() {
        NimUIKit.getRobotInfoProvider().getAllRobotAccounts();
        // The spinner is hidden within the same call, so the refresh indicator disappears as soon
        // as the pull ends.
        swipeLayout.setRefreshing(false);
    }
}
