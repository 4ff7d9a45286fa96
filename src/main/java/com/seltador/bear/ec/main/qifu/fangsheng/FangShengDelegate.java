/*
 * Runs the screen that loads a horizontal menu of items, asks the server for a tapped item's pay
 * options and shows them in FangShengDialog. It then takes payment and plays an animation chosen
 * from the menu position and the option's selNum. The selection moves across asynchronous
 * callbacks in shared fields: selMenu and menuEntity are set on tap, dialogEntity on the dialog
 * response, and mSelItemPay when an option is confirmed. Each of the three success paths (balance,
 * FastPay and the WX pay callback) calls updateUserInfo and then startAnim. A looping background
 * track from assets follows the screen's resume, pause and destroy calls.
 */
package com.seltador.bear.ec.main.qifu.fangsheng;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.CustomAnimationDrawableNew;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * 放生池
 */
public class FangShengDelegate extends BaseDelegate implements WXPayStatusInterface {
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.iv_gui)
    AppCompatImageView iv_gui;
    @BindView(R2.id.iv_play_music)
    AppCompatImageView iv_play_music;


    private List<MenuEntity> menuEntitys;
    private MenuEntity menuEntity;
    private DialogEntity dialogEntity;
    private int drawable;

    private CustomAnimationDrawableNew cadn;
    private ItemMenuAdapter itemMenuAdapter;

    /**
     * Set when the dialog reports a confirmed option. executePay, buy4Balance, startAnim and
     * WxPaySuccess all read it, so it has to be set before any of them runs.
     */
    private DialogEntity.ItemPayList mSelItemPay;

    private MediaPlayer BG_MUSIC_PLAYER;
    /**
     * True while no animation is playing, and menu taps are ignored while it is false. The
     * animation's start and finish callbacks flip it, and onSupportInvisible resets it.
     */
    private boolean animFinish = true;
    /**
     * Records whether music is meant to be on, so onResume and onPause only touch playback that
     * was started.
     */
    private boolean isPlays = false;
    /**
     * Menu position of the last tap, used as the ITEM_ANIM row.
     */
    private int selMenu = 0;


    // 选中的哪个功能，选中的责成动画
    private final int[][] ITEM_ANIM = new int[][]{
            FangShengAnim.ANIM_CAO_GUI,
            FangShengAnim.ANIM_JIN_QIAN_GUI,
            FangShengAnim.ANIM_LI_YU,
            FangShengAnim.ANIM_QI_CAI,
            FangShengAnim.ANIM_HE_LI,
            FangShengAnim.ANIM_WU_LI,
    };

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_fang_sheng;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Registered first, so WX pay results are delivered to WxPaySuccess and WxPayCancel on
        // this screen.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        initView();
        // The order inside run matters. getData's response arrives later through its callback and
        // writes to itemMenuAdapter, which initAdapter creates right after in the same run.
        // initEvent also needs that adapter to exist.
        Bears.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is asked once the screen has been left.
                if (getContext() == null) {
                    return;
                }
                getData();
                initAdapter();
                initEvent();
            }
        }, 250);

    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    @OnClick(R2.id.iv_rank)
    void rank() {
        start(GongDeDelegate.create());
    }

    @OnClick(R2.id.iv_help)
    void help() {
        start(HelpDelegate.create(CommonAPI.HELPPARAM[18]));
    }

    private void initView() {
        tv_title.setText(R.string.text_fang_title);
        // Passing true lets it start playback when the hour check allows.
        initMediaPlayer(true);
    }

    private void initAdapter() {
        itemMenuAdapter = new ItemMenuAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(itemMenuAdapter);
    }

    private void initEvent() {
        itemMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                menuEntity = (MenuEntity) adapter.getData().get(position);
                // selMenu changes even when the tap is then ignored, so a tap during a running
                // animation still moves the row used by the next startAnim.
                selMenu = position;
                // Taps are dropped while an animation plays, and also whenever
                // checkUserLogin2Login returns false.
                if (animFinish && checkUserLogin2Login()) {
                    getDialogData(menuEntity.getItemId());// 菜单点击后，先弹出请求到的对话
                }
            }
        });
    }

    /**
     * Creates the player once and reuses it on later calls. With isPlay false it only resets the
     * icon and makes sure the player exists, which is how onResume uses it.
     */
    private void initMediaPlayer(boolean isPlay) {
        try {
            iv_play_music.setSelected(false);
            // 加载assets里面的音乐,然后播放
            if (BG_MUSIC_PLAYER == null) {// 给播放器初始化音乐文件
                AssetFileDescriptor assetFileDescriptor = _mActivity.getAssets().openFd("FangShengChi.ogg");
                BG_MUSIC_PLAYER = new MediaPlayer();
                BG_MUSIC_PLAYER.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // The descriptor is closed right after setDataSource, because the player no longer
                // needs it once that call returns.
                assetFileDescriptor.close();
                BG_MUSIC_PLAYER.setLooping(true);
                // prepare runs synchronously, so the player is ready for start() by the time this
                // method returns.
                BG_MUSIC_PLAYER.prepare();
            }

            if (!isPlay) return;

            // Autoplay covers hours 10 through 20 only. At 9:45 the hour is 9 and nothing starts;
            // at 20:59 the hour is 20 and it plays; at 21:00 it stays silent, with isPlays false
            // and the icon unselected.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < 21 && hour > 9) {// 晚上9:00 到早上10:00 不自动播放音乐
                isPlays = true;
                iv_play_music.setSelected(true);
                BG_MUSIC_PLAYER.start();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 播放音乐
    @OnClick(R2.id.iv_play_music)
    void playMusic() {
        // Toggles on the player's real state rather than on isPlays, then keeps isPlays and the
        // icon's selected state in step with it.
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

    public void getData() {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.fortune.example/fangshengchi_list")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        // Each response replaces the whole menu list. A failed request leaves the
                        // adapter as it was and only shows a toast.
                        menuEntitys = MenuEntity.convert(response);
                        itemMenuAdapter.setNewData(menuEntitys);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }


    // 弹出的对话界面
    public void getDialogData(String itemid) {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.fortune.example/fangshengchi_item")
                .params("itemid", itemid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();

                        // The dialog content is rebuilt on every tap, so dialogEntity holds the
                        // item from the latest successful response.
                        dialogEntity = DialogEntity.convert(response);

                        showPayDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }

    private void showPayDialog() {
        // The listener fires with the option that was confirmed. That option is stored before
        // paying because every success path reads it back from mSelItemPay.
        FangShengDialog.create(_mActivity)
                .setData(dialogEntity, getUserInfo())
                .fangSheng(new IFangShengListener() {
                    @Override
                    public void onFangsheng(DialogEntity.ItemPayList itemPayList) {
                        mSelItemPay = itemPayList;
                        executePay(itemPayList);
                    }
                })
                .startQiYuan();

    }

    /**
     * 执行支付
     */
    private void executePay(DialogEntity.ItemPayList itemPayList) {
        // checkBalance receives the option's amount. When it returns true, the cost is taken from
        // the balance through buy4Balance and no payment dialog opens.
        if (checkBalance(itemPayList.getPay(), false)) {
            buy4Balance();// 账户余额中扣除本次消费
            return;
        }

        // mSelItemPay is the same object as itemPayList here, since showPayDialog stores it just
        // before the call. getPay has to parse as a double, such as "6.00", or parseDouble throws
        // NumberFormatException.
        FastPay.create(this, Double.parseDouble(mSelItemPay.getPay()))// 需要支付的钱
                .setPayResultListener(new IAlPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        updateUserInfo();// 更新用户信息
                        startAnim();
                    }

                    // Paying, failure, connection error and cancel all leave the screen as it was;
                    // only success starts the animation.
                    @Override
                    public void onPaying() {
                        //支付中
                    }

                    @Override
                    public void onPayFail() {
                        //支付失败
                    }

                    @Override
                    public void onPayConnectError() {
                        //网络连接错误
                    }

                    @Override
                    public void onPayCancel() {
                        //支付取消
                    }
                })
                .isSignPay()
                .setPayOrderId(itemPayList.getPaySign())
                .beginPayDialog();// 开始支付
    }


    private void buy4Balance() {
        OkGo.<String>get("https://api.fortune.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", mSelItemPay.getPaySign())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the status check fails, the server message is shown and nothing
                        // plays. On success the user is refreshed, the animation starts and the
                        // text DataHandler.addExp builds from the response is shown.
                        if (DataHandler.getStatus(response)) {
                            updateUserInfo();// 更新用户信息
                            startAnim();
                            ShowToast.showShortCenterToast(DataHandler.addExp(response));
                        } else {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(getString(R.string.error_service));
                    }
                });
    }


    private void startAnim() {
        // The row is the menu position and the column is the option's selNum. For example, selMenu
        // 2 with selNum 1 gives ANIM_LI_YU[1], which is anim_li_yu_18. selMenu must be 0 to 5 and
        // selNum 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException.
        drawable = ITEM_ANIM[selMenu][mSelItemPay.getSelNum()];// 根据选中条目和选中按钮，判断显示什么动画
        // The cast holds only for AnimationDrawable resources. The callbacks show iv_gui and lock
        // menu taps while the animation plays, then hide iv_gui and unlock the taps.
        cadn = new CustomAnimationDrawableNew(((AnimationDrawable) _mActivity.getResources().getDrawable(drawable))) {
            @Override
            public void onAnimationFinish() {
                iv_gui.setVisibility(View.GONE);
                animFinish = true;
            }

            @Override
            public void onAnimationStart() {
                iv_gui.setVisibility(View.VISIBLE);
                animFinish = false;
            }
        };
        // A new drawable is built for every play and replaces the earlier one as the background.
        iv_gui.setBackgroundDrawable(cadn);
        cadn.start();
    }

    @Override
    public void WxPaySuccess() {
        // Reads mSelItemPay, so it depends on an option having been confirmed earlier on this
        // screen.
        updateUserInfo();// 更新用户信息
        startAnim();
        // Jpush 事件追踪
        JEventUtils.onPayEvent(getContext(), "", Double.parseDouble(mSelItemPay.getPay()));
    }

    @Override
    public void WxPayCancel() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if music was on. Otherwise the call with false makes sure the
        // player exists without starting it.
        if (isPlays) {
            BG_MUSIC_PLAYER.start();
        } else {
            initMediaPlayer(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPlays)
            BG_MUSIC_PLAYER.pause();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Resets the tap lock here instead of waiting for onAnimationFinish, so menu taps work
        // again when the screen comes back.
        if (cadn != null) {
            iv_gui.setVisibility(View.GONE);
            animFinish = true;
            cadn.stop();
            cadn = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released here, which ends its use on this screen.
        if (BG_MUSIC_PLAYER != null) {
            BG_MUSIC_PLAYER.stop();
            BG_MUSIC_PLAYER.release();
        }
    }
}
