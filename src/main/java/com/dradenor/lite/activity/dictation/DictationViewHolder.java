/*
 * Holds the views of one dictation list row: a title TextView, a TagFlowLayout of word tags and an
 * optional WordTagAdapter.
 */
package com.dradenor.lite.activity.dictation;

import android.widget.TextView;

import com.baidu.homework.base.ItemViewHolder;
import com.dradenor.lite.widget.flow.TagFlowLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DictationViewHolder implements ItemViewHolder {
    public TextView title;
    private WordTagAdapter listener;
    public TagFlowLayout tagFlow;

    /**
     * Throws an uninitialized-property exception if setTitle was never called, so the title must
     * be set before it is first read.
     */
    public final TextView getTitle() {
        TextView textView = this.title;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }
        return textView;
    }

    public final void setTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.title = textView;
    }

    public final void setListener(WordTagAdapter wordTagAdapter) {
        this.listener = wordTagAdapter;
    }

    public final void setTagFlow(TagFlowLayout tagFlowLayout) {
        Intrinsics.checkParameterIsNotNull(tagFlowLayout, "<set-?>");
        this.tagFlow = tagFlowLayout;
    }

    /**
     * Same rule as getTitle: setTagFlow must run before this is read.
     */
    public final TagFlowLayout getTagFlow() {
        TagFlowLayout tagFlowLayout = this.tagFlow;
        if (tagFlowLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagFlow");
        }
        return tagFlowLayout;
    }

    /**
     * Unlike the views, the listener may be null and is returned as is.
     */
    public final WordTagAdapter getListener() {
        return this.listener;
    }
}
