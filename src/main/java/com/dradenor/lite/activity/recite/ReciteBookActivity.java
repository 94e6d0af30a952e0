/*
 * Book picker for recite: requests the recite books of the given grade (subjectId 1), lists them as
 * DictationBooks items (ReciteStorage.convertBooks), and on a pick stores grade and book and opens
 * the article list with a clear-top intent. A failure or a null response shows the error view.
 */
package com.dradenor.lite.activity.recite;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetError;
import com.baidu.homework.common.net.SuccessListener;
import com.baidu.homework.common.ui.list.state.ListViewState;
import com.dradenor.lite.activity.book.AbstractBookActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;
import com.dradenor.lite.common.net.model.v1.ReciteBooks;

public final class ReciteBookActivity extends AbstractBookActivity {
    public static final ReciteBookIntents FACTORY = new ReciteBookIntents(null);

    @Override
    public void loadBooks() {
        ReciteBooks.Input input = ReciteBooks.Input.buildInput(1, getGradeInfo().getGradeId());
        Net.request(this, input, new SuccessListener<ReciteBooks>() {
            @Override
            public void onResponse(ReciteBooks response) {
                if (response != null) {
                    setBookList(ReciteGrades.FACTORY.convertBooks(response.list));
                } else {
                    getListView().showView(ListViewState.ERROR_VIEW);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(NetError error) {
                getListView().showView(ListViewState.ERROR_VIEW);
            }
        });
    }

    @Override
    public int getSelectedBookId() {
        DictationBooks.ListItem it = ReciteGrades.FACTORY.loadBookInfo();
        // 0 when no book is stored yet.
        return it != null ? it.bookId : 0;
    }

    @Override
    public void onBookSelected(AdapterView<?> parent, View view, int position, long id, DictationBooks.ListItem book) {
        // Both are stored before the list starts, so it reads the new book in onCreate.
        ReciteGrades.FACTORY.saveGradeInfo(getGradeInfo());
        ReciteGrades.FACTORY.saveBookInfo(book);
        startActivity(ReciteListActivity.FACTORY.createClearTopIntent(this));
    }
}
