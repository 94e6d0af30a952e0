/*
 * Stateless object; an instance is kept in AbstractGradeActivity's static companion field.
 */
package com.dradenor.lite.activity.book;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AbstractGradeActivityCompanion {
    private AbstractGradeActivityCompanion() {
    }

    public AbstractGradeActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
