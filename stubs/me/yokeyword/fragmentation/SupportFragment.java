// Stand-in for the Fragmentation library (not served by any registry), written for this project on androidx.fragment.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment on a stack kept in its FragmentManager: start hides this fragment and adds the new one
 * in the same container, pop removes the top and shows the one it hid. onLazyInitView runs before
 * the first onSupportVisible; onSupportVisible/Invisible follow resume, pause and show/hide, also
 * of the parent.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String KEY_ROOT = "fragmentation_root";
    private static final String KEY_PRE = "fragmentation_pre";
    protected FragmentActivity _mActivity;
    boolean mRoot;
    /** Set when a pop or startWithPop is asked for, so a second pop before it runs takes the next one. */
    private boolean mPopped;
    private SupportFragment mPre;
    private boolean mVisible;
    private boolean mLazyDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
        if (savedInstanceState != null) {
            // Brought back with its activity: the stack keeps its root and what each one hid.
            mRoot = savedInstanceState.getBoolean(KEY_ROOT);
            if (savedInstanceState.containsKey(KEY_PRE)) {
                mPre = (SupportFragment) getParentFragmentManager().getFragment(savedInstanceState, KEY_PRE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ROOT, mRoot);
        if (mPre != null && mPre.isAdded() && mPre.getParentFragmentManager() == getParentFragmentManager()) {
            getParentFragmentManager().putFragment(outState, KEY_PRE, mPre);
        }
    }

    /**
     * Always null in this stub, and neither start nor pop reads it, so no transition ever plays;
     * Fragmentation animates the start and pop of fragments.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * Never called in this stub, which has no startForResult; in Fragmentation, a fragment started
     * for a result receives that result here.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        if (!isHidden() && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible)) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getParentFragmentManager();
        if (launchMode == SINGLETASK) {
            List<Fragment> stack = fm.getFragments();
            for (int i = 0; i < stack.size(); i++) {
                Fragment f = stack.get(i);
                // On a SINGLETASK match, the passed toFragment is dropped and the old instance is
                // only shown again; Fragmentation also hands the new arguments to that instance
                // through onNewBundle.
                if (f.getClass() == toFragment.getClass() && f.getId() == getId() && !f.isRemoving()) {
                    FragmentTransaction ft = fm.beginTransaction();
                    for (int j = i + 1; j < stack.size(); j++) {
                        if (stack.get(j).getId() == getId()) ft.remove(stack.get(j));
                    }
                    ft.show(f).commitAllowingStateLoss();
                    return;
                }
            }
        }
        SupportFragment to = (SupportFragment) toFragment;
        to.mPre = this;
        fm.beginTransaction()
                .add(getId(), to, to.getClass().getName())
                .hide(this)
                .commitAllowingStateLoss();
    }

    public void startWithPop(ISupportFragment toFragment) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mPre = mPre;
        to.mRoot = mRoot;
        mPopped = true;
        getParentFragmentManager().beginTransaction()
                .add(getId(), to, to.getClass().getName())
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the top fragment of this fragment's stack and shows the fragment it hid; a root stays.
     */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        SupportFragment top = getTop(fm);
        if (top == null || top.mRoot) {
            return;
        }
        top.mPopped = true;
        FragmentTransaction ft = fm.beginTransaction().remove(top);
        if (top.mPre != null && top.mPre.isAdded()) {
            ft.show(top.mPre);
        }
        ft.commitAllowingStateLoss();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        ((SupportFragment) toFragment).mRoot = true;
        getChildFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = (SupportFragment) toFragments[i];
            f.mRoot = true;
            ft.add(containerId, f, f.getClass().getName() + i);
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** The child of this class in this fragment's manager (one brought back with it, say), or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return fragmentClass.cast(f);
            }
        }
        return null;
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void hideSoftInput() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The last added SupportFragment still in the manager and not being popped: the top of its stack.
     */
    static SupportFragment getTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && !f.isRemoving() && !((SupportFragment) f).mPopped) {
                return (SupportFragment) f;
            }
        }
        return null;
    }
}
