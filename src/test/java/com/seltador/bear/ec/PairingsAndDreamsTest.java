/*
 * Drives the pairing, yearly-reading and dream screens in Robolectric against the in-process
 * backend, and checks what they show against two independent sources. One source is the backend's
 * own reply, fetched with a plain HTTP GET by reply(). The other is the bundled dreams SQLite
 * file, read directly by dreams(). The requests() helper wraps a registered backend handler with a
 * counter, so a test can prove a screen sent nothing. Every test runs after dreamsDatabase() has
 * copied and opened the dream file. Screens are opened with the base class's open() and inspected
 * through top(activity) and the adapter data behind rv_list.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.seltador.bear.ec.database.DatabaseZhouGongManager;
import com.seltador.bear.ec.database.ZhouGongDBCreator;
import com.seltador.bear.ec.main.index.shengpei.ShengPeiContentDelegate;
import com.seltador.bear.ec.main.index.shengpei.ShengPeiDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengContentDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xingpei.XingPeiContentDelegate;
import com.seltador.bear.ec.main.index.xingpei.XingPeiDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinContentDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouContentCheckDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouContentDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouContentResultDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouGongConverter;
import com.seltador.bear.ec.main.index.zhougong.ZhouEntity;
import com.seltador.bear.ec.main.index.zhougong.ZhouGongDelegate;
import com.seltador.bear.ec.main.index.zhougong.ZhouQueryDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import me.yokeyword.fragmentation.SupportFragment;

/** Zodiac and constellation pairings, the paid yearly readings, and the dream dictionary. */
@RunWith(RobolectricTestRunner.class)
public class PairingsAndDreamsTest extends AppTestBase {

    /** What PersonIndexDelegate.initData does before any dream screen opens. */
    @Before
    public void dreamsDatabase() {
        // The copy has to come first: the manager's init and dreams() both open the file from the
        // app's database directory, and only the copy puts it there.
        ZhouGongDBCreator.create(Bears.getApplication()).copyDBToDatabases();
        DatabaseZhouGongManager.getInstance().init(Bears.getApplication());
    }

    private static List<?> rows(View root) {
        RecyclerView list = root.findViewById(R.id.rv_list);
        // Returns an empty list rather than failing when the list or its adapter is not there yet.
        // That lets waitUntil poll the size before the reply has filled the screen.
        return list == null || list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(View root, int position) {
        return row((RecyclerView) root.findViewById(R.id.rv_list), position);
    }

    private static int icon(View root, int id) {
        // getCreatedFromResId gives the drawable resource id the image was built from, so icons
        // are compared as resource ids, not as pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private View topView() { return top(activity).getView(); }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    /** Taps a sign in the pairing popup that is showing. */
    private static void pickInPopup(int position) {
        // The popup is looked up fresh from the application shadow because it only exists after
        // the my-side or other-side tap.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row((RecyclerView) popup.findViewById(R.id.rv_tags), position).findViewById(R.id.rl_vertical_list_container));
        // Picking a sign must also dismiss the popup; a popup that stayed up would swallow the
        // next tap on the pick screen.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The backend's own reply to a request, for comparison with what the screen shows. */
    private static JSONObject reply(String path, String... params) throws Exception {
        // params alternate name and value, so they must come in pairs; an odd count throws on
        // params[i + 1]. Values are URL-encoded as UTF-8 so the Chinese sign names survive, and
        // the trailing '&' is left in place.
        StringBuilder url = new StringBuilder(backend.url() + path + "?");
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Counts the requests to a path from now on (the path answers as before). */
    @SuppressWarnings("unchecked")
    private static AtomicInteger requests(String path) throws ReflectiveOperationException {
        // The handler map is private, so reflection reads it. The path must already have a
        // handler, or real is null and the first counted request fails inside the wrapper.
        Field handlers = BackendServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        BackendServer.Handler real = ((Map<String, BackendServer.Handler>) handlers.get(backend)).get(path);
        AtomicInteger count = new AtomicInteger();
        // Re-registers the path with a wrapper that counts, then delegates to the original
        // handler, so replies stay identical to an unwrapped path.
        backend.on(path, r -> {
            count.incrementAndGet();
            return real.handle(r);
        });
        return count;
    }

    /** A column of the bundled dreams database, read directly. */
    private static List<String> dreams(String column, String where, String... args) {
        // Reads the same file that dreamsDatabase() copied, opened read-only so the screens' own
        // connection is not disturbed.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("zhougong.db").getPath();
        List<String> values = new ArrayList<>();
        // Only the where clause's values are bound as args; column and where are pasted into the
        // SQL. Values come back de-duplicated and in _id order, the order the list screens are
        // compared against.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select distinct " + column + " from zgdream where " + where + " order by _id", args)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    private BackendServer.Account signedIn(double balance) {
        BackendServer.Account me = newAccount("pw1234");
        // The balance is set before signIn so the user data stored at sign-in already carries it.
        me.balance = balance;
        signIn(me);
        return me;
    }

    // ---- pairings ------------------------------------------------------------------------------

    /** Start toasts and sends nothing until both sides are picked: mine the first, the other's this one. */
    private void pickBothSides(SupportFragment pick, AtomicInteger sent, String kind, int other) {
        // Order matters. Start with neither side picked must ask for mine. Start with mine picked
        // must ask for the other's, stay on the pick screen, and send no request; only then is the
        // other side picked.
        click(pick.getView(), R.id.tv_start);
        assertEquals("请选择我的" + kind, toast());
        click(pick.getView(), R.id.iv_my_click);
        // Mine is always the popup's first sign; only the other side's position varies per test.
        pickInPopup(0);
        click(pick.getView(), R.id.tv_start);
        assertEquals("请选择对方" + kind, toast());
        assertSame(pick, top(activity));
        assertEquals(0, sent.get());
        click(pick.getView(), R.id.ll_other_click);
        pickInPopup(other);
    }

    @Test
    public void zodiacPairingShowsTheBackendsCardsAndRefusesAnUnpickedSide() throws Exception {
        // Counting starts before the screen opens, so sent covers every request the pick screen
        // could make.
        AtomicInteger sent = requests("/shengxiao_peidui");
        ShengPeiDelegate pick = open(ShengPeiDelegate.create());
        pickBothSides(pick, sent, "生肖", 1);
        assertEquals("鼠", text(pick.getView(), R.id.tv_my_wen));
        assertEquals("牛", text(pick.getView(), R.id.tv_wen));

        click(pick.getView(), R.id.tv_start);
        assertTrue(top(activity) instanceof ShengPeiContentDelegate);
        View page = topView();
        // The expected cards come from the same query the result screen should make, so the check
        // does not depend on fixed backend text.
        JSONArray expected = reply("/shengxiao_peidui", "shengxiao1", "鼠", "shengxiao2", "牛").getJSONArray("result");
        waitUntil(() -> rows(page).size() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            View card = row(page, i);
            String pei = expected.getJSONObject(i).getString("PeiDui");
            assertEquals(pei, text(card, R.id.tv_pei));
            // The reply uses "\r\n" line ends while the TextView's text carries "\n", so they are
            // normalised before comparing.
            assertEquals(expected.getJSONObject(i).getString("PeiDuiMsg").replace("\r\n", "\n"), text(card, R.id.tv_content));
            // The left icon comes from the second character of PeiDui and the right from the last.
            // For a five-character "ABCDE" that is "B" and "E".
            assertEquals(CommonUtils.getShengIcon(pei.substring(1, 2)), icon(card, R.id.iv_left));
            assertEquals(CommonUtils.getShengIcon(pei.substring(pei.length() - 1)), icon(card, R.id.iv_right));
        }
    }

    @Test
    public void constellationPairingShowsNamesTextAndFourStarBars() throws Exception {
        AtomicInteger sent = requests("/xingzuo_peidui");
        XingPeiDelegate pick = open(XingPeiDelegate.create());
        pickBothSides(pick, sent, "星座", 4);

        click(pick.getView(), R.id.tv_start);
        assertTrue(top(activity) instanceof XingPeiContentDelegate);
        View page = topView();
        JSONObject expected = reply("/xingzuo_peidui", "xingzuo1", "水瓶座", "xingzuo2", "双子座").getJSONObject("result");
        waitUntil(() -> page.findViewById(R.id.ll_all_content).getVisibility() == View.VISIBLE);
        assertEquals("水瓶座", text(page, R.id.tv_left));
        assertEquals("双子座", text(page, R.id.tv_right));
        assertEquals(CommonUtils.getXingIcon("水瓶座"), icon(page, R.id.iv_left_xing));
        assertEquals(CommonUtils.getXingIcon("双子座"), icon(page, R.id.iv_right_xing));
        assertEquals(expected.getString("PeiDuiMsg"), text(page, R.id.tv_content));
        int[] bars = {R.id.rb_youqing, R.id.rb_aiqing, R.id.rb_hunyin, R.id.rb_qinqing};
        String[] keys = {"Youqing", "Aiqing", "Hunyin", "Qinqing"};
        for (int i = 0; i < 4; i++) {
            // A bar's rating must equal the character count of its string in the reply, with zero
            // tolerance. A four-character value must show as 4.0.
            assertEquals(keys[i], expected.getString(keys[i]).length(), ((SimpleRatingBar) page.findViewById(bars[i])).getRating(), 0);
        }
    }

    // ---- yearly readings -----------------------------------------------------------------------

    @Test
    public void zodiacYearlyReadingAsksSignedOutUsersToSignInAndIsLockedForANewUser() throws Exception {
        ShengXiaoDelegate grid = open(ShengXiaoDelegate.create());
        // Signed out, tapping the first sign opens sign-in instead of the reading; back() returns
        // to the grid for the signed-in retry.
        click(row(grid.getView(), 0).findViewById(R.id.rl_item));
        assertTrue(top(activity) instanceof SignInDelegate);
        back();

        BackendServer.Account me = signedIn(0);
        click(row(grid.getView(), 0).findViewById(R.id.rl_item));
        assertTrue(top(activity) instanceof ShengContentDelegate);
        View page = topView();
        // The reading only counts as loaded once all 12 month rows are in.
        waitUntil(() -> rows(page).size() == 12);
        JSONObject expected = reply("/shengxiao_year", "token", me.token, "shengxiao", "鼠");
        View month = row(page, 0);
        JSONObject first = expected.getJSONArray("result").getJSONObject(0);
        assertEquals(first.getString("ShengXiaoMonth"), text(month, R.id.tv_time));
        assertEquals(first.getString("ShengXiaoMsg").replace("\r\n", "\n"), text(month, R.id.tv_content));
        View pay = page.findViewById(R.id.cl_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals(expected.getString("Pay") + "元立即查看", text(pay, R.id.tv_jiesuo));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_vip).getVisibility());
    }

    @Test
    public void balancePaysAZodiacReadingWhichStaysOpenAndLeavesOtherSignsLocked() {
        BackendServer.Account me = signedIn(10);
        ShengContentDelegate rat = open(ShengContentDelegate.create(0));
        waitUntil(() -> rows(rat.getView()).size() == 12);
        View pay = rat.getView().findViewById(R.id.cl_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        click(pay, R.id.tv_jiesuo);
        waitUntil(() -> pay.getVisibility() == View.GONE);
        assertEquals("余额支付成功", toast());
        double price = backend.fortune.shengXiaoOrders.get("鼠").price;
        assertEquals(10 - price, me.balance, 0.001);
        // The order's sign is what the backend records as a purchase, so finding it in purchases
        // means the payment unlocked that sign.
        assertTrue(me.purchases.contains(backend.fortune.shengXiaoOrders.get("鼠").sign));
        // The app's stored user balance is updated asynchronously, so the test polls until it
        // matches 10 minus the price within 0.001.
        waitUntil(() -> Math.abs(SPUtil.getUser().getUserPay() - (10 - price)) < 0.001);
        back();

        // Reopening sign 0 must come back unlocked from the purchase record alone. Sign 1 then
        // proves the purchase covers only the sign bought.
        ShengContentDelegate again = open(ShengContentDelegate.create(0));
        waitUntil(() -> rows(again.getView()).size() == 12);
        assertEquals(View.GONE, again.getView().findViewById(R.id.cl_pay).getVisibility());
        back();
        ShengContentDelegate ox = open(ShengContentDelegate.create(1));
        waitUntil(() -> rows(ox.getView()).size() == 12);
        assertEquals(View.VISIBLE, ox.getView().findViewById(R.id.cl_pay).getVisibility());
    }

    @Test
    public void constellationYearlyReadingIsLockedWithPriceAndVipLink() throws Exception {
        XinZuoDelegate grid = open(XinZuoDelegate.create());
        click(row(grid.getView(), 0).findViewById(R.id.rl_vertical_list_container));
        assertTrue(top(activity) instanceof SignInDelegate);
        back();

        BackendServer.Account me = signedIn(0);
        click(row(grid.getView(), 0).findViewById(R.id.rl_vertical_list_container));
        assertTrue(top(activity) instanceof XinContentDelegate);
        View page = topView();
        waitUntil(() -> page.findViewById(R.id.ll_all_content).getVisibility() == View.VISIBLE);
        JSONObject expected = reply("/xingzuo_year", "token", me.token, "xingzuo", "水瓶座");
        assertEquals(expected.getJSONObject("result").getString("TitleName"), text(page, R.id.tv_time));
        assertEquals(expected.getJSONObject("result").getString("XingZuoMsg"), text(page, R.id.tv_content));
        View pay = page.findViewById(R.id.cl_pay), content = page.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, pay.getVisibility());
        // Locked, the panel covers the reading from below its opening down to the bottom.
        int[] panelAt = new int[2], contentAt = new int[2];
        pay.getLocationInWindow(panelAt);
        content.getLocationInWindow(contentAt);
        // In window coordinates, the panel's top must fall strictly between the reading's top and
        // its bottom. The panel's top being inside the text is what hides the rest of it.
        assertTrue(contentAt[1] < panelAt[1] && panelAt[1] < contentAt[1] + content.getHeight());
        // The panel's bottom equals its parent's height, so it reaches the parent's bottom edge.
        assertEquals(((View) pay.getParent()).getHeight(), pay.getBottom());
        assertTrue(content.getTop() >= page.findViewById(R.id.tv_time).getBottom());
        assertEquals(expected.getIntValue("Pay") + "元立即查看", text(page, R.id.tv_jiesuo));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_vip).getVisibility());
        click(page, R.id.tv_vip);
        assertTrue(top(activity) instanceof ApplyMemberDelegate);
    }

    @Test
    public void shortBalanceOffersFastPayAndTheReadingStaysLocked() throws Exception {
        BackendServer.Account me = signedIn(3);
        XinContentDelegate page = open(XinContentDelegate.create(0));
        waitUntil(() -> page.getView().findViewById(R.id.ll_all_content).getVisibility() == View.VISIBLE);
        click(page.getView(), R.id.tv_jiesuo);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        String sign = backend.fortune.xingZuoOrders.get("水瓶座").sign;
        // Waits for the backend to record a trade for this user and this order's sign, which shows
        // the pay button did reach the backend.
        waitUntil(() -> backend.trades.stream().anyMatch(t -> t.token.equals(me.token) && t.paysign.equals(sign)));
        // Pending main-thread work is run before the checks, so a late unlock would show up here
        // as a hidden panel.
        drainLooper();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.cl_pay).getVisibility());
        assertEquals(3, me.balance, 0.001);
        assertTrue(me.purchases.isEmpty());
    }

    // ---- dreams --------------------------------------------------------------------------------

    @Test
    public void dreamByCategoryThenSubcatThenTitleShowsItsReadingAndTheFilterNarrows() {
        ZhouGongDelegate grid = open(ZhouGongDelegate.create());
        // The grid's 19 rows are the same count the per-category loop below walks.
        assertEquals(19, rows(grid.getView()).size());
        int nature = 7;
        // Grid row 7 and MENU_NAME[7] are used together, so the groups id queried matches the
        // category that was tapped.
        String groups = CommonUtils.getZhouId(ZhouGongConverter.MENU_NAME[nature]);
        click(row(grid.getView(), nature).findViewById(R.id.rl_vertical_list_container));
        assertTrue(top(activity) instanceof ZhouContentDelegate);
        List<String> subcats = dreams("subcat", "groups = ?", groups);
        assertEquals(subcats, rows(topView()));

        click(row(topView(), 0).findViewById(R.id.ll_all));
        assertTrue(top(activity) instanceof ZhouContentCheckDelegate);
        View titles = topView();
        List<String> all = dreams("title", "groups = ? and subcat = ?", groups, subcats.get(0));
        assertEquals(all, rows(titles));
        String wanted = all.get(1);
        // Typing the second title minus its first two characters must narrow the list to that
        // title alone.
        type(titles, R.id.edit_query, wanted.substring(2));
        assertEquals(List.of(wanted), rows(titles));
        type(titles, R.id.edit_query, "没有这样的梦");
        assertTrue(rows(titles).isEmpty());
        // Clearing the query restores the full unfiltered list in database order.
        type(titles, R.id.edit_query, "");
        assertEquals(all, rows(titles));

        // With the filter cleared, row 1 is wanted again, so the result screen must show its title
        // and its context text.
        click(row(titles, 1).findViewById(R.id.ll_all));
        assertTrue(top(activity) instanceof ZhouContentResultDelegate);
        assertEquals(wanted, text(topView(), R.id.tv_gua));
        assertEquals(dreams("context", "title = ?", wanted).get(0), text(topView(), R.id.tv_jieguo));
    }

    @Test
    public void everyOneOfTheNineteenCategoriesListsItsSubcats() {
        ZhouGongDelegate grid = open(ZhouGongDelegate.create());
        for (int i = 0; i < 19; i++) {
            click(row(grid.getView(), i).findViewById(R.id.rl_vertical_list_container));
            List<String> subcats = dreams("subcat", "groups = ?", CommonUtils.getZhouId(ZhouGongConverter.MENU_NAME[i]));
            assertFalse(ZhouGongConverter.MENU_NAME[i], subcats.isEmpty());
            assertEquals(ZhouGongConverter.MENU_NAME[i], subcats, rows(topView()));
            back();
            // back() returns to the grid and allowNextTap() runs before the next iteration's tap,
            // so every category is reached from the grid.
            allowNextTap();
        }
    }

    @Test
    public void dreamSearchFindsTitlesInAllCategoriesAndEmptyTextHidesTheList() {
        ZhouGongDelegate grid = open(ZhouGongDelegate.create());
        click(grid.getView(), R.id.iv_check);
        assertTrue(top(activity) instanceof ZhouQueryDelegate);
        View search = topView();
        type(search, R.id.edit_query, "梦见下");
        // The search results must be exactly the titles containing the query across the whole
        // table, in _id order.
        List<String> expected = dreams("title", "title like ?", "%梦见下%");
        List<String> shown = new ArrayList<>();
        List<String> groups = new ArrayList<>();
        for (Object o : rows(search)) {
            shown.add(((ZhouEntity) o).getTitle());
            groups.add(((ZhouEntity) o).getGroups());
        }
        assertEquals(expected, shown);
        // At least two distinct groups among the results shows the search is not limited to one
        // category.
        assertTrue(groups.stream().distinct().count() > 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_list).getVisibility());

        String last = shown.get(shown.size() - 1);
        click(row(search, shown.size() - 1).findViewById(R.id.ll_all));
        assertTrue(top(activity) instanceof ZhouContentResultDelegate);
        assertEquals(dreams("context", "title = ?", last).get(0), text(topView(), R.id.tv_jieguo));
        back();
        type(search, R.id.edit_query, "");
        // An empty query hides the list, where the category search in the earlier test shows the
        // full list.
        assertEquals(View.GONE, search.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void sharingAReadingAddsExpAndSendsNothingWhenSignedOut() throws Exception {
        AtomicInteger sent = requests("/share_ok");
        // Takes the first title in group "1" and that title's subcat, so the result screen is
        // opened on a real row.
        String title = dreams("title", "groups = ?", "1").get(0), subcat = dreams("subcat", "title = ?", title).get(0);
        ZhouContentResultDelegate out = open(ZhouContentResultDelegate.create(subcat, "1", title));
        click(out.getView(), R.id.iv_help);
        // Signed out, the share tap only shows a wait toast; draining the looper first lets any
        // late request run before the count is checked.
        assertEquals("请稍后。。。", toast());
        drainLooper();
        assertEquals(0, sent.get());
        back();

        BackendServer.Account me = signedIn(0);
        int exp = me.exp;
        ZhouContentResultDelegate in = open(ZhouContentResultDelegate.create(subcat, "1", title));
        click(in.getView(), R.id.iv_help);
        // The started activity is a chooser, and the send intent it wraps sits in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("周公解梦", send.getStringExtra(Intent.EXTRA_TEXT)); // no media store here: the title goes alone
        waitUntil(() -> "分享成功，经验+10".equals(toast()));
        // The share reward is applied on the backend account, so its exp is checked directly
        // against its value before the share plus 10.
        assertEquals(exp + 10, me.exp);
    }
}
