/*
 * Stand-in for the maker's list state enum ListViewState (not served by any registry): which of an
 * AbstractListView's views is shown.
 */
package com.baidu.homework.common.ui.list.state;

public enum ListViewState {
    MAIN_VIEW,
    LOADING_VIEW,
    EMPTY_VIEW,
    ERROR_VIEW
}
