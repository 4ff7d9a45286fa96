/*
 * Robolectric tests for the top-up and VIP purchase screens (TopUpDelegate, TopUpActivity,
 * ApplyMemberDelegate) against an in-memory backend. They cover the login gate, refreshing the
 * stored user from the server, the balance check and its top-up dialog, the amount and pay-type
 * lists, and VIP purchases paid through a payment option, paid from the balance, or refused by the
 * server. buyVip drives a purchase up to the payment dialog and is shared by the purchase tests,
 * which then check both the server account and the stored user.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltador.bear.ec.main.user.ApplyMemberDelegate;
import com.seltador.bear.ec.main.user.TopUpActivity;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestBase {

    @Test
    public void loginGateOpensSignInAndRefreshReplacesTheUser() {
        TopUpDelegate screen = open(new TopUpDelegate());
        // Signed out, the gate returns false and pushes SignInDelegate, visible after idle.
        assertFalse(screen.checkUserLogin2Login());
        idle();
        assertTrue(top(activity) instanceof SignInDelegate);
        // Popping sign-in returns to the top-up screen, reused below once signed in.
        top(activity).pop();
        idle();

        BackendServer.Account account = newAccount("secret1");
        signIn(account);
        assertTrue(screen.checkUserLogin2Login());
        account.name = "改过的名字";
        // The name is changed on the server only; updateUserInfo fetches it into the stored user,
        // and idle lets the view redraw.
        screen.updateUserInfo();
        waitUntil(() -> "改过的名字".equals(SPUtil.getUser().getUserName()));
        idle();
        assertEquals("改过的名字", text(screen.getView(), R.id.tv_nickname));
    }

    @Test
    public void activityRefreshesTheUserAndSendsAShortBalanceToTopUp() {
        BackendServer.Account account = newAccount("secret1");
        signIn(account);
        TopUpActivity host = Robolectric.setupActivity(TopUpActivity.class);
        account.name = "另一个名字";
        host.updateUserInfo();
        waitUntil(() -> "另一个名字".equals(SPUtil.getUser().getUserName()));

        // A new account cannot cover 5, so a dialog appears whose positive button starts
        // TopUpActivity; a price of 0 passes without one.
        assertFalse(host.checkBalance("5"));
        Dialog alert = ShadowDialog.getLatestDialog();
        click(alert.findViewById(R.id.btn_dialog_positive));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TopUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.checkBalance("0"));
    }

    @Test
    public void topUpListsAmountsAndPayingLeavesTheBalanceUnpaid() {
        BackendServer.Account account = newAccount("secret1");
        signIn(account);
        TopUpDelegate screen = open(new TopUpDelegate());
        RecyclerView amounts = screen.getView().findViewById(R.id.rv_list);
        RecyclerView payTypes = screen.getView().findViewById(R.id.rv_pay_list);
        // The pay types load asynchronously; once both are there, the amount list must match the
        // backend's top-up options one for one.
        waitUntil(() -> payTypes.getAdapter() != null && payTypes.getAdapter().getItemCount() == 2);
        assertEquals(backend.topUps.size(), amounts.getAdapter().getItemCount());

        // Tapping top up with no pay type chosen only shows the check_wx toast.
        click(screen.getView(), R.id.tv_top_up);
        assertEquals(activity.getString(R.string.check_wx), toast());

        // Measuring and laying out creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        payTypes.measure(0, 0);
        payTypes.layout(0, 0, 1000, 1000);
        click(payTypes.findViewHolderForAdapterPosition(1).itemView);
        click(screen.getView(), R.id.tv_top_up);
        // The payment ends in the cancel toast and the balance stays 0 on the server and in the
        // stored user.
        waitUntil(() -> activity.getString(R.string.text_pay_cancel).equals(toast()));
        assertEquals(0, account.balance, 0);
        assertEquals(0, SPUtil.getUser().getUserPay(), 0);
    }

    @Test
    public void balanceCheckAsksForATopUpWhenShortAndPassesWhenCovered() {
        BackendServer.Account account = newAccount("secret1");
        signIn(account);
        TopUpDelegate screen = open(new TopUpDelegate());
        // A short balance shows the dialog; confirming pushes a second TopUpDelegate rather than
        // reusing this one.
        assertFalse(screen.checkBalance("10", true));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        assertTrue(top(activity) instanceof TopUpDelegate);
        assertNotSame(screen, top(activity));

        account.balance = 10;
        // Signed in again so the stored user carries the new balance of 10.
        signIn(account);
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(screen.checkBalance("10", true));
        // A covered price shows no dialog: the latest dialog is still the earlier one.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private ApplyMemberDelegate buyVip() {
        ApplyMemberDelegate screen = open(new ApplyMemberDelegate());
        // The ¥98 price appears once the plan has loaded; tv_buy then asks for confirmation.
        waitUntil(() -> "¥98".equals(text(screen.getView(), R.id.tv_price)));
        click(screen.getView(), R.id.tv_buy);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive));
        return screen;
    }

    @Test
    public void vipPaidThroughAlipayStaysUnpaid() {
        BackendServer.Account account = newAccount("secret1");
        // Trade count before paying; a new trade shows the Alipay request reached the server.
        int trades = backend.trades.size();
        signIn(account);
        buyVip();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pay_alpay));
        waitUntil(() -> backend.trades.size() > trades);
        idle();
        // A trade was recorded, yet neither the server account nor the stored user is VIP.
        assertFalse(account.isVip());
        assertFalse(SPUtil.getUser().getIsVip());
    }

    @Test
    public void vipPaidFromACoveringBalance() {
        BackendServer.Account account = newAccount("secret1");
        account.balance = 100;
        signIn(account);
        ApplyMemberDelegate screen = buyVip();
        // Paying from the balance closes the screen; 100 minus the 98 price leaves 2.
        waitUntil(() -> !screen.isAdded());
        assertTrue(account.isVip());
        assertEquals(2, account.balance, 0.001);
        waitUntil(() -> SPUtil.getUser().getIsVip());
    }

    @Test
    public void vipPageShowsTheFailAndErrorStatesAndRetries() {
        BackendServer.Account stranger = newAccount("secret1");
        signIn(stranger);
        // The account is gone on the server while still stored locally, so the page shows the fail
        // state with "请先登录".
        backend.accounts.remove(String.valueOf(stranger.id));
        ApplyMemberDelegate refused = open(new ApplyMemberDelegate());
        waitUntil(() -> refused.getView().findViewById(R.id.tv_fail) != null);
        assertEquals("请先登录", text(refused.getView(), R.id.tv_fail));
        refused.pop();
        idle();

        signIn(newAccount("secret1"));
        String url = System.getProperty("backend.url");
        // An unreachable backend makes the load fail; the error view replaces the scroll view
        // holding the data.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            ApplyMemberDelegate screen = open(new ApplyMemberDelegate());
            waitUntil(() -> screen.getView().findViewById(R.id.iv_error) != null);
            assertNull("the data view is swapped out", screen.getView().findViewById(R.id.scrollview));
            // The real URL is restored before retrying, so tapping the error view's parent loads
            // the price again; the finally block restores it even if an assertion fails.
            System.setProperty("backend.url", url);
            click((View) screen.getView().findViewById(R.id.iv_error).getParent());
            waitUntil(() -> "¥98".equals(text(screen.getView(), R.id.tv_price)));
            assertNotNull(screen.getView().findViewById(R.id.scrollview));
        } finally {
            System.setProperty("backend.url", url);
        }
    }

    @Test
    public void staleBalanceIsRefusedByTheServer() {
        BackendServer.Account account = newAccount("secret1");
        account.balance = 100;
        signIn(account);
        // The stored user still shows 100 while the server holds 1, so the app proceeds and the
        // server refuses with the low-balance toast; the screen stays and nothing is charged.
        account.balance = 1;
        ApplyMemberDelegate screen = buyVip();
        waitUntil(() -> "余额不足，请先充值".equals(toast()));
        assertTrue(screen.isAdded());
        assertFalse(account.isVip());
        assertEquals(1, account.balance, 0);
    }
}
