/*
 * Shows the answer details of a question asked to AI, reusing the parent FAQ detail screen and
 * changing only how the question is loaded. initPresenter attaches a separate presenter to this
 * view. getQuestionDetails shows the loading view and asks that presenter for the question using
 * the parent's category, product and question ids. The presenter answers through the success or
 * failure callback, which passes the result to the parent's display or failure handling. onDestroy
 * detaches the presenter.
 */
package com.zaltenex.newclass.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo
import com.zaltenex.newclass.faq.detail.model.FAQAIDetailsModel
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsContract
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsPresenter
import com.lorlanex.android.service.account.LoginInterceptor
import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.yy.android.educommon.log.YLog

/**
 * AI提问的答案详情页
 */
@RouterUri(path = ["/faqAIDetail"], interceptors = [LoginInterceptor::class])
class FAQQuestionAIDetailsActivity : FAQQuestionDetailActivity(), FAQGetQuestionDetailsContract.IView {

    private var mAIPresenter: FAQGetQuestionDetailsPresenter? = null

    private val mTotalAiRespondingSet: MutableSet<Long> = LinkedHashSet()
    private val mTotalAiReplySuccessMap: HashMap<Long, Int> = HashMap()

    companion object {
        /**
         * 打开AI提问详情页
         * @param context 上下文
         * @param categoryId 问题分类
         * @param productId 问题所属的具体产品
         * @param questionId 问题唯一标识
         */
        @JvmStatic
        fun start(context: Context?, categoryId: Int?, productId: Long?, questionId: Long?) {
            // Null ids are sent as 0, while a null context throws at the non-null assertion before
            // anything starts. The new-task flag lets a context that is not an activity launch the
            // screen.
            DefaultUriRequest(context!!, "/faqAIDetail")
                .putExtra("questionId", questionId ?: 0L)
                .putExtra("categoryId", categoryId ?: 0)
                .putExtra("productId", productId ?: 0L)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        super.initParams()
    }

    override fun initPresenter() {
        super.initPresenter()
        // getQuestionDetails does nothing while this is null, so it relies on initPresenter having
        // run first.
        mAIPresenter = FAQGetQuestionDetailsPresenter().apply {
            onAttach(this@FAQQuestionAIDetailsActivity)
        }
    }

    override fun getQuestionDetails() {
        mLoadingDataStatusView.showLoadingProgressBarView()
        mAIPresenter?.getQuestionDetails(mCategoryId, mProductId, questionId)
    }

    override fun onGetQuestionDetailsSuccess(data: FAQQuestionDetailInfo?, model: FAQAIDetailsModel) {
        mLoadingDataStatusView.hide()
        // A null payload still hides the loading view but leaves the page content unchanged.
        data?.let {
            onSetQuestionDetails(it)
        }
    }

    override fun onGetQuestionDetailsFailure(e: Throwable) {
        YLog.error("", e)
        onSetQuestionDetailsFailed()
    }

    override fun onChangeFaqAnswerTypeSuccess() {
        super.onChangeFaqAnswerTypeSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAIPresenter?.onDetach()
    }
}
