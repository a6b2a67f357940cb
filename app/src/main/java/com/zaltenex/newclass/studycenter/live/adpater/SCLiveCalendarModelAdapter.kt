/*
 * Shows a sectioned list of live lessons, with each group's header string on its first row and,
 * per row, a title with an optional icon, the teacher, the source, start and end times, and an
 * action button. addData appends pages of groups, merging a page's first group into the current
 * last group when their headers match. onBindViewHolder decides header visibility and hands the
 * item to ViewHolder.bunData. bunData works out a numeric button state, styles the button through
 * setPlayTextView and stores the code in the button's tag. A click reads that tag back, and
 * clickPlay dispatches on it, so all three methods must agree on the codes 0, 1, 2, 3 and -1.
 */
package com.zaltenex.newclass.studycenter.live.adpater

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Pair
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
import com.lorlanex.android.platform.widgets.AbsSectionAdapter
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog
import java.text.SimpleDateFormat

class SCLiveCalendarModelAdapter() : AbsSectionAdapter<String, LiveCalendarRes.UserLiveLessonListDTO, SCLiveCalendarModelAdapter.ViewHolder>() {

    /**
     * Passed to every holder at bind time and used only for the reserve action (state 1); while
     * null, reserve clicks do nothing.
     */
    var liveListener: SCLiveCalendarNewAdapter.ILiveClickEvenListener? = null

    /**
     * The first call adopts the given list itself as the backing list. Later calls mutate the
     * argument and need it to be non-empty, because data.first() throws on an empty list. Example:
     * the last group is ("A", [p, q]) and the page is [("A", [x]), ("B", [y])]; the result ends
     * with ("A", [p, q, x]), ("B", [y]).
     */
    fun addData(data: MutableList<Pair<String, MutableList<LiveCalendarRes.UserLiveLessonListDTO>>>) {
        if (mPairs.isNullOrEmpty()) {
            mPairs = data
        } else {
            // 接口按日历位置返回数据，返回的数据可能本身在层级上就是连着的，那么在连接时则需要合并数据
            if (mPairs.last().first == data.first().first) {
                // If the incoming group's list is null, nothing is merged, but the
                // duplicate-header group is still dropped on the next line, so its header never
                // appears twice.
                data.first().second?.let { mPairs.last().second?.addAll(it) }
                data.removeAt(0)
            }
            // Whatever remains, possibly nothing after the removal, follows as new sections.
            mPairs.addAll(data)
        }
    }

    /**
     * True both before the first addData and when the backing list holds no groups.
     */
    fun isEmpty() : Boolean{
        return mPairs.isNullOrEmpty()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sectionIndex = getSectionForPosition(position)
        val sectionPos: Int = getPositionForSection(sectionIndex)
        // A row is a section's first row exactly when its position equals the start position of
        // its section; only that row shows the group header.
        if (position == sectionPos) {
            //section view
            holder.mTvLiveTime?.visibility = View.VISIBLE
            holder.mTvLiveTime?.text = mPairs[sectionIndex].first
            holder.mTopLine?.visibility = View.GONE
        } else {
            // Holders are recycled between header and non-header rows, so both branches set both
            // views' visibility explicitly.
            holder.mTvLiveTime?.visibility = View.GONE
            holder.mTopLine?.visibility = View.VISIBLE
        }
        val item = getItem(position)
        // A null item skips binding the content views entirely.
        item?.let {
            holder.bunData(it, liveListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.sc_item_live_calendar_list_model, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up every child view once at construction; the fields are nullable and read with safe
     * calls, except the title, which bunData dereferences with !!.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTvLiveTime: TextView? = null
        var mTvLiveTitle: TextView? = null
        var mTvLiveTeacher: TextView? = null
        var mTvLiveFrom: TextView? = null
        var mTvLivePlay: TextView? = null
        var mTvStudyStatus: TextView? = null

        var mTvStartTime: TextView? = null
        var mTvEndTime: TextView? = null

        var mTopLine: View? = null

        init {
            mTvLiveTime = itemView.findViewById(R.id.tv_calendar_time);
            mTvLiveTitle = itemView.findViewById(R.id.tv_calendar_name);
            mTvLiveTeacher = itemView.findViewById(R.id.tv_calendar_teacher);
            mTvLiveFrom = itemView.findViewById(R.id.tv_calendar_from);
            mTvLivePlay = itemView.findViewById(R.id.iv_calendar_play);
            mTvStudyStatus = itemView.findViewById(R.id.tv_calendar_study_status)

            mTvStartTime = itemView.findViewById(R.id.tv_sc_live_start_time)
            mTvEndTime = itemView.findViewById(R.id.tv_sc_live_end_time)
            mTopLine = itemView.findViewById(R.id.sc_live_top_line)
        }

        /**
         * Only hour and minute are rendered for the start and end times, using the default locale
         * and time zone.
         */
        private val mHourSimpleDateFormat = SimpleDateFormat("HH:mm")
        private val mDaySimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

        /**
         * State codes: 0 means live now, 1 means upcoming and not reserved, 2 means upcoming and
         * already reserved, 3 means ended and either free or liveType 1, and -1 means ended
         * otherwise (replay). Each code is written both to the button's look and to its tag.
         */
        fun bunData(item: LiveCalendarRes.UserLiveLessonListDTO, liveListener: SCLiveCalendarNewAdapter.ILiveClickEvenListener?) {

            // Icon precedence is lesson type 1 first, then summit, then free. Each icon builder
            // already ends in a space, so the name appended next sits after the icon.
            var builder =
                    if (item.userLiveLessonType == 1) {
                        getTipImage(mTvLiveTitle!!.context, R.mipmap.sc_live_tip_course)
                    } else if (item.isSummit == 1) {
                        getTipImage(mTvLiveTitle!!.context, R.mipmap.sc_live_tip_summit)
                    } else if (item.isFree == 1) {
                        getTipImage(mTvLiveTitle!!.context, R.mipmap.sc_live_tip_free)
                    } else {
                        SpannableStringBuilder()
                    }

            val liveLessonName = item.liveLessonName ?: ""
            builder.append(liveLessonName)
            mTvLiveTitle?.text = builder

            var teacherStr = item.teacherName
            if (TextUtils.isEmpty(teacherStr)) {
                // A null or empty teacher name falls back to a fixed default label.
                teacherStr = "示例学堂"
            }
            mTvLiveTeacher?.text = "讲师: $teacherStr"

            var comStr: String? = ""
            // Cloud private school rows show the category alias name directly; all other rows use
            // getStudyCenterStr.
            if (item.isCloudPrivateSchool == 1) {
                comStr = "来自：" + item.categoryAliasName
            } else {
                comStr = getStudyCenterStr(item)
            }
            mTvLiveFrom?.text = comStr

            mTvStartTime?.text = mHourSimpleDateFormat.format(item.startTime)
            mTvEndTime?.text = mHourSimpleDateFormat.format(item.endTime)

            // Reset on every bind because holders are reused; only the ended branch can show the
            // status again, and only for userLiveLessonType 1.
            mTvStudyStatus?.visibility = View.GONE

            // The order matters: a lesson counts as live before it is tested as ended, and
            // anything that is neither is treated as upcoming.
            if (LiveTimeUtils.isLiving(item.startTime, item.endTime)) {
                setPlayTextView(0)
                mTvLivePlay?.tag = 0
            } else if (LiveTimeUtils.isLiveEnd(item.endTime)) {
                if (item.isFree == 1 || item.liveType == 1) {
                    setPlayTextView(3)
                    mTvLivePlay?.tag = 3
                } else {
                    setPlayTextView(-1)
                    mTvLivePlay?.tag = -1
                }
                if (item.userLiveLessonType == 1) {
                    mTvStudyStatus?.visibility = View.VISIBLE
                    // Status 1 shows "studied"; every other value shows "not studied".
                    if (item.status == 1) {
                        mTvStudyStatus?.text = "已学习"
                    } else {
                        mTvStudyStatus?.text = "未学习"
                    }
                } else {
                    mTvStudyStatus?.visibility = View.GONE
                }
            } else {
                // Upcoming lessons default to 1 (reserve). The row switches to 2 when PrefStore
                // holds the reminder tag keyed from a StageLive built from this lesson's name and
                // productClsId plus the current user id. toInt keeps only the low 32 bits of
                // productClsId.
                var status = 1
                val prefStore = PrefStore.getInstance()
                val stageLive = StageLive()
                stageLive.name = item.liveLessonName
                stageLive.id = item.productClsId.toInt()
                if (prefStore.checkTag(stageLive.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId()))) {
                    status = 2
                }
                setPlayTextView(status)
                mTvLivePlay?.tag = status
            }

            // The click reads the tag at click time rather than capturing the state. A rebind
            // therefore updates both the look and the action together, and a non-Int tag makes the
            // click do nothing.
            mTvLivePlay?.setOnClickListener { view ->
                (view.tag as? Int)?.let {
                    clickPlay(it, item, liveListener)
                }
            }
        }

        /*
       获取小图标
        */
        private fun getTipImage(context: Context, img: Int): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(" ")
            // The ImageSpan covers only the first space, index 0 to 1. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps later appended text from growing the span, and the trailing space separates
            // the icon from the title.
            spannableStringBuilder.setSpan(
                ImageSpan(context, img, ImageSpan.ALIGN_BASELINE),
                0,
                1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(" ")
            return spannableStringBuilder;
        }

        private fun clickPlay(
            tag: Int,
            live: LiveCalendarRes.UserLiveLessonListDTO,
            liveListener: SCLiveCalendarNewAdapter.ILiveClickEvenListener?
        ) {
            // An expired course blocks every action, including reserving and replay, before the
            // state is examined.
            if (live.goodsIsExpire == 1) {
                ToastUtil.showMessage(itemView.context, "直播所属课程已过期，无法观看")
                return
            }
            when (tag) {
                // Live now: records two stat events and then enters the channel. Casting the
                // context to Activity requires the list to be hosted directly in an Activity
                // context.
                0 -> {
                    StatAgent.onEvent(
                        itemView.context,
                        "MyLearning_RecentLive_clickOnlive"
                    )
                    StatAgent.onEnterLive(
                        itemView.context,
                        "直播日历",
                        live.belongSeatNum,
                        live.productExternalLessonId,
                        live.liveLessonName,
                        0,
                        live.secondCategoryName,
                        live.secondCategoryId.toInt(),
                        live.categoryName,
                        live.teacherId.toInt(),
                        live.teacherName,
                        null,
                        null,
                        null,
                        null,
                        live.productClsId.toString() + "",
                        live.cname
                    )
                    // Cloud private school lessons enter with 0 and an empty string in place of
                    // the external lesson id and name, and they also pass orderId; the other
                    // branch passes the real lesson id and name.
                    if (live.isCloudPrivateSchool == 1) {
                        LiveEntrance.enterChannel(
                            itemView.context as Activity,
                            live.topid,
                            live.sid,
                            live.lastLessonId,
                            live.cname,
                            live.productClsId,
                            0,
                            live.secondCategoryId,
                            live.secondCategoryName,
                            "",
                            live.goodsId,
                            live.productId,
                            live.orderId
                        )
                    } else {
                        LiveEntrance.enterChannel(
                            itemView.context as Activity,
                            live.topid,
                            live.sid,
                            live.lastLessonId,
                            live.cname,
                            live.productClsId,
                            live.productExternalLessonId,
                            live.secondCategoryId,
                            live.secondCategoryName,
                            live.liveLessonName,
                            live.goodsId,
                            live.productId
                        )
                    }
                }
                // Reserving is delegated to the listener; this adapter does not write the
                // PrefStore tag itself.
                1 -> {
                    liveListener?.liveRemind(live)
                }
                // Already-reserved rows and ended rows without a replay ignore clicks.
                2 -> {
                }
                3 -> {

                }
                else -> {
                    // Covers -1 and any other unexpected tag as a replay request, and branches on
                    // cloud private school exactly as the live case does.
                    if (live.isCloudPrivateSchool == 1) {
                        if (!TextUtils.isEmpty(live.videoId)) {
                            CSProPlayBackVideoActivity.startPlayBackVideoActivity(
                                itemView.context as Activity,
                                live.categoryId.toInt(),
                                "1",
                                live.videoId,
                                live.goodsId.toInt(),
                                live.productId,
                                0,
                                6,
                                null,
                                live.pathId
                            )
                        } else {
                            // An empty videoId shows a toast saying the replay is expected within
                            // three days and logs an error, without opening any screen.
                            ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                            YLog.error(this, "videoId is null")
                        }
                    } else {
                        if (!TextUtils.isEmpty(live.videoId)) {
                            // The try covers the numeric conversions. For example, a videoId of
                            // "abc" makes toLong throw NumberFormatException, and the row shows
                            // the same toast as a missing video and logs the bad id.
                            try {
                                val courseLiveDetailParams = CourseLiveDetailParams()
                                courseLiveDetailParams.setCourseId(live.productId.toInt())
                                courseLiveDetailParams.setProductName(live.productName)
                                courseLiveDetailParams.setCategoryId(live.categoryId.toInt())
                                courseLiveDetailParams.setGoodsId(live.goodsId.toInt())
                                courseLiveDetailParams.setSecondCategory(live.secondCategoryId.toInt())
                                courseLiveDetailParams.setEnterPlayLessonId(live.videoId.toLong())
                                courseLiveDetailParams.setEnterLiveLessonId(live.productExternalLessonId)
                                CourseLiveDetailActivity.showActivity(
                                    itemView.context,
                                    courseLiveDetailParams
                                )
                            } catch (e: Exception) {
                                ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                                YLog.error(this, "parseInt fail video = ${live.videoId}")
                            }
                        } else {
                            ToastUtil.showMessage(itemView.context, "回放视频预计3天内上传\n请耐心等待")
                            YLog.error(this, "videoId is null")
                        }
                    }
                }
            }
        }

        //设置按钮的状态
        private fun setPlayTextView(status: Int) {
            // Maps each state code to a label, text color and background. Any code other than 0 to
            // 3, including -1, gets the blue "watch replay" style, and these codes must match
            // those set in bunData and handled in clickPlay.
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
                    mTvLivePlay?.text = mTvLivePlay?.context?.getString(R.string.sc_live_reminded)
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

        /**
         * Uses the category alias and falls back to categoryName when the alias is empty. Type 2
         * lessons return the bare category; other lessons get a "from" prefix and the product name
         * when one exists. Example: an empty alias, categoryName "Math" and productName "P" give
         * "来自: Math - P".
         */
        private fun getStudyCenterStr(item: LiveCalendarRes.UserLiveLessonListDTO): String {
            var secondCategoryStr = item.categoryAliasName
            if (TextUtils.isEmpty(secondCategoryStr)) {
                secondCategoryStr = item.categoryName
            }
            if (item.userLiveLessonType == 2) {
                return secondCategoryStr
            } else {
                return if (TextUtils.isEmpty(item.productName)) "来自: $secondCategoryStr" else "来自: " + secondCategoryStr + " - " + item.productName
            }
        }

    }
}
