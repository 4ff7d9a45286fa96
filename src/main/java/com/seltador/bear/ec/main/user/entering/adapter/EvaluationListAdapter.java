/*
 * Renders each evaluation entry as a row of avatar, name, time, product, message text and up to
 * four colored tag chips. convert fills the simple fields, then stores the row's tag container in
 * tag_layout and calls setInfo, which rebuilds the chips from the item's tag list. setInfo depends
 * on tag_layout being set just before it is called. The fields list, tag and tag_layout are shared
 * across rows and overwritten on every bind.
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
import com.seltador.bear.ec.main.user.entering.entity.EvaluationEntity;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationEntity.ResultBean, BaseViewHolder> {

    /**
     * Cleared and refilled in setInfo, so it holds only the tags of the row most recently bound.
     */
    private List<String> list = new ArrayList<>();
    private String tag;
    private LinearLayout tag_layout;

    public EvaluationListAdapter() {
        super(R.layout.item_evaluation, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationEntity.ResultBean item) {

        ImageLoad.loadImage(mContext, item.getComment_UserImage(), ((CircleImageView) helper.getView(R.id.avatar)));

        helper.setText(R.id.name, item.getComment_UserName())
                .setText(R.id.time, item.getComment_Time())
                .setText(R.id.product, item.getComment_BuyType())
                .setText(R.id.info, item.getComment_MsgTxt());

        tag_layout = helper.getView(R.id.tag_layout);
        setInfo(item.getComment_TagTxt());
    }

    private void setInfo(List<String> label_list) {
        // A null tag list still clears the container, since a recycled row would otherwise keep
        // the previous item's chips.
        if (label_list == null) {
            tag_layout.removeAllViews();
            return;
        }

        list.clear();
        tag_layout.removeAllViews();
        if (label_list.size() > 0) {
            for (int i = 0; i < label_list.size(); i++) {
                list.add(label_list.get(i));
                LinearLayout linearLayout = new LinearLayout(mContext);
                // Each chip gets its own horizontal wrapper with a 5 px right margin, which spaces
                // the chips apart inside tag_layout.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                lp1.setMargins(0, 0, 5, 0);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.setLayoutParams(lp1);

                AppCompatTextView textView = new AppCompatTextView(mContext);

                textView.setTextSize(11);
                tag = label_list.get(i);
                // Four known label strings each pick a text color and a matching border drawable.
                // Any other label keeps the default color and no background, but is still shown.
                switch (label_list.get(i)) {
                    case "解答专业":
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_03c55e));
                        textView.setBackgroundResource(R.drawable.border_green);
                        break;
                    case "准确度高":
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ff7133));
                        textView.setBackgroundResource(R.drawable.border_orange);
                        break;
                    case "贴心周到":
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_2eb9ed));
                        textView.setBackgroundResource(R.drawable.border_blue);
                        break;
                    case "礼貌热情":
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_f8579f));
                        textView.setBackgroundResource(R.drawable.border_pink);
                        break;
                }
                // An empty label leaves the text unset, yet the chip is still added and takes up
                // its padding and margin.
                if (!TextUtils.isEmpty(tag)) {
                    textView.setText(tag);
                }
                textView.setPadding(20, 2, 20, 2);
                // Example: with six labels, all six go into list, but only indices 0 to 3 add a
                // wrapper to tag_layout.
                if (i < 4) {
                    // only the first four tags are shown
                    linearLayout.addView(textView);
                    tag_layout.addView(linearLayout);
                }
            }
        }
    }
}
