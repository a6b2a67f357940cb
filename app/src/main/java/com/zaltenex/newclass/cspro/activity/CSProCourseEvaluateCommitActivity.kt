/*
 * Evaluation-submit screen built on CourseEvaluateCommitActivity and styled for this flow. Two
 * companion launchers put a SubmitEvaluteInfo into the intent under "extra_submit_evaluate_info"
 * and open this screen. onCreate runs the base setup first, then sets the status view and pushes
 * the content below the status bar. It also sets a hint that disappears while the field has focus.
 * The overrides give a white status bar and let submission go ahead regardless of content.
 */
package com.zaltenex.newclass.cspro.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo
import com.zaltenex.newclass.studycenter.evaluate.CourseEvaluateCommitActivity
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils

class CSProCourseEvaluateCommitActivity : CourseEvaluateCommitActivity() {

    companion object {

        /**
         * @param activity  activity
         * @param requestCode   >=0 startActivityForResult
         */
        @JvmStatic
        fun showActivity(
            activity: Activity,
            handOutId: Int,
            productType: Int,
            goodsId: Int,
            productId: Int,
            handleOutName: String?,
            productName: String?,
            teacherId: Int,
            teacherName: String?,
            requestCode: Int
        ) {
            val evaluateCommit = Intent(
                activity,
                CSProCourseEvaluateCommitActivity::class.java
            )
            // Builds the info from the arguments; both star ratings start at 0F and goodsGroupId
            // at 0.
            val submitEvaluateInfo = SubmitEvaluteInfo().apply {
                objId = handOutId
                objName = handleOutName
                objType = productType
                this.goodsId = goodsId
                setProductId(productId)
                goodsGroupId = 0
                selectedCourseStar = 0F
                selectedLecturerStar = 0F
                this.teacherId = teacherId
                this.teacherName = teacherName
            }
            evaluateCommit.putExtra(
                "extra_submit_evaluate_info",
                submitEvaluateInfo
            )
            // A requestCode of 0 or more opens the screen for a result. A negative value such as
            // -1 opens it with no result expected.
            if (requestCode >= 0) {
                activity.startActivityForResult(evaluateCommit, requestCode)
            } else {
                activity.startActivity(evaluateCommit)
            }
        }


        /**
         * start evaluate course commit with result  only
         *
         * @param context               context
         * @param requestCode           requestCode
         * @param submitEvaluteInfo     info
         */
        @JvmStatic
        @JvmOverloads
        fun showActivityForResult(
            context: Activity,
            submitEvaluteInfo: SubmitEvaluteInfo,
            requestCode: Int
        ) {
            // Unlike showActivity, this always expects a result and takes an already built
            // SubmitEvaluteInfo.
            val intent = Intent(context, CSProCourseEvaluateCommitActivity::class.java)
            intent.putExtra(
                "extra_submit_evaluate_info",
                submitEvaluteInfo
            )
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These steps run after super.onCreate, so they act on mBinding as the base class left it.
        mLoadingDataStatusView = mBinding.statusView
        (mBinding.ccEvaluateContent.layoutParams as ViewGroup.MarginLayoutParams).also {
            // The top margin equals the status bar height, so the content starts right below the
            // status bar.
            it.topMargin = DisplayUtils.getStatusBarHeight(this)
            mBinding.ccEvaluateContent.layoutParams = it
        }
        mBinding.ccEvaluateContent.setCornerEdge(0).init()
        mBinding.etEvaluateContent.hint = "写下您对本次学习体验的评价和建议，帮助我们更好地为您服务"
        // Hides the hint while the field has focus and restores it when focus leaves. The text
        // must match the one set just above.
        mBinding.etEvaluateContent.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val editText = v as EditText
                if (!hasFocus) {
                    editText.hint = "写下您对本次学习体验的评价和建议，帮助我们更好地为您服务"
                } else {
                    editText.hint = ""
                }
            }
    }

    override fun setStatusTheme() {
        // 0XFFFFFFFF is a Long literal outside Int range, so toInt() turns it into the
        // opaque-white color int.
        StatusBarUtils.setStatusBarColor(this, 0XFFFFFFFF.toInt())
        StatusBarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Always true, whatever the edit text holds.
     */
    override fun isCommitContentNotNull(): Boolean {
        return true
    }
}
