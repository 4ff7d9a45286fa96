/*
 * Robolectric tests drive the bazi screens against an in-process backend. Each test opens a
 * delegate, taps its views, lets the main looper and delayed tasks run, and then checks views,
 * toasts, dialogs and the backend's stored records. chart() opens a chart and waits past its
 * delayed request. tab() selects a reading tab and finds that tab's page by where the page's class
 * name sits in PAGES. locks() reads the pay-panel visibility of tabs 1 to 6. The backend object is
 * shared, so a test that changes one of its flags sets it back in a finally block.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.seltador.bear.ec.main.index.bazi.BaZiDelegate;
import com.seltador.bear.ec.main.index.bazi.BaZiPaiPanDelegate;
import com.seltador.bear.ec.main.index.bazi.RenGongDelegate;
import com.seltador.bear.ec.main.index.bazi.StartBaZiSuanMingDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.fav.FavListDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.storage.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DateTimePicker;

/** Bazi form, chart (save, first-run hint), saved charts, the reading's tabs and unlocks, manual reading. */
@RunWith(RobolectricTestRunner.class)
public class BaziTest extends AppTestBase {
    /**
     * The birth time used by every chart and reading these helpers open. The chart shows it as
     * "1990年2月10日 12:30", and the reading's birthday line shows it as "1990年02月10日12时30分".
     */
    private static final String BORN = "1990-02-10 12:30:00";

    /** Checks a radio button (performClick reports no listener for it). */
    private static void tick(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the checked-change handlers, so dependent views such as ll_address have changed
        // before the caller reads them.
        idle();
    }

    private void back() {
        // Idling afterwards puts the previous screen on top before the next assertion or tap.
        activity.onBackPressed();
        idle();
    }

    private boolean showing(Class<?> screen) {
        // Only checks the frontmost fragment, so a screen lower in the back stack counts as not
        // showing.
        return screen.isInstance(top(activity));
    }

    private BaZiPaiPanDelegate chart(String name, String year, String tai, String sex, String run) {
        // The birthplace is always 北京市 东城区 and the time is always BORN. An empty sex makes the
        // chart refuse to load, as the chart test shows.
        BaZiPaiPanDelegate chart = open(BaZiPaiPanDelegate.create(name, year, tai, "北京市", "东城区", BORN, sex, run));
        later(300); // the request goes out 250 ms after the screen is shown
        // Draining the looper after the clock moves lets the chart's reply bind before the chart
        // is returned.
        drainLooper();
        return chart;
    }

    private StartBaZiSuanMingDelegate reading() {
        // Opens a reading for a fixed male subject with a solar-calendar date. It has no later()
        // step because only draining the looper is needed before its tabs exist.
        StartBaZiSuanMingDelegate screen = open(StartBaZiSuanMingDelegate.create("张三", "gongli", "0", "北京市", "东城区",
                BORN, "男", "0", "1990年02月10日12时30分", false));
        drainLooper();
        return screen;
    }

    /**
     * The page class names in tab order. A page's index here is the tab index that tab() matches
     * against, so if the app reorders its tabs, this list must be reordered too.
     */
    private static final List<String> PAGES = List.of("BaZiResultFragment", "ShiShenDetailDelegate", "CaiYunResultDelegate",
            "AiQingDelegate", "XingGeDelegate", "LifeLuckDelegate", "HealthDelegate");

    /** Selects tab i as a tap would, lets its section load and returns its page. */
    private Fragment tab(StartBaZiSuanMingDelegate screen, int i) {
        ((TabLayout) screen.getView().findViewById(R.id.tablayout)).getTabAt(i).select();
        // idle() applies the selection. drainLooper() then lets the selected section's reply fill
        // the page.
        idle();
        drainLooper();
        // Searches all child fragments and returns the first one whose simple class name sits at
        // index i in PAGES.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (PAGES.indexOf(f.getClass().getSimpleName()) == i) return f;
        }
        // Reached when no attached fragment matches, for example when selecting the tab created no
        // page.
        throw new AssertionError("no page " + i);
    }

    private static boolean locked(Fragment page) {
        // Only VISIBLE counts as locked, so a pay panel that is GONE or INVISIBLE reads as
        // unlocked.
        return page.getView().findViewById(R.id.linear_pay).getVisibility() == View.VISIBLE;
    }

    /** Whether each paid section (tabs 1..6) shows its pay panel. */
    private List<Boolean> locks(StartBaZiSuanMingDelegate screen) {
        List<Boolean> out = new ArrayList<>();
        // Tab 0 is the free section and is skipped, so index 0 of the result is tab 1. Each call
        // selects and loads all six tabs in turn, which changes the selected tab.
        for (int i = 1; i <= 6; i++) out.add(locked(tab(screen, i)));
        return out;
    }

    /** The texts of a row of chart cells. */
    private static String cells(View root, int id) {
        ViewGroup row = root.findViewById(id);
        StringBuilder s = new StringBuilder();
        // Joins each child's tv_item text with no separator, so two rows compare equal only when
        // every cell matches in the same order.
        for (int i = 0; i < row.getChildCount(); i++) s.append(text(row.getChildAt(i), R.id.tv_item));
        return s.toString();
    }

    private static Dialog confirm(Fragment page, int button) {
        click(page.getView(), button);
        // Takes whatever dialog was shown last, so the tap must open its dialog before this line
        // runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Shows the form's validation order: a missing name, then a name containing a space (rejected
     * with text_nick_special), then a missing time. A later check runs only after the earlier ones
     * pass.
     */
    @Test
    public void formRefusesMissingInputThenOpensChartHelpManualReadingAndReadingAfterSignIn() {
        BaZiDelegate form = open(BaZiDelegate.create());
        View v = form.getView();
        click(v, R.id.tv_paipan);
        assertEquals("请输入姓名", toast());
        type(v, R.id.et_name, "张 三");
        click(v, R.id.tv_paipan);
        assertEquals(activity.getString(R.string.text_nick_special), toast());
        type(v, R.id.et_name, "张三");
        click(v, R.id.tv_paipan);
        assertEquals("请选择出生时间", toast());

        click(v, R.id.tv_time);
        // Only the hour and the minute are set, to 9 and 5. The asserted text shows that the
        // picker's date part already reads 1990-02-10.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(DateTimePicker.TAG_HOUR)).setValue(9);
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(DateTimePicker.TAG_MINUTE)).setValue(5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990年02月10日09时05分", text(v, R.id.tv_time));

        tick(v, R.id.rb_use); // true solar time needs a birthplace
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_address).getVisibility());
        click(v, R.id.tv_paipan);
        assertEquals("请选择出生地点", toast());
        click(v, R.id.ll_address);
        // The address picker shows up asynchronously. Comparing against the time picker makes sure
        // the dialog read is a new one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog places = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView provinces = places.getWindow().getDecorView().findViewWithTag(AddressPicker.TAG_PROVINCE);
        // Taps the row whose item reads 广东省 by calling performItemClick with a null view.
        for (int i = 0; i < provinces.getCount(); i++) {
            if ("广东省".equals(String.valueOf(provinces.getItemAtPosition(i)))) provinces.performItemClick(null, i, 0);
        }
        places.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(text(v, R.id.tv_sheng).startsWith("广东省"));
        tick(v, R.id.rb_female);

        // With the name, time, place and sex all set, the same tap now opens the chart.
        click(v, R.id.tv_paipan);
        assertTrue(showing(BaZiPaiPanDelegate.class));
        View chart = top(activity).getView();
        later(300);
        // Because rb_use was ticked, the solar line carries the true-solar-time marker, and the
        // time is the picked 09:05.
        waitUntil(() -> text(chart, R.id.tv_gongli).startsWith("1990年2月10日 09:05（真太阳时"));
        // The female option gives 坤造. The male reading in another test shows 乾造.
        assertEquals("坤造", text(chart, R.id.tv_qi_zao));
        back();

        click(v, R.id.iv_help);
        assertTrue(showing(HelpDelegate.class));
        drainLooper();
        back();
        click(v, R.id.tv_ren);
        assertTrue(showing(RenGongDelegate.class));
        assertEquals("人工算命", text(top(activity).getView(), R.id.tv_title));
        drainLooper();
        back();

        click(v, R.id.tv_start); // the reading asks for sign-in first
        assertTrue(showing(SignInDelegate.class));
        back();
        // After signing in, the same tap opens the reading. The reading's birthday and name lines
        // carry the form's values.
        signIn(newAccount("pw1234"));
        click(v, R.id.tv_start);
        assertTrue(showing(StartBaZiSuanMingDelegate.class));
        assertEquals("公历：1990年02月10日09时05分", text(top(activity).getView(), R.id.tv_brithday));
        assertEquals("姓名：张三\t\t\t\t性别：女", text(top(activity).getView(), R.id.tv_name));
    }

    @Test
    public void chartShowsPillarsLuckAndYearsWithTheHintOnceAndSavesWhenSignedIn() {
        // Empty sex: the content scroll view never becomes visible, and the loading spinner is
        // still dismissed.
        BaZiPaiPanDelegate refused = chart("张三", "gongli", "0", "", "0");
        assertNotEquals(View.VISIBLE, refused.getView().findViewById(R.id.sv_all).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the spinner
        back();

        BaZiPaiPanDelegate chart = chart("张三", "gongli", "0", "男", "0");
        View v = chart.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_all_content).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1990年2月10日 12:30", text(v, R.id.tv_gongli));
        assertEquals(4, ((ViewGroup) v.findViewById(R.id.ll_qi1)).getChildCount()); // stems of the four pillars
        assertEquals(4, ((ViewGroup) v.findViewById(R.id.ll_qi2)).getChildCount());
        // Eight luck columns and ten year rows appear for this birth time.
        assertEquals(8, ((ViewGroup) v.findViewById(R.id.ll_da_yun)).getChildCount());
        assertEquals(10, ((RecyclerView) v.findViewById(R.id.rv_liu_nian)).getAdapter().getItemCount());

        // On the first chart, the hint popup is showing. Tapping tv_info closes it and stores "1"
        // through SPUtil.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        click(hint.getContentView(), R.id.tv_info);
        assertFalse(hint.isShowing());
        assertEquals("1", SPUtil.getBaZiHint());
        back();
        chart("张三", "gongli", "0", "男", "0");
        // With the stored "1", the second chart shows no hint.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // When signed out, the save icon sends the user to sign-in instead of saving.
        click(top(activity).getView(), R.id.tv_right1_icon);
        assertTrue(showing(SignInDelegate.class));
        back();
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        View again = top(activity).getView();
        click(again, R.id.tv_right1_icon);
        drainLooper();
        assertEquals("收藏成功", toast());
        // After a save the icon is disabled. The backend holds exactly one saved chart for this
        // user.
        assertFalse(again.findViewById(R.id.tv_right1_icon).isEnabled());
        assertEquals(1, backend.bazi.savedCharts.stream().filter(c -> c.userId == me.id).count());
    }

    @Test
    public void savedChartsListPageReopenWithTheSameValuesAndDelete() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // Left before the empty first page lands: it is still told.
        synchronized (backend) {
            open(new FavListDelegate());
            later(300);
            leave();
        }
        drainLooper();
        // The empty-data toast still appears even though its screen was already left.
        assertEquals(activity.getString(R.string.alert_data_empty), toast());
        // Clears recorded toasts, so the next check sees only the second list's toast.
        ShadowToast.reset();
        FavListDelegate none = open(new FavListDelegate());
        later(300);
        drainLooper();
        assertNull("the empty view stands in for the list", none.getView().findViewById(R.id.sw_refresh));
        assertEquals(activity.getString(R.string.alert_data_empty), toast());
        back();

        // A lunar chart with true solar time: the two flags must come back where they were.
        BaZiPaiPanDelegate saved = chart("李四", "nongli", "1", "女", "0");
        String solar = text(saved.getView(), R.id.tv_gongli), lunar = text(saved.getView(), R.id.tv_nongli);
        String stems = cells(saved.getView(), R.id.ll_qi1), branches = cells(saved.getView(), R.id.ll_qi2);
        assertTrue(solar.contains("真太阳时"));
        click(saved.getView(), R.id.tv_right1_icon);
        drainLooper();
        // Ten newer saves after 李四 fill the first page of ten. 李四 therefore appears only after
        // loading more, at position 10.
        for (int i = 0; i < 10; i++) {
            chart("王" + i, "gongli", "0", "男", "0");
            click(top(activity).getView(), R.id.tv_right1_icon);
            drainLooper();
        }

        FavListDelegate list = open(new FavListDelegate());
        later(300);
        drainLooper();
        RecyclerView rv = list.getView().findViewById(R.id.rv_list);
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        assertEquals(10, rows.size());
        list.onLoadMoreRequested();
        // Moves the clock 1100 ms so the delayed load-more step runs.
        later(1100);
        drainLooper();
        assertEquals(11, rows.size());

        rv.measure(0, 0);
        // A manual layout that is 100000 px tall makes row 10 get a view holder without scrolling.
        rv.layout(0, 0, 1080, 100000);
        View row = rv.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("李四", text(row, R.id.tv_nickname));
        click(row, R.id.linear_pai_pan);
        assertTrue(showing(BaZiPaiPanDelegate.class));
        View reopened = top(activity).getView();
        later(300);
        drainLooper();
        assertEquals(solar, text(reopened, R.id.tv_gongli));
        assertEquals(lunar, text(reopened, R.id.tv_nongli));
        back();
        click(row, R.id.linear_suan_ming);
        assertTrue(showing(StartBaZiSuanMingDelegate.class));
        // The reading opened from the saved row uses the lunar prefix because the chart was saved
        // with "nongli".
        assertEquals("农历：1990年02月10日12时30分", text(top(activity).getView(), R.id.tv_brithday));
        Fragment free = tab((StartBaZiSuanMingDelegate) top(activity), 0);
        // The free tab's two kun rows must repeat the chart's stem and branch rows cell by cell.
        assertEquals(stems, cells(free.getView(), R.id.ll_kun1));
        assertEquals(branches, cells(free.getView(), R.id.ll_kun2));
        back();

        click(row, R.id.btn_delete);
        drainLooper();
        // Deleting removes the row from the adapter's data and from the backend, leaving 10 of the
        // 11.
        assertEquals(10, rows.size());
        assertEquals(10, backend.bazi.savedCharts.stream().filter(c -> c.userId == me.id).count());
        assertTrue(backend.bazi.savedCharts.stream().noneMatch(c -> c.params.get("name").equals("李四")));
    }

    @Test
    public void readingHasSevenTabsTheFirstFreeAndPayPanelsUntilBought() {
        signIn(newAccount("pw1234"));
        // Left before its first tab's reply lands: the reply is left alone.
        synchronized (backend) {
            open(StartBaZiSuanMingDelegate.create("张三", "gongli", "0", "北京市", "东城区",
                    BORN, "男", "0", "1990年02月10日12时30分", false));
            leave();
        }
        drainLooper();
        StartBaZiSuanMingDelegate screen = reading();
        TabLayout tabs = screen.getView().findViewById(R.id.tablayout);
        assertEquals(7, tabs.getTabCount());
        String[] titles = activity.getResources().getStringArray(R.array.suanming_result_type);
        // Tab titles follow the suanming_result_type string array, in the same order.
        for (int i = 0; i < 7; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        Fragment free = tab(screen, 0);
        assertEquals("乾造", text(free.getView(), R.id.tv_qian_zao));
        assertEquals(4, ((ViewGroup) free.getView().findViewById(R.id.ll_kun1)).getChildCount());
        // A fresh account that is not a VIP sees the pay panel on all six paid tabs.
        assertEquals(List.of(true, true, true, true, true, true), locks(screen));
        // A stem row bound again redraws its bar with the value.
        RecyclerView stems = free.getView().findViewById(R.id.recycler_shi_shen_result);
        RecyclerView.ViewHolder stem = stems.findViewHolderForAdapterPosition(0);
        View bar = stem.itemView.findViewById(R.id.progress_sheng_chen);
        // Clears the invalidation flag first, so only the rebind below can set it.
        shadowOf(bar).clearWasInvalidated();
        stems.getAdapter().bindViewHolder(stem, 0);
        assertTrue(shadowOf(bar).wasInvalidated());
        Fragment shishen = tab(screen, 1);
        assertEquals("¥10 解锁本项", text(shishen.getView(), R.id.tv_pay_ten));
        assertEquals(View.VISIBLE, shishen.getView().findViewById(R.id.tv_apply_member).getVisibility());
        // The apply-member link on a locked section opens the membership screen.
        click(shishen.getView(), R.id.tv_apply_member);
        assertTrue(showing(ApplyMemberDelegate.class));
    }

    @Test
    public void vipReadsPaidSectionsOnlyWhileVipFree() {
        BackendServer.Account vip = newAccount("pw1234");
        vip.vip = true;
        signIn(vip);
        StartBaZiSuanMingDelegate screen = reading();
        assertEquals(List.of(false, false, false, false, false, false), locks(screen));
        backend.bazi.vipFree = false;
        try {
            StartBaZiSuanMingDelegate paying = reading();
            assertEquals(List.of(true, true, true, true, true, true), locks(paying));
            assertEquals(View.GONE, tab(paying, 1).getView()
                    .findViewById(R.id.tv_apply_member).getVisibility());
        } finally {
            backend.bazi.vipFree = true;
        }
        // Neither the free reading nor the locked one bought anything for the VIP.
        assertTrue(vip.purchases.isEmpty());
    }

    @Test
    public void unlockCancelledPaysNothingAndAShortBalanceGoesToFastPayAndStaysLocked() {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        // The trade count taken before any tap lets the test prove that cancelling creates no
        // trade.
        int trades = backend.trades.size();
        StartBaZiSuanMingDelegate screen = reading();
        Fragment shishen = tab(screen, 1);
        Dialog ask = confirm(shishen, R.id.tv_pay_ten);
        click(ask.findViewById(R.id.btn_dialog_negative));
        drainLooper();
        assertFalse(ask.isShowing());
        assertEquals(ask, ShadowDialog.getLatestDialog()); // no pay sheet
        assertEquals(trades, backend.trades.size());

        // With a zero balance, confirming opens the pay sheet instead of paying from the balance.
        click(confirm(shishen, R.id.tv_pay_ten).findViewById(R.id.btn_dialog_positive));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.btn_dialog_pay_alpay));
        // Waits until the backend records the trade. That trade is never paid.
        waitUntil(() -> backend.trades.size() > trades);
        drainLooper();
        assertTrue(locked(shishen));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity); // back from the pay app
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        drainLooper();
        assertTrue(locked(shishen));
        assertTrue(me.purchases.isEmpty());
        // The unpaid trade leaves the section locked, records no purchase and leaves the balance
        // at 0.
        assertEquals(0, me.balance, 0);
    }

    @Test
    public void raisedBalanceUnlocksOneSectionAtItsPriceThenAllWithUnlockAll() {
        BackendServer.Account me = newAccount("pw1234");
        // Worked example: with section price p and unlock-all price q, the balance starts at p + q
        // + 3. It is q + 3 after one unlock and 3 after unlocking all.
        me.balance = backend.bazi.prices.get("shishen") + backend.bazi.prices.get("all") + 3;
        signIn(me);
        StartBaZiSuanMingDelegate screen = reading();
        Fragment shishen = tab(screen, 1);
        click(confirm(shishen, R.id.tv_pay_ten).findViewById(R.id.btn_dialog_positive));
        drainLooper();
        assertEquals("余额支付成功", toast());
        assertEquals(backend.bazi.prices.get("all") + 3, me.balance, 0.001);
        // Waits until the locally stored user's pay value matches the backend balance, so the lock
        // checks below read the refreshed account.
        waitUntil(() -> com.seltador.bears.util.storage.SPUtil.getUser().getUserPay() == me.balance); // user_refresh
        // Only tab 1, the section just bought, is unlocked.
        assertEquals(List.of(false, true, true, true, true, true), locks(screen));

        click(tab(screen, 2).getView(), R.id.iv_pay_all); // 全部解锁 on another section
        drainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否要解锁所有内容？", text(ask.getWindow().getDecorView(), R.id.tv_dialog_message));
        click(ask.findViewById(R.id.btn_dialog_positive));
        drainLooper();
        // Unlock-all costs exactly q, leaving 3, and every paid tab opens.
        assertEquals(3, me.balance, 0.001);
        assertEquals(List.of(false, false, false, false, false, false), locks(screen));
    }

    @Test
    public void manualReadingShowsThreeTextsWithPicturesOrToastsARefusal() {
        RenGongDelegate page = open(RenGongDelegate.create("人工算命"));
        drainLooper();
        View v = page.getView();
        assertEquals("人工算命", text(v, R.id.tv_state_title));
        assertEquals("提交出生信息", text(v, R.id.tv_start));
        assertEquals("老师人工批算", text(v, R.id.tv_er));
        assertEquals("查看详批结果", text(v, R.id.tv_ba_zi));
        back();

        // A topic the backend has no help for shows a toast naming it, and the step text stays
        // empty.
        RenGongDelegate refused = open(RenGongDelegate.create("没有这项"));
        drainLooper();
        assertEquals("没有找到“没有这项”的帮助内容", toast());
        assertEquals("", text(refused.getView(), R.id.tv_start));
    }
}
