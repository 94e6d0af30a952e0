/*
 * Stateless object; an instance is kept in CalculationGuidActivity's static companion field.
 */
package com.dradenor.lite.activity.book;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
