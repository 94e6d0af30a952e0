/*
 * Exposes SentenceMatcher's static radius as the progress count; holds no state.
 */
package com.dradenor.lite.activity.recite;

public final class ReciteProgress {
    private ReciteProgress() {
    }

    public ReciteProgress(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final int getProgressCount() {
        return SentenceMatcher.getRadius();
    }
}
