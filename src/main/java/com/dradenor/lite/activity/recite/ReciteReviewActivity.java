/*
 * Review after a recitation: the recited article again, every character with its pinyin shown
 * (ReciteCharView mode 0).
 */
package com.dradenor.lite.activity.recite;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.activity.recite.model.Article;
import com.dradenor.lite.activity.recite.model.Sentence;

import gbxh.zyb.lite.R;

/**
 * Redraws the sentences of the Article extra with the same row builder as the recite screen.
 */
public final class ReciteReviewActivity extends TitleActivity {
    public static final ReciteReviewIntents FACTORY = new ReciteReviewIntents(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_review);
        setTitleText(R.string.recite_review_title);
        Article article = (Article) getIntent().getSerializableExtra("INPUT_ARTICLE");
        LinearLayout container = (LinearLayout) findViewById(R.id.recite_review_sentences);
        for (Sentence sentence : article.getSentences()) {
            // The returned cells are not kept, because nothing on this screen changes their mode
            // afterwards.
            ReciteDetailActivity.addSentenceRow(container, sentence);
        }
    }
}
