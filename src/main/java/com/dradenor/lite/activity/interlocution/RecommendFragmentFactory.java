/*
 * Creates a new RecommendFragment on every call; the public constructor takes a Kotlin
 * DefaultConstructorMarker and defers to the private one.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendFragmentFactory {
    private RecommendFragmentFactory() {
    }

    public /* synthetic */ RecommendFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final RecommendFragment createRecommendFragment() {
        return new RecommendFragment();
    }
}
