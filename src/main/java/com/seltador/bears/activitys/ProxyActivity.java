/*
 * Hosts the page fragments: on creation it makes a frame container with a fixed id, sets it as the
 * content view, and loads the subclass's root delegate into it only on a fresh start.
 */
package com.seltador.bears.activitys;

import android.os.Bundle;

import androidx.appcompat.widget.ContentFrameLayout;

import com.seltador.bears.R;
import com.seltador.bears.delegates.BearsDelegates;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class ProxyActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }


    public abstract BearsDelegates setRootDelegates();

    //创建根容器并加载根Fragment
    private void initContainer(Bundle savedInstanceState) {
        final ContentFrameLayout container = new ContentFrameLayout(this);
        container.setId(R.id.delegates_container);
        setContentView(container);
        // After a restore, the fragment manager brings back the old fragments, so loading the root
        // again would add a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegates_container, setRootDelegates());
        }
    }

    //销毁
    @Override
    protected void onDestroy() {
        //垃圾回收
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
