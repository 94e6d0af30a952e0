/*
 * Page 0 of the article pager: the article's title, dynasty and author, and its text, read from the
 * Serializable ReciteArticleDetail.Article argument that ArticlePageFragmentFactory stores.
 */
package com.dradenor.lite.activity.recite;

import android.text.TextUtils;
import android.widget.TextView;

import com.dradenor.lite.activity.base.BaseFragment;
import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;

import gbxh.zyb.lite.R;

public final class ArticlePageFragment extends BaseFragment {
    public static final ArticlePageFragmentFactory FACTORY = new ArticlePageFragmentFactory(null);

    public static String getArgumentKey() {
        return "INPUT_ARTICLE";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_page;
    }

    @Override
    protected void initViews() {
        ReciteArticleDetail.Article article = (ReciteArticleDetail.Article) getArguments().getSerializable(getArgumentKey());
        ((TextView) getView().findViewById(R.id.article_page_title)).setText(article.title);
        // "〔唐〕李白", or the author alone when there is no dynasty.
        String author = TextUtils.isEmpty(article.dynasty) ? article.authorName
                : getString(R.string.recite_article_dynasty_author, article.dynasty, article.authorName);
        ((TextView) getView().findViewById(R.id.article_page_author)).setText(author);
        ((TextView) getView().findViewById(R.id.article_page_content)).setText(article.content);
    }
}
