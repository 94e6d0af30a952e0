/*
 * Saves and loads the chosen grade and the chosen book through PreferenceUtils, each under its own
 * RecitePreference key. It also converts recite book entries into DictationBooks.ListItem, the
 * type that saveBookInfo and loadBookInfo use. Each save and load pair uses the same key and
 * class, so a load reads back what the last matching save stored.
 */
package com.dradenor.lite.activity.recite;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.book.GradeInfo;
import com.dradenor.lite.common.net.model.v1.DictationBooks;
import com.dradenor.lite.common.net.model.v1.ReciteBooks;

import java.util.ArrayList;
import java.util.List;

public final class ReciteStorage {
    private ReciteStorage() {
    }

    public ReciteStorage(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public final ArrayList<GradeInfo> getGradeList() {
        // Delegates to ReciteGrades, so this returns the shared static list, not a copy.
        return ReciteGrades.getGradeInfos();
    }

    /**
     * Copies only bookId and name into new items and keeps the input order. Every other field of
     * the new items stays at its default, and an empty input gives an empty result.
     */
    public final List<DictationBooks.ListItem> convertBooks(List<ReciteBooks.ListItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        List<DictationBooks.ListItem> converted = new ArrayList<>();
        for (ReciteBooks.ListItem item : list) {
            DictationBooks.ListItem dictationItem = new DictationBooks.ListItem();
            dictationItem.bookId = item.bookId;
            dictationItem.name = item.name;
            converted.add(dictationItem);
        }
        return converted;
    }

    public final void saveGradeInfo(GradeInfo gradeInfo) {
        Intrinsics.checkParameterIsNotNull(gradeInfo, "gradeInfo");
        PreferenceUtils.putObject(RecitePreference.KEY_GRADE_INFO, gradeInfo);
    }

    public final void saveBookInfo(DictationBooks.ListItem bookInfo) {
        Intrinsics.checkParameterIsNotNull(bookInfo, "bookInfo");
        PreferenceUtils.putObject(RecitePreference.KEY_BOOK_INFO, bookInfo);
    }

    public final GradeInfo loadGradeInfo() {
        return PreferenceUtils.getObject(RecitePreference.KEY_GRADE_INFO, GradeInfo.class);
    }

    public final DictationBooks.ListItem loadBookInfo() {
        return PreferenceUtils.getObject(RecitePreference.KEY_BOOK_INFO, DictationBooks.ListItem.class);
    }
}
