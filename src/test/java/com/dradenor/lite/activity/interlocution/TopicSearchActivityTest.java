/*
 * Topic search by hot word and keyboard (keyword in red); history keeps the newest 12, survives
 * a restart, clears; the box's delete, empty-box search, cleaned paste and cancel.
 */
package com.dradenor.lite.activity.interlocution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import gbxh.zyb.lite.R;

/**
 * Runs under Robolectric; hot words and results come from the ApiServerRule server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchActivityTest {
    /**
     * Passed as the default search. It is also the word an empty-box search fills in.
     */
    private static final String HINT = "搜索感兴趣的内容";

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Each call builds a new activity through the companion's createIntent. The history it shows
     * is read back from storage, as the restart check proves.
     */
    private static TopicSearchActivity open() {
        return Robolectric.buildActivity(TopicSearchActivity.class,
                TopicSearchActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), HINT)).setup().get();
    }

    /**
     * Sets the text and fires the keyboard's search action, then idles the main looper so the
     * posted work runs.
     */
    private static void typeAndSearch(TopicSearchActivity activity, String text) {
        EditText box = activity.findViewById(R.id.search_word_et);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView results(TopicSearchActivity activity) {
        return activity.findViewById(R.id.topic_search_list);
    }

    private static ListView historyRows(TopicSearchActivity activity) {
        return activity.findViewById(R.id.hot_history_list);
    }

    @Test
    public void hotWordAndKeyboardSearchesMarkTheKeyword() {
        TopicSearchActivity activity = open();
        ViewGroup hot = activity.findViewById(R.id.hot_history_hot_flow);
        // The server supplies four hot words.
        ApiServerRule.await(() -> hot.getChildCount() == 4);

        hot.getChildAt(0).performClick();
        // The results list may not exist before the first search, hence the null check inside the
        // wait.
        ApiServerRule.await(() -> results(activity) != null && results(activity).getAdapter().getCount() == 1);
        ListView list = results(activity);
        View row = list.getAdapter().getView(0, null, list);
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.topic_title)).getText();
        assertEquals("怎样培养孩子的阅读兴趣？", title.toString());
        // The keyword is marked by the first ForegroundColorSpan in the title. Its colour and its
        // exact span are checked below.
        ForegroundColorSpan red = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0033, red.getForegroundColor());
        assertEquals("阅读", title.subSequence(title.getSpanStart(red), title.getSpanEnd(red)).toString());

        typeAndSearch(activity, "孩子");
        ApiServerRule.await(() -> results(activity).getAdapter().getCount() == 4);
        // Newest first: the keyboard word comes ahead of the hot word, so hot-word taps are kept
        // in history too.
        assertEquals("孩子", activity.getHistory().get(0).getWord());
        assertEquals("阅读", activity.getHistory().get(1).getWord());
    }

    @Test
    public void historyKeepsNewestTwelveSurvivesRestartAndClears() {
        TopicSearchActivity activity = open();
        // Thirteen distinct words overflow the 12-word limit. Trace: after 词13 the list is 词13
        // down to 词2. Searching 词5 again moves it to the top, giving 词5, 词13, …, 词6, 词4, 词3, 词2.
        for (int i = 1; i <= 13; i++) {
            typeAndSearch(activity, "词" + i);
        }
        typeAndSearch(activity, "词5"); // a repeated word moves to the top
        assertEquals(12, activity.getHistory().size());
        assertEquals("词5", activity.getHistory().get(0).getWord());
        assertEquals("词2", activity.getHistory().get(11).getWord()); // 词1 dropped, 词5 not twice

        TopicSearchActivity restarted = open();
        assertEquals(12, historyRows(restarted).getAdapter().getCount());
        // Row 1 is 词13, the entry just below 词5; tapping it puts the word back into the box.
        historyRows(restarted).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("词13", ((EditText) restarted.findViewById(R.id.search_word_et)).getText().toString());

        restarted.onBackPressed(); // back from the results to hot searches and history
        shadowOf(Looper.getMainLooper()).idle();
        typeAndSearch(restarted, "阅读"); // a search after going back lists its results again
        ApiServerRule.await(() -> results(restarted).getAdapter().getCount() == 1);
        restarted.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing empties both the shown list and the stored history, since a newly opened
        // activity has none.
        restarted.findViewById(R.id.hot_history_clear).performClick();
        assertEquals(0, historyRows(restarted).getAdapter().getCount());
        assertEquals(0, open().getHistory().size());
    }

    @Test
    public void boxDeleteEmptySearchCancelAndCleanPaste() {
        TopicSearchActivity activity = open();
        EditText box = activity.findViewById(R.id.search_word_et);
        View delete = activity.findViewById(R.id.search_word_del);
        typeAndSearch(activity, ""); // an empty box searches the hint
        assertEquals(HINT, box.getText().toString());
        // The hint search logs an event whose message begins with DEFAULT_WORD_SEARCH.
        assertTrue(ShadowLog.getLogsForTag("Statistics").stream().anyMatch(l -> l.msg.startsWith("DEFAULT_WORD_SEARCH")));
        // The delete icon is shown whenever the box holds text; clearing the box hides it.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds spaces, a carriage return, line feeds and a tab. Pasting strips all of
        // them, so "  阅读\r\n兴趣\t\n" becomes "阅读兴趣".
        clipboard.setPrimaryClip(ClipData.newPlainText("", "  阅读\r\n兴趣\t\n"));
        box.onTextContextMenuItem(android.R.id.paste);
        assertEquals("阅读兴趣", box.getText().toString());
        // The box is emptied first so the second paste is not appended to the first.
        box.setText("");
        clipboard.setPrimaryClip(ClipData.newPlainText("", "\t口算\n"));
        // Pasting as plain text is cleaned the same way.
        box.onTextContextMenuItem(android.R.id.pasteAsPlainText);
        assertEquals("口算", box.getText().toString());

        activity.findViewById(R.id.live_cancel_btn).performClick();
        // Cancel finishes the activity and logs SEARCH_CANCEL_CLICK.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Statistics").stream().anyMatch(l -> l.msg.equals("SEARCH_CANCEL_CLICK")));

        // Opened with no default search: no hint word to search, so no delete icon.
        TopicSearchActivity bare = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        assertEquals(View.GONE, bare.findViewById(R.id.search_word_del).getVisibility());
    }
}
