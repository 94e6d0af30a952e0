/*
 * Exposes DictationSettingsActivity's three option lists and builds the plain intent that opens
 * that screen. Each load method returns whatever the matching static method gives, so any caching
 * or copying is decided there.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationSettingsActivityCompanion {
    private DictationSettingsActivityCompanion() {}

    public DictationSettingsActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final List<String> loadFirstOptions() {
        return DictationSettingsActivity.firstOptions();
    }

    public final List<String> loadSecondOptions() {
        return DictationSettingsActivity.secondOptions();
    }

    public final List<String> loadThirdOptions() {
        return DictationSettingsActivity.thirdOptions();
    }


    public final Intent createIntent(Context context){
        return new Intent(context, DictationSettingsActivity.class);
    }
}
