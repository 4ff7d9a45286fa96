/*
 * Keeps one slot in the data view's parent and puts exactly one of the five views into it. The
 * first show call records the parent, the data view's index and its layout params. Each later
 * switch removes whatever is at that index and inserts the chosen view there with the same params,
 * so it takes the data view's place and size. Views left null in the Builder are never shown.
 */
package com.seltador.bears.util.varyviewhepler;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a page's data view, in its place in the parent, for a loading, empty, error or fail view.
 * A click on the empty, error or fail view goes to the refresh listener.
 */
public class VaryViewHelper {
    private final View mDataView;
    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    private final View mFailView;
    private ViewGroup mParent;
    private int mIndex;
    private ViewGroup.LayoutParams mParams;
    private View mCurrentView;

    /**
     * The empty, error and fail views all share one refresh listener. The loading and data views
     * get none. A null view is skipped.
     */
    private VaryViewHelper(Builder builder) {
        mDataView = builder.mDataView;
        mLoadingView = builder.mLoadingView;
        mEmptyView = builder.mEmptyView;
        mErrorView = builder.mErrorView;
        mFailView = builder.mFailView;
        for (View view : new View[]{mEmptyView, mErrorView, mFailView}) {
            if (view != null) {
                view.setOnClickListener(builder.mRefreshListener);
            }
        }
    }

    public void showLoadingView() {
        showView(mLoadingView);
    }

    public void showDataView() {
        showView(mDataView);
    }

    public void showErrorView() {
        showView(mErrorView);
    }

    public void showEmptyView() {
        showView(mEmptyView);
    }

    public void showFailView() {
        showView(mFailView);
    }

    /**
     * Setup is lazy: while the data view has no parent, nothing happens, and the next call tries
     * again. Later calls assume the children before mIndex stay the same. Example: data view at
     * index 2, then showLoadingView removes child 2 and inserts the loading view at 2, and
     * showDataView puts the data view back at 2.
     */
    private void showView(View view) {
        if (mParent == null) {
            mParent = (ViewGroup) mDataView.getParent();
            if (mParent == null) {
                return;
            }
            mIndex = mParent.indexOfChild(mDataView);
            mParams = mDataView.getLayoutParams();
            mCurrentView = mDataView;
        }
        // A view missing from the Builder, or a view already in the slot, leaves the layout
        // untouched.
        if (view == null || view == mCurrentView) {
            return;
        }
        mParent.removeViewAt(mIndex);
        // Android's addView refuses a child that still has a parent, so the view is detached from
        // any old parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mParent.addView(view, mIndex, mParams);
        mCurrentView = view;
    }

    /**
     * setDataView must be called before build, because the first show call reads the data view's
     * parent. All the other views and the listener are optional.
     */
    public static class Builder {
        private View mDataView;
        private View mLoadingView;
        private View mEmptyView;
        private View mErrorView;
        private View mFailView;
        private View.OnClickListener mRefreshListener;

        public Builder setDataView(View dataView) {
            mDataView = dataView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            mLoadingView = loadingView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            mEmptyView = emptyView;
            return this;
        }

        public Builder setErrorView(View errorView) {
            mErrorView = errorView;
            return this;
        }

        public Builder setFailView(View failView) {
            mFailView = failView;
            return this;
        }

        public Builder setRefreshListener(View.OnClickListener refreshListener) {
            mRefreshListener = refreshListener;
            return this;
        }

        public VaryViewHelper build() {
            return new VaryViewHelper(this);
        }
    }
}
