package com.seltador.bear.ec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.seltador.bear.ec.sign.LoginUserInfoDataConver;
import com.seltador.bears.ui.launcher.ScrollLauncherTag;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Runs the app against the backend stand-in: MainActivity after an earlier launch (no consent,
 * no intro, splash skipped), with helpers to open a screen from the tab host and wait for replies.
 */
public abstract class AppTestBase {
    protected static BackendServer backend;
    protected MainActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // A class run in its own sandbox (native graphics) starts its own backend: point the app
        // back at this one.
        System.setProperty("backend.url", backend.url());
    }

    /** SPUtil keeps the preferences of the first test's application in a static field. */
    @Before
    public void launch() {
        SPUtil.clear();
        SPUtil.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        allowNextTap();
        // The user granted the app's permissions on that earlier launch.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        // Robolectric's player is told the app's sounds last a day, so a looping one (the hall,
        // ponds and sticks play from 9:00 to 20:59) posts no playback events during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
        activity = Robolectric.setupActivity(MainActivity.class);
        // A tap on the timer ends the splash at once: the tab host takes its place.
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle();
    }

    /** CommonUtils.isFastClick lets one tap a second through: it keeps the last tap's time. */
    protected static void allowNextTap() {
        try {
            java.lang.reflect.Field last = com.seltador.bear.ec.utils.CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (replies come from another thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens a screen with the app's own start, from the screen on top of the activity. */
    protected <T extends SupportFragment> T open(T screen) {
        top(activity).start(screen);
        idle();
        return screen;
    }

    /** The screen on top of the activity's stack (not one already being popped). */
    protected static SupportFragment top(FragmentActivity activity) {
        if (activity instanceof me.yokeyword.fragmentation.SupportActivity) {
            return (SupportFragment) ((me.yokeyword.fragmentation.SupportActivity) activity).getTopFragment();
        }
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment && !fragments.get(i).isHidden()) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** Stores the account's user as a sign-in would. */
    protected void signIn(BackendServer.Account account) {
        String body = JSON.toJSONString(BackendServer.ok(backend.userJson(account)));
        SPUtil.saveUserInfo2Local(activity, LoginUserInfoDataConver.conver(new Response<>(body, 200, "OK", null)));
    }

    protected static BackendServer.Account newAccount(String password) {
        String mobile = "139" + String.format("%08d", (int) (Math.random() * 1e8));
        return backend.addAccount(mobile, password);
    }

    /**
     * Taps a view and lets the main looper run, which also re-enables ButterKnife's debounced
     * clicks (a static flag shared by every binding).
     */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Replies still on their way land in their own test, before the next one clears the user. */
    @After
    public void drainLooper() {
        okhttp3.Dispatcher calls;
        try {
            java.lang.reflect.Field client = com.lzy.okgo.OkGo.class.getDeclaredField("client");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(com.lzy.okgo.OkGo.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        do {
            waitUntil(() -> calls.runningCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** Presses back and lets the screen on top go at once, before any reply or delayed work lands. */
    protected void leave() {
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** Moves the main looper's clock on by ms, running what falls due. */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** A text view's text, or null where the view (or the root) is missing. */
    protected static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The bound view at an adapter position, the list laid out tall enough to bind every row. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The latest toast's text, also for toasts made with their own view (blankj ToastUtils). */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
        }
        return text;
    }
}
