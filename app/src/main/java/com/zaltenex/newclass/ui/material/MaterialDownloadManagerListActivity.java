/*
 * Hosts two pages of material download lists in a tabbed pager, with an edit button in the title
 * bar and a storage bar at the bottom. The edit button has the current page's fragment refresh its
 * bottom views and toggle edit mode. It then updates the button text, hides the storage bar and
 * locks paging while editing. The pager adapter records each fragment's tag as it is instantiated,
 * which lets the activity find the live fragment for a position. Each page change rechecks whether
 * the edit button should show.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.storage.storage.StorageManager;
import com.zaltenex.newclass.storage.storage.StorageVolume;
import com.zaltenex.newclass.widget.SlideChangeViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.utils.FileUtils;

/**
 * 讲义下载管理
 */
@RouterUri(path = "/materialDownloadManagerList")
public class MaterialDownloadManagerListActivity extends AppBaseActivity {


    private TitleBar mTitleBar;
    private TabLayout mTabLayout;
    private SlideChangeViewPager mViewPager;
    private MaterialDownloadManViewPagerAdapter mDownloadManViewPagerAdapter;

    private View mBottomStoreLayoutView;
    private ProgressBar mBottomStoreProgress;
    private TextView mBottomStoreTextView;

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, MaterialDownloadManagerListActivity.class);
        context.startActivity(intent);
    }

    /**
     * With showDownloaded true, the screen opens on page 1 instead of page 0.
     */
    public static void showActivity(Context context, boolean showDownloaded) {
        Intent intent = new Intent(context, MaterialDownloadManagerListActivity.class);
        intent.putExtra("extra_show_downloaded", showDownloaded);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_material_download_manager_list);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTabLayout = (TabLayout) findViewById(R.id.material_download_man_tab_layout);
        mViewPager = (SlideChangeViewPager) findViewById(R.id.material_download_man_view_pager);

        mBottomStoreLayoutView = findViewById(R.id.tv_storage_info);
        mBottomStoreProgress = (ProgressBar) findViewById(R.id.pro_storage_ratio);
        mBottomStoreTextView = (TextView) findViewById(R.id.tv_storage);

        mDownloadManViewPagerAdapter = new MaterialDownloadManViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mDownloadManViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // initView relies on setEnableScroll finding the tab strip's children, so it runs after
        // the tabs have been set up.
        initListener();
        initStorageInfo();
        initView();
        
        boolean showDownloaded = getIntent().getBooleanExtra("extra_show_downloaded", false);
        if(showDownloaded) {
            // The page switch is posted so that it runs after the pager has been laid out with its
            // adapter, not during onCreate.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(1);
                }
            });
        }
    }

    private void initView() {
        mBottomStoreLayoutView.setVisibility(View.VISIBLE);
        setEnableScroll(true);
    }

    private void initListener() {
        // Bottom views are refreshed on the current page before the mode flips.
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                //刷新底部视图
                refreshBottomLeft();
                refreshBottomRight();
                //切换状态
                toggleEditMode();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page holds its own list, so the edit button is rechecked for the newly
                // selected page.
                refreshRightView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns off both swiping and tab taps, so edit mode stays on one page. Expects the tab
     * layout's first child to be a LinearLayout holding one view per tab.
     */
    private void setEnableScroll(boolean isEnble) {
        mViewPager.setSlide(isEnble);
        LinearLayout mLinearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        for (int i = 0;
             i < mLinearLayout.getChildCount(); i++) {
            mLinearLayout.getChildAt(i).setClickable(isEnble);
        }
    }

    /**
     * 执行编辑
     */
    public void toggleEditMode() {
        // Does nothing until the current page's fragment exists. The fragment flips its own mode
        // and returns the new value, which sets the title text, the storage bar and the paging
        // lock.
        MaterialDownloadManageFragment fragment = getCurrentFragment();
        if (fragment != null) {
            boolean isEditMode = fragment.toggleEditMode();
            if (isEditMode) {
                mTitleBar.setRightText("完成");
                mBottomStoreLayoutView.setVisibility(View.GONE);
                setEnableScroll(false);
            } else {
                mTitleBar.setRightText("编辑");
                mBottomStoreLayoutView.setVisibility(View.VISIBLE);
                setEnableScroll(true);
            }
        }
    }

    /**
     * 根据当前页面 刷新右上角视图情况
     */
    public void refreshRightView() {
        // The edit button shows only when the current fragment exists and holds at least one item.
        // INVISIBLE keeps the title layout from shifting.
        if (mDownloadManViewPagerAdapter != null) {
            MaterialDownloadManageFragment fragment = (MaterialDownloadManageFragment) mDownloadManViewPagerAdapter.getFragment(mViewPager.getCurrentItem());
            if (fragment != null && fragment.getDownloadInfoList() != null && fragment.getDownloadInfoList().size() > 0) {
                mTitleBar.setRightVisibility(View.VISIBLE);
            } else {
                mTitleBar.setRightVisibility(View.INVISIBLE);
            }
        }
    }

    public void setTitleRightViewVisible(int visibility) {
        mTitleBar.setRightVisibility(visibility);
    }

    /**
     * 刷新已下载界面
     */
    public void refreshDownloadedFragment() {
        if (mDownloadManViewPagerAdapter != null) {
            // Page 1 is the page that showDownloaded opens.
            MaterialDownloadManageFragment fragment = (MaterialDownloadManageFragment) mDownloadManViewPagerAdapter.getFragment(1);
            fragment.getDataFromLocal();
        }
    }

    /**
     * 刷新右下角视图
     */
    private void refreshBottomRight() {
        MaterialDownloadManageFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.refreshBottomRight();
        }
    }

    /**
     * 刷新左下角视图
     */
    private void refreshBottomLeft() {
        MaterialDownloadManageFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.refreshBottomLeft();
        }
    }

    /**
     * Returns null until the adapter exists and the current page's fragment has been instantiated.
     */
    private MaterialDownloadManageFragment getCurrentFragment() {
        if (mDownloadManViewPagerAdapter != null) {
            MaterialDownloadManageFragment fragment = (MaterialDownloadManageFragment) mDownloadManViewPagerAdapter.getFragment(mViewPager.getCurrentItem());
            return fragment;
        }
        return null;
    }

    class MaterialDownloadManViewPagerAdapter extends FragmentPagerAdapter {

        private String[] mTitles;

        /**
         * Maps each position to its fragment tag and is filled in instantiateItem.
         */
        private SparseArray<String> mFragmentTags = new SparseArray<>(2);

        public MaterialDownloadManViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mTitles = getResources().getStringArray(R.array.material_down_mang_type);
        }

        @Override
        public Fragment getItem(int position) {
            // The page position becomes the download type, so page 0 gets type 0 and page 1 gets
            // type 1.
            MaterialDownloadManageFragment manageFragment = new MaterialDownloadManageFragment();
            manageFragment.setDownloadType(position);
            return manageFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super can return a fragment the manager already holds, such as one restored after
            // recreation, instead of a new one from getItem. Recording its tag keeps getFragment
            // pointing at the attached instance.
            final Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }

            return obj;
        }


        public Fragment getFragment(int position) {
            final String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }
    }

    /**
     * Returns early with no volume, which leaves the bar at its layout defaults. Progress is the
     * used share: with max 64000 and free 16000, (64000 - 16000) / 64000 = 0.75, which rounds to
     * 75. The bar uses the volume's recorded free size, while the text queries the path's current
     * free space, so the two can differ.
     */
    private void initStorageInfo() {

        StorageManager storageManager = StorageManager.getInstance(this, getPackageName());
        StorageVolume volume = storageManager.getDownloadStoragePath(getApplicationContext());
        if (volume == null) {
            return;
        }

        // The max size is held as an object whose text must parse as a long.
        String maxFileSize = Formatter.formatFileSize(getApplicationContext(),
                Long.valueOf(volume.getmMaxFileSize().toString()));

        // formatFileSize expects bytes, so the available-space value is multiplied by 1024 first.
        String freeFileSize = Formatter.formatFileSize(getApplicationContext(),
                FileUtils.getAvailableSpace(volume.getmPath()) * 1024L);

        long max = Long.valueOf(volume.getmMaxFileSize().toString());
        long free = Long.valueOf(volume.getmFreeSize().toString());
        int progress = Math.round(((max - free) / (max * 1.0f)) * 100f);
        mBottomStoreProgress.setProgress(progress);

        mBottomStoreTextView.setText(getString(R.string.storage_size, maxFileSize, freeFileSize));
    }

}
