/*
 * Supplies a ViewPager with the fragment and tab title of each FragmentPage, using the caller's
 * list as is.
 */
package com.zaltenex.newclass.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles (FragmentPage).
 */
public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<FragmentPage> mPages;

    public CommonViewPagerAdapter(FragmentManager fm, List<FragmentPage> pages) {
        // Only the current page is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list counts as no pages; getItem and getPageTitle are only called for positions
        // below this count.
        return mPages == null ? 0 : mPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).getTitle();
    }

    /** Drops the pages (callers then refill them and notify). */
    public void clear() {
        if (mPages != null) {
            mPages.clear();
        }
    }
}
