/*
 * Drives a node list of live lessons, playbacks, homework and custom homework rows: the main
 * constructor registers one provider per row kind and gives all four the same click listener and
 * play-state listener. getItemType maps each node's class to the view type that picks its
 * provider. The play state lives in three ids on the adapter, which providers read through the
 * listener at bind time; the setters do not notify, so rows show a new value only once they are
 * bound again.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zaltenex.newclass.studycenter.playerdetails.adapter.listener.IPlayLessonIdListener
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel

class CourseLiveListNewAdapter : BaseNodeAdapter {

    private var mContext: Context? = null


    companion object{
        const val ITEM_ENABLE_TRUE = 1
        const val ITEM_ENABLE_FALSE = 0
    }
    /**
     * 当前正在播放直播课程id,当前正在播放视频的id
     */
    private var currentPlayingLessonId: Long = -1
    private var mLastPlayLiveLessonId: Long = -1
    private var currentPlayingPlaybackResourceId: Long = -1

    /**
     * 视频课程播放需要知道目前正在播放的是哪门课，即：需要知道正在播放的课程ID，和对应视频ID
     */
    var mICurPlayLessonIdListener: IPlayLessonIdListener = object : IPlayLessonIdListener {
        // Each getter reads the adapter's field when called, so providers always see the latest
        // ids; all three start at -1 until set.
        override fun getPlayingLessonId(): Long {
            return currentPlayingLessonId
        }

        override fun getPlayingPlaybackResourceId(): Long {
            return currentPlayingPlaybackResourceId
        }

        override fun getLastPlayLiveLessonId(): Long {
            return mLastPlayLiveLessonId
        }

    }


    /**
     * Registers no node providers; it only stores the context.
     */
    constructor(context: Context?) : super() {
        mContext = context
    }

    /**
     * Property initialisers run before this body, so the listener object passed to each provider
     * already exists.
     */
    constructor(mIOnCourseLiveItemClickListener: IOnCourseLiveItemClickListener) : super() {
        val courseNodeProviderLiveLesson = CourseNodeProviderLiveLesson()
        courseNodeProviderLiveLesson.setCurPlayLessonIdListener(mICurPlayLessonIdListener)
        courseNodeProviderLiveLesson.setCourseLiveItemClickListener(mIOnCourseLiveItemClickListener)
        addNodeProvider(courseNodeProviderLiveLesson)

        val childNodeProviderLivePlayBack = CourseNodeProviderLivePlayback()
        childNodeProviderLivePlayBack.setCurPlayLessonIdListener(mICurPlayLessonIdListener)
        childNodeProviderLivePlayBack.setCourseLiveItemClickListener(mIOnCourseLiveItemClickListener)
        addNodeProvider(childNodeProviderLivePlayBack)

        val childNodeProviderLiveHomework = CourseNodeProviderLiveHomework()
        childNodeProviderLiveHomework.setCurPlayLessonIdListener(mICurPlayLessonIdListener)
        childNodeProviderLiveHomework.setCourseLiveItemClickListener(mIOnCourseLiveItemClickListener)
        addNodeProvider(childNodeProviderLiveHomework)

        val childNodeProviderCustomHomework = CourseNodeProviderLiveCustomHomework()
        childNodeProviderCustomHomework.setCurPlayLessonIdListener(mICurPlayLessonIdListener)
        childNodeProviderCustomHomework.setCourseLiveItemClickListener(mIOnCourseLiveItemClickListener)
        addNodeProvider(childNodeProviderCustomHomework)
    }

    /**
     * Node classes are tested in order; a node of none of the four kinds gets -1, and the custom
     * homework type comes from its provider's constant, 19.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        if (data.get(position) is CourseNodeLiveLesson) {
            return 16
        } else if (data.get(position) is CourseNodeLivePlayback) {
            return 17
        } else if (data.get(position) is CourseNodeHomework) {
            return 18
        } else if (data.get(position) is CourseNodeCustomHomework) {
            return  CourseNodeProviderLiveCustomHomework.ITEM_VIEW_TYPE
        }
        return -1
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    fun setCurrentPlayIndexInfo(currentPlayGroupIndex: Long, currentPlayChildResourceId: Long) {
        this.currentPlayingLessonId = currentPlayGroupIndex
        this.currentPlayingPlaybackResourceId = currentPlayChildResourceId
    }


    fun setlastPlayLiveLessonId(lastPlayLiveLessonId: Long) {
        this.mLastPlayLiveLessonId = lastPlayLiveLessonId
    }

    interface IOnCourseLiveItemClickListener {
        fun onCourseLiveItemClick(baseCourseNode: BaseCourseNode)
        fun onCourseLiveHomeWorkClick(model: ProductLiveLessonModel?)
        fun onCourseLiveCustomHomeWorkClick(model: ProductLiveLessonModel?)
        fun onCourseRemind(model: ProductLiveLessonModel)
    }


    /**
     * 设置课件自学为已读
     */
    fun setCustomHomeworkFinish(homeworkId: Long) {
        // Scans from the top and stops at the first custom homework node whose model's homeworkId
        // equals the given id, marks it with status 1 and refreshes just that row; with no match
        // nothing changes.
        val size = data.size
        for (i in 0 until size) {
            val node = data[i]
            if (node is CourseNodeCustomHomework && node.model != null && node.model.homeworkId != null && node.model.homeworkId == homeworkId) {
                node.model.customHomeworkStatus = 1
                notifyItemChanged(i)
                return
            }
        }
    }
}
