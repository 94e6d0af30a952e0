/*
 * Book-selection screen for dictation: it requests the book list for the grade it was given, shows
 * the list or an error view, and stores the pick for the word-list screen. loadBooks sends a
 * DictationBooks request built from the grade id. The success listener passes the list to
 * setBookList through showBookList, and both listeners switch the list view to its error state on
 * failure or on a null response. Picking a book saves the grade and the book in GradeData, opens
 * DictationListActivity with a clear-top intent and logs an event.
 */
package com.dradenor.lite.activity.dictation;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.stat.Statistics;
import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.activity.book.AbstractBookActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import java.util.List;

public final class DictationBookActivity extends AbstractBookActivity {
    public static final DictationBookActivityCompanion companion = new DictationBookActivityCompanion(null);

    // 供请求回调访问父类的受保护成员
    public static final AbstractListView listViewOf(DictationBookActivity activity) {
        return activity.getListView();
    }

    public static final void showBookList(DictationBookActivity activity, List list) {
        activity.setBookList(list);
    }

    @Override
    public void loadBooks() {
        DictationBooks.Input input = DictationBooks.Input.buildInput(1, this.getGradeInfo().getGradeId());
        Net.request(this, input, new DictationBookActivityBooksListener(this), new DictationBookActivityErrorListener(this));
    }


    @Override
    public int getSelectedBookId() {
        DictationBooks.ListItem it = GradeData.companion.getBookInfo();
        // Returns 0 when GradeData holds no book.
        return it != null?it.bookId:0;
    }


    @Override
    public void onBookSelected(AdapterView<?> parent, View view, int position, long id, DictationBooks.ListItem book) {
        // Grade and book are written before the next screen is started, so they are already in
        // GradeData when it is created.
        GradeData.companion.saveGradeInfo(this.getGradeInfo());
        GradeData.companion.saveBookInfo(book);
        this.startActivity(DictationListActivity.companion.createClearTopIntent(this));
        Statistics.onEvent("DICTATION_SET_BOOK", new String[]{"gradeId", String.valueOf(this.getGradeInfo().getGradeId()), "bookId", String.valueOf(book.bookId)});
    }
}
