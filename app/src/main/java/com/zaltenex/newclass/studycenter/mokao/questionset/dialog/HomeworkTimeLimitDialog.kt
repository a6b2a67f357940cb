/*
 * Shows a cancellable notice that a homework's submission time has passed, with the formatted
 * deadline, and makes its right button open the answer analysis. All setup happens in onCreate
 * from the HomeworkTimeLimitParams given to the constructor. The click handler picks one of three
 * launch paths from fromPage and questionIds, then closes the dialog. The two private helpers
 * differ in whether they give OldQuestionAnswerActivity explicit question ids or the objId and
 * relAnswerId.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivity
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.HomeworkTimeLimitParams
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.widget.databinding.PlatformDialogCommonV2Binding
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R

/**
 * 统一弹窗样式
 */
class HomeworkTimeLimitDialog(val mContext: Context, val mParams: HomeworkTimeLimitParams) : CommonDialog(mContext!!) {
    /**
     * Inflated when the dialog is constructed, before onCreate, so its views exist as soon as the
     * object does; onCreate then installs its root as the content view.
     */
    var mCommonBinding: PlatformDialogCommonV2Binding = PlatformDialogCommonV2Binding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mCommonBinding!!.root)

        mCommonBinding!!.tvLeft.setBackgroundResource(R.drawable.common_bg_btn)
        mCommonBinding!!.tvRight.setBackgroundResource(R.drawable.common_bg_btn)
        mCommonBinding!!.tvLeft.setTextColor(Color.parseColor("#366DE8"))
        mCommonBinding!!.tvRight.setTextColor(Color.parseColor("#366DE8"))

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mCommonBinding!!.tvTitle.text = "提示"
        mCommonBinding!!.tvTitle.visibility = View.VISIBLE

        val time: String
        // A null deadline, or a formatter that returns null, leaves time empty, so the message
        // ends right after the label with no date.
        time = if (null != mParams.deadline) {
            TimeUtils.formatDate(mParams.deadline!!) ?: ""
        } else {
            ""
        }

        mCommonBinding!!.tvMessage.text = "作业提交时限已过\n截止$time"

        mCommonBinding!!.tvRight.text = "查看解析"

        mCommonBinding!!.tvRight.setOnClickListener(View.OnClickListener { v: View? ->
            if (mParams.fromPage == 1) {
                // A fromPage of 1 always goes to CSProHomeworkAnswerActivity, whether or not
                // questionIds is empty.
                CSProHomeworkAnswerActivity.startActivity(mContext, mParams.questionIds as ArrayList<Long?>, mParams.resource, mParams.categoryId, mParams.secondCategoryId, mParams.productId, mParams.knowledgeId, mParams.knowledgeName, mParams.goodsId, mParams.pathSource, mParams.planDate, mParams.pathId, 2)
            } else {
                // Otherwise a non-empty id list opens the analysis for those questions, and a null
                // or empty list falls back to the lesson given by objId.
                if (!mParams.questionIds.isNullOrEmpty()) {
                    showAnalyzeByQuestionIds()
                } else {
                    showAnalyzeByLessonId()
                }
            }
            // Runs after whichever screen was started, so the dialog closes on every path.
            dismiss()
        })

        // Set after the earlier styling, so the right button ends up with white text while the
        // left button keeps the colour set at the top.
        mCommonBinding!!.tvRight.setBackgroundResource(R.drawable.common_bg_btn)
        mCommonBinding!!.tvRight.setTextColor(Color.parseColor("#ffffff"))

        //调整按钮宽窄
        var layoutParams = mCommonBinding!!.tvRight.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.leftMargin = DisplayUtils.dip2px(mContext, 24f)
        layoutParams.rightMargin = DisplayUtils.dip2px(mContext, 24f)
        layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, 15f)
        layoutParams.topMargin = DisplayUtils.dip2px(mContext, 15f)
        // Reassigning the params is what makes the view apply the changed height and margins.
        mCommonBinding!!.tvRight.layoutParams = layoutParams

        mCommonBinding!!.tvRight.setPadding(0, DisplayUtils.dip2px(mContext, 10f), 0, DisplayUtils.dip2px(mContext, 10f))
        mCommonBinding!!.root.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 15f))
    }

    private fun showAnalyzeByQuestionIds() {
        val questionIds: ArrayList<Long> = ArrayList()
        // Only reached after the non-empty check in the click handler, which the !! relies on; the
        // ids are copied into a new ArrayList<Long> for the call.
        questionIds.addAll(mParams.questionIds!!)
        OldQuestionAnswerActivity.startActivityNoDialog(mContext,
                mParams.productId.toInt(),
                mParams.lessonId,
                questionIds,
                0L,
                0,
                2,
                1,
                mParams.goodsId,
                mParams.categoryId,
                "",
                2,
                2,
                if (mParams.isCollection) 10 else 11)
    }

    private fun showAnalyzeByLessonId() {
        // Uses objId converted to Int as the lesson argument instead of lessonId, passes null for
        // the ids, and passes relAnswerId where the id-based path passes an empty string.
        OldQuestionAnswerActivity.startActivityNoDialog(mContext,
                mParams.productId.toInt(),
                mParams.objId.toInt(),
                null,
                0L,
                0,
                2,
                1,
                mParams.goodsId,
                mParams.categoryId,
                mParams.relAnswerId,
                2,
                if (mParams.isCollection) 10 else 11)
    }
}
