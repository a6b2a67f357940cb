/*
 * Shows a bottom-sheet dialog with two tabs, video and handout, each holding a download-list
 * fragment built from the public fields the caller assigns. The adapter reads those fields only
 * when it builds a page in getItem, so they must be set before the pages are created. onStart sets
 * the window to full screen width and the caller-supplied height, then slides it in from the
 * bottom. onViewCreated applies the status bar style first, then wires the tabs, the pager and the
 * close button.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.edu24.data.server.entity.Course
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDownloadFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterDownloadSelectBinding

class DownloadDialog : DialogFragment() {

    private var mBinding: StudyCenterDownloadSelectBinding? = null
    var mTabAdapter: DownloadSelectListPagerAdapter? = null

    /**
     * These values and the ones below are passed unchanged to every page's newInstance, so
     * changing them after the pages exist does not rebuild those pages.
     */
    var mLessonType: Int = 0
    var mProductId: Int = 0
    var mProductName: String = ""
    var mCurrentCourse: Course? = null
    var mGoodsId: Int = 0
    var mCategoryId: Int = 0
    /**
     * Window height in pixels, applied in onStart; it stays 0 unless the caller sets it before the
     * dialog starts.
     */
    var height: Int = 0
    var currentLessonId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            StudyCenterDownloadSelectBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        //去背景 设置dialog位置 起始位置在最底部
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent))) //去背景
            it.setGravity(Gravity.BOTTOM) //位置
            val params = it.attributes
            params.width = DisplayUtils.getScreenWidth(
                context
            )
            params.height = height
            it.attributes = params //属性设置
            it.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim) //动画
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarStyle()
        initView()
    }


    private fun initView() {
        val mTitles = mutableListOf<String>()
        mTitles.add("视频")
        mTitles.add("讲义")
        mTabAdapter = DownloadSelectListPagerAdapter(childFragmentManager, mTitles)
        mBinding?.vpDownloadSelect?.let {
            it.adapter = mTabAdapter
            // With only two pages, this keeps both attached, so switching tabs does not tear down
            // either list.
            it.offscreenPageLimit = 2
        }
        // The tab labels come from the adapter's getPageTitle, which reads the two titles above.
        mBinding?.downloadTbSelect?.setupWithViewPager(mBinding?.vpDownloadSelect)
        mBinding?.ivDownloadSelectDelete?.setOnClickListener {
            dismiss()
        }
    }

    private fun setStatusBarStyle() {
        val resources = resources
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape the bars are hidden and fitsSystemWindows is turned off. In portrait the
        // bars are hidden only on screens without a notch, and a notched portrait screen keeps its
        // default styling.
        if (isLandscape) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .init()
        } else if (!ImmersionBar.hasNotchScreen(this)) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init()
        }
    }

    inner class DownloadSelectListPagerAdapter(
        var fragmentManager: FragmentManager,
        var mTitles: MutableList<String>
    ) :
        FragmentPagerAdapter(fragmentManager) {


        /**
         * Stores the tag of each fragment the pager has instantiated, keyed by page position, so
         * that getFragment can look it up later.
         */
        private val mFragmentTags: SparseArray<String> = SparseArray(2)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val result = super.instantiateItem(container, position)
            if (result is Fragment) {
                mFragmentTags.put(position, result.tag)
            }
            return result
        }

        override fun getItem(i: Int): Fragment {
            // page 0 lists videos (type 1), page 1 lists handouts (type 2)
            val fragment = CourseRecordDownloadListFragment.newInstance(
                mLessonType,
                mProductId,
                mProductName,
                if (i == 0) 1 else 2,
                mCurrentCourse,
                mGoodsId,
                mCategoryId,
                currentLessonId
            )
            CourseRecordDownloadFragment()
            return fragment
        }

        /**
         * Returns null for a position whose page has not been instantiated yet. Otherwise it
         * returns whatever the fragment manager holds under the recorded tag.
         */
        fun getFragment(position: Int): Fragment? {
            val tag = mFragmentTags.get(position)
            return if (TextUtils.isEmpty(tag)) {
                null
            } else fragmentManager.findFragmentByTag(tag)
        }

        /**
         * The count is fixed at two pages, so mTitles must hold at least two entries or
         * getPageTitle throws.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }


}
