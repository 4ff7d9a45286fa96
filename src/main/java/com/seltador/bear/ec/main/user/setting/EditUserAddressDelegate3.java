/*
 * A screen for entering a new delivery address, then sending it and moving on to a product details
 * screen. One of two factories stores either a single goods item or a source tag plus a goods list
 * as arguments, and onCreate reads them back. After the views are bound, initView sets the
 * default-flag state, the picker fills province and city, and validInput copies the trimmed text
 * into fields before postAddress sends them. On a success status, getAdress reloads the address
 * list into a static field and replaces this screen with the matching details screen.
 */
package com.seltador.bear.ec.main.user.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.RegexUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.base.Msg;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.main.user.shop.MallEntity;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment2;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment3;
import com.seltador.bear.ec.utils.address.AddressPickTask;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class EditUserAddressDelegate3 extends BaseDelegate {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.tv_location)
    TextView tv_location;
    @BindView(R2.id.et_full_text)
    EditText et_full_text;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.isdefault)
    AppCompatTextView isdefault_check;
    @BindView(R2.id.btn_submit)
    Button btn_submit;
    /**
     * Static, so it is shared by every instance and outlives this screen; getAdress overwrites it
     * with each non-null list it loads and hands it to the next screen.
     */
    private static AddressList addressList;

    private String phone;
    private String name;
    /**
     * Written only by the picker callback; sent as goodscity and goodsprovince and reused as the
     * picker's starting selection. Both stay null until a pick is made.
     */
    private String cityName;
    private String provinceName;
    /**
     * Set only by the second newInstance. Null or empty selects ProductDetailsFragment2 in
     * getAdress; any other value selects ProductDetailsFragment3.
     */
    private String from_fragment;
    /**
     * Non-null only when the screen is built by the second factory; passed on to
     * ProductDetailsFragment3.
     */
    private List<MallEntity.ResultBean.OneKeyArrBean> goodlist;
    /**
     * Filled by validInput just before postAddress reads it.
     */
    private String inputAddress;
    /**
     * Only checked for emptiness in validInput and never sent; the server gets provinceName and
     * cityName instead.
     */
    private String myAddress;
    /**
     * Holds "0" or "1" and is sent as the isdefault parameter; initView must set it before
     * setIsdefault runs, since that method calls equals on it.
     */
    private String isdefaults;
    /**
     * Goods Entity
     */
    private MallEntity.ResultBean.OneKeyArrBean goodsItemEntity;
    /**
     * 地址选择器
     */
    private AddressPickTask task = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_address_edit;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    /**
     * Builds the screen for one goods item; from_fragment and goodlist then read back as null,
     * which later selects ProductDetailsFragment2.
     */
    public static EditUserAddressDelegate3 newInstance(MallEntity.ResultBean.OneKeyArrBean data) {
        EditUserAddressDelegate3 delegate = new EditUserAddressDelegate3();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Builds the screen for a goods list; the list is cast to Serializable, so it must really be a
     * serializable List for putSerializable to accept it. The data key is left unset, so
     * goodsItemEntity reads back as null.
     */
    public static EditUserAddressDelegate3 newInstance(String str,List<MallEntity.ResultBean.OneKeyArrBean> data) {
        EditUserAddressDelegate3 delegate = new EditUserAddressDelegate3();
        Bundle args = new Bundle();
        args.putString("from_fragment", str);
        args.putSerializable("goodlist", (Serializable) data);
        delegate.setArguments(args);
        return delegate;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both factories set arguments, and a key one of them did not write reads back as null
        // here.
        from_fragment = getArguments().getString("from_fragment");
        goodlist = (List<MallEntity.ResultBean.OneKeyArrBean>) getArguments().getSerializable("goodlist") ;
        goodsItemEntity = (MallEntity.ResultBean.OneKeyArrBean) getArguments().getSerializable("data");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Runs after the views have been bound, so the view fields used by initView are already
        // set.
        initView();
    }

    private void initView() {
        tv_title.setText(R.string.text_my_add_address);
        btn_submit.setText("确认地址");
        // Every new view starts as not default, with the unselected icon shown to match.
        isdefaults = "0";
        Drawable drawable_unselect = getResources().getDrawable(R.mipmap.address_choose_normal);
        isdefault_check.setCompoundDrawablesWithIntrinsicBounds(drawable_unselect, null, null, null);
        // Padding value is in pixels and is set again on every toggle to keep the gap next to the
        // icon the same.
        isdefault_check.setCompoundDrawablePadding(15);
        iv_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.GONE);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @OnClick(R2.id.rl_select_location)
    void selAddress() {
        onAddressPicker();
    }

    @OnClick(R2.id.btn_submit)
    void addOrUpDate() {
        // Nothing is sent unless every check passes; validInput has already shown the reason when
        // it fails.
        if (validInput()) {
            postAddress();
        }
    }

    @OnClick(R2.id.isdefault)
    void setIsdefault() {
        // Flips between "0" and "1" and swaps the left icon to match, so two taps return the value
        // and icon to where they started.
        if (isdefaults.equals("0")) {
            Drawable drawable_selected = getResources().getDrawable(R.mipmap.address_choose_pressed);
            isdefault_check.setCompoundDrawablesWithIntrinsicBounds(drawable_selected, null, null, null);
            isdefault_check.setCompoundDrawablePadding(15);
            isdefaults = "1";
        } else {
            Drawable drawable_unselect = getResources().getDrawable(R.mipmap.address_choose_normal);
            isdefault_check.setCompoundDrawablesWithIntrinsicBounds(drawable_unselect, null, null, null);
            isdefault_check.setCompoundDrawablePadding(15);
            isdefaults = "0";
        }
    }


    private boolean validInput() {
        // These assignments run before any check, so the fields keep the last-read text even when
        // validation fails.
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        myAddress = tv_location.getText().toString().trim();

        inputAddress = et_full_text.getText().toString().trim();
        // Checks stop at the first failure and show that one message. For example, a name of only
        // spaces trims to an empty string and fails here first; a name with phone "123" fails the
        // mobile-format check instead.
        if (TextUtils.isEmpty(name)) {
            ShowToast.showShortToast(getString(R.string.text_recipients));
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ShowToast.showShortToast(getString(R.string.text_recipients_phone));
            return false;
        } else if (!RegexUtils.isMobileExact(phone)) {
            ShowToast.showShortToast(getString(R.string.alert_phone_error));
            return false;
        } else if (TextUtils.isEmpty(myAddress)) {
            ShowToast.showShortToast(getString(R.string.text_district));
            return false;
        } else if (TextUtils.isEmpty(inputAddress)) {
            ShowToast.showShortToast(getString(R.string.text_full_address));
            return false;
        } else {
            return true;
        }
    }

    private void postAddress() {
        // Sends the fields filled by validInput and the picker with tag add; provinceName and
        // cityName are null if no pick has been made.
        OkGo.<String>get("https://api.example/user_goods")

                .params("token", getAccessToken())
                .params("tag", "add")
                .params("goodsname", name)
                .params("goodsmobile", phone)
                .params("goodsprovince", provinceName)
                .params("goodscity", cityName)
                .params("goodsadr", inputAddress)
                .params("isdefault", isdefaults)
                .execute(new StringDataCallBack<Msg>(this, Msg.class) {
                    @Override
                    public void onSuccess(String status, String msg, Msg data) {
                        super.onSuccess(status, msg, data);
                        // A status other than "0" counts as failure even though the request itself
                        // succeeded; data is used without a null check here.
                        if (!"0".equals(data.getStatus())) {
                            ShowToast.showShortToast("添加失败");
                            return;

                        }
                        // The list is reloaded, and its callback then replaces this screen with the
                        // product details screen.
                        ShowToast.showShortToast(getString(R.string.text_add_success));
                        getAdress();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortToast("网络错误");
                    }
                });
    }


    private void getAdress() {
        OkGo.<String>get("https://api.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", "info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
                    @Override
                    public void onSuccess(String status, String msg, AddressList data) {
                        super.onSuccess(status, msg, data);
                        // A null result leaves the static list unchanged, posts no event, and
                        // keeps this screen open.
                        if (data != null) {
                            addressList = data;
                            // The update_address event is posted once before and once after the
                            // screen is replaced.
                            EventBusActivityScope.getDefault(_mActivity).post("update_address");
                            // An empty or null from_fragment means the single-item factory was
                            // used, so the single goods item goes to ProductDetailsFragment2;
                            // otherwise the goods list goes to ProductDetailsFragment3.
                            // startWithPop replaces this screen rather than stacking on it.
                            if (TextUtils.isEmpty(from_fragment)) {
                                startWithPop(ProductDetailsFragment2.create(goodsItemEntity,addressList));
                                EventBusActivityScope.getDefault(_mActivity).post("update_address");
                            }else {
                                startWithPop(ProductDetailsFragment3.create(goodlist,addressList));
                                EventBusActivityScope.getDefault(_mActivity).post("update_address");
                            }

                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }


    /**
     * 地址选择器
     */
    public void onAddressPicker() {
        // A new task is made for every tap, so each pick starts fresh with only the two saved
        // names carried over.
        task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        // County is hidden, so only the province and city from the callback are used and the
        // county argument is ignored.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ShowToast.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                tv_location.setText(provinceName + "  " + cityName);
            }
        });

        // Before the first pick both names are empty, so fixed default province and city names set
        // the starting selection; after a pick, the last one chosen is used.
        task.execute(TextUtils.isEmpty(provinceName) ? "广东省" : provinceName, TextUtils.isEmpty(cityName) ? "广州市" : cityName);
    }
}
