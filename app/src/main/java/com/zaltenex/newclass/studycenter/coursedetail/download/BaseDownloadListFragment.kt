/*
 * Base fragment for a selectable list of course downloads, where subclasses supply the view
 * binding, the views, the data loading and the per-item rules about what counts as downloaded,
 * selectable or in progress. The data is loaded once, on the first resume. Selection lives in each
 * bean's isSelected flag, and refreshBottomLayout reads those flags to set the start button, the
 * select-all box and the selection text. A Handler turns onGetDownloadBeans and onStartDownload
 * into timeRefreshData calls, and each refreshDownloading call schedules another one 2000 ms
 * later.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.AlreadyDownloadActivity
import com.zaltenex.newclass.download.fragment.downloadCheckNet
import com.zaltenex.newclass.storage.storage.StorageManager
import com.yy.android.educommon.utils.FileUtils

abstract class BaseDownloadListFragment<T : ViewBinding> : AppBaseFragment() {
    protected lateinit var mBinding: T
    /**
     * Created in onViewCreated, so messages sent before that are skipped by the null-safe calls;
     * onDestroy clears whatever is still pending.
     */
    private var mHandler: Handler? = null
    protected open var mAdapter: BaseDownloadListAdapter? = null
    /**
     * All selection checks and counts walk this list; when it is empty, checkCanSelect is false
     * and the downloading count is 0.
     */
    protected open var mDownloadBeans: List<BaseDownloadShowBean<*, *>> = ArrayList()
    /**
     * Stays empty when no download storage path is found.
     */
    protected open var availableRam: String = ""
    /**
     * Makes getDateFromService run on the first onResume only, not on every return to the
     * fragment.
     */
    private var isFirst = true
    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    protected abstract fun timeRefreshData()

    /**
     * 从服务端获取数据 需要重写
     */
    protected abstract fun getDateFromService()
    protected abstract fun isVideo(): Boolean

    /**
     * Every message, whatever it holds, runs timeRefreshData on the handler's looper; returning
     * true marks it as handled.
     */
    private val mCallBack: Handler.Callback = object : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            timeRefreshData()
            return true
        }
    }

    private val mItemClick: BaseDownloadListAdapter.OnCourseDownloadItemClickListener =
        object :
            BaseDownloadListAdapter.OnCourseDownloadItemClickListener {
            // Items that are already downloaded don't toggle, but the adapter, bottom bar and
            // clickItem hook still run on every click.
            override fun onCourseDownloadItemClick(downloadBean: BaseDownloadShowBean<*, *>?) {
                //如果该课程未下载，记录状态
                if (!checkHasDownloaded(downloadBean)) {
                    downloadBean?.isSelected = !downloadBean?.isSelected!!
                }
                mAdapter?.notifyDataSetChanged()
                refreshBottomLayout()
                clickItem()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = createViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no Looper given, the Handler binds to the calling thread's looper, which here is
        // the thread running onViewCreated.
        mHandler = Handler(mCallBack)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued refresh messages so the delayed 2000 ms refresh stops with the fragment.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            getDateFromService()
            isFirst = false
        }
    }

    /**
     * 初始化View
     */
    protected open fun initView() {
        // A new adapter is built each time the view is created, and it is told whether the list
        // shows video.
        mAdapter = BaseDownloadListAdapter(context, isVideo())
        mAdapter?.setOnDownloadItemClickListener(mItemClick)
        getContentRecyclerView().apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        //刷新剩余磁盘容量
        refreshCanUseSpace()
    }

    protected open fun refreshCanUseSpace() {
        val sm = StorageManager.getInstance(context, requireContext().packageName)
        val downloadStorage = sm.getDownloadStoragePath(context)
        if (downloadStorage != null) {
            // The helper's value is multiplied by 1024 before formatFileSize, which takes bytes;
            // for example 2048 becomes 2097152 bytes and shows as about 2 MB.
            availableRam = Formatter.formatFileSize(
                context,
                FileUtils.getAvailableSpace(downloadStorage.getmPath()) * 1024
            )
        }
    }

    /**
     * 设置点击监听
     */
    protected open fun initListener() {
        getSelectAllView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When no bean can be selected, the box is forced unchecked instead of toggled.
                if (checkCanSelect()) {
                    // The click lands on the surrounding view, so the checkbox is flipped by hand
                    // and its new state drives the beans.
                    getCheckBoxView().isChecked = !getCheckBoxView().isChecked
                    setAllLessonBeanSelectStatus(getCheckBoxView().isChecked)
                    showSelectText()
                    clickItem()
                } else {
                    setTotalCheckBoxState(false)
                }
            }
        })

        getDownloadList().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AlreadyDownloadActivity.start(
                    (requireActivity() as Context),
                    getAlreadyDownloadTag()
                )
            }
        })

        getStartDownloadView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onAllSelectLessonDownload()
            }
        })
    }

    /**
     * 设置所有的课程状态
     */
    private fun setAllLessonBeanSelectStatus(select: Boolean) {
        for (mDownloadBean in mDownloadBeans) {
            // Every bean gets the same flag, and the start button follows that flag directly.
            mDownloadBean.isSelected = select
        }
        if (select) {
            setEnableStartDownloadView(true)
        } else {
            setEnableStartDownloadView(false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    protected abstract fun getCheckBoxView(): CheckBox
    protected abstract fun getDownloadList(): View
    protected abstract fun getAlreadyDownloadTag(): String

    /**
     * 开启下载
     */
    private fun onAllSelectLessonDownload() {
        // Nothing happens when no bean is selected, and a false network check stops the download
        // before startDownload.
        if (checkSelect()) {
            if (!downloadCheckNet(activity)) {
                return
            }
            startDownload()
        }
    }

    /**
     * 可选择的状态
     */
    private fun checkCanSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            if (checkDownloadBeanCanSelect(mDownloadBean)) {
                return true
            }
        }
        return false
    }

    /**
     * 是否可被选择
     */
    protected abstract fun checkDownloadBeanCanSelect(mDownloadBean: BaseDownloadShowBean<*, *>): Boolean

    /**
     * 是否有课程被选中
     */
    private fun checkSelect(): Boolean {
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * 根据选中状态刷新底部栏
     */
    fun refreshBottomLayout() {
        // Example: with beans [selected, downloaded, unselected new], download is enabled and
        // select-all stays unchecked because of the third bean. With an empty list, select-all
        // ends up checked and download disabled.
        var isDownLoadEnable = false
        var totalCheckBoxState = true
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean.isSelected) {
                isDownLoadEnable = true
            } else {
                if (!checkHasDownloaded(mDownloadBean)) {
                    totalCheckBoxState = false
                }
            }
        }
        setEnableStartDownloadView(isDownLoadEnable)
        setTotalCheckBoxState(totalCheckBoxState)
        showSelectText()
    }

    /**
     * 检查是否下载
     */
    protected abstract fun checkHasDownloaded(downloadBean: BaseDownloadShowBean<*, *>?): Boolean
    protected abstract fun getDownloadingCountView(): TextView
    protected abstract fun getStartDownloadView(): View
    protected abstract fun getSelectAllView(): View
    protected abstract fun getContentRecyclerView(): RecyclerView

    /**
     * 显示下载中数量
     */
    protected fun showDownloadingCount() {
        var count = 0
        for (mDownloadBean in mDownloadBeans) {
            // The subclass decides which beans count as downloading.
            if (addDownloadingCount(mDownloadBean)) {
                count++
            }
        }
        if (count <= 0) {
            getDownloadingCountView().visibility = View.GONE
        } else {
            getDownloadingCountView().visibility = View.VISIBLE
        }
        // Example: 120 shows "99+". A count of 0 hides the view, but its text is still set to "0".
        getDownloadingCountView().text = if (count > 99) "99+" else "" + count
    }

    protected open fun refreshDownloading(result: Boolean) {
        showDownloadingCount()
        mAdapter?.notifyDataSetChanged()
        // Posts the next timeRefreshData 2000 ms later.
        mHandler?.sendMessageDelayed(Message.obtain(), 2000)
    }

    /**
     * 是否计入下载中数量
     */
    protected abstract fun addDownloadingCount(downloadShowBean: BaseDownloadShowBean<*, *>): Boolean

    /**
     * 获取选中的课程
     */
    protected open fun getSelectDownload(): List<BaseDownloadShowBean<*, *>> {
        // Returns a new list holding the selected beans in list order.
        val mselects = ArrayList<BaseDownloadShowBean<*, *>>()
        for (mDownloadBean in mDownloadBeans) {
            if (mDownloadBean.isSelected) {
                mselects.add(mDownloadBean)
            }
        }
        return mselects
    }

    /**
     * 开启下载
     */
    protected abstract fun startDownload()

    /**
     * 开启下载后复位状态
     */
    protected open fun onStartDownload() {
        // Resets the bottom bar after a download starts, then shows the new count and asks for an
        // immediate refresh.
        setTotalCheckBoxState(false)
        setEnableStartDownloadView(false)
        showSelectText()
        showDownloadingCount()
        mHandler?.sendMessage(Message.obtain())
    }

    /**
     * 获取到数据后调用
     */
    protected fun onGetDownloadBeans() {
        // Meant to be called by subclasses once data arrives; it triggers the first
        // timeRefreshData, and nothing is sent before onViewCreated has created the handler.
        mHandler?.sendMessage(Message.obtain())
    }

    /**
     * 设置全选
     */
    protected abstract fun setTotalCheckBoxState(isChecked: Boolean)

    /**
     * 设置开始下载按钮是否可用
     */
    protected abstract fun setEnableStartDownloadView(canDownload: Boolean)

    /**
     * 显示选中状态文字
     */
    protected abstract fun showSelectText()

    /**
     * 点击条目
     */
    protected open fun clickItem() {}
}
