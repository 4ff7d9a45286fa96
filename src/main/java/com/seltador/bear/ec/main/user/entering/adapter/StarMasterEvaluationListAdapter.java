/*
 * Binds each comment entry to the item_evaluation row: the avatar loads through ImageLoad, the
 * holder sets name, time, purchased type and message text, and then the entry's tag list is
 * rebuilt as colored labels. convert stores the row's tag container in the shared tag_layout field
 * and then calls setInfo, which writes into that field, so the two must run in that order for
 * every row. Rows are recycled, so setInfo clears the container first and labels from the previous
 * entry do not stay behind.
 */
package com.seltador.bear.ec.main.user.entering.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.user.entering.entity.StarMasterDetailData;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StarMasterEvaluationListAdapter extends
        BaseQuickAdapter<StarMasterDetailData.ResultBean.DaShiCommentBean, BaseViewHolder> {

    /**
     * Container of the row currently being bound. Every convert call reassigns it before setInfo
     * uses it.
     */
    private LinearLayout tag_layout;
    private List<String> list = new ArrayList<>();
    private String tag;

    /**
     * Passing null as the initial data starts the adapter with no items; data is supplied to it
     * later.
     */
    public StarMasterEvaluationListAdapter() {
        super(R.layout.item_evaluation, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, StarMasterDetailData.ResultBean.DaShiCommentBean item) {
        ImageLoad.loadImage(mContext, item.getComment_UserImage(), (CircleImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.name, item.getComment_UserName())
                .setText(R.id.time, item.getComment_Time())
                .setText(R.id.product, item.getComment_BuyType())
                .setText(R.id.info, item.getComment_MsgTxt());
        tag_layout = holder.getView(R.id.tag_layout);
        setInfo(item.getComment_TagTxt());
    }

    /**
     * Rebuilds the label row from the tag texts. A null list only empties the container, and an
     * empty list also leaves it empty.
     */
    private void setInfo(List<String> item2) {
        if (item2==null){
          list.clear();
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
                // The 5-pixel right margin spaces the labels apart. setMargins and setPadding take
                // raw pixels, not dp.
                p.setMargins(0, 0, 5, 0);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setLayoutParams(p);
                AppCompatTextView info = new AppCompatTextView(mContext);
                info.setTextSize(11);
                tag = item2.get(i);
                // Four known tag texts each pick a matching text color and bordered background.
                // Any other text keeps the default color and has no background, but it is still
                // shown.
                switch (item2.get(i)) {
                    case "解答专业":
                        info.setTextColor(mContext.getResources().getColor(R.color.color_03c55e));
                        info.setBackgroundResource(R.drawable.border_green);
                        break;
                    case "准确度高":
                        info.setTextColor(mContext.getResources().getColor(R.color.color_ff7133));
                        info.setBackgroundResource(R.drawable.border_orange);
                        break;
                    case "贴心周到":
                        info.setTextColor(mContext.getResources().getColor(R.color.color_2eb9ed));
                        info.setBackgroundResource(R.drawable.border_blue);
                        break;
                    case "礼貌热情":
                        info.setTextColor(mContext.getResources().getColor(R.color.color_f8579f));
                        info.setBackgroundResource(R.drawable.border_pink);
                        break;
                }
                if (!TextUtils.isEmpty(tag)) {
                    info.setText(tag);
                }
                info.setPadding(20, 2, 20, 2);
                // Only the first four tags are added. With six tags, indexes 0 to 3 appear, and 4
                // and 5 are built but dropped.
                if (i < 4) {
                    layout.addView(info);
                    tag_layout.addView(layout);
                }
            }
        }
    }

}
