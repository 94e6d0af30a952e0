/*
 * Stand-in for the maker's adapter class SingleLayoutAdapter (not served by any registry): a
 * holder adapter with one row layout; the subclass makes and binds the holders.
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.View;

public abstract class SingleLayoutAdapter extends AdapterEngine {
    public SingleLayoutAdapter(Context context, int layout) {
        super(context, new int[]{0, layout});
    }

    public abstract ViewHolder onCreateViewHolder(View view, int viewType);

    public abstract void onBindViewHolder(int position, ViewHolder holder, Object item);

    @Override
    protected final ViewHolder engineCreateHolder(View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    @Override
    protected final void engineBindHolder(int position, ViewHolder holder, Object item) {
        onBindViewHolder(position, holder, item);
    }
}
