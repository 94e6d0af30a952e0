/*
 * One article in two pages (RecitePagerAdapter: the original, then the translation), switched by
 * swiping or by the two labels. "Recite" opens ReciteDetailActivity with the article once loaded.
 */
package com.dradenor.lite.activity.recite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;

import gbxh.zyb.lite.R;

/**
 * Reads the article id from its intent and wires the two tab labels to pager pages 0 and 1. It
 * fills the pager only after the detail request answers, and the recite button stays disabled
 * until then.
 */
public final class ArticleDetailActivity extends TitleActivity {
    /**
     * Extra key shared by createIntent and onCreate, so both must use the same string.
     */
    private static final String INPUT_ARTICLE_ID = "INPUT_ARTICLE_ID";

    private int articleId;
    /**
     * Set only by a successful response with a non-null article, which is why the recite click
     * handler can read detail.article.
     */
    private ReciteArticleDetail detail;
    private ViewPager pager;

    public static Intent createIntent(Context context, int articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(INPUT_ARTICLE_ID, articleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        setTitleText(R.string.recite_article_title);
        // Falls back to 0 when the intent carries no id, and the detail request is still sent with
        // 0.
        articleId = getIntent().getIntExtra(INPUT_ARTICLE_ID, 0);
        pager = (ViewPager) findViewById(R.id.article_detail_pager);

        findViewById(R.id.article_detail_tab_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        findViewById(R.id.article_detail_tab_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });
        final View recite = findViewById(R.id.article_detail_recite);
        // Disabled here so that a tap before the response arrives cannot reach detail while it is
        // still null.
        recite.setEnabled(false);
        recite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recite screen opens only when this check on ReciteDetailActivity.FACTORY
                // passes; otherwise the tap does nothing.
                if (ReciteDetailIntents.accessDetailEnabled(ReciteDetailActivity.FACTORY)) {
                    startActivity(ReciteDetailActivity.FACTORY.createIntent(ArticleDetailActivity.this, detail.article, articleId));
                }
            }
        });

        Net.request(this, ReciteArticleDetail.Input.buildInput(articleId), new SuccessListener<ReciteArticleDetail>() {
            @Override
            public void onResponse(ReciteArticleDetail response) {
                // A null response, or one without an article, leaves the pager without an adapter
                // and the button disabled. The plain ErrorListener adds no handling of its own, so
                // a failed request leaves the same state.
                if (response != null && response.article != null) {
                    detail = response;
                    // The adapter is built from the response, so neither page exists until the
                    // data has arrived, and swiping does nothing before that.
                    pager.setAdapter(new RecitePagerAdapter(getSupportFragmentManager(), response));
                    recite.setEnabled(true);
                }
            }
        }, new ErrorListener());
    }
}
