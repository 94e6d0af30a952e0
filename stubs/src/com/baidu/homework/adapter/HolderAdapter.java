/*
 * Stand-in for the maker's adapter class HolderAdapter (not served by any registry): a holder
 * adapter with one row layout, typed by item T and holder VH (getItem's result is cast to T).
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.View;

public abstract class HolderAdapter<T, VH extends ViewHolder> extends AdapterEngine {
    public HolderAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    protected abstract VH createViewHolder(View view, int viewType);

    protected abstract void bindItem(int position, VH holder, T item);

    @Override
    protected final ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final void engineBindHolder(int position, ViewHolder holder, Object item) {
        bindItem(position, (VH) holder, (T) item);
    }
}
