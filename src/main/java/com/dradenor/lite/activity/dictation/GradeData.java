/*
 * Holds the fixed list of twelve grades, ids 1 to 12 in order, and a shared DictationPreferences
 * instance.
 */
package com.dradenor.lite.activity.dictation;

import com.dradenor.lite.activity.book.GradeInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class GradeData {
    public static final DictationPreferences companion = new DictationPreferences(null);
    private static final ArrayList<GradeInfo> grades = CollectionsKt.arrayListOf(new GradeInfo(1, "一年级上册"), new GradeInfo(2, "一年级下册"), new GradeInfo(3, "二年级上册"), new GradeInfo(4, "二年级下册"), new GradeInfo(5, "三年级上册"), new GradeInfo(6, "三年级下册"), new GradeInfo(7, "四年级上册"), new GradeInfo(8, "四年级下册"), new GradeInfo(9, "五年级上册"), new GradeInfo(10, "五年级下册"), new GradeInfo(11, "六年级上册"), new GradeInfo(12, "六年级下册"));

    /**
     * Returns the single shared list itself, so any change a caller makes is seen by every later
     * caller.
     */
    public static final ArrayList getGrades() {
        return grades;
    }
}
