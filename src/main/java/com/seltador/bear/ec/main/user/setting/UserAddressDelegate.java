/*
 * Shows a list of addresses in a RecyclerView, built from an AddressList passed in through
 * newInstance or, when none was passed, fetched from the server. Tapping a child view in a row
 * opens the editor for that entry. Tapping a row does something only after setChoose(true): it
 * then posts the entry on the activity-scoped event bus and closes this screen. The screen is
 * registered on that bus from onBindView until onDestroyView, and a String event equal to
 * UPDATE_ADDRESS reloads the list.
 */
package com.seltador.bear.ec.main.user.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.lzy.okgo.OkGo;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAddressDelegate extends BaseDelegate implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.iv_del)
    AppCompatImageView iv_del;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Stays null until setData runs, and setData builds a new one on each call; the click
     * listeners are attached only there, so clicks can only reach an existing adapter.
     */
    AddressAdapter addressAdapter;
    /**
     * Read from the arguments in onCreate, then replaced by every non-null fetch result.
     */
    AddressList addressList;
    /**
     * False by default and changed only through setChoose, which must be called before the user
     * taps a row.
     */
    boolean isChoose;
    /**
     * Event value that refresh matches to reload the list; any other String posted on the bus is
     * ignored.
     */
    public static final String UPDATE_ADDRESS = "update_address";

    @Override
    public Object setLayout() {
        return R.layout.delegate_address;
    }

    /**
     * Stores the list under the key "data", which onCreate reads back; passing null leaves
     * addressList null, so initView fetches instead.
     */
    public static UserAddressDelegate newInstance(AddressList address) {

        Bundle args = new Bundle();
        args.putSerializable("data", address);
        UserAddressDelegate fragment = new UserAddressDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments (plain constructor), addressList stays null and initView falls back to
        // getData.
        if (arguments == null) {
            return;
        }
        addressList = (AddressList) arguments.getSerializable("data");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The bus is subscribed per view, paired with the unregister in onDestroyView, so refresh
        // runs only while the view exists.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        initView();
    }

    @Override
    public int getMainView() {
        return R.id.recyclerview;
    }

    private void initView() {
        tv_title.setText(R.string.text_my_add_address_info);
        iv_help.setVisibility(View.VISIBLE);
        iv_help.setImageResource(R.mipmap.ic_white_add);
        // 15 dp converted to pixels and applied on all four sides of the add icon.
        int padding = MyUtils.dip2px(getContext(), 15);
        iv_help.setPadding(padding, padding, padding, padding);
        iv_del.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        NormalLLRVDecoration decoration = new NormalLLRVDecoration(getContext()
                , MyUtils.dip2px(getContext(), 5)
                , R.color.app_background);
        recyclerview.addItemDecoration(decoration);
        // A list that was passed in is shown as is; otherwise the list is loaded from the server.
        if (addressList != null)
            setData();
        else
            getData();
    }

    private void setData() {
        // Each call swaps in a fresh adapter over the current result list and attaches both
        // listeners again.
        addressAdapter = new AddressAdapter(addressList.getResult());
        recyclerview.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(this);
        addressAdapter.setOnItemClickListener(this);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry at the tapped position is handed to the editor.
        start(EditUserAddressDelegate.newInstance(addressAdapter.getData().get(position)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside choose mode, row taps are ignored.
        if (isChoose) {
            AddressList.ResultBean item = addressAdapter.getData().get(position);
            // Any subscriber for this entry type in the same activity gets the choice before this
            // screen closes.
            EventBusActivityScope.getDefault(_mActivity).post(item);
            pop();
        }
    }

    @OnClick(R2.id.iv_help)
    void addAddress() {
        // The editor opens with no entry, for a new address.
        start(new EditUserAddressDelegate());
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void getData() {
        String url = "https://api.example/user_goods";
        // Sends the access token and the tag "info" as request parameters; the typed callback
        // parses the reply into an AddressList.
        OkGo.<String>get(url)
                .params("token", getAccessToken())
                .params("tag", "info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
                    @Override
                    public void onSuccess(String code, String error, AddressList data) {
                        super.onSuccess(code, error, data);
                        // A reply that lands after the screen has gone is left alone.
                        if (recyclerview == null) {
                            return;
                        }
                        // A null result keeps whatever list and adapter are already shown.
                        if (data != null) {
                            addressList = data;
                            setData();
                            // An empty result still installs an adapter and then shows the empty
                            // view on top.
                            if (addressList.getResult().size() == 0)
                                getViewHeleper().showEmptyView();
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String type) {
        // Subscribed by type String, so any String posted on this activity's bus arrives here.
        switch (type) {
            case UPDATE_ADDRESS:
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
