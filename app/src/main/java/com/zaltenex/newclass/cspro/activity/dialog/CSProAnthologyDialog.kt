/*
 * Shows a right-docked dialog listing study plan items as a flat, three-level playlist, and
 * reports the tapped playable item to a host callback. The host sets mAutonomyList, mItemClick and
 * currentPlayResourceId before the view is created, because initView reads them once in
 * onViewCreated to build the AnthologyBeans rows. AnthologyAdapter picks a layout branch for each
 * row's level and marks the row matching the current resource id as playing. It forwards taps back
 * to the dialog, which passes rows carrying content to the callback and dismisses itself on every
 * tap.
 */
package com.zaltenex.newclass.cspro.activity.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.edu24.data.server.cspro.entity.CSProStageTaskBean
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproPlayVideoAnthologyBinding
import com.lorlanex.android.studycenter.databinding.ItemCsproPlayAnthologyBinding

class CSProAnthologyDialog : DialogFragment() {

    private var mBinding: CsproPlayVideoAnthologyBinding? = null

    /**
     * Read only in initView, so changes made after the view is created do not reach the list.
     */
    var mAutonomyList: List<CSProStageTaskBean>? = null
    var mItemClick: IAnthologyItemClick? = null
    /**
     * Copied into the adapter once, where it is compared with each row's resourceId, or with
     * playbackResIds as text for live rows.
     */
    var currentPlayResourceId: Long = 0L

    private var mAdapter: AnthologyAdapter? = null
    private var mContentList: MutableList<AnthologyBeans>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CsproPlayVideoAnthologyBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The window is sized here because it exists by onStart. The width is half the screen width
     * plus 79dp converted by dip2px, so a 1080 px wide screen gets 540 px plus that offset. The
     * height is full, and the background is transparent.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
            setGravity(Gravity.RIGHT)
            attributes = attributes.apply {
                width =
                    DisplayUtils.getScreenWidth(this@CSProAnthologyDialog.context) / 2 + DisplayUtils.dip2px(activity, 79f)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mAdapter = AnthologyAdapter(context)
        mContentList = arrayListOf()
        //重组层级
        mBinding?.rvAnthologyList?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Each stage yields a level 1 row. Each chapter then yields a level 2 header if
        // chapterName is non-empty, followed by a level 3 row for every entry. For a stage with
        // chapters A and B of two entries each, the rows are 1, 2(A, first), 3, 3, 2(B), 3, 3.
        mAutonomyList?.forEach { autonomyBean ->
            //添加自学阶段
            mContentList?.add(AnthologyBeans(1, autonomyBean.studyMethod, null, false))
            autonomyBean.result?.forEachIndexed { level1Index, taskRes ->
                //添加level2任务节标题
                taskRes.chapterName.takeIf { !TextUtils.isEmpty(it) }
                    ?.let { mContentList?.add(AnthologyBeans(2, it, null, level1Index == 0)) }
                taskRes.list?.forEach { list ->
                    mContentList?.add(AnthologyBeans(3, list.objName, list, false))
                }
            }
        }
        mAdapter?.setData(mContentList)
        // Set before notifyDataSetChanged so the first bind already highlights the playing item.
        mAdapter?.mCurrentResourceId = currentPlayResourceId
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setBaseOnItemClickListener(object :
            AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<AnthologyBeans> {
            // Every tap dismisses the dialog, including header rows, which never reach the
            // callback.
            override fun onItemClick(itemData: AnthologyBeans?, position: Int) {
                handlerClickItem(itemData)
                dismiss()
            }
        })
        mBinding?.clDownloadRoot?.setOnClickListener { dismiss() }
    }

    /**
     * Only level 3 rows carry non-null content, so taps on stage or chapter headers do nothing
     * here.
     */
    private fun handlerClickItem(anthologyBeans: AnthologyBeans?) {
        anthologyBeans?.run {
            content?.let {
                mAdapter?.notifyDataSetChanged()
                mItemClick?.clickItem(it)
            }
        }
    }

    /**
     * level is 1 for a stage, 2 for a chapter header and 3 for a playable entry; only level 3
     * fills content.
     */
    data class AnthologyBeans(
        var level: Int,
        var title: String?,
        var content: CSProStudyPlanDetailRes.StudyPlanDetail?,
        var level2First: Boolean
    )

    class AnthologyAdapter(var context: Context?) :
        AbstractBaseRecycleViewAdapter<AnthologyBeans>(context) {

        var mCurrentResourceId: Long = 0L

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_cspro_play_anthology, parent, false)
            return Holder(inflate)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows with no item are left unbound. ivPlaying is reset first because recycled
            // holders may still show the previous row's playing state.
            val item = getItem(position) ?: return
            if (holder is Holder) {
                holder.mBinding?.ivPlaying?.visibility = View.GONE
                when (item.level) {
                    1 -> initLevel1(holder, item)
                    2 -> initLevel2(holder, item)
                    3 -> initLevel3(holder, item)
                }
                holder.itemView.setOnClickListener {
                    // position is captured at bind time and passed to the listener together with
                    // the item.
                    mOnItemClickListener?.onItemClick(item, position)
                }
            }
        }

        private fun initLevel3(holder: Holder, item: AnthologyBeans) {
            holder.mBinding?.groupLevel1?.visibility = View.GONE
            holder.mBinding?.tvAnthologyLevel2?.visibility = View.GONE
            holder.mBinding?.groupLevel3?.visibility = View.VISIBLE

            holder.mBinding?.tvAnthologyLevel3?.text = item.title
            //默认不显示播放中状态
            holder.mBinding?.ivPlaying?.visibility = View.GONE

            val ivId: Int = when (item.content?.complete) {
                1 -> R.mipmap.cspro_play_status_finish //已完成
                0 -> R.mipmap.cspro_play_status_learing //学习中
                else -> R.mipmap.cspro_play_status_not_learning //未学习
            }
            holder.mBinding?.ivLearnStatus?.setImageResource(ivId)
            // Live items (resourceType 8) match only when the id as text equals playbackResIds
            // exactly; for example, id 123 matches "123". Rows with other types, or with null
            // content, fall through to the resourceId comparison, and null content never matches.
            item.content?.takeIf { it.resourceType == 8 } //直播
                ?.let {
                    val isPlayCurrent =
                        mCurrentResourceId.toString() == it.resourceLive?.playbackResIds
                    setPlayStatusItem(isPlayCurrent, holder)
                } ?: kotlin.run {
                val isPlayCurrent = item.content?.resourceId?.toLong() == mCurrentResourceId
                setPlayStatusItem(isPlayCurrent, holder)
            }
        }

        /**
         * 设置每个节的播放状态
         */
        private fun setPlayStatusItem(isPlayCurrent: Boolean, holder: Holder) {
            // The playing row gets blue text and an animated GIF. Other rows clear the Glide
            // request so a recycled holder stops the animation.
            if (isPlayCurrent) {
                holder.mBinding?.tvAnthologyLevel3?.setTextColor(Color.parseColor("#5A82FF"))
                holder.mBinding?.ivPlaying?.visibility = View.VISIBLE
                holder.mBinding?.ivPlaying?.let {
                    Glide.with(mContext).asGif().load(R.mipmap.course_live_living_view).into(it)
                }
            } else {
                holder.mBinding?.tvAnthologyLevel3?.setTextColor(Color.parseColor("#FFFFFF"))
                holder.mBinding?.ivPlaying?.visibility = View.GONE
                holder.mBinding?.ivPlaying?.let { Glide.with(mContext).clear(it) }
            }
        }

        private fun initLevel2(holder: Holder, item: AnthologyBeans) {
            holder.mBinding?.groupLevel1?.visibility = View.GONE
            holder.mBinding?.tvAnthologyLevel2?.visibility = View.VISIBLE
            holder.mBinding?.groupLevel3?.visibility = View.GONE

            holder.mBinding?.tvAnthologyLevel2?.text = item.title
            //标题间隔区分
            (holder.mBinding?.tvAnthologyLevel2?.layoutParams as? ConstraintLayout.LayoutParams).run {
                this?.topMargin =
                    when (item.level2First) {
                        true -> DisplayUtils.dip2px(context, 14f)
                        else -> DisplayUtils.dip2px(context, 24f)
                    }
                holder.mBinding?.tvAnthologyLevel2?.layoutParams = this
            }
        }

        private fun initLevel1(holder: Holder, item: AnthologyBeans) {
            holder.mBinding?.groupLevel1?.visibility = View.VISIBLE
            holder.mBinding?.tvAnthologyLevel2?.visibility = View.GONE
            holder.mBinding?.groupLevel3?.visibility = View.GONE

            holder.mBinding?.tvAnthologyLevel1?.text = item.title
        }

        /**
         * Binds the item layout once per holder, so each rebind reuses the same views.
         */
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var mBinding: ItemCsproPlayAnthologyBinding? =
                ItemCsproPlayAnthologyBinding.bind(itemView)
        }
    }

    /**
     * Receives only level 3 entries, just before the dialog dismisses itself.
     */
    interface IAnthologyItemClick {
        fun clickItem(detail: CSProStudyPlanDetailRes.StudyPlanDetail)
    }


}
