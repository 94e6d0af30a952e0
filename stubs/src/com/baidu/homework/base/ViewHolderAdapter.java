/*
 * Stand-in for the maker's adapter class base.ViewHolderAdapter (not served by any registry): a
 * holder adapter with one row layout, its holders base.ViewHolders.
 */
package com.baidu.homework.base;

import android.content.Context;
import android.view.View;

import com.baidu.homework.adapter.AdapterEngine;

public abstract class ViewHolderAdapter extends AdapterEngine {
    public ViewHolderAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    protected abstract ViewHolder createViewHolder(View view, int viewType);

    protected abstract void bindViewHolder(int position, ViewHolder holder, Object item);

    @Override
    protected final com.baidu.homework.adapter.ViewHolder engineCreateHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, com.baidu.homework.adapter.ViewHolder holder, Object item) {
        bindViewHolder(position, (ViewHolder) holder, item);
    }
}
