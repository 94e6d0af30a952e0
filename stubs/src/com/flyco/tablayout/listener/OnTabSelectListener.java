/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (FlycoTabLayout_Lib is not on Maven Central):
 * told when a tab is tapped, or tapped again while current.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
