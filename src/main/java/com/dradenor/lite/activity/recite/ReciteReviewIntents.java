/*
 * Builds the intent for ReciteReviewActivity with an Article and a separate int article id. It
 * uses the same extra keys as ReciteDetailIntents, but takes the model Article instead of
 * ReciteArticleDetail.Article.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.activity.recite.model.Article;


public final class ReciteReviewIntents {
    private ReciteReviewIntents() {
    }

    public ReciteReviewIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, Article article, int articleId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(article, "article");
        Intent intent = new Intent(context, ReciteReviewActivity.class);
        intent.putExtra("INPUT_ARTICLE", article);
        intent.putExtra("INPUT_ARTICLE_ID", articleId);
        return intent;
    }
}
