/*
 * Lists, opens and deletes CSPro study materials already downloaded for the current goods item,
 * through the base strategy's shared fields mDownloadGood, mFolderName, mFolderId,
 * mDownloadManager, mCallback and mCompositeSubscription. getFileList reads material rows from the
 * local database on an IO thread, keeps only rows whose download succeeded and that belong to the
 * selected folder, then passes them to initFileBeans on the main thread. initFileBeans either
 * builds a two-level tree grouped by study method or falls back to the base transformFileBeans.
 * deleteLocal removes database rows, download records and files together, and clickMaterialFile
 * launches the study screen for one item.
 */
package com.zaltenex.newclass.download.materialdetail

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBCSProMaterial
import com.edu24.data.db.entity.DBCSProMaterialDao
import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource
import com.zaltenex.newclass.download.adapter.DownloadedFirstBean
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.studycenter.courseschedule.download.CSProMaterialLocalBean
import com.halzhang.android.download.MyDownloadInfo
import com.yy.android.educommon.utils.FileUtils
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CSProLocalMaterialDetailStrategy : BaseMaterialDetailStrategy() {
    override fun getFileList() {
        // The work runs only if the shared composite is non-null, because the argument of a safe
        // call is not evaluated on a null receiver, and adding it there lets it be cleared with
        // the other subscriptions.
        mCompositeSubscription?.add(
            Observable.create({ emitter: Emitter<List<CSProDownloadResource>> ->
                val list: MutableList<CSProDownloadResource> =
                    ArrayList<CSProDownloadResource>()
                val daoFactory = DaoFactory.getInstance()
                val dao: DBCSProMaterialDao = daoFactory.getDBCSProMaterialDao()
                // A missing goods item makes the query use goods id 0.
                val allDownloadResource: List<DBCSProMaterial> =
                    dao.queryBuilder().where(DBCSProMaterialDao.Properties.GoodsId.eq(mDownloadGood?.mGoodId ?: 0))
                        .list()
                for (resourceRes in allDownloadResource) {
                    // Rows without a success record from the download manager are dropped, and so
                    // are all rows when mDownloadManager is null.
                    val downloadedBean: MyDownloadInfo? = mDownloadManager?.getSuccessDownloadInfoById(resourceRes.downloadId)
                    if (downloadedBean != null) {
                        val resource = CSProDownloadResource()
                        resource.dbId = resourceRes.id
                        resource.downloadId = downloadedBean.mId
                        resource.filePath = downloadedBean.mFileName
                        resource.size = downloadedBean.mTotalBytes.toLong()
                        // The folder fields are read only after this call, so they reflect
                        // whatever transform copies from the database row.
                        CSProDownloadResource.transform(resource, resourceRes)
                        var foldName = resource.foldName
                        // An empty folder name is treated as the default ungrouped folder, so such
                        // materials match when that folder is the one selected.
                        if (TextUtils.isEmpty(foldName)) {
                            foldName = "未分组"
                        }
                        // Both the name and the id must match; for example, a matching name with a
                        // different foldId excludes the item.
                        if (foldName == mFolderName && resource.foldId == mFolderId) {
                            list.add(resource)
                        }
                    }
                }
                // The filtered list is emitted once, and an empty list still reaches
                // initFileBeans.
                emitter.onNext(list)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The later subscribeOn(mainThread) makes this loading call run on the main
                    // thread, while the earlier subscribeOn(io) moves the create block onto the IO
                    // thread.
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ beans ->
                    initFileBeans(beans)
                }, {
                    // On any failure the dialog is hidden and an empty list is reported, so the
                    // screen is not left loading.
                    mCallback?.hideLoadingDialog()
                    mCallback?.onGetFileList(ArrayList<DownloadedNewFileBean<Any>>())
                }, {
                    // On success the dialog is hidden only at completion, after initFileBeans has
                    // handled the emitted list.
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    private fun initFileBeans(fileBeans: List<CSProDownloadResource>) {
        // An empty list goes straight to the base transform without building a tree.
        if (fileBeans.isEmpty()) {
            transformFileBeans(fileBeans)
            return
        }
        // 按学习方法分组
        var hasMethodData = false
        for (fileBean in fileBeans) {
            // Grouping is used as soon as one bean has a positive method id and a non-empty method
            // name.
            if (fileBean.studyMethodId > 0 && fileBean.studyMethodName.isNotEmpty()) {
                hasMethodData = true
                break
            }
        }
        if (hasMethodData) {
            val finalTreeNodes: MutableList<TreeNode<*>> = ArrayList<TreeNode<*>>()
            // SparseArray keeps its keys in ascending order, so groups come out sorted by method
            // id whatever the input order; for example, ids 5, 2, 5 give a node for 2 with one
            // child, then a node for 5 with two children, and beans with id 0 form a group of
            // their own.
            val sectionIdResourceListHashMap = SparseArray<MutableList<CSProDownloadResource>>()
            for (bean in fileBeans) {
                if (sectionIdResourceListHashMap.get(bean.studyMethodId) == null) {
                    val list: MutableList<CSProDownloadResource> = ArrayList<CSProDownloadResource>()
                    list.add(bean)
                    sectionIdResourceListHashMap.put(bean.studyMethodId, list)
                } else {
                    sectionIdResourceListHashMap.get(bean.studyMethodId).add(bean)
                }
            }
            for (i in 0 until sectionIdResourceListHashMap.size()) {
                val sectionId = sectionIdResourceListHashMap.keyAt(i)
                val resourceList: MutableList<CSProDownloadResource> =
                    sectionIdResourceListHashMap.valueAt(i)

                val study = DownloadedFirstBean()
                study.isMaterial = true

                val firstNode = TreeNode(study)
                // The group title comes from the first resource's method name, with a fallback
                // when that name is null.
                study.name = when {
                    resourceList.isNotEmpty() -> resourceList[0].studyMethodName ?: "未知"
                    else -> "未知"
                }
                for (bean in resourceList) {
                    val secondBean =
                        DownloadedNewSecondBean<CSProMaterialLocalBean>()
                    secondBean.downloadBean = CSProMaterialLocalBean(bean)
                    val node = TreeNode(secondBean)
                    node.setParent(firstNode)
                    firstNode.getChildList().add(node)
                }
                finalTreeNodes.add(firstNode)
            }
            // With no callback the tree is dropped and the flat transform runs instead.
            val callback = mCallback
            if (callback != null) {
                callback.onGetTreeNodes(finalTreeNodes, true, false)
                return
            }
        }
        transformFileBeans(fileBeans)
    }

    override fun deleteLocal(beanNews: List<DownloadedNewFileBean<*>>) {
        mCompositeSubscription?.add(
            Observable.create({ emitter: Emitter<Boolean> ->
                val daoFactory = DaoFactory.getInstance()
                val dao: DBCSProMaterialDao = daoFactory.getDBCSProMaterialDao()
                for (beanNew in beanNews) {
                    // Local beans wrap a resource and are unwrapped here, while beans of any other
                    // type are skipped.
                    var bean = beanNew.getDownloadBean()
                    if (bean is CSProMaterialLocalBean) {
                        bean = bean.resource
                    }
                    if (bean is CSProDownloadResource) {
                        // An exception in any of these three steps ends the loop, leaves the
                        // earlier items deleted and reports false through the error handler.
                        dao.deleteByKey(bean.dbId)
                        mDownloadManager?.deleteDownload(bean.downloadId)
                        FileUtils.delete(bean.filePath)
                    }
                }
                // True is emitted only after every item has been processed.
                emitter.onNext(true)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.NONE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mCallback?.showLoadingDialog()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success: Boolean ->
                    mCallback?.onDeleteLocal(success)
                }, {
                    mCallback?.hideLoadingDialog()
                    mCallback?.onDeleteLocal(false)
                }, {
                    mCallback?.hideLoadingDialog()
                })
        )
    }

    override fun clickMaterialFile(
        downloadedNewFileBean: DownloadedNewFileBean<*>,
        context: Activity
    ) {
        // The bean is unwrapped the same way as in deleteLocal, and anything that does not resolve
        // to a resource starts nothing.
        var downloadBean: Any? = downloadedNewFileBean.getDownloadBean()
        if (downloadBean is CSProMaterialLocalBean) {
            downloadBean = downloadBean.resource
        }
        if (downloadBean is CSProDownloadResource) {
            // The goods id falls back to 0 when mDownloadGood is null.
            CSProMaterialStudyActivity.start(
                context, downloadBean.categoryId,
                downloadBean.secondCategoryId, downloadBean.resourceId, downloadBean.resourceType,
                downloadBean.objId, downloadBean.objName,
                CSProMaterialStudyActivity.TaskFrom.FROM_OTHER, mDownloadGood?.mGoodId ?: 0,
                downloadBean.productId, downloadBean.getPathSource(),
                downloadBean.getPlanDate(), downloadBean.pathId
            )
        }
    }
}
