package com.seltador.bear.ec.main.user;

import android.os.Bundle;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseActivity;
import com.seltador.bear.ec.main.user.pay.TopUpDelegate;

import qiu.niorgai.StatusBarCompat;

public class TopUpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        StatusBarCompat.translucentStatusBar(this);
        StatusBarCompat.translucentStatusBar(this, true);

        // TopUpDelegate becomes the root fragment of cl_top_up. This must follow setContentView,
        // which creates that container. A restored activity gets its own back.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.cl_top_up, new TopUpDelegate());
        }
    }
}
