/*
 * Loads the current user's downloaded material records from the local database off the main thread
 * and groups them first by category name, then by product name. getLocalOrServiceBeans starts the
 * load. onGetLocal keeps the grouped map in mRecordDownloadMaterial and passes it to
 * createLocalTabFragments. getLocalBeans later reads one category's product groups from that
 * stored map, so it returns empty maps until a load has completed.
 */
package com.zaltenex.newclass.download.fragment.material.download

import android.text.TextUtils
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBMaterialDetailInfo
import com.edu24.data.db.entity.DBMaterialDetailInfoDao
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class SCLocalDownloadMaterialStrategy : BaseMaterialStrategy<DBMaterialDetailInfo?>() {
    /**
     * Maps category name to product name to material records. Each completed load replaces the
     * whole map.
     */
    private var mRecordDownloadMaterial: HashMap<String, HashMap<String, MutableList<DBMaterialDetailInfo>>>? = null
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(Observable.create(Action1<Emitter<HashMap<String, HashMap<String, MutableList<DBMaterialDetailInfo>>>>> { emitter ->
            val categoryNames = HashMap<String, HashMap<String, MutableList<DBMaterialDetailInfo>>>()
            val daoFactory = DaoFactory.getInstance()
            val dbMaterialDetailInfoDao = daoFactory.dbMaterialDetailInfoDao
            // A non-zero goods id limits the query to that goods and the current user. Otherwise
            // every material of the user is read.
            val materialList: MutableList<DBMaterialDetailInfo> = if (mDownloadGood?.mGoodId != 0) { //按商品和用户查询
                dbMaterialDetailInfoDao.queryBuilder().where(DBMaterialDetailInfoDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId), DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())).list()
            } else { //mGoodId 为 0 时查询该用户的全部资料
                dbMaterialDetailInfoDao.queryBuilder().where(DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())).list()
            }
            for (dbMaterialDetailInfo in materialList) {
                // 根据材料的categoryId 获取 categoryName
                var categoryName = EntityConvertUtils.getCategoryName(dbMaterialDetailInfo.materialCategoryID)
                // With goods id 0, every record falls into the fallback category. The same happens
                // to any record whose category id maps to no name.
                categoryName = if (TextUtils.isEmpty(categoryName)) {
                    "未知"
                } else {
                    if (mDownloadGood?.mGoodId == 0) {
                        "未知"
                    } else {
                        categoryName
                    }
                }
                // Inner maps and lists are created on first use. For example, with goods id 5, two
                // records in category X and product A plus one in X and product B give {X: {A:
                // [r1, r2], B: [r3]}}.
                var productNames = categoryNames[categoryName]
                if (productNames == null) {
                    productNames = HashMap()
                    categoryNames[categoryName] = productNames
                }

                var productName = dbMaterialDetailInfo.productName
                // Product names follow the same rule, so the all-user case ends up as a single
                // fallback category holding a single fallback product list.
                productName = if (TextUtils.isEmpty(productName)) {
                    "未知"
                } else {
                    if (mDownloadGood?.mGoodId == 0) {
                        "未知"
                    } else {
                        productName
                    }
                }
                var localBean = productNames[productName]
                if (localBean == null) {
                    localBean = ArrayList()
                    productNames[productName] = localBean
                }
                localBean?.add(dbMaterialDetailInfo)
            }
            // Exactly one map is emitted, even when it is empty, and completion follows.
            emitter.onNext(categoryNames)
            emitter.onCompleted()
        }, Emitter.BackpressureMode.NONE).subscribeOn(Schedulers.io()).doOnSubscribe {
            if (showLoading) {
                if (mStrategyCallBack != null) {
                    mStrategyCallBack!!.showLoadingDialog()
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1 { strings -> onGetLocal(strings) }, Action1 {
            if (mStrategyCallBack != null) {
                mStrategyCallBack!!.hideLoadingDialog()
            }
        }, Action0 {
            if (mStrategyCallBack != null) {
                mStrategyCallBack!!.hideLoadingDialog()
            }
        }))
    }

    private fun onGetLocal(categoryNames: HashMap<String, HashMap<String, MutableList<DBMaterialDetailInfo>>>) {
        // The map is stored before the empty check, so getLocalBeans never returns data from a
        // previous load.
        mRecordDownloadMaterial = categoryNames
        if (categoryNames.size <= 0) {
            if (mStrategyCallBack != null) {
                // With no materials, the callback gets an empty page list and an empty title list
                // instead of tabs.
                mStrategyCallBack!!.strategyCallBack(ArrayList<SCFragmentPage>(), ArrayList())
            }
            return
        }
        createLocalTabFragments(categoryNames)
    }

    /**
     * Returns the stored inner map itself rather than a copy, so the caller's changes show up in
     * later reads. A missing category, or no completed load yet, gives a new empty map.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, MutableList<DBMaterialDetailInfo>> {
        if (mRecordDownloadMaterial != null) {
            val categoryDBMaterialDetailInfoMap = mRecordDownloadMaterial!![categoryName]
            return categoryDBMaterialDetailInfoMap ?: HashMap()
        }
        return HashMap()
    }
}
