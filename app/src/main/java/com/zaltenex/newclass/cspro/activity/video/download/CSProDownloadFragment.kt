/*
 * Shows the downloadable items for a course inside CSProPlayDownloadDialog. It reads the course
 * identifiers from that parent dialog and asks a presenter to fetch the items. It then fills the
 * base class's shared list and adapter with them. The base class calls into this fragment for
 * timed refreshes, starting downloads and item state checks. The presenter reports back through
 * the IView callbacks, which switch between the content and empty views. The presenter is created
 * and attached in initView and detached in onDestroy, and every call to it goes through a
 * null-safe reference.
 */
package com.zaltenex.newclass.cspro.activity.video.download

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.cspro.response.CSProDownloadVideoRes.Details.StudyPathListDTO
import com.zaltenex.newclass.cspro.activity.dialog.CSProPlayDownloadDialog
import com.zaltenex.newclass.cspro.activity.video.download.presenter.CSProPlayDownloadContract
import com.zaltenex.newclass.cspro.activity.video.download.presenter.CSProPlayDownloadPresenter
import com.zaltenex.newclass.cspro.entity.CSProVideoDownloadBean
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadListFragment
import com.zaltenex.newclass.studycenter.coursedetail.download.BaseDownloadShowBean
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproDownloadListFrgLayoutBinding

open class CSProDownloadFragment : BaseDownloadListFragment<CsproDownloadListFrgLayoutBinding>(), CSProPlayDownloadContract.IView {

    private var mPresenter: CSProPlayDownloadContract.IPresenter? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): CsproDownloadListFrgLayoutBinding {
        return CsproDownloadListFrgLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The presenter wraps the DownloadManager instance for the host activity. It must exist
        // before getDateFromService or startDownload can reach it.
        mPresenter = CSProPlayDownloadPresenter(DownloadManager.getInstance(activity))
        mPresenter?.onAttach(this)
        mBinding.includeBottomRam.downloadTvRam.setBackgroundResource(R.color.transparent)
        // The bottom text starts with free storage only; clickItem later replaces it with a
        // selection summary.
        mBinding.includeBottomRam.downloadTvRam.text = "可用${availableRam}"
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
    }

    // 倒计时刷新数据
    override fun timeRefreshData() {
        //刷新下载列表
        mPresenter?.refreshDownloadVideo(mDownloadBeans)
    }

    /**
     * Data is requested only when the parent fragment is the play-download dialog. Under any other
     * host, neither the content view nor the empty view is switched on.
     */
    override fun getDateFromService() {
        val fragment: Fragment? = parentFragment
        if (fragment is CSProPlayDownloadDialog && mPresenter != null) {
            mPresenter?.getDownloadVideo(
                fragment.type,
                CSProPlayDownloadContract.CSProDownloadParam().apply {
                    categoryId = fragment.categoryId
                    goodsId = fragment.goodsId
                    productId = fragment.productId
                    secondCategoryId = fragment.secondCategoryId
                },
                fragment.date,
                fragment.stage
            )
        }
    }

    override fun isVideo(): Boolean = false
    override fun setEnableStartDownloadView(canDownload: Boolean) {
        mBinding.includeBottomBar.tvBottomBarDownload.isEnabled = canDownload
    }

    override fun setTotalCheckBoxState(isChecked: Boolean) {
        mBinding.includeBottomBar.cbSelect.isChecked = isChecked
    }

    override fun showSelectText() {
        mBinding.includeBottomBar.tvBottomBarSelectAll.text =
            if (mBinding.includeBottomBar.cbSelect.isChecked) {
                "取消全选"
            } else {
                "全选"
            }
    }

    override fun getContentRecyclerView(): RecyclerView = mBinding.courseDownloadFrgRecyclerView
    override fun getSelectAllView(): View = mBinding.includeBottomBar.clSelectAll
    override fun getDownloadList(): View = mBinding.includeBottomBar.clBottomBarDownloadList
    override fun getStartDownloadView(): View = mBinding.includeBottomBar.tvBottomBarDownload
    override fun getDownloadingCountView(): TextView = mBinding.includeBottomBar.tvDownloadingCount
    override fun getCheckBoxView(): CheckBox = mBinding.includeBottomBar.cbSelect
    override fun getAlreadyDownloadTag(): String = "云私塾播放页"

    override fun startDownload() {
        // context!! throws if the fragment has no context at the moment the download starts.
        mPresenter?.startDownloadVideo(getSelectDownload(), context!!)
    }

    override fun checkHasDownloaded(downloadShowBean: BaseDownloadShowBean<*, *>?): Boolean {
        // The null-safe chain is compared with true, so a missing bean or one of another type
        // counts as not downloaded.
        return (downloadShowBean?.downloadBean as? CSProVideoDownloadBean)?.hasDownloaded() == true
    }

    override fun checkDownloadBeanCanSelect(downloadShowBean: BaseDownloadShowBean<*, *>): Boolean {
        val csProVideoDownloadBean = downloadShowBean.downloadBean as? CSProVideoDownloadBean
        // Only state 0 is selectable. A missing bean yields null, which is not 0, so it cannot be
        // selected.
        return csProVideoDownloadBean?.state == 0
    }

    override fun addDownloadingCount(downloadShowBean: BaseDownloadShowBean<*, *>): Boolean {
        val csProVideoDownloadBean = downloadShowBean.downloadBean as? CSProVideoDownloadBean
        return csProVideoDownloadBean?.let {
            // Any state other than 0 and 5 counts as downloading. For example, state 2 counts,
            // states 0 and 5 do not, and a missing bean gives false.
            it.state != 0 && it.state != 5
        } == true
    }

    override fun clickItem() {
        val selectDownload = getSelectDownload()
        // With nothing selected, the text falls back to free storage alone.
        if (selectDownload.isEmpty()) {
            mBinding.includeBottomRam.downloadTvRam.text = "可用${availableRam}"
            return
        }
        var size: Long = 0
        // Adds up fileSize over the selected beans; beans that are not CSProVideoDownloadBean add
        // nothing.
        for (bean in selectDownload) {
            val csProVideoDownloadBean = bean.downloadBean as? CSProVideoDownloadBean
            csProVideoDownloadBean?.let {
                size += it.fileSize
            }
        }
        val str1 = "已选中${selectDownload.size}个，占用空间"
        val formatFileSize = Formatter.formatFileSize(context, size)
        val str2 = "，可用${availableRam}"
        val spannableString = SpannableString(str1 + formatFileSize + str2)
        // Only the formatted size is coloured. The span starts at str1.length and runs for the
        // size text's length, so the count and free-storage parts keep the default colour.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#EB5B5A")), str1.length, str1.length + formatFileSize.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.includeBottomRam.downloadTvRam.text = spannableString
    }

    override fun onGetDownloadVideo(result: MutableList<BaseDownloadShowBean<CSProVideoDownloadBean, StudyPathListDTO>>) {
        if (result.isEmpty()) {
            showEmptyView()
            return
        }
        showContentView()
        (mDownloadBeans as MutableList<BaseDownloadShowBean<*, *>>).addAll(result)
        mAdapter?.isCSProDownload = true
        mAdapter?.setData(mDownloadBeans)
        mAdapter?.notifyDataSetChanged()
        // Runs after the adapter already holds the beans, so the base class's follow-up sees the
        // loaded data.
        onGetDownloadBeans()
    }

    /**
     * A failed request shows the same empty view as an empty result.
     */
    override fun onGetDownloadVideoFail(t: Throwable) {
        showEmptyView()
    }

    override fun onGetStartDownloadVideo(result: Boolean) {
        // A false result leaves the screen unchanged.
        if (result) {
            onStartDownload()
        }
    }

    override fun onRefreshDownloadVideo(listBeans: List<BaseDownloadShowBean<*, *>>) {
        // Redrawing is left to the base class's refreshDownloading.
        refreshDownloading(true)
    }

    /**
     * The content and empty views are always switched as a pair, so only one of them is visible.
     */
    protected fun showContentView() {
        mBinding.llDownloadContent.visibility = View.VISIBLE
        mBinding.includeEmptyView.root.visibility = View.GONE
    }

    protected fun showEmptyView() {
        mBinding.llDownloadContent.visibility = View.GONE
        mBinding.includeEmptyView.root.visibility = View.VISIBLE
    }
}
