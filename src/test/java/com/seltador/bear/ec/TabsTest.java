/*
 * Exercises the bottom-tab host EcBottomDelegate that MainActivity shows after start, mostly
 * through its first tab, PersonIndexDelegate. findHost takes the host from the top of the stack
 * before each test, and cleanUp clears the android_on flag that one test sets, so later tests get
 * the five-tab layout. Helpers lay the tab's RecyclerView out at a large fixed size so every row
 * has a view, then find rows, tappable entries, nested cards and Glide models inside it. reload()
 * calls getData to rebuild the tab after a sign-in or a backend change. Tests cover entry taps
 * signed in and out, the deity pager, the card-order editor driven by synthetic touch gestures,
 * and shares whose exp rewards come from the backend.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.base.FPagerAdapter;
import com.seltador.bear.ec.main.index.NewIndexDelegate;
import com.seltador.bear.ec.main.index.bazi.BaZiDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.personindex.EditPersonIndexDelegate;
import com.seltador.bear.ec.main.personindex.PersonIndexDelegate;
import com.seltador.bear.ec.main.personindex.adapter.PersonItemData;
import com.seltador.bear.ec.main.qifu.day.XiuXingDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.ranklevel.RankLevelDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.TodayYunDelegate;
import com.seltador.bear.ec.main.user.UserDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate;
import com.seltador.bear.ec.main.vow.MakeAVowDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.BackendServer.Account;
import backend.Profile;

/** The tab host after start, and the personal-fortune tab: its cards, entries, deity pages, card order and shares. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestBase {
    /**
     * The row kinds a fresh tab shows; after editing, card, hot and invite still lead and add
     * stays last.
     */
    private static final List<String> DEFAULT_ROWS =
            List.of("card", "hot", "invite", "huangli", "qifudian", "xiuxing", "qiuqian", "shop", "fangsheng", "add");
    private EcBottomDelegate host;

    @Before
    public void findHost() {
        host = (EcBottomDelegate) top(activity);
        drainLooper(); // the first tab has loaded
    }

    /**
     * android_on is stored and survives relaunch, so it is reset here to keep the next test on the
     * five-tab layout.
     */
    @After
    public void cleanUp() { Preferences.saveString("android_on", null); }

    /** A later launch of the app on the same device (stored flags and user stay). */
    private void relaunch() {
        // A new activity replaces the old one; tapping tv_launcher_timer moves on from the
        // launcher so the host ends up on top.
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
        host = (EcBottomDelegate) top(activity);
        drainLooper();
    }

    private List<Fragment> tabs() { return host.getChildFragmentManager().getFragments(); }

    private Fragment shownTab() {
        // Asserts that exactly one tab is visible, so a test cannot pass with two tabs shown.
        List<Fragment> shown = tabs().stream().filter(tab -> !tab.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /**
     * The bar is the host view's second child, and each bar item's second child is its title
     * TextView.
     */
    private ViewGroup bar() { return (ViewGroup) ((ViewGroup) host.getView()).getChildAt(1); }

    private List<String> titles() {
        return IntStream.range(0, bar().getChildCount())
                .mapToObj(i -> ((TextView) ((ViewGroup) bar().getChildAt(i)).getChildAt(1)).getText().toString()).collect(Collectors.toList());
    }

    /** The personal-fortune list, laid out whole. */
    private RecyclerView cards() {
        // The first child fragment is the personal-fortune tab.
        RecyclerView rv = tabs().get(0).getView().findViewById(R.id.recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    /** The personal-fortune rows' kinds, in order. */
    private List<String> rows() {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cards().getAdapter()).getData().stream()
                .map(row -> ((PersonItemData) row).getItem_type()).collect(Collectors.toList());
    }

    /** The view with this id in the personal-fortune rows (one that takes taps, if any), or null. */
    private View entry(int id) {
        // A view with the id that has a click listener is preferred, since the same id can sit on
        // several views; otherwise the first view found with the id is returned.
        View found = tappable(cards(), id);
        return found != null ? found : cards().findViewById(id);
    }

    private static View tappable(View view, int id) {
        // The search is depth-first and returns the first match in child order.
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Card `position` of the stack atop the tab (0: user card, 1: tag card under it). */
    private View card(int position) {
        // Row 0 of the tab holds its own RecyclerView of stacked cards.
        RecyclerView stack = cards().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        return stack.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What Glide was asked to load into the view. */
    private static String picture(View image) throws ReflectiveOperationException {
        // Reads the private model field of the Glide request kept under Glide's view tag; it fails
        // if no request was made for the view.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** Loads the tab again, as it does when shown again or told to refresh. */
    private void reload() {
        ((PersonIndexDelegate) tabs().get(0)).getData();
        drainLooper();
    }

    /** Leaves the top screen once it has loaded (some load 250 ms after opening). */
    private void back() {
        // 300 ms covers the screens that load 250 ms after opening.
        later(300);
        drainLooper();
        activity.onBackPressed();
        idle();
        // Going back must land on the host again.
        assertSame(host, top(activity));
    }

    private Account me(boolean birthday) {
        Account me = newAccount("pw1234");
        me.name = "小熊" + me.id;
        me.sex = "女";
        // A birthday of 1 May 1990 later shows as 1990年5月1日 and 90后金牛座.
        if (birthday) Profile.setBirthday(me, LocalDateTime.of(1990, 5, 1, 8, 0));
        signIn(me);
        return me;
    }

    @Test
    public void startShowsFiveTabsMoreGoesToTheFortuneMenuAndSwitchOneGivesTwoTabsWithoutBar() {
        assertEquals(List.of("个人运势", "命理推算", "许愿", "祈福还愿", "个人中心"), titles());
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertTrue(shownTab() instanceof PersonIndexDelegate);
        assertTrue(bar().getChildAt(0).isSelected());

        // tv_more switches to the second tab and moves the bar's selection with it.
        click(entry(R.id.tv_more));
        assertTrue(shownTab() instanceof NewIndexDelegate);
        assertTrue(bar().getChildAt(1).isSelected() && !bar().getChildAt(0).isSelected());
        click(bar().getChildAt(4));
        assertTrue(shownTab() instanceof UserDelegate);

        // With android_on set to "1", relaunching shows two tabs with the bar hidden, starting on
        // 许愿.
        Preferences.saveString("android_on", "1");
        relaunch();
        assertEquals(List.of("许愿", "个人中心"), titles());
        assertEquals(View.GONE, bar().getVisibility());
        assertTrue(shownTab() instanceof MakeAVowDelegate);
        // The bar is hidden, so the tab is switched by calling clickItem directly.
        host.clickItem(1);
        idle();
        assertTrue(shownTab() instanceof UserDelegate);
    }

    /** Entry id, the screen it opens, whether it wants a signed-in user. */
    private static final Object[][] ENTRIES = {
            {R.id.linear_shengxiao, ShengXiaoDelegate.class, false}, {R.id.linear_xingzuo, XinZuoDelegate.class, false},
            {R.id.linear_ba_zi, BaZiDelegate.class, false}, {R.id.linear_qifudian, QiFuDianActivity.class, true},
            {R.id.cl_qian, QiuQianDelegate.class, true}, {R.id.cl_fangsheng, FangShengDelegate.class, true},
            {R.id.iv_go_vip, ApplyMemberDelegate.class, true}, {R.id.iv_shop, BuyGoodsDelegate.class, false},
            {R.id.cl_huangli, HuangliDelegate.class, false}, {R.id.cl_xiu_xing_zhi, XiuXingDelegate.class, true},
            {R.id.tv_about_xiuxing, RankLevelDelegate.class, true}, {R.id.iv_add, EditPersonIndexDelegate.class, false},
            {R.id.text2, EditPersonIndexDelegate.class, false}, {R.id.tv_login, UserInfoDelegate.class, true},
            {R.id.tv_yunshi, TodayYunDelegate.class, false}};

    /** Taps every entry the tab shows (signed out, the starred ones open sign-in); returns how many there were. */
    private int tapEntries(boolean signedIn) {
        int tapped = 0;
        for (Object[] e : ENTRIES) {
            View view = entry((Integer) e[0]);
            // Entries the tab is not showing are skipped and not counted; both tests expect 14 of
            // the 15.
            if (view == null) continue;
            // The resource name labels the failure messages.
            String name = activity.getResources().getResourceEntryName((Integer) e[0]);
            tapped++;
            allowNextTap();
            click(view);
            // A starred entry tapped while signed out must open SignInDelegate instead of its own
            // screen.
            Class<?> expected = !signedIn && (Boolean) e[2] ? SignInDelegate.class : (Class<?>) e[1];
            // The shrine hall is an activity, so it is checked through the next started intent,
            // and no back() is needed.
            if (expected == QiFuDianActivity.class) {
                assertEquals(name, expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                continue;
            }
            assertTrue(name + " opened " + top(activity), expected.isInstance(top(activity)));
            // The stick entry opens the temple with goodId 1.
            if (expected == QiuQianDelegate.class) assertEquals(1, top(activity).getArguments().getInt("goodId"));
            back();
        }
        return tapped;
    }

    @Test
    public void signedOutTheTabPromptsToSignInAndItsStarredEntriesOpenSignIn() throws Exception {
        assertEquals(DEFAULT_ROWS, rows());
        assertEquals("登录后查看您的专属运势", text(cards(), R.id.tv1));
        assertEquals("登录 查看我的修行值", text(cards(), R.id.tv_xiuxing));
        assertTrue(picture(entry(R.id.iv_go_vip)).endsWith("/banner_BuyVip.png"));
        assertTrue(picture(entry(R.id.iv_invite)).endsWith("/banner_Invite.png"));
        // 14 entries are shown and tapped, counted by tapEntries.
        assertEquals(14, tapEntries(false)); // all but the user card's
    }

    @Test
    public void signedInTheTabShowsTheUserAndTagCardsAndEveryEntryOpensItsScreen() {
        // Without a birthday the user card prompts the user to complete their profile, and
        // tv_login opens user info.
        me(false);
        reload();
        assertEquals("完善资料，定制您的专属运势", text(cards(), R.id.tv1));
        allowNextTap();
        click(entry(R.id.tv_login));
        assertTrue(top(activity) instanceof UserInfoDelegate);
        back();

        // A second account, with a birthday, fills the user card and the tag card under it.
        Account me = me(true);
        reload();
        assertEquals("card_login", rows().get(0));
        assertEquals(me.name, text(card(0), R.id.tv_user_name));
        assertEquals("1990年5月1日", text(card(0), R.id.tv_user_desc));
        assertEquals("90后金牛座", text(card(1), R.id.tv_tilte));
        assertTrue(text(cards(), R.id.tv_xiuxing).startsWith("目前距离下一级还差100分"));
        assertEquals(14, tapEntries(true)); // all but the prompt card's
    }

    private static void enshrine(Account a, String god) throws java.io.IOException {
        // Calls the backend's /qifudian_update with the account's token to enshrine the god given
        // as stype; type and god are passed as shown.
        new URL(backend.url() + "/qifudian_update?type=1&god=0&stype=" + god + "&token=" + a.token).openStream().close();
    }

    private ViewPager deities() { return (ViewPager) entry(R.id.viewpager_qifudian); }

    private View deity(int page) { return ((FPagerAdapter) deities().getAdapter()).getItem(page).getView(); }

    /** Taps the deity page; returns the page the shrine hall is started at. */
    private int tapDeity(int page) {
        // Tapping a deity page starts QiFuDianActivity; its "index" extra is the page, read as -1
        // if absent.
        click(deity(page), R.id.cl_item);
        Intent hall = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiFuDianActivity.class.getName(), hall.getComponent().getClassName());
        return hall.getIntExtra("index", -1);
    }

    @Test
    public void deityCardsShowAPagePerEnshrinedGodAndATapOpensTheShrineAtThatPage() throws Exception {
        // Signed out, there is one placeholder page, and tapping it opens sign-in.
        assertEquals(1, deities().getAdapter().getCount());
        assertEquals("【尚未供奉】", text(deity(0), R.id.tv_desc1));
        click(deity(0), R.id.cl_item);
        assertTrue(top(activity) instanceof SignInDelegate);
        back();

        Account me = me(true);
        // Enshrining "5" and then "1" gives two pages in that order: 关圣帝君 with qfd_god_5, then
        // 观世音菩萨 with qfd_god_1.
        enshrine(me, "5");
        enshrine(me, "1");
        reload();
        assertEquals(2, deities().getAdapter().getCount());
        assertEquals("关圣帝君", text(deity(0), R.id.tv_desc1));
        assertEquals("已供奉1天  诚心供奉", text(deity(0), R.id.tv_desc2));
        assertEquals("观世音菩萨", text(deity(1), R.id.tv_desc1));
        assertTrue(picture(deity(0).findViewById(R.id.iv_bg)).endsWith("/mipmap/qfd_god_5"));
        assertTrue(picture(deity(1).findViewById(R.id.iv_bg)).endsWith("/mipmap/qfd_god_1"));

        assertEquals(0, tapDeity(0));
        // Moving the pager to page 1 and tapping there starts the hall at index 1.
        deities().setCurrentItem(1);
        idle();
        assertEquals(1, tapDeity(1));
        // A reload builds a new pager at its first page: a tap there opens the first god.
        reload();
        assertEquals(0, deities().getCurrentItem());
        assertEquals(0, tapDeity(0));
    }

    /** The card names in an editor list, in order. */
    private static List<String> names(RecyclerView list) {
        // Every row of the list must already have a view holder for its title to be read.
        return IntStream.range(0, list.getAdapter().getItemCount())
                .mapToObj(i -> text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_title)).collect(Collectors.toList());
    }

    /**
     * One down time is shared by all events of a gesture: it is set on ACTION_DOWN and reused for
     * the moves and the lift.
     */
    private static long downTime;

    /** Sends the list a touch event at (x, y) in its own coordinates. */
    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Puts a finger on row `position`, holds it `holdMs`, moves it by (dx, dy) row sizes in ten
     * steps `stepMs` apart and lifts it: a tap, a long-press drag or a swipe.
     */
    private static void gesture(RecyclerView list, int position, long holdMs, float dx, float dy, long stepMs) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The finger starts at the row's centre, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        later(holdMs);
        // With no movement there are no steps, giving a tap or a press. Otherwise each of ten
        // steps adds a tenth of the offset; for example, dy 2.3 on a 100-pixel row moves 23 pixels
        // per step, 230 in all.
        for (int i = 1, steps = dx == 0 && dy == 0 ? 0 : 10; i <= steps; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x + row.getWidth() * dx * i / 10, y + row.getHeight() * dy * i / 10);
            later(stepMs);
        }
        touch(list, MotionEvent.ACTION_UP, x + row.getWidth() * dx, y + row.getHeight() * dy);
        // One second after the lift lets the list finish reacting before it is read.
        later(1000);
    }

    private EditPersonIndexDelegate openEditor() {
        click(entry(R.id.iv_add));
        return (EditPersonIndexDelegate) top(activity);
    }

    @Test
    public void cardOrderEditorMovesDragsAndDeletesCardsAndDoneReloadsTheTabInThatOrder() {
        EditPersonIndexDelegate editor = openEditor();
        RecyclerView shown = editor.getView().findViewById(R.id.recyclerview);
        RecyclerView others = editor.getView().findViewById(R.id.recycler_un_add);
        assertEquals(List.of("万年历", "祈福殿", "我的修行值", "今日一签", "开运好物", "放生池"), names(shown));
        // Tapping row 0 moves 万年历 from the shown cards to the others.
        gesture(shown, 0, 0, 0, 0, 0); // tap: to the others
        assertEquals(List.of("祈福殿", "我的修行值", "今日一签", "开运好物", "放生池"), names(shown));
        assertEquals(List.of("万年历"), names(others));
        // Tapping it in the others puts it back at the end of the shown list.
        gesture(others, 0, 0, 0, 0, 0); // tap: back, at the end
        assertEquals(List.of(), names(others));
        // A 700 ms hold starts a drag; 2.3 rows down moves 祈福殿 from position 0 to position 2.
        gesture(shown, 0, 700, 0, 2.3f, 40); // long press, drag down past two rows
        assertEquals(List.of("我的修行值", "今日一签", "祈福殿", "开运好物", "放生池", "万年历"), names(shown));
        // A swipe of 0.8 row widths deletes row 1, 今日一签.
        gesture(shown, 1, 0, 0.8f, 0, 0); // swipe: deleted
        assertEquals(List.of("我的修行值", "祈福殿", "开运好物", "放生池", "万年历"), names(shown));
        // The tab keeps its old rows until the editor is finished.
        assertEquals(DEFAULT_ROWS, rows());
        click(editor.getView(), R.id.tv_finish);
        assertSame(host, top(activity));
        drainLooper();
        // The tab follows the saved order: xiuxing, qifudian, shop, fangsheng and huangli after
        // the fixed leading rows, with the deleted qiuqian gone and add last.
        assertEquals(List.of("card", "hot", "invite", "xiuxing", "qifudian", "shop", "fangsheng", "huangli", "add"), rows());
        // The editor shows the saved order again, the deleted card among the others.
        editor = openEditor();
        assertEquals(List.of("我的修行值", "祈福殿", "开运好物", "放生池", "万年历"), names(editor.getView().findViewById(R.id.recyclerview)));
        assertEquals(List.of("今日一签"), names(editor.getView().findViewById(R.id.recycler_un_add)));
    }

    /** The share sheet the app opened last (the intent it hands to the chooser). */
    private Intent shared() {
        // The started intent is the chooser's; EXTRA_INTENT carries the share intent inside it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void inviteSharesTheLinkAndTheTagCardSharesItsImageEachShareReportedForExp() {
        click(entry(R.id.iv_invite));
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith("/static/share/compass.html"));
        drainLooper();
        // A signed-out share still opens the sheet but earns no exp.
        assertNotEquals("分享成功，经验+10", toast()); // signed out: the share is not counted

        Account me = me(true);
        reload();
        click(entry(R.id.iv_invite));
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith("/static/share/compass.html"));
        // The invite share raises a new account's exp from 0 to 10.
        waitUntil(() -> me.exp == 10);
        drainLooper();
        assertEquals("分享成功，经验+10", toast());

        // The tag card under the user card: its share draws the card image (avatar, tags, QR code) first.
        // The picture is kept as the pictures' store would keep it.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The stream registered for image 1 collects what the app writes there, which is decoded
        // below as the shared card image.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture);
        click(card(1), R.id.iv_share);
        Intent sh = shared();
        Bitmap card = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        // The card is drawn card-sized, and shared at the share's largest side.
        assertEquals(1280, Math.max(card.getWidth(), card.getHeight()));
        assertEquals("我的卡片", sh.getStringExtra(Intent.EXTRA_TEXT));
        // The tag card share adds another 10 exp, for 20 in all.
        waitUntil(() -> me.exp == 20);
    }
}
