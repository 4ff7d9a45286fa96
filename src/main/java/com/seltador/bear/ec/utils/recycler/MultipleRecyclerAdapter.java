/*
 * Binds a list of multi-type entities into RecyclerView rows and maps item types 1 to 4 to the
 * text, image, image-with-text and banner layouts. convert reads the fields that each type needs
 * from the entity and fills the views of its MultipleViewHolder. getSpanSize lets each entity
 * choose how many grid columns it covers. One flag shared by the whole adapter makes the banner
 * get configured on the first banner bind only.
 */
package com.seltador.bear.ec.utils.recycler;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bears.ui.banner.BannerCreator;
import com.seltador.bears.util.image.ImageLoad;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "ConstantConditions"})
public class MultipleRecyclerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {

    private boolean isInitBanner = false;

    protected MultipleRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
        init();
    }

    public static MultipleRecyclerAdapter create(List<MultipleItemEntity> data) {
        return new MultipleRecyclerAdapter(data);
    }

    // Calls converter.convert() once, at creation, and the list it returns becomes the adapter's
    // data.
    public static MultipleRecyclerAdapter create(DataConverter converter) {
        return new MultipleRecyclerAdapter(converter.convert());
    }

    private void init() {
        //添加布局类型
        addItemType(1, R.layout.item_multiple_text);
        addItemType(2, R.layout.item_multiple_image);
        addItemType(3, R.layout.item_multiple_image_text);
        addItemType(4, R.layout.item_multiple_banner);
        //设置SpanSize的监听
        setSpanSizeLookup(this);
        // Turns on the library's default load animation for items, and isFirstOnly(false) makes it
        // replay each time a row scrolls into view, not only the first time.
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected MultipleViewHolder createBaseViewHolder(View view) {
        return MultipleViewHolder.create(view);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // The base adapter takes the row's view type from the entity's item type, and an
        // unregistered type falls through to default, which leaves the row unbound.
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 1:
                final String text = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.tv_single, text);
                break;
            case 2:
                final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
                final ImageView imageView = holder.getView(R.id.iv_single);
                ImageLoad.loadImage(mContext, imageUrl, imageView);
                break;
            case 3:
                final String img_url = entity.getField(MultipleFields.IMAGE_URL);
                final String text_multiple = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.tv_multiple, text_multiple);
                ImageLoad.loadImage(mContext, img_url, (ImageView) holder.getView(R.id.iv_multiple));
                break;
            // The flag belongs to the adapter, not the row, so once the first banner entity is
            // bound, every later bind of any banner row (recycled rows included) skips setup.
            case 4:
                //初始化banner,防止设置多次(大坑)
                if (!isInitBanner) {
                    final ArrayList<String> mBanners = entity.getField(MultipleFields.BANNERS);
                    final ConvenientBanner<String> mConvenientBanner =
                            holder.getView(R.id.banner_recycle_item);
                    BannerCreator.setDefault(mConvenientBanner, mBanners, this);
                    isInitBanner = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Every entity shown in a grid must carry SPAN_SIZE, because this reads it for each
        // position; with a 4-column GridLayoutManager, a value of 4 gives a full-width row and 2
        // gives a half-width cell.
        return getData().get(position).getField(MultipleFields.SPAN_SIZE);
    }

    @Override
    public void onItemClick(int position) {
        //点击的回调
    }
}
