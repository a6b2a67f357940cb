/*
 * Binds live-lesson calendar entries to list rows, each showing a title with an optional badge
 * image, the teacher, the source, a time range, an action button and a study-status label. When a
 * row is bound, its button state is worked out from the current time against the start and end
 * times, the liveType and a reminder flag stored on the device. That state is drawn on the button
 * and also saved as an Int tag on it. The click listener reads the tag back to choose between
 * entering the live channel, asking liveListener to set a reminder, or opening the course detail
 * screen.
 */
package com.zaltenex.newclass.studycenter.live.adpater

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.edu24.data.server.entity.StageLive
import com.edu24.data.server.study.response.LiveCalendarRes.UserLiveLessonListDTO
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.liveplatform.LiveEntrance
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R

import java.text.SimpleDateFormat

/**
 * The adapter keeps its context because setPlayTextView resolves the reminder button texts through
 * it; if it is null, those two texts are set to null.
 */
class SCLiveCalendarListAdapter(var context: Context?) : AbstractBaseRecycleViewAdapter<UserLiveLessonListDTO>(context) {

    /**
     * The holder is inner so it can reach the adapter's context and liveListener. It looks up each
     * view once in init and reuses them on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTvLiveTime: TextView? = null
        var mTvLiveTitle: TextView? = null
        var mTvLiveTeacher: TextView? = null
        var mTvLiveFrom: TextView? = null
        var mTvLivePlay: TextView? = null
        var mTvStudyStatus: TextView? = null

        /**
         * Each holder owns its own formatters. The start time is printed with its full date but
         * the end time only as hour and minute, so a lesson from 19:00 to 20:30 reads as the start
         * date with 19:00, then " - 20:30".
         */
        private val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
        private val mDaySimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

        init {
            mTvLiveTime = itemView.findViewById(R.id.tv_calendar_time)
            mTvLiveTitle = itemView.findViewById(R.id.tv_calendar_name)
            mTvLiveTeacher = itemView.findViewById(R.id.tv_calendar_teacher)
            mTvLiveFrom = itemView.findViewById(R.id.tv_calendar_from)
            mTvLivePlay = itemView.findViewById(R.id.iv_calendar_play)
            mTvStudyStatus = itemView.findViewById(R.id.tv_calendar_study_status)
        }

        /**
         * The badge is chosen in priority order: userLiveLessonType 1 first, then isSummit, then
         * isFree. For example, an item with isSummit=1 and isFree=1 gets only the summit badge.
         * With no flag set, the title has no prefix.
         */
        fun bunData(item: UserLiveLessonListDTO) {
            var tipBuilder: SpannableStringBuilder = if (item.userLiveLessonType ==1) {
                        getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_course)

            } else if(item.isSummit == 1) {
                getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_summit)
            } else if (item.isFree==1) {
                getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_free)
            } else {
                SpannableStringBuilder()
            }

            // A null lesson name becomes empty, so the title then holds only the badge.
            val liveName = item.liveLessonName?:""
            tipBuilder.append(liveName)

           mTvLiveTitle?.setText(tipBuilder)

            // 讲师，为空时展示默认名称
            val teacherName: String =
                if (TextUtils.isEmpty(item.getTeacherName())) "示例课堂" else item.getTeacherName()
            // If the teacher name is empty, a fixed default name is shown instead.
            mTvLiveTeacher?.setText("讲师: $teacherName")

            // 来源，以及所属课程
            val strFrom: String
            // For cloud private school lessons the product name is left out of the source line.
            strFrom = if (item.isCloudPrivateSchool == 1) {
                "来自：" + item.categoryAliasName
            } else {
                "来自: " + item.categoryAliasName + " - " + item.getProductName()
            }

            mTvLiveFrom?.setText(strFrom)

            // 时间
            val scheduleTimes =
                (mDaySimpleDateFormat.format(item.startTime) + " - "
                        + mHourSimpleDateFormat.format(item.endTime))
            // The study-status label is hidden by default and made visible only further down, for
            // ended lessons. This matters because holders are reused and may still show an earlier
            // row's state.
            mTvLiveTime?.setText(scheduleTimes)
            // 学习状态
            mTvStudyStatus?.visibility = View.GONE
            //1. 正在直播中的按钮都为进入直播 无论是否已预约
            //2. 直播已结束 liveType 为 1 展示已结束，其他展示看回放
            //3. 即将开课的未约 展示预约
            //4. 已预约展示已预约
            if (LiveTimeUtils.isLiving(item.startTime, item.endTime)) {
                // 直播中
                setPlayTextView(0)
                // The same number goes to setPlayTextView and into the tag, which keeps the button
                // text and its click action in step.
                mTvLivePlay?.setTag(0)
            } else if (LiveTimeUtils.isLiveEnd(item.endTime)) {
                // 直播结束
                if(item.liveType == 1){
                    // An ended lesson with liveType 1 shows the finished state (3) and any other
                    // ended lesson shows replay (-1). clickPlay handles both through its final
                    // branch and opens course detail.
                    setPlayTextView(3)
                    mTvLivePlay?.setTag(3)
                }else{
                    setPlayTextView(-1)
                    mTvLivePlay?.setTag(-1)
                }
                // This covers only ended lessons: status 1 shows the study-status label.
                if (item.status == 1) {
                    mTvStudyStatus?.visibility = View.VISIBLE
                } else {
                    mTvStudyStatus?.visibility = View.GONE
                }
            } else {
                // The StageLive is built only to get the reminder key from the lesson name and
                // productClsId. That key, together with the user id, is checked in PrefStore: a
                // stored tag gives state 2 (reminded), otherwise state 1 (remind).
                val liveRemind = StageLive().apply {
                    this.name = item.liveLessonName
                    this.id = Integer.valueOf(item.productClsId.toInt())
                }
                val localRemind = PrefStore.getInstance().checkTag(
                    liveRemind.getLocalLiveRemindKey(
                        StudyCenterUserHelper.getUserId()
                    )
                )
                val remind = if (localRemind) 2 else 1
                setPlayTextView(remind)
                mTvLivePlay?.setTag(remind)
            }
            // A new listener is set on every bind and captures the current item. It reads the tag
            // when clicked, not when bound.
            mTvLivePlay?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    val tag = view?.tag
                    // Clicks on a button whose tag is not an Int are ignored.
                    if(tag !is Int){
                        return
                    }
                    clickPlay(tag, item)
                }
            })
        }

        /**
         * The first space holds the ImageSpan, which covers index 0 to 1, and the second space
         * separates the badge from the title appended after it.
         */
        private fun getTipImage(context: Context, id: Int): SpannableStringBuilder {
            val textBuilder = SpannableStringBuilder()
            textBuilder.append(" ")
            val imageSpan = ImageSpan(context, id, DynamicDrawableSpan.ALIGN_BASELINE)
            textBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textBuilder.append(" ")
            return textBuilder
        }

        /**
         * This routes by tag: 0 enters the live channel, 1 asks for a reminder, 2 does nothing,
         * and any other value opens course detail. The host context is cast to Activity, so the
         * list must sit in an Activity.
         */
        fun clickPlay(tag: Int, live: UserLiveLessonListDTO) {
            if (tag == 0) {
                // Cloud private school lessons enter the channel with 0 as the external lesson id,
                // an empty lesson name and the orderId, and record no statistics.
                if(live.isCloudPrivateSchool == 1){
                    // 云校直播直接进入，不上报统计
                    LiveEntrance.enterChannel(
                        itemView.context as Activity,
                        live.getTopid(),
                        live.getSid(),
                        live.lastLessonId,
                        live.cname,
                        live.getProductClsId(),
                        0,
                        live.secondCategoryId,
                        live.secondCategoryName,
                        "",
                        live.goodsId,
                        live.productId,
                        live.orderId
                    )
                }else{
                    // For other lessons, a click event and an enter-live event are recorded first.
                    // The channel is then entered with the external lesson id and the lesson name,
                    // and without orderId.
                    StatAgent.onEvent(itemView.context, "MyLearning_RecentLive_clickOnlive")
                    StatAgent.onEnterLive(
                        itemView.context, "学习中心直播日历", live.getBelongSeatNum(),
                        live.getProductExternalLessonId(),
                        live.getLiveLessonName(),
                        0,
                        live.getSecondCategoryName(),
                        live.secondCategoryId.toInt(),
                        live.getCategoryName(),
                        live.getTeacherId().toInt(),
                        live.getTeacherName(),
                        null,
                        null,
                        null,
                        null,
                        live.getProductClsId().toString() + "",
                        live.getCname()
                    )
                    LiveEntrance.enterChannel(
                        itemView.context as Activity,
                        live.getTopid(),
                        live.getSid(),
                        live.lastLessonId,
                        live.cname,
                        live.getProductClsId(),
                        live.getProductExternalLessonId(),
                        live.secondCategoryId,
                        live.secondCategoryName,
                        live.getLiveLessonName(),
                        live.goodsId,
                        live.productId
                    )
                }


            } else if (tag == 1) {
                // Setting a reminder is left to the listener; if none is set, nothing happens.
                liveListener?.liveRemind(live)
            } else if (tag == 2) {
                // 已预约
            } else {
                // Tags 3 and -1 both land here. The ids are converted with toInt, and the last
                // played lesson and the external live lesson are passed so the detail screen can
                // open at them.
                val params = CourseLiveDetailParams()
                params.courseId = live.productId.toInt()
                params.productName = live.productName
                params.categoryId = live.categoryId.toInt()
                params.goodsId = live.goodsId.toInt()
                params.secondCategory = live.secondCategoryId.toInt()
                params.setEnterPlayLessonId(live.lastLessonId)
                params.setEnterLiveLessonId(live.productExternalLessonId)
                CourseLiveDetailActivity.showActivity(itemView.context, params)
            }
        }

        /**
         * Each state sets the text, text colour and background together. Any value other than 0 to
         * 3 falls to the replay style, which the ended branch uses for -1.
         */
        private fun setPlayTextView(playStatus: Int) {
            // 0 进入直播 1 预约 2 已预约 3 已结束 其他 看回放
            when (playStatus) {
                0 -> {
                    mTvLivePlay?.setText("进入直播")
                    mTvLivePlay?.setTextColor(Color.parseColor("#366DE8"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_stroke_14)
                }
                1 -> {
                    // The remind and reminded texts come from string resources through the adapter
                    // context, while the other states use literal text.
                    mTvLivePlay?.setText(context?.getString(R.string.sc_live_remind))
                    mTvLivePlay?.setTextColor(Color.parseColor("#FFFFFF"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_blue_round_14)
                }
                2 -> {
                    // 已预约
                    mTvLivePlay?.setText(context?.getString(R.string.sc_live_reminded))
                    mTvLivePlay?.setTextColor(Color.parseColor("#C2C2C2"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_grey_stroke_14)
                }
                3 -> {
                    mTvLivePlay?.setText("直播已结束")
                    mTvLivePlay?.setTextColor(Color.parseColor("#C2C2C2"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_grey_stroke_14)
                }
                else -> {
                    mTvLivePlay?.setText("看回放")
                    mTvLivePlay?.setTextColor(Color.parseColor("#366DE8"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_stroke_14)
                }
            }
        }

    }


    /**
     * This listener is used only for the remind action (tag 1) and may stay null.
     */
    var liveListener: SCLiveCalendarNewAdapter.ILiveClickEvenListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sc_item_live_calendar_list_model, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // A null item is skipped, so the holder keeps whatever it showed last.
            val data = getItem(position) ?: return
            // The item's list position is written onto it before binding.
            data.positionOfAdapter = position
            holder.bunData(data)
        }
    }
}
