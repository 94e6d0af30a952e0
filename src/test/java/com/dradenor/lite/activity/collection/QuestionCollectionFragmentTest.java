/*
 * The question collection list under the home screen's tab 2 shows the server's collected
 * questions in both row kinds (answer with a leading icon, answer with an image).
 */
package com.dradenor.lite.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.activity.interlocution.CenteredImageSpan;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class QuestionCollectionFragmentTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Reads the text of the TextView with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void collectedQuestionsInBothRowKinds() {
        // INPUT_TAB_INDEX 2 opens the home screen on tab 2, whose fragment is tagged TAB_USER and
        // holds the collection container.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("INPUT_TAB_INDEX", 2)).setup().get();
        Fragment user = activity.getSupportFragmentManager().findFragmentByTag("TAB_USER");
        // A one-element array lets the lambda hand the found list out, since it can only capture
        // effectively final locals.
        ListView[] list = new ListView[1];
        // The rows come from the API server on a background thread, so the main looper is idled
        // until the container holds a QuestionCollectionFragment whose list adapter has 3 rows.
        ApiServerRule.await(() -> {
            Fragment f = user.getChildFragmentManager().findFragmentById(R.id.user_collection_container);
            list[0] = f instanceof QuestionCollectionFragment ? f.getView().findViewById(R.id.question_collection_list) : null;
            return list[0] != null && list[0].getAdapter().getCount() == 3;
        });
        ListView rows = list[0];
        // View type 1 is the row with an image, and row 0 is expected to be of that kind.
        assertEquals(1, rows.getAdapter().getItemViewType(0));
        // A null convertView makes the adapter build a fresh row for that position.
        View withImage = rows.getAdapter().getView(0, null, rows);
        assertEquals("孩子写作业拖拉怎么办？", text(withImage, R.id.tv_question_title));
        assertTrue(text(withImage, R.id.tv_expert_answers_content).startsWith("先和孩子"));

        // View type 0 is the plain row, whose answer starts with an icon.
        assertEquals(0, rows.getAdapter().getItemViewType(2));
        View plain = rows.getAdapter().getView(2, null, rows);
        assertEquals("孩子上学前总说肚子疼", text(plain, R.id.tv_question_title));
        assertEquals("李医生", text(plain, R.id.expert_name));
        Spanned answer = (Spanned) ((TextView) plain.findViewById(R.id.tv_expert_answers_content)).getText();
        assertTrue(answer.toString().endsWith("必要时去医院检查。"));
        // The leading icon is a single CenteredImageSpan over the first character of the answer
        // text.
        assertEquals(1, answer.getSpans(0, 1, CenteredImageSpan.class).length);
    }
}
