/*
 * Shows one goods item's downloaded resources in two tabs, videos first and lectures second, and
 * lets the title bar's right button switch the visible tab in and out of edit mode. The start
 * helper puts the id, name and expire time into the intent, and onCreate reads them back. The
 * pager adapter passes the id and time into each fragment it creates and keeps that fragment in a
 * field, so the right-button click and page changes can reach the current one. Both paths end in
 * refreshEditModeText, which sets the right label from that fragment's isEditMode.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.download.fragment.CSProBaseDownloadedResourceFragment
import com.zaltenex.newclass.download.fragment.CSProDownloadedLectureFragment
import com.zaltenex.newclass.download.fragment.CSProDownloadedVideoFragment
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.studycenter.databinding.CsproActivityDownloadDetailBinding

class CSProGoodsDownloadDetailActivity : AppBaseActivity() {

    private lateinit var mBinding: CsproActivityDownloadDetailBinding

    private lateinit var mAdapter: MyPagerAdapter
    /**
     * Read from the intent in onCreate and -1 when the extra is missing; each fragment's
     * newInstance receives it.
     */
    private var mGoodsId = 0
    private var mGoodsExpireTime: Long = 0
    /**
     * Filled only when the adapter's getItem builds that page, so it may still be null and
     * currentFragment then returns null.
     */
    private var mCSProDownloadedVideoFragment: CSProDownloadedVideoFragment? = null
    private var mCSProDownloadedLectureFragment: CSProDownloadedLectureFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproActivityDownloadDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mGoodsId = intent.getIntExtra("goods_id", -1)
        mGoodsExpireTime = intent.getLongExtra("goods_expire_time", -1)
        val goodsName = intent.getStringExtra("goods_name")
        mBinding.titleBar.title = goodsName
        // Starts with the same label that refreshEditModeText uses when edit mode is off.
        mBinding.titleBar.rightText = "管理"
        mBinding.titleBar.setOnRightClickListener(object : TitleBar.OnRightClickListener {
            override fun onRightClick(v: View, titleBar: TitleBar) {
                val fragment = currentFragment
                if (fragment != null) {
                    // Toggle first, then refresh, so the label shows the state the fragment has
                    // just entered.
                    fragment.toggleEditMode()
                    refreshEditModeText()
                }
            }
        })

        mAdapter = MyPagerAdapter()
        mBinding.viewpager.adapter = mAdapter
        // Linking runs after the adapter is set, and each tab's text comes from getPageTitle.
        mBinding!!.tabLayout.setupWithViewPager(mBinding!!.viewpager)
        mBinding!!.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Each fragment keeps its own edit mode, so the label is read again for the page
                // that has just been selected.
                refreshEditModeText()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Position 0 is the video fragment and any other position is the lecture fragment, which
     * matches getItem.
     */
    private val currentFragment: CSProBaseDownloadedResourceFragment?
        private get() = if (mBinding.viewpager.currentItem == 0) {
            mCSProDownloadedVideoFragment
        } else {
            mCSProDownloadedLectureFragment
        }

    private fun refreshEditModeText() {
        val fragment = currentFragment
        if (fragment != null) {
            if (fragment.isEditMode) {
                mBinding.titleBar.rightText = "取消"
            } else {
                mBinding.titleBar.rightText = "管理"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With this behavior only the visible page's fragment reaches the resumed state, and the
     * others stop at started.
     */
    inner class MyPagerAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // Stores the created fragment so that currentFragment can reach it later.
                mCSProDownloadedVideoFragment = CSProDownloadedVideoFragment.newInstance(mGoodsId, mGoodsExpireTime)
                mCSProDownloadedVideoFragment!!
            } else {
                mCSProDownloadedLectureFragment = CSProDownloadedLectureFragment.newInstance(mGoodsId, mGoodsExpireTime)
                mCSProDownloadedLectureFragment!!
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) "视频下载" else "讲义下载"
        }

        override fun getCount(): Int {
            // Two pages, so valid positions are 0 and 1.
            return 2
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, goodsId: Int, goodsName: String?, goodsExpireTime: Long) {
            val starter = Intent(context, CSProGoodsDownloadDetailActivity::class.java)
            starter.putExtra("goods_id", goodsId)
                .putExtra("goods_name", goodsName)
                .putExtra("goods_expire_time", goodsExpireTime)
            context.startActivity(starter)
        }
    }
}
