/*
 * Connects the publish screen's three form buttons to their fields and click methods, and its back
 * view to back. The constructor looks up and casts each required view, and attaches debouncing
 * listeners. It keeps the clicked views so unbind can detach them. unbind nulls the target's
 * fields and every listener, and it throws if called twice.
 */
package com.seltador.bear.ec.main.vow;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class PublishVowDelegate_ViewBinding implements Unbinder {
    /**
     * Delegate being bound; null after unbind.
     */
    private PublishVowDelegate target;

    /**
     * Views kept only so their listeners can be removed in unbind.
     */
    private View qiYuanView;
    private View kongMingView;
    private View lianHuaView;
    private View backView;

    public PublishVowDelegate_ViewBinding(final PublishVowDelegate target, View source) {
        this.target = target;

        // A missing or mis-typed view makes this lookup throw, naming the field and method in the
        // message.
        View qiYuan = Utils.findRequiredView(source, R.id.iv_qi_yuan, "field 'iv_qi_yuan' and method 'qiYuan'");
        target.iv_qi_yuan = Utils.castView(qiYuan, R.id.iv_qi_yuan, "field 'iv_qi_yuan'", AppCompatImageView.class);
        qiYuanView = qiYuan;
        // Debounced, so a fast second tap is dropped until the listener re-enables itself.
        qiYuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qiYuan();
            }
        });

        View kongMing = Utils.findRequiredView(source, R.id.iv_kong_ming, "field 'iv_kong_ming' and method 'kongMing'");
        target.iv_kong_ming = Utils.castView(kongMing, R.id.iv_kong_ming, "field 'iv_kong_ming'", AppCompatImageView.class);
        kongMingView = kongMing;
        kongMing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.kongMing();
            }
        });

        View lianHua = Utils.findRequiredView(source, R.id.iv_lian_hua, "field 'iv_lian_hua' and method 'lianHua'");
        target.iv_lian_hua = Utils.castView(lianHua, R.id.iv_lian_hua, "field 'iv_lian_hua'", AppCompatImageView.class);
        lianHuaView = lianHua;
        lianHua.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lianHua();
            }
        });

        // The back view has no field; it only routes to back.
        View back = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        PublishVowDelegate target = this.target;
        // Guards against a second unbind; target is null once cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qi_yuan = null;
        target.iv_kong_ming = null;
        target.iv_lian_hua = null;

        // Each listener holds the target, so it is cleared before the view is released.
        qiYuanView.setOnClickListener(null);
        qiYuanView = null;
        kongMingView.setOnClickListener(null);
        kongMingView = null;
        lianHuaView.setOnClickListener(null);
        lianHuaView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
