/*
 * Binds one live-lesson row of a study plan detail list. From the model's StudyPlanDetail and its
 * live resource it builds a title with an optional remediation badge, a progress-or-schedule line,
 * an on-air animation and homework controls. The StudyPlan lock flag gates both the on-air check
 * and homework entry. Row taps go to the model's live button listener with the model as the view
 * tag. Homework taps pass through a lock check before reaching the model's homework listener.
 * Since holders are recycled, most views are set in both branches on every bind.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu24.data.server.cspro.entity.CSProResourceLiveInfo;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.viewmodel.CSProStudyPlanLiveModel;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.SignTextSpan;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproItemStudyDetailLiveBinding;

public class CSProStudyPlanDetailLiveViewHolder extends BaseViewHolder<CSProStudyPlanLiveModel> {

    /**
     * Created once per holder in the constructor and reused for every bind.
     */
    CsproItemStudyDetailLiveBinding mBinding;

    public CSProStudyPlanDetailLiveViewHolder(View itemView) {
        super(itemView);
        mBinding = CsproItemStudyDetailLiveBinding.bind(itemView); // initView.
    }

    /**
     * Shared by every bind of this holder: it reads the model back from the tapped view's tag. It
     * forwards only when a study plan exists, its lock is 0 and a homework listener is set, so a
     * null plan blocks homework entry even though it does not block the on-air check below.
     */
    private View.OnClickListener mHomeworkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CSProStudyPlanLiveModel itemModel = (CSProStudyPlanLiveModel) v.getTag();
            CSProStudyPlanRes.StudyPlan studyPlan = itemModel.getStudyPlan();
            if (studyPlan != null && studyPlan.getLock() == 0 && itemModel.getEnterHomeworkClickListener() != null) {
                itemModel.getEnterHomeworkClickListener().onClick(v);
            }
        }
    };

    @Override
    public void onBindViewHolder(Context context, CSProStudyPlanLiveModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);

        CSProStudyPlanDetailRes.StudyPlanDetail info = itemModel.getStudyPlanDetail();
        CSProStudyPlanRes.StudyPlan studyPlan = itemModel.getStudyPlan();

        // liveInfo is dereferenced only inside branches that first check getResourceLive() for
        // null.
        CSProResourceLiveInfo liveInfo = info.getResourceLive();

        // The tag lets the shared live button listener recover which model was tapped.
        itemView.setTag(itemModel);
        itemView.setOnClickListener(itemModel.getLiveButtonClickListener());

        // Set while building the title and read later to hide the live message and the sort
        // message on remediation rows.
        boolean isRemediation = false;
        if (info.getResourceLive() != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (info.getRemediationActivityId() > 0) {
                // One space is appended and the badge span covers just that character, startIndex
                // to startIndex+1, so the badge draws in place of the space and the name follows
                // it.
                int startIndex = sb.length();
                sb.append(" ");
                SignTextSpan signTextSpan = getSignTextSpan(mContext, "补学", false);
                signTextSpan.setRightMarginDpValue(DisplayUtils.dip2px(2));
                sb.setSpan(signTextSpan, startIndex, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                isRemediation = true;
            }
            String objName = "";
            if (!TextUtils.isEmpty(info.getObjName())) {
                objName = info.getObjName();
            }
            sb.append(objName);
            mBinding.tvLiveName.setText(sb);

            String liveTime = "";
            // The complete flag wins, then video progress, then the schedule. For example,
            // complete 0 and rate 45 gives "已学 45%"; a rate of 100 or more counts as finished; a
            // rate of 0 shows start and end time.
            if (info.getComplete() == 1) {
                liveTime = "已学完";
            } else if (info.getVideoStudyRate() > 0) {
                if (info.getVideoStudyRate() >= 100) {
                    liveTime = "已学完";
                } else {
                    liveTime = "已学 " + info.getVideoStudyRate() + "%";
                }
            } else {
                liveTime = TimeFormatConst.STUDY_HOME_LIVE_POINT_TIME.format(liveInfo.getStartTime()) + "-" +
                        TimeUtils.getLiveDateM(liveInfo.getEndTime());
            }
            mBinding.tvLiveTime.setText(liveTime);
            // Made visible whenever live info exists; it is hidden only in the unlocked branch
            // below when there is no live info.
            mBinding.tvEnterLive.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvLiveName.setText("");
            mBinding.tvLiveTime.setText("");
        }

        // Clears an on-air animation left by an earlier bind of this recycled holder before
        // deciding again; Glide's clear cancels the load attached to that view.
        if (mBinding.ivLiveGif.getVisibility() == View.VISIBLE) {
            mBinding.ivLiveGif.setVisibility(View.GONE);
            Glide.with(mContext).clear(mBinding.ivLiveGif);
        }
        mBinding.tvLiveMsg.setVisibility(View.GONE);

        //直播状态是否在线预判
        if (studyPlan == null || studyPlan.getLock() == 0) {
            if (info.getResourceLive() != null) {
                if (LiveTimeUtils.isCourseOnLive(liveInfo.getStartTime(), liveInfo.getEndTime())) {
                    // The live message appears only on rows after the first that are not
                    // remediation rows.
                    if (position != 0 && !isRemediation) {
                        mBinding.tvLiveMsg.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvLiveMsg.setVisibility(View.GONE);
                    }
                    mBinding.ivLiveGif.setVisibility(View.VISIBLE);
                    // RESOURCE keeps the decoded, transformed resource in the disk cache, so later
                    // binds can reuse it.
                    Glide.with(mContext)
                            .load(R.mipmap.course_live_living_view)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(mBinding.ivLiveGif);
                }
            } else {
                mBinding.tvEnterLive.setVisibility(View.GONE);
            }
        }

        // Zero or below means no override, and the current background, including one from an
        // earlier bind, is left as it is.
        if (itemModel.getBackground() > 0) {
            itemView.setBackgroundResource(itemModel.getBackground());
        }

        // The first row hides its top connector line.
        if (position == 0) {
            mBinding.vTaskTopLine.setVisibility(View.GONE);
        } else {
            mBinding.vTaskTopLine.setVisibility(View.VISIBLE);
        }

        // Shown for sort values below 10 on non-remediation rows; for example, sort 3 shows it and
        // sort 12 hides it.
        if (info.getSort() < 10 && !isRemediation) {
            mBinding.tvLiveSortMsg.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvLiveSortMsg.setVisibility(View.GONE);
        }

        // The homework entry and its divider line2 appear or disappear together.
        if (info.hasHomeWork()) {
            mBinding.tvStudyHomeWork.setVisibility(View.VISIBLE);
            mBinding.line2.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvStudyHomeWork.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
        }
        // A new listener per bind captures the current model and puts it on the clicked view as
        // its tag, then delegates to the shared lock check.
        mBinding.tvStudyHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(itemModel);
                mHomeworkClickListener.onClick(v);
            }
        });
    }

    /**
     * Builds a badge span. The two colors swap between the theme blue and white depending on
     * isFilled, and only the unfilled form adds a 1dp blue stroke. Sizes go through dip2px, so the
     * badge scales with screen density.
     */
    private SignTextSpan getSignTextSpan(Context context, String status, boolean isFilled) {
        SignTextSpan signTextSpan = new SignTextSpan(context, status,
                isFilled ? context.getResources().getColor(R.color.cspro_theme_primary_blue_color) : Color.WHITE,
                DisplayUtils.dip2px(11), isFilled ? Color.WHITE : context.getResources().getColor(R.color.cspro_theme_primary_blue_color),
                DisplayUtils.dip2px(2));
        signTextSpan.setTextPadding(DisplayUtils.dip2px(3), 0, DisplayUtils.dip2px(3), 0);
        if (!isFilled) {
            signTextSpan.setStoke(context.getResources().getColor(R.color.cspro_theme_primary_blue_color), DisplayUtils.dip2px(1));
        }
        return signTextSpan;
    }

    /**
     * Builds a plain span in the change-text color at 14dp, with zero padding and zero for the two
     * other numeric arguments.
     */
    private SignTextSpan getChangeTextSpan(Context context, String status) {
        SignTextSpan signTextSpan = new SignTextSpan(context, status,
                0, DisplayUtils.dip2px(14), context.getResources().getColor(R.color.cspro_change_text), 0);
        signTextSpan.setTextPadding(0, 0, 0, 0);
        return signTextSpan;
    }
}
