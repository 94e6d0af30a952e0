/*
 * Has no state or behavior; both constructors only create an empty instance.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CarefullySelectedAdapterCompanion {
    private CarefullySelectedAdapterCompanion() {
    }

    public CarefullySelectedAdapterCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
