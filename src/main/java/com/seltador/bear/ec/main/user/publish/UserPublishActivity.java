/*
 * Hosts the publisher profile screen. It sets a bare ContentFrameLayout as the content view and
 * makes the status bar translucent. On a fresh start it loads a UserPublishDelegate as the root
 * fragment, keyed by the sender of the IMMessage passed in the Intent under "message". On
 * recreation the saved fragment state is restored, so a second root fragment is not loaded.
 */
package com.seltador.bear.ec.main.user.publish;

import android.os.Bundle;

import androidx.appcompat.widget.ContentFrameLayout;

import com.seltador.bear.ec.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import me.yokeyword.fragmentation.SupportActivity;

import qiu.niorgai.StatusBarCompat;

/**
 * 发布者的用户信息页面Activity
 */

public class UserPublishActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }


    private void initContainer(Bundle savedInstanceState) {
        final ContentFrameLayout container = new ContentFrameLayout(this);
        // This id must match the one passed to loadRootFragment, which puts the delegate inside
        // this container.
        container.setId(R.id.delegates_container);

        setContentView(container);
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.translucentStatusBar(this,true);

        if (savedInstanceState == null) {
            // The Intent must carry the message. The first character of the sender account is
            // dropped to form the user id, so "x1024" becomes "1024".
            final IMMessage message = (IMMessage) getIntent().getSerializableExtra("message");
            //顶层Fragment的appDelegate
            final UserPublishDelegate delegate = UserPublishDelegate.create(message.getFromAccount().
                    substring(1,message.getFromAccount().length()));
            //load顶层Fragment
            loadRootFragment(R.id.delegates_container, delegate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
