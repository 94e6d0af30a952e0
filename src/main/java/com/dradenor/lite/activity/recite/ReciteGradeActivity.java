/*
 * Grade picker for recite: the grade list and the current selection come from ReciteStorage, and
 * picking a grade opens ReciteBookActivity with that grade for a result.
 */
package com.dradenor.lite.activity.recite;

import android.view.View;
import android.widget.AdapterView;

import com.dradenor.lite.activity.book.AbstractGradeActivity;
import com.dradenor.lite.activity.book.GradeInfo;

import java.util.ArrayList;

public final class ReciteGradeActivity extends AbstractGradeActivity {
    public static final ReciteGradeIntents FACTORY = new ReciteGradeIntents(null);

    @Override
    public ArrayList<GradeInfo> getGradeList() {
        return ReciteGrades.FACTORY.getGradeList();
    }

    @Override
    public int getSelectedGradeId() {
        GradeInfo it = ReciteGrades.FACTORY.loadGradeInfo();
        // 0 when no grade is stored yet.
        return it != null ? it.getGradeId() : 0;
    }

    @Override
    public void onGradeSelected(AdapterView<?> parent, View view, int position, long id, GradeInfo gradeInfo) {
        // The grade is stored only once a book is picked (ReciteBookActivity).
        startActivityForResult(ReciteBookActivity.FACTORY.createIntent(this, gradeInfo), 2);
    }
}
