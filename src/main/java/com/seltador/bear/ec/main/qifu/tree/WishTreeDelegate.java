/*
 * Runs the wish-tree screen: a looping background track, a sideways list of menu entries and up to
 * eight wish cards placed in a card container, all loaded from one server response. Binding starts
 * the player and registers for bus events and WX pay results. After 250 ms the screen loads data,
 * builds the adapter and wires item clicks. Tapping an entry fetches its pay options and opens a
 * publish dialog. The chosen option is paid from balance, by FastPay or by WX pay, and each
 * success posts the wish, whose success plays that item's animation. The fields menuEntity and
 * mItemPayList carry state between these steps.
 */
package com.seltador.bear.ec.main.qifu.tree;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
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
import com.seltador.bear.ec.main.qifu.hehua.MenuEntity;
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

public class WishTreeDelegate extends BaseDelegate implements WXPayStatusInterface {
    /**
     * Passed as the origin tag to the ZhuFu and MyDian screens opened from here.
     */
    public static final String WISHTREE = "WishTreeDelegate";
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    ImageView iv_help;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    @BindView(R2.id.rl_wish_cards)
    ConstraintLayout rl_wish_cards;
    @BindView(R2.id.iv_publish)
    AppCompatImageView iv_publish;
    @BindView(R2.id.iv_conver)
    AppCompatImageView iv_conver;
    @BindView(R2.id.iv_play_music)
    AppCompatImageView iv_play_music;
    /**
     * Created only inside the delayed runnable in onBindView, so it is null for the first 250 ms
     * after binding.
     */
    private WishTreeAdapter wishTreeAdapter;
    /**
     * Pay option picked in the publish dialog. executePay, postDianDeng and WxPaySuccess all read
     * it, so it must be set before any payment completes.
     */
    private DialogEntity.ItemPayList mItemPayList;
    private DialogEntity dialogEntity;
    private List<MenuEntity> menuEntitys;
    /**
     * The list entry tapped last. Its item id drives the dialog request and, offset by 28, the
     * animation chosen in putWithAnim.
     */
    private MenuEntity menuEntity;
    /**
     * Cards placed on the tree; getData trims this list to its first eight.
     */
    private List<MenuEntity.LightItems> wishItems = new ArrayList<>();
    /**
     * Set wherever this screen starts the music and cleared wherever it pauses it, so onPause
     * pauses only a track that is playing.
     */
    private boolean isPlays = false;
    /**
     * Indexed by the server item id minus 28, so ids 28 to 35 map to these eight icons in order;
     * for example "30" gives index 2, icon_wish_marriage.
     */
    private int[] IMGS_WISH = {R.mipmap.icon_wish_safeness, R.mipmap.icon_wish_cause,
            R.mipmap.icon_wish_marriage, R.mipmap.icon_wish_health, R.mipmap.icon_wish_rich,
            R.mipmap.icon_wish_school, R.mipmap.icon_wish_lucky, R.mipmap.icon_wish_child};
    /**
     * Uses the same id-minus-28 indexing as IMGS_WISH, with one frame animation per item.
     */
    private int[] putLightStyle = {R.drawable.anim_wish_pa, R.drawable.anim_wish_sy, R.drawable.anim_wish_yy,
            R.drawable.anim_wish_jk, R.drawable.anim_wish_rich, R.drawable.anim_wish_xy, R.drawable.anim_wish_zy,
            R.drawable.anim_wish_qz};
    /**
     * The publish animation that is running, kept so onSupportInvisible can stop it.
     */
    private CustomAnimationDrawableNew cadn;
    /**
     * Created once by initMediaPlayer and stopped and released in onDestroy.
     */
    private MediaPlayer BG_MUSIC_PLAYER;
    public static WishTreeDelegate create() {

        return new WishTreeDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_wish_tree;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initView needs only the bound views, so it runs at once, before any network data
        // arrives.
        initView();

        // Posted to the app handler. OkGo delivers its callbacks on the main thread after this
        // runnable returns, so wishTreeAdapter exists before getData's response is handled.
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

    private void initView() {
        // Lets onTabSelectedEvent receive bus messages; onDestroyView unregisters it.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // Makes this screen the receiver of WX pay results, which arrive in WxPaySuccess or
        // WxPayCancel.
        WXPayStatusUtil.setWxPayStatusInterface(this);
        initMediaPlayer(true);
        tv_title.setText(R.string.text_wish_tree_title);
        initUserInfo();
    }

    private void initUserInfo() {
        // The avatar loads only when getUserInfo returns a user; the image URL is read from the
        // userInfo field.
        if (getUserInfo() != null)
            ImageLoad.loadCircleImage(_mActivity, userInfo.getUserImage(), iv_conver);
    }

    private void loginUpdate() {
        // Runs when the bus delivers "updateUserInfo", so the avatar refreshes after a login.
        initUserInfo();
    }

    @OnClick(R2.id.iv_rank)
    void rank() {
        // Each way out of the screen pauses the music, clears the icon and resets isPlays;
        // onResume later decides again whether to play.
        if (checkUserLogin2Login()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
            start(ZhuFuDelegate.create(WISHTREE));
        }
    }

    @OnClick(R2.id.iv_help)
    void help() {
        isPlays = false;
        iv_play_music.setSelected(false);
        BG_MUSIC_PLAYER.pause();
        // The help screen is opened with entry 20 of CommonAPI.HELPPARAM.
        start(HelpDelegate.create(CommonAPI.HELPPARAM[20]));
    }

    @OnClick(R2.id.rl_my_publish)
    void myPublish() {
        if (checkUserLogin2Login()) {
            isPlays = false;
            iv_play_music.setSelected(false);
            BG_MUSIC_PLAYER.pause();
            start(MyDianDelegate.create(WISHTREE));
        }
    }

    @OnClick(R2.id.ll_back)
    void back() {
        pop();
    }

    private void initAdapter() {
        wishTreeAdapter = new WishTreeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // Horizontal orientation makes the menu entries scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(wishTreeAdapter);
    }

    private void initEvent() {

        wishTreeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is stored before the request, because getDialogData reads it
                // now and putWithAnim reads it after payment.
                menuEntity = ((List<MenuEntity>) adapter.getData()).get(position);
                getDialogData();
            }
        });
    }

    private void initMediaPlayer(boolean autoPlay) {
        try {
            // The icon starts unselected and is selected only when playback actually starts below.
            iv_play_music.setSelected(false);
            // The asset is opened and prepared only on the first call; later calls, such as from
            // onResume, reuse the same player.
            if (BG_MUSIC_PLAYER == null) {
                AssetFileDescriptor fileDescriptor = _mActivity.getAssets().openFd("XuYuanShu.ogg");
                BG_MUSIC_PLAYER = new MediaPlayer();
                BG_MUSIC_PLAYER.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor can be closed once setDataSource has returned.
                fileDescriptor.close();
                BG_MUSIC_PLAYER.setLooping(true);
                // prepare is synchronous, so start can follow it directly.
                BG_MUSIC_PLAYER.prepare();
            }
            if (!autoPlay) return;

            // Autoplay runs for hours 10 to 20 inclusive. At 09:59 (hour 9) or 21:00 (hour 21) the
            // player stays paused and the icon stays unselected.
            int nowTimeHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (nowTimeHour < 21 && nowTimeHour > 9) {
                //10点-21点之间播放音乐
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
        // The toggle follows the player's real state rather than isPlays, then sets the flag and
        // the icon to match.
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
    private void initWishCards() {
        if (wishItems != null) {

            // Card i goes into child i of rl_wish_cards, so the container needs at least as many
            // children as there are cards.
            int iSize = wishItems.size();
            for (int i = 0; i < iSize; i++) {
                AppCompatImageView ivItem = (AppCompatImageView) rl_wish_cards.getChildAt(i);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivItem.getLayoutParams();
                int dimenSize = 11;
                // Width is one eleventh of the screen width, and height keeps a 159:52 ratio. On a
                // 1080 px screen that gives 98 px wide and 98*159/52 = 299 px high.
                params.width = params.height = (getResources().getDisplayMetrics().widthPixels) / dimenSize;
                params.height = params.width * 159 / 52;
                ivItem.setLayoutParams(params);
                MenuEntity.LightItems wishItem = wishItems.get(i);
                // Server ids start at 28, so subtracting 28 gives the index into IMGS_WISH.
                int ItemId = Integer.parseInt(wishItem.getItemId()) - 28;
                ImageLoad.loadImage(_mActivity, Integer.valueOf(IMGS_WISH[ItemId]), ivItem);
                ivItem.setClickable(true);
                ivItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog shows this card's content. A like goes to setLike only after
                        // checkUserLogin2Login passes.
                        WishContentDialog.create(_mActivity)
                                .setData(wishItem)
                                .setiLikeWishListener(new ILikeWishListener() {
                                    @Override
                                    public void onLike(MenuEntity.LightItems items) {
                                        if (checkUserLogin2Login())
                                            setLike(items);
                                    }
                                }).showContent();
                    }
                });
            }
        }
    }
    /**
     * Menu entries and wish cards both come from one response; the loader stays up until either
     * callback stops it.
     */
    public void getData() {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.wishtree.example/xuyuanshu_index")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        menuEntitys = MenuEntity.convert(response);
                        wishItems = MenuEntity.convertDataId(response);
                        // 只保留前8个许愿卡
                        if(wishItems.size() > 8){
                            for (int a = wishItems.size();a>8;a--){
                                wishItems.remove(a - 1);
                            }
                        }
                        wishTreeAdapter.setNewData(menuEntitys);
                        initWishCards();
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
     * 获取支付对话框内容
     */
    public void getDialogData() {
        // The item request is sent whatever the login state, but the dialog opens only if
        // checkUserLogin2Login passes once the data arrives.
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.wishtree.example/xuyuanshu_item")
                .params("itemid", menuEntity.getItemId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        if (checkUserLogin2Login())
                            showDianDengDialog(response);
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
        // Parsed response is kept in dialogEntity and handed to the dialog along with the current
        // user.
        dialogEntity = DialogEntity.convert(response);
        PublishWishDialog.create(_mActivity)
                .setData(dialogEntity,getUserInfo())
                .onWish(new IWishListener() {
                    @Override
                    public void onZhuFu(DialogEntity.ItemPayList itemPayList) {
                        // Stored before paying, because every payment path later reads it.
                        mItemPayList = itemPayList;
                        executePay();
                    }
                })
                .showContent();

    }

    /**
     * 点灯请求
     */
    private void postDianDeng() {
        // Sends the chosen option's address fields, wish message and day count. It is reached only
        // from a successful balance, FastPay or WX payment.
        OkGo.<String>post("https://api.wishtree.example/xuyuanshu_add")
                .params("token", SPUtil.getAccessToken())
                .params("itemid", mItemPayList.getItemId())
                .params("province", mItemPayList.getProvince())
                .params("city", mItemPayList.getCity())
                .params("address", mItemPayList.getAddress())
                .params("msg", mItemPayList.getContent())
                .params("addday", mItemPayList.getPayDay())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refused post is shown, not animated.
                        if (!DataHandler.getStatus(response)) {
                            ToastUtils.showShort(DataHandler.getMsg(response));
                            return;
                        }
                        // Posted after the screen has gone, there is nothing to animate.
                        if (iv_publish == null) {
                            return;
                        }
                        putWithAnim();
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
     * Sends a like for one card, keyed by its data id with the tag "good".
     */
    public void setLike(MenuEntity.LightItems lightItems) {
        BearsLoader.showLoading(getContext());
        OkGo.<String>get("https://api.wishtree.example/xuyuanshu_update")
                .params("token", getAccessToken())
                .params("tag", "good")
                .params("bbsid", lightItems.getDataId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BearsLoader.stopLoading();
                        String status = DataHandler.getMsg(response);
                        // "ok" and "already liked" both carry the current count; other refusals carry none.
                        String userGood = DataHandler.getValue(DataHandler.getValue(response, "result"), "UserGood");
                        // Updates the passed item in place, so later reads of it show the new
                        // count and the liked flag.
                        if (userGood != null) {
                            lightItems.setUserGood(userGood);
                            lightItems.setIsGood("1");
                        }
                        // The reply "ok" shows the success string; any other message is shown as
                        // the server sent it.
                        if (status.equals("ok"))
                            ShowToast.showShortCenterToast(_mActivity.getString(R.string.text_like_success));
                        else
                            ShowToast.showShortCenterToast(status);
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
     * 支付
     */
    private void executePay() {
        // Balance pays when checkBalance accepts the price. Otherwise FastPay opens with the price
        // parsed as a double, so "9.9" becomes 9.9.
        if (checkBalance(mItemPayList.getPay(), false)) {
            buy4Balance();
        } else {
            FastPay.create(this, Double.parseDouble(mItemPayList.getPay()))
                    .setPayResultListener(new IAlPayResultListener() {
                        @Override
                        public void onPaySuccess() {
                            // Only success refreshes the user and posts the wish; the other
                            // outcomes do nothing here.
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
                    })
                    .isSignPay()
                    .setPayOrderId(mItemPayList.getPaySign())
                    .beginPayDialog();
        }
    }

    /**
     * 使用余额支付
     */
    private void buy4Balance() {
        OkGo.<String>get("https://api.wishtree.example/pay_send")
                .params("token", SPUtil.getAccessToken())
                .params("paysign", mItemPayList.getPaySign())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On a false status the server message is shown and no wish is posted.
                        if (DataHandler.getStatus(response)) {
                            updateUserInfo();
                            ShowToast.showShortCenterToast(DataHandler.addExp(response));
                            postDianDeng();
                        } else
                            ToastUtils.showShort(DataHandler.getMsg(response));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ShowToast.showShortCenterToast(
                                Bears.getApplication().getString(R.string.error_service));
                    }
                });
    }

    public void putWithAnim() {
        // Uses the same id-minus-28 mapping as the cards, here applied to the tapped menu entry to
        // pick from putLightStyle.
        int ItemId = Integer.valueOf(menuEntity.getItemId()) - 28;

        int animStyle = putLightStyle[ItemId];
        // The wrapper shows iv_publish when the animation starts and hides it when it finishes.
        cadn = new CustomAnimationDrawableNew((AnimationDrawable) _mActivity.getResources().getDrawable(animStyle)) {
            @Override
            public void onAnimationFinish() {
                iv_publish.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart() {
                iv_publish.setVisibility(View.VISIBLE);
            }
        };
        iv_publish.setBackgroundDrawable(cadn);
        cadn.start();
    }
    @Override
    public void WxPaySuccess() {
        // After the wish is posted, a pay event is recorded with the option's price.
        postDianDeng();
        JEventUtils.onPayEvent(getContext(), "", Double.parseDouble(mItemPayList.getPay()));
    }

    @Override
    public void WxPayCancel() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Within playing hours, each resume restarts the music from the player that already
        // exists.
        initMediaPlayer(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if this screen left the music playing.
        if (isPlays)
            BG_MUSIC_PLAYER.pause();
    }

    @Subscribe
    public void onTabSelectedEvent(String msg) {
        if (msg == null) return;
        switch (msg) {
            case "updateUserInfo"://更新个人信息
                loginUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Any running publish animation is stopped when the screen is hidden, iv_publish is hidden
        // and the drawable is dropped.
        if (cadn == null) return;
        iv_publish.setVisibility(View.GONE);
        cadn.stop();
        cadn = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player stays null if initMediaPlayer hit an IOException before creating it, hence
        // the check.
        if (BG_MUSIC_PLAYER != null) {
            BG_MUSIC_PLAYER.stop();
            BG_MUSIC_PLAYER.release();
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
