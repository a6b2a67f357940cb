/*
 * Lists the already-downloaded resources of one DownloadGood in the same video and handout tabs as
 * the selection page. start always sets the good and the resource type. initView reads them, shows
 * the good's name in the title bar, and builds DownloadedTabAdapter with only those four
 * arguments, without the origin flag or category list the selection page passes.
 */
package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.download.adapter.DownloadedTabAdapter
import com.zaltenex.newclass.download.bean.DownloadGood
import com.lorlanex.android.studycenter.databinding.ActivityDownloadedBinding

/**
 *  已下载资源的页面
 */
class DownloadedActivity : AppBaseActivity() {
    private var mDownloadGood: DownloadGood? = null
    private var mViewPagerAdapter: DownloadedTabAdapter? = null
    /**
     * Stays -1 if the activity is opened without the resource type extra.
     */
    private var mResourceType = -1
    private lateinit var binding: ActivityDownloadedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        mDownloadGood =
            intent.getParcelableExtra("extra_download_good")
        mResourceType =
            intent.getIntExtra("extra_resource_type", -1)
        // Guards the title because the extra is missing when the activity is launched by some
        // route other than start.
        if (mDownloadGood != null) {
            binding.downloadedBar.setTitle(mDownloadGood!!.mGoodName)
        }

        val titles = java.util.ArrayList<String>()
        titles.add("视频")
        titles.add("讲义资料")
        mViewPagerAdapter =
            DownloadedTabAdapter(supportFragmentManager, titles, mDownloadGood, mResourceType)
        // Keeps both of the two tab fragments alive so switching tabs does not recreate them.
        binding.vpDownloaded.offscreenPageLimit = 2
        binding.vpDownloaded.adapter = mViewPagerAdapter
        binding.tbDownloaded.setupWithViewPager(binding.vpDownloaded)
    }

    private fun initListener() {}

    companion object {
        /**
         * Unlike the selection page's start, the good is non-null here, so the extra is always
         * present.
         */
        fun start(context: Context, downloadGood: DownloadGood, resourceType: Int) {
            val starter = Intent(context, DownloadedActivity::class.java)
            starter.putExtra("extra_download_good", downloadGood)
            starter.putExtra("extra_resource_type", resourceType)
            context.startActivity(starter)
        }
    }
}
