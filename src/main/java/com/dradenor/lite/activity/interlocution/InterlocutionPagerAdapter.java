/*
 * Maps page positions to fragments and titles. getItem(position) builds a new fragment on each
 * call, while getCount returns the number of titles and getPageTitle the title at a position, both
 * read from the list given to setTitles.
 */
package com.dradenor.lite.activity.interlocution;

import android.support.v4.app.Fragment;

import java.util.List;

public final class InterlocutionPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * setTitles must run before getCount or getPageTitle, since both read this list without a null
     * check.
     */
    private List<String> titles;

    public InterlocutionPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0 gives FollowFragment, 1 gives RecommendFragment, and every other position
        // gives CarefullySelectedFragment.
        switch (position) {
            case 0:
                fragment = FollowFragment.Companion.createFragment();
                break;
            case 1:
                fragment = RecommendFragment.Companion.createRecommendFragment();
                break;
            default:
                fragment = CarefullySelectedFragment.Companion.createFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    public final void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
