/*
 * Shows a row whose single 去购课 entry opens the exam channel for the exam id stored in preferences;
 * a configuration flag decides its visibility, and binding does nothing because the row carries no
 * per-item data.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterBuyCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;

public class StudyCenterButCourseViewHolder extends BaseViewHolder<StudyCenterBuyCourseModel> {

    private View mJumpBuyCourseView; // 去购课

    /**
     * Visibility and the click handler are set once here, so a flag change reaches only newly
     * created holders; the click uses this constructor's context, not the one given at bind time.
     */
    public StudyCenterButCourseViewHolder(Context context, View itemView) {
        super(itemView);
        mJumpBuyCourseView = itemView.findViewById(R.id.home_course_find_course_view);
        if (DifferenceConfig.studentCenterDifferentService.isShowGoToBuyCourse()) {
            mJumpBuyCourseView.setVisibility(View.VISIBLE);
        } else {
            mJumpBuyCourseView.setVisibility(View.GONE);
        }
        mJumpBuyCourseView.setOnClickListener(v -> {
            ServiceFactory.getAppService().jumpToExamChannelByExamId(context, PrefStore.getInstance().getIntentExamId(), "学习中心", "去购课", null, false);
        });
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterBuyCourseModel model, int position) {

    }
}
