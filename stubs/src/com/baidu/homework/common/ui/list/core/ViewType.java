/*
 * Stand-in for the maker's list enum ViewType (not served by any registry): which of a
 * ListPullView's views is shown. It maps to ListViewState by name.
 */
package com.baidu.homework.common.ui.list.core;

public enum ViewType {
    MAIN_VIEW,
    LOADING_VIEW,
    EMPTY_VIEW
}
