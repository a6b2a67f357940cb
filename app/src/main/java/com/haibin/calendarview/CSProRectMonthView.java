/*
 * Draws each day cell of a month grid for a study calendar. onPreviewHook sizes the radius and
 * corner arrays and creates the lock and empty-task paints before cells are drawn. For
 * current-month days, onDrawScheme joins a marked day to marked neighbours as one band, using
 * isSchemePreCalendar and isSchemeNextCalendar. onDrawSelected puts a circle over the day, and
 * onDrawText picks a paint from the day's scheme types and draws the label with icons below it.
 * Days outside the current month are left blank in every hook.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

/**
 * 描述：月视图
 */
public class CSProRectMonthView extends MultiSchemeMonthView {
    /**
     * Scheme type codes that onDrawText checks. CSProWeekView also reads them: a task icon, a
     * learned icon, and the faded locked label.
     */
    public static final int TYPE_HAS_TASK = 100;
    public static final int TYPE_HAS_LEARNED = 101;
    public static final int TYPE_LOCKED = 102;

    /**
     * Lazily decoded from the checkmark resource and reused for every TYPE_HAS_LEARNED icon.
     */
    private Bitmap mCircleBitmap;
    /**
     * Lazily rasterised from the circle shape drawable and reused for every TYPE_HAS_TASK icon.
     */
    private Bitmap mCheckMarkBitmap;

    public CSProRectMonthView(Context context) {
        super(context);
        // Bold is forced on the three shared text paints so every day label is drawn bold.
        mCurMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
    }

    protected int mRadius;
    protected Paint mLockTextPaint;
    protected Paint mEmptyTaskPaint;

    @Override
    protected void onPreviewHook() {
        // Half the smaller cell side. A 100x80 cell gives mRadius 40, and the marker shapes use
        // half of that, 20.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;
        mSchemePaint.setStyle(Paint.Style.FILL);

        // Both paints are built only once and then reused. Their text size is copied from
        // mCurMonthTextPaint only when they are first created.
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

        int nRadius  = mRadius / 2;
        // Each corner takes an x,y radius pair, eight values in all, as Path.addRoundRect expects.
        // Zeros leave that corner square, so a band can run flat into the next cell.
        mLeftRadii = new float[]{nRadius, nRadius, 0, 0, 0, 0, nRadius, nRadius};
        mRightRadii = new float[]{0, 0, nRadius, nRadius, nRadius, nRadius, 0, 0};
        mAllRadii = new float[]{nRadius, nRadius, nRadius, nRadius, nRadius, nRadius, nRadius, nRadius};
    }
    private  float[]     mLeftRadii; // 左圆右直 左上、右上、右下、左下
    private  float[]     mRightRadii; // 左直右圆 左上、右上、右下、左下
    private  float[]     mAllRadii; // 四角圆角 左上、右上、右下、左下

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        if(calendar.isCurrentMonth()) {
            // The centre sits two thirds of the way down to the text baseline, with radius
            // mRadius/2. That matches the single-day scheme circle, so the selection covers it
            // exactly.
            canvas.drawCircle(x + mItemWidth / 2, mTextBaseLine * 2.0f/ 3.0f + y, mRadius / 2, mSelectedPaint);
        }

    }

    @Override
    void updateItemHeight() {
        super.updateItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Centres the text's top-to-bottom height on one third of the cell height. With itemHeight
        // 90, top -20 and bottom 5, the baseline is 30 + 12.5 - 5 = 37.5.
        mTextBaseLine = mItemHeight / 3 + (metrics.bottom - metrics.top) / 2.0f - metrics.bottom;
    }

    @Override
    protected boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                   boolean isSchemedPre, boolean isSchemedNext) {
        // Returning false draws no marker for days shown from adjacent months.
        if(!calendar.isCurrentMonth()) {
            return false;
        }
        // 每行首尾不与相邻标记相连
        if (mDelegate != null && mDelegate.getWeekStart() == 1) {
            // When getWeekFormCalendar gives 6 (last column) the link to the right is dropped, and
            // when it gives 0 (first column) the link to the left is dropped. A band therefore
            // never runs off one row's edge into the next.
            if (CalendarUtil.getWeekFormCalendar(calendar) == 6) {
                isSchemedNext = false;
            }
            if (CalendarUtil.getWeekFormCalendar(calendar) == 0) {
                isSchemedPre = false;
            }
        }
        int newx = x ;
        int newy = y - mDelegate.getCalendarPadding();
        Path path = new Path();
        int nRadius = mRadius / 2;
        // Every shape spans from the cell top y down to the circle centre plus nRadius, so band
        // bottoms line up with the circle bottom. rect fills the whole cell width, rect_left
        // starts nRadius left of centre, and rect_right stops nRadius right of centre.
        RectF rect = new RectF(newx,y,newx + mItemWidth, mTextBaseLine * 2.0f/ 3.0f + y + nRadius);
        RectF rect_left = new RectF(x + mItemWidth / 2 - nRadius,y,newx + mItemWidth, mTextBaseLine * 2.0f/ 3.0f +  y + nRadius);
        RectF rect_right = new RectF(newx,y,x + mItemWidth / 2 + nRadius, mTextBaseLine * 2.0f/ 3.0f +  y + nRadius);
        // Both neighbours marked draws a square band across the cell. Only the previous one marked
        // rounds the right end, only the next one rounds the left end, and neither draws a lone
        // circle.
        if(isSchemedPre) {
            if(isSchemedNext) {
                canvas.drawRect(rect, mSchemePaint);
            } else {
                path.addRoundRect(rect_right, mRightRadii, Path.Direction.CCW);
                canvas.drawPath(path, mSchemePaint);
            }
        } else {
            if(isSchemedNext) {
                path.addRoundRect(rect_left, mLeftRadii, Path.Direction.CCW);
                canvas.drawPath(path, mSchemePaint);
            } else {
                path.addCircle(x + mItemWidth / 2,mTextBaseLine * 2.0f/ 3.0f + y, mRadius / 2, Path.Direction.CCW);
                canvas.drawPath(path, mSchemePaint);
            }
        }
        return true;
    }

    @Override
    protected boolean isSchemePreCalendar(Calendar calendar) {
        // The previous date is built fresh. Its current-month flag is then taken from mPreCalendar
        // when that is set, so the check below can tell whether the neighbour is in this month.
        Calendar preCalendar = CalendarUtil.getPreCalendar(calendar);
        if(mPreCalendar != null) {
            preCalendar.setCurrentMonth(mPreCalendar.isCurrentMonth());
        }
        // A neighbour outside the current month never links, so bands stop at the month boundary.
        if(!preCalendar.isCurrentMonth()) {
            return false;
        }
        boolean isSchemed = isCalendarSchemed(preCalendar);
        if(isSchemed) {
            // Marked only if isCalendarSchemed agrees and the delegate's map also holds an entry
            // keyed by the date's toString.
            Calendar calendarReturn = mDelegate.mSchemeDatesMap.get(preCalendar.toString());
            if(calendarReturn != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isSchemeNextCalendar(Calendar calendar) {
        // Mirror of isSchemePreCalendar for the following date, with its current-month flag taken
        // from mNextCalendar.
        Calendar nextCalendar = CalendarUtil.getNextCalendar(calendar);
        if(mNextCalendar != null) {
            nextCalendar.setCurrentMonth(mNextCalendar.isCurrentMonth());
        }
        if(!nextCalendar.isCurrentMonth()) {
            return false;
        }
        boolean isSchemed = isCalendarSchemed(nextCalendar);
        if(isSchemed) {
            Calendar calendarReturn = mDelegate.mSchemeDatesMap.get(nextCalendar.toString());
            if(calendarReturn != null) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void setCustomTextBaseLine() {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Same centring as updateItemHeight, but on one quarter of the cell height. With
        // itemHeight 80, top -20 and bottom 5, the baseline is 20 + 12.5 - 5 = 27.5.
        mTextBaseLine = mItemHeight / 4 + (metrics.bottom - metrics.top) / 2.0f - metrics.bottom;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 上月 下月不绘制
        if (!calendar.isCurrentMonth()) {
            return;
        }
        final float baselineY = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;
        String text = String.valueOf(calendar.getDay());
        if(calendar.isCurrentDay()) {
            // The current day shows a single-character label instead of its number. Icons below
            // are centred using the width of whichever text is drawn.
            text = "今";
        }
        int fontWidth = 0;
        Paint textPaint = null;
        if (isSelected) {
            fontWidth = (int) mSelectTextPaint.measureText(text);
            textPaint = mSelectTextPaint;
        } else {
            textPaint = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            fontWidth = (int) textPaint.measureText(text);
        }

        // 锁定状态
        boolean isLocked = false;
        // A TYPE_LOCKED scheme switches to the faded lock paint. This holds even on a selected
        // day, because the empty-task override below skips selected days.
        if (calendar.getSchemes() != null) {
            for (Calendar.Scheme scheme : calendar.getSchemes())
                if (scheme.getType() == TYPE_LOCKED) {
                    isLocked = true;
                    break;
                }
        }

        if(isLocked) {
            textPaint = mLockTextPaint;
        }

        boolean isEmptyTask = false;
        // An unlocked, unselected day counts as empty as soon as any scheme has a type other than
        // task or learned.
        if (!isLocked && !isSelected && calendar.getSchemes() != null) {
            for (Calendar.Scheme scheme : calendar.getSchemes())
                if (scheme.getType() != TYPE_HAS_TASK && scheme.getType() != TYPE_HAS_LEARNED) {
                    isEmptyTask = true;
                    break;
                }
        }

        // Unselected days with no scheme list also get the grey paint.
        if (!isSelected && (isEmptyTask || calendar.getSchemes() == null)) {
            textPaint = mEmptyTaskPaint;
        }

        canvas.drawText(text, cx, baselineY, textPaint);

        // 绘制图标
        if (hasScheme) {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes != null && schemes.size() > 0) {
                // Both icons sit 8dp below the text descent.
                int offset = DisplayUtils.dip2px(8);
                int offsetBottom = DisplayUtils.dip2px(8);
                for (Calendar.Scheme scheme : schemes) {
                    if(scheme != null) {
                        Bitmap drawBitmap = null;
                        // Schemes are checked in list order. A learned scheme draws its icon and
                        // ends the loop, while a task scheme draws without breaking, so later
                        // schemes are still checked.
                        if (scheme.getType() == TYPE_HAS_LEARNED) {
                            if (mCircleBitmap == null) {
                                mCircleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cspro_ic_study_plan_checkmark);
                            }
                            drawBitmap = mCircleBitmap;
                            int bitmapWidth = drawBitmap.getWidth();
                            // The left edge works out to about cx minus half the bitmap width.
                            // With cx 100, fontWidth 20 and bitmapWidth 10, it is 90 + 5 = 95, so
                            // the icon is centred under the text.
                            float left = (cx - fontWidth / 2) + (fontWidth - bitmapWidth) / 2;
                            float top = mSelectTextPaint.getFontMetrics().descent + baselineY + offset;
                            // SRC_IN keeps the bitmap's alpha shape and fills it with the scheme
                            // colour, so one bitmap serves every colour.
                            mSelectTextPaint.setColorFilter(new PorterDuffColorFilter(scheme.getShcemeColor(), PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(drawBitmap, left, top, mSelectTextPaint);
                            break;
                        } else if (scheme.getType() == TYPE_HAS_TASK) {
                            if (mCheckMarkBitmap == null) {
                                Drawable drawable = getResources().getDrawable(R.drawable.shape_sc_live_circle);
                                // The shape drawable is drawn once into an ARGB bitmap at its
                                // intrinsic size, so drawBitmap can tint it like the decoded
                                // resource.
                                mCheckMarkBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvasLoal = new Canvas(mCheckMarkBitmap);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                drawable.draw(canvasLoal);
                            }
                            drawBitmap = mCheckMarkBitmap;
                            mSelectTextPaint.setColorFilter(new PorterDuffColorFilter(scheme.getShcemeColor(), PorterDuff.Mode.SRC_IN));
                            int bitmapWidth = drawBitmap.getWidth();
                            float left = (cx - fontWidth / 2) + (fontWidth - bitmapWidth) / 2;
                            float top = mSelectTextPaint.getFontMetrics().descent + baselineY + offsetBottom;
                            canvas.drawBitmap(drawBitmap, left, top, mSelectTextPaint);
                        }
                    }
                }
            }
        }
        // Clears the tint on the shared select paint so the next cell's selected text is not drawn
        // with a colour filter.
        mSelectTextPaint.setColorFilter(null);
    }
}
