/*
 * Holds the title, author and brief text views for an article row, without ArticleViewHolder's
 * dynasty views. On a null field, a getter passes titleTv, authorTv or briefTv to Intrinsics before
 * returning the field. Setters pass the new value to Intrinsics before storing it.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.baidu.homework.base.ViewHolder;

public final class SimpleArticleViewHolder implements ViewHolder {
    /**
     * Public and null until a setter or a direct assignment fills them.
     */
    public TextView titleView;
    public TextView authorView;
    public TextView briefView;

    public final TextView getTitleView() {
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
        }
        return textView;
    }

    public final void setTitleView(TextView titleView) {
        Intrinsics.checkParameterIsNotNull(titleView, "<set-?>");
        this.titleView = titleView;
    }

    public final TextView getAuthorView() {
        TextView textView = this.authorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorTv");
        }
        return textView;
    }

    public final void setAuthorView(TextView authorView) {
        Intrinsics.checkParameterIsNotNull(authorView, "<set-?>");
        this.authorView = authorView;
    }

    public final TextView getBriefView() {
        TextView textView = this.briefView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("briefTv");
        }
        return textView;
    }

    public final void setBriefView(TextView briefView) {
        Intrinsics.checkParameterIsNotNull(briefView, "<set-?>");
        this.briefView = briefView;
    }
}
