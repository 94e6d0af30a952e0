/*
 * Stand-in for the maker's adapter class ViewHolderAdapter (not served by any registry): a holder
 * adapter with one row layout or several, picked by getItemViewType.
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.View;

public abstract class ViewHolderAdapter extends AdapterEngine {
    public ViewHolderAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    /** Each pair is {view type, layout id}. */
    public ViewHolderAdapter(Context context, int[]... layouts) {
        super(context, layouts);
    }

    protected abstract ViewHolder createViewHolder(View view, int viewType);

    protected abstract void bindViewHolder(int position, ViewHolder holder, Object item);

    @Override
    protected final ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, ViewHolder holder, Object item) {
        bindViewHolder(position, holder, item);
    }
}
