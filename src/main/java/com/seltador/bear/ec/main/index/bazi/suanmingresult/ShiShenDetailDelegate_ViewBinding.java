/*
 * Connects ShiShenDetailDelegate to its layout for ButterKnife. The constructor looks up each id
 * in the source view, casts it into the delegate's fields and attaches four click listeners that
 * call its handlers. It keeps the clickable views so that unbind can detach those listeners, null
 * every field and then drop the target. A second unbind is rejected.
 */
package com.seltador.bear.ec.main.index.bazi.suanmingresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ShiShenDetailDelegate_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private ShiShenDetailDelegate target;

    /**
     * Held only so unbind can detach their listeners; tv_pay_ten and tv_apply_member are both
     * fields and click targets.
     */
    private View viewPayTen;
    private View viewApplyMember;
    private View viewMyExample;
    private View viewPayAll;

    public ShiShenDetailDelegate_ViewBinding(final ShiShenDetailDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_pay_ten, "field 'tv_pay_ten' and method 'payThis'");
        target.tv_pay_ten = Utils.castView(view, R.id.tv_pay_ten, "field 'tv_pay_ten'", TextView.class);
        viewPayTen = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.payThis();
            }
        });
        target.tv_jiesuo_all = Utils.findRequiredViewAsType(source, R.id.tv_jiesuo_all, "field 'tv_jiesuo_all'", TextView.class);
        target.text_pay_desc = Utils.findRequiredViewAsType(source, R.id.text_pay_desc, "field 'text_pay_desc'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_example_desc = Utils.findRequiredViewAsType(source, R.id.tv_example_desc, "field 'tv_example_desc'", TextView.class);
        target.iv_example_head = Utils.findRequiredViewAsType(source, R.id.iv_example_head, "field 'iv_example_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_member, "field 'tv_apply_member' and method 'applyMember'");
        target.tv_apply_member = Utils.castView(view, R.id.tv_apply_member, "field 'tv_apply_member'", TextView.class);
        viewApplyMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.applyMember();
            }
        });
        target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
        target.linear_pay = Utils.findRequiredViewAsType(source, R.id.linear_pay, "field 'linear_pay'", LinearLayoutCompat.class);
        target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
        // cl_my_expample and iv_pay_all get a click handler only, with no field in the delegate.
        view = Utils.findRequiredView(source, R.id.cl_my_expample, "method 'expample'");
        viewMyExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.expample();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_all, "method 'payAll'");
        viewPayAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.payAll();
            }
        });
    }

    @Override
    public void unbind() {
        ShiShenDetailDelegate target = this.target;
        // Calling unbind twice fails here rather than on the null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling these is what lets the delegate's tv_pay_ten == null check skip replies that
        // arrive after the views are released.
        target.tv_pay_ten = null;
        target.tv_jiesuo_all = null;
        target.text_pay_desc = null;
        target.tv_name = null;
        target.tv_example_desc = null;
        target.iv_example_head = null;
        target.tv_apply_member = null;
        target.recycler_content = null;
        target.linear_pay = null;
        target.cl_content = null;

        // Removing listeners stops late clicks from calling into a delegate whose fields are
        // already null.
        viewPayTen.setOnClickListener(null);
        viewPayTen = null;

        viewApplyMember.setOnClickListener(null);
        viewApplyMember = null;

        viewMyExample.setOnClickListener(null);
        viewMyExample = null;

        viewPayAll.setOnClickListener(null);
        viewPayAll = null;
    }
}
