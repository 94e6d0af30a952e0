/*
 * Holds the one TextView of a grade cell. GradeAdapter.createHolder sets it immediately; reading
 * it before it is set throws UninitializedPropertyAccessException.
 */
package com.dradenor.lite.activity.book;

import android.widget.TextView;

import com.baidu.homework.adapter.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GradeHolder implements ViewHolder {
    public TextView nameView;

    public final TextView getNameView() {
        TextView nameView = this.nameView;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return nameView;
    }

    public final void setNameView(TextView nameView) {
        Intrinsics.checkParameterIsNotNull(nameView, "<set-?>");
        this.nameView = nameView;
    }
}
