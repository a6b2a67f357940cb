/*
 * Hosts a pager of the user's own FAQ lists, with tabs titled “my questions” and “my favourites”.
 * Both tabs are built from FAQContentFragment with the same category data. showActivity packs the
 * category ids, name, category list and a select type into intent extras. onCreate inflates the
 * layout, builds the pages from those extras and makes the back button finish the screen. A
 * positive select type drops the favourites tab.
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

@RouterUri(path = ["/faqMyListActivity"])
class FaqMyListActivity : AppBaseActivity() {
    private var mViewPagerAdapter: CommonViewPagerAdapter? = null
    private var mFragmentPages: MutableList<FragmentPage>? = null
    private lateinit var binding: ActivityFaqMyListBinding

    companion object {
        /**
         * When context is null the intent is built but nothing is started.
         */
        fun showActivity(context: Context?, secondCategoryId: Int, categoryBeans: ArrayList<FaqCategoryBean>, defaultCategoryId: Int, defaultCategoryName: String, selectType: Int = 0) {
            val intent = Intent(context, FaqMyListActivity::class.java)
            intent.putExtra("extra_second_category_id", secondCategoryId)
            intent.putParcelableArrayListExtra("extra_category_list", categoryBeans)
            intent.putExtra("extra_default_category_id", defaultCategoryId)
            intent.putExtra("extra_default_category_name", defaultCategoryName)
            intent.putExtra("extra_default_type", selectType)
            context?.let {
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqMyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()

        initListener()
    }


    private fun initListener() {
        binding.faqMyListTitleLeft.setOnClickListener {
            finish()
        }
    }


    private fun initViewPager() {
        val secondCategoryId = (intent?.getIntExtra("extra_second_category_id", 0)?:0).toLong()
        val categoryId = intent?.getIntExtra("extra_default_category_id", 0)?:0
        val categoryName = intent?.getStringExtra("extra_default_category_name") ?: ""
        // A missing extra reads as -1, which the page builder below turns into 0. The elvis 0
        // applies only when there is no intent.
        val selectType: Int = intent?.getIntExtra("extra_default_type", -1)?:0
        val categoryBeans: java.util.ArrayList<FaqCategoryBean> = intent?.getParcelableArrayListExtra("extra_category_list")?: java.util.ArrayList()
        val fragmentPages = ArrayList<FragmentPage>()
        // The first page passes 2 as the fifth argument and the second page passes 3. The select
        // type is clamped so a negative value is passed as 0: -1 becomes 0, while 2 stays 2.
        fragmentPages.add(FragmentPage(FAQContentFragment.newInstanceCategory(secondCategoryId, categoryBeans, categoryId, categoryName, 2, if (selectType >= 0) selectType else 0, false), "我的提问"))
        // With a select type of, say, 1, only the questions page exists and the tab indicator is
        // painted white. With 0 or -1, the favourites page is added as a second tab.
        if (selectType > 0) {
            binding.faqMyFrgTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.common_white))
        } else {
            fragmentPages.add(FragmentPage(FAQContentFragment.newInstanceCategory(secondCategoryId, categoryBeans, categoryId, categoryName, 3, if (selectType >= 0) selectType else 0, false), "我的收藏"))
        }
        mFragmentPages = fragmentPages
        mViewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, fragmentPages)
        binding.faqMyViewPager.adapter = mViewPagerAdapter
        // This runs after the adapter is set, so the tab layout builds its tabs from the adapter's
        // pages.
        binding.faqMyFrgTabLayout.setupWithViewPager(binding.faqMyViewPager)
    }
}
