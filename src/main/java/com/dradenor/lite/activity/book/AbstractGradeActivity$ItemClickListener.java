/*
 * Handles a tap on the grade grid. It reads the GradeInfo at the tapped position, stores its id as
 * the selection, and refreshes the grid so the highlight moves. It then passes the tap and the
 * GradeInfo to the activity's onGradeSelected.
 */
package com.dradenor.lite.activity.book;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

final class AbstractGradeActivity$ItemClickListener implements AdapterView.OnItemClickListener {

    AbstractGradeActivity$ItemClickListener(AbstractGradeActivity activity) {
        this.activity = activity;
    }

    final AbstractGradeActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter accessor throws if initGridView has not yet created the adapter.
        GradeInfo info = AbstractGradeActivity.access$getAdapter$p(this.activity).getGradeInfo(position);
        AbstractGradeActivity.access$getAdapter$p(this.activity).setSelectedGradeId(info.getGradeId());
        AbstractGradeActivity.access$getAdapter$p(this.activity).notifyDataSetChanged();
        AbstractGradeActivity activity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        activity.onGradeSelected(parent, view, position, id, info);
    }
}
