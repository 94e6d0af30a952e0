/*
 * Holds no state and offers no operations beyond construction, and the marker argument is ignored.
 */
package com.dradenor.lite.activity.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionCollectionAdapterCompanion {
    private QuestionCollectionAdapterCompanion() {}

    public QuestionCollectionAdapterCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
