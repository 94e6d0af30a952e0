/*
 * Returns a new FollowFragment on every createFragment call; the marker-taking constructor only
 * delegates to the private one.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FollowFragmentFactory {
    private FollowFragmentFactory() {
    }

    public FollowFragmentFactory(DefaultConstructorMarker hVar) {
        this();
    }

    public final FollowFragment createFragment() {
        return new FollowFragment();
    }
}
