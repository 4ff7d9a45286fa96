// Stand-in for the liudao UI kit (not served by any registry), written for this project.
package com.fischer.liudao.ui.basepopu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

/**
 * A full-screen popup over an activity, built from the subclass's views. The constructor calls,
 * in this order: getPopupView() (once: the content), getAnimaView() (the part that animates),
 * getDismissView() (tapping it closes the popup; null for none), getInputView() (focused, with
 * the keyboard, on show; null for none). Subclass fields set in getPopupView therefore exist
 * when the subclass constructor body runs. showPopupWindow() plays getAnimation() on the anima
 * view; dismiss() plays getAnimationSet() first when it is not null. Back closes the popup.
 */
public abstract class BasePopupWindow {

    /** Told after the popup has closed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    protected Activity mContext;
    protected View mPopupView;
    protected View mAnimaView;
    protected View mDismissView;
    protected View mInputView;
    protected PopupWindow mPopupWindow;

    private OnDismissListener onDismissListener;
    /** A show waiting for the activity's window to be attached. */
    private Runnable pendingShow;
    private boolean dismissing;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = getPopupView();
        mPopupView.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(mPopupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });

        mAnimaView = getAnimaView();
        mDismissView = getDismissView();
        if (mDismissView != null) {
            mDismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (mAnimaView != null && mAnimaView != mDismissView) {
                // Taps on the content must not reach the dismiss view behind it.
                mAnimaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        mInputView = getInputView();
    }

    /** The content of the popup; called once, by the constructor. */
    public abstract View getPopupView();

    /** The view the show animation plays on; null for none. */
    public View getAnimaView() {
        return null;
    }

    /** The view whose tap closes the popup; null for none. */
    public View getDismissView() {
        return null;
    }

    /** The view focused, with the soft keyboard, when the popup shows; null for none. */
    public View getInputView() {
        return null;
    }

    /** Played on the anima view when the popup shows; null for none. */
    public Animation getAnimation() {
        return null;
    }

    /** Played on the anima view before the popup closes; null to close at once. */
    public AnimationSet getAnimationSet() {
        return null;
    }

    /** A 300 ms fade-in. */
    protected Animation getDefaultAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Shows the popup over the whole activity. If the activity's window is not attached yet, the
     * popup shows as soon as it is (unless dismissed first).
     */
    public void showPopupWindow() {
        if (isShowing() || pendingShow != null || mContext.isFinishing()) {
            return;
        }
        final View decor = mContext.getWindow().getDecorView();
        if (decor.getWindowToken() != null) {
            show(decor);
            return;
        }
        pendingShow = new Runnable() {
            @Override
            public void run() {
                if (pendingShow == this) {
                    pendingShow = null;
                    if (!mContext.isFinishing() && !isShowing()) {
                        show(decor);
                    }
                }
            }
        };
        decor.post(pendingShow);
    }

    private void show(View decor) {
        mPopupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0);
        Animation animation = getAnimation();
        if (mAnimaView != null && animation != null) {
            mAnimaView.startAnimation(animation);
        }
        if (mInputView != null) {
            mInputView.requestFocus();
            mInputView.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Closes the popup (or cancels a show still waiting); the listener hears when it is closed. */
    public void dismiss() {
        pendingShow = null;
        if (!isShowing() || dismissing) {
            return;
        }
        AnimationSet exit = getAnimationSet();
        if (mAnimaView == null || exit == null) {
            mPopupWindow.dismiss();
            return;
        }
        dismissing = true;
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPopupView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimaView.startAnimation(exit);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }
}
