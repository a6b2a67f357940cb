/*
 * Opens the detail screen for one FAQ question through a router path that requires login, and
 * loads the details with its own presenter rather than through the parent screen. start builds the
 * route request, putting 0 in place of any null id. initPresenter calls the parent setup first,
 * then creates and attaches mAIPresenter. getQuestionDetails shows the loading view and asks that
 * presenter for the question. The presenter answers through the success or failure callback, which
 * passes the result on to the parent's onSetQuestionDetails or onSetQuestionDetailsFailed.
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
import java.util.HashMap
import java.util.LinkedHashSet
import kotlin.jvm.JvmStatic

/**
 * 问题详情
 */
@RouterUri(path = ["/faqAIDetail"], interceptors = [LoginInterceptor::class])
class FAQQuestionAIDetailsActivity : FAQQuestionDetailActivity(), FAQGetQuestionDetailsContract.IView {

    private var mAIPresenter: FAQGetQuestionDetailsPresenter?= null
    private var mTotalAiRespondingSet: MutableSet<Long> = LinkedHashSet()
    private var mTotalAiReplySuccessMap: HashMap<Long, Int> = HashMap()

    companion object {

        /**
         * 启动入口
         */
        @JvmStatic
        fun start(context: Context?, categoryId: Int?, productId: Long?, questionId: Long?) {
            // context must not be null, because the !! throws otherwise. A null categoryId,
            // productId or questionId is sent as 0. FLAG_ACTIVITY_NEW_TASK lets the start work
            // from a context that is not an Activity.
            DefaultUriRequest(context!!, "/faqAIDetail")
                .putExtra("questionId", questionId ?: 0L)
                .putExtra("categoryId", categoryId ?: 0)
                .putExtra("productId", productId ?: 0L)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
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
        // The parent's presenter is set up first. This one is created afterwards and handles only
        // the question-detail request.
        mAIPresenter = FAQGetQuestionDetailsPresenter()
        mAIPresenter!!.onAttach(this)
    }

    override fun getQuestionDetails() {
        mLoadingDataStatusView.showLoadingProgressBarView()
        // The request is made only once initPresenter has set mAIPresenter. The loading view shown
        // above stays up until a callback hides it.
        mAIPresenter?.getQuestionDetails(mCategoryId,mProductId,questionId);
    }

    override fun onGetQuestionDetailsSuccess(
        data: FAQQuestionDetailInfo?,
        model: FAQAIDetailsModel
    ) {
        mLoadingDataStatusView.hide()
        // Only non-null data reaches onSetQuestionDetails. With null data the loading view is
        // hidden and nothing else changes. The model argument is not read here.
        data?.let { onSetQuestionDetails(it) }
    }

    override fun onGetQuestionDetailsFailure(e: Throwable) {
        // The error is logged with an empty message before the parent shows its failure state.
        YLog.error("", e)
        onSetQuestionDetailsFailed()
    }

    override fun onChangeFaqAnswerTypeSuccess() {
        super.onChangeFaqAnswerTypeSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter drop its reference to this view once the screen is
        // destroyed.
        mAIPresenter?.onDetach()
    }
}
