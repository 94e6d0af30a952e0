/*
 * The one engine behind the stand-ins for the maker's adapter classes (com.baidu.homework.adapter.*
 * and base.*, served by no registry). A BaseAdapter that inflates the layout paired with
 * getItemViewType(position), makes the row's holder once and keeps it in the view's tag, and binds
 * it on every getView. Each facade maps its own abstract methods onto the two engine hooks, whose
 * names no app class uses.
 */
package com.baidu.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AdapterEngine extends BaseAdapter {
    protected Context context;
    /** {view type, layout id} pairs; a single-layout adapter has the one pair {0, layout}. */
    private final int[][] engineLayouts;

    protected AdapterEngine(Context context, int[]... layouts) {
        this.context = context;
        this.engineLayouts = layouts;
    }

    protected abstract ViewHolder engineCreateHolder(View view, int viewType);

    protected abstract void engineBindHolder(int position, ViewHolder holder, Object item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int viewType = getItemViewType(position);
            view = LayoutInflater.from(context).inflate(engineLayoutFor(viewType), parent, false);
            view.setTag(engineCreateHolder(view, viewType));
        }
        engineBindHolder(position, (ViewHolder) view.getTag(), getItem(position));
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return engineLayouts.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int engineLayoutFor(int viewType) {
        for (int[] pair : engineLayouts) {
            if (pair[0] == viewType) {
                return pair[1];
            }
        }
        return engineLayouts[0][1];
    }
}
