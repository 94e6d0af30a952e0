/*
 * Builds a plain intent for ReciteSearchActivity with no extras or flags.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class ReciteSearchIntents {
    private ReciteSearchIntents() {
    }

    public ReciteSearchIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new Intent(context, ReciteSearchActivity.class);
    }
}
