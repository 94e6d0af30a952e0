/*
 * Holds the title, dynasty, author and brief text views, plus a dynasty container, for one article
 * row. The fields are public and start as null. Each getter passes a field name to j.b when its
 * field is null and then returns the field. Each setter passes its argument to j.b before storing
 * it.
 */
package com.dradenor.lite.activity.recite;

import a.d.b.j;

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
            j.b("titleTv");
        }
        return textView;
    }

    /**
     * Setters replace the field outright and never look at its previous value.
     */
    public final void setDynastyContainer(View container) {
        j.b(container, "<set-?>");
        this.dynastyContainer = container;
    }

    public final void setTitleView(TextView titleView) {
        j.b(titleView, "<set-?>");
        this.titleView = titleView;
    }

    public final TextView getDynastyView() {
        TextView textView = this.dynastyView;
        if (textView == null) {
            j.b("dynastyTv");
        }
        return textView;
    }

    public final void setDynastyView(TextView dynastyView) {
        j.b(dynastyView, "<set-?>");
        this.dynastyView = dynastyView;
    }

    public final View getDynastyContainer() {
        View view = this.dynastyContainer;
        if (view == null) {
            j.b("dynastyContainer");
        }
        return view;
    }

    public final void setAuthorView(TextView authorView) {
        j.b(authorView, "<set-?>");
        this.authorView = authorView;
    }

    public final TextView getAuthorView() {
        TextView textView = this.authorView;
        if (textView == null) {
            j.b("authorTv");
        }
        return textView;
    }

    public final void setBriefView(TextView briefView) {
        j.b(briefView, "<set-?>");
        this.briefView = briefView;
    }

    public final TextView getBriefView() {
        TextView textView = this.briefView;
        if (textView == null) {
            j.b("briefTv");
        }
        return textView;
    }
}
