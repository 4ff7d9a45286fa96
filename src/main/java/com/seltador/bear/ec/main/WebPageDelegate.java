/*
 * Shows a web page inside this delegate by nesting a WebDelegateImpl, under a title bar that shows
 * the app name, hides the help icon and pops this delegate on back. create puts the URL in the
 * arguments, onCreate reads it into url, and onLazyInitView builds the web delegate from it.
 */
package com.seltador.bear.ec.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bears.delegates.web.WebDelegateImpl;

public class WebPageDelegate extends BaseDelegate {

    private static final String PARAMS = "params";
    private String url = null;


    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;


    /**
     * Keeping the URL in the arguments Bundle, not only in a field, lets the framework give it
     * back when the fragment is re-created.
     */
    public static WebPageDelegate create(String url) {
        WebPageDelegate mHuangliDelegate = new WebPageDelegate();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS, url);
        mHuangliDelegate.setArguments(bundle);
        return mHuangliDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        url = args.getString(PARAMS);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_web_page;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The web delegate is built here rather than in onBindView, so it is created when the page
        // is first lazily initialised. It is then loaded into web_discovery_container with this
        // page set as its top delegate.
        final WebDelegateImpl mDelegate = WebDelegateImpl.create(url);
        mDelegate.setTopDelegate(this);
        loadRootFragment(R.id.web_discovery_container, mDelegate);
    }


    @OnClick(R2.id.ll_back)
    void ll_back() {
        pop();
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(R.string.app_name);
    }

    @Override
    public int getMainView() {
        return 0;
    }
}
