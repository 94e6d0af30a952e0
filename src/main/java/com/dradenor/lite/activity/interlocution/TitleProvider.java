/*
 * Supplies the tab titles by returning InterlocutionFragment's getTitles(); it keeps no state and
 * builds no list of its own.
 */
package com.dradenor.lite.activity.interlocution;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TitleProvider {
    private TitleProvider() {
    }

    public /* synthetic */ TitleProvider(DefaultConstructorMarker marker) {
        this();
    }

    public final List<String> getTitles() {
        return InterlocutionFragment.Companion.getTitles();
    }
}
