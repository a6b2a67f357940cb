/*
 * Turns AppBarLayout offset callbacks into a three-state machine (expanded, collapsed,
 * intermediate) and reports to one registered listener. An offset of 0 means expanded, and an
 * absolute offset that reaches the total scroll range means collapsed. onExpanded, onCollapsed and
 * onIntermediate fire only when that state is entered. Every intermediate callback also reports
 * whether the content scrim should show, so those calls repeat.
 */
package com.zaltenex.newclass.discover;

import com.google.android.material.appbar.AppBarLayout;

public class AuthorAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    /**
     * Starting as EXPANDED means the first callback at offset 0 does not fire onExpanded.
     */
    private State mCurrentState = State.EXPANDED;
    State mLastState;
    /**
     * Share of the scroll range past which the scrim counts as visible; with a range of 500px the
     * switch comes after 310px.
     */
    private float contentScrimInOutRatio = 0.62f;

    OnStateChangedListener mOnStateChangedListener;

    public interface OnStateChangedListener {
        void onExpanded();
        void onCollapsed();
        void onContentScrimVisible();
        void onContentScrimInVisible();
        void onIntermediate();
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        mOnStateChangedListener = onStateChangedListener;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int currentOffSet) {
        // With no listener set, the state is not tracked either, so the first callback after
        // setting one is judged against the old state.
        if (mOnStateChangedListener == null) {
            return;
        }
        if (currentOffSet == 0) {
            if (mCurrentState != State.EXPANDED) {
                mOnStateChangedListener.onExpanded();
            }
            mLastState = mCurrentState;
            mCurrentState = State.EXPANDED;
        }else if (Math.abs(currentOffSet) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                mOnStateChangedListener.onCollapsed();
            }
            mLastState = mCurrentState;
            mCurrentState = State.COLLAPSED;
        } else {
            // With a range of 500, an offset of -320 reports the scrim visible and -300 reports it
            // invisible.
            if (Math.abs(currentOffSet) > appBarLayout.getTotalScrollRange() * contentScrimInOutRatio){
                mOnStateChangedListener.onContentScrimVisible();
            } else{
                mOnStateChangedListener.onContentScrimInVisible();
            }
            if (mCurrentState != State.INTERMEDIATE) {
                mLastState = mCurrentState;
                mCurrentState = State.INTERMEDIATE;
                mOnStateChangedListener.onIntermediate();
            }
        }
    }
}
