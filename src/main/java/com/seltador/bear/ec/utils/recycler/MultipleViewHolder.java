/*
 * Wraps an item view for the multiple-type adapters; the constructor is private, so holders are
 * made through create(view).
 */
package com.seltador.bear.ec.utils.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The view holder of the multiple-type adapters.
 */
public class MultipleViewHolder extends BaseViewHolder {

    private MultipleViewHolder(View view) {
        super(view);
    }

    public static MultipleViewHolder create(View view) {
        return new MultipleViewHolder(view);
    }
}
