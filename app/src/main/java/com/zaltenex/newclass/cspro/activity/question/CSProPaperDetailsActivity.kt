/*
 * Shows the details of one practice paper and hands the user on to the answer screen. The paper is
 * fetched from the server. On a background thread it is merged with any locally saved answer
 * record for the same paper and user: answered count, last position and a has-record flag. On the
 * main thread the result becomes a list of up to three row models for the adapter. The incoming
 * intent is reused as the launch intent for CSProPaperQuestionAnswerActivity, either automatically
 * or from the detail buttons, so every extra packed by startActivity reaches that screen.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.DataApiFactory
import com.edu24.data.db.entity.DBQuestionRecord
import com.edu24.data.server.cspro.entity.CSProResource
import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.cspro.activity.question.paperdetail.PaperDetailsAdapter
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperDetailsModel
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperExplainModel
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperIntroduceModel
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.utils.DensityUtil
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ActivityCsproPaperDetailsBinding
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * <pre>
 *     desc   : cspro 试卷详情页
 * </pre>
 */
class CSProPaperDetailsActivity : AppBaseActivity() {
    /**
     * Read from "is_auto_open_question" in initView, defaulting to true. When true, a paper with a
     * positive userAnswerId and no local record skips this page.
     */
    private var mIsAutoOpenQuestion = true
    private var mBinding: ActivityCsproPaperDetailsBinding? = null
    private var mAdapter: PaperDetailsAdapter? = null
    /**
     * From the "paperId" extra, 0 if absent. It is the API argument, the local-record query key
     * and the value the found record must match.
     */
    private var mPaperId: Int = 0
    /**
     * From the "userAnswerId" extra; only checked for being above 0 to decide the automatic
     * forward.
     */
    private var userAnswerId: Long = 0

    companion object {

        /**
         * Packs every argument under fixed keys and adds "sourceType" as 4. This activity reads
         * only paperId, userAnswerId and is_auto_open_question; the rest ride along because the
         * same intent is later forwarded to the answer screen.
         */
        fun startActivity(context: Context, paperId: Int,
                          categoryId: Int, secondCategoryId: Int,
                          productId: Long, knowledgeId: Int,
                          knowledgeName: String, goodsId: Int,
                          userAnswerId: Long,
                          parentResource: CSProResource?, pathSource: Int,
                          planDate: String?, pathId: Long, goodsName: String,
                          secondCategoryName: String, categoryName: String,
                          isAutoOpenQuestion: Boolean = true) {
            val intent = Intent(context, CSProPaperDetailsActivity::class.java)
            // Needed so callers can pass a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("paperId", paperId)
            intent.putExtra("sourceType", 4)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("knowledgeId", knowledgeId)
            intent.putExtra("knowledgeName", knowledgeName)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("userAnswerId", userAnswerId)
            // The cast picks the Parcelable overload of putExtra; a null resource is stored as a
            // null extra.
            intent.putExtra("parent_resource", parentResource as Parcelable?)
            intent.putExtra("is_auto_open_question", isAutoOpenQuestion)
            intent.putExtra("path_source", pathSource)
            intent.putExtra("intent_path_id", pathId)
            // Null or empty dates are not stored, so the receiver sees the key as absent.
            if (!TextUtils.isEmpty(planDate)) {
                intent.putExtra("plan_date", planDate)
            }
            intent.putExtra("intent_goods_name", goodsName)
            intent.putExtra("intent_second_category_name", secondCategoryName)
            intent.putExtra("intent_category_name", categoryName)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        mBinding = ActivityCsproPaperDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(mBinding?.root)
        initView()
        // Must follow initView, which sets mPaperId and the adapter that this request uses.
        getPaperDetails()
    }

    private fun initView() {
        this.intent?.let {
            mIsAutoOpenQuestion = it.getBooleanExtra("is_auto_open_question", true)
        }
        this.mPaperId = this.intent?.getIntExtra("paperId", 0) ?: 0
        this.userAnswerId = this.intent?.getLongExtra("userAnswerId", 0L) ?: 0L
        // Back icon with a 10dp left margin and a white title.
        mBinding?.titleBar?.setLeftTextBackground(R.mipmap.cspro_icon_common_back)
        mBinding?.titleBar?.leftTextView?.apply {
            val layoutParams = this.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.leftMargin = DensityUtil.dip2px(10f)
            this.layoutParams = layoutParams
        }
        mBinding?.titleBar?.middleTextView?.setTextColor(this.resources.getColor(R.color.common_white))
        mAdapter = PaperDetailsAdapter(this)
        mBinding?.rvCsproPaperDetail?.layoutManager = LinearLayoutManager(this)
        mBinding?.rvCsproPaperDetail?.adapter = mAdapter
    }

    private fun getPaperDetails() {
        mCompositeSubscription.add(
            DataApiFactory.getInstance().getCSProNewApi()
                .getPaperDetails(StudyCenterUserHelper.getAuthorization(), mPaperId)
                .map {
                    // Runs only when the response carries data; otherwise the response passes
                    // through unchanged and the success callback ignores it.
                    if (it?.data != null) {
                        val dbQuestionRecord = DataApiFactory.getInstance().dbApi
                        // Query keyed by this paper, source value 5 and the current account uid.
                        val dbQuestionVo = DBQuestionRecord().apply {
                            paperId = mPaperId
                            source = 5
                            userId = ServiceFactory.getAccountService().uid
                        }
                        val dbHomeworkRecordList = dbQuestionRecord.getQuestionRecord(dbQuestionVo)
                        // Only the first returned record is used, and only if its paperId equals
                        // mPaperId.
                        if (dbHomeworkRecordList != null && dbHomeworkRecordList!!.isNotEmpty()
                            && dbHomeworkRecordList!!.get(0).paperId != null
                            && dbHomeworkRecordList!!.get(0).paperId == mPaperId
                        ) {
                            val gson = Gson()
                            val dataList = gson.fromJson<ArrayList<QuestionInfo>>(
                                dbHomeworkRecordList!![0].recordJson,
                                object :
                                    TypeToken<ArrayList<QuestionInfo?>?>() {
                                }.type
                            )
                            // Counts answered questions as entries with answerId above 0. For
                            // saved answerIds 12, 0 and 7, recordCount becomes 2.
                            var size = 0
                            for (innerIndex in dataList.indices) {
                                if (dataList.get(innerIndex).answerId > 0) size++
                            }
                            it.data?.paperInfo?.recordCount = size
                            // 获取本地记录
                            it.data?.paperInfo?.recordQuestionPosition =
                                dbHomeworkRecordList[0].safeLastPosition
                            // This flag blocks the automatic forward in initPaperDetail and is
                            // passed to the detail row.
                            it.data?.paperInfo?.isHasHomeworkRecord = true
                        }
                    }
                    return@map it
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Action0 { showLoading() })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { it?.data?.let { data -> initPaperDetail(data) } }, Action1 { throwable ->
                    hideLoading()
                    Log.e("CSProPaperDetails", "getPaperDetails error", throwable)
                }, Action0 {hideLoading()})
        )
    }

    /**
     * Builds the rows in a fixed order: the paper row always comes first, then the question-group
     * introduction when the group list is non-empty, then the remark text when it is non-empty.
     */
    private fun initPaperDetail(result : ExamDetailsRes) {
        val paperInfoDTO = result.paperInfo
        val questionList = result.questionList

        mBinding?.tvPaperName?.text = (paperInfoDTO.title)

        //如果用试做答id大于0，直接进入答题页
        if(mIsAutoOpenQuestion) {
            // Example: userAnswerId 35 with no local record opens the answer screen at once. With
            // a local record, or with userAnswerId 0, the page stays.
            if (userAnswerId > 0 && !paperInfoDTO!!.isHasHomeworkRecord) {
                // setClass retargets the very intent that launched this page, keeping all its
                // extras.
                intent.setClass(this, CSProPaperQuestionAnswerActivity::class.java)
                CSProPaperQuestionAnswerActivity.startActivity(this, intent)
                finish()
            }
        }

        val listData = ArrayList<com.lorlanex.android.platform.model.Visitable>()
        val paperModel = PaperDetailsModel()
        paperModel.paperInfo = paperInfoDTO
        paperModel.hasHomeworkRecord = paperInfoDTO!!.isHasHomeworkRecord
        // The row's buttons route through detailClick below.
        paperModel.clickListener = this.detailClick
        listData.add(paperModel)
        if (questionList != null && questionList.groupList != null && !questionList.groupList!!.isEmpty()) {
            val introduceModel = PaperIntroduceModel()
            introduceModel.questionList = result.questionList.groupList
            listData.add(introduceModel)
        }
        if (!TextUtils.isEmpty(paperInfoDTO.remark)) {
            val explainModel = PaperExplainModel()
            explainModel.explainText = paperInfoDTO.remark
            listData.add(explainModel)
        }
        mAdapter?.setData(listData)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Each button forwards this page's intent to the answer screen and closes this page. Left sets
     * "intent_do_question_type" to 2, right sets it to 1, and center leaves whatever value the
     * intent already holds.
     */
    private val detailClick = object : PaperDetailsAdapter.CSProPaperDetailClick() {
        override fun leftBtClick(dto: ExamDetailsRes.PaperInfoDTO) {
            this@CSProPaperDetailsActivity.intent.putExtra("intent_do_question_type", 2)
            this@CSProPaperDetailsActivity.intent.setClass(this@CSProPaperDetailsActivity, CSProPaperQuestionAnswerActivity::class.java)
            CSProPaperQuestionAnswerActivity.startActivity(this@CSProPaperDetailsActivity, this@CSProPaperDetailsActivity.intent)
            finish()
        }

        override fun rightBtClick(dto: ExamDetailsRes.PaperInfoDTO) {
            intent.putExtra("intent_do_question_type", 1)
            intent.setClass(this@CSProPaperDetailsActivity, CSProPaperQuestionAnswerActivity::class.java)
            CSProPaperQuestionAnswerActivity.startActivity(this@CSProPaperDetailsActivity, intent)
            finish()
        }

        override fun centerBtClick(dto: ExamDetailsRes.PaperInfoDTO) {
            intent.setClass(this@CSProPaperDetailsActivity, CSProPaperQuestionAnswerActivity::class.java)
            CSProPaperQuestionAnswerActivity.startActivity(this@CSProPaperDetailsActivity, intent)
            finish()
        }
    }
}
