/*
 * Shows a compass screen: it loads and sizes a dial background and, while in the foreground, turns
 * a needle image and labels the heading from orientation sensor events. onCreate fetches the
 * SensorManager, onResume registers with it and onPause unregisters, so events arrive only between
 * those two calls. Each event rotates the needle from the angle the previous one left in
 * currentDegree and writes a direction label and degree number to tvDegree.
 */
package com.seltador.bear.ec.main.index.luopan;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.util.image.ImageLoad;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LuoPanDelegate extends BearsDelegates implements SensorEventListener {
    @BindView(R2.id.goods_detail_toolbar)
    Toolbar goodsDetailToolbar;
    /**
     * Needle image, rotated in onSensorChanged.
     */
    @BindView(R2.id.iv_zhen)
    AppCompatImageView ivZhen;
    @BindView(R2.id.tv_degree)
    AppCompatTextView tvDegree;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.tv_title_calendar)
    TextView tvTitleCalendar;
    @BindView(R2.id.ll_submit_vow)
    LinearLayoutCompat llSubmitVow;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_right1_icon)
    ImageView ivRight1Icon;
    @BindView(R2.id.iv_help)
    ImageView ivHelp;
    @BindView(R2.id.ll_help)
    LinearLayoutCompat llHelp;
    @BindView(R2.id.ll_back)
    LinearLayoutCompat llBack;
    @BindView(R2.id.rl_top_content)
    RelativeLayout rlTopContent;
    /**
     * Dial background, loaded and sized in iniView.
     */
    @BindView(R2.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R2.id.tv_finish)
    AppCompatTextView tvFinish;
    @BindView(R2.id.tv_flower)
    TextView tvFlower;

    /**
     * Set in onCreate. onResume and onPause use it without a null check, so onCreate must have run
     * first.
     */
    private SensorManager sensorManager;

    /**
     * Start angle of the next rotation: the negated azimuth of the last event, so each animation
     * picks up where the previous one ended. With headings of 90 and then 100, the needle turns
     * from 0 to -90, then from -90 to -100.
     */
    private float currentDegree = 0f;
    private String text;
    /**
     * Equals 360 minus the azimuth, cut to an int. An azimuth of 0 gives 360, and one of 359.5
     * gives 0.
     */
    private int currentUpdate = 0;

    private RotateAnimation rotateAnimation;

    public static LuoPanDelegate create() {
        return new LuoPanDelegate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getProxyActivity().getBaseContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_luo_pan;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        iniView();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEvent();
    }

    private void initEvent() {

    }

    private void iniView() {
        // The same HELPPARAM entry is passed to HelpDelegate in help, so the title and the help
        // page use one value.
        tvTitle.setText(CommonAPI.HELPPARAM[0]);

        if(!TextUtils.isEmpty(CommonAPI.LuoPan_Img)){
            ImageLoad.loadImage(getContext(), CommonAPI.LuoPan_Img, ivBg);
        }else{
            ivBg.setImageResource(R.mipmap.icon_luopan_bg2);
        }

        // Screen width less a sixth of it, with integer division at each step. On a 1080-pixel
        // screen, 1080 / 2 / 3 is 180, so the dial is 900 wide and its height follows the image.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() / 2 / 3);
        ViewGroup.LayoutParams layoutParams=ivBg.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        ivBg.setLayoutParams(layoutParams);
        ivBg.setMaxWidth(width);
        ivBg.setMaxWidth(width);
    }

    @OnClick(R2.id.ll_back)
    void back() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[0]));
    }

    // 当精度发生变化的时候
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 当数据发生变化的时候
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only orientation events are handled; onResume registers for that sensor alone.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the azimuth in degrees, from 0 up to but not including 360. Every
            // heading matches exactly one branch.
            float degree = event.values[0];
            if (degree > 337 || degree <= 22) {
                text = "北";
            } else if (degree > 22 && degree <= 67) {
                text = "西北";
            } else if (degree > 67 && degree <= 112) {
                text = "西";
            } else if (degree > 112 && degree <= 157) {
                text = "西南";
            } else if (degree > 157 && degree <= 201) {
                text = "南";
            } else if (degree > 201 && degree <= 247) {
                text = "东南";
            } else if (degree > 247 && degree <= 291) {
                text = "东";
            } else if (degree > 291 && degree <= 337) {
                text = "东北";
            }

            // Rotates about the image centre, from the last angle to the negated heading, so the
            // needle turns opposite to the device.
            rotateAnimation = new RotateAnimation(currentDegree, -degree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            // Keeps the end angle after the 200 ms run; without it, the needle would jump back to
            // its unrotated position between events.
            rotateAnimation.setFillAfter(true);

            ivZhen.setAnimation(rotateAnimation);
            ivZhen.startAnimation(rotateAnimation);
            currentDegree = -degree;
            currentUpdate = (int) (360.0f - degree);
            // For an azimuth of 90.5, the label is 西 because 67 < 90.5 <= 112. 360 - 90.5 = 269.5
            // becomes 269, so the text reads "西 269°".
            tvDegree.setText(text + " " + currentUpdate + "°");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册监听
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开前台时停止监听
        sensorManager.unregisterListener(this);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
