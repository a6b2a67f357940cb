/*
 * Builds the local material tabs from the material detail table for the current user. When the
 * good's id is 0, the query covers all of the user's rows and puts everything under "未知".
 * Otherwise it narrows to the good, groups by schedule alias and then by stage name. The query
 * runs on an io thread. onGetLocal then caches the map on the main thread and builds tabs or
 * reports empty lists. Later, getLocalBeans returns the stage map for the tab key each fragment
 * holds.
 */
package com.zaltenex.newclass.download.fragment.material.download

import android.text.TextUtils
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.yy.android.educommon.log.YLog
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 课表的本地复写策略
 */
class CourseScheduleLocalMaterialStrategy : BaseMaterialStrategy<DBMaterialDetailInfo>() {

    /**
     * Outer key is the schedule alias, inner key is the stage name. It stays null until the first
     * load delivers its result.
     */
    private var mScheduleLessonDownloadMaterial: HashMap<String, HashMap<String, List<DBMaterialDetailInfo>>>? = null

    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(
                Observable.create(Action1<Emitter<HashMap<String, HashMap<String, List<DBMaterialDetailInfo>>>>> {
                    val result = HashMap<String, HashMap<String, List<DBMaterialDetailInfo>>>()
                    val dbMaterialDetailInfoDao = DaoFactory.getInstance().dbMaterialDetailInfoDao
                    // With a non-null good whose id is 0, only the user filter applies. Otherwise
                    // the query also requires the good's id, so the user's other goods are
                    // excluded.
                    val dbMaterialDetailInfoList = if (null != mDownloadGood && mDownloadGood!!.mGoodId == 0) {
                        dbMaterialDetailInfoDao
                                .queryBuilder()
                                .where(
                                        DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())
                                )
                                .list()
                    } else {
                        dbMaterialDetailInfoDao
                                .queryBuilder()
                                .where(
                                        DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId),
                                        DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())
                                )
                                .list()

                    }

                    for (dbMaterial in dbMaterialDetailInfoList) {
                        // Uses the alias when it is non-null and non-empty, and otherwise falls
                        // back to the schedule name.
                        var scheduleAlias = if (dbMaterial.getScheduleAlia() == null || dbMaterial.getScheduleAlia().isEmpty()) dbMaterial.getScheduleName() else dbMaterial.getScheduleAlia()
                        //mGoodId==0的时候在这里做个过滤，并设为未知
                        val downloadGood = mDownloadGood

                        // With good id 0, every row lands under "未知", whatever its alias, so the
                        // result has exactly one tab when any row exists. An empty alias also goes
                        // there and is logged with the row's ids.
                        if (TextUtils.isEmpty(scheduleAlias) || (null != downloadGood && downloadGood.mGoodId == 0)) {
                            YLog.warn(this, "keepon getLocalOrServiceBeans 未知  id= " + dbMaterial.safeID + "  materialId=" + dbMaterial.safeMaterialID)

                            scheduleAlias = "未知"
                        }
                        // Get-or-create, so rows sharing an alias share one inner map.
                        var courseScheduleMap = result.get(scheduleAlias)

                        if (null == courseScheduleMap) {
                            courseScheduleMap = HashMap<String, List<DBMaterialDetailInfo>>()
                            result.put(scheduleAlias, courseScheduleMap)
                        }
                        var stageName = dbMaterial.getStageName()
                        // The stage name is kept only when it is non-empty and the good's id is
                        // not 0. For example, id 5 with stage "" gives "未知", and id 0 with stage
                        // "S1" also gives "未知".
                        if (!TextUtils.isEmpty(stageName) && (null == downloadGood || downloadGood!!.mGoodId != 0)) {

                        } else {
                            stageName = "未知"
                        }
                        // Get-or-create for the stage list within the current schedule.
                        var stageList = courseScheduleMap?.get(stageName)
                        if (null == stageList) {
                            stageList = ArrayList<DBMaterialDetailInfo>()
                            courseScheduleMap!!.put(stageName, stageList)
                        }
                        (stageList as MutableList<DBMaterialDetailInfo>).add(dbMaterial)
                    }
                    // Emits the full map once and then completes.
                    it.onNext(result)
                    it.onCompleted()
                }, Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // This runs on the main thread because of the later
                            // subscribeOn(mainThread), while the source still runs on io.
                            if (showLoading) {
                                mStrategyCallBack?.showLoadingDialog()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action1<HashMap<String, HashMap<String, List<DBMaterialDetailInfo>>>> {
                            onGetLocal(it)
                        }, Action1<Throwable> {
                            // Errors are logged and the dialog is hidden, but no tabs are
                            // reported.
                            YLog.error(this, "keepon getLocalOrServiceBeans  throwable", it)
                            mStrategyCallBack?.hideLoadingDialog()
                        }, Action0 {
                            // Runs after onNext, so the dialog closes once the tabs exist.
                            mStrategyCallBack?.hideLoadingDialog()

                        }))
    }

    private fun onGetLocal(result: HashMap<String, HashMap<String, List<DBMaterialDetailInfo>>>) {
        mScheduleLessonDownloadMaterial = result
        // A non-empty map creates tabs. Otherwise the callback still gets two empty lists.
        if (result.size > 0) {
            createLocalTabFragments(result)
            return
        }

        mStrategyCallBack?.strategyCallBack(ArrayList<SCFragmentPage>(), ArrayList<String>())

    }
    /**
     * Returns the cached stage map for the tab key, not a copy. It returns an empty map before
     * loading finishes or for an unknown key.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, List<DBMaterialDetailInfo>> {
        mScheduleLessonDownloadMaterial?.let {
            it.get(categoryName)?.let {
                return it
            }
        }
        return HashMap<String, List<DBMaterialDetailInfo>>()
    }

}
