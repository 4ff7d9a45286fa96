/*
 * Robolectric tests for the compass screens. They send fake orientation events through
 * ShadowSensorManager, open the eight-mansion layout for a heading, and compare what the screens
 * show against the backend's own JSON replies, which reply() fetches over HTTP. signedIn() makes a
 * signed-in account with a chosen balance. compassesOf() collects that account's saved compasses
 * from the backend. Replies land asynchronously, so most checks go through waitUntil.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.main.index.luopan.AnalysisDelegate;
import com.seltador.bear.ec.main.index.luopan.AnalysisEntity;
import com.seltador.bear.ec.main.index.luopan.BaZaiDelegate;
import com.seltador.bear.ec.main.index.luopan.LuoPanDelegate;
import com.seltador.bear.ec.main.index.luopan.MyLuoPanContentDelegate;
import com.seltador.bear.ec.main.index.luopan.MyLuoPanDelegate;
import com.seltador.bear.ec.main.index.luopan.RecordDelegate;
import com.seltador.bear.ec.main.index.luopan.RecordEntity;
import com.seltador.bear.ec.main.user.shop.MallDetailDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.utils.dialog.DefaultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Bazi;

/** The feng-shui compass: sensor screen, eight mansions, gua and room, paid analysis, records. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest extends AppTestBase {

    /**
     * The four arrays list the eight cells in one order, so index i is the same cell for its gua
     * name, position label, good/bad icon and tappable container. The layout test compares that
     * index against the same index in the backend's BaGua array.
     */
    private static final int[] GUA = {R.id.tv_gua1, R.id.tv_gua2, R.id.tv_gua3, R.id.tv_gua4, R.id.tv_gua5, R.id.tv_gua6, R.id.tv_gua7, R.id.tv_gua8},
            WEI = {R.id.tv_wei1, R.id.tv_wei2, R.id.tv_wei3, R.id.tv_wei4, R.id.tv_wei5, R.id.tv_wei6, R.id.tv_wei7, R.id.tv_wei8},
            JX = {R.id.iv_jx1, R.id.iv_jx2, R.id.iv_jx3, R.id.iv_jx4, R.id.iv_jx5, R.id.iv_jx6, R.id.iv_jx7, R.id.iv_jx8},
            CELL = {R.id.ll_gua1, R.id.ll_gua2, R.id.ll_gua3, R.id.ll_gua4, R.id.ll_gua5, R.id.ll_gua6, R.id.ll_gua7, R.id.ll_gua8};

    /** Each gua's own summary, as the eight-mansion tables mean it. */
    private static final Map<String, String> SUMMARY = Map.of("伏位", "镇宅位、财位", "六煞", "桃花、婚姻问题",
            "天医", "体健、贵人、稳财", "五鬼", "小人、破财", "祸害", "情绪恶化、财运难安", "绝命", "灭寿、损丁、破财",
            "延年", "旺财、姻缘、长寿", "生气", "事业、学业、财运");

    private static int icon(View root, int id) {
        // Reads the resource id the ImageView's drawable was created from, through Robolectric's
        // shadow, so icons compare as mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<?> data(View root) {
        RecyclerView list = root.findViewById(R.id.rv_list);
        // Returns an empty list while the list view or its adapter is still missing, so waitUntil
        // conditions can call it before the reply binds.
        return list == null || list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private View topView() { return top(activity).getView(); }

    private void back() { activity.onBackPressed(); idle(); }

    private BackendServer.Account signedIn(double balance) {
        BackendServer.Account me = newAccount("pw1234");
        // The balance is set before signIn, so the signed-in session starts with it.
        me.balance = balance;
        signIn(me);
        return me;
    }

    /** The backend's own reply to a request (for comparison with a screen, or to seed records). */
    private static JSONObject reply(String path, String... params) throws Exception {
        StringBuilder url = new StringBuilder(backend.url() + path + "?");
        // Arguments come in name/value pairs, each value URL-encoded as UTF-8. An odd count throws
        // at params[i + 1]. A trailing '&' (or a bare '?' when there are no pairs) is left on the
        // URL.
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        // Reads the whole body and parses it as one JSON object. The stream is closed even if
        // parsing throws.
        try (InputStream in = new URL(url.toString()).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static List<Bazi.Compass> compassesOf(BackendServer.Account a) {
        List<Bazi.Compass> mine = new ArrayList<>();
        // Copies this account's compasses while holding the list's monitor, so a waitUntil
        // condition can check the size of a copy instead of iterating the backend's list.
        synchronized (backend.bazi.compasses) {
            for (Bazi.Compass c : backend.bazi.compasses) if (c.userId == a.id) mine.add(c);
        }
        return mine;
    }

    private static SensorEvent event(int type, float... values) {
        // The timestamp is fixed at 1. Only the sensor type and values matter to these tests.
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).setTimestamp(1).build();
    }

    /** Opens the eight-mansion layout for a facing and waits for its cells. */
    private BaZaiDelegate layout(int dushu) {
        // Uses empty strings and a null for the other arguments. A non-empty last gua cell is the
        // signal that all eight cells are bound.
        BaZaiDelegate layout = open(BaZaiDelegate.create("", dushu, "", null));
        waitUntil(() -> !text(layout.getView(), GUA[7]).isEmpty());
        return layout;
    }

    private static int cellOf(View layout, int[] ids, String value) {
        // Returns the first cell whose text matches and fails with the searched value otherwise.
        // Passing "" finds a cell with no position label.
        for (int i = 0; i < 8; i++) if (text(layout, ids[i]).equals(value)) return i;
        throw new AssertionError(value);
    }

    // ---- compass ----------------------------------------------------------------------------

    @Test
    public void compassFollowsOnlyTheOrientationSensorWhileResumedAndOpensTheLayoutForItsFacing() {
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        // Registers an orientation sensor so the compass has one to listen to.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        MyLuoPanDelegate compass = open(MyLuoPanDelegate.create());
        View v = compass.getView();
        // A heading of 100 gives 正东, "100°" and the needle turned to -100 degrees.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ORIENTATION, 100, 10, -5));
        idle();
        assertEquals("正东", text(v, R.id.tv_fangxiang));
        assertEquals("100°", text(v, R.id.tv_dushu));
        assertEquals("坐辛向乙", text(v, R.id.tv_zuoxiang));
        assertEquals(-100f, v.findViewById(R.id.iv_needle).getRotation(), 0.01);
        // An accelerometer event carrying 200 leaves "100°" in place, so only orientation events
        // move the compass.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 200, 0, 0));
        idle();
        assertEquals("100°", text(v, R.id.tv_dushu));

        click(v, R.id.btn_bazai);
        View layout = topView();
        // The layout opened from the compass carries the same direction, degrees and facing text.
        waitUntil(() -> text(layout, R.id.tv_du).equals("正东:  100°"));
        assertEquals("坐辛向乙", text(layout, R.id.tv_zuo));
        back();
        click(v, R.id.btn_record);
        assertTrue(top(activity) instanceof RecordDelegate);
        back();
        click(v, R.id.btn_simple);
        assertTrue(top(activity) instanceof LuoPanDelegate);

        assertTrue(sensors.hasListener(compass));
        // The listener is present while the screen is resumed and is removed on pause.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void simpleCompassNamesAHeadingBetweenTwoRanges() {
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        View v = open(LuoPanDelegate.create()).getView();
        // 22.5 sits on the boundary between two direction ranges. The assertion fixes which name
        // and degree text the screen shows there.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ORIENTATION, 22.5f, 0, 0));
        assertEquals("西北 337°", text(v, R.id.tv_degree));
    }

    // ---- eight mansions ---------------------------------------------------------------------

    @Test
    public void eightMansionsShowTheCellsSaveOnlyWhenSignedInAndShareTheLink() throws Exception {
        View v = layout(180).getView();
        // The backend's reply for heading 180 is the reference: every cell's name, position and
        // icon must match the entry at the same index.
        JSONArray cells = reply("/cpmpass_main", "dushu", "180").getJSONObject("result").getJSONArray("BaGua");
        for (int i = 0; i < 8; i++) {
            JSONObject cell = cells.getJSONObject(i);
            assertEquals(cell.getString("BaGuaName"), text(v, GUA[i]));
            assertEquals(cell.getString("BaGuaWeiZhi"), text(v, WEI[i]));
            // 吉 maps to icon_daji, and any other value maps to icon_daxiong.
            assertEquals("吉".equals(cell.getString("BaGuaJX")) ? R.mipmap.icon_daji : R.mipmap.icon_daxiong, icon(v, JX[i]));
        }
        click(v, R.id.tv_ensure);
        // When signed out, saving opens sign-in instead.
        assertTrue(top(activity) instanceof SignInDelegate);
        back();

        BackendServer.Account me = signedIn(0);
        click(v, R.id.tv_ensure);
        waitUntil(() -> compassesOf(me).size() == 1);
        waitUntil(() -> "保存成功".equals(toast()));
        // Fetching the saved compass by its id returns the same BaGua array that was shown.
        JSONObject saved = reply("/cpmpass_main", "id", String.valueOf(compassesOf(me).get(0).id)).getJSONObject("result");
        assertEquals(cells, saved.getJSONArray("BaGua"));

        drainLooper(); // the share link (share_send) has come
        click(v, R.id.iv_help);
        // iv_help starts a chooser. Its wrapped intent's text ends with the backend's compass
        // share page.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "/static/share/compass.html"));
        waitUntil(() -> "分享成功，经验+10".equals(toast()));
    }

    // ---- gua and room -----------------------------------------------------------------------

    @Test
    public void everyGuaShowsItsOwnSummary() {
        View v = layout(0).getView();
        for (int i = 0; i < 8; i++) {
            String gua = text(v, GUA[i]);
            click(v, CELL[i]);
            assertTrue(top(activity) instanceof MyLuoPanContentDelegate);
            assertEquals(gua, text(topView(), R.id.tv_yan));
            // Each content page shows the tapped gua in tv_yan and that gua's own summary from
            // SUMMARY.
            assertEquals(gua, SUMMARY.get(gua), text(topView(), R.id.tv_info));
            back();
        }
    }

    @Test
    public void aRoomPickRelabelsItsCellOpensTheAnalysisAndIsSavedWhileTheDoorIgnoresTaps() throws Exception {
        BackendServer.Account me = signedIn(0);
        View v = layout(180).getView();
        // The cell labelled 大门 is tapped first. A room pick there asks no question and opens the
        // content page directly.
        click(v, CELL[cellOf(v, WEI, "大门")]);
        View door = topView();
        waitUntil(() -> data(door).size() == 7);
        click(row(door.findViewById(R.id.rv_list), 1).findViewById(R.id.rl_vertical_list_container));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DefaultDialog);
        assertTrue(top(activity) instanceof MyLuoPanContentDelegate);
        back();

        // The first cell with an empty position label takes the bedroom pick.
        int cell = cellOf(v, WEI, "");
        String name = text(v, GUA[cell]);
        click(v, CELL[cell]);
        View gua = topView();
        waitUntil(() -> data(gua).size() == 7);
        click(row(gua.findViewById(R.id.rv_list), 1).findViewById(R.id.rl_vertical_list_container));
        DefaultDialog ask = (DefaultDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定将该方位的场景改为卧室?", ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
        click(ask.findViewById(R.id.btn_dialog_positive));
        assertTrue(top(activity) instanceof AnalysisDelegate);
        // The cell is relabelled before the analysis screen is left.
        assertEquals("卧室", text(v, WEI[cell]));
        View analysis = topView();
        waitUntil(() -> data(analysis).size() == 3);
        // The analysis title names the gua of the relabelled cell.
        assertEquals("卧室在" + name + "位", ((AnalysisEntity.ResultBean) data(analysis).get(1)).getTitle());
        back();
        // Two backs return from the analysis and the gua list to the layout.
        back();

        click(v, R.id.tv_ensure);
        waitUntil(() -> compassesOf(me).size() == 1);
        JSONArray saved = reply("/cpmpass_main", "id", String.valueOf(compassesOf(me).get(0).id)).getJSONObject("result").getJSONArray("BaGua");
        // The saved compass keeps the new label at the same index.
        assertEquals("卧室", saved.getJSONObject(cell).getString("BaGuaWeiZhi"));
    }

    // ---- paid analysis ---------------------------------------------------------------------

    @Test
    public void analysisStaysLockedAfterAnUnpaidFastPayAndARaisedBalanceUnlocksItAtItsPrice() throws Exception {
        BackendServer.Account me = signedIn(0);
        View v = open(AnalysisDelegate.create("1", 2)).getView();
        waitUntil(() -> data(v).size() == 3);
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_pay).getVisibility());
        click(v, R.id.tv_jiesuo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        // The order is looked up under the two create() arguments joined with '|'.
        String sign = backend.bazi.compassOrders.get("1|2").sign;
        // Waits for a trade made with this user's token for this order's sign. The trade is never
        // paid, so the panel stays.
        waitUntil(() -> backend.trades.stream().anyMatch(t -> t.token.equals(me.token) && t.paysign.equals(sign)));
        drainLooper();
        assertEquals(View.VISIBLE, v.findViewById(R.id.cl_pay).getVisibility());
        assertTrue(me.purchases.isEmpty());

        me.balance = backend.bazi.compassPrice + 5;
        // Signing in again after raising the balance to price + 5 lets the unlock pay from the
        // balance, leaving 5.
        signIn(me);
        click(v, R.id.tv_jiesuo);
        waitUntil(() -> v.findViewById(R.id.cl_pay).getVisibility() == View.GONE);
        waitUntil(() -> "余额支付成功".equals(toast()));
        assertEquals(5, me.balance, 0.001);
        assertTrue(me.purchases.contains(sign));
        back();
        // Reopening the same analysis shows it unlocked, because the purchase is stored under the
        // sign.
        View again = open(AnalysisDelegate.create("1", 2)).getView();
        waitUntil(() -> data(again).size() == 3);
        assertEquals(View.GONE, again.findViewById(R.id.cl_pay).getVisibility());
    }

    @Test
    public void vipSeesTheAnalysisFreeAndTheTappedGoodOpens() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        me.vip = true;
        signIn(me);
        View v = open(AnalysisDelegate.create("3", 5)).getView();
        waitUntil(() -> data(v).size() == 3);
        assertEquals(View.GONE, v.findViewById(R.id.cl_pay).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_vip).getVisibility());

        JSONArray goods = reply("/cpmpass_info", "weizhi", "3", "guaxiang", "5").getJSONArray("shop");
        RecyclerView cards = v.findViewById(R.id.rv_list);
        // The shop list sits at adapter position data(v).size(), right after the three cards.
        RecyclerView shop = row(cards, data(v).size()).findViewById(R.id.rv_list);
        click(row(shop, 1).findViewById(R.id.iv_tu));
        assertTrue(top(activity) instanceof MallDetailDelegate);
        // The detail page's title is the name of the second good in the backend's reply.
        assertEquals(goods.getJSONObject(1).getString("ItemName"), text(topView(), R.id.tv_title));
        RecyclerView mall = topView().findViewById(R.id.rv_new_list);
        waitUntil(() -> mall.getAdapter() != null && mall.getAdapter().getItemCount() > 0);
    }

    @Test
    public void analysisTheBackendRefusesIsToasted() {
        signedIn(0);
        View v = open(AnalysisDelegate.create("8", 1)).getView();
        // For this position and gua the backend refuses, and its message is toasted while the list
        // stays empty.
        waitUntil(() -> "参数错误".equals(toast()));
        assertTrue(data(v).isEmpty());
    }

    // ---- records ---------------------------------------------------------------------------

    private static List<String> shownIds(View records) {
        List<String> ids = new ArrayList<>();
        // Each row's compass id, in the order shown, used to check that no record repeats.
        for (Object o : data(records)) ids.add(((RecordEntity.ResultBean) o).getCompassId());
        return ids;
    }

    @Test
    public void recordsPageAndRefreshWithoutRepeatsOpenARowAndDeleteTheSelected() throws Exception {
        BackendServer.Account me = signedIn(0);
        RecordDelegate records = open(RecordDelegate.create());
        View v = records.getView();
        RecyclerView list = v.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null);
        drainLooper();
        assertTrue(data(v).isEmpty());
        assertEquals(1, list.getAdapter().getItemCount()); // the empty view, worded for any list
        ArrayList<View> wording = new ArrayList<>();
        // The empty view holds exactly one view with this wording.
        row(list, 0).findViewsWithText(wording, "这里还没有内容", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, wording.size());

        // Another records page pulled to refresh, then left before the refresh comes due.
        RecordDelegate left = open(RecordDelegate.create());
        later(300);
        drainLooper();
        left.onRefresh();
        leave();
        later(1100);
        // After its delay passes, the left page's refresh has not changed which screen is on top.
        assertSame(records, top(activity));

        // Seeds twelve compasses straight through the backend, with headings 0 to 330 in steps of
        // 30.
        for (int d = 0; d < 12; d++) reply("/cpmpass_update", "token", me.token, "tag", "save", "dushu", String.valueOf(d * 30));
        records.onRefresh();
        // The first page holds ten records, and scrolling to the end adds the remaining two.
        waitUntil(() -> data(v).size() == 10);
        row(list, 0); // shows the end of the list: the next page loads
        waitUntil(() -> data(v).size() == 12);
        records.onRefresh();
        // A refresh goes back to the first ten instead of appending, and no id repeats.
        waitUntil(() -> data(v).size() == 10);
        drainLooper();
        assertEquals(10, new HashSet<>(shownIds(v)).size());

        String first = shownIds(v).get(0), second = shownIds(v).get(1);
        click(row(list, 0));
        // The top row is the newest save, d = 11, so the layout opens at 330 degrees, 西北.
        waitUntil(() -> top(activity) instanceof BaZaiDelegate && text(topView(), R.id.tv_du).equals("西北:  330°"));
        back();

        click(v, R.id.tv_finish); // 多选
        click(row(list, 0));
        click(v, R.id.tv_finish); // 取消: the row stays ticked, and 多选 picks it up again
        click(v, R.id.tv_finish);
        click(row(list, 1));
        // Deletes the two rows ticked across both multi-select rounds. The backend falls from 12
        // to 10, and neither deleted id is shown.
        click(v, R.id.tv_delete);
        waitUntil(() -> compassesOf(me).size() == 10);
        waitUntil(() -> data(v).size() == 10 && !shownIds(v).contains(first) && !shownIds(v).contains(second));
    }
}
