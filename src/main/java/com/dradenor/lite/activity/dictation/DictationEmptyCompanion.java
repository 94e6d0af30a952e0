/*
 * Holds no state and offers no operations beyond construction; the marker argument is ignored.
 */
package com.dradenor.lite.activity.dictation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationEmptyCompanion {
    private DictationEmptyCompanion() {}

    public DictationEmptyCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
