/*
 * Shows the user's own FAQ lists as tabs in a ViewPager. The "我的提问" page is always added, and the
 * "我的收藏" page is added only when the filter type is not positive. showActivity packs the
 * second-level category id, the category list, the default category and the filter type into the
 * Intent. onCreate inflates the binding, then initViewPager reads those extras back with defaults.
 * initViewPager builds one FAQContentFragment per page and links the pager to the tab layout.
 * initViewPager depends on binding, so it must run after setContentView.
 */
package com.zaltenex.newclass.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.base.CommonViewPagerAdapter
import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.faq.fragment.FAQContentFragment
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityFaqMyListBinding
import com.sankuai.waimai.router.annotation.RouterUri
import java.util.ArrayList

@RouterUri(path = ["/faqMyListActivity"])
class FaqMyListActivity : AppBaseActivity() {

    private var mFragmentPages: MutableList<FragmentPage>? = null
    private lateinit var mViewPagerAdapter: CommonViewPagerAdapter

    private lateinit var binding: ActivityFaqMyListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViewPager and initListener, since both reach views
        // through it.
        binding = ActivityFaqMyListBinding.inflate(layoutInflater) //使用 ViewBinding
        setContentView(binding.root)
        initViewPager()
        initListener()
    }

    private fun initListener() {
        // The title's left button simply closes this screen.
        binding.faqMyListTitleLeft.setOnClickListener {
            finish()
        }
    }

    private fun initViewPager() {
        val secondCategoryId: Int = intent?.getIntExtra("extra_second_category_id", 0) ?: 0;
        val defaultCategoryId: Int = intent?.getIntExtra("extra_default_category_id", 0) ?: 0;
        val defaultCategoryName: String = intent?.getStringExtra("extra_default_category_name") ?: "";
        // A missing extra yields -1, and the ?: 0 applies only when intent itself is null. For
        // example, -1 is passed to the fragments as 0 and shows both tabs. A value of 2 shows only
        // the first tab.
        val defaultType: Int = intent?.getIntExtra("extra_default_type", -1) ?: 0;
        // A missing list becomes an empty list, so the fragments always receive a non-null list.
        val categoryList: ArrayList<FaqCategoryBean> = intent?.getParcelableArrayListExtra("extra_category_list") ?: arrayListOf()
        mFragmentPages = ArrayList()
        // Both pages get the same category arguments. They differ only in the fifth argument (2
        // here, 3 for the second page) and in the tab title.
        mFragmentPages?.add(
            FragmentPage(
                FAQContentFragment.newInstanceCategory(
                    secondCategoryId,
                    categoryList,
                    defaultCategoryId,
                    defaultCategoryName,
                    2,
                    if (defaultType >= 0) defaultType else 0
                ),
                "我的提问"
            )
        )
        // Only a positive filter type drops the second page. Zero and negative values keep both
        // tabs.
        if(defaultType > 0){
            // With a single tab, the selected-tab indicator is drawn in common_white.
            binding.faqMyFrgTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.common_white))
        }else{
            mFragmentPages?.add(
                FragmentPage(
                    FAQContentFragment.newInstanceCategory(
                        secondCategoryId,
                        categoryList,
                        defaultCategoryId,
                        defaultCategoryName,
                        3,
                        if (defaultType >= 0) defaultType else 0
                    ),
                    "我的收藏"
                )
            )
        }
        // The adapter is built after the page list is complete, and the order of the list is the
        // order of the tabs.
        mViewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, mFragmentPages)
        binding.faqMyViewPager.adapter = mViewPagerAdapter
        // Must come after the adapter is set, because TabLayout builds its tabs from the pager's
        // adapter.
        binding.faqMyFrgTabLayout.setupWithViewPager(binding.faqMyViewPager)
    }

    //参数说明
    //extra_second_category_id 二级菜单id
    //extra_category_list 当前二级菜单的全量问题分类
    //extra_default_category_id 默认分类id
    //extra_default_category_name 默认分类名称
    //extra_default_type 默认筛选类型
    companion object {
        /**
         * selectType defaults to 0, which opens the screen with both tabs.
         */
        fun showActivity(context: Context?, secondCategoryId:Int, categoryBeans: java.util.ArrayList<FaqCategoryBean>, defaultCategoryId:Int, defaultCategoryName:String, selectType:Int = 0) {
            val intent = Intent(context,FaqMyListActivity::class.java)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putParcelableArrayListExtra("extra_category_list",categoryBeans)
            intent.putExtra("extra_default_category_id",defaultCategoryId)
            intent.putExtra("extra_default_category_name",defaultCategoryName)
            intent.putExtra("extra_default_type",selectType)
            context?.startActivity(intent)
        }
    }
}
