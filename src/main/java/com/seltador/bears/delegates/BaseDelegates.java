/*
 * Base fragment for pages. onCreateView turns setLayout's result, a layout id or a ready view,
 * into a root view. It finds the child with getMainView's id and, if there is one, wraps it in a
 * VaryViewHelper that swaps among loading, empty, error and fail views. It then binds ButterKnife
 * fields and calls onBindView. The bottom layout and layouts whose root tag contains an ANI word
 * are returned as is; all others are wrapped for swipe-back. When the view is destroyed, OkGo
 * requests tagged with this fragment are cancelled and the bindings are released.
 */
package com.seltador.bears.delegates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.seltador.bears.R;
import com.seltador.bears.activitys.ProxyActivity;
import com.seltador.bears.util.varyviewhepler.CallViewHelper;
import com.seltador.bears.util.varyviewhepler.VaryViewHelper;
import com.lzy.okgo.OkGo;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseDelegates extends SwipeBackFragment implements CallViewHelper {
    /**
     * Words searched for in the inflated root view's tag; a match skips the swipe-back wrapper.
     */
    private static final String[] ANI = {
            "index", "user", "vow", "xuyuan", "kongming", "lianhua", "qiyuan", "launcher"
    };
    /**
     * Read once, when the class is loaded.
     */
    public static final int STATUS_BAR_HEIGHT = BarUtils.getStatusBarHeight();
    private Unbinder mUnbinder = null;
    public VaryViewHelper mVaryViewHelper;
    private String simpleCurrentName;

    /**
     * Must return an Integer layout id or a View; anything else makes onCreateView throw
     * ClassCastException.
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //根据setLayout的类型编写判断逻辑（返回的类型只能是int或View）.
        simpleCurrentName = this.getClass().getSimpleName();
        View rootView;
        // setLayout is called several times here, so it should return the same value on each call.
        if (setLayout() instanceof Integer) {
            final int mLayoutId = (Integer) setLayout();
            rootView = inflater.inflate(mLayoutId, container, false);
            // The tag is cast to String, so a non-String tag throws; with no tag, only the
            // bottom-layout check can match.
            String tag = (String) rootView.getTag();
            for (int i = 0; i < ANI.length; i++) {
                // This test does not depend on i, so the bottom layout returns on the first pass.
                if (R.layout.delegates_bottom == (int) setLayout()) {
                    setMainView(rootView);
                    mUnbinder = ButterKnife.bind(this, rootView);
                    onBindView(savedInstanceState, rootView);
                    return rootView;
                }
                // Example: a root tag of "user_page" contains "user", so the view is returned
                // without attachToSwipeBack.
                if (tag != null && tag.contains(ANI[i])) {
                    //在布局中找到当前 Fragment 的主内容控件
                    setMainView(rootView);
                    mUnbinder = ButterKnife.bind(this, rootView);
                    onBindView(savedInstanceState, rootView);
                    return rootView;
                }
            }
        } else if (setLayout() instanceof View) {
            rootView = (View) setLayout();
        } else {
            throw new ClassCastException("setLayout() type must be int or view");
        }

        //在布局中找到当前 Fragment 的主内容控件
        setMainView(rootView);
        mUnbinder = ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        // Reached by View layouts and by inflated layouts whose tag matches no ANI word.
        return attachToSwipeBack(rootView);
    }

    /**
     * If no view has this id, mVaryViewHelper and tv_fail stay null and showFail does nothing.
     */
    public abstract int getMainView();

    TextView tv_fail;

    private void setMainView(View rootView) {
        View mainView = rootView.findViewById(getMainView());
        if (mainView != null) {
            // Each call inflates fresh no-data, error, fail and loading layouts.
            View mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data, null);
            View error = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
            ImageView iv_error = error.findViewById(R.id.iv_error);
            Glide.with(this).load(R.mipmap.net_error).into(iv_error);
            View fail = LayoutInflater.from(getContext()).inflate(R.layout.layout_fail, null);
            tv_fail = fail.findViewById(R.id.tv_fail);
            mVaryViewHelper = new VaryViewHelper.Builder()
                    .setLoadingView(LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null))
                    .setDataView(mainView)
                    .setEmptyView(mEmptyView)
                    .setErrorView(error)
                    .setFailView(tv_fail)
                    .setRefreshListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // netError is empty here, so refresh does nothing unless a subclass
                            // overrides it.
                            netError();
                        }
                    })
                    .build();
        }
    }

    @Override
    public void showFail(String msg) {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showFailView();
        }
        if (tv_fail != null) {
            tv_fail.setText(msg);
        }
    }

    public void netError() {
    }

    @Override
    public VaryViewHelper getViewHeleper() {
        return mVaryViewHelper;
    }

    @Override
    public Context getBaseContext() {
        return getContext();
    }

    //得到当前Activity
    public final ProxyActivity getProxyActivity() {
        // Throws ClassCastException if the host activity is not a ProxyActivity.
        return (ProxyActivity) _mActivity;
    }

    //页面暂停状态
    @Override
    public void onPause() {
        super.onPause();
    }

    //页面恢复
    @Override
    public void onResume() {
        super.onResume();
    }

    //页面销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        // mUnbinder is null if onCreateView threw before binding.
        if (mUnbinder != null) mUnbinder.unbind();
    }
}
