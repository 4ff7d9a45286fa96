/*
 * Renders a list of shop sections. Each row shows a web page loaded from the section's shop info
 * and, beneath it, a nested list of that section's goods. For every bound row, convert configures
 * the WebView and builds a fresh GoodsSubListAdapter for the row's inner RecyclerView. Tapping an
 * item's ll_item child starts BuyGoodsDelegate for that item through the delegate passed in at
 * construction.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;

public class GoodsListAdapter extends BaseQuickAdapter<ShopDetailEntity, BaseViewHolder> {
    private RecyclerView rv_list;
    private BaseDelegate mDelegate;
    private GoodsItemEntity goodsItemEntity;

    public GoodsListAdapter(BaseDelegate delegate) {
        super(R.layout.item_goods, null);
        mDelegate = delegate;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDetailEntity bean) {
        WebView tv_shop_info = helper.getView(R.id.iv_content_img);
        // rv_list holds the inner list of the row being bound at this moment. initAdapter reads
        // it, so convert must set it before calling initAdapter.
        rv_list = helper.getView(R.id.rv_sub_list);
        // Nested scrolling is switched off on the inner list, so it does not run its own nested
        // scroll inside the outer list.
        rv_list.setNestedScrollingEnabled(false);
        tv_shop_info.loadUrl(bean.getShopInfo());
        WebSettings webSettings = tv_shop_info.getSettings();
        webSettings.setAppCacheEnabled(true);//设置缓存是否可用
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);// 缩放图标消失
        webSettings.setLoadsImagesAutomatically(true);//设置WebView是否自动加载图片
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        initAdapter(bean);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter(ShopDetailEntity bean) {
        // A new inner adapter and layout manager are made on every bind, so a recycled row drops
        // its previous items and receives this section's list.
        GoodsSubListAdapter mAdapter = new GoodsSubListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.openLoadAnimation();
        rv_list.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the inner adapter handed to the callback, so
                // position counts within the section's goods, not the outer sections.
                goodsItemEntity = (GoodsItemEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        mDelegate.start(BuyGoodsDelegate.create(goodsItemEntity));
                        break;
                }
            }
        });

        mAdapter.setNewData(bean.getItem());
    }
}
