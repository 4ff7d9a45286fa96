/*
 * Shows the signed-in user's profile on a bottom tab and sends its taps on to other screens.
 * showUser draws everything from the stored user (getUserInfo), or a signed-out look when there is
 * none. It runs at bind, each time the tab becomes visible, and when certain strings arrive on the
 * activity-scoped EventBus. When the tab becomes visible, a signed-in user is also refreshed by
 * updateUserInfo, whose event leads back to showUser. Most entry methods go through open, which
 * asks for sign-in first, and a finished share is reported to the server by shareResult.
 */
package com.seltador.bear.ec.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.chat.fragment.ClientListFragment;
import com.seltador.bear.ec.chat.fragment.MessageDelegate;
import com.seltador.bear.ec.main.base.BaseBottomItemDelegates;
import com.seltador.bear.ec.main.index.luopan.RecordDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.user.entering.fragment.EntryFromFragment;
import com.seltador.bear.ec.main.user.entering.fragment.IncomeFragment;
import com.seltador.bear.ec.main.user.entering.fragment.OnlineStatusFragment;
import com.seltador.bear.ec.main.user.entering.fragment.StarMasterListFragment;
import com.seltador.bear.ec.main.user.entering.fragment.UpdateMasterDetailFragment;
import com.seltador.bear.ec.main.user.fans.FansListDelegate;
import com.seltador.bear.ec.main.user.fav.FavListDelegate;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.main.user.setting.SettingDelegate;
import com.seltador.bear.ec.main.user.setting.UserFeedBackDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bears.entity.SignInEntity;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 tab: shows the stored user and opens the user's screens on the tab host.
 */
public class UserDelegate extends BaseBottomItemDelegates {

    /**
     * View fields read by showUser, which does nothing while tv_nickname is null, so they must be
     * set before it can draw.
     */
    AppCompatTextView tv_nickname;
    AppCompatTextView tv_publish;
    AppCompatTextView tv_follow;
    AppCompatTextView tv_fans;
    CircleImageView iv_head;
    AppCompatImageView iv_vip_head;
    TextView tv_apply_vip;
    TextView iv_level;
    LinearLayout linear_desc;
    ImageView ic_gender;
    TextView tv_xing_zuo;
    ImageView iv_apply_vip_bg;
    TextView dashi_title;
    CardView dashi_card;
    AppCompatTextView unread;
    /**
     * Shown only for masters, reading busy or online from isOnline.
     */
    AppCompatTextView rl_status;
    /**
     * cardView1 and cardView2 are always shown or hidden together by the android_on flag.
     */
    CardView cardView1;
    CardView cardView2;

    @Override
    public Object setLayout() {
        return R.layout.delegate_user;
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registering here and unregistering in onDestroyView ties one bus registration to each
        // view lifetime, so onUserEvent receives strings posted within this activity.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // The first draw uses only the stored user, with no network call.
        showUser();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Drawing the stored values first fills the tab before the refresh returns.
        showUser();
        // The stored user may be stale (balance, VIP, counts); the refresh posts
        // EVENT_UPDATE_USER_INFO, which redraws the tab.
        if (checkUserLogin()) {
            updateUserInfo();
        }
    }

    /** Redraws on a refreshed user and after logout; other strings on the bus are ignored. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(String event) {
        // After logout, showUser redraws from whatever getUserInfo now returns, which is the
        // signed-out look when that is null.
        if (EVENT_UPDATE_USER_INFO.equals(event) || SettingDelegate.EVENT_LOGIN_OUT.equals(event)) {
            showUser();
        }
    }

    /** Fills the header, counts and master card from the stored user, or the signed-out look. */
    private void showUser() {
        // Returns early before the views are set, so an event or a visibility call that comes
        // first does nothing.
        if (tv_nickname == null) {
            return;
        }
        // There is no IM server behind the message centre, so no unread count is shown.
        unread.setVisibility(View.GONE);
        // "android_on" is the flag the tab host saves (EcBottomDelegate.PARAMS_ANDROID_ON).
        int cards = "1".equals(Preferences.getString("android_on")) ? View.GONE : View.VISIBLE;
        // Example: android_on "1" hides both cards, and any other value, including none, shows
        // them.
        cardView1.setVisibility(cards);
        cardView2.setVisibility(cards);

        // Null means signed out, and every view below is reset so a previous user's name, counts
        // and master card do not linger.
        SignInEntity.ResultBean user = getUserInfo();
        if (user == null) {
            tv_nickname.setText(R.string.text_login_register);
            ImageLoad.loadCircleImage(getContext(), R.mipmap.default_head, iv_head);
            iv_vip_head.setVisibility(View.GONE);
            iv_apply_vip_bg.setImageResource(R.mipmap.mine_vip_bg_off);
            tv_apply_vip.setText(R.string.text_buy_member);
            iv_level.setVisibility(View.GONE);
            linear_desc.setVisibility(View.GONE);
            ic_gender.setImageResource(R.mipmap.ic_mine_sex_unknown);
            tv_publish.setText("0");
            tv_follow.setText("0");
            tv_fans.setText("0");
            dashi_card.setVisibility(View.GONE);
            rl_status.setVisibility(View.GONE);
            return;
        }

        tv_nickname.setText(user.getUserName());
        // female holds only when the stored sex equals the localized text_female string exactly.
        boolean female = getString(R.string.text_female).equals(user.getUserSex());
        // Same default heads as the other screens: default_head_women for 女, default_head otherwise.
        ImageLoad.loadCircleImage(getContext(), user.getUserImage(), iv_head,
                female ? R.mipmap.default_head_women : R.mipmap.default_head);
        // getIsVip drives both the VIP mark on the head and the card background.
        iv_vip_head.setVisibility(user.getIsVip() ? View.VISIBLE : View.GONE);
        iv_apply_vip_bg.setImageResource(user.getIsVip() ? R.mipmap.mine_vip_bg_on : R.mipmap.mine_vip_bg_off);
        // A non-empty vipMsg replaces the buy-member label.
        tv_apply_vip.setText(TextUtils.isEmpty(user.getVipMsg()) ? getString(R.string.text_buy_member) : user.getVipMsg());

        iv_level.setVisibility(View.VISIBLE);
        // Example: with empty level text and level 3, the label reads "LV3".
        iv_level.setText(TextUtils.isEmpty(user.getUserLevel_Text()) ? "LV" + user.getUserLevel_Lv() : user.getUserLevel_Text());

        linear_desc.setVisibility(View.VISIBLE);
        // An empty sex gets the unknown icon even though female is false, and any other non-female
        // value gets the man icon.
        if (TextUtils.isEmpty(user.getUserSex())) {
            ic_gender.setImageResource(R.mipmap.ic_mine_sex_unknown);
        } else {
            ic_gender.setImageResource(female ? R.mipmap.ic_mine_woman : R.mipmap.ic_mine_man);
        }
        tv_xing_zuo.setText(user.getUserXingZuo());

        // String.valueOf keeps the counts as text, because a bare int passed to setText would be
        // read as a resource id.
        tv_publish.setText(String.valueOf(user.getUserDynamic()));
        tv_follow.setText(String.valueOf(user.getUserFocus()));
        tv_fans.setText(String.valueOf(user.getUserFriends()));

        // Only isDaShi 1 counts as a master, and the card and the status badge share this one
        // test.
        boolean master = user.getIsDaShi() == 1;
        dashi_card.setVisibility(master ? View.VISIBLE : View.GONE);
        rl_status.setVisibility(master ? View.VISIBLE : View.GONE);
        // As on the status screen, only 0 is busy.
        boolean busy = user.getIsOnline() == 0;
        // Example: isOnline 0 reads busy, while 1 or any other value reads online. Text and
        // background are set even while the badge is hidden.
        rl_status.setText(busy ? R.string.text_dashi_busy : R.string.text_dashi_online);
        rl_status.setBackgroundResource(busy ? R.drawable.shape_status_busy : R.drawable.shape_status_online);
    }

    /** Starts a screen on the tab host, after sign-in when needsUser (signed out opens sign-in instead). */
    private void open(ISupportFragment delegate, boolean needsUser) {
        // checkUserLogin2Login both tests sign-in and, when signed out, leads to sign-in instead,
        // so the target screen is never started.
        if (needsUser && !checkUserLogin2Login()) {
            return;
        }
        getParentDelegate().start(delegate);
    }

    void login() {
        // Signed out the name reads 登录/注册 and opens sign-in; signed in it opens the profile.
        if (checkUserLogin2Login()) {
            getParentDelegate().start(new UserInfoDelegate());
        }
    }

    void userInfo() {
        open(new UserInfoDelegate(), true);
    }

    void applyMember() {
        open(new ApplyMemberDelegate(), true);
    }

    void startSetting() {
        // Settings work signed out too; they just offer no logout row then.
        open(new SettingDelegate(), false);
    }

    void feedBack() {
        open(new UserFeedBackDelegate(), true);
    }

    void publish() {
        open(new PublishDelegate(), true);
    }

    void rl_my_xing_zuo() {
        open(new TodayYunDelegate(), true);
    }

    void addMoney() {
        open(new TopUpDelegate(), true);
    }

    /**
     * Same list screen as viewFans, where only the tag differs: focus_select here and
     * friend_select there.
     */
    void viewFollow() {
        open(FansListDelegate.create("focus_select"), true);
    }

    void viewFans() {
        open(FansListDelegate.create("friend_select"), true);
    }

    void order() {
        open(new OrderDelegate(), true);
    }

    void startMsg() {
        open(new MessageDelegate(), true);
    }

    void kehu() {
        open(new ClientListFragment(), true);
    }

    void linear_shouyi() {
        open(new IncomeFragment(), true);
    }

    void dashi_status() {
        open(new OnlineStatusFragment(), true);
    }

    void linear_update_detail() {
        open(new UpdateMasterDetailFragment(), true);
    }

    void startDashi() {
        open(new EntryFromFragment(), true);
    }

    void startOneByOne() {
        open(new StarMasterListFragment(), true);
    }

    void rl_sheng_xiao() {
        open(ShengXiaoDelegate.create(), true);
    }

    void ll_fav() {
        open(new FavListDelegate(), true);
    }

    void myBuy() {
        open(RecordDelegate.create(), true);
    }

    /** Shares the app's link (share_send, tag compass) to WeChat, as the fortune tab's invite card does. */
    void invite() {
        // shareListener is a field set at construction, so it is already non-null here even though
        // it is declared below.
        shareInvite(shareListener);
    }

    /**
     * Each callback logs the platform keyword. Only onResult goes on to report the share, while
     * onError and onCancel just toast.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            shareResult();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast("失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            KLog.e(share_media.toSnsPlatform().mKeyword);
            ShowToast.showShortToast(R.string.text_cancel_shared);
        }
    };

    /** Reports a finished share (share_ok) and toasts the experience it earned; skipped signed out. */
    private void shareResult() {
        // No token means signed out, so there is no account to credit and no request is sent.
        if (TextUtils.isEmpty(getAccessToken())) {
            return;
        }
        OkGo.<String>get("https://api.service.example/share_ok")
                .params("token", getAccessToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // addExp gives the text to show, and null means there is nothing to toast.
                        String s = DataHandler.addExp(response);
                        if (s != null) {
                            ShowToast.showShortCenterToast(s);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, and the user sees no message.
                        KLog.e(response.body());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onBindView. Without it, the bus would keep this fragment
        // and call onUserEvent after its view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
