/*
 * Fills one task row of a study-plan list from a CSProStudyPlanTaskModel, which supplies both the
 * plan and the plan detail. onBindViewHolder first resets the row's views. It then picks the
 * mastery label colour, the type icon, the type label and the progress text from the resource
 * type, and builds the task name with optional badge spans. It enables or greys out the buttons
 * according to the plan's lock flag and sets up the punch-card button. The click listeners read
 * the current model from the clicked view's tag, so each bind must set those tags before any click
 * is handled. Clicks go to the model's task click listener only when the plan exists and is
 * unlocked.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.fragment.planning.listener.IPlanningListListener;
import com.zaltenex.newclass.cspro.utils.CSProColorUtils;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanTaskModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.SignTextSpan;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproItemStudyDetailTaskBinding;

public class CSProStudyPlanDetailTaskViewHolder extends BaseViewHolder<CSProStudyPlanTaskModel> {

    /**
     * Created once in the constructor and reused for every later bind of this recycled holder.
     */
    CsproItemStudyDetailTaskBinding mBinding;

    public CSProStudyPlanDetailTaskViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemStudyDetailTaskBinding.bind(itemView);
        // The whole row and the start button share one listener; it takes the model from the
        // clicked view's tag, which onBindViewHolder refreshes on every bind.
        itemView.setOnClickListener(mStudyClickListener);
        mBinding.tvStartStudy.setOnClickListener(mStudyClickListener);
    }

    @Override
    public void onBindViewHolder(Context context, final CSProStudyPlanTaskModel model, final int position) {
        super.onBindViewHolder(context, model, position);
        CSProStudyPlanRes.StudyPlan todayStudyPlan = model.getStudyPlan();
        final CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail = model.getStudyPlanDetail();

        // Tags are reset on every bind so that clicks on a recycled holder resolve to the model of
        // the row now shown, not a previous one.
        mBinding.tvStartStudy.setTag(model);
        itemView.setTag(model);
        mBinding.tvEnterHomework.setTag(model);
        // Visibilities are reset first because a recycled holder keeps whatever the previous row
        // set; the branches below show views again where they apply.
        mBinding.tvEnterHomework.setVisibility(View.GONE);
        mBinding.line2.setVisibility(View.GONE);
        mBinding.tvStudyState.setVisibility(View.GONE);
        mBinding.line1.setVisibility(View.VISIBLE);
        mBinding.tvTimeLength.setVisibility(View.VISIBLE);
        int drawableId = 0;
        String taskTypeStr = "";
        String taskName = "";
        String timeLengthString = "";
        mBinding.line2.setVisibility(View.VISIBLE);
        mBinding.tvStudyState.setVisibility(View.VISIBLE);
        // 掌握情况
        if (!TextUtils.isEmpty(studyPlanDetail.getMasteryRateStr()) && !"未学习".equals(studyPlanDetail.getMasteryRateStr())) {
            mBinding.tvStudyState.setVisibility(View.VISIBLE);
            // Two mastery states get their own colours, and any other non-empty text uses the
            // not-studied colour; an empty or not-studied value takes the else branch instead.
            switch (studyPlanDetail.getMasteryRateStr()) {
                case "待加强":
                    mBinding.tvStudyState.setText(studyPlanDetail.getMasteryRateStr());
                    mBinding.tvStudyState.setTextColor(CSProColorUtils.INSTANCE.getImprovingColor(context));
                    break;
                case "未掌握":
                    mBinding.tvStudyState.setText(studyPlanDetail.getMasteryRateStr());
                    mBinding.tvStudyState.setTextColor(CSProColorUtils.INSTANCE.getNotMasterColor(context));
                    break;
                default:
                    mBinding.tvStudyState.setText(studyPlanDetail.getMasteryRateStr());
                    mBinding.tvStudyState.setTextColor(CSProColorUtils.INSTANCE.getNotStudyColor(context));
                    break;
            }
        } else {
            // With no mastery text, both the label and its separator line2 are hidden, so no empty
            // gap is left.
            mBinding.tvStudyState.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
        }

        String signTextString = null;
        // 录播
        if (studyPlanDetail.getResourceType() == 1) {
            // For type 1 the progress text is chosen in this order: complete == 1 gives finished;
            // otherwise a rate of 100 or more also gives finished; a rate from 1 to 99 gives a
            // percentage, e.g. 45 → "已学 45%"; a rate of 0 or less shows the duration formatted
            // from getLength().
            drawableId = R.mipmap.cspro_ic_task_record;
            taskTypeStr = "录播";
            signTextString = "视频";

            if (studyPlanDetail.getComplete() == 1) {
                timeLengthString = "已学完";
            } else {
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() >= 100) {
                        timeLengthString = "已学完";
                    } else {
                        timeLengthString = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    }
                } else {
                    timeLengthString = "时长 " + TimeUtils.makeTimeString(mContext, studyPlanDetail.getLength());
                }
            }

            mBinding.tvTimeLength.setText(timeLengthString);
        } else if (studyPlanDetail.getResourceType() == 2) { // 讲义
            // Type 2 uses the same order as type 1, but when nothing has been studied the fallback
            // shows the file size, formatted from getSize().
            drawableId = R.mipmap.cspro_ic_task_material;
            taskTypeStr = "资料";
            signTextString = "讲义";

            if (studyPlanDetail.getComplete() == 1) {
                timeLengthString = "已学完";
            } else {
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() >= 100) {
                        timeLengthString = "已学完";
                    } else {
                        timeLengthString = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    }
                } else {
                    timeLengthString = "讲义大小:" + Formatter.formatFileSize(studyPlanDetail.getSize());
                }
            }
            mBinding.tvTimeLength.setText(timeLengthString);
        } else if (studyPlanDetail.getResourceType() == 3) {// 试卷
            // Type 3 checks isComplete() instead of getComplete() == 1, and its fallback prints
            // getSize() followed by a count suffix, e.g. size 20 → "20道".
            drawableId = R.mipmap.cspro_ic_task_paper;
            taskTypeStr = "试卷";
            signTextString = "试卷";

            if (studyPlanDetail.isComplete()) {
                timeLengthString = "已学完";
            } else {
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() >= 100) {
                        timeLengthString = "已学完";
                    } else {
                        timeLengthString = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    }
                } else {
                    timeLengthString = studyPlanDetail.getSize() + "道";
                }
            }

            mBinding.tvTimeLength.setText(timeLengthString);
            mBinding.tvEnterHomework.setVisibility(View.GONE);
        } else if (studyPlanDetail.getResourceType() == 7) {// 总结
            // Type 7 reuses the paper icon and type label, follows the same progress rules as type
            // 3, and also hides tvStudyTime.
            drawableId = R.mipmap.cspro_ic_task_paper;
            taskTypeStr = "试卷";
            signTextString = "总结";

            mBinding.tvTimeLength.setVisibility(View.VISIBLE);
            mBinding.tvEnterHomework.setVisibility(View.GONE);
            mBinding.tvStudyTime.setVisibility(View.GONE);

            if (studyPlanDetail.isComplete()) {
                timeLengthString = "已学完";
            } else {
                if (studyPlanDetail.getVideoStudyRate() > 0) {
                    if (studyPlanDetail.getVideoStudyRate() >= 100) {
                        timeLengthString = "已学完";
                    } else {
                        timeLengthString = "已学 " + studyPlanDetail.getVideoStudyRate() + "%";
                    }
                } else {
                    timeLengthString = studyPlanDetail.getSize() + "道";
                }
            }

            mBinding.tvTimeLength.setText(timeLengthString);
        } else {
            // For any other resource type, drawableId stays 0, so the type icon and label are
            // cleared below, and tvTimeLength is hidden.
            mBinding.tvEnterHomework.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
            mBinding.tvStudyState.setVisibility(View.GONE);
            mBinding.tvStudyTime.setVisibility(View.GONE);
            mBinding.line1.setVisibility(View.GONE);
            mBinding.tvTimeLength.setVisibility(View.GONE);
        }

        // 设置任务名称
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each badge is a single space covered by a SignTextSpan over [index, index + 1), so the
        // span draws in place of that space. With both flags set, the spans sit at [0,1) and
        // [1,2), and the name starts at index 2.
        if (studyPlanDetail.isRevise()) {
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");
            SignTextSpan textSpan = getSignTextSpan(mContext, "复习", false);
            textSpan.setRightMarginDpValue(DisplayUtils.dip2px(2));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over the characters appended
            // after it.
            spannableStringBuilder.setSpan(textSpan, index, index+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (studyPlanDetail.getRemediationActivityId() > 0) {
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");
            SignTextSpan textSpan = getSignTextSpan(mContext, "补学", false);
            textSpan.setRightMarginDpValue(DisplayUtils.dip2px(2));
            spannableStringBuilder.setSpan(textSpan, index, index+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null or empty name leaves only the badges, if any, in tvName.
        taskName = "";
        if (!TextUtils.isEmpty(studyPlanDetail.getObjName())) {
            taskName = studyPlanDetail.getObjName();
        }
        spannableStringBuilder.append(taskName);

        mBinding.tvName.setText(spannableStringBuilder);

        // A null plan is treated as locked; the click listeners apply the same null-and-lock test,
        // so the disabled styling and the ignored clicks agree.
        if (todayStudyPlan != null && todayStudyPlan.getLock() == 0) { // 是否锁定
            enableStartStudyTextView(true);
            mBinding.tvEnterHomework.setEnabled(true);
            mBinding.tvEnterHomework.setTextColor(context.getResources().getColor(R.color.cspro_theme_primary_blue_color));
            mBinding.tvEnterHomework.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke);
        } else {
            enableStartStudyTextView(false);
            mBinding.tvEnterHomework.setEnabled(false);
            mBinding.tvEnterHomework.setTextColor(Color.parseColor("#DADEE2"));
            mBinding.tvEnterHomework.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke_gray);
        }

        // The background is applied only for a positive resource id; otherwise the row keeps
        // whatever background it had before.
        if (model.getBackground() > 0) {
            itemView.setBackgroundResource(model.getBackground());
        }

        // The icon and label appear only when one of the known resource types set drawableId; for
        // any other type both are cleared, so no stale icon remains from a recycled row.
        if (drawableId != 0 && !TextUtils.isEmpty(taskTypeStr)) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            if (drawable != null) {
                // 这一步必须要做,否则成生的图片不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.tvTaskType.setCompoundDrawables(drawable, null, null, null);
                mBinding.tvTaskType.setText(taskTypeStr);
            }
        } else {
            mBinding.tvTaskType.setCompoundDrawables(null, null, null, null);
            mBinding.tvTaskType.setText("");
        }

        if (studyPlanDetail.isKeepStudy()) {
            mBinding.tvTaskKeepStudy.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvTaskKeepStudy.setVisibility(View.GONE);
        }

        // The first row hides its top connector line.
        if (position == 0) {
            mBinding.vTaskTopLine.setVisibility(View.GONE);
        } else {
            mBinding.vTaskTopLine.setVisibility(View.VISIBLE);
        }

        // The homework entry and its separator show only for remediation tasks (a positive
        // remediation activity id) that also have homework.
        if (studyPlanDetail.getRemediationActivityId() > 0 && studyPlanDetail.hasHomeWork()) {
            mBinding.tvStudyHomeWork.setVisibility(View.VISIBLE);
            mBinding.line3.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStudyHomeWork.setVisibility(View.GONE);
            mBinding.line3.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so that it captures this row's model; it tags the
        // view just before delegating, because mHomeworkClickListener reads the model back from
        // the tag.
        mBinding.tvStudyHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(model);
                mHomeworkClickListener.onClick(v);
            }
        });

        // For tabs 1 and 2 the punch-card button is shown and the bottom line is hidden; for tab 3
        // and any other value the bottom line is shown.
        switch (studyPlanDetail.getPunchCardTab()) {
            case 1:   // 打卡未完成
                mBinding.ivPunchCardBtn.setVisibility(View.VISIBLE);
                mBinding.ivPunchCardBtn.setImageResource(R.drawable.cspro_no_clock_in);
                mBinding.ivPunchCardSuccess.setVisibility(View.GONE);
                mBinding.viewBottomLine.setVisibility(View.GONE);
                break;
            case 2:   // 已完成没打卡
                mBinding.ivPunchCardBtn.setVisibility(View.VISIBLE);
                mBinding.ivPunchCardBtn.setImageResource(R.drawable.cspro_goto_clock_in);
                mBinding.ivPunchCardSuccess.setVisibility(View.GONE);
                mBinding.viewBottomLine.setVisibility(View.GONE);
                mBinding.viewBottomLine.setVisibility(View.GONE);
                break;
            case 3:   // 已完成已打卡
                mBinding.ivPunchCardBtn.setVisibility(View.GONE);
                mBinding.ivPunchCardSuccess.setVisibility(View.VISIBLE);
                mBinding.viewBottomLine.setVisibility(View.VISIBLE);
                break;
            default:  // 不需要打卡
                mBinding.ivPunchCardBtn.setVisibility(View.GONE);
                mBinding.ivPunchCardSuccess.setVisibility(View.GONE);
                mBinding.viewBottomLine.setVisibility(View.VISIBLE);
                break;
        }

        // The tab is read again at click time. Tab 1 shows a toast, tab 2 passes the position and
        // the detail to the model's planning listener when one is set, and every other value shows
        // the already-punched toast.
        mBinding.ivPunchCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (studyPlanDetail.getPunchCardTab()) {
                    case 1:
                        ToastUtil.showMessage(mContext, "抱歉，您还未完成本章全部课程学习，不能打卡哦～");
                        break;
                    case 2:
                        IPlanningListListener iPlanningTreeNodeListListener = model.getIPlanningTreeNodeListListener();
                        if (iPlanningTreeNodeListListener != null) {
                            iPlanningTreeNodeListListener.punchCard(position, studyPlanDetail);
                        }
                        break;
                    default:
                        ToastUtil.showMessage(mContext, "已打卡~");
                        break;
                }
            }
        });
    }

    /**
     * Sends action code 1 to the task click listener; clicks on a locked plan or with no plan are
     * dropped without notice.
     */
    private View.OnClickListener mHomeworkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSProStudyPlanTaskModel model = (CSProStudyPlanTaskModel) v.getTag();
            CSProStudyPlanRes.StudyPlan todayStudyPlan = model.getStudyPlan();
            if (todayStudyPlan != null) {
                if (todayStudyPlan.getLock() == 0) { // 是否锁定
                    if (model.getTaskClickListener() != null) {
                        model.getTaskClickListener().onStudyEventClick(todayStudyPlan, model.getStudyPlanDetail(), 1);
                    }
                }
            }
        }
    };

    /**
     * Same checks as the homework listener, but sends action code 2; it serves both the row and
     * the start button.
     */
    private View.OnClickListener mStudyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSProStudyPlanTaskModel model = (CSProStudyPlanTaskModel) v.getTag();
            CSProStudyPlanRes.StudyPlan todayStudyPlan = model.getStudyPlan();
            if (todayStudyPlan != null) {
                if (todayStudyPlan.getLock() == 0) { // 是否锁定
                    if (model.getTaskClickListener() != null) {
                        model.getTaskClickListener().onStudyEventClick(todayStudyPlan, model.getStudyPlanDetail(), 2);
                    }
                }
            }
        }
    };

    /**
     * Sets the enabled flag, text colour and background together, so the button's look always
     * matches whether it can be clicked; the disabled background is the same gray stroke used by
     * the disabled homework button.
     */
    private void enableStartStudyTextView(boolean enable) {
        if (enable) {
            mBinding.tvStartStudy.setEnabled(true);
            mBinding.tvStartStudy.setTextColor(Color.parseColor("#FEFEFE"));
            mBinding.tvStartStudy.setBackgroundResource(R.drawable.cspro_shape_item_btn_soild);
        } else {
            mBinding.tvStartStudy.setEnabled(false);
            mBinding.tvStartStudy.setTextColor(Color.parseColor("#DADEE2"));
            mBinding.tvStartStudy.setBackgroundResource(R.drawable.cspro_shape_item_btn_stroke_gray);
        }
    }

    /**
     * When solid is true the badge has a blue fill with white text; when false it has a white fill
     * with blue text and a 1dp blue stroke. Sizes are given in dp and converted to pixels.
     */
    private SignTextSpan getSignTextSpan(Context context, String signTextString, boolean solid) {
        SignTextSpan textSpan = new SignTextSpan(context, signTextString
                , solid ? context.getResources().getColor(R.color.cspro_theme_primary_blue_color) : Color.WHITE
                , DisplayUtils.dip2px(11)
                , solid ? Color.WHITE : context.getResources().getColor(R.color.cspro_theme_primary_blue_color)
                , DisplayUtils.dip2px(2));
        textSpan.setTextPadding(DisplayUtils.dip2px(3), 0, DisplayUtils.dip2px(3), 0);
        if (!solid) {
            textSpan.setStoke(context.getResources().getColor(R.color.cspro_theme_primary_blue_color), DisplayUtils.dip2px(1));
        }
        return textSpan;
    }

    /**
     * Builds a span with background colour 0 (fully transparent in ARGB), 14dp text in the
     * change-text colour, and no padding.
     */
    private SignTextSpan getChangeTextSpan(Context context, String signTextString) {
        SignTextSpan textSpan = new SignTextSpan(context, signTextString
                , 0
                , DisplayUtils.dip2px(14)
                , context.getResources().getColor(R.color.cspro_change_text)
                , 0);
        textSpan.setTextPadding(0, 0, 0, 0);
        return textSpan;
    }

}
