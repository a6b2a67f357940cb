/*
 * Shows a stage's lessons as a selectable list and starts downloads for the chosen ones through a
 * presenter. onViewCreated creates the handler and presenter, reads the arguments, wires the views
 * and asks the presenter for lessons. The presenter answers through onGetDownloadVideo, which
 * fills mDownloadBeans and posts a handler message. mCallBack then asks the presenter to refresh
 * download states, and onRefreshDownloading posts the next message 2000 ms later, so progress is
 * polled repeatedly. mDownloadBeans is shared with the adapter and the presenter, and onDestroy
 * detaches the presenter and clears queued messages.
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
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.AlreadyDownloadActivity
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.storage.storage.StorageManager
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CourseRecordDownloadListFrgLayoutBinding
import com.yy.android.educommon.utils.FileUtils

class StageResourceDownloadListFragment : AppBaseFragment(), IScheduleLessonDownloadContract.IView {

    companion object {
        /**
         * Stores the four values under the same keys that initData reads back, so a key changed on
         * one side must be changed on the other.
         */
        fun newInstance(
            courseSchedule: IntentCourseSchedule,
            goodsId: Int, stage: IntentStage,
            currentLessonId: Int
        ): StageResourceDownloadListFragment {
            val courseRecordDownloadListFragment = StageResourceDownloadListFragment()
            val bundle = Bundle()
            bundle.putParcelable("extra_course_schedule", courseSchedule)
            bundle.putInt("intent_goods_id", goodsId)
            bundle.putParcelable("extra_stage_id", stage)
            bundle.putInt("extra_current_lesson_id", currentLessonId)
            courseRecordDownloadListFragment.arguments = bundle
            return courseRecordDownloadListFragment
        }
    }

    /**
     * 商品ID
     */
    private var mGoodsId = 0
    /**
     * Lesson to scroll to once the list loads; 0, the default when the argument is absent, turns
     * the scroll off.
     */
    private var mCurrrentLessonId = 0

    /**
     * One list instance handed to the adapter by setData and to the presenter for downloading and
     * refreshing, so selection flags set here are what the presenter reads.
     */
    private val mDownloadBeans = mutableListOf<CourseScheduleLessonDownloadBean>()
    private var mAdapter: CourseDownloadListAdapter? = null
    private var mPresenter: IScheduleLessonDownloadContract.IPresenter? = null

    /**
     * Created in onViewCreated with mCallBack; every message it handles triggers one presenter
     * refresh.
     */
    private var mHandler: Handler? = null
    /**
     * 课程表
     */
    private var courseSchedule: IntentCourseSchedule? = null
    /**
     * 课程分组
     */
    private var stage: IntentStage? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so touching any view through it before this line throws.
        binding = CourseRecordDownloadListFrgLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHandler = Handler(mCallBack)
        // The presenter is attached and initData has run before getDateFromService, which
        // dereferences courseSchedule and stage with !!.
        mPresenter = ScheduleLessonDownloadPresenter(
            DownloadManager.getInstance(context),
            context
        )
        mPresenter?.onAttach(this)
        initData()
        initView()
        initListener()
        getDateFromService()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        // Dropping queued messages ends the refresh loop, so no refresh runs after the fragment is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    private fun initData() {
        arguments?.let {
            courseSchedule = it.getParcelable("extra_course_schedule")
            mGoodsId = it.getInt("intent_goods_id")
            mCurrrentLessonId = it.getInt("extra_current_lesson_id", 0)
            stage = it.getParcelable("extra_stage_id")
        }
    }

    private fun initView() {
        binding.courseRecordDownloadSelectTotalCbx.isEnabled = true
        mAdapter = CourseDownloadListAdapter(context)
        mAdapter?.setOnDownloadItemClickListener(mItemClick)
        binding.courseDownloadFrgRecyclerView.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
        }
        // Available space is computed once here and not refreshed as downloads fill storage.
        refreshCanUseSpace()
        binding.includeBottomBar.cbSelect.isEnabled = true
        binding.includeBottomBar.run {
            tvDownloadedSelectDelete.visibility = View.GONE
            groupBottomBarSelectDownload.visibility = View.VISIBLE
        }
        binding.includeBottomRam.root.visibility = View.VISIBLE
    }

    private fun refreshCanUseSpace() {
        val volume =
            StorageManager.getInstance(context, requireContext().packageName).getDownloadStoragePath(
                context
            )
        var spaceSize = ""
        if (volume != null) {
            // The available-space value is multiplied by 1024 before formatting, so it is treated
            // as units of 1024 bytes: 2048 becomes 2,097,152 bytes, shown as about 2 MB. With no
            // storage volume the size is left blank in the message.
            spaceSize = Formatter.formatFileSize(
                context,
                FileUtils.getAvailableSpace(volume.getmPath())
                    .times(1024)
            )
        }
        binding.includeBottomRam.downloadTvRam.text =
            getString(R.string.course_record_download_available_space_string, spaceSize)
    }

    private fun initListener() {
        binding.courseRecordDownloadStartView.setOnClickListener {
            onAllSelectLessonDownload()
        }
        binding.courseRecordDownloadSelectTotalCbx.setOnClickListener {
        }

        binding.includeBottomBar.clSelectAll.setOnClickListener {
            // Toggling is allowed only when at least one bean has state 0. Otherwise the checkbox
            // is forced back to unchecked and no bean changes.
            if (checkCanSelect()) {
                binding.includeBottomBar.cbSelect.isChecked =
                    !binding.includeBottomBar.cbSelect.isChecked
                setAllLessonBeanSelectStatus(binding.includeBottomBar.cbSelect.isChecked)
                changBottomBar()
                showSelectText()
            } else {
                binding.includeBottomBar.cbSelect.isChecked = false
            }
        }
        binding.includeBottomBar.clBottomBarDownloadList.setOnClickListener {
            AlreadyDownloadActivity.start(requireActivity(), "学习中心首页")
        }
        binding.includeBottomBar.tvBottomBarDownload.setOnClickListener {
            onAllSelectLessonDownload()
        }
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
        // Throws if the arguments lacked the schedule or the stage parcelable.
        mPresenter?.getDownloadVideoResource(requireActivity(), mGoodsId, courseSchedule!!, stage!!)
    }

    /**
     * The presenter's reply, onRefreshDownloading, posts the next message, so a single message
     * keeps the polling going.
     */
    private val mCallBack = Handler.Callback {
        mPresenter?.refreshDownloading(mDownloadBeans)
        true
    }

    private val mItemClick: CourseDownloadListAdapter.OnCourseDownloadItemClickListener =
        object : CourseDownloadListAdapter.OnCourseDownloadItemClickListener {
            override fun onCourseDownloadItemClick(downloadBean: CourseScheduleLessonDownloadBean?) {
                // Beans that are already downloaded cannot be toggled, but the list and bottom bar
                // are redrawn either way.
                if (downloadBean != null && !downloadBean.hasDownloaded()) {
                    downloadBean.isSelected = downloadBean.isSelected.not()
                }
                mAdapter?.notifyDataSetChanged()
                refreshBottomLayout()
            }
        }

    /**
     * Enables download when any bean is selected, and checks select-all when every bean that is
     * not downloaded is selected. Example: one downloaded and unselected bean plus two selected
     * beans gives download enabled and select-all checked. An empty list leaves download disabled
     * but select-all checked.
     */
    fun refreshBottomLayout() {
        var isListHaveSelect = false
        var isAllSelect = true
        for (downloadBean in mDownloadBeans) {
            if (!isLessonCanDownload(downloadBean)) {
                continue
            }
            if (downloadBean != null) {
                if (downloadBean.isSelected) {
                    isListHaveSelect = true
                } else if (!downloadBean.hasDownloaded()) {
                    isAllSelect = false
                }
            }
        }
        setEnableStartDownloadView(isListHaveSelect)
        setTotalCheckBoxState(isAllSelect)
        showSelectText()
    }

    /**
     * 设置下载按钮是否可用
     */
    private fun setEnableStartDownloadView(enable: Boolean) {
        binding.includeBottomBar.tvBottomBarDownload.isEnabled = enable
    }

    private fun setTotalCheckBoxState(isChecked: Boolean) {
        binding.includeBottomBar.cbSelect.isChecked = isChecked
    }

    /**
     * Sets the flag on every bean, including downloaded ones, and enables the download button
     * exactly when selecting.
     */
    private fun setAllLessonBeanSelectStatus(isSelected: Boolean) {
        for (downloadBean in mDownloadBeans) {
            downloadBean?.isSelected = isSelected
        }

        if (isSelected) {
            setEnableStartDownloadView(true)
        } else {
            setEnableStartDownloadView(false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun isLessonCanDownload(downloadBean: CourseScheduleLessonDownloadBean): Boolean = true

    /**
     * 一键下载(选择下载)
     */
    private fun onAllSelectLessonDownload() {
        // Nothing happens without at least one selected bean. The download request goes out only
        // when downloadCheckNet returns true, and the message then starts polling so progress
        // shows.
        if (!checkSelect()) return
        if (downloadCheckNet(activity)) {
            mPresenter?.downloadSelectLesson(requireContext(), mDownloadBeans, mGoodsId, courseSchedule!!)
            mHandler?.sendMessage(Message.obtain())
        }
    }

    private fun checkSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean != null && mDownloadBean.isSelected) {
                return true
            }
        }
        return false
    }

    private fun checkCanSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            // True as soon as any bean has state 0; the loop stops at the first match.
            if (mDownloadBean != null && mDownloadBean.state == 0) {
                return true
            }
        }
        return false
    }

    override fun onGetDownloadVideo(result: MutableList<CourseScheduleLessonDownloadBean>) {
        // An empty result shows the empty view and leaves the previous list and adapter data as
        // they were.
        if (result.isEmpty()) {
            showEmptyView()
            return
        }
        showContentView()
        mDownloadBeans.clear()
        mDownloadBeans.addAll(result)
        mAdapter?.setData(mDownloadBeans)
        mAdapter?.notifyDataSetChanged()
        // Polling starts once data has arrived, then the list scrolls to the current lesson.
        mHandler?.sendMessage(Message.obtain())
        moveCurrentLesson()
    }

    private fun moveCurrentLesson() {
        // Finds the first bean whose lessonId matches. A match at index 3 scrolls to position 3,
        // while no match or a match at index 0 leaves moveIndex at 0 and nothing scrolls.
        if (mCurrrentLessonId > 0 && mDownloadBeans.size > 0) {
            var moveIndex = 0
            val size = mDownloadBeans.size
            for (i in 0 until size) {
                val bean = mDownloadBeans[i]
                if (bean != null && bean.lessonId == mCurrrentLessonId) {
                    moveIndex = i
                    break
                }
            }

            if (moveIndex > 0) {
                binding.courseDownloadFrgRecyclerView.scrollToPosition(moveIndex)
            }
        }
    }

    /**
     * A failed load shows the empty view and keeps whatever list was already displayed.
     */
    override fun onGetDownloadVideoFail(throwable: Throwable) {
        showEmptyView()
    }

    private fun showEmptyView() {
        binding.includeEmptyView.root.visibility = View.VISIBLE
    }

    private fun showContentView() {
        binding.includeEmptyView.root.visibility = View.GONE
    }

    override fun onDownloadResult(result: Boolean) {
        // On success, select-all and the download button are reset, but the beans keep their
        // isSelected flags. On failure, a toast shows the two tip strings as message and title.
        if (result) {
            setTotalCheckBoxState(false)
            setEnableStartDownloadView(false)
            showSelectText()
            showDownloadingCount()
        } else {
            val msg: String = getString(R.string.download_toast_tips3)
            showDownloadToast(msg, getString(R.string.download_toast_tips4))
        }
    }

    private fun showDownloadToast(message: String, title: String? = null) {
        ToastUtil.showToastWithView(context, R.layout.download_toast_layout, Gravity.CENTER) { view ->
            val msgView = view.findViewById<TextView>(R.id.tv_download_toast_msg)
            msgView.text = message

            // Without a title, the title view keeps whatever text the toast layout gives it.
            if (title != null) {
                val titleView = view.findViewById<TextView>(R.id.tv_download_toast_title)
                titleView.text = title
            }
        }
    }

    /**
     * The result flag is ignored; every call redraws and schedules the next refresh 2000 ms later,
     * which sets the polling interval.
     */
    override fun onRefreshDownloading(result: Boolean) {
        showDownloadingCount()
        mAdapter?.notifyDataSetChanged()
        mHandler?.sendMessageDelayed(Message.obtain(), 2000)
    }

    /**
     * Counts beans whose state is neither 0 nor 5. The badge is hidden at 0 and capped in text, so
     * 7 shows "7" and 120 shows "99+".
     */
    private fun showDownloadingCount() {
        var count = 0
        mDownloadBeans.forEach {
            it?.let {
                if (it.state == 0 || it.state == 5) {
                } else {
                    count++
                }
            }
        }
        if (count <= 0) {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.GONE
        } else {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.VISIBLE
        }
        binding.includeBottomBar.tvDownloadingCount.text = (if (count > 99) "99+" else count.toString())
    }

    /**
     * Assigned in onCreateView and used by every view update in this fragment.
     */
    private lateinit var binding: CourseRecordDownloadListFrgLayoutBinding
}
