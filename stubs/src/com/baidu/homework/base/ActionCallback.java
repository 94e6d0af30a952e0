/*
 * Stand-in for the maker's framework interface ActionCallback (not served by any registry): an
 * action handed to an activity to run.
 */
package com.baidu.homework.base;

public interface ActionCallback {
    void onAction();
}
