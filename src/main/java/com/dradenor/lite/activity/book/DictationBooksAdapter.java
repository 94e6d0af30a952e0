/*
 * Shows DictationBooks.ListItem entries as single text cells from the dictation_grade_item layout.
 * The selected entry is painted white on the main-colour background and the rest black on grey.
 * The overridden base methods only cast and forward: getItem goes to getListItem,
 * onCreateViewHolder to createHolder, and onBindViewHolder to bindItem. The list is kept by
 * reference, not copied, so getCount and getListItem always reflect the caller's current list.
 */
package com.dradenor.lite.activity.book;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.baidu.homework.adapter.SingleLayoutAdapter;
import com.baidu.homework.adapter.ViewHolder;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import gbxh.zyb.lite.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DictationBooksAdapter extends SingleLayoutAdapter {
    /**
     * Compared against each item's bookId when choosing the highlight.
     */
    private int selectedGradeId;
    private final List<DictationBooks.ListItem> items;

    public DictationBooksAdapter(Context context, List<DictationBooks.ListItem> mData, int gradeId) {
        super(context, R.layout.dictation_grade_item);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mData, "mData");
        this.items = mData;
        this.selectedGradeId = gradeId;
    }

    public DictationBooks.ListItem getListItem(int position) {
        return this.items.get(position);
    }

    protected void bindItem(int position, DictationBookHolder holder, DictationBooks.ListItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.getNameView().setText(item.name);
        // An item is highlighted when its bookId equals selectedGradeId; with selectedGradeId 5,
        // only books whose bookId is 5 are styled white on the main colour. Both branches set
        // colour and background, so a cell never keeps the other style from an earlier bind.
        if (selectedGradeId == item.bookId) {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.getNameView().setBackgroundResource(R.drawable.main_color_round_bg);
        } else {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.getNameView().setBackgroundResource(R.drawable.gray_color_round_bg);
        }
    }

    /**
     * The layout's root view must be a TextView, or the cast fails.
     */
    protected DictationBookHolder createHolder(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        DictationBookHolder holder = new DictationBookHolder();
        holder.setNameView((TextView)view);
        return holder;
    }

    /**
     * Only stores the id; the caller must notify the adapter before the highlight is repainted.
     */
    public final void setSelectedGradeId(int gradeId) {
        this.selectedGradeId = gradeId;
    }

    @Override
    public Object getItem(int position) {
        return this.getListItem(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int position) {
        return this.createHolder(view, position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(int position, ViewHolder holder, Object item) {
        this.bindItem(position, (DictationBookHolder)holder, (DictationBooks.ListItem)item);
    }
}
