/*
 * Builds an intent that returns to ReciteListActivity.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class ReciteListIntents {
    private ReciteListIntents() {
    }

    public ReciteListIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createClearTopIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, ReciteListActivity.class);
        // If a ReciteListActivity already exists in the task, the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
