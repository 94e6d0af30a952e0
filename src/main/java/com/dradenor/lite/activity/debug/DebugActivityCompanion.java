/*
 * Builds an explicit Intent that opens DebugActivity from the given context, with no extras and no
 * flags; the marker argument is ignored.
 */
package com.dradenor.lite.activity.debug;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.Intent;

public final class DebugActivityCompanion {
    private DebugActivityCompanion() {}

    public DebugActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context) {
        return new Intent(context, DebugActivity.class);
    }
}
