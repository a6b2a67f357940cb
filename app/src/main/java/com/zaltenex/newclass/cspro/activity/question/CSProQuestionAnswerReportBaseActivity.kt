/*
 * Base for the answer-report screens, built on the homework answer activity. initViews first runs
 * the parent setup, then reads report extras and decides whether the delete view shows. Report
 * load failures are logged and shown as a toast.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.view.View
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.yy.android.educommon.log.YLog

open class CSProQuestionAnswerReportBaseActivity : CSProHomeworkAnswerActivity() {
    protected var showType = 0
    protected var userAnswerId: String? = null
    protected var fromPage = -1
    protected var isAl: Int? = null

    override fun initViews() {
        super.initViews()
        userAnswerId = intent.getStringExtra("userAnswerId")
        errorType = intent.getIntExtra("intent_errortype", -1)
        fromPage = intent.getIntExtra("fromPage", -1)
        // isAl stays null unless the extra equals exactly 1.
        val isAlInt = intent.getIntExtra("isAl", 0)
        if (isAlInt == 1) {
            isAl = isAlInt
        }
        mRootView = findViewById<View>(R.id.root_view)
        mDelView?.visibility = if (deleteViewShow) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 获取报告失败
     */
    override fun onGetReportFail(t: Throwable) {
        YLog.error(this, "get report fail " + t.message)
        ToastUtil.showMessage(this@CSProQuestionAnswerReportBaseActivity, "获取报告失败")
    }

    /**
     * 删除按钮是否显示
     */
    protected val deleteViewShow: Boolean
        /**
         * True only when openType is 2 or 3 and fromPage is 11; in that case the getter also sets
         * titleType to 1. initViews reads it, so titleType changes there.
         */
        protected get() {
            if ((openType == 3
                        || openType == 2)
                && fromPage == 11
            ) {
                titleType = 1
                return true
            }
            return false
        }
}
