/*
 * Stand-in for the maker's adapter class base.MultiTypeAdapter (not served by any registry): a
 * holder adapter with one row layout per view type, its holders base.ViewHolders.
 */
package com.baidu.homework.base;

import android.content.Context;
import android.view.View;

import com.baidu.homework.adapter.AdapterEngine;

public abstract class MultiTypeAdapter extends AdapterEngine {
    /** Each pair is {view type, layout id}. */
    public MultiTypeAdapter(Context context, int[]... layouts) {
        super(context, layouts);
    }

    protected abstract ViewHolder createViewHolder(View view, int viewType);

    public abstract void bindView(int position, ViewHolder holder, Object item);

    @Override
    protected final com.baidu.homework.adapter.ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, com.baidu.homework.adapter.ViewHolder holder, Object item) {
        bindView(position, (ViewHolder) holder, item);
    }
}
