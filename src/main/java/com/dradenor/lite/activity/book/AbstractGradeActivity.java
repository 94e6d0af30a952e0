/*
 * Shows a grid of grades supplied by a subclass, highlights one, and reports a tapped grade back
 * to the subclass. onCreate sets the layout and title, then initGridView builds a GradeAdapter
 * from getGradeList and getSelectedGradeId and attaches a click listener. The listener updates the
 * adapter's selection before it calls onGradeSelected. The adapter field stays null until
 * initGridView runs, so reading the adapter through the static accessor before then throws
 * UninitializedPropertyAccessException.
 */
package com.dradenor.lite.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.binding.LazyViewFinder;

import gbxh.zyb.lite.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AbstractGradeActivity extends TitleActivity {

    private final Lazy gridViewDelegate = LazyViewFinder.find(this, R.id.grade_grid_view);
    public static final AbstractGradeActivityCompanion companion = new AbstractGradeActivityCompanion(null);
    private GradeAdapter adapter;

    /**
     * @return 需要显示的年级列表
     */
    public abstract ArrayList<GradeInfo> getGradeList();

    /**
     * 最初选中的年级
     * @return 默认选中的年级id
     */
    public abstract int getSelectedGradeId();

    /**
     * A result with request code 2 and RESULT_OK closes this screen as well; any other result,
     * including a cancel, leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        setTitleText(R.string.dictation_book_title);
        initGridView();
    }

    /**
     * Both abstract getters are called here, so subclasses must be able to answer them when
     * onCreate runs. Calling this again replaces the adapter and resets the highlight to
     * getSelectedGradeId.
     */
    protected final void initGridView() {
        adapter = new GradeAdapter(this, getGradeList(), getSelectedGradeId());
        getGridView().setAdapter(adapter);

        getGridView().setOnItemClickListener(new GradeItemClickListener(this));
    }


    public abstract void onGradeSelected(AdapterView<?> parent, View view, int position, long id, GradeInfo info);

    /**
     * Resolves the grid through the Lazy returned for R.id.grade_grid_view; the cast fails if that
     * id names another view type.
     */
    private final GridView getGridView() {
        return (GridView) gridViewDelegate.getValue();
    } static final KProperty[] propertyRefs = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractGradeActivity.class), "mGridView", "getMGridView()Landroid/widget/GridView;"))}; public static final GradeAdapter getAdapterOf(AbstractGradeActivity activity) { GradeAdapter adapter = activity.adapter; if (adapter == null) { Intrinsics.throwUninitializedPropertyAccessException("mAdapter"); } return adapter; }
}
