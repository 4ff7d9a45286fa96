/*
 * Screen that publishes a lotus wish paid for with the chosen price option. create() puts the
 * chosen lotus id and name in the arguments, and onCreate reads them back. onBindView registers on
 * the activity-scoped bus, resets the price selection, fills the views and builds the price grid.
 * Tapping a price replaces lianHuaGoodsEntity and the stored selection, and a location chosen in
 * the picker arrives through onTabSelectedEvent. On submit the content is validated and the price
 * id is passed to checkBalance before the wish is posted. A successful post broadcasts completion
 * events and pops the screen.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.vow.publish.qiyuan.SelectQiYuanEntity;
import com.seltador.bear.ec.main.vow.publish.qiyuan.SelectorLocationDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalVerGLRVDecoration;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public class PayLianHuaDelegate extends BaseDelegate {

    private static final String ARG_PARAMS = "argParams";
    /**
     * Event string posted on the activity-scoped bus after a successful publish, together with a
     * plain "publishSuccess" string.
     */
    public static final String EVENT_PUBLISH_SUCCESS_BACK = "successBack";

    @BindView(R2.id.tv_publish_text) AppCompatTextView tv_publish_text;
    @BindView(R2.id.tv_type) AppCompatTextView tv_type;
    @BindView(R2.id.rv_pay_list) RecyclerView rv_list;
    @BindView(R2.id.rg_is_private) RadioGroup rg_is_private;
    @BindView(R2.id.tv_location) AppCompatTextView tv_location;
    @BindView(R2.id.et_content) AppCompatEditText et_content;
    @BindView(R2.id.iv_help) AppCompatImageView iv_help;
    @BindView(R2.id.tv_title) AppCompatTextView tv_title;

    // 数据
    private SelectQiYuanEntity mQiYuanEntity = null;
    /**
     * Province and city come from the stored user location. checkInput fills provinceSelectName
     * only when a location was picked, and that choice decides which location postQiFu sends.
     */
    private String cityLocation, provinceLocation, address, provinceSelectName;
    /**
     * Sent as isprivate. The checked radio button's tag replaces it, so each button in
     * rg_is_private needs a String tag.
     */
    private String isPrivate = "0";
    private int selLianHuaId;
    private String qiFuLocation = null;//祈福所在城市
    private String qiFuContent = null;//祈福内容
    /**
     * Price id sent to the server; it is copied from the selected entity just before the balance
     * check.
     */
    private String pay = "0";
    private String itemName;
    /**
     * The current price option. It starts as the 30-day entry in onBindView and is replaced on
     * each grid tap.
     */
    private LianHuaGoodsEntity lianHuaGoodsEntity;

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        DefaultHorizontalAnimator defaultHorizontalAnimator = new DefaultHorizontalAnimator();
        return defaultHorizontalAnimator;
    }

    public static PayLianHuaDelegate create(int id, String name) {
        PayLianHuaDelegate payLianHuaDelegate = new PayLianHuaDelegate();
        Bundle args = new Bundle();
        // These argument keys must match the ones read in onCreate.
        args.putInt("selLianHuaId", id);
        args.putString("itemName", name);
        payLianHuaDelegate.setArguments(args);
        return payLianHuaDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Unboxing the stored value fails if the argument is absent, so this screen must be built
        // through create().
        selLianHuaId = (int) bundle.get("selLianHuaId");
        itemName = (String) bundle.get("itemName");
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_pay_lian_hua;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // Starts on the 30-day option. Its id equals that of the first grid entry, and the adapter
        // compares by id, so that cell shows as selected.
        lianHuaGoodsEntity = new LianHuaGoodsEntity("2", "2.00元", "30天", "30");
        SPUtil.setSelLianHuaPrice(lianHuaGoodsEntity);
        initData();
        // initView runs after onCreate has read itemName, which it shows in tv_type.
        initView();
        initAdapter();
    }

    @OnClick(R2.id.iv_submit)
    void iv_submit() {
        if (CommonUtils.isFastClick()) {
            if (checkInput()) {
                // pay is read from the entity at submit time, so the most recent grid tap decides
                // the price.
                pay = lianHuaGoodsEntity.getId();
                if (checkBalance(pay, true)) {
                    postQiFu();
                }
            }
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    private void initAdapter() {
        LianHuaBuyAdapter lianHuaBuyAdapter = new LianHuaBuyAdapter(getContext());
        // Four columns, one for each of the four price options.
        rv_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Loading this data rewrites the stored selection to the first option again.
        lianHuaBuyAdapter.setNewData(LianHuaPriceTypeDataConver.initData());
        NormalVerGLRVDecoration normalVerGLRVDecoration =
                new NormalVerGLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 10), R.color.white);
        rv_list.addItemDecoration(normalVerGLRVDecoration);
        rv_list.setAdapter(lianHuaBuyAdapter);
        lianHuaBuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is stored first, then every cell is redrawn, because each cell
                // compares itself against the stored selection.
                lianHuaGoodsEntity = (LianHuaGoodsEntity) adapter.getData().get(position);
                SPUtil.setSelLianHuaPrice(lianHuaGoodsEntity);
                lianHuaBuyAdapter.notifyDataSetChanged();
                KLog.e(lianHuaGoodsEntity);
            }
        });
    }

    private void initData() {
        getArguments();
    }

    private void initView() {
        tv_title.setText("莲花祈愿");
        // The user location comes from the SPUtil in com.seltador.bears, not the SPUtil imported
        // for prices.
        provinceLocation = com.seltador.bears.util.storage.SPUtil.getUserLocation().getProvince();
        cityLocation = com.seltador.bears.util.storage.SPUtil.getUserLocation().getCity();
        // Province and city are joined with no separator, and the result is shown and sent as the
        // default address.
        address = provinceLocation + cityLocation;
        tv_location.setText(address);
        iv_help.setVisibility(View.GONE);
        tv_type.setText(itemName);
        tv_publish_text.setText(Html.fromHtml(getString(R.string.text_public_text)));
        rg_is_private.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = _mActivity.findViewById(radioButtonId);
                isPrivate = (String) rb.getTag();
                KLog.e(isPrivate);
            }
        });
    }


    private void postQiFu() {
        PostRequest<String> request = OkGo.post("https://apis.vowapp.example/xuyuanchi_add");
        request.params("token", getAccessToken());
        request.params("type", "莲花灯");
        request.params("stype", selLianHuaId);
        // A picked location replaces the stored user location in all three location fields.
        // mQiYuanEntity is non-null here because provinceSelectName is only set from it.
        if (!TextUtils.isEmpty(provinceSelectName)) {
            request.params("province", provinceSelectName);
            request.params("city", mQiYuanEntity.getCityName());
            request.params("address", mQiYuanEntity.getFullAddress());
        } else {
            request.params("province", provinceLocation);
            request.params("city", cityLocation);
            request.params("address", address);
        }
        request.params("content", qiFuContent);
        // anonymity is always sent as 0.
        request.params("anonymity", 0);
        request.params("isprivate", isPrivate);
        // addday and pay both come from the same selected option, so the duration and the price
        // stay paired.
        request.params("addday", lianHuaGoodsEntity.getDayNum());
        request.params("pay", pay);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed status shows the server message and leaves the screen open for another
                // try.
                if (DataHandler.getStatus(response)) {
                    EventBusActivityScope.getDefault(_mActivity).post(EVENT_PUBLISH_SUCCESS_BACK);
                    EventBusActivityScope.getDefault(_mActivity).post("publishSuccess");
                    ShowToast.showShortCenterToast(DataHandler.addExp(response));
                    updateUserInfo();
                    pop();
                } else {
                    ToastUtils.showShort(DataHandler.getMsg(response));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures only show a toast; the screen stays open.
                ShowToast.showShortToast("网络异常，请稍后重试");
            }
        });
    }

    @OnClick(R2.id.iv_location)
    void ivLocation() {
        // The icon and the location text open the same picker.
        start(new SelectorLocationDelegate());
    }

    @OnClick(R2.id.tv_location)
    void selLocation() {
        start(new SelectorLocationDelegate());
    }

    /**
     * 点击发布 数据验证
     */
    private boolean checkInput() {
        // The picked province is copied before the inputs are read, so postQiFu can tell a picked
        // location from the default one.
        if (mQiYuanEntity != null) {
            provinceSelectName = mQiYuanEntity.getProvinceName();
        }
        qiFuLocation = tv_location.getText().toString().trim();
        qiFuContent = et_content.getText().toString().trim();
        // An empty location is allowed and becomes an empty string; only empty content blocks
        // submit.
        if (TextUtils.isEmpty(qiFuLocation)) {
            qiFuLocation = "";
        }
        // Because of trim(), content made only of whitespace counts as empty.
        if (TextUtils.isEmpty(qiFuContent)) {
            ShowToast.showShortToast(getString(R.string.alert_qi_fu_content_empty));
            return false;
        }
        return true;
    }

    @Subscribe
    public void onTabSelectedEvent(SelectQiYuanEntity selectQiYuanEntity) {
        // Ignores null posts. Otherwise it keeps the entity for postQiFu and shows the province
        // followed by the city.
        if (selectQiYuanEntity == null) {
            return;
        }
        mQiYuanEntity = selectQiYuanEntity;
        tv_location.setText(mQiYuanEntity.getProvinceName() + mQiYuanEntity.getCityName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onBindView, so a recreated view does not register twice.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
