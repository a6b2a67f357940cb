/*
 * Keeps an integer progress within 0..tickCount and maps it linearly onto a bar whose ends are set
 * in from the padding by half the thumb size. setCurrentProgress and drags both go through
 * changeProgress, which renders the thumb, asks for a new layout and tells the callback. onLayout
 * places the thumb with the same xOf mapping that onDraw uses for the end of the progress fill, so
 * the two always meet, and progressAt turns a touch x back into progress. The constructor calls
 * onCreateThumbView before a subclass's own fields are set, so an override cannot rely on them.
 */
package com.lorlanex.android.skin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A slider over 0..tickCount: a rounded bar (progress part in its own colour) and a thumb view that a
 * drag moves; the callback hears touches and progress changes. Subclasses draw the bar pieces
 * (drawRect, drawRecordProgress), make the thumb (onCreateThumbView) and lay out extra children
 * (onLayoutCustomChildren).
 */
public class SkinSlider extends FrameLayout {

    /** The thumb: a view that hears the value and whether it is pressed. */
    public interface IThumbView {
        /**
         * Called from changeProgress with the clamped value and the current tick count.
         */
        void render(int value, int max);

        /**
         * True on touch down; false on touch up or cancel.
         */
        void setPress(boolean press);

        int getLeftRightMargin();
    }

    /**
     * In one gesture the calls come in this order: onTouchDown, then onStartMoving on the first
     * move, then onProgressChange for each change, then onStopMoving (only after a move), then
     * onTouchUp.
     */
    public interface Callback {
        void onProgressChange(SkinSlider slider, int progress, int tickCount, boolean fromUser);

        void onTouchDown(SkinSlider slider, int progress, int tickCount, boolean hitThumb);

        void onTouchUp(SkinSlider slider, int progress, int tickCount);

        void onStartMoving(SkinSlider slider, int progress, int tickCount);

        void onStopMoving(SkinSlider slider, int progress, int tickCount);
    }

    /**
     * Must be a View, since it is cast to one for addView and layout.
     */
    protected IThumbView mThumbView;
    /**
     * 24dp in pixels; it is also the least measured height, and half of it insets each bar end.
     */
    private final int mThumbSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBarHeight;
    private int mBarNormalColor = Color.parseColor("#FFDDDDDD");
    private int mBarProgressColor = Color.parseColor("#FF2E7BF6");
    /**
     * The largest value; at 0 every touch maps to progress 0.
     */
    private int mTickCount = 100;
    private int mCurrentProgress;
    private int mRecordProgress = -1;
    private Callback mCallback;
    /**
     * Set on the first ACTION_MOVE of a gesture and cleared on up or cancel, so a tap can be told
     * apart from a drag.
     */
    private boolean mMoving;

    public SkinSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, and the bar would then never be drawn.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbSize = (int) (24 * density);
        mBarHeight = (int) (6 * density);
        // A subclass's override runs here, inside the super constructor.
        mThumbView = onCreateThumbView(context, mThumbSize, defStyleAttr);
        addView((View) mThumbView, new LayoutParams(mThumbSize, mThumbSize));
    }

    protected IThumbView onCreateThumbView(Context context, int thumbSize, int defStyleAttr) {
        return new RoundThumb(context, thumbSize);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public int getBarHeight() {
        return mBarHeight;
    }

    public void setBarHeight(int barHeight) {
        mBarHeight = barHeight;
        invalidate();
    }

    public int getBarNormalColor() {
        return mBarNormalColor;
    }

    public void setBarNormalColor(int color) {
        mBarNormalColor = color;
        invalidate();
    }

    public int getBarProgressColor() {
        return mBarProgressColor;
    }

    public void setBarProgressColor(int color) {
        mBarProgressColor = color;
        invalidate();
    }

    public int getTickCount() {
        return mTickCount;
    }

    public void setTickCount(int tickCount) {
        // A negative count becomes 0. Progress is pulled down without onProgressChange: progress
        // 80 with setTickCount(50) becomes 50.
        mTickCount = Math.max(tickCount, 0);
        if (mCurrentProgress > mTickCount) {
            mCurrentProgress = mTickCount;
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    /** Sets the value (kept within 0..tickCount); the callback hears it as not from the user. */
    public void setCurrentProgress(int progress) {
        changeProgress(progress, false);
    }

    /** A mark of an earlier value on the bar (drawn by drawRecordProgress), -1 for none. */
    public void setRecordProgress(int recordProgress) {
        mRecordProgress = recordProgress;
        invalidate();
    }

    private void changeProgress(int progress, boolean fromUser) {
        // Clamped: with tickCount 100, 130 becomes 100 and -5 becomes 0.
        int value = Math.max(0, Math.min(progress, mTickCount));
        // A repeated value set from code does nothing. A user's move with the same value still
        // re-renders and re-lays the thumb, but the callback hears only real changes.
        if (value == mCurrentProgress && !fromUser) {
            return;
        }
        boolean changed = value != mCurrentProgress;
        mCurrentProgress = value;
        mThumbView.render(value, mTickCount);
        // onLayout moves the thumb to the new value.
        requestLayout();
        invalidate();
        if (changed && mCallback != null) {
            mCallback.onProgressChange(this, value, mTickCount, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view at least as tall as the thumb, so the thumb is never clipped.
        if (getMeasuredHeight() < mThumbSize) {
            setMeasuredDimension(getMeasuredWidth(), mThumbSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View thumb = (View) mThumbView;
        // Example: width 300, no padding, thumb 72 gives a bar from 36 to 264; progress 50 of 100
        // centres the thumb at 150, so its left is 114.
        int x = (int) thumbCenterX() - mThumbSize / 2;
        // Centres the thumb vertically.
        int y = (bottom - top - mThumbSize) / 2;
        thumb.layout(x, y, x + mThumbSize, y + mThumbSize);
        // Runs after the thumb is placed, so subclasses can place their children relative to it.
        onLayoutCustomChildren(changed, left, top, right, bottom);
    }

    /** Lays out children other than the thumb (e.g. side labels). */
    protected void onLayoutCustomChildren(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Inset by half the thumb, so the thumb stays fully inside the view at 0.
     */
    protected int barStart() {
        return getPaddingLeft() + mThumbSize / 2;
    }

    /**
     * Inset likewise, so the thumb stays inside at tickCount.
     */
    protected int barEnd() {
        return getWidth() - getPaddingRight() - mThumbSize / 2;
    }

    private float xOf(int progress) {
        // Avoids dividing by zero when there are no ticks.
        if (mTickCount <= 0) {
            return barStart();
        }
        return barStart() + (barEnd() - barStart()) * (float) progress / mTickCount;
    }

    private float thumbCenterX() {
        return xOf(mCurrentProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is centred vertically and is barHeight tall.
        float centerY = getHeight() / 2f;
        float top = centerY - mBarHeight / 2f;
        float bottom = centerY + mBarHeight / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarNormalColor);
        mRect.set(barStart(), top, barEnd(), bottom);
        // The whole track goes first; the progress fill is drawn over it, and isProgress tells an
        // override which of the two it is drawing.
        drawRect(canvas, mRect, mBarHeight, mPaint, false);
        mPaint.setColor(mBarProgressColor);
        mRect.set(barStart(), top, thumbCenterX(), bottom);
        drawRect(canvas, mRect, mBarHeight, mPaint, true);
        if (mRecordProgress >= 0) {
            float x = xOf(mRecordProgress);
            // A barHeight square centred on the recorded value, so the default oval draws a
            // circle.
            mRect.set(x - mBarHeight / 2f, top, x + mBarHeight / 2f, bottom);
            drawRecordProgress(canvas, mRect, mPaint);
        }
        // Runs last, so tick marks go over both bar layers.
        onDrawOverBar(canvas, barStart(), barEnd(), centerY, mPaint);
    }

    protected void drawRect(Canvas canvas, RectF rect, int barHeight, Paint paint, boolean isProgress) {
        canvas.drawRect(rect, paint);
    }

    protected void drawRecordProgress(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawOval(rect, paint);
    }

    /** Draws what goes over the bar (the seek bar's ticks). */
    void onDrawOverBar(Canvas canvas, int barStart, int barEnd, float centerY, Paint paint) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touches pass on to the views beneath.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Only x counts: a press within half a thumb of the thumb centre, horizontally, is
                // a thumb hit.
                boolean hitThumb = Math.abs(event.getX() - thumbCenterX()) <= mThumbSize / 2f;
                mThumbView.setPress(true);
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mCallback != null) {
                    mCallback.onTouchDown(this, mCurrentProgress, mTickCount, hitThumb);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mMoving) {
                    mMoving = true;
                    if (mCallback != null) {
                        mCallback.onStartMoving(this, mCurrentProgress, mTickCount);
                    }
                }
                changeProgress(progressAt(event.getX()), true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A tap with no move jumps the progress to the tapped position.
                if (!mMoving) {
                    changeProgress(progressAt(event.getX()), true);
                }
                mThumbView.setPress(false);
                if (mMoving) {
                    mMoving = false;
                    if (mCallback != null) {
                        mCallback.onStopMoving(this, mCurrentProgress, mTickCount);
                    }
                }
                if (mCallback != null) {
                    mCallback.onTouchUp(this, mCurrentProgress, mTickCount);
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    private int progressAt(float x) {
        int width = barEnd() - barStart();
        if (width <= 0 || mTickCount <= 0) {
            return 0;
        }
        // Example: bar from 36 to 264 (width 228) and tickCount 100; x 150 gives 114/228*100 = 50.
        // An x past either end gives a value outside the range, which changeProgress clamps.
        return Math.round((x - barStart()) / width * mTickCount);
    }

    /** The plain thumb: a white dot. */
    private static class RoundThumb extends View implements IThumbView {
        private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RoundThumb(Context context, int size) {
            super(context);
            mThumbPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A circle filling the smaller side of the thumb.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mThumbPaint);
        }

        @Override
        public void render(int value, int max) {
        }

        @Override
        public void setPress(boolean press) {
        }

        @Override
        public int getLeftRightMargin() {
            return 0;
        }
    }
}
