/*
 * Shows one wish as a card in a centered dialog: a front and back image pair, the writer's name,
 * avatar, message, like count and a like button. setData and setiLikeWishListener must be called
 * before showContent, because showContent reads the item while filling the views and the button
 * click calls the listener. showContent shows the dialog, sets its layout and size, finds the
 * views, fills them from the item, wires the click and the animators, then flips the card to its
 * back face half a second later. The two animator sets and mIsShowBack are shared between
 * setAnimators and flipCard.
 */
package com.seltador.bear.ec.main.qifu.tree;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.qifu.hehua.MenuEntity;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.image.ImageLoad;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class WishContentDialog {

    private Activity mActivity;
    /**
     * Created in the constructor but has no content until showContent sets the layout on its
     * window.
     */
    private AlertDialog mDialog = null;

    private List<RadioButton> rbList = new ArrayList<>();
    private ConstraintLayout mFlCardBack,mFlCardFront;

    private FrameLayout mFlContainer;

    private AppCompatTextView tv_card_title;
    private AppCompatTextView tv_nickname,tv_content,tv_like_num;
    private AppCompatImageView iv_front, iv_back;
    private ImageView iv_text_bg_line; //边框
    private RoundedImageView iv_head;
    private AppCompatTextView tv_ok;
    /**
     * Which face is visible; flipCard reads it to pick the animation targets and then inverts it.
     */
    private boolean mIsShowBack = false;
    private AnimatorSet mRightOutSet,mLeftInSet;
    private MenuEntity.LightItems items;

    /**
     * IMG_FONT, IMG_BACK and BORDER_COLOR are indexed together by item id minus 28, with eight
     * entries each, so ids 28 to 35 are the valid range; id "30" gives index 2 and the third entry
     * of each.
     */
    private int [] IMG_FONT = new int [] {R.mipmap.pingan1,R.mipmap.shiye1,R.mipmap.yinyun1,R.mipmap.jiankang1,
                                            R.mipmap.caiyun1,R.mipmap.xueye1,R.mipmap.zhuanyun1,R.mipmap.qiuzi1};

    private int [] IMG_BACK = new int [] {R.mipmap.pingan2,R.mipmap.shiye2,R.mipmap.yinyun2,R.mipmap.jiankang2,
            R.mipmap.caiyun2,R.mipmap.xueye2,R.mipmap.zhuanyun2,R.mipmap.qiuzi2};
    /**
     * 边框颜色
     */
    private int [] BORDER_COLOR = new int [] {  R.color.wish_card_border_pa,R.color.wish_card_border_sy,R.color.wish_card_border_yy,
                                                R.color.wish_card_border_jk,R.color.wish_card_border_cy,R.color.wish_card_border_xy,
                                                R.color.wish_card_border_zy,R.color.wish_card_border_qz};

    private ILikeWishListener iLikeWishListener;

    public WishContentDialog(Activity mActivity) {
        this.mActivity = mActivity;
        mDialog = new AlertDialog.Builder(mActivity).create();
    }

    public static WishContentDialog create(Activity activity){
        return new WishContentDialog(activity);
    }

    public void showContent(){
        // The window's content view is set after show(), and initView must run after
        // setContentView because it looks the views up in that window.
        mDialog.show();
        Window window = mDialog.getWindow();
        if(window !=null){
            window.setContentView(R.layout.dialog_wish_content);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Dialog width is four sevenths of the screen width with integer division, e.g. 1080
            // px gives 4320 / 7 = 617 px.
            params.width = mDialog.getContext().getResources().getDisplayMetrics().widthPixels*4/7;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            // Assigning the flags replaces any flags already on the window with only the
            // dim-behind flag.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            window.setAttributes(params);
            // Order matters: initData writes into the views initView finds, and initEvent uses
            // tv_ok and the card faces.
            initView(window);
            initData();
            initEvent();
            // One automatic flip 500 ms after showing, from front to back, since mIsShowBack
            // starts false.
            Bears.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flipCard();
                }
            },500);
        }
    }

    private void initView(Window window){
        mFlCardBack = window.findViewById(R.id.main_fl_card_back);
        mFlCardFront = window.findViewById(R.id.main_fl_card_front);
        mFlContainer = window.findViewById(R.id.main_fl_container);

        tv_card_title = window.findViewById(R.id.tv_card_title);

        iv_front = window.findViewById(R.id.iv_front);
        iv_back  = window.findViewById(R.id.iv_back);

        tv_ok = window.findViewById(R.id.tv_ok);

        tv_content = window.findViewById(R.id.tv_content);
        iv_head    = window.findViewById(R.id.iv_head);
        tv_nickname = window.findViewById(R.id.tv_nickname);

        tv_like_num = window.findViewById(R.id.tv_like_num);
        iv_text_bg_line = window.findViewById(R.id.iv_text_bg_line);
    }

    private void initData() {
        // parseInt throws NumberFormatException if the item id is not numeric.
        int index = Integer.parseInt(items.getItemId()) - 28;
        int backImage = IMG_BACK[index];
        int fontImage = IMG_FONT[index];
        iv_front.setImageResource(fontImage);
        iv_back.setImageResource(backImage);
        int coloId = BORDER_COLOR[index];
        // Frame around the message: transparent fill with a 2 px stroke in the card's border color
        // and 7 px corners.
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setColor(mActivity.getResources().getColor(R.color.transparent));
        drawable.setStroke(2, mActivity.getResources().getColor(coloId));//设置边框粗细和颜色
        drawable.setCornerRadius(7f);//设置圆弧角度
        iv_text_bg_line.setBackgroundDrawable(drawable);

        // Title background is a pill filled and stroked in the same border color; the 100 px
        // radius rounds the ends.
        drawable = new GradientDrawable();//创建drawable
        drawable.setColor(mActivity.getResources().getColor(coloId));
        drawable.setStroke(2, mActivity.getResources().getColor(coloId));//设置边框粗细和颜色
        drawable.setCornerRadius(100); //圆角
        tv_card_title.setBackgroundDrawable(drawable);

        tv_nickname.setText(items.getUserName());
        tv_content.setText(items.getUserMsg());
        tv_like_num.setText(items.getUserGood());
        ImageLoad.loadCircleImage(mActivity,items.getUserImage(),iv_head);
        //判断是否点过赞 如果点过赞就不再点赞
        if(items.getIsGood().equals("0")){ //  是否点过赞1-已点赞 0-未点赞
            tv_ok.setBackgroundResource(R.drawable.border_lian_hua_pay_sel);
            tv_ok.setText(mActivity.getString(R.string.text_he_hua_like_title));

        }else{
            tv_ok.setBackgroundResource(R.drawable.background_gray_unable);
            tv_ok.setText(mActivity.getString(R.string.text_he_hua_aready_like_title));

        }


    }

    private void initEvent(){

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shown item to the listener, then closes the dialog.
                iLikeWishListener.onLike(items);
                mDialog.dismiss();

            }
        });

        setAnimators();
        setCameraDistance();
    }

    public WishContentDialog setData(MenuEntity.LightItems data){
        this.items = data;
        return this;
    }

    public WishContentDialog setiLikeWishListener(ILikeWishListener listener){
        this.iLikeWishListener = listener;
        return this;
    }

    private void setAnimators() {
        // The casts require each animator resource to have a set as its root.
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.anim_wish_card_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.anim_wish_card_in);
        //flContainer在AnimatorSet的过程中被设置为unClickable 防止用户快速点击
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The out set disables the container when it starts and the in set re-enables it
                // when it ends; flipCard starts both together, so the container stays unclickable
                // for the whole flip.
                mFlContainer.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlContainer.setClickable(true);
            }
        });
    }

    /**
     * 设置镜头距离 避免翻转时产生“晃晃悠悠”的感觉
     */
    private void setCameraDistance() {
        //按屏幕像素密度缩放
        int distance = 16000;
        // Camera distance is 16000 scaled by screen density, e.g. density 3 gives 48000, applied
        // to both faces so they turn alike.
        float scale = mActivity.getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }

    /**
     * 进行动画操作
     */
    public void flipCard() {
        // The same two AnimatorSet objects are retargeted on every call: the visible face gets the
        // out animation and the hidden face the in animation.
        if (!mIsShowBack) {
            mRightOutSet.setTarget(mFlCardFront);
            mLeftInSet.setTarget(mFlCardBack);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = true;
        } else {
            mRightOutSet.setTarget(mFlCardBack);
            mLeftInSet.setTarget(mFlCardFront);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = false;
        }
    }
}
