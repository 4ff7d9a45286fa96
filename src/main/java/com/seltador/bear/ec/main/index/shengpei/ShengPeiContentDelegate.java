/*
 * Screen that fetches and lists the pairing between two values passed in through create. create
 * stores the values as fragment arguments, onCreate reads them back, and the first lazy init sends
 * one HTTP GET with them as shengxiao1 and shengxiao2. Each element of the reply's array becomes a
 * ResultBean, is appended to result, and is shown through a ShengPeiContentAdapter. That adapter
 * is attached to the RecyclerView only when a reply arrives. The header gets a fixed title and a
 * hidden help icon, and the back row forwards to the activity's back handling.
 */
package com.seltador.bear.ec.main.index.shengpei;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.delegates.BearsDelegates;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.ArrayList;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ShengPeiContentDelegate extends BearsDelegates {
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
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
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
    @BindView(R2.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Created in initRecyclerView and read by the request callback, so it must exist before any
     * reply is handled.
     */
    private ShengPeiContentAdapter shengPeiContentAdapter;
    /**
     * Rows from every successful reply are appended here, and the whole list is handed to the
     * adapter.
     */
    private ArrayList<ShengPeiContentEntity.ResultBean> result = new ArrayList<>();

    private String str1, str2;

    /**
     * Both values travel as fragment arguments so that they survive the fragment being recreated.
     * onCreate expects exactly the two keys set here.
     */
    public static ShengPeiContentDelegate create(String str1, String str2) {
        ShengPeiContentDelegate contentFragment = new ShengPeiContentDelegate();
        Bundle args = new Bundle();
        args.putSerializable("str1", str1);
        args.putSerializable("str2", str2);
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        str1 = (String) args.get("str1");
        str2 = (String) args.get("str2");
        KLog.e(str1);
        KLog.e(str2);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_yiji;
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
     * The request is sent before initRecyclerView creates the adapter. This order works because
     * the reply is handled in a later network callback, by which time the adapter field has been
     * set.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
    }

    private void initRecyclerView() {
        // Pull-to-refresh is switched off, so the request made during lazy init is the only load.
        swRefresh.setEnabled(false);
        rvList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        shengPeiContentAdapter = new ShengPeiContentAdapter();
    }

    private void iniView() {
        ivHelp.setVisibility(View.GONE);
        tvTitle.setText("生肖配对");
    }

    private void initData() {
        getDate();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // Opens the help screen with the third entry of CommonAPI.HELPPARAM.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[2]));
    }

    private void getDate() {
        OkGo.<String>get("https://apis.api-host.example/shengxiao_peidui")
                .params("shengxiao1", str1)
                .params("shengxiao2", str2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        KLog.e(response.body());
                        // A reply that lands after the screen has gone is left alone.
                        if (rvList == null) {
                            return;
                        }
                        // Each array element is read as an object with a PeiDui pairing text and a
                        // PeiDuiMsg message, which together fill one ResultBean. An empty array
                        // adds nothing, but the adapter is still attached.
                        JSONArray resultObj = DataHandler.getData2Array(response);
                        int size = resultObj.size();
                        for (int i = 0; i < size; i++) {
                            ShengPeiContentEntity.ResultBean resultBean = new ShengPeiContentEntity.ResultBean();
                            JSONObject j = resultObj.getJSONObject(i);
                            String pei = j.getString("PeiDui");
                            String info = j.getString("PeiDuiMsg");

                            resultBean.setPeiDui(pei);
                            resultBean.setPeiDuiMsg(info);
                            result.add(resultBean);
                        }
                        // The adapter is attached only after its data is set, so the list stays
                        // blank until the first successful reply.
                        shengPeiContentAdapter.setNewData(result);
                        rvList.setAdapter(shengPeiContentAdapter);
                    }
                });
    }
}
