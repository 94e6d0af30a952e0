/*
 * Holds the fixed grade list, and a shared ReciteStorage instance exposed as FACTORY.
 */
package com.dradenor.lite.activity.recite;

import com.dradenor.lite.activity.book.GradeInfo;

import java.util.ArrayList;

public final class ReciteGrades {
    public static final ReciteStorage FACTORY = new ReciteStorage(null);
    /**
     * Twelve entries with ids 1 to 12, an upper and a lower term for each of grades one to six.
     * The getter returns this same list object, so a caller that changes it changes it for every
     * caller.
     */
    private static final ArrayList<GradeInfo> gradeInfos = kotlin.collections.CollectionsKt.arrayListOf(new GradeInfo[]{new GradeInfo(1, "一年级上册"), new GradeInfo(2, "一年级下册"), new GradeInfo(3, "二年级上册"), new GradeInfo(4, "二年级下册"), new GradeInfo(5, "三年级上册"), new GradeInfo(6, "三年级下册"), new GradeInfo(7, "四年级上册"), new GradeInfo(8, "四年级下册"), new GradeInfo(9, "五年级上册"), new GradeInfo(10, "五年级下册"), new GradeInfo(11, "六年级上册"), new GradeInfo(12, "六年级下册")});

    public static final ArrayList getGradeInfos() {
        return gradeInfos;
    }
}
