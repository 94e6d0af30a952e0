/*
 * Holds the title, dynasty, author and brief text views, plus a dynasty container, for one article
 * row. The fields are public and start as null. Each getter passes a field name to Intrinsics when
 * its field is null and then returns the field. Each setter passes its argument to Intrinsics
 * before storing it.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.baidu.homework.base.ViewHolder;

public final class ArticleViewHolder implements ViewHolder {
    public TextView titleView;
    public TextView dynastyView;
    /**
     * Typed as a plain View, unlike the four TextView fields.
     */
    public View dynastyContainer;
    public TextView authorView;
    public TextView briefView;

    /**
     * The name passed on null is titleTv, which differs from the field name titleView; the other
     * getters follow the same pattern.
     */
    public final TextView getTitleView() {
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
        }
        return textView;
    }

    /**
     * Setters replace the field outright and never look at its previous value.
     */
    public final void setDynastyContainer(View container) {
        Intrinsics.checkParameterIsNotNull(container, "<set-?>");
        this.dynastyContainer = container;
    }

    public final void setTitleView(TextView titleView) {
        Intrinsics.checkParameterIsNotNull(titleView, "<set-?>");
        this.titleView = titleView;
    }

    public final TextView getDynastyView() {
        TextView textView = this.dynastyView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dynastyTv");
        }
        return textView;
    }

    public final void setDynastyView(TextView dynastyView) {
        Intrinsics.checkParameterIsNotNull(dynastyView, "<set-?>");
        this.dynastyView = dynastyView;
    }

    public final View getDynastyContainer() {
        View view = this.dynastyContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dynastyContainer");
        }
        return view;
    }

    public final void setAuthorView(TextView authorView) {
        Intrinsics.checkParameterIsNotNull(authorView, "<set-?>");
        this.authorView = authorView;
    }

    public final TextView getAuthorView() {
        TextView textView = this.authorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorTv");
        }
        return textView;
    }

    public final void setBriefView(TextView briefView) {
        Intrinsics.checkParameterIsNotNull(briefView, "<set-?>");
        this.briefView = briefView;
    }

    public final TextView getBriefView() {
        TextView textView = this.briefView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("briefTv");
        }
        return textView;
    }
}
