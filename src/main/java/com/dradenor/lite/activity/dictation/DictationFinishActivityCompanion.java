/*
 * Builds the intent for DictationFinishActivity, carrying the word list as a Serializable extra
 * under "INPUT_WORD_LIST", the same key that DictationActivityCompanion uses.
 */
package com.dradenor.lite.activity.dictation;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictationFinishActivityCompanion {
    private DictationFinishActivityCompanion() {}

    public DictationFinishActivityCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, ArrayList<DictationTextWords.ListItem.WordsItem> list){
        Intent intent = new Intent(context, DictationFinishActivity.class);
        intent.putExtra("INPUT_WORD_LIST", list);
        return intent;
    }
}
