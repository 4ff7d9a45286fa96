/*
 * Collects a new delivery address and, once the server accepts it, fetches the user's address list
 * and replaces itself with a product details screen built from that list and the given goods item.
 * onCreate reads a from_fragment string or a GoodsItemEntity from the arguments, depending on
 * which newInstance was used. The form works only in add mode: validInput copies the view texts
 * into fields, and postAddress sends them with tag add. On status "0", getAdress requests tag info
 * and calls startWithPop. The picker here hides the county level, so only province and city are
 * stored.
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
import com.seltador.bear.ec.main.user.shop.GoodsItemEntity;
import com.seltador.bear.ec.main.user.shop.ProductDetailsFragment;
import com.seltador.bear.ec.utils.address.AddressPickTask;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class EditUserAddressDelegate2 extends BaseDelegate {

    private String myAddress, name, phone, inputAddress, provinceName, cityName;
    private String isdefaults;
    private AddressPickTask task = null;
    /**
     * Static, so the last list fetched by getAdress is shared by every instance of this class.
     * Each successful fetch overwrites it.
     */
    private static AddressList addressList;
    /**
     * Goods item passed to ProductDetailsFragment.create after the address is saved. It is null
     * when the from_fragment factory was used.
     */
    private GoodsItemEntity goodsItemEntity;

    /**
     * Each factory sets only one argument key, so the other value read in onCreate is null.
     */
    public static EditUserAddressDelegate2 newInstance(String from_fragment) {
        EditUserAddressDelegate2 fragment = new EditUserAddressDelegate2();
        Bundle args = new Bundle();
        args.putString("from_fragment", from_fragment);
        fragment.setArguments(args);
        return fragment;
    }

    public static EditUserAddressDelegate2 newInstance(GoodsItemEntity goodsItemEntity) {
        EditUserAddressDelegate2 fragment = new EditUserAddressDelegate2();
        Bundle args = new Bundle();
        args.putSerializable("data", goodsItemEntity);
        fragment.setArguments(args);
        return fragment;
    }


    private String from_fragment;

    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.tv_location)
    TextView tv_location;
    @BindView(R2.id.et_full_text)
    EditText et_full_text;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_finish)
    TextView tv_finish;
    @BindView(R2.id.isdefault_check)
    AppCompatTextView isdefault_check;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.btn_submit)
    Button btn_submit;


    @Override
    public Object setLayout() {
        return R.layout.delegate_address_edit;
    }

    @Override
    public int getMainView() {
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are read unconditionally, and whichever one the chosen factory did not set
        // yields null.
        from_fragment = getArguments().getString("from_fragment");
        goodsItemEntity = (GoodsItemEntity) getArguments().getSerializable("data");
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Always starts as an empty add form with the default flag off. tv_finish is hidden, so there
     * is no delete action, and the submit button is relabeled.
     */
    private void initView() {
        tv_title.setText(R.string.text_my_add_address);
        btn_submit.setText("确认地址");
        isdefaults = "0";
        Drawable left = getResources().getDrawable(R.mipmap.address_choose_normal);
        isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        isdefault_check.setCompoundDrawablePadding(15);

        iv_help.setVisibility(View.GONE);
        tv_finish.setVisibility(View.GONE);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @OnClick(R2.id.ll_location)
    void selAddress() {
        onAddressPicker();
    }


    @OnClick(R2.id.btn_submit)
    void addOrUpDate() {
        // validInput runs first because it fills name, phone and inputAddress, which postAddress
        // sends.
        if (validInput()) {
            postAddress();
        }
    }

    @OnClick(R2.id.isdefault_check)
    void setIsdefault() {
        // Alternates isdefaults between "0" and "1" and keeps the icon in step. postAddress sends
        // the value.
        if (isdefaults.equals("0")) {
            Drawable left = getResources().getDrawable(R.mipmap.address_choose_pressed);
            isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            isdefault_check.setCompoundDrawablePadding(15);
            isdefaults = "1";
        } else {
            Drawable left = getResources().getDrawable(R.mipmap.address_choose_normal);
            isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            isdefault_check.setCompoundDrawablePadding(15);
            isdefaults = "0";
        }
    }

    /**
     * Same check order as the edit form. myAddress is only tested for emptiness, while the
     * picker's provinceName and cityName are the values sent.
     */
    private boolean validInput() {
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        myAddress = tv_location.getText().toString().trim();
        inputAddress = et_full_text.getText().toString().trim();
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
        }
        return true;
    }

    private void postAddress() {
        // The tag is fixed to add and no goodsid is attached, so this screen always creates a
        // record.
        String addOrUpdate = "add";
        GetRequest<String> request = OkGo.<String>get("https://apis.app-host.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", addOrUpdate)
                .params("goodsname", name)
                .params("goodsmobile", phone)
                .params("goodsprovince", provinceName)
                .params("goodscity", cityName)
                .params("goodsadr", inputAddress)
                .params("isdefault", isdefaults);

        request.execute(new StringDataCallBack<Msg>(EditUserAddressDelegate2.this, Msg.class) {
            @Override
            public void onSuccess(String result, String type, Msg response) {
                super.onSuccess(result, type, response);
                // On status "0" the list is refetched before leaving. "update_address" is posted
                // as soon as that fetch is started, not after it completes.
                if ("0".equals(response.getStatus())) {
                    ShowToast.showShortToast(getString(R.string.text_add_success));
                    getAdress();
                    EventBusActivityScope.getDefault(_mActivity).post("update_address");
                } else {
                    ShowToast.showShortToast("添加失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.showShortToast("网络错误");
            }
        });
    }

    /**
     * Requests tag info with the token. On a non-null parsed AddressList it stores the list and
     * calls startWithPop, which replaces this fragment with the product details screen rather than
     * stacking on top. A null response leaves the user on this form.
     */
    private void getAdress() {
        OkGo.<String>get("https://apis.app-host.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", "info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
                    @Override
                    public void onSuccess(String result, String type, AddressList response) {
                        super.onSuccess(result, type, response);
                        if (null != response) {
                            addressList = response;
                            startWithPop(ProductDetailsFragment.create(goodsItemEntity, addressList));
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    public void onAddressPicker() {
        task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        // County is hidden here, so onAddressPicked stores the city name alone and shows province
        // and city separated by two spaces.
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
        // Preselects the last picked province and city, or fixed fallback names when none has been
        // picked yet.
        task.execute(
                TextUtils.isEmpty(provinceName) ? "广东省" : provinceName,
                TextUtils.isEmpty(cityName) ? "广州市" : cityName
        );
    }
}
