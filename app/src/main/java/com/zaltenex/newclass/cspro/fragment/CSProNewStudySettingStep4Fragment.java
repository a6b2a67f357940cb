/*
 * Final step of the study-setting flow. It offers a finish button that opens the home screen with
 * a refresh for the host's category and, for a first-time setting, a continue button that sends
 * the host back to its first page. isFirstSetting travels in the fragment arguments so it survives
 * recreation.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproNewStudySettingStep4Binding;

/**
 * 首页-个人计划 学习设置第四步
 */
public class CSProNewStudySettingStep4Fragment extends CSProNewStudySettingBaseFragment {
    FragmentCsproNewStudySettingStep4Binding mBinding;

    /**
     * Read from the arguments in onCreate, which runs before onCreateView and so before initView
     * reads it.
     */
    private boolean isFirstSetting;

    public static CSProNewStudySettingStep4Fragment newInstance(boolean isFirstSetting) {
        CSProNewStudySettingStep4Fragment fragment = new CSProNewStudySettingStep4Fragment();
        Bundle args = new Bundle();
        args.putBoolean("isFirstSetting", isFirstSetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are set by newInstance; creating the fragment any other way leaves
        // getArguments null here.
        isFirstSetting = getArguments().getBoolean("isFirstSetting");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCsproNewStudySettingStep4Binding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // The host must be CSProNewStudySettingActivity, otherwise the cast throws; both click
        // lambdas keep this reference.
        CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
        //完成
        mBinding.tvFinish.setOnClickListener(view -> {
            // Reads the host's mCategoryId at the moment of the tap.
            CSProNewHomeActivity.Companion.startAndRefresh(activity,activity.mCategoryId);
        });

        //初设设置界面
        if (!isFirstSetting) {
            //重新设置
            mBinding.tvContinue.setVisibility(View.GONE);
            mBinding.tvTips.setVisibility(View.GONE);
        } else {
            mBinding.tvContinue.setVisibility(View.VISIBLE);
            mBinding.tvTips.setVisibility(View.VISIBLE);
            mBinding.tvContinue.setOnClickListener(view -> {// back edit goal step 1
                activity.onFirstPage();
            });
        }
    }

    /**
     * Switches the screen to the reset wording with a coloured tip; the span colours exactly
     * colorText, indices 9 to 13, since the prefix has 9 characters and colorText has 4.
     */
    private void initReSetPlan() {
        mBinding.tvContinue.setVisibility(View.VISIBLE);
        mBinding.tvTips.setVisibility(View.VISIBLE);
        mBinding.tvSetPlan.setText("小刘同学：这样完成不了学习哦\n请重新设置～");

        String startText = "提示：每周至少学习";
        String colorText = "5 小时";
        String endText = "才能完成学习任务";

        SpannableStringBuilder span = new SpannableStringBuilder(startText);
        span.append(colorText).append(endText);
        //设置颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5A82FF"));
        span.setSpan(colorSpan, startText.length(), startText.length() + colorText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mBinding.tvTips.setText(span);
        mBinding.tvTips.setBackgroundColor(Color.TRANSPARENT);
        mBinding.ivTopTips.setImageResource(R.mipmap.cspro_study_setting_fail_icon);
        mBinding.tvContinue.setText("重新调整");
        mBinding.tvFinish.setText("调整学习内容");
    }
}
