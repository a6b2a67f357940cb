/*
 * Shows the downloads still in progress, either videos or materials depending on the position
 * argument, and lets the user pause, resume or delete them one at a time or all together. The
 * fragment is the view of a DownloadingPresenter: it requests the list, receives it in
 * onGetDownloadingVideo, then refreshes the adapter, the start/stop-all button, the byte totals
 * and the empty view. Each result or error schedules a handler message that requests the list
 * again after REFRESH_DELAY, so the screen keeps polling. User actions call DownloadManager
 * directly, then notificationAdapter posts an EventBus message and requests a fresh list at once.
 * The top-level downloadCheckNet decides whether a resume may go ahead on the current network.
 */
package com.zaltenex.newclass.download.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.adapter.DownloadingAdapter
import com.zaltenex.newclass.download.adapter.DownloadingShowBean
import com.zaltenex.newclass.download.bean.AbsDownloadBean
import com.zaltenex.newclass.download.presenter.DownloadingController
import com.zaltenex.newclass.download.presenter.DownloadingPresenter
import com.zaltenex.newclass.message.CommonDownloadMessage
import com.zaltenex.newclass.message.CommonDownloadMessageType
import com.zaltenex.newclass.storage.SPProxy
import com.zaltenex.newclass.utils.DialogUtil
import com.zaltenex.newclass.utils.NetUtils
import com.zaltenex.newclass.utils.Network
import com.halzhang.android.download.DownloadManager
import com.halzhang.android.download.MyDownloadInfo
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentDownloadingBinding
import de.greenrobot.event.EventBus

class DownloadingFragment : AppBaseFragment(), DownloadingController.IView {

    companion object {
        /**
         * The position is stored under "download_position"; onViewCreated treats 0 as the video
         * list and any other value as the material list.
         */
        fun newInstance(position: Int): DownloadingFragment {
            val videoDownloadingFragment = DownloadingFragment()
            val bundle = Bundle()
            bundle.putInt("download_position", position)
            videoDownloadingFragment.arguments = bundle
            return videoDownloadingFragment
        }
    }

    /**
     * These labels also serve as the button's state: the click handler compares
     * tvDownloadingStart's text with them, so showBt and the handler must use the same two
     * strings.
     */
    private val ALL_STOP = "全部暂停"
    private val ALL_START = "全部开始"

    private var mDownloadingAdapter: DownloadingAdapter? = null

    private var mPresenter: DownloadingPresenter? = null

    private var mDownloadManager: DownloadManager? = null

    /**
     * The same list instance is handed to the adapter, and onGetDownloadingVideo refills it in
     * place rather than replacing it.
     */
    private var mDownloadingBeans: MutableList<DownloadingShowBean> = mutableListOf()

    private var mHandler: Handler? = null

    /**
     * Milliseconds between polls, so the list is refreshed about every 2 seconds.
     */
    private val REFRESH_DELAY: Long = 2000

    private var isVideo = true

    private lateinit var binding: FragmentDownloadingBinding

    /**
     * Runs on the main looper when a delayed empty message fires. It repeats the list request with
     * false, where the first load passed true. Returning true marks the message as handled.
     */
    private val mHandlerCallback = Handler.Callback {
        if (isVideo) {
            mPresenter?.getDownloadingVideo(false)
        } else {
            mPresenter?.getDownloadingMaterial(false)
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDownloadingBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If arguments is null, position is null rather than 0, so isVideo becomes false and the
        // material list is shown.
        val position = arguments?.getInt("download_position", 0)
        // The presenter is detached and pending polls are dropped first, so a recreated view does
        // not leave an earlier presenter attached or an old refresh queued.
        mPresenter?.onDetach()
        mHandler?.removeCallbacksAndMessages(null)
        mDownloadManager = DownloadManager.getInstance(activity?.applicationContext)
        mPresenter = DownloadingPresenter(mDownloadManager!!)
        mPresenter?.onAttach(this@DownloadingFragment)
        // isVideo must be set before initRV, because the adapter is built with it.
        isVideo = position == 0
        initRV()
        initListener()
        if (isVideo) {
            mPresenter?.getDownloadingVideo(true)
        }
        if (!isVideo) {
            mPresenter?.getDownloadingMaterial(true)
        }
        mHandler = Handler(Looper.getMainLooper(), mHandlerCallback)
    }

    /**
     * Pending polls are removed and mHandler is set to null, so any later presenter callback has
     * no handler and schedules nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null;
    }

    private fun initRV() {
        val context = requireContext()
        mDownloadingAdapter = DownloadingAdapter(context, isVideo)
        mDownloadingAdapter?.setData(mDownloadingBeans)
        mDownloadingAdapter?.setClickListener(mItemClick)
        binding.rvDownloadingList.adapter = mDownloadingAdapter
        binding.rvDownloadingList.layoutManager = LinearLayoutManager(context)
    }

    private fun initListener() {
        // Gathers the download info from whichever of the four optional holders each row fills. A
        // row that fills more than one contributes each of them.
        binding.clDownloadStop.setOnClickListener {
            val downloadBeans = mutableListOf<MyDownloadInfo>()
            mDownloadingBeans.forEach {
                it.mMyDownloadInfo?.let { downloadInfo ->
                    downloadBeans.add(downloadInfo)
                }
                it.mLessonDownload?.downloadInfo?.let { myDownloadInfo ->
                    downloadBeans.add(myDownloadInfo)
                }
                it.mMaterialDetailDownloadBean?.downloadInfo?.let { myDownloadInfo ->
                    downloadBeans.add(myDownloadInfo)
                }
                it.mCSProMaterialDownloadBean?.downloadInfo?.let { myDownloadInfo ->
                    downloadBeans.add(myDownloadInfo)
                }
            }
            // The current label picks the action: "start all" resumes stopped or failed items,
            // "pause all" stops active ones.
            if (binding.tvDownloadingStart.text == ALL_START) {
                startDownloading(downloadBeans)
            }
            if (binding.tvDownloadingStart.text == ALL_STOP) {
                stopDownloading(downloadBeans)
            }
        }
        binding.clDownloadDelete.setOnClickListener {
            deleteAllDownloading()
        }
        binding.includeDownloadingEmptyView.root.setOnClickListener {
            //空实现，拦截空视图上的点击
        }
    }

    /**
     * With showDeleteDialog true, deletion waits for the dialog's OK button. If activity is null
     * in that case, nothing is deleted. With false, deletion runs immediately.
     */
    private fun showDeleteDownloadingDialog(
        ids: List<Long>,
        msg: String,
        showDeleteDialog: Boolean = true
    ) {
        if (showDeleteDialog) {
            activity?.let {
                CommonDialog.Builder(it)
                    .setMessage(msg)
                    .setLeftButton(R.string.cancel, null)
                    .setRightButton(R.string.ok, object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            deleteDownloading(ids)
                        }
                    })
                    .show()
            }
        } else {
            deleteDownloading(ids)
        }
    }

    /**
     * Sends the ids to the video or the material delete call, according to the list type. The
     * presenter reports back through onDeleteDownloading.
     */
    fun deleteDownloading(ids: List<Long>) {
        if (isVideo) {
            mPresenter?.deleteDownloading(ids)
        } else {
            mPresenter?.deleteDownloadingMaterial(ids)
        }
    }

    private val mItemClick = object : DownloadingAdapter.IDownloadingItemClick {
        override fun clickDelete(downloadInfo: MyDownloadInfo) {
            val ids = arrayListOf<Long>().apply {
                add(downloadInfo.mId)
            }
            // Passes false, so this message is never shown and the single item is deleted without
            // confirmation.
            showDeleteDownloadingDialog(ids, "是否确定删除已选中的文件", false)
        }

        override fun itemClick(downloadInfo: MyDownloadInfo, isDownloading: Boolean) {
            val downloadBeans = arrayListOf<MyDownloadInfo>().apply {
                add(downloadInfo)
            }
            // The adapter's isDownloading flag decides the toggle: an active item is stopped, an
            // idle one is resumed.
            if (isDownloading) {
                stopDownloading(downloadBeans)
            } else {
                startDownloading(downloadBeans)
            }
        }
    }

    /**
     * Order of updates: replace the rows, redraw the list, queue the next poll, then recompute the
     * button, the totals and the empty view from the new rows.
     */
    override fun onGetDownloadingVideo(showBeans: List<DownloadingShowBean>) {
        mDownloadingBeans.clear()
        mDownloadingBeans.addAll(showBeans)
        mDownloadingAdapter?.setData(mDownloadingBeans)
        mDownloadingAdapter?.notifyDataSetChanged()
        // Each delivered result queues exactly one new empty message, which keeps the 2-second
        // refresh cycle going.
        mHandler?.sendMessageDelayed(Message.obtain(), REFRESH_DELAY)
        changStartOrStop()
        changDownloadCount()
        showEmptyView(showBeans)
    }

    private fun showEmptyView(showBeans: List<DownloadingShowBean>) {
        if (!showBeans.isNullOrEmpty()) {
            binding.includeDownloadingEmptyView.root.visibility = View.GONE
        } else {
            binding.includeDownloadingEmptyView.root.visibility = View.VISIBLE
            // The video empty state also shows the secondary content line; the material empty
            // state hides it.
            if (isVideo) {
                binding.includeDownloadingEmptyView.tvDownloadedEmptyMsg.text = "暂无视频"
                binding.includeDownloadingEmptyView.tvDownloadedEmptyContent.visibility =
                    View.VISIBLE
            } else {
                binding.includeDownloadingEmptyView.tvDownloadedEmptyMsg.text = "暂无资料讲义"
                binding.includeDownloadingEmptyView.tvDownloadedEmptyContent.visibility = View.GONE
            }
        }
    }

    private fun changStartOrStop() {
        if (isVideo) {
            changeVideoStartOrStop()
        } else {
            changeMaterialStartOrStop()
        }
    }

    private fun changeVideoStartOrStop() {
        // Finds the first active row. For a video row, mMyDownloadInfo is checked first, then the
        // lesson download's info. A row with neither counts as inactive. Any active row makes the
        // button read "pause all".
        val downloadShowBean = mDownloadingBeans.find {
            if (it.mMyDownloadInfo != null) {
                checkStart(it.mMyDownloadInfo!!)
            } else {
                it.mLessonDownload?.downloadInfo?.let { download -> checkStart(download) } ?: false
            }
        }
        showBt(downloadShowBean)
    }

    private fun changeMaterialStartOrStop() {
        val downloadShowBean = mDownloadingBeans.find {
            if (it.mMaterialDetailDownloadBean?.downloadInfo != null) {
                checkStart(it.mMaterialDetailDownloadBean?.downloadInfo!!)
            } else {
                it.mCSProMaterialDownloadBean?.downloadInfo?.let { info -> checkStart(info) } ?: false
            }
        }
        showBt(downloadShowBean)
    }

    /**
     * No active row gives the "start all" label with ic_downloading_stop. Otherwise the label is
     * "pause all" with ic_downloading_start.
     */
    private fun showBt(downloadShowBean: DownloadingShowBean?) {
        if (downloadShowBean == null) {
            binding.tvDownloadingStart.text = ALL_START
            binding.ivDownloadingStart.setImageResource(R.mipmap.ic_downloading_stop)
        } else {
            binding.tvDownloadingStart.text = ALL_STOP
            binding.ivDownloadingStart.setImageResource(R.mipmap.ic_downloading_start)
        }
    }

    /**
     * States other than the five listed also return false, so only waiting, started and loading
     * count as active.
     */
    private fun checkStart(info: MyDownloadInfo): Boolean {
        when (AbsDownloadBean.getState(info.mStatus, info.mControl)) {
            AbsDownloadBean.STATE_WAITING, AbsDownloadBean.STATE_STARTED, AbsDownloadBean.STATE_LOADING -> {
                return true
            }
            AbsDownloadBean.STATE_STOPPED, AbsDownloadBean.STATE_FAILURE -> {
                return false
            }
        }
        return false
    }


    /**
     * Sums current and total bytes over every download info held by every row, for the progress
     * bar and text.
     */
    private fun changDownloadCount() {
        var current = 0L
        var all = 0L
        mDownloadingBeans.forEach {
            it.mMyDownloadInfo?.let { downloadInfo ->
                current += downloadInfo.mCurrentBytes
                all += downloadInfo.mTotalBytes
            }
            it.mLessonDownload?.downloadInfo?.let { downloadInfo ->
                current += downloadInfo.mCurrentBytes
                all += downloadInfo.mTotalBytes
            }
            it.mMaterialDetailDownloadBean?.downloadInfo?.let { downloadInfo ->
                current += downloadInfo.mCurrentBytes
                all += downloadInfo.mTotalBytes
            }
            it.mCSProMaterialDownloadBean?.downloadInfo?.let { downloadInfo ->
                current += downloadInfo.mCurrentBytes
                all += downloadInfo.mTotalBytes
            }
        }
        // Percentage computed in KB. For example, 512000 of 1024000 bytes gives 500 * 100 / 1000 =
        // 50. With no rows both sums are 0, so 0/0 gives NaN and toInt yields 0.
        val progress = (current / 1024f * 100 / (all / 1024f)).toInt()
        // The remaining size is the total minus the downloaded bytes, each formatted as a file
        // size.
        val showText =
            "已下载${Formatter.formatFileSize(current.toLong())}, " + "剩余${Formatter.formatFileSize((all - current).toLong())}"
        binding.tvDownloadingText.text = showText
        binding.pbDownloadingStatus.progress = progress
    }

    /**
     * On error only the next poll is queued, so the list keeps retrying every 2 seconds.
     */
    override fun onGetDownloadingVideoError() {
        mHandler?.sendMessageDelayed(Message.obtain(), REFRESH_DELAY)
    }

    /**
     * A completed delete triggers the same refresh as a start or stop.
     */
    override fun onDeleteDownloading(ids: List<Long>) {
        //删除成功
        notificationAdapter()

    }

    /**
     * Only waiting, started or loading items are stopped; the rest are skipped. The list is then
     * refreshed.
     */
    private fun stopDownloading(downloadBeans: MutableList<MyDownloadInfo>) {
        downloadBeans.forEach {
            when (AbsDownloadBean.getState(it.mStatus, it.mControl)) {
                AbsDownloadBean.STATE_WAITING, AbsDownloadBean.STATE_STARTED, AbsDownloadBean.STATE_LOADING -> {
                    mDownloadManager?.stopDownload(it.mId)
                }
                else -> {

                }
            }
        }
        notificationAdapter()
    }

    private fun startDownloading(downloadBeans: MutableList<MyDownloadInfo>) {
        // If the network check fails, nothing is resumed and no refresh is requested. The check
        // itself shows the toast or the warning dialog.
        if (downloadCheckNet(activity)) {
            downloadBeans.forEach {
                when (AbsDownloadBean.getState(it.mStatus, it.mControl)) {
                    AbsDownloadBean.STATE_STOPPED, AbsDownloadBean.STATE_FAILURE -> {
                        mDownloadManager?.resumeDownload(it.mId)
                    }
                    else -> {

                    }
                }
            }
            notificationAdapter()
        }
    }

    /**
     * Ids come from the holder beans' downloadId for lesson and material rows, so a row is
     * included even if its downloadInfo is null. This path always asks for confirmation.
     */
    private fun deleteAllDownloading() {
        val ids = arrayListOf<Long>()
        mDownloadingBeans.forEach {
            it.mMyDownloadInfo?.let { myDownloadInfo ->
                ids.add(myDownloadInfo.mId)
            }
            it.mLessonDownload?.let { lessonDownloadBean ->
                ids.add(lessonDownloadBean.downloadId)
            }
            it.mMaterialDetailDownloadBean?.let { materialDetailDownloadBean ->
                ids.add(materialDetailDownloadBean.downloadId)
            }
            it.mCSProMaterialDownloadBean?.let { downloadBean ->
                ids.add(downloadBean.downloadId)
            }
        }
        showDeleteDownloadingDialog(ids, "是否确定删除全部的文件")
    }

    /**
     * Posts the update event so listeners of KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE can refresh. It
     * then drops any queued poll, so two requests do not overlap, and asks for the list now; the
     * next poll is queued when that result arrives.
     */
    private fun notificationAdapter() {
        sendDeleteMessage()
        mHandler?.removeCallbacksAndMessages(null)
        if (isVideo) {
            mPresenter?.getDownloadingVideo(false)
        } else {
            mPresenter?.getDownloadingMaterial(false)
        }
    }

    private fun sendDeleteMessage() {
        EventBus.getDefault()
            .post(CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE))
    }
}

/**
 * 检查当前网络是否允许下载
 */
fun downloadCheckNet(context: Activity?): Boolean {
    val currentNetType = NetUtils.getConnectedNetworkType(context)
    // With no connection, a toast is shown and the download is refused.
    if (currentNetType == Network.Type.NO_NET) {
        ToastUtil.showMessage(context?.applicationContext, "当前无网络...")
        return false
    } else {
        // If mobile-network downloads are not allowed and the connection is 2G, 3G, 4G or 5G, a
        // warning dialog is shown and false is returned. Every other connected type returns true.
        val is3G = SPProxy.g().isAllowMobileNetworkDownload
        if (!is3G && (currentNetType == Network.Type.G3 || currentNetType == Network.Type.G2
                    || currentNetType == Network.Type.G4 || currentNetType == Network.Type.G5)
        ) {
            DialogUtil.showNetworkWarnDialog(context)
            return false
        }
        return true
    }
}
