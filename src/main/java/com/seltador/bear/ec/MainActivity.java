package com.seltador.bear.ec;

import com.seltador.bear.ec.chat.Preferences;
import com.seltador.bear.ec.launcher.LauncherDelegate;
import com.seltador.bear.ec.main.base.EcBottomDelegate;
import com.seltador.bears.activitys.ProxyActivity;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.launcher.ILauncherListener;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The app's only activity: starts with the launcher, which hands over to the tab host.
 */
public class MainActivity extends ProxyActivity implements ILauncherListener {

    @Override
    public BearsDelegates setRootDelegates() {
        return new LauncherDelegate();
    }

    @Override
    public void onLauncherFinish(OnLauncherFinishTag tag) {
        // The tab host takes the launcher's place, signed in or not; android_on "1" gives two tabs.
        ((SupportFragment) getTopFragment()).startWithPop(EcBottomDelegate.create(Preferences.getString("android_on")));
    }
}
