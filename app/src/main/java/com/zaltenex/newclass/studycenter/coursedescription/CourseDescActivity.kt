/*
 * Shows course descriptions as tabs, one per product category. The launching Intent carries
 * CourseDescParams, whose JSON string is parsed into the category list. Each category gets a
 * display name and a CourseDescProductFragment, and these pages fill a ViewPager linked to a
 * TabLayout. onCreate must inflate the binding before the data steps, because building the pages
 * writes to the view pager, tab layout and loading view.
 */
package com.zaltenex.newclass.studycenter.coursedescription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.category.adapter.SCCommonPageAdapter
import com.zaltenex.newclass.studycenter.category.bean.SCFragmentPage
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescParams
import com.zaltenex.newclass.studycenter.coursedescription.bean.CourseDescProductParams
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityCourseDescBinding

class CourseDescActivity : StudyCenterBaseActivity() {

    private lateinit var mBinding: StudyCenterActivityCourseDescBinding
    private var mParams: CourseDescParams? = null
    protected var mViewPagerAdapter: SCCommonPageAdapter? = null
    /**
     * Stays null when no params or no JSON string were passed, and then no pages are built.
     */
    private var mScGoodsProductCategoryList: List<out SCGoodsProductCategory>? = null
    /**
     * Pages are added in the same order as the parsed category list, which sets the tab order.
     */
    private var mFragments: MutableList<SCFragmentPage> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterActivityCourseDescBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // Params must be read first, because initData parses the list held inside them.
        initIntentData()
        initData()
    }

    fun initIntentData() {
        // Returns null when the extra is missing, which leads to the empty view.
        mParams = intent.getParcelableExtra<CourseDescParams>(KEY_PARAMS)
    }

    fun initData() {
        // The TypeToken keeps the element type, so Gson builds SCGoodsProductCategory objects
        // rather than untyped maps.
        mParams?.scGoodsProductCategoryListToJson?.also {
            mScGoodsProductCategoryList =
                Gson().fromJson(it, object : TypeToken<List<SCGoodsProductCategory?>?>() {}.type)
        }
        initViewPagerAdapter()
    }

    fun getContentFragment(scGoodsProductCategory: SCGoodsProductCategory): Fragment? {
        mParams?.also { params ->
            val courseDescParams = CourseDescProductParams(params!!)
            courseDescParams.scGoodsProductCategory = scGoodsProductCategory
            return CourseDescProductFragment.newInstance(courseDescParams)
        }

        // Reached only when mParams is null, and the caller then skips that category.
        return null
    }

    private fun initViewPagerAdapter() {
        mScGoodsProductCategoryList?.forEach {
            // A blank name is filled with the category's alias when that is non-empty, otherwise
            // with the standard category name.
            if (TextUtils.isEmpty(it.categoryName))
                it.categoryName =
                    if (!TextUtils.isEmpty(CategoryUtils.getCategoryAliasName(it.category.toInt()))) CategoryUtils.getCategoryAliasName(
                        it.category.toInt()
                    ) else
                        CategoryUtils.getCategoryName(it.category.toInt())

            // A category whose name is still null after that step gets no tab.
            it.categoryName?.also { name ->
                getContentFragment(it)?.also { fragment ->
                    mFragments.add(
                        SCFragmentPage(
                            fragment,
                            name,
                            it.category
                        )
                    )
                }
            }
        }
        // The adapter is set up even with no pages, so the pager and tabs are always linked.
        mViewPagerAdapter = SCCommonPageAdapter(supportFragmentManager, mFragments)
        mBinding.viewPager.adapter = mViewPagerAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // With no pages, the loading view shows the empty message instead of a blank pager.
        if (mFragments.size == 0)
            mBinding.loadingStatus.showEmptyView("暂无内容~")
    }

    companion object {

        /**
         * The same key is used to write the extra in start and read it in initIntentData.
         */
        private const val KEY_PARAMS = "extra_params"

        /**
         * 启动页面
         *
         * @param context 上下文
         * @param params   启动页面需要的自定义参数对象
         */
        fun start(context: Context?, params: CourseDescParams) {
            // context may be null. The intent is then not built and startActivity is skipped.
            if (context == null) return
            val starter = Intent(context, CourseDescActivity::class.java)
            // CourseDescParams is Parcelable, which lets the intent carry the whole params object.
            starter.putExtra(KEY_PARAMS, params)
            context?.startActivity(starter)
        }
    }
}
