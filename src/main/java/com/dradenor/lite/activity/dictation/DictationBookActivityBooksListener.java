/*
 * Success callback for the book request: a non-null DictationBooks response hands its list to the
 * activity, while a null one puts the list view into its error state. It reaches the activity's
 * protected members only through DictationBookActivity's static helpers.
 */
package com.dradenor.lite.activity.dictation;

import com.baidu.homework.common.net.SuccessListener;
import com.baidu.homework.common.ui.list.state.ListViewState;
import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import java.util.List;

public final class DictationBookActivityBooksListener extends SuccessListener {
    final DictationBookActivity activity;

    DictationBookActivityBooksListener(DictationBookActivity activity) {
        this.activity = activity;
    }

    public void handleBooks(DictationBooks books) {
        // A null response is treated as a failure and shows the same error view as a network
        // error.
        if(books != null) {
            DictationBookActivity activity = this.activity;
            List<DictationBooks.ListItem> list = books.list;
            DictationBookActivity.showBookList(activity, list);
        } else {
            AbstractListView listView = DictationBookActivity.listViewOf(this.activity);
            listView.showView(ListViewState.ERROR_VIEW);
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleBooks((DictationBooks) response);
    }
}
