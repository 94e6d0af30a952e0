/*
 * Builds a plain intent, with no extras or flags, that opens DictationGradeActivity, the grade
 * picker that leads into the book screen.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationGradeActivityCompanion {
    private DictationGradeActivityCompanion() {
    }

    public DictationGradeActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }


    public final Intent createIntent(Context context) {
        return new Intent(context, DictationGradeActivity.class);
    }

}
