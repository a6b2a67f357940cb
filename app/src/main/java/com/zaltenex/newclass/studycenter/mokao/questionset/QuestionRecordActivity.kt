/*
 * Shows a filterable, paged list of question-answering records and opens the right answer screen
 * for each record's buttons. onCreate runs three steps in order. initView parses the JSON params
 * from the intent and builds the subject list. initTopSelect turns that list into a subject
 * dropdown next to a fixed type dropdown. initListener wires the header clicks. mCategoryId and
 * mType hold the current filter and feed every presenter request, so changing either dropdown
 * updates one of them and reloads. The presenter answers through the IView callbacks, which fill
 * the adapter and switch the status view and the refresh layout; adapter button clicks pass
 * through mItemClick to the jump helpers, which choose a screen by record type and error type.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.zaltenex.newclass.faq.detail.model.FaqCategoryBean
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLiveLessonActivity
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.zaltenex.newclass.studycenter.homework.bean.QuestionParams
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.QuestionRecordAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.HomeworkTimeLimitDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.help.ItemMoreSelectHelp
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionRecordContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.QuestionRecordPresenter
import com.zaltenex.newclass.utils.EntityConvertUtils
import com.google.gson.Gson
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.model.SelectListItemBean
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshLoadMoreListener
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityQuestionRecordBinding
import com.yy.android.educommon.log.YLog

/**
 * Acts as the view half of QuestionRecordContract: it sends list, paging and delete requests to
 * QuestionRecordPresenter and renders the results it gets back.
 */
class QuestionRecordActivity : BaseActivity(), QuestionRecordContract.IView {

    /**
     * Keys that ItemMoreSelectHelp uses to tell the two dropdowns apart; the same key comes back
     * as the type argument of onSelect.
     */
    private val TYPE_SELECT_EXAM = 1
    private val TYPE_SELECT_TYPE = 2
    private var mAdapter: QuestionRecordAdapter? = null
    private var mItemSelectHelp: ItemMoreSelectHelp? = null
    /**
     * Currently selected subject id; 0 means all subjects, because the "全部科目" dropdown entry
     * carries id 0.
     */
    private var mCategoryId = 0
    /**
     * Currently selected record type; -1 means all types and matches the id of the first type
     * dropdown entry.
     */
    private var mType = -1
    /**
     * Subjects offered in the subject dropdown, filled by initQuestionCategoryBeans; stays null if
     * no id list is available.
     */
    private var mCategoryList: MutableList<FaqCategoryBean?>? = null
    private var mDefaultCategoryId = 0
    /**
     * Header label used when the params name no subject; initView replaces it when a categoryId is
     * given.
     */
    private var mDefaultCategoryName: String = "全部科目"
    private var mParams: QuestionSetParams? = null
    private var mPresenter: QuestionRecordContract.IPresenter? = null
    private var mBinding: ActivityQuestionRecordBinding? = null
    /**
     * Comma-joined ids of every listed subject, rebuilt in initTopSelect.
     */
    private val mAllCategoryIds = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQuestionRecordBinding.inflate(
            LayoutInflater.from(this@QuestionRecordActivity)
        )
        setContentView(mBinding?.root)
        // initView must run before initTopSelect, because initTopSelect reads mCategoryList and
        // mDefaultCategoryId, which initView sets.
        initView()
        initTopSelect()
        initListener()
        mBinding?.tvScRecordExamName?.text = mDefaultCategoryName

        // The first load passes showLoading false, while a dropdown change in changeCategoryId
        // passes true.
        getRefreshData(false) // 初始数据
    }

    private fun initView() {
        // Without the "question_set_json" extra there is nothing to query, so the screen closes.
        val jsonParam = intent.getStringExtra("question_set_json")
        if (TextUtils.isEmpty(jsonParam)) {
            finish()
            return
        }
        val gson = Gson()
        mParams = gson.fromJson(jsonParam, QuestionSetParams::class.java)
        if (mParams == null) {
            finish()
            return
        }
        // A null categoryId becomes 0, which is the all-subjects case, and the selection starts
        // from this default.
        mDefaultCategoryId = mParams?.categoryId?:0
        mCategoryId = mDefaultCategoryId
        // The subject's alias name is preferred and the plain category name is the fallback; id 0
        // keeps "全部科目".
        if (mDefaultCategoryId != 0) {
            mDefaultCategoryName =
                if (!TextUtils.isEmpty(EntityConvertUtils.getCategoryAliasName(mDefaultCategoryId))) EntityConvertUtils.getCategoryAliasName(
                    mDefaultCategoryId
                ) else EntityConvertUtils
                    .getCategoryName(mDefaultCategoryId)
        }
        // When showStudyPlanCategory is anything but 1, the subjects come straight from
        // params.categoryIds; if that list is null, mCategoryList stays null and the dropdown
        // shows only the all-subjects entry.
        if (mParams!!.showStudyPlanCategory != 1) {
            mParams!!.categoryIds?.let { initQuestionCategoryBeans(it) }
        } else {
            val simpleDiskLruCache =
                SimpleDiskLruCache.newInstance(this@QuestionRecordActivity)
            // The three lambdas passed to getCategoryListFromCache check that the cache instance
            // exists, check for the key built from goodsId, and read that key's string.
            val categorys = CategoryUtils.getCategoryListFromCache({
                simpleDiskLruCache != null
            }, {
                simpleDiskLruCache!!.contains(
                    CategoryUtils.getCategoryListKey(mParams!!.goodsId)
                )
            }, {
                simpleDiskLruCache!!.getString(
                    CategoryUtils.getCategoryListKey(mParams!!.goodsId)
                )
            })
            val newCategorys: MutableList<Int> = ArrayList()
            for (scCategory in categorys) {
                // Only cached categories flagged as in the study plan are kept, and their category
                // field is converted to an Int id.
                if (scCategory.isIsInStudyPlan) newCategorys.add(
                    scCategory.category.toInt()
                )
            }
            initQuestionCategoryBeans(newCategorys)
        }
        // The presenter is attached only after params parse successfully, so every later request
        // can rely on mParams being set.
        mPresenter = QuestionRecordPresenter()
        mPresenter?.onAttach(this)
        mAdapter = QuestionRecordAdapter(this@QuestionRecordActivity)
        // The click listener is given to the adapter before the adapter is attached to the
        // RecyclerView.
        mAdapter?.clickListener = mItemClick
        mBinding?.refreshLayout?.recyclerView?.adapter = mAdapter
        val layoutManager = LinearLayoutManager(this@QuestionRecordActivity)
        mBinding?.refreshLayout?.recyclerView?.layoutManager = layoutManager
        mBinding?.statusView?.setInCenterWithNoMargin()
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Load-more sends the current filters; all subjects goes out as the string "0", not as
            // the joined id list.
            override fun onLoadMore(refreshLayout: HqwxRefreshLayout?) {
                if (mPresenter != null) mPresenter?.getNextPageRecordList(
                    mParams?.goodsId ?:0,
                    mCategoryId.toString(),
                    mType
                )
            }

            // A pull-to-refresh asks for page one again with showLoading false, because the
            // refresh header already shows progress.
            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                if (mPresenter != null) mPresenter?.getRefreshRecordList(
                    mParams?.goodsId?:0,
                    mCategoryId.toString(),
                    mType,
                    false
                )
            }
        })
    }

    /**
     * Rebuilds mCategoryList in input order, naming each id by alias or else by category name; ids
     * where both lookups give null are dropped.
     */
    private fun initQuestionCategoryBeans(categoryBeans: List<Int>) {
        mCategoryList = ArrayList()
        categoryBeans.forEach {
            val categoryName = if (!TextUtils.isEmpty(
                    EntityConvertUtils.getCategoryAliasName(
                        it
                    )
                )
            ) EntityConvertUtils.getCategoryAliasName(it) else EntityConvertUtils
                .getCategoryName(it)
            if (categoryName != null) {
                mCategoryList?.add(
                    FaqCategoryBean(categoryName, it)
                )
            }
        }
    }

    private fun initTopSelect() {
        mItemSelectHelp =
            ItemMoreSelectHelp(this@QuestionRecordActivity, mBinding?.scRecordFilter)
        val listItemBean = ArrayList<SelectListItemBean>()
        // The fixed first entry uses id 0, which changeCategoryId stores as mCategoryId to mean
        // all subjects.
        listItemBean.add(SelectListItemBean("全部科目", 0))

        mAllCategoryIds.clear()
        mCategoryList?.run {
            for (itemBean in this) {
                itemBean?.let {
                    // The comma goes before every id after the first, so ids 12 and 15 give
                    // "12,15".
                    if (mAllCategoryIds.isEmpty()) mAllCategoryIds.append(it.categoryId.toString()) else mAllCategoryIds.append(
                            ','
                        )
                            .append(
                                it.categoryId
                            )
                    listItemBean.add(SelectListItemBean(it.categoryName, it.categoryId))
                }

            }
        }
        // Registers the subject dropdown with mDefaultCategoryId preselected, so it agrees with
        // the header label set in onCreate.
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_EXAM,
            listItemBean,
            mBinding?.tvScRecordExamName,
            mBinding?.ivScCalendarExamDownArrow,
            mDefaultCategoryId
        )
        // The type ids -1 to 4 match the getObjType values that jump and jumpLastAnalyze switch
        // on, so the chosen id can go straight to the presenter as mType.
        val typeItemBean = ArrayList<SelectListItemBean>()
        typeItemBean.add(SelectListItemBean("全部类型", -1))
        typeItemBean.add(SelectListItemBean("试卷", 0))
        typeItemBean.add(SelectListItemBean("模考", 1))
        typeItemBean.add(SelectListItemBean("作业", 2))
        typeItemBean.add(SelectListItemBean("错题重做", 3))
        typeItemBean.add(SelectListItemBean("收藏重做", 4))
        mItemSelectHelp?.addItemSelectBean(
            TYPE_SELECT_TYPE, typeItemBean, mBinding?.tvScRecordTypeName,
            mBinding?.ivScCalendarTypeDownArrow, -1
        )
        // Each selection from either dropdown ends up in changeCategoryId, which triggers a
        // reload.
        mItemSelectHelp?.setListener(object : ItemMoreSelectHelp.ItemMoreSelectListener {
            override fun onSelect(type: Int, selectId: Int) {
                changeCategoryId(type, selectId)
            }
        })
        // A tap on the filter background calls toggle with 0, a value that equals neither dropdown
        // key.
        mBinding?.scRecordFilter?.setFilterBgClickListener {
            mItemSelectHelp?.toggle(
                0
            )
        }
    }

    /**
     * Only the field for the dropdown that fired changes. For example, choosing "作业" (id 2) sets
     * mType to 2, leaves mCategoryId as it was, and reloads page one with showLoading true.
     */
    private fun changeCategoryId(type: Int, selectId: Int) {
        if (type == TYPE_SELECT_EXAM) {
            mCategoryId = selectId
        }
        if (type == TYPE_SELECT_TYPE) {
            mType = selectId
        }
        getRefreshData(true)
    }

    private fun initListener() {
        // Each header toggles its own dropdown through the same key it was registered under in
        // initTopSelect.
        mBinding?.clScRecordExam?.setOnClickListener {
            mItemSelectHelp?.toggle(
                TYPE_SELECT_EXAM
            )
        }
        mBinding?.clScRecordType?.setOnClickListener {
            mItemSelectHelp?.toggle(
                TYPE_SELECT_TYPE
            )
        }
        mBinding?.ivScRecordDelete?.setOnClickListener {
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        // A confirmation is shown only when the adapter holds rows; an empty list gets a toast and
        // no delete request is sent.
        if (mAdapter?.datas?.size?:0 > 0) {
            val commonDialog = CommonDialog(this)
            commonDialog.setTitle("提示")
            commonDialog.setMessage("是否清空当前科目全部做题记录？")
            commonDialog.setLeftBtnText("取消")
            commonDialog.setRightBtnText("全部清空")
            // The dialog is dismissed before the delete request goes out; the outcome arrives
            // later in onDeleteRecord.
            commonDialog.setRightButtonClickListener { dialog, which ->
                commonDialog.dismiss()
                deleteRecord()
            }
            commonDialog.show()
        } else ToastUtil.showMessage(this, "暂无数据需要清空~")
    }

    fun deleteRecord() {
        // Deletion is scoped by the current subject and type filters and by goodsId, with 0
        // standing in for a missing goodsId.
        mPresenter?.deleteRecord(mCategoryId, mParams?.goodsId?:0, mType)
    }

    /**
     * 根据来源类型跳转到答题页查看上次报告
     */
    private fun jumpLastAnalyze(dto: QuestionSetRecordRes) {
        // Types 0 and 1 open the same paper screen and differ only in the stat label and the
        // argument that is 5 for type 0 and 7 for type 1.
        when (dto.getObjType()) {
            0, 1 -> {
                errorCollectionBuriedPoint(
                    dto,
                    if (dto.getObjType() == 0) "试卷" else "模考",
                    "",
                    "",
                    "查看上次报告"
                )
                PaperQuestionAnswerActivity.startActivity(
                    this,
                    0,
                    0,
                    dto.getObjId().toInt(),
                    dto.getProductId().toInt(),
                    dto.getGoodsId().toInt(),
                    2,
                    if (dto.getObjType() == 0) 5 else 7,
                    dto.getLessonName(),
                    mCategoryId,
                    dto.getDoneMode(),
                    dto.getRelAnswerId(),
                    1,
                    0,
                    mParams?.secondCategoryId?:0
                )
            }

            2 -> {
                errorCollectionBuriedPoint(
                    dto,
                    "课后作业",
                    "",
                    "",
                    "查看上次报告"
                )
                // Homework opens with openType 2 and showType 1 here, where the analysis path in
                // jump uses showType 2; goodsId comes from the params, not from the record.
                val params = OldQuestionAnswerParams()
                params.setProductId(dto.getProductId().toInt())
                params.setLessonId(dto.getObjId().toInt())
                params.setProductType(dto.getProductType())
                params.setOpenType(2)
                params.setQuestionType(1)
                params.setGoodsId(mParams?.goodsId?:0)
                params.setCategoryId(dto.getCategoryId().toInt())
                params.setUserAnswerId(dto.getRelAnswerId())
                params.setShowType(1)
                params.setErrorType(2)
                QuestionAnswerContainLiveLessonActivity.start(this, params)
            }

            // Redo records (3) and favorites redo records (4) share jumpLastError; only type 4
            // sets isCollection.
            3 -> jumpLastError(dto)
            4 -> jumpLastError(dto, true)
            else -> {}
        }
    }

    /**
     * 错题重做和错题重做报告跳转到做题页上次报告
     */
    private fun jumpLastError(dto: QuestionSetRecordRes, isCollection: Boolean = false) {
        // errorType 0 and 1 mark paper-based and mock-based wrong questions; any other value is
        // treated as a homework question type.
        when (dto.getErrorType()) {
            0, 1 -> {
                errorCollectionBuriedPoint(
                    dto,
                    if (dto.getErrorType() == 0) "试卷" else "模考",
                    "",
                    "场景归类",
                    "查看上次报告"
                )
                // Passes the record's error question id list so the screen can show only those
                // questions; the collection flag becomes 10, and plain redo passes null.
                PaperQuestionAnswerActivity.startActivity(
                    this,
                    0,
                    0,
                    dto.getObjId().toInt(),
                    dto.getProductId().toInt(),
                    dto.getGoodsId().toInt(),
                    2,
                    if (dto.getErrorType() == 0) 5 else 7,
                    dto.getLessonName(),
                    mCategoryId,
                    dto.getErrorQuestionIdList(),
                    dto.getRelAnswerId(),
                    1,
                    if (dto.getErrorType() == 0) 0 else 1,
                    if (isCollection) 10 else null, 0,
                    mParams?.secondCategoryId?:0
                )
            }

            else -> {
                // When QuestionParams gives a name for the error type, the stat is classed as
                // "题型归类"; an empty name falls back to "场景归类".
                errorCollectionBuriedPoint(
                    dto,
                    "课后作业",
                    QuestionParams.getQTypeName(dto.getErrorType()),
                    if (TextUtils.isEmpty(QuestionParams.getQTypeName(dto.getErrorType()))) "场景归类" else "题型归类",
                    "查看上次报告"
                )
                OldQuestionAnswerActivity.startActivityNoDialog(
                    this,
                    dto.getProductId().toInt(),
                    dto.getObjId().toInt(),
                    dto.getErrorQuestionIdList(),
                    0,
                    0,
                    2,
                    1, dto.getGoodsId().toInt(), mCategoryId,
                    dto.getRelAnswerId(),
                    1, dto.getErrorType(),
                    if (isCollection) 10 else null
                )
            }
        }
    }

    /**
     * 跳转到答题页 参数自己构建 可以复用
     *
     * @param dto
     * @param isAnalyze 是否解析 false 则重做
     */
    private fun jump(dto: QuestionSetRecordRes, isAnalyze: Boolean) {
        // Every branch picks its target screen from the record's objType and then splits on
        // isAnalyze: true opens the report or analysis view, false starts a new attempt.
        when (dto.getObjType()) {
            0 -> {
                if (isAnalyze) { //试卷-解析报告
                    errorCollectionBuriedPoint(dto, "试卷", "", "场景归类", "解析")
                    PaperQuestionAnswerActivity.startActivity(
                        this@QuestionRecordActivity,
                        0,
                        0,
                        dto.getObjId().toInt(),
                        dto.getProductId().toInt(),
                        dto.getGoodsId().toInt(),
                        2,
                        5,
                        dto.getProductName(),
                        mCategoryId,
                        dto.getDoneMode(),
                        dto.getRelAnswerId(),
                        2,
                        0,
                        mParams?.secondCategoryId?:0
                    )
                } else { //试卷-重新做题
                    errorCollectionBuriedPoint(dto, "试卷", "", "场景归类", "重做")
                    // A paper redo goes to ExamDetailsActivity instead of the answer screen;
                    // categoryId comes from the launch params, not from the current filter.
                    ExamDetailsActivity.startActivity(
                        this@QuestionRecordActivity,
                        QuestionInternalParams().apply {
                            buyType = mParams?.buyType?:0
                            goodsId = dto.getGoodsId().toInt()
                            orderId = mParams?.orderId ?:0
                            categoryId = mParams?.categoryId?:0
                            productId = dto.getProductId().toInt()
                            paperId = dto.getObjId().toInt()
                            productName = dto.getProductName()
                            lessonId = dto.getLessonId()
                        })
                }
            }

            1 -> {
                if (isAnalyze) { //模考-解析报告
                    errorCollectionBuriedPoint(dto, "模考", "", "场景归类", "解析")
                    PaperQuestionAnswerActivity.startActivity(
                        this@QuestionRecordActivity,
                        0,
                        0,
                        dto.getObjId().toInt(),
                        dto.getProductId().toInt(),
                        dto.getGoodsId().toInt(),
                        2,
                        7,
                        dto.getProductName(),
                        mCategoryId,
                        dto.getDoneMode(),
                        dto.getRelAnswerId(),
                        2,
                        0,
                        mParams?.secondCategoryId?:0
                    )
                } else { //模考-重新做题
                    errorCollectionBuriedPoint(dto, "模考", "", "场景归类", "重做")
                    // A mock redo also sets examType 1, copies the mock window and status from the
                    // record's epaper, and resets the record count and question position to 0, so
                    // the attempt starts fresh.
                    ExamDetailsActivity.startActivity(
                        this@QuestionRecordActivity,
                        QuestionInternalParams().apply {
                            buyType = mParams?.buyType?:0
                            goodsId = dto.getGoodsId().toInt()
                            orderId = mParams?.orderId?:0
                            categoryId = mParams?.categoryId?:0
                            examType = 1
                            isHasHomeworkRecord = false
                            mockStartTime = dto.getEpaper().getMockStartTime()
                            mockEndTime = dto.getEpaper().getMockEndTime()
                            mockStatus = dto.getEpaper().getStatus()
                            setRecordCount(0)
                            recordQuestionPosition = 0
                            productId = dto.getProductId().toInt()
                            paperId = dto.getObjId().toInt()
                            productName = dto.getProductName()
                            lessonId = dto.getLessonId()
                        })
                }
            }

            2 -> {
                if (isAnalyze) { //课后作业-解析
                    errorCollectionBuriedPoint(dto, "课后作业", "", "场景归类", "解析")
                    // Homework analysis uses openType 2 and showType 2, and takes categoryId from
                    // the record.
                    val params1 = OldQuestionAnswerParams()
                    params1.setProductId(dto.getProductId().toInt())
                    params1.setLessonId(dto.getObjId().toInt())
                    params1.setProductType(dto.getProductType())
                    params1.setOpenType(2)
                    params1.setQuestionType(1)
                    params1.setGoodsId(dto.getGoodsId().toInt())
                    params1.setCategoryId(dto.getCategoryId().toInt())
                    params1.setUserAnswerId(dto.getRelAnswerId())
                    params1.setShowType(2)
                    params1.setErrorType(2)
                    QuestionAnswerContainLiveLessonActivity.start(this, params1)
                } else { //课后作业-重做题目
                    errorCollectionBuriedPoint(dto, "课后作业", "", "场景归类", "重做")
                    val params1 = OldQuestionAnswerParams()
                    params1.setProductId(dto.getProductId().toInt())
                    params1.setLessonId(dto.getObjId().toInt())
                    params1.setProductType(dto.getProductType())
                    // Homework redo uses openType 4 and takes categoryId from the launch params
                    // instead of the record.
                    params1.setOpenType(4)
                    params1.setQuestionType(1)
                    params1.setGoodsId(dto.getGoodsId().toInt())
                    params1.setCategoryId(mParams?.categoryId?:0)
                    QuestionAnswerContainLiveLessonActivity.start(this, params1)
                }
            }

            // Redo and favorites redo records go to jumpError, which adds the error-question
            // filtering.
            3 -> jumpError(dto, isAnalyze)
            4 -> jumpError(dto, isAnalyze, true)
            else -> {}
        }
    }

    /**
     * 显示限时做题弹框
     */
    private fun showHomeworkTimeLimitDialog(dto: QuestionSetRecordRes) {
        // Collects the record's ids, deadline and answer id for HomeworkTimeLimitDialog;
        // isCollection is always false here.
        val homeworkTimeLimitParams = HomeworkTimeLimitParams()
        homeworkTimeLimitParams.objId = dto.getObjId()
        homeworkTimeLimitParams.productId = dto.getProductId()
        homeworkTimeLimitParams.goodsId = dto.getGoodsId().toInt()
        homeworkTimeLimitParams.deadline = dto.getDeadline()
        homeworkTimeLimitParams.categoryId = mParams?.categoryId?:0
        homeworkTimeLimitParams.relAnswerId = dto.getRelAnswerId()
        homeworkTimeLimitParams.isCollection = false
        HomeworkTimeLimitDialog(this, homeworkTimeLimitParams).show()
    }

    /**
     * 错题跳转答题页面
     *
     * @param dto         参数
     * @param isAnalyze   是否解析
     * @param isCollected 是否收藏
     */
    private fun jumpError(
        dto: QuestionSetRecordRes,
        isAnalyze: Boolean,
        isCollected: Boolean = false
    ) {
        // For the mode argument, analysis always gives 2, a favorites redo gives 1 and a plain
        // redo gives 3. For example, isAnalyze false with isCollected true gives mode 1 and a
        // trailing flag of 10.
        val clickButtonName = if (isAnalyze) "解析" else "重做"
        when (dto.getErrorType()) {
            0, 1 -> {
                errorCollectionBuriedPoint(dto, "", "", "场景归类", clickButtonName)
                // The errorType picks 5 or 7 as before and also gives 0 or 1 in a later argument.
                // The final flag is 10 for favorites and 11 otherwise, unlike jumpLastError, which
                // passes null.
                PaperQuestionAnswerActivity.startActivity(
                    this@QuestionRecordActivity,
                    0,
                    0,
                    dto.getObjId().toInt(),
                    dto.getProductId().toInt(),
                    dto.getGoodsId().toInt(),
                    if (isAnalyze) 2 else if (isCollected) 1 else 3,
                    if (dto.getErrorType() == 0) 5 else 7,
                    "",
                    mCategoryId,
                    dto.getErrorQuestionIdList(),
                    dto.getRelAnswerId(),
                    2,
                    if (dto.getErrorType() == 0) 0 else 1,
                    if (isCollected) 10 else 11, 0,
                    mParams?.secondCategoryId?:0
                )
            }

            else -> {
                errorCollectionBuriedPoint(
                    dto,
                    "课后作业",
                    QuestionParams.getQTypeName(dto.getErrorType()),
                    if (TextUtils.isEmpty(QuestionParams.getQTypeName(dto.getErrorType()))) "场景归类" else "题型归类",
                    clickButtonName
                )
                // The homework branch passes 2 for analysis and 3 for redo in a second slot, next
                // to the errorType, which says which question type to replay.
                OldQuestionAnswerActivity.startActivityNoDialog(
                    this,
                    dto.getProductId().toInt(),
                    dto.getObjId().toInt(),
                    dto.getErrorQuestionIdList(),
                    0,
                    0,
                    if (isAnalyze) 2 else if (isCollected) 1 else 3,
                    1, dto.getGoodsId().toInt(), mCategoryId,
                    dto.getRelAnswerId(),
                    if (isAnalyze) 2 else 3, dto.getErrorType(),
                    if (isCollected) 10 else 11
                )
            }
        }
    }

    private fun getRefreshData(showLoading: Boolean) {
        // Does nothing while the presenter is null, which is the case when initView returned
        // before creating it.
        if (mPresenter != null) mPresenter?.getRefreshRecordList(
            mParams?.goodsId?:0,
            mCategoryId.toString(),
            mType,
            showLoading
        )
    }

    private fun getCategorIds(): String {
        // With mCategoryId 0 and subjects 12 and 15 this gives "12,15"; with mCategoryId 15 it
        // gives "15".
        return if (mCategoryId > 0) mCategoryId.toString() else mAllCategoryIds.toString()
    }

    override fun onDestroy() {
        // Releases the dropdown helper and detaches the presenter so later presenter callbacks do
        // not reach a destroyed screen.
        super.onDestroy()
        mItemSelectHelp?.onDestroy()
        mPresenter?.onDetach()
    }

    override fun showLoadingDialog() {
        // The centre progress view appears only when the list is empty, so refreshing over rows
        // that are already shown does not cover them.
        if (mAdapter != null && !mAdapter!!.isEmpty) return
        mBinding?.statusView?.showLoadingProgressBarView()
    }

    override fun dismissLoadingDialog() {
        mBinding?.statusView?.hide()
    }

    /**
     * A refresh replaces the adapter contents entirely and turns load-more back on, since
     * onNoMoreData may have turned it off on the last page.
     */
    override fun onRefreshListData(
        result: List<QuestionSetRecordRes>,
        total: Int
    ) {
        // The status view is hidden only for a non-empty page; an empty result leaves whatever
        // state it showed.
        if (result.isNotEmpty()) mBinding?.statusView?.hide()
        mAdapter?.clearData()
        mAdapter?.setData(result)
        mAdapter?.notifyDataSetChanged()
        mBinding?.refreshLayout?.setEnableLoadMore(true)
        mBinding?.refreshLayout?.finishRefresh()
    }

    /**
     * Appends the next page to the existing rows; page tracking lives in the presenter.
     */
    override fun onGetMoreListData(result: List<QuestionSetRecordRes>) {
        if (result.isNotEmpty()) mBinding?.statusView?.hide()
        mAdapter?.addData(result)
        mAdapter?.notifyDataSetChanged()
        mBinding?.refreshLayout?.setEnableLoadMore(true)
        mBinding?.refreshLayout?.finishLoadMore()
    }

    /**
     * Ends the refresh animation and shows the empty state; the adapter's rows are not cleared
     * here.
     */
    override fun onNoData() {
        mBinding?.refreshLayout?.finishRefresh()
        setNoDataView()
    }

    /**
     * Ends both the refresh and the load-more animations, because either kind of request may have
     * failed.
     */
    override fun onError(e: Throwable?) {
        YLog.error(this@QuestionRecordActivity, e)

        setErrorView(e)
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
    }

    /**
     * Turns load-more off after the last page; the next onRefreshListData turns it back on.
     */
    override fun onNoMoreData() {
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Only a successful delete clears the list and shows the empty state; a false result leaves
     * the list unchanged.
     */
    override fun onDeleteRecord(result: Boolean) {
        if (result) {
            mAdapter?.clearData()
            mAdapter?.notifyDataSetChanged()
            setNoDataView()
        }
    }

    private fun setNoDataView() {
        mBinding?.statusView?.visibility = View.VISIBLE
        mBinding?.statusView?.showEmptyView(R.mipmap.platform_empty, "暂无数据")
    }

    private fun setErrorView(e: Throwable?) {
        mBinding?.statusView?.visibility = View.VISIBLE
        // A NoSuchElementException is shown as the empty state; every other error gets the generic
        // error view.
        if (e is NoSuchElementException) {
            mBinding?.statusView?.showEmptyView(R.mipmap.platform_empty, "暂无数据")
        } else {
            mBinding?.statusView?.showErrorView()
        }
    }

    /**
     * Reports a button click on a record to StatAgent under the "做题记录" page name, together with
     * the record's ids and names.
     */
    private fun errorCollectionBuriedPoint(
        dto: QuestionSetRecordRes,
        belongSeat: String,
        questionType: String,
        classifyCategory: String,
        clickButtonName: String
    ) {
        // The subject reported is the selected one, or the launch categoryId when all subjects is
        // selected. For example, mCategoryId 0 with params categoryId 8 reports 8 together with
        // the category name for 8.
        StatAgent.questionClickAnswerType(
            this@QuestionRecordActivity,
            "做题记录",
            belongSeat,
            classifyCategory,
            dto.getObjId().toInt(),
            dto.getLessonName(),
            dto.getGoodsId(),
            mParams?.goodsName ?:"",
            mParams?.secondCategoryId?.toLong()?:0,
            mParams?.secondCategoryName,
            if (mCategoryId > 0) mCategoryId.toLong() else mParams?.categoryId?.toLong()?: 0,
            EntityConvertUtils.getCategoryName(
                if (mCategoryId > 0) mCategoryId else mParams?.categoryId?:0
            ),
            dto.getObjId().toInt(),
            dto.getProductName(),
            dto.getProductId().toInt(),
            dto.getProductName(),
            clickButtonName,
            questionType,
            false
        )
    }

    private val mItemClick: QuestionRecordAdapter.RecordClick =
        object : QuestionRecordAdapter.RecordClick() {
            /**
             * 重做
             *
             * @param itemBean 列表数据
             */
            override fun clickRightBt(itemBean: QuestionSetRecordRes) {
                // The deadline is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds; 0 or less means no limit, and a deadline that has passed opens the
                // time-limit dialog instead of the redo screen.
                if (itemBean.getDeadline() > 0 && System.currentTimeMillis() >= itemBean.getDeadline()) {
                    showHomeworkTimeLimitDialog(itemBean)
                } else {
                    jump(itemBean, false) // 重做
                }
            }

            /**
             * 解析
             *
             * @param itemBean 列表数据
             */
            override fun clickCenterBt(itemBean: QuestionSetRecordRes) {
                // The centre button always opens the analysis path of jump.
                jump(itemBean, true) // 解析
            }

            /**
             * 查看上次报告
             */
            override fun clickLeftBt(itemBean: QuestionSetRecordRes) {
                // The left button opens the last report by way of jumpLastAnalyze.
                jumpLastAnalyze(itemBean)
            }
        }

    companion object {
        /**
         * startActivity
         * @param context Context
         * @param paramJson JSON String
         */
        fun startActivity(context: Context, paramJson: String) {
            // The JSON string is stored under the same "question_set_json" key that initView reads
            // back and parses as QuestionSetParams.
            context.startActivity(
                Intent(
                    context,
                    QuestionRecordActivity::class.java
                ).apply {
                    putExtra("question_set_json", paramJson)
                })
        }
    }

}
