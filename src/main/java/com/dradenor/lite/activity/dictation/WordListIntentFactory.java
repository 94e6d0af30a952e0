/*
 * Builds the Intent that opens DictationWordListActivity, carrying the chosen integer ids under
 * the extra key INPUT_TEXT_LIST.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WordListIntentFactory {
    private WordListIntentFactory() {
    }

    public WordListIntentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, ArrayList<Integer> list) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intent intent = new Intent(context, DictationWordListActivity.class);
        // The receiving activity must read this same key with getIntegerArrayListExtra to get the
        // list back.
        intent.putIntegerArrayListExtra("INPUT_TEXT_LIST", list);
        return intent;
    }
}
