/*
 * Binds the views of a MallDetailDelegate layout into that delegate's fields and wires three
 * debounced click handlers, then undoes all of it in unbind. The constructor looks up each view by
 * id under the given source view and assigns it to the matching target field, casting where a type
 * is given. The three clickable views are also kept in this object's fields so unbind can detach
 * their listeners later. unbind clears the target reference first, so a second call throws instead
 * of running again.
 */
package com.seltador.bear.ec.main.user.shop;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.seltador.bear.ec.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class MallDetailDelegate_ViewBinding implements Unbinder {
    private MallDetailDelegate target;
    /**
     * Kept only so unbind can remove the listeners. Each is the same view object whose listener
     * calls buy, shoplist or ll_back.
     */
    private View view138a;
    private View view10f7;
    private View view1298;

    /**
     * Fields are filled in the order below. If a required id is missing, Butter Knife's Utils
     * throws, and the fields assigned before that point stay set.
     */
    public MallDetailDelegate_ViewBinding(final MallDetailDelegate target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.new_list = Utils.findRequiredViewAsType(source, R.id.rv_new_list, "field 'new_list'", RecyclerView.class);
        target.hot_list = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'hot_list'", RecyclerView.class);
        target.zhaocai_list = Utils.findRequiredViewAsType(source, R.id.rv_zhaocai_list, "field 'zhaocai_list'", RecyclerView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner_recycle_item, "field 'convenientBanner'", ConvenientBanner.class);

        target.xinpin_1 = Utils.findRequiredViewAsType(source, R.id.xinpin_1, "field 'xinpin_1'", AppCompatImageView.class);
        target.hot_1 = Utils.findRequiredViewAsType(source, R.id.hot_1, "field 'hot_1'", AppCompatImageView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.new_price = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'new_price'", AppCompatTextView.class);
        target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", AppCompatTextView.class);

        // The description names both the field and the method, so a lookup error message shows
        // every use that depends on this id.
        view138a = Utils.findRequiredView(source, R.id.onekey, "field 'onekey' and method 'buy'");
        target.onekey = Utils.castView(view138a, R.id.onekey, "field 'onekey'", AppCompatButton.class);
        // The debouncing listener drops rapid repeat clicks, so one double tap does not run buy
        // twice.
        view138a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });

        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);

        view10f7 = Utils.findRequiredView(source, R.id.gouwuche, "field 'gouwuche' and method 'shoplist'");
        target.gouwuche = Utils.castView(view10f7, R.id.gouwuche, "field 'gouwuche'", AppCompatImageView.class);
        view10f7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shoplist();
            }
        });

        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);

        // This view is bound only for its click method and has no field on the target, so only
        // view1298 holds it.
        view1298 = Utils.findRequiredView(source, R.id.ll_back, "method 'll_back'");
        view1298.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_back();
            }
        });
    }

    @Override
    public void unbind() {
        MallDetailDelegate target = this.target;
        // Reading into a local and nulling this.target before any other work makes the check fire
        // on every later call, not just the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.iv_help = null;
        target.tv_title = null;
        target.new_list = null;
        target.hot_list = null;
        target.zhaocai_list = null;
        target.convenientBanner = null;

        target.xinpin_1 = null;
        target.hot_1 = null;
        target.view_empty = null;
        target.new_price = null;
        target.old_price = null;
        target.onekey = null;
        target.num = null;
        target.gouwuche = null;
        target.bottomSheetLayout = null;

        // Setting the listener to null drops the anonymous listener, which holds the delegate
        // through target. Without it, the view would keep the delegate reachable.
        view138a.setOnClickListener(null);
        view138a = null;
        view10f7.setOnClickListener(null);
        view10f7 = null;
        view1298.setOnClickListener(null);
        view1298 = null;
    }
}
