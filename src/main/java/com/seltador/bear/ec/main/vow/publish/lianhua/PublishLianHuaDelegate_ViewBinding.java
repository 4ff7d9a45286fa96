/*
 * Butter Knife binding for PublishLianHuaDelegate: it looks up six views by id into the delegate's
 * fields and sends debounced clicks on the submit view to subLianHua. unbind clears those fields,
 * detaches the click listener, and throws if it is called a second time.
 */
package com.seltador.bear.ec.main.vow.publish.lianhua;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PublishLianHuaDelegate_ViewBinding implements Unbinder {
    private PublishLianHuaDelegate target;

    /**
     * Kept only so unbind can remove the listener from the submit view.
     */
    private View view7f090291;
    public PublishLianHuaDelegate_ViewBinding(final PublishLianHuaDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has a different type, so the layout and the field types must agree.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", AppCompatImageView.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", AppCompatImageView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", LinearLayoutCompat.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AppCompatTextView.class);
        view7f090291 = Utils.findRequiredView(source, R.id.tv_submit_lianhua, "method 'subLianHua'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap starts one payment screen, not two.
        view7f090291.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subLianHua();
            }
        });
    }

    @Override
    public void unbind() {
        PublishLianHuaDelegate target = this.target;
        // A second unbind fails loudly instead of touching a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the delegate holds no references to the released views.
        target.rv_list = null;
        target.iv_gif = null;
        target.iv_top = null;
        target.rl_bg = null;
        target.tv_total = null;
        target.tv_content = null;

        // The anonymous listener captures the target, so removing it keeps the view from holding
        // on to the delegate.
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
    }
}
