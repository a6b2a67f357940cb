/*
 * Opens the category management dialog when the given view is clicked, then applies what the user
 * chose there. Saving a new order renumbers the categories from 1, stores a sort request in the
 * disk cache and starts ReportCategorySortWorker. It then updates mParams and calls
 * notifyCategorySort. notifyCategorySort filters the list on an io thread, then on the main thread
 * caches it under the goods key and posts an EventBus change message. Clicking an item reports its
 * id through setCurCategoryIdListener, but only if that id is in the current list.
 */
package com.zaltenex.newclass.studycenter.category.widgets

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.category.StudyGoodsCategoryMgrDialog
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams
import com.zaltenex.newclass.studycenter.category.bean.CategorySortWorkerParams
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.category.worker.ReportCategorySortWorker
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache

import de.greenrobot.event.EventBus

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommonCategoryManagerImpl(
    val mContext: Context, val mView: View,
    val mParams: CategoryManagerParams,
    val mSimpleDiskLruCache: SimpleDiskLruCache,
    val mFragmentManager: FragmentManager,
    private val getCurCategoryIdListener: () -> Long,
    val setCurCategoryIdListener: (categoryIds: Long) -> Unit) {

    init {
        // The listener is set at construction, so the view opens the dialog as soon as this object
        // exists.
        mView.setOnClickListener { showCategoryMgrDialog() }
    }

    private fun showCategoryMgrDialog() {
        // A new dialog is built on each click from the currently selected id and the latest
        // category list held in mParams.
        val mgrDialog = StudyGoodsCategoryMgrDialog(
            mContext, getCurCategoryIdListener(),
            mParams.mSecondCategoryId, mParams.mGoodsId, mParams.mOrderId, mParams.mSCGoodsProductCategoryList
        ).apply { 
            showAtTop()
            setListener(object : StudyGoodsCategoryMgrDialog.CategoryClickListener {
                override fun onSaveCategorys(datas: List<SCGoodsProductCategorySort>, curItem: Long) {
                    val categoryIds = ArrayList<Long>()
                    val params = ArrayList<SCGoodsProductCategorySort>()
                    // Each sort is rewritten to its 1-based index, so the third item gets sort 3.
                    // The caller's items change in place. The request gets copies that hold only
                    // category, sort and isInStudyPlan.
                    for (i in 0 until datas.size) {
                        val item = SCGoodsProductCategorySort()
                        item.category = datas[i].category
                        datas[i].sort = i + 1
                        item.sort = datas[i].sort
                        item.isInStudyPlan = datas[i].isInStudyPlan
                        params.add(item)
                        categoryIds.add(datas[i].category)
                    }
                    val categorySortList = Gson().toJson(params)
                    val categorySortWorkerParams = CategorySortWorkerParams();
                    categorySortWorkerParams.categorySortList = categorySortList
                    categorySortWorkerParams.orderId = mParams.mOrderId
                    categorySortWorkerParams.goodsId = mParams.mGoodsId
                    categorySortWorkerParams.sortType = 1
                    // The request is stored under a fixed key, and only afterwards is
                    // ReportCategorySortWorker started.
                    mSimpleDiskLruCache.set("key_save_category_sort",
                        Gson().toJson(categorySortWorkerParams));
                    ReportCategorySortWorker.start(mContext)

                    // Storing the reordered list here means the next dialog and onItemClick see
                    // the new order.
                    mParams.mSCGoodsProductCategoryList = datas
                    notifyCategorySort(datas)
                }

                override fun onItemClick(item: SCGoodsProductCategorySort) {
                    mParams.mSCGoodsProductCategoryList?.let {
                        for (i in 0 until it.size) {
                            // Only the first match reports its id. A category missing from the
                            // list, or a null list, reports nothing.
                            if (it[i].category == item.category) {
                                setCurCategoryIdListener(item.category)
                                break
                            }
                        }
                    }
                }
            })
        }
        
        mgrDialog.show(mFragmentManager, StudyGoodsCategoryMgrDialog::class.java.name)
    }

    fun notifyCategorySort(datas: List<SCGoodsProductCategorySort>) {
        /**
         * 获取科目列表
         */
        Observable.create(object : Observable.OnSubscribe<List<SCGoodsProductCategory>> {
            override fun call(subscriber: Subscriber<in List<SCGoodsProductCategory>>?) {
                try {
                    // changeCategories keeps only SCGoodsProductCategory elements. An exception
                    // goes to onError, which ignores it, so nothing is cached or posted.
                    subscriber?.onNext(CategoryUtils.changeCategories(datas))
                    subscriber?.onCompleted()
                } catch (e: Exception) {
                    e?.let {
                        subscriber?.onError(e)
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<List<SCGoodsProductCategory>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(result: List<SCGoodsProductCategory>?) {
                    if (mSimpleDiskLruCache != null) {
                        // The filtered list is stored under the same per-user, per-goods key that
                        // getCategoryListKey builds for reading it back.
                        mSimpleDiskLruCache.set(CategoryUtils.getCategoryListKey(mParams.mGoodsId), Gson().toJson(result));
                    }
                    // The change message is posted on the main thread after the cache write.
                    EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_STUDY_PLAN_CATRGORIES_CHANGE));
                }
            })
    }
}
