/*
 * Check list after a dictation: one row per word, its number and the word with pinyin.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.widget.ListView;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import gbxh.zyb.lite.R;

import java.util.ArrayList;

public final class DictationCheckListActivity extends TitleActivity {
    public static final DictationCheckListActivityCompanion companion = new DictationCheckListActivityCompanion(null);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_check_list);
        setTitleText(R.string.dictation_check_list_title);

        // Written under "INPUT_DATA", not the "INPUT_WORD_LIST" of the screens before it.
        ArrayList<DictationTextWords.ListItem.WordsItem> words =
                (ArrayList<DictationTextWords.ListItem.WordsItem>) getIntent().getSerializableExtra("INPUT_DATA");
        ((ListView) findViewById(R.id.dictation_check_list_view)).setAdapter(new DictationCheckListAdapter(this, words));
    }
}
