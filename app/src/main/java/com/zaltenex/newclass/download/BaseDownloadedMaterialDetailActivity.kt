/*
 * Shows the material files of one folder, lets the user pick files in an edit mode and then delete
 * or download them. Loading, deleting, downloading, size totals and download counts are all handed
 * to an IMaterialDetailStrategy picked by resource type, and the strategy answers through this
 * activity's callback methods. The product, CSPro or stage detail object reaches the screen
 * through the companion's static fields, not the Intent. onCreate's order matters: the Intent
 * values and statics are read before initView builds the strategy, and the adapter exists before
 * the first list request. After a download starts, a handler message loop asks the strategy for
 * fresh progress until the activity is destroyed.
 */
package com.zaltenex.newclass.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu24.data.courseschedule.entity.StageDetailInfo
import com.edu24.data.server.cspro.response.CSProDownloadMaterialRes
import com.edu24.data.server.sc.reponse.SCCourseDownloadGoodsListRes
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.download.adapter.DownloadedNewFileBean
import com.zaltenex.newclass.download.adapter.DownloadedNewMaterialFileAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadConstantParams
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.download.materialdetail.IMaterialDetailStrategy
import com.zaltenex.newclass.download.materialdetail.IMaterialDetailStrategyCallback
import com.zaltenex.newclass.download.materialdetail.MaterialDetailStrategyFactory
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.storage.storage.StorageManager
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityDownloadedMaterialDetailBinding
import com.yy.android.educommon.utils.FileUtils

import de.greenrobot.event.EventBus

open class BaseDownloadedMaterialDetailActivity : AppBaseActivity(),
    IMaterialDetailStrategyCallback {

    /**
     * Set in onCreate before any other init step, because every later method reads views through
     * it.
     */
    protected lateinit var mBinding: ActivityDownloadedMaterialDetailBinding

    /**
     * Set to null in onDestroy after its queue is cleared, so the later ?. sendMessage calls in
     * the callbacks do nothing.
     */
    protected var mUiHandler: ModuleBaseActivity.UIHandler? = null
    /**
     * Backing list that the adapter is given. onGetFileList clears and refills this same instance
     * rather than replacing it.
     */
    private lateinit var mDownloadFileBeans: MutableList<DownloadedNewFileBean<*>>
    /**
     * Formatted free space of the download storage; it stays empty if no storage path is returned.
     */
    private var availableRam = ""
    /**
     * Stays -1 when the Intent has no resource type; it picks both the strategy and which bottom
     * bar is shown.
     */
    private var mResourceType = -1
    private var mCategoryName = ""
    private var mFolderName = ""

    protected var mAdapter: DownloadedNewMaterialFileAdapter? = null
    /**
     * Only while this is true does changBottomBar update the delete label, the select-all box and
     * the size text.
     */
    protected open var mEditStatus = false
    protected var mStrategy: IMaterialDetailStrategy? = null
    /**
     * This and the next two fields are snapshots of the companion statics taken in initDate, so
     * they survive the statics being cleared.
     */
    private var mProductsDTO: SCCourseDownloadGoodsListRes.ProductsDTO? = null
    private var mCSProDetail: CSProDownloadMaterialRes.Details? = null
    private var mStageDetailInfo: StageDetailInfo? = null

    /**
     * The caller sets the matching static before calling start; onDestroy sets all three back to
     * null.
     */
    companion object {
        var PRODUCT_DETAIL_INFO: SCCourseDownloadGoodsListRes.ProductsDTO? = null
        var CSPRO_DETAIL_INFO: CSProDownloadMaterialRes.Details? = null
        var STAGE_DETAIL_INFO: StageDetailInfo? = null

        fun start(
            context: Context, folderName: String, folderId: Int, categoryName: String,
            resourceType: Int, downloadGood: DownloadGood?, downloadCategoryBean: DownloadCategoryBean? = null
        ) {
            // Always targets this base class, whatever subclass the caller might want.
            var starter = Intent(context, BaseDownloadedMaterialDetailActivity::class.java)
            starter.putExtra("extra_folder_name", folderName)
            starter.putExtra("extra_category_name", categoryName)
            starter.putExtra("extra_folder_id", folderId)
            starter.putExtra("extra_resource_type", resourceType)
            starter.putExtra("extra_download_good", downloadGood)
            // The cast picks the Parcelable overload of putExtra; when no bean is given the extra
            // is absent.
            downloadCategoryBean?.let {
                starter.putExtra("extra_cspro_category_beans", it as Parcelable)
            }
            context.startActivity(starter)
        }
    }

    /**
     * initStorageInfo runs before initView because initView writes availableRam into the bottom
     * text, and initDate runs before initView because the strategy is chosen from mResourceType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDownloadedMaterialDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mUiHandler = ModuleBaseActivity.UIHandler(this)
        mDownloadFileBeans = mutableListOf()
        initStorageInfo()
        initDate()
        initView()
        initListener()
        getLocalOrServiceBeans()
    }

    override fun onDestroy() {
        super.onDestroy()
        mStrategy?.onDestroy()
        // Dropping queued messages ends the 2000 ms refresh loop started by onStartDownload.
        mUiHandler?.removeCallbacksAndMessages(null)
        mUiHandler = null
        PRODUCT_DETAIL_INFO = null
        CSPRO_DETAIL_INFO = null
        STAGE_DETAIL_INFO = null
    }

    private fun initStorageInfo() {
        StorageManager.getInstance(this, packageName)
            .getDownloadStoragePath(applicationContext)?.let {
                // The space reported for the path is multiplied by 1024 before it is formatted for
                // display.
                availableRam = Formatter.formatFileSize(FileUtils.getAvailableSpace(it.getmPath()) * 1024)
            }
    }

    /**
     * 初始化数据
     */
    private fun initDate() {
        mResourceType = intent.getIntExtra("extra_resource_type", -1)
        mCategoryName = intent.getStringExtra("extra_category_name") ?: ""
        mFolderName = intent.getStringExtra("extra_folder_name") ?: ""
        mBinding.tvMaterialFileName.text = mFolderName
        mBinding.tvFolderCategory.text = mCategoryName

        mProductsDTO = PRODUCT_DETAIL_INFO
        mCSProDetail = CSPRO_DETAIL_INFO
        mStageDetailInfo = STAGE_DETAIL_INFO
    }

    /**
     * 初始化View
     */
    protected open fun initView() {
        // Only these three service and schedule types get the download bar with the space line;
        // any other type keeps the delete entry button.
        if (mResourceType == DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO
            || mResourceType == DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE
            || mResourceType == DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE
        ) {
            mBinding.includeBottomBar.tvDownloadedSelectDelete.visibility = View.GONE
            mBinding.includeBottomBar.groupBottomBarSelectDownload.visibility = View.VISIBLE
            mBinding.includeBottomRam.root.visibility = View.VISIBLE
            //已选数量、占用空间与剩余空间
            mBinding.includeBottomRam.downloadTvRam.text =
                "已选中0个，占用空间0，剩余$availableRam"
        }
        // Sets the empty-view text; the second line of that view is hidden.
        mBinding.includeEmptyView.tvDownloadedEmptyMsg.text = "暂无资料讲义"
        mBinding.includeEmptyView.tvDownloadedEmptyContent.visibility = View.GONE

        mAdapter = DownloadedNewMaterialFileAdapter(this)
        mBinding.rvFileList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@BaseDownloadedMaterialDetailActivity)
        }
        mAdapter?.setData(mDownloadFileBeans)
        mAdapter?.setFileClick(mFileClick)

        // The factory may return null for an unknown type, so every strategy call in this class
        // uses ?.
        mStrategy = MaterialDetailStrategyFactory.getDownloadStrategy(mResourceType)
        mStrategy?.initView(intent)
        mStrategy?.setStrategyCallback(this)
        // All three detail objects are passed, and the ones not set by the caller arrive as null.
        mStrategy?.setDownloadDto(mProductsDTO, mCSProDetail, mStageDetailInfo)
        mStrategy?.setDownloadManager(DownloadManager.getInstance(applicationContext))
    }

    /**
     * 初始化事件
     */
    private fun initListener() {
        // Delete and download start disabled; showSelectText enables both once at least one file
        // is selected.
        mBinding.includeBottomBar.cbSelect.isEnabled = true
        setEnableDelete(false)
        setEnableDownload(false)

        // Swaps the delete entry button for the select-all, cancel and delete group and shows
        // checkboxes on every row.
        mBinding.includeBottomBar.tvDownloadedSelectDelete.setOnClickListener {
            //点击显示CheckBox，进入删除下载的模式
            setEditModel(true)
            mBinding.includeBottomBar.groupBottomBarSelectDelete.visibility = View.VISIBLE
            mBinding.includeBottomBar.tvDownloadedSelectDelete.visibility = View.GONE
        }

        mBinding.includeBottomBar.clRightDelete.setOnClickListener {
            //进行删除下载的操作
            clickDelete()
        }

        mBinding.includeBottomBar.clSelectAll.setOnClickListener {
            setSelectAllFile()
        }

        // Leaves edit mode, clears every selection, and resets the label that changBottomBar may
        // have set to a count such as 删除(3).
        mBinding.includeBottomBar.tvBottomCancel.setOnClickListener {
            cancelDelete()
            setEnableDelete(false)
            mBinding.includeBottomBar.tvBottomBarDelete.text = "删除"
        }

        mBinding.includeBottomBar.clBottomBarDownloadList.setOnClickListener {
            //查看下载列表
            AlreadyDownloadActivity.start(this, "云私塾下载页")
        }

        mBinding.includeBottomBar.tvBottomBarDownload.setOnClickListener {
            //下载选中文件
            downloadSelect()
        }
    }

    /**
     * The click lands on the container, so the checkbox state is flipped here by hand before it is
     * applied to every item.
     */
    private fun setSelectAllFile() {
        val cbStatus = mBinding.includeBottomBar.cbSelect
        cbStatus.isChecked = !cbStatus.isChecked
        setSelectAll(cbStatus.isChecked)
        //全选操作改变中间文字显示
        showSelectText()
        changBottomBar()
    }

    /**
     * In edit mode a tap toggles the row, or forces it off when isEnable is false; for example, a
     * selected row with isEnable false becomes unselected. Outside edit mode the tap goes to the
     * strategy.
     */
    private val mFileClick = object : DownloadedNewMaterialFileAdapter.IFileClickListener {
        override fun fileClick(
            bean: DownloadedNewFileBean<*>?,
            isEdit: Boolean,
            isEnable: Boolean
        ) {
            if (isEdit) {
                if (bean != null) {
                    bean.isSelectStatus = if (isEnable) !bean.isSelectStatus else false
                }
                mAdapter?.notifyDataSetChanged()

                changBottomBar()
            } else {
                bean?.let { mStrategy?.clickMaterialFile(it, this@BaseDownloadedMaterialDetailActivity) }
            }
        }
    }

    /**
     * 从数据库或者服务查询数据
     */
    private fun getLocalOrServiceBeans() {
        mStrategy?.getFileList()
    }

    private fun setEnableDelete(enable: Boolean) {
        mBinding.includeBottomBar.clRightDelete.isEnabled = enable
        mBinding.includeBottomBar.tvBottomBarDelete.isEnabled = enable
        mBinding.includeBottomBar.ivBottomBarDelete.isEnabled = enable
    }

    private fun setEnableDownload(enable: Boolean) {
        mBinding.includeBottomBar.tvBottomBarDownload.isEnabled = enable
    }

    /**
     * 设置下载界面的编辑模式
     */
    protected open fun setEditModel(isEdit: Boolean) {
        mEditStatus = isEdit
        mAdapter?.datas?.forEach {
            it.isEditMode = isEdit
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 获得已选中的item
     */
    protected open fun getSelect(): List<DownloadedNewFileBean<*>> {
        val selectList = mutableListOf<DownloadedNewFileBean<*>>()
        mAdapter?.datas?.forEach {
            if (it.isSelectStatus) {
                selectList.add(it)
            }
        }
        return selectList
    }

    /**
     * 设置所有item的选中状态
     */
    protected open fun setSelectAll(isSelectAll: Boolean) {
        mAdapter?.datas?.forEach {
            it.isSelectStatus = isSelectAll
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置全选时后面文本的显示
     */
    private fun showSelectText() {
        if (mBinding.includeBottomBar.cbSelect.isChecked) {
            mBinding.includeBottomBar.tvBottomBarSelectAll.text = "取消全选"
        } else {
            mBinding.includeBottomBar.tvBottomBarSelectAll.text = "全选"
        }
        val selectionSize = getSelect().size
        //占用空间
        val selectCount: Long = getSelectCount()
        //已选数量、占用空间与剩余空间
        mBinding.includeBottomRam.downloadTvRam.text = "已选中" + selectionSize + "个，" +
                "占用空间" + Formatter.formatFileSize(selectCount) + "，剩余$availableRam"
        setEnableDownload(selectionSize > 0)
        setEnableDelete(selectionSize > 0)
    }

    /**
     * Returns 0 when there is no strategy; otherwise the strategy totals the sizes of the current
     * selection.
     */
    private fun getSelectCount(): Long {
        var selectCount: Long = 0
        mStrategy?.let {
            selectCount = it.getSelectSize(getSelect())
        }
        return selectCount
    }

    /**
     * 改变底部栏
     */
    protected open fun changBottomBar() {
        if (mEditStatus) {
            val select = getSelect().size
            if (getSelect().isNotEmpty()) {
                mBinding.includeBottomBar.tvBottomBarDelete.text = "删除(${getSelect().size})"
            } else {
                mBinding.includeBottomBar.tvBottomBarDelete.text = "删除"
            }
            val allBeans = getAllBeans().size
            mBinding.includeBottomBar.cbSelect.isChecked =
                (select == allBeans)
            showSelectText()
        }
    }

    /**
     * 获得所有的item
     */
    protected open fun getAllBeans(): List<DownloadedNewFileBean<*>> {
        val selectList = mutableListOf<DownloadedNewFileBean<*>>()
        mAdapter?.datas?.forEach {
            selectList.add(it)
        }
        return selectList
    }

    /**
     * 点击删除按钮
     */
    private fun clickDelete() {
        val selects = getSelect()
        if (selects.isEmpty()) {
            ToastUtil.showMessage(this, "请选择文件")
            return
        }

        CommonDialog.Builder(this)
            .setMessage("是否确定删除已选中的文件")
            .setLeftButton(R.string.cancel, null)
            .setRightButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    cancelDelete()
                    //删除本地选中的文件
                    mStrategy?.deleteLocal(selects)
                }
            }).show()
    }

    /**
     * 点击取消按钮
     */
    private fun cancelDelete() {
        // Returns to the browse state: no checkboxes, nothing selected, box unchecked and the
        // delete entry button shown again.
        setEditModel(false)
        setSelectAll(false)
        mBinding.includeBottomBar.cbSelect.isChecked = false
        mBinding.includeBottomBar.groupBottomBarSelectDelete.visibility =
            View.GONE
        mBinding.includeBottomBar.tvDownloadedSelectDelete.visibility = View.VISIBLE
    }

    /**
     * 下载选中文件操作
     */
    private fun downloadSelect() {
        val selects = getSelect()
        if (selects.isEmpty()) {
            ToastUtil.showMessage(this, "请选择文件")
        }
        // The network check decides between handing the selection to the strategy and showing a
        // toast.
        if (downloadCheckNet(this)) {
            mStrategy?.startDownload(selects, this)
        } else {
            ToastUtil.showMessage(this, "请打开网络")
        }
    }

    /**
     * 显示空布局
     */
    protected fun showEmptyView() {
        mBinding.tvFolderFileCount.text = "0个文件"
        mBinding.includeEmptyView.root.visibility = View.VISIBLE
    }

    /**
     * 显示内容界面
     */
    protected fun showContentView() {
        mBinding.includeEmptyView.root.visibility = View.GONE
    }

    /**
     * 展示正在下载个数
     */
    protected fun showDownloadingCount(mutableListOf: List<DownloadedNewFileBean<*>>) {
        val downLoadingCount: Int = mStrategy?.getDownloadingCount(mutableListOf) ?: 0

        if (downLoadingCount <= 0) {
            mBinding.includeBottomBar.tvDownloadingCount.visibility = View.GONE
        } else {
            mBinding.includeBottomBar.tvDownloadingCount.visibility = View.VISIBLE
        }
        mBinding.includeBottomBar.tvDownloadingCount.text =
            if (downLoadingCount > 99) "99+" else downLoadingCount.toString()
    }

    /**
     * 取消全选并刷新底部栏文字
     */
    private fun setDownloadBarStatus() {
        mBinding.includeBottomBar.cbSelect.isChecked = false
        setSelectAll(false)
        showSelectText()
    }

    /**
     * An empty result returns before touching the backing list, so the count text reads 0个文件 and
     * the empty view covers the list.
     */
    override fun onGetFileList(fileList: List<DownloadedNewFileBean<*>>, isDownloading: Boolean) {
        if (fileList.isEmpty()) {
            showEmptyView()
            return
        } else {
            showContentView()
        }
        mBinding.tvFolderFileCount.text = "${fileList.size}个文件"
        // Refilling the same list keeps the adapter's reference valid.
        mDownloadFileBeans.clear()
        mDownloadFileBeans.addAll(fileList)

        mAdapter?.setData(mDownloadFileBeans)
        mAdapter?.notifyDataSetChanged()

        // When the strategy reports an active download, the list switches to edit mode and the
        // downloading badge is updated.
        if (isDownloading) {
            //正在下载
            setEditModel(true)
            showDownloadingCount(fileList)
        }
    }

    /**
     * Tree nodes from the strategy are ignored on this flat-list screen.
     */
    override fun onGetTreeNodes(
        treeNodes: List<TreeNode<*>>,
        needOpenFirst: Boolean,
        isDownload: Boolean
    ) {
        //do nothing
    }

    /**
     * The result flag is not checked. The list is reloaded and the event bus tells any
     * already-downloaded list to refresh.
     */
    override fun onDeleteLocal(result: Boolean) {
        //删除完毕后从数据库或者服务获取数据
        getLocalOrServiceBeans()
        //发送通知刷新已下载列表
        EventBus.getDefault().post(
            CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE)
        )
    }

    /**
     * Clears the selection and sends an immediate message that starts the refresh loop.
     */
    override fun onStartDownload(result: Boolean) {
        //取消选中状态
        setDownloadBarStatus()
        mUiHandler?.sendMessage(Message.obtain())
    }

    /**
     * Each refresh schedules the next one 2000 ms later, so the loop keeps going until onDestroy
     * removes pending messages.
     */
    override fun onRefreshDownloading(fileList: List<DownloadedNewFileBean<*>>) {
        mAdapter?.notifyDataSetChanged()
        showDownloadingCount(fileList)
        //延迟刷新下载中的文件列表
        mUiHandler?.sendMessageDelayed(Message.obtain(), 2000)
    }

    /**
     * Every handler message, whatever its content, causes one refresh request to the strategy.
     */
    override fun onHandleMessage(activity: Activity?, msg: Message?) {
        refreshDownloadList()
    }

    /**
     * Passes the adapter's current items, or an empty list if there is no adapter data.
     */
    protected open fun refreshDownloadList() {
        mStrategy?.refreshDownloadList(
            mAdapter?.datas ?: mutableListOf<DownloadedNewFileBean<*>>()
        )
    }

    /**
     * Lets the strategy show and hide the base activity's loading indicator through this callback
     * and hideLoadingDialog.
     */
    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading()
    }
}
