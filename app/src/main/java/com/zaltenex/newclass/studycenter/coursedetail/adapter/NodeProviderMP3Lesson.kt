/*
 * Renders an audio lesson row using the same layout as the live lesson. The background, top line
 * and index follow the node's position. The time text is the formatted duration. The last-played
 * mark comes from comparing the node's lastPlayLessonId with the lesson id. Progress is taken from
 * the study log's statusX first and then from finish_rate.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltenex.newclass.utils.StudyCenterTimeUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductLessonBinding

/**
 * @class info mp3课程
 */
class NodeProviderMP3Lesson : NodeProviderBaseProduct() {

    override val itemViewType: Int get() {
        return ITEM_VIEW_TYPE
    }

    override val layoutId: Int get() {
        return R.layout.study_center_node_product_lesson
    }

    /**
     * 创建 ViewHolder 时会被调用
     *
     * @param viewHolder
     * @param viewType
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val binding = StudyCenterNodeProductLessonBinding.bind(viewHolder.itemView)
        viewHolder.itemView.setTag(R.id.binding_id, binding)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseNode) {
        val node = item as NodeMP3Lesson

        val context = baseViewHolder.itemView.context

        val data = node.data

        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductLessonBinding

        if (node.isLast) {
            binding.rootView.setBackgroundResource(R.drawable.study_center_bg_bottom_3dp)
        } else {
            // -0x1 is opaque white, which replaces the rounded bottom drawable when a recycled
            // last row is reused elsewhere.
            binding.rootView.setBackgroundColor(-0x1)
        }

        setTopLineMargin(binding.scRecordTopLine, node.index)

        binding.root.tag = node.index.toString() + ""
        // There is no early return here, unlike the live row: the start-study flag is hidden even
        // when productBean is null. The data forwarded is the value captured at bind time.
        binding.root.setOnClickListener {
            node.productBean?.let {
                mIOnItemClickListener?.onItemGoodsCategoryClick(it, data)
            }
            if (binding.startTv.visibility == View.VISIBLE) {
                mIOnItemClickListener?.hideStartStudyFlag()
            }
        }
        if (data != null) {
            binding.scTvResourseType.text = "音频"
            binding.indexTv.text = getIndexString(node.index)
            binding.rightTv.visibility = View.GONE
            binding.tagTv.visibility = View.GONE
            binding.lastTv.visibility = View.GONE

            val lastPlayLessonId = node.lastPlayLessonId
            // A null lastPlayLessonId never matches. Otherwise it is converted with toInt() and
            // compared with the lesson id.
            setLastView(context, binding.nameView, node.data!!.title, false,
                    lastPlayLessonId != null && lastPlayLessonId.toInt() == data.id)

            binding.timeTv.text = StudyCenterTimeUtils.generateTime(data.duration.toLong())
            val studyProgressLog = data.studyProgressLog
            // A finished log takes priority over finish_rate. For example, statusX 1 with
            // finish_rate 40 shows finished, while a missing log with 40 shows " 已学40%". A rate of
            // 0 or below shows not studied.
            if (studyProgressLog != null && studyProgressLog.statusX == 1) {
                setStudyProgressIcon(binding.iconTv, 1)
                setLessonStudyProgressTips(context, binding.iconTv, "已学完", "")
            } else if (data.finish_rate > 0) {
                setStudyProgressIcon(binding.iconTv, 0)
                setLessonStudyProgressTips(context, binding.iconTv, "学习中", " 已学" + data.finish_rate + "%")
            } else {
                setStudyProgressIcon(binding.iconTv, -1)
                setLessonStudyProgressTips(context, binding.iconTv, "未学习", "")
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 5
    }
}
