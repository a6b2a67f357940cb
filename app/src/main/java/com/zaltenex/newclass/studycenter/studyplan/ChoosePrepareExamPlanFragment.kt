/*
 * Shows a list of exam categories and lets the user choose which ones go into a study plan.
 * onCreate reads the params from the arguments. onCreateView then attaches the presenter, loads
 * the cached category list for the params' goodsId, builds the adapter and passes the cached list
 * to the presenter for sorting. The sorted result arrives in onCategoriesPublicMajorSortSuccess,
 * which replaces the full list and the selected positions. That callback and every selection
 * change write a joined name string and a per-category sort list into the ChooseFitStudyPlanModel
 * singleton.
 */
package com.zaltenex.newclass.studycenter.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.zaltenex.newclass.studycenter.studyplan.adapter.PrepareExamPlanAdapter
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.bean.ChoosePrepareExamModel
import com.zaltenex.newclass.studycenter.studyplan.bean.SCCategoryGroupBean
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChoosePrepareExamPlanContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChoosePrepareExamPlanPresenter
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.studycenter.databinding.StudyCenterFragmentChoosePrepareExamPlanBinding

/**
 * 选择备考计划分类 Fragment
 */
class ChoosePrepareExamPlanFragment : StudyCenterBaseFragment(), ChoosePrepareExamPlanContract.IView {
    private lateinit var mBinding: StudyCenterFragmentChoosePrepareExamPlanBinding
    private var mPrepareExamPlanAdapter: PrepareExamPlanAdapter? = null
    private var mChoosePrepareExamPlanPresenter: ChoosePrepareExamPlanPresenter? = null
    private var mParams: ChooseFitStudyParams? = null
    private var mCategoryListFromCache = mutableListOf<SCGoodsProductCategory>()
    private var mTotalCategoryList = mutableListOf<SCCategoryGroupBean>()
    /**
     * Holds indexes into mTotalCategoryList. Insertion order is kept, so names are joined in the
     * order they were picked, and a position cannot appear twice.
     */
    private var mSelectedPosList: LinkedHashSet<Int> = LinkedHashSet()
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null

    companion object {
        fun newInstance(params: ChooseFitStudyParams?): ChoosePrepareExamPlanFragment {
            val fragment = ChoosePrepareExamPlanFragment()
            val args = Bundle()
            // This key must match the one initArgumentData reads back.
            args.putParcelable("extra_params", params)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgumentData()
    }

    private fun initArgumentData() {
        arguments?.let {
            mParams = it.getParcelable("extra_params")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = StudyCenterFragmentChoosePrepareExamPlanBinding.inflate(layoutInflater, container, false)
        // The order matters: initViews needs both the presenter and the cached list filled by
        // initData before it calls categoriesPublicMajorSort.
        initPresenter()
        initData()
        initViews()
        initListener()
        return mBinding.root
    }

    /**
     * 初始化相关数据
     */
    private fun initData() {
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(activity)
        mCategoryListFromCache.clear()
        // The first lambda reports whether a cache was created. The other two test for and read
        // the entry under the key built from goodsId, which may be null.
        mCategoryListFromCache.addAll(CategoryUtils.getCategoryListFromCache({ mSimpleDiskLruCache != null },
            { mSimpleDiskLruCache!!.contains(CategoryUtils.getCategoryListKey(mParams?.goodsId)) },
            { mSimpleDiskLruCache!!.getString(CategoryUtils.getCategoryListKey(mParams?.goodsId)) }))
    }

    private fun initPresenter() {
        mChoosePrepareExamPlanPresenter = ChoosePrepareExamPlanPresenter()
        mChoosePrepareExamPlanPresenter?.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mChoosePrepareExamPlanPresenter?.onDetach()
        // Each onCreateView opens a new cache in initData, so it is closed here, once per view.
        mSimpleDiskLruCache?.close()
    }

    private fun initViews() {
        mPrepareExamPlanAdapter = PrepareExamPlanAdapter(activity) { data, pos ->
            mPrepareExamPlanAdapter?.notifyItemChanged(pos)
            if (data.selected) {
                mSelectedPosList.add(pos)
            } else {
                mSelectedPosList.remove(pos)
            }
            ChooseFitStudyPlanModel.getInstance().setUserSelectedCategory(getUserSelectedCategory())
            ChooseFitStudyPlanModel.getInstance().setUserSelectedCategorySortList(getUserSelectedCategorySortStr())
        }
        // The adapter is built before this call, so the success callback can hand it data even if
        // it runs at once.
        mChoosePrepareExamPlanPresenter?.categoriesPublicMajorSort(mCategoryListFromCache)
        mBinding.scRvCatrgory.layoutManager = LinearLayoutManager(activity)
        mBinding.scRvCatrgory.adapter = mPrepareExamPlanAdapter
    }

    private fun initListener() {
    }

    /**
     * 获取用户选择的分类
     */
    fun getUserSelectedCategory(): String {
        val category = StringBuilder()
        for (pos in mSelectedPosList) {
            // Positions past the current list size are skipped. For names A, B, C and picks {2,
            // 0}, the result is "C、A".
            if (pos < mTotalCategoryList.size) {
                if (category.isNotEmpty()) {
                    category.append("、")
                }
                category.append(mTotalCategoryList[pos].categoryName)
            }
        }
        return category.toString()
    }

    /**
     * 获取用户选择的分类排序
     */
    fun getUserSelectedCategorySortStr(): List<SCGoodsProductCategorySort> {
        val sortList = mutableListOf<SCGoodsProductCategorySort>()
        mTotalCategoryList.forEachIndexed { index, scCategoryGroupBean ->
            if (scCategoryGroupBean.category > 0L) {
                val sort = SCGoodsProductCategorySort()
                sort.category = scCategoryGroupBean.category
                sort.isInStudyPlan = mSelectedPosList.contains(index)
                sort.sort = scCategoryGroupBean.sort
                sortList.add(sort)
            }
        }
        return sortList
    }

    // region mvp回调接口
    override fun onCategoriesPublicMajorSortSuccess(model: ChoosePrepareExamModel) {
        // A null allSortList becomes an empty list. The selection and both model values are taken
        // as the presenter computed them, rather than rebuilt by the getters above.
        mTotalCategoryList = model.allSortList?.toMutableList() ?: mutableListOf()
        mSelectedPosList.clear()
        mSelectedPosList.addAll(model.selectedPosList)
        ChooseFitStudyPlanModel.getInstance().setUserSelectedCategory(model.selectedCategoryStr)
        ChooseFitStudyPlanModel.getInstance().setUserSelectedCategorySortList(model.sortList)
        mPrepareExamPlanAdapter?.setData(mTotalCategoryList)
        mPrepareExamPlanAdapter?.notifyDataSetChanged()
    }

    override fun onCategoriesPublicMajorSortFail(t: Throwable) {

    }
    //endregion
}
