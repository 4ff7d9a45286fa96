/*
 * List adapter that fills one adapter_address row per address bean with the name, the address line
 * and the phone number. The edit icon is reported to the adapter's child-click listener.
 */
package com.seltador.bear.ec.main.user.setting;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.bean.AddressList;

import java.util.List;

/**
 *收货地址管理
 */

public class AddressAdapter extends BaseQuickAdapter<AddressList.ResultBean, BaseViewHolder> {

    public AddressAdapter(List<AddressList.ResultBean> data) {
        super(R.layout.adapter_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressList.ResultBean item) {
        helper.setText(R.id.tv_name, item.getGoodsName());
        // The default address is labelled in #ff5033 and every other address in #333333. Province,
        // city and street are joined without separators. getGoodsDefault must be non-null, because
        // equals is called on it.
        if(item.getGoodsDefault().equals("1")){
            helper.setText(R.id.tv_content, Html.fromHtml("<font color= '#ff5033'>[默认地址]：</font>"+item.getGoodsProvince()+item.getGoodsCity()+item.getGoodsAdr()));
        }else{
            helper.setText(R.id.tv_content, Html.fromHtml("<font color= '#333333'>地址：</font>"+item.getGoodsProvince()+item.getGoodsCity()+item.getGoodsAdr()));
        }
        helper.setText(R.id.tv_moblie, item.getGoodsMobile());
        // Registers the edit icon, so taps on it reach the adapter's item-child-click listener
        // together with the row position.
        helper.addOnClickListener(R.id.iv_edit);
    }

}
