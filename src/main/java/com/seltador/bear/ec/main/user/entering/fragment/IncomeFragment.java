/*
 * Shows a master's income screen: a balance plus a paged list of turnover rows fetched from the
 * server. onBindView first sets up the fixed header and an adapter over an empty list.
 * onLazyInitView then registers the fragment as the WeChat pay status listener and, 250 ms later,
 * requests the page named by NextPage. The response fills the balance through setinfo and either
 * replaces or extends the adapter's rows. A reported WeChat payment success refreshes user info
 * and records a pay event.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.TurnoverListAdapter;
import com.seltador.bear.ec.main.user.entering.entity.IncomeEntity;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bear.ec.utils.view.NumAnim;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseDelegate implements WXPayStatusInterface {

    public final static String A_LI_PAY = "0";
    public final static String WE_CHAT_PAY = "1";
    /**
     * NextPage is the 1-based page sent as the page parameter, and getTopUpInfo uses it to decide
     * whether rows replace or extend the list. Size is both the requested page size and the
     * threshold below which page 1 is treated as the last page.
     */
    private int NextPage = 1;
    private int Size = 10;
    private int EndCount;

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_balance)
    AppCompatTextView tv_balance;
    @BindView(R2.id.list)
    RecyclerView rv_list;
    @BindView(R2.id.tv_top_up)
    AppCompatTextView tv_top_up;
    @BindView(R2.id.empty)
    AppCompatTextView empty;
    private TurnoverListAdapter adapter;

    /**
     * Holds the last successful result. It stays null until the first response arrives, which is
     * why WxPaySuccess checks it before reading it.
     */
    private IncomeEntity.ResultBean mMoneyEntity;
    /**
     * Starts empty and is handed to the adapter in initAdapter. Each response with rows replaces
     * this reference with the response's own row list.
     */
    private List<IncomeEntity.ResultBean.DaShiLiuShuiBean> list = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_income;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initView runs first so the title is set and the top-up button starts hidden. initAdapter
        // must run before the delayed getTopUpInfo, because that request's callback calls adapter.
        initView();
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registering here makes this fragment receive later payment results through WxPaySuccess
        // and WxPayCancel.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        // The request is posted on the shared handler with a 250 ms delay, so it runs after this
        // lazy init has returned.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getTopUpInfo();
            }
        }, 250);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    private void initView() {
        // The help icon and top-up button are hidden here. setinfo later changes only the button's
        // enabled state and background, not its visibility.
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.income);
        tv_top_up.setVisibility(View.GONE);
    }

    private void setinfo(String money) {
        // Amounts of 100 or more count up through NumAnim, while smaller or empty ones are set
        // directly. For example, "250.5" animates up to 250.5 and "37" is shown as is. A non-empty
        // string is parsed as a number, so it must hold one.
        if (!TextUtils.isEmpty(money) && Double.valueOf(money) >= 100) {
            NumAnim.startAnim(tv_balance, Float.parseFloat(money));
        } else {
            tv_balance.setText(money);
        }

        // An empty amount leaves the button disabled with the inactive background. Any non-empty
        // amount enables it with the active background.
        if (TextUtils.isEmpty(money) || money.equals("")) {
            tv_top_up.setEnabled(false);
            tv_top_up.setBackgroundResource(R.drawable.btn_false_circle);
        } else {
            tv_top_up.setEnabled(true);
            tv_top_up.setBackgroundResource(R.drawable.btn_true_circle);
        }
    }

    private void getTopUpInfo() {
        // The loader is stopped in both onSuccess and onFinish, so it also clears when the request
        // ends without a success.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://app.masters.example/Apis/DaShi_Pay.aspx")
                .params("token", getAccessToken())
                .params("page", NextPage)
                .params("size", Size)
                .execute(new StringDataCallBack<IncomeEntity>(this, IncomeEntity.class) {
                    @Override
                    public void onSuccess(String code, String msg, IncomeEntity entity) {
                        super.onSuccess(code, msg, entity);
                        BearsLoader.stopLoading();
                        mMoneyEntity = entity.getResult();
                        EndCount = Integer.parseInt(entity.getEndCount());
                        setinfo(mMoneyEntity.getDaShi_Menoy().getDaShi_Pay());
                        // A response with no rows hides the list and shows the empty view,
                        // whatever page was requested.
                        if (mMoneyEntity.getDaShi_LiuShui().size() != 0) {
                            list = mMoneyEntity.getDaShi_LiuShui();
                            rv_list.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                            // Page 1 replaces the adapter data, and if it holds fewer than Size
                            // rows (for example 7 of 10), load-more ends at once. Any other page
                            // appends its rows.
                            if (NextPage == 1) {
                                adapter.setNewData(list);
                                if (list.size() < Size) {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.addData(list);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            rv_list.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        BearsLoader.stopLoading();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void initAdapter() {
        // Rows are separated by a 1 dp divider in the app background color, converted to pixels
        // for the current screen.
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1), R.color.app_background);
        rv_list.addItemDecoration(decoration);

        adapter = new TurnoverListAdapter();
        // The adapter starts on the empty list. Rows arrive later through setNewData or addData in
        // getTopUpInfo.
        adapter.setNewData(list);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        // Reports the amount of the first turnover row. This is skipped until getTopUpInfo has
        // succeeded with at least one row, because mMoneyEntity is null until then.
        if (mMoneyEntity != null && mMoneyEntity.getDaShi_LiuShui() != null && !mMoneyEntity.getDaShi_LiuShui().isEmpty()) {
            JEventUtils.onPayEvent(getContext(), "money", Double.parseDouble(mMoneyEntity.getDaShi_LiuShui().get(0).getMoneyTxt()));
        }
    }

    @Override
    public void WxPayCancel() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


}
