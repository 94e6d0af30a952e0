/*
 * J17: with no stored book the recite entry leads to the grade screen; a grade lists its recite books
 * from the server (none for a grade without books), and a pick stores grade and book and opens the
 * article list.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapReciteEntry;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class ReciteBookActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pickGradeAndBook_storesThemAndOpensArticles() {
        ReciteListActivity list = Robolectric.buildActivity(ReciteListActivity.class, tapReciteEntry()).setup().get();
        assertTrue(list.isFinishing());
        ReciteGradeActivity grade = Robolectric.buildActivity(ReciteGradeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        GridView grid = grade.findViewById(R.id.grade_grid_view);
        assertEquals(12, grid.getCount());

        tapRow(grid, 2); // 二年级上册 has no recite book: the list stays empty and back keeps the grade screen
        ShadowActivity.IntentForResult none = shadowOf(grade).getNextStartedActivityForResult();
        ListView noBooks = booksOf(Robolectric.buildActivity(ReciteBookActivity.class, none.intent).setup().get());
        await(() -> noBooks.getVisibility() == View.VISIBLE);
        assertEquals(0, noBooks.getCount());
        shadowOf(grade).receiveResult(none.intent, Activity.RESULT_CANCELED, null);
        assertFalse(grade.isFinishing());
        assertEquals(null, ReciteGrades.FACTORY.loadBookInfo());

        tapRow(grid, 1);
        ShadowActivity.IntentForResult forBook = shadowOf(grade).getNextStartedActivityForResult();
        assertEquals(2, forBook.requestCode);
        ReciteBookActivity book = Robolectric.buildActivity(ReciteBookActivity.class, forBook.intent).setup().get();
        ListView books = booksOf(book);
        await(() -> books.getCount() == 1);
        assertEquals("一年级下册 古诗", ((TextView) books.getAdapter().getView(0, null, books)).getText().toString());

        tapRow(books, 0);
        assertEquals(2, ReciteGrades.FACTORY.loadGradeInfo().getGradeId());
        assertEquals(202, ReciteGrades.FACTORY.loadBookInfo().bookId);
        Intent articles = shadowOf(book).getNextStartedActivity();
        assertEquals(ReciteListActivity.class.getName(), articles.getComponent().getClassName());
        assertTrue((articles.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        shadowOf(grade).receiveResult(forBook.intent, shadowOf(book).getResultCode(), null);
        assertTrue(grade.isFinishing());
    }

    private static ListView booksOf(Activity activity) {
        return ((AbstractListView) ((ViewGroup) activity.findViewById(R.id.base_title_content)).getChildAt(0)).getListView();
    }
}
