/*
 * Builds the intent for DictationCheckListActivity, carrying the word list under "INPUT_DATA", a
 * different key from the "INPUT_WORD_LIST" used for the dictation and finish screens, so readers
 * must use the matching name.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationCheckListActivityCompanion {
    private DictationCheckListActivityCompanion() {}

    public DictationCheckListActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, ArrayList<DictationTextWords.ListItem.WordsItem> data) {
        Intent intent = new Intent(context, DictationCheckListActivity.class);
        intent.putExtra("INPUT_DATA", data);
        return intent;
    }
}
