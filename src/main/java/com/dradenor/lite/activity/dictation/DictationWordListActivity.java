/*
 * Word list of the chosen texts: one card of word tags per text (DictationTextWords). A tag tap
 * drops or keeps its word, select-all/clear toggles every word, and start opens the dictation
 * with the kept words.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the words of the texts whose ids arrive in the INPUT_TEXT_LIST extra and keeps the
 * on-screen count in step with the adapter, which tracks which words are dropped. onCreate binds
 * the views, starts at a count of 0, then requests the words for the stored book and those texts.
 * Each count change goes through showKeptCount, which sets the label, the select-all or clear text
 * and whether start is enabled. Start hands the adapter's unselected words to DictationActivity.
 */
public final class DictationWordListActivity extends TitleActivity implements SelectionListener {
    public static final WordListIntentFactory companion = new WordListIntentFactory(null);

    private final List<DictationTextWords.ListItem> items = new ArrayList<>();
    private DictationWordListAdapter adapter;
    private TextView countView;
    private TextView selectAllView;
    private TextView startView;
    /**
     * Distinct word ids over all texts; stays 0 until a response arrives.
     */
    private int totalWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_word_list);
        setTitleText(R.string.dictation_word_list_title);

        adapter = new DictationWordListAdapter(this, items);
        adapter.setListener(this);
        ((ListView) findViewById(R.id.dictation_word_list_view)).setAdapter(adapter);

        countView = (TextView) findViewById(R.id.dictation_word_list_count);
        selectAllView = (TextView) findViewById(R.id.dictation_word_list_select_all);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectAllOrClear is given the total and returns the new kept count, which then
                // drives the label and buttons.
                showKeptCount(adapter.selectAllOrClear(totalWords));
            }
        });
        startView = (TextView) findViewById(R.id.dictation_word_list_start);
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DictationActivity.companion.createIntent(DictationWordListActivity.this, adapter.getUnselectedWords()));
            }
        });
        // With nothing loaded yet this shows 0 of 0, the select-all text and a disabled start
        // button.
        showKeptCount(0);

        ArrayList<Integer> textIds = getIntent().getIntegerArrayListExtra("INPUT_TEXT_LIST");
        int bookId = GradeData.companion.getBookInfo().bookId;
        // TextUtils.join turns the ids into one comma-separated string, e.g. [3, 7] becomes "3,7".
        Net.request(this, DictationTextWords.Input.buildInput(bookId, TextUtils.join(",", textIds)), new SuccessListener<DictationTextWords>() {
            @Override
            public void onResponse(DictationTextWords response) {
                // A null response or list leaves the current words and counts as they were.
                if (response != null && response.list != null) {
                    items.clear();
                    items.addAll(response.list);
                    // A word in two texts is one selection, so it counts once.
                    Set<String> wordIds = new HashSet<>();
                    for (DictationTextWords.ListItem item : items) {
                        for (DictationTextWords.ListItem.WordsItem word : item.words) {
                            wordIds.add(word.wordId);
                        }
                    }
                    // For example, text A with w1 and w2 plus text B with w2 and w3 gives 3, not
                    // 4.
                    totalWords = wordIds.size();
                    adapter.notifyDataSetChanged();
                    // Words the adapter already has marked as dropped are taken off the new total.
                    showKeptCount(totalWords - adapter.getSelectedCount());
                }
            }
        }, new ErrorListener());
    }

    /**
     * Receives the dropped word ids, so the kept count is the total less their number.
     */
    @Override
    public void onSelectionChanged(List<String> list) {
        // For example, with 12 words in total and 3 dropped ids, the kept count is 9.
        showKeptCount(totalWords - list.size());
    }

    // With every word kept the button clears them all; otherwise it selects all.
    private void showKeptCount(int kept) {
        countView.setText(getString(R.string.dictation_word_list_count, kept, totalWords));
        // Clear shows only when at least one word is kept and every word is kept; with 0 of 0 the
        // select-all text stays.
        selectAllView.setText(kept == totalWords && kept > 0 ? R.string.dictation_word_list_clear : R.string.dictation_word_list_select_all);
        // Dictation cannot start with no words kept.
        startView.setEnabled(kept > 0);
    }
}
