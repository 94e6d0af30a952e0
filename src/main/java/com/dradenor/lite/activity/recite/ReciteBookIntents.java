/*
 * Builds the intent that opens ReciteBookActivity for a chosen grade. The GradeInfo goes in as a
 * serializable extra under INPUT_GRADE_INFO.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.activity.book.GradeInfo;


public final class ReciteBookIntents {
    private ReciteBookIntents() {
    }

    public ReciteBookIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, GradeInfo gradeInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gradeInfo, "gradeInfo");
        Intent intent = new Intent(context, ReciteBookActivity.class);
        intent.putExtra("INPUT_GRADE_INFO", gradeInfo);
        return intent;
    }
}
