/*
 * Renders a live-lesson row. The bottom row gets a rounded background and every other row plain
 * white. A click passes the product and lesson data to the listener and hides the start-study flag
 * if it is shown. Progress comes from data.status. The time text combines the lesson's start and
 * end times and is marked against the current time as live, or as having an uploaded playback.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterNodeProductLessonBinding
import java.util.Date

/**
 * @class info 直播课
 */
class NodeProviderLiveLesson : NodeProviderBaseProduct() {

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
        val node = item as NodeLiveLesson

        val context = baseViewHolder.itemView.context

        val data = node.data

        val binding = baseViewHolder.itemView.getTag(R.id.binding_id) as StudyCenterNodeProductLessonBinding

        if (node.isLast) {
            binding.rootView.setBackgroundResource(R.drawable.study_center_bg_bottom_3dp)
        } else {
            // -0x1 is the ARGB int 0xFFFFFFFF, opaque white; it replaces the bottom-corner
            // drawable when a recycled last row is reused in the middle.
            binding.rootView.setBackgroundColor(-0x1)
        }

        setTopLineMargin(binding.scRecordTopLine, node.index)

        // This is the view's plain tag, separate from the R.id.binding_id keyed tag, so storing
        // the index here does not overwrite the binding.
        binding.root.tag = node.index.toString() + ""
        binding.root.setOnClickListener { v ->
            if (mIOnItemClickListener == null || node.productBean == null) {
                return@setOnClickListener
            }
            mIOnItemClickListener?.onItemGoodsCategoryClick(node.productBean!!, node.data)
            if (binding.startTv.visibility == View.VISIBLE) {
                mIOnItemClickListener?.hideStartStudyFlag()
            }
        }

        if (data != null) {
            binding.scTvResourseType.text = "直播"
            // 学习进度
            if (data.status == 1) {
                setStudyProgressIcon(binding.iconTv, 1)
                setLessonStudyProgressTips(context, binding.iconTv, "已学完", "")
            } else if (data.status == 0) {
                setStudyProgressIcon(binding.iconTv, 0)
                setLessonStudyProgressTips(context, binding.iconTv, "学习中", " 已学" + data.finishRate + "%")
            } else {
                setStudyProgressIcon(binding.iconTv, -1)
                setLessonStudyProgressTips(context, binding.iconTv, "未开始", "")
            }
            binding.indexTv.text = getIndexString(node.index)

            val startTime = mDaySimpleDateFormat.format(Date(data.startTime))
            val endTime = mHourSimpleDateFormat.format(Date(data.endTime))
            var dateTime = "$startTime-$endTime"
            val curTime = System.currentTimeMillis()
            //设置直播类型等信息
            binding.rightTv.visibility = View.GONE
            binding.tagTv.visibility = View.GONE
            binding.lastTv.visibility = View.GONE

            // Marks the title as the last-played lesson when the lesson's hqLessonId equals the
            // node's lastParentPlayLessonId.
            setLastView(context, binding.nameView, data.name, false, data.hqLessonId == node.lastParentPlayLessonId)

            // Before the live start window, the row shows only the plain time range. Inside the
            // window, "直播中" is shown. After the end window, the playback note is added only if
            // hasPlayBack() is true.
            if (curTime >= LiveTimeUtils.getLiveStartTime(data.startTime)) {
                if (curTime <= LiveTimeUtils.getLiveEndTime(data.endTime)) {
                    //直播中
                    binding.rightTv.visibility = View.VISIBLE
                    binding.rightTv.text = "直播中"
                } else if (data.hasPlayBack()) {
                    //回放已上传
                    dateTime = "$dateTime 回放已上传"
                }
            }
            binding.timeTv.text = dateTime
        }
    }

    /**
     * This provider-level click path forwards the same call as the root listener, but it does not
     * hide the start-study flag.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node = data as NodeLiveLesson
        node.productBean?.let {
            mIOnItemClickListener?.onItemGoodsCategoryClick(it, node.data)
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 3
    }

}
