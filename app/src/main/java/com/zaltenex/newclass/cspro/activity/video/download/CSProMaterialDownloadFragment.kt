/*
 * Shows the study materials that can be downloaded from the parent download dialog and lets the
 * user select and start their downloads. Loading, starting and refreshing are all handed to a
 * presenter that is created in initView, and its results come back through the IView callbacks
 * below. getDateFromService sends the dialog's material list to the presenter, and
 * onGetDownloadMaterial adds the returned beans to mDownloadBeans and the adapter. timeRefreshData
 * then asks the presenter to refresh those same beans. The presenter has to exist before any of
 * these calls, because each call goes through a null-safe access and is skipped silently while it
 * is null.
 */
package com.zaltenex.newclass.cspro.activity.video.download

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.activity.dialog.CSProPlayDownloadDialog
import com.zaltenex.newclass.cspro.activity.video.download.presenter.CSProDownloadMaterialContract
import com.zaltenex.newclass.cspro.activity.video.download.presenter.CSProDownloadMaterialPresenter
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.halzhang.android.download.DownloadManager

class CSProMaterialDownloadFragment: CSProDownloadFragment(), CSProDownloadMaterialContract.IView {
    /**
     * Stays null until initView runs, so presenter calls made before then do nothing.
     */
    private var mPresenter: CSProDownloadMaterialContract.IPresenter? = null

    override fun initView() {
        super.initView()
        val manager = DownloadManager.getInstance(context)
        mPresenter = CSProDownloadMaterialPresenter(manager)
        // Attaching is what lets the presenter call back into this fragment's IView methods.
        mPresenter?.onAttach(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after the base teardown stops further callbacks into a destroyed view.
        mPresenter?.onDetach()
    }

    override fun timeRefreshData() {
        // The presenter answers through onRefreshDownloadMaterial, which redraws the download
        // progress.
        mPresenter?.refreshDownloadMaterial(mDownloadBeans)
    }

    override fun getDateFromService() {
        val parent = parentFragment
        // If the fragment is hosted anywhere other than this dialog, nothing loads and the empty
        // view is never shown.
        if (parent is CSProPlayDownloadDialog) {
            val list = parent.mMaterialList
            if (list != null && !list.isEmpty()) {
                mPresenter?.getDownloadMaterial(list)
            } else {
                showEmptyView()
            }
        }
    }

    override fun startDownload() {
        // context!! throws if the fragment is no longer attached when the download starts.
        mPresenter?.startDownloadMaterial(getSelectDownload(), context!!)
    }

    override fun checkHasDownloaded(downloadShowBean: BaseDownloadShowBean<*, *>?): Boolean {
        val downloadBean = downloadShowBean?.downloadBean
        if (downloadBean is CSProMaterialDownloadBean) {
            return downloadBean.hasDownloaded()
        }
        return false
    }

    override fun checkDownloadBeanCanSelect(downloadShowBean: BaseDownloadShowBean<*, *>): Boolean {
        val downloadBean = downloadShowBean.downloadBean
        if (downloadBean is CSProMaterialDownloadBean) {
            // Only material beans in state 0 can be selected, and any other bean type cannot.
            return downloadBean.state == 0
        }
        return false
    }

    override fun addDownloadingCount(downloadShowBean: BaseDownloadShowBean<*, *>): Boolean {
        val downloadBean = downloadShowBean.downloadBean
        if (downloadBean is CSProMaterialDownloadBean) {
            // State 0 and state 5 are excluded, so a selectable bean is never counted as
            // downloading.
            return downloadBean.state != 0
                    && downloadBean.state != 5
        }
        return false
    }

    override fun clickItem() {
        val selectBeans = getSelectDownload()
        if (selectBeans.size == 0) {
            // With nothing selected, the footer shows only the free space.
            mBinding.includeBottomRam.downloadTvRam.text = "可用${availableRam}"
        } else {
            var sumLength: Long = 0L
            selectBeans.forEach {
                val downloadBean = it.downloadBean
                if (downloadBean is CSProMaterialDownloadBean) {
                    // Only material beans add to the total. For example, sizes of 1048576 and
                    // 524288 bytes give a sum of 1572864.
                    sumLength += downloadBean.fileSize
                }
            }
            val cut = "已选中" + selectBeans.size + "个，占用空间"
            val size = Formatter.formatFileSize(context, sumLength)
            val remain = "，可用${availableRam}"
            val builder = SpannableString(cut + size + remain)
            // Only the formatted size is colored. With 3 items selected, cut is 10 characters
            // long, so the span runs from 10 to 10 plus the length of size.
            builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#EB5B5A")),
                    cut.length, cut.length + size.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.includeBottomRam.downloadTvRam.text = builder
        }
    }

    override fun onGetDownloadMaterial(result: MutableList<BaseDownloadShowBean<CSProMaterialDownloadBean, CSProStudyPlanDetailRes.StudyPlanDetail>>) {
        if (result.isEmpty()) {
            showEmptyView()
            return
        }
        showContentView()
        (mDownloadBeans as MutableList<BaseDownloadShowBean<*, *>>).addAll(result)
        mAdapter?.isCSProDownload = true
        mAdapter?.setData(mDownloadBeans)
        mAdapter?.notifyDataSetChanged()
        // This runs after the adapter has the new data.
        onGetDownloadBeans()
    }

    override fun onGetDownloadVideoMaterial(t: Throwable) {
        // A load failure looks the same to the user as an empty result.
        showEmptyView()
    }

    override fun onGetStartDownloadMaterial(result: Boolean) {
        if (result) {
            // A false result leaves the screen unchanged.
            onStartDownload()
        }
    }

    override fun onRefreshDownloadMaterial(listBeans: List<BaseDownloadShowBean<*, *>>) {
        // The list passed in is ignored, and the fragment redraws from its own beans.
        refreshDownloading(true)
    }

}
