/*
 * Binds each user-info item into one card layout in one of two modes: an empty user name gives a
 * login card with tag words scattered around a round head image, and any other name gives the
 * user's own card with level badge, avatar, weather icon, dates, fortune text and a wave progress.
 * image_url is written while binding a user card and read by the login card, so the login card
 * shows the avatar URL stored by the most recent user-card bind. addText posts a task that places
 * one TextView per tag on a circle around the head image. getTextPoint pushes each tag outward
 * until it clears the image and the tag before it. Centers and text sizes are cached in
 * all_points_center and all_text_size and reused once each list holds as many entries as there are
 * tags.
 */
package com.seltador.bear.ec.main.personindex.adapter;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;
import com.seltador.bear.ec.utils.MyUtils;
import com.seltador.bear.ec.utils.view.WaveView;
import com.seltador.bears.util.image.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 首页适配器
 */
public class CardAdapter extends BaseQuickAdapter<PersonIndexBean.ResultBean.UserInfoBean, BaseViewHolder> {
    /**
     * Written at the avatar step of a user-card bind and read by the login-card branch; it stays
     * null until some user card has been bound.
     */
    String image_url;
    /**
     * Taken from the user card currently being bound.
     */
    String xing_zuo;

    /**
     * Every item, login card or user card, inflates the same adapter_card layout; convert decides
     * which parts are shown.
     */
    public CardAdapter(List<PersonIndexBean.ResultBean.UserInfoBean> data) {
        super(R.layout.adapter_card, data);
    }

    /**
     * The mode is chosen by whether the user name is empty, and both branches set every shared
     * view (dots, text, rl_card, cl_my_card) so a recycled holder does not keep the other mode's
     * state.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonIndexBean.ResultBean.UserInfoBean item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        ConstraintLayout cl_my_card = helper.getView(R.id.cl_my_card);
        ImageView iv_share = helper.getView(R.id.iv_share);
        RelativeLayout rl_card = helper.getView(R.id.rl_card);
        View view_point_1 = helper.getView(R.id.view_point_1);
        View view_point_2 = helper.getView(R.id.view_point_2);
        TextView text = helper.getView(R.id.text);

        if (TextUtils.isEmpty(item.getUserName())) {
            //显示登录卡片
            helper.setText(R.id.tv_tilte, item.getTag_Title());
            iv_bg.setImageResource(R.mipmap.ic_card_bg);
            cl_my_card.setVisibility(View.GONE);
            rl_card.setVisibility(View.VISIBLE);

            //动画图片
            CircleImageView iv_head_second = helper.getView(R.id.iv_head_second);
            // Uses the URL left by the last user-card bind rather than anything from this item.
            ImageLoad.loadCircleImage(mContext, image_url, iv_head_second);
            // Adds the tag words once per card container; later binds find the tagged children and
            // skip.
            addText(rl_card, item, iv_head_second);
            // Registers iv_share so taps reach the adapter's child-click listener.
            helper.addOnClickListener(R.id.iv_share);
            text.setVisibility(View.GONE);
            // The page dots are swapped between modes: the second dot is solid for the login card,
            // the first for the user card.
            view_point_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_white_circle_8dp));
            view_point_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_half_white_circle_full));
        } else {
            view_point_1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_white_circle_8dp));
            view_point_2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_half_white_circle_full));
            text.setVisibility(View.VISIBLE);
            rl_card.setVisibility(View.GONE);
            int defaultHead = R.mipmap.default_head;
            // The sex value is compared with the female string resource; any other value keeps the
            // default male head.
            if (item.getUserSex().equals(mContext.getString(R.string.text_female))) {
                defaultHead = R.mipmap.default_head_women;
            } else {
                defaultHead = R.mipmap.default_head;
            }

            //显示我的卡片
            cl_my_card.setVisibility(View.VISIBLE);
            iv_bg.setImageResource(R.mipmap.bg_card_gerenyunshi1);
            //用户等级展示
            if (item.getUserLevel() != null) {
                // Takes the text between "Level_" and ".png", so ".../Level_3.png" gives "3"; if
                // either marker is absent, indexOf returns -1 and substring throws.
                String level = item.getUserLevel().substring(item.getUserLevel().indexOf("Level_"), item.getUserLevel().indexOf(".png")).replace("Level_", "");

                // Levels 1 to 7 get a name and the red badge; any other value matches no case, so
                // the badge keeps whatever a previous bind set on this recycled view.
                switch (level) {
                    case "1":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "天枢")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "2":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "天璇")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "3":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "天玑")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "4":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "天权")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "5":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "玉衡")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "6":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "开阳")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                    case "7":
                        helper.setText(R.id.iv_level, "LV" + level + " " + "瑶光")
                                .setBackgroundRes(R.id.iv_level, R.drawable.red_level_shape);
                        break;
                }
            }
            //个人头像
            CircleImageView iv_head = helper.getView(R.id.iv_head);
            // Saved in the field so a later login-card bind can show this avatar.
            image_url = item.getUserImage();
            ImageLoad.loadCircleImage(mContext, image_url, iv_head, defaultHead);
            iv_head.setBorderWidth(MyUtils.dip2px(mContext, 1));
            iv_head.setBorderColor(Color.WHITE);

            //天气
            if (!TextUtils.isEmpty(item.getJinRiJiYu())) {//是否运势为空
                // With no icon URL nothing is loaded, so a recycled view keeps its previous image.
                ImageLoad.loadImage(mContext, item.getJinRiJiYu(), helper.getView(R.id.iv_weather));
            }

            //名称
            helper.setText(R.id.tv_user_name, item.getUserName());
            helper.setText(R.id.tv_user_desc, item.getUserBirthday());

            //日期
            helper.setText(R.id.tv_date, item.getNowDate());
            helper.setText(R.id.tv_week, item.getNowWeek());
            //运势指数
            helper.setText(R.id.text, item.getJinRiZhiShu_Text());
            // Taps on tv_yunshi go to the adapter's child-click listener.
            helper.addOnClickListener(R.id.tv_yunshi);
            //运势吉约
            helper.setText(R.id.tv_jiyu, item.getJinRiJiYu_Text());

            WaveView iv_count = helper.getView(R.id.iv_count);
            // Progress is set only when it differs from the wave's current value.
            // "85%" becomes 85; non-numeric text throws NumberFormatException.
            if (!TextUtils.isEmpty(item.getJinRiZhiShu())) {
                int progress = Integer.parseInt(item.getJinRiZhiShu().replace("%", ""));
                if (iv_count.getProgress() != progress) {
                    iv_count.setProgress(progress);
                }
            }
            // Overwritten on every user-card bind; the label reads as name + "是" + sign.
            xing_zuo = item.getUserXingZuo();
            helper.setText(R.id.tv_xing_zuo, item.getUserName() + "是" + xing_zuo);

        }
    }

    /**
     * One [x, y] center per tag index, created lazily inside the posted task and shared by every
     * later login-card bind of this adapter.
     */
    List<int[]> all_points_center;
    /**
     * Text size in sp for each tag index, drawn from 10 to 14 and reused like the centers.
     */
    List<Integer> all_text_size;

    /**
     * Runs a single pass per container: children tagged "11" mark tags already added.
     */
    private void addText(RelativeLayout rl_card, final PersonIndexBean.ResultBean.UserInfoBean item, final ImageView iv_bg) {
        boolean is_add = false;
        int childCount = rl_card.getChildCount();
        // The loop starts at childCount, where getChildAt returns null; the catch below absorbs
        // the NullPointerException from calling getTag on it.
        for (int i = childCount; i >= 0; i--) {
            Object tag = null;
            try {
                tag = rl_card.getChildAt(i).getTag();
            } catch (NullPointerException e) {
            }
            if (tag != null && "11".equals(tag.toString())) {
                is_add = true;
            }
        }
        if (is_add) {
            return;
        }
        // Posted to the head image so the work runs after layout, when its left, top, width and
        // height have real values.
        iv_bg.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty tag list makes the loop below run zero times; a null list throws
                    // and is caught at the end.
                    int size = item.getTag_Msg().size();
                    int left = iv_bg.getLeft();
                    int top = iv_bg.getTop();
                    //得到的时一个弧度数
                    double v = 2 * Math.PI / size;
                    // getLeft and getTop are relative to the image's parent, so this center is in
                    // the parent's coordinates, which the margins below also use.
                    int image_centerX = left + iv_bg.getWidth() / 2;
                    int image_centerY = top + iv_bg.getHeight() / 2;
                    TextView[] temp_tvs = new TextView[size];
                    if (all_points_center == null) {
                        all_points_center = new ArrayList<>();
                        all_text_size = new ArrayList<>();
                    }

                    // Angles are evenly spaced: for 4 tags they are 0, π/2, π and 3π/2, so with
                    // sin for x and cos for y the first tag sits below the center and the second
                    // to its right.
                    for (int i = 0; i < size; i++) {
                        double v1 = v * i;
                        Random r = new Random();
                        TextView textView = new TextView(mContext);
                        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        textView.setSingleLine(true);
                        textView.setTextColor(Color.WHITE);
                        textView.setPadding(MyUtils.dip2px(mContext, 8), MyUtils.dip2px(mContext, 3), MyUtils.dip2px(mContext, 8), MyUtils.dip2px(mContext, 3));
                        textView.setText(item.getTag_Msg().get(i));
                        //大小是不一样的
                        Random r2 = new Random();
                        int textSize;
                        // Cached sizes are used only when the cache count equals the tag count;
                        // otherwise a new random size is appended, so each index keeps its size
                        // across later binds.
                        if (all_text_size.size() == size) {
                            textSize = all_text_size.get(i);
                        } else {
                            textSize = r2.nextInt(5) + 10;
                            all_text_size.add(textSize);
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        // Measuring with unspecified specs gives the text's natural size, which
                        // getTextPoint and the margins need before the view is laid out.
                        textView.measure(0, 0);

                        //标记已添加的文字
                        textView.setTag("11");
                        // Extra radius is 12 sp plus a random 0 to just under 20 sp in pixels; at
                        // a scale of 2 that is 24 plus 0 to 39 px.
                        int full_age_str_len = MyUtils.sp2px(mContext, 12) + r.nextInt(MyUtils.sp2px(mContext, 20));
                        int[] textPoint;//文本中心点
                        // Only the compute path fills temp_tvs, which getTextPoint reads to check
                        // the previous tag.
                        if (all_points_center.size() == size) {//之前算过了不算了
                            textPoint = all_points_center.get(i);
                        } else {
                            textPoint = getTextPoint(image_centerX, image_centerY, full_age_str_len, textView, v1, all_points_center, temp_tvs, i);
                            all_points_center.add(textPoint);
                            temp_tvs[i] = textView;
                        }
                        // Margins turn the computed center into a top-left position, e.g. center x
                        // 300 with width 80 gives leftMargin 260.
                        para.leftMargin = textPoint[0] - textView.getMeasuredWidth() / 2;
                        para.topMargin = textPoint[1] - textView.getMeasuredHeight() / 2;
                        rl_card.addView(textView, para);
                    }
                } catch (Exception e) {
                    // Any failure stops placement of the remaining tags; views already added stay
                    // in the container.
                    e.printStackTrace();
                }
            }
        });
    }


    //文本中心点
    public int[] getTextPoint(int image_centerX, int image_centerY, int full_age_str_len, TextView textView, double v, List<int[]> all_points_center, TextView[] temp_tvs, int index) {
        //文字离图片中心的最小距离
        int base_len = MyUtils.dip2px(mContext, 40);
        // The radius from the image center is 40 dp plus the caller's extra length, and each retry
        // below makes the extra larger.
        double a = base_len + full_age_str_len;
        int half_tv_w = textView.getMeasuredWidth() / 2;
        int half_tv_h = textView.getMeasuredHeight() / 2;
        //图片在正中间写字的左上角左下角等等点问题，
        int second_id_centerX = (int) (image_centerX + Math.sin(v) * a);
        int second_id_centerY = (int) (image_centerY + Math.cos(v) * a);
        Point left_top = new Point();
        left_top.x = second_id_centerX - half_tv_w;
        left_top.y = second_id_centerY - half_tv_h;
        Point left_bottom = new Point();
        left_bottom.x = second_id_centerX - half_tv_w;
        left_bottom.y = second_id_centerY + half_tv_h;
        Point right_top = new Point();
        right_top.x = second_id_centerX + half_tv_w;
        right_top.y = second_id_centerY - half_tv_h;
        Point right_bottom = new Point();
        right_bottom.x = second_id_centerX + half_tv_w;
        right_bottom.y = second_id_centerY + half_tv_h;
        // All four corners of the text box are tested so that no part of the tag lies within 40 dp
        // of the image center.
        Point[] fourth_cornor = {left_top, left_bottom, right_top, right_bottom};

        for (int i = 0; i < fourth_cornor.length; i++) {
            int dis_x = Math.abs(fourth_cornor[i].x - image_centerX);
            int dis_y = Math.abs(fourth_cornor[i].y - image_centerY);
            double temp_dis_image_center = Math.sqrt(Math.pow(dis_x, 2) + Math.pow(dis_y, 2));
            if (base_len >= temp_dis_image_center) {
                // Too close: try again at the same angle with 5 px more radius, repeating until
                // every corner is outside 40 dp.
                return getTextPoint(image_centerX, image_centerY, full_age_str_len + 5, textView, v, all_points_center, temp_tvs, index);
            }
        }
        //判断和已有的文字冲不冲突
        if (index != 0) {
            int[] temp_center = all_points_center.get(index - 1);
            int center_dis_x = Math.abs(temp_center[0] - second_id_centerX);
            int center_dis_y = Math.abs(temp_center[1] - second_id_centerY);
            TextView temp_tv = temp_tvs[index - 1];
            // Boxes overlap when the center gaps on both axes are below the sums of half sizes,
            // e.g. half widths 40 + 30 = 70 > gap 50.
            boolean overlay_x = ((temp_tv.getMeasuredWidth() / 2 + textView.getMeasuredWidth() / 2) > center_dis_x);
            boolean overlay_y = ((temp_tv.getMeasuredHeight() / 2 + textView.getMeasuredHeight() / 2) > center_dis_y);
            if (overlay_x && overlay_y) {
                // On overlap, move 10 px further out at the same angle; the corner test runs again
                // on the new radius.
                return getTextPoint(image_centerX, image_centerY, full_age_str_len + 10, textView, v, all_points_center, temp_tvs, index);
            }
        }
        // The returned center is stored by the caller and placed by subtracting half the measured
        // size.
        return new int[]{second_id_centerX, second_id_centerY};
    }
}
