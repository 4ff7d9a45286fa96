/*
 * Lets a master edit their profile text and service categories. getInfo loads the current profile
 * into an EditText, seven checkboxes and a three-column grid. Saving runs validInput, which
 * collects the ids of the checked boxes into type, and then UpdateInfo posts them; on success the
 * screen goes back. The fragment subscribes to the activity-scoped EventBus from onCreate until
 * onDestroy and reloads when the string EVENT_UPDATE_SERVICE is posted.
 */
package com.seltador.bear.ec.main.user.entering.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.entering.adapter.ServiceListAdapter2;
import com.seltador.bear.ec.main.user.entering.entity.MyInfoEntity;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateMasterDetailFragment extends BaseDelegate {

    /**
     * Ids "1" to "7" of the checked boxes. validInput rebuilds this list and UpdateInfo sends it.
     */
    private List<String> type = new ArrayList<>();
    private List<String> typestr = new ArrayList<>();
    private ServiceListAdapter2 adpAdapter;

    /**
     * Trimmed profile text captured by validInput and sent as "myinfo".
     */
    private String info;
    /**
     * The latest profile result from getInfo.
     */
    private MyInfoEntity.ResultBean bean;
    /**
     * The bus message that makes refresh reload the profile.
     */
    public static final String EVENT_UPDATE_SERVICE = "update";

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tv_finish;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.cb_bazi)
    CheckBox cb_bazi;
    @BindView(R2.id.cb_fengshui)
    CheckBox cb_fengshui;
    @BindView(R2.id.cb_liuyao)
    CheckBox cb_liuyao;
    @BindView(R2.id.cb_jinkoujue)
    CheckBox cb_jinkoujue;
    @BindView(R2.id.cb_ziwei)
    CheckBox cb_ziwei;
    @BindView(R2.id.cb_qimen)
    CheckBox cb_qimen;
    @BindView(R2.id.cb_meihua)
    CheckBox cb_meihua;
    @BindView(R2.id.detail)
    EditText detail;
    @BindView(R2.id.isSelected)
    RecyclerView isSelectedlist;


    public static UpdateMasterDetailFragment newInstance(String tag) {
        UpdateMasterDetailFragment fragment = new UpdateMasterDetailFragment();
        Bundle args = new Bundle();
        // Stores the argument under the key "tag".
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate keeps the subscriber on the bus until the unregister
        // in onDestroy.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, because getInfo's callback writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String tag) {
        // Any other String posted on the bus is ignored, and so is one while there is no view:
        // onBindView loads again when the view is made.
        if (!EVENT_UPDATE_SERVICE.equals(tag) || detail == null) {
            return;
        }
        getInfo();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_update_master_detail;
    }


    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
        initAdapter();
        // The load must come after initAdapter, because its success handler fills adpAdapter.
        getInfo();
    }


    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.VISIBLE);
        tv_finish.setText("保存");
        tv_title.setText(R.string.detail);

    }

    private void initAdapter() {
        // Shows the grid in three columns.
        isSelectedlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adpAdapter = new ServiceListAdapter2();
        adpAdapter.openLoadAnimation();
        isSelectedlist.setAdapter(adpAdapter);
    }

    private void getInfo() {
        OkGo.<MyInfoEntity>get("https://api.example/Apis/DaShi_MyInfo.aspx")
                .params("token", getAccessToken())
                .execute(new StringDataCallBack<MyInfoEntity>(this, MyInfoEntity.class) {
                    @Override
                    public void onSuccess(String code, String message, MyInfoEntity responseBean) {
                        super.onSuccess(code, message, responseBean);
                        bean = responseBean.getResult();
                        detail.setText(bean.getDaShi_Info());
                        // Each listed type id checks its matching box, and ids other than "1" to
                        // "7" are skipped. Boxes are only ever checked here, never unchecked, so a
                        // reload leaves checked any box that was checked before.
                        for (int i = 0; i < bean.getDaShi_Type_True().size(); i++) {
                            switch (bean.getDaShi_Type_True().get(i).getDaShi_TypeId()) {
                                case "1":
                                    cb_bazi.setChecked(true);
                                    break;
                                case "2":
                                    cb_fengshui.setChecked(true);
                                    break;
                                case "3":
                                    cb_liuyao.setChecked(true);
                                    break;
                                case "4":
                                    cb_jinkoujue.setChecked(true);
                                    break;
                                case "5":
                                    cb_ziwei.setChecked(true);
                                    break;
                                case "6":
                                    cb_qimen.setChecked(true);
                                    break;
                                case "7":
                                    cb_meihua.setChecked(true);
                                    break;
                                default:
                            }
                        }
                        // Replaces the grid's items with the DaShi_Pay_True list from the
                        // response.
                        adpAdapter.setNewData(bean.getDaShi_Pay_True());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private void UpdateInfo() {
        // The lists are added as URL parameters, so each entry in type goes out under the same
        // "type" key. For example, ["1","6"] becomes two "type" values.
        OkGo.<MyInfoEntity>post("https://api.example/Apis/DaShi_Update.aspx")
                .params("token", getAccessToken())
                .params("myinfo", info)
                .addUrlParams("type", type)
                .addUrlParams("typestr", typestr)
                .execute(new StringDataCallBack<MyInfoEntity>(this, MyInfoEntity.class) {
                    @Override
                    public void onSuccess(String code, String message,MyInfoEntity responseBean) {
                        super.onSuccess(code, message, responseBean);
                        ShowToast.showShortToast("修改成功");
                        // After a successful save, the screen closes.
                        _mActivity.onBackPressed();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    private boolean validInput() {
        // info is set even when a later check fails, but it is only sent after validInput returns
        // true.
        info = detail.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            ShowToast.showShortToast("自我介绍不能为空哦");
            return false;
        }
        // At least one of the seven boxes must be checked before anything is sent.
        if (!cb_bazi.isChecked() && !cb_fengshui.isChecked() && !cb_liuyao.isChecked() && !cb_jinkoujue.isChecked() && !cb_ziwei.isChecked() && !cb_qimen.isChecked() && !cb_meihua.isChecked()) {
            ShowToast.showShortToast("请选择相关服务分类");
            return false;
        }
        // Cleared first so that repeated saves do not pile up ids. For example, with bazi and
        // qimen checked, type becomes ["1","6"].
        type.clear();
        if (cb_bazi.isChecked()) {
            type.add("1");
        }
        if (cb_fengshui.isChecked()) {
            type.add("2");
        }
        if (cb_liuyao.isChecked()) {
            type.add("3");
        }
        if (cb_jinkoujue.isChecked()) {
            type.add("4");
        }
        if (cb_ziwei.isChecked()) {
            type.add("5");
        }
        if (cb_qimen.isChecked()) {
            type.add("6");
        }
        if (cb_meihua.isChecked()) {
            type.add("7");
        }
        return true;
    }

    @OnClick(R2.id.edit)
    void edit() {
        // Makes the profile text editable. Nothing in this class turns editing off again.
        detail.setEnabled(true);
    }

    @OnClick(R2.id.to_all)
    void to_all() {
        start(new UpdateServiceFragment());
    }

    @OnClick(R2.id.tv_finish)
    void tv_finish() {
        // validInput also fills info and type, which UpdateInfo then reads, so the request is sent
        // only after it returns true.
        if (validInput()) {
            UpdateInfo();
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
        // Hides the soft keyboard after the back press, in case the profile text was being edited.
        hideSoftInput();
    }


}
