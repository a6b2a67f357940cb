/*
 * Binds a paper's score, answer time, year, type, attempt count and difficulty into one list row,
 * and wires its action buttons to the model's click listener. View lookups happen once in init.
 * onBindViewHolder fills the texts, then setBtShow chooses between a two-button layout and a
 * single center button based on hasHomeworkRecord. Every button hands the same paperInfo to the
 * listener.
 */
package com.zaltenex.newclass.cspro.activity.question.paperdetail.holder

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.edu24.data.server.studycenter.response.ExamDetailsRes
import com.zaltenex.newclass.cspro.activity.question.paperdetail.bean.PaperDetailsModel
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class CSProPaperDetailsViewHolder(itemView: View?) : BaseViewHolder<PaperDetailsModel>(itemView) {

    private var mTvExamFraction: TextView? = null
    private var mTvExamTime: TextView? = null
    private var mTvExamYear: TextView? = null
    private var mTvExamType: TextView? = null
    private var mTvExamCount: TextView? = null
    private var mRatingBarDiff: RatingBar? = null
    private var mTvLeftBt:TextView? = null
    private var mTvRightBt:TextView? = null
    private var mTvCenterBt:TextView? = null
    /**
     * Shown or hidden as one unit by setBtShow, always opposite to mTvCenterBt.
     */
    private var mGroupTwoBt : Group? = null
    init {
        mTvExamFraction = itemView?.findViewById(R.id.sc_tv_exam_fraction)
        mTvExamTime = itemView?.findViewById(R.id.sc_tv_exam_time)
        mTvExamYear = itemView?.findViewById(R.id.sc_tv_exam_year)
        mTvExamType = itemView?.findViewById(R.id.sc_tv_exam_type)
        mTvExamCount = itemView?.findViewById(R.id.sc_tv_exam_record_count)
        mRatingBarDiff = itemView?.findViewById(R.id.sc_rb_diff)
        mTvLeftBt = itemView?.findViewById(R.id.sc_tv_exam_details_left)
        mTvRightBt = itemView?.findViewById(R.id.sc_tv_exam_details_right)
        mTvCenterBt = itemView?.findViewById(R.id.sc_tv_exam_details_center)

        mGroupTwoBt = itemView?.findViewById(R.id.group_two_bt)
    }

    override fun onBindViewHolder(context: Context?, model: PaperDetailsModel?, position: Int) {
        // A null model or paperInfo skips the whole bind, so a recycled row keeps the previous
        // item's texts and listeners.
        model?.paperInfo?.let { paperInfo ->
            mTvExamFraction?.text = "${paperInfo.paperScore}"
            mTvExamTime?.text = "${paperInfo.answerTime}"
            mTvExamYear?.text = "年份：${paperInfo.paperYear}"
            mTvExamType?.text = "类型：${paperInfo.typeName}"
            mTvExamCount?.text = "做过：${paperInfo.realPeopleNum}次"
            // The rating is level shifted up by one, e.g. level 2 shows 3 stars.
            mRatingBarDiff?.rating = (paperInfo.level+1).toFloat()
            setBtShow(model)

            // Listeners are replaced on every bind, so a click reports this row's paperInfo and
            // not one from a recycled item.
            mTvLeftBt?.setOnClickListener {
                model?.clickListener?.leftBtClick(paperInfo)
            }
            mTvRightBt?.setOnClickListener {
                model?.clickListener?.rightBtClick(paperInfo)
            }
            mTvCenterBt?.setOnClickListener {
                model?.clickListener?.centerBtClick(paperInfo)
            }
        }
    }


    /**
     * With a homework record, shows the group, labels left as restart and right as continue, and
     * hides the center button; otherwise only the center start button is visible.
     */
    private fun setBtShow(model: PaperDetailsModel?) {
        if(model != null && model.hasHomeworkRecord){
            mGroupTwoBt?.visibility = View.VISIBLE
            mTvCenterBt?.visibility = View.GONE
            mTvLeftBt?.text = "重新开始"
            mTvRightBt?.text = "继续考试"
        }else{
            mTvCenterBt?.text = "开始考试"
            mGroupTwoBt?.visibility = View.GONE
            mTvCenterBt?.visibility = View.VISIBLE
        }
    }
}
