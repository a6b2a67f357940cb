/*
 * Renders one third-level node of a study-plan tree as a list row. bindView checks the node's
 * content: a StudyPlanDetail gets a task row, and a String gets an empty-content placeholder. For
 * a task row, initBg sets the row's margins, background and top divider, and initShow fills in the
 * name, mastery label, progress text, type icon and punch-card button. The only state involved is
 * what the ThirdBinder holder carries: its view binding and its node listener. initShow reads the
 * listener once per bind, so the listener must already be on the holder when the row is bound for
 * a punch request to reach it.
 */
package com.zaltenex.newclass.cspro.fragment.autonomy.binder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes.StudyPlanDetail
import com.zaltenex.newclass.cspro.fragment.autonomy.listener.IAutonomyTreeNodeListListener
import com.zaltenex.newclass.cspro.utils.CSProColorUtils
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.zaltenex.newclass.utils.DensityUtil
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproItemAutonomyThirdTreeBinding

/**
 * Tree binder for item type 2. It creates a ThirdBinder for each row view and fills it from the
 * node on every bind, so each visibility it changes must be set again on each bind because rows
 * are recycled.
 */
class AutonomyThirdBinder : TreeViewBinder<AutonomyThirdBinder.ThirdBinder>() {

    /**
     * mBinding stays null when the view is null, so every access to it is null-guarded.
     */
    class ThirdBinder(rootView: View?) : TreeViewBinder.ViewHolder(rootView) {
        /**
         * Typed access to the row's views: statusEmptyView for the placeholder and includeContent
         * for the task card.
         */
        var mBinding: CsproItemAutonomyThirdTreeBinding? = null

        //树节点操作的监听
        var autonomyTreeNodeListListener: IAutonomyTreeNodeListListener? = null

        /**
         * With a null root, no binding is made, and every later access through the safe calls is a
         * no-op.
         */
        init {
            if (rootView != null) {
                mBinding = CsproItemAutonomyThirdTreeBinding.bind(rootView)
            }
        }
    }

    /**
     * Item type used by the tree adapter to route nodes to this binder.
     */
    override fun getItemType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.cspro_item_autonomy_third_tree
    }

    /**
     * The new holder has no listener yet, so tapping an active punch button on it does nothing
     * until autonomyTreeNodeListListener is assigned.
     */
    override fun provideViewHolder(itemView: View?): ThirdBinder {
        return ThirdBinder(itemView)
    }

    /**
     * Content is either a StudyPlanDetail, which shows a task row, or a String, which shows an
     * empty-content placeholder. Any other type leaves the recycled views as they were.
     */
    override fun bindView(holder: ThirdBinder?, position: Int, node: TreeNode<*>?) {
        // A null node gives null content, which matches neither check below.
        val content = node?.content
        if (content is StudyPlanDetail) {
            holder?.mBinding?.statusEmptyView?.visibility = View.GONE
            holder?.mBinding?.includeContent?.root?.visibility = View.VISIBLE
            // initBg changes only margins, background and the top line. initShow fills the text,
            // icons and punch-card views.
            initBg(holder, content)
            initShow(holder, content, node)
        }

        if (content is String) {
            holder?.mBinding?.statusEmptyView?.visibility = View.VISIBLE
            holder?.mBinding?.includeContent?.root?.visibility = View.GONE
            // The placeholder is drawn on a white background with the empty-content image and the
            // fixed "no study content" message.
            holder?.mBinding?.statusEmptyView?.showBgWithEmptyInCenter(
                R.mipmap.ic_empty_content,
                "暂无学习内容",
                Color.parseColor("#FFFFFF")
            )
        }
    }

    /**
     * The homework label and its separator line are shown or hidden together, based only on
     * hasHomeWork().
     */
    private fun initHomework(holder: ThirdBinder?, content: StudyPlanDetail) {
        if (content.hasHomeWork()) {
            holder?.mBinding?.includeContent?.tvStudyHomeWork?.visibility = View.VISIBLE
            holder?.mBinding?.includeContent?.line3?.visibility = View.VISIBLE
        } else {
            holder?.mBinding?.includeContent?.tvStudyHomeWork?.visibility = View.GONE
            holder?.mBinding?.includeContent?.line3?.visibility = View.GONE
        }
    }

    private fun initShow(holder: ThirdBinder?, studyPlanDetail: StudyPlanDetail, node: TreeNode<*>?) {
        // With no holder or binding, nothing is bound.
        if (holder == null) return
        val mBinding: CsproItemAutonomyThirdTreeBinding? = holder?.mBinding
        // The listener is read here, at bind time, and the click lambda below captures this value.
        // Changing the holder's field later does not affect a row that is already bound.
        val iAutonomyTreeNodeListListener: IAutonomyTreeNodeListListener? = holder?.autonomyTreeNodeListListener
        if (mBinding == null) return

        // mContext is nullable, but the mastery colours and the Glide calls below assert it with
        // !!, so those branches need the row view to have a context.
        val mContext: Context? = holder?.itemView?.context
        // These stay empty and 0 for unknown resource types, and then the icon step after the when
        // block is skipped.
        var taskTypeStr = ""
        var drawableId = 0
        //录播-1,资料-2,试卷-3,总结-7,直播-8
        mBinding?.includeContent?.tvName?.text = studyPlanDetail.objName
        // Every row is reset to its default visibility first, because holders are recycled and the
        // branches below only change some views.
        mBinding?.includeContent?.tvEnterHomework?.visibility = View.GONE
        mBinding?.includeContent?.line2?.visibility = View.GONE
        mBinding?.includeContent?.tvStudyState?.visibility = View.GONE
        mBinding?.includeContent?.line1?.visibility = View.VISIBLE
        mBinding?.includeContent?.tvTimeLength?.visibility = View.VISIBLE
        mBinding?.includeContent?.tvName?.visibility = View.VISIBLE
        mBinding?.includeContent?.groupLivingStatus?.visibility = View.GONE

        //掌握状态
        mBinding?.includeContent?.line2?.visibility = View.VISIBLE
        // Shown by default here. The mastery check below hides both again when there is no mastery
        // text to show.
        mBinding?.includeContent?.tvStudyState?.visibility = View.VISIBLE

        run {
            // Mastery is hidden when empty or "未学习". "待加强" and "未掌握" get their own colors, and any
            // other value uses the mastery color.
            if (!TextUtils.isEmpty(studyPlanDetail.masteryRateStr) && studyPlanDetail.masteryRateStr != "未学习") {
                mBinding?.includeContent?.tvStudyState?.visibility = View.VISIBLE
                when (studyPlanDetail.masteryRateStr) {
                    "待加强" -> {
                        mBinding?.includeContent?.tvStudyState?.text = studyPlanDetail.masteryRateStr
                        mBinding?.includeContent?.tvStudyState?.setTextColor(CSProColorUtils.getImprovingColor(mContext!!))
                    }
                    "未掌握" -> {
                        mBinding?.includeContent?.tvStudyState?.text = studyPlanDetail.masteryRateStr
                        mBinding?.includeContent?.tvStudyState?.setTextColor(CSProColorUtils.getNotMasterColor(mContext!!))
                    }
                    else -> {
                        mBinding?.includeContent?.tvStudyState?.text = studyPlanDetail.masteryRateStr
                        mBinding?.includeContent?.tvStudyState?.setTextColor(CSProColorUtils.getMasteryTextColor(mContext!!))
                    }
                }
            } else {
                mBinding?.includeContent?.tvStudyState?.visibility = View.GONE
                mBinding?.includeContent?.line2?.visibility = View.GONE
            }
        }

        //时间时长
        when (studyPlanDetail.resourceType) {
            // Recorded lesson. complete == 1 wins first. Otherwise a rate of 100 or more also
            // reads as finished, and a rate from 1 to 99 shows a percentage, e.g. 45 gives "已学
            // 45%". A rate of 0 or less falls back to the duration built by makeTimeString from
            // length.
            1 -> {
                taskTypeStr = "录播"
                drawableId = R.mipmap.cspro_ic_task_record
                var timeLengthString = ""
                if (studyPlanDetail.complete == 1) {
                    timeLengthString = "已学完"
                } else {
                    if (studyPlanDetail.videoStudyRate > 0) {
                        if (studyPlanDetail.videoStudyRate >= 100) {
                            timeLengthString = "已学完"
                        } else {
                            timeLengthString = "已学 ${studyPlanDetail.videoStudyRate}%"
                        }
                    } else {
                        timeLengthString = "时长 ${TimeUtils.makeTimeString(mContext, studyPlanDetail.length.toLong())}"
                    }
                }

                mBinding?.includeContent?.tvTimeLength?.text = timeLengthString
            }
            // Material uses the same progress rules as recorded lessons, but when no progress is
            // recorded it shows the handout size, formatted from size in bytes by
            // Formatter.formatFileSize.
            2 -> {
                taskTypeStr = "资料"
                drawableId = R.mipmap.cspro_ic_task_material
                var timeLengthString = ""
                if (studyPlanDetail.complete == 1) {
                    timeLengthString = "已学完"
                } else {
                    if (studyPlanDetail.videoStudyRate > 0) {
                        if (studyPlanDetail.videoStudyRate >= 100) {
                            timeLengthString = "已学完"
                        } else {
                            timeLengthString = "已学 ${studyPlanDetail.videoStudyRate}%"
                        }
                    } else {
                        timeLengthString = "讲义大小:${Formatter.formatFileSize(studyPlanDetail.size)}"
                    }
                }
                mBinding?.includeContent?.tvTimeLength?.text = timeLengthString
                mBinding?.includeContent?.tvEnterHomework?.visibility = View.GONE
            }
            3 -> {
                taskTypeStr = "试卷"
                drawableId = R.mipmap.cspro_ic_task_paper
                var timeLengthString = ""
                if (studyPlanDetail.complete == 1) {
                    timeLengthString = "已学完"
                } else {
                    if (studyPlanDetail.videoStudyRate > 0) {
                        if (studyPlanDetail.videoStudyRate >= 100) {
                            timeLengthString = "已学完"
                        } else {
                            timeLengthString = "已学 ${studyPlanDetail.videoStudyRate}%"
                        }
                    } else {
                        // For papers, size is shown as a question count, e.g. size 20 gives "20道".
                        timeLengthString = "${studyPlanDetail.size}道"
                    }
                }
                mBinding?.includeContent?.tvTimeLength?.text = timeLengthString
                mBinding?.includeContent?.tvEnterHomework?.visibility = View.GONE
            }
            // The summary reuses the paper icon and the paper's question-count fallback, so size
            // 12 with no progress shows "12道".
            7 -> {
                //总结
                taskTypeStr = "总结"
                drawableId = R.mipmap.cspro_ic_task_paper
                var timeLengthString = ""
                if (studyPlanDetail.complete == 1) {
                    timeLengthString = "已学完"
                } else {
                    if (studyPlanDetail.videoStudyRate > 0) {
                        timeLengthString = if (studyPlanDetail.videoStudyRate >= 100) {
                            "已学完"
                        } else {
                            "已学 ${studyPlanDetail.videoStudyRate}%"
                        }
                    } else {
                        timeLengthString = "${studyPlanDetail.size}道"
                    }
                }
                mBinding?.includeContent?.tvTimeLength?.text = timeLengthString
                mBinding?.includeContent?.tvEnterHomework?.visibility = View.GONE
            }
            // For a live item, the live title replaces objName in the name. If resourceLive is
            // null, only the type label and icon below are set for this row.
            8 -> {
                taskTypeStr = "直播"
                drawableId = R.mipmap.cspro_ic_task_live

                //直播单独处理
                studyPlanDetail.resourceLive?.let {
                    mBinding?.includeContent?.tvName?.text = it.title
                    mBinding?.includeContent?.tvLiveName?.text = it.title
                    var timeLengthString = ""
                    if (studyPlanDetail.complete == 1) {
                        timeLengthString = "已学完"
                    } else {
                        if (studyPlanDetail.videoStudyRate > 0) {
                            timeLengthString = if (studyPlanDetail.videoStudyRate >= 100) {
                                "已学完"
                            } else {
                                "已学 ${studyPlanDetail.videoStudyRate}%"
                            }
                        } else {
                            // With no progress, the text is the start time in the live point-time
                            // format and the end time from getLiveDateM, joined by "-".
                            timeLengthString = "${TimeFormatConst.STUDY_HOME_LIVE_POINT_TIME.format(it.startTime)}-${TimeUtils.getLiveDateM(it.endTime)}"
                        }
                    }
                    mBinding?.includeContent?.tvTimeLength?.text = timeLengthString

                    // While live, the name is made INVISIBLE rather than GONE, so it keeps its
                    // space and the live badge group can take its place without the row shifting.
                    // return@let skips the reset below, which would otherwise undo this.
                    if (LiveTimeUtils.isCourseOnLive(it.startTime, it.endTime)) {
                        //隐藏直播名称，展示正在直播标识
                        mBinding?.includeContent?.tvName?.visibility = View.INVISIBLE
                        mBinding?.includeContent?.groupLivingStatus?.visibility = View.VISIBLE

                        //gif 图
                        mBinding?.includeContent?.ivLiveGif?.let { viewNoView ->
                            Glide.with(mContext!!).load(R.mipmap.course_live_living_view)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(viewNoView)
                        }
                        // Returns only from the let block, so the type icon and punch-card steps
                        // after the when still run for live rows.
                        return@let
                    }
                    //展示直播名称，隐藏正在直播标识
                    mBinding?.includeContent?.tvName?.visibility = View.VISIBLE
                    // When not live, the name comes back and the badge group is hidden again.
                    // Clearing Glide on the gif view cancels any load left from this holder's
                    // previous live item.
                    mBinding?.includeContent?.groupLivingStatus?.visibility = View.GONE
                    //gif 图
                    mBinding?.includeContent?.ivLiveGif?.let { viewNoView ->
                        Glide.with(mContext!!).clear(viewNoView)
                    }
                }
            }
            else -> {
                // For an unknown type, the mastery label and its line are hidden whatever the
                // mastery block decided. The time parts and type label are blanked, so a recycled
                // row shows none of its old task data.
                mBinding?.includeContent?.tvEnterHomework?.visibility = View.GONE
                mBinding?.includeContent?.line2?.visibility = View.GONE
                mBinding?.includeContent?.tvStudyState?.visibility = View.GONE
                mBinding?.includeContent?.tvStudyTime?.visibility = View.GONE
                mBinding?.includeContent?.line1?.visibility = View.GONE
                mBinding?.includeContent?.tvTaskType?.text = ""
                mBinding?.includeContent?.tvTaskType?.setCompoundDrawables(null, null, null, null)
                mBinding?.includeContent?.tvTimeLength?.text = ""
            }
        }

        //设置类型图标和文字展示
        if (drawableId != 0 && !TextUtils.isEmpty(taskTypeStr)) {
            val drawable2 = mContext?.resources?.getDrawable(drawableId)
            if (drawable2 != null) {
                // setCompoundDrawables draws a drawable only within the bounds it already has, so
                // the bounds are set first to the drawable's minimum size.
                drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                mBinding?.includeContent?.tvTaskType?.setCompoundDrawables(drawable2, null, null, null)
                mBinding?.includeContent?.tvTaskType?.text = taskTypeStr
            }
        }

        // 1 shows the locked punch button, 2 shows the active one, and 3 shows the punched mark.
        // The bottom line is hidden only while a button is visible.
        when (studyPlanDetail.punchCardTab) {
            // mBinding is known to be non-null after the early return, so no safe calls are needed
            // from here on.
            1 -> {
                mBinding.includeContent.ivPunchCardBtn.visibility = View.VISIBLE
                mBinding.includeContent.ivPunchCardBtn.setImageResource(R.drawable.cspro_no_clock_in)
                mBinding.includeContent.ivPunchCardSuccess.visibility = View.GONE
                mBinding.includeContent.viewBottomLine.visibility = View.GONE
            }
            2 -> {
                mBinding.includeContent.ivPunchCardBtn.visibility = View.VISIBLE
                mBinding.includeContent.ivPunchCardBtn.setImageResource(R.drawable.cspro_goto_clock_in)
                mBinding.includeContent.ivPunchCardSuccess.visibility = View.GONE
                mBinding.includeContent.viewBottomLine.visibility = View.GONE
            }
            3 -> {
                mBinding.includeContent.ivPunchCardBtn.visibility = View.GONE
                mBinding.includeContent.ivPunchCardSuccess.visibility = View.VISIBLE
                mBinding.includeContent.viewBottomLine.visibility = View.VISIBLE
            }
            else -> {
                mBinding.includeContent.ivPunchCardBtn.visibility = View.GONE
                mBinding.includeContent.ivPunchCardSuccess.visibility = View.GONE
                mBinding.includeContent.viewBottomLine.visibility = View.VISIBLE
            }
        }

        // The tab value is read when tapped, not when bound, so an update to studyPlanDetail after
        // punching changes the result without a rebind. Each bind replaces the previous listener,
        // so a recycled row never acts on an old item.
        mBinding.includeContent.ivPunchCardBtn.setOnClickListener {
            when (studyPlanDetail.punchCardTab) {
                1 -> {
                    ToastUtil.showMessage(mContext, "抱歉，您还未完成本章全部课程学习，不能打卡哦～")
                }
                2 -> {
                    //请求打卡
                    iAutonomyTreeNodeListListener?.punchCard(node, studyPlanDetail)
                }
                else -> {
                    // Any tab other than 1 or 2 gets the already-punched message. The button is
                    // hidden for those values when the row is bound.
                    ToastUtil.showMessage(mContext, "已打卡~")
                }
            }
        }
    }

    /**
     * Third-level items of the self-planned list are drawn as an inset card with 26/16 dp margins
     * and corners chosen by position. Other items use 8/4 dp margins, a white background, and a
     * top divider on every item but the first.
     */
    private fun initBg(holder: ThirdBinder?, content: StudyPlanDetail) {
        // The card style depends only on isAutonomyThird. Margins, divider and background are all
        // set in both branches, so a recycled row never keeps the other style.
        if (content.isAutonomyThird) {
            //内容是自主规划的第三级
            holder?.mBinding?.includeContent?.vTaskTopLine?.visibility = View.GONE
            // The safe cast gives null unless the root's layout params are ConstraintLayout
            // params. In that case the margin assignments are skipped.
            val layoutParams1 = holder?.mBinding?.includeContent?.root?.layoutParams as? (ConstraintLayout.LayoutParams)
            layoutParams1?.leftMargin = DensityUtil.dip2px(26f)
            layoutParams1?.rightMargin = DensityUtil.dip2px(16f)
            holder?.mBinding?.includeContent?.root?.layoutParams = layoutParams1

            val context1 = holder?.mBinding?.includeContent?.root?.context
            //没有头部分隔栏 判断是否为第一个
            if (content.isFirst) {
                //第一个背景改为为上为圆角 下为直角
                holder?.mBinding?.includeContent?.root?.background =
                    (context1?.resources?.getDrawable(R.drawable.cspro_shape_f8_top_5))
            } else if (content.isEnd) {
                //最后一个背景改为为上为直角 下为圆角
                holder?.mBinding?.includeContent?.root?.background =
                    (context1?.resources?.getDrawable(R.drawable.cspro_shape_f8_bottom_5))
            } else {
                //中间没有顶部业没有底部都是直角
                holder?.mBinding?.includeContent?.root?.background =
                    (ColorDrawable(Color.parseColor("#F8F8F8")))
            }
        } else {
            //自主规划的其他内容
            //非所属的第三级布局
            holder?.mBinding?.includeContent?.vTaskTopLine?.visibility = if (content.isFirst) View.GONE else View.VISIBLE

            val layoutParams1 = holder?.mBinding?.includeContent?.root?.layoutParams as? (ConstraintLayout.LayoutParams)
            layoutParams1?.leftMargin = DensityUtil.dip2px(8f)
            layoutParams1?.rightMargin = DensityUtil.dip2px(4f)
            holder?.mBinding?.includeContent?.root?.layoutParams = layoutParams1

            // The background is set back to plain white so that a recycled row that was drawn as a
            // grey card loses its rounded shape.
            holder?.mBinding?.includeContent?.root?.background = (ColorDrawable(Color.parseColor("#FFFFFF")))
        }
    }

}
