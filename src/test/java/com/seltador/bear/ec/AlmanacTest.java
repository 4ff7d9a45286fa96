/*
 * Runs the fortune screens inside a Robolectric activity and checks what they show. Expected
 * values come from backend.fortune, or from the raw backend replies fetched by reply(). Each test
 * opens a screen, waits until asynchronous content is in, then asserts texts, visibilities, icons,
 * the screen now on top, toasts and started intents. Days are moved only through pick and fling,
 * which wait until the page shows the target day, so assertions never read a half-loaded page.
 * Several tests search forward from today for a day with a needed property, such as a solar term,
 * a tip kind or varied hour luck, so they hold on any run date.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.seltador.bear.ec.main.WebPageDelegate;
import com.seltador.bear.ec.main.index.company.CompanyContentDelegate;
import com.seltador.bear.ec.main.index.company.CompanyDelegate;
import com.seltador.bear.ec.main.index.huangli.CheckDelegate;
import com.seltador.bear.ec.main.index.huangli.HelpDelegate;
import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.main.index.huangli.YiJiDelegate;
import com.seltador.bear.ec.main.index.liuren.LiuRenContentDelegate;
import com.seltador.bear.ec.main.index.liuren.LiuRenDelegate;
import com.seltador.bear.ec.main.index.name.NameContentDelegate;
import com.seltador.bear.ec.main.index.name.NameDelegate;
import com.seltador.bear.ec.main.index.phone.PhoneContentDelegate;
import com.seltador.bear.ec.main.index.phone.PhoneDelegate;
import com.seltador.bear.ec.main.index.shengxiao.ShengXiaoDelegate;
import com.seltador.bear.ec.main.index.xinzuoyun.XinZuoDelegate;
import com.seltador.bear.ec.main.user.shop.ShopDelegate;
import com.seltador.bear.ec.utils.CommonUtils;
import com.seltador.bears.delegates.web.WebDelegateImpl;
import com.seltador.bears.delegates.web.route.BearsWebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Fortune;
import me.yokeyword.fragmentation.SupportFragment;

/** Fortune tools, part A: almanac (day, hours, lucky days, tips), help page, liuren, web page, company/name/phone scores. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacTest extends AppTestBase {
    /**
     * Read once when the class loads; every today-relative expectation uses this value.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /** Almanac fields shown as they come: reply key, view id name. */
    private static final String[][] FIELDS = {{"Nongli", "tv_farming"}, {"Week", "tv_week"}, {"RiChong", "tv_ri_chong"},
            {"RiSha", "tv_ri_sha"}, {"HuangDao", "tv_huang_color"}, {"Rizhi", "tv_huang_dao"}, {"XiShen", "tv_happy"},
            {"CaiShen", "tv_money"}, {"GuiShen", "tv_expensive"}, {"ShengMen", "tv_live"}, {"DayTiangan", "tv_tian_gan"},
            {"DayDizhi", "tv_di_zhi"}, {"Nayin", "tv_na_yin"}, {"Xingsu", "tv_su"}, {"Shiershen", "tv_twenty"}, {"TaiShen", "tv_total"}};

    /**
     * Resolves a view id from its resource name, for ids built from strings such as "tv_time" + n.
     * getIdentifier returns 0 for an unknown name.
     */
    private static int id(String name) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Visibility of the view with that id, as View.VISIBLE, View.GONE or View.INVISIBLE.
     */
    private static int shown(View root, int id) { return root.findViewById(id).getVisibility(); }
    /**
     * A RecyclerView binds rows only once it is measured and laid out. An exact 100000-pixel
     * square is large enough for every row to be bound, so findViewHolderForAdapterPosition finds
     * any position, for example all 12 hour rows, instead of returning null.
     */
    private static View row(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        int big = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        rv.measure(big, big);
        rv.layout(0, 0, 100000, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast goes unchecked; the test treats the value under key as a list of strings.
     */
    @SuppressWarnings("unchecked")
    private static List<String> list(Map<String, Object> m, String key) { return (List<String>) m.get(key); }
    /**
     * Root view of the screen on top of the activity's fragment stack.
     */
    private View top() { return top(activity).getView(); }

    /** The result of a backend path, as the app receives it: the same input gives the same answer. */
    private static JSONObject reply(String path, String... params) throws Exception {
        // Builds path?k1=v1&k2=v2& from pairs of params, with each value URL-encoded as UTF-8. For
        // example ("key", "天和科技") adds one encoded key pair. A trailing & is left in place.
        StringBuilder url = new StringBuilder(backend.url() + path + "?");
        for (int i = 0; i < params.length; i += 2) url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        try (InputStream in = new URL(url.toString()).openStream()) {
            // Only the reply's "result" object is returned; any outer fields are dropped.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
        }
    }

    /**
     * Expected almanac values for a date, keyed as the screen's reply keys (Nongli, Yi, BaziDay
     * and so on).
     */
    private static Map<String, Object> day(LocalDate d) { return backend.fortune.day(d); }
    private static boolean shows(View v, LocalDate d) {
        // A page counts as showing d only when both its lunar date and the third BaziDay entry in
        // tv_eight3 match d's values.
        Map<String, Object> m = day(d);
        return m.get("Nongli").equals(text(v, R.id.tv_farming)) && list(m, "BaziDay").get(2).equals(text(v, R.id.tv_eight3));
    }

    private View almanac() {
        // Returns only once today's values are on screen, so every test starts from a loaded
        // almanac.
        View page = open(new HuangliDelegate()).getView();
        waitUntil(() -> shows(page, TODAY));
        return page;
    }

    /** A fling on the page's scroll view: dx < 0 to the left (next day), dx > 0 to the right. */
    private static void fling(View page, LocalDate expected, int dx) {
        View scroll = page.findViewById(R.id.sv_all);
        long t = SystemClock.uptimeMillis();
        // Down at x 500, then a move to half of dx after 10 ms and the release at dx after 20 ms.
        // For dx -400 that is 400 pixels left in 20 ms, which reads as a fling rather than a
        // scroll.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx / 2f, 500, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 + dx, 500, 0));
        // idle runs the pending UI work before waitUntil polls for the new day.
        idle();
        waitUntil(() -> shows(page, expected));
    }

    /**
     * For example 2025-03-07 gives "2025年03月", the format the page titles use.
     */
    private static String month(LocalDate d) { return String.format("%d年%02d月", d.getYear(), d.getMonthValue()); }
    /**
     * Local midnight of d in epoch milliseconds, the form DatePicker reports its min and max dates
     * in.
     */
    private static long millis(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** Opens the date picker with the trigger, checks its range, picks the day and waits for it. */
    private static void pick(View page, int trigger, LocalDate d) {
        click(page, trigger);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Every date picker on these pages is limited to 1951-01-01 through 2070-12-30.
        assertEquals(millis(LocalDate.of(1951, 1, 1)), picker.getDatePicker().getMinDate());
        assertEquals(millis(LocalDate.of(2070, 12, 30)), picker.getDatePicker().getMaxDate());
        // DatePicker months count from 0, so October is passed as 9.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitUntil(() -> shows(page, d));
    }

    /**
     * Compares one whole almanac page with day(d). Yi and Ji are split over two text views, and
     * their texts joined with a space must equal the full value. The nine star texts tv_jiu1 to
     * tv_jiu9 joined must equal DayJiuGong. A festival view is GONE when JieRiB is empty, and the
     * term icon is GONE when JieRiC is "". A hidden term text counts as "".
     */
    private static void assertDay(View v, LocalDate d) {
        Map<String, Object> m = day(d);
        assertEquals(month(d), text(v, R.id.tv_date));
        for (String[] f : FIELDS) assertEquals(f[0], m.get(f[0]), text(v, id(f[1])));
        assertEquals(m.get("Yi"), text(v, R.id.tv_yi1) + " " + text(v, R.id.tv_yi));
        assertEquals(m.get("Ji"), text(v, R.id.tv_ji1) + " " + text(v, R.id.tv_ji));
        for (int i = 0; i < 12; i++) assertEquals(list(m, "Dayshichen").get(i), text(v, id("tv_time" + (i + 1))));
        for (int i = 0; i < 4; i++) assertEquals(list(m, "BaziDay").get(i), text(v, id("tv_eight" + (i + 1))));
        assertEquals(list(m, "PengZu"), List.of(text(v, R.id.tv_avoid1), text(v, R.id.tv_avoid2)));
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 9; i++) stars.append(text(v, id("tv_jiu" + i)));
        assertEquals(m.get("DayJiuGong"), stars.toString());
        List<String> festivals = list(m, "JieRiB");
        assertEquals(festivals.isEmpty() ? View.GONE : View.VISIBLE, shown(v, R.id.tv_festival_b1));
        if (!festivals.isEmpty()) assertEquals(festivals.get(0), text(v, R.id.tv_festival_b1));
        String term = (String) m.get("JieRiC");
        assertEquals(term.isEmpty() ? View.GONE : View.VISIBLE, shown(v, R.id.iv_festival_a));
        assertEquals(term, shown(v, R.id.tv_festival_c) == View.GONE ? "" : text(v, R.id.tv_festival_c));
        assertEquals(list(m, "DayTip").get(0), text(v, R.id.tv_total_event));
    }

    @Test
    public void almanacOpensOnTodayPicksDaysAndReturnsToToday() {
        View v = almanac();
        assertDay(v, TODAY);
        // iv_right1_icon, which returns the page to today, is hidden while today is shown.
        assertEquals(View.GONE, shown(v, R.id.iv_right1_icon));
        LocalDate national = LocalDate.of(2025, 10, 1);
        // Both tv_date and iv_date_popup open the same picker, so each is tested once. The second
        // date is the first day from 2025-12-18 on whose solarTerm is not 0, so the term views get
        // checked with a value.
        pick(v, R.id.tv_date, national);
        assertDay(v, national);
        assertEquals(View.VISIBLE, shown(v, R.id.iv_right1_icon));
        LocalDate term = LocalDate.of(2025, 12, 18);
        while (Fortune.solarTerm(term) == 0) term = term.plusDays(1);
        pick(v, R.id.iv_date_popup, term);
        assertDay(v, term);
        // A tap on the today icon brings back today and hides the icon again.
        click(v, R.id.iv_right1_icon);
        waitUntil(() -> shows(v, TODAY));
        assertEquals(View.GONE, shown(v, R.id.iv_right1_icon));
    }

    @Test
    public void flingsStepOneDayOverTheWindowEdgeBothWaysAndAfterAPick() {
        View v = almanac();
        // Three flings forward, then six back, end at TODAY.minusDays(3). Between them they cross
        // today in both directions and step past any window of preloaded days on either side.
        for (int i = 1; i <= 3; i++) fling(v, TODAY.plusDays(i), -400);
        for (int i = 2; i >= -3; i--) fling(v, TODAY.plusDays(i), 400);
        // From TODAY.minusDays(3) a left fling gives TODAY.minusDays(2), so stepping forward also
        // works after a run of backward flings.
        fling(v, TODAY.minusDays(2), -400);
        LocalDate picked = TODAY.plusDays(100);
        pick(v, R.id.iv_date_popup, picked);
        // After a pick 100 days ahead, flings step from the picked day, not from today: a right
        // fling gives picked - 1, then two left flings give picked and picked + 1.
        fling(v, picked.minusDays(1), 400);
        fling(v, picked, -400);
        fling(v, picked.plusDays(1), -400);
        click(v, R.id.iv_right1_icon);
        waitUntil(() -> shows(v, TODAY));
        // After the today icon is tapped, flings step from today again.
        fling(v, TODAY.minusDays(1), 400);
    }

    /** The hour-by-hour page opened with the trigger, once its 12 rows are in. */
    private View hours(View almanac, int trigger) {
        // The trigger opens YiJiDelegate; the helper waits until its list adapter holds all 12
        // hours.
        click(almanac, trigger);
        assertTrue(top(activity) instanceof YiJiDelegate);
        RecyclerView rows = top().findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 12);
        return top();
    }

    @Test
    public void hourByHourListsTwelveHoursWithTheCurrentOneHighlighted() {
        // ll_shi_zhu on the almanac opens the hour page for the day shown, which here is today.
        View v = hours(almanac(), R.id.ll_shi_zhu);
        assertEquals("时辰宜忌", text(v, R.id.tv_title));
        List<?> expected = backend.fortune.shishen(TODAY);
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        for (int i = 0; i < 12; i++) {
            View line = row(v, R.id.rv_list, i);
            // Row i shows the i-th character of Fortune.BRANCHES and the time span
            // Fortune.HOURS[i].
            assertEquals(Fortune.BRANCHES.substring(i, i + 1), text(line, R.id.tv_di));
            assertEquals(Fortune.HOURS[i], text(line, R.id.tv_time_text));
            for (String[] f : new String[][]{{"Shizhu", "tv_shi_zhu"}, {"ShiShenY", "tv_yi_detail"}, {"ShiShenJ", "tv_ji_details"}, {"ShiChong", "tv_shi_chong"}}) {
                assertEquals(((Map<?, ?>) expected.get(i)).get(f[0]), text(line, id(f[1])));
            }
            // A row is the current hour only when now lies strictly inside its "start-end" span.
            // With seconds zeroed, now equal to a span's start counts as outside, so that row
            // stays black.
            String[] span = Fortune.HOURS[i].split("-");
            boolean current = now.isAfter(LocalTime.parse(span[0])) && now.isBefore(LocalTime.parse(span[1]));
            assertEquals(current ? Color.WHITE : Color.BLACK, ((TextView) line.findViewById(R.id.tv_di)).getCurrentTextColor());
        }
    }

    /**
     * The last character of each of the day's 12 Dayshichen entries, in hour order.
     */
    private static List<String> luck(LocalDate d) {
        List<String> out = new ArrayList<>();
        for (String s : list(day(d), "Dayshichen")) out.add(s.substring(s.length() - 1));
        return out;
    }

    @Test
    public void hourRowsTakeTheirLuckFromTheShownDaysDayshichen() {
        View page = almanac();
        // Takes the first day after today whose 12 hours have at least three different luck
        // characters. With uniform values, rows filled from the wrong day could still match.
        LocalDate d = TODAY.plusDays(1);
        while (new HashSet<>(luck(d)).size() < 3) d = d.plusDays(1);
        pick(page, R.id.tv_date, d);
        // tv_detail opens the hour page for the picked day, so its rows must follow that day, not
        // today.
        View v = hours(page, R.id.tv_detail);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 12; i++) shown.add(text(row(v, R.id.rv_list, i), R.id.tv_xiong));
        assertEquals(luck(d), shown);
        Map<?, ?> first = (Map<?, ?>) backend.fortune.shishen(d).get(0);
        assertEquals(first.get("Shizhu"), text(row(v, R.id.rv_list, 0), R.id.tv_shi_zhu));
    }

    /** Days of d's month whose 宜 lists one of the words. */
    private static Set<String> suiting(LocalDate d, String... words) {
        // Walks every day of d's month. Yi is padded with spaces on both sides, so a word matches
        // only as a whole space-separated entry. Dates are returned as ISO strings such as
        // "2025-10-01" to compare with the calendar cells' tags.
        Set<String> out = new HashSet<>();
        for (LocalDate x = d.withDayOfMonth(1); x.getMonth() == d.getMonth(); x = x.plusDays(1)) {
            for (String w : words) if ((" " + day(x).get("Yi") + " ").contains(" " + w + " ")) out.add(x.toString());
        }
        return out;
    }

    private static Set<String> marked(MonthCalendar calendar) {
        Set<String> out = new HashSet<>();
        // A day cell counts as marked when it is activated; its tag holds the ISO date string.
        for (int i = 0; i < calendar.getChildCount(); i++) if (calendar.getChildAt(i).isActivated()) out.add((String) calendar.getChildAt(i).getTag());
        return out;
    }

    private static void assertJiri(View v, LocalDate d) {
        Map<String, Object> m = backend.fortune.jiri(d);
        // Waits until the gregorian date shows d, then checks the remaining fields. A GONE
        // auspicious-day or lucky-time view counts as "", and the "吉时：" prefix is stripped before
        // comparing JiShi.
        waitUntil(() -> m.get("Gongli").equals(text(v, R.id.tv_gong)));
        assertEquals(List.of(m.get("Nongli"), m.get("BaziDay"), "正冲：" + m.get("RiChong"), m.get("Yi"), m.get("Ji")),
                List.of(text(v, R.id.tv_nong), text(v, R.id.tv_ba_zi), text(v, R.id.tv_ri_chong), text(v, R.id.tv_yi_detail), text(v, R.id.tv_ji_detail)));
        assertEquals(m.get("IsJiShi"), shown(v, R.id.tv_ji_ri) == View.GONE ? "" : text(v, R.id.tv_ji_ri));
        assertEquals(m.get("JiShi"), shown(v, R.id.rl_ji_time) == View.GONE ? "" : text(v, R.id.tv_ji_time).replace("吉时：", ""));
    }

    private View luckyDays() {
        // iv_check on the almanac opens CheckDelegate; the helper returns once at least one day is
        // marked.
        click(almanac(), R.id.iv_check);
        assertTrue(top(activity) instanceof CheckDelegate);
        MonthCalendar calendar = top().findViewById(R.id.mc_calendar);
        waitUntil(() -> !marked(calendar).isEmpty());
        return top();
    }

    @Test
    public void luckyDaysMarkTheMonthAndShowTheSelectedOrPagedDay() {
        View v = luckyDays();
        MonthCalendar calendar = v.findViewById(R.id.mc_calendar);
        assertEquals(month(TODAY), text(v, R.id.tv_title_calendar));
        String[] all = new String[Fortune.ACTIVITIES.length];
        // With no filter chosen, a day is marked when its Yi lists any activity found in column 1
        // of Fortune.ACTIVITIES.
        for (int i = 0; i < all.length; i++) all[i] = Fortune.ACTIVITIES[i][1];
        assertEquals(suiting(TODAY, all), marked(calendar));
        assertJiri(v, TODAY);
        LocalDate other = TODAY.withDayOfMonth(1); // a 黑道 day if today is 黄道, or the other way round
        while (day(other).get("HuangDao").equals(day(TODAY).get("HuangDao"))) other = other.plusDays(1);
        // Steps from the 1st of the month to the first day whose HuangDao value differs from
        // today's, so the test sees the page with each value.
        click(calendar.findViewWithTag(other.toString()));
        assertJiri(v, other);
        // iv_right pages to the next month. The selection moves to the same day number, so the
        // title, the marks and the detail all follow other.plusMonths(1).
        click(v, R.id.iv_right);
        assertJiri(v, other.plusMonths(1));
        assertEquals(month(other.plusMonths(1)), text(v, R.id.tv_title_calendar));
        assertEquals(suiting(other.plusMonths(1), all), marked(calendar));
    }

    @Test
    public void eachFilterMarksTheDaysWhoseYiListsItsActivity() {
        View v = luckyDays();
        MonthCalendar calendar = v.findViewById(R.id.mc_calendar);
        String[] strip = {"入宅", "开市", "纳财", "祈福", "开光", "设斋", "纳畜", "交车"};
        for (int p = 1; p <= strip.length; p++) {
            // Filter rows 1 to 8 of rv_luck map in order to the strip words. After each tap, only
            // the days whose Yi lists that word may be marked.
            click(row(v, R.id.rv_luck, p), R.id.iv_item);
            assertEquals(strip[p - 1], suiting(TODAY, strip[p - 1]), marked(calendar));
        }
        // Needs at least one 交车 day in the current month; the last filter left active is 交车, so
        // the opened day's Yi must list it.
        LocalDate d = LocalDate.parse(marked(calendar).iterator().next());
        click(calendar.findViewWithTag(d.toString()));
        assertJiri(v, d);
        assertTrue((" " + text(v, R.id.tv_yi_detail) + " ").contains(" 交车 "));
    }

    private View help(View from) {
        // iv_help opens HelpDelegate, and the helper waits until its text has arrived.
        click(from, R.id.iv_help);
        assertTrue(top(activity) instanceof HelpDelegate);
        View v = top();
        waitUntil(() -> !text(v, R.id.tv_state).isEmpty());
        return v;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved file with ImageDecoder
    public void helpShowsItsTextsAndPicturesSavesTheLowerOneAndToastsAnUnknownTag() throws Exception {
        View v = help(almanac());
        assertEquals("万年历", text(v, R.id.tv_title));
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), List.of(shown(v, R.id.iv_tu), shown(v, R.id.iv_tu_di)));
        // Tapping the lower picture opens it full screen. A long press there shows a list, and
        // item 0 saves the picture.
        click(v, R.id.iv_tu_di);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertTrue(((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0).performLongClick());
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // Exactly one file must land in the liudao folder of external storage: a .jpg whose first
        // two bytes are the JPEG start marker FF D8.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "liudao").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        assertEquals(List.of((byte) 0xFF, (byte) 0xD8), List.of(jpeg[0], jpeg[1]));
        drainLooper();
        // A tag with no help entry gives a toast naming that tag.
        open(HelpDelegate.create("没有的标签"));
        waitUntil(() -> "没有找到“没有的标签”的帮助内容".equals(toast()));
    }

    @Test
    public void helpTitlesDropXiaoAndShuziAndTheImageTagsAreCutFromTheTexts() {
        View v = help(open(new LiuRenDelegate()).getView());
        // Each screen's help page takes its title and both texts from its own HELP row: row 4 for
        // liuren and row 5 for phone.
        assertEquals(List.of("六壬预测", Fortune.HELP[4][1], Fortune.HELP[4][2]),
                List.of(text(v, R.id.tv_title), text(v, R.id.tv_explain), text(v, R.id.tv_state)));
        drainLooper();
        v = help(open(PhoneDelegate.create()).getView());
        assertEquals(List.of("号码分析", Fortune.HELP[5][1], Fortune.HELP[5][2]),
                List.of(text(v, R.id.tv_title), text(v, R.id.tv_explain), text(v, R.id.tv_state)));
    }

    @Test
    public void liuRenIgnoresTapsDuringTheIntroThenShakesAndReadsTheHourAndShares() {
        ShadowChoreographer.setPaused(true); // the intro stands still until frames are let run
        // A tap while the frozen intro runs starts no animation, and the degree text stays visible
        // while iv_jie stays hidden. Once frames run, the two visibilities swap.
        View v = open(new LiuRenDelegate()).getView();
        click(v, R.id.iv_gui_ke);
        assertNull(v.findViewById(R.id.iv_gui_ke).getAnimation());
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(shown(v, R.id.tv_degree), shown(v, R.id.iv_jie)));
        ShadowChoreographer.setPaused(false);
        idle();
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(shown(v, R.id.tv_degree), shown(v, R.id.iv_jie)));
        ShadowChoreographer.setPaused(true);
        // After the intro, a tap shakes iv_gui_ke with a TranslateAnimation.
        click(v, R.id.iv_gui_ke);
        assertTrue(v.findViewById(R.id.iv_gui_ke).getAnimation() instanceof TranslateAnimation);
        ShadowChoreographer.setPaused(false);
        idle();

        click(v, R.id.iv_jie);
        assertTrue(top(activity) instanceof LiuRenContentDelegate);
        View r = top();
        waitUntil(() -> shown(r, R.id.ll_all_content) == View.VISIBLE);
        // The reading is computed for the current time; each of the 11 keys must appear in the tv_
        // view with the matching name.
        Map<String, Object> reading = Fortune.liuRen(LocalDateTime.now());
        String[] keys = {"GuaXiang", "GaiShu", "JieYue", "YuYi", "YunShi", "CaiFu", "GanQing", "ShiYe", "ShenTi", "ShenGui", "XingRen"};
        String[] views = {"gua", "gaishu", "jieyue", "yuyi", "yunshi", "caifu", "ganqing", "shiye", "shenti", "guishen", "xingren"};
        for (int i = 0; i < keys.length; i++) assertEquals(reading.get(keys[i]), text(r, id("tv_" + views[i])));

        // On the result page, iv_help shares instead: it toasts a wait message and starts a
        // chooser whose text is "六壬预测".
        click(r, R.id.iv_help);
        assertEquals("请稍后。。。", toast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("六壬预测", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    private void tip(View page, Class<? extends SupportFragment> screen) {
        // Taps the day's tip, checks which screen it opened, then goes back to the almanac.
        click(page, R.id.tv_total_event);
        assertTrue(screen.getSimpleName(), screen.isInstance(top(activity)));
        drainLooper();
        activity.onBackPressed();
        idle();
        assertTrue(top(activity) instanceof HuangliDelegate);
    }

    private WebDelegateImpl webPage(View almanac) {
        // A web tip opens WebPageDelegate. The WebDelegateImpl is a child fragment inside its
        // web_discovery_container.
        click(almanac, R.id.tv_total_event);
        assertTrue(top(activity) instanceof WebPageDelegate);
        return (WebDelegateImpl) top(activity).getChildFragmentManager().findFragmentById(R.id.web_discovery_container);
    }

    /** The next day from today whose tip is of the kind, or points to the tag. */
    private static LocalDate tipDay(String tip) {
        // The first day from today on whose DayTip list contains tip; the search has no upper
        // bound.
        LocalDate d = TODAY;
        while (!list(day(d), "DayTip").contains(tip)) d = d.plusDays(1);
        return d;
    }

    @Test
    public void tipsOpenTheirScreensAndAWebTipLoadsItsPageThatBackCloses() {
        View page = almanac();
        // Picks the first shengxiaoyear tip day. The three following days must then carry tips
        // that open XinZuoDelegate, ShopDelegate and a web page, in that order.
        LocalDate d = tipDay("shengxiaoyear");
        pick(page, R.id.tv_date, d);
        tip(page, ShengXiaoDelegate.class);
        fling(page, d.plusDays(1), -400);
        tip(page, XinZuoDelegate.class);
        fling(page, d.plusDays(2), -400);
        tip(page, ShopDelegate.class);
        fling(page, d.plusDays(3), -400);
        List<String> tip = list(day(d.plusDays(3)), "DayTip");
        // For a web tip, DayTip entry 1 is "2" and entry 2 is the URL that the web page stores and
        // loads.
        assertEquals("2", tip.get(1));
        WebDelegateImpl web = webPage(page);
        assertEquals(tip.get(2), web.getUrl());
        assertEquals(tip.get(2), shadowOf(web.getWebView()).getLastLoadedUrl());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), text(top(), R.id.tv_title));
        // ll_back closes the web page and returns to the almanac.
        click(top(), R.id.ll_back);
        assertTrue(top(activity) instanceof HuangliDelegate);
    }

    @Test
    public void aTappedLinkOpensASecondPageAndAnUnknownJsEventAnswersNull() {
        View page = almanac();
        LocalDate d = tipDay("2");
        pick(page, R.id.tv_date, d);
        WebView first = webPage(page).getWebView();
        String link = backend.url() + "/static/huangli/tip.html?date=" + d.plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // The page's WebViewClient claims the link by returning true, and a second WebDelegateImpl
        // opens on top with that link as its URL and its first load.
        assertTrue(shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first, link));
        idle();
        assertTrue(top(activity) instanceof WebDelegateImpl);
        WebDelegateImpl second = (WebDelegateImpl) top(activity);
        assertEquals(link, second.getUrl());
        assertEquals(link, shadowOf(second.getWebView()).getLastLoadedUrl());
        // The JavaScript interface is registered as "bears", and an action with no registered
        // event returns null.
        BearsWebInterface js = (BearsWebInterface) shadowOf(first).getJavascriptInterface("bears");
        assertNull(js.event("{\"action\":\"x\"}"));
    }

    private static void submit(View form, String input) {
        // Types into et_input, then taps tv_start.
        type(form, R.id.et_input, input);
        click(form, R.id.tv_start);
    }

    private void refused(View form, String input, String toast) {
        SupportFragment screen = top(activity);
        submit(form, input);
        // The expected toast must appear and the same screen must stay on top; the input doubles
        // as the failure message.
        assertEquals(input, toast, toast());
        assertTrue(top(activity) == screen);
    }

    /** The result page the input opens, once its content is shown. */
    private View result(View form, String input, Class<? extends SupportFragment> screen) {
        // The submitted form must open the given result screen; the helper returns once
        // ll_all_content is visible.
        submit(form, input);
        assertTrue(screen.isInstance(top(activity)));
        View v = top();
        waitUntil(() -> shown(v, R.id.ll_all_content) == View.VISIBLE);
        return v;
    }

    /** Each row: its character and its element's icon. */
    private static void assertElements(ViewGroup rows, String chars, List<String> elements) {
        // One row per character. Each row's element icon must be the resource that
        // CommonUtils.getWuIcon gives for that character's element.
        assertEquals(chars.length(), rows.getChildCount());
        for (int i = 0; i < chars.length(); i++) {
            assertEquals(chars.substring(i, i + 1), text(rows.getChildAt(i), R.id.tv_name));
            ImageView icon = rows.getChildAt(i).findViewById(R.id.iv_wu);
            assertEquals(CommonUtils.getWuIcon(elements.get(i)), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** The score, 吉/凶 badge and the two texts of a company or phone result. */
    private static void assertScore(View v, JSONObject r) {
        // The reply's Content is expected in tv_content_ext and its ContentExt in tv_content.
        assertEquals(List.of(r.getString("Score"), r.getString("Jx"), r.getString("Content"), r.getString("ContentExt")),
                List.of(text(v, R.id.tv_score), text(v, R.id.tv_ji_xiong), text(v, R.id.tv_content_ext), text(v, R.id.tv_content)));
    }

    @Test
    public void companyRefusesEmptyOrNonChineseNamesAndScoresAChineseOne() throws Exception {
        View form = open(CompanyDelegate.create()).getView();
        // An empty name and a name with non-Chinese characters both give a toast and no result
        // page.
        refused(form, "", "请填写公司姓名");
        refused(form, "ABC公司", "请入正确的公司名称");
        View v = result(form, "天和科技", CompanyContentDelegate.class);
        JSONObject r = reply("/gongsi_score", "key", "天和科技");
        assertScore(v, r);
        // split("") gives one element string per character of Wuxing, so the four-character name
        // needs four elements.
        assertElements(v.findViewById(R.id.ll_name), "天和科技", Arrays.asList(r.getString("Wuxing").split("")));
    }

    @Test
    public void nameRefusesWrongLengthsPerSurnameModeAndScoresACompoundName() throws Exception {
        View form = open(NameDelegate.create()).getView();
        // In the default single-surname mode, an empty name, a surname alone and a name with a
        // Latin letter are all refused.
        refused(form, "", "请填写正确的姓名");
        refused(form, "李", "请填写正确的姓名");
        refused(form, "李a", "请填写正确的姓名");
        // iv_fu switches to compound surnames, where "欧阳" alone is refused and the request carries
        // type 1.
        click(form, R.id.iv_fu);
        refused(form, "欧阳", "请填写正确的姓名");
        View v = result(form, "欧阳小明", NameContentDelegate.class);
        JSONObject r = reply("/name_score", "type", "1", "key", "欧阳小明");
        assertEquals(r.getString("StrDefen"), text(v, R.id.tv_score));
        assertEquals(r.getJSONObject("NameText0").getString("GaiShu"), text(v, R.id.tv_gaishu));
        assertEquals(r.getJSONObject("NameText2").getString("XingGeYun"), text(v, R.id.tv_xingge_tx));
        assertElements(v.findViewById(R.id.ll_name), "欧阳小明", r.getJSONArray("StrFanTiWuXing").toJavaList(String.class));
        ViewGroup strokes = v.findViewById(R.id.ll_hua);
        for (int i = 0; i < 4; i++) assertEquals(r.getJSONArray("StrFanTiBiHua").getString(i), text(strokes.getChildAt(i), R.id.tv_hua));
        assertEquals(4, ((ViewGroup) v.findViewById(R.id.ll_text1)).getChildCount());
        String[][] grids = {{"NameTianGeText", "tiange", "天格", "tian"}, {"NameRenGeText", "renge", "人格", "man"},
                {"NameDiGeText", "dige", "地格", "di"}, {"NameWaiGeText", "waige", "外格", "wai"}, {"NameZhongGeText", "zongge", "总格", "zong"}};
        for (String[] g : grids) {
            JSONObject grid = r.getJSONObject(g[0]);
            // Each of the five grids shows its number as "的" + grid name + "【理数：N】", plus its As
            // and Jx texts, and three child views in its ll_ block.
            assertEquals("的" + g[2] + "【理数：" + grid.getString("Num") + "】", text(v, id("tv_" + g[1] + "_num")));
            assertEquals(grid.getString("As"), text(v, id("tv_" + g[1] + "_as")));
            assertEquals(grid.getString("Jx"), text(v, id("tv_" + g[3] + "1")));
            assertEquals(3, ((ViewGroup) v.findViewById(id("ll_" + g[1]))).getChildCount());
        }
    }

    @Test
    public void theSameNameScoresTheSameEachTime() {
        View form = open(NameDelegate.create()).getView();
        View first = result(form, "李小龙", NameContentDelegate.class);
        // Score, summary and 人格 number from the first request, for comparison with the second.
        List<String> once = List.of(text(first, R.id.tv_score), text(first, R.id.tv_gaishu), text(first, R.id.tv_renge_num));
        drainLooper();
        click(first, R.id.ll_back);
        // Going back empties the input field before the same name is entered again.
        assertEquals("", text(form, R.id.et_input));
        View again = result(form, "李小龙", NameContentDelegate.class);
        assertEquals(once, List.of(text(again, R.id.tv_score), text(again, R.id.tv_gaishu), text(again, R.id.tv_renge_num)));
        drainLooper();
        click(again, R.id.ll_back);

        // Left before the request goes out: nothing is asked, and the form stays.
        submit(form, "李小龙");
        leave();
        later(300);
        assertEquals(form, top());
    }

    @Test
    public void phoneRefusesABadMobileScoresAGoodOneAndQqTakesAnyNonEmptyText() throws Exception {
        View form = open(PhoneDelegate.create()).getView();
        refused(form, "", "请填写您的号码");
        refused(form, "1381234567", "请填写您的合法手机号码");
        View v = result(form, "13812345678", PhoneContentDelegate.class);
        assertEquals("13812345678", text(v, R.id.tv_phone_num));
        // Ten digits are refused and eleven are scored; the number also appears in tv_phone_num.
        assertScore(v, reply("/mobile_score", "key", "13812345678"));
        drainLooper();
        click(v, R.id.ll_back);
        // iv_qq switches to QQ mode, where only empty text is refused and "qq12a" is scored as
        // given.
        click(form, R.id.iv_qq);
        refused(form, "", "请填写您的号码");
        v = result(form, "qq12a", PhoneContentDelegate.class);
        assertEquals("qq12a", text(v, R.id.tv_phone_num));
        assertScore(v, reply("/mobile_score", "key", "qq12a"));
    }
}
