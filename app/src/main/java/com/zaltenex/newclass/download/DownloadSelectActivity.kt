/*
 * Shows a two-tab pager (video, handout materials) for choosing what to download, configured
 * entirely from intent extras. The companion start packs an optional DownloadGood, a resource
 * type, an origin flag and an optional category list into the intent. onCreate inflates the
 * binding, then initView reads the extras back under the same keys and passes them all to
 * DownloadedTabAdapter, which the TabLayout mirrors. The back icon only finishes the activity.
 */
package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.download.adapter.DownloadedTabAdapter
import com.zaltenex.newclass.download.bean.DownloadCategoryBean
import com.zaltenex.newclass.download.bean.DownloadGood
import com.lorlanex.android.studycenter.databinding.ActivityDownloadSelectBinding

/**
 *  下载资源的选择页面
 */
class DownloadSelectActivity : AppBaseActivity() {
    private var mDownloadGood: DownloadGood? = null
    /**
     * Stays -1 when the caller sent no resource type.
     */
    private var mResourceType = -1
    private lateinit var binding: ActivityDownloadSelectBinding
    private var mViewPagerAdapter: DownloadedTabAdapter? = null
    private var mFrom: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because initView writes to the view pager and tab
        // layout.
        initView()
        initListener()
    }

    private fun initView() {
        mDownloadGood =
            intent.getParcelableExtra("extra_download_good")
        mResourceType =
            intent.getIntExtra("extra_resource_type", -1)
        mFrom =
            intent.getIntExtra("extra_from", 0)

        // Null when start was called without a category list, because start then omits this extra.
        val studyPathBeans: java.util.ArrayList<DownloadCategoryBean>? = intent.getParcelableArrayListExtra("extra_cspro_study_beans")
        val titles = java.util.ArrayList<String>()
        titles.add("视频")
        titles.add("讲义资料")
        mViewPagerAdapter = DownloadedTabAdapter(
            supportFragmentManager,
            titles,
            mDownloadGood,
            mResourceType,
            mFrom,
            studyPathBeans
        )
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching tabs.
        binding.vpDownloadSelect.offscreenPageLimit = 2
        binding.vpDownloadSelect.adapter = mViewPagerAdapter
        // Tab labels come from the adapter's page titles, so the titles list order sets the tab
        // order.
        binding.tabLayout.setupWithViewPager(binding.vpDownloadSelect)
    }

    private fun initListener() {
        binding.iconBack.setOnClickListener { v: View? -> finish() }
    }

    companion object {
        /**
         * Each key written here must match the key read in initView; a mismatch silently yields
         * the null, -1 or 0 defaults.
         */
        fun start(
            context: Context, downloadGood: DownloadGood?, resourceType: Int,
            downloadCategory: ArrayList<DownloadCategoryBean?>? = null, from: Int = 0
        ) {
            val starter = Intent(context, DownloadSelectActivity::class.java)
            // A null good is left out of the intent, so initView reads it back as null rather than
            // failing.
            if (downloadGood != null) {
                starter.putExtra("extra_download_good", downloadGood)
            }
            starter.putExtra("extra_resource_type", resourceType)
            starter.putExtra("extra_from", from)
            if(downloadCategory != null) {
                starter.putParcelableArrayListExtra("extra_cspro_study_beans", downloadCategory)
            }
            context.startActivity(starter)
        }
    }
}
