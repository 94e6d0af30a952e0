/*
 * Stand-in for the maker's list widget AbstractListView (not served by any registry): a FrameLayout
 * holding a ListView and one view per other state (loading, empty, error), showing one at a time.
 * A state without a view of its own gets a plain default (a spinner, or a line of text).
 */
package com.baidu.homework.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.homework.common.ui.list.state.ListViewState;

public class AbstractListView extends FrameLayout {
    private final ListView listView;
    private final View[] stateViews = new View[ListViewState.values().length];

    public AbstractListView(Context context) {
        this(context, null);
    }

    public AbstractListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateViews[ListViewState.MAIN_VIEW.ordinal()] = listView;
    }

    public ListView getListView() {
        return listView;
    }

    /** Sets the view of a state that has none yet; it stays hidden until shown. */
    public void setStateView(ListViewState state, View view) {
        stateViews[state.ordinal()] = view;
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showView(ListViewState state) {
        if (stateViews[state.ordinal()] == null) {
            setStateView(state, createDefaultView(state));
        }
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state.ordinal() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private View createDefaultView(ListViewState state) {
        if (state == ListViewState.LOADING_VIEW) {
            ProgressBar progress = new ProgressBar(getContext());
            progress.setIndeterminate(true);
            return progress;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(state == ListViewState.ERROR_VIEW ? "加载失败，请稍后重试" : "暂无内容");
        return text;
    }
}
