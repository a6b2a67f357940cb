/*
 * Binds the leaf rows of a study-log tree list, where each row holds a StudyLogContentBean whose
 * plan item is drawn as either a live-class card or a task card (video, handout, test paper,
 * summary or other). bindView shows or hides the date header and resets the shared optional views.
 * It then picks a card by resourceType, 8 against everything else, and hands off to initLiveView
 * or initTaskPlan. Both fill text, colours and visibility on ContentHolder's views and wire clicks
 * to the ILogClickListener stored by setItemClickListener, always passing the plan item model.
 * Holders are reused, so each path sets visibility on the views it touches to overwrite the
 * previous row's state.
 */
package com.zaltenex.newclass.cspro.studylog.newedition

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes
import com.zaltenex.newclass.cspro.studylog.datemode.CSProStudyLogDateMvpPresenter
import com.zaltenex.newclass.cspro.utils.CSProColorUtils
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel
import com.zaltenex.newclass.cspro.viewmodel.CSProSelfTaskItemModel
import com.zaltenex.newclass.faq.ui.treelist.TreeNode
import com.zaltenex.newclass.faq.ui.treelist.TreeViewBinder
import com.lorlanex.android.liveplatform.LiveTimeUtils
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.Formatter
import com.lorlanex.android.platform.utils.TimeFormatConst
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.platform.widgets.SignTextSpan
import com.lorlanex.android.studycenter.R
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Tree-list binder for content rows: supplies the row layout, the type id and the holder factory,
 * and fills a holder from a TreeNode in bindView.
 */
class LogContentNodeBinder : TreeViewBinder<LogContentNodeBinder.ContentHolder>() {

    /**
     * Null until setItemClickListener is called; every click handler calls it through ?., so
     * clicks do nothing while it is unset.
     */
    private var mItemClick: ILogClickListener? = null

    /**
     * Handlers read mItemClick when the click happens, not when the row is bound, so a listener
     * set after binding still receives clicks from rows already on screen.
     */
    fun setItemClickListener(itemClick: ILogClickListener) {
        mItemClick = itemClick
    }

    /**
     * Looks up every child view once, when the holder is created; each field is nullable, and any
     * id missing from the layout leaves that field null, so binding skips it without error.
     */
    class ContentHolder(itemView: View?) : BaseViewHolder<CSProSelfTaskItemModel>(itemView) {
        var timeGroup: Group? = itemView?.findViewById(R.id.group_study_log_content_time)
        var timeText: TextView? = itemView?.findViewById(R.id.tv_study_log_content_time)
        var nameText: TextView? = itemView?.findViewById(R.id.tv_name)
        var timeLengthText: TextView? = itemView?.findViewById(R.id.tv_time_length)
        var studyTimeText: TextView? = itemView?.findViewById(R.id.tv_study_time)
        var studyStatusText: TextView? = itemView?.findViewById(R.id.tv_study_state)
        var line_1: View? = itemView?.findViewById(R.id.line_1)
        var line_2: View? = itemView?.findViewById(R.id.line_2)
        var startStudyText: TextView? = itemView?.findViewById(R.id.tv_start_study)
        var downloadMaterialText: TextView? = itemView?.findViewById(R.id.tv_download_material)
        var enterHomeWorkText: TextView? = itemView?.findViewById(R.id.tv_enter_homework)

        /**
         * The task include and the live include below are alternatives; bindView makes one visible
         * and hides the other.
         */
        var logTask: View? = itemView?.findViewById(R.id.include_study_log_task)
        var logLive: View? = itemView?.findViewById(R.id.include_study_log_live)


        /**
         * liveDownloadMaterial, liveEnterHomework and liveLine_1 use the same ids as
         * downloadMaterialText, enterHomeWorkText and line_1; findViewById searches the whole item
         * view and returns the first match it finds.
         */
        var liveName: TextView? = itemView?.findViewById(R.id.tv_live_name)
        var liveTeacherName: TextView? = itemView?.findViewById(R.id.tv_teacher_name)
        var liveTime: TextView? = itemView?.findViewById(R.id.tv_live_time)
        var liveEnter: TextView? = itemView?.findViewById(R.id.tv_enter_live)
        var liveDownloadMaterial: TextView? = itemView?.findViewById(R.id.tv_download_material)
        var liveEnterHomework: TextView? = itemView?.findViewById(R.id.tv_enter_homework)
        var liveLine_1: View? = itemView?.findViewById(R.id.line_1)
    }

    override fun getLayoutId(): Int {
        return R.layout.cspro_item_study_log_tree_content
    }

    /**
     * Type id 1 is what this binder reports to the tree adapter for the rows it handles.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun provideViewHolder(itemView: View?): ContentHolder {
        return ContentHolder(itemView)
    }

    /**
     * A node whose content is not a StudyLogContentBean, or a null node, leaves the holder exactly
     * as it was.
     */
    override fun bindView(holder: ContentHolder?, position: Int, node: TreeNode<*>?) {
        val content = node?.content
        if (content is StudyLogContentBean) {
            val data = content
            if (data.isShowTime) {
                holder?.timeGroup?.visibility = View.VISIBLE
                // Parses data.time with the yyyy-MM-dd pattern into a date, then formats it again
                // with only month and day for the header.
                holder?.timeText?.text =
                    CSProStudyLogDateMvpPresenter.getDateToString(
                        CSProStudyLogDateMvpPresenter.getStringToDate(
                            data.time,
                            "yyyy-MM-dd"
                        ), "MM-dd"
                    )
            } else {
                holder?.timeGroup?.visibility = View.GONE
            }

            // These optional task views are hidden before branching, because a recycled holder may
            // still show them from another row; initTaskPlan shows them again only for the types
            // that use them.
            holder?.downloadMaterialText?.visibility = View.GONE
            holder?.enterHomeWorkText?.visibility = View.GONE
            holder?.line_2?.visibility = View.GONE
            holder?.studyStatusText?.visibility = View.GONE



            // If the model or its studyPlanDetail is null, neither include has its visibility
            // changed in this call.
            val model = data.baseStudyPlanItemModel
            if (model != null) {
                model?.let {
                    val planDetail = it.studyPlanDetail
                    if (planDetail != null) {
                        // Resource type 8 is the live card; every other value, known or not, goes
                        // to the task card.
                        if (planDetail.resourceType == 8) {
                            //直播
                            holder?.logTask?.visibility = View.GONE
                            holder?.logLive?.visibility = View.VISIBLE
                            initLiveView(model, holder)
                        } else {
                            holder?.logTask?.visibility = View.VISIBLE
                            holder?.logLive?.visibility = View.GONE
                            initTaskPlan(model, holder)
                        }
                    }

                }
            }
        }

    }

    /**
     * Fills the task card: wires the row clicks, sets type-specific metadata, the download button,
     * the name with a type tag, and finally the button styles.
     */
    private fun initTaskPlan(model: BaseStudyPlanItemModel, holder: ContentHolder?) {
        holder?.apply {
            // Context is taken from nameText; the tag span and homework colour code below assert
            // it non-null with !!, so the layout must contain tv_name.
            val mContext = nameText?.context
            model?.let {
                val detail = model.studyPlanDetail
                detail?.let {
                    //点击整item
                    itemView.setOnClickListener(View.OnClickListener {
                        mItemClick?.clickStartStudy(model)
                    })

                    //点击开始学习
                    startStudyText?.setOnClickListener(View.OnClickListener {
                        mItemClick?.clickStartStudy(model)
                    })

                    // Each resource type shows different metadata: 1 video, 2 handout, 3 test
                    // paper, 7 summary; other values hide the secondary fields.
                    when (detail.resourceType) {
                        1 -> {
                            // Video length is the estimate time formatted by
                            // TimeUtils.makeTimeString, after a fixed prefix.
                            val timeLengthString: String =
                                "时长 " + TimeUtils.makeTimeString(mContext, detail.getEstimateTime())
                            timeLengthText?.text = timeLengthString
                            timeLengthText?.visibility = View.VISIBLE
                            if (detail.isHasQuestions) {
                                enterHomeWorkText?.visibility = View.VISIBLE
                            } else {
                                enterHomeWorkText?.visibility = View.GONE
                            }
                            // A lastStudyTime of 0 or less counts as never studied, which hides
                            // both the separator and the recent-study text.
                            if (detail.lastStudyTime > 0) {
                                val studyTimeStr: String = "最近学习过:" + TimeFormatConst.STUDY_RECENT_TIME.format(detail.getLastStudyTime())
                                line_1?.visibility = View.VISIBLE
                                studyTimeText?.visibility = View.VISIBLE
                                studyTimeText?.text = studyTimeStr
                            } else {
                                line_1?.visibility = View.GONE
                                studyTimeText?.visibility = View.GONE
                            }
                            // The mastery label is hidden when the string is empty or equals
                            // "未学习". "未掌握" and "待加强" get their own colours, and any other
                            // non-empty value uses getNotStudyColor.
                            if (TextUtils.isEmpty(detail.masteryRateStr) || "未学习" == detail.masteryRateStr) {
                                studyStatusText?.visibility = View.GONE
                                line_2?.visibility = View.GONE
                            } else {
                                line_2?.visibility = View.VISIBLE
                                studyStatusText?.visibility = View.VISIBLE
                                val resources = studyStatusText?.context?.resources
                                when (detail.masteryRateStr) {
                                    "未掌握" -> {
                                        studyStatusText?.text = detail.masteryRateStr
                                        if (mContext != null) {
                                            studyStatusText?.setTextColor(CSProColorUtils.getNotMasterColor(mContext))
                                        }
                                    }
                                    "待加强" -> {
                                        studyStatusText?.text = detail.masteryRateStr
                                        if (mContext != null) {
                                            studyStatusText?.setTextColor(CSProColorUtils.getImprovingColor(mContext))
                                        }
                                    }
                                    else -> {
                                        studyStatusText?.text = detail.masteryRateStr
                                        if (mContext != null) {
                                            studyStatusText?.setTextColor(CSProColorUtils.getNotStudyColor(mContext))
                                        }
                                    }
                                }
                            }

                            // The homework click is wired on every video bind, whether or not the
                            // button was made visible above.
                            enterHomeWorkText?.setOnClickListener {
                                mItemClick?.clickTaskHomeWork(model)
                            }
                        }
                        // Handouts show their size formatted in MB from detail.size and a fixed
                        // PDF format line; homework is shown and clickable only when isHasHomeWork
                        // is true.
                        2 -> {
                            timeLengthText?.text =
                                "讲义大小:" + Formatter.formatFileSizeWithMB(detail.size.toLong())
                            studyTimeText?.text = "格式：PDF"
                            studyTimeText?.visibility = View.VISIBLE
                            enterHomeWorkText?.visibility = View.GONE
                            if (detail.isHasHomeWork) {
                                enterHomeWorkText?.visibility = View.VISIBLE
                                enterHomeWorkText?.setOnClickListener {
                                    mItemClick?.clickTaskHomeWork(model)
                                }
                            } else {
                                enterHomeWorkText?.visibility = View.GONE
                            }
                            timeLengthText?.visibility = View.VISIBLE
                        }
                        3 -> {
                            // For test papers, size is shown as the question count and length is
                            // passed to getAnswerTime as the suggested answering time.
                            timeLengthText?.text = "题数:" + detail.size + "个"
                            studyTimeText?.text =
                                "建议答题时间:" + TimeUtils.getAnswerTime(detail.length.toLong())
                            studyTimeText?.visibility = View.VISIBLE
                            enterHomeWorkText?.visibility = View.GONE
                            timeLengthText?.visibility = View.VISIBLE
                        }
                        // Summaries hide the length field and always show a recent-study line,
                        // using the fixed "未学习" text when lastStudyTime is not positive.
                        7 -> {
                            timeLengthText?.visibility = View.GONE
                            enterHomeWorkText?.visibility = View.GONE
                            studyTimeText?.visibility = View.VISIBLE
                            line_1?.visibility = View.GONE
                            var studyTimeStr: String
                            if (detail.getLastStudyTime() > 0) {
                                studyTimeStr = "最近学习过:" + TimeFormatConst.STUDY_RECENT_TIME.format(detail.getLastStudyTime())
                            } else {
                                studyTimeStr = "最近学习过:" + "未学习"
                            }
                            studyTimeText?.text = studyTimeStr
                        }
                        else -> {
                            // Unknown types hide the homework, status, study-time views and both
                            // separators.
                            enterHomeWorkText?.visibility = View.GONE
                            line_2?.visibility = View.GONE
                            studyStatusText?.visibility = View.GONE
                            studyTimeText?.visibility = View.GONE
                            line_1?.visibility = View.GONE
                        }
                    }

                    // The download button shows for every handout, and for any other type that has
                    // a fileResourceUrl. Taps are throttled to the first one in each 2 second
                    // window before clickTaskDownloadMaterial is called.
                    if (detail.resourceType == 2 || !TextUtils.isEmpty(detail.fileResourceUrl)) {
                        downloadMaterialText?.visibility = View.VISIBLE
                        downloadMaterialText?.let { view ->
                            RxView.clicks(view)
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe {
                                    mItemClick?.clickTaskDownloadMaterial(model)
                                }
                        }
                    } else {
                        downloadMaterialText?.visibility = View.GONE
                    }

                    // The label depends only on whether a local materialDownloadFilePath is set,
                    // choosing between download and view; it is set even when the button is
                    // hidden.
                    if (TextUtils.isEmpty(detail.materialDownloadFilePath)) {
                        downloadMaterialText?.text = "下载讲义"
                    } else {
                        downloadMaterialText?.text = "查看讲义"
                    }

                    // The title is an optional tag drawn as a span over a placeholder character,
                    // followed by objName.
                    val nameStringBuilder = SpannableStringBuilder()
                    // Maps the resource type to its tag text; unknown types yield null and get no
                    // tag.
                    val signTextString: String? = when (detail.resourceType) {
                        1 -> {
                            //视频
                            "视频"
                        }
                        2 -> {
                            //讲义
                            "讲义"
                        }
                        7 -> {
                            //总结
                            "总结"
                        }
                        3 -> {
                            //试卷
                            "试卷"
                        }
                        else -> {
                            //未知类型
                            null
                        }
                    }

                    if (!TextUtils.isEmpty(signTextString)) {
                        // The span covers exactly this one space, from index 0 to 1, so the tag
                        // replaces it visually and objName starts right after it.
                        nameStringBuilder.append(" ") //给一个占位符
                        var textSpan: SignTextSpan? = null
                        // Both branches build the outlined style, because each passes solid =
                        // false.
                        if (detail.resourceType == 7) {
                            //总结
                            textSpan = getSignTextSpan(mContext!!, signTextString!!, false)
                        } else {
                            textSpan = getSignTextSpan(mContext!!, signTextString!!, false)
                        }
                        // Revised items get a 1dp gap after the tag and all others 2dp, converted
                        // to pixels with dip2px.
                        if (detail.isRevise) {
                            textSpan.setRightMarginDpValue(DisplayUtils.dip2px(1f))
                        } else {
                            textSpan.setRightMarginDpValue(DisplayUtils.dip2px(2f))
                        }
                        //给一个占位符设置span
                        nameStringBuilder.setSpan(textSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // A null objName becomes an empty string, so a row of unknown type with no
                    // name shows empty text.
                    nameStringBuilder.append(detail.objName ?: "")
                    nameText?.text = nameStringBuilder

                    // On the task card, the start button and the homework button are always
                    // restored to their enabled, active styling, whatever style a recycled holder
                    // had.
                    enableStartStudyTextView(true, this)
                    enterHomeWorkText?.let {
                        it.isEnabled = true
                        it.setTextColor(
                            mContext!!.resources.getColor(R.color.cspro_theme_primary_blue_color)
                        )
                        it.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke)
                    }
                }

            }
        }
    }

    /**
     * Switches the start button between an enabled solid style and a disabled grey outlined style
     * by setting the enabled flag, text colour and background together.
     */
    private fun enableStartStudyTextView(enable: Boolean, holder: ContentHolder?) {
        if (enable) {
            holder?.startStudyText?.isEnabled = true
            holder?.startStudyText?.setTextColor(Color.parseColor("#FEFEFE"))
            holder?.startStudyText?.setBackgroundResource(R.drawable.cspro_shape_item_btn_soild)
        } else {
            holder?.startStudyText?.isEnabled = false
            holder?.startStudyText?.setTextColor(Color.parseColor("#DADEE2"))
            holder?.startStudyText?.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke_gray)
        }
    }


    /**
     * Builds the tag span. With solid set, it has a blue fill and white text; otherwise a white
     * fill, blue text and a 1dp blue stroke. Text size is 11dp, with 3dp padding on the left and
     * right.
     */
    private fun getSignTextSpan(
        context: Context,
        signTextString: String,
        solid: Boolean
    ): SignTextSpan {
        val textSpan = SignTextSpan(
            context,
            signTextString,
            if (solid) context.resources.getColor(R.color.cspro_theme_primary_blue_color) else Color.WHITE,
            DisplayUtils.dip2px(11f),
            if (solid) Color.WHITE else context.resources
                .getColor(R.color.cspro_theme_primary_blue_color),
            DisplayUtils.dip2px(2f)
        )
        textSpan.setTextPadding(
            DisplayUtils.dip2px(3f),
            0,
            DisplayUtils.dip2px(3f),
            0
        )
        if (!solid) {
            textSpan.setStoke(
                context.resources.getColor(R.color.cspro_theme_primary_blue_color),
                DisplayUtils.dip2px(1f)
            )
        }
        return textSpan
    }

    /**
     * Fills the live card: homework button, row and enter clicks, title, time and teacher, the
     * enter button's state, and the download button.
     */
    @SuppressLint("SetTextI18n")
    private fun initLiveView(
        model: BaseStudyPlanItemModel,
        holder: ContentHolder?
    ) {
        val detail = model.studyPlanDetail
        // Context comes from liveName and is asserted non-null with !! when the enter button
        // colour is set, so the live layout must contain tv_live_name.
        val mContext = holder?.liveName?.context
        detail?.let {
            val liveInfo = detail.resourceLive
            val studyPlan = model.studyPlan

            // Homework visibility follows isHasHomeWork, while its click handler is attached
            // either way.
            if (detail.isHasHomeWork) {
                holder?.liveEnterHomework?.visibility = View.VISIBLE
            } else {
                holder?.liveEnterHomework?.visibility = View.GONE
            }

            holder?.liveEnterHomework?.setOnClickListener {
                mItemClick?.clickLiveEnterHomework(model)
            }

            // The row and the enter button both call clickLiveEnterLive whatever the live state;
            // the button stays enabled even when its text says the live has not started or has
            // ended.
            holder?.itemView?.setOnClickListener {
                mItemClick?.clickLiveEnterLive(model)
            }

            holder?.liveEnter?.setOnClickListener {
                mItemClick?.clickLiveEnterLive(model)
            }

            // Title, time range and teacher are filled only when resourceLive exists.
            if (detail.resourceLive != null) {
                holder?.liveName?.text = liveInfo.title
                // The range is the start time formatted with STUDY_HOME_LIVE_TIME, a dash, then
                // the end time formatted by getLiveDateM.
                holder?.liveTime?.text = "直播时间:" + TimeFormatConst.STUDY_HOME_LIVE_TIME.format(
                    liveInfo.startTime
                ) +
                        "-" + TimeUtils.getLiveDateM(liveInfo.endTime)
                holder?.liveTeacherName?.text = "授课老师:" + liveInfo.teacherName
            }

            // The enter button is first reset to enabled with the blue outlined style; the state
            // checks below then override the text and look.
            holder?.liveEnter?.isEnabled = true
            holder?.liveEnterHomework?.isEnabled = true
            holder?.liveEnter?.setTextColor(
                mContext!!.resources.getColor(R.color.cspro_theme_primary_blue_color)
            )
            holder?.liveEnter?.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke)

            // The state is chosen in order. No live info hides the button. Currently live gives a
            // solid "enter" button. Ended with non-empty playbackResIds gives "replay". Ended
            // without them gives greyed "ended". Anything else gives greyed "not started". For
            // example, a live whose end time has passed and has playback ids shows "看回放".
            if (detail.resourceLive == null) {
                holder?.liveEnter?.visibility = View.GONE
            } else {
                if (LiveTimeUtils.isCourseOnLive(
                        liveInfo.startTime,
                        liveInfo.endTime
                    )
                ) {
                    holder?.liveEnter?.text = "进入直播间"
                    holder?.liveEnter?.setTextColor(Color.parseColor("#FEFEFE"))
                    holder?.liveEnter?.setBackgroundResource(R.drawable.cspro_shape_item_btn_soild)
                } else {
                    if (LiveTimeUtils.isCourseLiveEnd(
                            liveInfo.endTime
                        )
                    ) {
                        if (TextUtils.isEmpty(liveInfo.playbackResIds)) {
                            holder?.liveEnter?.text = "直播已结束"
                            holder?.liveEnter?.setTextColor(Color.parseColor("#DADEE2"))
                            holder?.liveEnter?.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke_gray)
                        } else {
                            holder?.liveEnter?.text = "看回放"
                            holder?.liveEnter?.setTextColor(Color.parseColor("#5A82FF"))
                            holder?.liveEnter?.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke)
                        }
                    } else {
                        holder?.liveEnter?.text = "直播未开始"
                        holder?.liveEnter?.setTextColor(Color.parseColor("#DADEE2"))
                        holder?.liveEnter?.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke_gray)
                    }
                }
            }

            // Unlike the task card, the live download button depends only on fileResourceUrl, with
            // the same 2 second tap throttle.
            if (!TextUtils.isEmpty(detail.fileResourceUrl)) {
                holder?.liveDownloadMaterial?.visibility = View.VISIBLE
                holder?.liveDownloadMaterial?.let { view ->
                    RxView.clicks(view)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe {
                            mItemClick?.clickLiveDownloadMaterial(model)
                        }
                }
            } else {
                holder?.liveDownloadMaterial?.visibility = View.GONE
            }

            // As on the task card, the label switches on whether a local materialDownloadFilePath
            // exists.
            if (TextUtils.isEmpty(detail.materialDownloadFilePath)) {
                holder?.liveDownloadMaterial?.text = "下载讲义"
            } else {
                holder?.liveDownloadMaterial?.text = "查看讲义"
            }

        }
    }

    /**
     * Click callbacks for the host; each receives the row's plan item model, with separate methods
     * for task-card and live-card actions.
     */
    interface ILogClickListener {
        fun clickStartStudy(model: BaseStudyPlanItemModel)
        fun clickTaskHomeWork(model: BaseStudyPlanItemModel)
        fun clickTaskDownloadMaterial(model: BaseStudyPlanItemModel)
        fun clickLiveDownloadMaterial(model: BaseStudyPlanItemModel)
        fun clickLiveEnterLive(model: BaseStudyPlanItemModel)
        fun clickLiveEnterHomework(model: BaseStudyPlanItemModel)
    }
}
