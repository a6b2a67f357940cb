/*
 * Draws the cells of a month grid in a calendar view: a filled circle for the selected day, a band
 * joining consecutive scheme days, and the day number with a small icon under it. Cells that are
 * not in the current month draw nothing in any of the three drawing steps. onPreviewHook runs
 * before the drawing steps and sets the radius and colours they share. onDrawScheme cuts the band
 * at week edges and then asks onHandleDrawScheme for the right rectangle and circle pieces.
 * onDrawText draws the number and then the icons, building each bitmap once and keeping it in a
 * field.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.lorlanex.android.studycenter.R;

import java.util.List;

public class CustomMultiSchemeMonthView extends MultiSchemeMonthView {

    /**
     * Type codes that onDrawText compares with each scheme's getType(); any other value draws no
     * icon.
     */
    public static final int TYPE_HAS_LEARNED = 100;
    public static final int TYPE_UNCOMPLETE = 101;
    public static final int TYPE_LIVE_MARK = 102;

    /**
     * Radius of the selection circle and half the height of the scheme band, recomputed in
     * onPreviewHook before cells are drawn.
     */
    protected int mRadius;
    /**
     * Icon bitmaps stay null until onDrawText first needs them, then are kept for later draws; the
     * white learned icon is used on the selected day and the blue one otherwise.
     */
    private Bitmap mHasLearnedBitmapBlue;

    private Bitmap mHasLearnedBitmapWhite;
    /**
     * mLiveMarkBitmapWhite comes from the grey drawable and marks past dates; mLiveMarkBitmap
     * comes from the other drawable and marks the current moment or later.
     */
    private Bitmap mLiveMarkBitmap;
    private Bitmap mLiveMarkBitmapWhite;

    public CustomMultiSchemeMonthView(Context context) {
        super(context);
        // Day numbers, including the selected one, are drawn without synthetic bold.
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
    }


    @Override
    protected void onPreviewHook() {
        // A quarter of the shorter cell side, so the circle spans half of it: a 120 by 100 cell
        // gives 100 / 4 = 25, which is a 50 pixel circle.
        mRadius = Math.min(mItemWidth, mItemHeight) / 4;
        // Fill style lets the band rectangles and end circles merge into one solid shape.
        mSchemePaint.setStyle(Paint.Style.FILL);

        mCurMonthTextPaint.setColor(Color.parseColor("#0A2144"));
        mSelectedPaint.setColor(Color.parseColor("#366DE8"));

    }

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // Cells outside the shown month get no selection circle.
        if (!calendar.isCurrentMonth()) {
            return;
        }
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
    }

    @Override
    protected boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSchemedPre, boolean isSchemedNext) {
        // Other-month cells draw no band; false is returned on every path.
        if (!calendar.isCurrentMonth()) {
            return false;
        }
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // When getWeekStart() returns 1 (a Sunday-first week, as the comment below says), index 6
        // ends a row and index 0 starts one, so the band is cut there and does not reach into the
        // next or previous row.
        if (mDelegate.getWeekStart() == 1) {
            //周日
            //周六不连接后一天，周日不连接前一天
            if (CalendarUtil.getWeekFormCalendar(calendar) == 6) {
                isSchemedNext = false;
            }
            if (CalendarUtil.getWeekFormCalendar(calendar) == 0) {
                isSchemedPre = false;
            }
        }
        // The adjusted flags decide which pieces are drawn; hasScheme itself is not passed on.
        onHandleDrawScheme(canvas, x, isSchemedPre, isSchemedNext, cx, cy);
        return false;
    }


    /**
     * Draws one cell's share of a band that is 2 * mRadius tall and centred on cy. A middle day
     * gets a rectangle across the full cell width, a last day a rectangle from the left edge to
     * the centre plus a circle cap, a first day a circle plus a rectangle from the centre to the
     * right edge, and a day with no scheme neighbour only the circle. Pieces of neighbouring cells
     * meet at the cell borders.
     */
    protected void onHandleDrawScheme(Canvas canvas, int x, boolean isSchemedPre,
                                      boolean isSchemedNext, int cx, int cy) {

        if (isSchemedPre) {
            if (isSchemedNext) {
                //中间
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSchemePaint);
            } else {
                //终点
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSchemePaint);
                // Cap that rounds off the band's right end.
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
            }
        } else {
            //起点
            if (isSchemedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSchemePaint);
            }
            // Drawn both for a band start and for a day standing alone.
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        if (!calendar.isCurrentMonth()) {
            return;
        }
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String day = String.valueOf(calendar.getDay());
        int textWidth = 0;
        // Today's number is replaced by "今"; the icon below is centred on whichever text is drawn.
        if (calendar.isCurrentDay()) day = "今";
        if (isSelected) {
            canvas.drawText(day, cx, baselineY, mSelectTextPaint);
            // Measured with the same paint that drew the text, so the icon centre matches the
            // text.
            textWidth = (int) mSelectTextPaint.measureText(day);
        } else {
            Paint paint = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(day, cx, baselineY, paint);
            textWidth = (int) paint.measureText(day);
        }

        // Schemes are walked in list order. A learned scheme draws its icon and ends the method,
        // so schemes after it draw nothing, while each live-mark scheme before it draws one icon.
        if (hasScheme) {
            List<Calendar.Scheme> schemeList = calendar.getSchemes();
            if (schemeList != null && schemeList.size() > 0 ) {
                for (Calendar.Scheme scheme : schemeList) {
                    if (scheme != null) {
                        if (scheme.getType() == TYPE_HAS_LEARNED) {
                            if (isSelected) {
                                if (mHasLearnedBitmapWhite == null) {
                                    mHasLearnedBitmapWhite = BitmapFactory.decodeResource(getResources(), R.drawable.cspro_ic_study_plan_learned_white);
                                }
                                int bitmapWidth = mHasLearnedBitmapWhite.getWidth();
                                // Left edge is the text start plus half the spare width, using
                                // integer division: cx = 60, textWidth = 20, bitmapWidth = 12
                                // gives (60 - 10) + 8 / 2 = 54, which centres the 12 pixel icon on
                                // 60.
                                float left = (cx - textWidth/2) + (textWidth - bitmapWidth) / 2;
                                // The icon top sits one descent below the baseline, measured with
                                // the selected paint in both branches.
                                float top = baselineY + mSelectTextPaint.getFontMetrics().descent;
                                canvas.drawBitmap(mHasLearnedBitmapWhite, left, top, mSelectTextPaint);
                            } else {
                                if (mHasLearnedBitmapBlue == null) {
                                    mHasLearnedBitmapBlue = BitmapFactory.decodeResource(getResources(), R.drawable.cspro_ic_study_plan_learned_blue);
                                }
                                int bitmapWidth = mHasLearnedBitmapBlue.getWidth();
                                int left = (cx - textWidth/2) + (textWidth - bitmapWidth) / 2;
                                float top = baselineY + mSelectTextPaint.getFontMetrics().descent;
                                canvas.drawBitmap(mHasLearnedBitmapBlue, left, top, mSelectTextPaint);
                            }
                            // Ends the whole method, not just the loop.
                            return;
                        } else if (scheme.getType() == TYPE_LIVE_MARK) {
                            Bitmap bitmap = null;
                            // The day's time is compared with the current moment: earlier dates
                            // take the grey icon, others the second drawable.
                            if (calendar.getTimeInMillis() < java.util.Calendar.getInstance().getTimeInMillis()) {
                                if(mLiveMarkBitmapWhite == null) {
                                    Drawable drawWhite = getResources().getDrawable(R.drawable.shape_sc_live_circle_grey);
                                    // The drawable is rendered once into an ARGB_8888 bitmap of
                                    // its intrinsic size so it can go through drawBitmap;
                                    // setBounds is needed because a drawable paints into its
                                    // bounds.
                                    mLiveMarkBitmapWhite = Bitmap.createBitmap(drawWhite.getIntrinsicWidth(),
                                            drawWhite.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas1 = new Canvas(mLiveMarkBitmapWhite);
                                    drawWhite.setBounds(0, 0, drawWhite.getIntrinsicWidth(), drawWhite.getIntrinsicHeight());
                                    drawWhite.draw(canvas1);
                                }
                                bitmap = mLiveMarkBitmapWhite;
                            } else {
                                if (mLiveMarkBitmap == null) {
                                    Drawable draw = getResources().getDrawable(R.drawable.shape_sc_live_calendar_circle);
                                    mLiveMarkBitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(),
                                            draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas1 = new Canvas(mLiveMarkBitmap);
                                    draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                                    draw.draw(canvas1);
                                }
                                bitmap = mLiveMarkBitmap;
                            }

                            int bitmapWidth = bitmap.getWidth();
                            float left = (cx - textWidth/2) + (textWidth - bitmapWidth) / 2;
                            // Adds a gap of (mRadius / 5) * 3 in integer steps: a radius of 25
                            // gives 15 pixels, a radius of 7 gives 3.
                            float top = baselineY + mSelectTextPaint.getFontMetrics().descent
                                    + (mRadius/5)*3;
                            canvas.drawBitmap(bitmap, left, top, mSelectTextPaint);
                        }
                    }
                }
            }
        }
    }


}
