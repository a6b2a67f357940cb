/*
 * Turns AppBarLayout vertical offsets into state callbacks: expanded at offset 0, collapsed once
 * the offset's magnitude reaches the total scroll range, and intermediate otherwise. Each offset
 * is stored first, so getCurrentOffSet works even with no listener, but no state is tracked or
 * reported until a listener is set. State callbacks fire only when the state changes, while the
 * scrim callbacks fire on every intermediate offset.
 */
package com.zaltenex.newclass.mall.liveinfo.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 直播间滑动监听
 */
public class MallDetailAppBarStateChangeListener implements
        AppBarLayout.OnOffsetChangedListener {

    /**
     * At 1f the threshold equals the full scroll range, and any offset that large takes the
     * collapsed branch, so intermediate offsets always report onContentScrimInVisible.
     */
    private float contentScrimInOutRatio = 1f;

    public enum State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    /**
     * Because the state starts as EXPANDED, a first offset of 0 emits no onExpanded.
     */
    private State mCurrentState = State.EXPANDED;
    State mLastState;

    OnStateChangedListener mOnStateChangedListener;

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        mOnStateChangedListener = onStateChangedListener;
    }

    private int currentOffSet;

    /**
     * offset == 0 时为展开状态；
     * |offset| 达到 appbar 的 totalScrollRange 时为折叠状态；
     * 其余为中间状态，按 contentScrimInOutRatio 判断断头线的显示与隐藏
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        currentOffSet = offset;

        if (mOnStateChangedListener == null) {
            return;
        }

        if (offset == 0) {
            if (mCurrentState != State.EXPANDED) {
                mOnStateChangedListener.onExpanded(); //收回
            }
            mLastState = mCurrentState;
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                mOnStateChangedListener.onCollapsed(); //滑到最上面
            }
            mLastState = mCurrentState;
            mCurrentState = State.COLLAPSED;
        } else {
            // Example with a range of 300 and a ratio of 0.5: offset -200 gives 200 > 150, so the
            // scrim is reported visible.
            if (Math.abs(offset) > appBarLayout.getTotalScrollRange() * contentScrimInOutRatio) {
                mOnStateChangedListener.onContentScrimVisible();
            } else {
                mOnStateChangedListener.onContentScrimInVisible();
            }
            if (mCurrentState != State.INTERMEDIATE) {
                mLastState = mCurrentState;
                mCurrentState = State.INTERMEDIATE;
                mOnStateChangedListener.onIntermediate(); //中间过场
            }

        }
    }

    /**
     * topbar状态变化
     */
    public interface OnStateChangedListener {
        void onExpanded(); //展开

        void onCollapsed();//折叠

        void onContentScrimVisible(); // 断头线消失

        void onContentScrimInVisible(); //断头线出现

        void onIntermediate(); //滑动中
    }

    public int getCurrentOffSet() {
        return currentOffSet;
    }
}
