/*
 * Popup that lists every stored goods item of one type in a horizontal list. Tapping an item
 * forwards it, together with the god id and index, to AddGodcallbackUtil. The constructor calls
 * initData and then initAdapter after super(mContext), and both read popupView, which only
 * getPopupView assigns. Sweet-type rows are changed in memory by showSweet, and originalPays keeps
 * their real price across rebinds.
 */
package com.seltador.bear.ec.main.qifu.qifudian;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.database.DatabaseManager;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.database.QiFuDianProfileDao;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.AddGodcallbackUtil;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodEntity;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.ImageLoad;
import com.fischer.liudao.ui.basepopu.BasePopupWindow;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiFuGoodsPopup extends BasePopupWindow {
    private RecyclerView rl_goods;
    private String mType, mGodId, mIndex;
    private boolean isVip;
    private List<QiFuDianProfile> qiFuDianProfiles = new ArrayList<>();
    private View popupView;
    private OwnGodEntity mProfile;
    /**
     * Holds each sweet profile's pay from before showSweet overwrote it with "0". It is written
     * once per profile, so a rebind still shows the real original price.
     */
    private final Map<QiFuDianProfile, String> originalPays = new HashMap<>();

    public QiFuGoodsPopup(Activity mContext, String type, String godId, String index, boolean isVip) {
        super(mContext);
        this.mType = type;
        this.mGodId = godId;
        this.mIndex = index;
        this.isVip = isVip;

        initData();
        initAdapter();
    }


    @Override
    public Animation getAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.view_qi_fu_goods_popup, null);

        return popupView;
    }

    private void initData() {
        rl_goods = (RecyclerView) popupView.findViewById(R.id.rl_goods);
        // Loads every profile whose TypeId equals mType. Each one is detached from the DAO session
        // so the in-memory pay changes made by showSweet stay with this list and are not handed
        // out by later queries.
        qiFuDianProfiles = DatabaseManager.getInstance().getQiFuDao().queryBuilder().where(QiFuDianProfileDao.Properties
                .TypeId.eq(mType)).list();
        for (QiFuDianProfile goodsProfile : qiFuDianProfiles) {
            DatabaseManager.getInstance().getQiFuDao().detach(goodsProfile);
        }
    }

    private void initAdapter() {
        QiFuGoods goods = new QiFuGoods(qiFuDianProfiles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_goods.setLayoutManager(layoutManager);
        rl_goods.setAdapter(goods);
    }

    @Override
    public AnimationSet getAnimationSet() {
        return null;
    }

    @Override
    public View getInputView() {
        return null;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Stores the entity that checkTime logs; nothing else here reads it.
     */
    public void setGoodsInfo(OwnGodEntity profile) {
        mProfile = profile;
    }

    private class QiFuGoods extends BaseQuickAdapter<QiFuDianProfile, BaseViewHolder> {

        public QiFuGoods(List<QiFuDianProfile> list) {
            super(R.layout.item_qi_fu_goods, list);
        }

        @Override
        protected void convert(BaseViewHolder item, final QiFuDianProfile profile) {

            // The saved original pay takes priority over the profile's current pay, which
            // showSweet may have set to "0".
            final String itemPay = originalPays.containsKey(profile) ? originalPays.get(profile) : profile.getItemPay();
            final String price;
            // VIP users see the VIP price; other users see itemPay.
            if (isVip) {
                price = String.format(mContext.getString(R.string.text_price), profile.getItemPay_Vip());
            } else {
                price = String.format(mContext.getString(R.string.text_price), itemPay);
            }

            String p;
            // A zero pay shows the free label; for example, "0.00" parses to 0. Because itemPay
            // prefers the saved value, a sweet's pay set to "0" never triggers this label. A
            // non-numeric pay makes parseDouble throw.
            if (Double.parseDouble(itemPay) == 0) {
                p = mContext.getString(R.string.text_free_sweet);
            } else {
                p = price;
            }

            ImageView ivGoods = (ImageView) item.getView(R.id.iv_goods);
            // Oil and flower items load through Glide with the non-centered options; every other
            // type gets a circular image.
            if (mType.equals(GoodsType.GOODS_OIL) || mType.equals(GoodsType.GOODS_FLOWS)) {
                Glide.with(mContext).load(profile.getItemPic()).apply(Bears.getGlideOptionNoCenter()).into(ivGoods);
            } else {
                ImageLoad.loadCircleImage(mContext, profile.getItemPic(), ivGoods);
            }

            item.setText(R.id.tv_goods, profile.getItemName())
                    .setText(R.id.tv_price, p);

            item.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkTime only logs; the item is then passed on with this popup's god id and
                    // index.
                    checkTime(mType, mIndex);
                    AddGodcallbackUtil.addGodGoods(profile, mGodId, mIndex);
                }
            });


            TextView tvOriginalPrice = (TextView) item.getView(R.id.tv_original_price);
            tvOriginalPrice.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags with strike-through plus anti-alias, which also
            // covers the setAntiAlias call above.
            tvOriginalPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
            tvOriginalPrice.setText(itemPay + "元");

            // The struck-through original price appears only for VIP users, next to their VIP
            // price.
            if (isVip) {
                tvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }

            // Light items hide both prices whatever the VIP state.
            if (mType.equals(GoodsType.GOODS_LIGHT)) {
                item.setVisible(R.id.tv_price, false);
                tvOriginalPrice.setVisibility(View.GONE);
            }

            // For sweets, showSweet runs last so its count text replaces the price set above.
            if (mType.equals(GoodsType.GOODS_SWEET)) {
                showSweet(item, profile);

            }
        }
    }

    /**
     * Scans the activity's static SWEET_ARRAY for entries whose sweet id equals the profile's
     * STypeId. Each match shows the count instead of a price (for example, a count of 3 shows
     * "3个"), records the pay once in originalPays, and sets the pay to "0". A null list leaves the
     * row unchanged.
     */
    private void showSweet(BaseViewHolder item, QiFuDianProfile profile) {
        //处理红糠数据
        List<SweetArray> sweetArrayList = QiFuDianActivity.SWEET_ARRAY;
        if (sweetArrayList != null) {
            int size = sweetArrayList.size();
            for (int i = 0; i < size; i++) {
                SweetArray bean = sweetArrayList.get(i);
                if (profile.getSTypeId().equals(bean.getSweetId())) {
                    item.setText(R.id.tv_goods, profile.getItemName())
                            .setText(R.id.tv_price, bean.getSweetCount() + "个");
                    if (!originalPays.containsKey(profile)) {
                        originalPays.put(profile, profile.getItemPay());
                    }
                    profile.setItemPay("0");
                }
            }
        }
    }

    /**
     * Only for fruit with an index other than "-1" does this log mProfile; nothing else happens.
     */
    private void checkTime(String type, String index) {
        if (type.equals(GoodsType.GOODS_FRUIT)) {
            if (!index.equals("-1")) {
                KLog.e(mProfile);
            }
        }

    }
}
