/*
 * Moves each item as a child view from the right edge to past the left edge along one horizontal
 * lane, with one ValueAnimator per item. run builds the view through the host's CreateView and
 * BindView, places it in a lane by top margin and records when that lane may take the next item;
 * show picks the lane whose recorded time is earliest. Running animators stay in mRunning so that
 * pause, resume and clearAllBarrage reach them. Each one removes its view and reports
 * OnOneBarrageFinish when it ends. Until CreateView is set, nothing is shown.
 */
package com.zaltenex.newclass.widget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Barrage lanes: each item shown runs from the right edge to the left across one of verticalCount
 * lanes (the lane that has been free longest; showToTop takes the first lane). The host makes and
 * fills the item views, hears taps and the end of each run; pause, resume, speed and the status of
 * the items on screen follow the player.
 */
public class LaneView extends FrameLayout {

    public interface CreateView { View create(); }

    public interface BindView { void bind(Object data, View view); }

    public interface OnItemClick { void onClick(View view, Object data); }

    public interface OnOneBarrageFinish { void onFinish(); }

    public interface ChangeStatus { void change(View view, Object status); }

    public interface OnGetChildHeight { void onHeight(int childHeight); }

    public interface ResetChildWidth { void reset(View view); }

    private int mVerticalCount = 2;
    private int mVerticalGap = 10;
    private int mHorizontalGap = 30;
    private CreateView mCreateView;
    private BindView mBindView;
    private OnItemClick mOnItemClick;
    private OnOneBarrageFinish mOnOneBarrageFinish;
    private ChangeStatus mChangeStatus;
    private OnGetChildHeight mOnGetChildHeight;
    private ResetChildWidth mResetChildWidth;
    private final List<ValueAnimator> mRunning = new ArrayList<>();
    /**
     * Holds, per lane, the wall-clock time after which the lane counts as free. The eight slots
     * bound setVerticalCount to 1..8.
     */
    private final long[] mLaneFreeAt = new long[8];
    private float mSpeed = 1f;
    private int mDuration = 5000;
    private int mOldDuration = 5000;

    public LaneView(Context context) {
        super(context);
    }

    public LaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVerticalCount() { return mVerticalCount; }

    public void setVerticalCount(int count) { mVerticalCount = Math.max(1, Math.min(count, mLaneFreeAt.length)); }

    public int getVerticalGap() { return mVerticalGap; }

    public void setVerticalGap(int gap) { mVerticalGap = gap; }

    public int getHorizontalGap() { return mHorizontalGap; }

    public void setHorizontalGap(int gap) { mHorizontalGap = gap; }

    public void setCreateView(CreateView createView) { mCreateView = createView; }

    public void setBindView(BindView bindView) { mBindView = bindView; }

    public void setOnItemClick(OnItemClick onItemClick) { mOnItemClick = onItemClick; }

    public void setOnOneBarrageFinish(OnOneBarrageFinish finish) { mOnOneBarrageFinish = finish; }

    public void setChangeStatus(ChangeStatus changeStatus) { mChangeStatus = changeStatus; }

    public void setOnGetChildHeight(OnGetChildHeight onGetChildHeight) { mOnGetChildHeight = onGetChildHeight; }

    /** How long an item takes to cross, in ms, at normal speed. */
    public int getDuration() { return mDuration; }

    public void setDuration(int duration) { mDuration = duration; }

    /** The crossing time to go back to (the host keeps it as set for the orientation). */
    public int getOldDuration() { return mOldDuration; }

    public void setOldDuration(int oldDuration) { mOldDuration = oldDuration; }

    public void setResetChildWidth(ResetChildWidth resetChildWidth) { mResetChildWidth = resetChildWidth; }

    public void show(List<?> list, boolean isPause) {
        for (Object data : list) {
            show(data, isPause);
        }
    }

    public void show(Object data, boolean isPause) {
        int lane = 0;
        for (int i = 0; i < mVerticalCount; i++) {
            // Strict less-than keeps the lowest index on ties. With all lanes free, lane 0 is
            // picked first, then lane 1 once lane 0 holds a later time.
            if (mLaneFreeAt[i] < mLaneFreeAt[lane]) lane = i;
        }
        run(data, lane, isPause);
    }

    public void showToTop(Object data, boolean isPause) {
        // Uses lane 0 whatever its recorded time. run still pushes that time back, so later show
        // calls steer away from it.
        run(data, 0, isPause);
    }

    private void run(final Object data, int lane, boolean isPause) {
        if (mCreateView == null) {
            return;
        }
        final View view = mCreateView.create();
        if (mBindView != null) mBindView.bind(data, view);
        view.setOnClickListener(v -> {
            if (mOnItemClick != null) mOnItemClick.onClick(v, data);
        });
        // The view is measured with no limits so its natural size is known before it is added.
        // ResetChildWidth may then set a layout width, which wins over the measured width below.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        if (mResetChildWidth != null && view.getLayoutParams() != null) mResetChildWidth.reset(view);
        int childHeight = view.getMeasuredHeight();
        if (mOnGetChildHeight != null) mOnGetChildHeight.onHeight(childHeight);
        int width = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getMeasuredWidth();
        LayoutParams lp = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        // Lanes are spaced by this item's height plus the gap: lane 2 with 40px items and a gap of
        // 10 sits 100px down.
        lp.topMargin = lane * (childHeight + mVerticalGap);
        addView(view, lp);
        float start = getWidth();
        // The run ends the gap's width beyond fully hidden, so the view is out of sight before it
        // is removed.
        float end = -(width + mHorizontalGap);
        view.setTranslationX(start);
        // The lane is free again a third of the base duration later (1666ms for 5000), so the next
        // item can follow before this one has crossed. Speed does not enter here.
        mLaneFreeAt[lane] = System.currentTimeMillis() + mDuration / 3;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        // At speed 2, a 5000ms crossing runs for 2500ms. changeSpeed only reaches animators built
        // after it.
        animator.setDuration((long) (mDuration / mSpeed));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> view.setTranslationX((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The animator drops itself from mRunning so pause and resume stop reaching it.
                mRunning.remove(animation);
                removeView(view);
                if (mOnOneBarrageFinish != null) mOnOneBarrageFinish.onFinish();
            }
        });
        mRunning.add(animator);
        animator.start();
        // Starting and then pausing at once leaves the item waiting at the right edge until
        // resume.
        if (isPause) animator.pause();
    }

    public void pause() {
        for (ValueAnimator a : mRunning) a.pause();
    }

    public void resume() {
        for (ValueAnimator a : mRunning) a.resume();
    }

    public void changeSpeed(float speed) {
        if (speed > 0) mSpeed = speed;
    }

    /** Tells every item on screen the new status (e.g. the toolbar shown). */
    public void changeViewStatus(Object status) {
        for (int i = 0; i < getChildCount(); i++) {
            if (mChangeStatus != null) mChangeStatus.change(getChildAt(i), status);
        }
    }

    public void clearAllBarrage() {
        for (ValueAnimator a : new ArrayList<>(mRunning)) {
            // Listeners are removed first because cancel fires onAnimationEnd. Otherwise that
            // callback would remove each view, call OnOneBarrageFinish for every cleared item and
            // change mRunning during the loop.
            a.removeAllListeners();
            a.cancel();
        }
        mRunning.clear();
        removeAllViews();
    }

    /** Drops the lanes' timing, so the next items start on free lanes. */
    public void clearCacheView() {
        // All-zero times lie in the past, so every lane counts as free and show starts from lane 0
        // again.
        Arrays.fill(mLaneFreeAt, 0);
    }
}
