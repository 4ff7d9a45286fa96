/*
 * Drives the home fortune tab: it fetches banner and notice data from the server, builds the
 * banner and a rotating notice ticker, and fills two lists, a four-column top menu and a
 * two-column sectioned menu. Clicks on the banner or either menu go to getParentDelegate().start,
 * which pushes the chosen page; some targets first need checkUserLogin2Login to return true. The
 * ticker is a Handler loop that reposts itself every three seconds and is cancelled in
 * onDestroyView. initView runs again on every onSupportVisible, refetching the data and refreshing
 * the cached user info.
 */
package com.seltador.bear.ec.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseBottomItemDelegates;
import com.seltador.bear.ec.main.index.bazi.BaZiDelegate;
import com.seltador.bear.ec.main.index.bean.MySection;
import com.seltador.bear.ec.main.index.bean.SubMenuEntity;
import com.seltador.bear.ec.main.index.company.CompanyDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.liuren.LiuRenDelegate;
import com.seltador.bear.ec.main.index.luopan.MyLuoPanDelegate;
import com.seltador.bear.ec.main.index.name.NameDelegate;
import com.seltador.bear.ec.main.index.phone.PhoneDelegate;
import com.seltador.bear.ec.main.index.shengpei.ShengPeiDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xingpei.XingPeiDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouGongDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.hehua.HeHuaDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.tree.WishTreeDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.TodayYunDelegate;
import com.seltador.bear.ec.main.user.entering.fragment.MasterDetailFragment;
import com.seltador.bear.ec.main.user.entering.fragment.StarMasterListFragment;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate;
import com.seltador.bear.ec.main.user.shop.GoodsItemEntity;
import com.seltador.bear.ec.main.user.shop.ShopDelegate;
import com.seltador.bear.ec.main.user.shop.MallDetailDelegate;
import com.seltador.bear.ec.main.user.shop.ShopEntity;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bears.ui.banner.BannerBean;
import com.seltador.bears.ui.banner.BannerCreator;
import com.seltador.bears.ui.banner.MingLiBean;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_BA_ZI_SUANMING;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_CHOU_QIAN;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_FENG_SHUI_LUO_PAN;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_HUANG_LI_JI_RI;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_KAI_YUN_SHENG_CHENG;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_MEI_RI;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_QI_FU;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_SHENG_XIAO_YUN_CHENG;
import static com.seltador.bear.ec.main.index.IndexMenuItem.ITEM_XIN_ZUO_YUN_CHENG;

public class NewIndexDelegate extends BaseBottomItemDelegates {

    @BindView(R2.id.rv_list)
    RecyclerView rv_list = null;
    @BindView(R2.id.rv_sub_list)
    RecyclerView rv_sub_list = null;
    @BindView(R2.id.banner_recycle_item)
    ConvenientBanner<BannerBean> convenientBanner;
    /**
     * Banner items from the latest response; replaced wholesale on each successful fetch and read
     * by the banner click listener by position.
     */
    private List<BannerBean> images = new ArrayList<>();
    private MingLiBean.ResultBean resultBean;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat ll_back;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat ll_help;
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.tv_notice)
    TextSwitcher tv_notice;
    /**
     * Scrolling notice records from the response; may be null when the server sends none, which
     * initBanner checks.
     */
    private List<MingLiBean.ResultBean.GundongxinxiBean> ads = new ArrayList<>();
    /**
     * Ticker strings, one per notice, built as user name followed by message; the handler indexes
     * this array modulo its length.
     */
    private String[] mAdvertisements;
    private List<String> titles = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_index;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
    }

    /**
     * Called the first time the tab is shown: the menus are built only here, while initView is
     * repeated in onSupportVisible.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initRecyclerView();
        initBottomMenu();
    }


    private void initView() {
        // The request is asynchronous, so the banner and ticker are built later, in its success
        // callback, not during this method.
        getBannerInfo();
        // Refreshing the inherited userInfo here, and so on every return to this tab, lets the
        // daily-fortune click see a birthday the user has just set.
        userInfo = getUserInfo();
        ll_back.setVisibility(View.GONE);
        ll_help.setVisibility(View.GONE);
        tv_title.setText("命理测算");
        rv_list.setNestedScrollingEnabled(false);
        rv_sub_list.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the main page data with the platform and the stored app version as query
     * parameters; StringDataCallBack parses the body into MingLiBean before onSuccess runs.
     */
    public void getBannerInfo() {
        OkGo.<String>get("https://api.fortune.example/mingli_main")
                .params("os", "android")
                .params("ver", SPUtil.getVersionName())
                .execute(new StringDataCallBack<MingLiBean>(this, MingLiBean.class) {
                    @Override
                    public void onSuccess(String data, String msg, MingLiBean bean) {
                        super.onSuccess(data, msg, bean);
                        // A null result means the response carried no data: the user gets a short
                        // empty-data toast and nothing is rebuilt.
                        resultBean = bean.getResult();
                        if (resultBean != null) {
                            // The compass image from the response is stored in a static field of
                            // CommonAPI, shared across the app.
                            CommonAPI.LuoPan_Img = resultBean.getCompass_year();
                            images = resultBean.getBanner();
                            ads = resultBean.getGundongxinxi();
                            // Only a non-null banner list leads to initBanner, so the notices of a
                            // response without banners are not shown either.
                            if (images != null) {
                                initBanner();
                            }
                        } else {
                            ShowToast.showShortToast(getString(R.string.alert_data_empty));
                        }
                        // The loader is stopped both here and in onFinish, so it is dismissed
                        // whether or not the request succeeded.
                        BearsLoader.stopLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        BearsLoader.stopLoading();
                    }
                }.setResultType(StringDataCallBack.ResultType.PAGE_LOAD));
    }

    /**
     * Fills the banner and, on first setup, starts the notice ticker. Banner taps dispatch on the
     * item's window fields: membership, a single product, the shop, a shop special, the master
     * list or one master; items matching none of them do nothing.
     */
    private void initBanner() {
        BannerCreator.setIndexDefault(convenientBanner, images, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerBean bannerBean = images.get(position);
                if ("BuyVip".equals(bannerBean.getWindows_Tag())) {// 办理会员
                    // The membership page opens only when checkUserLogin2Login returns true.
                    if (checkUserLogin2Login()) {
                        getParentDelegate().start(new ApplyMemberDelegate());
                    }
                } else if ("ShopItem".equals(bannerBean.getWindows_Tag())) {// 商品
                    // The product page is created from an entity carrying just the banner's item
                    // id.
                    GoodsItemEntity entity = new GoodsItemEntity();
                    entity.setId(bannerBean.getWindows_ItemId());
                    getParentDelegate().start(BuyGoodsDelegate.create(entity));
                } else if ("KaiYunShangCheng".equals(bannerBean.getWindows_Tag())) {// 开运商城
                    getParentDelegate().start(new ShopDelegate());
                } else if ("HuoDongZhuanTi".equals(bannerBean.getWindows_Name())) {// 活动专题
                    // The special's shop comes in Windows_ItemId; the page needs it (see create).
                    getParentDelegate().start(MallDetailDelegate.create(new ShopEntity(bannerBean.getWindows_ItemId(), "活动专题")));
                } else if ("DaShiList".equals(bannerBean.getWindows_Tag())) {// 大师列表
                    getParentDelegate().start(new StarMasterListFragment());
                } else if ("DaShi".equals(bannerBean.getWindows_Tag())) {// 大师详情
                    getParentDelegate().start(MasterDetailFragment.newInstance(bannerBean.getWindows_ItemId()));
                }
            }
        });
        // setFactory adds two child views to the switcher, so a count below two means the ticker
        // is not set up yet; this keeps repeated fetches from growing titles again and starting a
        // second handler loop.
        if (tv_notice.getChildCount() < 2) {
            if (ads != null && ads.size() > 0) {
                tv_notice.setFactory(new ViewSwitcher.ViewFactory() {
                    public View makeView() {
                        TextView text = new TextView(getContext());
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels, so this left margin is 30 px whatever the
                        // screen density.
                        params.setMargins(30, 0, 0, 0);
                        text.setLayoutParams(params);
                        return text;
                    }
                });
                tv_notice.setInAnimation(getContext(), R.anim.slide_in_bottom);
                tv_notice.setOutAnimation(getContext(), R.anim.slide_out_up);
                // Example: user name "ab" and message "【x】" give the ticker string "ab【x】".
                for (int i = 0; i < ads.size(); i++) {
                    titles.add(ads.get(i).getUserName() + ads.get(i).getMsg());
                }
                mAdvertisements = titles.toArray(new String[titles.size()]);
                // Shows the first notice at once; the handler then reschedules itself.
                mHandler.sendEmptyMessage(HOME_AD_RESULT);
            }
        }
    }

    private final int HOME_AD_RESULT = 1;
    /**
     * Count of notices shown so far; it only grows and picks the next string modulo the array
     * length.
     */
    private int mSwitcherCount = 0;

    // 滚动公告：每 3 秒切换一条，【】内的部分高亮显示
    private Handler mHandler = new Handler() {
        public void handleMessage(Message paramMessage) {
            super.handleMessage(paramMessage);
            if (paramMessage.what == HOME_AD_RESULT) {
                // With three notices, counts 0, 1, 2, 3 show indices 0, 1, 2, 0.
                String notice = mAdvertisements[mSwitcherCount % mAdvertisements.length];
                int start = notice.indexOf("【");
                // The closing bracket is searched only after the opening one, so a 】 before the 【
                // does not count; without a pair the notice is shown plain.
                int end = start >= 0 ? notice.indexOf("】", start) : -1;
                if (start >= 0 && end > start) {
                    // Each piece is HTML-escaped before wrapping, so characters such as < show as
                    // text, not markup. Example: "ab【cd】e" gives start 2 and end 5, so "ab" and
                    // "e" are grey and "【cd】" is highlighted.
                    tv_notice.setText(Html.fromHtml("<font color= '#333333'>" + TextUtils.htmlEncode(notice.substring(0, start)) +
                            "</font>" + "<font color= '#f1ac21'>" + TextUtils.htmlEncode(notice.substring(start, end + 1)) +
                            "</font>" + "<font color= '#333333'>" + TextUtils.htmlEncode(notice.substring(end + 1, notice.length()))));
                } else {
                    tv_notice.setText(notice);
                }
                mSwitcherCount += 1;
                // Nothing in this class stops the loop except removing its messages in
                // onDestroyView.
                mHandler.sendEmptyMessageDelayed(HOME_AD_RESULT, 3000);
            }
        }
    };

    /**
     * Section list shared with the click listener, which looks rows up in it by adapter position.
     */
    List<MySection> convert;

    private void initRecyclerView() {
        // Four columns in a vertical staggered grid; each entity also carries span size 4 from the
        // converter.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Positions in this adapter equal the converter's array indices, which onTopItemClick maps
        // to IndexMenuItem values.
        IndexMenuAdapter adapter = new IndexMenuAdapter(new NewIndexDataConverter().convert());
        rv_list.setAdapter(adapter);
        // A child-click listener, not an item-click one, because the adapter registers rl_item as
        // the clickable child view.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onTopItemClick(position);
            }
        });
    }

    private void initBottomMenu() {
        // Header rows and content rows share this one list, matching the adapter's positions.
        convert = SubMenuEntity.convert();
        final SectionAdapter adapter = new SectionAdapter(convert);
        rv_sub_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_sub_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySection mySection = convert.get(position);
                // Header rows do nothing on click; only content rows reach the switch.
                if (mySection.isHeader) return;
                switch (mySection.t.getItemclick()) {
                    case LIUREN:
                        getParentDelegate().start(LiuRenDelegate.create());
                        break;
                    case ZHOUGONG:
                        getParentDelegate().start(ZhouGongDelegate.create());
                        break;
                    case XINGMING_FENXI:
                        getParentDelegate().start(NameDelegate.create());
                        break;
                    case GONGSI_FENXI:
                        getParentDelegate().start(CompanyDelegate.create());
                        break;
                    case HAOMA_FENXI:
                        getParentDelegate().start(PhoneDelegate.create());
                        break;
                    case FANGSHENGCHI://放生池
                        // Of the bottom-menu entries, only this one needs login.
                        if (checkUserLogin2Login()) {
                            getParentDelegate().start(new FangShengDelegate());
                        }
                        break;
                    case XUYUANSHU://许愿树
                        getParentDelegate().start(new WishTreeDelegate());
                        break;
                    case HEHUADENG://荷花灯
                        getParentDelegate().start(new HeHuaDelegate());
                        break;
                    case JIUXING_BUJU://九星布局
                        // Shop special pages open by a fixed shop id with a display title; the
                        // product entries below likewise open a product by a fixed id.
                        getParentDelegate().start(MallDetailDelegate.create(new ShopEntity("2", "九星布局")));
                        break;
                    case JIAJU_FENGSHUI://家居风水
                        getParentDelegate().start(MallDetailDelegate.create(new ShopEntity("3", "家居风水")));
                        break;
                    case HUAJIE_TAISUI://化解太岁
                        getParentDelegate().start(MallDetailDelegate.create(new ShopEntity("1", "化解太岁")));
                        break;
                    case FENGSHUI_KANCE://风水勘测
                        getParentDelegate().start(MallDetailDelegate.create(new ShopEntity("5", "风水勘测")));
                        break;
                    case PINGAN_KOU://平安扣
                        getParentDelegate().start(BuyGoodsDelegate.create(new GoodsItemEntity("2")));
                        break;
                    case ZICANZHU:
                        getParentDelegate().start(BuyGoodsDelegate.create(new GoodsItemEntity("11")));
                        break;
                    case SHENGXIAO_PEIDUI://生肖配对
                        getParentDelegate().start(ShengPeiDelegate.create());
                        break;
                    case XINGZUO_PEIDUI://星座配对
                        getParentDelegate().start(XingPeiDelegate.create());
                        break;
                }
            }
        });
    }

    /**
     * Runs each time this tab comes back into view, repeating the fetch, the title setup and the
     * user info refresh.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initView();
    }

    @Override
    public void onDestroyView() {
        // Removes every pending ticker message before the view goes away, so the three-second loop
        // cannot keep writing to the notice view afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Maps a top-menu position to its page; position 1 starts an activity instead of pushing a
     * fragment, and positions 1 and 8 need login.
     */
    private void onTopItemClick(int position) {
        switch (position) {
            case ITEM_HUANG_LI_JI_RI:
                getParentDelegate().start(new HuangliDelegate());
                break;
            case ITEM_QI_FU:
                if (checkUserLogin2Login()) {
                    Intent intent = new Intent(getActivity(), QiFuDianActivity.class);
                    getParentDelegate().startActivity(intent);
                    // The transition is set on the hosting activity right after startActivity so
                    // it replaces the default animation for this launch.
                    getParentDelegate().getActivity().overridePendingTransition(
                            R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case ITEM_CHOU_QIAN:
                getParentDelegate().start(QiuQianDelegate.create(QiuQianDelegate.QIU_GUAN_DI));
                break;
            case ITEM_FENG_SHUI_LUO_PAN:
                getParentDelegate().start(MyLuoPanDelegate.create());
                break;
            case ITEM_BA_ZI_SUANMING:
                getParentDelegate().start(new BaZiDelegate());
                break;
            case ITEM_SHENG_XIAO_YUN_CHENG:
                getParentDelegate().start(ShengXiaoDelegate.create());
                break;
            case ITEM_XIN_ZUO_YUN_CHENG:
                getParentDelegate().start(XinZuoDelegate.create());
                break;
            case ITEM_KAI_YUN_SHENG_CHENG:
                getParentDelegate().start(new ShopDelegate());
                break;
            case ITEM_MEI_RI:
                if (checkUserLogin2Login()) {
                    // A user without a birthday gets a toast and is sent to the profile page;
                    // because initView refreshes userInfo on return to this tab, the next tap can
                    // proceed.
                    if (TextUtils.isEmpty(userInfo.getUserShengRi())) {
                        ShowToast.showShortToast(_mActivity.getString(R.string.text_alert_set_birthday));
                        getParentDelegate().start(new UserInfoDelegate());
                        return;
                    }
                    getParentDelegate().start(new TodayYunDelegate());
                }
                break;
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }


}
