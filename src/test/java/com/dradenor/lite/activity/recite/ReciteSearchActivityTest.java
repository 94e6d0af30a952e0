/*
 * Search 300 ms after the last key, keyword in blue, a row opens the article; the empty view,
 * a blank box sends nothing, delete and cancel.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.recite.ReciteScreens.settle;
import static com.dradenor.lite.activity.recite.ReciteScreens.storeBook;
import static com.dradenor.lite.activity.recite.ReciteScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.homework.common.ui.list.ListPullView;
import com.dradenor.lite.ApiServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import gbxh.zyb.lite.R;

/**
 * The server rule answers these searches, and `later` moves the main looper clock so the search
 * delay can elapse.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciteSearchActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private ReciteSearchActivity activity;
    private EditText box;
    private ListPullView pull;
    private ListView rows;

    @Before
    public void open() {
        // Grade 1 and book 201 are stored before the search screen is built from its intent.
        storeBook(1, 201, "一年级上册 古诗");
        activity = Robolectric.buildActivity(ReciteSearchActivity.class,
                new ReciteSearchIntents(null).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        box = activity.findViewById(R.id.recite_search_input);
        pull = activity.findViewById(R.id.recite_search_list_pull);
        // The box, the pull view and its inner ListView are looked up once per test in open().
        rows = pull.getListView();
    }

    @Test
    public void typingSearchesAfterThePause_keywordBlue_rowOpensArticle() throws Exception {
        box.setText("静");
        later(200);
        box.setText("春"); // within 300 ms: only this keyword is searched, 300 ms after it
        later(200);
        // settle lets any request already sent come back without moving the clock. The empty list
        // therefore shows that nothing was searched for 静, even 400 ms after it was typed.
        settle();
        assertEquals(0, rows.getCount());
        // This makes 300 ms since 春 was typed, so its search runs and one row comes back.
        later(100);
        await(() -> rows.getCount() == 1);
        Spanned title = (Spanned) ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.recite_search_item_title)).getText();
        assertEquals("春晓", title.toString());
        // The first ForegroundColorSpan marks the keyword. It ends at 1, so it covers just 春 at
        // the start of 春晓.
        ForegroundColorSpan blue = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFF4386F7, blue.getForegroundColor());
        assertEquals(1, title.getSpanEnd(blue));

        tapRow(rows, 0);
        // Tapping the row opens article 2003 through the INPUT_ARTICLE_ID extra.
        assertEquals(2003, shadowOf(activity).getNextStartedActivity().getIntExtra("INPUT_ARTICLE_ID", 0));
    }

    @Test
    public void blankSendsNothing_noResultShowsEmptyView_deleteAndCancel() throws Exception {
        box.setText("李白");
        later(300);
        await(() -> rows.getCount() == 1);
        // After 300 ms and a settle the earlier row is still there, so nothing replaced the list.
        box.setText("   "); // a blank keyword would list every article
        later(300);
        settle();
        assertEquals(1, rows.getCount());

        View delete = activity.findViewById(R.id.recite_search_del);
        // The delete button shows while the box holds text. Tapping it clears the box, hides the
        // button and empties the list.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(0, rows.getCount());

        box.setText("秋");
        later(300);
        // 秋 finds nothing, so the list is hidden and the pull view's second child shows the empty
        // text.
        await(() -> rows.getVisibility() == View.GONE);
        TextView empty = (TextView) pull.getChildAt(1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到相关诗文", empty.getText().toString());

        // Cancel finishes the search screen.
        activity.findViewById(R.id.recite_search_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    private static void later(long ms) {
        // Unlike settle, this advances the looper clock, so delayed tasks such as the search timer
        // can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
