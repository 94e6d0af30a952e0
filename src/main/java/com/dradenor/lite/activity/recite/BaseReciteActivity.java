/*
 * Base of the recite screens: a TitleActivity that reads the chosen book and grade from
 * ReciteStorage (ReciteGrades.FACTORY) on each call, 0 when none is stored.
 */
package com.dradenor.lite.activity.recite;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.activity.book.GradeInfo;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

public abstract class BaseReciteActivity extends TitleActivity {

    public int getBookId() {
        DictationBooks.ListItem book = ReciteGrades.FACTORY.loadBookInfo();
        return book != null ? book.bookId : 0;
    }

    public int getGradeId() {
        GradeInfo grade = ReciteGrades.FACTORY.loadGradeInfo();
        return grade != null ? grade.getGradeId() : 0;
    }
}
