/*
 * The finish screen opens the check list with the dictated words: one row per word, its
 * number and the word with the pinyin of each character drawn above it.
 */
package com.dradenor.lite.activity.dictation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.common.net.model.v1.DictationTextWords.ListItem.WordsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gbxh.zyb.lite.R;

/**
 * Starts from the finish screen with three words built in the test. It reads the second check row
 * and records what its word view draws.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationCheckListActivityTest {
    @Test
    public void finishOpensCheckList_rowsShowIndexAndWordWithPinyin() {
        // Only wordInfo is set: no id and no audio URL. The finish and check screens need just the
        // text.
        ArrayList<WordsItem> words = new ArrayList<>();
        for (String info : new String[] {"秋天", "树叶", "大雁"}) {
            WordsItem word = new WordsItem();
            word.wordInfo = info;
            words.add(word);
        }
        DictationFinishActivity finish = Robolectric.buildActivity(DictationFinishActivity.class,
                DictationFinishActivity.companion.createIntent(RuntimeEnvironment.getApplication(), words)).setup().get();
        assertEquals("听写完成，共 3 个词", ((TextView) finish.findViewById(R.id.dictation_finish_text)).getText().toString());
        // The check button starts the check list with the same words.
        finish.findViewById(R.id.dictation_finish_check).performClick();

        DictationCheckListActivity check = Robolectric.buildActivity(DictationCheckListActivity.class,
                shadowOf(finish).getNextStartedActivity()).setup().get();
        // The list must lay out its rows before getChildAt can return one.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = check.findViewById(R.id.dictation_check_list_view);
        assertEquals(3, rows.getCount());
        View row = rows.getChildAt(1);
        // Row 1 holds the second word, and its index text counts from 1.
        assertEquals("2", ((TextView) row.findViewById(R.id.dictation_check_item_index)).getText().toString());
        // The pinyin of each character is drawn just before that character, so the recorded
        // sequence alternates syllable and character.
        assertEquals(Arrays.asList("shu", "树", "ye", "叶"), drawnText(row.findViewById(R.id.dictation_check_item_word)));
    }

    /** The texts a view draws, in order. */
    private static List<String> drawnText(View view) {
        // Paints onto a 400×200 bitmap whose drawText overrides record the strings instead of
        // drawing them. Only these two String overloads are captured, so text drawn through other
        // overloads is not listed.
        List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                // The range form records only the part from start to end, matching what would have
                // been drawn.
                texts.add(text.substring(start, end));
            }
        });
        return texts;
    }
}
