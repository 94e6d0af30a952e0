/*
 * Builds the intent for ReciteResultActivity. The ResultInfo goes under INPUT_RESULT_INFO and the
 * Article under INPUT_ARTICLE, both as serializable extras.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.dradenor.lite.activity.recite.model.Article;


public final class ReciteResultIntents {
    private ReciteResultIntents() {
    }

    public ReciteResultIntents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final Intent createIntent(Context context, ResultInfo resultInfo, Article article) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(resultInfo, "resultInfo");
        Intrinsics.checkParameterIsNotNull(article, "article");
        Intent intent = new Intent(context, ReciteResultActivity.class);
        intent.putExtra("INPUT_RESULT_INFO", resultInfo);
        intent.putExtra("INPUT_ARTICLE", article);
        return intent;
    }
}
