/*
 * The lesson list of the stored book (units and texts from the server); a unit tap selects or
 * clears its texts, a text tap toggles, and next carries the chosen text ids in list order.
 */
package com.dradenor.lite.activity.dictation;

import static com.dradenor.lite.ApiServerRule.await;
import static com.dradenor.lite.activity.dictation.DictationScreens.row;
import static com.dradenor.lite.activity.dictation.DictationScreens.storeBook;
import static com.dradenor.lite.activity.dictation.DictationScreens.tapDictationEntry;
import static com.dradenor.lite.activity.dictation.DictationScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradenor.lite.ApiServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import gbxh.zyb.lite.R;

/**
 * Every test starts on the lesson list of stored book 101, reached through the home screen's
 * dictation entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationListActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private DictationListActivity activity;
    private ListView rows;
    private TextView next;

    /**
     * The book is stored before the entry is tapped. The entry then leads straight to the lesson
     * list instead of the grade screen, which it opens in DictationBookActivityTest.
     */
    @Before
    public void openStoredBook() {
        storeBook(1, "一年级上册", 101, "语文一年级上册（人教版）");
        activity = Robolectric.buildActivity(DictationListActivity.class, tapDictationEntry()).setup().get();
        rows = activity.findViewById(R.id.dictation_list_view);
        next = activity.findViewById(R.id.dictation_list_next);
        // The test waits until the server's units and texts fill all five rows.
        await(() -> rows.getCount() == 5);
    }

    @Test
    public void chosenTexts_goToWordListInListOrder() {
        assertEquals("语文一年级上册（人教版）", ((TextView) activity.findViewById(R.id.dictation_list_book)).getText().toString());
        // Row 4 is tapped first, yet its id comes last in the extra, so next orders the ids by
        // list position, not by tap order.
        tapRow(rows, 4);
        assertEquals("秋天", ((TextView) row(rows, 4).findViewById(R.id.dictation_list_item_child_name)).getText().toString());
        // Unit row 0 selects its texts, rows 1 and 2 as the next test shows. Tapping row 2 then
        // drops one of them again, leaving two lessons.
        tapRow(rows, 0);
        tapRow(rows, 2);
        assertEquals("下一步（已选2课）", next.getText().toString());
        next.performClick();
        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictationWordListActivity.class.getName(), words.getComponent().getClassName());
        assertEquals(Arrays.asList(10101, 10103), words.getIntegerArrayListExtra("INPUT_TEXT_LIST"));
    }

    @Test
    public void unitTap_fillsPartUnitThenClearsIt() {
        // With nothing chosen, next is disabled.
        assertFalse(next.isEnabled());
        tapRow(rows, 1);
        // Only one of the unit's texts is chosen, so the unit icon stays unchecked. A unit shows
        // checked only when all its texts are chosen.
        assertEquals(R.drawable.dictation_item_text_normal, checkIcon(0, R.id.dictation_list_item_group_check));
        // Tapping a partly filled unit fills it: the unit and its other text (row 2) become
        // checked.
        tapRow(rows, 0);
        assertEquals(R.drawable.dictation_item_text_checked, checkIcon(0, R.id.dictation_list_item_group_check));
        assertEquals(R.drawable.dictation_item_text_checked, checkIcon(2, R.id.dictation_list_item_child_check));
        assertTrue(next.isEnabled());
        // Tapping a full unit clears every one of its texts, including row 1, which was chosen by
        // its own tap earlier.
        tapRow(rows, 0);
        assertEquals(R.drawable.dictation_item_text_normal, checkIcon(1, R.id.dictation_list_item_child_check));
        assertEquals("下一步（已选0课）", next.getText().toString());
        assertFalse(next.isEnabled());
    }

    private int checkIcon(int position, int id) {
        // Checks which drawable resource the row's icon was created from, via the shadow, instead
        // of comparing images.
        return shadowOf(((ImageView) row(rows, position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
