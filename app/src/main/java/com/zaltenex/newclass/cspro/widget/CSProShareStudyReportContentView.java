/*
 * Fills a shareable study-report layout with progress bars, a knowledge-distribution pie,
 * study-length data, the user name, the category and the avatar from a CSProStudyReportBean.
 * addMiddleView inflates the middle section into mClContainer. bindView adds three views from that
 * section to those bound by super.bindView. setStudyReportShareData needs those fields to be bound
 * before it runs. It rebuilds the progress bars on each call, skipping any kind with no total.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProStduyReportStudyProgressBean;
import com.edu24.data.server.cspro.entity.CSProStudyReportBean;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

/**
 * 录播系统，学习报告分享布局
 */
public class CSProShareStudyReportContentView extends BaseShareStudyReportContentView {

    private LinearLayout mLlSegmentedviewContainer;
    private CSProStudyReportKnowledgeDistributionBottomLayout mKnowledgeDistributionBottomLayout;
    private CSProStudyReportStudyLengthBottomLayout mReportStudyLengthBottomLayout;

    public CSProShareStudyReportContentView(Context context) {
        super(context);
    }

    public CSProShareStudyReportContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CSProShareStudyReportContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addMiddleView() {
        // Attaches to mClContainer (attach flag true), so the bars container and bottom layouts
        // become children that bindView can look up.
        LayoutInflater.from(getContext()).inflate(R.layout.include_cspro_share_study_report_middle_layout, mClContainer, true);
    }

    /**
     * A null bean returns early and leaves the view as it was. An empty user name keeps whatever
     * text mTvUsername already shows.
     */
    public void setStudyReportShareData(CSProStudyReportBean csProStudyReportBean, boolean isChooseWeek) {
        if (csProStudyReportBean == null) return;
        // 设置学习进度
        setStudyProgressData(csProStudyReportBean);
        // 分布图数据
        mKnowledgeDistributionBottomLayout.setPieViewData(csProStudyReportBean.getNotMasteredKnowledgeCount()
                , csProStudyReportBean.getImprovingKnowledgeCount(), csProStudyReportBean.getMasteryKnowledgeCount(), false);
        //学习时长
        mReportStudyLengthBottomLayout.setStudyRoportData(csProStudyReportBean, isChooseWeek);
        if (!TextUtils.isEmpty(csProStudyReportBean.getUserName())) {
            mTvUsername.setText(csProStudyReportBean.getUserName());
        }
        long category = csProStudyReportBean.getCategory();
        // A category of 0 passes false to showCategory, while any other value passes true. Both
        // pass the same name and second-category name.
        if (category == 0) {
            //未设置考种用二级学科
            showCategory(false, getCategoryName(category, csProStudyReportBean.getCategoryName()), csProStudyReportBean.getSecondCategoryName());
        } else {
            showCategory(true, getCategoryName(category, csProStudyReportBean.getCategoryName()), csProStudyReportBean.getSecondCategoryName());
        }
        loadAvatar(csProStudyReportBean.getAvatar());
    }

    /**
     * Prefers the bean's own name. For category 0 with no name it returns "". Otherwise it looks
     * the name up by the id cast to int.
     */
    private String getCategoryName(long category, String name) {
        if (!TextUtils.isEmpty(name)) return name;
        if (category == 0) return "";
        return EntityConvertUtils.getCategoryName((int) category);
    }

    /**
     * 学习进度
     *
     * @param csProStudyReportBean
     */
    private void setStudyProgressData(CSProStudyReportBean csProStudyReportBean) {
        if (csProStudyReportBean == null) return;
        // Clears the bars from any earlier call, so repeated calls replace the bars instead of
        // adding to them.
        mLlSegmentedviewContainer.removeAllViews();
        // 视频
        setSegmentBarData(csProStudyReportBean.getTotalVideoCount(), csProStudyReportBean.getFinishVideoCount(), 6);
        // 直播
        setSegmentBarData(csProStudyReportBean.getTotalLiveCount(), csProStudyReportBean.getFinishLiveCount(), 7);
        // 作业
        setSegmentBarData(csProStudyReportBean.getTotalHomeworkCount(), csProStudyReportBean.getFinishHomeworkCount(), 4);
        // 试卷
        setSegmentBarData(csProStudyReportBean.getTotalPaperCount(), csProStudyReportBean.getFinishPaperCount(), 5);
    }

    private void setSegmentBarData(int max, int value, int type) {
        // Skips kinds with a total of 0 or less, so those get no bar. Value is not checked against
        // max here.
        if (max <= 0) return;
        CSProStduyReportStudyProgressBean studyProgressBean = new CSProStduyReportStudyProgressBean();
        studyProgressBean.setType(type);
        studyProgressBean.setMaxValue(max);
        studyProgressBean.setValue(value);
        CSProSegmentedBarLayout csProSegmentedBarLayout = new CSProSegmentedBarLayout(getContext());
        // Adds a 7dp top gap only to bars after the first one added. If the video total is 0 and
        // the live total is 3, the live bar comes first and gets no gap.
        if (mLlSegmentedviewContainer.getChildCount() > 0) {
            csProSegmentedBarLayout.setPadding(0, DisplayUtils.dip2px(7), 0, 0);
        }
        csProSegmentedBarLayout.setSegmentBarData(studyProgressBean, true);
        mLlSegmentedviewContainer.addView(csProSegmentedBarLayout);
    }

    @Override
    protected void bindView(View bindSource) {
        // Calls super first so the base fields are bound. The lookups below search the layout that
        // addMiddleView inflated.
        super.bindView(bindSource);
        mLlSegmentedviewContainer = (LinearLayout) bindSource.findViewById(R.id.ll_segmentedview_container);
        mKnowledgeDistributionBottomLayout = (CSProStudyReportKnowledgeDistributionBottomLayout) bindSource.findViewById(R.id.cspro_study_report_knowledge_distribution_bottom_layout);
        mReportStudyLengthBottomLayout = (CSProStudyReportStudyLengthBottomLayout) bindSource.findViewById(R.id.study_length_bottom_layout);
    }
}
