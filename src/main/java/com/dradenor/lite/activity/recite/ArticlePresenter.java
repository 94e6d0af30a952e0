/*
 * Connects an Article to a SentenceMatcher. Speech text goes to the matcher, and when the matcher
 * reports a sentence change, the article's current index is set to that sentence's position in its
 * list. The completion callback is kept here so that each new matcher gets it. rebuildBoard swaps
 * in a fresh matcher over the same sentences with both hooks registered again.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import com.dradenor.lite.activity.recite.model.Article;
import com.dradenor.lite.activity.recite.model.Sentence;

public final class ArticlePresenter {
    public static final ArticlePresenterCompanion FACTORY = new ArticlePresenterCompanion(null);
    private kotlin.jvm.functions.Function0<kotlin.Unit> onCompleted;
    private SentenceMatcher board = new SentenceMatcher();
    public Article article;

    public ArticlePresenter(final Article article) {
        Intrinsics.checkParameterIsNotNull(article, "article");
        this.article = article;
        this.board.setSentences(article.getSentences());
        this.board.setOnSentenceChanged((kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object item) {
                Sentence it = (Sentence) item;
                Intrinsics.checkParameterIsNotNull(it, "it");
                // indexOf compares with equals. A sentence missing from the list gives -1, and
                // that -1 is stored as the current index.
                article.setCurrentIndex(article.getSentences().indexOf(it));
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    public final Article getArticle() {
        Article article = this.article;
        if (article == null) {
            Intrinsics.throwUninitializedPropertyAccessException("article");
        }
        return article;
    }

    /**
     * Stored so that rebuildBoard can hand it to the next matcher. Null is stored as given.
     */
    public final void setOnCompleted(kotlin.jvm.functions.Function0<kotlin.Unit> onCompleted) {
        this.onCompleted = onCompleted;
        this.board.setOnUpdate(this.onCompleted);
    }

    /**
     * Null is ignored. Any other text, even an empty string, goes to the matcher.
     */
    public final void setFilterText(String text) {
        if (text != null) {
            this.board.onSpeech(text);
        }
    }

    /**
     * Replaces the matcher outright. Only the two callbacks registered below carry over to the new
     * one.
     */
    public final void rebuildBoard() {
        this.board = new SentenceMatcher();
        SentenceMatcher sentenceMatcher = this.board;
        Article article = this.article;
        if (article == null) {
            Intrinsics.throwUninitializedPropertyAccessException("article");
        }
        sentenceMatcher.setSentences(article.getSentences());
        this.board.setOnSentenceChanged((kotlin.jvm.functions.Function1) new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object item) {
                Sentence it = (Sentence) item;
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Reads the article field on each call, whereas the constructor's listener keeps
                // the article that was passed in.
                getArticle().setCurrentIndex(getArticle().getSentences().indexOf(it));
                return kotlin.Unit.INSTANCE;
            }
        });
        this.board.setOnUpdate(this.onCompleted);
    }
}
