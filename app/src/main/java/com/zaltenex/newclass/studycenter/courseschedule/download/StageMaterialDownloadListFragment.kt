/*
 * Shows the downloadable materials of one course stage as a list and lets the user select items
 * and start their download. Data comes from the presenter, which answers through
 * onGetDownloadMaterial or onGetDownloadMaterialFail. Selection lives in the isSelected flag of
 * each bean in mDownloadBeans, a list shared with the adapter. After every change the bottom bar
 * (select-all checkbox, download button, downloading count, free space) is recomputed from that
 * list. Once materials arrive, a Handler message asks the presenter to refresh progress, and
 * onRefreshDownloading re-posts that message every 2000 ms until onDestroy empties the queue.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.AlreadyDownloadActivity
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.storage.storage.StorageManager
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CourseRecordDownloadListFrgLayoutBinding
import com.yy.android.educommon.utils.FileUtils

/**
 * Implements the contract view so the presenter's results and progress refreshes arrive through
 * the override methods below.
 */
class StageMaterialDownloadListFragment : AppBaseFragment(), IScheduleMaterialDownloadContract.IView {
    private lateinit var binding: CourseRecordDownloadListFrgLayoutBinding

    private var mGoodsId = 0
    private var mCurrrentLessonId = 0
    /**
     * The same list instance is handed to the adapter and to the presenter, so flags toggled here
     * are seen by both; it is cleared and refilled, never reassigned.
     */
    private var mDownloadBeans : MutableList<MaterialDetailDownloadBean> = mutableListOf()
    private var mAdapter: MaterialDownloadListAdapter? = null
    private var mPresenter: IScheduleMaterialDownloadContract.IPresenter? = null
    /**
     * Drives the refresh loop; every message it delivers is handled by mCallBack.
     */
    private var mHandler: Handler? = null

    private var courseSchedule : IntentCourseSchedule? = null
    private var stage : IntentStage? = null

    companion object {
        /**
         * The bundle keys must match those read in initData, and both parcelables are required
         * because getDateFromService dereferences them with !!.
         */
        fun newInstance(
            courseSchedule :IntentCourseSchedule,
            goodsId: Int,
            stage : IntentStage,
            currentLessonId : Int
        ): StageMaterialDownloadListFragment {
            val frg = StageMaterialDownloadListFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_course_schedule", courseSchedule)
            bundle.putInt("intent_goods_id", goodsId)
            bundle.putParcelable("extra_stage_id", stage)
            bundle.putInt("extra_current_lesson_id", currentLessonId)
            frg.arguments = bundle
            return frg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CourseRecordDownloadListFrgLayoutBinding.inflate(inflater, container, false)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mCallBack is a property initialised when the fragment is constructed, so it is already
        // set when the Handler is built here.
        mHandler = Handler(mCallBack)
        mPresenter = ScheduleMaterialDownloadPresenter(DownloadManager.getInstance(this.context),context)
        mPresenter?.onAttach(this);
        // Order matters: initData must run before getDateFromService, which reads courseSchedule
        // and stage, and initView must create mAdapter before any presenter result can call
        // setData on it.
        initData()
        initView()
        initListener()
        getDateFromService()
    }

    private fun initData() {
        val bundle = arguments
        if (null != bundle) {
            courseSchedule = bundle.getParcelable("extra_course_schedule")
            mGoodsId = bundle.getInt("intent_goods_id")
            mCurrrentLessonId = bundle.getInt("extra_current_lesson_id", 0)
            stage = bundle.getParcelable("extra_stage_id")
        }
    }

    private fun initView() {
        binding.courseRecordDownloadSelectTotalCbx.isEnabled = true
        mAdapter = MaterialDownloadListAdapter(context)
        mAdapter?.setOnDownloadItemClickListener(mItemClick)
        val recyclerView: RecyclerView = binding.courseDownloadFrgRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        refreshCanUseSpace()
        //加载底部
        binding.includeBottomBar.cbSelect.isEnabled = true
        binding.includeBottomBar.tvDownloadedSelectDelete.visibility = View.GONE
        binding.includeBottomBar.groupBottomBarSelectDownload.visibility = View.VISIBLE
        binding.includeBottomRam.root.visibility = View.VISIBLE
    }

    private fun refreshCanUseSpace() {
        val volume =
            StorageManager.getInstance(
                this.context,
                requireContext().packageName
            ).getDownloadStoragePath(this.context)
        var mSpace = ""
        if (null != volume) {
            //转换为字节
            mSpace = Formatter.formatFileSize(
                this.context,
                FileUtils.getAvailableSpace(volume.getmPath()) * 1024
            )
        }
        binding.includeBottomRam.downloadTvRam.text = getString(
            R.string.course_record_download_available_space_string,
            mSpace
        )
    }

    private fun initListener() {
        binding.courseRecordDownloadStartView.setOnClickListener { onAllSelectLessonDownload() }
        binding.courseRecordDownloadSelectTotalCbx.setOnClickListener {
        }
        //点击整个区域，都触发点击时间
        binding.includeBottomBar.clSelectAll.setOnClickListener {
            // Select-all only acts when at least one bean has state 0; otherwise the checkbox is
            // forced back to unchecked.
            if (checkCanSelect()) {
                binding.includeBottomBar.cbSelect.setChecked(!binding.includeBottomBar.cbSelect.isChecked())
                setAllLessonBeanSelectStatus(binding.includeBottomBar.cbSelect.isChecked())
                changBottomBar()
                showSelectText()
            } else {
                binding.includeBottomBar.cbSelect.setChecked(false)
            }
        }
        binding.includeBottomBar.clBottomBarDownloadList.setOnClickListener {
            AlreadyDownloadActivity.start(
                requireActivity(),
                "学习中心首页"
            )
        }
        binding.includeBottomBar.tvBottomBarDownload.setOnClickListener { onAllSelectLessonDownload() }
    }


    private fun changBottomBar() {
        showSelectText()
    }

    private fun showSelectText() {
        if (binding.includeBottomBar.cbSelect.isChecked) {
            binding.includeBottomBar.tvBottomBarSelectAll.text = "取消全选"
        } else {
            binding.includeBottomBar.tvBottomBarSelectAll.text = "全选"
        }
    }

    private fun getDateFromService() {
        // Throws NullPointerException if the arguments lacked the course schedule or the stage.
        mPresenter?.getDownloadMaterialResource(requireActivity(), mGoodsId, courseSchedule!!, stage!!)
    }

    /**
     * 重置底部view状态
     */
    fun refreshBottomLayout() {
        // canDownload turns true as soon as any bean is selected, and isAllSelected stays true
        // only if every bean that is not yet downloaded is selected. For example, with A selected,
        // B downloaded and C unselected, the button is enabled but the checkbox is unchecked. An
        // empty list leaves the button disabled and the checkbox checked.
        var canDownload = false
        var isAllSelected = true
        for (downloadBean in mDownloadBeans) {
            if (downloadBean != null) {
                if (downloadBean.isSelected) {
                    canDownload = true
                } else {
                    if (!downloadBean.hasDownloaded()) {
                        isAllSelected = false
                    }
                }
            }
        }
        setEnableStartDownloadView(canDownload)
        setTotalCheckBoxState(isAllSelected)
        showSelectText()
    }

    private fun setEnableStartDownloadView(canDownload: Boolean) {
        binding.includeBottomBar.tvBottomBarDownload.isEnabled = canDownload
    }

    private fun setTotalCheckBoxState(isChecked: Boolean) {
        binding.includeBottomBar.cbSelect.isChecked = isChecked
    }

    /**
     * Sets the flag on every bean, downloaded ones included, and enables the download button
     * directly from the flag rather than re-scanning the list.
     */
    private fun setAllLessonBeanSelectStatus(isSelected: Boolean) {
        var isCanDownload = false
        for (downloadBean in mDownloadBeans) {
            if (downloadBean != null) {
                downloadBean.isSelected = isSelected
            }
        }
        if (isSelected) {
            setEnableStartDownloadView(true)
        } else {
            setEnableStartDownloadView(false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun onAllSelectLessonDownload() {
        // Nothing happens unless at least one bean is selected and the network check passes; the
        // whole list is passed on to the presenter.
        if (!checkSelect()) return
        if (downloadCheckNet(activity)) {
            mPresenter?.downloadMaterial(mDownloadBeans, requireContext())
            // Posts an immediate refresh so progress starts showing without waiting for the next
            // 2000 ms tick.
            mHandler?.sendMessage(Message.obtain())
        }
    }

    private fun checkSelect(): Boolean {
        for (downloadBean in mDownloadBeans) {
            if (downloadBean != null && downloadBean.isSelected) {
                return true
            }
        }
        return false
    }

    private fun checkCanSelect(): Boolean {
        for (downloadBean in mDownloadBeans) {
            if (downloadBean != null && downloadBean.state == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Returning true marks the message as handled, so the Handler does no further processing of
     * it.
     */
    private val mCallBack = Handler.Callback {
        mPresenter?.refreshDownloadingMaterial(mDownloadBeans)
        true
    }

    /**
     * 移动到当前课节的位置
     */
    private fun moveCurrentLesson() {
        val findId = mCurrrentLessonId
        // Runs only for a positive lesson id and a non-empty list.
        if (findId > 0 && mDownloadBeans.size > 0) {
            //查找当前课节所在的位置
            var position = 0
            for (i in mDownloadBeans.indices) {
                val downloadBean = mDownloadBeans[i]
                val info = downloadBean!!.b
                if (info.dbLessonID != null && info.dbLessonID == findId) {
                    position = i
                    break
                }
            }
            // position stays 0 when no bean matches, and index 0 is already at the top, so the
            // list scrolls only for a match found after the first row.
            if (position > 0) {
                binding.courseDownloadFrgRecyclerView.scrollToPosition(position)
            }
        }
    }

    private fun showEmptyView() {
        binding.includeEmptyView.root.visibility = View.VISIBLE
        binding.includeEmptyView.tvDownloadedEmptyMsg.text = "暂无资料"
        binding.includeEmptyView.tvDownloadedEmptyContent.visibility = View.GONE
    }

    private fun showContentView() {
        binding.includeEmptyView.root.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        // Clearing every pending message stops the 2000 ms refresh loop once the fragment is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    public override fun onDownloadResult(result: Boolean) {
        // On success the selection UI is reset: checkbox unchecked, download button disabled, and
        // the label and downloading count updated. On failure a toast shows a message and a title
        // instead.
        if (result) {
            setTotalCheckBoxState(false)
            setEnableStartDownloadView(false)
            showSelectText()
            showDownloadingCount()
        } else {
            showDownloadToast(getString(R.string.download_toast_tips3), getString(R.string.download_toast_tips4))
        }
    }

    private fun showDownloadToast(message: String, title: String? = null) {
        ToastUtil.showToastWithView(context, R.layout.download_toast_layout, Gravity.CENTER) { view ->
            view.findViewById<TextView>(R.id.tv_download_toast_msg).text = message
            if (title != null) {
                view.findViewById<TextView>(R.id.tv_download_toast_title).text = title
            }
        }
    }

    override fun onRefreshDownloading(result: Boolean) {
        showDownloadingCount()
        mAdapter?.notifyDataSetChanged()
        // Each refresh schedules the next one 2000 ms later, forming a polling loop that only
        // onDestroy ends.
        mHandler?.sendMessageDelayed(Message.obtain(), 2000)
    }

    private fun showDownloadingCount() {
        var downloadingSize = 0
        for (downloadBean in mDownloadBeans) {
            if (downloadBean != null) {
                // 状态不为0和5的计为下载中
                if (downloadBean.state != 0 && downloadBean.state != 5) {
                    downloadingSize++
                }
            }
        }
        if (downloadingSize <= 0) {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.GONE
        } else {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.VISIBLE
        }
        // Counts above 99 are shown as "99+", e.g. 120 displays "99+".
        binding.includeBottomBar.tvDownloadingCount.text =
            (if (downloadingSize > 99) "99+" else downloadingSize.toString())
    }

    private val mItemClick = object : MaterialDownloadListAdapter.OnCourseDownloadItemClickListener {
        override fun onCourseDownloadItemClick(downloadBean: MaterialDetailDownloadBean?) {
            // Beans that are already downloaded cannot be toggled, but the list and bottom bar are
            // redrawn on every click anyway.
            if (downloadBean != null && !downloadBean.hasDownloaded()) {
                downloadBean.isSelected = !downloadBean.isSelected
            }
            mAdapter?.notifyDataSetChanged()
            refreshBottomLayout()
        }
    }

    override fun onGetDownloadMaterial(result: List<MaterialDetailDownloadBean>) {
        // An empty result shows the empty view and leaves any previously loaded list and adapter
        // data as they were.
        if (result.isEmpty()) {
            showEmptyView()
            return
        }
        showContentView()
        mDownloadBeans.clear()
        mDownloadBeans.addAll(result)
        mAdapter?.setData(mDownloadBeans)
        mAdapter?.notifyDataSetChanged()
        // Starts the progress refresh loop handled by mCallBack.
        mHandler?.sendMessage(Message.obtain())
    }

    override fun onGetDownloadMaterialFail(throwable: Throwable) {
        showEmptyView()
    }
}
