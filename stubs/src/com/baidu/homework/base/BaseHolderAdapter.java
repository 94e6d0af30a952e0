/*
 * Stand-in for the maker's adapter class BaseHolderAdapter (not served by any registry): a holder
 * adapter with one row layout, its holders base.ItemViewHolders.
 */
package com.baidu.homework.base;

import android.content.Context;
import android.view.View;

import com.baidu.homework.adapter.AdapterEngine;

public abstract class BaseHolderAdapter extends AdapterEngine {
    public BaseHolderAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    protected abstract ItemViewHolder createViewHolder(View view, int viewType);

    public abstract void bindView(int position, ItemViewHolder holder, Object item);

    @Override
    protected final com.baidu.homework.adapter.ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, com.baidu.homework.adapter.ViewHolder holder, Object item) {
        bindView(position, (ItemViewHolder) holder, item);
    }
}
