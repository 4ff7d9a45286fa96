/*
 * Fills the view fields of a ZhouQueryDelegate from the given root view and sends clicks on the
 * back container to its back method. Each required lookup casts the found view to the field's
 * type, and the description string is used in the error raised when a view is missing. unbind
 * first clears target so that a second call throws, then nulls every field and removes the back
 * listener.
 */
package com.seltador.bear.ec.main.index.zhougong;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class ZhouQueryDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    private ZhouQueryDelegate target;

    /**
     * Kept so unbind can remove the listener after it has nulled the delegate's llBack field.
     */
    private View viewBack;

    public ZhouQueryDelegate_ViewBinding(final ZhouQueryDelegate target, View source) {
        this.target = target;

        target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", AppCompatEditText.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llSubmitVow = Utils.findRequiredViewAsType(source, R.id.ll_submit_vow, "field 'llSubmitVow'", LinearLayoutCompat.class);
        target.tvRight1Icon = Utils.findRequiredViewAsType(source, R.id.tv_right1_icon, "field 'tvRight1Icon'", AppCompatTextView.class);
        target.ivRight1Icon = Utils.findRequiredViewAsType(source, R.id.iv_right1_icon, "field 'ivRight1Icon'", ImageView.class);
        target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", LinearLayoutCompat.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", AppCompatTextView.class);
        // One lookup serves both the llBack field and the click binding named in the description.
        View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'back'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayoutCompat.class);
        viewBack = view;
        // The debouncing listener ignores rapid repeated clicks, so one burst of taps triggers a
        // single back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter, so the call does not read this.target,
                // which unbind clears.
                target.back();
            }
        });
        target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rlTopContent'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZhouQueryDelegate target = this.target;
        // A repeated unbind fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editQuery = null;
        target.ivRight = null;
        target.llSubmitVow = null;
        target.tvRight1Icon = null;
        target.ivRight1Icon = null;
        target.llHelp = null;
        target.tvFinish = null;
        target.llBack = null;
        target.rlTopContent = null;
        target.rvList = null;

        // Removing the listener drops the anonymous class's reference to the delegate from the
        // released view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
