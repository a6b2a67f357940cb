/*
 * Pages through a LoopPagerAdapter in a loop and advances on a timer. Callers and the outer
 * listener see real page indices; the adapter maps them to and from the pager's inner indices, and
 * an internal listener translates callbacks and jumps back from edge indices once scrolling stops.
 * A handler message, re-sent every mChangeDelay ms, moves to mCurrentPageIndex; drags, adapter
 * changes, attach and detach, and the host activity's resume and pause cancel or reschedule it.
 * setAdapter must come before setCurrentItem.
 */
package com.zaltenex.newclass.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;

public class LoopViewPager extends ViewPager {
    private static final String TAG = "LoopViewPager";

    private static final boolean DEBUG = false;
    private ViewPager.OnPageChangeListener mOuterPageChangeListener;
    private LoopPagerAdapter mAdapter;

    /**
     * Maps an inner index to a real one by shifting down one and wrapping: with count 3, inner 0
     * gives 2, inner 1 gives 0 and inner 4 gives 0. count must be positive once position is 1 or
     * more, since the modulo divides by it.
     */
    public static int toRealPosition(int position, int count) {
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position %= count;
        }
        return position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detaches the observer from the previous adapter so its data changes stop resetting this
        // pager's rolling.
        PagerAdapter adapterTmp = getAdapter();
        if (adapterTmp != null) {
            adapterTmp.unregisterDataSetObserver(dataSetObserver);
        }
        // Only a LoopPagerAdapter is accepted; null fails this test too and throws.
        if (adapter instanceof LoopPagerAdapter) {
            // mAdapter is set before setCurrentItem because that override converts through
            // mAdapter and would throw on null.
            mAdapter = (LoopPagerAdapter) adapter;
            super.setAdapter(mAdapter);
            setCurrentItem(0, false);
            if(mAdapter != null){
                adapter.registerDataSetObserver(dataSetObserver);
            }
            //自己完成该有的回调操作
            onAdapterChanged();
        } else {
            throw new IllegalArgumentException("the adapter must be LoopPagerAdapter");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Asks the Sensors Data analytics SDK to ignore this view.
        SensorsDataAPI.sharedInstance().ignoreView(this);
    }

    @Override
    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public int getCurrentItem() {
        return mAdapter != null ? mAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * 此方法仅在LoopViewPager特殊情况下使用
     */
    public int getSuperCurrentItem() {
        return mAdapter != null ? super.getCurrentItem() : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // item is a real index that the adapter converts to an inner one, so calling this before
        // setAdapter throws NullPointerException.
        int realItem = mAdapter.toInnerPosition(item);
        super.setCurrentItem(realItem, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real indices and scrolls smoothly only when the page changes; the roll timer
        // moves pages through this.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Stores the listener instead of registering it; the internal listener set in init
        // forwards callbacks to it in real indices.
        mOuterPageChangeListener = listener;
    }

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null && context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
        init();
    }

    private void init() {
        mHandler = new UIHandler(this);
        // Goes to super because this class's own setOnPageChangeListener would only store the
        // listener as the outer one.
        super.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        int realPosition = position;
        if (mAdapter != null) {
            // Converting here makes ViewPager dispatch scroll callbacks with real positions, which
            // is why the internal listener's onPageScrolled uses its position unchanged.
            realPosition = mAdapter.toRealPosition(position);
        }
        super.onPageScrolled(realPosition, offset, offsetPixels);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        private float mPreviousOffset = -1;
        private float mPreviousPosition = -1;

        @Override
        public void onPageSelected(int position) {
            int realPosition = mAdapter.toRealPosition(position);
            mCurrentPageIndex = realPosition;
            // Forwards selection only when the real page differs from the last one, so two inner
            // indices that map to the same page report once.
            if (mPreviousPosition != realPosition) {
                mPreviousPosition = realPosition;
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            int realPosition = position;
            mPreviousOffset = positionOffset;
            if (mOuterPageChangeListener != null) {
                if (realPosition != mAdapter.getRealCount() - 1) {
                    mOuterPageChangeListener.onPageScrolled(realPosition,
                            positionOffset, positionOffsetPixels);
                } else {

                    // On the last real page no offset is passed on: past halfway it reports page
                    // 0, otherwise the last page, both at zero offset; with 3 pages, position 2 at
                    // 0.7 reports (0, 0, 0).
                    if (positionOffset > .5) {
                        mOuterPageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        mOuterPageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = mAdapter.toRealPosition(position);
                // At rest on the first or last inner index, jumps without animation to the inner
                // index the adapter gives for the same real page.
                if (state == SCROLL_STATE_IDLE
                        && (position == 0 || position == mAdapter.getCount() - 1)) {

                    setCurrentItem(realPosition, false);
                }
            }
            // A drag marks a user swipe; settling after it cancels the pending roll, and coming to
            // rest reschedules it a full delay later, so the timer does not move pages mid-swipe.
            switch (state) {
                case SCROLL_STATE_DRAGGING:
                    mDraged = true;
                    YLog.debug(this, "SCROLL_STATE_DRAGGING");
                    break;

                case SCROLL_STATE_SETTLING:
                    if (mDraged) {
                        YLog.debug(this, "SCROLL_STATE_SETTLING remove msg");
                        mHandler.removeMessages(MSG_CHANGE);
                    }
                    break;

                case SCROLL_STATE_IDLE:
                    if (mDraged) {
                        YLog.debug(this, "SCROLL_STATE_IDLE send msg");
                        mHandler.removeMessages(MSG_CHANGE);
                        mHandler.sendEmptyMessageDelayed(MSG_CHANGE, mChangeDelay);
                        mDraged = false;
                    }
                    break;
            }
            if (mOuterPageChangeListener != null) {
                mOuterPageChangeListener.onPageScrollStateChanged(state);
            }

        }
    };

    //--------------------------轮播相关逻辑---------------------------
    /** 信息页切换消息 */
    private static final int MSG_CHANGE = 1;
    /** 信息页切换间隔 */
    private int mChangeDelay = 5000;
    /** 当前信息页索引 */
    private int mCurrentPageIndex = 0;
    /** 信息页个数 */
    private int mMaxPages = 0;
    private boolean mDraged = false;

    public void setChangeDelay(int changeDelay) {
        this.mChangeDelay = changeDelay;
    }

    private UIHandler mHandler;
    private AppCompatActivity mActivity;
    private MyLifeCycleObserver mMyLifeCycleObserver;

    private static class UIHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep the pager reachable; once it has been
         * collected, the message is dropped.
         */
        private WeakReference<LoopViewPager> mReference;

        public UIHandler(LoopViewPager loopViewPager) {
            mReference = new WeakReference<>(loopViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            LoopViewPager loopViewPager = mReference.get();
            if (loopViewPager == null) { return; }
            switch (msg.what){
                case MSG_CHANGE:
                    // Moves to mCurrentPageIndex, then advances and wraps it: with 3 pages from 0,
                    // the first tick stays on 0 and sets 1, and later ticks scroll to 1, 2, then
                    // 0. Outside this range nothing is re-sent, and rolling stops until
                    // rescheduled.
                    if (loopViewPager.mMaxPages > 0 && loopViewPager.mCurrentPageIndex < loopViewPager.mMaxPages) {
                        try {
                            loopViewPager.setCurrentItem(loopViewPager.mCurrentPageIndex);
                        } catch (Exception e) {
                            // A failing page change is logged, and the timer still advances.
                            YLog.error(this, e);
                        }
                        loopViewPager.mCurrentPageIndex++;
                        if (loopViewPager.mCurrentPageIndex < 0 || loopViewPager.mCurrentPageIndex >= loopViewPager.mMaxPages) {
                            loopViewPager.mCurrentPageIndex = 0;
                        }
                        removeMessages(MSG_CHANGE);
                        sendEmptyMessageDelayed(MSG_CHANGE, loopViewPager.mChangeDelay);
                    }

                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }

    }

    private void onAdapterChanged() {
        mHandler.removeMessages(MSG_CHANGE);
        // getCount is the inner count and mMaxPages the real one; the timer starts only with two
        // or more real pages.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mCurrentPageIndex = 0;
            mMaxPages = mAdapter.getRealCount();
            if (mMaxPages > 1) {
                mHandler.removeMessages(MSG_CHANGE);
                mHandler.sendEmptyMessageDelayed(MSG_CHANGE, mChangeDelay);
            }
        } else {
            mCurrentPageIndex = 0;
            mMaxPages = 0;
        }
    }

    /**
     * true cancels and restarts the timer, false only cancels it; with one real page or none it
     * does nothing.
     */
    public void startRoll(boolean isStartRoll) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mMaxPages = mAdapter.getRealCount();
            if (mMaxPages > 1 && mHandler != null) {
                mHandler.removeMessages(MSG_CHANGE);
                if(isStartRoll){
                    mHandler.sendEmptyMessageDelayed(MSG_CHANGE, mChangeDelay);
                }
            }
        }
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            onAdapterChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YLog.debug(this, "onDetachedFromWindow");
        //页面移除
        mHandler.removeMessages(MSG_CHANGE);
        // Removes the observer added on attach so the activity stops driving a detached pager.
        if(mActivity != null && mMyLifeCycleObserver != null){
            mActivity.getLifecycle().removeObserver(mMyLifeCycleObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YLog.debug(this, "onAttachedToWindow");
        //页面重新显示时开始轮播
        mHandler.removeMessages(MSG_CHANGE);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE, mChangeDelay);
        if (mActivity != null) {
            // A new observer is made on each attach and removed on detach, so the two must stay
            // paired; resume restarts rolling and pause cancels it.
            mMyLifeCycleObserver = new MyLifeCycleObserver() {
                @Override
                public void onActivityResume() {
                    LoopViewPager.this.startRoll(true);
                }

                @Override
                public void onActivityPause() {
                    LoopViewPager.this.startRoll(false);
                }
            };
            mActivity.getLifecycle().addObserver(mMyLifeCycleObserver);
        }
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        try {
            // Any exception from the hover check is printed and treated as not intercepting.
            return super.onInterceptHoverEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
