/*
 * Runs a two-step screen where the user first picks exam categories and then picks a study plan
 * for one goods item, then saves the choice. onCreate reads the parcelled params, adds both step
 * fragments hidden, attaches two presenters, loads the cached category list and requests the saved
 * plan and the assist teacher. The presenter callbacks decide which step appears through
 * changeFragment. Selections are shared through the ChooseFitStudyPlanModel singleton, which the
 * observers and button clicks read, while mIsGotoStepOne decides which observer drives the Next
 * button. After a successful save the cached category flags are rewritten and the activity
 * finishes.
 */
package com.zaltenex.newclass.studycenter.studyplan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort
import com.edu24.data.server.sc.reponse.StudyPlanBean
import com.edu24.data.server.wechatsale.response.WechatSaleRes
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChooseFitStudyPlanContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChooseFitStudyPlanPresenter
import com.zaltenex.newclass.studycenter.studyplan.presenter.GetStudyPlanAssistTeacherByOrderIdContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.GetStudyPlanAssistTeacherByOrderIdPresenter
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityChooseFitStudyPlanBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus

class ChooseFitStudyPlanActivity : StudyCenterBaseActivity(),
    ChooseFitStudyPlanContract.IView, GetStudyPlanAssistTeacherByOrderIdContract.IView {
    /**
     * Inflated first in onCreate; every later `!!` access depends on that.
     */
    private var mBinding: StudyCenterActivityChooseFitStudyPlanBinding? = null
    //分类列表（从缓存获取）
    private val mCategoryListFromCache: MutableList<SCGoodsProductCategory> =
        mutableListOf<SCGoodsProductCategory>()
    /**
     * Comes from the intent and may be null; requests then fall back to goodsId 0 and orderId 0L.
     */
    private var mParams: ChooseFitStudyParams? = null
    /**
     * Set from the intent JSON or from the teacher lookup; when it is already set in initData, the
     * lookup is not made.
     */
    private var mWechatSaleRes: WechatSaleRes? = null
    private var mPresenter: ChooseFitStudyPlanPresenter? = null
    private var mGetStudyPlanAssistTeacherByOrderIdPresenter: GetStudyPlanAssistTeacherByOrderIdPresenter? =
        null
    /**
     * Both fragments are created in initViews, before any presenter callback can call
     * changeFragment.
     */
    private lateinit var mChoosePrepareExamPlanFragment: ChoosePrepareExamPlanFragment
    private lateinit var mChooseStudyPlanFragment: ChooseStudyPlanFragment
    /**
     * Opened in initData and closed in onDestroy.
     */
    private var mSimpleDiskLruCache: SimpleDiskLruCache? = null
    //是否步骤1
    private var mIsGotoStepOne = true

    /**
     * The order matters: the binding must exist before initIntentData writes the teacher name,
     * params must be read before initViews hands them to the fragments, and presenters must be
     * attached before initData calls them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterActivityChooseFitStudyPlanBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding!!.getRoot())
        initIntentData()
        initViews()
        initPresenter()
        initData()
        initListener()
    }

    private fun initData() {
        // The three lambdas passed to CategoryUtils check that the cache exists, check that the
        // goodsId-based key is present, and read the stored JSON string under that key.
        mSimpleDiskLruCache = SimpleDiskLruCache.newInstance(this)
        mCategoryListFromCache.addAll(
            CategoryUtils.getCategoryListFromCache(
                { mSimpleDiskLruCache != null },
                {
                    mSimpleDiskLruCache!!.contains(
                        CategoryUtils.getCategoryListKey(
                            mParams?.goodsId
                        )
                    )
                },
                {
                    mSimpleDiskLruCache!!.getString(
                        CategoryUtils.getCategoryListKey(
                            mParams?.goodsId
                        )
                    )
                })
        )
        // The assist teacher is fetched only when the intent did not already carry that data.
        if (mWechatSaleRes == null) {
            if (mGetStudyPlanAssistTeacherByOrderIdPresenter != null) {
                mGetStudyPlanAssistTeacherByOrderIdPresenter!!.getStudyPlanAssistTeacherByOrderId(
                    ServiceFactory.getAccountService().hqToken,
                    mParams?.orderId ?: 0L
                )
            }
        }
        // Asks for the plan already saved for this goods; the reply decides the starting step in
        // onGetStudyPlanByGoodsIdSuccess.
        if (mPresenter != null) {
            mPresenter!!.getStudyPlanByGoodsId(
                ServiceFactory.getAccountService().hqToken,
                mParams?.goodsId ?: 0
            )
        }
    }

    private fun initListener() {
        ViewModelProviders.of(this).get(
            ChooseFitStudyPlanModel::class.java
        )
        // The category observer enables Next only while on step one, but it updates the
        // selected-plan label on either step.
        ChooseFitStudyPlanModel.getInstance()
            .userSelectedCategory.observe(this, Observer<String?> { s ->
                if (mIsGotoStepOne) {
                    setNextBtnStyle(s != null && s.isNotEmpty())
                }
                // A null category shows as the bare prefix, with nothing after it.
                mBinding!!.scTvSelectedPrepareExamSubject.text = "你的备考计划：" + (s ?: "")
            })
        // The plan-id observer drives Next only on step two; for example, an id of 0 or null
        // disables it.
        ChooseFitStudyPlanModel.getInstance()
            .studyPlanId.observe(this, Observer<Long?> { aLong ->
                if (!mIsGotoStepOne) {
                    setNextBtnStyle(aLong != null && aLong > 0L)
                }
            })
        // Lets the user go back to step one from step two.
        mBinding!!.scTvAdjustPrepareExamSubject.setOnClickListener(View.OnClickListener {
            changeFragment(
                true
            )
        })
    }

    /**
     * Enabled uses the theme colour, and disabled uses a translucent fill; the view's enabled
     * state is set in both branches.
     */
    private fun setNextBtnStyle(isEnabled: Boolean) {
        if (isEnabled) {
            mBinding!!.scTvChooseFitStudyPlanNext.setEnabled(isEnabled)
            mBinding!!.scTvChooseFitStudyPlanNext.setFillColor(
                getResources().getColor(R.color.sc_commom_color1)
            )
        } else {
            mBinding!!.scTvChooseFitStudyPlanNext.setEnabled(isEnabled)
            mBinding!!.scTvChooseFitStudyPlanNext.setFillColor(Color.parseColor("#63366DE8"))
        }
    }

    /**
     * Uses the account name when the nickname is empty or null.
     */
    fun getName(): String? {
        return if (TextUtils.isEmpty(ServiceFactory.getAccountService().nickName)) {
            ServiceFactory.getAccountService().name
        } else ServiceFactory.getAccountService().nickName
    }

    private fun initViews() {
        val name = getName() ?: ""
        val schoolmate_desc = "%s学员 您好，请问本考季您的备考计划\n是怎样的?"
        val replyStr = String.format(schoolmate_desc, name)
        val builder = SpannableStringBuilder(replyStr)
        // Bolds the name plus the two characters after it: a 3-character name gives span 0..5. An
        // empty name bolds just those two characters.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding!!.scTvTeacherReply.setText(builder)
        // Both fragments share one container and start hidden; changeFragment later shows exactly
        // one.
        mChoosePrepareExamPlanFragment = ChoosePrepareExamPlanFragment.newInstance(mParams)
        mChooseStudyPlanFragment = ChooseStudyPlanFragment.newInstance(mParams)
        val beginTransaction = getSupportFragmentManager().beginTransaction()
            .add(
                R.id.sc_fl_choose_content,
                mChooseStudyPlanFragment, ChooseStudyPlanFragment::class.java.name
            )
            .add(
                R.id.sc_fl_choose_content,
                mChoosePrepareExamPlanFragment, ChoosePrepareExamPlanFragment::class.java.name
            )
        beginTransaction.hide(
            mChoosePrepareExamPlanFragment
        )
        beginTransaction.hide(
            mChooseStudyPlanFragment
        )
        beginTransaction.commit()
    }

    /**
     * Each call rewrites the button text, step indicator, link-line colour and click listener,
     * replacing whichever listener was set before.
     */
    fun changeFragment(isGotoStepOne: Boolean) {
        mIsGotoStepOne = isGotoStepOne
        val beginTransaction = getSupportFragmentManager().beginTransaction()
        if (isGotoStepOne) {
            val userSelectedCategory: String? =
                ChooseFitStudyPlanModel.getInstance().userSelectedCategoryValue
            // A null or blank category keeps Next disabled on step one.
            setNextBtnStyle(userSelectedCategory != null && !userSelectedCategory.isBlank())
            mBinding!!.scTvChooseFitStudyPlanNext.setText("确认选择，下一步")
            mBinding!!.scIvStep2.setImageResource(R.drawable.study_center_ic_unselected_gray)
            mBinding!!.scViewLinkLineRight.setBackgroundColor(
                Color.parseColor("#FFD8D8D8")
            )
            mBinding!!.scTvChooseFitStudyPlanNext.setOnClickListener(
                View.OnClickListener {
                    // On step one, Next only switches to step two; nothing is saved yet.
                    changeFragment(
                        false
                    )
                })
            mBinding!!.scLlSelectedCategory.setVisibility(View.GONE)
            mBinding!!.scTvTeacherReply.setVisibility(View.VISIBLE)
        } else {
            // The adjust link is hidden when exactly one category is cached, because step one
            // offers nothing to change.
            if (mCategoryListFromCache.size == 1) {
                mBinding!!.scTvAdjustPrepareExamSubject.setVisibility(View.GONE)
            } else {
                mBinding!!.scTvAdjustPrepareExamSubject.setVisibility(View.VISIBLE)
            }
            mBinding!!.scTvChooseFitStudyPlanNext.setText("开始学习")
            setNextBtnStyle(
                (ChooseFitStudyPlanModel.getInstance().getStudyPlanIdValue()
                    ?: 0L) > 0L
            )
            mBinding!!.scViewLinkLineRight.setBackgroundColor(
                getResources().getColor(R.color.sc_commom_color1)
            )
            mBinding!!.scIvStep2.setImageResource(R.drawable.study_center_ic_selected_blue)
            mBinding!!.scTvChooseFitStudyPlanNext.setOnClickListener(
                View.OnClickListener {
                    // Saving is requested only when the plan id is positive and the presenter
                    // exists; otherwise the click does nothing.
                    val planId: Long? = ChooseFitStudyPlanModel.getInstance().getStudyPlanIdValue()
                    // A null sort string is sent as an empty string.
                    var userSelectedCategorySortStr: String =
                        ChooseFitStudyPlanModel.getInstance().userSelectedCategorySortStrValue
                            ?: ""
                    if ((planId ?: 0L) > 0L && mPresenter != null) {
                        mPresenter!!.saveUserStudyPlan(
                            ServiceFactory.getAccountService().hqToken,
                            userSelectedCategorySortStr,
                            mParams?.goodsId ?: 0,
                            planId!!
                        )
                    }
                })
            mBinding!!.scLlSelectedCategory.setVisibility(View.VISIBLE)
            mBinding!!.scTvTeacherReply.setVisibility(View.GONE)
        }
        // Shows the target step and hides the other in the same transaction, so only one fragment
        // is visible.
        if (isGotoStepOne) {
            beginTransaction.show(
                mChoosePrepareExamPlanFragment
            )
            beginTransaction.hide(
                mChooseStudyPlanFragment
            )
        } else {
            beginTransaction.show(
                mChooseStudyPlanFragment
            )
            beginTransaction.hide(
                mChoosePrepareExamPlanFragment
            )
        }
        beginTransaction.commit()
    }

    private fun initIntentData() {
        // The key matches the one written by start().
        mParams = getIntent().getParcelableExtra("extra_params")
        if (mParams != null && mParams!!.wechatSaleResStr != null) {
            // If the JSON parses to null, no teacher name is set here and initData runs the order
            // lookup instead.
            mWechatSaleRes = Gson().fromJson(mParams!!.wechatSaleResStr, WechatSaleRes::class.java)
            if (mWechatSaleRes != null) {
                setWechatData(mWechatSaleRes!!)
            }
        }
    }

    /**
     * 设置微客服数据
     */
    private fun setWechatData(wechatSaleRes: WechatSaleRes) {
        // Needs mBinding already inflated; a null data object sets null text.
        mBinding!!.scTvTeacherName.setText(wechatSaleRes.data?.getName())
    }

    private fun initPresenter() {
        mPresenter = ChooseFitStudyPlanPresenter()
        mPresenter!!.onAttach(this)
        mGetStudyPlanAssistTeacherByOrderIdPresenter = GetStudyPlanAssistTeacherByOrderIdPresenter()
        mGetStudyPlanAssistTeacherByOrderIdPresenter!!.onAttach(this)
    }

    /**
     * Detaches both presenters, clears the shared model so the next launch starts empty, and
     * closes the disk cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            mPresenter!!.onDetach()
        }
        if (mGetStudyPlanAssistTeacherByOrderIdPresenter != null) {
            mGetStudyPlanAssistTeacherByOrderIdPresenter!!.onDetach()
        }
        ChooseFitStudyPlanModel.getInstance().clear()
        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache!!.close()
        }
    }

    /**
     * Rewrites the cached flags before posting the save event. The toast takes the plan name from
     * the model, and then the screen closes.
     */
    override fun onSaveUserStudyPlanSuccess(result: Boolean) {
        refreshCategoriesData()
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_STUDY_PLAN_SAVE_SUCCESS))
        ToastUtil.showMessage(
            this, "已为您切换至【" + ChooseFitStudyPlanModel.getInstance()
                .getStudyPlanNameValue() + '】'
        )
        finish()
    }

    /**
     * 从缓存中获取课程分类列表
     */
    private fun getCategoryListFromCache() {
        // Parsed categories are appended to the list, not swapped in, so calling this after
        // initData would duplicate entries. An empty parse adds nothing.
        if (mSimpleDiskLruCache != null) {
            val categoryListKey: String = CategoryUtils.getCategoryListKey(mParams?.goodsId)
            if (mSimpleDiskLruCache!!.contains(categoryListKey)) {
                val allData = mSimpleDiskLruCache!!.getString(categoryListKey)
                val categoriesByJson = CategoryUtils.getCategoriesByJson(allData)
                if (categoriesByJson.isNotEmpty()) {
                    mCategoryListFromCache.addAll(categoriesByJson)
                }
            }
        }
    }

    /**
     * 根据用户选择的学习计划刷新数据
     */
    private fun refreshCategoriesData() {
        val list: List<SCGoodsProductCategorySort>? =
            ChooseFitStudyPlanModel.getInstance().userSelectedCategorySortListValue
        // Every cached category is reset to false, then takes the flag of a sort entry with the
        // same category. Categories with no match stay false, and all stay false when the list is
        // null.
        for (scGoodsProductCategory: SCGoodsProductCategory in mCategoryListFromCache) {
            scGoodsProductCategory.setIsInStudyPlan(false)
            if (list != null) {
                for (scGoodsProductCategorySort: SCGoodsProductCategorySort in list) {
                    // If several sort entries share a category, the last one wins.
                    if (scGoodsProductCategory.category == scGoodsProductCategorySort.category) {
                        scGoodsProductCategory.setIsInStudyPlan(
                            scGoodsProductCategorySort.isInStudyPlan()
                        )
                    }
                }
            }
        }
        if (mSimpleDiskLruCache != null) {
            // Writes the whole list back as JSON under the same goodsId key that initData reads.
            mSimpleDiskLruCache!!.set(
                CategoryUtils.getCategoryListKey(mParams?.goodsId),
                Gson().toJson(mCategoryListFromCache)
            )
        }
    }

    override fun onSaveUserStudyPlanFail(t: Throwable) {
        // Logs and shows the error message; the screen stays open so the user can retry.
        YLog.error("onSaveUserStudyPlanFail保存方案失败", t.message)
        ToastUtil.showMessage(this, t.message)
    }

    /**
     * 根据分类列表，获取用户选择的备考计划
     */
    fun getStudyPlanCategoryNameByList(): String {
        // Joins the names of in-plan categories with commas: if A and C are flagged, the result is
        // "A,C". If none are flagged, the result is empty.
        val selectedCategoryName = StringBuilder()
        for (category in mCategoryListFromCache) {
            if (category != null && category.isIsInStudyPlan()) {
                if (selectedCategoryName.length > 0) {
                    selectedCategoryName.append(",")
                }
                selectedCategoryName.append(category.categoryName)
            }
        }
        return selectedCategoryName.toString()
    }

    /**
     * 拿到用户选择的分类拼接字符串
     */
    fun getUserSelectedCategoryStr(list: List<SCGoodsProductCategorySort>?): String {
        // Joins sort-entry names with "、", and returns an empty string for a null or empty list.
        val selectedCategoryName = StringBuilder()
        if (list != null) {
            for (scGoodsProductCategorySort: SCGoodsProductCategorySort in list) {
                if (selectedCategoryName.isNotEmpty()) {
                    selectedCategoryName.append("、")
                }
                selectedCategoryName.append(scGoodsProductCategorySort.name)
            }
        }
        return selectedCategoryName.toString()
    }

    /**
     * Refreshes the shown teacher name and forwards the data to the study-plan fragment only once
     * that fragment has been created.
     */
    override fun onGetStudyPlanAssistTeacherByOrderIdSuccess(result: WechatSaleRes) {
        mWechatSaleRes = result
        setWechatData(result)
        if (this::mChooseStudyPlanFragment.isInitialized) {
            mChooseStudyPlanFragment.refreshWechatSale(result)
        }
    }

    /**
     * Failure is ignored, and the teacher name stays as it was.
     */
    override fun onGetStudyPlanAssistTeacherByOrderIdFail(t: Throwable) {}

    override fun onGetStudyPlanByGoodsIdSuccess(result: StudyPlanBean?) {
        if (result != null) {
            // Only a positive plan id is stored in the model; 0 or null leaves the current value
            // alone.
            if ((result.getPlanId() ?: 0L) > 0L) {
                ChooseFitStudyPlanModel.getInstance().setStudyPlanId(result.getPlanId())
            }
        }
        // With more than one cached category and no saved plan, the user starts on step one. For
        // example, 3 categories and plan id 0 go to step one, while 3 categories with plan id 7
        // skip to step two.
        if (mCategoryListFromCache.size > 1) {
            if ((ChooseFitStudyPlanModel.getInstance()
                    .getStudyPlanIdValue() ?: 0L
                        ) == 0L || result == null || result.getPlanId() == null
            ) {
                changeFragment(true)
                return
            }
        }
        var selectedCategoryName: String = ""

        // A single category is auto-selected: one sort entry is built with that category flagged
        // in-plan, the multi-category group is hidden, and the avatar gets a 16dp top margin.
        if (mCategoryListFromCache.size == 1) {
            val userSelectedCategorySortList: MutableList<SCGoodsProductCategorySort> =
                mutableListOf<SCGoodsProductCategorySort>()
            val category: SCGoodsProductCategory = mCategoryListFromCache[0]
            val userSelectedCategorySort: SCGoodsProductCategorySort = SCGoodsProductCategorySort()
            userSelectedCategorySort.category = category.category
            userSelectedCategorySort.isInStudyPlan = true
            userSelectedCategorySort.sort = category.sort
            userSelectedCategorySortList.add(userSelectedCategorySort)
            selectedCategoryName = category.categoryName
            ChooseFitStudyPlanModel.getInstance()
                .setUserSelectedCategorySortList(userSelectedCategorySortList)
            mBinding!!.groupMultipleCategory.setVisibility(View.GONE)
            val layoutParams: ViewGroup.MarginLayoutParams =
                mBinding!!.scIvTeacherAvatar.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DisplayUtils.dip2px(this, 16f)
            mBinding!!.scIvTeacherAvatar.setLayoutParams(layoutParams)
        } else {
            // This is reached with multiple categories and an existing plan, and also with an
            // empty cache, where the name is "" and step two still opens.
            selectedCategoryName = getStudyPlanCategoryNameByList()
        }
        // Setting the category fires the observer that fills the selected-plan label.
        ChooseFitStudyPlanModel.getInstance().setUserSelectedCategory(selectedCategoryName)
        changeFragment(false)
    }

    override fun onGetStudyPlanByGoodsIdFail(t: Throwable) {
        // If the saved plan cannot be loaded, the flow starts at step one.
        changeFragment(true)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: ChooseFitStudyParams) {
            // The params travel as a parcelable under "extra_params", which initIntentData reads
            // back.
            val intent: Intent = Intent(context, ChooseFitStudyPlanActivity::class.java)
            intent.putExtra("extra_params", params)
            context.startActivity(intent)
        }
    }
}
