/*
 * A home-screen study-plan section that wraps a CSProStudyPlanView with an adjust-plan button, a
 * self-study button and an empty-state view. Clicks on these views are turned into EventListener
 * callbacks, each guarded by a null check. showBaseStepNotStart swaps the plan view for the empty
 * state, and showContentView only makes the plan view visible again. Error display and scrolling
 * are passed on to the inner plan view, which getStudyPlanView also exposes.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproHomeStudyPlanBinding;

public class CSProHomeStudyPlanView extends ConstraintLayout implements View.OnClickListener {
    private EventListener mEventListener;
    private CsproHomeStudyPlanBinding mBinding;

    public CSProHomeStudyPlanView(@NonNull Context context) {
        this(context, null);
    }

    public CSProHomeStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProHomeStudyPlanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cspro_home_study_plan, this, true);
        // Because the layout is attached to this, inflate returns this view itself, and binding it
        // resolves the child ids within this ConstraintLayout.
        mBinding = CsproHomeStudyPlanBinding.bind(contentView);
        mBinding.adjustStudyPlan.setOnClickListener(this);
        mBinding.studySelf.setOnClickListener(this);
    }

    public void hideAdjustStudyPlanView() {
        // INVISIBLE keeps the button's space, so the surrounding constraints do not shift when it
        // is hidden.
        mBinding.adjustStudyPlan.setVisibility(INVISIBLE);
    }

    public void showAdjustStudyPlanView() {
        mBinding.adjustStudyPlan.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        // This view is the click listener for both buttons, so the view id decides which callback
        // runs. Note that the adjust_study_plan button calls onCompleteStudyPlanClick.
        int id = view.getId();
        if (id == R.id.adjust_study_plan) {
            if (mEventListener != null) {
                mEventListener.onCompleteStudyPlanClick();
            }
        } else if (id == R.id.study_self) {
            if (mEventListener != null) {
                mEventListener.onStudySelfClick();
            }
        }
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void showContentView(){
        mBinding.studyPlanView.setVisibility(VISIBLE);
    }
    /**
     * For example, a non-empty planStartDate D gives "规划路径预计" + D + "开启"; a null or empty one
     * keeps the default text. In both cases the adjust button is hidden, the empty state is shown
     * with its button sending onStudySelfClick, and the plan view is set to GONE.
     */
    public void showBaseStepNotStart(String planStartDate){
        hideAdjustStudyPlanView();
        String primaryText = "规划路径暂未开启";
        String secondText = "请点击自主学习开始学习吧";
        if (!TextUtils.isEmpty(planStartDate)){
            primaryText = "规划路径预计" + planStartDate +"开启";
        }
        mBinding.noSettingStudyPlan.setEmptyImage(R.mipmap.cspro_study_plan_no_set_plan);
        mBinding.noSettingStudyPlan.setPrimaryText(primaryText);
        mBinding.noSettingStudyPlan.setSecondText(secondText);
        mBinding.noSettingStudyPlan.setVisibility(VISIBLE);
        mBinding.noSettingStudyPlan.setEventListener(v -> {
            if (mEventListener != null) {
                mEventListener.onStudySelfClick();
            }
        });
        mBinding.studyPlanView.setVisibility(GONE);
    }
    public void onGetTeacherPlanDetailInfoFailure(){
        // The retry click from the inner plan view's error state is forwarded as onErrorViewClick.
        // How the error view looks is up to CSProStudyPlanView.
        mBinding.studyPlanView.showDataErrorView(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onErrorViewClick();
                }
            }
        });
    }
    public void scrollToTodayDay(){
        mBinding.studyPlanView.scrollToTodayDay();
    }
    public void scrollToSomeday(String date){
        // The date string is passed on unchanged to the inner plan view, which decides how to read
        // it.
        mBinding.studyPlanView.scrollToSomeday(date);
    }
    public CSProStudyPlanView getStudyPlanView(){
        return mBinding.studyPlanView;
    }
    public interface EventListener {
        void onCompleteStudyPlanClick();

        void onStudySelfClick();

        void onErrorViewClick();
    }
}
