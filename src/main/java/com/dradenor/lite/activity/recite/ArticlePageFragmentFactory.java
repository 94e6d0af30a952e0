/*
 * Builds an ArticlePageFragment that carries one article as a serialized argument. The article is
 * stored under the key ArticlePageFragment itself reports, so writer and reader share one key.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;


public final class ArticlePageFragmentFactory {
    private ArticlePageFragmentFactory() {
    }

    public ArticlePageFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final ArticlePageFragment createFragment(ReciteArticleDetail.Article article) {
        Intrinsics.checkParameterIsNotNull(article, "article");
        Bundle bundle = new Bundle();
        bundle.putSerializable(getArgumentKey(), article);
        ArticlePageFragment fragment = new ArticlePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final String getArgumentKey() {
        return ArticlePageFragment.getArgumentKey();
    }
}
