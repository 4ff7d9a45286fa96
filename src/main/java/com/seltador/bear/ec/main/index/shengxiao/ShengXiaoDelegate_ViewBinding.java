/*
 * Connects ShengXiaoDelegate to its inflated layout. The constructor looks up four views by id and
 * stores them in the delegate's fields. It also attaches debounced click listeners that forward
 * taps on iv_help and ll_back to help() and back(). unbind reverses this by clearing the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.seltador.bear.ec.main.index.shengxiao;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seltador.bear.ec.R;

public class ShengXiaoDelegate_ViewBinding implements Unbinder {
    private ShengXiaoDelegate target;

    /**
     * These are the views that received click listeners, kept so unbind can detach them.
     */
    private View view4483;
    private View view4760;

    @UiThread
    public ShengXiaoDelegate_ViewBinding(final ShengXiaoDelegate target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        // iv_help is both a field and a click target, so it is fetched once as a plain View, cast
        // for the field, then reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'help'");
        target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
        view4483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_recycle_item, "field 'convenientBanner'", ConvenientBanner.class);
        // ll_back only needs a handler, so it is looked up without being stored in a delegate
        // field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        view4760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShengXiaoDelegate target = this.target;
        // Nulling target below makes a second call throw here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_help = null;
        target.rv_list = null;
        target.convenientBanner = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the delegate.
        view4483.setOnClickListener(null);
        view4483 = null;
        view4760.setOnClickListener(null);
        view4760 = null;
    }
}
