/*
 * Shows a title bar whose text comes from the tag passed to create. The back row returns to the
 * previous screen. The tag travels through the fragment arguments: create stores it, onCreate
 * reads it into a field, and lazy init writes it to the title.
 */
package com.seltador.bear.ec.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltador.bear.ec.R;
import com.seltador.bear.ec.R2;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

public class MessageFragment extends BaseDelegate {
    public static final String PARAMS_TAG = "tag";
    @BindView(R2.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R2.id.iv_help)
    AppCompatImageView iv_help;
    private String tag;

    private RecentContactsFragment fragment;

    /**
     * Build instances through this factory. It is the only shown place that puts PARAMS_TAG into
     * the arguments that onCreate reads.
     */
    public static MessageFragment create(String tag) {
        final MessageFragment messageFragment = new MessageFragment();
        final Bundle args = new Bundle();
        args.putString(PARAMS_TAG, tag);
        messageFragment.setArguments(args);
        return messageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on arguments set by create. A fragment built with the bare constructor has
        // no arguments, and getArguments() here returns null.
        tag = getArguments().getString(PARAMS_TAG);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    @OnClick(R2.id.ll_back)
    void ll_back() {
        _mActivity.onBackPressed();
    }

    @Override
    public int getMainView() {
        return 0;
    }

    private void initView() {
        iv_help.setVisibility(View.GONE);
        tv_title.setText(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
