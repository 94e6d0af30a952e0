/*
 * With no stored book the dictation entry leads to the grade screen; a grade lists its books
 * from the server (or the error view), and a pick stores grade and book and opens the lesson list.
 */
package com.dradenor.lite.activity.dictation;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.dictation.DictationScreens.tapDictationEntry;
import static com.dradenor.lite.activity.dictation.DictationScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.ui.view.AbstractListView;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.book.GradeInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import gbxh.zyb.lite.R;

/**
 * Walks the picker chain in one test: lesson list, then grade grid, then book list, then back to
 * the lesson list. A second test covers the book list's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationBookActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void pickGradeAndBook_storesThemAndOpensLessons() {
        // Robolectric gives each test empty preferences, so no book is stored. The lesson list
        // finishes at once and starts the grade screen instead.
        DictationListActivity list = Robolectric.buildActivity(DictationListActivity.class, tapDictationEntry()).setup().get();
        assertTrue(list.isFinishing());
        DictationGradeActivity grade = Robolectric.buildActivity(DictationGradeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        GridView grid = grade.findViewById(R.id.grade_grid_view);
        assertEquals(12, grid.getCount());

        // Grid position 1 is grade id 2, as the stored grade checks below. The book screen is
        // started for a result with request code 2.
        tapRow(grid, 1);
        ShadowActivity.IntentForResult forBook = shadowOf(grade).getNextStartedActivityForResult();
        assertEquals(2, forBook.requestCode);
        DictationBookActivity book = Robolectric.buildActivity(DictationBookActivity.class, forBook.intent).setup().get();
        ListView books = DictationBookActivity.listViewOf(book).getListView();
        // The books come from the server asynchronously, so the test waits until the list holds
        // both.
        await(() -> books.getCount() == 2);
        assertEquals("语文一年级下册（苏教版）", ((TextView) books.getAdapter().getView(1, null, books)).getText().toString());

        // Picking book position 1 stores grade 2 and book 104. It then starts the lesson list with
        // FLAG_ACTIVITY_CLEAR_TOP, sets RESULT_OK and finishes.
        tapRow(books, 1);
        assertEquals(2, GradeData.companion.getGradeInfo().getGradeId());
        assertEquals(104, GradeData.companion.getBookInfo().bookId);
        Intent lessons = shadowOf(book).getNextStartedActivity();
        assertEquals(DictationListActivity.class.getName(), lessons.getComponent().getClassName());
        assertTrue((lessons.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertTrue(book.isFinishing());
        // Feeding RESULT_OK back to the grade screen makes it finish as well, so neither picker
        // stays open.
        shadowOf(grade).receiveResult(forBook.intent, Activity.RESULT_OK, null);
        assertTrue(grade.isFinishing());
    }

    @Test
    public void serverRefusing_showsErrorView() {
        // With the server stopped, the book request fails.
        api.server.stop();
        Intent intent = DictationBookActivity.companion.createIntent(RuntimeEnvironment.getApplication(), new GradeInfo(1, "一年级上册"));
        DictationBookActivity book = Robolectric.buildActivity(DictationBookActivity.class, intent).setup().get();
        AbstractListView view = DictationBookActivity.listViewOf(book);
        // The view waits for two conditions: the list is hidden, and a third child has been added.
        // That third child at index 2 is the error text checked below.
        await(() -> view.getListView().getVisibility() == View.GONE && view.getChildCount() == 3);
        TextView error = (TextView) view.getChildAt(2);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("加载失败，请稍后重试", error.getText().toString());
    }
}
