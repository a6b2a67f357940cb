/*
 * Supplies course-detail tab pages to a ViewPager from a list of FragmentPage entries, each giving
 * a fragment, a tab title and an id. The pager builds tabs through getCount, getItem and
 * getPageTitle. instantiateItem records the tag of each fragment actually attached, so getFragment
 * can later fetch that live instance from the FragmentManager. getItemPosition answers from a map
 * filled in the constructor and by addFragmentPages whenever notifyDataSetChanged runs.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter.pageradapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaltenex.newclass.base.FragmentPage;

import java.util.HashMap;
import java.util.List;

/**
 * 课程详情顶部导航适配器
 */
public class BaseCourseViewPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentPage> mFragmentPages;
    /**
     * Filled only when the pager instantiates a position; getFragment returns null for positions
     * not yet instantiated.
     */
    private SparseArray<String> mFragmentTags;
    private FragmentManager mFragmentManager;

    private HashMap<Object, Integer> mItemPosMap = new HashMap<>();

    /**
     * 使用BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，只有当前页面的Fragment会进入RESUMED状态
     *
     * @param fm            FragmentManager
     * @param fragmentPages 页面数据
     */
    @SuppressLint("WrongConstant")
    public BaseCourseViewPagerAdapter(FragmentManager fm, List<FragmentPage> fragmentPages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // 保存各位置Fragment的tag
        mFragmentTags = new SparseArray<>(4);
        mFragmentPages = fragmentPages;
        mFragmentManager = fm;
        // 位置表，用来页面变更时重新定位
        if (mFragmentPages != null) {
            for (int i = 0; i < mFragmentPages.size(); i++) {
                mItemPosMap.put(mFragmentPages.get(i), i + 1);
            }
        }
    }

    public List<FragmentPage> getFragmentPages() {
        return mFragmentPages;
    }

    /**
     * Needs the list given to the constructor to be non-null and modifiable; a null page is
     * ignored.
     */
    public void addFragmentPages(FragmentPage fragmentPage) {
        if (fragmentPage != null) {
            mFragmentPages.add(fragmentPage);
            // 添加到位置表
            mItemPosMap.put(fragmentPage.getFragment(), mFragmentPages.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragmentPages != null && mFragmentPages.size() > 0) {
            return mFragmentPages.get(position).getFragment();
        } else {
            return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass first reuses a fragment already held by the FragmentManager under this
        // position's tag and calls getItem only when none exists, so after recreation the result
        // can differ from the instance in mFragmentPages.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            mFragmentTags.put(position, ((Fragment) fragment).getTag());
        }
        return fragment;
    }

    @Nullable
    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Looking up by tag returns the instance the FragmentManager really holds.
        return mFragmentManager.findFragmentByTag(tag);
    }

    @Override
    public int getCount() {
        return mFragmentPages != null ? mFragmentPages.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mFragmentPages != null && mFragmentPages.size() > 0) {
            FragmentPage bean = mFragmentPages.get(position);
            if (bean != null) {
                return bean.getTitle();
            }
        }
        return "目录";
    }

    @Override
    public long getItemId(final int position) {
        if (mFragmentPages != null && mFragmentPages.size() > 0 && position < mFragmentPages.size()) {
            // FragmentPagerAdapter builds each fragment's tag from this id, so two pages with the
            // same id would share one fragment.
            return mFragmentPages.get(position).getId();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Integer position = mItemPosMap.get(object);
        if (position != null) {
            return position;
        }
        // POSITION_NONE makes the pager destroy this item and instantiate it again on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
