/*
 * Builds the intent that opens DictationActivity, carrying the word list under the extra key
 * "INPUT_WORD_LIST".
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 听写页
 */

public final class DictationActivityCompanion {
    private DictationActivityCompanion() {}

    public DictationActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, ArrayList<DictationTextWords.ListItem.WordsItem> list){
        Intent intent = new Intent(context, DictationActivity.class);
        // The list is stored as a Serializable extra, so every element must also be serializable
        // or writing the extras fails.
        intent.putExtra("INPUT_WORD_LIST", list);
        return intent;
    }

}
