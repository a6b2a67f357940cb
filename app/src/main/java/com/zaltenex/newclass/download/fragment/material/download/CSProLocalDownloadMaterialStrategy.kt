/*
 * Builds the local material tabs for one good from the database of downloaded material. Work runs
 * on an io thread. Each row is kept only if the download manager reports a successful download for
 * it. Kept rows are grouped first by category and then by folder. The map is delivered on the main
 * thread to onGetLocal, which caches it and either builds tabs or reports empty lists. Each tab
 * fragment can then call getLocalBeans with its key to read the folder-to-resources map for that
 * tab.
 */
package com.zaltenex.newclass.download.fragment.material.download

import android.text.TextUtils
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterial
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 职业的本地复写策略
 */
class CSProLocalDownloadMaterialStrategy : BaseMaterialStrategy<CSProDownloadResource>() {

    /**
     * Outer key is the category, inner key is the folder. It stays null until the first load
     * delivers its result.
     */
    private  var  csProResult:HashMap<String, HashMap<String, List<CSProDownloadResource>>>? = null

    /**
     * The query filters on mDownloadGood's id, so initData must have run first for that id to be
     * set.
     */
    override fun getLocalOrServiceBeans(goodsId: Int, showLoading: Boolean) {
        mCompositeSubscription?.add(
                Observable.create(Action1<Emitter<HashMap<String, HashMap<String, List<CSProDownloadResource>>>>> {
                    var result = HashMap<String, HashMap<String, List<CSProDownloadResource>>>()
                    val daoInstant = DaoFactory.getInstance()
                    //职业资源数据库中取数据
                    val dbcsProVideoDao = daoInstant.dbcsProMaterialDao
                    //value = CSProDownloadResource  > 分组名 > 章节名 ，要求分组的类型
                    //数据库中不存在的分组就创建HashMap，存在的HashMap加入列表
                    val dbcsProMaterialList: MutableList<DBCSProMaterial> = dbcsProVideoDao.queryBuilder().where(DBCSProMaterialDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId)).list()
                    // If mDownloadManager is null, every lookup is null, so all rows are skipped
                    // and an empty map is emitted.
                    for (dbCSProMaterial in dbcsProMaterialList) {
                        // Rows whose download id has no successful download info are left out, so
                        // unfinished or failed downloads never appear.
                        val downloadInfo = mDownloadManager?.getSuccessDownloadInfoById(dbCSProMaterial.getDownloadId())
                        if(downloadInfo!=null){
                            val resource = CSProDownloadResource()
                            //业务数据库ID
                            resource.setDbId(dbCSProMaterial.getId())
                            //资源下载ID
                            resource.setDownloadId(downloadInfo.mId)
                            resource.setFilePath(downloadInfo.mFileName)
                            resource.setSize(downloadInfo.mTotalBytes.toLong())
                            // The category and folder names read below are taken from the resource
                            // after this call.
                            CSProDownloadResource.transform(resource, dbCSProMaterial)
                            // Falls back from alias to category name to "未分类". For example, alias
                            // "" and name "Math" give "Math", and both empty give "未分类".
                            var categoryName = resource.getCategoryAlias()
                            if (TextUtils.isEmpty(categoryName)) {
                                categoryName = resource.getCategoryName()
                                if (TextUtils.isEmpty(categoryName)) {
                                    categoryName = "未分类"
                                }
                            }
                            // Get-or-create, so each category appears once however many rows share
                            // it.
                            var categoryHashMap = result.get(categoryName)

                            if (null == categoryHashMap) {
                                categoryHashMap = HashMap<String, List<CSProDownloadResource>>()
                                result.put(categoryName, categoryHashMap)
                            }
                            // An empty folder name groups the row under "未分组".
                            var stageName = resource.getFoldName()
                            if (TextUtils.isEmpty(stageName)) {
                                stageName = "未分组"
                            }
                            var stageList = categoryHashMap.get(stageName)
                            if (null == stageList) {
                                stageList = ArrayList<CSProDownloadResource>()
                                categoryHashMap.put(stageName, stageList)
                            }
                            (stageList as MutableList<CSProDownloadResource>).add(resource)
                        }
                    }

                    // Emits the whole map as a single value and then completes.
                    it.onNext(result)
                    it.onCompleted()
                }, Emitter.BackpressureMode.NONE)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // This runs on the main thread because of the later
                            // subscribeOn(mainThread). The earlier subscribeOn(io) is nearest the
                            // source, so it still decides where the database work runs.
                            if (showLoading) {
                                mStrategyCallBack?.showLoadingDialog()
                            }
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action1<HashMap<String, HashMap<String, List<CSProDownloadResource>>>> {
                            onGetLocal(it)
                        }, Action1<Throwable> {
                            // On error only the dialog is hidden: strategyCallBack is not called,
                            // so no tabs are reported.
                            mStrategyCallBack?.hideLoadingDialog()
                        }, Action0 {
                            // Completion follows onNext, so the dialog is hidden after the tabs
                            // have been created.
                            mStrategyCallBack?.hideLoadingDialog()
                        }))

    }

    private fun onGetLocal(result: HashMap<String, HashMap<String, List<CSProDownloadResource>>>) {
            csProResult = result
        // A non-empty map creates tabs. An empty map still notifies the callback with empty lists.
        if (result.size > 0) {
            createLocalTabFragments(result)
            return
        }

        mStrategyCallBack?.strategyCallBack(ArrayList<SCFragmentPage>(), ArrayList<String>())

    }

    /**
     * Returns the cached inner map itself for that tab key. It returns a new empty map if loading
     * has not finished or the key is unknown.
     */
    override fun getLocalBeans(categoryName: String): HashMap<String, List<CSProDownloadResource>> {
        csProResult?.let {
            it.get(categoryName)?.let {
               return it
            }
        }
        return HashMap<String, List<CSProDownloadResource>>()
    }


}
