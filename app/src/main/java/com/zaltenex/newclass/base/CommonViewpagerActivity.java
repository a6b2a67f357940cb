/*
 * Builds a vertical title bar, tab strip and pager in code, then fills the pager from the
 * subclass's pages. getIntentArgs runs before getActivityTitle and getFragmentPageList, so both
 * can use what it read. The pager's view id is saved and restored, so a recreated screen reuses
 * the id of its first creation.
 */
package com.zaltenex.newclass.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import java.util.List;

/**
 * A screen of tabbed pages under a title: the subclass reads its intent (getIntentArgs, before the
 * pages are made), names the title and gives the pages.
 */
public abstract class CommonViewpagerActivity extends AppBaseActivity {

    private ViewPager mViewPager;
    private TitleBar mTitleBar;
    private TabLayout mTabLayout;

    private static final String KEY_VIEW_PAGER_ID = "common_view_pager_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views are made, so the title and page list can depend on the intent.
        getIntentArgs(getIntent());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setTitle(getActivityTitle());
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabLayout = new TabLayout(this);
        root.addView(mTabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(this);
        // Reuses the saved id so the pager keeps the same id after recreation and the fragment
        // manager's restored pages attach to it; a new id is made only on a first creation.
        int pagerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_VIEW_PAGER_ID, View.NO_ID) : View.NO_ID;
        if (pagerId == View.NO_ID) {
            pagerId = View.generateViewId();
        }
        mViewPager.setId(pagerId);
        // Height 0 with weight 1 gives the pager the space left below the title bar and tabs.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        List<FragmentPage> pages = getFragmentPageList();
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), pages));
        // Runs after setAdapter, so the tabs take their titles from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            // Read back in onCreate when the screen is recreated.
            outState.putInt(KEY_VIEW_PAGER_ID, mViewPager.getId());
        }
    }

    /** Reads what the screen was opened with. */
    protected void getIntentArgs(Intent intent) {
    }

    protected abstract String getActivityTitle();

    protected abstract List<FragmentPage> getFragmentPageList();

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
