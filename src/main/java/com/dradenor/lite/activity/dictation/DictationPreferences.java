/*
 * Stores and loads the chosen grade and book as objects through PreferenceUtils, each under its
 * own DictationPreference key, and exposes the fixed grade list from GradeData. Each getter must
 * name the same key and class as its saver for the stored object to be read back.
 */
package com.dradenor.lite.activity.dictation;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.book.GradeInfo;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictationPreferences {
    private DictationPreferences() {
    }

    /**
     * Public route to the private constructor; the marker is ignored, so GradeData passes null.
     */
    public DictationPreferences(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns GradeData's shared list, not a copy.
     */
    public final ArrayList<GradeInfo> getGrades() {
        return GradeData.getGrades();
    }

    public final void saveGradeInfo(GradeInfo gradeInfo) {
        Intrinsics.checkParameterIsNotNull(gradeInfo, "gradeInfo");
        PreferenceUtils.putObject(DictationPreference.KEY_GRADE_INFO, gradeInfo);
    }

    public final void saveBookInfo(DictationBooks.ListItem listItem) {
        Intrinsics.checkParameterIsNotNull(listItem, "bookInfo");
        PreferenceUtils.putObject(DictationPreference.KEY_BOOK_INFO, listItem);
    }

    public final GradeInfo getGradeInfo() {
        return PreferenceUtils.getObject(DictationPreference.KEY_GRADE_INFO, GradeInfo.class);
    }

    public final DictationBooks.ListItem getBookInfo() {
        return PreferenceUtils.getObject(DictationPreference.KEY_BOOK_INFO, DictationBooks.ListItem.class);
    }
}
