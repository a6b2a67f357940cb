/*
 * Shows a bottom-anchored dialog with two tabs that list downloadable videos and handouts for one
 * stage of a course schedule. The caller sets the public fields (course schedule, stage, goods id,
 * height, current lesson id) before the dialog is shown. onViewCreated builds the pager adapter,
 * whose getItem passes those fields into the two list fragments. onStart sizes the window to the
 * full screen width and the given height. The adapter records each page's fragment tag so
 * getFragment can look up the live fragment later.
 */
package com.zaltenex.newclass.studycenter.courseschedule.download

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
import com.edu24.data.courseschedule.entity.IntentCourseSchedule
import com.edu24.data.courseschedule.entity.IntentStage
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterDownloadSelectBinding

class StageLessonDownloadDialog : DialogFragment() {

    private lateinit var binding: StudyCenterDownloadSelectBinding

    //当前阶段的下载列表
    var mTabAdapter: DownloadSelectListPagerAdapter? = null

    //当前课程信息
    var mCourseSchedule: IntentCourseSchedule? = null

    //当前阶段
    var mIntentStage: IntentStage? = null

    //当前课程的商品id
    var mGoodsId: Int = 0

    //当前课程的类目信息
    var mCategoryId: Int = 0

    /**
     * Applied as the window height in onStart, so it must be set before the dialog starts.
     */
    var height = 0
    var currentLessonId = 0


    inner class DownloadSelectListPagerAdapter(
        var fragmentManager: FragmentManager,
        var mTitles: List<String>,
    ) : FragmentPagerAdapter(fragmentManager) {
        //fragment下标 对应 fragment的标识
        private val mFragmentTags = SparseArray<String>(2)

        /**
         * The parent call may hand back a fragment restored from the fragment manager instead of
         * one built by getItem, so the tag is read from whatever it returns.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val instantiateItem = super.instantiateItem(container, position)
            if (instantiateItem is Fragment) {
                val tag = instantiateItem.tag
                //记录左右切换后，每个fragment的标识
                mFragmentTags.put(position, tag)
            }
            return instantiateItem
        }

        /**
         * Gives null for a position that was never instantiated, because the SparseArray returns
         * null there and isEmpty treats null as empty.
         */
        fun getFragment(position: Int): Fragment? {
            val tag = mFragmentTags[position]
            return if (TextUtils.isEmpty(tag)) null else fragmentManager.findFragmentByTag(tag)
        }

        /**
         * Runs only when the fragment manager holds no fragment for this page's item id.
         * mCourseSchedule and mIntentStage must be non-null by then, or the !! throws.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                StageResourceDownloadListFragment.newInstance(mCourseSchedule!!, mGoodsId,
                    mIntentStage!!, currentLessonId)
            } else {
                StageMaterialDownloadListFragment.newInstance(mCourseSchedule!!, mGoodsId, mIntentStage!!, currentLessonId)
            }
        }

        /**
         * The item id feeds the fragment tag, so a different stage gets newly built pages rather
         * than reused ones. For example, stage 100 gives ids 100 and 101, and with no stage the
         * ids are 0 and 1.
         */
        override fun getItemId(position: Int): Long {
            // 以阶段id区分不同阶段的页面，再按下标区分同一阶段内的页面
            val mIntentStage = mIntentStage ?: return position.toLong()
            return mIntentStage.stageId.toLong() + position
        }

        /**
         * Fixed at two pages to match the two titles built in initView, because getPageTitle
         * indexes mTitles without a bounds check.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StudyCenterDownloadSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // The transparent window background lets the layout's own background show, and bottom
            // gravity with full screen width makes the dialog a bottom sheet.
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            window.setGravity(Gravity.BOTTOM)
            val params = window.attributes
            params.width = DisplayUtils.getScreenWidth(context)
            params.height = height
            window.attributes = params
            window.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setStatusBarStyle()
    }


    private fun initView() {

        //fragment数据配置
        val mTitles = mutableListOf<String>()
        mTitles.add("视频")
        mTitles.add("讲义")
        // setAdapter
        mTabAdapter = DownloadSelectListPagerAdapter(childFragmentManager, mTitles)
        binding.vpDownloadSelect.adapter = mTabAdapter
        // Keeps both pages attached, so switching tabs does not rebuild either list.
        binding.vpDownloadSelect.offscreenPageLimit = 2
        // The tab labels come from the adapter's getPageTitle.
        binding.downloadTbSelect.setupWithViewPager(binding.vpDownloadSelect)

        binding.ivDownloadSelectDelete.setOnClickListener {
            dismiss()
        }
    }

    /**
     * In landscape the bars are always hidden. In portrait they are hidden only on screens without
     * a notch, so notched screens keep their status bar.
     */
    private fun setStatusBarStyle() {
        val config = resources.configuration
        //横屏
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .init()
        } else {
            // 判断是否存在刘海屏
            if (!ImmersionBar.hasNotchScreen(this)) {
                //无刘海屏的
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init()
            }
        }
    }
}
