/*
 * Wires an EditUserAddressDelegate to its layout: eight views go into its fields and five click
 * targets go to its methods, all looked up in the constructor and released by unbind. Unlike the
 * bindings for the other two edit screens, tv_finish is both a field and the trigger for
 * addOrUpDate. btn_submit here only gets a listener that calls a method named btn_submit, so no
 * field is set for it. A missing id or a wrong view type stops construction with an error naming
 * the field or method.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class EditUserAddressDelegate_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which throws if it is already null.
     */
    private EditUserAddressDelegate target;
    /**
     * One field per clickable view, kept only so unbind can remove the listener it set on that
     * view.
     */
    private View tvFinishView;
    private View isdefaultView;
    private View llBackView;
    private View rlSelectLocationView;
    private View btnSubmitView;

    public EditUserAddressDelegate_ViewBinding(final EditUserAddressDelegate target,
            View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        View view;
        // The quoted text covers both uses of this view and appears only in the error raised when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'addOrUpDate'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        tvFinishView = view;
        // Taps on the finish text go to addOrUpDate; the debouncing listener ignores further
        // clicks until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrUpDate();
            }
        });
        // Plain lookups with no listener; each must exist with the given type or construction
        // throws.
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.et_full_text = Utils.findRequiredViewAsType(source, R.id.et_full_text, "field 'et_full_text'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.isdefault, "field 'isdefault_check' and method 'setIsdefault'");
        target.isdefault_check = Utils.castView(view, R.id.isdefault, "field 'isdefault_check'", AppCompatTextView.class);
        isdefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIsdefault();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_location, "method 'selAddress'");
        rlSelectLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selAddress();
            }
        });
        // Found only to attach a listener; the target gets no field for this view, and taps call
        // its btn_submit method.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_submit();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserAddressDelegate target = this.target;
        // A second unbind fails fast instead of reaching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the eight fields that the constructor assigned; the btn_submit view was
        // never stored on the target.
        target.tv_title = null;
        target.iv_help = null;
        target.tv_finish = null;
        target.tv_location = null;
        target.et_full_text = null;
        target.et_name = null;
        target.et_phone = null;
        target.isdefault_check = null;

        // Each listener captures the target, so removing it breaks the view's link back to the
        // screen before the reference here is dropped.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        isdefaultView.setOnClickListener(null);
        isdefaultView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSelectLocationView.setOnClickListener(null);
        rlSelectLocationView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
