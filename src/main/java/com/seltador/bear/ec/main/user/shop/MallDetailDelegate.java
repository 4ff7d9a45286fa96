/*
 * Shows one shop's mall page and a small cart. After a 250 ms delay, getMallDetail loads the
 * shop's data and fills a banner, two top images and three two-column grids. Taps in the grids
 * either open BuyGoodsDelegate2 or add units to oneKeylist, and the running totals mCount, prices
 * and allPrices drive the badge, the two price labels and the buy button's color. The cart icon
 * toggles a bottom sheet that is rebuilt over that same list, with add, reduce and clear-all
 * controls that update the same totals. The buy button checks login and fetches addresses, then
 * opens either address editing or ProductDetailsFragment3.
 */
package com.seltador.bear.ec.main.user.shop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.bean.AddressList;
import com.seltador.bear.ec.main.user.setting.EditUserAddressDelegate3;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.decoration.NormalLLRVDecoration;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.banner.BannerArrBean;
import com.seltador.bears.ui.banner.BannerCreator;
import com.seltador.bears.util.toast.ShowToast;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */

public class MallDetailDelegate extends BaseDelegate implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which create stores the ShopEntity and onCreate reads it back.
     */
    private static final String ARG_PARAMS = "shopDetail";
    /**
     * Shop passed in through create; initView reads its name, and getMallDetail sends its id as
     * the shopid parameter.
     */
    private ShopEntity shopEntity;
    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R2.id.cb_index)
    ConvenientBanner<BannerArrBean> convenientBanner;
    @BindView(R2.id.new_recycler)
    RecyclerView new_list;
    @BindView(R2.id.hot_recycler)
    RecyclerView hot_list;
    @BindView(R2.id.zhaocai_recycler)
    RecyclerView zhaocai_list;
    /**
     * Banner slides, refilled on each successful load; the click listener set in initBanner reads
     * the tapped slide from this same list by index.
     */
    private List<BannerArrBean> images = new ArrayList<>();
    /**
     * Cart contents, shared by the grid handlers, the bottom sheet adapter and the buy flow. Each
     * entry carries its own quantity through getNum/setNum, and addCartGoods matches entries by
     * id, so an item appears once.
     */
    private List<MallEntity.ResultBean.OneKeyArrBean> oneKeylist = new ArrayList<>();

    private NewItemAdapter newItemAdapter;
    private HotItemAdapter hotItemAdapter;
    private StandardItemAdapter standardItemAdapter;
    /**
     * Last result from getMallDetail. It is null until the first successful load, which is why the
     * two top-image click handlers return early while it is null.
     */
    private MallEntity.ResultBean shopDetailEntitys2;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    @BindView(R2.id.new_price)
    AppCompatTextView new_price;
    @BindView(R2.id.old_price)
    AppCompatTextView old_price;
    @BindView(R2.id.num)
    AppCompatTextView num;
    @BindView(R2.id.onekey)
    AppCompatButton onekey;
    @BindView(R2.id.view_empty)
    View view_empty;
    //璀璨新品，热门培优，焦点应召
    @BindView(R2.id.xinpin_1)
    AppCompatImageView xinpin_1;
    @BindView(R2.id.hot_1)
    AppCompatImageView hot_1;
    @BindView(R2.id.gouwuche)
    AppCompatImageView gouwuche;
    /**
     * Total units across the cart, shown in the num badge; add paths raise it, reduce lowers it,
     * and the reset paths set it back to 0.
     */
    private int mCount;
    private View bottomSheet;
    private ShopListAdapter2 shopListAdapter;
    /**
     * Running sums of getItemPay (shown struck through in old_price) and getItemPay_Vip (shown in
     * new_price) for every unit added. They are adjusted one unit at a time rather than recomputed
     * from oneKeylist, so any path that changes quantities must adjust them too.
     */
    private double allPrices, prices;
    /**
     * Two-decimal format for the totals; for example, 12.5 prints as 12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private AddressList addressList;
    @BindView(R2.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;


    /**
     * Factory that puts the shop into the arguments bundle; onCreate reads those arguments, so a
     * fragment built without this method has no shopEntity.
     */
    public static MallDetailDelegate create(ShopEntity data) {
        MallDetailDelegate fragment = new MallDetailDelegate();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAMS, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onBindView runs, because initView dereferences shopEntity.
        shopEntity = (ShopEntity) getArguments().getSerializable(ARG_PARAMS);
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mall_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must run first because it may load userInfo, which initAdapter hands to all
        // three adapters. initAdapter must come before initEvent, which attaches listeners to
        // those adapters.
        initView();
        //原价加中间横线
        old_price.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strikethrough.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initAdapter();
        initEvent();

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is deferred 250 ms through the shared handler; the context check covers
        // the fragment being detached during that wait.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getMallDetail();
            }
        }, 250);
    }

    private void initView() {
        // The title keeps the layout's own text when the shop has no name.
        if (!TextUtils.isEmpty(shopEntity.getName())) {
            tv_title.setText(shopEntity.getName());
        }
        iv_help.setVisibility(View.GONE);
        // userInfo is inherited and is loaded here only if it is not already set; the
        // original-price line is visible only when that user is a VIP.
        if (userInfo == null) {
            userInfo = getUserInfo();
        }
        if (userInfo != null && userInfo.getIsVip()) {
            old_price.setVisibility(View.VISIBLE);
        } else {
            old_price.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }


    private void initAdapter() {
        //显示进度条
        swipeLayout.setOnRefreshListener(this);
        // The same color is used for all four refresh spinner colors.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color)
                , getResources().getColor(R.color.text_select_color)
                , getResources().getColor(R.color.text_select_color)
                , getResources().getColor(R.color.text_select_color));
        //两列显示
        new_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置item之间的间隔
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 18, true);
        new_list.addItemDecoration(decoration);
        //两列显示
        hot_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置item之间的间隔
        GridSpacingItemDecoration decoration1 = new GridSpacingItemDecoration(2, 18, true);
        hot_list.addItemDecoration(decoration1);
        //两列显示
        zhaocai_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置item之间的间隔
        GridSpacingItemDecoration decoration2 = new GridSpacingItemDecoration(2, 18, true);
        zhaocai_list.addItemDecoration(decoration2);
        // Each adapter receives the user info at construction, before any data arrives.
        newItemAdapter = new NewItemAdapter(userInfo);
        newItemAdapter.openLoadAnimation();
        hotItemAdapter = new HotItemAdapter(userInfo);
        hotItemAdapter.openLoadAnimation();

        standardItemAdapter = new StandardItemAdapter(userInfo);
        standardItemAdapter.openLoadAnimation();

        new_list.setAdapter(newItemAdapter);
        hot_list.setAdapter(hotItemAdapter);
        zhaocai_list.setAdapter(standardItemAdapter);

    }

    private void initEvent() {
        xinpin_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a load has delivered a top item for this section.
                if (shopDetailEntitys2 == null || shopDetailEntitys2.getNewItemArr() == null
                        || shopDetailEntitys2.getNewItemArr().getItemTop() == null) {
                    return;
                }
                ItemTopBean itemListBean = shopDetailEntitys2.getNewItemArr().getItemTop();
                // The top item is copied field by field into a cart-style bean so
                // BuyGoodsDelegate2 gets the same type the grids pass; Android_Id and num are not
                // copied on this path.
                MallEntity.ResultBean.OneKeyArrBean data = new MallEntity.ResultBean.OneKeyArrBean();
                data.setId(itemListBean.getId());
                data.setItemName(itemListBean.getItemName());
                data.setItemPay(itemListBean.getItemPay());
                data.setItemPay_Vip(itemListBean.getItemPay_Vip());  //新价格
                data.setItemTitle(itemListBean.getItemTitle());
                data.setPaySign(itemListBean.getPaySign());
                data.setItemTitleHeight(itemListBean.getItemTitleHeight());
                data.setItemTitleWidth(itemListBean.getItemTitleWidth());
                start(BuyGoodsDelegate2.create(data));
            }

        });

        hot_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailEntitys2 == null || shopDetailEntitys2.getHotItemArr() == null
                        || shopDetailEntitys2.getHotItemArr().getItemTop() == null) {
                    return;
                }
                ItemTopBean itemListBean = shopDetailEntitys2.getHotItemArr().getItemTop();
                MallEntity.ResultBean.OneKeyArrBean data = new MallEntity.ResultBean.OneKeyArrBean();
                data.setId(itemListBean.getId());
                data.setItemName(itemListBean.getItemName());
                data.setItemPay(itemListBean.getItemPay());
                data.setItemPay_Vip(itemListBean.getItemPay_Vip());  //新价格
                data.setItemTitle(itemListBean.getItemTitle());
                data.setPaySign(itemListBean.getPaySign());
                data.setItemTitleHeight(itemListBean.getItemTitleHeight());
                data.setItemTitleWidth(itemListBean.getItemTitleWidth());
                start(BuyGoodsDelegate2.create(data));
            }

        });

        // Child clicks in all three grids go to addCartGoods, which chooses the action by the
        // clicked view's id.
        newItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemListBean itemListBean = newItemAdapter.getItem(position);
                addCartGoods(view, itemListBean);
            }

        });
        hotItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemListBean itemListBean = hotItemAdapter.getItem(position);
                addCartGoods(view, itemListBean);
            }

        });

        standardItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemListBean itemListBean = standardItemAdapter.getItem(position);
                addCartGoods(view, itemListBean);
            }

        });
    }

    //添加至购物车
    private void addCartGoods(View view, ItemListBean itemListBean) {
        Log.i("MallDetailDelegate", "--addCartGoods--oneKeylist==" + new Gson().toJson(oneKeylist));
        MallEntity.ResultBean.OneKeyArrBean oneKeyArrBean = null;
        boolean isContainOne = false;
        // Looks for an existing cart entry with the same id, so repeated adds raise one entry's
        // quantity instead of adding a second entry.
        for (MallEntity.ResultBean.OneKeyArrBean data : oneKeylist) {
            if (data.getId().equals(itemListBean.getId())) {
                isContainOne = true;
                oneKeyArrBean = data;
                break;
            }
        }
        // A new entry starts at quantity 0 and is appended to oneKeylist only on the add path, so
        // opening details through ll_item never puts an item in the cart.
        if (oneKeyArrBean == null) {
            oneKeyArrBean = new MallEntity.ResultBean.OneKeyArrBean();
            oneKeyArrBean.setId(itemListBean.getId());
            oneKeyArrBean.setItemName(itemListBean.getItemName());
            oneKeyArrBean.setItemPay(itemListBean.getItemPay());
            oneKeyArrBean.setItemPay_Vip(itemListBean.getItemPay_Vip());  //新价格
            oneKeyArrBean.setItemTitle(itemListBean.getItemTitle());
            oneKeyArrBean.setPaySign(itemListBean.getPaySign());
            oneKeyArrBean.setItemTitleHeight(itemListBean.getItemTitleHeight());
            oneKeyArrBean.setItemTitleWidth(itemListBean.getItemTitleWidth());
            oneKeyArrBean.setAndroid_Id(itemListBean.getAndroid_Id());
            oneKeyArrBean.setNum(0);
        }
        // ll_item opens the details page, add increments the quantity, and any other child id does
        // nothing.
        if (view.getId() == R.id.ll_item) {
            start(BuyGoodsDelegate2.create(oneKeyArrBean));
        } else if (view.getId() == R.id.add) {
            int num = oneKeyArrBean.getNum();
            // The quantity per item is capped at 8. At num 7, a tap makes it 8 and adds one unit's
            // prices to both totals; at 8, a toast is shown instead.
            if (num < 8) {
                oneKeyArrBean.setNum(++num);
                mCount++;
                // Only a freshly created entry is appended, which keeps one entry per id.
                if (isContainOne == false) {
                    oneKeylist.add(oneKeyArrBean);
                }
                // Prices arrive as strings and are parsed as doubles; a non-numeric value throws
                // NumberFormatException here.
                prices += Double.parseDouble(oneKeyArrBean.getItemPay());
                allPrices += Double.parseDouble(oneKeyArrBean.getItemPay_Vip());
                this.num.setText(mCount + "");
                this.num.setVisibility(View.VISIBLE);
                // The buy button turns primary-dark while the cart has units; the reset paths set
                // it back to text_color_999.
                onekey.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                old_price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices) + ""));
                new_price.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices) + ""));
            } else {
                ShowToast.showShortToast("不能再加了，最大数量为8");
            }
        }
    }

    /**
     * Merges entries that share an id, in place. For each i, it scans from the end down to i+1,
     * removes each later duplicate and raises entry i's Android_Id by one. For example, ids [A, B,
     * A] with A's Android_Id "1" become [A, B] with A's Android_Id "2". It mutates and returns the
     * list it is given, and Android_Id must parse as an integer.
     */
    public List<MallEntity.ResultBean.OneKeyArrBean> getBox(List<MallEntity.ResultBean.OneKeyArrBean> box) {
        //先遍历找出重复的对象，并记录次数
        for (int i = 0; i < box.size(); i++) {
            // Walking j downward keeps the indices still to be visited valid after remove(j).
            for (int j = box.size() - 1; j > i; j--) {
                if (box.get(i).getId().equals(box.get(j).getId())) {
                    MallEntity.ResultBean.OneKeyArrBean data = box.get(i);
                    box.remove(j);
                    data.setAndroid_Id((Integer.parseInt(data.getAndroid_Id()) + 1) + "");
                    box.get(i).setAndroid_Id(data.getAndroid_Id());
                }
            }
        }
        return box;
    }

    /**
     * 初始化首页的幻灯片
     */
    private void initBanner() {
        // Only slides tagged "BuyVip" react, by opening ApplyMemberDelegate once signed in. Other
        // tags do nothing.
        BannerCreator.setIndexDefault2(convenientBanner, images, new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Index i comes from the banner and is looked up in images, which getMallDetail
                // refills before it calls initBanner.
                String windows_Tag = images.get(i).getWindows_Tag();
                if ("BuyVip".equals(windows_Tag)) {
                    if (checkUserLogin2Login()) start(new ApplyMemberDelegate());
                    return;
                }
            }
        });
    }

    /**
     * 获取商城详情
     **/
    private void getMallDetail() {
        // The spinner is shown at the start; both onSuccess and onFinish hide it.
        swipeLayout.setRefreshing(true);
        // The request carries the shop id and os=android; StringDataCallBack parses the response
        // into MallEntity.
        OkGo.<String>get("https://apis.mall.example/shop_index")
                .params("shopid", shopEntity.getId())
                .params("os", "android")
                .execute(new StringDataCallBack<MallEntity>(this, MallEntity.class) {
                    @Override
                    public void onSuccess(String dataResult, String message, MallEntity data) {
                        super.onSuccess(dataResult, message, data);
                        swipeLayout.setRefreshing(false);
                        // Kept in the field so the top-image click handlers can read it later.
                        shopDetailEntitys2 = data.getResult();
                        Log.i("MallDetailDelegate", "-----data==" + new Gson().toJson(shopDetailEntitys2));
                        if (shopDetailEntitys2 != null) {
                            //璀璨新品
                            if (shopDetailEntitys2.getNewItemArr() != null && shopDetailEntitys2.getNewItemArr().getItemTop() != null) {
                                // Each section's top item supplies its image through getItemTitle,
                                // which Glide loads into the section's top image view.
                                Glide.with(getContext()).load(shopDetailEntitys2.getNewItemArr().getItemTop().getItemTitle()).into(xinpin_1);
                            }
                            //热门培优
                            if (shopDetailEntitys2.getHotItemArr() != null && shopDetailEntitys2.getHotItemArr().getItemTop() != null) {
                                Glide.with(getContext()).load(shopDetailEntitys2.getHotItemArr().getItemTop().getItemTitle()).into(hot_1);
                            }
                            //幻灯片
                            if (images.size() > 0) {
                                // Slides are cleared and refilled so repeated loads don't pile up.
                                images.clear();
                            }
                            if (shopDetailEntitys2.getBannerArr() != null) {
                                for (int i = 0; i < shopDetailEntitys2.getBannerArr().size(); i++) {
                                    images.add(shopDetailEntitys2.getBannerArr().get(i));
                                }
                            }
                            if (images != null) {
                                // The banner is set up again, with a fresh click listener, on
                                // every successful load.
                                initBanner();
                            }
                            if (shopDetailEntitys2.getNewItemArr() != null) {
                                // setNewData replaces a grid's items; a section missing from the
                                // response keeps its previous items.
                                newItemAdapter.setNewData(shopDetailEntitys2.getNewItemArr().getItemList());
                            }
                            if (shopDetailEntitys2.getHotItemArr() != null) {
                                hotItemAdapter.setNewData(shopDetailEntitys2.getHotItemArr().getItemList());
                            }
                            if (shopDetailEntitys2.getStandardItemArr() != null) {
                                standardItemAdapter.setNewData(shopDetailEntitys2.getStandardItemArr().getItemList());
                            }
                        } else {
                            // An empty result shows the empty view and a toast and leaves the
                            // current grids as they are.
                            getViewHeleper().showEmptyView();
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish stops the spinner as well, including when onSuccess is not
                        // reached.
                        swipeLayout.setRefreshing(false);
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Pull to refresh empties the cart and zeroes the totals and labels before reloading, so the
     * cart and the reloaded grids start together.
     */
    @Override
    public void onRefresh() {
        // Every shown item's Android_Id is set back to "1", the same value the clear-all and
        // empty-cart paths write.
        for (ItemListBean itemListBean : newItemAdapter.getData()) {
            itemListBean.setAndroid_Id("1");
        }
        for (ItemListBean itemListBean : hotItemAdapter.getData()) {
            itemListBean.setAndroid_Id("1");
        }
        for (ItemListBean itemListBean : standardItemAdapter.getData()) {
            itemListBean.setAndroid_Id("1");
        }
        oneKeylist.clear();
        mCount = 0;
        prices = 0;
        allPrices = 0;
        num.setVisibility(View.GONE);
        onekey.setBackgroundColor(getResources().getColor(R.color.text_color_999));
        num.setText("");
        new_price.setText("");
        old_price.setText("");
        // The same 250 ms deferred reload as in onLazyInitView.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getMallDetail();
            }
        }, 250);
    }

    //购物车，点击打开底部对话框
    @OnClick(R2.id.gouwuche)
    void shoplist() {
        // The sheet view is rebuilt on every tap, even one that only dismisses it, so an opened
        // sheet always reflects the current oneKeylist.
        bottomSheet = createBottomSheetView();
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            bottomSheetLayout.showWithSheetView(bottomSheet);
        }

    }

    //创建pop
    private View createBottomSheetView() {
        Log.i("MallDetailDelegate", "----oneKeylist==" + new Gson().toJson(oneKeylist));
        // Inflated with the decor view as parent for its layout params but not attached;
        // showWithSheetView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getActivity().getWindow().getDecorView(), false);
        final RecyclerView shoplist = view.findViewById(R.id.shoplist);
        shoplist.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoplist.addItemDecoration(new NormalLLRVDecoration(getContext(), MyUtils.dip2px(getContext(), 1), R.color.app_background));
        AppCompatTextView clear_all = (AppCompatTextView) view.findViewById(R.id.clear_all);
        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear all performs the same reset as onRefresh without reloading, then redraws
                // the sheet list and closes the sheet.
                for (ItemListBean itemListBean : newItemAdapter.getData()) {
                    itemListBean.setAndroid_Id("1");
                }
                for (ItemListBean itemListBean : hotItemAdapter.getData()) {
                    itemListBean.setAndroid_Id("1");
                }
                for (ItemListBean itemListBean : standardItemAdapter.getData()) {
                    itemListBean.setAndroid_Id("1");
                }
                oneKeylist.clear();
                mCount = 0;
                prices = 0;
                allPrices = 0;
                num.setVisibility(View.GONE);
                onekey.setBackgroundColor(getResources().getColor(R.color.text_color_999));
                new_price.setText("");
                old_price.setText("");
                num.setText("");
                // shopListAdapter was given oneKeylist through setNewData below; notifying redraws
                // the rows after the clear.
                shopListAdapter.notifyDataSetChanged();
                bottomSheetLayout.dismissSheet();
            }
        });
        // A new adapter is created for each sheet; the field always refers to the latest one,
        // which clear-all and the remove call rely on.
        shopListAdapter = new ShopListAdapter2(userInfo);
        shopListAdapter.openLoadAnimation();
        shopListAdapter.setNewData(oneKeylist);
        shoplist.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's quantity view is looked up so it can be updated directly after each
                // change.
                AppCompatTextView num = (AppCompatTextView) adapter.getViewByPosition(shoplist, position, R.id.num);
                MallEntity.ResultBean.OneKeyArrBean oneKeyArrBean = (MallEntity.ResultBean.OneKeyArrBean) adapter.getData().get(position);
                if (view.getId() == R.id.add) {
                    int mnum = oneKeyArrBean.getNum();
                    // The same cap of 8 as in addCartGoods; both totals grow by one unit's prices,
                    // and the badge and the row's count are updated together.
                    if (mnum < 8) {
                        oneKeyArrBean.setNum(++mnum);
                        mCount++;
                        prices += Double.parseDouble(oneKeyArrBean.getItemPay());
                        allPrices += Double.parseDouble(oneKeyArrBean.getItemPay_Vip());
                        MallDetailDelegate.this.num.setText(mCount + "");
                        MallDetailDelegate.this.num.setVisibility(View.VISIBLE);
                        onekey.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                        old_price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices) + ""));
                        new_price.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices) + ""));
                        num.setText(mnum + "");
                    } else {
                        ShowToast.showShortToast("不能再加了，最大数量为8");
                    }
                } else if (view.getId() == R.id.reduce) {
                    int mnum = oneKeyArrBean.getNum();
                    // Reduce applies while the quantity is at least 1; for example, 2 becomes 1
                    // and one unit's prices are subtracted from both totals.
                    if (mnum >= 1) {
                        oneKeyArrBean.setNum(--mnum);
                        mCount--;
                        prices -= Double.parseDouble(oneKeyArrBean.getItemPay());
                        allPrices -= Double.parseDouble(oneKeyArrBean.getItemPay_Vip());
                        MallDetailDelegate.this.num.setText(mCount + "");
                        MallDetailDelegate.this.num.setVisibility(View.VISIBLE);
                        onekey.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                        old_price.setText(String.format(getString(R.string.text_price_symbol), df.format(prices) + ""));
                        new_price.setText(String.format(getString(R.string.text_price_symbol), df.format(allPrices) + ""));
                        num.setText(mnum + "");
                    } else {
                        ShowToast.showShortToast("不能再加了，最大数量为8");
                    }
                    // An entry that reaches 0 is removed from the sheet's list at the tapped
                    // position.
                    if (mnum == 0) {
                        shopListAdapter.remove(position);
                    }
                    // When the cart holds no units, a reset like clear all runs and the sheet
                    // closes.
                    if (mCount == 0) {
                        for (ItemListBean itemListBean : newItemAdapter.getData()) {
                            itemListBean.setAndroid_Id("1");
                        }
                        for (ItemListBean itemListBean : hotItemAdapter.getData()) {
                            itemListBean.setAndroid_Id("1");
                        }
                        for (ItemListBean itemListBean : standardItemAdapter.getData()) {
                            itemListBean.setAndroid_Id("1");
                        }
                        oneKeylist.clear();
                        prices = 0;
                        allPrices = 0;
                        MallDetailDelegate.this.num.setVisibility(View.GONE);
                        onekey.setBackgroundColor(getResources().getColor(R.color.text_color_999));
                        new_price.setText("");
                        old_price.setText("");
                        bottomSheetLayout.dismissSheet();
                    }
                }
            }
        });
        return view;
    }


    /**
     * 立即购买
     **/
    @OnClick(R2.id.onekey)
    void buy() {
        //先判断用户是否已经登陆
        if (!checkUserLogin2Login()) {
            return;
        }
        // Fetches the user's address list using the access token and tag=info.
        OkGo.<String>get("https://apis.mall.example/user_goods")
                .params("token", getAccessToken())
                .params("tag", "info")
                .execute(new StringDataCallBack<AddressList>(this, AddressList.class) {
                    @Override
                    public void onSuccess(String dataResult, String message, AddressList data) {
                        super.onSuccess(dataResult, message, data);
                        if (data != null) {
                            // With no address, the user is sent to address editing with the cart
                            // merged by getBox. Otherwise the list is kept in addressList and
                            // passed to buyGood.
                            if (data.getResult().size() == 0) {
                                ShowToast.showShortToast(getString(R.string.text_pls_setting_address));
                                start(EditUserAddressDelegate3.newInstance("aaaa", getBox(oneKeylist)));
                            } else {
                                addressList = data;
                                buyGood(addressList);
                            }
                        }
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Opens ProductDetailsFragment3 with the cart and the addresses only when the cart is
     * non-empty and CommonUtils.isFastClick returns true; otherwise nothing happens.
     */
    public void buyGood(AddressList data) {
        if (oneKeylist.size() > 0 && CommonUtils.isFastClick()) {
            start(ProductDetailsFragment3.create(oneKeylist, data));
        }
    }
}
