/*
 * End of a dictation: says how many words were read and opens the check list with them.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import gbxh.zyb.lite.R;

import java.util.ArrayList;

public final class DictationFinishActivity extends TitleActivity {
    public static final DictationFinishActivityCompanion companion = new DictationFinishActivityCompanion(null);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_finish);
        setTitleText(R.string.dictation_finish_title);

        // This is final so the click listener below can capture it, and its size fills the count
        // in the text, so 12 words give a message with 12.
        final ArrayList<DictationTextWords.ListItem.WordsItem> words =
                (ArrayList<DictationTextWords.ListItem.WordsItem>) getIntent().getSerializableExtra("INPUT_WORD_LIST");
        ((TextView) findViewById(R.id.dictation_finish_text)).setText(getString(R.string.dictation_finish_text, words.size()));
        // This screen is not finished on a tap, so returning from the check list comes back here,
        // and each tap opens a new check list.
        findViewById(R.id.dictation_finish_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole word list goes to the check list, which reads it back from its
                // INPUT_DATA extra.
                startActivity(DictationCheckListActivity.companion.createIntent(DictationFinishActivity.this, words));
            }
        });
    }
}
