/*
 * Builds a plain intent for ReciteSearchActivity with no extras or flags.
 */
package com.dradenor.lite.activity.recite;

import a.d.b.j;

import android.content.Context;
import android.content.Intent;

public final class ReciteSearchIntents {
    private ReciteSearchIntents() {
    }

    public ReciteSearchIntents(a.d.b.h marker) {
        this();
    }

    public final Intent createIntent(Context context) {
        j.b(context, "context");
        return new Intent(context, ReciteSearchActivity.class);
    }
}
