/*
 * Loads the locally finished video downloads for the current goods and groups them into a map of
 * category name, then course name, then a list of DownloadedCourseBean. getLocalOrServiceBeans
 * builds that map on an IO thread and delivers it on the main thread to onGetLocalVideo.
 * onGetLocalVideo stores the map in localResult and then either builds tab fragments or reports
 * two empty lists. getLocalBeans later reads one category from localResult, so it returns an empty
 * map until a load has finished.
 */
package com.zaltenex.newclass.download.fragment.video.download

import android.text.TextUtils

import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBLessonDao
import com.edu24.data.db.entity.DBLessonRelationDao
import com.zaltenex.newclass.download.presenter.DownloadedCourseBean
import com.zaltenex.newclass.storage.DbStore
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.halzhang.android.download.MyDownloadInfo

import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class SCLocalDownloadVideoStrategy : BaseDownloadStrategy<DownloadedCourseBean>() {
    // category name -> course name -> downloaded lessons
    private var localResult: HashMap<String, HashMap<String, MutableList<DownloadedCourseBean>>>? = null
    /**
     * When showLoading is true, the loading dialog is shown at subscription and hidden on
     * completion or error. It is not hidden on each emitted value.
     */
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(
                Observable.create(Action1<Emitter<HashMap<String, HashMap<String, MutableList<DownloadedCourseBean>>>>> { emitter ->
                    val allDownloadInfo = mDownloadManager?.getSuccessDownloadInfoByType("video/edu5")
                    val mVideoDownloadObjs = HashMap<String, HashMap<String, MutableList<DownloadedCourseBean>>>()
                    val downloadIds = ArrayList<Long>()
                    allDownloadInfo?.let {
                        for (info in it) {
                            if (info !== null) downloadIds.add(info.mId)
                        }
                    }
                    val mDaoSession = DaoFactory.getInstance().getDaoSession()
                    val mDaoLessonRelation = mDaoSession.dbLessonRelationDao
                    // Picks relation rows whose download id is one of the successful downloads and
                    // whose goods id matches the current goods, or 0 when no goods is set.
                    val dbLessonRelationList = mDaoLessonRelation.queryBuilder()
                            .where(DBLessonRelationDao.Properties.LessonDownloadId.`in`(downloadIds), DBLessonRelationDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId ?: 0))
                            .orderAsc(DBLessonRelationDao.Properties.CategoryId)
                            .list()
                    dbLessonRelationList?.let {
                        for (item in it) {
                            if (item == null) continue
                            val cateId = item.categoryId
                            var cateName = EntityConvertUtils.getCategoryName(cateId)
                            if (TextUtils.isEmpty(cateName)) {
                                // Every category without a name shares this single fallback key,
                                // so their lessons merge into one group.
                                cateName = "未知"
                            }
                            var listHashMap = mVideoDownloadObjs[cateName]
                            // This lookup may return null. The bean then carries a null course,
                            // and the name below falls back to the same label.
                            val byClassId = DbStore.g().getCourseStorage().getCourseByClassId(item.courseId, StudyCenterUserHelper.getUserId())

                            if (listHashMap == null) {
                                listHashMap = HashMap<String, MutableList<DownloadedCourseBean>>()
                                mVideoDownloadObjs[cateName] = listHashMap
                            }

                            // For example, a lesson in category "A" whose course is missing or
                            // unnamed ends up in map["A"]["未知"].
                            var cName = byClassId?.name ?: "未知"
                            if (TextUtils.isEmpty(cName)) {
                                cName = "未知"
                            }
                            var videoList = listHashMap[cName]
                            if (videoList == null) {
                                videoList = ArrayList<DownloadedCourseBean>()
                                listHashMap[cName] = videoList
                            }
                            // Only the first matching lesson row is used, even if several rows
                            // exist for this lesson and user.
                            val dbLessons = mDaoSession.dbLessonDao.queryBuilder()
                                    .where(DBLessonDao.Properties.Lesson_id.eq(item.lessonId), DBLessonDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId()))
                                    .list()

                            val bean = DownloadedCourseBean()
                            bean.course = byClassId
                            if (dbLessons != null && dbLessons.size > 0) {
                                bean.dbLesson = dbLessons[0]
                                bean.info = LessonDownloadBean(dbLessons[0], mDownloadManager, getDownloadInfo(allDownloadInfo, item.lessonDownloadId), item)
                            } else {
                                // With no local lesson row, the bean still gets a
                                // LessonDownloadBean built from the relation row and its matching
                                // download info, and dbLesson stays unset.
                                bean.info = LessonDownloadBean(null, mDownloadManager, getDownloadInfo(allDownloadInfo, item.lessonDownloadId), item)
                            }

                            videoList.add(bean)
                        }
                    }
                    // The whole map is emitted once and then completed, and completion is what
                    // hides the loading dialog.
                    emitter.onNext(mVideoDownloadObjs)
                    emitter.onCompleted()
                }, Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            if (showLoading) {
                                mStrategyCallBack?.showLoadingDialog()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            onGetLocalVideo(result)
                        }, Action1<Throwable> { mStrategyCallBack?.hideLoadingDialog() }, Action0 { mStrategyCallBack?.hideLoadingDialog() }))

    }

    /**
     * Uses a linear scan and returns the first entry whose id equals lessonDownloadId. It returns
     * null when the list is null, nothing matches, or the id is null.
     */
    private fun getDownloadInfo(list: List<MyDownloadInfo>?, lessonDownloadId: Long?): MyDownloadInfo? {
        list?.let {
            for (item in it) {
                if (lessonDownloadId == item.mId.toLong()) {
                    return item
                }
            }
        }
        return null
    }

    private fun onGetLocalVideo(result: HashMap<String, HashMap<String, MutableList<DownloadedCourseBean>>>) {
        // The map is stored even when it is empty, so getLocalBeans always reflects the latest
        // load.
        localResult = result
        if (result.size > 0) {
            createLocalTabFragments(result)
        } else {
            // Two empty lists tell the callback that there are no local downloads to show.
            mStrategyCallBack?.strategyCallBack(ArrayList(), ArrayList())
        }
    }

    /**
     * Returns the stored inner map itself, so changes to it also change localResult. An unknown
     * category, or a call made before any load, gets a new empty map instead.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, MutableList<DownloadedCourseBean>> {
        var categoryBeans: HashMap<String, MutableList<DownloadedCourseBean>>? = localResult?.get(categoryName)
        if (categoryBeans != null) {
            return categoryBeans
        }
        return HashMap<String, MutableList<DownloadedCourseBean>>()
    }
}
