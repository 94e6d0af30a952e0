/*
 * With no stored book, recite opens the grade screen; a grade's books come from the server, a
 * pick stores it and opens the article list. The list (dynasty only when there is one).
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.recite.ReciteScreens.storeBook;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapReciteEntry;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.ui.list.ListPullView;
import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.ReciteArticleList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import gbxh.zyb.lite.R;

/**
 * Each test below runs under Robolectric, and the instance rule gives it its own ApiServerRule;
 * `await` is used wherever rows depend on a server answer that arrives after the call returns.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciteBookAndListTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pickGradeAndBook_storesThemAndOpensArticles() {
        // With no book stored, opening the article list from the recite entry finishes it at once,
        // and the grade screen is built from the intent it started.
        ReciteListActivity list = Robolectric.buildActivity(ReciteListActivity.class, tapReciteEntry()).setup().get();
        assertTrue(list.isFinishing());
        ReciteGradeActivity grade = Robolectric.buildActivity(ReciteGradeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        GridView grid = grade.findViewById(R.id.grade_grid_view);
        // There are twelve grade cells, one per term. Position 1 is the second cell, which later
        // reads back as grade id 2.
        assertEquals(12, grid.getCount());
        tapRow(grid, 1);
        // The grade screen starts the book screen for a result, so its intent is taken with
        // getNextStartedActivityForResult and not getNextStartedActivity.
        ReciteBookActivity book = Robolectric.buildActivity(ReciteBookActivity.class,
                shadowOf(grade).getNextStartedActivityForResult().intent).setup().get();
        ListView books = booksOf(book);
        // The book list is filled from the server's answer, so its count is awaited before row 0
        // is read as a TextView holding the book name.
        await(() -> books.getCount() == 1);
        assertEquals("一年级下册 古诗", ((TextView) books.getAdapter().getView(0, null, books)).getText().toString());
        // Tapping the one book stores both the chosen grade and the book through
        // ReciteGrades.FACTORY, and then reopens the article list.
        tapRow(books, 0);
        assertEquals(2, ReciteGrades.FACTORY.loadGradeInfo().getGradeId());
        assertEquals(202, ReciteGrades.FACTORY.loadBookInfo().bookId);
        Intent articles = shadowOf(book).getNextStartedActivity();
        assertEquals(ReciteListActivity.class.getName(), articles.getComponent().getClassName());
        // The article list is started with FLAG_ACTIVITY_CLEAR_TOP, and the book screen finishes
        // itself as well.
        assertTrue((articles.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(book.isFinishing());
    }

    @Test
    public void storedBook_listsItsArticlesAndRowOpensArticle() {
        // Storing grade 1 and book 201 first skips the grade and book screens, so the list opens
        // straight away with the stored name in its header.
        storeBook(1, 201, "一年级上册 古诗");
        ReciteListActivity list = Robolectric.buildActivity(ReciteListActivity.class, tapReciteEntry()).setup().get();
        assertEquals("一年级上册 古诗", ((TextView) list.findViewById(R.id.recite_list_book)).getText().toString());
        // The rows live in the ListView inside the ListPullView. They are counted only after the
        // three-article answer has arrived.
        ListView rows = ((ListPullView) list.findViewById(R.id.recite_list_pull)).getListView();
        await(() -> rows.getCount() == 3);
        View row = rows.getAdapter().getView(1, null, rows);
        // Row 1's title, dynasty, author and brief are joined with spaces, so one assertion checks
        // all four fields.
        assertEquals("《静夜思》 唐 李白 床前明月光，疑是地上霜。", text(row, R.id.recite_list_item_title) + " " + text(row, R.id.recite_list_item_dynasty)
                + " " + text(row, R.id.recite_list_item_author) + " " + text(row, R.id.recite_list_item_brief));

        tapRow(rows, 2);
        // Row 2 is the article with id 2003, which is passed as the INPUT_ARTICLE_ID extra (0 here
        // if it were missing).
        assertEquals(2003, shadowOf(list).getNextStartedActivity().getIntExtra("INPUT_ARTICLE_ID", 0));
    }

    @Test
    public void dynastyOnlyWhenThereIsOne_alsoOnAReusedRow() {
        // These items are built locally with no server: the first leaves dynasty unset, and the
        // second is given "唐".
        ReciteArticleList.ListItem without = new ReciteArticleList.ListItem();
        ReciteArticleList.ListItem with = new ReciteArticleList.ListItem();
        with.dynasty = "唐";
        ReciteListAdapter adapter = new ReciteListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(without, with));
        View row = adapter.getView(0, null, null);
        assertEquals(View.GONE, row.findViewById(R.id.recite_list_item_dynasty_container).getVisibility());
        // Passing the first row back as convertView checks that the adapter turns the dynasty
        // container visible again on a reused row, not only that it hides it.
        row = adapter.getView(1, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.recite_list_item_dynasty_container).getVisibility());
    }

    private static ListView booksOf(Activity activity) {
        // The book screen's list view is the first child of the base title content container, so
        // it is reached by position.
        return ((AbstractListView) ((ViewGroup) activity.findViewById(R.id.base_title_content)).getChildAt(0)).getListView();
    }

    private static String text(View row, int id) {
        // Reads the TextView with the given id inside a row and returns its text as a String.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
