/*
 * Shows a list of a course's videos or materials that can be selected for download, then starts
 * the downloads and tracks them. In onViewCreated the fragment reads the arguments written by
 * newInstance, attaches a presenter and asks it for either video or material entries, depending on
 * the download label. The presenter's callbacks fill mDownloadBeans, which the adapter, the
 * selection handlers and the bottom-bar methods all read. Taps on rows or on select-all flip the
 * selected flags inside those beans, and the download buttons hand the whole list to the
 * presenter. A Handler then asks the presenter to refresh download states, and each
 * onRefreshDownloading reply posts the next request.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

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
import com.edu24.data.server.entity.Course
import com.edu24.data.server.sc.reponse.SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.AlreadyDownloadActivity
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.storage.storage.StorageManager
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean
import com.zaltenex.newclass.utils.AppPathUtil
import com.halzhang.android.download.DownloadManager
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CourseRecordDownloadListFrgLayoutBinding
import com.yy.android.educommon.log.YLog
import com.yy.android.educommon.utils.FileUtils
import java.util.ArrayList

/**
 * Acts as the view side of the download contract, so the presenter's results arrive through the
 * on-prefixed overrides below.
 */
class CourseRecordDownloadListFragment : AppBaseFragment(), ICourseDownloadContract.IView {
    private var mLessonType = 0
    private var mProductId = 0
    private var mProductName = ""
    private var mDownLabel = 0
    private var mCurrentCourse: Course? = null
    private var mGoodsId = 0
    private var mCategoryId = 0 //资料报班资料分类消息 ，只有资料报班时使用
    private var mCurrrentLessonId =
        0 //当前播放到的课节编号，用于自动定位到该课节

    /**
     * The same list object goes to the adapter's setData and to every presenter call, and each
     * successful load clears and refills it in place.
     */
    private var mDownloadBeans: MutableList<CourseDownloadShowBean> = ArrayList()
    private var mAdapter: CourseDownloadListAdapter? = null
    private var mPresenter: ICourseDownloadContract.IPresenter? = null


    /**
     * Created in onViewCreated with mCallBack; every message posted here, whatever its content,
     * causes one presenter refresh of download states.
     */
    private var mHandler: Handler? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            CourseRecordDownloadListFrgLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mCallBack already holds its lambda here, because property initialisers run during
        // construction, before any lifecycle call.
        mHandler = Handler(mCallBack)
        val mDownloadManager = DownloadManager.getInstance(context)
        mPresenter = CourseDownloadPresenter(mDownloadManager, context)
        // The presenter must be attached before getDateFromService asks for data, and initData
        // must run before initView and that request, since both read mDownLabel and the other
        // argument fields.
        mPresenter?.onAttach(this)
        initData()
        initView()
        initListener()
        getDateFromService()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        // Removing every queued message stops the delayed refresh chain once the fragment is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Reads back what newInstance stored; with no arguments every field keeps its default, so
     * mDownLabel stays 0 and the material request is made.
     */
    private fun initData() {
        arguments?.let {
            mLessonType = it.getInt(EXTRA_KEY_LESSON_TYPE, 0)
            mProductId = it.getInt(EXTRA_KEY_PRODUCT_ID, 0)
            mProductName = it.getString(EXTRA_KEY_PRODUCT_NAME, "")
            mDownLabel = it.getInt(EXTRA_KEY_DOWNLOAD_LABEL, 0)
            mCurrentCourse =
                it.getSerializable(EXTRA_COURSE) as? Course?
            mGoodsId = it.getInt("intent_goods_id")
            mCategoryId = it.getInt(EXTRA_CATEGORY_ID)
            mCurrrentLessonId = it.getInt("extra_course_schedule", 0)
            isVideo = mDownLabel == 1 //1 视频  其他 资料
        }

    }


    private fun initView() {
        binding.courseRecordDownloadSelectTotalCbx.isEnabled = true
        // The second argument tells the adapter whether the rows are videos, using the same label
        // test as isVideo.
        mAdapter = CourseDownloadListAdapter(
            context,
            mDownLabel == 1
        )
        mAdapter?.setOnDownloadItemClickListener(mItemClick)
        binding.courseDownloadFrgRecyclerView.layoutManager =
            LinearLayoutManager(binding.courseDownloadFrgRecyclerView.context)
        binding.courseDownloadFrgRecyclerView.adapter = mAdapter
        // Fills the bottom text with free space once, when the view is built; it is not refreshed
        // later.
        refreshCanUseSpace()

        //底部按钮布局
        binding.includeBottomBar.cbSelect.isEnabled = true//打开页面全选即可用
        binding.includeBottomBar.tvDownloadedSelectDelete.visibility = View.GONE
        binding.includeBottomBar.groupBottomBarSelectDownload.visibility =
            View.VISIBLE //显示下载布局

        binding.includeBottomRam.root.visibility = View.VISIBLE //显示底部可用内存

    }

    private fun refreshCanUseSpace() {
        val mStorageVolume =
            StorageManager.getInstance(context, requireContext().packageName)
                .getDownloadStoragePath(context)
        var canUseStr = ""
        // With no download storage path the placeholder gets an empty string. Otherwise the
        // helper's value is multiplied by 1024 before formatFileSize, which takes bytes, so a
        // value of 1048576 is formatted as 1073741824 bytes.
        if (mStorageVolume != null) {
            canUseStr = Formatter.formatFileSize(context, FileUtils.getAvailableSpace(
                mStorageVolume.getmPath()
            ) * 1024)
        }

        binding.includeBottomRam.downloadTvRam.setText(
            getString(
                R.string.course_record_download_available_space_string,
                canUseStr
            )
        )
    }

    private fun initListener() {
        // The start view and the bottom-bar download button both go through
        // onAllSelectLessonDownload, so they apply the same selection and network checks.
        binding.courseRecordDownloadStartView.setOnClickListener { v: View? ->
            onAllSelectLessonDownload()
        }

        binding.courseRecordDownloadSelectTotalCbx.setOnClickListener { v: View? ->
        }

        //全选
        binding.includeBottomBar.clSelectAll.setOnClickListener { v: View? ->
            if (checkCanSelect()) {
                // Select-all only acts when checkCanSelect finds an entry in state 0. The box is
                // flipped first, and its new value is then written into every bean.
                binding.includeBottomBar.cbSelect.isChecked = !binding.includeBottomBar.cbSelect.isChecked
                setAllLessonBeanSelectStatus(binding.includeBottomBar.cbSelect.isChecked)
                changBottomBar()
                showSelectText()
            } else {
                // With no entry in state 0, the box is forced unchecked and no bean is touched.
                binding.includeBottomBar.cbSelect.isChecked = false
            }
        }

        //点击下载列表去 下载中心的已下载列表
        binding.includeBottomBar.clBottomBarDownloadList.setOnClickListener {
            AlreadyDownloadActivity.start(requireActivity(),"学习中心首页")
        }

        //下载
        binding.includeBottomBar.tvBottomBarDownload.setOnClickListener { v: View? ->
            onAllSelectLessonDownload()
        }
    }

    private fun changBottomBar() {
        showSelectText()
    }

    /**
     * The label only mirrors the checkbox, so callers must set the box before calling this.
     */
    private fun showSelectText() {
        if (binding.includeBottomBar.cbSelect.isChecked) {
            binding.includeBottomBar.tvBottomBarSelectAll.text = "取消全选"
        } else {
            binding.includeBottomBar.tvBottomBarSelectAll.text = "全选"
        }
    }


    private fun getDateFromService() {
        // Label 1 requests video resources; any other value requests material resources, which is
        // the only request that sends mCategoryId.
        if (mDownLabel == 1) {
            mPresenter?.getDownloadVideoResource(
                mLessonType,
                mProductId,
                mCurrentCourse,
                mGoodsId
            )
        } else {
            mPresenter?.getDownloadMaterialResource(
                mLessonType,
                mProductId,
                mCurrentCourse,
                mGoodsId,
                mCategoryId
            )
        }
    }

    /**
     * Ignores the message content and asks the presenter to refresh the beans for the current
     * type. Returning true marks the message as handled.
     */
    private var mCallBack =
        Handler.Callback {
            if (isVideo) {
                mPresenter?.refreshDownloading(mDownloadBeans)
            } else {
                mPresenter?.refreshDownloadingMaterial(mDownloadBeans)
            }
            return@Callback true
        }

    /**
     * Recomputes the bottom bar from the beans. Download is enabled if any bean is selected, and
     * the select-all box stays checked only if every unselected bean is already downloaded. For
     * example, with one selected bean, one downloaded bean and one that is neither, download is
     * enabled and the box is unchecked.
     */
    fun refreshBottomLayout() {
        var isNeedSelect = false
        var isSelectAll = true
        for (downloadBean in mDownloadBeans) {
            if (isLessonCanDownload(downloadBean)) {
                val bean = downloadBean.mLessonDownloadBean
                if (null != bean) {
                    if (bean.isSelected) {
                        isNeedSelect = true
                    } else if (!bean.hasDownloaded()) {
                        isSelectAll = false
                    }
                }

                val mMaterialDetailDownloadBean: MaterialDetailDownloadBean? =
                    downloadBean.mMaterialDetailDownloadBean
                if (null != mMaterialDetailDownloadBean) {
                    if (mMaterialDetailDownloadBean.isSelected) isNeedSelect =
                        true else if (!mMaterialDetailDownloadBean.hasDownloaded()) isSelectAll =
                        false
                }
            }
        }
        setEnableStartDownloadView(isNeedSelect)
        setTotalCheckBoxState(isSelectAll)

        showSelectText()
    }

    private fun setEnableStartDownloadView(enable: Boolean) {
        binding.includeBottomBar.tvBottomBarDownload.isEnabled = enable
    }

    private fun setTotalCheckBoxState(enable: Boolean) {
        binding.includeBottomBar.cbSelect.isChecked = enable
    }

    /**
     * 设置所有的课程的选中状态
     *
     * @param isSelected
     */
    private fun setAllLessonBeanSelectStatus(isSelected: Boolean) {
        // Applies the flag to every entry, including ones already downloaded, and enables the
        // download button exactly when selecting.
        for (downloadBean in mDownloadBeans) {
            if (downloadBean.mLessonDownloadBean != null)
                downloadBean.mLessonDownloadBean?.isSelected = isSelected
            if (downloadBean.mMaterialDetailDownloadBean != null)
                downloadBean.mMaterialDetailDownloadBean?.isSelected = isSelected
        }
        if (isSelected) {
            setEnableStartDownloadView(true)
        } else {
            setEnableStartDownloadView(false)
        }
        // A full redraw is used because every row's flag may have changed.
        mAdapter?.notifyDataSetChanged()
    }

    private fun isLessonCanDownload(courseDownloadShowBean: CourseDownloadShowBean): Boolean {
        return true
    }

    private val mItemClick: CourseDownloadListAdapter.OnCourseDownloadItemClickListener =
        object : CourseDownloadListAdapter.OnCourseDownloadItemClickListener {
            override fun onCourseDownloadItemClick(downloadBean: CourseDownloadShowBean?) {
                if (downloadBean != null) {
                    if (downloadBean.mLessonDownloadBean != null)
                        downloadBean.mLessonDownloadBean?.isSelected = !(downloadBean.mLessonDownloadBean!!.isSelected)
                    if (downloadBean.mMaterialDetailDownloadBean != null)
                        downloadBean.mMaterialDetailDownloadBean!!.isSelected = !downloadBean.mMaterialDetailDownloadBean!!.isSelected
                }
                mAdapter?.notifyDataSetChanged()
                refreshBottomLayout()
            }
        }

    /**
     * Nothing starts unless at least one bean is selected and downloadCheckNet allows it. Videos
     * are given the video download path, while materials are given a context instead of a path.
     */
    private fun onAllSelectLessonDownload() {
        if (!checkSelect()) {
            ToastUtil.showMessage(activity, "请选择下载数据")
            return
        }

        //检查网络情况，判断能不能下载
        if (downloadCheckNet(activity)) {
            if (isVideo) {
                mPresenter?.downloadSelectLesson(
                    mDownloadBeans, AppPathUtil.getVideoDownloadPath(
                        context
                    ), mCurrentCourse
                )
                YLog.info(
                    TAG,
                    "开始下载视频 path = " + AppPathUtil.getVideoDownloadPath(context)
                )
            } else {
                mPresenter?.downloadMaterial(
                    mDownloadBeans,
                    requireContext(),
                    mCurrentCourse
                )
                YLog.info(TAG, "开始下载讲义")
            }
            // An immediate message starts refreshing download states right after the request is
            // handed to the presenter.
            mHandler?.sendMessage(Message.obtain())
        }
    }

    /**
     * An empty result only shows the empty view and leaves the previous list unchanged. Otherwise
     * the list is replaced, a refresh is posted and the current lesson is scrolled into view.
     */
    override fun onGetDownloadVideo(result: List<CourseDownloadShowBean>) {
        if (result.isEmpty()) {
            showEmptyView()
        } else {
            showContentView()
            mDownloadBeans.clear()
            mDownloadBeans.addAll(result)
            mAdapter?.setData(mDownloadBeans)
            mAdapter?.notifyDataSetChanged()
            mHandler?.sendMessage(Message.obtain())
            moveCurrentLesson()
        }
    }

    /**
     * Finds the first entry whose video resource lessonId equals mCurrrentLessonId; entries
     * without a video resource are skipped. For example, a match at position 3 scrolls the list to
     * row 3.
     */
    private fun moveCurrentLesson() {
        if (mCurrrentLessonId <= 0 || mDownloadBeans.size <= 0) {
            return
        }
        var index = 0
        for (i in mDownloadBeans.indices) {
            val res: VideoResourcesDTO? = mDownloadBeans[i].mVideoRes
            if (res != null) {
                if (res.lessonId == mCurrrentLessonId) {
                    index = i
                    break
                }
            }
        }
        // index stays 0 when nothing matches, so a match at position 0 and no match at all both
        // leave the list where it is.
        if (index > 0) {
            binding.courseDownloadFrgRecyclerView.scrollToPosition(index)
        }
    }

    override fun onGetDownloadVideoFail(throwable: Throwable) {
        showEmptyView()
    }

    private fun showEmptyView() {
        binding.includeEmptyView.root.visibility = View.VISIBLE

        // Video lists keep the empty view's own text; any other label replaces the message and
        // hides the second line.
        if (mDownLabel != 1) {
            binding.includeEmptyView.tvDownloadedEmptyMsg.setText("暂无资料")
            binding.includeEmptyView.tvDownloadedEmptyContent.visibility = View.GONE
        }
    }

    private fun showContentView() {
        binding.includeEmptyView.root.visibility = View.GONE
    }

    /**
     * @param result 是否下载成功
     */
    override fun onDownloadSelectLesson(result: Boolean) {
        // On success the select-all box is cleared, the download button disabled and the
        // downloading badge recounted. On failure a toast is shown with tips3 as the message and
        // tips4 as the title.
        if (result) {
            setTotalCheckBoxState(false)
            setEnableStartDownloadView(false)
            showSelectText()
            showDownloadingCount()
        } else {
            val toast = getString(R.string.download_toast_tips3)
            showDownloadToast(toast, getString(R.string.download_toast_tips4))
        }
    }

    /**
     * The title view is filled only when a title is passed; otherwise the layout's own title text
     * stays.
     */
    private fun showDownloadToast(msg: String, title: String? = null) {
        ToastUtil.showToastWithView(
            context,
            R.layout.download_toast_layout,
            Gravity.CENTER
        ) { toastView ->
            val tvMsg = toastView.findViewById<TextView>(R.id.tv_download_toast_msg)
            tvMsg.text = msg
            title?.let {
                val tvTitle = toastView.findViewById<TextView>(R.id.tv_download_toast_title)
                tvTitle.text = it
            }
        }
    }

    /**
     * This is the reply to each refresh request and re-posts the next one, so polling continues
     * for as long as replies keep coming. The result flag is not read.
     */
    override fun onRefreshDownloading(result: Boolean) {
        //2秒后再次刷新下载状态
        showDownloadingCount()
        mAdapter?.notifyDataSetChanged()
        mHandler?.sendMessageDelayed(Message.obtain(), 2000)
    }

    /**
     * Counts every lesson or material bean whose state is neither 0 nor 5; an entry holding both
     * beans can add 2.
     */
    private fun showDownloadingCount() {
        var count = 0
        for (it in mDownloadBeans) {
            val bean = it.mLessonDownloadBean
            if (bean != null) {
                if (bean.state != 0
                    && bean.state != 5
                ) {
                    count++
                }
            }

            val materialDetail = it.mMaterialDetailDownloadBean
            if (materialDetail != null) {
                if (materialDetail.state != 0
                    && materialDetail.state != 5
                ) {
                    count++
                }
            }

        }
        if (count <= 0) {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.GONE
        } else {
            binding.includeBottomBar.tvDownloadingCount.visibility = View.VISIBLE
        }
        // Counts above 99 display as "99+", so 120 shows "99+". At 0 the badge is hidden, though
        // its text is still set.
        binding.includeBottomBar.tvDownloadingCount.text = if (count > 99) "99+" else count.toString()

    }

    /**
     * Same flow as onGetDownloadVideo, except that no lesson is scrolled to.
     */
    override fun onGetDownloadMaterial(result: List<CourseDownloadShowBean>) {
        if (result.isEmpty()) {
            showEmptyView()
        } else {
            showContentView()
            mDownloadBeans.clear()
            mDownloadBeans.addAll(result)
            mAdapter?.setData(mDownloadBeans)
            mAdapter?.notifyDataSetChanged()
            mHandler?.sendMessage(Message.obtain())
        }
    }

    override fun onGetDownloadMaterialFail(throwable: Throwable) {
        showEmptyView()
    }

    /**
     * Returns true at the first entry whose lesson or material bean is selected. An empty list
     * gives false, which blocks the download with a toast.
     */
    private fun checkSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean.mLessonDownloadBean != null && mDownloadBean.mLessonDownloadBean?.isSelected!!)
                return true
            if (mDownloadBean.mMaterialDetailDownloadBean != null && mDownloadBean.mMaterialDetailDownloadBean?.isSelected!!)
                return true
        }
        return false
    }

    /**
     * Returns true at the first lesson or material bean in state 0, which select-all requires
     * before it will act.
     */
    private fun checkCanSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean.mLessonDownloadBean != null && mDownloadBean.mLessonDownloadBean?.state == 0)
                return true
            if (mDownloadBean.mMaterialDetailDownloadBean != null && mDownloadBean.mMaterialDetailDownloadBean?.state == 0)
                return true
        }
        return false
    }

    companion object {
        /**
         * Stores every value initData reads under matching keys. A missing key makes initData fall
         * back to 0 or an empty string.
         */
        fun newInstance(
            lessonType: Int,
            productId: Int,
            productName: String,
            downLabel: Int,
            currentCourse: Course?,
            goodsId: Int,
            categoryId: Int,//资料报班资料分类消息 ，只有资料报班时使用
            currentLessonId: Int
        ): CourseRecordDownloadListFragment {
            val fragment = CourseRecordDownloadListFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_KEY_LESSON_TYPE, lessonType)
            bundle.putInt(EXTRA_KEY_PRODUCT_ID, productId)
            bundle.putInt(EXTRA_KEY_DOWNLOAD_LABEL, downLabel)
            bundle.putString(EXTRA_KEY_PRODUCT_NAME, productName)
            bundle.putSerializable(EXTRA_COURSE, currentCourse)
            bundle.putInt("intent_goods_id", goodsId)
            bundle.putInt(EXTRA_CATEGORY_ID, categoryId)
            bundle.putInt("extra_course_schedule",currentLessonId)
            fragment.arguments = bundle
            return fragment
        }


        const val EXTRA_KEY_LESSON_TYPE = "extra_key_lesson_type"
        const val EXTRA_KEY_PRODUCT_ID = "extra_key_product_id"
        const val EXTRA_KEY_PRODUCT_NAME = "extra_key_product_name"
        const val EXTRA_KEY_DOWNLOAD_LABEL = "extra_key_download_label"
        const val EXTRA_COURSE = "extra_course"
        const val EXTRA_CATEGORY_ID = "extra_category_id"

    }


    /**
     * Defaults to true until initData sets it from the label. It decides which presenter call the
     * download button and the refresh handler use.
     */
    private var isVideo = true

    /**
     * Set in onCreateView, and every view access goes through it, so no method here may run before
     * then.
     */
    private lateinit var binding: CourseRecordDownloadListFrgLayoutBinding

    private var TAG = "CourseRecordDownloadListFragment"
}
