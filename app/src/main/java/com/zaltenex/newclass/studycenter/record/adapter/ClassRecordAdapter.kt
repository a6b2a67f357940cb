/*
 * Renders a sectioned RecyclerView list of study records, where each section in
 * AbsSectionAdapter's mPairs is a Pair of a header string and its records. addData appends loaded
 * pages and merges the first incoming section into the last existing one when their headers match.
 * onBindViewHolder shows the time view on a section's first row and the top divider on the others,
 * then ViewHolder.bunData fills in dates, a title with an icon or tag span, a source line and
 * progress text. Row taps go to the optional IClassRecordClick listener.
 */
package com.zaltenex.newclass.studycenter.record.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.study.response.ClassRecordRes
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.AbsSectionAdapter
import com.lorlanex.android.platform.widgets.SignTextSpan
import com.lorlanex.android.studycenter.R

import java.text.SimpleDateFormat

class ClassRecordAdapter :
        AbsSectionAdapter<String, ClassRecordRes, ClassRecordAdapter.ViewHolder>() {

    var listener: IClassRecordClick? = null

    /**
     * The incoming list is kept, not copied: on first load it becomes mPairs, and later its first
     * element may be removed. Example: existing [A, B] plus incoming [B', C], where B and B' share
     * a header, gives [A, B with B' records appended, C]. When mPairs already has entries, data
     * must be non-empty, because first() throws on an empty list.
     */
    fun addData(data: MutableList<Pair<String, MutableList<ClassRecordRes>>>) {
        if (mPairs.isNullOrEmpty()) {
            mPairs = data
        } else {
            val lastPair = mPairs.last()
            val firstPair = data.first()
            if (lastPair.first.equals(firstPair.first)) {
                // 配对分组数据合并
                firstPair.second?.let { lastPair.second?.addAll(it) }
                // Removed so the merged section is not appended a second time.
                data.removeAt(0)
            }
            mPairs.addAll(data)
        }
    }

    /**
     * True both before any data is set and after an empty list is set.
     */
    fun isEmpty(): Boolean = mPairs.isNullOrEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.sc_item_class_record, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = getSectionForPosition(position)
        val sectionFirstItemPos = getPositionForSection(section)
        // A row starts its section when its position equals where that section begins; for
        // example, if section 1 starts at 2, row 2 shows the time view and rows 3 and 4 show the
        // divider.
        if (position == sectionFirstItemPos) {
            holder.mTvLiveTime?.visibility = View.VISIBLE
            holder.mTvLiveTime?.text = mPairs[section].first
            holder.mTopLine?.visibility = View.GONE
        } else {
            holder.mTvLiveTime?.visibility = View.GONE
            holder.mTopLine?.visibility = View.VISIBLE
        }
        // A null item skips binding and listener setup. bunData runs after the header step and
        // sets mTvLiveTime's text again from studyDate.
        getItem(position)?.apply {
            holder.bunData(this)
            holder.itemView.setOnClickListener {
                listener?.itemClick(this)
            }
        }
    }

    class ViewHolder @JvmOverloads constructor(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        var mTvLiveTime: TextView? = itemView.findViewById(R.id.tv_calendar_time)
        var mTvLiveTitle: TextView? = itemView.findViewById(R.id.tv_calendar_name)
        var mTvLiveTeacher: TextView? = itemView.findViewById(R.id.tv_calendar_teacher)
        var mTvLiveFrom: TextView? = itemView.findViewById(R.id.tv_calendar_from)
        var mTvStartTime: TextView? = itemView.findViewById(R.id.tv_sc_live_start_time)
        var mTopLine: View? = itemView.findViewById(R.id.sc_live_top_line)

        /**
         * Both formats use the device's default time zone and locale, so the same studyDate can
         * show a different day or hour on another device.
         */
        private val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
        private val mDaySimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")

        fun bunData(item: ClassRecordRes) {
            mTvLiveTime?.text = mDaySimpleDateFormat.format(item.studyDate)
            mTvStartTime?.text = mHourSimpleDateFormat.format(item.studyDate)
            mTvLiveTitle?.text = getClassRecordName(item, itemView.context)
            mTvLiveFrom?.text = getClassRecordFrom(item)
            // Any complete value other than 1 shows progress; for example, finishProgress 45
            // renders 课程已看45%.
            if (item.userStudyResult.complete == 1) {
                mTvLiveTeacher?.text = "已学完"
            } else {
                mTvLiveTeacher?.text = "课程已看${item.userStudyResult.finishProgress}%"
            }
        }

        /**
         * 来自xxx课程
         */
        private fun getClassRecordFrom(item: ClassRecordRes): String {
            // Source 0 reads goodsName from userStudyResult and source 1 reads categoryName from
            // alStudyPathInfoVO; any other value leaves the line blank.
            if (item.studySource == 0) {
                return "来自: ${item.userStudyResult.goodsName}"
            } else if(item.studySource == 1) {
                return "来自: ${item.alStudyPathInfoVO.categoryName}"
            }
            return ""
        }

        /**
         * 录、直、题、音 文案
         */
        private fun setTypeTab(type: Int, productType: Int): SignTextSpan {
            // Branches are checked in order. productType 21 also maps type 30 to 录 and type 31 to
            // 直, type 4 maps to 录 and type 6 to 音, and anything else, such as type 2, gets 题.
            return when {
                type == 0 || (productType == 21 && type == 30) -> {
                    // record
                    getSignTextSpan(itemView.context, "录", Color.parseColor("#649CF0"), 11f)
                }
                type == 1 || (productType == 21 && type == 31) -> {
                    //live
                    getSignTextSpan(itemView.context, "直", Color.parseColor("#5BC99A"), 11f)
                }
                type == 4 -> {
                    getSignTextSpan(itemView.context, "录", Color.parseColor("#649CF0"), 11f)
                }
                type == 6 -> getSignTextSpan(itemView.context, "音", Color.parseColor("#F87065"), 11f)
                else -> {
                    //文字（默认）
                    getSignTextSpan(itemView.context, "题", Color.parseColor("#EDA246"), 11f)
                }
            }

        }

        private fun getClassRecordName(item: ClassRecordRes, context: Context): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            if (item.studySource == 0) {
                val iconResId = when(item.userStudyResult.type) {
                    0 -> R.mipmap.sc_icon_video
                    1 -> R.mipmap.sc_icon_live
                    4 -> R.mipmap.sc_icon_video
                    6 -> R.mipmap.sc_yin_icon
                    else -> R.mipmap.sc_ti_icon
                }
                val tipImage = getTipImage(context, iconResId)

                val tipSignSpan = setTypeTab(
                        item.userStudyResult.type,
                        item.userStudyResult.productType
                )
                // The tag span covers a single-space placeholder at index 0 and gets a 2dp right
                // margin, and the lesson name is appended after it.
                tipSignSpan.rightMarginDpValue = DisplayUtils.dip2px(2f)
                // 添加占位
                spannableStringBuilder.append(" ")
                spannableStringBuilder.setSpan(tipSignSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(item.userStudyResult.lessonName ?: "")

            } else if (item.studySource == 1) {
                // Source 1 prefixes an image icon instead of a tag, and both branches pick
                // sc_icon_video. Any other studySource returns an empty builder.
                val iconResId = when (item.alStudyPathInfoVO.resourceType) {
                    0 -> R.mipmap.sc_icon_video
                    else -> R.mipmap.sc_icon_video
                }
                spannableStringBuilder.append(getTipImage(context, iconResId))
                spannableStringBuilder.append(item.userStudyResult.lessonName ?: "")
            }
            return spannableStringBuilder
        }

        /**
         * Puts a baseline-aligned ImageSpan over one space and then adds a trailing space as a
         * gap. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span.
         */
        private fun getTipImage(
                context: Context,
                imgeId: Int

        ): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(ImageSpan(context, imgeId, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(" ")
            return spannableStringBuilder
        }


        private fun getSignTextSpan(
                context: Context,
                signTextString: String,
                fillColor: Int,
                textSize: Float
        ): SignTextSpan {
            // Converts the dp text size and the 2dp value to pixels, then pads the label by 3dp on
            // the left and right.
            val textSignSpan =
                    SignTextSpan(
                            context,
                            signTextString,
                            fillColor,
                            DisplayUtils.dip2px(textSize),
                            Color.WHITE,
                            DisplayUtils.dip2px(2f))

            textSignSpan.setTextPadding(
                    DisplayUtils.dip2px(3f),
                    0,
                    DisplayUtils.dip2px(3f),
                    0
            )
            return textSignSpan
        }
    }

    /**
     * Receives the bound ClassRecordRes of the tapped row.
     */
    interface IClassRecordClick {
        fun itemClick(result: ClassRecordRes)
    }

}
