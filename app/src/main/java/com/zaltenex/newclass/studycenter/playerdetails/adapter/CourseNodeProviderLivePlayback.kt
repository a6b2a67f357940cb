/*
 * Binds one recorded playback row under a live lesson, using the same layout and
 * RecordItemNewViewHolder as live lesson rows, cached on the item view. convert requires the
 * node's lesson and fills in the download tip, title, duration, study progress and tips. A row is
 * marked as playing only when both the listener's live lesson id and its playback resource id
 * match this node. The status container's visibility is decided last, because it depends on the
 * download and question views set earlier.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.studycenter.coursedetail.viewholder.RecordItemNewViewHolder
import com.zaltenex.newclass.utils.StringUtils
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R

class CourseNodeProviderLivePlayback: BaseCourseLiveProvider() {

    override val itemViewType: Int get() {
        return CourseNodeProviderLivePlayback.ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_play_node_product_lesson_live
    }

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        val selfViewHolder = RecordItemNewViewHolder(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, selfViewHolder)
    }

    override fun convert(baseViewHolder: BaseViewHolder, baseNode: BaseNode) {
        val node = baseNode as CourseNodeLivePlayback
        val dbLesson = node.lesson

        val ctx = baseViewHolder.itemView.context
        val viewHolder = baseViewHolder.itemView.getTag(R.id.binding_id) as RecordItemNewViewHolder
        // The !! throws if the node has no lesson. The download tip is set first because the
        // status-container check at the end reads its visibility.
        setDownloadState(viewHolder, dbLesson!!.safeDownloadState)

        setBg(viewHolder.mClRecordRootView, node.listPosition == 0, node.isLast)
        viewHolder.mRecordSecondDivideView.visibility = View.GONE

        baseViewHolder.itemView.setOnClickListener {
            getCourseLiveItemClickListener()?.onCourseLiveItemClick(baseNode)
        }
        viewHolder.setRecordType(3)

        // The third flag compares the parent's last played lesson id with safeLesson_id converted
        // to Long.
        viewHolder.setRecordTitle(
            dbLesson.title,
            dbLesson.isUpdateLesson,
            (node.lastParentPlayLessonId == dbLesson.safeLesson_id.toLong())
        )
        viewHolder.mRecordLessonTimeLengthView.text =
            StringUtils.generateTime(dbLesson.safeDuration)

        // safeStudyProgress is both the state shown and the state passed with the tips. The tips
        // are always formatted from finish_rate, so 30 gives " 已学30%".
        viewHolder.setLessonStudyState(dbLesson.safeStudyProgress)
        val studyState: Int = dbLesson.safeStudyProgress
        val tips: String? = String.format(" 已学%s%%", dbLesson.finish_rate)
        viewHolder.studyStateOnClickTips(ctx, studyState, tips)

        // Requiring the resource id as well as the live lesson id keeps other playback rows that
        // share the same liveLessonId unhighlighted.
        if (getCurPlayLessonIdListener() != null &&
            getCurPlayLessonIdListener()!!.playingLessonId == node.liveLessonId &&
            getCurPlayLessonIdListener()!!.playingPlaybackResourceId == node.lesson!!.resource_id.toLong()
        ) {
            viewHolder.setTitleColor(true) // 设置课程标题高亮
            viewHolder.isPlaying(true) // 显示小喇叭播放状态标识
        } else {
            viewHolder.setTitleColor(false) // 取消课程标题高亮
            viewHolder.isPlaying(false) // 隐藏小喇叭播放状态标识
        }
        // A 36dp left margin is converted to pixels for the device's density, for example 72 px at
        // density 2.0.
        val itemLayoutParam = viewHolder.mTopLineView.layoutParams as ViewGroup.MarginLayoutParams
        itemLayoutParam.leftMargin = DisplayUtils.dip2px(
            viewHolder.itemView.context, 36f
        )
        viewHolder.mTopLineView.layoutParams = itemLayoutParam
        // The container shows if either the download or question view is visible; otherwise it is
        // removed from the layout so it takes no space.
        if (viewHolder.mRecordDownloadStatusView.visibility == View.VISIBLE || viewHolder.mRecordQuestionView.visibility == View.VISIBLE) {
            viewHolder.mRecordStatusLayoutView.visibility = View.VISIBLE
        } else {
            viewHolder.mRecordStatusLayoutView.visibility = View.GONE
        }
    }

    /**
     * Maps a download state code to tip text. Any code not listed gives an empty tip, which hides
     * both the zero divider and the download status view. For example, 200 shows "已下载" and 0 shows
     * nothing.
     */
    private fun setDownloadState(
        viewHolder: RecordItemNewViewHolder,
        downloadState: Int
    ) {
        var tips: String? = null
        // 按下载状态码显示下载提示
        when (downloadState) {
            2, 3, 4, 192 -> tips =
                "下载中"
            5, 200 -> tips = "已下载"
            else -> tips = ""
        }
        if (TextUtils.isEmpty(tips)) {
            viewHolder.mRecordZeroDivideView.visibility = View.GONE
            viewHolder.mRecordDownloadStatusView.visibility = View.GONE
        } else {
            viewHolder.mRecordDownloadStatusView.text = tips
            viewHolder.mRecordZeroDivideView.visibility = View.VISIBLE
            viewHolder.mRecordDownloadStatusView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 17
    }
}
