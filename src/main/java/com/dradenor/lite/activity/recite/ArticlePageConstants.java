/*
 * Forwards the page count and page height to static getters on ArticlePage; instances hold no
 * state.
 */
package com.dradenor.lite.activity.recite;

public final class ArticlePageConstants {
    private ArticlePageConstants() {
    }

    public ArticlePageConstants(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final int getPageCount() {
        return ArticlePage.getPageCount();
    }

    public final int getPageHeight() {
        return ArticlePage.getPageHeight();
    }
}
