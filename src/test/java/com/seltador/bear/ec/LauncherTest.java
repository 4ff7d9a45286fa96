/*
 * Drives the launcher flow in a RecordingActivity under Robolectric, advancing the paused main
 * looper by hand with idle so the splash countdown and fragment transactions run on demand.
 * Fragments are looked up with find, either in the activity's manager or in the splash's child
 * manager, where the consent dialog lives. The tests cover a first launch from countdown through
 * consent and the three-page intro to the finish tag and stored flag, then the agreement links, a
 * pause and resume while consent shows, and a later launch that skips the intro. Stored flags are
 * cleared before every test.
 */
package com.seltador.bear.ec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.seltador.bear.ec.launcher.LauncherDelegate;
import com.seltador.bear.ec.launcher.LauncherScrollDelegate;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bear.ec.main.personindex.AgreementDialog;
import com.seltador.bear.ec.sign.UserPrivacyDelegate;
import com.seltador.bear.ec.sign.UserProtocolDelegate;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;
import com.seltador.bears.ui.launcher.ScrollLauncherTag;
import com.seltador.bears.util.storage.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** MainActivity that records what the launcher hands over. */
    public static class RecordingActivity extends MainActivity {
        /**
         * Each tag is kept in call order, so tests can check both which tag was handed over and
         * how many times, for example exactly one after a tap followed by 10 s of idling.
         */
        final List<OnLauncherFinishTag> finished = new ArrayList<>();

        @Override
        public void onLauncherFinish(OnLauncherFinishTag tag) {
            // The tag is recorded first and then passed on to MainActivity, so the app still moves
            // to its next screen.
            finished.add(tag);
            super.onLauncherFinish(tag);
        }
    }

    /** SPUtil keeps the preferences of the first test's application in a static field. */
    @Before
    public void clearStoredFlags() {
        SPUtil.clear();
    }

    private static void idle(long millis) {
        // Runs every main-looper task posted within the given span of virtual time; the countdown
        // ticks and the delayed screen changes advance only as far as the tests idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the first matching fragment, or null if none. Fragments that are being removed are
     * skipped because a replaced fragment can still be listed by the manager just after the
     * transaction.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isRemoving()) return type.cast(f);
        }
        return null;
    }

    @Test
    public void firstLaunchAsksConsentThenShowsIntroThenFinishes() {
        // setupActivity takes the activity through create, start and resume, so the splash is
        // already attached and counting.
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        LauncherDelegate splash = find(fm, LauncherDelegate.class);
        TextView timer = activity.findViewById(R.id.tv_launcher_timer);
        // The countdown starts at 5; after 2000 ms it reads 3, one step per second.
        assertEquals(activity.getString(R.string.launcher_skip, 5), timer.getText().toString());
        idle(2000);
        assertEquals(activity.getString(R.string.launcher_skip, 3), timer.getText().toString());
        // Consent is not asked while the countdown is still running.
        assertNull(find(splash.getChildFragmentManager(), AgreementDialog.class));

        // 2000 + 4100 = 6100 ms in all, past the 5-second countdown, so the dialog is now in the
        // splash's child manager.
        idle(4100);
        AgreementDialog dialog = find(splash.getChildFragmentManager(), AgreementDialog.class);
        assertNotNull("consent asked when the countdown ends", dialog);
        dialog.getView().findViewById(R.id.submit).performClick();
        idle(100);
        // Accepting consent replaces the splash with the scroll intro, and nothing is handed to
        // the activity yet because the intro still has to be passed.
        assertNotNull(find(fm, LauncherScrollDelegate.class));
        assertNull(find(fm, LauncherDelegate.class));
        assertTrue(activity.finished.isEmpty());
        // A normal install is the full app: the intro has its three pages, the last one enters.
        ViewPager intro = activity.findViewById(R.id.viewpager);
        assertEquals(3, intro.getAdapter().getCount());
        // Only pages that the pager has attached as children are looked at, and among them exactly
        // one enter button is expected to be visible.
        List<View> enter = new ArrayList<>();
        for (int i = 0; i < intro.getChildCount(); i++) {
            View button = intro.getChildAt(i).findViewById(R.id.btn_launcher_enter);
            if (button.getVisibility() == View.VISIBLE) enter.add(button);
        }
        assertEquals(1, enter.size());
        enter.get(0).performClick();
        // Entering hands over NOT_SIGNED once and stores HAS_FIRST_LAUNCHER_APP, which is what
        // lets a later launch skip the intro.
        assertEquals(List.of(OnLauncherFinishTag.NOT_SIGNED), activity.finished);
        assertTrue(SPUtil.getAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name()));
    }

    @Test
    public void consentLinksOpenTheAgreementPagesAndAskAgainOnReturn() {
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        LauncherDelegate splash = find(activity.getSupportFragmentManager(), LauncherDelegate.class);
        // On a first launch, tapping the timer ends the countdown early and asks for consent after
        // only 100 ms.
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle(100);
        // The i-th clickable span in the dialog text must open pages[i]: the first span the
        // protocol page and the second the privacy page.
        Class<?>[] pages = {UserProtocolDelegate.class, UserPrivacyDelegate.class};
        for (int i = 0; i < pages.length; i++) {
            AgreementDialog dialog = find(splash.getChildFragmentManager(), AgreementDialog.class);
            TextView content = dialog.getView().findViewById(R.id.content);
            Spanned text = (Spanned) content.getText();
            // Calls the span's onClick on the content view, just as a tap on that link would.
            text.getSpans(0, text.length(), ClickableSpan.class)[i].onClick(content);
            idle(100);
            Fragment page = find(activity.getSupportFragmentManager(), (Class<? extends Fragment>) pages[i]);
            assertNotNull(page);
            // Opening a page closes the dialog, and coming back through ll_back must show it
            // again, so each loop pass starts with a dialog present.
            assertNull(find(splash.getChildFragmentManager(), AgreementDialog.class));
            page.getView().findViewById(R.id.ll_back).performClick();
            idle(100);
            assertNotNull("asked again", find(splash.getChildFragmentManager(), AgreementDialog.class));
        }
        // Reading the agreements never finishes the launcher.
        assertTrue(activity.finished.isEmpty());
    }

    @Test
    public void consentAskedOnceWhenTheAppComesBackWhileItShows() {
        // The controller is kept so the activity's lifecycle can be driven again after setup.
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).setup();
        LauncherDelegate splash = find(controller.get().getSupportFragmentManager(), LauncherDelegate.class);
        controller.get().findViewById(R.id.tv_launcher_timer).performClick();
        idle(100);
        // A full background-and-return cycle while the dialog shows. The dialogs are then counted
        // directly rather than with find, so a second dialog added on resume would be caught.
        controller.pause().stop().start().resume();
        idle(100);
        int dialogs = 0;
        for (Fragment f : splash.getChildFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog) dialogs++;
        }
        assertEquals(1, dialogs);
    }

    @Test
    public void laterLaunchSkipsIntroWhenTimerIsTapped() {
        // Sets the flag as if the intro had already been seen.
        SPUtil.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.findViewById(R.id.tv_launcher_timer).performClick();
        idle(100);
        // The tap finishes at once: no intro is shown, and EcBottomDelegate takes the launcher's
        // place.
        assertEquals(List.of(OnLauncherFinishTag.NOT_SIGNED), activity.finished);
        assertNull(find(fm, LauncherScrollDelegate.class));
        assertNull("the tab host takes the launcher's place", find(fm, LauncherDelegate.class));
        assertNotNull(find(fm, EcBottomDelegate.class));
        // Idling 10 s, well past the 5-second countdown, checks that the countdown does not hand
        // over a second tag after the tap.
        idle(10000);
        assertEquals("the countdown stopped with the tap", 1, activity.finished.size());
    }
}
