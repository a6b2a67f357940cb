/*
 * Shows the emoji picker as a ViewPager whose pages are 7-column grids of icons, with a circle
 * indicator bound to the pager. onCreateView loads the page data from EmojiIconHandler and then
 * attaches GridPagerAdapter, which builds one EmojiGridView per page on demand. Each grid is given
 * the listener set through setEventListener. That listener is copied into each grid when it is
 * created, so it should be set before the pages are built.
 */
package com.zaltenex.newclass.discover.emoji;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.discover.adapter.EmotionGridViewAdapter;
import com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.BaseFragment;

import java.util.ArrayList;

public class EmotionFragment extends BaseFragment {
    private ViewPager mViewPager;
    private ArrayList<ArrayList<EmojiIcon>> emojisList;
    private EmotionGridViewAdapter.EventListener eventListener;
    private GridPagerAdapter mGridPagerAdapter;

    public static EmotionFragment newInstance() {
        return new EmotionFragment();
    }

    public void setEventListener(EmotionGridViewAdapter.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_fragment_emotion, container, false);

        // 表情数据集合，包含每页数据
        emojisList = EmojiIconHandler.getEmojiIconsData();

        mViewPager = view.findViewById(R.id.view_pager);
        CirclePageIndicator indicator = view.findViewById(R.id.indicator);

        mGridPagerAdapter = new GridPagerAdapter();
        mViewPager.setAdapter(mGridPagerAdapter);
        indicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        return view;
    }

    private class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return emojisList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiGridView gridView = createEmotionGridView(emojisList.get(position), 0);
            container.addView(gridView);
            // The page view itself is the key object returned to the pager, which is why
            // isViewFromObject compares by identity.
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the page only while it is still attached, so a view that is already detached
            // is skipped.
            if (view != null && view.getParent() != null) {
                container.removeView(view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * 返回POSITION_NONE，notify时页面会重新创建
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        private EmojiGridView createEmotionGridView(ArrayList<EmojiIcon> emojiIcons, int padding) {
            EmojiGridView gv = new EmojiGridView(getActivity());
            gv.setSelector(android.R.color.transparent);
            // Seven columns matches the column count in EmojiIconHandler. With 20 icons per page,
            // this fills two full rows and six cells of the third.
            gv.setNumColumns(7);
            gv.setPadding(padding, padding, padding, padding);
            gv.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            gv.setLayoutParams(params);
            // The listener is passed at creation time, so one set later reaches only pages built
            // after it.
            gv.setEventListener(eventListener);
            gv.setData(emojiIcons);
            return gv;
        }
    }
}
