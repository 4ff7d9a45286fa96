/*
 * Butter Knife binding for PublishQiYuanDelegate. It looks up six views into the delegate's fields
 * and wires five clickable views to its handler methods, each through a DebouncingOnClickListener.
 * unbind nulls the fields and removes every listener, and a second call throws.
 */
package com.seltador.bear.ec.main.vow.publish.qiyuan;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PublishQiYuanDelegate_ViewBinding implements Unbinder {
    private PublishQiYuanDelegate target;

    /**
     * One reference per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f090179;
    private View view7f0901bb;
    private View view7f09025d;
    private View view7f090271;
    private View view7f090323;
    public PublishQiYuanDelegate_ViewBinding(final PublishQiYuanDelegate target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.cb_anonymity = Utils.findRequiredViewAsType(source, R.id.cb_anonymity, "field 'cb_anonymity'", CheckBox.class);
        target.cb_public = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'cb_public'", CheckBox.class);
        // tv_location is both a field and a click target, so it is found once as a plain View and
        // then cast into the field.
        view7f090179 = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'selLocation'");
        target.tv_location = Utils.castView(view7f090179, R.id.tv_location, "field 'tv_location'", AppCompatTextView.class);
        view7f090179.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selLocation();
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
        // Like tv_location, linear_anonymity is found once and then used both as the field and as
        // the click target.
        view7f0901bb = Utils.findRequiredView(source, R.id.linear_anonymity, "field 'linear_anonymity' and method 'changeCheckBox'");
        target.linear_anonymity = Utils.castView(view7f0901bb, R.id.linear_anonymity, "field 'linear_anonymity'", LinearLayoutCompat.class);
        view7f0901bb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCheckBox();
            }
        });
        // linear_public and rl_location have no field in the delegate; they are looked up only to
        // carry click listeners.
        view7f09025d = Utils.findRequiredView(source, R.id.linear_public, "method 'changeCheckBox2'");
        view7f09025d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCheckBox2();
            }
        });
        // rl_location and tv_location both open the location picker, through ivLocation and
        // selLocation respectively.
        view7f090271 = Utils.findRequiredView(source, R.id.rl_location, "method 'ivLocation'");
        view7f090271.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLocation();
            }
        });
        view7f090323 = Utils.findRequiredView(source, R.id.iv_submit, "method 'iv_submit'");
        // Submit taps pass through this debounce first, then through the isFastClick check in
        // iv_submit.
        view7f090323.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_submit();
            }
        });
    }

    @Override
    public void unbind() {
        PublishQiYuanDelegate target = this.target;
        // A second call throws instead of clearing an already released target again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.cb_anonymity = null;
        target.cb_public = null;
        target.tv_location = null;
        target.et_content = null;
        target.linear_anonymity = null;

        // Each anonymous listener captures the delegate, so removing it before dropping the
        // reference keeps the views from holding the delegate.
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
    }
}
