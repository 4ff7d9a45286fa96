/*
 * Shows the time-slot entries for one day. create packs a list of strings and a date string into
 * the arguments, and onCreate reads them back. After lazy init, a delayed task builds the
 * RecyclerView and asks a remote endpoint for that date. Each element of the reply's array becomes
 * a YijiEntity.ResultBean added to the shared result list, and the list scrolls to the entry whose
 * time span CommonUtils.isSameTime accepts. The adapter then gets both dayshichen and result, and
 * the back row closes the screen.
 */
package com.seltador.bear.ec.main.index.huangli;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.toast.ShowToast;
import com.fischer.liudao.ui.layout.MyLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 时辰宜忌
 */
public class YiJiDelegate extends BearsDelegates {
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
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
     * Built in initRecyclerView, so it stays null until the delayed task in onLazyInitView has
     * run.
     */
    private JiyiAdapter jiyiAdapter;
    /**
     * Read from the "key" argument and handed to the adapter unchanged, next to the parsed rows.
     */
    private List<String> dayshichen;
    /**
     * Read from the "time" argument; getData removes every "-" before sending it, so a
     * "yyyy-MM-dd" value goes out as "yyyyMMdd".
     */
    private String time;
    /**
     * Created once with the fragment; each successful reply appends its beans here, and this same
     * list object is given to the adapter.
     */
    private ArrayList<YijiEntity.ResultBean> result=new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.delegate_yiji;
    }

    /**
     * The cast to Serializable needs the list passed in to be a serializable implementation at
     * runtime, or a ClassCastException follows. The keys "key" and "time" must match the ones
     * onCreate reads.
     */
    public static YiJiDelegate create(List<String> dayshichen,String time){
        YiJiDelegate delegate=new YiJiDelegate();
        Bundle bundle=new Bundle();
        bundle.putSerializable("key",(Serializable)dayshichen);
        bundle.putSerializable("time",time);
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the instance came from create; the two keys read here are the ones create wrote.
        Bundle arguments = getArguments();
        dayshichen = (List<String>) arguments.get("key");
        time = (String) arguments.get("time");
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * ButterKnife wires this method to the ll_back row through YiJiDelegate_ViewBinding.
     */
    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    /**
     * Runs from onBindView, before any data arrives; it sets the fixed title and hides the help
     * icon, which this screen does not use.
     */
    private final void initView() {
        tvTitle.setText("时辰宜忌");
        ivHelp.setVisibility(View.GONE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The 250 ms delay puts off list setup and the request until after lazy init.
        // initRecyclerView must run before initData, because the reply callback uses jiyiAdapter
        // and the list's layout manager.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                initRecyclerView();
                initData();
                initEvent();
            }
        }, 250);
    }

    private void initRecyclerView() {
        // Pull-to-refresh is turned off, so the list is filled only by the one request made at
        // lazy init.
        swRefresh.setEnabled(false);
        // The scroll step in getData casts this manager to LinearLayoutManager, so
        // MyLinearLayoutManager has to remain of that type.
        rvList.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        jiyiAdapter = new JiyiAdapter();
        rvList.setAdapter(jiyiAdapter);
    }

    private void initData() {
        getData();
    }

    private void initEvent() {
    }

    /**
     * Returns 0 for this screen.
     */
    @Override
    public int getMainView() {
        return 0;
    }

    private void getData() {
        // For example, "yyyy-MM-dd" becomes "yyyyMMdd", which is sent as the date query parameter.
        String replace = time.replace("-", "");
        OkGo.<String>get("https://api.forecast.example/huangli_shishen")
                .params("date",replace)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The array pulled from the reply by DataHandler.getData2Array; its size
                        // sets how many beans are built.
                        JSONArray array = DataHandler.getData2Array(response);
                        int size = array.size();
                        // msg comes from the top-level body. Only the exact value "ok" fills the
                        // list; any other value is shown as a toast and the adapter is left as it
                        // was.
                        String msg = JSON.parseObject(response.body()).getString("msg");
                        if (msg.equals("ok")) {
                            for (int i=0;i<size;i++){
                                YijiEntity.ResultBean bean=new YijiEntity.ResultBean();
                                // The JSON keys are capitalised, and each value is copied as a
                                // string into the bean of the same name.
                                JSONObject jsonObject = array.getJSONObject(i);
                                String shizhu = jsonObject.getString("Shizhu");
                                String timeText = jsonObject.getString("TimeText");
                                String xiShen = jsonObject.getString("XiShen");
                                String caiShen = jsonObject.getString("CaiShen");
                                String fuShen = jsonObject.getString("FuShen");
                                String shiShenY = jsonObject.getString("ShiShenY");
                                String shiShenJ = jsonObject.getString("ShiShenJ");
                                String shiChong = jsonObject.getString("ShiChong");
                                String shiSha = jsonObject.getString("ShiSha");
                                bean.setTimeText(timeText);
                                bean.setXiShen(xiShen);
                                bean.setCaiShen(caiShen);
                                bean.setFuShen(fuShen);
                                bean.setShiShenY(shiShenY);
                                bean.setShiShenJ(shiShenJ);
                                bean.setShiChong(shiChong);
                                bean.setShiSha(shiSha);
                                bean.setShizhu(shizhu);
                                result.add(bean);
                                // s is the text before the last "-" and s1 the text after the
                                // first one, so "23:00-01:00" gives "23:00" and "01:00". A
                                // TimeText with no "-" would make substring(0, -1) throw.
                                String s = timeText.substring(0, timeText.lastIndexOf("-"));
                                String s1 = timeText.substring(timeText.indexOf("-")+1);
                                // When the slot matches, item i is scrolled to the top with offset
                                // 0. If several slots match, the last call sets where the list
                                // ends up.
                                if (CommonUtils.isSameTime(s,s1)){
                                    LinearLayoutManager layoutManager= (LinearLayoutManager)rvList.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(i,0);
                                }
                            }
                            // The slot names are handed over before setNewData puts the parsed
                            // rows into the adapter.
                            jiyiAdapter.setShiChenData(dayshichen);
                            jiyiAdapter.setNewData(result);
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }
                });
    }
}
