/*
 * Draws a horizontal track of seven evenly spaced dots and highlights the selected one. The user
 * changes the selection by tapping a dot or dragging the highlighted one. onDraw recomputes the
 * dot coordinates from the current size into points, which the touch code then searches, so hit
 * testing relies on a prior draw. A tap notifies the OnStepChangeListener on release. A drag moves
 * the highlight as the finger moves and notifies once at release. setOnSelectPoint and
 * initSelectedPoint change the selection without notifying.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zaltenex.newclass.utils.DensityUtil;
import com.lorlanex.android.studycenter.R;

public class LinePointView extends View {

    /**
     * Centres of the seven dots, left to right; written by onDraw and read by the touch code.
     */
    private Point[] points = new Point[7];
    private Paint paint;
    /**
     * Index of the highlighted dot; it starts at the middle dot, 3, which also gets a text label.
     * Values of 7 or more draw no highlight.
     */
    private int selectPoint = 3;
    private Context mContext;
    private OnStepChangeListener mOnStepChangeListener;

    /**
     * Gesture state reset on each ACTION_DOWN. haveMove and hasAlreadyMoveEnough record that the
     * finger has travelled more than 50 px from mDownX, and hasAlreadyMoveEnough stays true even
     * if the finger comes back. isReadyToMove records that the press began on the highlighted dot,
     * which makes the gesture a drag.
     */
    private boolean haveMove = false;
    private boolean isReadyToMove = false;
    private boolean hasAlreadyMoveEnough = false;
    private int mDownX;

    public LinePointView(Context context) {
        this(context, null);
    }

    public LinePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePointView(Context context, AttributeSet attrs, int defStyel) {
        super(context, attrs, defStyel);
        this.mContext = context;
        paint = new Paint();
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        paint.setColor(getResources().getColor(R.color.lineViewColor));
        paint.setStyle(Paint.Style.FILL);
        // With a round cap, drawPoint renders each dot as a circle of this stroke width.
        int strokewidth = DensityUtil.dip2px(mContext, 7);
        paint.setStrokeWidth(strokewidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        //计算出每个点的距离和坐标
        int pointVelocity = getWidth() - DensityUtil.dip2px(mContext, 15);
        // Example at density 1 with a width of 315 px: the span is 300, the step is 50, and the
        // dots sit at x = 8, 58, 108 and so on up to 308.
        int step = pointVelocity / 6;
        int pointY = getHeight() / 2;
        int pointX = DensityUtil.dip2px(mContext, 8);
        //画出每个点
        for (int i = 0; i < points.length; i++) {
            points[i].x = pointX;
            points[i].y = pointY;
            canvas.drawPoint(pointX, pointY, paint);
            pointX = pointX + step;
        }
        // Six 1 dp segments join neighbouring dots and are drawn over the 7 dp dots.
        for (int i = 0; i < points.length - 1; i++) {
            paint.setColor(getResources().getColor(R.color.lineViewColor));
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 1));
            canvas.drawLine(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, paint);
        }
        // The selected dot is drawn last, at 14 dp, so it covers the plain dot and line beneath
        // it.
        if (selectPoint < 7) {
            int selectedX = points[selectPoint].x;
            int selectedY = points[selectPoint].y;
            paint.setColor(getResources().getColor(R.color.line_point_blue_color));
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 14));
            canvas.drawPoint(selectedX, selectedY, paint);
            if (selectPoint == 3) {
                paint.setTextSize(DensityUtil.sp2px(mContext, 12));

                // The label appears only under the middle dot, shifted 12 dp left and 23 dp down
                // from its centre.
                canvas.drawText("默认", selectedX - DensityUtil.dip2px(mContext, 12),
                        selectedY + DensityUtil.dip2px(mContext, 23), paint);
            }
        }
    }

    public void setOnSelectPoint(int point) {
        this.selectPoint = point;
        invalidate();
    }

    /**
     * Unlike setOnSelectPoint, this reports the new index to the listener before redrawing. The
     * touch code calls it on release.
     */
    public void setOnSelectPointWithListener(int point) {
        this.selectPoint = point;
        if (mOnStepChangeListener != null) {
            mOnStepChangeListener.onStepChanged(selectPoint);
        }
        invalidate();
    }

    /**
     * Skips the redraw when the point is already selected.
     */
    public void initSelectedPoint(int point) {
        if (selectPoint == point) {
            return;
        }
        selectPoint = point;
        invalidate();
    }

    /**
     * Binary search over the ascending x coordinates for a dot within 70 px of x; returns that
     * index, or -1 when no probed dot is close enough. The first probe that matches wins. With a
     * 50 px step and x = 130, the first probe, dot 3 at 158, is 28 px away, so 3 is returned.
     */
    private int getTouchSelectPoint(int x) {
        boolean has = false;
        int pos = 0;
        int first = 0;
        int last = 6;
        while (first <= last && !has) {
            int mid = (first + last) / 2;
            if (isInScope(x, points[mid].x)) {
                has = true;
                pos = mid;
            } else {
                if (x > points[mid].x) {
                    first = mid + 1;
                } else {
                    last = mid - 1;
                }
            }
        }
        if (has) {
            return pos;
        }
        return -1;
    }

    /**
     * The 70 is in raw pixels, not dp.
     */
    private boolean isInScope (int x, int scopeX) {
        if (Math.abs(scopeX - x) <= 70) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        Log.i("touch ", "touch x " + x + " and touch y " + y);
        switch (event.getAction()) {
            // Presses outside the first-to-last dot range, or not near a dot, are consumed and
            // start no selection.
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                hasAlreadyMoveEnough = false;
                haveMove = false;
                if (x >= points[0].x && x <= points[6].x) {
                    if (getTouchSelectPoint(x) == -1) {
                        return true;
                    }
                    if (selectPoint == getTouchSelectPoint(x)) {
                        isReadyToMove = true;
                    } else {
                        isReadyToMove = false;
                    }
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves within 50 px of the press point are treated as part of a tap. Once past
                // that distance, the gesture stays a drag for the rest of the press.
                if (Math.abs(x - mDownX) > 50 || hasAlreadyMoveEnough) {
                    haveMove = true;
                    hasAlreadyMoveEnough = true;
                } else {
                    haveMove = false;
                    return true;
                }

                // Only a press that began on the highlighted dot drags. The highlight follows the
                // finger without notifying.
                if (isReadyToMove) {
                    if (getTouchSelectPoint(x) == -1) {
                        return true;
                    }
                    setOnSelectPoint(getTouchSelectPoint(x));
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag that ends over a dot notifies with that dot. A press on the selected dot
                // released without moving changes nothing.
                if (isReadyToMove) {
                    if (haveMove) {
                        if (x >= points[0].x && x <= points[6].x) {
                            if (getTouchSelectPoint(x) == -1) {
                                return true;
                            }
                            setOnSelectPointWithListener(getTouchSelectPoint(x));
                            haveMove = false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    // For a press that began elsewhere, a drag is ignored, and a tap selects and
                    // reports the dot under the release point.
                    if (haveMove) {
                        return true;
                    } else {
                        if (x >= points[0].x && x <= points[6].x) {
                            if (getTouchSelectPoint(x) == -1) {
                               return true;
                            }
                            setOnSelectPointWithListener(getTouchSelectPoint(x));
                        } else {
                            return true;
                        }
                    }
                }
                break;
        }
        // Every event is consumed so the view keeps receiving the whole gesture.
        return true;
    }

    public void setOnStepChangeListener(OnStepChangeListener onStepChangeListener) {
        this.mOnStepChangeListener = onStepChangeListener;
    }

    public interface OnStepChangeListener {
        void onStepChanged(int index);
    }

}
