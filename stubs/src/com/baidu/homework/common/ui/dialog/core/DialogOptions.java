/*
 * Stand-in for the maker's dialog builder DialogOptions (not served by any registry): extra dialog
 * options; the app sets none, so it carries nothing.
 */
package com.baidu.homework.common.ui.dialog.core;

public class DialogOptions {
    public DialogOptions build() {
        return this;
    }
}
