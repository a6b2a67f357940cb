/*
 * Specialises the base share-report content view by adding one more layout to its middle area.
 * addMiddleView first runs the base implementation, then inflates the middle layout into the
 * inherited container mClContainer and attaches it there. The three constructors only pass their
 * arguments on to the base.
 */
package com.zaltenex.newclass.studycenter.studyreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zaltenex.newclass.cspro.widget.BaseShareStudyReportContentView;
import com.lorlanex.android.studycenter.R;

/**
 * 描述：课程能力学习报告（新的）分享图中间 view
 */
public class StudyReportShareContentView extends BaseShareStudyReportContentView {

    public StudyReportShareContentView(Context context) {
        super(context);
    }

    public StudyReportShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyReportShareContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addMiddleView() {
        super.addMiddleView();

        LayoutInflater.from(getContext()).inflate(R.layout.include_share_study_report_middle_layout, mClContainer, true);
    }
}
