/*
 * Shows the launcher as a ViewPager of LaucherFragment pages with swipe-back turned off, where the
 * number of pages depends on the stored "android_on" preference. onAttach keeps the host activity
 * as the listener when it implements ILauncherListener, and initBanner passes that listener only
 * to the last page. onItemClick stores the first-launch flag and reports a signed finish to the
 * same listener. viewPager is filled by view binding before onBindView calls initBanner.
 */
package com.seltador.bear.ec.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.main.base.FPagerAdapter;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.launcher.ILauncherListener;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;
import com.seltador.bears.ui.launcher.ScrollLauncherTag;
import com.seltador.bears.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class LauncherScrollDelegate extends BearsDelegates implements OnItemClickListener {
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    private ILauncherListener mILauncherListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, the field stays null and the last page
        // gets null as its listener.
        if (activity instanceof ILauncherListener) {
            mILauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher_scroll;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setSwipeBackEnable(false);
        initBanner();
    }

    private void initBanner() {
        String on = Preferences.getString("android_on");
        List<Fragment> mFragments = new ArrayList<>();
        // Only the exact string "0" gives three pages; any other value, a missing one included,
        // gives just the third image as a single page. Each page gets its own index and the last
        // index, e.g. the middle page is 1 of 2, while the single page is 0 of 0.
        if ("0".equals(on)) {
            mFragments.add(LaucherFragment.newInstance(R.drawable.launcher_1, 0, 2));
            mFragments.add(LaucherFragment.newInstance(R.drawable.launcher_2, 1, 2));
            LaucherFragment mSmartLaucherFragment = LaucherFragment.newInstance(R.drawable.launcher_3, 2, 2);
            mSmartLaucherFragment.setmILauncherListener(mILauncherListener);
            mFragments.add(mSmartLaucherFragment);
        } else {
            LaucherFragment mSmartLaucherFragment = LaucherFragment.newInstance(R.drawable.launcher_3, 0, 0);
            mSmartLaucherFragment.setmILauncherListener(mILauncherListener);
            mFragments.add(mSmartLaucherFragment);
        }
        FPagerAdapter mAdapter = new FPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        // The limit equals the page count, so no page is destroyed while the user swipes back and
        // forth.
        viewPager.setOffscreenPageLimit(mFragments.size());

    }

    @Override
    public void onItemClick(int position) {
        // The flag is stored before the listener is told to finish, so the launch counts as done
        // even if the finish call leaves this screen.
        SPUtil.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
        mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED);
    }

    @Override
    public int getMainView() {
        return 0;
    }


}
