/*
 * Creates a new HotAndHistoryTopicFragment on every call; the public constructor takes a Kotlin
 * DefaultConstructorMarker and defers to the private one.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HotTopicFragmentFactory {
    private HotTopicFragmentFactory() {
    }

    public /* synthetic */ HotTopicFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final HotAndHistoryTopicFragment createHotTopicFragment() {
        return new HotAndHistoryTopicFragment();
    }
}
