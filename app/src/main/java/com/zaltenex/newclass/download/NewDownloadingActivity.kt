/*
 * Hosts a two-page ViewPager of DownloadingFragment instances under a tab strip. Page count and
 * tab titles come from the same two-entry list, and each page index is passed as the fragment's
 * position. start() can ask, through an intent extra, for the second page to be selected.
 */
package com.zaltenex.newclass.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlanex.android.studycenter.databinding.ActivityDownloadedBinding
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.download.fragment.DownloadingFragment

/**
 * 正在下载: the downloads in progress, in two tabs (视频 / 讲义资料), each a DownloadingFragment
 * (position 0 videos, 1 handouts). Opened from the offline center's "downloading" panel.
 */
class NewDownloadingActivity : AppBaseActivity() {

    private lateinit var binding: ActivityDownloadedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.downloadedBar.setTitle("正在下载")
        val titles = listOf("视频", "讲义资料")
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, and the other
        // page's fragment is held at STARTED.
        binding.vpDownloaded.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that page. After a restore, the existing fragment is reused instead of a new
            // one.
            override fun getItem(position: Int): Fragment = DownloadingFragment.newInstance(position)
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Tab labels are taken from getPageTitle, so the tab order matches the titles list.
        binding.tbDownloaded.setupWithViewPager(binding.vpDownloaded)
        if (intent.getBooleanExtra(EXTRA_SHOW_MATERIAL, false)) {
            // Set after the adapter is attached, and index 1 is the handouts page. A missing extra
            // reads as false, so the videos page stays selected.
            binding.vpDownloaded.currentItem = 1
        }
    }

    companion object {
        private const val EXTRA_SHOW_MATERIAL = "extra_show_material"

        /** showMaterial opens on the handouts tab. */
        fun start(context: Context, showMaterial: Boolean) {
            // The boolean travels in the intent and is read back in onCreate.
            context.startActivity(Intent(context, NewDownloadingActivity::class.java)
                .putExtra(EXTRA_SHOW_MATERIAL, showMaterial))
        }
    }
}
