/*
 * Shows the downloaded material folders for one resource type and hands data loading and click
 * checks to a strategy chosen from that type. initData reads back the arguments that newInstance
 * stored, builds the strategy and registers this fragment as its callback. The first onResume asks
 * the strategy for folders, passing the parent fragment's local strategy, and updateDownloading
 * repeats that request. Results return through onGetTreeNodes, which refills the adapter and
 * switches the empty view. A folder click stores the bean's details in class-level fields of the
 * detail activity, then starts one of two detail activities.
 */
package com.zaltenex.newclass.download.fragment.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.download.BaseDownloadedMaterialDetailActivity
import com.zaltenex.newclass.download.adapter.DownloadedFolderBean
import com.zaltenex.newclass.download.adapter.DownloadedMaterialFolderAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadConstantParams
import com.zaltenex.newclass.download.bean.DownloadGood
import com.zaltenex.newclass.download.cspro.CSProDownloadedMaterialDetailActivity
import com.zaltenex.newclass.download.fragment.material.downloadlist.DownloadMaterialListStrategyFactory
import com.zaltenex.newclass.download.fragment.material.downloadlist.IMaterialListCallback
import com.zaltenex.newclass.download.fragment.material.downloadlist.IMaterialListStrategy
import com.lorlanex.android.studycenter.databinding.FragmentDownloadedVideoListBinding

class BaseDownloadListMaterialFragment : AppBaseFragment(), IMaterialListCallback {
    private var mBinding: FragmentDownloadedVideoListBinding? = null
    /**
     * -1 is both the starting value and the default read in initData when the argument is missing,
     * and it is passed to the factory as is.
     */
    private var mResourceType = -1
    /**
     * Set back to true in onViewCreated, so a recreated view loads its list once more on the next
     * onResume.
     */
    private var isFirstLoad: Boolean = true
    private var mAdapter: DownloadedMaterialFolderAdapter? = null
    private var mDownloadGood: DownloadGood? = null
    private var mDownloadCategoryBean: DownloadCategoryBean? = null
    /**
     * Null until initData runs. Every use goes through a safe call, so a null strategy from the
     * factory silently skips loading and click checks.
     */
    private var mStrategy: IMaterialListStrategy? = null

    companion object {
        /**
         * @param categoryName 二级类目
         * @param downloadGood 当前商品
         */
        fun newInstance(
            categoryName: String,
            resourceType: Int,
            downloadGood: DownloadGood?,
            downloadCategoryBean: DownloadCategoryBean? = null
        ): BaseDownloadListMaterialFragment {
            val downloadedVideoListFragment = BaseDownloadListMaterialFragment()
            val bundle = Bundle()
            bundle.putString("key_category_name", categoryName)
            bundle.putInt("extra_resource_type", resourceType)
            bundle.putParcelable("extra_download_good", downloadGood)
            // The key is written only for a non-null bean, so getParcelable in initData returns
            // null when it was left out.
            downloadCategoryBean?.let {
                bundle.putParcelable("extra_cspro_category_beans", it)
            }
            downloadedVideoListFragment.arguments = bundle
            return downloadedVideoListFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.includeBottomBar?.root?.visibility = View.GONE
        isFirstLoad = true
        // Both setup steps run before onResume makes the first folder request, so the strategy and
        // adapter already exist when results arrive.
        initData()
        initAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDownloadedVideoListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The strategy is released when the fragment is destroyed, not when its view is destroyed.
        mStrategy?.onDestroy()
    }

    private fun initData() {
        arguments?.let {
            mDownloadGood = it.getParcelable("extra_download_good")
            mResourceType = it.getInt("extra_resource_type", -1)
            mDownloadCategoryBean = it.getParcelable("extra_cspro_category_beans")
        }
        mStrategy = DownloadMaterialListStrategyFactory.getDownloadStrategy(mResourceType)
        // The strategy receives the whole arguments bundle, including "key_category_name", which
        // this class never reads itself.
        mStrategy?.initView(arguments)
        mStrategy?.setStrategyCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // The list loads on the first resume after each view creation. Later resumes, such as
        // returning from a detail screen, reload only through updateDownloading.
        if (isFirstLoad) {
            isFirstLoad = false
            lazyInitData()
        }
    }

    /**
     * 懒加载数据
     */
    private fun lazyInitData() {
        val parentFragment = parentFragment
        // When the parent is any other fragment, no request is made, and neither the list nor the
        // empty view is shown.
        if (parentFragment is BaseDownloadMaterialFragment) {
            mStrategy?.getFolderList(parentFragment.getLocalVideoStrategy())
        }
    }

    private fun initAdapter() {
        // context!! throws if the fragment is detached. Here it is reached only from
        // onViewCreated.
        mAdapter = DownloadedMaterialFolderAdapter(context!!)
        mAdapter?.setFolderClickListener(mFolderClick)
        val recyclerView = mBinding?.rvDownloadedList
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    private val mFolderClick: DownloadedMaterialFolderAdapter.IFolderClickListener =
        object : DownloadedMaterialFolderAdapter.IFolderClickListener {
            override fun folderClick(bean: DownloadedFolderBean?) {
                mStrategy?.apply {
                    // apply is inline, so this return leaves folderClick. When the strategy
                    // intercepts, no fields are set and no activity starts.
                    if (interceptorClick(activity!!, bean)) {
                        return
                    }
                }
                // These class-level fields keep the last clicked folder's details, or null for a
                // null bean, and are set before the detail activity is started.
                BaseDownloadedMaterialDetailActivity.PRODUCT_DETAIL_INFO = bean?.productsDTO
                BaseDownloadedMaterialDetailActivity.CSPRO_DETAIL_INFO = bean?.csProDownloadDetail
                // Both CSPro resource types open the CSPro detail screen, and every other type
                // opens the base detail screen.
                if (mResourceType == DownloadConstantParams.TYPE_RESOURCE_CSPRO
                    || mResourceType == DownloadConstantParams.TYPE_RESOURCE_SERVICE_CSPRO
                ) {
                    // For a null bean, the names become "" and folderId becomes 0.
                    CSProDownloadedMaterialDetailActivity.start(
                        context = activity!!,
                        folderName = bean?.folderName ?: "",
                        folderId = bean?.folderId ?: 0,
                        categoryName = bean?.categoryName ?: "",
                        resourceType = mResourceType,
                        downloadGood = mDownloadGood,
                        downloadCategoryBean = mDownloadCategoryBean
                    )
                } else {
                    BaseDownloadedMaterialDetailActivity.start(
                        context = activity!!,
                        folderName = bean?.folderName ?: "",
                        folderId = bean?.folderId ?: 0,
                        categoryName = bean?.categoryName ?: "",
                        resourceType = mResourceType,
                        downloadGood = mDownloadGood,
                        downloadCategoryBean = mDownloadCategoryBean
                    )
                }
            }
        }

    /**
     * 展示数据为空View
     */
    private fun showEmptyView() {
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.VISIBLE
        // The empty state hides its secondary text and shows a fixed message.
        mBinding?.includeDownloadedEmpty?.tvDownloadedEmptyContent?.visibility = View.GONE
        mBinding?.includeDownloadedEmpty?.tvDownloadedEmptyMsg?.text = "暂无资料讲义"
    }

    /**
     * 展示内容View
     */
    private fun showContentView() {
        mBinding?.includeDownloadedEmpty?.root?.visibility = View.GONE
    }

    /**
     * 更新列表数据
     */
    fun updateDownloading() {
        // Same request as lazyInitData but without the first-load check, so it can be called to
        // refresh at any time.
        val parentFragment = parentFragment
        if (parentFragment is BaseDownloadMaterialFragment) {
            mStrategy?.getFolderList(parentFragment.getLocalVideoStrategy())
        }
    }

    override fun onGetTreeNodes(showList: MutableList<DownloadedFolderBean>) {
        // An empty result shows the empty view and clears the adapter's previous data.
        if (showList.isNullOrEmpty()) {
            mAdapter?.setData(showList)
            mAdapter?.notifyDataSetChanged()
            showEmptyView()
            return
        }
        // The empty view is hidden before the new rows are bound.
        showContentView()
        mAdapter?.setData(showList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun showLoadingDialog() {
        // Strategy loading requests are forwarded to the base fragment's loading UI.
        showLoading()
    }

    override fun hideLoadingDialog() {
        hideLoading()
    }
}
