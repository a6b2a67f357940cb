/*
 * Builds a shareable "today's study" card. It holds a grid of result items, a four-slice knowledge
 * pie chart and a total knowledge count. setReportContent picks one of two layouts from the bean's
 * showTypeList. With two pairs it shows the wide mItem5/mItem6 rows. With four pairs it shows
 * mItem1–mItem4. Any other list falls back to fixed video, material, homework and paper counts.
 * The pie and count are filled in every case. setLayoutBackground applies card drawables to the
 * two ConstraintLayouts without losing their padding.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.cspro.entity.CSProTodayStudyReportBean;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

/**
 * 录播系统分享今天的学习效果
 */
public class CSProShareTodayStudyReportConentView extends ShareImageContentView {
    /**
     * mItem1–mItem4 form the four-slot layout. mItem5 and mItem6 sit inside mRl5 and mRl6 and form
     * the two-slot layout. Slot indexes 0–5 map onto them in that order.
     */
    private CSProStudyReportTodayDataItemView mItem1;
    private CSProStudyReportTodayDataItemView mItem2;
    private CSProStudyReportTodayDataItemView mItem3;
    private CSProStudyReportTodayDataItemView mItem4;
    private PieChartView mPieChartView;
    private TextView mTvKnowledgeCount;
    private TextView mTvTodayKnowledgeLabel;
    private CSProStudyReportTodayDataItemView mItem5;
    private RelativeLayout mRl5;
    private CSProStudyReportTodayDataItemView mItem6;
    private RelativeLayout mRl6;
    private ConstraintLayout mConstraintLayout1;
    private ConstraintLayout mConstraintLayout2;

    public CSProShareTodayStudyReportConentView(Context context) {
        this(context, null);
    }

    public CSProShareTodayStudyReportConentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProShareTodayStudyReportConentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates and attaches the layout before bindView, because the findViewById lookups need
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.cspro_today_study_report_share_content_layout, this, true);
        bindView(this);
        setBackgroundColor(Color.parseColor("#458CF3"));
    }

    public void setReportContent(CSProTodayStudyReportBean todayStudyReportBean) {
        // Any exception while filling the view is caught and printed, so a partly filled card may
        // remain.
        try {
            if (todayStudyReportBean == null) return;
            List<Pair<Integer, Integer>> showTypeList = todayStudyReportBean.getShowTypeList();
            // Only lists of exactly 2 or 4 pairs are used. A null list, an empty list or one of 3
            // pairs takes the default branch.
            if (showTypeList != null && (showTypeList.size() == 2 || showTypeList.size() == 4)) {
                if (showTypeList.size() == 2) {
                    mRl5.setVisibility(VISIBLE);
                    mRl6.setVisibility(VISIBLE);
                    mItem1.setVisibility(GONE);
                    mItem2.setVisibility(GONE);
                    mItem3.setVisibility(GONE);
                    mItem4.setVisibility(GONE);
                } else {
                    mRl5.setVisibility(GONE);
                    mRl6.setVisibility(GONE);
                    mItem1.setVisibility(VISIBLE);
                    mItem2.setVisibility(VISIBLE);
                    mItem3.setVisibility(VISIBLE);
                    mItem4.setVisibility(VISIBLE);
                }
                for (int i = 0; i < showTypeList.size(); i++) {
                    Pair<Integer, Integer> pair = showTypeList.get(i);
                    // A null pair is skipped, and its slot keeps whatever it showed before.
                    if (pair == null) continue;
                    // Shifts two-pair lists onto the wide slots: with 2 pairs, i = 0 becomes 4
                    // (mItem5) and i = 1 becomes 5 (mItem6). With 4 pairs the index maps directly
                    // to mItem1–mItem4.
                    int index = i + (showTypeList.size() == 2 ? 4 : 0);
                    // pair.first is the show type and pair.second the count. A null Integer here
                    // throws on unboxing and is caught above.
                    setTodayDataItemViewData(index, pair.first, pair.second);
                }
            } else {
                // This branch changes no visibility, so mItem1–mItem4 and mRl5/mRl6 keep whatever
                // the layout or a previous call set.
                setDefaultData(todayStudyReportBean);
            }
            setPieViewData(todayStudyReportBean);
            // Shows the total knowledge count followed by "个", then reveals the count and its
            // label.
            mTvKnowledgeCount.setText(todayStudyReportBean.getTotalKnowledgeCount() + "个");
            mTvKnowledgeCount.setVisibility(VISIBLE);
            mTvTodayKnowledgeLabel.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the four-slot items in fixed order with the bean's plain counts, without using
     * showTypeList.
     */
    private void setDefaultData(CSProTodayStudyReportBean todayStudyReportBean) {
        int totalVideoCount = todayStudyReportBean.getVideoCount();
        int totalFileCount = todayStudyReportBean.getFileCount();
        int totalHomeworkCount = todayStudyReportBean.getHomeworkQuestionCount();
        int totalPapperCount = todayStudyReportBean.getPaperCount();
        // 视频个数
        mItem1.setData(totalVideoCount, CSProStudyReportTodayDataItemView.TYPE_VIDEO, false);
        // 资料个数
        mItem2.setData(totalFileCount, CSProStudyReportTodayDataItemView.TYPE_MATERIAL, false);
        // 课后作业个数
        mItem3.setData(totalHomeworkCount, CSProStudyReportTodayDataItemView.TYPE_HOMEWORK, false);
        // 试卷个数
        mItem4.setData(totalPapperCount, CSProStudyReportTodayDataItemView.TYPE_PAPER, false);
    }

    /**
     * 如果showType = 2种，mItem5,mItem6的宽度占满
     *
     * @param index
     * @param showType 学习成果显示的类型
     * @param count    学习成果显示的总数 ,对应的类型value值
     */
    private void setTodayDataItemViewData(int index, int showType, int count) {
        CSProStudyReportTodayDataItemView itemView = null;
        // Indexes outside 0–5 leave itemView null, and the method returns without changing
        // anything.
        switch (index) {
            case 0:
                itemView = mItem1;
                break;
            case 1:
                itemView = mItem2;
                break;
            case 2:
                itemView = mItem3;
                break;
            case 3:
                itemView = mItem4;
                break;
            case 4:
                itemView = mItem5;
                break;
            case 5:
                itemView = mItem6;
                break;
        }
        if (itemView == null) return;
        itemView.setData(count, showType, false);
    }

    private void setPieViewData(CSProTodayStudyReportBean todayStudyReportBean) {
        if (todayStudyReportBean == null) {
            return;
        }
        // Adds four slices in a fixed order: not studied, not mastered, improving, mastery. Each
        // slice takes a string label, the matching rate from the bean and a color resource.
        Resources resources = getResources();
        PieChartView.ItemType itemType = new PieChartView.ItemType(
                resources.getString(R.string.cspro_study_report_not_study)
                , todayStudyReportBean.getNotStudyRate(), resources.getColor(R.color.cspro_study_report_not_study_color));
        mPieChartView.addItemType(itemType);
        PieChartView.ItemType itemType2 = new PieChartView.ItemType(
                resources.getString(R.string.cspro_study_report_not_master)
                , todayStudyReportBean.getNotMasteredRate()
                , resources.getColor(R.color.cspro_study_report_not_master_color));
        mPieChartView.addItemType(itemType2);
        PieChartView.ItemType itemType3 = new PieChartView.ItemType(
                resources.getString(R.string.cspro_study_report_improving)
                , todayStudyReportBean.getImprovingRate()
                , resources.getColor(R.color.cspro_study_report_improving_color));
        mPieChartView.addItemType(itemType3);
        PieChartView.ItemType itemType4 = new PieChartView.ItemType(
                resources.getString(R.string.cspro_study_report_mastery)
                , todayStudyReportBean.getMasteryRate()
                , resources.getColor(R.color.cspro_study_report_mastery_color));
        mPieChartView.addItemType(itemType4);
        // After the items are added, sets the item text size to 12sp, calls handleLineType and
        // sets the inner radius factor to 0.6.
        mPieChartView.setItemTextSize(DisplayUtils.sp2px(12));
        mPieChartView.handleLineType();
        mPieChartView.setInnerRadius(0.6f, true);
    }

    @Override
    protected void setLayoutBackground() {
        // Both cards get the same card drawable through setChidViewBackgroud, which keeps their
        // current padding.
        setChidViewBackgroud(mConstraintLayout1, getResources().getDrawable(R.drawable.cspro_bg_study_report_cardview));
        setChidViewBackgroud(mConstraintLayout2, getResources().getDrawable(R.drawable.cspro_bg_study_report_cardview));
    }

    /**
     * Saves the padding before setBackground, because View.setBackground can replace the padding
     * with the drawable's own padding. Restoring it afterwards keeps the child's spacing
     * unchanged. A null view or drawable does nothing.
     */
    public void setChidViewBackgroud(View childView, Drawable drawable) {
        if (childView == null || drawable == null) return;
        int bottom = childView.getPaddingBottom();
        int top = childView.getPaddingTop();
        int right = childView.getPaddingRight();
        int left = childView.getPaddingLeft();
        childView.setBackground(drawable);
        childView.setPadding(left, top, right, bottom);
    }

    /**
     * The two cards are exposed so other code can reach them directly.
     */
    public ConstraintLayout getConstraintLayout1() {
        return mConstraintLayout1;
    }

    public ConstraintLayout getConstraintLayout2() {
        return mConstraintLayout2;
    }

    private void bindView(View bindSource) {
        mItem1 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item1);
        mItem2 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item2);
        mItem3 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item3);
        mItem4 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item4);
        mPieChartView = (PieChartView) bindSource.findViewById(R.id.chart_view);
        mTvKnowledgeCount = (TextView) bindSource.findViewById(R.id.tv_knowledge_count);
        mTvTodayKnowledgeLabel = (TextView) bindSource.findViewById(R.id.tv_today_knowledge_label);
        mItem5 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item5);
        mRl5 = (RelativeLayout) bindSource.findViewById(R.id.rl5);
        mItem6 = (CSProStudyReportTodayDataItemView) bindSource.findViewById(R.id.item6);
        mRl6 = (RelativeLayout) bindSource.findViewById(R.id.rl6);
        mConstraintLayout1 = (ConstraintLayout) bindSource.findViewById(R.id.constraint_layout1);
        mConstraintLayout2 = (ConstraintLayout) bindSource.findViewById(R.id.constraint_layout2);
    }
}
