/*
 * Creates a new, argument-free QuestionCollectionFragment on every createFragment call; the marker
 * constructor ignores its argument and delegates to the private one.
 */
package com.dradenor.lite.activity.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionCollectionFragmentCompanion {
    private QuestionCollectionFragmentCompanion() {}

    public QuestionCollectionFragmentCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final QuestionCollectionFragment createFragment() {
        return new QuestionCollectionFragment();
    }
}
