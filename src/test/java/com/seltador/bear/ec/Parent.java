package com.seltador.bear.ec;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.seltador.bears.delegates.BearsDelegates;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Test-side parent delegate: holds a screen as its child, as the tab host and its tabs will once
 * they join the app, so the screen's getParentDelegate() calls have a parent.
 */
public class Parent extends BearsDelegates {
    private SupportFragment child;
    private FrameLayout root;

    static Parent of(SupportFragment child) {
        Parent parent = new Parent();
        parent.child = child;
        return parent;
    }

    @Override
    public Object setLayout() {
        if (root == null) {
            root = new FrameLayout(getContext());
            root.setId(View.generateViewId());
        }
        return root;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        loadRootFragment(root.getId(), child);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
