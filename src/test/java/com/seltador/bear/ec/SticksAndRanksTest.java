/*
 * Covers the stick-drawing temple, the paid slip a drawn stick opens, and the lamp,
 * experience-ranking and level lists, against the backend under Robolectric. Before each test a
 * shadow accelerometer is added, so shake() can feed a strong reading, and later() moves the clock
 * past the 3.1 s draw and the 600 ms cup toss. The helpers chain into drawnSlip: temple draws
 * until a stick shows, toss throws three cups, and slip taps 查看结果 and waits for the
 * JieQianDelegate page. requests() wraps one backend path's handler with a counter, so a test can
 * prove a request was or was not sent. Ranking and level tests lay lists out at a fixed large size
 * so every row has a view.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.main.qifu.hehua.rank.MyDianDelegate;
import com.seltador.bear.ec.main.qifu.qiuqian.JieQianDelegate;
import com.seltador.bear.ec.main.qifu.qiuqian.QiuQianDelegate;
import com.seltador.bear.ec.main.qifu.rank.RankDelegate;
import com.seltador.bear.ec.main.qifu.ranklevel.RankLevelDelegate;
import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.IntToSmallChineseNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SticksAndRanksTest extends AppTestBase {

    /** The temple shakes on the accelerometer. */
    @Before
    public void sensor() {
        // Without a registered accelerometer, getDefaultSensor would return nothing and the temple
        // would have no sensor to listen to.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Sticks are free to read for VIP accounts unless a test sets this back to "0".
        backend.prayer.stickVipFree = "1";
    }

    private SensorManager sensors() {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /** An accelerometer reading over the temple's 15 m/s². */
    private void shake() {
        // The reading puts 20 on one axis, above the threshold, and is sent to every registered
        // listener; idle() then runs the work the shake queued.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0, 20, 9.8f}).build());
        idle();
    }

    private long vibrated() {
        // Total milliseconds the vibrator was asked for; 0 means it never vibrated.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static List<?> rows(View root) {
        RecyclerView list = root.findViewById(R.id.rv_list);
        // An empty list is returned until an adapter is set, so waitUntil can poll the size before
        // the first reply arrives.
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View row(View root, int position) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        // Laying the list out 1080 by 100000 pixels gives every row a view holder; otherwise
        // findViewHolderForAdapterPosition could return null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        // Scrolling to the last row is what makes the list ask for its next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
    }

    private BackendServer.Account signedIn(double balance) {
        BackendServer.Account me = newAccount("pw1234");
        // The balance is set on the backend account before signing in, so the app sees it from the
        // first reply on.
        me.balance = balance;
        signIn(me);
        return me;
    }

    /** Counts the requests to a path from now on (the path answers as before). */
    @SuppressWarnings("unchecked")
    private static AtomicInteger requests(String path) throws ReflectiveOperationException {
        // Reads the backend's private handlers map by reflection to take the current handler for
        // the path. It then registers a wrapper that counts each call and delegates, so replies
        // stay the same. The path must already have a handler, or the wrapper would fail when
        // called.
        Field handlers = BackendServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        BackendServer.Handler real = ((Map<String, BackendServer.Handler>) handlers.get(backend)).get(path);
        AtomicInteger count = new AtomicInteger();
        backend.on(path, r -> { count.incrementAndGet(); return real.handle(r); });
        return count;
    }

    // ---- drawing a stick -----------------------------------------------------------------------

    /** Taps iv_qian and lets the 3.1 s draw run out: true for a stick, false for a failed draw. */
    private static boolean draw(View temple) {
        click(temple, R.id.iv_qian);
        // 3200 ms is just past the 3.1 s draw, so the outcome is showing when the layout is read.
        later(3200);
        return temple.findViewById(R.id.rl_qiu_success).getVisibility() == View.VISIBLE;
    }

    /** Opens god's temple and draws until a stick (1..99) shows; failed draws are dismissed. */
    private View temple(int god) {
        View temple = open(QiuQianDelegate.create(god)).getView();
        // tv_sub starts the temple; each failed draw leaves a dialog whose positive button is
        // tapped before the next draw.
        click(temple, R.id.tv_sub);
        while (!draw(temple)) click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        return temple;
    }

    /** Three cup tosses; then 查看结果 is showing. */
    private static void toss(View temple) {
        for (int i = 0; i < 3; i++) {
            click(temple, R.id.tv_result);
            later(600);
            // Round i must show 圣杯 on its own cup slot: round 0 on tv_cup_name_1, round 1 on
            // tv_cup_name_2 and round 2 on tv_cup_name_3.
            assertEquals("圣杯", text(temple, i == 0 ? R.id.tv_cup_name_1 : i == 1 ? R.id.tv_cup_name_2 : R.id.tv_cup_name_3));
        }
        assertEquals("查看结果", text(temple, R.id.tv_result));
    }

    /** 查看结果, signed in: the slip for the drawn stick. */
    private View slip(View temple) {
        allowNextTap();
        click(temple, R.id.tv_result);
        // The slip opens only after a reply, so the test waits for the top screen's type.
        waitUntil(() -> top(activity) instanceof JieQianDelegate);
        return top(activity).getView();
    }

    private View drawnSlip(int god) {
        View temple = temple(god);
        toss(temple);
        return slip(temple);
    }

    @Test
    public void shakingBeforeStartDoesNothingAndAfterItDrawsWithVibration() throws Exception {
        View temple = open(QiuQianDelegate.create(QiuQianDelegate.QIU_GUAN_YIN)).getView();
        assertEquals("观音灵签", text(temple, R.id.tv_title));
        // Before tv_sub is tapped, a shake gives no vibration, the start text stays visible and
        // the stick stays hidden.
        shake();
        later(3200);
        assertEquals(0, vibrated());
        assertEquals(View.VISIBLE, temple.findViewById(R.id.tv_sub).getVisibility());
        assertEquals(View.GONE, temple.findViewById(R.id.iv_qian).getVisibility());

        click(temple, R.id.tv_sub);
        shake();
        // After start, one shake vibrates for 500 ms and sets the stick animation running.
        assertEquals(500, vibrated());
        assertTrue(((AnimationDrawable) ((ImageView) temple.findViewById(R.id.iv_qian)).getDrawable()).isRunning());
        later(3200);
        // The draw is random, so either outcome is accepted and checked: a numbered stick with the
        // first toss prompt, or the fail dialog.
        if (temple.findViewById(R.id.rl_qiu_success).getVisibility() == View.VISIBLE) {
            assertTrue(text(temple, R.id.tv_qian_num).matches("第[一二三四五六七八九十]+签"));
            assertEquals("第一次掷杯", text(temple, R.id.tv_result));
        } else {
            assertEquals("此签无解，请静心后重新求签", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_message));
        }
    }

    @Test
    public void failedDrawShowsTheFailDialogAsksNothingAndDrawsAgain() throws Exception {
        // The counter is set before signing in, so any slip request caused by the failed draw
        // would be counted.
        AtomicInteger asked = requests("/lingqian");
        signedIn(0);
        View temple;
        // A stick of 100..110 fails: one draw in ten. A drawn stick ends its temple's draws, so try anew.
        while (true) {
            temple = open(QiuQianDelegate.create(1)).getView();
            click(temple, R.id.tv_sub);
            if (!draw(temple)) break;
            // The temple that drew a stick is popped so the next pass opens a fresh one.
            top(activity).pop();
            idle();
        }
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertEquals("此签无解，请静心后重新求签", text(fail.getWindow().getDecorView(), R.id.tv_dialog_message));
        // A failed stick still shows its number, which starts at 一百.
        assertTrue(text(temple, R.id.tv_qian_num).startsWith("第一百"));
        assertEquals(View.GONE, temple.findViewById(R.id.rl_qiu_success).getVisibility());

        // Dismissing the dialog allows drawing again: a shake restarts the animation, and after
        // drainLooper no /lingqian request has been made.
        click(fail.findViewById(R.id.btn_dialog_positive));
        shake();
        assertTrue(((AnimationDrawable) ((ImageView) temple.findViewById(R.id.iv_qian)).getDrawable()).isRunning());
        drainLooper();
        assertEquals(0, asked.get());
    }

    // ---- the slip ------------------------------------------------------------------------------

    @Test
    public void drawnStickOpensItsLockedSlipAndACoveringBalanceUnlocksItForGood() throws Exception {
        // God 0 is the temple titled 关帝灵签; its stick text is kept to compare with the slip and the
        // order.
        View temple = temple(0);
        String stick = text(temple, R.id.tv_qian_num);
        toss(temple);
        allowNextTap();
        // Signed out, 查看结果 opens sign-in; going back returns to the temple with its stick kept.
        click(temple, R.id.tv_result);
        assertTrue(top(activity) instanceof SignInDelegate);
        activity.onBackPressed();
        idle();

        // A balance of 10 covers the 6-yuan price shown on the slip.
        BackendServer.Account me = signedIn(10);
        int exp = me.exp;
        View page = slip(temple);
        assertEquals("关帝灵签", text(page, R.id.tv_title));
        assertEquals(stick, text(page, R.id.tv_qian_id));
        // Locked means the pay panel is shown and the share icon iv_help is disabled.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_pay).getVisibility());
        assertEquals("6元立即查看", text(page, R.id.tv_jiesuo));
        assertFalse(page.findViewById(R.id.iv_help).isEnabled());

        click(page, R.id.tv_jiesuo);
        waitUntil(() -> page.findViewById(R.id.cl_pay).getVisibility() == View.GONE);
        assertEquals("余额支付成功", toast());
        // The balance drops from 10 by the 6-yuan price to 4.
        assertEquals(4, me.balance, 0.001);
        // Finds the order whose sign is among the account's purchases. Its key is "guandi:" plus
        // the stick number, which ToCH must turn back into the drawn stick's text.
        String bought = backend.prayer.stickOrders.entrySet().stream()
                .filter(e -> me.purchases.contains(e.getValue().sign)).findFirst().get().getKey();
        assertEquals(stick, "第" + IntToSmallChineseNumber.ToCH(Integer.parseInt(bought.substring("guandi:".length()))) + "签");

        // Asked again for the same stick, the slip opens unlocked; sharing it earns exp.
        activity.onBackPressed();
        idle();
        View again = slip(temple);
        assertEquals(View.GONE, again.findViewById(R.id.cl_pay).getVisibility());
        assertTrue(again.findViewById(R.id.iv_help).isEnabled());
        click(again, R.id.iv_help);
        waitUntil(() -> "分享成功，经验+10".equals(toast()));
        // The exp has risen by 6 on top of the share's 10 since it was read before the purchase.
        assertEquals(exp + 6 + 10, me.exp);
        // The balance is unchanged, so the second opening charged nothing.
        assertEquals(4, me.balance, 0.001);
    }

    @Test
    public void shortBalanceGoesToAlipayAndTheSlipStaysLocked() throws Exception {
        // A balance of 2 is short of the 6-yuan price, so unlocking goes to Alipay; god 3's orders
        // are keyed "lvzu:".
        BackendServer.Account me = signedIn(2);
        View page = drawnSlip(3);
        // A non-VIP sees the tv_vip offer on the locked slip.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_vip).getVisibility());
        click(page, R.id.tv_jiesuo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        // The Alipay choice creates a trade for this token; its paysign must match a "lvzu:" stick
        // order.
        waitUntil(() -> backend.trades.stream().anyMatch(t -> t.token.equals(me.token)));
        String sign = backend.trades.stream().filter(t -> t.token.equals(me.token)).findFirst().get().paysign;
        assertTrue(backend.prayer.stickOrders.entrySet().stream().anyMatch(e -> e.getKey().startsWith("lvzu:") && e.getValue().sign.equals(sign)));
        drainLooper();
        // Nothing completes the trade, so the slip stays locked, nothing is bought and the balance
        // stays 2.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_pay).getVisibility());
        assertTrue(me.purchases.isEmpty());
        assertEquals(2, me.balance, 0.001);

        click(page, R.id.tv_vip);
        assertTrue(top(activity) instanceof ApplyMemberDelegate);
    }

    @Test
    public void staleBalanceRefusedByPaySendKeepsTheSlipLocked() throws Exception {
        BackendServer.Account me = signedIn(10);
        // The backend balance falls to 1 after sign-in, so the app's view of the balance is out of
        // date; the balance payment is then refused with the shortfall toast.
        me.balance = 1;
        View page = drawnSlip(0);
        click(page, R.id.tv_jiesuo);
        waitUntil(() -> "余额不足，请先充值".equals(toast()));
        drainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_pay).getVisibility());
        assertFalse(page.findViewById(R.id.iv_help).isEnabled());
        assertTrue(me.purchases.isEmpty());
    }

    @Test
    public void vipReadsSlipsFreeOnlyWhereTheyAreVipFree() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        me.vip = true;
        signIn(me);
        // With stickVipFree "1", set before each test, a VIP's slip opens unlocked.
        assertEquals(View.GONE, drawnSlip(2).findViewById(R.id.cl_pay).getVisibility());
        backend.prayer.stickVipFree = "0";
        View locked = drawnSlip(2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.cl_pay).getVisibility());
        // With "0" the slip is locked even for a VIP, and the VIP offer is hidden.
        assertEquals(View.GONE, locked.findViewById(R.id.tv_vip).getVisibility());
    }

    // ---- lists ---------------------------------------------------------------------------------

    @Test
    public void myLampsListOwnLampsAndNoWishesShowsTheEmptyView() throws Exception {
        BackendServer.Account me = signedIn(0);
        me.name = "点灯人";
        // The lamp row must read back the wish text, the poster's name and 剩余：30天 from this post.
        backend.prayer.addPost(me, "hehua", "3", 1, "愿母亲安康");
        // The argument picks the list: HeHuaDelegate for lamps, WishTreeDelegate for wishes.
        View lamps = open(MyDianDelegate.create("HeHuaDelegate")).getView();
        waitUntil(() -> rows(lamps).size() == 1);
        assertEquals("我的点灯", text(lamps, R.id.tv_title));
        View lamp = row(lamps, 0);
        assertEquals("愿母亲安康", text(lamp, R.id.tv_msg));
        assertEquals("点灯人", text(lamp, R.id.tv_name));
        assertEquals("剩余：30天", text(lamp, R.id.tv_day));
        assertEquals(View.GONE, lamps.findViewById(R.id.view_empty).getVisibility());

        View wishes = open(MyDianDelegate.create("WishTreeDelegate")).getView();
        // With no wishes posted, the empty view shows and the content is hidden.
        waitUntil(() -> wishes.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals("我的许愿", text(wishes, R.id.tv_title));
        assertEquals(View.GONE, wishes.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void expRankingShowsOwnRankAndStopsAskingAfterTheLastPage() throws Exception {
        // At least seven accounts exist, and an exp of 900,000,000 plus its id puts this one first
        // in the ranking.
        for (int i = 0; i < 6; i++) newAccount("pw1234");
        BackendServer.Account me = newAccount("pw1234");
        me.name = "达人" + me.id;
        me.exp = 900_000_000 + me.id;
        signIn(me);
        // The counter is set after sign-in, so only ranking requests are counted.
        AtomicInteger asked = requests("/user_top");
        RankDelegate rank = open(new RankDelegate());
        View page = rank.getView();
        // The first page holds 5 rows.
        waitUntil(() -> rows(page).size() == 5);
        assertEquals("第1名", text(page, R.id.tv_rank));
        assertEquals(String.valueOf(me.exp), text(page, R.id.tv_value));
        assertEquals(me.name, text(page, R.id.tv_nickname));
        assertEquals(me.name, text(row(page, 0), R.id.tv_nickname));

        int total = backend.accounts.size();
        // Scrolling to the end of the list asks for the next page, also while the rows fit on the screen.
        while (rows(page).size() < total) {
            int had = rows(page).size();
            scrollToEnd(page);
            later(1100);
            waitUntil(() -> rows(page).size() == Math.min(total, had + 5));
        }
        drainLooper();
        // Once every account is listed, a further scroll sends no new /user_top request.
        int sent = asked.get();
        scrollToEnd(page);
        later(1100);
        drainLooper();
        assertEquals(sent, asked.get());
    }

    @Test
    public void levelShowsExpToTheNextLevelAndTheRules() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        // An exp of 250 must show level 3 and a next-level threshold of 300, and the rule row for
        // that band reads 200～299.
        me.exp = 250;
        signIn(me);
        View page = open(new RankLevelDelegate()).getView();
        waitUntil(() -> rows(page).size() == 8);
        assertEquals("我的等级", text(page, R.id.tv_title));
        View header = row(page, 0);
        assertEquals("当前经验：250", text(header, R.id.tv_current_exp));
        assertEquals("升级经验：300", text(header, R.id.tv_next_exp));
        View bar = header.findViewById(R.id.view_bezier);
        // The bar's level is read from its private mLevel field by reflection.
        Field level = bar.getClass().getDeclaredField("mLevel");
        level.setAccessible(true);
        assertEquals(3, level.getInt(bar));
        assertEquals("如何获得经验", text(row(page, 1), R.id.tv_title));
        assertEquals("累计经验200～299", text(row(page, 4), R.id.tv_msg));

        // Left before the reply: it is left alone.
        synchronized (backend) {
            // This screen is opened and left while the test holds backend's lock; drainLooper then
            // lets its reply arrive after it has gone, and the test only needs this to pass
            // without failing.
            open(new RankLevelDelegate());
            leave();
        }
        drainLooper();

        // A session the server no longer knows: the refusal leaves the page empty.
        backend.accounts.remove(String.valueOf(me.id));
        View refused = open(new RankLevelDelegate()).getView();
        drainLooper();
        assertEquals("我的等级", text(refused, R.id.tv_title));
    }
}
