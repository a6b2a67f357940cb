/*
 * Tracks which course node is currently playing, either a live lesson or a live playback, and
 * derives from it the ids, indexes, name and object types that other code reads. setBaseCourseNode
 * is the one place that changes the node and its cached playback lesson and model, which keeps the
 * three fields consistent. firstPlaybackCourseIndex and findBaseCourseNodeByCourseIndex also
 * switch the current node through it. Getters read this state at call time, so their values change
 * right after any of those calls. With nothing selected, they fall back to 0, -1, null or an empty
 * string.
 */
package com.zaltenex.newclass.studycenter.coursedetail.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.edu24.data.db.entity.DBLesson
import com.zaltenex.newclass.studycenter.playerdetails.adapter.BaseCourseNode
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLiveLesson
import com.zaltenex.newclass.studycenter.playerdetails.adapter.CourseNodeLivePlayback
import com.lorlanex.android.studycenter.model.ProductLiveLessonModel

class CurPlayingLiveInfoHelper {

    //当前播放的课程实体
    private var mBaseCourseNode: BaseCourseNode? = null

    //当前播放的回放课程数据
    var playbackDBLesson: DBLesson? = null
    /**
     * Copied from the node in setBaseCourseNode; the live lesson id and the lesson name are read
     * from it.
     */
    var model:ProductLiveLessonModel? = null

    /**
     * Null clears all three fields. Otherwise model is taken from the node, and playbackDBLesson
     * is cleared for a live lesson or taken from a playback node; for any other node type it keeps
     * its previous value.
     */
    fun setBaseCourseNode(baseCourseNode: BaseCourseNode?) {
        this.mBaseCourseNode = baseCourseNode
        if (mBaseCourseNode == null) {
            playbackDBLesson = null
            model = null
            return
        }
        model = mBaseCourseNode!!.model
        if (mBaseCourseNode is CourseNodeLiveLesson) {
            playbackDBLesson = null
        } else if (mBaseCourseNode is CourseNodeLivePlayback) {
            playbackDBLesson = (mBaseCourseNode as CourseNodeLivePlayback).lesson
        }
    }

    /**
     * 获取当前播放的课程ID
     */
    val currentPlayLessonId: Long
        get() {
            // Prefers the playback id: a live lesson node, or a playback whose lesson is missing
            // or has lesson_id 0, gives 0 here, so the live lesson id from model is returned
            // instead.
            val lessonId = currentPlaybackLessonId
            return if (lessonId > 0) {
                lessonId
            } else currentPlayLiveLessonId
        }

    /**
     * 获取当前观看的直播课程id
     */
    val currentPlayLiveLessonId: Long
        get() = model?.hqLessonId?:0

    /**
     * 获取当前观看的回放课程id
     */
    val currentPlaybackLessonId: Long
        get() =
            if (mBaseCourseNode is CourseNodeLivePlayback) {
                if (playbackDBLesson != null) {
                    // A null lesson_id counts as 0.
                    playbackDBLesson!!.lesson_id?.toLong() ?: 0
                } else 0
            } else 0

    /**
     * 获取回放对应的资源ID
     */
    val currentPlaybackResourceId: Long
        get() {
            // Only a playback node with a lesson yields a resource id; live lessons and no
            // selection give 0.
            if (mBaseCourseNode is CourseNodeLivePlayback) {
                return if (playbackDBLesson != null) {
                    playbackDBLesson!!.resource_id.toLong()
                } else 0
            }
            return 0
        }

    /**
     * 获取视频所在的大章节序号
     */
    val courseVideoIndex: Int
        get() = if (mBaseCourseNode != null) {
            // -1 marks no selection, unlike the lesson index getters below, which default to 0.
            mBaseCourseNode!!.courseVideoIndex
        } else {
            -1
        }

    /**
     * 获取到第一节回放的courseIndex
     */
    val firstPlaybackCourseIndex: Int
        get() {
            // Has a side effect: when the current node is a live lesson whose first child is a
            // playback, that child becomes the current node before its index is returned; in every
            // other case the node is unchanged and -1 is returned.
            if (mBaseCourseNode is CourseNodeLiveLesson) {
                val list: List<BaseNode>? = (mBaseCourseNode as CourseNodeLiveLesson).childNode
                if (list != null && list.size > 0) {
                    val node = list[0]
                    if (node is CourseNodeLivePlayback) {
                        setBaseCourseNode(node)
                        return node.courseVideoIndex
                    }
                }
            }
            return -1
        }

    /**
     * 获取当前播放的课程实体
     */
    fun getCurrentNode(): BaseCourseNode? {
        return mBaseCourseNode
    }

    /**
     * 根据回放的courseIndex 获取到对应的回放章节
     */
    fun findBaseCourseNodeByCourseIndex(baseNodeList: List<BaseNode>, courseIndex: Int) {
        // Searches only one level of children and stops at the first playback whose
        // courseVideoIndex matches; if none matches, the current node stays as it was.
        for (node in baseNodeList) {
            val childNodes = node.childNode
            if (childNodes != null && childNodes.isNotEmpty()) {
                for (childNode in childNodes) {
                    if (childNode is CourseNodeLivePlayback) {
                        //CourseIndex 相同 说明找到对应的数据了对应的
                        if (childNode.courseVideoIndex == courseIndex) {
                            setBaseCourseNode(childNode)
                            return
                        }
                    }
                }
            }
        }
    }
    /**
     * 获取当前播放直播课程在大章节里的序号
     */

    val currentPlayLessonIndex: Int
        get() = if (mBaseCourseNode != null) {
            mBaseCourseNode!!.index
        } else {
            0
        }

    /**
     * 获取当前播放回放课程在大章节中的序号
     */
    val currentPlaybackLessonIndex: Int
        get() = if (mBaseCourseNode != null) {
            mBaseCourseNode!!.childIndex
        } else {
            0
        }

    /**
     * 是否选择了课程
     */
    val isSelectedLesson: Boolean
        get() = mBaseCourseNode != null

    /**
     * 获取当前下载的草稿本地文件路径
     */
    val currentDraftDownloadUrl: String?
        get() = if (mBaseCourseNode != null) {
            mBaseCourseNode!!.draftDownloadUrl
        } else null

    /**
     * 当前播放课程是否是直播课
     */
    val isLiveLesson: Boolean
        get() = mBaseCourseNode is CourseNodeLiveLesson

    /**
     * 是否是直播回放
     */
    val isLivePlaybackLesson: Boolean
        get() = mBaseCourseNode is CourseNodeLivePlayback

    /**
     * 获取当前播放课程的留言obj type
     */
    val messageObjType: Int
        get() = if (mBaseCourseNode is CourseNodeLivePlayback) {
            // A playback gives 4; a live lesson or no selection gives 1.
            4
        } else {
            1
        }

    /**
     * 获取当前播放课程的评价obj type
     */
    val evaluateObjType: Int
        get() = if (mBaseCourseNode is CourseNodeLivePlayback) {
            1
        } else {
            6
        }

    /**
     * 获取当前播放课程的objId
     */
    val objId: Long
        get() {
            // The two node types take their ids from different sources: a playback uses the
            // resource id and a live lesson uses the model's lesson id.
            return if (mBaseCourseNode is CourseNodeLivePlayback) {
                currentPlaybackResourceId
            } else if (mBaseCourseNode is CourseNodeLiveLesson) {
                currentPlayLiveLessonId
            } else {
                0
            }
        }

    /**
     * Empty when there is no model or its name is null.
     */
    val lessonName:String
        get() = model?.name?:""
}
