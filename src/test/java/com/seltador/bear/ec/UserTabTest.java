/*
 * Robolectric tests that drive the me tab (UserDelegate) inside the bottom tab host
 * (EcBottomDelegate) against an in-memory backend object, reading the tab's views directly.
 * openTab sets the shared tab and host fields; text, shown and back depend on it having run.
 * relaunch builds a fresh MainActivity so stored state can be observed at tab creation, and me and
 * makeMaster build signed-in accounts whose fields the assertions mirror. cleanUp undoes what
 * tests leave behind: approved masters, the android_on preference and the stored push tag.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.chat.fragment.ClientListFragment;
import com.seltador.bear.ec.chat.fragment.MessageDelegate;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.luopan.RecordDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.PublishDelegate;
import com.seltador.bear.ec.main.user.TodayYunDelegate;
import com.seltador.bear.ec.main.user.UserDelegate;
import com.seltador.bear.ec.main.user.entering.fragment.EntryFromFragment;
import com.seltador.bear.ec.main.user.entering.fragment.IncomeFragment;
import com.seltador.bear.ec.main.user.entering.fragment.OnlineStatusFragment;
import com.seltador.bear.ec.main.user.entering.fragment.StarMasterListFragment;
import com.seltador.bear.ec.main.user.entering.fragment.UpdateMasterDetailFragment;
import com.seltador.bear.ec.main.user.fans.FansListDelegate;
import com.seltador.bear.ec.main.user.fav.FavListDelegate;
import com.seltador.bear.ec.main.user.order.OrderDelegate;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.main.user.setting.SettingDelegate;
import com.seltador.bear.ec.main.user.setting.UserFeedBackDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bears.push.JPushTagTransmitHelper;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Account;
import backend.Masters;
import backend.Profile;
import cn.jpush.android.api.JPushInterface;

/** The me tab (个人中心) in the app's tab host: what it shows, its rows, push tags. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends AppTestBase {
    /**
     * Ids of accounts approved by makeMaster; cleanUp removes each from backend.masters.masters so
     * a later test does not find a master it did not make.
     */
    private final List<Integer> madeMasters = new ArrayList<>();
    /**
     * Set by openTab and left null until then, so text and shown fail with a NullPointerException
     * if the tab was never opened.
     */
    private UserDelegate tab;
    private EcBottomDelegate host;

    @After
    public void cleanUp() {
        for (int id : madeMasters) backend.masters.masters.remove(id);
        // The flag and the push tag are stored and survive a relaunch, so they are reset here
        // rather than per launch.
        Preferences.saveString("android_on", null);
        // This SPUtil is the one holding the push tag; the imported SPUtil holds the signed-in
        // user.
        com.seltador.bear.ec.utils.storage.SPUtil.setPushTag("");
    }

    /** Taps the me tab (个人中心) of the tab host on top. */
    private void openTab() {
        host = (EcBottomDelegate) top(activity);
        List<Fragment> tabs = host.getChildFragmentManager().getFragments();
        // Scans every child fragment; when several are UserDelegate the last wins, and when none
        // is, tab keeps its old value and no tab is clicked.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) instanceof UserDelegate) {
                tab = (UserDelegate) tabs.get(i);
                host.clickItem(i);
            }
        }
        // Lets the tab switch and its loading settle before the tests read views.
        idle();
    }

    /** A later launch of the app (stored flags, user and push tag stay): the tabs are made anew. */
    private void relaunch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Tapping tv_launcher_timer is how these tests get from the launcher to the tab host.
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
    }

    /** An account with a name, a birthday (金牛座) and one post; signed in. */
    private Account me() {
        Account me = newAccount("pw1234");
        // The id suffix makes each name unique, so a rename can be told apart by waiting for the
        // exact new string.
        me.name = "小熊" + me.id;
        me.sex = "女";
        // 1 May 1990 is the birthday the test expects to be shown as 金牛座.
        Profile.setBirthday(me, LocalDateTime.of(1990, 5, 1, 8, 0));
        // One post, so tv_publish is expected to read "1".
        backend.wishPool.addPost(me, "许愿", 1, "愿平安");
        // Signed in last, so the stored user already carries the name, sex and post set above.
        signIn(me);
        return me;
    }

    /** The admin step approves the account as a master. */
    private Masters.Master makeMaster(Account a) {
        Masters.Application app = new Masters.Application();
        app.userId = a.id;
        app.name = a.name;
        app.types.add("1");
        backend.masters.applications.add(app);
        // Recorded before approve, so the id is cleaned up even if approving throws.
        madeMasters.add(a.id);
        return backend.masters.approve(app);
    }

    private String text(int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return tab.getView().findViewById(id).getVisibility();
    }

    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the top screen finish loading (my posts loads 250 ms after opening), then goes back to the tab. */
    private void back() {
        // 300 ms covers the 250 ms delayed load, then the looper is drained of what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        drainLooper();
        activity.onBackPressed();
        idle();
        // Every back also checks that the screen really popped and the host is on top again.
        assertSame(host, top(activity));
    }

    private static void notificationOpened(String tag) {
        // Mimics an opened push notification: the extra is JSON {"tag":"..."}, and setPackage
        // keeps the broadcast to this app's receivers.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"tag\":\"" + tag + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        idle();
    }

    @Test
    public void tabShowsTheStoredUserAndRefreshesItWhenShownAgain() {
        Account me = me();
        me.vip = true;
        me.vipUntil = LocalDateTime.now().plusDays(30);
        // One other account follows me, giving the fans count of 1 and a follow count of 0.
        backend.wishPool.follow(newAccount("pw1234"), me);
        // Signed in again so the stored user reflects the VIP fields and the new follower.
        signIn(me);
        Preferences.saveString("android_on", "1");
        relaunch();
        openTab();
        drainLooper();

        assertEquals(me.name, text(R.id.tv_nickname));
        // LocalDate prints as yyyy-MM-dd, appended directly after the prefix.
        assertEquals("VIP有效期至" + me.vipUntil.toLocalDate(), text(R.id.tv_apply_vip));
        assertEquals(View.VISIBLE, shown(R.id.iv_vip_head));
        assertEquals("Lv1", text(R.id.iv_level));
        assertEquals("金牛座", text(R.id.tv_xing_zuo));
        // The gender icon must have been created from ic_mine_woman because sex is "女".
        assertEquals(R.mipmap.ic_mine_woman, shadowOf(((ImageView) tab.getView().findViewById(R.id.ic_gender)).getDrawable()).getCreatedFromResId());
        assertEquals("1", text(R.id.tv_publish));
        assertEquals("0", text(R.id.tv_follow));
        assertEquals("1", text(R.id.tv_fans));
        // A plain user sees none of the master rows; cardView1 and cardView2 are also hidden once
        // signed in.
        assertEquals(View.GONE, shown(R.id.dashi_card));
        assertEquals(View.GONE, shown(R.id.rl_status));
        assertEquals(View.GONE, shown(R.id.unread_number));
        assertEquals(View.GONE, shown(R.id.cardView1));
        assertEquals(View.GONE, shown(R.id.cardView2));

        // Meanwhile the account was renamed and made a (busy) master; the tab learns it when shown again.
        me.name = "大熊" + me.id;
        // online = false is what the tab must show as the busy text.
        makeMaster(me).online = false;
        // Opening settings and returning hides and reshows the tab, which is what triggers the
        // refresh; the refresh is asynchronous, hence waitUntil.
        click(tab.getView(), R.id.ll_set);
        back();
        waitUntil(() -> text(R.id.tv_nickname).equals(me.name));
        // The refresh also updates the stored user, not just the view.
        assertEquals(me.name, SPUtil.getUser().getUserName());
        assertEquals(View.VISIBLE, shown(R.id.dashi_card));
        assertEquals(View.VISIBLE, shown(R.id.rl_status));
        assertEquals(s(R.string.text_dashi_busy), text(R.id.rl_status));
    }

    @Test
    public void signedOutTheTabShowsNoUserAndItsRowsOpenSignIn() {
        // No signIn here, so the tab shows its signed-out state.
        openTab();
        assertEquals(s(R.string.text_login_register), text(R.id.tv_nickname));
        assertEquals(s(R.string.text_buy_member), text(R.id.tv_apply_vip));
        assertEquals(View.GONE, shown(R.id.iv_vip_head));
        assertEquals("0", text(R.id.tv_publish));
        assertEquals(View.GONE, shown(R.id.dashi_card));
        assertEquals(View.VISIBLE, shown(R.id.cardView1));
        // Each of these rows must send a signed-out user to SignInDelegate; back then confirms the
        // host is on top before the next row.
        for (int id : new int[]{R.id.tv_nickname, R.id.rl_user_info, R.id.ll_publish, R.id.ll_balance, R.id.rl_order}) {
            allowNextTap();
            click(tab.getView(), id);
            assertTrue(top(activity) instanceof SignInDelegate);
            back();
        }
    }

    @Test
    public void everyRowOpensItsScreen() {
        Account me = me();
        makeMaster(me);
        // Signed in again after approval so the stored user is a master and the master rows
        // (clients, income, status, details) are present.
        signIn(me);
        openTab();
        drainLooper();
        // Each entry pairs a view id with the screen class it must open; several ids share a
        // screen.
        Object[][] rows = {{R.id.tv_nickname, UserInfoDelegate.class}, {R.id.rl_user_info, UserInfoDelegate.class},
                {R.id.tv_apply_vip, ApplyMemberDelegate.class}, {R.id.ll_set, SettingDelegate.class},
                {R.id.linear_feed_back, UserFeedBackDelegate.class}, {R.id.ll_publish, PublishDelegate.class},
                {R.id.rl_my_xing_zuo, TodayYunDelegate.class}, {R.id.ll_balance, TopUpDelegate.class},
                {R.id.ll_follow, FansListDelegate.class}, {R.id.ll_fans, FansListDelegate.class},
                {R.id.rl_order, OrderDelegate.class}, {R.id.ll_msg, MessageDelegate.class},
                {R.id.rl_my_kehu, ClientListFragment.class}, {R.id.rl_shouyi, IncomeFragment.class},
                {R.id.rl_status, OnlineStatusFragment.class}, {R.id.rl_update_detail, UpdateMasterDetailFragment.class},
                {R.id.linear_dashi, EntryFromFragment.class}, {R.id.linear_onebyone, StarMasterListFragment.class},
                {R.id.rl_sheng_xiao, ShengXiaoDelegate.class}, {R.id.rl_fav, FavListDelegate.class},
                {R.id.rl_my_buy, RecordDelegate.class}};
        for (Object[] row : rows) {
            allowNextTap();
            click(tab.getView(), (Integer) row[0]);
            // The id's resource name makes a failed assertion say which row opened the wrong
            // screen.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) row[0]);
            assertTrue(name + " opened " + top(activity), ((Class<?>) row[1]).isInstance(top(activity)));
            // Follow and fans open the same FansListDelegate and differ only in the PARAMS_TAG
            // argument: focus_select for follow, friend_select for fans.
            if ((Integer) row[0] == R.id.ll_follow || (Integer) row[0] == R.id.ll_fans) {
                assertEquals(name, (Integer) row[0] == R.id.ll_follow ? "focus_select" : "friend_select",
                        top(activity).getArguments().getString(FansListDelegate.PARAMS_TAG));
            }
            back();
        }

        // Invite shares the app's link and reports the share.
        allowNextTap();
        click(tab.getView(), R.id.linear_invite);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity wraps the send intent in EXTRA_INTENT, and its text must end with
        // the share page path.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/static/share/compass.html"));
        // The share report is seen on the server as the account's exp reaching 10.
        waitUntil(() -> me.exp == 10);
    }

    @Test
    public void afterLogoutInSettingsTheTabIsSignedOut() {
        me();
        openTab();
        drainLooper();
        click(tab.getView(), R.id.ll_set);
        SettingDelegate settings = (SettingDelegate) top(activity);
        drainLooper();
        click(settings.getView(), R.id.tv_login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        // "loginOut" redraws the tab at once, while settings are still attached above it.
        assertTrue(settings.isAdded() && !settings.isHidden());
        assertEquals(s(R.string.text_login_register), text(R.id.tv_nickname));
        assertEquals("0", text(R.id.tv_publish));
        // After idle, settings has popped, the host is on top and no stored user remains.
        idle();
        assertSame(host, top(activity));
        assertNull(SPUtil.getUser());
        click(tab.getView(), R.id.ll_publish);
        assertTrue(top(activity) instanceof SignInDelegate);
    }

    @Test
    public void tagOfANotificationOpenedBeforeAnyTabOpensItsPageOnceAtTabCreation() {
        Account me = me();
        // With no listener the broadcast cannot reach a tab, so the tag is stored instead, as the
        // next assertion checks.
        JPushTagTransmitHelper.setmIJPushTagTransmitListener(null); // no tab yet, as on a cold start
        notificationOpened("个人主页");
        assertEquals("个人主页", com.seltador.bear.ec.utils.storage.SPUtil.getPushTag());
        relaunch();
        // Fetched by tag because openTab is not used here and back compares against host.
        host = (EcBottomDelegate) activity.getSupportFragmentManager().findFragmentByTag(EcBottomDelegate.class.getName());
        assertTrue(top(activity) instanceof UserPublishDelegate);
        // The page receives the signed-in account's id as a string under "userInfo".
        assertEquals(String.valueOf(me.id), top(activity).getArguments().getString("userInfo"));
        back();
        // A second launch stays on the host, showing the stored tag was consumed by the first.
        relaunch();
        assertTrue(top(activity) instanceof EcBottomDelegate);
    }

    @Test
    public void tagOfANotificationOpenedWhileRunningOpensItsPageUnknownTagsNothing() {
        openTab();
        // An unrecognised tag leaves the host on top and the stored tag set to "".
        notificationOpened("活动");
        assertSame(host, top(activity));
        assertEquals("", com.seltador.bear.ec.utils.storage.SPUtil.getPushTag());

        // 黄历 is a recognised tag and opens HuangliDelegate while the app runs.
        notificationOpened("黄历");
        assertTrue(top(activity) instanceof HuangliDelegate);
    }
}
