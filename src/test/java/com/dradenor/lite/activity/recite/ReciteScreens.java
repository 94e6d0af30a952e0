/*
 * Test helpers for the recite screens: the recite entry of home tab 0, a row tap, a stored book, an
 * article to recite, speech from the platform recognizer and the cells as the child sees them.
 */
package com.dradenor.lite.activity.recite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradenor.lite.activity.book.GradeInfo;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.common.net.model.v1.DictationBooks;
import com.dradenor.lite.common.net.model.v1.ReciteArticleDetail;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

import gbxh.zyb.lite.R;

/**
 * A final class with a private constructor, so it only holds the static helpers that the recite
 * tests share.
 */
final class ReciteScreens {
    /**
     * 静夜思 as two 12-character sentences with their punctuation. Tests use substring(0, 12) as the
     * first sentence and substring(12) as the second.
     */
    static final String JING_YE_SI = "床前明月光，疑是地上霜。举头望明月，低头思故乡。";

    private ReciteScreens() {
    }

    static Intent tapReciteEntry() {
        // Builds the home screen and idles the main looper so its posted work runs. It then taps
        // the recite entry and returns the started intent for the caller to build.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.index_entry_recite).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    static void tapRow(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // performItemClick needs the row's child view, found at position minus the first visible
        // position. The position is also passed as the id. Idling before the click lets the list
        // lay out, and idling after runs what the click posted.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets any answer already asked for arrive (0.5 s) without moving the clock. */
    static void settle() throws InterruptedException {
        // Twenty-five rounds of idling with a 20 ms real sleep give answers from other threads
        // time to reach the main looper, while the looper clock stays still so delayed tasks do
        // not fire.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void storeBook(int gradeId, int bookId, String bookName) {
        DictationBooks.ListItem book = new DictationBooks.ListItem();
        book.bookId = bookId;
        book.name = bookName;
        // The stored grade name is "一年级上册" whatever gradeId is passed; only the id and the book
        // fields vary.
        ReciteGrades.FACTORY.saveGradeInfo(new GradeInfo(gradeId, "一年级上册"));
        ReciteGrades.FACTORY.saveBookInfo(book);
    }

    /**
     * Builds the article in memory with a fixed dynasty and author, and hands it to the detail
     * screen through its FACTORY intent, so no server is involved.
     */
    static ReciteDetailActivity openRecite(String title, String content, int articleId) {
        ReciteArticleDetail.Article article = new ReciteArticleDetail.Article();
        article.title = title;
        article.dynasty = "唐";
        article.authorName = "李白";
        article.content = content;
        return Robolectric.buildActivity(ReciteDetailActivity.class, ReciteDetailActivity.FACTORY
                .createIntent(RuntimeEnvironment.getApplication(), article, articleId)).setup().get();
    }

    static SpeechRecognizer startSpeaking(ReciteDetailActivity activity) {
        // Granting RECORD_AUDIO before the tap makes speak listen instead of asking. The
        // recognizer returned is the latest one Robolectric recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.recite_detail_speak).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowSpeechRecognizer.getLatestSpeechRecognizer();
    }

    static void hear(SpeechRecognizer recognizer, String text, boolean last) {
        Bundle results = new Bundle();
        // Puts a single candidate under RESULTS_RECOGNITION in a mutable ArrayList.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        // last picks a final result over a partial one, and the idle afterwards runs the screen's
        // handling of it.
        if (last) {
            shadowOf(recognizer).triggerOnResults(results);
        } else {
            shadowOf(recognizer).triggerOnPartialResults(results);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The characters shown in the sentence rows, '_' for a hidden one, rows split by '|'. */
    static String shown(ViewGroup sentences) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < sentences.getChildCount(); k++) {
            // Only ViewGroup children count as sentence rows; other children of the container are
            // skipped.
            if (sentences.getChildAt(k) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) sentences.getChildAt(k);
                // The separator depends on whether anything has been written yet, so a first row
                // with no cells adds nothing and the next row gets no leading '|'.
                out.append(out.length() > 0 ? "|" : "");
                for (int i = 0; i < row.getChildCount(); i++) {
                    // Each cell holds its character in rc_hz, and a hidden cell is shown as '_'.
                    TextView hz = row.getChildAt(i).findViewById(R.id.rc_hz);
                    out.append(hz.getVisibility() == View.VISIBLE ? hz.getText() : "_");
                }
            }
        }
        return out.toString();
    }
}
