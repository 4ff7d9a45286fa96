/*
 * Drives the me tab's screens under Robolectric. Each test signs an account in on the test
 * backend, opens a delegate, and clicks and types through its views and dialogs. It then checks
 * three places: the screen, the user stored through SPUtil, and the backend's records. Replies
 * arrive asynchronously, so assertions wait with waitUntil or drainLooper first. The Events
 * subscriber records what screens post on the activity-scoped bus. The @After hook empties the
 * pictures PictureSelector offers, so a picture queued by one test is never picked in another.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.seltador.bear.ec.main.base.push.LiuDaoPushTagsKey;
import com.seltador.bear.ec.main.personindex.RefreshPersonIndex;
import com.seltador.bear.ec.main.user.*;
import com.seltador.bear.ec.main.user.setting.*;
import com.seltador.bear.ec.sign.*;
import com.seltador.bear.ec.utils.CommonAPI;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.storage.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.*;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Fortune;
import backend.Profile;
import backend.WishPool;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/** The me tab's screens: profile, bind phone, my posts, today's fortune, settings, about, push switches, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Runs after every test, because the profile test queues its avatar file into the shared
     * devicePictures list.
     */
    @After
    public void noPictures() { PictureSelector.devicePictures.clear(); }

    /**
     * Resolves a string resource so that toasts can be compared with the app's own wording.
     */
    private String s(int id) { return activity.getString(id); }
    /**
     * Returns the view of whichever fragment is on top of the activity's stack.
     */
    private View top() { return top(activity).getView(); }
    /**
     * ShadowDialog keeps the last shown dialog even after it closes, which lets tests assert
     * isShowing afterwards and compare dialog instances.
     */
    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    /** Records the events posted on the activity's bus. */
    public static class Events {
        /**
         * Filled in arrival order, but tests only check membership, never order.
         */
        final List<Object> posted = new ArrayList<>();
        /**
         * EventBus delivers by event type, so only String and RefreshPersonIndex posts reach this
         * subscriber.
         */
        @Subscribe public void on(String event) { posted.add(event); }
        @Subscribe public void on(RefreshPersonIndex event) { posted.add(event); }
    }

    /**
     * Creates a fresh account with password secret1 and signs it in, returning it so that tests
     * can read its backend fields.
     */
    private BackendServer.Account signedIn() {
        BackendServer.Account me = newAccount("secret1");
        signIn(me);
        return me;
    }

    /** Types into the nickname dialog and taps its ensure button. */
    private static void nickname(View profile, String name) {
        click(profile, R.id.rl_nickname);
        // The name field lives in the dialog, so it is found through the dialog's decor view
        // rather than the fragment.
        type(dialog().getWindow().getDecorView(), R.id.et_name, name);
        click(dialog().findViewById(R.id.btn_editdialog_ensure));
    }

    @Test
    public void profileChangesNicknameSexAvatarAndRefusesTheCurrentOrAnEmptyName() throws Exception {
        BackendServer.Account me = signedIn();
        String old = me.name;
        View v = open(new UserInfoDelegate()).getView();
        assertEquals(old, text(v, R.id.tv_nickname));
        // Resubmitting the current name is refused with text_nick_exist, and the dialog stays
        // open.
        nickname(v, me.name);
        assertEquals(s(R.string.text_nick_exist), toast());
        assertTrue("stays open to correct", dialog().isShowing());
        // A name of only spaces counts as empty; draining the looper and finding the old name
        // proves no request went out.
        nickname(v, "  ");
        assertEquals(s(R.string.alert_input_empty), toast());
        drainLooper();
        assertEquals(old, me.name);
        // A valid name closes the dialog at once, while the label and stored user change only when
        // the reply lands.
        nickname(v, "新名字");
        assertFalse(dialog().isShowing());
        waitUntil(() -> "新名字".equals(text(v, R.id.tv_nickname)));
        assertEquals("新名字", me.name);
        assertEquals("新名字", SPUtil.getUser().getUserName());
        click(v, R.id.rl_sex);
        click(dialog().findViewById(R.id.tv_woman));
        assertFalse(dialog().isShowing());
        waitUntil(() -> "女".equals(text(v, R.id.tv_sex)));
        assertEquals("女", me.sex);
        assertEquals("女", SPUtil.getUser().getUserSex());
        // Writes a 30 by 30 PNG and queues it as the device picture, so tapping the head row picks
        // it without any chooser UI.
        BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
        File png = new File(activity.getCacheDir(), "head.png");
        ImageIO.write(image, "png", png);
        PictureSelector.devicePictures.add(png.getPath());
        click(v, R.id.rl_setting_head);
        waitUntil(() -> !SPUtil.getUser().getUserImage().isEmpty());
        assertEquals(me.image, SPUtil.getUser().getUserImage());
        // Uploads are keyed by the image URL's last path segment, for example ".../head/abc.png"
        // gives "abc.png", and the stored bytes must equal the file.
        assertArrayEquals(Files.readAllBytes(png.toPath()), backend.uploads.get(me.image.substring(me.image.lastIndexOf('/') + 1)));
        // The password row opens SignUpDelegate titled as a password update.
        click(v, R.id.rl_password);
        assertTrue(top(activity) instanceof SignUpDelegate);
        assertEquals(s(R.string.text_update_pass), text(top(), R.id.tv_title));
    }

    @Test
    public void aProfileChangeThatLandsAfterLeavingIsStoredToastedAndHeardOf() {
        signedIn();
        View v = open(new UserInfoDelegate()).getView();
        Events events = new Events();
        EventBusActivityScope.getDefault(activity).register(events);
        click(v, R.id.rl_nickname);
        type(dialog().getWindow().getDecorView(), R.id.et_name, "走后才回");
        // The ensure button is tapped and the screen is left before the looper runs, so the
        // update's reply lands after leaving.
        dialog().findViewById(R.id.btn_editdialog_ensure).performClick();
        leave();
        drainLooper();
        assertEquals("走后才回", SPUtil.getUser().getUserName());
        assertEquals(s(R.string.text_update_success), toast());
        assertTrue(events.posted.contains("updateUserInfo"));
    }

    @Test
    public void weChatBindsAndUnbindsAndAnotherAccountsWeChatIsRefused() {
        // The bind is expected to use "wx" plus the device's ANDROID_ID. Another account is given
        // that id first, reusing one that already holds it.
        String openId = "wx" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        BackendServer.Account other = backend.accountByOpenId(openId);
        if (other == null) other = newAccount("secret1");
        other.openId = openId;
        BackendServer.Account me = signedIn();
        View v = open(new UserInfoDelegate()).getView();
        assertEquals("未绑定", text(v, R.id.tv_wx));
        click(v, R.id.rl_wx);
        waitUntil(() -> "该微信已绑定其他账号".equals(toast()));
        assertEquals("", me.openId);
        assertEquals("未绑定", text(v, R.id.tv_wx));
        // Freeing the other account's id lets the next tap bind it to this one.
        other.openId = "";
        click(v, R.id.rl_wx);
        waitUntil(() -> "已绑定".equals(text(v, R.id.tv_wx)));
        assertEquals(openId, me.openId);
        assertEquals(openId, SPUtil.getUser().getUserOpenId());
        // Tapping the bound row asks for confirmation, and the positive button unbinds.
        click(v, R.id.rl_wx);
        click(dialog().findViewById(R.id.btn_dialog_positive));
        waitUntil(() -> "未绑定".equals(text(v, R.id.tv_wx)));
        assertEquals("", me.openId);
    }

    @Test
    public void bindPhoneRefusesBadInputKeepsThePhoneOnAWrongCodeThenShowsItAndSignsInWithThePassword() {
        // No mobile and no password, so the row shows unbound and binding sets the password.
        BackendServer.Account me = newAccount("secret1");
        me.mobile = "";
        me.password = "";
        signIn(me);
        View info = open(new UserInfoDelegate()).getView();
        assertEquals("未绑定", text(info, R.id.tv_moblie));
        click(info, R.id.rl_moblie);
        assertTrue(top(activity) instanceof BindPhoneDelegate);
        View v = top();
        // Four random digits padded with %04d, for example 0.0421 × 1e4 gives 421, "0421", and
        // "13804210000". That is 11 digits, shown masked as 138****0000.
        String mobile = "138" + String.format("%04d", (int) (Math.random() * 1e4)) + "0000";
        type(v, R.id.et_phone_num, mobile);
        click(v, R.id.btn_get_code);
        waitUntil(() -> backend.lastSmsCode(mobile) != null);
        String code = backend.lastSmsCode(mobile);
        type(v, R.id.et_forger_code, code);
        type(v, R.id.et_password, "newpass1");
        // The agreement box starts unchecked, so the first submit is stopped by the agreement
        // toast.
        click(v, R.id.btn_ensure);
        assertEquals("请阅读《用户协议》", toast());
        v.findViewById(R.id.checkbox).performClick();
        // Dropping the first character makes the code too short, and it is rejected locally with
        // error_security_code.
        type(v, R.id.et_forger_code, code.substring(1));
        click(v, R.id.btn_ensure);
        assertEquals(s(R.string.error_security_code), toast());
        // Picks a code sure to differ from the sent one: 1111 when the sent code is 0000,
        // otherwise 0000. The server refuses it, and the typed number and screen stay.
        type(v, R.id.et_forger_code, code.equals("0000") ? "1111" : "0000");
        click(v, R.id.btn_ensure);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertEquals("", me.mobile);
        assertEquals(mobile, text(v, R.id.et_phone_num));
        assertTrue(top(activity) instanceof BindPhoneDelegate);
        type(v, R.id.et_forger_code, code);
        click(v, R.id.btn_ensure);
        waitUntil(() -> top(activity) instanceof UserInfoDelegate);
        assertEquals(mobile, me.mobile);
        assertEquals(mobile, SPUtil.getUser().getUserAccount());
        assertEquals("138****0000", text(info, R.id.tv_moblie));
        // Signing out and back in with the new number and password proves the bind also set the
        // password.
        SPUtil.loginOut();
        SignInDelegate signIn = open(SignInDelegate.create());
        // The agreement box is clicked only when unchecked, since clicking a checked box would
        // clear it.
        if (!((CompoundButton) signIn.getView().findViewById(R.id.check)).isChecked()) click(signIn.getView(), R.id.check);
        type(signIn.getView(), R.id.et_num, mobile);
        type(signIn.getView(), R.id.et_password, "newpass1");
        click(signIn.getView(), R.id.btn_login);
        waitUntil(() -> SPUtil.getUser() != null);
        assertEquals(me.id, SPUtil.getUser().getUserId());
    }

    @SuppressWarnings("unchecked")
    private static List<MultipleItemEntity> rows(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        // Returns an empty list until the adapter is attached, so size polls in waitUntil do not
        // fail on null.
        return rv.getAdapter() == null ? List.of() : (List<MultipleItemEntity>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static View row(View root, int position) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        // Forces a 1080-wide, 100000-tall layout so the RecyclerView binds holders for every
        // loaded row. Without a layout, findViewHolderForAdapterPosition finds nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myPostsListRefreshLoadMoreAndLikeOnce() {
        BackendServer.Account me = signedIn();
        backend.wishPool.addPost(newAccount("secret1"), "许愿", 0, "别人的愿望");
        // One foreign post and eleven of mine. Pages hold ten newest-first posts, so page one runs
        // from 我的愿望10 to 我的愿望1, and load more adds 我的愿望0 at index 10.
        for (int i = 0; i < 11; i++) backend.wishPool.addPost(me, "许愿", 0, "我的愿望" + i);
        PublishDelegate posts = open(new PublishDelegate());
        View v = posts.getView();
        waitUntil(() -> rows(v).size() == 10);
        assertEquals("我的愿望10", rows(v).get(0).getField(MultipleQiYUanFields.XU_YUAN_MSG));
        posts.onLoadMoreRequested();
        waitUntil(() -> rows(v).size() == 11);
        assertEquals("我的愿望0", rows(v).get(10).getField(MultipleQiYUanFields.XU_YUAN_MSG));
        WishPool.Post latest = backend.wishPool.addPost(me, "许愿", 0, "刚许的愿");
        // A refresh reloads only the first page, so the list drops back to ten rows with the new
        // post on top.
        posts.onRefresh();
        waitUntil(() -> "刚许的愿".equals(rows(v).get(0).getField(MultipleQiYUanFields.XU_YUAN_MSG)));
        assertEquals(10, rows(v).size());
        // The first like raises VIEW to 1 locally and sends one like.
        click(row(v, 0).findViewById(R.id.iv_like));
        assertEquals(1, (int) rows(v).get(0).getField(MultipleQiYUanFields.VIEW));
        waitUntil(() -> latest.likers.size() == 1);
        assertEquals(me.id, (int) latest.likers.get(0));
        // The likers list is cleared so that the second tap can be shown to send nothing and leave
        // the count at 1.
        latest.likers.clear();
        click(row(v, 0).findViewById(R.id.iv_like));
        drainLooper();
        assertTrue("a second like sends nothing", latest.likers.isEmpty());
        assertEquals(1, (int) rows(v).get(0).getField(MultipleQiYUanFields.VIEW));
    }

    private static int resOf(View page, int id, boolean background) {
        ImageView view = page.findViewById(id);
        // Reads the resource id the drawable was inflated from; background selects the view's
        // background, for views whose icon is set there.
        return shadowOf(background ? view.getBackground() : view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todaysFortuneAsksForABirthdayThenShowsThePickedOnesSign() {
        signedIn();
        // With no birthday, opening the fortune toasts and sends the user to the profile screen
        // instead of requesting anything.
        open(new TodayYunDelegate());
        drainLooper();
        assertEquals("no request without a sign", s(R.string.text_alert_set_birthday), toast());
        assertTrue(top(activity) instanceof UserInfoDelegate);
        View info = top();
        assertEquals("点击设置", text(info, R.id.tv_birthday));
        click(info, R.id.rl_birthday);
        AlertDialog picker = (AlertDialog) dialog();
        // Year, month, day, hour and minute, 1990-02-10 09:05; each NumberPicker is found by its
        // tag.
        int[] picked = {1990, 2, 10, 9, 5};
        String[] tags = {"date_time_picker_year", "date_time_picker_month", "date_time_picker_day", "date_time_picker_hour", "date_time_picker_minute"};
        for (int i = 0; i < 5; i++) ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(tags[i])).setValue(picked[i]);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "1990年02月10日09时05分".equals(text(info, R.id.tv_birthday)));
        // The label pads month and day (02月10日), while the stored value does not (1990/2/10).
        assertEquals("1990/2/10 09:05:00", SPUtil.getUser().getUserShengRi());
        click(info, R.id.rl_birthday);
        View again = ((AlertDialog) dialog()).getWindow().getDecorView();
        // Reopening the picker must start at the saved date and time.
        for (int i = 0; i < 5; i++) assertEquals("reopens at the pick", picked[i], ((NumberPicker) again.findViewWithTag(tags[i])).getValue());
        dialog().dismiss();
        View page = open(new TodayYunDelegate()).getView();
        // February 10 falls in Aquarius, 水瓶座.
        waitUntil(() -> "水瓶座".equals(text(page, R.id.tv_xingzuo)));
        // Expected values come from Profile.day for that sign's index and today's date.
        Map<String, Object> day0 = Profile.day(Profile.signIndex("水瓶座"), LocalDate.now());
        assertEquals(day0.get("XingYunShuZi"), text(page, R.id.tv_score));
        assertEquals(day0.get("KaiYunShuiJing"), text(page, R.id.tv_kaishui));
        assertEquals(CommonUtils.getXingYearDoStr("水瓶座"), text(page, R.id.tv_riqi));
        assertEquals(CommonUtils.getXingIcon("水瓶座"), resOf(page, R.id.iv_icon, false));
        assertEquals(CommonUtils.getTianIcon((String) day0.get("ZongHeYunShi")), resOf(page, R.id.tv_zong, true));
        // Only the first line of ZhengTiYun is compared, through startsWith.
        assertTrue(text(page, R.id.tv_tian_yun).startsWith(((String) day0.get("ZhengTiYun")).split("\n")[0]));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_all_content).getVisibility());
    }

    @Test
    public void settingsMeasuresAndClearsTheCacheOpensItsRowsAndLogsOut() throws Exception {
        // The folder starts empty; other screens' screenshots may have been written at its path.
        com.blankj.utilcode.util.FileUtils.delete(CommonAPI.CACHE_FILE);
        File cache = new File(CommonAPI.CACHE_FILE, "image");
        assertTrue(cache.isDirectory() || cache.mkdirs());
        // 1536 bytes is 1.5 KB, which the screen formats as 1.50KB.
        Files.write(new File(cache, "a.png").toPath(), new byte[1536]);
        signedIn();
        Events events = new Events();
        EventBusActivityScope.getDefault(activity).register(events);
        SettingDelegate settings = open(new SettingDelegate());
        View v = settings.getView();
        assertEquals("当前版本：1.0", text(v, R.id.tv_cur_ver));
        assertEquals("1.50KB", text(v, R.id.tv_cache));
        click(v, R.id.rl_clear);
        click(dialog().findViewById(R.id.btn_dialog_positive));
        // Clearing empties the whole cache folder, not just the image subfolder.
        assertEquals(0, new File(CommonAPI.CACHE_FILE).list().length);
        assertEquals("0B", text(v, R.id.tv_cache));
        // With nothing cached, a second tap only toasts; an unchanged latest dialog proves no new
        // dialog opened.
        Dialog before = dialog();
        click(v, R.id.rl_clear);
        assertEquals("暂无缓存", toast());
        assertEquals(before, dialog());
        // Both rows start a market intent for this package.
        for (int row : new int[]{R.id.rl_version, R.id.rl_comment}) {
            click(v, row);
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        }
        Object[][] rows = {{R.id.rl_agreement, UserProtocolDelegate.class}, {R.id.rl_private_agreement, UserPrivacyDelegate.class},
                {R.id.rl_about_us, AboutUsDelegate.class}, {R.id.rl_inform, PushSettingDelegate.class}};
        for (Object[] row : rows) {
            click(v, (Integer) row[0]);
            assertEquals(row[1], top(activity).getClass());
            drainLooper();
            // Each opened screen is popped and the looper idled, so the next row is clicked on
            // settings again.
            top(activity).pop();
            idle();
        }
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_login_out).getVisibility());
        // Logging out clears the stored user, posts EVENT_LOGIN_OUT and RefreshPersonIndex, and
        // removes the settings screen.
        click(v, R.id.tv_login_out);
        click(dialog().findViewById(R.id.btn_dialog_positive));
        assertNull(SPUtil.getUser());
        assertTrue(events.posted.contains(SettingDelegate.EVENT_LOGIN_OUT));
        assertTrue(events.posted.stream().anyMatch(e -> e instanceof RefreshPersonIndex));
        assertFalse(settings.isAdded());
        SettingDelegate signedOut = open(new SettingDelegate());
        // A settings screen opened while signed out hides the logout row.
        assertEquals(View.GONE, signedOut.getView().findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void aboutShowsTitleTextAndTheIntrosImage() throws ReflectiveOperationException {
        View v = open(new AboutUsDelegate()).getView();
        waitUntil(() -> "关于六道".equals(text(v, R.id.tv_title)));
        // Looks up the HELP entry whose first element is the title; the content shown is its
        // second and third elements joined by a blank line.
        String[] help = java.util.Arrays.stream(Fortune.HELP).filter(h -> h[0].equals("关于六道")).findFirst().get();
        assertEquals(help[1] + "\n\n" + help[2], text(v, R.id.tv_content).trim());
        // Glide stores its request as a tag on the target view; its model field, read by
        // reflection, holds the loaded URL.
        Object request = v.findViewById(R.id.ic_qc).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(((String) model.get(request)).matches("http://127\\.0\\.0\\.1:\\d+/static/help/i\\d+\\.png"));
    }

    private static Set<String> jpushTags() {
        // Returns null when no tags were ever saved under that key.
        return Bears.getApplication().getSharedPreferences("jpush_tags", Context.MODE_PRIVATE).getStringSet("tags", null);
    }

    @Test
    public void pushSwitchesStartOnAndAToggleIsSavedSentAndShownAgain() {
        // No account is signed in; every switch starts on.
        PushSettingDelegate push = open(new PushSettingDelegate());
        int[] ids = {R.id.sb_setting_huang_li, R.id.sb_setting_qi_fu_dian, R.id.sb_setting_xu_yuan_chi, R.id.sb_setting_activity};
        for (int id : ids) assertTrue(((CompoundButton) push.getView().findViewById(id)).isChecked());
        // Turning off the first switch leaves exactly the other three tags, both in the app's push
        // info and in the jpush_tags preferences.
        push.getView().findViewById(ids[0]).performClick();
        Set<String> rest = Set.of(LiuDaoPushTagsKey.PUSH_QI_FU_DIAN.getTag(), LiuDaoPushTagsKey.PUSH_XU_YUAN_CHI.getTag(), LiuDaoPushTagsKey.PUSH_HUO_DONG.getTag());
        assertEquals(rest, com.seltador.bear.ec.utils.storage.SPUtil.getPushInfo());
        assertEquals(rest, jpushTags());
        push.pop();
        idle();
        // A fresh screen reads the saved state, so only the first switch is off.
        PushSettingDelegate again = open(new PushSettingDelegate());
        assertFalse(((CompoundButton) again.getView().findViewById(ids[0])).isChecked());
        for (int i = 1; i < 4; i++) assertTrue(((CompoundButton) again.getView().findViewById(ids[i])).isChecked());
        // Switching it back on restores all four tags.
        again.getView().findViewById(ids[0]).performClick();
        assertEquals(4, jpushTags().size());
    }

    @Test
    public void feedbackNeedsTextAndContactThenIsStored() {
        BackendServer.Account me = signedIn();
        int had = backend.profile.feedback.size();
        UserFeedBackDelegate form = open(new UserFeedBackDelegate());
        View v = form.getView();
        // An empty description, then an empty contact, are each refused with a toast, and the
        // backend list does not grow.
        click(v, R.id.tv_finish);
        assertEquals("请描述您所遇到的问题", toast());
        type(v, R.id.et_content, "打开黄历很慢");
        click(v, R.id.tv_finish);
        assertEquals("请输入您的联系方式", toast());
        drainLooper();
        assertEquals(had, backend.profile.feedback.size());
        type(v, R.id.et_contact, "13800001111");
        click(v, R.id.tv_finish);
        waitUntil(() -> backend.profile.feedback.size() == had + 1);
        // The new entry is appended at index had, the size before submitting.
        Profile.Feedback f = backend.profile.feedback.get(had);
        assertEquals(me.id, f.userId);
        assertEquals("打开黄历很慢", f.msg);
        assertEquals("13800001111", f.phone);
        waitUntil(() -> "反馈成功".equals(toast()));
        // Once the success toast shows and the looper is idle, the form has closed itself.
        idle();
        assertFalse(form.isAdded());
    }
}
