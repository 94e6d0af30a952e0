/*
 * Stateless object; an instance is kept in ClipControlEditText's static companion field.
 */
package com.dradenor.lite.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClipControlCompanion {
    private ClipControlCompanion() {
    }

    public ClipControlCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
