/*
 * Builds the intent that opens ReciteDetailActivity, with an article and an article id as extras.
 * It also exposes ReciteDetailActivity's static detail-enabled check through a private method and
 * a static accessor.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;


public final class ReciteDetailIntents {
    private ReciteDetailIntents() {
    }

    public ReciteDetailIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    private final boolean isDetailEnabled() {
        return ReciteDetailActivity.isDetailEnabled();
    }

    // Lets other classes reach the private check
    public static final boolean accessDetailEnabled(ReciteDetailIntents intents) {
        return intents.isDetailEnabled();
    }

    public final Intent createIntent(Context context, ReciteArticleDetail.Article article, int articleId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(article, "article");
        Intent intent = new Intent(context, ReciteDetailActivity.class);
        intent.putExtra("INPUT_ARTICLE", article);
        // The id goes in as its own int extra next to the serialized article; it is not taken from
        // the article.
        intent.putExtra("INPUT_ARTICLE_ID", articleId);
        return intent;
    }
}
