/*
 * Shows a right-docked dialog for choosing study material to download, split into a video tab and
 * a handout tab. onCreateView inflates the binding, onStart sizes and places the window, and
 * onViewCreated connects a two-page adapter to the view pager and tab bar. The adapter builds one
 * fragment type per page and records each page's fragment tag so the page can be found again
 * through the child fragment manager.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.activity.video.download.CSProDownloadFragment
import com.zaltenex.newclass.cspro.activity.video.download.CSProMaterialDownloadFragment
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproDownloadSelectBinding

class CSProPlayDownloadDialog : DialogFragment() {

    /**
     * Set in onCreateView and null before that, so every access goes through a safe call.
     */
    private var mBinding: CsproDownloadSelectBinding? = null
    private var mTabAdapter: DownloadSelectListPagerAdapter? = null

    var goodsId = 0

    var secondCategoryId = 0

    var productId = 0

    var categoryId = 0

    var type = 0

    var stage: Int? = null

    var date: String? = null

    //视频列表
    var mVideoList: List<CSProStudyPlanDetailRes.StudyPlanDetail>? = null

    //讲义列表
    var mMaterialList: List<CSProStudyPlanDetailRes.StudyPlanDetail>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CsproDownloadSelectBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The window is made transparent, docked to the right edge and given full height, with a width
     * of half the screen plus 79 dp; for example, a 1080 px wide screen at density 3 gives 540 +
     * 237 = 777 px.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            window.setGravity(Gravity.RIGHT)
            val params = window.attributes
            params.width = DisplayUtils.getScreenWidth(context)
                .div(2) + DisplayUtils.dip2px(activity, 79f)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        mBinding?.llScDownloadDelete?.visibility = View.GONE
        mBinding?.vTopSelectLine?.visibility = View.GONE
        val mTitles = arrayListOf("视频", "讲义")
        mTabAdapter = DownloadSelectListPagerAdapter(childFragmentManager, mTitles)
        mBinding?.vpDownloadSelect?.adapter = mTabAdapter
        // Keeping as many off-screen pages as there are titles keeps both tab fragments alive
        // while the user switches tabs.
        mBinding?.vpDownloadSelect?.offscreenPageLimit = mTitles.size
        mBinding?.downloadTbSelect?.setupWithViewPager(mBinding?.vpDownloadSelect)
    }

    /**
     * 类目适配
     */
    inner class DownloadSelectListPagerAdapter(
        var fragmentManager: FragmentManager,
        var mTitles: List<String>
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Maps each page position to its fragment tag and is filled as pages are instantiated;
         * getFragment depends on it.
         */
        private val mFragmentTags: SparseArray<String> = SparseArray<String>(mTitles.size)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            if (obj is Fragment) {
                // record the fragment tag here.
                val tag: String? = obj.getTag()
                mFragmentTags.put(position, tag)
            }
            return obj
        }

        /**
         * Position 0 gives the video download page and any other position gives the handout page,
         * which matches the order of the titles.
         */
        override fun getItem(i: Int): Fragment {
            return if (i == 0) {
                CSProDownloadFragment()
            } else {
                CSProMaterialDownloadFragment()
            }
        }

        /**
         * Returns null for a page that has not been instantiated yet, because a missing entry or
         * an empty tag skips the fragment manager lookup.
         */
        fun getFragment(position: Int): Fragment? {
            val tag = mFragmentTags[position]
            return if (TextUtils.isEmpty(tag)) null else fragmentManager.findFragmentByTag(tag)
        }

        /**
         * Fixed at two to match the tabs; mTitles needs at least this many entries, or
         * getPageTitle goes out of range.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }

}
