/*
 * Hosts a FAQ list in a child container and puts two drop-down filters above it: one for subject
 * and one for source type. On view creation, initDefault reads the launch arguments written by
 * newInstanceCategory and builds both filter lists through ItemMoreSelectHelp. It then attaches a
 * new FAQListFragment, or reuses one already attached to the container. Each later choice comes
 * back from the helper's onSelect into changeCategoryId, which pushes the new filter to the child
 * list and calls its refreshData. Question clicks reach clickFAQ, which forwards them to the host
 * context when that host implements the listener.
 */
package com.zaltenex.newclass.faq.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.faq.entity.FaqServiceSecondCategoryBean
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.studycenter.mokao.questionset.help.ItemMoreSelectHelp
import com.lorlanex.android.platform.model.SelectListItemBean
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentFaqContentBinding

class FAQContentFragment : AppBaseFragment(), BaseFaqFragment.IFAQNoticeListener {

    private lateinit var binding: FragmentFaqContentBinding

    /**
     * These ids register the two filters with the helper and come back as the type in onSelect, so
     * changeCategoryId tells subject and source apart by them.
     */
    private val TYPE_SELECT_EXAM = 1//科目
    private val TYPE_SELECT_TYPE = 2//分类

    /**
     * 二级目录
     */
    private val mFaqSecondCategoryList: MutableList<FaqServiceSecondCategoryBean> = ArrayList()

    /**
     * 来源
     */
    private val mTypeListItemBeans: MutableList<SelectListItemBean> = ArrayList()

    /**
     * 当前所选科目
     */
    private var mCategoryId = 0

    /**
     * 当前所选来源
     */
    private var mCurrentType = 0

    /**
     * 科目数据列表
     */
    private var mCategoryList: ArrayList<FaqCategoryBean>? = null

    /**
     * 默认，单科目
     */
    private var mDefaultCategoryId = 0

    /**
     * 二级分类显示
     */
    private var mContentFragment: FAQListFragment? = null

    /**
     * 问题点击监听
     */
    private var mAckClickListener: BaseFaqFragment.IFAQNoticeListener? = null

    /**
     * Read once from the arguments and handed only to a newly created child list; nothing here
     * changes it afterwards.
     */
    private var mDefaultSecondCategoryId = 0L

    /**
     * Positive only when the caller fixed a source type, in which case both filter headers are
     * hidden.
     */
    private var mDefaultSelectType = 0

    private var mItemSelectHelp: ItemMoreSelectHelp? = null

    /*************************初始化***************************/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured only when the host implements the interface; otherwise clickFAQ does nothing.
        if (context is BaseFaqFragment.IFAQNoticeListener) {
            mAckClickListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaqContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDefault()
        initListener()
    }

    /**
     * 初始化默认
     */
    private fun initDefault() {
        val type = arguments?.getInt("extra_fragment_type", 0) ?: 0

        val defaultSecondCategoryName =
            getArguments()?.getString("extra_default_second_category_name", "") ?: ""
        mDefaultSecondCategoryId =
            getArguments()?.getLong("extra_default_second_category_id", 0) ?: 0
        val selectType = getArguments()?.getInt("extra_default_select_type", -1) ?: -1
        // A missing argument means asking is allowed, while newInstanceCategory writes false
        // unless told otherwise.
        val isCanAsk = getArguments()?.getBoolean("extra_is_can_ask", true) ?: true

        // Any positive source type locks the screen to it: both headers are hidden, so neither
        // subject nor source can be changed. The factory default of 0 leaves them visible.
        if (selectType > 0) {
            mDefaultSelectType = selectType
            binding.clFaqAll.setVisibility(View.GONE)
            binding.clFaqType.setVisibility(View.GONE)
        }

        mDefaultCategoryId =
            getArguments()?.getInt("extra_default_category_id", 0) ?: 0
        val defaultCategoryName: String? =
            getArguments()?.getString("extra_default_category_name")
        mCategoryList =
            getArguments()?.getParcelableArrayList<FaqCategoryBean>("extra_category_list") as ArrayList<FaqCategoryBean>?

        initTopSelect()

        // With a null or empty subject list no child list is created, and later filter changes
        // reach nothing through the null-safe calls.
        mCategoryList?.let {
            if (it.isNotEmpty()) {
                /*科目*/
                binding.tvFaqAllName.setText(defaultCategoryName)
                if (mDefaultSelectType > 0) {
                    binding.tvFaqTypeName.setText(getDefaultSelectType())
                }
                initCategoryAck(type, isCanAsk)
                mCategoryId = mDefaultCategoryId

            }
        }
    }

    /**
     * For example, mDefaultSelectType 3 returns "课程"; an id outside 0 to 4 falls back to "全部".
     */
    private fun getDefaultSelectType(): String {
        val selectBean = mTypeListItemBeans.firstOrNull { it ->
            it.id == mDefaultSelectType
        }
        return selectBean?.name ?: "全部"
    }

    private fun initCategoryAck(type: Int, isCanAsk: Boolean) {
        // After the fragment is recreated, the child manager restores the earlier list. Reusing it
        // avoids adding a second list to the same container, and the restored list skips the setup
        // calls below.
        val existing = childFragmentManager.findFragmentById(R.id.fl_faq_content) as? FAQListFragment
        if (existing != null) {
            mContentFragment = existing
            return
        }
        mContentFragment = FAQListFragment()
        mContentFragment?.setCategoryId(mDefaultCategoryId.toLong())
        // Passes every subject id so that the initial "all subjects" state can query them
        // together.
        mContentFragment?.setCategoryIds(getCategoryIds())
        mContentFragment?.setCategoryType(true)
        mContentFragment?.setType(type)
        mContentFragment?.isCanAsk(isCanAsk)
        mContentFragment?.setSecondCategoryId(mDefaultSecondCategoryId)
        if (mDefaultSelectType > 0) {
            mContentFragment?.refreshSourceType(mDefaultSelectType)
        }
        childFragmentManager.beginTransaction()
            .add(R.id.fl_faq_content, mContentFragment!!)
            .commit()
    }

    private fun initListener() {
        binding.clFaqAll.setOnClickListener {
            mItemSelectHelp?.toggle(TYPE_SELECT_EXAM)
        }
        binding.clFaqType.setOnClickListener {
            mItemSelectHelp?.toggle(TYPE_SELECT_TYPE)
        }
    }

    private fun initTopSelect() {
        // Called from onViewCreated, when the fragment is attached, so context is not null here.
        mItemSelectHelp = ItemMoreSelectHelp(context!!, binding.faqGroupListFilterSubject)

        var listItemBean: MutableList<SelectListItemBean> = ArrayList()
        // Id 0 stands for all subjects; refreshOtherSecondCategoryFaqList then sends the joined id
        // string instead of a single id.
        listItemBean.add(SelectListItemBean("全部科目", 0))
        mCategoryList?.forEach {
            listItemBean.add(SelectListItemBean(it.categoryName, it.categoryId))
        }
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_EXAM,
            listItemBean, binding.tvFaqAllName, binding.ivFaqAllDownArrow, mDefaultCategoryId
        )

        mTypeListItemBeans.clear()
        mTypeListItemBeans.add(SelectListItemBean("全部", 0))
        mTypeListItemBeans.add(SelectListItemBean("教材", 1))
        mTypeListItemBeans.add(SelectListItemBean("题目", 2))
        mTypeListItemBeans.add(SelectListItemBean("课程", 3))
        mTypeListItemBeans.add(SelectListItemBean("云私塾", 4))
        // The source filter always starts at 0 here; a fixed source type only changes the header
        // text in initDefault.
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_TYPE,
            mTypeListItemBeans, binding.tvFaqTypeName, binding.ivFaqTypeDownArrow, 0
        )
        mItemSelectHelp?.setListener(object : ItemMoreSelectHelp.ItemMoreSelectListener {

            override fun onSelect(type: Int, selectId: Int) {
                changeCategoryId(type, selectId)
            }

        })

        binding.faqGroupListFilterSubject.setFilterBgClickListener {
            // Tapping the filter background passes 0, which matches neither filter id.
            mItemSelectHelp?.toggle(0)
        }
    }

    /******************分类请求 & 变更三级******************/
    /**
     * 改变二级分类
     */
    private fun changeCategoryId(type: Int, selectId: Int) {
        if (type == TYPE_SELECT_EXAM) {
            mCategoryId = selectId
            refreshOtherSecondCategoryFaqList()

        } else if (type == TYPE_SELECT_TYPE) {
            mCurrentType = selectId
            refreshOtherTypeFaqList()
        }
    }

    /**
     * 刷新二级分类
     */
    private fun refreshOtherSecondCategoryFaqList() {
        // For subjects with ids 5 and 8, choosing all sends (0, "5,8") and choosing 8 sends (8,
        // null).
        mContentFragment?.refreshCategoryId(
            mCategoryId,
            if (mCategoryId == 0) getCategoryIds() else null
        )
        mContentFragment?.refreshData()
    }

    private fun getCategoryIds(): String? {
        var categoryIds = StringBuilder()
        mCategoryList?.forEach {
            categoryIds.append(it.categoryId).append(",")
        }

        if (categoryIds.length > 0) {
            // Drops the trailing comma, so "5,8," becomes "5,8"; an empty or null subject list
            // returns null.
            return categoryIds.substring(0, categoryIds.length - 1)
        }
        return null
    }

    /**
     * 刷新来源
     * 教材，题目，课程，云私塾
     */
    private fun refreshOtherTypeFaqList() {
        // The current source id goes straight to the child; 0 is the "全部" entry.
        mContentFragment?.refreshSourceType(mCurrentType)
        mContentFragment?.refreshData()
    }

    /**
     * Relays question clicks, presumably from the child list, to the listener captured in
     * onAttach.
     */
    override fun clickFAQ() {
        mAckClickListener?.clickFAQ()
    }

    companion object {

        /**
         * Writes every argument initDefault reads, except the second-category name. A selectType
         * above 0 locks the source filter.
         */
        fun newInstanceCategory(
            defaultSecondCategoryId: Long,
            categoryList: ArrayList<FaqCategoryBean>,
            defaultCategoryId: Int,
            defaultCategoryName: String?,
            type: Int,
            selectType: Int = 0,//值来源
            isCanAsk: Boolean = false
        ): FAQContentFragment {
            val fragment = FAQContentFragment()
            val bundle = Bundle()
            bundle.putInt("extra_fragment_type", type)
            bundle.putLong("extra_default_second_category_id", defaultSecondCategoryId)
            bundle.putInt("extra_default_category_id", defaultCategoryId)
            bundle.putString("extra_default_category_name", defaultCategoryName)
            bundle.putParcelableArrayList("extra_category_list", categoryList)
            bundle.putInt("extra_default_select_type", selectType)
            bundle.putBoolean("extra_is_can_ask", isCanAsk)
            fragment.arguments = bundle
            return fragment
        }
    }
}
