/*
 * Grade picker for dictation: the grade list and the current selection come from GradeData, and
 * picking a grade opens DictationBookActivity with that grade for a result.
 */
package com.dradenor.lite.activity.dictation;

import android.view.View;
import android.widget.AdapterView;

import com.dradenor.lite.activity.book.AbstractGradeActivity;
import com.dradenor.lite.activity.book.GradeInfo;

import java.util.ArrayList;

/**
 * 年级选择页
 */
public final class DictationGradeActivity extends AbstractGradeActivity {
    public static final DictationGradeActivityCompanion companion = new DictationGradeActivityCompanion(null);

    @Override
    public ArrayList<GradeInfo> getGradeList() {
        return GradeData.companion.getGrades();
    }

    @Override
    public int getSelectedGradeId() {
        GradeInfo it = GradeData.companion.getGradeInfo();
        // Returns 0 when GradeData holds no grade.
        return it != null?it.getGradeId():0;
    }

    @Override
    public void onGradeSelected(AdapterView<?> parent, View view, int position, long id, GradeInfo gradeInfo) {
        // The chosen grade travels in the intent here; DictationBookActivity writes it to
        // GradeData only once a book is picked.
        this.startActivityForResult(DictationBookActivity.companion.createIntent(this, gradeInfo), 2);
    }
}
