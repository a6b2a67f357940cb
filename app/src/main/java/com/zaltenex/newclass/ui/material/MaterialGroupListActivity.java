/*
 * Shows three material group pages in a tabbed pager, and the title bar's right button opens the
 * download manager. Each page is a fragment whose group type is its position. showActivity starts
 * this screen through the router path declared on the class, so that route's login interceptor
 * applies.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/materialGroup", interceptors = LoginInterceptor.class)
public class MaterialGroupListActivity extends AppBaseActivity {

    private TitleBar mTitleBar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MaterialViewPagerAdapter mMaterialViewPagerAdapter;
    public static void showActivity(Context context) {
        Router.startUri(context, "/materialGroup");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_group_list);
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTabLayout = (TabLayout)findViewById(R.id.material_group_frg_tab_layout);
        mViewPager = (ViewPager)findViewById(R.id.material_group_view_pager);

        mMaterialViewPagerAdapter = new MaterialViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMaterialViewPagerAdapter);
        // With only three pages, a limit of 3 keeps every page's fragment alive, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                // Opens the download manager on its default first page.
                MaterialDownloadManagerListActivity.showActivity(MaterialGroupListActivity.this);
            }
        });
    }

    public class MaterialViewPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        public MaterialViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mTitles = getResources().getStringArray(R.array.material_group_type);
        }

        @Override
        public Fragment getItem(int position) {
            MaterialGroupTypeFragment mMaterialGroupTypeFragment = new MaterialGroupTypeFragment();
            // Position 0, 1 or 2 becomes the fragment's group type.
            mMaterialGroupTypeFragment.setGroupType(position);
            return mMaterialGroupTypeFragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The string array must hold at least three titles, one for each page.
            return mTitles[position];
        }

    }

}
