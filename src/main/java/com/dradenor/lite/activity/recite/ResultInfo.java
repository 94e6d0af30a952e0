/*
 * Serializable record of one recitation result: article id and title, score, display text, error
 * count, tip count and time. It travels as an intent extra. equals, hashCode and toString all
 * cover the same seven fields, so equal instances hash alike.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ResultInfo implements Serializable {
    private int articleId;
    private String articleTitle;
    private int score;
    private String showText;
    private int errNum;
    private int tipsNum;
    private int time;

    /**
     * Both strings are passed to Intrinsics before they are stored. The ints have no range checks
     * and are kept as given.
     */
    public ResultInfo(int articleId, String articleTitle, int score, String showText, int errNum, int tipsNum, int time) {
        Intrinsics.checkParameterIsNotNull(articleTitle, "articleTitle");
        Intrinsics.checkParameterIsNotNull(showText, "showText");
        this.articleId = articleId;
        this.articleTitle = articleTitle;
        this.score = score;
        this.showText = showText;
        this.errNum = errNum;
        this.tipsNum = tipsNum;
        this.time = time;
    }

    public final int getArticleId() {
        return this.articleId;
    }

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getShowText() {
        return this.showText;
    }

    public final int getErrNum() {
        return this.errNum;
    }

    public final int getTipsNum() {
        return this.tipsNum;
    }

    public final int getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResultInfo) {
            ResultInfo info = (ResultInfo) obj;
            // All seven fields must match. The strings compare through Intrinsics.areEqual and the
            // ints by value.
            if (!(this.articleId == info.articleId && Intrinsics.areEqual(this.articleTitle, info.articleTitle) && this.score == info.score && Intrinsics.areEqual(this.showText, info.showText) && this.errNum == info.errNum && this.tipsNum == info.tipsNum && this.time == info.time)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int titleHash;
        int showTextHash;
        int result = Integer.valueOf(this.articleId).hashCode();
        String title = this.articleTitle;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        result = ((result * 31) + titleHash) * 31;
        result = (result + Integer.valueOf(this.score).hashCode()) * 31;
        String showText = this.showText;
        if (showText != null) {
            showTextHash = showText.hashCode();
        } else {
            showTextHash = 0;
        }
        return ((((((result + showTextHash) * 31) + Integer.valueOf(this.errNum).hashCode()) * 31) + Integer.valueOf(this.tipsNum).hashCode()) * 31) + Integer.valueOf(this.time).hashCode();
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order. Strings are not quoted, so a null prints as
        // null.
        return "ResultInfo(articleId=" + this.articleId + ", articleTitle=" + this.articleTitle + ", score=" + this.score + ", showText=" + this.showText + ", errNum=" + this.errNum + ", tipsNum=" + this.tipsNum + ", time=" + this.time + ")";
    }
}
