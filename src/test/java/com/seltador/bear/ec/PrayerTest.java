/*
 * Exercises the release pond, the merit ranking, the lotus-lamp pond and the wish tree against the
 * in-process backend, covering forms, balance payments, the pay sheet and likes. Server replies go
 * through OkGo's OkHttp client, and settle() waits for that client's dispatcher to empty while
 * running main-looper tasks without moving the clock. That keeps post-payment animations visible
 * until a test calls later(). Tests read backend state (balances, posts, likes) inside
 * synchronized(backend). Two helpers hold that monitor across a submit, so a test can leave the
 * screen or end the session between the payment and the post.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.seltador.bear.ec.main.qifu.fangsheng.FangShengDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.GongDeDelegate;
import com.seltador.bear.ec.main.qifu.fangsheng.GongDeEntity;
import com.seltador.bear.ec.main.qifu.hehua.HeHuaDelegate;
import com.seltador.bear.ec.main.qifu.hehua.rank.ZhuFuDelegate;
import com.seltador.bear.ec.main.qifu.tree.WishTreeDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bears.map.UserLocationEntity;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendServer.Account;
import backend.Prayer;
import me.yokeyword.fragmentation.SupportFragment;

/** Release pond, merit ranking, lotus lamps, wish tree and their rankings. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTest extends AppTestBase {

    /** Lets the replies in flight land without moving the clock, so animations stay where they are. */
    private static void settle() throws Exception {
        // OkGo keeps its client in a private field, so reflection is the only way to reach the
        // dispatcher and its in-flight counts.
        java.lang.reflect.Field client = OkGo.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(OkGo.getInstance())).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        // A do-while idles at least once even with nothing in flight. The idle after the sleep
        // runs callbacks posted by calls that finished during the sleep, before the counts are
        // checked again.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Real time, not the Robolectric clock, bounds the wait: 10 seconds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    private static List<?> data(RecyclerView list) {
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The bound view at an adapter position, laid out large enough for every row or menu item. */
    protected static View row(RecyclerView list, int position) {
        // An exact 100000-pixel size lays out far more rows than any list here holds, so any
        // position below the item count has a bound holder. A position beyond the data leaves
        // none, and itemView then throws.
        int size = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 100000, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Moves to the last adapter item; tests then advance the clock by 1100 and wait for more
        // than five rows before reading the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    private static RecyclerView list(SupportFragment screen) { return screen.getView().findViewById(R.id.rv_list); }

    /** Taps a type (iv_item) of a pond's menu once the menu has loaded. */
    private static void tapType(SupportFragment pond, int position) {
        // Waits for the menu's data to reach the position, so the tap never looks for a row that
        // is not bound yet.
        waitUntil(() -> data(list(pond)).size() > position);
        click(row(list(pond), position).findViewById(R.id.iv_item));
    }

    /** The window of the showing dialog that holds the view id, once it is up. */
    private static View dialog(int id) {
        // The view id has to be present too, because an earlier dialog can still be the latest one
        // for a moment after a tap.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        // The decor view is returned so lookups can reach every view in the dialog's window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Checks a radio button (a plain click, which has no listener of its own). */
    private static void choose(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Opens the birthday picker and takes what it offers (1989-06-15 12:00). */
    private static void pickBirthday(View form) {
        click(form, R.id.ll_birthday);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void submit(View button) {
        allowNextTap();
        click(button);
    }

    /** Pays the open FastPay sheet through Alipay (which never pays here) and waits for its order. */
    private static void alipay(Account me, String sign) throws Exception {
        // dialog() waits for the sheet to show before the button is clicked.
        click(dialog(R.id.btn_dialog_pay_alpay), R.id.btn_dialog_pay_alpay);
        // Matching both token and paysign ties the trade to this user and this option, not to a
        // trade left by an earlier step.
        waitUntil(() -> backend.trades.stream().anyMatch(t -> t.token.equals(me.token) && t.paysign.equals(sign)));
        settle();
    }

    private static List<Prayer.Post> postsOf(Account a) {
        synchronized (backend) {
            // Filters every post on the backend by poster id, under the backend's monitor like the
            // other reads of its state.
            return backend.prayer.posts.stream().filter(p -> p.userId == a.id).collect(Collectors.toList());
        }
    }

    private Account signedInWith(double balance) {
        Account me = newAccount("pw1234");
        // The balance is set before signIn so the stored user already carries it.
        me.balance = balance;
        signIn(me);
        return me;
    }

    @Test
    public void releaseFromACoveringBalancePaysAddsMeritAndItsAnimationHoldsOffTaps() throws Exception {
        Account me = signedInWith(100);
        FangShengDelegate pond = open(new FangShengDelegate());
        tapType(pond, 2);
        View form = dialog(R.id.tv_fang_sheng);
        assertEquals("放生鲤鱼", text(form, R.id.tv_title));
        choose(form, R.id.rb_2);
        click(form, R.id.tv_fang_sheng);
        settle();

        View gui = pond.getView().findViewById(R.id.iv_gui);
        assertEquals(View.VISIBLE, gui.getVisibility());
        synchronized (backend) {
            // 100 minus 84 means 16 was taken for this release, and the same figure must reach the
            // app's stored user.
            assertEquals(84, me.balance, 0.001);
            assertEquals(18, backend.prayer.merit(me));
        }
        assertEquals(84, SPUtil.getUser().getUserPay(), 0.001);

        // While the animation (iv_gui) is still visible a new type tap must open no dialog, so the
        // latest dialog stays the paid one.
        Dialog paid = ShadowDialog.getLatestDialog();
        click(row(list(pond), 0).findViewById(R.id.iv_item));
        settle();
        assertSame(paid, ShadowDialog.getLatestDialog());

        // Moving the clock 400 ends the animation; only then does a tap open a form again.
        later(400);
        assertEquals(View.GONE, gui.getVisibility());
        click(row(list(pond), 0).findViewById(R.id.iv_item));
        assertEquals("放生草龟", text(dialog(R.id.tv_fang_sheng), R.id.tv_title));
    }

    @Test
    public void alipayLeavesReleaseAndLampUnpaid() throws Exception {
        Account me = signedInWith(0);
        FangShengDelegate pond = open(new FangShengDelegate());
        tapType(pond, 0);
        click(dialog(R.id.tv_fang_sheng), R.id.tv_fang_sheng);
        // A zero balance sends the release to the pay sheet; the option sign identifies pond type
        // 1, price index 0.
        alipay(me, backend.prayer.option("fangsheng", "1", 0).sign);
        assertEquals(View.GONE, pond.getView().findViewById(R.id.iv_gui).getVisibility());

        HeHuaDelegate lamps = open(HeHuaDelegate.create());
        tapType(lamps, 0);
        View form = dialog(R.id.et_name);
        type(form, R.id.et_name, "张三");
        pickBirthday(form);
        type(form, R.id.et_content, "愿张三平安");
        submit(form.findViewById(R.id.tv_ok));
        alipay(me, backend.prayer.option("hehua", "1", 0).sign);
        // No lamp animation, no balance change, no purchase and no post follow an unpaid sheet.
        assertEquals(View.GONE, lamps.getView().findViewById(R.id.iv_put_light).getVisibility());
        synchronized (backend) {
            assertEquals(0, me.balance, 0.001);
            assertTrue(me.purchases.isEmpty());
        }
        assertTrue(postsOf(me).isEmpty());
    }

    @Test
    public void meritRankingPagesShowsOwnCardAndTakesOneLikePerRow() throws Exception {
        Account me = signedInWith(0);
        // One release of the cheapest option gives this user merit 1, shown as 功德值1 on the own
        // card.
        me.purchases.add(backend.prayer.option("fangsheng", "1", 0).sign);
        String most = backend.prayer.option("fangsheng", "3", 3).sign;
        List<Account> top = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Account a = newAccount("pw1234");
            // The six others hold 1000, 999, ... 995 copies of the top option, so their ranking
            // order is top.get(0) through top.get(5).
            for (int k = 0; k < 1000 - i; k++) a.purchases.add(most);
            top.add(a);
        }
        GongDeDelegate ranking = open(GongDeDelegate.create());
        RecyclerView rows = list(ranking);
        waitUntil(() -> data(rows).size() == 5);
        // Adapter position 0 holds the own card and position 1 the highest ranked account; the
        // first page has five data rows.
        View own = row(rows, 0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_content).getVisibility());
        assertEquals(me.name, text(own, R.id.tv_name));
        assertEquals("功德值1", text(own, R.id.tv_msg));
        assertEquals(top.get(0).name, text(row(rows, 1), R.id.tv_name));

        scrollToEnd(rows);
        // Moves the clock 1100 before waiting for the next page, which brings in top.get(5) at
        // data index 5.
        later(1100);
        waitUntil(() -> data(rows).size() > 5);
        assertEquals(top.get(5).name, ((GongDeEntity.ResultBean) data(rows).get(5)).getUserName());

        click(row(rows, 1).findViewById(R.id.iv_like));
        // The like count updates on the row right away, before the success toast from the reply.
        assertEquals("已收到1人祝福", text(row(rows, 1), R.id.tv_like));
        waitUntil(() -> str(R.string.text_like_success).equals(toast()));
        int toasts = ShadowToast.shownToastCount();
        click(row(rows, 1).findViewById(R.id.iv_like));
        settle();
        // A second like on the same row makes no request that toasts, and the backend keeps one
        // like from this user only.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(Set.of(me.id), backend.prayer.meritLikes.get(top.get(0).id));
    }

    @Test
    public void meritListSignedOutHidesOwnCardAndALikeOpensSignIn() throws Exception {
        Account released = newAccount("pw1234");
        released.purchases.add(backend.prayer.option("fangsheng", "2", 0).sign);
        GongDeDelegate ranking = open(GongDeDelegate.create());
        RecyclerView rows = list(ranking);
        waitUntil(() -> !data(rows).isEmpty());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ll_content).getVisibility());

        // Data entry 0 is shown at adapter position 1, which is why its user is the one whose
        // likes are compared after tapping row 1.
        int liked = Integer.parseInt(((GongDeEntity.ResultBean) data(rows).get(0)).getUserId());
        int likes = backend.prayer.meritLikes.getOrDefault(liked, Set.of()).size();
        click(row(rows, 1).findViewById(R.id.iv_like));
        assertTrue(top(activity) instanceof SignInDelegate);
        settle();
        assertEquals(likes, backend.prayer.meritLikes.getOrDefault(liked, Set.of()).size());
    }

    @Test
    public void lampFormRefusesEmptyFieldsThenPaysPostsAndTheLampIsListedAndLiked() throws Exception {
        Account me = signedInWith(100);
        HeHuaDelegate pond = open(HeHuaDelegate.create());
        tapType(pond, 2);
        View form = dialog(R.id.et_name), ok = form.findViewById(R.id.tv_ok);
        // Submits blank, then fills one field per step: the refusals come in the order name,
        // birthday, content.
        submit(ok);
        assertEquals(str(R.string.text_hint_user_name), toast());
        type(form, R.id.et_name, "张三");
        submit(ok);
        assertEquals(str(R.string.text_hint_birthday), toast());
        pickBirthday(form);
        submit(ok);
        assertEquals(str(R.string.text_input_content), toast());
        type(form, R.id.et_content, "愿张三平安");
        choose(form, R.id.rb_sex_woman);
        // The sex and rb_2 choices come through as 女 and 30 days on the stored post.
        choose(form, R.id.rb_2);
        submit(ok);
        settle();

        View put = pond.getView().findViewById(R.id.iv_put_light);
        assertEquals(View.VISIBLE, put.getVisibility());
        later(400);
        assertEquals(View.GONE, put.getVisibility());
        List<Prayer.Post> mine = postsOf(me);
        assertEquals(1, mine.size());
        Prayer.Post lamp = mine.get(0);
        assertEquals(List.of("3", "红莲灯", "张三", "女", "1989-06-15 12:00:00", "愿张三平安"),
                List.of(lamp.itemId, lamp.itemName, lamp.otherName, lamp.otherSex, lamp.otherTime, lamp.msg));
        assertEquals(30, lamp.days);
        // 100 minus 94 means 6 was taken for this lamp.
        assertEquals(94, me.balance, 0.001);

        HeHuaDelegate again = open(HeHuaDelegate.create());
        waitUntil(() -> data(list(again)).size() == Prayer.LAMPS.length);
        // The lit lamps are laid out as children of cl_lights; the first child opens the post's
        // detail dialog, whose ok button likes it.
        click(((ViewGroup) again.getView().findViewById(R.id.cl_lights)).getChildAt(0));
        View shown = dialog(R.id.tv_like_num);
        assertEquals("愿张三平安", text(shown, R.id.tv_content));
        click(shown, R.id.tv_ok);
        waitUntil(() -> str(R.string.text_like_success).equals(toast()));
        assertTrue(lamp.likers.contains(me.id));

        // Paid, then the pond left before the lamp is posted: it is still lit.
        HeHuaDelegate left = open(HeHuaDelegate.create());
        tapType(left, 2);
        View another = dialog(R.id.et_name);
        type(another, R.id.et_name, "李四");
        pickBirthday(another);
        type(another, R.id.et_content, "愿李四平安");
        // Holds two posts after this, which payThenSignOut then requires as its starting count.
        payAndLeave(another);
        assertEquals(2, postsOf(me).size());

        HeHuaDelegate refused = open(HeHuaDelegate.create());
        tapType(refused, 2);
        View third = dialog(R.id.et_name);
        type(third, R.id.et_name, "王五");
        pickBirthday(third);
        type(third, R.id.et_content, "愿王五平安");
        payThenSignOut(third, me);
        assertEquals(View.GONE, refused.getView().findViewById(R.id.iv_put_light).getVisibility());
    }

    @Test
    public void wishFormRefusesEmptyTextThenPaysPostsWithTheStoredPlaceAndTheCardIsListedAndLiked() throws Exception {
        Account me = signedInWith(100);
        SPUtil.setUserLocation(new UserLocationEntity("浙江省", "杭州市", "西湖区", "文三路1号"));
        WishTreeDelegate tree = open(WishTreeDelegate.create());
        tapType(tree, 1);
        View form = dialog(R.id.et_content), ok = form.findViewById(R.id.tv_ok);
        submit(ok);
        assertEquals(str(R.string.text_input_content), toast());
        type(form, R.id.et_content, "升职加薪");
        // rb_3 gives a 90-day wish, and 100 minus 92 means 8 was taken.
        choose(form, R.id.rb_3);
        submit(ok);
        settle();

        View hang = tree.getView().findViewById(R.id.iv_publish);
        assertEquals(View.VISIBLE, hang.getVisibility());
        later(400);
        assertEquals(View.GONE, hang.getVisibility());
        List<Prayer.Post> mine = postsOf(me);
        assertEquals(1, mine.size());
        Prayer.Post wish = mine.get(0);
        assertEquals(List.of("29", "升职加薪", "浙江省", "杭州市", "文三路1号"),
                List.of(wish.itemId, wish.msg, wish.province, wish.city, wish.address));
        assertEquals(90, wish.days);
        assertEquals(92, me.balance, 0.001);

        WishTreeDelegate again = open(WishTreeDelegate.create());
        waitUntil(() -> data(list(again)).size() == Prayer.WISHES.length);
        // The hung wishes are children of rl_wish_cards; the first opens the card dialog, whose ok
        // button likes it.
        click(((ViewGroup) again.getView().findViewById(R.id.rl_wish_cards)).getChildAt(0));
        View card = dialog(R.id.main_fl_container);
        assertEquals("升职加薪", text(card, R.id.tv_content));
        click(card, R.id.tv_ok);
        waitUntil(() -> str(R.string.text_like_success).equals(toast()));
        assertTrue(wish.likers.contains(me.id));

        // Paid, then the tree left before the wish is posted: it is still hung.
        WishTreeDelegate left = open(WishTreeDelegate.create());
        tapType(left, 1);
        View another = dialog(R.id.et_content);
        type(another, R.id.et_content, "出入平安");
        payAndLeave(another);
        assertEquals(2, postsOf(me).size());

        // Paid, but the session ends before the wish is posted: the refusal is shown, nothing hangs.
        WishTreeDelegate refused = open(WishTreeDelegate.create());
        tapType(refused, 1);
        View third = dialog(R.id.et_content);
        type(third, R.id.et_content, "身体健康");
        payThenSignOut(third, me);
        assertEquals(View.GONE, refused.getView().findViewById(R.id.iv_publish).getVisibility());
    }

    /** Sends the form and ends the session once the payment is taken, before the post goes out. */
    private void payThenSignOut(View form, Account me) throws Exception {
        double before = me.balance;
        // The submit is made while holding the backend's monitor, the same monitor the state reads
        // in these tests take.
        synchronized (backend) {
            submit(form.findViewById(R.id.tv_ok));
        }
        long end = System.currentTimeMillis() + 10000;
        // Busy-waits on the backend balance itself, without idling the looper, so no app callback
        // runs before the account is removed.
        while (me.balance == before) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Removing the account ends the session, so the post that follows the payment is refused
        // and the sign-in toast shows.
        backend.accounts.remove(String.valueOf(me.id));
        waitUntil(() -> "请先登录".equals(toast()));
        settle();
        assertEquals(2, postsOf(me).size());
    }

    /** Sends the form and leaves its screen before the replies land. */
    private void payAndLeave(View form) throws Exception {
        synchronized (backend) {
            // The submit and leave() both happen while the backend's monitor is held, so the
            // screen is gone before settle() lets the replies land.
            submit(form.findViewById(R.id.tv_ok));
            leave();
        }
        settle();
    }

    @Test
    public void lampAndWishRankingsPageAndTakeOneLikePerRow() throws Exception {
        Account poster = newAccount("pw1234"), me = signedInWith(0);
        List<Prayer.Post> lamps = new ArrayList<>();
        for (int i = 0; i < 6; i++) lamps.add(backend.prayer.addPost(poster, "hehua", "1", 0, "灯" + i));
        Prayer.Post topLamp = lamps.get(5), topWish = backend.prayer.addPost(poster, "xuyuanshu", "30", 0, "愿");
        // Negative ids give 100 likers on both the top lamp and the top wish without creating
        // accounts.
        for (int id = -1; id >= -100; id--) {
            topLamp.likers.add(id);
            topWish.likers.add(id);
        }

        ZhuFuDelegate lampRanking = open(ZhuFuDelegate.create(HeHuaDelegate.HEHUA));
        RecyclerView rows = list(lampRanking);
        waitUntil(() -> data(rows).size() == 5);
        // Before the like, the top lamp shows 107 days left; a like adds one day, so 108 follows
        // on the row and in daysLeft().
        assertEquals("剩余：107天", text(row(rows, 0), R.id.tv_day));
        scrollToEnd(rows);
        later(1100);
        waitUntil(() -> data(rows).size() > 5);

        click(row(rows, 0).findViewById(R.id.iv_like));
        // 100 seeded likers plus this user gives 101 on the row immediately.
        assertEquals("已收到101人祝福", text(row(rows, 0), R.id.tv_like));
        assertEquals("剩余：108天", text(row(rows, 0), R.id.tv_day));
        waitUntil(() -> str(R.string.text_like_success).equals(toast()));
        int toasts = ShadowToast.shownToastCount();
        click(row(rows, 0).findViewById(R.id.iv_like));
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(topLamp.likers.contains(me.id));
        assertEquals(108, topLamp.daysLeft());

        ZhuFuDelegate wishRanking = open(ZhuFuDelegate.create(WishTreeDelegate.WISHTREE));
        RecyclerView wishes = list(wishRanking);
        waitUntil(() -> !data(wishes).isEmpty());
        click(row(wishes, 0).findViewById(R.id.iv_like));
        assertEquals("已收到101人祝福", text(row(wishes, 0), R.id.tv_like));
        waitUntil(() -> topWish.likers.contains(me.id));
    }

    @Test
    public void signedOutTypeTapsOpenSignIn() throws Exception {
        // Each pond type is tried signed out; tapping menu position 0 must open sign-in, never a
        // form holding rg_money.
        List<SupportFragment> ponds = List.of(new FangShengDelegate(), HeHuaDelegate.create(), WishTreeDelegate.create());
        for (SupportFragment pond : ponds) {
            open(pond);
            tapType(pond, 0);
            waitUntil(() -> top(activity) instanceof SignInDelegate);
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue(latest == null || latest.findViewById(R.id.rg_money) == null);
            // Pops the sign-in screen so the next pond opens on a clean stack.
            top(activity).pop();
            idle();
        }
    }
}
