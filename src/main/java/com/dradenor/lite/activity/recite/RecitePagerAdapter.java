/*
 * Supplies two pages built from the one ReciteArticleDetail given at construction: an article page
 * and a translation page. Each call to getItem makes a new fragment through the matching factory,
 * reading the stored detail at that moment.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;

public final class RecitePagerAdapter extends FragmentPagerAdapter {
    private ReciteArticleDetail data;

    public RecitePagerAdapter(android.support.v4.app.FragmentManager fragmentManager, ReciteArticleDetail mData) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(mData, "mData");
        this.data = mData;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Every position other than 0 takes the translation branch with data.page, so only
        // position 0 yields the article page.
        if (position != 0) {
            TranslatePageFragmentFactory translateFactory = TranslatePageFragment.FACTORY;
            String page = this.data.page;
            Intrinsics.checkExpressionValueIsNotNull(page, "mData.page");
            fragment = translateFactory.createFragment(page);
        } else {
            ArticlePageFragmentFactory factory = ArticlePageFragment.FACTORY;
            ReciteArticleDetail.Article article = this.data.article;
            Intrinsics.checkExpressionValueIsNotNull(article, "mData.article");
            fragment = factory.createFragment(article);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two branches in getItem.
        return 2;
    }
}
