/*
 * Drives the splash: onBindView registers with EventBus and starts a once-per-second countdown,
 * and when it ends or the timer is tapped, checkIsShowScroll picks the next step from the
 * first-launch flag and the consent state. Consent and the agreement links arrive as EventBus
 * events. onDestroyView cancels the pending tick and the registration.
 */
package com.seltador.bear.ec.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.launcher.event.LauncherEvent;
import com.seltador.bear.ec.launcher.event.ServiceEvent;
import com.seltador.bear.ec.launcher.event.ServiceEvent2;
import com.seltador.bear.ec.main.personindex.AgreementDialog;
import com.seltador.bear.ec.sign.UserPrivacyDelegate;
import com.seltador.bear.ec.sign.UserProtocolDelegate;
import com.seltador.bears.app.Bears;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.launcher.ILauncherListener;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;
import com.seltador.bears.ui.launcher.ScrollLauncherTag;
import com.seltador.bears.util.storage.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Splash with a skip countdown. On first launch it asks for consent and then shows the intro
 * pages; later launches end the launcher when the countdown ends or the timer is tapped. The
 * consent's links open the agreement pages, and coming back from one asks again.
 */
public class LauncherDelegate extends BearsDelegates {
    AppCompatTextView tv_launcher_timer;
    private int mCount = 5;
    private boolean mAgreed = false;
    /**
     * Set once the consent dialog has been shown, so onSupportVisible can tell a return from an
     * agreement page from the first display.
     */
    private boolean mConsentAsked = false;
    private ILauncherListener mILauncherListener = null;

    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (tv_launcher_timer == null) {
                return;
            }
            if (mCount > 0) {
                // Post-decrement shows the current value first: from 5 the text reads 5, 4, 3, 2,
                // 1 a second apart, and the run that finds 0 moves on, about five seconds after
                // binding.
                tv_launcher_timer.setText(getString(R.string.launcher_skip, mCount--));
                Bears.getHandler().postDelayed(this, 1000);
            } else {
                checkIsShowScroll();
            }
        }
    };

    void onClickTimerView() {
        // Removing the pending tick first keeps the countdown from calling checkIsShowScroll a
        // second time.
        Bears.getHandler().removeCallbacks(mCountDown);
        checkIsShowScroll();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ILauncherListener) {
            mILauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        mCountDown.run();
    }

    private void checkIsShowScroll() {
        if (!SPUtil.getAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name())) {
            if (mAgreed) {
                // startWithPop takes the splash off the stack, so back does not return to it.
                startWithPop(new LauncherScrollDelegate());
            } else {
                mConsentAsked = true;
                // The tag is the one onSupportVisible looks up.
                new AgreementDialog().show(getChildFragmentManager(), AgreementDialog.class.getSimpleName());
            }
        } else if (mILauncherListener != null) {
            mILauncherListener.onLauncherFinish(SPUtil.getUser() != null ? OnLauncherFinishTag.SIGNED : OnLauncherFinishTag.NOT_SIGNED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgree(LauncherEvent event) {
        mAgreed = true;
        checkIsShowScroll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAgreement(ServiceEvent event) {
        start(new UserProtocolDelegate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPrivacy(ServiceEvent2 event) {
        start(new UserPrivacyDelegate());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Asks again only when consent was requested, not given, and the dialog is no longer
        // attached, e.g. after returning from the protocol or privacy page.
        if (mConsentAsked && !mAgreed
                && getChildFragmentManager().findFragmentByTag(AgreementDialog.class.getSimpleName()) == null) {
            checkIsShowScroll();
        }
    }

    @Override
    public int getMainView() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        // Pairs with onBindView: otherwise the handler keeps ticking against a destroyed view and
        // EventBus keeps delivering events here.
        Bears.getHandler().removeCallbacks(mCountDown);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
