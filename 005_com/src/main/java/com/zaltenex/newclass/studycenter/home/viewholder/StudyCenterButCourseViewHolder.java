/*
 * Holder for the go-buy-course entry in the study center list. Its click listener is wired once in
 * the constructor and opens the exam channel for the exam id stored in PrefStore, passing the
 * study center as the source.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterBuyCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;

public class StudyCenterButCourseViewHolder extends BaseViewHolder<StudyCenterBuyCourseModel> {
    private View mJumpBuyCourseView;

    public StudyCenterButCourseViewHolder(Context context, View itemView) {
        super(itemView);
        mJumpBuyCourseView = itemView.findViewById(R.id.home_course_find_course_view);
        mJumpBuyCourseView.setOnClickListener(view -> ServiceFactory.getAppService().jumpToExamChannelByExamId(context, PrefStore.getInstance().getIntentExamId(), "学习中心", "去购课", null, false));
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterBuyCourseModel model, int position) {

    }
}
