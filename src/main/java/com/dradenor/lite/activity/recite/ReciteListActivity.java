/*
 * Article list of the stored recite book (ReciteArticleList in ReciteListAdapter rows). A row opens
 * the article, the search bar opens ReciteSearchActivity and the book name opens the grade picker
 * to change book. With no stored book it opens the grade picker instead.
 */
package com.dradenor.lite.activity.recite;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetError;
import com.baidu.homework.common.net.SuccessListener;
import com.baidu.homework.common.ui.list.ListPullView;
import com.baidu.homework.common.ui.list.core.ViewType;
import com.dradenor.lite.common.net.model.v1.DictationBooks;
import com.dradenor.lite.common.net.model.v1.ReciteArticleList;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseReciteActivity and reads the stored book once in onCreate. With a book, it requests
 * that book's articles in one call and fills the list. Rows, the book label and the search bar
 * each open another screen.
 */
public final class ReciteListActivity extends BaseReciteActivity {
    public static final ReciteListIntents FACTORY = new ReciteListIntents(null);
    /**
     * Intent factory for the search screen, used only by the search bar click.
     */
    private static final ReciteSearchIntents SEARCH = new ReciteSearchIntents(null);
    // One request fetches the whole book; the response has no has-more flag.
    private static final int PAGE_SIZE = 100;

    /**
     * Backing list for the adapter; the adapter is built over this same instance, so mutating it
     * and calling notifyDataSetChanged updates the rows.
     */
    private final List<ReciteArticleList.ListItem> items = new ArrayList<>();
    private ReciteListAdapter adapter;
    private ListPullView pullView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DictationBooks.ListItem book = ReciteGrades.FACTORY.loadBookInfo();
        // With no book stored yet, it sends the user to the grade picker and finishes before any
        // layout is set, so none of the code below runs.
        if (book == null) {
            startActivity(ReciteGradeActivity.FACTORY.createIntent(this));
            finish();
            return;
        }
        setContentView(R.layout.activity_recite_list);
        setTitleText(R.string.recite_list_title);

        TextView bookView = (TextView) findViewById(R.id.recite_list_book);
        bookView.setText(book.name);
        bookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the grade picker on top of this list. After a new book is picked,
                // ReciteBookActivity returns here with a clear-top intent, and the list shows the
                // new book.
                startActivity(ReciteGradeActivity.FACTORY.createIntent(ReciteListActivity.this));
            }
        });
        findViewById(R.id.recite_list_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SEARCH.createIntent(ReciteListActivity.this));
            }
        });

        pullView = (ListPullView) findViewById(R.id.recite_list_pull);
        // Pull-to-refresh is turned off, because the list is loaded only once, in onCreate.
        pullView.setPullRefreshEnabled(false);
        adapter = new ReciteListAdapter(this, items);
        pullView.getListView().setAdapter(adapter);
        pullView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes items directly to get the article id for the detail
                // screen.
                startActivity(ArticleDetailActivity.createIntent(ReciteListActivity.this, items.get(position).articleId));
            }
        });
        // The loading view stays until either listener calls refresh.
        pullView.getLayoutSwitcher().showView(ViewType.LOADING_VIEW);

        Net.request(this, ReciteArticleList.Input.buildInput(book.bookId, 0, PAGE_SIZE), new SuccessListener<ReciteArticleList>() {
            @Override
            public void onResponse(ReciteArticleList response) {
                // Cleared first so that the list holds only this response; a null response or a
                // null list leaves it empty.
                items.clear();
                if (response != null && response.list != null) {
                    items.addAll(response.list);
                }
                adapter.notifyDataSetChanged();
                // The first flag tells the pull view whether there is nothing to show; the second
                // is false here and true in the error path.
                pullView.refresh(items.isEmpty(), false, false);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(NetError error) {
                // On failure, items keeps whatever it held, which is empty after a first load, and
                // the view is refreshed with the error flag set.
                pullView.refresh(items.isEmpty(), true, false);
            }
        });
    }
}
