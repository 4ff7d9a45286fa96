/*
 * Runs the fortune-stick screen: temple animations and looping music play while the user shakes
 * the phone or taps the stick holder to draw a random stick number, then throws three cups one
 * click at a time before the stick's reading is fetched from a web API and shown by
 * JieQianDelegate. Control runs from startQiu to startQiuQian, then, 3.1 seconds later, to
 * stopQiuQian and getQian, which leads to either the cup panel or a fail dialog; tv_result then
 * drives the cup throws. The isChou flag gates shake detection and cup_num counts the cups thrown.
 * Both media players are built in onBindView, paused and resumed with the lifecycle, and released
 * in onDestroy.
 */
package com.seltador.bear.ec.main.qifu.qiuqian;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.callback.StringDataCallBack;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.IntToSmallChineseNumber;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;
import com.seltador.bears.app.Bears;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

public class QiuQianDelegate extends BaseDelegate {


    /**
     * Argument key under which create stores the index of the deity; onCreate reads it back.
     */
    private static final String PARAM_GOID = "goodId";
    /**
     * 关帝
     */
    public static final int QIU_GUAN_DI = 0;
    /**
     * 黄大仙
     */
    public static final int QIU_HUANG_DA_XIAN = 1;
    /**
     * 观音
     */
    public static final int QIU_GUAN_YIN = 2;
    /**
     * 吕祖
     */
    public static final int QIU_LV_ZU = 3;

    /**
     * Indexed by ItemType, so its order must match the QIU_* constants; the chosen entry becomes
     * the screen title and the result title.
     */
    private static final String[] TITLE = {"关帝灵签", "黄大仙灵签", "观音灵签", "吕祖灵签"};
    /**
     * Each entry equals its own index, so onCreate's lookup maps an argument of 2 to QIU_GUAN_YIN;
     * any argument outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] INDEX_QIU_QIAN = {QIU_GUAN_DI, QIU_HUANG_DA_XIAN, QIU_GUAN_YIN, QIU_LV_ZU};

    /**
     * Indexed by cup_num: 0 to 2 label the next throw, and 3 turns the button into the request for
     * the result.
     */
    private String[] CUP_STRING = {"第一次掷杯", "第二次掷杯", "第三次掷杯", "查看结果"};

    @BindView(R2.id.iv_xiang_smoke)
    AppCompatImageView iv_xiang_smoke;
    @BindView(R2.id.iv_oil_left_fire)
    AppCompatImageView iv_oil_left_fire;
    @BindView(R2.id.iv_oil_right_fire)
    AppCompatImageView iv_oil_right_fire;
    @BindView(R2.id.iv_left_la_top)
    AppCompatImageView iv_left_la_top;
    @BindView(R2.id.iv_right_la_top)
    AppCompatImageView iv_right_la_top;
    @BindView(R2.id.iv_god_light_center)
    AppCompatImageView iv_god_light_center;
    @BindView(R2.id.iv_god_light_left)
    AppCompatImageView iv_god_light_left;
    @BindView(R2.id.iv_god_light_right)
    AppCompatImageView iv_god_light_right;
    @BindView(R2.id.iv_god_light_right_2)
    AppCompatImageView iv_god_light_right_2;

    @BindView(R2.id.iv_play_music)
    AppCompatImageView iv_play_music;
    @BindView(R2.id.iv_add_fo)
    AppCompatImageView iv_add_fo;

    @BindView(R2.id.ll_cup)
    LinearLayoutCompat ll_cup;
    @BindView(R2.id.ll_cup_1)
    LinearLayoutCompat ll_cup_1;
    @BindView(R2.id.ll_cup_2)
    LinearLayoutCompat ll_cup_2;
    @BindView(R2.id.ll_cup_3)
    LinearLayoutCompat ll_cup_3;


    @BindView(R2.id.iv_cup_1)
    AppCompatImageView iv_cup_1;
    @BindView(R2.id.iv_cup_2)
    AppCompatImageView iv_cup_2;
    @BindView(R2.id.iv_cup_3)
    AppCompatImageView iv_cup_3;

    @BindView(R2.id.tv_cup_name_1)
    AppCompatTextView tv_cup_name_1;
    @BindView(R2.id.tv_cup_name_2)
    AppCompatTextView tv_cup_name_2;
    @BindView(R2.id.tv_cup_name_3)
    AppCompatTextView tv_cup_name_3;
    @BindView(R2.id.tv_qiu_info)
    AppCompatTextView tv_qiu_info;
    /**
     * 圣杯：lq_shengbei
     * 阳杯：lq_xiaobei
     * 阴杯：lq_yinbei
     */
    private int[] CUP_STATUS_IMG = new int[]{
            R.mipmap.lq_shengbei,
            R.mipmap.lq_shengbei1,
            R.mipmap.lq_xiaobei,
            R.mipmap.lq_yinbei};
    /**
     * 关帝：pic_guandi
     * 黄大仙：lq_huangdaxian
     * 观音：img_guanyin
     * 吕祖：lq_lvzu
     */
    private int[] FO_BG = new int[]{
            R.mipmap.pic_guandi,
            R.mipmap.lq_huangdaxian,
            R.mipmap.img_guanyin,
            R.mipmap.lq_lvzu};

    /**
     * Parallel to CUP_STATUS_IMG and indexed by getCupStatus; tv_result compares these texts
     * against "圣杯" to decide whether all three throws passed.
     */
    private String[] CUP_STATUS_NAME = {"圣杯", "圣杯", "阳杯", "阴杯"};
    /**
     * Sent as the "tag" query parameter and stored as the pay tag on the result, indexed by
     * ItemType.
     */
    private String[] POST_TAG = {"guandi", "huangdaxian", "guanyin", "lvzu"};

    @BindView(R2.id.tv_result)
    AppCompatTextView tv_result;
    @BindView(R2.id.rl_qiu_content_bg)
    RelativeLayout rl_qiu_content_bg;
    @BindView(R2.id.rl_qiu_success)
    RelativeLayout rl_qiu_success;

    @BindView(R2.id.tv_qian_num)
    AppCompatTextView tv_qian_num;
    @BindView(R2.id.tv_qian_num_alert)
    AppCompatTextView tv_qian_num_alert;

    @BindView(R2.id.tv_yao_info)
    AppCompatTextView tv_yao_info;

    @BindView(R2.id.tv_sub)
    AppCompatTextView tv_sub;
    /**
     * True while drawing is blocked: the shake listener only starts a draw when this is false. It
     * starts true, so shakes are ignored until tv_sub is clicked.
     */
    private boolean isChou = true;

    @BindView(R2.id.view_qiu_alert)
    NestedScrollView view_qiu_alert;

    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_qian)
    AppCompatImageView iv_qian;
    private String postTag = "";
    private int ItemType;

    /**
     * Holds the running draw animation so stopQiuQian can stop the same instance that startQiuQian
     * started.
     */
    AnimationDrawable animationDrawable;

    private SensorManager sensorManager;
    private ShakeListener shakeListener;//创建一个摇一摇侦听器
    private Vibrator vibrator;//声明一个振动器对象
    /**
     * Shared app handler; startQiuQian posts the delayed end of a draw on it.
     */
    private Handler handler;
    /**
     * Kept so onSupportInvisible can cancel a pending draw before it completes.
     */
    private Runnable runnable;
    private MediaPlayer BG_MUSIC_PLAYER;
    private MediaPlayer YQ_MUSIC_PLAYER;
    /**
     * Number of cups already revealed, 0..3, and also the index into CUP_STRING for the button
     * text.
     */
    private int cup_num = 0;
    private QiuQianEntity qiuQianEntity = new QiuQianEntity();

    private AlphaAnimation mShowAnimation;

    /**
     * Builds the screen for one deity; goodId must be 0..3, because onCreate uses it directly as
     * an array index.
     */
    public static QiuQianDelegate create(int goodId) {
        QiuQianDelegate d = new QiuQianDelegate();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_GOID, goodId);
        d.setArguments(bundle);
        return d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments the fields keep their defaults: ItemType 0, postTag "" and
            // foImgResource 0.
            int param = args.getInt(PARAM_GOID);
            ItemType = INDEX_QIU_QIAN[param];
            postTag = POST_TAG[ItemType];
            foImgResource = FO_BG[param];
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qiu_qian;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // The handler must be set before anything can call startQiuQian.
        handler = Bears.getHandler();
        // The listener starts receiving events at once, but isChou is still true, so no draw can
        // begin yet.
        initShake();
        initMediaPlayer(true);
        // Prepared before any draw can start, because startQiuQian calls start on this player
        // without a null check.
        initYaoQianPlayer();
        // initView depends on ItemType and foImgResource from onCreate.
        initView();
        playAnim();
    }


    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    @OnClick(R2.id.tv_sub)
    void startQiu() {
        // Enables shake drawing and swaps the intro panel for the stick holder.
        isChou = false;
        tv_sub.setVisibility(View.GONE);
        tv_yao_info.setVisibility(View.VISIBLE);
        view_qiu_alert.setVisibility(View.GONE);
        rl_qiu_content_bg.setVisibility(View.GONE);
        iv_qian.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_qian)
    void btnQiuQian() {
        startQiuQian();
    }

    @OnClick(R2.id.tv_result)
    void tv_result() {
        // A status is rolled on every click, including the click that requests the result, but it
        // is only used while cup_num is below 3.
        int cup_type = getCupStatus();
        int toDoImg = CUP_STATUS_IMG[cup_type];
        String tobeStatusName = CUP_STATUS_NAME[cup_type];

        if (tv_qian_num_alert.getVisibility() == View.VISIBLE) {
            tv_qian_num_alert.setVisibility(View.GONE);
        }

        // Each click reveals the next cup with a fade. For example, at cup_num 1 the second cup is
        // shown, cup_num becomes 2 and the button reads "第三次掷杯".
        if (cup_num < 3) {
            switch (cup_num) {
                case 0:
                    ll_cup_1.setVisibility(View.VISIBLE);
                    setShowAnimation(ll_cup_1);
                    iv_cup_1.setImageResource(toDoImg);
                    tv_cup_name_1.setText(tobeStatusName);
                    break;
                case 1:
                    ll_cup_2.setVisibility(View.VISIBLE);
                    setShowAnimation(ll_cup_2);
                    iv_cup_2.setImageResource(toDoImg);
                    tv_cup_name_2.setText(tobeStatusName);
                    break;
                case 2:
                    ll_cup_3.setVisibility(View.VISIBLE);
                    setShowAnimation(ll_cup_3);
                    tv_cup_name_3.setText(tobeStatusName);
                    iv_cup_3.setImageResource(toDoImg);
                    break;
            }
            cup_num++;
            tv_result.setText(CUP_STRING[cup_num]);
        } else {
            // All three revealed names must read "圣杯" before the reading is requested; the login
            // check and the fast-click guard stop an unauthenticated or repeated request.
            if (tv_cup_name_1.getText().equals("圣杯") && tv_cup_name_2.getText().equals("圣杯") && tv_cup_name_3.getText().equals("圣杯")) {
                if (checkUserLogin2Login() && CommonUtils.isFastClick()) {
                    getQianResult();
                }

            } else {
                // Any other combination resets the cup panel and cup_num to 0, shows the
                // stick-number notice again and offers an immediate redraw through
                // showFailResult2.
                iv_qian.setVisibility(View.VISIBLE);
                tv_yao_info.setVisibility(View.VISIBLE);
                rl_qiu_content_bg.setVisibility(View.GONE);
                rl_qiu_success.setVisibility(View.GONE);
                tv_result.setVisibility(View.GONE);
                ll_cup_1.setVisibility(View.GONE);
                ll_cup_2.setVisibility(View.GONE);
                ll_cup_3.setVisibility(View.GONE);
                iv_cup_1.setImageDrawable(null);
                iv_cup_2.setImageDrawable(null);
                iv_cup_3.setImageDrawable(null);

                tv_cup_name_1.setText("");
                tv_cup_name_2.setText("");
                tv_cup_name_3.setText("");
                cup_num = 0;
                tv_qian_num_alert.setVisibility(View.VISIBLE);
                showFailResult2();
            }
        }
    }

    //背景音乐播放控制
    private boolean isPlays = false;

    /**
     * isPlays records the user's choice, so onPause and onResume only pause or restart the music
     * when the user left it on. The toggle itself follows the player's actual state.
     */
    @OnClick(R2.id.iv_play_music)
    void playMusic() {
        if (BG_MUSIC_PLAYER.isPlaying()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
        } else {
            isPlays = true;
            iv_play_music.setSelected(true);
            BG_MUSIC_PLAYER.start();
        }
    }

    private void initMediaPlayer(boolean flag) {
        try {
            iv_play_music.setSelected(false);
            AssetManager assetManager = _mActivity.getAssets();
            // The asset is opened on every call, but only used when the player does not exist yet;
            // it is closed in both cases.
            AssetFileDescriptor fileDescriptor = assetManager.openFd("LingQian.ogg");
            if (BG_MUSIC_PLAYER == null) {
                //设置资源
                BG_MUSIC_PLAYER = new MediaPlayer();
                BG_MUSIC_PLAYER.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                //设置重复播放
                BG_MUSIC_PLAYER.setLooping(true);
                // prepare runs synchronously, so start can be called right after construction.
                BG_MUSIC_PLAYER.prepare();
            }
            fileDescriptor.close();
            if (flag) {
                Calendar nowTime = Calendar.getInstance();
                int hour = nowTime.get(Calendar.HOUR_OF_DAY);
                // 仅在 10 点到 20 点之间自动播放
                if (hour < 21 && hour > 9) {
                    isPlays = true;
                    iv_play_music.setSelected(true);
                    BG_MUSIC_PLAYER.start();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getQianResult() {
        // The query carries the access token, the deity tag and the drawn stick number qianNum.
        // With null data nothing happens.
        OkGo.<String>get("https://apis.fortune.example/lingqian").params("token", getAccessToken())
                .params("tag", postTag)
                .params("postid", qianNum).execute(new StringDataCallBack<QiuQianEntity>(this, QiuQianEntity.class) {
            @Override
            public void onSuccess(String code, String msg, QiuQianEntity data) {
                super.onSuccess(code, msg, data);
                if (data != null) {
                    // Before the result screen opens, the title and pay tag are attached from this
                    // screen's state.
                    data.setResultTitle(TITLE[ItemType]);
                    data.setPayTag(postTag);
                    start(JieQianDelegate.create(data));
                }
            }
        });
    }

    /**
     * nextInt(2) yields 0 or 1. Both indices select "圣杯" in CUP_STATUS_NAME, with different images
     * from CUP_STATUS_IMG.
     */
    private int getCupStatus() {
        Random ra = new Random();
        return ra.nextInt(2);
    }

    private void initView() {
        tv_title.setText(TITLE[ItemType]);
        tv_qiu_info.setText(Html.fromHtml(getString(R.string.text_qiu_info)));
        // A foImgResource of 0 is reached when no arguments were passed.
        iv_add_fo.setImageResource(foImgResource);
    }

    //创建一个摇一摇侦听器
    public class ShakeListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            // Accelerometer readings are in m/s² and include gravity (about 9.8), so a device at
            // rest stays under the 15 threshold. A reading of (3, 16.2, 5) exceeds it on one axis
            // and starts a draw, but only while isChou is false.
            if ((Math.abs(values[0]) > 15 || Math.abs(values[1]) > 15 || Math.abs(values[2]) > 15) && !isChou) {
                startQiuQian();

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    /**
     * Fades v in over 500 ms and cancels any earlier fade. tv_result is unclickable for the fade's
     * duration, so rapid clicks cannot advance cup_num past a cup that is still appearing.
     */
    public void setShowAnimation(View v) {
        if (null == v) {
            return;
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(500);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tv_result.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tv_result.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(mShowAnimation);
    }

    private void initYaoQianPlayer() {
        try {
            AssetManager assetManager = _mActivity.getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd("YaoQian.mp3");
            if (YQ_MUSIC_PLAYER == null) {
                //设置资源
                YQ_MUSIC_PLAYER = new MediaPlayer();
                YQ_MUSIC_PLAYER.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                //设置重复播放
                YQ_MUSIC_PLAYER.setLooping(true);
                YQ_MUSIC_PLAYER.prepare();
            }
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each helper casts an image's drawable to AnimationDrawable, so the layout must supply
     * animation-list drawables for these views or a ClassCastException follows.
     */
    private void playAnim() {
        showOil();
        showCandle();
        showSweet();
        showGodLight();
    }

    private void showOil() {
        AnimationDrawable fire1 = (AnimationDrawable) iv_oil_left_fire.getDrawable();
        AnimationDrawable fire2 = (AnimationDrawable) iv_oil_right_fire.getDrawable();
        fire1.start();
        fire2.start();
    }

    private void showCandle() {
        AnimationDrawable fire1 = (AnimationDrawable) iv_left_la_top.getDrawable();
        AnimationDrawable fire2 = (AnimationDrawable) iv_right_la_top.getDrawable();
        fire1.start();
        fire2.start();
    }

    private void showSweet() {
        iv_xiang_smoke.setVisibility(View.VISIBLE);
        AnimationDrawable sweetSmoke = (AnimationDrawable) iv_xiang_smoke.getDrawable();
        sweetSmoke.start();
    }

    private void startQiuQian() {
        // Set first so that further shakes cannot start overlapping draws; the holder's click is
        // disabled for the same reason.
        isChou = true;
        iv_qian.setClickable(false);
        // A new drawable instance is loaded each time, so the animation starts from its first
        // frame.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.anim_qiu_qian);
        iv_qian.setImageDrawable(drawable);
        animationDrawable = (AnimationDrawable) drawable;
        vibrator.vibrate(500);
        animationDrawable.start();
        YQ_MUSIC_PLAYER.start();
        runnable = new Runnable() {
            @Override
            public void run() {
                stopQiuQian();
                getQian();
            }
        };
        // After 3100 ms the animation and sound end and the stick number is drawn. The runnable is
        // kept so that leaving the screen can cancel it.
        handler.postDelayed(runnable, 3100);
    }

    private void stopQiuQian() {
        // Replaces the animated drawable with a fresh, unstarted instance, so the holder goes back
        // to its resting image.
        iv_qian.setImageResource(R.drawable.anim_qiu_qian);
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (YQ_MUSIC_PLAYER != null && YQ_MUSIC_PLAYER.isPlaying()) {
            YQ_MUSIC_PLAYER.pause();
        }
        // Drawing stays blocked after a draw. The fail dialog's button or onSupportVisible
        // re-enables shaking, and the success path never does.
        isChou = true;
        iv_qian.setClickable(true);
    }

    /**
     * The drawn stick number, 1..110; it is reused as the "postid" when the reading is requested.
     */
    private int qianNum;

    private void getQian() {
        Random ra = new Random();
        // The value lies in 1..110. Numbers 100 to 110, which are 11 of 110 values (10%), count as
        // a failed draw. For example, 57 leads to the cup panel and 104 to the fail dialog.
        qianNum = ra.nextInt(110) + 1;
        String qianCNum = IntToSmallChineseNumber.ToCH(qianNum);
        // Both texts embed the Chinese numeral through the format arguments of getString.
        String qianNumText = String.format(getString(R.string.text_qian_num, qianCNum));
        tv_qian_num.setText(qianNumText);
        String qianNumText2 = String.format(getString(R.string.text_qian_num_alert, qianCNum));
        tv_qian_num_alert.setText(qianNumText2);
        if (qianNum >= 100) {//失败
            showFailResult();
        } else {
            showSuccessResult();

        }
    }

    private void showSuccessResult() {
        iv_qian.setVisibility(View.GONE);
        tv_yao_info.setVisibility(View.GONE);
        isChou = true;
        rl_qiu_content_bg.setVisibility(View.VISIBLE);
        rl_qiu_success.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.VISIBLE);
        // cup_num is 0 on the first success and after a reset, so the button reads "第一次掷杯".
        tv_result.setText(CUP_STRING[cup_num]);

    }

    private void showFailResult() {
        isChou = true;
        DefaultDialog.Builder builder = new DefaultDialog.Builder(_mActivity);
        builder.setTitle(R.string.text_alert);
        builder.setMessage(getString(R.string.text_qiu_fail));
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing re-enables shaking; the holder is already clickable again after
                // stopQiuQian.
                isChou = false;
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showFailResult2() {
        isChou = true;
        DefaultDialog.Builder builder = new DefaultDialog.Builder(_mActivity);
        builder.setTitle(R.string.text_alert);
        builder.setMessage(getString(R.string.text_qiu_fail2));
        builder.setPositiveButton(R.string.text_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isChou = false;
                // Unlike showFailResult, confirming here begins a new draw immediately, and
                // startQiuQian sets isChou back to true.
                startQiuQian();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showGodLight() {
        //设置动画
        Animation translateAnimation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_left);
        translateAnimation1.setInterpolator(new LinearInterpolator());
        Animation translateAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_right);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        Animation translateAnimation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.blow_up_shrink);
        iv_god_light_left.startAnimation(translateAnimation1);
        // The same Animation instance drives two views, so they pulse in step.
        iv_god_light_right.startAnimation(translateAnimation3);
        iv_god_light_center.startAnimation(translateAnimation3);
        iv_god_light_right_2.startAnimation(translateAnimation2);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Cancels a draw that has not finished, so no stick is drawn and no dialog shows while the
        // screen is hidden, and resets the holder image and sound.
        handler.removeCallbacks(runnable);
        stopQiuQian();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the music only if the user had it on. Otherwise the player is recreated if
        // needed, without autoplay.
        if (isPlays) {
            BG_MUSIC_PLAYER.start();
        } else {
            initMediaPlayer(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPlays) {
            BG_MUSIC_PLAYER.pause();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Shaking is re-enabled on return only while the draw stage is showing: the success panel
        // is hidden and the shake hint is visible.
        if (rl_qiu_success.getVisibility() == View.VISIBLE || tv_yao_info.getVisibility() != View.VISIBLE)
            return;
        isChou = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are stopped and released here, so no code may touch them after onDestroy.
        if (YQ_MUSIC_PLAYER != null) {
            YQ_MUSIC_PLAYER.stop();
            YQ_MUSIC_PLAYER.release();
        }
        if (BG_MUSIC_PLAYER != null) {
            BG_MUSIC_PLAYER.stop();
            BG_MUSIC_PLAYER.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        // Unregistering stops shake events from reaching this destroyed screen; sensorManager is
        // set in initShake during onBindView.
        sensorManager.unregisterListener(shakeListener);
    }

    /**
     * Image for the deity shown in iv_add_fo, chosen in onCreate from FO_BG.
     */
    private int foImgResource = 0;

    private void initShake() {
        sensorManager = (SensorManager) _mActivity.getSystemService(Context.SENSOR_SERVICE); //获取传感器管理服务
        vibrator = (Vibrator) _mActivity.getSystemService(Context.VIBRATOR_SERVICE);//震动服务
        shakeListener = new ShakeListener();
        // SENSOR_DELAY_NORMAL delivers readings often enough to catch a shake; the default
        // accelerometer is the sensor used.
        sensorManager.registerListener(
                shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }
}
