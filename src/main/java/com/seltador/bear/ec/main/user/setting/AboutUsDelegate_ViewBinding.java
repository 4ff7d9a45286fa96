/*
 * Looks up the help icon, title, content and QR image views of AboutUsDelegate by id and assigns
 * them to its fields. It also wires the back row to ll_back. unbind clears the fields and the
 * listener.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class AboutUsDelegate_ViewBinding implements Unbinder {
    private AboutUsDelegate target;

    private View llBackView;

    public AboutUsDelegate_ViewBinding(final AboutUsDelegate target, View source) {
        this.target = target;

        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AppCompatTextView.class);
        target.ic_qc = Utils.findRequiredViewAsType(source, R.id.ic_qc, "field 'ic_qc'", AppCompatImageView.class);
        // The back row is not stored in the target; only this binding keeps it, so that unbind can
        // detach its listener.
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
       // The debouncing listener ignores rapid repeat taps, so one tap pops the screen only once.
       llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ll_back();
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsDelegate target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_help = null;
        target.tv_title = null;
        target.tv_content = null;
        target.ic_qc = null;

        // The click listener is removed before the reference is dropped, so the view no longer
        // calls back into the old target.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
