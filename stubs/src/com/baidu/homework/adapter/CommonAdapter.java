/*
 * Stand-in for the maker's adapter class CommonAdapter (not served by any registry): a holder
 * adapter with one row layout, its holders CommonViewHolders.
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.View;

public abstract class CommonAdapter extends AdapterEngine {
    public CommonAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    protected abstract CommonViewHolder onCreateViewHolder(View view, int viewType);

    protected abstract void onBindView(int position, CommonViewHolder holder, Object item);

    @Override
    protected final ViewHolder engineCreateHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, ViewHolder holder, Object item) {
        onBindView(position, (CommonViewHolder) holder, item);
    }
}
