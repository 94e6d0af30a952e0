/*
 * Builds a TranslatePageFragment that carries the translation text as a string argument, under the
 * key TranslatePageFragment itself reports, so writer and reader share one key.
 */
package com.dradenor.lite.activity.recite;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TranslatePageFragmentFactory {
    private TranslatePageFragmentFactory() {
    }

    public TranslatePageFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final TranslatePageFragment createFragment(String page) {
        Bundle bundle = new Bundle();
        bundle.putString(TranslatePageFragment.getArgumentKey(), page);
        TranslatePageFragment fragment = new TranslatePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
