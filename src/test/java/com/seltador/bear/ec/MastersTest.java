/*
 * Covers the master screens seen by applicants and buyers: the application form and status page,
 * the paged master list, a master's detail page with services and ratings, the review list, buying
 * a consultation, and reviewing it from the order list. Tests set up or change state through the
 * backend held by AppTestBase, open a fragment, wait for its replies, and then check the views and
 * the stored records. newMaster records every master it approves so the @After step can take them
 * out again. Helpers lay out RecyclerViews so rows can be read, scroll a list to its end to
 * trigger the next page, write solid-colour PNGs to the cache directory for the picture picker,
 * and buy a service through the detail and order screens.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.seltador.bear.ec.main.user.entering.fragment.EntryFromFragment;
import com.seltador.bear.ec.main.user.entering.fragment.EntryStatusFragment;
import com.seltador.bear.ec.main.user.entering.fragment.EvaluationListFragment;
import com.seltador.bear.ec.main.user.entering.fragment.MasterDetailFragment;
import com.seltador.bear.ec.main.user.entering.fragment.PostEvaluationFragment;
import com.seltador.bear.ec.main.user.entering.fragment.MasterOrderFragment;
import com.seltador.bear.ec.main.user.entering.fragment.PaySuccessFragment;
import com.seltador.bear.ec.main.user.entering.fragment.StarMasterListFragment;
import com.seltador.bear.ec.main.user.order.OrderDelegate;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Masters;
import backend.Shop;

@RunWith(RobolectricTestRunner.class)
public class MastersTest extends AppTestBase {

    /**
     * JUnit makes a new test instance for each test, so this list only holds the masters of the
     * running test.
     */
    private final List<Masters.Master> made = new ArrayList<>();

    /** Masters approved here leave the list again, so other tests see the seeded list. */
    @After
    public void removeMadeMasters() {
        // Only the entries in the masters map are removed by id; nothing else the test stored is
        // touched here.
        for (Masters.Master m : made) backend.masters.masters.remove(m.id);
    }

    /** A new account made a master by the admin step, offering these catalogue services. */
    private Masters.Master newMaster(String... services) {
        BackendServer.Account a = newAccount("pw1234");
        Masters.Application app = new Masters.Application();
        app.userId = a.id;
        // The account id in the name keeps new masters' names distinct, which detail() relies on
        // when it waits for the name to appear.
        app.name = "新大师" + a.id;
        app.intro = "专注八字。";
        app.types.add("1");
        Masters.Master m = backend.masters.approve(app);
        // Each service is stored at its catalogue price, so the names passed in must be catalogue
        // keys.
        for (String s : services) backend.masters.setService(m, s, backend.masters.catalogue.get(s));
        made.add(m);
        return m;
    }

    private static String s(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * The caller picks the height; a short list box means only the rows in view get holders.
     */
    private static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
    }

    /** Scrolls a list to its last row, which asks for the next page when there is one. */
    private static void scrollToEnd(RecyclerView rv) {
        // scrollToPosition only takes effect on the next layout pass, so the list is laid out
        // again at 600 px right away.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv, 600);
    }

    /** The data view (sw_refresh) has given way to the empty view. */
    private static boolean showsEmpty(View root) {
        return root.findViewById(R.id.sw_refresh) == null;
    }

    private MasterDetailFragment detail(Masters.Master m) {
        // Waiting for the master's name shows that the detail reply has arrived and been bound.
        MasterDetailFragment d = open(MasterDetailFragment.newInstance(String.valueOf(m.id)));
        waitUntil(() -> text(d.getView(), R.id.name).equals(m.name));
        return d;
    }

    /** Buys the master's first service from his page with Alipay, which answers unpaid. */
    private Shop.ShopOrder buyWithAlipay(Masters.Master m, BackendServer.Account buyer) {
        MasterDetailFragment d = detail(m);
        // pay opens the order screen. After its product name loads, zhifubao is chosen and
        // submitted, and the test waits for text_pay_cancel.
        click(d.getView(), R.id.pay);
        View order = top(activity).getView();
        waitUntil(() -> !text(order, R.id.product_name).isEmpty());
        click(order, R.id.zhifubao);
        click(order, R.id.submit);
        waitUntil(() -> s(R.string.text_pay_cancel).equals(toast()));
        // The first order with this buyer's id is taken, so the buyer is expected to have only
        // this one order.
        return backend.shop.orders.stream().filter(o -> o.userId == buyer.id).findFirst().get();
    }

    private String png(String name, int rgb) throws Exception {
        // A 40 × 25 image filled with one colour. Front and back use different colours, so their
        // bytes differ and the upload check can tell the two photos apart.
        BufferedImage image = new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 25; y++) image.setRGB(x, y, rgb);
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void applyRefusesABadIdOrNoCategoryUnsentThenSendsBothPhotosAndIsUnderReview() throws Exception {
        BackendServer.Account me = newAccount("pw1234");
        signIn(me);
        String front = png("front.png", 0xcc2222), back = png("back.png", 0x2222cc);
        EntryFromFragment form = open(new EntryFromFragment());
        View v = form.getView();
        // devicePictures is what the picker hands back: front before positive, back before
        // obverse, and then cleared so that no later pick finds a photo.
        PictureSelector.devicePictures.clear();
        PictureSelector.devicePictures.add(front);
        click(v, R.id.positive);
        PictureSelector.devicePictures.set(0, back);
        click(v, R.id.obverse);
        PictureSelector.devicePictures.clear();
        type(v, R.id.et_nickname, "王明");
        // 17 digits: the app's own check refuses this with its ID-format toast.
        type(v, R.id.tv_code, "11010519491231002");
        type(v, R.id.tv_phone, "13800138000");
        type(v, R.id.detail, "研习八字与奇门十年。");
        click(v, R.id.submit);
        drainLooper();
        assertTrue(ShadowToast.showedToast("输入的身份证格式有误，请重新输入"));
        // An 18-character number ending in X passes, so the next refusal is the missing category.
        type(v, R.id.tv_code, "11010519491231002X");
        click(v, R.id.submit);
        drainLooper();
        assertTrue(ShadowToast.showedToast("请选择相关服务分类"));
        // The server's refusals would show: nothing was sent.
        assertFalse(ShadowToast.showedToast("身份证号格式错误") || ShadowToast.showedToast("请至少选择一个擅长类型"));
        // No application is stored, so both refusals happened before any request was made.
        assertNull(backend.masters.latestApplication(me.id));

        ((CheckBox) v.findViewById(R.id.cb_bazi)).setChecked(true);
        ((CheckBox) v.findViewById(R.id.cb_qimen)).setChecked(true);
        // With cb_bazi and cb_qimen ticked, the application is stored with types ["1", "6"] and
        // status "0". Its images come in the order front then back, each byte-for-byte equal to
        // the picked file.
        click(v, R.id.submit);
        waitUntil(() -> top(activity) instanceof EntryStatusFragment);
        Masters.Application app = backend.masters.latestApplication(me.id);
        assertEquals(List.of("1", "6"), app.types);
        assertEquals("0", app.status);
        assertArrayEquals(Files.readAllBytes(new File(front).toPath()), backend.uploads.get(app.images.get(0)));
        assertArrayEquals(Files.readAllBytes(new File(back).toPath()), backend.uploads.get(app.images.get(1)));
        assertEquals(s(R.string.moderated), text(top(activity).getView(), R.id.txt));
    }

    @Test
    public void refusedApplicationOffersToApplyAgain() {
        // Status 5 shows dashi_status_failure with a visible again button, which leads back to the
        // form.
        EntryStatusFragment status = open(EntryStatusFragment.newInstance(5));
        assertEquals(s(R.string.dashi_status_failure), text(status.getView(), R.id.txt));
        assertEquals(View.VISIBLE, status.getView().findViewById(R.id.again).getVisibility());
        click(status.getView(), R.id.again);
        assertTrue(top(activity) instanceof EntryFromFragment);
    }

    @Test
    public void masterListPagesUntilEndCountRefreshesAndOpensADetail() throws Exception {
        // The total is taken before the list opens, so the paging loop knows when every master has
        // arrived.
        int all = backend.masters.masters.size();
        StarMasterListFragment list = open(new StarMasterListFragment());
        RecyclerView rv = list.getView().findViewById(R.id.rv_list);
        // The first page holds 10 rows, and row 0 is the first master in the backend map's order.
        waitUntil(() -> data(rv).size() == 10);
        Masters.Master first = backend.masters.masters.values().iterator().next();
        assertEquals(first.name, text(row(rv, 0), R.id.name));
        // Each pass scrolls to the end and waits for at least one more row, until the list holds
        // every master.
        while (data(rv).size() < all) {
            int had = data(rv).size();
            scrollToEnd(rv);
            waitUntil(() -> data(rv).size() > had);
        }
        // EndCount says the last page came: scrolling to the end asks for no further page.
        ShadowToast.reset();
        scrollToEnd(rv);
        // Idling 1500 ms gives any delayed page request time to run; afterwards the size is
        // unchanged, the data view is still there, and no alert_data_empty toast appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        drainLooper();
        assertEquals(all, data(rv).size());
        assertFalse(showsEmpty(list.getView()));
        assertNotEquals(s(R.string.alert_data_empty), toast());

        // Refreshing drops back to the first page of 10 rows, and tapping row 1 opens that
        // master's detail.
        list.onRefresh();
        waitUntil(() -> data(rv).size() == 10);
        click(row(rv, 1));
        assertTrue(top(activity) instanceof MasterDetailFragment);
    }

    @Test
    public void emptyMasterListShowsTheEmptyView() {
        Map<Integer, Masters.Master> saved;
        synchronized (backend) {
            // A copy is made before clearing so the finally block can restore the seeded masters
            // even when an assertion fails.
            saved = new LinkedHashMap<>(backend.masters.masters);
            backend.masters.masters.clear();
        }
        try {
            StarMasterListFragment list = open(new StarMasterListFragment());
            waitUntil(() -> s(R.string.alert_data_empty).equals(toast()));
            assertTrue(showsEmpty(list.getView()));
        } finally {
            backend.masters.masters.putAll(saved);
        }
    }

    @Test
    public void detailShowsTheMasterPicksAServiceAndOpensOrderAndReviews() {
        // A seeded master with more than 3 comments and more than one service is picked, so the
        // three-comment preview and a second service choice can both be checked.
        Masters.Master m = backend.masters.masters.values().stream()
                .filter(x -> backend.masters.commentsOf(x.id).size() > 3 && x.services.size() > 1).findFirst().get();
        List<Masters.Comment> comments = backend.masters.commentsOf(m.id);
        List<String> services = new ArrayList<>(m.services.keySet());
        signIn(newAccount("pw1234"));
        View v = detail(m).getView();
        assertEquals(m.intro, text(v, R.id.introduction));
        assertEquals(m.types.size(), ((LinearLayout) v.findViewById(R.id.tag_layout)).getChildCount());
        // Both score and num show the comment count. The preview holds exactly 3 comments, with
        // the backend's first comment first.
        assertEquals(String.valueOf(comments.size()), text(v, R.id.score));
        assertEquals("评价（" + comments.size() + "）", text(v, R.id.num));
        RecyclerView shown = v.findViewById(R.id.recycler);
        assertEquals(3, data(shown).size());
        assertEquals(comments.get(0).content, text(row(shown, 0), R.id.info));
        assertEquals(View.VISIBLE, v.findViewById(R.id.bottom).getVisibility());

        // The first service is selected by default.
        assertEquals("已选：" + services.get(0), text(v, R.id.service));
        click(v, R.id.service_layout);
        BottomSheetLayout sheet = v.findViewById(R.id.bottomSheetLayout);
        assertTrue(sheet.isSheetShowing());
        // Picking row 1 in the sheet closes it and updates both the service label and the price,
        // which is formatted with BackendServer.money inside text_price_symbol.
        click(row(sheet.getSheetView().findViewById(R.id.recyclerView), 1));
        assertFalse(sheet.isSheetShowing());
        assertEquals("已选：" + services.get(1), text(v, R.id.service));
        assertEquals(String.format(s(R.string.text_price_symbol), BackendServer.money(m.services.get(services.get(1)).price)),
                text(v, R.id.price));
        // The order screen is filled with the chosen second service, not the default one.
        click(v, R.id.pay);
        assertTrue(top(activity) instanceof MasterOrderFragment);
        waitUntil(() -> text(top(activity).getView(), R.id.product_name).equals(services.get(1)));
        activity.onBackPressed();
        idle();
        // Both layout_2 and to_all_layout open the review list.
        click(v, R.id.layout_2);
        assertTrue(top(activity) instanceof EvaluationListFragment);
        activity.onBackPressed();
        idle();
        click(v, R.id.to_all_layout);
        assertTrue(top(activity) instanceof EvaluationListFragment);

        // His own page has no buying bar; a master without services has nothing to buy.
        signIn(backend.accounts.get(String.valueOf(m.id)));
        assertEquals(View.GONE, detail(m).getView().findViewById(R.id.bottom).getVisibility());
        signIn(newAccount("pw1234"));
        // newMaster() with no arguments offers no services, so pay only shows a toast and the same
        // page stays on top.
        MasterDetailFragment none = detail(newMaster());
        click(none.getView(), R.id.pay);
        assertEquals("请选择需要购买的服务", toast());
        assertTrue(top(activity) == none);
    }

    @Test
    public void ratingsFollowStoredReviews() {
        Masters.Master m = newMaster("八字详批");
        // Two reviews give quality (5+4)/2 = 4.5, attitude (4+3)/2 = 3.5 and speed (5+4.5)/2 =
        // 4.75, shown as 4.8. Scores are averaged and shown to one decimal place.
        double[][] stars = {{5, 4, 5}, {4, 3, 4.5}};
        for (double[] x : stars) {
            Masters.Comment c = new Masters.Comment();
            c.masterId = m.id;
            c.content = "好";
            c.quality = x[0];
            c.attitude = x[1];
            c.speed = x[2];
            backend.masters.comments.add(c);
        }
        View v = detail(m).getView();
        assertEquals("4.5", text(v, R.id.answer_quality_score));
        assertEquals("3.5", text(v, R.id.service_attitude_score));
        assertEquals("4.8", text(v, R.id.recovery_speed_score));
        // The quality star bar shows the same 4.5 average.
        assertEquals(4.5f, ((SimpleRatingBar) v.findViewById(R.id.answer_quality_star)).getRating(), 0.01);
        assertEquals("评价（2）", text(v, R.id.num));
    }

    @Test
    public void reviewsPageThroughAllAndNoneShowsTheEmptyView() {
        // A seeded master with more than 10 comments is picked, so the reviews need a second page.
        Masters.Master m = backend.masters.masters.values().stream()
                .filter(x -> backend.masters.commentsOf(x.id).size() > 10).findFirst().get();
        List<Masters.Comment> comments = backend.masters.commentsOf(m.id);
        EvaluationListFragment page = open(EvaluationListFragment.create(String.valueOf(m.id)));
        RecyclerView rv = page.getView().findViewById(R.id.rv_list);
        // After the first page of 10 rows, a single scroll to the end has to bring in every
        // remaining comment.
        waitUntil(() -> data(rv).size() == 10);
        assertEquals(comments.get(0).content, text(row(rv, 0), R.id.info));
        scrollToEnd(rv);
        waitUntil(() -> data(rv).size() == comments.size());

        // A new master has no reviews, so the list shows alert_data_empty and the empty view.
        EvaluationListFragment none = open(EvaluationListFragment.create(String.valueOf(newMaster().id)));
        waitUntil(() -> s(R.string.alert_data_empty).equals(toast()));
        assertTrue(showsEmpty(none.getView()));
    }

    @Test
    public void consultationLeftUnpaidStaysUnpaidAndAPaidOneOpensTheChat() {
        Masters.Master m = newMaster("六爻占卜");
        BackendServer.Account buyer = newAccount("pw1234");
        signIn(buyer);
        Shop.ShopOrder order = buyWithAlipay(m, buyer);
        // After the cancelled Alipay payment, the order keeps status "1" and is tied to the master
        // by his id as text.
        assertEquals("1", backend.shop.order(order.id).status);
        assertEquals(String.valueOf(m.id), order.masterId);

        // The payment's answer, as WeChat gives it to the screen that paid.
        MasterOrderFragment screen = (MasterOrderFragment) top(activity);
        // The order is marked paid in the backend before WxPaySuccess is called on the paying
        // screen, just as the payment callback would do.
        backend.masters.markPaid(order);
        screen.WxPaySuccess();
        idle();
        assertTrue(top(activity) instanceof PaySuccessFragment);
        View done = top(activity).getView();
        // The success screen shows the order id and the service. submit starts a P2P chat, which
        // shows up in the NimUIKit log as "startP2PSession u" followed by the master's id.
        assertEquals(String.valueOf(order.id), text(done, R.id.num));
        assertEquals("六爻占卜", text(done, R.id.product_name));
        click(done, R.id.submit);
        assertTrue(ShadowLog.getLogsForTag("NimUIKit").stream().anyMatch(l -> l.msg.equals("startP2PSession u" + m.id)));
    }

    /** The order tab now showing: its list, once loaded. */
    private RecyclerView orderTab(OrderDelegate orders, int tab) {
        // Clicks the tab's title in the CommonNavigator, then waits until the pager's page for
        // that tab has a view containing rv_list.
        MagicIndicator titles = orders.getView().findViewById(R.id.magic_indicator);
        click((View) ((CommonNavigator) titles.getNavigator()).getPagerTitleView(tab));
        androidx.viewpager.widget.ViewPager pager = orders.getView().findViewById(R.id.view_pager);
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> page.getView() != null && page.getView().findViewById(R.id.rv_list) != null);
        return page.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void reviewOfAPaidConsultationReachesTheMaster() {
        Masters.Master m = newMaster("八字详批");
        BackendServer.Account buyer = newAccount("pw1234");
        signIn(buyer);
        backend.masters.markPaid(buyWithAlipay(m, buyer));
        OrderDelegate orders = open(new OrderDelegate());
        // Tab 2 lists the orders waiting for a review; the paid consultation is its only row.
        RecyclerView toReview = orderTab(orders, 2);
        waitUntil(() -> data(toReview).size() == 1);
        click(row(toReview, 0).findViewById(R.id.evaluation));
        View form = top(activity).getView();
        float[] stars = {4, 3, 5};
        int[] bars = {R.id.answer_quality_star, R.id.service_attitude_star, R.id.recovery_speed_star};
        for (int i = 0; i < 3; i++) {
            ((SimpleRatingBar) form.findViewById(bars[i])).setRating(stars[i]);
            click(form, bars[i]);
        }
        // tag and tag2 pick two tags, and niming_layout makes the review anonymous; the page later
        // shows 匿名用户 and both tag texts.
        click(form, R.id.tag);
        click(form, R.id.tag2);
        click(form, R.id.niming_layout);
        type(form, R.id.et_content, "分析透彻，建议实用");
        click(form, R.id.commit);
        // Waits first for the comment to be stored, then for the review form to close.
        waitUntil(() -> !backend.masters.commentsOf(m.id).isEmpty());
        waitUntil(() -> !(top(activity) instanceof PostEvaluationFragment));

        View v = detail(m).getView();
        assertEquals("评价（1）", text(v, R.id.num));
        assertEquals("1", text(v, R.id.answer));
        // Single whole-number ratings still show one decimal place: 4.0, 3.0 and 5.0.
        assertEquals("4.0", text(v, R.id.answer_quality_score));
        assertEquals("3.0", text(v, R.id.service_attitude_score));
        assertEquals("5.0", text(v, R.id.recovery_speed_score));
        View comment = row(v.findViewById(R.id.recycler), 0);
        assertEquals("匿名用户", text(comment, R.id.name));
        assertEquals("分析透彻，建议实用", text(comment, R.id.info));
        LinearLayout tags = comment.findViewById(R.id.tag_layout);
        assertEquals(2, tags.getChildCount());
        assertEquals("解答专业", ((TextView) ((LinearLayout) tags.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("贴心周到", ((TextView) ((LinearLayout) tags.getChildAt(1)).getChildAt(0)).getText().toString());

        // The full review list also shows the review as 匿名用户.
        click(v, R.id.to_all_layout);
        RecyclerView all = top(activity).getView().findViewById(R.id.rv_list);
        waitUntil(() -> data(all).size() == 1);
        assertEquals("匿名用户", text(row(all, 0), R.id.name));
    }
}
