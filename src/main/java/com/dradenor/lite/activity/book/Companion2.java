/*
 * Stateless object; an instance is kept in AbstractGradeActivity's static companion field.
 */
package com.dradenor.lite.activity.book;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion2 {
    private Companion2() {
    }

    public Companion2(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
