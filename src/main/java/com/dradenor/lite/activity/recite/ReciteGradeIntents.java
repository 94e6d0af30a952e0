/*
 * Builds a plain intent for ReciteGradeActivity with no extras or flags.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class ReciteGradeIntents {
    private ReciteGradeIntents() {
    }

    public ReciteGradeIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new Intent(context, ReciteGradeActivity.class);
    }
}
