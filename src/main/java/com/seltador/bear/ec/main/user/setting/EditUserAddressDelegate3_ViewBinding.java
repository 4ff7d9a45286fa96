/*
 * Wires an EditUserAddressDelegate3 to its layout: each id named by that class's @BindView fields
 * and @OnClick methods is looked up here, assigned or given a listener, and then released in
 * unbind. The constructor must find all of them or it throws, and unbind may run only once. The
 * four click targets go to setIsdefault, addOrUpDate, ll_back and selAddress, which that screen
 * uses to toggle the default flag, validate and send, close, and open the picker.
 */
package com.seltador.bear.ec.main.user.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class EditUserAddressDelegate3_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a later unbind call sees that and throws.
     */
    private EditUserAddressDelegate3 target;
    private View isdefaultView;
    private View btnSubmitView;
    private View llBackView;
    private View rlSelectLocationView;

    public EditUserAddressDelegate3_ViewBinding(final EditUserAddressDelegate3 target,
            View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or the view has another type, so a layout change shows up as soon as the binding is
        // built.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.et_full_text = Utils.findRequiredViewAsType(source, R.id.et_full_text, "field 'et_full_text'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // Holds each clickable view in turn; the same instance is cast into the target field where
        // one exists and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.isdefault, "field 'isdefault_check' and method 'setIsdefault'");
        target.isdefault_check = Utils.castView(view, R.id.isdefault, "field 'isdefault_check'", AppCompatTextView.class);
        isdefaultView = view;
        // The debouncing listener swallows clicks that arrive before the main thread re-enables
        // clicks, so a fast double tap toggles the default flag once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIsdefault();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'addOrUpDate'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        // Debounced like the others, so one fast double tap on submit does not start two
        // validate-and-send runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrUpDate();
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
        // rl_select_location has no field on the target; only this binding keeps the view, so it
        // can clear the listener later.
        view = Utils.findRequiredView(source, R.id.rl_select_location, "method 'selAddress'");
        rlSelectLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selAddress();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserAddressDelegate3 target = this.target;
        // Guards against a second call, which would otherwise reach views already set to null
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's view references so the views can be released while the screen object
        // stays alive.
        target.tv_title = null;
        target.iv_help = null;
        target.tv_finish = null;
        target.tv_location = null;
        target.et_full_text = null;
        target.et_name = null;
        target.et_phone = null;
        target.isdefault_check = null;
        target.btn_submit = null;

        // Listeners hold the final target captured in the constructor, so each one is removed
        // before the view reference is nulled.
        isdefaultView.setOnClickListener(null);
        isdefaultView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSelectLocationView.setOnClickListener(null);
        rlSelectLocationView = null;
    }


}
