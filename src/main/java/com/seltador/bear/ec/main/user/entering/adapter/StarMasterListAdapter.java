/*
 * Binds each master entry to the item_star_master row: avatar, name, score, review count, price,
 * answer count and intro, then a busy or online status with an icon, a star rating and up to three
 * specialty labels. convert assigns the shared star and tag_layout fields from the current holder
 * before setRating and setInfo use them, so those fields always refer to the row being bound. The
 * score string feeds both the score text and the rating bar.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StarMasterListAdapter extends BaseQuickAdapter<StarMasterEntity, BaseViewHolder> {

    private SimpleRatingBar star;
    private LinearLayout tag_layout;
    private Drawable drawableLeft;
    private List<String> list = new ArrayList<>();
    private String tag;


    public StarMasterListAdapter() {
        super(R.layout.item_star_master, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, StarMasterEntity item) {
        ImageLoad.loadImage(mContext, item.getDaShi_Image(), (CircleImageView) holder.getView(R.id.avatar));
        // The score gets a fixed prefix and the counts get fixed suffixes by string concatenation.
        // For example, a score of "4.5" shows as "评分4.5", and a null value would show as the text
        // null.
        holder.setText(R.id.name, item.getDaShi_Name())
                .setText(R.id.score, "评分" + item.getDaShi_PingFen())
                .setText(R.id.assess_num, item.getDaShi_PingJia() + "评价")
                .setText(R.id.price, item.getDaShi_Pay())
                .setText(R.id.jieda_num, item.getDaShi_JieDa() + "解答")
                .setText(R.id.info, item.getDaShi_Info());
        AppCompatTextView status = holder.getView(R.id.status);
        // Status "0" shows the busy text with the offline icon, and "1" shows the online text with
        // the online icon. Any other value sets nothing here.
        switch (item.getDaShi_Status()) {
            case "0":
                status.setText("忙碌");
                drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_lixian);
                // The icon is drawn at its intrinsic size to the left of the text, with 2 pixels
                // between them.
                status.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                status.setCompoundDrawablePadding(2);
                break;
            case "1":
                status.setText("在线");
                drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_zaixian);
                status.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                status.setCompoundDrawablePadding(2);
                break;

        }

        star = holder.getView(R.id.rb_star);
        tag_layout = holder.getView(R.id.tag_layout);
        // The score must parse as a float. For example, "4.5" gives a 4.5-star rating, while a
        // non-numeric or null string makes parseFloat throw.
        star.setRating(Float.parseFloat(item.getDaShi_PingFen()));
        setInfo(item.getDaShi_ZhuanChang());
    }

    @SuppressLint("ResourceAsColor")
    private void setInfo(List<String> item2) {
        // A null list clears the labels and returns before the list field is touched.
        if (item2==null){
            tag_layout.removeAllViews();
            return;
        }
        list.clear();
        tag_layout.removeAllViews();
        if (item2.size() > 0) {
            for (int i = 0; i < item2.size(); i++) {
                list.add(item2.get(i));
                LinearLayout layout = new LinearLayout(mContext);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                p.setMargins(0, 0, 5, 0);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setLayoutParams(p);
                AppCompatTextView info = new AppCompatTextView(mContext);
                info.setTextSize(11);
                // Color depends on position, not text: index 0 is green, 1 orange and 2 blue. The
                // text is copied into tag only in these three cases.
                switch (i) {
                    case 1:
                        tag = item2.get(i);
                        info.setTextColor(mContext.getResources().getColor(R.color.color_ff7133));
                        info.setBackgroundResource(R.drawable.border_orange);
                        break;
                    case 2:
                        tag = item2.get(i);
                        info.setTextColor(mContext.getResources().getColor(R.color.color_2eb9ed));
                        info.setBackgroundResource(R.drawable.border_blue);
                        break;
                    case 0:
                        tag = item2.get(i);
                        info.setTextColor(mContext.getResources().getColor(R.color.color_03c55e));
                        info.setBackgroundResource(R.drawable.border_green);
                        break;
                }
                if (!TextUtils.isEmpty(tag)) {
                    info.setText(tag);
                }
                info.setPadding(20, 2, 20, 2);
                // Only indexes 0 to 2 are added to the row, so with five specialties the last two
                // are built and then discarded.
                if (i < 3) {
                    layout.addView(info);
                    tag_layout.addView(layout);
                }
            }
        }
    }
}
