/*
 * Binds a multi-type home-feed RecyclerView. Each PersonItemData carries a type string plus the
 * shared ResultBean, the constructor maps every ITEMTYPE id to a layout, and convert switches on
 * the holder's view type to fill that section from the bean. Child clicks are registered with
 * addOnClickListener, so the host's item-child click listener handles them, and the nested card
 * list reuses that same listener. The card section rebuilds a swipeable card stack on each bind,
 * replacing the earlier ItemTouchHelper. The prayer section rebuilds a fragment ViewPager through
 * the FragmentManager given at construction.
 */
package com.seltador.bear.ec.main.personindex.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.FPagerAdapter;
import com.seltador.bear.ec.main.personindex.IndexQiFuDianFragment;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;
import com.seltador.bear.ec.utils.view.FixBugViewpager;
import com.seltador.bear.ec.utils.view.IndexBezierBar;
import com.seltador.bear.ec.utils.view.cardswiplayout.CardItemTouchHelperCallback;
import com.seltador.bear.ec.utils.view.cardswiplayout.CardLayoutManager;
import com.seltador.bear.ec.utils.view.cardswiplayout.OnSwipeListener;
import com.seltador.bears.ui.banner.BannerBean;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonIndexAdapter extends BaseMultiItemQuickAdapter<PersonItemData, BaseViewHolder> {

    /**
     * Backing list for the card stack, cleared and refilled on every card bind. It is handed by
     * reference to both the CardAdapter and the swipe callback, so the latest bind's adapter and
     * callback work on the same contents.
     */
    private List<PersonIndexBean.ResultBean.UserInfoBean> list = new ArrayList<>();

    /**
     * Used to build each FPagerAdapter for the prayer-section ViewPager.
     */
    FragmentManager fragmentManager;

    /**
     * Touch helper attached to the most recently bound card list, kept so the next bind can detach
     * it before attaching a new one.
     */
    private ItemTouchHelper cardTouchHelper;

    public PersonIndexAdapter(List<PersonItemData> data, FragmentManager fragmentManager) {
        super(data);
        // Each id registered here must match the id that PersonItemData.getItemType returns, or
        // the base adapter has no layout for that row.
        addItemType(ITEMTYPE.CARD_LOGIN.id, R.layout.item_card_login);
        addItemType(ITEMTYPE.CARD.id, R.layout.item_card);
        addItemType(ITEMTYPE.HOT.id, R.layout.item_hot);
        addItemType(ITEMTYPE.INVITE.id, R.layout.item_invite);
        addItemType(ITEMTYPE.HUANGLI.id, R.layout.item_huangli);
        addItemType(ITEMTYPE.QIFUDIAN.id, R.layout.item_qifu_dian);
        addItemType(ITEMTYPE.XIUXING.id, R.layout.item_xiuxing);
        addItemType(ITEMTYPE.QIUQIAN.id, R.layout.item_qiuqian);
        addItemType(ITEMTYPE.SHOP.id, R.layout.item_index_shop);
        addItemType(ITEMTYPE.FANGSHENG.id, R.layout.item_fangsheng);
        addItemType(ITEMTYPE.ADD.id, R.layout.item_add);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonItemData item) {
        // The view type is the id from PersonItemData.getItemType, turned back into its ITEMTYPE
        // constant here; any constant not listed falls to default and the row is left as inflated.
        switch (ITEMTYPE.getCurrentItemType(helper.getItemViewType())) {
            case CARD_LOGIN:
                RecyclerView recycler = helper.getView(R.id.recycler);
                initRecyclerCard(recycler, item.getResultBean().getUserInfo());
                break;
            case CARD:
                String userNull = "";
                // Any failure reading the first user's text, such as a missing bean or an empty
                // list, is swallowed and treated as empty, so the fallback prompt below is shown.
                try {
                    userNull = item.getResultBean().getUserInfo().get(0).getUser_Null();
                } catch (Exception e) {
                    userNull = "";
                }
                userNull = TextUtils.isEmpty(userNull) ? "完善资料，定制您的专属运势" : userNull;
                helper.setText(R.id.tv1, userNull)
                        .addOnClickListener(R.id.tv_login);
                break;
            case HOT:
                helper.addOnClickListener(R.id.linear_shengxiao)
                        .addOnClickListener(R.id.linear_xingzuo)
                        .addOnClickListener(R.id.linear_ba_zi)
                        .addOnClickListener(R.id.linear_qifudian)
                        .addOnClickListener(R.id.tv_more);
                break;
            case INVITE:
                ImageView ivInvite = helper.getView(R.id.iv_invite);
                ImageView ivGoVip = helper.getView(R.id.iv_go_vip);
                // Each banner goes to one of two images: tag "BuyVip" loads into the VIP image and
                // any other tag into the invite image. With several non-VIP banners, the last one
                // in the list is the one requested last for the invite image.
                for (int i = 0; i < item.getResultBean().getBanner().size(); i++) {
                    if (item.getResultBean().getBanner().get(i).getWindows_Tag().equals("BuyVip")) {
                        Glide.with(mContext).load(item.getResultBean().getBanner().get(i).getImage()).into(ivGoVip);
                    } else {
                        Glide.with(mContext).load(item.getResultBean().getBanner().get(i).getImage()).into(ivInvite);
                    }
                }
                helper.addOnClickListener(R.id.iv_invite)
                        .addOnClickListener(R.id.iv_go_vip);
                helper.addOnClickListener(R.id.iv_go_vip);
                break;
            case HUANGLI:
                helper.setText(R.id.tv_date, item.getResultBean().getHuangLi().getToDay())
                        .setText(R.id.tv_date_2, item.getResultBean().getHuangLi().getToDay_NongLi() + "\n" + item.getResultBean().getHuangLi().getToDay_Week())
                        .setText(R.id.tv_yi, item.getResultBean().getHuangLi().getToDay_Yi())
                        .setText(R.id.tv_ji, item.getResultBean().getHuangLi().getToDay_Ji())
                        .addOnClickListener(R.id.cl_huangli);
                break;
            case QIFUDIAN:
                FixBugViewpager viewpager = helper.getView(R.id.viewpager_qifudian);
                ArrayList<Fragment> fragments = new ArrayList<>();
                List<PersonIndexBean.ResultBean.QiFuDianBean> qiFuDian = item.getResultBean().getQiFuDian();
                // An empty list still gets one fragment built from a blank bean, so the pager
                // always has at least one page; the page listener is only added when real entries
                // exist.
                if (qiFuDian.size() == 0) {
                    fragments.add(IndexQiFuDianFragment.newInstance(new PersonIndexBean.ResultBean.QiFuDianBean()));
                } else {
                    for (PersonIndexBean.ResultBean.QiFuDianBean qiFuDianBean : qiFuDian) {
                        fragments.add(IndexQiFuDianFragment.newInstance(qiFuDianBean));
                    }
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Reports the selected page through the static
                            // IndexQiFuDianFragment.setIndex.
                            IndexQiFuDianFragment.setIndex(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
                // A new pager adapter and a new fragment list are created on every bind; the new
                // pager starts at page 0, so the remembered page goes back to 0 too.
                IndexQiFuDianFragment.setIndex(0);
                viewpager.setAdapter(new FPagerAdapter(fragmentManager, fragments));
                break;
            case XIUXING:
                helper.addOnClickListener(R.id.cl_xiu_xing_zhi)
                        .addOnClickListener(R.id.tv_about_xiuxing);
                IndexBezierBar bezierBar = helper.getView(R.id.bezierbar);

                String userNowLevel = item.getResultBean().getUserLevel().getUserNowLevel();
                String userNextExp = item.getResultBean().getUserLevel().getUserNextExp();
                String userLastExp = item.getResultBean().getUserLevel().getUserLastExp();
                // An empty level string defaults to level 1, e.g. "" gives 1 while "3" gives 3.
                int level = TextUtils.isEmpty(userNowLevel) ? 1 : Integer.parseInt(userNowLevel);

                bezierBar.setLevel(level);
                bezierBar.setTextSize(10);

                bezierBar.setUserExp(item.getResultBean().getUserLevel().getUserExp(), userLastExp);

                // With no stored user the text is a two-colour login prompt built from HTML font
                // tags; otherwise it shows the points still needed, taken from userNextExp.
                if (SPUtil.getUser() == null) {
                    helper.setText(R.id.tv_xiuxing, Html.fromHtml("<font color='#FF5033'>登录 <font color='#333333'>" + "查看我的修行值"));
                } else {
                    helper.setText(R.id.tv_xiuxing, "目前距离下一级还差" + userNextExp + "分，马上修行>");
                }
                break;
            case QIUQIAN:
                helper.addOnClickListener(R.id.cl_qian);
                helper.setText(R.id.tv_date_nong, "农历" + item.getResultBean().getLingQian().getLingQian_Date());
                // The four verse views are filled in reverse id order, so the first verse segment
                // goes to tv_4 and the fourth to tv_1.
                TextView[] qians = new TextView[4];
                qians[0] = helper.getView(R.id.tv_4);
                qians[1] = helper.getView(R.id.tv_3);
                qians[2] = helper.getView(R.id.tv_2);
                qians[3] = helper.getView(R.id.tv_1);
                // verse lines are separated by ideographic spaces
                String[] tv = item.getResultBean().getLingQian().getQianWen().split("\u3000");
                // Segments past the fourth are ignored, and views beyond the segment count keep
                // whatever text they had; e.g. three segments fill tv_4, tv_3 and tv_2 only.
                for (int i = 0; i < tv.length && i < qians.length; i++) {
                    qians[i].setText(tv[i]);
                }
                break;
            case SHOP:
                helper.addOnClickListener(R.id.iv_shop);
                ImageView ivSHop = helper.getView(R.id.iv_shop);
                ImageLoad.loadImage(mContext, item.getResultBean().getShop().getShopImage(), ivSHop);
                break;
            case FANGSHENG:
                helper.addOnClickListener(R.id.cl_fangsheng);
                // A null or empty detail string is shown as "".
                String fangShengStr = TextUtils.isEmpty(item.getResultBean().getFangShengChi().getFangShengStr()) ? "" : item.getResultBean().getFangShengChi().getFangShengStr();
                helper.setText(R.id.tv_fangsheng, item.getResultBean().getFangShengChi().getFangShengNum())
                        .setText(R.id.tv_fangsheng_detail, fangShengStr);
                break;
            case ADD:
                helper.addOnClickListener(R.id.iv_add)
                        .addOnClickListener(R.id.text2);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the card stack for the login row. It copies the users into the shared list, creates
     * a CardAdapter over it, and wires a CardItemTouchHelperCallback to that adapter and list. It
     * then installs a CardLayoutManager and attaches a fresh ItemTouchHelper.
     */
    private void initRecyclerCard(RecyclerView recycler, List<PersonIndexBean.ResultBean.UserInfoBean> userInfo) {
        recycler.setItemAnimator(new DefaultItemAnimator());

        list.clear();
        list.addAll(userInfo);

        CardAdapter mCardAdapter = new CardAdapter(list);
        // Clicks on child views inside cards are forwarded to this adapter's own child-click
        // listener, so the host handles card clicks and section clicks in one place.
        mCardAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        recycler.setAdapter(mCardAdapter);

        CardItemTouchHelperCallback<PersonIndexBean.ResultBean.UserInfoBean> cardCallback = new CardItemTouchHelperCallback<>(recycler.getAdapter(), list);
        cardCallback.setOnSwipedListener(new OnSwipeListener<PersonIndexBean.ResultBean.UserInfoBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                // Fades the dragged card with swipe progress: ratio 0 keeps alpha 1, and ratio 1
                // or -1 gives 0.8.
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, PersonIndexBean.ResultBean.UserInfoBean personIndexBean, int direction) {
                // Restores full opacity once the swipe completes, since the view may be reused.
                viewHolder.itemView.setAlpha(1f);
            }

            @Override
            public void onSwipedClear() {
            }
        });
        // Detaches the helper from the previous bind so only the new ItemTouchHelper handles
        // swipes.
        if (cardTouchHelper != null) {
            cardTouchHelper.attachToRecyclerView(null);
        }
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        cardTouchHelper = touchHelper;
        // CardLayoutManager is given both the recycler and the same helper that is attached on the
        // next lines.
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(recycler, touchHelper);
        recycler.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(recycler);

        mCardAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
    }

}
