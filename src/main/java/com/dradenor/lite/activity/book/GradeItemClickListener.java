/*
 * Handles a tap on the grade grid. It reads the GradeInfo at the tapped position, stores its id as
 * the selection, and refreshes the grid so the highlight moves. It then passes the tap and the
 * GradeInfo to the activity's onGradeSelected.
 */
package com.dradenor.lite.activity.book;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

final class GradeItemClickListener implements AdapterView.OnItemClickListener {

    GradeItemClickListener(AbstractGradeActivity activity) {
        this.activity = activity;
    }

    final AbstractGradeActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter accessor throws if initGridView has not yet created the adapter.
        GradeInfo info = AbstractGradeActivity.getAdapterOf(this.activity).getGradeInfo(position);
        AbstractGradeActivity.getAdapterOf(this.activity).setSelectedGradeId(info.getGradeId());
        AbstractGradeActivity.getAdapterOf(this.activity).notifyDataSetChanged();
        Intrinsics.checkExpressionValueIsNotNull(parent, "parent");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.activity.onGradeSelected(parent, view, position, id, info);
    }
}
