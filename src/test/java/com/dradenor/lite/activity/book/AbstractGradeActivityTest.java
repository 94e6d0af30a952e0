/*
 * The grade screen closes only when the book screen it opened returns RESULT_OK: backing out
 * of the book screen leaves it open on the stored grade.
 */
package com.dradenor.lite.activity.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.dradenor.lite.activity.dictation.DictationGradeActivity;
import com.dradenor.lite.activity.dictation.GradeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class AbstractGradeActivityTest {
    @Test
    public void backFromBookScreen_keepsGradeScreenOnStoredGrade() {
        // Grade id 5 is stored before launch so the screen opens with it as the current grade.
        GradeData.companion.saveGradeInfo(new GradeInfo(5, "三年级上册"));
        DictationGradeActivity grade = Robolectric.buildActivity(DictationGradeActivity.class,
                DictationGradeActivity.companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        GridView grid = grade.findViewById(R.id.grade_grid_view);
        // The cell at position 4 is checked for stored grade id 5; its white text is the test's
        // sign that the screen opened on that grade.
        assertEquals(grade.getResources().getColor(R.color.white), ((TextView) grid.getChildAt(4)).getCurrentTextColor());
        // Tapping another grade, position 2, starts the book screen for a result.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // Delivering RESULT_CANCELED for that started intent stands for the user backing out of
        // the book screen.
        shadowOf(grade).receiveResult(shadowOf(grade).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(grade.isFinishing());
        // The stored grade is still 5, so tapping position 2 did not save a new grade before the
        // book screen answered.
        assertEquals(5, GradeData.companion.getGradeInfo().getGradeId());
    }
}
