/*
 * Second study-setting step: lets the user choose study days of the week in a flow layout of seven
 * fixed tags. The owning activity pushes data in through updatePlanInfo and setRecommendPlan.
 * updatePlanInfo sets the minimum number of days and the hint texts. setRecommendPlan preselects
 * the recommended days and, when this is not the first setting, fills the summary text. Each
 * selection change goes back to the activity through updateBtnEnabled, and isEnable compares the
 * selection count with the minimum.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.response.CSProPlanTipsRes;
import com.edu24.data.server.response.CommonRes;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;
import com.zaltenex.newclass.cspro.widget.CSProDetailClickableSpan;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproNewStudySettingStep2Binding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * StudySetting  CSPro制霸计划天数选择
 */
public class CSProNewStudySettingStep2Fragment extends CSProNewStudySettingBaseFragment {

    private FragmentCsproNewStudySettingStep2Binding mBinding;

    /**
     * One image per weekday, indexed 0 to 6. getView picks the image by the count stored in each
     * day bean.
     */
    private int[] dayRes = new int[]{
            R.mipmap.cspro_day1, R.mipmap.cspro_day2, R.mipmap.cspro_day3, R.mipmap.cspro_day4,
            R.mipmap.cspro_day5, R.mipmap.cspro_day6, R.mipmap.cspro_day7
    };

    //每周至少需选择的天数
    private int mDayNumPerWeek;
    //是否是第一次设置计划
    private boolean isFirstSetting;

    private int mCategoryId;// 科目 id
    private String mCategoryName;// 科目 name

    private int mSecondCategoryId;// 二级科目 id
    private String mSecondCategoryName;// 二级科目 name

    private int mGoodsId;// 商品id
    private String mGoodsName;// 商品name

    /**
     * Each value is stored under a key that onCreate reads back with the same getter.
     */
    public static CSProNewStudySettingStep2Fragment newInstance(int categoryId, String categoryName,
                                                                int secondCategoryId, String secondCategoryName,
                                                                int goodsId, String goodsName,
                                                                boolean isFirstSetting) {
        CSProNewStudySettingStep2Fragment fragment = new CSProNewStudySettingStep2Fragment();
        Bundle args = new Bundle();
        args.putInt("intent_category_id", categoryId);
        args.putString("intent_category_name", categoryName);
        args.putInt("intent_second_category_id", secondCategoryId);
        args.putString("intent_second_category_name", secondCategoryName);
        args.putInt("intent_goods_id", goodsId);
        args.putString("intent_goods_name", goodsName);
        args.putBoolean("isFirstSetting", isFirstSetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        isFirstSetting = getArguments().getBoolean("isFirstSetting");
        mCategoryId = getArguments().getInt("intent_category_id");
        mCategoryName = getArguments().getString("intent_category_name");
        mSecondCategoryId = getArguments().getInt("intent_second_category_id");
        mSecondCategoryName = getArguments().getString("intent_second_category_name");
        mGoodsId = getArguments().getInt("intent_goods_id");
        mGoodsName = getArguments().getString("intent_goods_name");
    }

    @Override
    public boolean isEnable() {
        // mDayNumPerWeek stays 0 until updatePlanInfo runs, so before that any selection, even an
        // empty one, passes. After a minimum of 3, two selected days fail and three pass.
        return mBinding.dayFlowLayout.getSelectedList().size() >= mDayNumPerWeek;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCsproNewStudySettingStep2Binding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.dayFlowLayout.setOnSelectListener((flowLayout, selectPosSet) -> {
            CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
            // Same cast and callback as step 1 but with true as the second argument; the hosting
            // activity must be CSProNewStudySettingActivity.
            activity.updateBtnEnabled(selectPosSet, true);
        });

        // Builds the seven day tags locally. Each bean's count holds its position 0 to 6, which
        // getView uses to index dayRes.
        List<CSProTeacherPlanDetailBean> infoList = new ArrayList<>();
        String[] days = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < days.length; i++) {
            CSProTeacherPlanDetailBean bean = new CSProTeacherPlanDetailBean();
            bean.setName(days[i]);
            bean.setCount(i);
            infoList.add(bean);
        }

        mBinding.dayFlowLayout.setAdapter(new TagAdapter<CSProTeacherPlanDetailBean>(infoList) {
            @Override
            public View getView(FlowLayout parent, int position, CSProTeacherPlanDetailBean model) {
                FrameLayout view = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.cspro_tag_study_setting_step2, null);
                TextView textView = view.findViewById(R.id.tv_name);
                ImageView icon = view.findViewById(R.id.iv_icon);
                textView.setText(model.getName());
                icon.setImageResource(dayRes[model.getCount()]);
                return view;
            }

            // Every day tag can be selected.
            public boolean isEnable(int position) {
                return true;
            }
        });
        // Link movement is needed for the clickable span that updatePlanInfo puts on this text to
        // receive taps.
        mBinding.tvBottomDesc1.setMovementMethod(LinkMovementMethod.getInstance());
        setDescText(null);
    }

    private void setDescText(CommonRes.CommonDataBean value) {
        // On a first setting the summary text is never changed. Otherwise a null value clears it,
        // and a value without tips leaves it unchanged.
        if (isFirstSetting) return;
        if (value == null) {
            mBinding.tvDesc.setText("");
            return;
        }
        CSProPlanTipsRes tipsRes = value.tipsRes;
        if (tipsRes == null) return;
        // Both lengths are converted through TimeUtils before being joined into the sentence with
        // the pending task count.
        float len = TimeUtils.getSecondByHourAddBigDecimal(tipsRes.getTaskStudyLength(), 4);
        float time = TimeUtils.getSecondByHourAddBigDecimal(tipsRes.getWeekRecommendStudyLength(), 4);

        mBinding.tvDesc.setText("还有" + tipsRes.getPlanTaskCount() + "个任务未完成，预计需要" + len
                + "小时，您每周至少学习" + time + "小时噢！");
    }

    @Override
    public void updatePlanInfo(CSProTeacherPlanDetailBean planInfo) {
        if (planInfo != null) {
            // The minimum day count here also drives isEnable. The red span covers only the
            // leading asterisk, characters 0 to 1.
            mDayNumPerWeek = planInfo.getDayNumPerWeek();
            SpannableString spannableString = new SpannableString("*选择不得少于" + mDayNumPerWeek + "天");
            spannableString.setSpan(new ForegroundColorSpan(0xffeb5b5a), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mBinding.tvBottomDesc.setText(spannableString);

            // The reference-plan link appears only when the plan has detail text; otherwise the
            // link line is hidden.
            if (!TextUtils.isEmpty(planInfo.getDetail())) {
                mBinding.tvBottomDesc1.setVisibility(View.VISIBLE);
                SpannableString spannableString1 = new SpannableString("不知道如何设置学习计划？查看参考计划");
                // The first 12 characters are the question; the span runs from 12 to the end of
                // the 18-character text, so only the last six characters are colored, underlined
                // and clickable.
                int start = 12;
                int end = spannableString1.length();
                spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_blue_color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString1.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The clickable span gets the plan detail together with the category, subject and
                // goods values from the arguments, plus the first-setting flag.
                spannableString1.setSpan(new CSProDetailClickableSpan(getActivity(), planInfo.getDetail(),
                        mCategoryId, mCategoryName,
                        mSecondCategoryId, mSecondCategoryName,
                        mGoodsId, mGoodsName, isFirstSetting), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mBinding.tvBottomDesc1.setText(spannableString1);
            } else {
                mBinding.tvBottomDesc1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRecommendPlan(CommonRes.CommonDataBean recommendPlanInfo) {
        String dayStr = "";
        if (recommendPlanInfo != null) {
            dayStr = recommendPlanInfo.day;
            // A null plan or an empty day string leaves the current selection and text untouched.
            if (TextUtils.isEmpty(dayStr)) {
                return;
            }
            TagFlowLayout flowLayout = mBinding.dayFlowLayout;
            // 先清空选中状态
            Set<Integer> selectedList = flowLayout.getSelectedList();
            // Current selections are cleared first so that only the recommended days remain
            // selected.
            for (Integer selectIndex : selectedList) {
                flowLayout.setSelected(selectIndex, false);
            }
            // 默认选中
            int len = dayStr.length();
            // Each character is one day digit starting at 1, turned into a tag index by
            // subtracting 1. For "135", indexes 0, 2 and 4 are selected, which are Monday,
            // Wednesday and Friday.
            for (int i = 0; i < len; i++) {
                String d = dayStr.substring(i, i + 1);
                Integer day = NumberUtils.toInt(d) - 1;
                flowLayout.setSelected(day, true);
            }
            // The summary text is updated only after the days are applied, and only when this is
            // not the first setting.
            if (!isFirstSetting) setDescText(recommendPlanInfo);
        }
    }
}
