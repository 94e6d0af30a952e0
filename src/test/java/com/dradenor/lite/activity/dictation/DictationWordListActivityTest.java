/*
 * The words of the chosen texts as tags, one card per text; a tap drops or keeps a word,
 * start carries the kept words to the dictation, and select-all/clear keeps or drops every word.
 */
package com.dradenor.lite.activity.dictation;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.dictation.DictationScreens.storeBook;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;
import com.dradenor.lite.common.net.model.v1.DictationTextWords.ListItem.WordsItem;
import com.dradenor.lite.widget.flow.FlowLayout;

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

/**
 * Loads the words of texts 10101 and 10103 from the server into two cards and drives the tags,
 * start and select-all. A second test checks the adapter directly for a word shared by two texts.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationWordListActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Read by tag(), which looks tags up in the card rows.
     */
    private ListView cards;

    @Test
    public void tappedWordsAreDroppedOrKept_startCarriesKeptWords_selectAllOrClear() {
        // A grade and book are stored first, as when the screen is reached through the lesson
        // list.
        storeBook(1, "一年级上册", 101, "语文一年级上册（人教版）");
        Intent intent = DictationWordListActivity.companion.createIntent(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(10101, 10103)));
        DictationWordListActivity activity = Robolectric.buildActivity(DictationWordListActivity.class, intent).setup().get();
        cards = activity.findViewById(R.id.dictation_word_list_view);
        TextView count = activity.findViewById(R.id.dictation_word_list_count);
        TextView selectAll = activity.findViewById(R.id.dictation_word_list_select_all);
        // The words load asynchronously, so the test waits until both cards are laid out. Card 1
        // is text 10103.
        await(() -> cards.getChildCount() == 2);
        assertEquals("秋天", ((TextView) cards.getChildAt(1).findViewById(R.id.dictation_word_item_title)).getText().toString());
        // Every word starts kept: 10 words across the two cards.
        assertEquals("已选 10/10 个词", count.getText().toString());

        // Three tags are tapped, with tag (0,4) tapped twice. It is dropped and then kept again,
        // so only two words are dropped: 10 − 2 = 8.
        tag(0, 1).performClick();
        tag(1, 3).performClick();
        tag(0, 4).performClick();
        tag(0, 4).performClick();
        assertEquals("已选 8/10 个词", count.getText().toString());
        // Dropped tags turn black_30, while kept ones use main_color.
        assertEquals(activity.getResources().getColor(R.color.black_30), tag(0, 1).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.main_color), tag(0, 4).getCurrentTextColor());
        activity.findViewById(R.id.dictation_word_list_start).performClick();
        Intent dictation = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictationActivity.class.getName(), dictation.getComponent().getClassName());
        List<String> kept = new ArrayList<>();
        for (WordsItem word : (List<WordsItem>) dictation.getSerializableExtra("INPUT_WORD_LIST")) {
            kept.add(word.wordInfo);
        }
        // Kept words follow card order and tag order. Card 0 gives five words and card 1 gives
        // three. With one drop each, the cards hold 6 and 4 words, making up the 10.
        assertEquals(Arrays.asList("天", "人", "你", "我", "他", "秋天", "树叶", "大雁"), kept);

        // From 8/10, the first tap keeps every word and relabels the button. The second tap drops
        // every word, so every tag greys out and start is disabled.
        selectAll.performClick();
        assertEquals("已选 10/10 个词", count.getText().toString());
        assertEquals("清空", selectAll.getText().toString());
        selectAll.performClick();
        assertEquals("已选 0/10 个词", count.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.black_30), tag(1, 0).getCurrentTextColor());
        assertFalse(activity.findViewById(R.id.dictation_word_list_start).isEnabled());
    }

    /**
     * Builds a text whose words carry only a wordId, enough for the adapter to tell words apart.
     */
    private static DictationTextWords.ListItem text(String... wordIds) {
        DictationTextWords.ListItem text = new DictationTextWords.ListItem();
        text.words = new ArrayList<>();
        for (String id : wordIds) {
            WordsItem word = new WordsItem();
            word.wordId = id;
            text.words.add(word);
        }
        return text;
    }

    @Test
    public void aWordInTwoTextsIsOneSelection() {
        Context context = RuntimeEnvironment.getApplication();
        DictationTextWords.ListItem first = text("w1");
        DictationWordListAdapter adapter = new DictationWordListAdapter(context, new ArrayList<>(Arrays.asList(first, text("w1", "w2"))));
        // Both texts start fully kept, so this call clears them.
        assertEquals(0, adapter.selectAllOrClear(2)); // both words dropped
        // The listener is driven directly with an empty view holder and bare views. Position 0 of
        // the first text is w1.
        new DictationWordListAdapter.WordTagClickListener(adapter, first, new DictationViewHolder())
                .onTagClick(new View(context), 0, new FlowLayout(context));
        // The count is of distinct word ids: w1 appears in two texts yet counts once.
        assertEquals(1, adapter.getSelectedCount()); // w1 kept in both texts, only w2 dropped
    }

    private TextView tag(int card, int index) {
        // Idling lets each card's flow layout add its tag views before the lookup by card and tag
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup flow = cards.getChildAt(card).findViewById(R.id.dictation_word_item_tag_flow);
        return flow.getChildAt(index).findViewById(R.id.dictation_word_tag_text);
    }
}
