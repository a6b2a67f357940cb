/*
 * Shows a pie chart of knowledge mastery counts for a study report, or a single filled ring with a
 * "not begun" message when all counts are zero. The constructor inflates the layout into this
 * ConstraintLayout and binds the chart, the message text and a Group holding the bottom area.
 * setPieViewData clears and rebuilds the chart items on every call. Animation runs only when the
 * caller asks for it.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class CSProStudyReportKnowledgeDistributionBottomLayout extends ConstraintLayout {
    public CSProStudyReportKnowledgeDistributionBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public CSProStudyReportKnowledgeDistributionBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProStudyReportKnowledgeDistributionBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cspro_widget_study_report_knowledge_distribution_bottom_layout, this, true);
        bindView(this);
    }

    private PieChartView mPieChartView;
    private TextView mTvNotBeginStudy;
    /**
     * This is a ConstraintLayout Group, so setting its visibility changes every view it references
     * at once.
     */
    private Group mBottomLayout;

    /**
     * 设置饼图数据
     *
     * @param notMasteredKnowledgeCount 未掌握
     * @param improvingKnowledgeCount   待加强
     * @param masteryKnowledgeCount     已掌握
     */
    public void setPieViewData(int notMasteredKnowledgeCount, int improvingKnowledgeCount,int masteryKnowledgeCount, boolean isUseAnim) {

        Log.e("TAG", "CSProStudyReportKnowledgeDistributionBottomLayout setPieViewData:" + this);
        // When all three counts are zero the empty state is chosen: one untitled item of weight 1
        // in the empty colour fills the whole ring, and the bottom group is hidden.
        if (notMasteredKnowledgeCount == 0 && improvingKnowledgeCount == 0 && masteryKnowledgeCount == 0) {
            mTvNotBeginStudy.setVisibility(VISIBLE);
            mBottomLayout.setVisibility(GONE);
            // Clearing the item list first stops repeated calls from stacking slices left over
            // from earlier data.
            mPieChartView.removeItemTypeList();
            mPieChartView.setDrawTitle(false);
            Resources resources = getResources();
            mPieChartView.addItemType(new PieChartView.ItemType("", 1, resources.getColor(R.color.cspro_study_report_empty_color), true));
            mPieChartView.setItemTextSize(DisplayUtils.sp2px(12));
            // The inner radius is set to 0.6 in both branches, so the empty ring and the data ring
            // have the same proportions.
            mPieChartView.setInnerRadius(0.6f, false);
            if (isUseAnim){
                mPieChartView.startAnim();
            }
        } else {
            mTvNotBeginStudy.setVisibility(GONE);
            mBottomLayout.setVisibility(VISIBLE);
            mPieChartView.removeItemTypeList();
            mPieChartView.setDrawTitle(true);
            Resources resources = getResources();
            // Start angle 0 is set only for real data. For example, counts 2, 3 and 5 give three
            // items in the order not mastered, improving, mastered, each with its own string title
            // and colour. A zero count still gets an item here as long as another count is
            // non-zero.
            mPieChartView.setDefaultStartAngle(0);
            mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_not_master), notMasteredKnowledgeCount, resources.getColor(R.color.cspro_study_report_not_master_color), true));
            mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_improving), improvingKnowledgeCount, resources.getColor(R.color.cspro_study_report_improving_color), true));
            mPieChartView.addItemType(new PieChartView.ItemType(resources.getString(R.string.cspro_study_report_mastery), masteryKnowledgeCount, resources.getColor(R.color.cspro_study_report_mastery_color), true));
            mPieChartView.setItemTextSize(DisplayUtils.sp2px(12));
            // handleLineType is called after all three items are added and before the radius and
            // animation are set.
            mPieChartView.handleLineType();
            mPieChartView.setInnerRadius(0.6f, false);
            if (isUseAnim){
                mPieChartView.startAnim();
            }
        }
    }

    private void bindView(View bindSource) {
        mPieChartView = (PieChartView) bindSource.findViewById(R.id.pie_chart_view);
        mTvNotBeginStudy = (TextView) bindSource.findViewById(R.id.tv_not_begin_study);
        mBottomLayout = (Group) bindSource.findViewById(R.id.bottom_layout);
    }
}
