/*
 * Wires the views of an EditUserAddressDelegate2 layout into that object's fields and sends four
 * click targets to its handler methods, then undoes both on unbind. Every lookup happens in the
 * constructor, so a layout missing any of these ids fails at bind time rather than on first use.
 * Each clickable view is also kept in a field here so that unbind can detach the listeners this
 * class set.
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

public class EditUserAddressDelegate2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private EditUserAddressDelegate2 target;
    private View isdefaultView;
    private View btnSubmitView;
    private View llBackView;
    private View rlSelectLocationView;

    public EditUserAddressDelegate2_ViewBinding(final EditUserAddressDelegate2 target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.et_full_text = Utils.findRequiredViewAsType(source, R.id.et_full_text, "field 'et_full_text'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // Reused for each clickable view: the looked-up view is cast into a target field where
        // there is one, kept in its own field, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.isdefault, "field 'isdefault_check' and method 'setIsdefault'");
        target.isdefault_check = Utils.castView(view, R.id.isdefault, "field 'isdefault_check'", AppCompatTextView.class);
        isdefaultView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap reaches setIsdefault once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setIsdefault();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'addOrUpDate'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrUpDate();
            }
        });
        // ll_back and rl_select_location have no field on the target; the view kept here is the
        // only reference this binding holds to each.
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
    }

    @Override
    public void unbind() {
        EditUserAddressDelegate2 target = this.target;
        // A second unbind fails fast instead of silently repeating on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields lets the view tree be released while the target object
        // itself stays alive.
        target.tv_title = null;
        target.iv_help = null;
        target.tv_finish = null;
        target.tv_location = null;
        target.et_full_text = null;
        target.et_name = null;
        target.et_phone = null;
        target.isdefault_check = null;
        target.btn_submit = null;

        // Each anonymous listener captures the target, so clearing it removes the link from the
        // view back to the target before the view reference is dropped.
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
