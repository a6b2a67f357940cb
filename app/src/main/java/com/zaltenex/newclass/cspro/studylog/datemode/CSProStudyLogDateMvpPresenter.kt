/*
 * Loads paged study-log entries from ICSProApi, groups them by time label and date, and passes
 * them to the MVP view, keeping the current page in pageNo. loadInitial resets pageNo to 1 and
 * loadAfter increments it, then both call loadNew. The result callbacks read pageNo again to
 * choose between replacing and appending data, and a failed later page steps pageNo back. While
 * grouping, each item is matched against finished downloads in DownloadManager and local material
 * records so it can carry a downloaded file path. getLocalMaMaterial does the same matching for
 * one download id over an already built tree, then notifies the view.
 */
package com.zaltenex.newclass.cspro.studylog.datemode

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.core.util.Pair
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.edu24.data.server.cspro.ICSProApi
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter generic over the view type V. The context is used only for DownloadManager lookups,
 * and the api only for the two paging requests.
 */
class CSProStudyLogDateMvpPresenter<V : CSProStudyLogDateContract.ICSProStudyLogDateMvpView>(
        private val csApi: ICSProApi,
        private val mContext: Context)
    : BaseMvpPresenter<V>(), CSProStudyLogDateContract.ICSProStudyLogDateMvpPresenter<V> {
    /**
     * 每页大小
     */
    private val pageSize = 30
    /**
     * One-based page index. It is changed before each request and read again when the result
     * arrives: page 1 replaces the view's data, and later pages append to it.
     */
    private var pageNo = 1

    override fun loadInitial(categoryId: Long, passport: String, productId: Long) {
        // Resetting first makes the result replace existing data and lets the loading indicator
        // show.
        pageNo = 1
        loadNew(categoryId, passport, productId)
    }

    override fun loadAfter(categoryId: Long, passport: String, productId: Long) {
        // Incremented before the request. loadNew's error handler decrements it again if this page
        // fails.
        pageNo++
        loadNew(categoryId, passport, productId)
    }

    /**
     * 加载数据
     */
    private fun load(categoryId: Long, passport: String, productId: Long) {
        // Flattens each day into a (date, knowledgeList) pair for showData and addData, using the
        // older paging endpoint.
        compositeSubscription.add(csApi.getStudyLogByPaging(passport, categoryId, pageNo, pageSize, productId)
                .flatMap {
                    // An unsuccessful response or one with null data becomes an HqException
                    // carrying the server message, which reaches the error callback below.
                    if (!it.isSuccessful || it.data == null) {
                        Observable.error(HqException(it.message))
                    } else {
                        val results: MutableList<Pair<String, MutableList<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>> = mutableListOf()
                        var resultSize = 0
                        if (it.data.list != null && it.data.list.isNotEmpty()) {
                            for (t in it.data.list) {
                                if (t != null) {
                                    val result = Pair(t.date, t.knowledgeList)
                                    // Counts knowledge items across all days, not days. For
                                    // example, three days of ten items each give 30, which equals
                                    // pageSize and so reports more pages.
                                    resultSize += t.knowledgeList.size
                                    results.add(result)
                                }
                            }
                        }
                        if (isActive) {
                            // Fewer items than pageSize means the server had nothing further.
                            if (resultSize < pageSize) {
                                mvpView.setNoMore()
                            } else {
                                mvpView.setHasMore()
                            }
                        }
                        Observable.just(results)
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The subscribeOn nearest the source decides where the request runs (io). The
                    // later subscribeOn(main thread) makes this callback run on the main thread.
                    // Only the first page shows the loading indicator.
                    if (isActive && pageNo == 1) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (isActive) {
                                mvpView.hideLoading()
                                it?.let {
                                    // A non-empty later page is appended. An empty later page only
                                    // hides loading, and an empty first page shows the empty
                                    // state.
                                    if (it.isNotEmpty()) {
                                        mvpView.showDataView()
                                        if (pageNo > 1) {
                                            mvpView.addData(it)
                                        } else {
                                            mvpView.showData(it)
                                        }
                                    } else if (pageNo == 1) {
                                        mvpView.showEmpty()
                                    }
                                }
                            }
                        },
                        {
                            if (isActive) {
                                mvpView.hideLoading()
                                // Errors are handed to the view, and pageNo is left as it is.
                                it?.let { mvpView.onError(it) }
                            }
                        }
                )
        )
    }

    /**
     * Builds a two-level map: group label from getTimeName, then date string, then that date's
     * items.
     */
    private fun loadNew(categoryId: Long, passport: String, productId: Long) {
        compositeSubscription.add(csApi.getNewStudyLogByPaging(passport, categoryId, pageNo, pageSize, productId)
                .flatMap {
                    // mutableMapOf keeps insertion order, so labels and dates appear in the order
                    // the server listed them.
                    val resultMap: MutableMap<String, MutableMap<String, MutableList<CSProSelfTskItemBean>>> = mutableMapOf()
                    if (!it.isSuccessful || it.data == null) {
                        Observable.error(HqException(it.message))
                    } else {
                        // Counts days in the response, not items. Thirty days with any number of
                        // items each reports more pages at pageSize 30.
                        var resultSize = it.data.list.size
                        it.data.list.forEach {
                            // An entry with an empty or null date goes under the "未知分类" label and
                            // the "未知时间" key.
                            val timeName = getTimeName(it.date)
                            var timeMap = resultMap[timeName]
                            if (timeMap == null) {
                                timeMap = mutableMapOf<String, MutableList<CSProSelfTskItemBean>>()
                                resultMap[timeName] = timeMap
                            }
                            val key = if (TextUtils.isEmpty(it.date)) "未知时间" else it.date
                            var value = timeMap[key]
                            if (value == null) {
                                value = mutableListOf()
                                timeMap[key] = value
                            }
                            it.knowledgeList.forEach {
                                // Every item from this endpoint is tagged with selfTaskType 1000
                                // before the view gets it.
                                it.selfTaskType = 1000
                            }
                            // Runs on the io thread inside flatMap, so the download and database
                            // lookups happen off the main thread.
                            getDownloadMaterial(it.knowledgeList)
                            value.addAll(it.knowledgeList)
                        }
                        // The inner observeOn moves the setNoMore/setHasMore calls to the main
                        // thread, before the outer subscriber receives the map.
                        Observable.just(resultMap)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext {
                                    if (isActive) {
                                        if (resultSize < pageSize) {
                                            mvpView.setNoMore()
                                        } else {
                                            mvpView.setHasMore()
                                        }
                                    }
                                }
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    if (isActive && pageNo == 1) {
                        mvpView.showLoading()
                    }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (isActive) {
                                mvpView.hideLoading()
                                it?.let {
                                    if (it.isNotEmpty()) {
                                        mvpView.showDataView()
                                        if (pageNo > 1) {
                                            mvpView.addNewData(it)
                                        } else {
                                            mvpView.showNewData(it)
                                        }
                                    } else if (pageNo == 1) {
                                        mvpView.showEmpty()
                                    }
                                }
                            }
                        },
                        {
                            // Stepping back means the next loadAfter asks for the same page again.
                            // This happens even when the view is no longer active.
                            if (pageNo > 1) pageNo--
                            if (isActive) {
                                mvpView.hideLoading()
                                it?.let { mvpView.onError(it) }
                            }
                        }
                )
        )
    }

    /**
     * For each item, this fetches all successful "material/cspro" downloads and the material
     * records for each download id. It sets the item's path when a finished record's resource id
     * matches, and a later match overwrites an earlier one.
     */
    private fun getDownloadMaterial(knowledgeList: List<CSProSelfTskItemBean>) {
        knowledgeList.forEach {
            val news =
                    DownloadManager.getInstance(mContext).getSuccessDownloadInfoByType("material/cspro")
            if (news != null && !news.isEmpty()) {
                for (info in news) {
                    val daoFactory = DaoFactory.getInstance()
                    val materialList = daoFactory.getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.DownloadId.eq(info.mId))
                            .list()
                    if (materialList != null && !materialList.isEmpty()) {
                        for (dbcsProMaterial in materialList) {
                            // Only downloads whose AbsDownloadBean state equals 5 provide a file
                            // path.
                            if (AbsDownloadBean.getState(info.mStatus, info.mControl) == 5) {
                                val filePath = info.mFileName
                                // belongResourceId is preferred when positive. With
                                // belongResourceId 0 and resourceId 7, the item is compared
                                // against 7.
                                val resourceId = if (dbcsProMaterial.belongResourceId > 0) dbcsProMaterial.belongResourceId else dbcsProMaterial.resourceId
                                if (resourceId == it.resourceId) {
                                    it.materialDownloadFilePath = filePath
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on io and writes file paths straight into the content of the given tree's children,
     * then notifies the view on the main thread.
     */
    override fun getLocalMaMaterial(downloadId: Long, nodes: MutableList<TreeNode<out Any>>) {
        compositeSubscription.add(
                Observable.create<Boolean> { subscriber ->
                    var found = false
                    val daoFactory = DaoFactory.getInstance()
                    val materialList = daoFactory.getDBCSProMaterialDao().queryBuilder()
                            .where(DBCSProMaterialDao.Properties.DownloadId.eq(downloadId))
                            .list()
                    if (materialList != null && !materialList.isEmpty()) {
                        for (dbcsProMaterial in materialList) {
                            val downloadInfo =
                                    DownloadManager.getInstance(mContext)
                                            .getDownloadInfoById(dbcsProMaterial.downloadId)
                            if (downloadInfo != null) {
                                // Records whose download info is missing or not in state 5 are
                                // skipped.
                                if (AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl) == 5) {
                                    val filePath = downloadInfo.mFileName
                                    val resourceId =
                                            if (dbcsProMaterial.belongResourceId > 0) dbcsProMaterial.belongResourceId else dbcsProMaterial.resourceId

                                    // Only the direct children of each node are checked, never the
                                    // nodes themselves or deeper levels.
                                    nodes.forEach {
                                        it.childList?.forEach {
                                            val childData = it.content
                                            if (childData is CSProSelfTskItemBean) {
                                                if (childData.resourceId == resourceId) {
                                                    childData.materialDownloadFilePath = filePath
                                                }
                                            }
                                        }
                                    }
                                    // Set as soon as any record is finished, whether or not a
                                    // child matched. The subscriber ignores this value.
                                    found = true
                                }
                            }
                        }
                    }

                    subscriber.onNext(found)
                    subscriber.onCompleted()
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Called on every emission without an isActive check. The
                                    // error and completion handlers do nothing.
                                    mvpView.onGetLocalMaMaterial()
                                },
                                {

                                },
                                {

                                }
                        )
        )
    }

    companion object {
        @SuppressLint("SimpleDateFormat")
        fun getStringToDate(dateString: String, pattern: String): Long {
            val dateFormat = SimpleDateFormat(pattern)
            var date = Date()
            try {
                date = dateFormat.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0L
            }

            return date.time
        }

        /**
         * Formats in the default time zone and locale, the counterpart of getStringToDate.
         */
        fun getDateToString(milSecond: Long, pattern: String): String {
            val date = Date(milSecond)
            val format = SimpleDateFormat(pattern)
            return format.format(date)
        }
    }

    /**
     * Maps a "yyyy-MM-dd" date to a group label. The same week as today gives "本周". Otherwise
     * the same year and month gives "一周前". Another year gives its four-digit year. Any other month
     * of this year gives its number, without a leading zero.
     */
    private fun getTimeName(date: String?): String {

        // A null or empty date never reaches parsing.
        if (TextUtils.isEmpty(date)) return "未知分类"

        // An unparsable date becomes 0 ms and so falls through to the year check, ending with the
        // epoch's year in the device time zone.
        val currentDate = getStringToDate(date!!, "yyyy-MM-dd")

        // 是否是本周
        val calendar = Calendar.getInstance()
        // The same week number less than 8 days apart is the same week, also across New Year;
        // a week number comes back only a year later.
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // The current time is captured before the same calendar is moved to the parsed date.
        val nowMillis = calendar.timeInMillis
        calendar.time = Date(currentDate)
        val paramWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // The bound is 8 × 24 × 60 × 60 × 1000 = 691,200,000 ms. A date three days ago with the
        // same week number passes, while the same week number a year earlier fails.
        if (paramWeek == currentWeek && Math.abs(nowMillis - currentDate) < 8 * 24 * 60 * 60 * 1000L) {
            return "本周"
        }

        // 是否是本月
        val date2 = Date(currentDate)
        // The formatted year-month strings are compared, so a date earlier this month but outside
        // this week gets "一周前".
        val df = SimpleDateFormat("yyyy-MM")
        val param = df.format(date2)
        val now = df.format(Date())
        if (param == now) {
            return "一周前"
        }

        // 是否是本年
        val dfYears = SimpleDateFormat("yyyy")
        val yearYear = dfYears.format(date2)
        val nowYear = dfYears.format(Date())
        // A different year returns the four-digit year string, for example "2019", before months
        // are considered.
        if (yearYear != nowYear) {
            return yearYear
        } else {
            val dfMonthe = SimpleDateFormat("MM")
            val formatMothe = dfMonthe.format(date2)
            // "03" becomes 3 and gives "3月". A non-numeric value falls back to the raw string with
            // "月".
            val mo = formatMothe.toIntOrNull() ?: return "${formatMothe}月"
            return "${mo}月"
        }
    }
}
