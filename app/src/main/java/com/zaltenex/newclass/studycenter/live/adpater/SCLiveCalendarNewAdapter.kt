/*
 * Renders a RecyclerView list of live-lesson calendar entries. Each row shows a tagged title,
 * teacher, source, time range, an action button and, for some ended lessons, a studied or
 * not-studied label. Binding works out an action status (0 live now, 1 can reserve, 2 already
 * reminded, 3 ended with no replay action, -1 replay) from the lesson times, the lesson flags and
 * a locally stored reminder tag. It stores this status as the button's tag and draws the button
 * from it. A tap reads the tag back to choose between entering the live channel, opening a replay
 * screen, calling liveListener, or doing nothing.
 */
package com.zaltenex.newclass.studycenter.live.adpater

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.entity.StageLive
import com.edu24.data.server.study.response.LiveCalendarRes
import com.zaltenex.newclass.cspro.activity.video.CSProPlayBackVideoActivity
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.liveplatform.LiveEntrance
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import java.text.SimpleDateFormat

class SCLiveCalendarNewAdapter(context: Context?) :
    AbstractBaseRecycleViewAdapter<LiveCalendarRes.UserLiveLessonListDTO>(context) {
    /**
     * Receives reserve taps on status-1 rows; while it is null, those taps do nothing.
     */
    var liveListener: ILiveClickEvenListener? = null
    /**
     * Kept by this adapter only so setPlayTextView can load the reminded label resource; if it is
     * null, a status-2 button gets null text.
     */
    var context: Context? = null

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.sc_item_live_calendar_new, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // A null item skips binding entirely, so the recycled row keeps whatever it showed
            // before.
            val dto: LiveCalendarRes.UserLiveLessonListDTO = getItem(position) ?: return
            // Writes the current position back into the shared item object on every bind.
            dto.positionOfAdapter = position
            // Only the row at position 0 is flagged, so the connector line above the first entry
            // is hidden.
            holder.bunData(dto, position == 0)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTopLine: View? = null
        var mTvLiveTime: TextView? = null
        var mTvLiveTitle: TextView? = null
        var mTvLiveTeacher: TextView? = null
        var mTvLiveFrom: TextView? = null
        var mTvLivePlay: TextView? = null
        var mTvStudyStatus: TextView? = null
        private val mHourSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm")

        init {
            mTopLine = itemView.findViewById(R.id.v_top_line)
            mTvLiveTime = itemView.findViewById(R.id.tv_calendar_time)
            mTvLiveTitle = itemView.findViewById(R.id.tv_calendar_name)
            mTvLiveTeacher = itemView.findViewById(R.id.tv_calendar_teacher)
            mTvLiveFrom = itemView.findViewById(R.id.tv_calendar_from)
            mTvLivePlay = itemView.findViewById(R.id.iv_calendar_play)
            mTvStudyStatus = itemView.findViewById(R.id.tv_calendar_study_status)
        }

        /**
         * The click listener is set again on every bind so that a recycled row captures the
         * current dto rather than an earlier one.
         */
        fun bunData(dto: LiveCalendarRes.UserLiveLessonListDTO, isFirst: Boolean) {
            mTopLine?.visibility = if (isFirst) View.GONE else View.VISIBLE
            // Only one badge is shown, picked in priority order: lesson type 1, then summit, then
            // free. For example, a free summit lesson gets the summit badge.
            val spannableStringBuilder = if (dto.userLiveLessonType == 1) {
                getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_course)
            } else if (dto.isSummit == 1) {
                getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_summit)
            } else if (dto.isFree == 1) {
                getTipImage(mTvLiveTitle?.context!!, R.mipmap.sc_live_tip_free)
            } else {
                SpannableStringBuilder()
            }
            spannableStringBuilder.append(dto.liveLessonName ?: "")
            mTvLiveTitle?.text = spannableStringBuilder
            var teacherName = dto.teacherName
            if (TextUtils.isEmpty(teacherName)) {
                teacherName = "环球网校"
            }
            // A teacher name that is null or empty falls back to the fixed school name shown
            // above.
            mTvLiveTeacher?.text = "讲师: $teacherName"
            // Cloud private school rows show categoryAliasName as is, with a full-width colon and
            // no fallback to categoryName. Other rows go through getStudyCenterStr.
            val comeFrom = if (dto.isCloudPrivateSchool == 1) {
                "来自：" + dto.categoryAliasName
            } else {
                getStudyCenterStr(dto)
            }
            mTvLiveFrom?.text = comeFrom
            // Both times are formatted as HH:mm using the device's default locale and time zone,
            // for example "19:00 - 20:30".
            val times = mHourSimpleDateFormat.format(dto.startTime) +
                    " - " + mHourSimpleDateFormat.format(dto.endTime)
            mTvLiveTime?.text = times
            // The study-status label is hidden first, so a recycled row never keeps it; only the
            // ended branch below can show it again.
            mTvStudyStatus?.visibility = View.GONE
            // The order of checks matters: live-now is tested before ended, and anything else
            // counts as upcoming.
            if (LiveTimeUtils.isLiving(dto.startTime, dto.endTime)) {
                setPlayTextView(0)
                mTvLivePlay?.tag = 0
            } else if (LiveTimeUtils.isLiveEnd(dto.endTime)) {
                //回放
                if (dto.isFree == 1 || dto.liveType == 1) {
                    setPlayTextView(3)
                    mTvLivePlay?.tag = 3
                } else {
                    setPlayTextView(-1)
                    mTvLivePlay?.tag = -1
                }

                //直播已结束
                if (dto.userLiveLessonType == 1) {
                    mTvStudyStatus?.visibility = View.VISIBLE
                    if (dto.status == 1) {
                        mTvStudyStatus?.text = "已学习"
                    } else {
                        mTvStudyStatus?.text = "未学习"
                    }
                } else {
                    mTvStudyStatus?.visibility = View.GONE
                }
            } else {
                var tag = 1
                // Whether an upcoming lesson was already reminded comes only from a local
                // PrefStore tag. Its key is derived by StageLive from productClsId and the current
                // user id, so a stored tag turns status 1 into 2.
                val prefStore: PrefStore = PrefStore.getInstance()
                val remindLive: StageLive = StageLive()
                remindLive.name = dto.liveLessonName
                remindLive.id = dto.productClsId.toInt()
                if (prefStore.checkTag(remindLive.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId().toLong()))) tag = 2
                setPlayTextView(tag)
                mTvLivePlay?.tag = tag
            }
            mTvLivePlay?.setOnClickListener {
                (it.tag as? Int)?.let { tag -> clickPlay(tag, dto) }
            }
        }

        /**
         * Puts the badge image over a single placeholder space at index 0..1 and adds a second
         * space, so the lesson name appended afterwards does not touch the image.
         */
        private fun getTipImage(context: Context, imgRes: Int): SpannableStringBuilder {
            val ssb: SpannableStringBuilder = SpannableStringBuilder()
            ssb.append(" ")
            ssb.setSpan(ImageSpan(context, imgRes, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(" ")
            return ssb
        }

        /**
         * Acts on the status tag set during binding. An expired course (goodsIsExpire 1) shows a
         * toast and stops before any status is checked, even for statuses whose tap would
         * otherwise do nothing.
         */
        fun clickPlay(
            status: Int,
            liveData: LiveCalendarRes.UserLiveLessonListDTO,
        ) {
            if (liveData.goodsIsExpire == 1) {
                ToastUtil.showMessage(itemView.context, "直播所属课程已过期，无法观看")
                return
            }
            when (status) {
                // Already reminded: tapping does nothing.
                2 -> {}
                0 -> {
                    StatAgent.onEvent(itemView.context, "MyLearning_RecentLive_clickOnlive")
                    // Sends a live-entry statistics event before entering the channel.
                    StatAgent.onEnterLive(itemView.context,
                        "直播日历",
                        liveData.belongSeatNum,
                        liveData.productExternalLessonId,
                        liveData.liveLessonName,
                        0,
                        liveData.secondCategoryName,
                        liveData.secondCategoryId.toInt(),
                        liveData.categoryName,
                        liveData.teacherId.toInt(),
                        liveData.teacherName,
                        null,
                        null,
                        null,
                        null,
                        liveData.productClsId.toString() + "",
                        liveData.cname)

                    // Both enterChannel calls cast the row's context to Activity, so the list must
                    // be hosted directly in an Activity. The cloud private school call passes 0
                    // and an empty name where the other passes the external lesson id and the
                    // lesson name, and it also passes orderId.
                    if (liveData.isCloudPrivateSchool == 1) {
                        LiveEntrance.enterChannel((itemView.context as Activity),
                            liveData.topid,
                            liveData.sid,
                            liveData.lastLessonId,
                            liveData.cname,
                            liveData.productClsId,
                            0,
                            liveData.secondCategoryId,
                            liveData.secondCategoryName,
                            "",
                            liveData.goodsId,
                            liveData.productId,
                            liveData.orderId)
                    } else {
                        LiveEntrance.enterChannel((itemView.context as Activity),
                            liveData.topid,
                            liveData.sid,
                            liveData.lastLessonId,
                            liveData.cname,
                            liveData.productClsId,
                            liveData.productExternalLessonId,
                            liveData.secondCategoryId,
                            liveData.secondCategoryName,
                            liveData.liveLessonName,
                            liveData.goodsId,
                            liveData.productId)
                    }
                }
                1 -> {
                    liveListener?.liveRemind(liveData)
                }
                // Ended with no replay action: tapping does nothing.
                3 -> {}
                else -> {
                    // The replay branch is reached by status -1 and by any other status not listed
                    // above.
                    val category = 1
                    // Cloud private school replays open the playback activity directly with the
                    // videoId string. Category 1 is sent as a string, along with the fixed values
                    // 0, 6 and null.
                    if (liveData.isCloudPrivateSchool == 1) {
                        if (!TextUtils.isEmpty(liveData.videoId)) {
                            // This call casts the row's context to Activity, so the list must be
                            // hosted directly in an Activity here as well.
                            CSProPlayBackVideoActivity.startPlayBackVideoActivity(itemView.context as Activity,
                                liveData.categoryId.toInt(),
                                category.toString(),
                                liveData.videoId,
                                liveData.goodsId.toInt(),
                                liveData.productId,
                                0,
                                6,
                                null,
                                liveData.pathId)
                        } else {
                            // A missing videoId shows a toast saying the replay is not uploaded
                            // yet, and logs an error.
                            ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                            YLog.error(this, "videoId is null")
                            return
                        }
                    } else {
                        if (!TextUtils.isEmpty(liveData.videoId)) {
                            // Every numeric conversion runs inside the try block. For example, a
                            // videoId of "abc" makes toLong throw, which shows the same
                            // not-uploaded toast and logs the value instead of crashing.
                            try {
                                val props: CourseLiveDetailParams = CourseLiveDetailParams()
                                props.courseId = liveData.productId
                                    .toInt()
                                props.productName = liveData.productName
                                props.categoryId = liveData.categoryId
                                    .toInt()
                                props.goodsId = liveData.goodsId.toInt()
                                props.secondCategory = liveData.secondCategoryId
                                    .toInt()
                                props.enterPlayLessonId = liveData.videoId
                                    .toLong()
                                props.enterLiveLessonId = liveData.productExternalLessonId
                                CourseLiveDetailActivity.showActivity(itemView.context, props)
                            } catch (e: Exception) {
                                ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                                YLog.error(this, "parseInt fail video = " + liveData.videoId)
                            }
                            return
                        } else {
                            ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                            YLog.error(this, "videoId is null")
                        }
                    }
                }
            }
        }

        /**
         * Maps a status to its label, text colour and background. Status -1 falls through to the
         * else branch and shows the replay label.
         */
        private fun setPlayTextView(status: Int) {
            when (status) {
                0 -> {
                    mTvLivePlay?.text = "进入直播"
                    mTvLivePlay?.setTextColor(Color.parseColor("#FFFFFF"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_blue_round_14)
                }
                1 -> {
                    mTvLivePlay?.text = "立即预约"
                    mTvLivePlay?.setTextColor(Color.parseColor("#366DE8"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_stroke_14)
                }
                2 -> {
                    // This is the only label that comes from a string resource, and it is read
                    // through the outer adapter's context field.
                    mTvLivePlay?.text = this@SCLiveCalendarNewAdapter.context?.getString(R.string.sc_live_reminded)
                    mTvLivePlay?.setTextColor(Color.parseColor("#C2C2C2"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_grey_stroke_14)
                }
                3 -> {
                    mTvLivePlay?.text = "直播已结束"
                    mTvLivePlay?.setTextColor(Color.parseColor("#C2C2C2"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_grey_stroke_14)
                }
                else -> {
                    mTvLivePlay?.text = "看回放"
                    mTvLivePlay?.setTextColor(Color.parseColor("#366DE8"))
                    mTvLivePlay?.setBackgroundResource(R.drawable.study_center_mp3_player_stroke_14)
                }
            }
        }
    }

    /**
     * Implemented by the host to handle reserve taps; it receives the tapped row's item.
     */
    interface ILiveClickEvenListener {
        fun liveRemind(liveData: LiveCalendarRes.UserLiveLessonListDTO)
    }

    /**
     * Builds the source text for rows that are not cloud private school lessons. An empty alias
     * falls back to categoryName. Lesson type 2 returns the bare category name. Otherwise
     * productName is appended when present: an empty alias, categoryName "A" and productName "B"
     * give "来自: A - B".
     */
    private fun getStudyCenterStr(liveCalendarInfo: LiveCalendarRes.UserLiveLessonListDTO): String {
        var categoryName = liveCalendarInfo.categoryAliasName
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = liveCalendarInfo.categoryName
        }
        val liveLessonType = liveCalendarInfo.userLiveLessonType
        return if (liveLessonType == 2) {
            categoryName
        } else {
            if (TextUtils.isEmpty(liveCalendarInfo.productName)) {
                "来自: $categoryName"
            } else {
                "来自: ${categoryName} - ${liveCalendarInfo.productName}"
            }
        }
    }
}
