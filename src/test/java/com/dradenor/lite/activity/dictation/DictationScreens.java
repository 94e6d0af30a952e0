/*
 * Test helpers for the dictation screens: the user's taps (the dictation entry of home tab 0, a
 * row of a list or grid) and a stored grade and book for the screens that start from one.
 */
package com.dradenor.lite.activity.dictation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.dradenor.lite.activity.book.GradeInfo;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import org.robolectric.Robolectric;

import gbxh.zyb.lite.R;

final class DictationScreens {
    private DictationScreens() {
    }

    /** Taps the dictation entry on home tab 0 and returns the intent it starts. */
    static Intent tapDictationEntry() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.index_entry_dictation).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    /** The row at position as laid out on screen, scrolled into view first. */
    static View row(AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void storeBook(int gradeId, String gradeName, int bookId, String bookName) {
        DictationBooks.ListItem book = new DictationBooks.ListItem();
        book.bookId = bookId;
        book.name = bookName;
        GradeData.companion.saveGradeInfo(new GradeInfo(gradeId, gradeName));
        GradeData.companion.saveBookInfo(book);
    }
}
