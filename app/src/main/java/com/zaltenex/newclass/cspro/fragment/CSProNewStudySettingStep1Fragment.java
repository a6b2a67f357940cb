/*
 * First study-setting step: shows the subjects' plans as selectable tags in a flow layout. The
 * owning CSProNewStudySettingActivity calls setPlanInfoList with the plan list. That call builds
 * the tags and preselects the first plan not yet completed. Each change in selection is reported
 * back to the activity through updateBtnEnabled, and isEnable reports whether at least one tag is
 * selected.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproNewStudySettingStep1Binding;

import java.util.List;

/**
 * StudySetting  CSPro制霸计划计划选择
 */
public class CSProNewStudySettingStep1Fragment extends CSProNewStudySettingBaseFragment {

    /**
     * Set in onCreateView. The listener and the overrides below use it, so they require the view
     * to have been created.
     */
    FragmentCsproNewStudySettingStep1Binding mBinding;

    public static CSProNewStudySettingStep1Fragment newInstance() {
        CSProNewStudySettingStep1Fragment fragment = new CSProNewStudySettingStep1Fragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCsproNewStudySettingStep1Binding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // The activity is cast without a check, so this fragment must be hosted by
        // CSProNewStudySettingActivity.
        mBinding.flowLayout.setOnSelectListener((flowLayout, selectPosSet) -> {
            CSProNewStudySettingActivity activity = (CSProNewStudySettingActivity) getActivity();
            activity.updateBtnEnabled(selectPosSet, false);
        });
    }

    @Override
    public boolean isEnable() {
        // Enabled once at least one tag is selected.
        return mBinding.flowLayout.getSelectedList().size() > 0;
    }

    @Override
    public void setPlanInfoList(List<CSProTeacherPlanDetailBean> infoList) {
        // Replaces any earlier adapter, so calling this again rebuilds all tags from the new list.
        mBinding.flowLayout.setAdapter(new TagAdapter<CSProTeacherPlanDetailBean>(infoList) {
            @Override
            public View getView(FlowLayout parent, int position, CSProTeacherPlanDetailBean model) {
                FrameLayout view = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.cspro_tag_study_setting, null);
                TextView textView = view.findViewById(R.id.tv_name);
                ImageView icon = view.findViewById(R.id.iv_icon);
                textView.setText(model.getCategoryAlias());

                // A completed plan gets a disabled tag and shows the icon; otherwise the icon is
                // hidden.
                if(model.isPlanCompleted()){
                    view.setEnabled(false);
                    textView.setEnabled(false);
                    icon.setVisibility(View.VISIBLE);
                }else{
                    icon.setVisibility(View.GONE);
                }

                // A plan that cannot be modified is drawn as selected with a fixed text color.
                // Tapping its text shows a toast instead of selecting it.
                if (!model.isCanModify()) {
                    view.setSelected(true);
                    textView.setTextColor(0xff9598a2);
                    textView.setOnClickListener(view1 -> ToastUtil.showMessage(view1.getContext(), "该科目规划路径暂未启，\n暂不支持制定哦～"));
                }
                return view;
            }

            // Selection is allowed only for plans that can be modified and are not completed.
            public boolean isEnable(int position) {
                CSProTeacherPlanDetailBean model = infoList.get(position);
                if(!model.isCanModify() || model.isPlanCompleted()) return false;
                return true;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                FrameLayout tagView = (FrameLayout) view;
                // Copies the selection onto the tag's first child so its appearance follows the
                // selection; unSelected clears it the same way.
                tagView.getChildAt(0).setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                FrameLayout tagView = (FrameLayout) view;
                tagView.getChildAt(0).setSelected(false);
            }
        });
        // Preselects the first plan that is not completed. isCanModify is not checked here. For
        // states [completed, open, open], index 1 is chosen. If every plan is completed, index
        // stays -1 and nothing is selected.
        if (infoList != null) {
            int len = infoList.size();
            int index = -1;
            for (int i = 0; i < len; i++) {
                if (!infoList.get(i).isPlanCompleted()){
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                    mBinding.flowLayout.setSelected(index, true);//设置初始被选中的索引
            }
        }
    }
}
