/*
 * Builds the intent for DictationBookActivity, passing the chosen grade as the Serializable extra
 * "INPUT_GRADE_INFO"; DictationGradeActivity sends it when a grade is picked.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.activity.book.GradeInfo;


import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationBookActivityCompanion {
    private DictationBookActivityCompanion() {
    }

    public DictationBookActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, GradeInfo gradeInfo) {
        Intent intent = new Intent(context, DictationBookActivity.class);
        intent.putExtra("INPUT_GRADE_INFO", gradeInfo);
        return intent;
    }
}
