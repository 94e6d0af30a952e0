/*
 * Stand-in for the maker's adapter class MultiTypeListAdapter (not served by any registry): a
 * holder adapter with one row layout per view type.
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.View;

public abstract class MultiTypeListAdapter extends AdapterEngine {
    /** Each pair is {view type, layout id}. */
    public MultiTypeListAdapter(Context context, int[]... layouts) {
        super(context, layouts);
    }

    protected abstract ViewHolder createViewHolder(View view, int viewType);

    public abstract void bindView(int position, ViewHolder holder, Object item);

    @Override
    protected final ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, ViewHolder holder, Object item) {
        bindView(position, holder, item);
    }
}
