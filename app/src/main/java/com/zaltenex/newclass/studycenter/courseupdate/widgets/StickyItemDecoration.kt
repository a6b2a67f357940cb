/*
 * Adds spacing around each course-update row by its view type, a dashed vertical timeline with a
 * dot at each date row, and header bars pinned at the top for the first visible row's date and
 * category. The init block scans the list once and records which indices hold
 * CourseUpdateDateModel items. The drawing code reads those indices. onDrawOver draws the timeline
 * first and the pinned bars second, so the bars cover the line where they overlap. Row types come
 * from CourseUpdateAdapter, while header text is read from mList by adapter position, so mList
 * must stay index-aligned with the adapter.
 */
package com.zaltenex.newclass.studycenter.courseupdate.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.courseupdate.adapter.CourseUpdateAdapter
import com.zaltenex.newclass.studycenter.courseupdate.model.CategoryDateModel
import com.zaltenex.newclass.studycenter.courseupdate.model.CourseUpdateDateModel
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R

/**
 * 学习中心--课程更新（带日期的Item悬浮）
 */
class StickyItemDecoration(val mContext: Context, val mList: MutableList<Visitable> = mutableListOf<Visitable>()) : RecyclerView.ItemDecoration() {

    /**
     * Paint for the pinned-bar text; its color and its 14sp size are set in init.
     */
    private var textPaint: Paint
    /**
     * Fill paint for the bar backgrounds; the pinned bars are drawn only inside a null check on
     * it, and init assigns it before any drawing.
     */
    private var paint: Paint?// 画笔
    private var dividerHeight: Float = 0f// 分组栏高度
    // util
    private var dp5: Int
    /**
     * Pixel sizes are computed once in init: dp16 is the dot's left edge, dp21 the timeline's x,
     * dp17 part of the line's start when the list is at the top, and dp5 both the dot's drop below
     * a date row's top and the dash length.
     */
    private var dp16: Int
    private var dp17: Int
    private var dp21: Int
    /**
     * Dot drawn on each date row; its intrinsic width and height set its bounds.
     */
    private var verticalDrawable: Drawable
    private var dividerDrawable: Drawable
    /**
     * Stroke paint for the dashed timeline: 1dp wide, anti-aliased, opaque gray.
     */
    private var mPaint: Paint
    /**
     * One Path is reset before each segment and reused for every drawPath call.
     */
    private var mPath: Path
    /**
     * Adapter indices of date rows in list order; a LinkedHashSet keeps insertion order, which the
     * first() and last() calls in handleLineDrawOver rely on.
     */
    private var mDatePointList: LinkedHashSet<Int> = LinkedHashSet<Int>()
    // 日期范围
    var dateCountMap: MutableMap<Int, Int> = mutableMapOf()
    // 每个日期组名对应的位置
    var datePosMap: MutableMap<String, Int> = mutableMapOf()
    // 竖线坐标
    var lastDateTop: Int
    /**
     * Both are overwritten for each date row during drawing, so values from an earlier frame never
     * reach drawPath.
     */
    var curDateTop: Int

    /**
     * 根据Item类型设置左、上、右、下的偏移
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Margins are recomputed on every call; the 36dp left inset leaves room for the timeline
        // drawn at 21dp.
        val marginLeft = DisplayUtils.dip2px(mContext, 36f)
        val marginRight = DisplayUtils.dip2px(mContext, 16f)
        val marginCategoryTop = DisplayUtils.dip2px(mContext, 12f)// 每种类型上部间距
        val marginContentTop = DisplayUtils.dip2px(mContext, 8f)// 课程卡片上部间距
        val marginContentBottom = DisplayUtils.dip2px(mContext, 4f)// 课程卡片底部间距
        val marginDateTop1 = DisplayUtils.dip2px(mContext, 16f)// 第一个日期距离上面尺寸
        val marginDateTop2 = DisplayUtils.dip2px(mContext, 26f)// 后面所有日期距离上面尺寸

        // The cast throws if the adapter is missing or of another class.
        val adapter = parent.adapter as CourseUpdateAdapter
        val position = parent.getChildAdapterPosition(view)
        val viewType = adapter.getItemViewType(position)
        if (viewType == CourseUpdateAdapter.ITEM_TYPE_DATE) {// 日期
            // Indexed assignment calls Rect.set(left, top, right, bottom), so the value after = is
            // the bottom inset; a date row at position 3 gets (36dp, 26dp, 16dp, 0).
            outRect[marginLeft, if (position == 0) {
                marginDateTop1
            } else {
                marginDateTop2
            }, marginRight] = 0// 如果是第一个日期距离上面16dp 其他的都是26dp
        } else if (viewType == CourseUpdateAdapter.ITEM_TYPE_CATEGORY) {// 类型
            outRect[marginLeft, marginCategoryTop, marginRight] = 0
        } else {
            // Course cards get 8dp above and 4dp below, so two adjacent cards end up 12dp apart.
            outRect[marginLeft, marginContentTop, marginRight] = marginContentBottom
        }
    }

    /**
     * canvas -- 即将绘制的Item数据
     * parent -- 整个RecyclerView
     * state -- RecyclerView的一些状态
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The timeline goes first so that the bars drawn by handlesupDrawOver paint over it.
        handleLineDrawOver(canvas, parent, state)
        handlesupDrawOver(canvas, parent, state)
    }

    /**
     * vertical line
     */
    private fun handleLineDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        var firstVisibleItemPosition = -1
        var lastVisibleItemPosition = -1
        // With any other layout manager, both positions stay at -1.
        if (parent.layoutManager is LinearLayoutManager) {
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager?
            firstVisibleItemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
            // Only a fully shown row counts here, so a date row that is partly cut off at the
            // bottom still makes the line run past the screen.
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)// 当前item在屏幕上的位置
            val position = parent.getChildAdapterPosition(child) // item在list中的位置
            var top = child.top // view top

            val adapterNew = parent.adapter
            // This returns from the whole method, not just the current child, so no timeline is
            // drawn for this frame.
            if (adapterNew == null || adapterNew !is CourseUpdateAdapter) {
                return
            }

            // date start and end pos
            var datePosStart = -1
            var datePosEnd = -1
            // With no date rows both ends stay -1, so the full-height branch below can never pass
            // its check.
            if (mDatePointList.size > 0) {
                datePosEnd = mDatePointList.last()
                datePosStart = mDatePointList.first()
            }

            if (mDatePointList.contains(position)) {// date pos
                curDateTop = child.top
                // At the very top of the list the segment starts below the first dot; at density 3
                // with a 30px dot that is 51 + 30 = 81px. Otherwise it starts at the
                // RecyclerView's top edge, 0.
                if (firstVisibleItemPosition === 0) {
                    lastDateTop = dp17 + verticalDrawable.intrinsicHeight
                } else {
                    lastDateTop = 0
                }
                // Example: dates at 0, 5 and 12 with row 8 the last fully visible; 8 < 12, so a
                // date row whose top is 400 gets curDateTop 400 plus the screen height.
                if (lastVisibleItemPosition < datePosEnd) {// not all ITEM show, need set curDateTop full view
                    curDateTop += DisplayUtils.getScreenHeight(mContext)
                }
                // draw only when both ends are non-negative
                if (lastDateTop >= 0 && curDateTop >= 0) {
                    // draw vertical line
                    mPath.reset()
                    mPath.moveTo(dp21.toFloat(), lastDateTop.toFloat())
                    mPath.lineTo(dp21.toFloat(), curDateTop.toFloat())
                    c.drawPath(mPath, mPaint)
                }
                lastDateTop = curDateTop
                // The dot sits 16dp from the left and 5dp below the row top, and it is drawn after
                // the segment so it covers the line.
                verticalDrawable.setBounds(dp16,top + dp5,
                    dp16 + verticalDrawable.intrinsicWidth,
                    top + dp5 + verticalDrawable.intrinsicHeight
                )
                verticalDrawable.draw(c)
            } else if (parent.layoutManager is LinearLayoutManager) {
                // draw vertical line
                if (lastVisibleItemPosition < datePosEnd && firstVisibleItemPosition > datePosStart) {
                    mPath.reset()
                    mPath.moveTo(dp21.toFloat(), 0f)
                    mPath.lineTo(dp21.toFloat(), DisplayUtils.getScreenHeight(mContext).toFloat())
                    c.drawPath(mPath, mPaint)
                }
            }
        }
    }

    /**
     * sticky category and date bars
     */
    private fun handlesupDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the layout manager is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()

        // At position 0 the rectangle has zero area and the text is empty, so no bar shows; the
        // return skips both pinned bars.
        if (firstVisiblePos == 0) {// first item -- hid title
            if (null != paint) {
                canvas.drawRect(0f, 0f, 0f, 0f, paint!!)
                // 绘制分组栏的文本
                canvas.drawText("",
                    parent.paddingLeft + dp2Px(10).toFloat(),
                    dp2Px(60).toFloat(),
                    textPaint
                )
            }
            return
        }

        // If no holder is laid out for that position, view is null and nothing is drawn.
        val holder: RecyclerView.ViewHolder? = parent.findViewHolderForAdapterPosition(firstVisiblePos)
        val view: View? = holder?.itemView
        if (null != view) {
            val top: Int = parent.paddingTop
            // 获取分组栏的左、右坐标
            val left: Int = parent.paddingLeft
            // The right edge subtracts the child's paddingRight, not the parent's.
            val right = parent.width - view.paddingRight
            // 绘制分组栏的方框
            paint?.let {
                // draw category
                if (firstVisiblePos > 1) {
                    // Both branches draw the same category bar, from dividerHeight to twice
                    // dividerHeight, just under the date bar; it appears only past position 1. The
                    // text baseline (top + bottom − (ascent + descent)) / 2 centres the text: for
                    // a bar from 90 to 180 with ascent + descent = −29, the baseline is (270 + 29)
                    // / 2 = 149.5.
                    if (isGroupCategory(parent, firstVisiblePos)) {
                        val categoryTop: Float = dividerHeight
                        val bottom: Float = categoryTop + dividerHeight
                        // category area
                        canvas.drawRect(
                            left.toFloat(), categoryTop, right.toFloat(),
                            categoryTop + dividerHeight, it
                        )
                        // 绘制分组栏的文本
                        canvas.drawText(
                            getCategoryGroupName(firstVisiblePos),
                            left + dp2Px(10).toFloat(),
                            (categoryTop + bottom - (textPaint.ascent() + textPaint.descent())) / 2,
                            textPaint
                        )
                    } else {
                        val categoryTop: Float = dividerHeight
                        val bottom: Float = categoryTop + dividerHeight
                        canvas.drawRect(
                            left.toFloat(), categoryTop, right.toFloat(),
                            categoryTop + dividerHeight, it
                        )
                        // 绘制分组栏的文本
                        canvas.drawText(
                            getCategoryGroupName(firstVisiblePos),
                            left + dp2Px(10).toFloat(),
                            (categoryTop + categoryTop + dividerHeight - (textPaint.ascent() + textPaint.descent())) / 2,
                            textPaint
                        )
                    }
                }
                // draw date
                if (firstVisiblePos > 0) {
                    // When the first visible row is itself a date, the rect's top is view.top −
                    // dividerHeight. With the row at −20 and a 90px bar, the rect spans −110 to
                    // 90, so its visible part is unchanged.
                    if (isGroupDate(parent, firstVisiblePos)) {
                        // move up date area
                        val dateTop = 0f
                        val bottom: Float = dateTop + dividerHeight
                        // date area
                        canvas.drawRect(
                            left.toFloat(), dateTop + view.top - dividerHeight, right.toFloat(),
                            dateTop + dividerHeight, it
                        )
                        // 绘制分组栏的文本
                        canvas.drawText(
                            getDateGroupName(firstVisiblePos),
                            left + dp2Px(10).toFloat(),
                            (dateTop + bottom - (textPaint.ascent() + textPaint.descent())) / 2,
                            textPaint
                        )
                    } else {// only date
                        val dateTop = 0f
                        val bottom: Float = dateTop + dividerHeight
                        // Since dateTop is 0, dateTop + bottom equals dividerHeight, the same
                        // height as in the other branch.
                        canvas.drawRect(
                            left.toFloat(), dateTop, right.toFloat(),
                            dateTop + bottom, it
                        )
                        // 绘制分组栏的文本
                        canvas.drawText(
                            getDateGroupName(firstVisiblePos),
                            left + dp2Px(10).toFloat(),
                            (dateTop + dateTop + dividerHeight - (textPaint.ascent() + textPaint.descent())) / 2,
                            textPaint
                        )
                    }
                }

            }
        }

    }

    /**
     * The position is an adapter index into mList. It returns dateStr only when that element is a
     * CategoryDateModel; for other types or out-of-range positions it returns an empty string.
     */
    private fun getDateGroupName(position: Int): String? {
        if (position < mList.size) {
            val visitable = mList.get(position)
            if (visitable is CategoryDateModel) {
                return visitable.dateStr
            }
        }
        return ""
    }

    /**
     * The same lookup for the category name, falling back to a fixed placeholder string.
     */
    private fun getCategoryGroupName(position: Int): String? {
        if (position < mList.size) {
            val visitable = mList.get(position)
            if (visitable is CategoryDateModel) {
                return visitable.categoryNameStr
            }
        }
        return "默认的文字"
    }


    private fun isGroupDate(parent: RecyclerView, position: Int): Boolean {
        // The type is read from the adapter at that position, as getItemOffsets does.
        val adapter = parent.adapter as CourseUpdateAdapter
        val viewType = adapter.getItemViewType(position) // 获取对应的type 类型
        return viewType == CourseUpdateAdapter.ITEM_TYPE_DATE
    }

    private fun isGroupCategory(parent: RecyclerView, position: Int): Boolean {
        val adapter = parent.adapter as CourseUpdateAdapter
        val viewType = adapter.getItemViewType(position)// 获取对应的type 类型
        return viewType == CourseUpdateAdapter.ITEM_TYPE_CATEGORY
    }

    /**
     * dp转px
     */
    private fun dp2Px(dpValue: Int): Int {
        val r: Resources = mContext.getResources()
        // toInt truncates, so 10dp at density 2.625 gives 26.25, which becomes 26px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), r.displayMetrics
        ).toInt()
    }

    /**
     * sp转px
     */
    private fun sp2Px(spValue: Int): Int {
        val r: Resources = mContext.getResources()
        // SP units also apply the user's font scale, unlike dp2Px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), r.displayMetrics
        ).toInt()
    }

    /**
     * This runs after the property initializers written above it, so mDatePointList and both maps
     * already exist; moving them below this block would leave them null during the scan.
     */
    init {
        // 初始化分组栏画笔
        textPaint = Paint()
        // 分组栏高度
        dividerHeight = dp2Px(30).toFloat()

        dp5 = DisplayUtils.dip2px(mContext, 5f)
        dp16 = DisplayUtils.dip2px(mContext, 16f)
        dp17 = DisplayUtils.dip2px(mContext, 17f)
        dp21 = DisplayUtils.dip2px(mContext, 21f)
        // for date
        var firstPos: Int = -1
        var dateName = ""
        // Example: [date, card, card, date, card] records indices 0 and 3, giving mDatePointList
        // [0, 3] and dateCountMap {0→3, 3→2}, each date counting the rows up to the next date or
        // the list end.
        mList.forEachIndexed { index, visitable ->
            if (visitable is CourseUpdateDateModel) {// 根据自定义类型，区别出哪个是日期
                if (firstPos < 0) {
                    firstPos = index
                    dateName = visitable.dateStr
                } else {
                    // date count
                    dateCountMap.put(firstPos, index - firstPos)
                    firstPos = index
                    dateName = visitable.dateStr
                }

                // If two dates share a dateStr, the later index overwrites the earlier one.
                datePosMap.put(visitable.dateStr, index)
                mDatePointList.add(index)
            }
            dateCountMap.put(firstPos, mList.size - firstPos)
        }

        paint = Paint()
        paint?.color = mContext.getResources().getColor(R.color.color_primary)
        paint?.style = Paint.Style.FILL
        textPaint.color = mContext.getResources().getColor(R.color.common_btn_color)
        textPaint.style = Paint.Style.FILL
        // sp2Px converts 14sp to pixels, truncated to a whole number.
        textPaint.setTextSize(sp2Px(14).toFloat())

        // vertical line
        verticalDrawable = mContext.getResources().getDrawable(R.drawable.study_center_shape_gray_round)
        dividerDrawable = mContext.getResources().getDrawable(R.drawable.study_center_line_vertical_dotted)

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = DisplayUtils.dip2px(mContext, 1f).toFloat()
        mPaint.color = Color.parseColor("#FFD8D8D8")
        mPath = Path()
        // Dashes are 5dp on and 5dp off, with a phase of 1px.
        val effects: PathEffect = DashPathEffect(
                floatArrayOf(dp5.toFloat(), dp5.toFloat()), 1f)
        mPaint.pathEffect = effects
        // −1 marks both ends as not yet set before the first draw.
        lastDateTop = -1
        curDateTop = -1
    }
}
