/*
 * Lesson list of the stored dictation book: units and their texts from DictationTextList, where a
 * unit tap selects or clears its texts and a text tap toggles it. Next opens the word list with
 * the chosen text ids. With no stored book it opens the grade picker instead.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;
import com.dradenor.lite.common.net.model.v1.DictationTextList;

import gbxh.zyb.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class DictationListActivity extends TitleActivity {
    public static final DictationListActivityCompanion companion = new DictationListActivityCompanion(null);

    private final List<ListItemInfo> items = new ArrayList<>();
    private DictationListAdapter adapter;
    private TextView nextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null book means none has been chosen yet.
        DictationBooks.ListItem book = GradeData.companion.getBookInfo();
        if (book == null) {
            // The grade picker opens in place of this screen: finish removes this screen, and
            // return stops onCreate before any view setup, because every later step needs the book
            // and the layout.
            startActivity(DictationGradeActivity.companion.createIntent(this));
            finish();
            return;
        }
        setContentView(R.layout.activity_dictation_list);
        setTitleText(R.string.dictation_list_title);

        TextView bookView = (TextView) findViewById(R.id.dictation_list_book);
        bookView.setText(book.name);
        bookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the book name opens the grade picker to change the book, and this screen
                // stays underneath because it is not finished.
                startActivity(DictationGradeActivity.companion.createIntent(DictationListActivity.this));
            }
        });

        adapter = new DictationListAdapter(this, items);
        ListView listView = (ListView) findViewById(R.id.dictation_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The count returned by toggleSelection is shown directly, so the Next label and
                // its enabled state follow every tap on a unit or a text.
                showSelectedCount(adapter.toggleSelection(position));
            }
        });

        nextView = (TextView) findViewById(R.id.dictation_list_next);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text ids are read when Next is tapped, so the latest selection is the one
                // sent to the word list.
                startActivity(DictationWordListActivity.companion.createIntent(DictationListActivity.this, adapter.getSelectedTextIds()));
            }
        });
        // Starting at zero disables Next until the first text is chosen.
        showSelectedCount(0);

        // The request asks for the lessons of the stored book's bookId only.
        Net.request(this, DictationTextList.Input.buildInput(book.bookId), new SuccessListener<DictationTextList>() {
            @Override
            public void onResponse(DictationTextList response) {
                // A null response or list leaves the rows as they were, which on the first load
                // means an empty list.
                if (response != null && response.list != null) {
                    items.clear();
                    // buildGroupItems turns the response into the unit and text rows the adapter
                    // shows, and they are copied into the list the adapter holds.
                    items.addAll(DictationConfig.HELPER.buildGroupItems(response.list));
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorListener());
    }

    // Next is enabled once at least one text is chosen.
    private void showSelectedCount(int count) {
        // The count fills the label's placeholder, so three chosen texts give the label with 3.
        nextView.setText(getString(R.string.dictation_list_next, count));
        nextView.setEnabled(count > 0);
    }
}
