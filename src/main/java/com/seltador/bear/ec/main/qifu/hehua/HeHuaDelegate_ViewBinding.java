/*
 * Binds the fragment's views: the constructor looks up each view by id in the source view, stores
 * it in the target's fields and attaches click listeners that call help, playMusic, back, rank and
 * myRank. Each listener extends DebouncingOnClickListener, which filters out rapid repeat clicks.
 * Required lookups throw if the layout lacks an id. unbind undoes all of this and may be called
 * only once.
 */
package com.seltador.bear.ec.main.qifu.hehua;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltador.bear.ec.R;

public class HeHuaDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private HeHuaDelegate target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View helpView;
    private View backView;
    private View rankView;
    private View playMusicView;
    private View myPublishView;

    public HeHuaDelegate_ViewBinding(final HeHuaDelegate target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        // iv_help is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'help'");
        target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.help();
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // The field name differs from the layout id iv_deng_1 it is bound to.
        target.iv_deng = Utils.findRequiredViewAsType(source, R.id.iv_deng_1, "field 'iv_deng'", AppCompatImageView.class);
        target.cl_lights = Utils.findRequiredViewAsType(source, R.id.cl_lights, "field 'cl_lights'", ConstraintLayout.class);
        target.iv_put_light = Utils.findRequiredViewAsType(source, R.id.iv_put_light, "field 'iv_put_light'", AppCompatImageView.class);
        target.iv_conver = Utils.findRequiredViewAsType(source, R.id.iv_conver, "field 'iv_conver'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'playMusic'");
        target.iv_play_music = Utils.castView(view, R.id.iv_play_music, "field 'iv_play_music'", AppCompatImageView.class);
        playMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.playMusic();
            }
        });
        // back, rank and myRank have click handlers but no fields, so their views are held only
        // here.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rank, "method 'rank'");
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.rank();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_publish, "method 'myRank'");
        myPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.myRank();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured and the field cleared first, so the check that throws on a second
        // call works.
        HeHuaDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds views that have been removed.
        target.tv_title = null;
        target.iv_help = null;
        target.rv_list = null;
        target.iv_deng = null;
        target.cl_lights = null;
        target.iv_put_light = null;
        target.iv_conver = null;
        target.iv_play_music = null;

        helpView.setOnClickListener(null);
        helpView = null;
        playMusicView.setOnClickListener(null);
        playMusicView = null;
        backView.setOnClickListener(null);
        backView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        myPublishView.setOnClickListener(null);
        myPublishView = null;
    }
}
