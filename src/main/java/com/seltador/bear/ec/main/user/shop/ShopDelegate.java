/*
 * Shows the list of shops in a swipe-to-refresh page. onBindView builds the list and its adapter,
 * then loads at once. Each refresh, whether pulled by the user or called directly, fetches
 * shop_index and replaces the adapter's data with the parsed ShopDetailEntity list. The spinner is
 * switched off on both success and error.
 */
package com.seltador.bear.ec.main.user.shop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.DataHandler;

/**
 * The shop entry: every shop with its info page and its items; an item opens its buy page.
 */
public class ShopDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout sw_refresh;
    private GoodsListAdapter goodsListAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop;
    }

    @Override
    public int getMainView() {
        return R.id.sw_refresh;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        ((AppCompatTextView) rootView.findViewById(R.id.tv_title)).setText("商城");
        // The back arrow in the title bar behaves like the system back key.
        rootView.findViewById(R.id.ll_back).setOnClickListener(v -> _mActivity.onBackPressed());
        sw_refresh = rootView.findViewById(R.id.sw_refresh);
        sw_refresh.setOnRefreshListener(this);
        RecyclerView rv_list = rootView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsListAdapter = new GoodsListAdapter(this);
        rv_list.setAdapter(goodsListAdapter);
        // The first load runs straight away, so the page opens with the spinner showing.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set by hand because a direct call, unlike a pull gesture, does not start the spinner
        // itself.
        sw_refresh.setRefreshing(true);
        // The os=android parameter is sent with each request.
        OkGo.<String>get("https://apis.mall.example/shop_index")
                .params("os", "android")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        sw_refresh.setRefreshing(false);
                        JSONArray shops = DataHandler.getData2Array(response);
                        // A reply that yields no array keeps the current list on screen.
                        if (shops != null) {
                            // Replaces the whole list rather than appending, so repeated refreshes
                            // never duplicate shops.
                            goodsListAdapter.setNewData(shops.toJavaList(ShopDetailEntity.class));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        sw_refresh.setRefreshing(false);
                    }
                });
    }
}
