/*
 * Robolectric tests that drive the app's bottom tab host through a scripted backend and a location
 * client whose static fields set the next fix. Each test starts from the host found on top of the
 * activity, taps views, and checks which screen or activity each tap brings up. The opens helper
 * then backs out to where it started, so one test can walk many entries in a row. Because the
 * backend and the location fields are shared, restore puts back their defaults after every test.
 * Relaunch and recreate model later starts of the app, where stored values from earlier runs
 * decide what is shown.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.index.NewIndexDelegate;
import com.seltador.bear.ec.main.index.bazi.BaZiDelegate;
import com.seltador.bear.ec.main.index.bazi.BaZiPaiPanDelegate;
import com.seltador.bear.ec.main.index.bazi.RenGongDelegate;
import com.seltador.bear.ec.main.index.bean.MySection;
import com.seltador.bear.ec.main.index.company.CompanyDelegate;
import com.seltador.bear.ec.main.index.huangli.CheckDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.liuren.LiuRenContentDelegate;
import com.seltador.bear.ec.main.index.liuren.LiuRenDelegate;
import com.seltador.bear.ec.main.index.luopan.AnalysisDelegate;
import com.seltador.bear.ec.main.index.luopan.BaZaiDelegate;
import com.seltador.bear.ec.main.index.luopan.MyLuoPanDelegate;
import com.seltador.bear.ec.main.index.luopan.RecordDelegate;
import com.seltador.bear.ec.main.index.name.NameDelegate;
import com.seltador.bear.ec.main.index.phone.PhoneDelegate;
import com.seltador.bear.ec.main.index.shengpei.ShengPeiContentDelegate;
import com.seltador.bear.ec.main.index.shengpei.ShengPeiDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengContentDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xingpei.XingPeiContentDelegate;
import com.seltador.bear.ec.main.index.xingpei.XingPeiDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinContentDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouGongDelegate;
import com.seltador.bear.ec.main.qifu.QiFuDelegate;
import com.seltador.bear.ec.main.qifu.day.XiuXingDelegate;
import com.seltador.bear.ec.main.qifu.day.XiuXingEntity;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.GongDeDelegate;
import com.seltador.bear.ec.main.qifu.hehua.HeHuaDelegate;
import com.seltador.bear.ec.main.qifu.hehua.rank.MyDianDelegate;
import com.seltador.bear.ec.main.qifu.hehua.rank.ZhuFuDelegate;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.rank.RankDelegate;
import com.seltador.bear.ec.main.qifu.ranklevel.RankLevelDelegate;
import com.seltador.bear.ec.main.qifu.tree.WishTreeDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.PublishDelegate;
import com.seltador.bear.ec.main.user.TopUpActivity;
import com.seltador.bear.ec.main.user.entering.fragment.IncomeFragment;
import com.seltador.bear.ec.main.user.entering.fragment.MasterDetailFragment;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.main.user.entering.fragment.StarMasterListFragment;
import com.seltador.bear.ec.main.user.setting.AboutUsDelegate;
import com.seltador.bear.ec.main.user.setting.UserAddressDelegate;
import com.seltador.bear.ec.main.user.setting.UserInfoDelegate;
import com.seltador.bear.ec.main.user.shop.BuyGoodsDelegate;
import com.seltador.bear.ec.main.user.shop.GoodsItemEntity;
import com.seltador.bear.ec.main.user.shop.MallDetailDelegate;
import com.seltador.bear.ec.main.user.shop.ShopDelegate;
import com.seltador.bear.ec.main.user.shop.ShopEntity;
import com.seltador.bear.ec.main.vow.MakeAVowDelegate;
import com.seltador.bear.ec.main.vow.PublishVowDelegate;
import com.seltador.bear.ec.main.vow.newest.HotDelegate;
import com.seltador.bear.ec.main.vow.newest.NewestDelegate;
import com.seltador.bear.ec.main.vow.publish.qiyuan.PublishQiYuanDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.dialog.UpDateDialog;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bear.ec.utils.storage.SPUtil;
import com.seltador.bear.ec.utils.storage.SPUtilKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import backend.BackendServer.Account;
import backend.Home;
import me.yokeyword.fragmentation.SupportFragment;

/** The tab host's menus: update check and location at start, fortune menu, prayer tab, daily practice, wish-pool tab. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest extends AppTestBase {
    /**
     * The host is re-read after every launch, because a new MainActivity brings a new tab host and
     * an old reference would point at screens no longer shown.
     */
    private EcBottomDelegate host;

    @Before
    public void tabHost() {
        host = (EcBottomDelegate) top(activity);
    }

    /**
     * These fields are set through the class or the shared backend, so their values outlive a
     * test; resetting them keeps one test's version, hidden tasks or location from leaking into
     * the next.
     */
    @After
    public void restore() {
        backend.home.ver = "1.0";
        backend.home.hiddenTasks.clear();
        AMapLocationClient.errorCode = 0;
        AMapLocationClient.province = "北京市";
        AMapLocationClient.city = "北京市";
        AMapLocationClient.district = "东城区";
        // Saving null drops whatever value of this key a test stored.
        Preferences.saveString("android_on", null);
    }

    /** A later start of the app: preferences kept, splash skipped, replies in. */
    private void relaunch() {
        // The splash is left by a tap on its timer, so the tap allowance is granted before the
        // launch, as it is before other taps that open a screen.
        allowNextTap();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Tapping the timer skips the splash countdown instead of waiting it out.
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
        // Idle alone runs only due work; settle also lets delayed posts run, so the update check
        // and the location result are in before the test asserts.
        settle();
        host = (EcBottomDelegate) top(activity);
    }

    private void settle() {
        // idleFor moves the main looper's clock 1100 ms ahead and runs every task posted with a
        // delay up to that, such as a page opened 1000 ms after a reply; drainLooper then runs
        // what those tasks posted in turn.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // a next page's delay too
        drainLooper();
    }

    /**
     * Used with index 1 for the fortune menu, 2 for the wish pool and 3 for the prayer tab; the
     * returned screen is the host's child of that type.
     */
    private <T extends SupportFragment> T tab(int index, Class<T> type) {
        host.clickItem(index);
        idle();
        return child(host, type);
    }

    /** The child screen of this type (tabs of the host, feeds of the pool, publish tabs). */
    private static <T> T child(SupportFragment parent, Class<T> type) {
        // isInstance lets a subclass match too, and the first match in the fragment manager's
        // order is returned.
        for (Object f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Failing here with the type's name shows which screen is missing, where returning null
        // would fail later at a less clear point.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Taps the view: the screen on top is then of this type (for an activity: it was started),
     * and the screen tapped on comes back on top. Returns the screen opened (null for an activity).
     */
    private SupportFragment opens(View view, Class<?> type) {
        // The screen on top is recorded before the tap, so the back-out loop below knows where to
        // stop.
        SupportFragment from = top(activity);
        allowNextTap();
        click(view);
        if (Activity.class.isAssignableFrom(type)) {
            // Robolectric keeps a queue of started intents; getNextStartedActivity takes the
            // oldest, so the check is of the activity this tap started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(type.getSimpleName(), started);
            assertEquals(type.getName(), started.getComponent().getClassName());
            return null;
        }
        SupportFragment opened = top(activity);
        // This compares exact classes, so a subclass of the expected screen fails here.
        assertEquals(type, opened.getClass());
        settle();
        // A list that pages while its end is in view (the exp ranking) loads its last page first.
        RecyclerView list = opened.getView().findViewById(R.id.rv_list);
        // Settles until the item count stops changing; had starts at -1 so the count is read at
        // least once, e.g. counts 0, 20, 25, 25 stop after the fourth read.
        for (int had = -1; list != null && list.getAdapter().getItemCount() != had; settle()) {
            had = list.getAdapter().getItemCount();
        }
        // At most five screens are popped, so a screen that keeps reappearing cannot loop forever;
        // the assertSame after it then fails instead.
        for (int i = 0; i < 5 && top(activity) != from; i++) {
            top(activity).pop();
            idle();
        }
        assertSame(from, top(activity));
        return opened;
    }

    /** The id of the ShopEntity / GoodsItemEntity a shop screen was opened with. */
    private static String shopId(SupportFragment screen) {
        // The shop screens carry either a ShopEntity or a GoodsItemEntity under the "shopDetail"
        // key; any other value, null included, fails in the second branch.
        Serializable arg = screen.getArguments().getSerializable("shopDetail");
        return arg instanceof ShopEntity ? ((ShopEntity) arg).getId() : ((GoodsItemEntity) arg).getId();
    }

    @Test
    public void firstRunStoresTheVersionAndANewerOneIsOfferedOnceADay() {
        // An empty stored version and a last-open time of zero stand for a first run whose daily
        // update check is due.
        SPUtil.setVersionName("");
        SPUtil.put(SPUtilKeys.LAST_OPEN_TIME.name(), 0L);
        relaunch();
        // The app asked the server about its own version and stored it; with server and app equal,
        // no update dialog is built.
        assertEquals("1.0", backend.home.askedVer);
        assertEquals("1.0", SPUtil.getVersionName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpDateDialog);

        // With the server one version ahead, the next start shows the dialog with the server's
        // update log and stores the server's version.
        backend.home.ver = "1.1";
        relaunch();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpDateDialog && update.isShowing());
        assertEquals(backend.home.updateLog, text(update.getWindow().getDecorView(), R.id.tv_dialog_message));
        assertEquals("1.1", SPUtil.getVersionName());
        click(update.findViewById(R.id.btn_dialog_negative));
        assertFalse(update.isShowing());

        // Update type "1" is offered once a day: the next start today stays quiet.
        backend.home.ver = "1.2";
        relaunch();
        // assertSame proves no new dialog was built on this start; the stored version stays 1.1
        // even though the server now has 1.2.
        assertSame(update, ShadowDialog.getLatestDialog());
        assertEquals("1.1", SPUtil.getVersionName());
    }

    @Test
    public void startSavesAGoodLocationFixAndKeepsItOnAFailedOne() {
        AMapLocationClient.province = "浙江省";
        AMapLocationClient.city = "杭州市";
        AMapLocationClient.district = "西湖区";
        relaunch();
        // The saved location is read back through the storage class of the
        // com.seltador.bears.util.storage package, not the SPUtil imported above.
        assertEquals("杭州市", com.seltador.bears.util.storage.SPUtil.getUserLocation().getCity());

        AMapLocationClient.city = "上海市";
        // A non-zero error code makes this start's fix a failure; the city is changed too, so the
        // check shows the failed fix's city was not saved.
        AMapLocationClient.errorCode = 12;
        relaunch();
        assertEquals("杭州市", com.seltador.bears.util.storage.SPUtil.getUserLocation().getCity());
    }

    /** The banner's page at this position: turned to and laid out, it is the page at the pager's scroll. */
    private static View bannerPage(View banner, int position) {
        // The pager sits two levels inside the banner, as the first child of its first child; a
        // change in the banner's view nesting breaks this lookup.
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
        // Passing false jumps straight to the page with no scroll animation, so the scroll offset
        // is final at once.
        pager.setCurrentItem(position, false);
        // An exact 1000 by 400 measure and layout gives the pages real positions; only the page in
        // view has its left edge at the pager's scroll offset.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    /** The fortune menu's list entry with this title. */
    @SuppressWarnings("unchecked")
    private static View entry(RecyclerView list, String title) {
        // Header rows are skipped before the title is read, and a row's position in the adapter
        // data is the position handed to row.
        List<MySection> rows = ((BaseQuickAdapter<MySection, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isHeader && rows.get(i).t.title.equals(title)) return row(list, i);
        }
        throw new AssertionError("no entry " + title);
    }

    @Test
    public void fortuneMenuShowsBannersAndNoticesAndEachEntryOpensItsScreen() {
        Account poster = newAccount("pw1234");
        // The poster's wish is what the notice switcher shows: the first character of the poster's
        // name, then two asterisks and the fixed text.
        backend.wishPool.addPost(poster, "许愿", 0, "愿平安");
        View root = tab(1, NewIndexDelegate.class).getView();
        View banner = root.findViewById(R.id.banner_recycle_item);
        RecyclerView grid = root.findViewById(R.id.rv_list);
        RecyclerView list = root.findViewById(R.id.rv_sub_list);
        TextSwitcher notice = root.findViewById(R.id.tv_notice);
        // The switcher has no current view until the notices arrive, so the text is read only
        // after one is shown.
        waitUntil(() -> notice.getCurrentView() != null);
        assertEquals(poster.name.charAt(0) + "**在许愿池【许下心愿】", ((TextView) notice.getCurrentView()).getText().toString());

        // Signed out, the starred entries ask for sign-in.
        opens(bannerPage(banner, 0), SignInDelegate.class);
        opens(row(grid, 1).findViewById(R.id.rl_item), SignInDelegate.class);
        opens(entry(list, "放生池"), SignInDelegate.class);

        signIn(newAccount("pw1234"));
        // Banner pages 0 to 5 open these screens in order; page 5 opens the mall detail of the
        // first shop in the backend's key order.
        Class<?>[] banners = {ApplyMemberDelegate.class, BuyGoodsDelegate.class, ShopDelegate.class,
                StarMasterListFragment.class, MasterDetailFragment.class, MallDetailDelegate.class};
        for (int i = 0; i < banners.length; i++) {
            SupportFragment opened = opens(bannerPage(banner, i), banners[i]);
            if (i == 5) assertEquals(backend.shop.shops.keySet().iterator().next(), shopId(opened));
        }
        // Grid cells 0 to 7 open these in order; QiFuDianActivity is an activity, so opens returns
        // null for it and the instanceof check is false.
        Class<?>[] menus = {HuangliDelegate.class, QiFuDianActivity.class, QiuQianDelegate.class, MyLuoPanDelegate.class,
                BaZiDelegate.class, ShengXiaoDelegate.class, XinZuoDelegate.class, ShopDelegate.class};
        for (int i = 0; i < menus.length; i++) {
            SupportFragment opened = opens(row(grid, i).findViewById(R.id.rl_item), menus[i]);
            if (opened instanceof QiuQianDelegate) assertEquals(0, opened.getArguments().getInt("goodId"));
        }
        // Each entry holds a title, the screen it opens, and the shop id that screen must carry,
        // or null where no shop is passed.
        Object[][] entries = {{"六壬测算", LiuRenDelegate.class, null}, {"周公解梦", ZhouGongDelegate.class, null},
                {"姓名分析", NameDelegate.class, null}, {"公司分析", CompanyDelegate.class, null},
                {"号码分析", PhoneDelegate.class, null}, {"放生池", FangShengDelegate.class, null},
                {"许愿树", WishTreeDelegate.class, null}, {"荷花灯", HeHuaDelegate.class, null},
                {"九星布局", MallDetailDelegate.class, "2"}, {"家居风水", MallDetailDelegate.class, "3"},
                {"化解太岁", MallDetailDelegate.class, "1"}, {"风水勘测", MallDetailDelegate.class, "5"},
                {"平安扣", BuyGoodsDelegate.class, "2"}, {"紫檀珠", BuyGoodsDelegate.class, "11"},
                {"生肖配对", ShengPeiDelegate.class, null}, {"星座配对", XingPeiDelegate.class, null}};
        for (Object[] e : entries) {
            SupportFragment opened = opens(entry(list, (String) e[0]), (Class<?>) e[1]);
            // The title is the assertion message, so a failure names the entry whose shop id was
            // wrong.
            if (e[2] != null) assertEquals(e[0] + "", e[2], shopId(opened));
        }
    }

    /** The prayer tab's list once qifu_main is in: header, the four Tag "1" entries, footer. */
    private RecyclerView prayerList() {
        // The count is awaited because the list fills only after the reply; six rows are the
        // header, four entries and the footer.
        RecyclerView list = tab(3, QiFuDelegate.class).getView().findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        return list;
    }

    @Test
    public void prayerTabShowsScoreAndLevelAndEachEntryOpensItsScreen() {
        RecyclerView list = prayerList();
        // Row 0 is the header; before sign-in it shows a score of 0.
        View header = row(list, 0);
        assertEquals("0", text(header, R.id.tv_score));

        // Signed out: the shrine, the release pond and the header entries ask for sign-in.
        for (int id : new int[]{R.id.ll_menu_day, R.id.ll_rank, R.id.tv_score}) {
            opens(header.findViewById(id), SignInDelegate.class);
        }
        // Rows 1 and 4 are the shrine and the release pond, the same positions the signed-in loop
        // below opens.
        opens(row(list, 1).findViewById(R.id.iv_item), SignInDelegate.class);
        opens(row(list, 4).findViewById(R.id.iv_item), SignInDelegate.class);

        Account me = newAccount("pw1234");
        // The experience is set before signing in, so the header's score must come from this
        // account.
        me.exp = 250;
        signIn(me);
        // The tab is left for tab 0 and shown again before the wait, and the same header view is
        // then expected to show 250.
        host.clickItem(0);
        host.clickItem(3);
        waitUntil(() -> text(header, R.id.tv_score).equals("250"));
        ImageView level = header.findViewById(R.id.iv_level);
        // The level picture (2:1) has replaced the square placeholder.
        waitUntil(() -> level.getDrawable().getIntrinsicWidth() == 2 * level.getDrawable().getIntrinsicHeight());

        // Each header view id is paired with the screen it opens; four different views all lead to
        // the level screen.
        Object[][] heads = {{R.id.ll_menu_day, XiuXingDelegate.class}, {R.id.ll_rank, RankDelegate.class},
                {R.id.tv_score, RankLevelDelegate.class}, {R.id.tv_total, RankLevelDelegate.class},
                {R.id.iv_quention, RankLevelDelegate.class}, {R.id.iv_level, RankLevelDelegate.class}};
        for (Object[] h : heads) opens(header.findViewById((int) h[0]), (Class<?>) h[1]);
        Class<?>[] rows = {QiFuDianActivity.class, WishTreeDelegate.class, HeHuaDelegate.class, FangShengDelegate.class};
        // Entries start at row 1, since row 0 is the header.
        for (int i = 0; i < rows.length; i++) opens(row(list, i + 1).findViewById(R.id.iv_item), rows[i]);
        // Row 5 holds a nested list of four draws; each position is passed on as goodId, so draw 0
        // opens with goodId 0 and draw 3 with 3.
        RecyclerView sticks = row(list, 5).findViewById(R.id.rv_menu_2);
        for (int p = 0; p < 4; p++) {
            assertEquals(p, opens(row(sticks, p).findViewById(R.id.iv_item), QiuQianDelegate.class)
                    .getArguments().getInt("goodId"));
        }
    }

    @SuppressWarnings("unchecked")
    private static View task(XiuXingDelegate practice, String title) {
        RecyclerView list = practice.getView().findViewById(R.id.rv_list);
        List<XiuXingEntity.ResultBean> rows = ((BaseQuickAdapter<XiuXingEntity.ResultBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getTitle().equals(title)) return row(list, i);
        }
        throw new AssertionError("no task " + title);
    }

    @Test
    public void dailyPracticeOpensEachOpenTaskShowsDoneAndHidesTheRest() {
        Account me = newAccount("pw1234");
        signIn(me);
        // The practice screen is opened with a plain click rather than opens, so it stays on top
        // for the rest of the test.
        click(row(prayerList(), 0).findViewById(R.id.ll_menu_day));
        XiuXingDelegate practice = (XiuXingDelegate) top(activity);
        settle();
        // Before anything is done, every title in Home.TASKS shows the same open-task label.
        for (String title : Home.TASKS) assertEquals(title, "前往", text(task(practice, title), R.id.tv_behavior));

        // These five tasks open screens; the rating and sharing tasks start intents instead and
        // are checked below.
        Object[][] tasks = {{"完善资料", UserInfoDelegate.class}, {"放荷花灯", HeHuaDelegate.class},
                {"每日放生", FangShengDelegate.class}, {"上香祈福", QiFuDianActivity.class},
                {"每日许愿", PublishVowDelegate.class}};
        for (Object[] t : tasks) opens(task(practice, (String) t[0]).findViewById(R.id.tv_behavior), (Class<?>) t[1]);
        click(task(practice, "好评鼓励").findViewById(R.id.tv_behavior));
        // The rating task starts a market link for the app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(task(practice, "分享转发").findViewById(R.id.tv_behavior));
        // Sharing shows an experience toast and starts a chooser, the action Intent.createChooser
        // gives.
        waitUntil(() -> toast() != null && toast().contains("经验+10"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Shared today: done; a task the server hides: gone.
        backend.home.hiddenTasks.add("好评鼓励");
        // A refresh reloads the list from the backend, which now lists one task as hidden.
        practice.onRefresh();
        waitUntil(() -> text(task(practice, "分享转发"), R.id.tv_behavior).equals("已完成"));
        // The hidden task keeps its row, which is set GONE, so task can still find it.
        assertEquals(View.GONE, task(practice, "好评鼓励").getVisibility());

        // No tasks (the session is no longer known): the empty view.
        backend.accounts.remove(String.valueOf(me.id));
        practice.onRefresh();
        waitUntil(() -> practice.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wishPoolTabSwitchesFeedsAndPublishesBackToTheNewest() {
        // Both feeds are children of the pool from the start; switching hides one and shows the
        // other rather than replacing them.
        MakeAVowDelegate pool = tab(2, MakeAVowDelegate.class);
        View root = pool.getView();
        NewestDelegate newest = child(pool, NewestDelegate.class);
        HotDelegate hot = child(pool, HotDelegate.class);
        click(root, R.id.ll_hot);
        assertTrue(newest.isHidden() && !hot.isHidden() && root.findViewById(R.id.ll_hot).isSelected());

        // Opening the publish screen while signed out leads to sign-in, and opens backs out to the
        // pool.
        opens(root.findViewById(R.id.ll_sub_vow), SignInDelegate.class);
        signIn(newAccount("pw1234"));
        click(root, R.id.ll_sub_vow);
        PublishVowDelegate publish = (PublishVowDelegate) top(activity);
        // The lotus lamp tab is offered on a normal install (android_on "0").
        assertEquals(View.VISIBLE, publish.getView().findViewById(R.id.iv_lian_hua).getVisibility());
        View wish = child(publish, PublishQiYuanDelegate.class).getView();
        type(wish, R.id.et_content, "愿家人安康");
        // The submit tap opens the next screen, so it is allowed first; the wait for the host on
        // top shows the publish screen closed itself.
        allowNextTap();
        click(wish.findViewById(R.id.iv_submit));
        waitUntil(() -> top(activity) == host);
        settle();
        // Publishing switches the pool back to the newest feed, whichever feed was selected
        // before.
        assertTrue(!newest.isHidden() && hot.isHidden() && root.findViewById(R.id.ll_newest).isSelected());
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) newest.getView().findViewById(R.id.rv_list)).getAdapter();
        // The new wish must be the first item of the newest feed, its text kept under XU_YUAN_MSG.
        waitUntil(() -> !feed.getData().isEmpty()
                && "愿家人安康".equals(((MultipleItemEntity) feed.getData().get(0)).getField(MultipleQiYUanFields.XU_YUAN_MSG)));
    }

    @Test
    public void aRecreatedAppBringsBackItsOwnPagesAndFormsOnceEach() {
        // buildActivity keeps the controller, so recreate can be called later; relaunch starts a
        // fresh activity instead.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
        host = (EcBottomDelegate) top(activity);
        signIn(newAccount("pw1234"));
        click(tab(2, MakeAVowDelegate.class).getView(), R.id.ll_sub_vow);
        // Recreate destroys the activity and builds a new one from its saved state, so the old
        // activity reference is replaced right after.
        app.recreate();
        activity = app.get();
        settle();
        PublishVowDelegate publish = (PublishVowDelegate) top(activity);
        // Exactly three children after the restore: a second set added on top of the restored ones
        // would raise the count.
        assertEquals(3, publish.getChildFragmentManager().getFragments().size());
        activity.onBackPressed();
        settle();
        MakeAVowDelegate pool = child(top(activity), MakeAVowDelegate.class);
        // The pool likewise holds four children, and switching to the hot feed still works on the
        // restored ones.
        assertEquals(4, pool.getChildFragmentManager().getFragments().size());
        click(pool.getView(), R.id.ll_hot);
        assertTrue(child(pool, NewestDelegate.class).isHidden() && !child(pool, HotDelegate.class).isHidden());

        // A recreated TopUpActivity must hold a single TopUpDelegate, not one restored and one
        // newly added.
        ActivityController<TopUpActivity> topUp = Robolectric.buildActivity(TopUpActivity.class).setup();
        topUp.recreate();
        assertEquals(1, topUp.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TopUpDelegate).count());
    }

    @Test
    public void screensLeftBeforeTheirFirstRequestGoesOutAskNothing() {
        signIn(newAccount("pw1234"));
        // Each screen is built with sample arguments, directly or through its create method.
        SupportFragment[] screens = {new HuangliDelegate(), ShengContentDelegate.create(0), RecordDelegate.create(),
                AnalysisDelegate.create("1", 2), new FangShengDelegate(), WishTreeDelegate.create(), HeHuaDelegate.create(),
                MallDetailDelegate.create(new ShopEntity("1", "化解太岁")), new IncomeFragment(),
                BaZiPaiPanDelegate.create("张三", "gongli", "0", "北京市", "东城区", "1990-02-10 12:30:00", "男", "0"),
                CheckDelegate.create("2026-12-18"), BaZaiDelegate.create("", 90, "", null), new PublishDelegate()};
        for (SupportFragment screen : screens) {
            open(screen);
            leave();
            // The 300 ms wait gives a request the screen might still start, and its reply, time to
            // show up before the check.
            later(300);
            // The host still on top shows that no left screen brought itself or another screen
            // back.
            assertSame(host, top(activity));
        }
    }

    @Test
    public void screensLeftBeforeTheirPageLandsLeaveItAlone() {
        signIn(newAccount("pw1234"));
        SupportFragment[] screens = {new AboutUsDelegate(), new ApplyMemberDelegate(), new UserAddressDelegate(),
                GongDeDelegate.create(), MyDianDelegate.create("HeHuaDelegate"), ZhuFuDelegate.create(HeHuaDelegate.HEHUA),
                XinContentDelegate.create(0), RenGongDelegate.create("人工算命"), LiuRenContentDelegate.create(),
                XiuXingDelegate.create(), ShengPeiContentDelegate.create("鼠", "牛"),
                XingPeiContentDelegate.create("白羊座", "金牛座")};
        for (SupportFragment screen : screens) {
            // The lock on the backend is held across opening, the 1100 ms wait and leaving, and is
            // released before drainLooper runs the work posted meanwhile.
            synchronized (backend) {
                open(screen);
                later(1100);
                leave();
            }
            drainLooper();
            assertSame(host, top(activity));
        }
    }
}
