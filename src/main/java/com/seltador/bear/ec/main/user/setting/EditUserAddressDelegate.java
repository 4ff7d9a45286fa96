/*
 * Lets the user create a new delivery address, or edit or delete an existing one, depending on
 * whether an AddressList.ResultBean was passed to newInstance. onCreate reads that bean from the
 * arguments, and initView either fills the form from it or sets add-mode defaults. The picker
 * callback and validInput fill the fields that postAddress sends as GET parameters with tag add or
 * update. The isdefaults string is shared by initView, the default toggle and postAddress. When
 * the server returns status "0", the fragment pops itself and posts "update_address" on the
 * activity-scoped event bus.
 */
package com.seltador.bear.ec.main.user.setting;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.seltador.bear.ec.utils.address.AddressPickTask;
import com.seltador.bear.ec.utils.dialog.DefaultCommonDialog;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class EditUserAddressDelegate extends BaseDelegate {

    /**
     * validInput refreshes name, phone, myAddress and inputAddress from the views. provinceName
     * and cityName come from the edited bean or the picker, and they are what postAddress sends,
     * while myAddress is only checked for emptiness.
     */
    private String myAddress, name, phone, inputAddress, provinceName, cityName;
    /**
     * Address being edited; null means add mode. Every add/update branch, and the goodsid sent on
     * update or delete, depends on this field.
     */
    AddressList.ResultBean resultBean;
    /**
     * Default flag kept as the string "0" or "1". The icon on isdefault_check mirrors it, and it
     * is sent as the isdefault parameter.
     */
    private String isdefaults;
    private AddressPickTask task = null;

    /**
     * Passing null gives the add form. The bean is stored as a Serializable under "data", which
     * onCreate reads back.
     */
    public static EditUserAddressDelegate newInstance(AddressList.ResultBean resultBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", resultBean);
        EditUserAddressDelegate fragment = new EditUserAddressDelegate();
        fragment.setArguments(args);
        return fragment;
    }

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
        // If the arguments are absent, resultBean stays null and the screen works in add mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resultBean = (AddressList.ResultBean) bundle.getSerializable("data");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Chooses the add or edit layout from resultBean. In edit mode it also seeds provinceName and
     * cityName, so an unchanged address can be resubmitted without opening the picker.
     */
    private void initView() {
        if (resultBean == null) {
            tv_title.setText(R.string.text_my_add_address);
            isdefaults = "0";
            Drawable left = getResources().getDrawable(R.mipmap.address_choose_normal);
            isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            isdefault_check.setCompoundDrawablePadding(15);
        } else {
            tv_title.setText("修改地址");
            isdefaults = resultBean.getGoodsDefault();
            // Any value other than "0" shows the selected icon, and the next toggle then sets it
            // to "0".
            if (isdefaults.equals("0")) {
                Drawable left = getResources().getDrawable(R.mipmap.address_choose_normal);
                isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                isdefault_check.setCompoundDrawablePadding(15);
            } else {
                Drawable left = getResources().getDrawable(R.mipmap.address_choose_pressed);
                isdefault_check.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                isdefault_check.setCompoundDrawablePadding(15);
            }

            et_name.setText(resultBean.getGoodsName());
            et_phone.setText(resultBean.getGoodsMobile());
            // Shows province and city separated by two spaces. This text only has to be non-empty
            // to pass validInput.
            tv_location.setText(resultBean.getGoodsProvince() + "  " + resultBean.getGoodsCity());
            et_full_text.setText(resultBean.getGoodsAdr());
            // In edit mode tv_finish becomes the delete action handled by addOrUpDate.
            tv_finish.setVisibility(View.VISIBLE);
            tv_finish.setText("删除");

            provinceName = resultBean.getGoodsProvince();
            cityName = resultBean.getGoodsCity();
        }
        iv_help.setVisibility(View.GONE);
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    @OnClick(R2.id.ll_location)
    void selAddress() {
        onAddressPicker();
    }

    @OnClick(R2.id.tv_finish)
    void addOrUpDate() {
        // Only asks for confirmation and deletes. The positive button calls deleteAddress before
        // dismissing, and the negative one just dismisses.
        final DefaultCommonDialog.Builder builder = new DefaultCommonDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("是否要删除改地址？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAddress();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R2.id.isdefault_check)
    void setIsdefault() {
        // Flips isdefaults between "0" and "1" and swaps the icon to match. The new value reaches
        // the server only when the form is submitted.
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

    @OnClick(R2.id.btn_submit)
    void btn_submit() {
        // validInput must run first because it copies the trimmed view texts into the fields that
        // postAddress reads.
        if (validInput()) {
            postAddress();
        }
    }

    /**
     * Reads resultBean's goods id, so it is only reachable from edit mode, where tv_finish is
     * shown as the delete action.
     */
    public void deleteAddress() {
        OkGo.<String>get("https://apis.app-host.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", "del")
                .params("goodsid", resultBean.getGoodsId())
                .execute(new StringDataCallBack<Msg>(EditUserAddressDelegate.this, Msg.class) {
                    @Override
                    public void onSuccess(String result, String type, Msg response) {
                        super.onSuccess(result, type, response);
                        // A status string of "0" counts as success. The fragment is popped, then
                        // "update_address" is broadcast so the address list can reload.
                        if ("0".equals(response.getStatus())) {
                            ShowToast.showShortToast("删除成功");
                            pop();
                            EventBusActivityScope.getDefault(_mActivity).post("update_address");
                        } else {
                            ShowToast.showShortToast("删除失败");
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
     * Checks fields in order and stops at the first failure with a toast naming it: name, phone
     * present, phone matching RegexUtils.isMobileExact, location chosen, detail address. For
     * example, a phone typed as " 123 " is trimmed to "123", passes the emptiness check, then
     * fails the mobile pattern.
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
        String addOrUpdate;
        // The tag is "add" when no bean was passed and "update" otherwise. Only update adds
        // goodsid, which tells the server which record to change.
        if (resultBean == null)
            addOrUpdate = "add";
        else addOrUpdate = "update";
        GetRequest<String> request = OkGo.<String>get("https://apis.app-host.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", addOrUpdate)
                .params("goodsname", name)
                .params("goodsmobile", phone)
                .params("goodsadr", inputAddress)
                .params("goodsprovince", provinceName)
                .params("goodscity", cityName)
                .params("isdefault", isdefaults);
        if (resultBean != null)
            request.params("goodsid", resultBean.getGoodsId());

        request.execute(new StringDataCallBack<Msg>(EditUserAddressDelegate.this, Msg.class) {
            @Override
            public void onSuccess(String result, String type, Msg response) {
                super.onSuccess(result, type, response);
                // Both branches toast and pop, in different orders. Either way "update_address" is
                // posted afterwards.
                if ("0".equals(response.getStatus())) {
                    if (resultBean == null) {
                        pop();
                        ShowToast.showShortToast(getString(R.string.text_add_success));
                    } else {
                        ShowToast.showShortToast(getString(R.string.text_update_success));
                        pop();
                    }
                    EventBusActivityScope.getDefault(_mActivity).post("update_address");
                } else {
                    if (resultBean == null)
                        ShowToast.showShortToast("添加失败");
                    else
                        ShowToast.showShortToast("修改失败");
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
     * Opens the region picker with province and county levels shown. A fresh AddressPickTask is
     * created on each call and preselected with the current province and city, or with fixed
     * fallback names when they are empty.
     */
    public void onAddressPicker() {
        task = new AddressPickTask(getActivity());
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ShowToast.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                provinceName = province.getAreaName();
                // City and county names are joined without a separator. For example, city "A" and
                // county "B" give cityName "AB", which the server receives as goodscity.
                cityName = city.getAreaName() + county.getAreaName();
                tv_location.setText(provinceName + cityName);
            }
        });
        // In edit mode the preselection uses the bean's values. After one pick it uses the
        // concatenated city-and-county string instead.
        task.execute(
                TextUtils.isEmpty(provinceName) ? "广东省" : provinceName,
                TextUtils.isEmpty(cityName) ? "广州市" : cityName
        );
    }

}
