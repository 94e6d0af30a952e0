/*
 * J12: the words of the chosen texts as tags, one card per text; a tap drops or keeps a word,
 * select-all/clear toggles every word, and start carries the kept words to the dictation.
 */
package com.dradenor.lite.activity.dictation;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.dictation.DictationScreens.storeBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class DictationWordListActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private DictationWordListActivity activity;
    private ListView cards;
    private TextView count;
    private TextView start;

    @Before
    public void openTwoTexts() {
        storeBook(1, "一年级上册", 101, "语文一年级上册（人教版）");
        Intent intent = DictationWordListActivity.companion.createIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(10101, 10103)));
        activity = Robolectric.buildActivity(DictationWordListActivity.class, intent).setup().get();
        cards = activity.findViewById(R.id.dictation_word_list_view);
        count = activity.findViewById(R.id.dictation_word_list_count);
        start = activity.findViewById(R.id.dictation_word_list_start);
        await(() -> cards.getChildCount() == 2);
    }

    @Test
    public void tappedWordsAreDroppedOrKept_startCarriesKeptWords() {
        assertEquals("秋天", ((TextView) cards.getChildAt(1).findViewById(R.id.dictation_word_item_title)).getText().toString());
        assertEquals("已选 10/10 个词", count.getText().toString());
        tag(0, 1).performClick();
        tag(1, 3).performClick();
        tag(0, 4).performClick();
        tag(0, 4).performClick();
        assertEquals("已选 8/10 个词", count.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.black_30), tagText(0, 1).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.main_color), tagText(0, 4).getCurrentTextColor());

        start.performClick();
        Intent dictation = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictationActivity.class.getName(), dictation.getComponent().getClassName());
        assertEquals(Arrays.asList("天", "人", "你", "我", "他", "秋天", "树叶", "大雁"),
                words((List<DictationTextWords.ListItem.WordsItem>) dictation.getSerializableExtra("INPUT_WORD_LIST")));
    }

    @Test
    public void selectAll_dropsEveryWordThenKeepsThemAll() {
        TextView selectAll = activity.findViewById(R.id.dictation_word_list_select_all);
        assertEquals("清空", selectAll.getText().toString());
        selectAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已选 0/10 个词", count.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.black_30), tagText(1, 3).getCurrentTextColor());
        assertFalse(start.isEnabled());
        tag(1, 0).performClick();
        selectAll.performClick();
        assertEquals("已选 10/10 个词", count.getText().toString());
        assertTrue(start.isEnabled());
    }

    private android.view.View tag(int card, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) cards.getChildAt(card).findViewById(R.id.dictation_word_item_tag_flow)).getChildAt(index);
    }

    private TextView tagText(int card, int index) {
        return tag(card, index).findViewById(R.id.dictation_word_tag_text);
    }

    private static List<String> words(List<DictationTextWords.ListItem.WordsItem> items) {
        List<String> out = new ArrayList<>();
        for (DictationTextWords.ListItem.WordsItem item : items) {
            out.add(item.wordInfo);
        }
        return out;
    }
}
