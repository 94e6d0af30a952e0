/*
 * Value object that pairs one followed-article entry with a list of discussion recommendations,
 * with equality, hashing and string form all derived from both fields. Either field may be null,
 * and equals and hashCode treat null as an ordinary value. Two items holding equal articles and
 * equal lists therefore compare equal and hash alike.
 */
package com.dradenor.lite.activity.interlocution;

import com.dradenor.lite.common.net.model.v1.ArticleQuestionFollow;
import com.dradenor.lite.common.net.model.v1.DiscussRecommend;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFollowListItem {
    private ArticleQuestionFollow.ListItem article;
    private List<DiscussRecommend.ListItem> discussList;

    public CustomFollowListItem(ArticleQuestionFollow.ListItem articleFollowItem, List<DiscussRecommend.ListItem> discuss) {
        this.article = articleFollowItem;
        this.discussList = discuss;
    }

    public final ArticleQuestionFollow.ListItem getArticle() {
        return this.article;
    }

    public final List<DiscussRecommend.ListItem> getDiscussList() {
        return this.discussList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CustomFollowListItem) {
            CustomFollowListItem other = (CustomFollowListItem) obj;
            // Intrinsics.areEqual is null-safe and otherwise uses equals, so the lists are
            // compared element by element as List.equals defines.
            if (Intrinsics.areEqual(this.article, other.article) && Intrinsics.areEqual(this.discussList, other.discussList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        ArticleQuestionFollow.ListItem listItem = this.article;
        // Combines the two hashes as 31 * article + list, with null counting as 0: an article hash
        // of 5 and a null list give 155.
        int result = (listItem != null ? listItem.hashCode() : 0) * 31;
        List<DiscussRecommend.ListItem> list = this.discussList;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels are articleFollowItem and discussRecommendItem rather than the field
        // names, so searches through logged output must use those labels.
        return "CustomFollowListItem(articleFollowItem=" + this.article + ", discussRecommendItem=" + this.discussList + ")";
    }
}
