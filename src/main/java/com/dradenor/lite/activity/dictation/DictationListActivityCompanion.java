/*
 * Builds the intent to DictationListActivity used after a book is picked; the clear-top flag
 * brings an existing instance in the task forward and removes the activities above it.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationListActivityCompanion {
    private DictationListActivityCompanion() {
    }

    public DictationListActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createClearTopIntent(Context context) {
        Intent intent = new Intent(context, DictationListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

}
