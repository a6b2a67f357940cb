/*
 * Lets the user resize a player view inside a CoordinatorLayout by vertical drag and fling,
 * between a minimum height and the height it was first measured at. On the first layout the
 * behavior builds a ViewDragHelper and records the child, its original height and a scrolling view
 * found in the parent by id. Touch and intercept events go to that helper only while
 * isSupportFullScreen allows it, which weighs the child's current height against the scrolling
 * view's scroll position. Drags change the child's layout height in clampViewPositionVertical, and
 * a release with velocity starts a FlingRunnable that changes the height on each animation frame
 * from an OverScroller. Each height change is reported to an optional ViewZoomCallback.
 */
package com.zaltenex.newclass.discover.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.zaltenex.newclass.discover.widget.ViewZoomPlayerLayout;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.yy.android.educommon.log.YLog;

/**
 * 实现view 可以拖动放大缩小
 */
public class ViewZoomBehavior extends CoordinatorLayout.Behavior<ViewZoomPlayerLayout> {

    private ViewDragHelper viewDragHelper;
    private View scrollingView;
    /**
     * Resource id from the scrolling_id attribute; onLayoutChild looks it up in the parent to find
     * the view whose scroll position decides whether dragging is allowed.
     */
    private int scrollingId;
    public ViewZoomPlayerLayout refChild;
    /**
     * Measured height at the first layout, and the largest height a drag or fling can reach.
     */
    private int childOriginalHeight;
    private int minHeight;
    /**
     * True only when the child started taller than the parent is wide, e.g. 1400 px tall in a 1080
     * px wide parent; when false, isSupportFullScreen is false and no drag is captured.
     */
    private boolean canFullscreen;
    private OverScroller overScroller;


    /**
     * No attributes are read here, so scrollingId and minHeight stay 0.
     */
    public ViewZoomBehavior() {
    }

    public ViewZoomBehavior(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.discover_view_zoom_behavior, 0, 0);
        scrollingId = a.getResourceId(R.styleable.discover_view_zoom_behavior_scrolling_id, 0);
        // Default lower limit is 9/16 of the screen width, e.g. 607 px on a 1080 px wide screen.
        int defaultMinHeight = DisplayUtils.getScreenWidth(context) * 9 / 16;
        minHeight = a.getDimensionPixelOffset(R.styleable.discover_view_zoom_behavior_min_height, defaultMinHeight);
        a.recycle();
        overScroller = new OverScroller(context);

    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull ViewZoomPlayerLayout child, int layoutDirection) {
        // Set-up runs only while the helper is null, which is on the first layout or after
        // resetViewDragHelper, so later layouts keep the recorded height and views.
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, 1.0f, mCallback);
            scrollingView = parent.findViewById(scrollingId);
            refChild = child;
            childOriginalHeight = child.getMeasuredHeight();
            canFullscreen = childOriginalHeight > parent.getMeasuredWidth();
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * The next onLayoutChild re-creates the helper and records the child, its current measured
     * height and the scrolling view again; until then touches fall through to the default
     * handling.
     */
    public void resetViewDragHelper() {
        viewDragHelper = null;
    }


    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // A drag is captured only when isSupportFullScreen allows it at the moment of capture.
            return isSupportFullScreen();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero vertical range lets ViewDragHelper treat vertical movement past the touch
            // slop as a drag; with a slop of 24 px this returns 14.
            return viewDragHelper.getTouchSlop() * 3 / 5;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (refChild == null || dy == 0) {
                return 0;
            }
            if (!isSupportFullScreen()) {
                return 0;
            }
            // Instead of moving the child, the clamped dy is added to its layout height so the
            // bottom stays within minHeight and childOriginalHeight; e.g. bottom 1300, original
            // 1400, dy 150 gives 100, and bottom 700, minHeight 607, dy -200 gives -93. The bottom
            // is used as the height, so the child is expected to sit at top 0.
            int maxConsumed = 0;
            if (dy > 0) {
                //上滚，放大
                if (refChild.getBottom() + dy > childOriginalHeight) {
                    maxConsumed = childOriginalHeight - refChild.getBottom();
                } else {
                    maxConsumed = dy;
                }
            } else {
                //下滚，缩小
                if (refChild.getBottom() + dy < minHeight) {
                    maxConsumed = minHeight - refChild.getBottom();
                } else {
                    maxConsumed = dy;
                }
            }
            YLog.error(this, "ViewZoomBehavior clampViewPositionVertical 返回 maxConsumed  " + maxConsumed);
            ViewGroup.LayoutParams lp = refChild.getLayoutParams();
            lp.height += maxConsumed;
            refChild.setLayoutParams(lp);
            if (mViewZoomCallback != null) {
                mViewZoomCallback.onDragZoom(lp.height);
            }
            // The clamped amount goes back to ViewDragHelper as the new top.
            return maxConsumed;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            YLog.warn(this, "ViewZoomBehavior onViewReleased refChild.getBottom() =" + refChild.getBottom() + " minHeight=" + minHeight);
            // A fling starts only from a height strictly between the two limits with non-zero
            // vertical velocity, and any pending frame of the previous fling is removed first.
            if (refChild.getBottom() > minHeight && refChild.getBottom() < childOriginalHeight && yvel != 0) {
                refChild.removeCallbacks(runnable);
                runnable = new FlingRunnable(refChild);
                runnable.fling((int) xvel, (int) yvel);
            }
        }


    };

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull ViewZoomPlayerLayout child, @NonNull MotionEvent ev) {
        // While dragging is allowed, every event goes to the helper and is consumed, so the
        // default handling is bypassed.
        if (isSupportFullScreen() && viewDragHelper != null) {
            viewDragHelper.processTouchEvent(ev);
            return true;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull ViewZoomPlayerLayout child, @NonNull MotionEvent ev) {
        if (isSupportFullScreen() && viewDragHelper != null) {
            return viewDragHelper.shouldInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Lets the first check that finds the child at or below minHeight pass even when the scrolling
     * view is not at its top; nothing in this class sets it back to true.
     */
    private boolean isFirstToMiniSize = true;
    /**
     * Current fling, replaced on each release and kept so its pending frame can be removed.
     */
    private FlingRunnable runnable;

    public boolean isSupportFullScreen() {
        boolean result = false;
        if (canFullscreen && refChild != null && scrollingView != null) {
            // canScrollVertically(-1) is true when content can still scroll toward its top, so
            // canScrollDown here means the view is not at its top.
            boolean canScrollDown = scrollingView.canScrollVertically(-1);
            boolean canScrollUp = scrollingView.canScrollVertically(1);
            int scrollY = scrollingView.getScrollY();
            //滑动到底部
            boolean isBottom = !canScrollUp && canScrollDown;
            //滑动到顶部
            boolean isTop = !canScrollDown && canScrollUp;
            boolean isMaddle = canScrollDown && canScrollUp;
            boolean canCapture = refChild.getBottom() > minHeight && refChild.getBottom() < childOriginalHeight;
            boolean canScroll = canScrollDown || canScrollUp;
            //能拖动播放器或者能滚动首页时支持全屏。
            if (canCapture) {
                result = true;
            } else if (isMaddle) {
                result = true;
            } else if (refChild.getBottom() <= minHeight && (isFirstToMiniSize || isTop)) {
                result = true;
                if (isFirstToMiniSize) {
                    isFirstToMiniSize = false;
                }
            } else if (refChild.getBottom() >= childOriginalHeight && isTop) {
                result = true;
            }
            YLog.error(this, "ViewZoomBehavior isSupportFullScreen"
                    + " canScrollDown " + canScrollDown
                    + " canScrollUp=" + canScrollUp
                    + " isTop=" + isTop
                    + " isBottom=" + isBottom
                    + " canCapture=" + canCapture
                    + " isSupportFullScreen=" + result
                    + " scrollY=" + scrollY);

        }
        return result;
    }

    private class FlingRunnable implements Runnable {
        private View mFlingView;

        public FlingRunnable(View view) {
            this.mFlingView = view;
        }

        public void fling(int xvel, int yvel) {
            YLog.warn(this, "ViewZoomBehavior fling ");
            // The scroller starts from the current bottom with y bounds of 0 and
            // Integer.MAX_VALUE, so it does not stop at the height limits; run clamps each frame,
            // and calling it directly applies the first frame at once.
            overScroller.fling(0, mFlingView.getBottom(), xvel, yvel, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            this.run();
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams lp = mFlingView.getLayoutParams();
            int oldHeight = lp.height;
            // Frames continue while the scroller is running and the height is within the limits; a
            // height clamped to a limit stays within them, so the loop ends when the scroller
            // finishes, e.g. currY 1500 with original 1400 gives 1400.
            if (overScroller.computeScrollOffset() && oldHeight >= minHeight && oldHeight <= childOriginalHeight) {
                int newHeight = Math.min(overScroller.getCurrY(), childOriginalHeight);
                if (newHeight < minHeight) {
                    newHeight = minHeight;
                }
                // Layout and callback are skipped when the clamped height has not changed, e.g.
                // while pinned at a limit.
                if (newHeight != oldHeight) {
                    lp.height = newHeight;
                    mFlingView.setLayoutParams(lp);
                    if (mViewZoomCallback != null) {
                        mViewZoomCallback.onDragZoom(lp.height);
                    }
                }

                ViewCompat.postOnAnimation(mFlingView, this);
            } else {
                mFlingView.removeCallbacks(this);
            }
        }
    }

    /**
     * Optional listener that receives the new layout height after each drag step and after each
     * fling frame that changes it.
     */
    private ViewZoomCallback mViewZoomCallback;

    public void setViewZoomCallback(ViewZoomCallback callback) {
        this.mViewZoomCallback = callback;
    }

    public interface ViewZoomCallback {
        void onDragZoom(int dragHeight);
    }

}
