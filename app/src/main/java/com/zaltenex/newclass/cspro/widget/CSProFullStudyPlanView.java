/*
 * Full-screen variant of the study-plan view. It enables both month and week calendar modes, shows
 * the stage legend, date and header, and gives these sections side margins. After the base class
 * adds calendar scheme data, it rebuilds a stage legend with one marker per stage. After today's
 * tasks refresh, it gives the items backgrounds that make them read as one rounded card.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.cspro.entity.CSProTodayStudyData;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.edu24.data.server.cspro.response.CSProStudyPlanRes;
import com.zaltenex.newclass.cspro.viewmodel.BaseStudyPlanItemModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 描述：全屏的学习计划
 */
public class CSProFullStudyPlanView extends CSProStudyPlanView {

    public CSProFullStudyPlanView(@NonNull Context context) {
        this(context, null);
    }

    public CSProFullStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProFullStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        mBinding.calendarLayout.setModeBothMonthWeekView();
        mBinding.llPeriodContainer.setVisibility(VISIBLE);
        mBinding.calendarDate.setVisibility(VISIBLE);
        mBinding.headerBg.setVisibility(VISIBLE);
        // Each view's parent must be a ConstraintLayout, or the cast in setMargin fails.
        setMargin(mBinding.llPeriodContainer);
        setMargin(mBinding.calendarDate);
        setMargin(mBinding.calendarLayout);
        setMargin(mBinding.noStudyPlan);
        // The calendar gets an explicit white background.
        mBinding.calendarLayout.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
    }

    private void setMargin(View view) {
        int dimensionPixelOffset = getContext().getResources().getDimensionPixelSize(R.dimen.platform_common_margin_size);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Uses the same common margin on the left and right, so the sections line up.
        layoutParams.rightMargin = dimensionPixelOffset;
        layoutParams.leftMargin = dimensionPixelOffset;;
    }

    @Override
    protected void showStudyPlanView() {
        mBinding.llPeriodContainer.setVisibility(VISIBLE);
        mBinding.calendarLayout.setVisibility(VISIBLE);
        mBinding.taskOtherView.setVisibility(View.VISIBLE);
        mBinding.noStudyPlan.setVisibility(GONE);
    }

    @Override
    public void showNoStudyPlanView() {
        super.showNoStudyPlanView();
        // The base no-plan view is kept, but the calendar stays visible so dates can still be
        // browsed.
        mBinding.calendarLayout.setVisibility(VISIBLE);
    }

    @Override
    protected int getTaskItemBgResourceId() {
        return R.drawable.cspro_shape_task_item_bg_study;
    }

    @Override
    protected void addSchemeData(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        super.addSchemeData(studyPlanList);
        // The legend is rebuilt from the same plan list each time scheme data is added.
        TreeMap<Integer, String> treeMap = getPeroidTreeMap(studyPlanList);
        updatePeroidLayoutview(treeMap);
    }

    // 阶段列表，key = stage，value = stageName
    TreeMap<Integer, String> mTreeMap = new TreeMap();

    /**
     * 获取阶段依据studyPlanList生成treeMap
     *
     * @param studyPlanList
     * @return
     */
    private TreeMap<Integer, String> getPeroidTreeMap(List<CSProStudyPlanRes.StudyPlan> studyPlanList) {
        // The map is a field and is cleared here, so only stages from this list remain. A
        // repeated stage keeps the last name seen. TreeMap orders the legend by ascending stage.
        mTreeMap.clear();
        for (int i = 0; i < studyPlanList.size(); i++) {
            CSProStudyPlanRes.StudyPlan studyPlan = studyPlanList.get(i);
            mTreeMap.put(studyPlan.getStage(), studyPlan.getStageName());
        }
        return mTreeMap;
    }

    private void updatePeroidLayoutview(TreeMap<Integer, String> mPeroidTreeMap) {

        try {
            // Old legend entries are removed first, so repeated updates don't stack duplicates.
            mBinding.llPeriodContainer.removeAllViews();
            if (mPeroidTreeMap != null) {
                Set<Integer> keySet = mPeroidTreeMap.keySet();
                // The size counts every stage key, including ones without a marker, so it can
                // choose the weighted layout even when fewer views are added.
                int size = keySet.size();

                for (Integer key : keySet) {
                    String value = mPeroidTreeMap.get(key);
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dip2px(8F);
                    layoutParams.bottomMargin = DisplayUtils.dip2px(8F);
                    // Above four stages, each entry gets weight 1 and an 8dp left margin so they
                    // share the width. Example: stages 1–5 give five equal slots. With four or
                    // fewer, each keeps its own width after a 32dp left margin.
                    if (size > 4) {
                        layoutParams.leftMargin = DisplayUtils.dip2px(8F);
                        layoutParams.weight = 1;
                    } else {
                        layoutParams.leftMargin = DisplayUtils.dip2px(32F);
                    }
                    textView.setText(value);
                    textView.setTextSize(10);
                    Drawable drawable = getDrawableFromStage(key);
                    // Stages with no marker (anything but 1–5) are skipped, so they get no entry
                    // at all.
                    if (drawable != null) {
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so they are set to its intrinsic minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(DisplayUtils.dip2px(8));
                        textView.setTextColor(Color.parseColor("#9CB2CD"));
                        mBinding.llPeriodContainer.addView(textView, layoutParams);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and leaves the legend with whatever entries were added before
            // it.
            Log.e("", "updatePeroidLayoutview try catch error", e);
        }

    }

    /**
     * 根据阶段获取对应的标记图形
     *
     * @param stage
     * @return
     */
    private Drawable getDrawableFromStage(int stage) {
        // Stages 1 to 5 map to their own marker shapes; any other stage returns null.
        switch (stage) {
            case 1:
                return getResources().getDrawable(R.drawable.shape_cs_period_one);
            case 2:
                return getResources().getDrawable(R.drawable.shape_cs_period_two);
            case 3:
                return getResources().getDrawable(R.drawable.shape_cs_period_three);
            case 4:
                return getResources().getDrawable(R.drawable.shape_cs_period_four);
            case 5:
                return getResources().getDrawable(R.drawable.shape_cs_period_five);
        }
        return null;
    }

    @Override
    public void showDataLoadingView() {
        super.showDataLoadingView();
        // While loading, the task list jumps back to its first item.
        mBinding.taskRecycleView.scrollToPosition(0);
    }

    @Override
    public void refreshHeaderStudyData(CSProStudyPlanRes.StudyPlan todayStudyPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> todayPlanList, CSProTodayStudyData studyData, String dateStr) {
        super.refreshHeaderStudyData(todayStudyPlan, todayPlanList, studyData, dateStr);
        // The extra task area is shown or hidden together with the lock text set by the base
        // refresh.
        mBinding.taskOtherView.setVisibility(mBinding.textStudyPlanLock.getVisibility());
    }

    @Override
    public void refreshTodayTaskData(CSProStudyPlanRes.StudyPlan totalPlan, List<CSProStudyPlanDetailRes.StudyPlanDetail> todayPlan, String curDate, int selectItemPosition, boolean retry) {
        super.refreshTodayTaskData(totalPlan, todayPlan, curDate, selectItemPosition, retry);

        List<Visitable> datas = mTaskAdapter.getDatas();
        // A single item gets all corners rounded; with several, the first gets top corners, the
        // last bottom corners, and the middle ones a plain color. Example: three items give top,
        // plain, bottom.
        if (datas != null && datas.size() > 0) {
            if (datas.size() == 1) {
                Visitable visitable = datas.get(0);
                if (visitable instanceof BaseStudyPlanItemModel) {
                    BaseStudyPlanItemModel baseItem = (BaseStudyPlanItemModel) visitable;
                    baseItem.setBackground(R.drawable.cspro_shape_f8_round_5); // 只有一个item,所有角都为圆角
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    Visitable visitable = datas.get(i);
                    if (visitable instanceof BaseStudyPlanItemModel) {
                        BaseStudyPlanItemModel baseItem = (BaseStudyPlanItemModel) visitable;
                        if (i == 0) {
                            baseItem.setBackground(R.drawable.cspro_shape_f8_top_5); // 设置第一个item顶部的两个圆角
                        } else if (i == datas.size() - 1) {
                            baseItem.setBackground(R.drawable.cspro_shape_f8_bottom_5); // 设置最后一个item底部的两个圆角
                        } else {
                            baseItem.setBackground(R.color.private_school_item_video_color); // 其它item设置为无圆角
                        }
                    }
                }
            }

        }
        // One full refresh after all backgrounds are assigned, so the new backgrounds are drawn.
        mTaskAdapter.notifyDataSetChanged();
    }
}
