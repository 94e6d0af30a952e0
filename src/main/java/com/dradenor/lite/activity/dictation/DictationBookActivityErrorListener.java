/*
 * Failure callback for the book request: any NetError, of whatever kind, switches the activity's
 * list view to the error state, the same result the success callback gives for a null response.
 */
package com.dradenor.lite.activity.dictation;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.NetError;
import com.baidu.homework.common.ui.list.state.ListViewState;
import com.baidu.homework.common.ui.view.AbstractListView;

public final class DictationBookActivityErrorListener extends ErrorListener {
    final DictationBookActivity activity;

    DictationBookActivityErrorListener(DictationBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(NetError error) {
        AbstractListView listView = DictationBookActivity.listViewOf(this.activity);
        listView.showView(ListViewState.ERROR_VIEW);
    }
}
