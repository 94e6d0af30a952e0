/*
 * Stand-in for the maker's list widget ListPullView (not served by any registry): an AbstractListView
 * driven with ViewType and a refresh call that picks the empty, error or main view. There is no
 * pull-to-refresh or load-more UI, so the calls that set them up change nothing.
 */
package com.baidu.homework.common.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.homework.common.ui.list.core.ViewType;
import com.baidu.homework.common.ui.list.state.ListViewState;
import com.baidu.homework.common.ui.view.AbstractListView;

public class ListPullView extends AbstractListView {
    private final LayoutSwitcher layoutSwitcher = new LayoutSwitcher();

    public ListPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    /** Page size and load-more flags; without a load-more UI they are not needed. */
    public void prepareLoad(int pageSize, boolean flag1, boolean flag2, boolean flag3) {
    }

    public void setStateView(ViewType type, View view) {
        setStateView(toState(type), view);
    }

    public LayoutSwitcher getLayoutSwitcher() {
        return layoutSwitcher;
    }

    /** Shows the error view if isError, else the empty view if isEmpty, else the list. */
    public void refresh(boolean isEmpty, boolean isError, boolean hasMore) {
        showView(isError ? ListViewState.ERROR_VIEW : isEmpty ? ListViewState.EMPTY_VIEW : ListViewState.MAIN_VIEW);
    }

    private static ListViewState toState(ViewType type) {
        return ListViewState.valueOf(type.name());
    }

    /** Switches the shown view by ViewType. */
    public final class LayoutSwitcher {
        public void showView(ViewType type) {
            ListPullView.this.showView(toState(type));
        }
    }
}
