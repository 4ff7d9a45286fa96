/*
 * Loads a menu of light items and the lights already placed, shows the menu in a horizontal list,
 * and animates each placed light in a grid of image views while a looping background track plays.
 * Tapping a menu item fetches its details and opens a dialog. The dialog's result is paid for from
 * the account balance, through a payment dialog or through the WeChat pay callback, and each
 * success path ends in postDianDeng, which records the light and plays a placing animation.
 * Tapping a placed light shows its content and can send a like. menuEntity (the last tapped item)
 * and mHeHuaEntity (the last dialog result) are shared state that the later network callbacks read
 * when they run.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.seltador.bear.ec.main.qifu.fangsheng.DialogEntity;
import com.seltador.bear.ec.main.qifu.hehua.rank.MyDianDelegate;
import com.seltador.bear.ec.main.qifu.hehua.rank.ZhuFuDelegate;
import com.seltador.bear.ec.pay.FastPay;
import com.seltador.bear.ec.pay.IAlPayResultListener;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.jpush.JEventUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.ui.loader.BearsLoader;
import com.seltador.bears.util.CustomAnimationDrawableNew;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.storage.SPUtil;
import com.seltador.bears.util.toast.ShowToast;
import com.seltador.bears.wechat.template.WXPayStatusInterface;
import com.seltador.bears.wechat.template.WXPayStatusUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

public class HeHuaDelegate extends BaseDelegate implements WXPayStatusInterface {

    /**
     * Tag passed to the rank screens so they know which screen opened them.
     */
    public static final String HEHUA = "HeHuaDelegate";
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.iv_deng_1)
    AppCompatImageView iv_deng;
    @BindView(R2.id.cl_lights)
    ConstraintLayout cl_lights;
    @BindView(R2.id.iv_put_light)
    AppCompatImageView iv_put_light;
    @BindView(R2.id.iv_conver)
    AppCompatImageView iv_conver;
    @BindView(R2.id.iv_play_music)
    AppCompatImageView iv_play_music;

    /**
     * Null until the delayed task in onBindView runs initAdapter.
     */
    private LightItemMenuAdapter itemMenuAdapter;

    /**
     * Overwritten on every menu-item tap; getDialogData, postDianDeng and putLightAnim read it
     * when they run, not when the purchase began.
     */
    private MenuEntity menuEntity;
    private DialogEntity dialogEntity;

    /**
     * Filled by the dialog callback; supplies the price, the pay sign and the recipient details
     * that postDianDeng sends.
     */
    private HeHuaEntity mHeHuaEntity;
    /**
     * Created once, lazily, in initMediaPlayer and released in onDestroy.
     */
    private MediaPlayer BG_MUSIC_PLAYER;

    /**
     * cadn is reassigned on every pass of initLights' first loop, so it keeps only the last
     * wrapper; lingtCadn holds the placing animation.
     */
    private CustomAnimationDrawableNew cadn, lingtCadn;

    /**
     * Indexed by item id minus one, so ids 1 to 8 map to indexes 0 to 7 (id 3 gives index 2). Any
     * other id throws ArrayIndexOutOfBoundsException in initLights.
     */
    private int[] linghtItemStyle = {R.drawable.anim_linght_violet, R.drawable.anim_linght_yellow, R.drawable.anim_linght_red,
            R.drawable.anim_linght_red_white, R.drawable.anim_linght_green_blue, R.drawable.anim_linght_violet_withe,
            R.drawable.anim_linght_green, R.drawable.anim_linght_pink};

    /**
     * Uses the same order as linghtItemStyle, so the placing animation for an id matches the grid
     * light with that id.
     */
    private int[] putLightStyle = {R.drawable.anim_put_linght_violet, R.drawable.anim_put_linght_yellow, R.drawable.anim_put_linght_red,
            R.drawable.anim_put_linght_red_white, R.drawable.anim_put_linght_green_blue, R.drawable.anim_put_linght_violet_withe,
            R.drawable.anim_put_linght_green, R.drawable.anim_put_linght_pink};

    private List<MenuEntity> menuEntitys;
    /**
     * Replaced by every getData response; entry i is drawn on child i of cl_lights.
     */
    private List<MenuEntity.LightItems> lightItems = new ArrayList<>();

    public static HeHuaDelegate create() {
        return new HeHuaDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_he_hua_chi;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Lets WxPaySuccess finish a purchase that was paid through WeChat.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        EventBusActivityScope.getDefault(getActivity()).register(this);
        initView();
        // The data request, the adapter and the click wiring all wait 250 ms. getData runs before
        // initAdapter, but its response is only handled by a later callback, and by then
        // itemMenuAdapter exists.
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

    /**
     * The track is prepared here and starts only inside the hours checked in initMediaPlayer.
     */
    private void initView() {
        tv_title.setText(R.string.text_he_hua_deng_title);
        tv_title.setBackgroundResource(R.mipmap.icon_title_he_hua);
        initMediaPlayer(true);
        initUserInfo();
    }

    private void initUserInfo() {
        // Without user info the avatar view keeps the image from its layout.
        if (null != getUserInfo()) {
            ImageLoad.loadCircleImage(_mActivity, userInfo.getUserImage(), iv_conver);
        }
    }

    @Subscribe
    public void onTabSelectedEvent(String event) {
        // Only the "updateUserInfo" string does anything; null and every other string are ignored.
        if (event == null) {
            return;
        }
        switch (event) {
            case "updateUserInfo":
                loginUpdate();
                break;
            default:
                break;
        }
    }

    /**
     * After a login the light list and the avatar are fetched again, so data tied to the token is
     * shown.
     */
    private void loginUpdate() {
        getData();
        initUserInfo();
    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    @OnClick(R2.id.iv_rank)
    void rank() {
        // Clearing isPlays before leaving means onResume will not restart the music, and the user
        // returns to a silent screen.
        if (checkUserLogin2Login()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
            start(ZhuFuDelegate.create(HEHUA));
        }
    }

    @OnClick(R2.id.iv_help)
    void help() {
        // Needs no login, unlike rank and myRank; it opens entry 19 of the help parameters.
        isPlays = false;
        iv_play_music.setSelected(false);
        BG_MUSIC_PLAYER.pause();
        start(HelpDelegate.create(CommonAPI.HELPPARAM[19]));
    }

    @OnClick(R2.id.rl_my_publish)
    void myRank() {
        if (checkUserLogin2Login()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
            start(MyDianDelegate.create(HEHUA));
        }
    }

    private void initAdapter() {
        itemMenuAdapter = new LightItemMenuAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(itemMenuAdapter);
    }

    /**
     * The tapped item is stored before the view id is checked, so a click on any child view
     * replaces menuEntity, but only iv_item fetches the item's details.
     */
    private void initEvent() {
        itemMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                menuEntity = (MenuEntity) adapter.getData().get(position);
                if (view.getId() == R.id.iv_item) {
                    getDialogData();
                }
            }
        });
    }

    // 初始化背景音乐
    private void initMediaPlayer(boolean isPlay) {
        // The player is built only once. The asset's offset and length are passed because it sits
        // inside the package file. Closing the descriptor right after setDataSource is allowed by
        // the MediaPlayer API, and prepare runs synchronously before any start.
        try {
            // The button starts out deselected, so it stays off when isPlay is false or the hour
            // is outside the range.
            iv_play_music.setSelected(false);
            if (BG_MUSIC_PLAYER == null) {
                AssetFileDescriptor fileDescriptor = _mActivity.getAssets().openFd("HeHuaDeng.ogg");
                BG_MUSIC_PLAYER = new MediaPlayer();
                BG_MUSIC_PLAYER.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                BG_MUSIC_PLAYER.setLooping(true);
                BG_MUSIC_PLAYER.prepare();
            }
            if (!isPlay)
                return;
            // Only hours 10 to 20 pass. At 9:30 the hour is 9 and fails, at 20:59 the hour is 20
            // and passes, and at 21:00 it fails.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < 21 && hour > 9) {
                isPlays = true;
                iv_play_music.setSelected(true);
                BG_MUSIC_PLAYER.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.iv_play_music)
    void playMusic() {
        // The toggle follows the player's real state, not isPlays, and keeps the flag and the
        // button in step with it.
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

    /**
     * The token ties the response to the user. On success the menu and the placed lights are
     * replaced and redrawn. On error only a toast appears and the old data stays.
     */
    public void getData() {
        BearsLoader.showLoading(getContext());
        OkGo
                .<String>get("https://apis.fortune.example/hehuadeng_index")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        // Both lists come from the same response body: the menu for the adapter
                        // and the placed lights for the grid.
                        menuEntitys = MenuEntity.convert(response);
                        lightItems = MenuEntity.convertDataId(response);
                        itemMenuAdapter.setNewData(menuEntitys);
                        initLights();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }


    /**
     * The item's details are fetched before the login check, so a user who is not logged in makes
     * the request and is then sent to log in without seeing the dialog.
     */
    public void getDialogData() {

        BearsLoader.showLoading(getContext());
        OkGo
                .<String>get("https://apis.fortune.example/hehuadeng_item")
                .params("itemid", menuEntity.getItemId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        if (checkUserLogin2Login()) {
                            showDianDengDialog(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }

    private void showDianDengDialog(Response<String> response) {
        dialogEntity = DialogEntity.convert(response);
        // The dialog calls onDianDeng only once the user confirms, and that confirmation is what
        // starts the purchase.
        HeHuaDialog.create(_mActivity).setData(dialogEntity, getUserInfo())
                .hehua(new IDianDengListener() {
                    @Override
                    public void onDianDeng(HeHuaEntity heHuaEntity) {
                        mHeHuaEntity = heHuaEntity;
                        buyLight();
                    }
                })
                .startDianDeng();
    }

    // 添加灯
    private void buyLight() {

        // When the balance covers the price, the light is paid from the balance. Otherwise the
        // payment dialog opens with the pay sign as the order id. The price is parsed as a double,
        // so a non-numeric price throws NumberFormatException.
        if (checkBalance(mHeHuaEntity.getPrice(), false)) {

            buy4Balance();
        } else {

            FastPay.create(this, Double.parseDouble(mHeHuaEntity.getPrice()))
                    .setPayResultListener(new IAlPayResultListener() {
                        // Only success acts. After a failure, a cancel or a connection error
                        // nothing is posted and no light is added.
                        @Override
                        public void onPaySuccess() {
                            updateUserInfo();
                            postDianDeng();
                        }

                        @Override
                        public void onPaying() {

                        }

                        @Override
                        public void onPayFail() {

                        }

                        @Override
                        public void onPayCancel() {

                        }

                        @Override
                        public void onPayConnectError() {

                        }
                    }).isSignPay().setPayOrderId(mHeHuaEntity.getPaySigin()).beginPayDialog();
        }
    }

    /**
     * Sends the tapped item and the recipient's details from the dialog. It plays only the placing
     * animation; the grid shows the new light after the next getData.
     */
    private void postDianDeng() {
        OkGo
                .<String>post("https://apis.fortune.example/hehuadeng_add")
                .params("token", SPUtil.getAccessToken())
                .params("itemid", menuEntity.getItemId())
                .params("itemname", menuEntity.getItemName())
                .params("ohtername", mHeHuaEntity.getUserName())
                .params("othersex", mHeHuaEntity.getSex())
                .params("othertime", mHeHuaEntity.getBirthday())
                .params("othermsg", mHeHuaEntity.getContent())
                .params("addday", mHeHuaEntity.getDay())

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refused post is shown, not animated.
                        if (!DataHandler.getStatus(response)) {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                            return;
                        }
                        // Posted after the screen has gone, there is nothing to animate.
                        if (iv_put_light == null) {
                            return;
                        }
                        putLightAnim();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(
                                Bears.getApplication().getString(R.string.error_service));
                    }
                });
    }

    /**
     * Spends the balance against the pay sign. On success it refreshes the user info, shows the
     * experience text and posts the light. On refusal it shows the server message and posts
     * nothing.
     */
    private void buy4Balance() {

        OkGo
                .<String>get("https://apis.fortune.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", mHeHuaEntity.getPaySigin())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DataHandler.getStatus(response)) {
                            updateUserInfo();
                            ShowToast.showShortCenterToast(DataHandler.addExp(response));
                            postDianDeng();
                        } else {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(
                                Bears.getApplication().getString(R.string.error_service));
                    }
                });
    }

    /**
     * Works in two passes. The first wraps every child's current image as an animation in its
     * background, starts it and sets a do-nothing click listener, so empty slots ignore taps. The
     * second redraws only the first lightItems.size() children. Every child must be an
     * AppCompatImageView whose image is an AnimationDrawable, and the list must not be longer than
     * the child count.
     */
    public void initLights() {

        if (cl_lights == null) {
            return;
        }
        int sum = cl_lights.getChildCount();

        for (int i = 0; i < sum; i++) {
            AppCompatImageView imageView = (AppCompatImageView) cl_lights.getChildAt(i);
            Drawable drawable = imageView.getDrawable();
            cadn = new CustomAnimationDrawableNew((AnimationDrawable) drawable) {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationFinish() {
                }
            };
            imageView.setBackgroundDrawable(cadn);
            cadn.start();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if (lightItems != null && lightItems.size() > 0) {
            int itemSum = lightItems.size();

            // With three items whose ids are 2, 5 and 1, children 0, 1 and 2 get
            // linghtItemStyle[1], [4] and [0], while child 3 onward keeps its first-pass
            // animation.
            for (int i = 0; i < itemSum; i++) {
                AppCompatImageView imageView = (AppCompatImageView) cl_lights.getChildAt(i);
                // Removing the first-pass background and the old image leaves only the new
                // animation visible.
                imageView.setBackgroundDrawable(null);
                imageView.setImageResource(0);
                imageView.setImageDrawable(null);
                // Final so the click listener captures this slot's own item.
                final MenuEntity.LightItems item = lightItems.get(i);
                String itemId = item.getItemId();
                int parseItemId = Integer.parseInt(itemId);
                int style = linghtItemStyle[parseItemId - 1];
                imageView.setImageResource(style);
                AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
                drawable.start();
                // This replaces the do-nothing listener from the first pass, so only placed lights
                // open a dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLightContentDialog
                                .create(_mActivity)
                                .setData(item)
                                .zhufu(new IZhuFuListener() {
                                    @Override
                                    public void onZhuFu(MenuEntity.LightItems item) {
                                        if (checkUserLogin2Login()) {
                                            setLike(item);
                                        }
                                    }
                                })
                                .showContent();
                    }
                });
            }
        }
    }

    public void putLightAnim() {

        // Parses the tapped item's id, which must be 1 to 8, as with the grid styles.
        int itemId = Integer.valueOf(menuEntity.getItemId());
        int style = putLightStyle[itemId - 1];
        // The overlay is shown when the animation starts and hidden when it finishes, so it is
        // visible only while it plays.
        lingtCadn = new CustomAnimationDrawableNew((AnimationDrawable) _mActivity.getResources().getDrawable(style)) {
            @Override
            public void onAnimationStart() {
                iv_put_light.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationFinish() {
                iv_put_light.setVisibility(View.GONE);
            }
        };
        iv_put_light.setBackgroundDrawable(lingtCadn);
        lingtCadn.start();
    }

    /**
     * A successful reply updates the same item object that the dialog was given, so the new count
     * and the liked flag show wherever that object is read.
     */
    public void setLike(final MenuEntity.LightItems item) {
        BearsLoader.showLoading(getContext());
        OkGo
                .<String>get("https://apis.fortune.example/hehuadeng_update")
                .params("token", getAccessToken())
                .params("tag", "good")
                .params("bbsid", item.getDataId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        String msg = DataHandler.getMsg(response);
                        // "ok" and "already liked" both carry the current count; other refusals carry none.
                        String userGood = DataHandler.getValue(DataHandler.getValue(response, "result"), "UserGood");
                        if (userGood != null) {
                            item.setUserGood(userGood);
                            item.setIsGood("1");
                        }
                        // "ok" means a new like. Any other message, such as an earlier like, is
                        // shown to the user as it came.
                        if (msg.equals("ok")) {
                            ShowToast.showShortCenterToast(_mActivity.getString(R.string.text_like_success));
                        } else {
                            ShowToast.showShortCenterToast(msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        BearsLoader.stopLoading();
                        ShowToast.showShortToast(R.string.error_services);
                    }
                });
    }

    /**
     * Does the same as the payment dialog's success path and also reports a pay event with the
     * price.
     */
    @Override
    public void WxPaySuccess() {
        updateUserInfo();
        postDianDeng();
        JEventUtils.onPayEvent(getContext(), "", Double.parseDouble(mHeHuaEntity.getPrice()));
    }

    @Override
    public void WxPayCancel() {

    }

    /**
     * True only while the music should be playing, whether started by initMediaPlayer or by the
     * user; onResume and onPause follow it.
     */
    private boolean isPlays = false;

    @Override
    public void onResume() {
        super.onResume();
        // When music was off, initMediaPlayer(false) only makes sure a player exists and leaves
        // the button deselected.
        if (isPlays) {
            BG_MUSIC_PLAYER.start();
        } else {
            initMediaPlayer(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPlays stays true through the pause, so the next onResume starts the music again.
        if (isPlays) {
            BG_MUSIC_PLAYER.pause();
        }
    }

    /**
     * Only the last grid wrapper and the placing animation are stopped; the other grid animations
     * are left running.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (cadn != null) {
            iv_put_light.setVisibility(View.GONE);
            cadn.stop();
            cadn = null;
        }

        if (lingtCadn != null) {
            iv_put_light.setVisibility(View.GONE);
            lingtCadn.stop();
            lingtCadn = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onBindView, so no events reach this screen after its
        // views are gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the player exists only if initMediaPlayer got past openFd.
        if (BG_MUSIC_PLAYER != null) {
            BG_MUSIC_PLAYER.stop();
            BG_MUSIC_PLAYER.release();
        }
    }
}
