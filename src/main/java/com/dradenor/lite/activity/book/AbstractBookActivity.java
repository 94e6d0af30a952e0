/*
 * Shows the books of the grade passed in INPUT_GRADE_INFO, supplied by a subclass through
 * loadBooks and setBookList, with the stored book highlighted. A tap highlights the book, hands it
 * to onBookSelected, then sets RESULT_OK and finishes, which also closes the grade screen.
 */
package com.dradenor.lite.activity.book;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.homework.common.ui.list.state.ListViewState;
import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBookActivity extends TitleActivity {
    private final List<DictationBooks.ListItem> books = new ArrayList<>();
    private GradeInfo gradeInfo;
    private AbstractListView listView;
    private DictationBooksAdapter adapter;

    /**
     * Requests the books of getGradeInfo(); the answer goes to setBookList.
     */
    public abstract void loadBooks();

    /**
     * @return the id of the book to highlight, 0 for none
     */
    public abstract int getSelectedBookId();

    public abstract void onBookSelected(AdapterView<?> parent, View view, int position, long id, DictationBooks.ListItem book);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gradeInfo = (GradeInfo) getIntent().getSerializableExtra("INPUT_GRADE_INFO");
        listView = new AbstractListView(this);
        setContentView(listView);
        setTitleText(R.string.dictation_book_title);
        adapter = new DictationBooksAdapter(this, books, getSelectedBookId());
        listView.getListView().setAdapter(adapter);
        listView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DictationBooks.ListItem book = books.get(position);
                adapter.setSelectedGradeId(book.bookId);
                adapter.notifyDataSetChanged();
                onBookSelected(parent, view, position, id, book);
                setResult(RESULT_OK);
                finish();
            }
        });
        listView.showView(ListViewState.LOADING_VIEW);
        loadBooks();
    }

    protected GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    protected AbstractListView getListView() {
        return listView;
    }

    protected void setBookList(List<DictationBooks.ListItem> list) {
        books.clear();
        books.addAll(list);
        adapter.notifyDataSetChanged();
        listView.showView(ListViewState.MAIN_VIEW);
    }
}
