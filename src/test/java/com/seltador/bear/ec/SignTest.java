/*
 * Drives the sign-in, SMS sign-in, sign-up and agreement screens under Robolectric against the
 * in-process backend. It then checks what SPUtil stored, which toasts appeared and whether each
 * screen is still added. Each test opens a screen with open(), fills fields with type(), taps with
 * click() and uses waitUntil for anything that needs a backend reply; checks that need no request
 * are asserted right after the tap. The Events subscriber, registered on the activity-scoped
 * EventBus, collects posted strings so the password test can check the sign-in broadcast.
 * openSignIn and submitSignUp are the shared setup paths that most tests start from.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltador.bear.ec.main.index.huangli.HuangliDelegate;
import com.seltador.bear.ec.sign.RegistParams;
import com.seltador.bear.ec.sign.SignInDelegate;
import com.seltador.bear.ec.sign.SignInSmsDelegate;
import com.seltador.bear.ec.sign.SignUpDelegate;
import com.seltador.bear.ec.sign.UserPrivacyDelegate;
import com.seltador.bear.ec.sign.UserProtocolDelegate;
import com.seltador.bears.util.storage.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTestBase {

    /** Records the string events posted on the activity's bus. */
    public static class Events {
        /**
         * Every posted string is appended in posting order and duplicates are kept, so contains()
         * proves presence but not a count.
         */
        final List<Object> posted = new ArrayList<>();

        /**
         * EventBus routes events to this method by parameter type, so only String events are
         * recorded.
         */
        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    /**
     * Opens sign-in and brings the agreement box to the wanted state. It taps only when the state
     * differs, so a tick remembered from an earlier test cannot be toggled the wrong way.
     */
    private SignInDelegate openSignIn(boolean agree) {
        SignInDelegate signIn = open(SignInDelegate.create());
        CheckBox check = signIn.getView().findViewById(R.id.check);
        // A tap goes through the box's own click handling, which the bad-input test shows also
        // persists the tick in SPUtil.
        if (check.isChecked() != agree) click(check);
        return signIn;
    }

    @Test
    public void passwordSignInStoresTheUserAndCloses() {
        BackendServer.Account account = newAccount("secret1");
        Events events = new Events();
        // Registered before the tap, so the "updateUserInfo" post made on sign-in cannot be
        // missed.
        EventBusActivityScope.getDefault(activity).register(events);
        SignInDelegate signIn = openSignIn(true);
        type(signIn.getView(), R.id.et_num, account.mobile);
        type(signIn.getView(), R.id.et_password, "secret1");
        click(signIn.getView(), R.id.btn_login);
        // The stored user is the sign that the backend reply has been handled; idle() then runs
        // the queued UI work before isAdded is checked.
        waitUntil(() -> SPUtil.getUser() != null);
        idle();
        assertEquals(account.id, SPUtil.getUser().getUserId());
        assertEquals(account.token, SPUtil.getAccessToken());
        assertTrue(events.posted.contains("updateUserInfo"));
        assertFalse("the screen closed", signIn.isAdded());
    }

    @Test
    public void signInRefusesBadInputBeforeAnyRequest() {
        BackendServer.Account account = newAccount("secret1");
        SignInDelegate signIn = openSignIn(false);
        View root = signIn.getView();
        type(root, R.id.et_num, account.mobile);
        type(root, R.id.et_password, "secret1");
        click(root, R.id.btn_login);
        // With the box unticked, the agreement toast appears even though the number and password
        // are valid, so the agreement is checked first.
        assertEquals("请先阅读并同意协议", toast());

        // This tap both allows the next attempts and stores the tick, which the following assert
        // reads back.
        click(root, R.id.check);
        assertTrue("the tick is remembered", SPUtil.getIsCheck());
        type(root, R.id.et_num, "");
        click(root, R.id.btn_login);
        assertEquals(activity.getString(R.string.alert_please_input_phone_num), toast());
        // A five-digit number is not empty, so it passes the empty check and gets the format error
        // instead.
        type(root, R.id.et_num, "12345");
        click(root, R.id.btn_login);
        assertEquals(activity.getString(R.string.error_phone_num_input), toast());
        idle();
        // None of the three refused taps signed anyone in, and the button is still clickable, so
        // it was never disabled for a request.
        assertNull(SPUtil.getUser());
        assertTrue(root.findViewById(R.id.btn_login).isClickable());
    }

    @Test
    public void wrongPasswordKeepsTheUserSignedOut() {
        BackendServer.Account account = newAccount("secret1");
        SignInDelegate signIn = openSignIn(true);
        type(signIn.getView(), R.id.et_num, account.mobile);
        type(signIn.getView(), R.id.et_password, "wrong-one");
        View login = signIn.getView().findViewById(R.id.btn_login);
        // performClick is used so the button can be read straight after the tap: it is disabled
        // while the request runs and clickable again once the refusal arrives.
        login.performClick();
        assertFalse(login.isClickable());
        waitUntil(login::isClickable);
        assertNull(SPUtil.getUser());
        // A refused password leaves the sign-in screen open.
        assertTrue(signIn.isAdded());
    }

    @Test
    public void weChatSignInUsesTheDeviceIdentity() {
        SignInDelegate signIn = openSignIn(true);
        // No account is made beforehand; the assert reads the account the backend holds for the
        // stored token.
        click(signIn.getView(), R.id.iv_w_chat_login);
        waitUntil(() -> SPUtil.getUser() != null);
        BackendServer.Account account = backend.accountByToken(SPUtil.getAccessToken());
        assertTrue(account.openId.startsWith("wx"));
    }

    @Test
    public void smsSignInWithTheSentCode() {
        BackendServer.Account account = newAccount("secret1");
        SignInDelegate signIn = openSignIn(true);
        click(signIn.getView(), R.id.tv_sms);
        idle();
        // tv_sms opens the SMS screen on top, found as the top fragment once idle() has run.
        SignInSmsDelegate sms = (SignInSmsDelegate) top(activity);
        View root = sms.getView();
        type(root, R.id.et_num, account.mobile);
        click(root, R.id.btn_get_code);
        // The backend recording a code for the number proves the code request went out.
        waitUntil(() -> backend.lastSmsCode(account.mobile) != null);
        // The two-digit code is refused without a backend round trip, so the toast is read at once
        // with no waitUntil.
        type(root, R.id.et_code, "12");
        click(root, R.id.btn_login);
        assertEquals(activity.getString(R.string.error_security_code), toast());
        String code = backend.lastSmsCode(account.mobile);
        // Picks a four-digit code sure to differ from the real one: "0000", or "1111" if the real
        // code is "0000".
        type(root, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(root, R.id.btn_login);
        // This refusal comes from the backend, so the test waits for its toast.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertTrue("a refused code leaves the login button usable", root.findViewById(R.id.btn_login).isClickable());
        assertNotEquals(activity.getString(R.string.alert_login), text(root, R.id.btn_get_code));
        type(root, R.id.et_code, code);
        click(root, R.id.btn_login);
        waitUntil(() -> SPUtil.getUser() != null);
        idle();
        assertEquals(account.id, SPUtil.getUser().getUserId());
        // Signing in from the SMS screen also removes the sign-in screen beneath it.
        assertFalse("sign-in closed with the sms screen", signIn.isAdded());
    }

    @Test
    public void smsSignInLeftBeforeTheReplyStillSignsInAndClosesOnlyTheSignInPage() {
        BackendServer.Account account = newAccount("secret1");
        // A Huangli screen is put under sign-in so the test can prove that only the sign-in pages
        // close and this screen ends on top.
        SupportFragment beneath = open(new HuangliDelegate());
        SignInDelegate signIn = openSignIn(true);
        click(signIn.getView(), R.id.tv_sms);
        View root = top(activity).getView();
        type(root, R.id.et_num, account.mobile);
        click(root, R.id.btn_get_code);
        waitUntil(() -> backend.lastSmsCode(account.mobile) != null);
        String code = backend.lastSmsCode(account.mobile);
        // A refused code, then the right one, each left before its reply.
        for (String typed : new String[]{code.equals("0000") ? "1111" : "0000", code}) {
            // On the right code the SMS screen is opened again from sign-in and the number
            // retyped, because the first pass left it; the code from the earlier request is
            // reused.
            if (typed.equals(code)) {
                click(signIn.getView(), R.id.tv_sms);
                root = top(activity).getView();
                type(root, R.id.et_num, account.mobile);
            }
            type(root, R.id.et_code, typed);
            // The tap and leave() run while this test holds backend's lock, and drainLooper
            // afterwards lets the late reply be handled with the screen already gone.
            synchronized (backend) {
                root.findViewById(R.id.btn_login).performClick();
                leave();
            }
            drainLooper();
        }
        // The late reply to the right code still stores the user and closes sign-in.
        assertEquals(account.id, SPUtil.getUser().getUserId());
        assertFalse(signIn.isAdded());
        // The screen beneath sign-in is still the top, so nothing under sign-in was popped.
        assertSame(beneath, top(activity));
    }

    /**
     * One sign-up screen serves register, backPass and updatePass through the type in
     * RegistParams. It asks for a code, enters the backend's code and the password, ticks the
     * agreement and submits, then waits for the screen to close.
     */
    private void submitSignUp(String type, String mobile, String password) {
        SignUpDelegate signUp = open(SignUpDelegate.create(new RegistParams(type, "")));
        View root = signUp.getView();
        type(root, R.id.et_phone_num, mobile);
        click(root, R.id.btn_get_code);
        // Both lastSmsCode and the smsCodes map must hold the number before the code is read.
        waitUntil(() -> backend.lastSmsCode(mobile) != null && backend.smsCodes.containsKey(mobile));
        type(root, R.id.et_forger_code, backend.lastSmsCode(mobile));
        type(root, R.id.et_password, password);
        CheckBox agree = root.findViewById(R.id.checkbox);
        // setChecked sets the box directly instead of tapping it.
        agree.setChecked(true);
        click(root, R.id.btn_ensure);
        // The screen closing is the only success signal this helper waits for.
        waitUntil(() -> !signUp.isAdded());
    }

    @Test
    public void registerThenChangeThePasswordThenSignInWithIt() {
        String mobile = "13800138000";
        submitSignUp("register", mobile, "first-pass");
        // Registering signs the new user in, with the mobile number as the account name.
        assertEquals(mobile, SPUtil.getUser().getUserAccount());

        submitSignUp("backPass", mobile, "second-pass");
        // backPass changes the password the backend stores for the number.
        assertEquals("second-pass", backend.accountByMobile(mobile).password);
        submitSignUp("updatePass", mobile, "third-pass");
        // Signing out locally makes the final sign-in start with no user, so its waitUntil can
        // only pass with the password set by updatePass.
        SPUtil.loginOut();

        SignInDelegate signIn = openSignIn(true);
        type(signIn.getView(), R.id.et_num, mobile);
        type(signIn.getView(), R.id.et_password, "third-pass");
        click(signIn.getView(), R.id.btn_login);
        waitUntil(() -> SPUtil.getUser() != null);
    }

    @Test
    public void agreementAndPrivacyPagesLoadTheirPage() {
        UserProtocolDelegate protocol = open(new UserProtocolDelegate());
        assertEquals("用户协议", ((TextView) protocol.getView().findViewById(R.id.tv_title)).getText().toString());
        WebView page = protocol.getView().findViewById(R.id.webview);
        // The user-agreement screen is expected to load a URL ending in /static/privacy.html.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/static/privacy.html"));
        click(protocol.getView(), R.id.ll_back);
        idle();
        // ll_back closes the agreement screen.
        assertFalse(protocol.isAdded());

        UserPrivacyDelegate privacy = open(new UserPrivacyDelegate());
        assertEquals("隐私政策", ((TextView) privacy.getView().findViewById(R.id.tv_title)).getText().toString());
        // For the privacy screen, the test only requires that some URL was loaded.
        assertNotNull(shadowOf((WebView) privacy.getView().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
