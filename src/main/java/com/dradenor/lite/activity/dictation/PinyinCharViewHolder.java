/*
 * Row holder with an index TextView and a PinyinCharTextView; both fields stay null until a caller
 * sets them, and the getters return whatever was last set.
 */
package com.dradenor.lite.activity.dictation;

import android.widget.TextView;

import com.baidu.homework.adapter.ViewHolder;
import com.dradenor.lite.activity.dictation.widget.PinyinCharTextView;

public final class PinyinCharViewHolder implements ViewHolder {
    /**
     * The fields are public as well as behind accessors, so both routes reach the same view.
     */
    public TextView indexView;
    public PinyinCharTextView pcTextView;

    public final TextView getIndexView() {
        return this.indexView;
    }


    public final void setIndexView(TextView indexView) {
        this.indexView = indexView;
    }

    public final void setPcTextView(PinyinCharTextView pcTextView) {
        this.pcTextView = pcTextView;
    }

    public final PinyinCharTextView getPcTextView() {
        return this.pcTextView;
    }
}
