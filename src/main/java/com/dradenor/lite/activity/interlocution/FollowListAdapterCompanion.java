/*
 * A type with no members; its public constructor takes a Kotlin DefaultConstructorMarker and
 * defers to the private one.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FollowListAdapterCompanion {
    private FollowListAdapterCompanion() {
    }

    public /* synthetic */ FollowListAdapterCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
