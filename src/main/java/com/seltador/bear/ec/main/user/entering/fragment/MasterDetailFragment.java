/*
 * Shows one master's profile and lets the viewer pick a paid service and go on to order it. The
 * master id arrives through newInstance's arguments. After lazy init, the data is fetched by
 * getMasterList and cached in resultBean, and initUI fills every view from it. service_list is
 * shared between initUI, which preselects its first entry, and the bottom sheet built by
 * createBottomSheetView, where a tap moves the selection. entity holds the current choice, which
 * pay hands to the order screen together with resultBean.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.ServiceListAdapter;
import com.seltador.bear.ec.main.user.entering.adapter.StarMasterEvaluationListAdapter;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterDetailData;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.okgo.OkGo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MasterDetailFragment extends BaseDelegate {

    @Override
    public int getMainView() {
        return 0;
    }

    @BindView(R2.id.header)
    CircleImageView header;
    @BindView(R2.id.img)
    AppCompatImageView img;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.sex)
    AppCompatImageView sex;
    @BindView(R2.id.answer)
    AppCompatTextView answer;
    @BindView(R2.id.score)
    AppCompatTextView score;
    @BindView(R2.id.service)
    AppCompatTextView service;
    @BindView(R2.id.price)
    AppCompatTextView price;
    @BindView(R2.id.introduction)
    AppCompatTextView introduction;
    @BindView(R2.id.tag_layout)
    LinearLayout tag_layout;
    @BindView(R2.id.tag_layout2)
    LinearLayout tag_layout2;
    @BindView(R2.id.answer_quality_score)
    AppCompatTextView answer_quality_score;
    @BindView(R2.id.answer_quality_star)
    SimpleRatingBar answer_quality_star;
    @BindView(R2.id.service_attitude_score)
    AppCompatTextView service_attitude_score;
    @BindView(R2.id.service_attitude_star)
    SimpleRatingBar service_attitude_star;
    @BindView(R2.id.recovery_speed_score)
    AppCompatTextView recovery_speed_score;
    @BindView(R2.id.recovery_speed_star)
    SimpleRatingBar recovery_speed_star;
    @BindView(R2.id.num)
    AppCompatTextView num;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.to_all)
    AppCompatTextView to_all;
    @BindView(R2.id.to_all_layout)
    ConstraintLayout to_all_layout;
    @BindView(R2.id.text1)
    AppCompatTextView text1;
    @BindView(R2.id.layout_3)
    LinearLayout layout_3;
    @BindView(R2.id.layout_1)
    ConstraintLayout layout_1;
    @BindView(R2.id.layout_2)
    ConstraintLayout layout_2;
    @BindView(R2.id.bottom)
    LinearLayout bottom;
    @BindView(R2.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Rebuilt on every service() click; only the latest sheet view is kept.
     */
    private View contentView;

    /**
     * Master id from the arguments. It is sent as dashiid in the request and compared with the
     * logged-in user id in initUI.
     */
    private String uid;
    /**
     * Holds the text of the last tag processed by setInfo.
     */
    private String tag;

    /**
     * Recreated with each bottom sheet, and its data is service_list itself.
     */
    private ServiceListAdapter adapter;
    private StarMasterDetailData.ResultBean resultBean;//大师数据
    /**
     * Set to the first service in initUI and to the tapped row in the sheet. pay passes it on to
     * the order screen.
     */
    private StarMasterDetailData.ResultBean.DaShiPayBean entity;//服务数据
    private StarMasterEvaluationListAdapter commentAdapter;

    private List<StarMasterDetailData.ResultBean.DaShiPayBean> service_list = new ArrayList<>();//服务列表
    private List<StarMasterDetailData.ResultBean.DaShiCommentBean> comment_list = new ArrayList<>();//评论列表
    /**
     * Copy of the tags last shown by setInfo.
     */
    private List<String> tag_list = new ArrayList<>();

    /**
     * The id is stored under the key "id", which onCreate reads back into uid.
     */
    public static MasterDetailFragment newInstance(String id) {
        MasterDetailFragment fragment = new MasterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // uid is read here, before the delayed request in onLazyInitView needs it.
            uid = getArguments().getString("id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_master_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // After a 250 ms delay, the data is fetched when nothing is cached yet. When resultBean is
        // already set, the views are rebuilt from the cached data without a request.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resultBean == null) {
                    getMasterList();
                } else {
                    initUI();
                }

            }
        }, 250);
    }

    private void initUI() {
        // The order bar shows only when the viewer is not this master, found by comparing uid with
        // the user id turned into a string. With no user info, the bar keeps its layout
        // visibility.
        if (getUserInfo() != null) {
            if (!uid.equals(userInfo.getUserId() + "")) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
        }
        ImageLoad.loadImage(_mActivity, resultBean.getDaShi_Info().getDaShi_Image(), header);
        ImageLoad.loadImage(_mActivity, resultBean.getDaShi_Info().getDaShi_Cover(), img);
        name.setText(resultBean.getDaShi_Info().getDaShi_Name());
        // The sex field is matched against one fixed value to choose the woman icon; every other
        // value gets the man icon.
        if (resultBean.getDaShi_Info().getDaShi_Sex().equals("女")) {
            sex.setImageResource(R.mipmap.dashi_woman);
        } else {
            sex.setImageResource(R.mipmap.dashi_man);
        }
        setInfo(resultBean.getDaShi_Info().getDaShi_ZhuanChang());
        answer.setText(resultBean.getDaShi_Info().getDaShi_JieDa());
        score.setText(resultBean.getDaShi_Info().getDaShi_PingJia());
        introduction.setText(resultBean.getDaShi_Info().getDaShi_Info());

        // Both counts are parsed as integers. When answers and reviews are both 0, the two stat
        // blocks are hidden and text1 is shown instead. Otherwise the blocks show, for example
        // with 0 answers and 3 reviews.
        if (Integer.parseInt(resultBean.getDaShi_Info().getDaShi_JieDa()) == 0 && Integer.parseInt(resultBean.getDaShi_Info().getDaShi_PingJia()) == 0) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
            text1.setVisibility(View.VISIBLE);
        } else {
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.VISIBLE);
            text1.setVisibility(View.GONE);
        }

        // With 0 reviews, the link to all reviews is hidden and the header shows no count. With
        // "12", both the link and the header include 12.
        if (Integer.parseInt(resultBean.getDaShi_Info().getDaShi_PingJia()) == 0) {
            to_all_layout.setVisibility(View.GONE);
            num.setText("评价");
        } else {
            to_all_layout.setVisibility(View.VISIBLE);
            to_all.setText("查看全部" + resultBean.getDaShi_Info().getDaShi_PingJia() + "条评论 >");
            num.setText("评价（" + resultBean.getDaShi_Info().getDaShi_PingJia() + "）");
        }


        // The first service, when there is one, starts out selected. service_list is also the
        // data the bottom sheet adapter shows.
        service_list.clear();
        // Clearing and refilling keeps the same list object, so an adapter already holding
        // service_list sees the new entries.
        service_list.addAll(resultBean.getDaShi_Pay());
        if (!service_list.isEmpty()) {
            entity = service_list.get(0);
            entity.setSelected(true);
            service.setText("已选：" + entity.getDaShi_PayTxt());
            // The price text comes from the resource format string, with the price converted to a
            // string.
            price.setText(String.format(getString(R.string.text_price_symbol), entity.getDaShi_Pay() + ""));
        }


        // The same list object is cleared and refilled, then given to a new evaluation adapter
        // each time initUI runs.
        comment_list.clear();
        comment_list.addAll(resultBean.getDaShi_Comment());
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        commentAdapter = new StarMasterEvaluationListAdapter();
        commentAdapter.setNewData(comment_list);
        recycler.setAdapter(commentAdapter);

        answer_quality_score.setText(resultBean.getDaShi_Info().getDaShi_JieDaZhiLiang());
        // Each sub-score string is shown as text and also parsed as a float for its star bar, so
        // these values must be numeric.
        answer_quality_star.setRating(Float.parseFloat(resultBean.getDaShi_Info().getDaShi_JieDaZhiLiang()));
        service_attitude_score.setText(resultBean.getDaShi_Info().getDaShi_FuWuTaiDu());
        service_attitude_star.setRating(Float.parseFloat(resultBean.getDaShi_Info().getDaShi_FuWuTaiDu()));
        recovery_speed_score.setText(resultBean.getDaShi_Info().getDaShi_HuiFuSuDu());
        recovery_speed_star.setRating(Float.parseFloat(resultBean.getDaShi_Info().getDaShi_HuiFuSuDu()));

        // layout_3 is made visible only after every field above has been filled.
        layout_3.setVisibility(View.VISIBLE);
    }

    //获取大师数据
    public void getMasterList() {
        // dashiid and token identify the master and the caller. On success the result is cached
        // before initUI runs, so initUI reads the data just received.
        OkGo.<String>get("https://app.masters.example/Apis/DaShi_Info.aspx")
                .params("dashiid", uid)
                .params("token", getAccessToken())
                .execute(new StringDataCallBack<StarMasterDetailData>(this, StarMasterDetailData.class) {
                    @Override
                    public void onSuccess(String code, String msg, StarMasterDetailData data) {
                        super.onSuccess(code, msg, data);
                        resultBean = data.getResult();
                        initUI();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @OnClick(5285)
    void service() {
        // The sheet view is rebuilt before the toggle, so showing the sheet uses a fresh view and
        // adapter over the current service_list. A click while the sheet shows dismisses it
        // instead.
        contentView = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            bottomSheetLayout.showWithSheetView(contentView);
        }
    }


    private View createBottomSheetView() {
        // The decor view is passed as parent only so layout parameters resolve. With attachToRoot
        // false, adding the view is left to the bottom sheet.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_service, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        final RecyclerView listView = contentView.findViewById(R.id.recyclerView);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1), R.color.app_background));
        adapter = new ServiceListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an unselected row marks it selected, shows its name and price, and
                // clears the flag on every other row, leaving it the only selected one. Tapping
                // the already selected row only refreshes and closes the sheet.
                entity = (StarMasterDetailData.ResultBean.DaShiPayBean) adapter.getData().get(position);
                if (!entity.isSelected()) {
                    entity.setSelected(true);
                    service.setText("已选：" + entity.getDaShi_PayTxt());
                    price.setText(String.format(getString(R.string.text_price_symbol), entity.getDaShi_Pay() + ""));
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (i != position) {
                            ((StarMasterDetailData.ResultBean.DaShiPayBean) adapter.getData().get(i)).setSelected(false);
                        }
                    }
                }
                // The full refresh redraws the changed selection flags before the sheet closes.
                adapter.notifyDataSetChanged();
                bottomSheetLayout.dismissSheet();
            }
        });
        adapter.openLoadAnimation();
        // The adapter shares service_list, so selection flags set in the sheet persist into the
        // next sheet built from the same list.
        adapter.setNewData(service_list);
        listView.setAdapter(adapter);

        return contentView;
    }


    //设置标签
    private void setInfo(List<String> list) {
        // A null list returns before anything is cleared, so earlier tags stay on screen. An empty
        // list clears both rows.
        if (list == null) {
            return;
        }
        tag_list.clear();
        tag_layout.removeAllViews();
        tag_layout2.removeAllViews();
        if (list.size() > 0) {
            int i;
            for (i = 0; i < list.size(); i++) {
                tag_list.add(list.get(i));
                // Each tag gets its own horizontal wrapper with a 20 px right margin. The wrapper
                // holds an 11 sp white text chip with 15 px side padding and 3 px vertical
                // padding.
                LinearLayout dynamicLayout = new LinearLayout(_mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dynamicLayout.setOrientation(LinearLayout.HORIZONTAL);
                layoutParams.setMargins(0, 0, 20, 0);
                dynamicLayout.setGravity(Gravity.CENTER_VERTICAL);
                dynamicLayout.setLayoutParams(layoutParams);

                final AppCompatTextView textView = new AppCompatTextView(_mActivity);
                textView.setTextSize(11);
                tag = list.get(i);
                textView.setTextColor(_mActivity.getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_half_white_3dp);
                // An empty tag still gets a chip, just with no text.
                if (!TextUtils.isEmpty(tag))
                    textView.setText(tag);
                textView.setPadding(15, 3, 15, 3);
                // Indices 0 to 3 go to the first row and the rest to the second. With 6 tags, 4
                // land in tag_layout and 2 in tag_layout2.
                if (i <= 3) {
                    dynamicLayout.addView(textView);
                    tag_layout.addView(dynamicLayout);
                } else if (i > 3) {
                    dynamicLayout.addView(textView);
                    tag_layout2.addView(dynamicLayout);
                }
            }
        }
    }

    @OnClick(R2.id.layout_2)
    void score() {
        // Both the score block and the all-reviews link open the review list for this master.
        start(EvaluationListFragment.create(uid));
    }

    @OnClick(R2.id.to_all_layout)
    void to_all() {
        start(EvaluationListFragment.create(uid));
    }

    @OnClick(R2.id.layout_1)
    void answer() {
    }

    @OnClick(R2.id.pay)
    void pay() {
        // Ordering needs non-empty service and price texts, which initUI and the sheet set
        // whenever a service is selected. Otherwise a toast asks the viewer to choose one.
        if (service.getText() == null || service.getText().equals("") || price.getText() == null || price.getText().equals("")) {
            ShowToast.showShortToast("请选择需要购买的服务");
        } else {
            // The order screen receives the whole master data and the selected service.
            start(MasterOrderFragment.create(resultBean, entity));
        }
    }
}
