/*
 * Adapter for the grade grid, with one text cell per GradeInfo from the dictation_grade_item
 * layout. The cell whose gradeId equals selectedGradeId is painted white on the main-colour
 * background, and all others black on grey. The base methods cast and forward to getGradeInfo,
 * createHolder and bindItem. The click listener changes the selection with setSelectedGradeId
 * followed by notifyDataSetChanged.
 */
package com.dradenor.lite.activity.book;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.baidu.homework.adapter.SingleLayoutAdapter;
import com.baidu.homework.adapter.ViewHolder;

import gbxh.zyb.lite.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GradeAdapter extends SingleLayoutAdapter {
    private ArrayList<GradeInfo> gradeList;
    private int selectedGradeId;

    public GradeAdapter(Context context, ArrayList<GradeInfo> mData, int gradeId) {
        super(context, R.layout.dictation_grade_item);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mData, "mData");
        this.gradeList = mData;
        this.selectedGradeId = gradeId;
    }

    protected void bindItem(int position, GradeHolder holder, GradeInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.getNameView().setText(item.getName());
        // Both branches set text colour and background, so a cell never keeps the other style from
        // an earlier bind. With selectedGradeId 4, only the grade with id 4 is highlighted, and
        // duplicate ids would all be highlighted.
        if (selectedGradeId == item.getGradeId()) {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.getNameView().setBackgroundResource(R.drawable.main_color_round_bg);
        } else {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.getNameView().setBackgroundResource(R.drawable.gray_color_round_bg);
        }
    }

    /**
     * The layout's root must be a TextView, or the cast fails.
     */
    protected GradeHolder createHolder(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        GradeHolder holder = new GradeHolder();
        holder.setNameView((TextView)view);
        return holder;
    }

    public final void setSelectedGradeId(int gradeId) {
        this.selectedGradeId = gradeId;
    }

    @Override
    public Object getItem(int position) {
        return this.getGradeInfo(position);
    }

    @Override
    public  int getCount() {
        return this.gradeList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int position) {
        return this.createHolder(view, position);
    }

    @Override
    public  void onBindViewHolder(int position, ViewHolder holder, Object item) {
        this.bindItem(position, (GradeHolder)holder, (GradeInfo)item);
    }

    /**
     * An out-of-range position throws from ArrayList.get; a null entry throws at the not-null
     * check.
     */
    public GradeInfo getGradeInfo(int position) {
        Object gradeInfo = this.gradeList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(gradeInfo, "mData[position]");
        return (GradeInfo)gradeInfo;
    }
}
