/*
 * Maps page positions to fragments and titles. a(position) builds a new fragment on each call,
 * while b returns the number of titles and c the title at a position, both read from the list
 * given to setTitles.
 */
package com.dradenor.lite.activity.interlocution;

import android.support.v4.app.Fragment;

import java.util.List;

public final class InterlocutionPagerAdapter extends android.support.v4.app.ad {
    /**
     * setTitles must run before b or c, since both read this list without a null check.
     */
    private List<String> titles;

    public InterlocutionPagerAdapter(android.support.v4.app.q fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment a(int position) {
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
    public int b() {
        List titles = this.titles;
        return titles.size();
    }

    public final void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence c(int position) {
        List titles = this.titles;
        return (CharSequence) titles.get(position);
    }
}
