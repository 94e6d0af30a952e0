/*
 * Stateless object; an instance is kept in CalculationGuidActivity's static companion field.
 */
package com.dradenor.lite.activity.camera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalculationGuidActivityCompanion {
    private CalculationGuidActivityCompanion() {
    }

    public CalculationGuidActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
