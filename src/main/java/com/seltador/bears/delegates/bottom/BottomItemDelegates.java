package com.seltador.bears.delegates.bottom;

import android.widget.Toast;

import com.seltador.bears.delegates.BearsDelegates;

/**
 * Base of a bottom tab: a back press asks for a second press within two seconds before it closes the activity.
 */
public abstract class BottomItemDelegates extends BearsDelegates {
    private static final long EXIT_TIME = 2000;
    private long mExitTime = 0;

    @Override
    public boolean onBackPressedSupport() {
        long now = System.currentTimeMillis();
        if (now - mExitTime > EXIT_TIME) {
            mExitTime = now;
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        } else {
            mExitTime = 0;
            _mActivity.finish();
        }
        return true;
    }
}
