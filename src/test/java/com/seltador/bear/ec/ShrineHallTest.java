/*
 * Robolectric tests for the shrine hall screen, run against `backend.home`. Each test creates an
 * account with a balance and enshrined gods, starts the hall through `openHall`, and then drives
 * its god pager, god picker, popups and dialogs. The tests check shrine records, balance, incense
 * stock and toasts. Helpers locate fragments by their argument tag or by their description text,
 * and find offering rows in the latest popup by forcing a full layout. `signedInWith` must run
 * before `openHall` and `shrine`, because it sets `me`.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.database.QiFuDianProfile;
import com.seltador.bear.ec.main.qifu.qifudian.QiFuDianActivity;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.ShenInfoFragment;
import com.seltador.bear.ec.main.qifu.qifudian.viewpager.own.OwnGodFragment;
import com.seltador.bear.ec.main.user.TopUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.List;

import backend.BackendServer.Account;
import backend.Home;

/** The shrine hall QiFuDianActivity: gods, offerings, wish, blessing, music, hint, top-up. */
@RunWith(RobolectricTestRunner.class)
public class ShrineHallTest extends AppTestBase {
    /**
     * The activity started by the most recent `openHall`; every view helper reads from it.
     */
    private QiFuDianActivity hall;
    /**
     * The account from `signedInWith`; `shrine` looks up records for it.
     */
    private Account me;

    /** The first-run hint is taken (its own test clears it). */
    @Before
    public void hintSeen() {
        // The stored value "1" is the same value the hint test reads back once the hint's steps
        // are done.
        com.seltador.bear.ec.utils.storage.SPUtil.setQiFuHint("1");
    }

    /**
     * The balance and shrines are set up before sign-in, so the hall loads them on start. Each god
     * id is enshrined once.
     */
    private Account signedInWith(double balance, String... gods) {
        me = newAccount("pw1234");
        me.balance = balance;
        for (String god : gods) backend.home.enshrine(me, god);
        signIn(me);
        return me;
    }

    /** Starts the hall as a deity card does (the card's page as "index") and waits for /qifudian_index. */
    private QiFuDianActivity openHall(int index) {
        // The "index" extra selects which owned god's page opens; with gods "1" and "5", index 1
        // opens the hall of "5".
        Intent intent = new Intent(activity, QiFuDianActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("index", index);
        intent.putExtras(extras);
        // The window gains focus once shown, as on a device (Robolectric's setup does not tell it).
        hall = Robolectric.buildActivity(QiFuDianActivity.class, intent).setup().windowFocusChanged(true).get();
        // The god pager gets its adapter once the index data has loaded. The following idle runs
        // whatever was posted after that.
        waitUntil(() -> pager(R.id.vp_fo).getAdapter() != null);
        idle();
        return hall;
    }

    private ViewPager pager(int id) { return hall.findViewById(id); }

    private String title() { return ((TextView) hall.findViewById(R.id.tv_title)).getText().toString(); }

    /** The shown page of a god ("0": the empty slot). */
    private View page(String god) {
        // Only fragments that already have a view are matched, so a god page that the pager has
        // not created yet is reported as missing.
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnGodFragment && f.getView() != null
                    && god.equals(f.getArguments().getString(OwnGodFragment.ARG_TAG))) return f.getView();
        }
        throw new AssertionError("no page for god " + god);
    }

    /** The picker's page of the god with this name. */
    private View pickerPage(String name) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            // Picker pages are matched by a description that starts with the name plus a line
            // break, so a name that is a prefix of another name does not match.
            if (f instanceof ShenInfoFragment && f.getView() != null && ((TextView) f.getView()
                    .findViewById(R.id.tv_god_desc)).getText().toString().startsWith(name + "\n")) return f.getView();
        }
        throw new AssertionError("no picker page for " + name);
    }

    private static PopupWindow popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }

    /** The row of the open offerings popup (QiFuGoodsPopup) that shows this item. */
    private static View goods(String name) {
        RecyclerView list = popup().getContentView().findViewById(R.id.rl_goods);
        // The list is measured and laid out at 100000 px, so every row gets a view holder;
        // `findViewHolderForAdapterPosition` would return null for rows that were never laid out.
        int size = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 100000, 100000);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((QiFuDianProfile) data.get(i)).getItemName().equals(name)) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no offering " + name);
    }

    /** Taps an offering of a god's page, then the item in the popup, then OK in the goods dialog. */
    private void offer(String god, int place, String item) {
        // The goods popup must be showing before its row is tapped, and the goods dialog is then
        // confirmed.
        click(page(god), place);
        assertTrue(popup().isShowing());
        click(goods(item), R.id.ll_item);
        confirm();
    }

    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    private static void confirm() { click(dialog().findViewById(R.id.btn_dialog_positive)); }

    /**
     * Returns null once the god is no longer enshrined, which the removal checks rely on.
     */
    private Home.Shrine shrine(String god) { return backend.home.shrine(me, god); }

    @Test
    public void enshrinesAGodFromThePickerOfGodsNotOwnedAndRemovesIt() {
        signedInWith(0, "1");
        openHall(0);
        assertEquals("观世音菩萨殿", title());
        // The god pager holds each owned god plus the empty slot "0". One god gives 2 pages,
        // adding god "3" makes 3, and removing it again makes 2.
        assertEquals(2, pager(R.id.vp_fo).getAdapter().getCount());

        pager(R.id.vp_fo).setCurrentItem(1);
        idle();
        click(page("0"), R.id.iv_add_fo);
        ViewPager picker = pager(R.id.vp_qing);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(5, picker.getAdapter().getCount()); // 观世音菩萨 is owned already
        // The "last" arrow is hidden on the picker's first page and appears after stepping to the
        // next one.
        assertEquals(View.GONE, hall.findViewById(R.id.iv_last).getVisibility());
        click(hall.findViewById(R.id.iv_next));
        assertEquals(1, picker.getCurrentItem());
        assertEquals(View.VISIBLE, hall.findViewById(R.id.iv_last).getVisibility());

        click(pickerPage("药师琉璃光如来"), R.id.tv_add_god);
        confirm();
        waitUntil(() -> str(R.string.text_add_god_success).equals(toast()));
        assertTrue(shrine("3") != null);
        waitUntil(() -> pager(R.id.vp_fo).getAdapter().getCount() == 3);
        idle();
        // A successful enshrining hides the picker and switches the title to the new god's hall.
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals("药师琉璃光如来殿", title());
        // Opened again, the picker starts from its first page and "next" steps to the second.
        click(page("0"), R.id.iv_add_fo);
        assertEquals(0, picker.getCurrentItem());
        click(hall.findViewById(R.id.iv_next));
        assertEquals(1, picker.getCurrentItem());

        // On an owned god's page, the same `iv_add_fo` button followed by OK removes that god.
        click(page("3"), R.id.iv_add_fo);
        confirm();
        waitUntil(() -> str(R.string.text_add_god_del).equals(toast()));
        assertNull(shrine("3"));
        waitUntil(() -> pager(R.id.vp_fo).getAdapter().getCount() == 2);
    }

    @Test
    public void enshriningAGodAlreadyOwnedIsRefused() {
        signedInWith(0);
        openHall(0);
        assertEquals(1, pager(R.id.vp_fo).getAdapter().getCount());
        click(page("0"), R.id.iv_add_fo);
        // The picker was built while nothing was owned, so it still offers this god. The add is
        // refused, and the backend keeps a single shrine.
        backend.home.enshrine(me, "1"); // from another device, after the picker was built

        click(pickerPage("观世音菩萨"), R.id.tv_add_god);
        confirm();
        waitUntil(() -> str(R.string.text_areadly_god).equals(toast()));
        assertEquals(1, backend.home.shrinesOf(me).size());
    }

    @Test
    public void offeringsGoToTheOpenedGodIncenseFromTheFreeStockAndALampForTheChosenDays() {
        signedInWith(90, "1", "5");
        openHall(1);
        assertEquals("关圣帝君殿", title());

        click(page("5"), R.id.iv_xiang_lu_event);
        // The incense row shows the free stock count, here "3个", instead of a price.
        assertEquals("3个", ((TextView) goods("檀香").findViewById(R.id.tv_price)).getText().toString());
        click(goods("檀香"), R.id.ll_item);
        confirm();
        waitUntil(() -> { synchronized (backend) { return "22".equals(shrine("5").items.get("Sweet")); } });
        // Offering incense takes one unit from the free stock, 3 to 2, and leaves the balance at
        // 90. Only the opened god "5" receives it.
        assertEquals(2, (int) backend.home.incenseOf(me).get("22"));
        assertEquals(90, me.balance, 0);
        assertTrue(shrine("1").items.isEmpty());
        waitUntil(() -> !popup().isShowing());

        offer("5", R.id.iv_light, "平安灯");
        // Choosing 90 days costs the whole balance of 90. The lamp's end time then lies more than
        // 89 days ahead, and the toast reports 90 experience.
        click(dialog().findViewById(R.id.tv_90));
        click(dialog().findViewById(R.id.order_sure));
        waitUntil(() -> { synchronized (backend) { return "31".equals(shrine("5").items.get("Light")); } });
        assertEquals(0, me.balance, 0);
        assertTrue(shrine("5").ends.get("Light").isAfter(LocalDateTime.now().plusDays(89)));
        waitUntil(() -> "供奉成功，经验+90".equals(toast()));
    }

    @Test
    public void anOfferingSpendsTheBalanceAndOneItCannotCoverSendsToTopUp() {
        signedInWith(5, "2");
        openHall(0);

        offer("2", R.id.iv_fruit_2, "寿桃");
        waitUntil(() -> { synchronized (backend) { return "53".equals(shrine("2").items.get("Fruit2")); } });
        // The peach costs 3 of the balance of 5, leaving 2, and the locally stored user record is
        // later updated to the same 2.
        assertEquals(2, me.balance, 0);
        waitUntil(() -> com.seltador.bears.util.storage.SPUtil.getUser().getUserPay() == 2);
        waitUntil(() -> !popup().isShowing());

        offer("2", R.id.iv_left_hua, "莲花");
        // The lotus costs more than the remaining 2, so a top-up dialog appears. Confirming it
        // starts `TopUpActivity` and leaves both the shrine and the balance unchanged.
        assertEquals(str(R.string.text_balance_top_up), ((TextView) dialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        confirm();
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(TopUpActivity.class.getName(), next.getComponent().getClassName());
        idle();
        assertFalse(shrine("2").active("Flowers"));
        assertEquals(2, me.balance, 0);
    }

    @Test
    public void aWishNeedsNameAndContentShowsItsCardAndIsLaidDown() {
        signedInWith(0, "4");
        openHall(0);

        click(page("4"), R.id.iv_qi_yuan);
        Dialog wish = dialog();
        // `allowNextTap` lets each submit count as a separate tap. Without it, a quick repeat is
        // dropped, which is what the blessing test relies on.
        allowNextTap();
        click(wish.findViewById(R.id.tv_submit));
        assertEquals(str(R.string.hint_input_qi_fu_name), toast());
        type(wish.getWindow().getDecorView(), R.id.et_name, "李四");
        allowNextTap();
        click(wish.findViewById(R.id.tv_submit));
        assertEquals(str(R.string.hint_input_qi_yuan_content), toast());
        // A name without content is refused, and no wish is stored.
        assertEquals("", shrine("4").wish);

        type(wish.getWindow().getDecorView(), R.id.et_content, "全家平安");
        allowNextTap();
        click(wish.findViewById(R.id.tv_submit));
        waitUntil(() -> str(R.string.text_qi_fu_success).equals(toast()));
        assertEquals("李四", shrine("4").wishName);
        assertEquals("全家平安", shrine("4").wish);
        // The wish card is checked only after the clock has moved 3000 ms on.
        later(3000);
        View card = page("4").findViewById(R.id.iv_qi_yuan_card);
        assertEquals(View.VISIBLE, card.getVisibility());

        click(card);
        assertEquals("李四", ((TextView) dialog().findViewById(R.id.tv_qifu_name)).getText().toString());
        assertEquals("全家平安", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        // Laying the wish down clears it in the backend and hides the card on the god's page.
        click(dialog().findViewById(R.id.rl_up_down));
        waitUntil(() -> str(R.string.text_qi_fu_lay_down).equals(toast()));
        assertEquals("", shrine("4").wish);
        assertEquals(View.GONE, page("4").findViewById(R.id.iv_qi_yuan_card).getVisibility());
    }

    @Test
    public void aBlessingRefusesNothingZeroAndMoreThanTheBalanceThenSpends() {
        signedInWith(20, "6");
        openHall(0);

        click(page("6"), R.id.iv_jia_chi);
        Dialog bless = dialog();
        // Empty, zero and 50 are each refused. With a balance of 20, the amount 50 also closes the
        // dialog, and no blessing is counted.
        click(bless.findViewById(R.id.tv_submit));
        assertEquals(str(R.string.hint_input_jia_chi_num), toast());
        type(bless.getWindow().getDecorView(), R.id.et_num, "0");
        click(bless.findViewById(R.id.tv_submit));
        assertEquals(str(R.string.hint_input_jia_chi_num_zero), toast());
        type(bless.getWindow().getDecorView(), R.id.et_num, "50");
        click(bless.findViewById(R.id.tv_submit));
        assertEquals(str(R.string.text_balance_no), toast());
        assertFalse(bless.isShowing());
        assertEquals(0, shrine("6").wishInt);

        click(page("6"), R.id.iv_jia_chi);
        type(dialog().getWindow().getDecorView(), R.id.et_num, "5");
        View submit = dialog().findViewById(R.id.tv_submit);
        allowNextTap();
        click(submit);
        // Two taps follow a single `allowNextTap`; only one blessing may be paid, so 5 is taken
        // once and 20 becomes 15.
        click(submit);
        waitUntil(() -> shrine("6").wishInt == 1);
        drainLooper();
        synchronized (backend) {
            assertEquals("a quick second tap pays once", 1, shrine("6").wishInt);
            assertEquals(15, me.balance, 0);
        }
        waitUntil(() -> "加持5元，经验+5".equals(toast()));
        later(2500);
        // The centre light is checked only after the clock has moved 2500 ms on.
        assertEquals(View.VISIBLE, page("6").findViewById(R.id.iv_god_light_center).getVisibility());
    }

    @Test
    public void firstVisitShowsTheHintOnceMusicTogglesTopUpAndLeave() throws Exception {
        // Clearing the stored hint makes the first-run hint popup show. Tapping its three steps
        // closes it and stores "1".
        com.seltador.bear.ec.utils.storage.SPUtil.setQiFuHint("");
        signedInWith(0);
        openHall(0);
        PopupWindow hint = popup();
        assertTrue(hint.isShowing());
        View steps = hint.getContentView();
        click(steps, R.id.tv_info1);
        click(steps, R.id.tv_info2);
        click(steps, R.id.tv_info3);
        assertFalse(hint.isShowing());
        assertEquals("1", com.seltador.bear.ec.utils.storage.SPUtil.getQiFuHint());

        // The private `BG_MUSIC_PLAYER` field is read by reflection so that the button's selected
        // state can be compared with the player's real playing state.
        java.lang.reflect.Field field = QiFuDianActivity.class.getDeclaredField("BG_MUSIC_PLAYER");
        field.setAccessible(true);
        View music = hall.findViewById(R.id.iv_play_music);
        boolean playing = music.isSelected();
        assertEquals(playing, ((MediaPlayer) field.get(hall)).isPlaying());
        click(music);
        assertEquals(!playing, music.isSelected());
        assertEquals(!playing, ((MediaPlayer) field.get(hall)).isPlaying());
        click(music);
        assertEquals(playing, ((MediaPlayer) field.get(hall)).isPlaying());

        // `ll_back` starts `TopUpActivity`, and `ll_music` finishes the hall.
        click(hall.findViewById(R.id.ll_back));
        assertEquals(TopUpActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        click(hall.findViewById(R.id.ll_music));
        assertTrue(hall.isFinishing());

        QiFuDianActivity first = hall;
        // A second hall is started after the hint was stored; the latest popup is either the old
        // hint or not showing, so the hint does not reappear.
        openHall(0);
        assertTrue(first != hall);
        assertTrue(popup() == hint || !popup().isShowing());
    }
}
