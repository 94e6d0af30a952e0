/*
 * Fixed sizes of the article pager: two pages (article and translation, as RecitePagerAdapter
 * gives) and the page height in dp.
 */
package com.dradenor.lite.activity.recite;

public final class ArticlePage {
    private static final int PAGE_COUNT = 2;
    private static final int PAGE_HEIGHT = 400;

    private ArticlePage() {
    }

    public static int getPageCount() {
        return PAGE_COUNT;
    }

    public static int getPageHeight() {
        return PAGE_HEIGHT;
    }
}
