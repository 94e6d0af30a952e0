/*
 * Holds the title, author and brief text views for an article row, without ArticleViewHolder's
 * dynasty views. On a null field, a getter passes titleTv, authorTv or briefTv to j.b before
 * returning the field. Setters pass the new value to j.b before storing it.
 */
package com.dradenor.lite.activity.recite;

import a.d.b.j;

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
            j.b("titleTv");
        }
        return textView;
    }

    public final void setTitleView(TextView titleView) {
        j.b(titleView, "<set-?>");
        this.titleView = titleView;
    }

    public final TextView getAuthorView() {
        TextView textView = this.authorView;
        if (textView == null) {
            j.b("authorTv");
        }
        return textView;
    }

    public final void setAuthorView(TextView authorView) {
        j.b(authorView, "<set-?>");
        this.authorView = authorView;
    }

    public final TextView getBriefView() {
        TextView textView = this.briefView;
        if (textView == null) {
            j.b("briefTv");
        }
        return textView;
    }

    public final void setBriefView(TextView briefView) {
        j.b(briefView, "<set-?>");
        this.briefView = briefView;
    }
}
