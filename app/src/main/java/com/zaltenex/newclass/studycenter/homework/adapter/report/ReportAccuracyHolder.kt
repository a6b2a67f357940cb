/*
 * Shows a score and accuracy summary in two ring progress bars and several count texts, each text
 * built by setQuestionTextView as a large number above a small gray label. Binding does nothing
 * when the model or its result is null. For a practice report it hides the score ring, the score
 * text, the total count and its divider, and moves the counts one view over. The right-count view
 * shows the total, the error-count view shows the right count, and the none-count view shows the
 * error count. Otherwise all six texts and both rings are filled.
 */
package com.zaltenex.newclass.studycenter.homework.adapter.report

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.zaltenex.newclass.studycenter.homework.bean.report.ReportAccuracyModel
import com.zaltenex.newclass.widget.RoundProgressBar
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class ReportAccuracyHolder(itemView: View?) : BaseViewHolder<ReportAccuracyModel>(itemView) {

    /**
     * Every view is nullable and every use is a safe call, so a missing id simply leaves that part
     * unset.
     */
    var mTvScoreView: TextView? = itemView?.findViewById(R.id.text_score)
    var mRpScoreView: RoundProgressBar? = itemView?.findViewById(R.id.score_progress_bar)

    var mTvRateView: TextView? = itemView?.findViewById(R.id.text_rate)
    var mRpRateView: RoundProgressBar? = itemView?.findViewById(R.id.rate_progress_bar)

    var mTvTotalQuestion: TextView? = itemView?.findViewById(R.id.total_question_tv)
    var mTvRightQuestion: TextView? = itemView?.findViewById(R.id.right_question_tv)
    var mTvErrorQuestion: TextView? = itemView?.findViewById(R.id.error_question_tv)
    var mTvNoneQuestion: TextView? = itemView?.findViewById(R.id.none_question_tv)

    var mTvRateText: TextView? = itemView?.findViewById(R.id.tv_rate_text)
    var mVTotalLine: View? = itemView?.findViewById(R.id.v_total_question_line)

    override fun onBindViewHolder(context: Context?, model: ReportAccuracyModel?, position: Int) {
        // A null model or result leaves the views as a previous bind left them.
        model?.result?.let { result ->
            if (model.isPracticeReport) {//练习报告：不展示得分，题数统计整体前移
                mTvScoreView?.visibility = View.GONE
                mRpScoreView?.visibility = View.GONE
                mVTotalLine?.visibility = View.GONE
                mTvTotalQuestion?.visibility = View.GONE
                mTvRateText?.visibility = View.VISIBLE
                mTvRateText?.text = "答对题数/已做题数"
                // A null accuracy shows "0.0"; the "%" center makes, say, "85.5%" above "正确率".
                setQuestionTextView(mTvRateView, "${result.accuracy ?: "0.0"}", centerStr = "%", suffix = "正确率", startSize = 20, centerSize = 12, endSize = 12)
                // Counts move one view to the left here, so the right-count view carries the
                // total.
                setQuestionTextView(mTvRightQuestion, "${result.questionNum}", suffix = "总题数")
                setQuestionTextView(mTvErrorQuestion, "${result.rightNum}", suffix = "答对")
                setQuestionTextView(mTvNoneQuestion, "${result.errorNum}", suffix = "答错")
                mRpRateView?.max = 100
                // Accuracy is parsed as a Double, then truncated: "85.7" gives progress 85 of 100.
                // A non-numeric string throws NumberFormatException.
                mRpRateView?.progress = (result.accuracy ?: "0.0").toDouble().toInt()
            } else {
                // A null paper score leaves the center as a bare "/".
                setQuestionTextView(mTvScoreView, "${result.score}", centerStr = "/${result.paper?.paperScore ?: ""}", suffix = "得分", startSize = 20, centerSize = 12, endSize = 12)
                setQuestionTextView(mTvRateView, "${result.accuracy ?: "0.0"}", centerStr = "%", suffix = "正确率", startSize = 20, centerSize = 12, endSize = 12)
                // Counts use the default "道" center and 18/10/10 sizes, e.g. "20道" above "总题数".
                setQuestionTextView(mTvTotalQuestion, "${result.questionNum}", suffix = "总题数")
                setQuestionTextView(mTvRightQuestion, "${result.rightNum}", suffix = "答对")
                setQuestionTextView(mTvErrorQuestion, "${result.errorNum}", suffix = "答错")
                setQuestionTextView(mTvNoneQuestion, "${result.noAnswerNum}", suffix = "未答")
                // The score ring's max is the paper score. For example, a score of 72.5 with a
                // paper score of 100 sets progress 72 against max 100. A null paper score makes
                // the max 0.
                mRpScoreView?.max = (result.paper?.paperScore?.toInt() ?: 0)
                // The score is truncated toward zero, and a null score gives progress 0.
                mRpScoreView?.progress = result.score?.toInt() ?: 0
                mRpRateView?.max = 100
                mRpRateView?.progress = (result.accuracy ?: "0.0").toDouble().toInt()
            }
        }
    }

    /**
     * The text is count plus center, then a newline and the suffix, with sizes in dp. The whole
     * centerStr gets centerSize. The newline and the suffix take endSize in gray. For example,
     * "85", "/100" and "得分" give "85" at 20dp black, "/100" at 12dp black and "\n得分" at 12dp
     * gray.
     */
    private fun setQuestionTextView(textView: TextView?, countStr: String, centerStr: String = "道", suffix: String, startSize: Int = 18, centerSize: Int = 10, endSize: Int = 10) {
        // The newline lies inside the third span, so it takes endSize and the gray color with the
        // suffix.
        val textStr = "$countStr${centerStr}\n$suffix"
        val colorBlack = Color.parseColor("#010B16")
        val spannableString = SpannableString(textStr)
        var start = 0
        var end = countStr.length
        // AbsoluteSizeSpan with true reads the size in dp. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // typed at a span's end inherit its style.
        spannableString.setSpan(AbsoluteSizeSpan(startSize, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(colorBlack), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Each span starts where the previous one ended, so together they cover the whole string.
        // For "20", "道", "总题数" the text "20道\n总题数" has length 7, giving the spans [0,2), [2,3) and
        // [3,7).
        start = countStr.length
        end = start + centerStr.length
        spannableString.setSpan(AbsoluteSizeSpan(centerSize, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(colorBlack), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        start = end
        end = textStr.length
        spannableString.setSpan(AbsoluteSizeSpan(endSize, true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#82849D")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // With a null textView the spannable is still built but discarded.
        textView?.text = spannableString
    }
}
