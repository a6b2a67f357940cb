/*
 * Shows a list of question-set records, each with a type label, title, time, progress text and up
 * to three buttons. The constructor flag picks one of two item layouts. Both layouts are bound
 * through the same holder and view ids. On each bind, the row's record is pulled from the base
 * adapter and its text is built by the title and message helpers. Button taps go to whatever
 * IRecordClick is set in clickListener.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import java.text.SimpleDateFormat

class QuestionRecordAdapter(context: Context?, val isAl: Boolean = false) : AbstractBaseRecycleViewAdapter<QuestionSetRecordRes>(context) {

    /**
     * Formats each record's createDate as year-month-day plus hours and minutes.
     */
    private val mHourSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    var clickListener: IRecordClick? = null

    /**
     * The constructor's context is copied here so the layout inflater can use it.
     */
    var context: Context? = null

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Either layout is wrapped in RecordHolder, so both must use the ids that the holder looks
        // up. Any id a layout lacks is left null.
        if(isAl){
            val view: View =
                    LayoutInflater.from(context).inflate(R.layout.item_cspro_question_record, parent, false)
            return RecordHolder(view)
        }else {
            val view: View =
                    LayoutInflater.from(context).inflate(R.layout.item_sc_question_record, parent, false)
            return RecordHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is RecordHolder) {
            val record: QuestionSetRecordRes? = getItem(position)
            // A null record leaves the recycled row showing whatever it was bound to before.
            record?.let{
                holder.mTvTip?.text = record.typeName
                holder.mTvTitle?.text = getShowTitle(record)
                holder.mTvTime?.text = mHourSimpleDateFormat.format(record.createDate)
                holder.mTvMsgContent?.text = getMsgContentText(record)
                /**
                 * Listeners are set again on every bind so each one captures this row's record
                 * rather than the record a recycled view held before.
                 */
                holder.mTvLeftBt?.setOnClickListener {
                    clickListener?.clickLeftBt(record)
                }
                holder.mTvCenterBt?.setOnClickListener {
                    clickListener?.clickCenterBt(record)
                }
                holder.mTvRightBt?.setOnClickListener {
                    clickListener?.clickRightBt(record)
                }
            }
        }
    }

    /**
     * Returns the first non-empty of showName, productName and lessonName. Only when all three are
     * null or empty does objType 3 or 4 build a prefixed title, and any other objType gives an
     * empty string.
     */
    private fun getShowTitle(record: QuestionSetRecordRes): String {
        if(!record.showName.isNullOrEmpty()) return record.showName
        if(!record.productName.isNullOrEmpty()) return record.productName
        if(!record.lessonName.isNullOrEmpty()) return record.lessonName

        if(record.objType == 3) {
            // Only a null qtypeName falls back to errorTypeTitle, so an empty qtypeName is still
            // used.
            val qtypeName = if(record.qtypeName != null) record.qtypeName else record.errorTypeTitle
            return "错题重做 - ${qtypeName}"
        }else if(record.objType == 4) {
            val qtypeName = if(record.qtypeName != null) record.qtypeName else record.errorTypeTitle
            return "收藏重做 - ${qtypeName}"
        }
        return ""
    }

    /**
     * For example, answerNum 5, questionNum 10, rightNum 4 and accuracy "80" give "做题进度: 5/10 I
     * 做对: 4题 I 正确率: 80%". The accuracy part is dropped when accuracy is null or empty.
     */
    private fun getMsgContentText(record: QuestionSetRecordRes): String {
        val builder = StringBuilder()
        builder.append("做题进度: ").append(record.answerNum).append("/").append(record.questionNum)
                .append(" I ").append("做对: ").append(record.rightNum).append("题")
        if(!record.accuracy.isNullOrEmpty()) {
            builder.append(" I ").append("正确率: ").append(record.accuracy).append("%")
        }
        return builder.toString()
    }

    /**
     * The fields are nullable because findViewById returns null for ids missing from the inflated
     * layout, and every use above goes through a safe call.
     */
    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mTvTip: TextView? = itemView.findViewById(R.id.tv_sc_record_tip)
        var mTvTitle: TextView? = itemView.findViewById(R.id.tv_sc_record_title)
        var mTvTime: TextView? = itemView.findViewById(R.id.tv_sc_record_time)
        var mTvMsgContent: TextView? = itemView.findViewById(R.id.tv_sc_record_count)
        var mTvLeftBt: TextView? = itemView.findViewById(R.id.tv_sc_record_left)
        var mTvCenterBt: TextView? = itemView.findViewById(R.id.tv_sc_record_center)
        var mTvRightBt: TextView? = itemView.findViewById(R.id.tv_sc_record_right)
    }

    interface IRecordClick {
        fun clickLeftBt(dto: QuestionSetRecordRes)

        fun clickCenterBt(dto: QuestionSetRecordRes)

        fun clickRightBt(dto: QuestionSetRecordRes)
    }

    /**
     * No-op base, so a caller can override only the button callbacks it needs.
     */
    open class RecordClick: IRecordClick {
        override fun clickLeftBt(dto: QuestionSetRecordRes) { }

        override fun clickCenterBt(dto: QuestionSetRecordRes) { }

        override fun clickRightBt(dto: QuestionSetRecordRes) { }

    }
}
