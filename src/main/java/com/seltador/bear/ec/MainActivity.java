package com.seltador.bear.ec;

import com.seltador.bear.ec.launcher.LauncherDelegate;
import com.seltador.bears.activitys.ProxyActivity;
import com.seltador.bears.delegates.BearsDelegates;
import com.seltador.bears.ui.launcher.ILauncherListener;
import com.seltador.bears.ui.launcher.OnLauncherFinishTag;
import com.socks.library.KLog;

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
        KLog.d("launcher finished: " + tag);
    }
}
