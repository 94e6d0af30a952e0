/*
 * Stateless holder exposed as ReciteCharView.FACTORY; it declares nothing beyond its constructors.
 */
package com.dradenor.lite.activity.recite;

public final class ReciteCharViewCompanion {
    private ReciteCharViewCompanion() {
    }

    public ReciteCharViewCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
