/*
 * Shows the question-set page for one selected category, reading its params and category from the
 * fragment arguments in onCreate before onCreateView uses them. The content list lives in a child
 * QuestionTabFragment, while the wrong-question, collection and FAQ counts and the last practice
 * record are fetched with RxJava on the io scheduler and written to the binding on the main
 * thread. Entry taps log a stat event, copy the category id into the shared params, and start
 * activities with those params as JSON. The public refresh methods let the host re-query after the
 * user returns, and most of them fall back to mParams.categoryId when the category id is 0.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.DataApiFactory
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLiveLessonActivity
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.QuestionTabFragment
import com.zaltenex.newclass.studycenter.mokao.questionset.kt.setMessageGravity
import com.zaltenex.newclass.utils.StudyCenterRouter
import com.google.gson.Gson
import com.lorlanex.android.platform.BaseFragment
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.FragmentQuestionSetBinding
import com.yy.android.educommon.log.YLog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 题库 -> 选中某个题库分类后的题集fragment类
 *
 * 所需参数[QuestionSetParams]由创建方传给此fragment.
 *
 */
class QuestionSetFragment : BaseFragment() {

    /**
     * 题集页参数
     */
    private var mParams: QuestionSetParams? = null

    /**
     * 当前显示的分类[SCGoodsProductCategory]
     */
    private var mSCGoodsProductCategory: SCGoodsProductCategory? = null

    /**
     * Child content fragment in fl_sc_qs_content, either found again after recreation or created
     * in initView; it stays null until initView runs, so refresh calls before that skip it.
     */
    private var mContentFragment: QuestionTabFragment? = null

    /**
     * 最后一次做题记录
     */
    private var lastRecord: QuestionSetRecordRes? = null

    /**
     * Created in onCreateView; all view access goes through safe calls, so any access while it is
     * null does nothing.
     */
    private var mBinding: FragmentQuestionSetBinding? = null

    /**
     * 当前分类id
     */
    private fun getCurCategoryId(): Int {
        // The category id is a Long (it is compared with 0L below) and is narrowed with toInt; a
        // missing category gives 0.
        return mSCGoodsProductCategory?.category?.toInt() ?: 0
    }


    /**
     * 当前分类名称
     */
    private fun getCurCategoryName(): String {
        return mSCGoodsProductCategory?.categoryName ?: ""
    }


    companion object {

        /**
         * fragment创建方法
         *
         * @param params 题集页参数
         * @param scGoodsProductCategory 当前显示的分类[SCGoodsProductCategory.category]
         */
        fun newInstance(
            params: QuestionSetParams?,
            scGoodsProductCategory: SCGoodsProductCategory
        ): QuestionSetFragment {
            val fragment = QuestionSetFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in onCreate; a null params value is stored
            // as is and read back as null.
            bundle.putParcelable("question_set_params", params)
            bundle.putParcelable("sc_goods_product_category", scGoodsProductCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs after onCreate, so mParams and the category are already set. The four requests here
     * pass the raw category id with no fallback to mParams.categoryId, unlike the refresh methods
     * below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentQuestionSetBinding.inflate(inflater, container, false)
        initView()
        initCategorySelect()
        initListener()
        getErrorCount(getCurCategoryId())
        getCollectionCount(getCurCategoryId())
        getFAQCount(getCurCategoryId())
        getLastRecord(getCurCategoryId())
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getParcelable returns null for a missing key, which leaves the field null; several
            // methods below use !! on the category and would throw in that case.
            mParams = it.getParcelable("question_set_params")
            mSCGoodsProductCategory = it.getParcelable("sc_goods_product_category")
            if (mParams == null || mSCGoodsProductCategory == null) return@let
        }
    }

    private fun initView() {
        // goodsName is filled from the category name here, not from mParams.goodsName.
        val params = QuestionInternalParams()
        params.apply {
            buyType = mParams?.buyType ?: 0
            goodsId = mParams?.goodsId ?: 0
            orderId = mParams?.orderId ?: 0
            categoryId = getCurCategoryId()
            goodsName = getCurCategoryName()
            secondCategoryId = mParams?.secondCategoryId ?: 0
            secondCategoryName = mParams?.secondCategoryName ?: ""
        }
        // After recreation the FragmentManager restores the child by itself, so it is looked up
        // first to avoid adding a second copy. A restored child keeps its old arguments, and the
        // params built above go unused in that case.
        mContentFragment =
            childFragmentManager.findFragmentById(R.id.fl_sc_qs_content) as? QuestionTabFragment
        if (mContentFragment != null) return
        mContentFragment = QuestionTabFragment.newInstance(params)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_sc_qs_content, mContentFragment!!)
            .commit()
    }

    private fun initCategorySelect() {
        val listItemBean = arrayListOf<Any>()
    }


    private fun initListener() {
        // Each entry tap calls setCategoryId on mParams itself, not on a copy, so the changed
        // categoryId stays in the fragment state and is seen by later fallbacks and stat events.
        mBinding?.vQsWrongClick?.setOnClickListener {
            clickBuriedPoint("错题集")
            mParams?.let {
                setCategoryId(it)
                activity?.let { act ->
                    WrongQuestionSetActivity.startActivity(act, Gson().toJson(it))
                }
            }
        }

        mBinding?.vQsRecordClick?.setOnClickListener {
            clickBuriedPoint("做题记录")
            mParams?.let {
                setCategoryId(it)
                activity?.let { act ->
                    QuestionRecordActivity.startActivity(act, Gson().toJson(it))
                }
            }
        }

        mBinding?.vQsCollectClick?.setOnClickListener {
            clickBuriedPoint("收藏夹")
            mParams?.let {
                setCategoryId(it)
                activity?.let { act ->
                    CollectionQuestionSetActivity.startActivity(act, Gson().toJson(it))
                }
            }
        }

        mBinding?.vQsFaqClick?.setOnClickListener {
            clickBuriedPoint("试题答疑")
            checkFAQPermission()
        }

        // Only hides the panel; lastRecord is kept, and the next successful getLastRecord makes
        // the panel visible again.
        mBinding?.ivScRecordDelete?.setOnClickListener {
            mBinding?.clScLastRecord?.visibility = View.GONE
        }

        mBinding?.tvQsRight?.setOnClickListener {
            val record = lastRecord
            if (record == null) {
                ToastUtil.showMessage(activity, "跳转上次做题记录失败")
                return@setOnClickListener
            }
            jumpLastAnalyze(record)
        }
    }

    /**
     * Overwrites categoryId only when the category id is positive, so a 0 id keeps the value
     * passed in. The category must be non-null, or !! throws.
     */
    private fun setCategoryId(params: QuestionSetParams) {
        if (mSCGoodsProductCategory!!.category > 0) {
            params.categoryId = mSCGoodsProductCategory!!.category.toInt()
        }
    }

    /**
     *  埋点 - 各区域点击事件
     */
    private fun clickBuriedPoint(clickButtonName: String) {
        // The first-category id prefers the category's own id and otherwise uses
        // mParams.categoryId, e.g. category 12 gives 12, while category 0 with params 5 gives 5.
        // Because this runs before setCategoryId on each tap, it sees the value left by the
        // previous tap.
        val goodsId = (mParams?.goodsId ?: 0).toLong()
        val goodsName = mParams?.goodsName
        val secondCategoryId = (mParams?.secondCategoryId ?: 0).toLong()
        val secondCategoryName = mParams?.secondCategoryName
        val firstCategoryId = if (mSCGoodsProductCategory!!.category > 0)
            mSCGoodsProductCategory!!.category else (mParams?.categoryId ?: 0).toLong()
        val firstCategoryName = mSCGoodsProductCategory?.categoryName
        StatAgent.questionCheckExercise(
            activity,
            "练习记录",
            goodsId,
            goodsName,
            secondCategoryId,
            secondCategoryName,
            firstCategoryId,
            firstCategoryName,
            clickButtonName,
            false
        )
    }


    private fun checkFAQPermission() {
        jumpFAQ()
    }

    private fun jumpFAQ() {
        // The category id falls back the same way as in clickBuriedPoint. The FAQ list also gets
        // every category from the params list, not just the current one.
        val secondCategoryId = mParams?.secondCategoryId ?: 0
        val listItemBean = getCategoryBeans()
        val categoryId = if (mSCGoodsProductCategory!!.category.toInt() > 0)
            mSCGoodsProductCategory!!.category.toInt() else mParams?.categoryId ?: 0
        val categoryName = mSCGoodsProductCategory?.categoryName ?: ""

        StudyCenterRouter.startFaqMyListActivity(
            activity,
            secondCategoryId,
            listItemBean,
            categoryId,
            categoryName,
            2
        )
    }

    private fun getCategoryBeans(): java.util.ArrayList<FaqCategoryBean> {
        // Maps each category to a FaqCategoryBean (name, id narrowed to Int); a null params object
        // or list gives an empty list.
        val listItemBean = arrayListOf<FaqCategoryBean>()

        // 页面选择的班次目录
        mParams?.scGoodsProductCategoryList?.forEach { category ->
            val faqCategoryBean =
                FaqCategoryBean(category.categoryName, category.category.toInt())
            listItemBean.add(faqCategoryBean)
        }
        return listItemBean
    }


    /**
     * 保存做题记录后 - 刷新内容页
     */
    fun refreshDataWhenSaveRecord() {
        // A category id of 0 falls back to mParams.categoryId, e.g. category 0 with params 8
        // refreshes 8. The content refreshes without a loading state, and no counts are refetched.
        if (mSCGoodsProductCategory == null) return
        mContentFragment?.refreshCategoryNoLoading(
            if (mSCGoodsProductCategory!!.category.toInt() == 0) mParams?.categoryId
                ?: 0 else mSCGoodsProductCategory!!.category.toInt()
        )
    }


    /**
     * 作业结束后 - 刷新做题记录页面
     */
    fun refreshDataWhenHomeworkFinish() {
        // Refreshes the wrong-question count, the content and the last record, in that order, all
        // with the same fallback id. The collection and FAQ counts are not refetched here.
        if (mSCGoodsProductCategory == null) return
        val categoryId = if (mSCGoodsProductCategory!!.category.toInt() == 0)
            mParams?.categoryId ?: 0 else mSCGoodsProductCategory!!.category.toInt()
        // 1、刷新错题数量
        getErrorCount(categoryId)
        // 2、刷新分类内容
        mContentFragment?.refreshCategoryNoLoading(
            if (mSCGoodsProductCategory!!.category == 0L) mParams?.categoryId
                ?: 0 else mSCGoodsProductCategory!!.category.toInt()
        )

        // 3、刷新上次做题记录
        val cCategoryId = if (mSCGoodsProductCategory!!.category == 0L)
            mParams?.categoryId ?: 0 else mSCGoodsProductCategory!!.category.toInt()
        getLastRecord(cCategoryId)
    }


    /**
     * 收藏夹回来 - 刷新收藏数量
     */
    fun refreshCollectionCount() {
        // Refetches only the collection count, using the same fallback id as the other refresh
        // methods.
        if (mSCGoodsProductCategory == null) return
        val categoryId = if (mSCGoodsProductCategory!!.category.toInt() == 0)
            mParams?.categoryId ?: 0 else mSCGoodsProductCategory!!.category.toInt()
        getCollectionCount(categoryId)
    }

    private fun showExplainDialog() {
        activity?.let {
            val builder = CommonDialog.Builder(it)
            builder.setTitle("题集说明")
            builder.setMessage(
                "·您的做题记录、收藏夹、错题集内容在APP和网页端已同步保存\n\n" +
                        "·您购买的题库服务未包含在题集内，需下载使用题库APP\n\n" +
                        "·云私塾课程的做题内容请前往云私塾题集中查看\n\n" +
                        "·课程过期后，您将无法使用课后作业、试卷、模考"
            )
            builder.setLeftButton("知道了", object : CommonDialog.OnButtonClickListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    // 无额外操作
                }
            })
            val dialog = builder.create()
            dialog.setMessageGravity(Gravity.LEFT)
            dialog.show()
        }
    }

    /**
     * 刷新当前分类的内容页、错题数、收藏数、答疑数和上次做题记录
     */
    fun refreshOtherCategoryList() {
        // Unlike the refresh methods above, this one uses the raw category id with no fallback and
        // calls refreshCategory rather than refreshCategoryNoLoading. A null category throws on
        // !!.
        mContentFragment?.refreshCategory(mSCGoodsProductCategory!!.category.toInt())
        getErrorCount(mSCGoodsProductCategory!!.category.toInt())
        getCollectionCount(mSCGoodsProductCategory!!.category.toInt())
        getFAQCount(mSCGoodsProductCategory!!.category.toInt())
        getLastRecord(mSCGoodsProductCategory!!.category.toInt())
    }

    /**
     * 获取错题数目
     */
    private fun getErrorCount(categoryId: Int) {
        // The token comes from the account service on each call. The subscription goes into the
        // composite inherited from BaseFragment. A null data field shows as 0, and a failure also
        // shows 0 and is logged.
        val token = ServiceFactory.getAccountService().hqToken
        val observable = DataApiFactory.getInstance().studyCenterApi.getUserErrorQuestionCountByCategory(
            token, categoryId, mParams?.goodsId ?: 0, null
        )
        mCompositeSubscription?.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mBinding?.tvScQsWrongCount?.text = "${response.data ?: 0}"
            }, { throwable ->
                mBinding?.tvScQsWrongCount?.text = "0"
                YLog.error(this, "get error count fail $throwable")
            }, {}))
    }

    /**
     * 获取收藏题数目
     */
    private fun getCollectionCount(categoryId: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        // Same flow as getErrorCount, writing to the collection count view.
        val observable = DataApiFactory.getInstance().studyCenterApi.getUserCollectionCount(
            token, categoryId, mParams?.goodsId ?: 0, null
        )
        mCompositeSubscription?.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mBinding?.tvScQsCollectCount?.text = "${response.data ?: 0}"
            }, { throwable ->
                mBinding?.tvScQsCollectCount?.text = "0"
                YLog.error(this, "get collection count fail $throwable")
            }, {}))
    }

    /**
     * 获取用户答疑数目
     */
    private fun getFAQCount(categoryId: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        // Same flow as getErrorCount, except the last argument is 2 instead of null.
        val observable = DataApiFactory.getInstance().studyCenterApi.getUserSolutionCount(
            token, categoryId, mParams?.goodsId ?: 0, 2
        )
        mCompositeSubscription?.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mBinding?.tvScQsFaqCount?.text = "${response.data ?: 0}"
            }, { throwable ->
                mBinding?.tvScQsFaqCount?.text = "0"
                YLog.error(this, "get faq count fail $throwable")
            }, {}))
    }

    /**
     * 获取最后一次做题记录
     */
    private fun getLastRecord(categoryId: Int) {
        val token = ServiceFactory.getAccountService().hqToken
        // Passes -1 where the count requests have no such argument. Errors are dropped without
        // changing the view, so a failed call leaves the panel's earlier state in place.
        val observable = DataApiFactory.getInstance().studyCenterApi.getUserDoneRecordVoLatest(
            token, categoryId, mParams?.goodsId ?: 0, -1, null
        )
        mCompositeSubscription?.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showLastRecord(response)
            }, {
                // ignore
            }, {}))
    }

    private fun showLastRecord(scBaseResponseRes: SCBaseResponseRes<QuestionSetRecordRes>?) {
        // A missing response or missing data changes nothing, so lastRecord and the panel keep
        // whatever they had before.
        scBaseResponseRes?.data?.let {
            lastRecord = it
            mBinding?.clScLastRecord?.visibility = View.VISIBLE
            mBinding?.tvQsLastTitle?.text = "上次做到: ${getLastRecordName(it)}"
        }
    }

    /**
     *  获取上次做题记录名称
     */
    private fun getLastRecordName(record: QuestionSetRecordRes): String {
        // Name priority is productName, then lessonName, then qtypeName; qtypeName is used only
        // for objType 3 or 4, with a prefix. E.g. empty product and lesson names, qtypeName "单选"
        // and objType 3 give "错题重做 - 单选", but objType 2 gives "".
        if (!TextUtils.isEmpty(record.productName)) {
            return record.productName
        } else if (!TextUtils.isEmpty(record.lessonName)) {
            return record.lessonName
        } else if (!TextUtils.isEmpty(record.qtypeName)) {
            if (record.objType == 3) {
                return "错题重做 - ${record.qtypeName}"
            } else if (record.objType == 4) {
                return "收藏重做 - ${record.qtypeName}"
            }
        }
        return ""
    }

    /**
     * 跳转上次记录解析
     */
    private fun jumpLastAnalyze(dto: QuestionSetRecordRes) {
        // Routes by objType. 0 and 1 open the paper answer screen with 5 or 7 and the record's own
        // category id. 2 opens the homework screen. 3 and 4 go to jumpLastError, with 4 setting
        // the collection flag. Any other value does nothing. Long ids are narrowed with toInt.
        when (dto.objType) {
            0, 1 -> {//试卷和套卷
                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    dto.objId.toInt(),
                    dto.productId.toInt(),
                    mParams?.goodsId ?: 0,
                    2,
                    if (dto.objType == 0) 5 else 7,
                    dto.productName,
                    dto.categoryId.toInt(),
                    dto.doneMode.toInt(),
                    dto.relAnswerId,
                    1,
                    0,
                    mParams?.secondCategoryId ?: 0
                )
            }
            2 -> {//课后作业
                // The homework screen takes its settings from this params object: ids come from
                // the record and goodsId from mParams, while the other values are fixed literals.
                val params = OldQuestionAnswerParams()
                params.productId = dto.productId.toInt()
                params.lessonId = dto.objId.toInt()
                params.productType = dto.productType
                params.openType = 2
                params.questionType = 1
                params.goodsId = mParams?.goodsId ?: 0
                params.categoryId = dto.categoryId.toInt()
                params.userAnswerId = dto.relAnswerId
                params.showType = 1
                params.errorType = 2
                activity?.let {
                    QuestionAnswerContainLiveLessonActivity.start(it, params)
                }
            }
            3 -> {//题集错题
                jumpLastError(dto)
            }
            4 -> {//题集收藏
                jumpLastError(dto, true)
            }
        }
    }

    /**
     * 跳转上次错题记录解析
     */
    private fun jumpLastError(
        dto: QuestionSetRecordRes,
        isCollection: Boolean = false
    ) {
        // Routes by errorType: 0 and 1 open the paper screen with the record's error question id
        // list, and every other value opens the old answer screen. Both use the page's current
        // category id rather than dto.categoryId, so the category must be non-null. A collection
        // record passes 10 where a wrong-question record passes null.
        when (dto.errorType) {
            0, 1 -> { //试卷和套卷的错题
                PaperQuestionAnswerActivity.startActivity(
                    activity,
                    0,
                    0,
                    dto.objId.toInt(),
                    dto.productId.toInt(),
                    mParams?.goodsId ?: 0,
                    2,
                    if (dto.errorType == 0) 5 else 7,
                    "",
                    mSCGoodsProductCategory!!.category.toInt(),
                    dto.errorQuestionIdList,
                    dto.relAnswerId,
                    1,
                    if (dto.errorType == 0) 0 else  1,
                    if (isCollection) 10 else null,
                    0,
                    mParams?.secondCategoryId ?: 0
                )
            }
            else -> {
                OldQuestionAnswerActivity.startActivityNoDialog(
                    activity,
                    dto.productId.toInt(),
                    dto.objId.toInt(),
                    dto.errorQuestionIdList,
                    0,
                    0,
                    2,
                    1,
                    mParams?.goodsId ?: 0,
                    mSCGoodsProductCategory!!.category.toInt(),
                    dto.relAnswerId,
                    1,
                    dto.errorType,
                    if (isCollection) 10 else null
                )
            }
        }
    }
}
