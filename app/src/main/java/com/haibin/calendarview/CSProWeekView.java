/*
 * Draws a single row of seven day cells for a study calendar's week view. onDraw fixes the cell
 * width, then calls onPreviewHook to set the radius and paints. For each day it fills the scheme
 * colour, draws the selection circle and then calls onDrawText, so the label lands on top.
 * onDrawText uses the same paint-selection and icon rules as CSProRectMonthView and its type
 * constants, but tints icons with one fixed colour resource.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

/**
 * 描述：周视图
 */
public class CSProWeekView extends WeekView {
    public CSProWeekView(Context context) {
        super(context);
        mCurMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
    }

    private Bitmap mCircleBitmap;
    private Bitmap mCheckMarkBitmap;

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty week draws nothing and skips onPreviewHook.
        if (mItems.size() == 0) {
            return;
        }
        // Seven equal columns inside the side padding. A 720px width with 10px padding gives 100px
        // cells, with cell i starting at i*100 + 10.
        mItemWidth = (getWidth() - 2 * mDelegate.getCalendarPadding()) / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            
            int x = i * mItemWidth + mDelegate.getCalendarPadding();
            onLoopStart(x);
            Calendar calendar = mItems.get(i);
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                //如果单独设置了日历标记的颜色，则使用单独设置的颜色
                //否则使用全局颜色
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                onDrawScheme(canvas, calendar, x);

                if(isSelected) {
                    // Selection is drawn after the scheme fill and before the text, so the circle
                    // covers the marker and the label stays visible.
                    onDrawSelected(canvas, calendar, x, true);
                }
            } else if(isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The circle is centred at one third of the cell height, the same point updateItemHeight
        // centres the text on. Its radius is the fixed 12dp from onPreviewHook, not a size derived
        // from the cell.
        int cy = mItemHeight / 3;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int newx = x;
        int y = 0;

    }

    protected int mRadius;
    protected Paint mLockTextPaint;
    protected Paint mEmptyTaskPaint;

    @Override
    protected void onPreviewHook() {
        // Fixed 12dp radius, unlike the month view, which derives its radius from the cell size.
        mRadius = DisplayUtils.dip2px(12);

        mSchemePaint.setStyle(Paint.Style.FILL);

        // Created once and reused, with the text size copied from mCurMonthTextPaint at creation.
        if (mLockTextPaint == null) {
            mLockTextPaint = new Paint();
            mLockTextPaint.setAntiAlias(true);
            mLockTextPaint.setTextAlign(Paint.Align.CENTER);
            mLockTextPaint.setColor(Color.parseColor("#330A2144"));
            mLockTextPaint.setFakeBoldText(true);
            mLockTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        }

        if (mEmptyTaskPaint == null) {
            mEmptyTaskPaint = new Paint();
            mEmptyTaskPaint.setAntiAlias(true);
            mEmptyTaskPaint.setTextAlign(Paint.Align.CENTER);
            mEmptyTaskPaint.setColor(Color.parseColor("#AFB4BC"));
            mEmptyTaskPaint.setFakeBoldText(true);
            mEmptyTaskPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        }
    }

    @Override
    void updateItemHeight() {
        super.updateItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Centres the text height on one third of the cell height. With itemHeight 90, top -20 and
        // bottom 5, the baseline is 37.5.
        mTextBaseLine = mItemHeight / 3 + (metrics.bottom - metrics.top) / 2.0f - metrics.bottom;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is not offset by a y value because the week is a single row drawn from the
        // top of the view. Unlike the month view, days outside the current month are also
        // labelled.
        final float baselineY = mTextBaseLine;
        final int cx = x + mItemWidth / 2;
        int fontWidth = 0;
        Paint textPaint = null;
        String text = String.valueOf(calendar.getDay());
        if(calendar.isCurrentDay()) {
            text = "今";
        }
        if (isSelected) {
            fontWidth = (int) mSelectTextPaint.measureText(text);
            textPaint = mSelectTextPaint;
        } else {
            textPaint = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            fontWidth = (int) textPaint.measureText(text);
        }

        boolean isLocked = false;
        if (calendar.getSchemes() != null) {
            for (Calendar.Scheme scheme : calendar.getSchemes())
                if (scheme.getType() == CSProRectMonthView.TYPE_LOCKED) {
                    isLocked = true;
                    break;
                }
        }

        if(isLocked) {
            textPaint = mLockTextPaint;
        }
        boolean isEmptyTask = false;
        // A day counts as empty when it is unlocked, unselected and has any scheme that is neither
        // task nor learned. Unselected days with no scheme list are also grey.
        if (!isLocked && !isSelected && calendar.getSchemes() != null) {
            for (Calendar.Scheme scheme : calendar.getSchemes())
                if (scheme.getType() != CSProRectMonthView.TYPE_HAS_TASK && scheme.getType() != CSProRectMonthView.TYPE_HAS_LEARNED) {
                    isEmptyTask = true;
                    break;
                }
        }

        if (!isSelected && (isEmptyTask || calendar.getSchemes() == null)) {
            textPaint = mEmptyTaskPaint;
        }
        canvas.drawText(text, cx, baselineY, textPaint);

        // 绘制图标
        if (hasScheme) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes != null && schemes.size() > 0) {
                // The learned icon sits 5dp below the text descent and the task icon 8dp.
                int offset = DisplayUtils.dip2px(5);
                int offsetBottom = DisplayUtils.dip2px(8);
                for (Calendar.Scheme scheme : schemes) {
                    if(scheme != null) {
                        Bitmap drawBitmap = null;
                        // A learned scheme draws its icon and stops the loop. A task scheme draws
                        // and lets the loop go on to later schemes.
                        if (scheme.getType() == CSProRectMonthView.TYPE_HAS_LEARNED) {
                            if (mCircleBitmap == null) {
                                mCircleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cspro_ic_study_plan_checkmark);
                            }
                            drawBitmap = mCircleBitmap;
                            int bitmapWidth = drawBitmap.getWidth();
                            // Centres the icon under the measured label. With cx 100, fontWidth 20
                            // and bitmapWidth 10, left is 95.
                            float left = (cx - fontWidth / 2) + (fontWidth - bitmapWidth) / 2;
                            float top = mSelectTextPaint.getFontMetrics().descent + baselineY + offset;
                            // The tint comes from a single colour resource instead of the scheme's
                            // own colour, so every learned or task icon in the week looks the
                            // same.
                            mSelectTextPaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.cspro_stage_one_circle_color), PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(drawBitmap, left, top, mSelectTextPaint);
                            break;
                        } else if (scheme.getType() == CSProRectMonthView.TYPE_HAS_TASK) {
                            if (mCheckMarkBitmap == null) {
                                // The shape drawable is rasterised once at its intrinsic size so
                                // it can be tinted and drawn as a bitmap.
                                Drawable drawable = getResources().getDrawable(R.drawable.shape_sc_live_circle);
                                mCheckMarkBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvasLoal = new Canvas(mCheckMarkBitmap);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                drawable.draw(canvasLoal);
                            }
                            drawBitmap = mCheckMarkBitmap;
                            mSelectTextPaint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.cspro_stage_one_circle_color), PorterDuff.Mode.SRC_IN));
                            int bitmapWidth = drawBitmap.getWidth();
                            float left = (cx - fontWidth / 2) + (fontWidth - bitmapWidth) / 2;
                            float top = mSelectTextPaint.getFontMetrics().descent + baselineY + offsetBottom;
                            canvas.drawBitmap(drawBitmap, left, top, mSelectTextPaint);
                        }
                    }
                }
            }
        }
        // Clears the shared select paint's tint before the next cell draws selected text with it.
        mSelectTextPaint.setColorFilter(null);
    }
}
