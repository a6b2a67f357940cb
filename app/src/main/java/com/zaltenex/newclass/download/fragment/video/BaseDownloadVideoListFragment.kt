/*
 * Shows downloaded or downloadable videos as a two-level tree (parent beans with child beans) and
 * hands loading, playback, deletion, downloading and size lookups to an IDownloadListStrategy
 * picked by resource type. onViewCreated wires the bottom bar, reads free storage, builds the
 * adapter and then creates the strategy. onResume asks the strategy for nodes once, and the
 * strategy answers through the IDownloadListStrategyCallback methods. The node list mNodes is
 * shared by the adapter, both click listeners, the selection helpers and the strategy. Selection
 * lives in each bean's select flag, and the bottom bar and storage text are recomputed from those
 * flags.
 */
package com.zaltenex.newclass.download.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.AlreadyDownloadActivity
import com.zaltenex.newclass.download.adapter.DownloadedFirstBean
import com.zaltenex.newclass.download.adapter.DownloadedNewSecondBean
import com.zaltenex.newclass.download.adapter.DownloadedParentNodeBinder
import com.zaltenex.newclass.download.adapter.DownloadedSecondNodeBinder
import com.zaltenex.newclass.download.adapter.ITreeItemClick
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadConstantParams
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.download.fragment.video.downloadlist.DownloadListStrategyFactory
import com.zaltenex.newclass.download.fragment.video.downloadlist.IDownloadListStrategy
import com.zaltenex.newclass.download.fragment.video.downloadlist.IDownloadListStrategyCallback
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewAdapter
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.storage.storage.StorageManager
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentDownloadedVideoListBinding
import com.yy.android.educommon.utils.FileUtils
import de.greenrobot.event.EventBus

/**
 * Downloaded video list fragment, the list logic is delegated to a strategy chosen by resource type
 */
class BaseDownloadVideoListFragment : AppBaseFragment(), IDownloadListStrategyCallback {

    /**
     * Null until onCreateView, so every view access goes through safe calls.
     */
    private var mBinding: FragmentDownloadedVideoListBinding? = null

    /**
     * Kept on the fragment rather than the view, so a recreated view does not load the nodes
     * again.
     */
    private var isFirstLoad = true

    //编辑状态
    private var mEditStatus: Boolean = false

    //树形列表adapter
    private var mAdapter: TreeViewAdapter? = null

    //一级层级数据
    private var mNodes: MutableList<TreeNode<*>> = ArrayList()

    //剩余空间
    private var availableRam = ""

    /**
     * Stays -1 when the argument is absent, and is then passed to the strategy factory as is.
     */
    private var mResourceType = -1
    private var mCategoryName = ""

    /**
     * Parent-row click: finds the clicked node in mNodes by equality and copies the parent bean's
     * current select flag onto every child bean. The flag is false if the parent content is not a
     * DownloadedFirstBean. It then redraws and updates the bottom bar.
     */
    private val mFirstClick: ITreeItemClick = object : ITreeItemClick {
        override fun itemClick(clickNode: TreeNode<*>?, edit: Boolean, isExpand: Boolean) {
            mNodes.find { it == clickNode }?.let {
                it.childList?.forEach { child ->
                    if (child.content is DownloadedNewSecondBean<*>) {
                        val firstNode = it.content as? DownloadedFirstBean
                        (child.content as DownloadedNewSecondBean<*>).setSelectStatus(firstNode?.isSelectStatus ?: false)
                    }
                }
                mAdapter?.notifyDataSetChanged()
                //更新底部信息
                changBottomBar()
            }
        }
    }

    /**
     * Child-row click: in edit mode it updates the parent's select flag, otherwise it asks the
     * strategy to play the child bean.
     */
    private val mSecondClick = object : ITreeItemClick {
        override fun itemClick(clickNode: TreeNode<*>?, edit: Boolean, isExpand: Boolean) {
            if (edit) {
                // 全选状态
                val firstNode = mNodes.find {
                    it.childList?.any { child ->
                        child == clickNode
                    } ?: false
                }
                // The parent becomes selected only when no child is unselected. With 3 children
                // and 2 selected, one is found and the parent is cleared; with all 3 selected it
                // is null and the parent is set. Children that are not DownloadedNewSecondBean
                // compare as null, so they never block it.
                val selectItemNode = firstNode?.childList?.find {
                    (it.content as? DownloadedNewSecondBean<*>)?.isSelectStatus == false
                }

                (firstNode?.content as? DownloadedFirstBean)?.setSelectStatus(selectItemNode == null)
                mAdapter?.notifyDataSetChanged()
                //更新底部信息
                changBottomBar()
            } else {
                //点击播放
                (clickNode?.content as? DownloadedNewSecondBean<*>)?.let {
                    mStrategy?.playVideo(it, activity!!)
                }
            }
        }
    }

    /**
     * Null until initView, so calls made before the view exists do nothing.
     */
    private var mStrategy: IDownloadListStrategy? = null

    /**
     * Builds the argument bundle. The category bean is only stored when non-null, and the whole
     * bundle is later passed to the strategy's initView.
     */
    companion object {
        /**
         * @param resourceType 用来区分下载的数据类型，比如 cspro资源
         */
        fun newInstance(
            categoryName: String,
            resourceType: Int,
            downloadGood: DownloadGood?,
            downloadCategoryBean: DownloadCategoryBean? = null
        ): BaseDownloadVideoListFragment {
            val fragment = BaseDownloadVideoListFragment()
            val args = Bundle()
            args.putString("key_category_name", categoryName)
            args.putInt("extra_resource_type", resourceType)
            args.putParcelable("extra_download_good", downloadGood)
            if (downloadCategoryBean != null) {
                args.putParcelable("extra_cspro_category_beans", downloadCategoryBean)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            FragmentDownloadedVideoListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //监听
        initListener()

        //剩余空间
        initStorageInfo()
        // The adapter is created before the strategy so that strategy callbacks always find
        // mAdapter set.
        initNodeAdapter()
        initView()
    }


    /**
     * Lets the strategy release its own resources when the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        mStrategy?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false

            // Needs mStrategy, which initView set during onViewCreated, so this runs after it.
            initData()
        }
    }

    /**
     * Fills availableRam from the download storage path. If no path is returned, it stays empty
     * and the storage texts end with an empty remainder.
     */
    private fun initStorageInfo() {
        val mStorageManager = StorageManager.getInstance(context, context!!.packageName)

        val mVolume = mStorageManager.getDownloadStoragePath(context?.applicationContext)
            ?: return

        availableRam = Formatter.formatFileSize(FileUtils.getAvailableSpace(mVolume.getmPath()) * 1024)
    }

    private fun initView() {
        arguments?.let {
            mResourceType = it.getInt("extra_resource_type", -1)
            mCategoryName = it.getString("key_category_name", "")
        }

        // These three resource types use download mode: the delete entry is hidden, and the
        // download group and the storage line are shown. The storage line starts at zero selected,
        // which is why initStorageInfo runs first.
        if ( mResourceType == DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO ||
            mResourceType == DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE ||
            mResourceType == DownloadConstantParams.TYPE_RESOURCE_SERVICE_COURSE) {

            mBinding?.includeBottomBar?.tvDownloadedSelectDelete?.visibility = View.GONE
            mBinding?.includeBottomBar?.groupBottomBarSelectDownload?.visibility = View.VISIBLE
            mBinding?.includeBottomRam?.root?.visibility = View.VISIBLE
            mBinding?.includeBottomRam?.downloadTvRam?.text = "已选中0个，占用空间0，剩余$availableRam"
        }

        // The callback and download manager are set before strategy.initView, so the strategy
        // already has both when it starts.
        mStrategy = DownloadListStrategyFactory.getDownloadStrategy(mResourceType)
        mStrategy?.setStrategyCallback(this)
        mStrategy?.setDownloadManager(DownloadManager.getInstance(context?.applicationContext))
        mStrategy?.initView(arguments)
    }

    private fun initListener() {
        // Both action buttons start disabled; showSelectText enables them once at least one child
        // is selected.
        mBinding?.includeBottomBar?.cbSelect?.isEnabled = true
        setEnableDelete(false)
        setEnableDownload(false)
        mBinding?.includeBottomBar?.tvDownloadedSelectDelete?.setOnClickListener {
            setEditModel(true)
            mBinding?.includeBottomBar?.groupBottomBarSelectDelete?.visibility = View.VISIBLE
            mBinding?.includeBottomBar?.tvDownloadedSelectDelete?.visibility = View.GONE
        }
        mBinding?.includeBottomBar?.clRightDelete?.setOnClickListener {
            clickDelete()
        }
        mBinding?.includeBottomBar?.clSelectAll?.setOnClickListener {
            // Toggles the checkbox first, then applies its new state to every bean, so the box and
            // the beans stay in step.
            mBinding?.includeBottomBar?.cbSelect?.isChecked = !(mBinding?.includeBottomBar?.cbSelect?.isChecked ?: false)
            setSelectAll(mBinding?.includeBottomBar?.cbSelect?.isChecked ?: false)
            changBottomBar()
            showSelectText()
        }
        mBinding?.includeBottomBar?.tvBottomCancel?.setOnClickListener {
            // Also resets the delete label, which changBottomBar may have set to a count.
            cancelDelete()
            setEnableDelete(false)
            mBinding?.includeBottomBar?.tvBottomBarDelete?.text = "删除"
        }
        mBinding?.includeBottomBar?.clBottomBarDownloadList?.setOnClickListener {
            AlreadyDownloadActivity.start(activity!!, "云私塾下载页")
        }
        mBinding?.includeBottomBar?.tvBottomBarDownload?.setOnClickListener {
            downloadSelect()
        }
    }

    private fun initData() {
        // Loading only happens under a BaseDownloadVideoFragment parent, whose local video
        // strategy is passed through; under any other parent the list stays empty.
        val parent = parentFragment
        if (parent is BaseDownloadVideoFragment) {
            mStrategy?.getTreeNodes(parent.getLocalVideoStrategy())
        }
    }

    /**
     * 设置下载按钮是否可用
     */
    private fun setEnableDownload(enable: Boolean) {
        mBinding?.includeBottomBar?.tvBottomBarDownload?.isEnabled = enable
    }

    /**
     * 设置删除按钮是否可用
     */
    private fun setEnableDelete(enable: Boolean) {
        mBinding?.includeBottomBar?.clRightDelete?.isEnabled = enable
        mBinding?.includeBottomBar?.tvBottomBarDelete?.isEnabled = enable
        mBinding?.includeBottomBar?.ivBottomBarDelete?.isEnabled = enable
    }

    /**
     * 设置编辑模式/非编辑模式
     *
     * @param edit
     */
    private fun setEditModel(edit: Boolean) {
        // Pushes the mode into every parent and child bean, so the binders can draw checkboxes. It
        // also gates changBottomBar.
        mEditStatus = edit
        mNodes.forEach {
            if (it.content is DownloadedFirstBean) (it.content as DownloadedFirstBean).setEditMode(edit)
            it.childList?.forEach { child ->
                if (child.content is DownloadedNewSecondBean<*>) (child.content as DownloadedNewSecondBean<*>).setEditMode(
                    edit
                )
            }
        }
        mAdapter?.refresh(mNodes)
    }

    private fun clickDelete() {
        // The selection is taken before the dialog opens. On confirm, cancelDelete clears the
        // beans' select flags first, but deleteLocal still receives the same bean objects.
        val select = getSelect()
        if (select.size <= 0) {
            ToastUtil.showMessage(context, "请选择文件")
            return
        }
        val activity = activity
        if (activity != null) {
            CommonDialog.Builder(activity)
                .setMessage("是否确定删除已选中的文件")
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        cancelDelete()
                        mStrategy?.deleteLocal(select)
                    }
                })
                .show()
        }
    }

    /**
     * 获取已经选中的 课时
     *
     * @return DownloadedNewSecondBean
     */
    private fun getSelect(): List<DownloadedNewSecondBean<*>> {
        // Only second-level children are collected, so parent flags never add to the count.
        val result = ArrayList<DownloadedNewSecondBean<*>>()
        mNodes.forEach {
            it.childList?.forEach { child ->
                if (child.content is DownloadedNewSecondBean<*>) {
                    with(child.content as DownloadedNewSecondBean<*>) {
                        if (isSelectStatus) {
                            result.add(this)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Leaves edit mode, clears every select flag and the checkbox, and swaps the bottom bar back
     * to the single delete entry.
     */
    internal fun cancelDelete() {
        setEditModel(false)
        setSelectAll(false)
        mBinding?.includeBottomBar?.cbSelect?.isChecked = false
        mBinding?.includeBottomBar?.groupBottomBarSelectDelete?.visibility = View.GONE
        mBinding?.includeBottomBar?.tvDownloadedSelectDelete?.visibility = View.VISIBLE
    }

    /**
     * 设置全选/取消全选
     *
     * @param isSelectAll 是否全部选中
     */
    private fun setSelectAll(isSelectAll: Boolean) {
        // Sets parents and children alike, so a later child click still finds consistent parent
        // flags.
        mNodes.forEach {
            if (it.content is DownloadedFirstBean) (it.content as DownloadedFirstBean).setSelectStatus(isSelectAll)
            it.childList?.forEach { child ->
                if (child.content is DownloadedNewSecondBean<*>) (child.content as DownloadedNewSecondBean<*>).setSelectStatus(
                    isSelectAll
                )
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun getAllBeans(): List<DownloadedNewSecondBean<*>> {
        val result = ArrayList<DownloadedNewSecondBean<*>>()
        mNodes.forEach {
            it.childList?.forEach { child ->
                if (child.content is DownloadedNewSecondBean<*>) {
                    with(child.content as DownloadedNewSecondBean<*>) {
                        result.add(this)
                    }
                }
            }
        }
        return result
    }

    /**
     * Does nothing outside edit mode. Otherwise, with 5 children and 2 selected, the delete label
     * shows the count 2 and the checkbox is unchecked. With no children at all, 0 equals 0 and the
     * checkbox becomes checked.
     */
    private fun changBottomBar() {
        if (!mEditStatus) {
            return
        }
        val select = getSelect()
        if (select.size > 0) {
            mBinding?.includeBottomBar?.tvBottomBarDelete?.text = "删除(${getSelect().size})"
        } else {
            mBinding?.includeBottomBar?.tvBottomBarDelete?.text = "删除"
        }
        val allBeans = getAllBeans()
        mBinding?.includeBottomBar?.cbSelect?.isChecked = select.size == allBeans.size
        showSelectText()
    }

    /**
     * 显示选中文本
     */
    private fun showSelectText() {
        // The select-all label follows the checkbox state, so callers must set the checkbox before
        // calling this.
        mBinding?.includeBottomBar?.apply {
            if (cbSelect.isChecked) {
                tvBottomBarSelectAll.text = "取消全选"
            } else {
                tvBottomBarSelectAll.text = "全选"
            }
        }

        val selectAll = getSelect()
        val selectSize = getSelectCount()
        // Rebuilds the storage line from the selected count, the size the strategy reports and the
        // free space read at start.
        mBinding?.includeBottomRam?.downloadTvRam?.text = "已选中" + selectAll.size + "个，占用空间" + Formatter.formatFileSize(selectSize) + "，剩余" + availableRam
        // Download and delete are enabled only while at least one child is selected.
        setEnableDownload(selectAll.size > 0)
        setEnableDelete(selectAll.size > 0)
    }

    /**
     * 返回选中的视频总大小
     */
    private fun getSelectCount(): Long {
        // Returns a total size computed by the strategy from the selected beans, not a count; it
        // is 0 when there is no strategy.
        val selectList = getSelect()

        return mStrategy?.getSelectSize(selectList) ?: 0
    }

    /**
     * 下载选中
     */
    private fun downloadSelect() {
        val activity = activity
        // When the network check fails, only a toast is shown and the selection is kept.
        if (downloadCheckNet(activity)) {
            val select = getSelect()
            if (select.isEmpty()) {
                ToastUtil.showMessage(context, "请选择下载文件")
                return
            }
            mStrategy?.startDownload(select, activity!!)
        } else {
            ToastUtil.showMessage(activity, "请打开网络")
        }
    }

    private fun showEmptyView() {
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.VISIBLE
    }

    private fun showContentView() {
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.GONE
    }

    private fun initNodeAdapter() {
        val firstViewBinder = DownloadedParentNodeBinder()
        firstViewBinder.setItemClickListener(mFirstClick)
        val secondViewBinder = DownloadedSecondNodeBinder()
        secondViewBinder.setItemClickListener(mSecondClick)
        val binder = listOf<TreeViewBinder<*>>(firstViewBinder, secondViewBinder)
        mAdapter = TreeViewAdapter(mNodes, binder)
        mBinding?.rvDownloadedList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding?.rvDownloadedList?.adapter = mAdapter
    }

    /**
     * 展开第一个
     */
    private fun openFirst() {
        // Posted to the RecyclerView so it runs after the refresh has been laid out. The empty
        // check is made at run time because mNodes may have been replaced.
        mBinding?.rvDownloadedList?.post {
            if (mNodes.size > 0) {
                mAdapter?.handleClickSelectNodeWithChildren(mNodes[0], 0)
            }
        }
    }


    /**
     * Lets the strategy update the current mNodes in place. It uses the same parent check as
     * initData.
     */
    fun updateDownloading() {
        val parent = parentFragment
        if (parent is BaseDownloadVideoFragment) {
            mStrategy?.refreshTreeNodes(mNodes, parent.getLocalVideoStrategy())
        }
    }

    private fun showDownloadingCount() {
        // Hidden at 0 or below. A count of 150 shows "99+", and 7 shows "7".
        val downloadingCount = mStrategy?.getDownloadingCount(mNodes) ?: 0
        mBinding?.includeBottomBar?.tvDownloadingCount?.visibility = if (downloadingCount <= 0) View.GONE else View.VISIBLE
        mBinding?.includeBottomBar?.tvDownloadingCount?.text = if (downloadingCount > 99) "99+" else downloadingCount.toString()
    }

    /**
     * 策略通知 展示数据
     */
    override fun onGetTreeNodes(
        treeNodes: MutableList<TreeNode<*>>,
        needOpenFirst: Boolean,
        isDownload: Boolean
    ) {
        // An empty result still replaces mNodes and refreshes the adapter, so rows from an earlier
        // load are cleared.
        if (treeNodes.isEmpty()) {
            mNodes = treeNodes
            mAdapter?.refresh(mNodes)
            showEmptyView()
        } else {
            showContentView()
            // The list from the strategy replaces mNodes, and both click listeners search this
            // list by equality. An empty result also replaces mNodes and shows the empty view.
            mNodes = treeNodes
            mAdapter?.refresh(mNodes)
            if (needOpenFirst) {
                openFirst()
            }

            // Download lists go straight into edit mode so that rows can be picked at once, and
            // the badge shows how many are downloading.
            if (isDownload) {
                setEditModel(true)
                showDownloadingCount()
            }
        }
    }

    /**
     * On failure it only shows a toast. On success this fragment does not change its own list; it
     * posts an update event for other listeners.
     */
    override fun onDeleteLocalVideo(result: Boolean) {
        if (!result) {
            ToastUtil.showMessage(activity, "删除失败，请重试")
            return
        }

        EventBus.getDefault().post(CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE))
    }

    /**
     * The result flag is not read: selection and the checkbox are always cleared and a
     * download-added event is posted.
     */
    override fun onGetStartDownloadVideo(result: Boolean) {
        mBinding?.includeBottomBar?.cbSelect?.isChecked = false
        setSelectAll(false)
        showSelectText()
        EventBus.getDefault().post(CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ADD))
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading()
    }
}
