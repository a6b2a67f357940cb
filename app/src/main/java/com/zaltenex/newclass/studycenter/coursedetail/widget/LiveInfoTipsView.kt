/*
 * A custom layout shows one live lesson's status, broadcast time and a single action button, and
 * routes a tap on that button by the label it currently shows. updateLiveContentView takes a
 * BaseCourseNode or a DBScheduleLesson and compares the current time with LiveTimeUtils' start and
 * end times to pick one of three states: not started, live or ended. Each state sets the button's
 * text, colors and view tag. The click handler reads that tag back as its lesson. It then enters
 * the live room, asks for a calendar reminder, or passes a playback object to
 * mIBtnOnClickListener.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.db.entity.DBScheduleLesson
import com.edu24.data.server.liveinfo.entity.LiveSubscriceCalendarInfo
import com.edu24.data.server.liveinfo.entity.SubscribeBean
import com.zaltenex.newclass.storage.PrefStore
import com.zaltenex.newclass.studycenter.courseschedule.adapter.CourseScheduleNodeStageLiveVideoPlayback
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.liveplatform.LiveEntrance
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterLayoutCourseDetailInfoBinding
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel
import java.text.SimpleDateFormat

/**
 * 直播课配置显示控件
 */
class LiveInfoTipsView @JvmOverloads constructor(
        val mSecondCategory: Int,   // 二级分类
        val mCategoryId: Int,       // 一级分类
        val mGoodsId: Int,
        var mCourseId: Int = 0,
        val mOrderId: Long,        // 订单ID
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated straight into this ConstraintLayout, because the attach flag is true, so every
     * child view is reached through this binding.
     */
    val mBinding = StudyCenterLayoutCourseDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One formatter serves both "直播时间：" labels, in updateLiveContentView and in
     * showLiveContentViewByChildClick.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    /**
     * Set by the host; it is called only when the button reads "看回放", and it receives the playback
     * object kept in the button's tag.
     */
    var mIBtnOnClickListener: IBtnOnClickListener? = null

    init {
        // Closes the hosting Activity unless it is already finishing; with a non-Activity context
        // the back image does nothing.
        mBinding.liveVideoControllerBackImg.setOnClickListener {
            if (context is Activity) {
                if (!context.isFinishing) {
                    context.finish()
                }
            }
        }
        // 直播课、直播回放控制器按钮
        mBinding.liveInfoCcNoticeContainer.setOnClickListener {
            // The tag holds whatever the last state method stored: a model or DBScheduleLesson for
            // live and reminder, or a playback node for replay.
            val lesson = mBinding.liveInfoTvNotice.tag

            // The button's visible label is the only state the handler checks. "已预约", or any other
            // text, matches no branch, so a tap does nothing.
            if (mBinding.liveInfoTvNotice.text == "进入直播") {
                enterLive(lesson)
            }

            if (mBinding.liveInfoTvNotice.text == "预约提醒") {
                noticeLive(lesson)
            }

            if (mBinding.liveInfoTvNotice.text == "看回放") {
                // On the ended-with-playback path, updateLiveContentView stores the playback
                // object in the tag before it sets this label.
                mIBtnOnClickListener?.playbackClick(lesson!!)
            }
        }
    }

    /**
     * 更新直播内容区域
     */
    fun updateLiveContentView(data: Any) {
        // These start empty or zero, so data of any type other than the two handled keeps an empty
        // name and a start time of 0 for the time label.
        var localKey = ""
        var lessonName = ""
        var isShowPlayback = false
        var lesson: Any? = null
        var end_time: Long = 0
        var start_time: Long = 0

        if (data is BaseCourseNode) {
            lesson = data.model
            if (lesson != null) {
                // Per-user key; PrefStore uses it later to check whether a reminder was already
                // set.
                localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
                lessonName = lesson.name
                // The first child node counts as the replay. Storing it now leaves it in the tag
                // for the ended branch, and the later state methods overwrite it.
                data.childNode?.apply {
                    if (this.size > 0) {
                        val childNode = this[0] as BaseNode
                        mBinding.liveInfoTvNotice.tag = childNode
                        isShowPlayback = true
                    }
                }

                end_time = lesson.endTime
                start_time = lesson.startTime
            } else {
                // Returns before any view is touched, so a node without a model leaves the widget
                // as it was.
                return
            }
        } else if (data is DBScheduleLesson) {
            lesson = data
            localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
            lessonName = lesson.name
            end_time = lesson.endTime
            start_time = lesson.startTime
            data.playbackVideoList?.let {
                if (it.size > 0) {
                    isShowPlayback = true
                    val playbackVideo: DBScheduleLesson = it[0]
                    // A schedule lesson's replay is wrapped with its parent lesson, so the
                    // listener gets both. For example, one playbackVideoList entry plus a passed
                    // end time gives "看回放" with this wrapper as the tag.
                    mBinding.liveInfoTvNotice.tag = CourseScheduleNodeStageLiveVideoPlayback(playbackVideo, lesson)
                }
            }
        }

        // These resets undo setRecordNotUpdated, which hides the status and time views and shows
        // the not-uploaded tips.
        visibility = View.VISIBLE
        mBinding.liveInfoTvLiveStatus.visibility = View.VISIBLE
        mBinding.liveInfoTvLiveTime.visibility = View.VISIBLE
        mBinding.recordVideoNotUpdateTips.visibility = View.GONE
        mBinding.liveInfoTvLiveTime.text = "直播时间：" + simpleDateFormat.format(start_time)
        val currentTimeMillis = System.currentTimeMillis()
        // The window bounds come from LiveTimeUtils, not from the raw times. Before the adjusted
        // start the lesson counts as not started, after the adjusted end as ended, and otherwise
        // as live.
        if (currentTimeMillis < LiveTimeUtils.getLiveStartTime(start_time)) {
            // 未开播
            setNoticeLive(localKey, getDataFromAny(data))
        } else if (currentTimeMillis > LiveTimeUtils.getLiveEndTime(end_time)) {
            // 结束了
            mBinding.liveInfoTvLiveStatus.text = "直播已结束"
            if (isShowPlayback) {
                showBtnStyle(true)
                // This fill and white text make up the active button style, also used by
                // setLiveShow and by the unsubscribed reminder state.
                mBinding.liveInfoCcNoticeContainer.setFillColor(context.resources.getColor(R.color.sc_commom_color1)).init()
                mBinding.liveInfoTvNotice.setTextColor(Color.parseColor("#ffffffff"))
                mBinding.liveInfoTvNotice.text = "看回放"
                mBinding.liveInfoIvNotice.visibility = View.GONE
            } else {
                showBtnStyle(false)
                mBinding.liveVideoControllerStatusView.text = "回放预计3天内上传"
                // With no replay, the status text takes the button's place, and a toast repeats
                // the upload notice every time this branch runs.
                showRecordToast()
            }
        } else {
            // 正在直播
            if (data is BaseCourseNode) {
                // The model, not the node, goes into setLiveShow, because enterLive only reads
                // fields from ProductLiveLessonModel or DBScheduleLesson.
                lesson = data.model
                if (lesson != null) {
                    // 确保所有的值都不为空
                    setLiveShow(lesson)
                } else {
                    return
                }
            } else if (data is DBScheduleLesson) {
                lesson = data
                setLiveShow(lesson)
            }
        }

        mBinding.liveVideoControllerTitleView.text = lessonName
    }

    /**
     * @param lesson 当前显示的数据
     */
    fun showLiveContentView(isShowLiveContent: Boolean, lesson: Any?) {
        // With true and a null lesson nothing changes, not even visibility.
        if (isShowLiveContent) {
            lesson?.apply {
                updateLiveContentView(this)
            }
        } else {
            // INVISIBLE, not GONE, so the widget keeps its space in the layout.
            visibility = View.INVISIBLE
        }
    }

    /**
     * 获取数据
     */
    fun getDataFromAny(data: Any?): Any? {
        // Unwraps a node to its model so the reminder state stores the same kind of object
        // enterLive and noticeLive accept.
        if (data is BaseCourseNode) {
            return data.model
        } else if (data is DBScheduleLesson) {
            return data
        }

        return null
    }

    private fun enterLive(lesson: Any?) {
        // The event is sent before the null check, so invalid taps are counted too.
        StatAgent.onEvent(context, "LiveCourse_clickIntoStudio")
        if (lesson == null) {
            ToastUtil.showMessage(context, "当前所选直播课节信息无效！")
            return
        }

        var lessonId = 0L           // 课程ID
        var liveLessonId = 0L       // 直播课程表ID
        var liveLessonName = ""     // 直播课节名称
        var sid = 0L
        var subSid = 0L
        var localKey = ""
        var lessonName = ""
        var roomId = 0L

        // Any other non-null tag skips both branches and enters with the zero and empty defaults.
        if (lesson is ProductLiveLessonModel) {
            lessonId = lesson.lastLessonId
            roomId = lesson.id
            liveLessonId = lesson.hqLessonId
            sid = lesson.topid.toLong()
            subSid = lesson.sid.toLong()
            localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
            liveLessonName = lesson.name
            lessonName = lesson.name
        } else if (lesson is DBScheduleLesson) {
            localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
            // Prefers the third-party lesson id when it is positive. For example, thirdLessonId 0
            // and hqLessonId 12 give lessonId 12.
            lessonId = if (lesson.thirdLessonId > 0) lesson.thirdLessonId.toLong() else lesson.hqLessonId.toLong()
            lessonName = lesson.name
            liveLessonName = lesson.name
            roomId = lesson.roomId.toLong()
            sid = lesson.topChannelId.toLong()
            subSid = lesson.childChannelId.toLong()
            liveLessonId = lesson.hqLessonId.toLong()
            // This overwrites the constructor value for good; the new course id is what
            // enterChannel and any later call receive.
            mCourseId = lesson.hqProductId
        }

        StatAgent.onEnterLive(context, "直播课列表",
                liveLessonId,
                liveLessonName,
                mSecondCategory,
                EntityConvertUtils.getCategoryName(mSecondCategory),
                mCategoryId,
                EntityConvertUtils.getCategoryName(mCategoryId),
                0,
                null,
                null,
                null,
                null,
                null)

        // With a non-Activity context the statistics event has already been sent, but no room is
        // entered.
        if (context is Activity) {
            LiveEntrance.enterChannel(
                context as Activity,
                sid,
                subSid,
                lessonId,
                lessonName,
                roomId,
                liveLessonId,
                mSecondCategory,
                EntityConvertUtils.getCategoryName(mSecondCategory),
                liveLessonName,
                mGoodsId,
                mCourseId,
                mOrderId
            )
        }
    }

    private fun noticeLive(lesson: Any?) {
        if (lesson == null) {
            ToastUtil.showMessage(context, "当前所选直播课节信息无效！")
            return
        }

        var localKey = ""
        var lessonName = ""
        var productName = ""
        var start_time: Long = 0
        var end_time: Long = 0

        // productName stays empty for a DBScheduleLesson, because only ProductLiveLessonModel
        // supplies cname.
        if (lesson is ProductLiveLessonModel) {
            localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
            lessonName = lesson.name
            productName = lesson.cname
            end_time = lesson.endTime
            start_time = lesson.startTime
        } else if (lesson is DBScheduleLesson) {
            localKey = lesson.getLocalLiveRemindKey(StudyCenterUserHelper.getUserId())
            lessonName = lesson.name
            end_time = lesson.endTime
            start_time = lesson.startTime
            mCourseId = lesson.hqProductId
        }

        // Already reminded: only the button is refreshed to "已预约", and no calendar work runs.
        val isNoticed = PrefStore.getInstance().checkTag(localKey)

        if (isNoticed) {        // 已预约的
            refreshLiveSubscribStatus(isNoticed, lesson)
        } else {        // 未预约，添加预约关联到系统日历中
            if (context is Activity) {
                // The calendar flow runs only when checkTag and beenDone are both false for the
                // same key. In any other case the tap has no visible effect.
                if (!PrefStore.getInstance().beenDone(localKey)) {
                    val mSubscribeClick = OnLiveSubscribeClickImpl(context as Activity, context,
                        SubscribeBean(), null)
                    // The button switches to "已预約" only after the calendar write reports success,
                    // through this callback.
                    mSubscribeClick.setSetCalendarListener(object : OnLiveSubscribeClickImpl.ISetCalendar {
                        override fun setSuccess() {
                            refreshLiveSubscribStatus(true, lesson)
                        }
                    })
                    val liveSubscriceCalendarInfo = LiveSubscriceCalendarInfo(
                        lessonName,
                        productName,
                        start_time,
                        end_time,
                        5,
                        true)
                    // Permission handling and the calendar insert happen inside
                    // OnLiveSubscribeClickImpl; this view only reacts to setSuccess.
                    mSubscribeClick.requestPermissionAnaddSubsrcibeLiveInfoIntoCalendar(liveSubscriceCalendarInfo)
                }
            }
        }
    }

    /**
     * 刷新预约的按钮显示状态
     */
    fun refreshLiveSubscribStatus(isSubscribeed: Boolean, lesson: Any? = null) {
        // The subscribed branch leaves the tag untouched. Its grey "已预约" label matches no click
        // branch, so the button becomes inert.
        if (isSubscribeed) {      // 已经预约了
            mBinding.liveInfoCcNoticeContainer.setFillColor(Color.parseColor("#FFE3E4E5")).init()
            mBinding.liveInfoTvNotice.setTextColor(Color.parseColor("#FFBBBBBB"))
            mBinding.liveInfoTvNotice.text = "已预约"
            mBinding.liveInfoIvNotice.visibility = View.GONE
        } else {        // 未预约
            mBinding.liveInfoCcNoticeContainer.setFillColor(context.resources.getColor(R.color.sc_commom_color1)).init()
            mBinding.liveInfoTvNotice.setTextColor(Color.parseColor("#ffffffff"))
            mBinding.liveInfoTvNotice.text = "预约提醒"
            // Only the unsubscribed branch stores the lesson, so the next "预约提醒" tap hands it to
            // noticeLive.
            mBinding.liveInfoTvNotice.tag = lesson
            mBinding.liveInfoIvNotice.visibility = View.VISIBLE
        }
    }

    private fun showRecordToast() {
        ToastUtil.showMessage(context, "回放视频预计3天内上传\n请耐心等待")
    }

    /**
     * localKey comes from the raw data, while lesson is already unwrapped by getDataFromAny.
     */
    private fun setNoticeLive(localKey: String, lesson: Any?) {
        mBinding.liveInfoTvLiveStatus.text = "直播未开始"
        val isNoticed = PrefStore.getInstance().checkTag(localKey)
        if (isNoticed) {        // 已预约的
            refreshLiveSubscribStatus(true, lesson)
        } else {                // 未预约
            refreshLiveSubscribStatus(false, lesson)
        }

        showBtnStyle(true)
    }

    private fun setLiveShow(lesson: Any?) {
        // The tag set here is read by enterLive when the "进入直播" label is tapped.
        mBinding.liveInfoTvLiveStatus.text = "正在直播中"
        showBtnStyle(true)

        mBinding.liveInfoIvNotice.visibility = View.GONE
        mBinding.liveInfoCcNoticeContainer.setFillColor(context.resources.getColor(R.color.sc_commom_color1)).init()
        mBinding.liveInfoTvNotice.setTextColor(Color.parseColor("#ffffffff"))
        mBinding.liveInfoTvNotice.text = "进入直播"
        mBinding.liveInfoTvNotice.tag = lesson
    }

    /**
     * 显示按钮样式
     */
    fun showBtnStyle(useBtn: Boolean) {
        // The button container and the status text view are shown one at a time, never both.
        if (useBtn) {
            mBinding.liveInfoCcNoticeContainer.visibility = View.VISIBLE
            mBinding.liveVideoControllerStatusView.visibility = View.GONE
        } else {
            mBinding.liveInfoCcNoticeContainer.visibility = View.GONE
            mBinding.liveVideoControllerStatusView.visibility = View.VISIBLE
        }
    }

    fun showLiveContentViewByChildClick(start_time: Long, playLessonText: String?) {
        // A null text still yields the prefix alone, "回放：".
        mBinding.liveVideoControllerTitleView.text = "回放：${playLessonText ?: ""}"
        mBinding.liveInfoTvLiveTime.text = "直播时间：" + simpleDateFormat.format(start_time)
        // This forces the ended-without-replay layout whatever the lesson's real times are. It
        // leaves the tag and the other views' visibility unchanged.
        setLiveEndViewNotData()
    }

    /**
     * Unlike the ended branch of updateLiveContentView, this shows no toast.
     */
    fun setLiveEndViewNotData() {
        showBtnStyle(false)
        mBinding.liveInfoTvLiveStatus.text = "直播已结束"
        mBinding.liveVideoControllerStatusView.text = "回放预计3天内上传"
    }

    /**
     * 录播未上传的情况
     */
    fun setRecordNotUpdated(title: String?) {
        // updateLiveContentView makes the status and time views visible again after this.
        // showBtnStyle resets only the button container and the status text.
        mBinding.liveVideoControllerStatusView.visibility = View.GONE
        // After this the title is the only lesson text still visible, next to the not-uploaded
        // tips.
        mBinding.liveInfoTvLiveStatus.visibility = View.GONE
        mBinding.liveInfoCcNoticeContainer.visibility = View.GONE
        mBinding.liveInfoTvLiveTime.visibility = View.GONE
        mBinding.recordVideoNotUpdateTips.visibility = View.VISIBLE
        mBinding.liveVideoControllerTitleView.text = title
    }

    /**
     * The tag passed in is either a BaseNode child or a CourseScheduleNodeStageLiveVideoPlayback,
     * depending on which data type was bound.
     */
    interface IBtnOnClickListener {
        fun playbackClick(tag: Any)
    }
}
