/*
 * Binds the second-level lesson rows of the homework tree and passes their taps on to a listener.
 * Each node whose content is a LessonBeanListDTO gets a title, and then type decides the row's
 * form. Types 1 and 2 show redo and analysis buttons with an error or favourite count. Other
 * values show accuracy, progress, a do/continue/redo label and a play button. getItemType returns
 * 1, which keeps these rows apart from the first-level binder's type 0.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.edu24.data.server.studycenter.response.SCQSHomeworkSecondRes
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.studycenter.R

class HomeworkSecondNodeBinder : TreeViewBinder<HomeworkSecondNodeBinder.HomeworkSecondHolder>() {

    interface IPlayVideoListener {
        fun clickPlay(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)
        fun clickRightBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)
        fun clickLeftBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)
    }

    /**
     * A no-op version of all three callbacks, open so that a subclass overrides only the ones it
     * needs.
     */
    open class ItemBtClick:IPlayVideoListener{
        override fun clickPlay(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        }

        override fun clickRightBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        }

        override fun clickLeftBt(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO) {
        }
    }
    
    /**
     * Each tap reads this field at click time rather than at bind time, so replacing it also
     * affects rows already bound. While it is null, every tap does nothing.
     */
    var listener: IPlayVideoListener? = null
    
    var type:Int = 0 //0作业 1，错题 2收藏
    
    class HomeworkSecondHolder(itemView: View?) : BaseViewHolder<String>(itemView) {

        var mInnerBottomLine: View? = itemView?.findViewById(R.id.v_sc_qs_bottom_line)
        var mTvCount:TextView? = itemView?.findViewById(R.id.tv_sc_qs_count)
        var mTvAccuracy:TextView? = itemView?.findViewById(R.id.tv_sc_qs_correct_rate)
        var mCenterLine:View? = itemView?.findViewById(R.id.v_sc_qs_count_center_line)
        var mTvTitle:TextView? = itemView?.findViewById(R.id.tv_sc_qs_content_title)
        var mTvRightText:TextView? = itemView?.findViewById(R.id.tv_sc_qs_right_bt)
        var mGroupAccuracy:Group? = itemView?.findViewById(R.id.sc_group_correct)
        var mRightPlay:ImageView? = itemView?.findViewById(R.id.iv_sc_qs_play)
        var mTvLeftBt:TextView? = itemView?.findViewById(R.id.tv_sc_qs_left_bt)
    }

    override fun bindView(holder: HomeworkSecondHolder?, position: Int, node: TreeNode<*>?) {
        // The bottom line is hidden on every bind, whatever the node holds.
        holder?.mInnerBottomLine?.visibility = View.INVISIBLE
        (node?.content as? SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO)?.let {
            // An empty or "0" name falls back to the row position, so position 4 gives 第4讲.
            holder?.mTvTitle?.text = if (TextUtils.isEmpty(it.lessonName)||it.lessonName=="0") "第${position}讲" else it.lessonName
            when(type){
                1,2-> {
                    initErrorHomework(it,holder)
                }
                else->{
                    // A null accuracy clears the text and makes the divider transparent. Otherwise
                    // the divider turns grey and the text shows accuracyDecimal.
                    if (it.accuracy == null) {
                        holder?.mTvAccuracy?.text = ""
                        holder?.mCenterLine?.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        holder?.mCenterLine?.setBackgroundColor(Color.parseColor("#9499A7"))
                        holder?.mTvAccuracy?.text = "正确率：${it.accuracyDecimal}%"
                    }
                    holder?.mTvCount?.text = getCountText(it)
                    // The right label is selected for every status except 2.
                    holder?.mTvRightText?.isSelected = it.status != 2
                    holder?.mTvRightText?.text = getRightText(it)
                    // The lambda captures this row's dto, so each rebind replaces it with a
                    // listener for the new lesson.
                    holder?.mRightPlay?.setOnClickListener { v->
                        listener?.clickPlay(it)
                    }
                }
            }
        }
    }

    private fun initErrorHomework(it: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO, holder: HomeworkSecondHolder?) {
        // Only type 2 shows collectCount; type 1 shows errorCount.
        holder?.mTvCount?.text = if (type==2) "收藏: ${it.collectCount}" else "错题: ${it.errorCount}"
        // Hides accuracy and play and shows the left button. The right label is set to 重做 and
        // selected whatever the lesson's status is.
        holder?.mGroupAccuracy?.visibility = View.GONE
        holder?.mRightPlay?.visibility = View.GONE
        holder?.mTvLeftBt?.visibility = View.VISIBLE
        holder?.mTvRightText?.text = "重做"
        holder?.mTvRightText?.isSelected = true
        holder?.mTvLeftBt?.text = "解析"
        holder?.mTvRightText?.setOnClickListener { _ ->
            //右边按钮 进入重做错题
            listener?.clickRightBt(it)
        }
        holder?.mTvLeftBt?.setOnClickListener { _ ->
            //左边按钮 进入解析错题
            listener?.clickLeftBt(it)
        }
    }

    private fun getRightText(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO): String {
        // An existing homework record takes priority over status, so a record gives 继续 even at
        // status 2. Without a record, status 2 gives 重做 and any other status gives 做题.
        return if (dto.isHasHomeworkRecord) "继续" else {
            if (dto.status == 2) {
                "重做"
            } else {
                "做题"
            }
        }
    }

    private fun getCountText(dto: SCQSHomeworkSecondRes.SecondDTO.LessonBeanListDTO): String {
        // The finished count appears only at status 2. Status 1 with finishCount 5 and totalCount
        // 10 yields 已完成0/10.
        return if (dto.status == 2) {
            "已完成${dto.finishCount}/${dto.totalCount}"
        } else {
            "已完成0/${dto.totalCount}"
        }
    }

    override fun getLayoutId(): Int = R.layout.sc_item_homework_second_node

    override fun getItemType(): Int = 1

    override fun provideViewHolder(itemView: View?): HomeworkSecondHolder = HomeworkSecondHolder(itemView)
}
