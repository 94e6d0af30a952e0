/*
 * Stand-in for the maker's dialog interface ButtonClickListener (not served by any registry): the
 * left and right buttons of a DialogUtil dialog.
 */
package com.baidu.homework.common.ui.dialog;

public interface ButtonClickListener {
    void onLeftButtonClick();

    void onRightButtonClick();
}
