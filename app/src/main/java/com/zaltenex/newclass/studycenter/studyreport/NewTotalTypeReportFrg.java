/*
 * Hosts two child study reports in one container and switches between them with a two-button radio
 * group. When the view is created, initView looks up each child by tag in this fragment's child
 * manager, creates and adds only the missing ones, and hides the group report so the ordinary
 * report shows first. The goods id and second category id must be set before onCreateView, because
 * they reach a child only when it is created here. The host activity must be a
 * NewStudyReportWithTabActivity, whose composite subscription is given to the group report.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.NewStudyReportWithTabActivity;
import com.lorlanex.android.studycenter.R;

/**
 *
 * 综合学习报告
 *
 */
public class NewTotalTypeReportFrg extends AppBaseFragment {
    /**
     * Copied into each child report only when initView creates it, so a change after the view
     * exists does not reach children already added.
     */
    private int mGoodsId;

    private RadioButton mOrdinaryBtn;
    private RadioButton mPrivateTypeBtn;
    private RadioGroup mRadioGroup;

    private FragmentManager mFragmentManager;
    /**
     * Holds initView's add transaction first, then each tab switch replaces it with a new one,
     * because a committed transaction cannot be committed again.
     */
    private FragmentTransaction mFragmentTransaction;

    private NewOrdinaryCourseReportFrg mOrdinaryCourseReportFrg;
    private CloudSchoolGroupReportFrg mCloudSchoolGroupReportFrg;

    private int mSecondCategoryId;

    private NewStudyReportWithTabActivity mParentActivity;

    public void setGoodsId(int goodsId) {
        this.mGoodsId = goodsId;
    }

    public void setSecondCategoryId(int mSecondCategoryId) {
        this.mSecondCategoryId = mSecondCategoryId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException under any other activity type; the reference is needed in
        // initView to get the subscription container.
        mParentActivity = (NewStudyReportWithTabActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.total_type_report_frg_layout, null);
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mRadioGroup = (RadioGroup)view.findViewById(R.id.radio_group);
        mOrdinaryBtn = (RadioButton) view.findViewById(R.id.oridinary_type_rbtn);
        mPrivateTypeBtn = (RadioButton) view.findViewById(R.id.private_type_rbtn);

        // Must follow the findViewById calls, since initView uses the radio group and both
        // buttons.
        initView();

        return view;
    }

    private void initView() {
        // The child reports are added through this fragment's child manager, and reports already
        // held by it are reused when the view is recreated.
        mFragmentManager = getChildFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // 普通学习报告
        mOrdinaryCourseReportFrg = (NewOrdinaryCourseReportFrg) mFragmentManager.findFragmentByTag("ordinary_report");
        mCloudSchoolGroupReportFrg = (CloudSchoolGroupReportFrg) mFragmentManager.findFragmentByTag("cloud_school_report");
        // A child already held under its tag is reused as is, without its ids being set again.
        if (mOrdinaryCourseReportFrg == null) {
            mOrdinaryCourseReportFrg = new NewOrdinaryCourseReportFrg();
            mOrdinaryCourseReportFrg.setGoodsId(mGoodsId, 0);
            mFragmentTransaction.add(R.id.fragment_report_layout, mOrdinaryCourseReportFrg, "ordinary_report");
        }
        if (mCloudSchoolGroupReportFrg == null) {
            mCloudSchoolGroupReportFrg = new CloudSchoolGroupReportFrg();
            mCloudSchoolGroupReportFrg.setCompositeSubscription(mParentActivity.getCompositeSubscription());
            mCloudSchoolGroupReportFrg.setGoodsId(mGoodsId);
            mCloudSchoolGroupReportFrg.setSecondCategoryId(mSecondCategoryId);
            mFragmentTransaction.add(R.id.fragment_report_layout, mCloudSchoolGroupReportFrg, "cloud_school_report");

            // Hidden in the same transaction that adds it, so only the ordinary report shows at
            // first, matching the bold ordinary button.
            mFragmentTransaction.hide(mCloudSchoolGroupReportFrg);
        }
        // One commit covers every add and hide above; when both children were found, it commits an
        // empty transaction.
        mFragmentTransaction.commit();

        // Only the bold style is set for the first tab here; the text sizes 18 and 15 are applied
        // only after the first switch.
        mOrdinaryBtn.getPaint().setFakeBoldText(true);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking the private button selects the other branch, which makes it
                // bold at 18, shrinks the ordinary button to 15, hides the ordinary report and
                // shows the group report.
                if (checkedId == R.id.oridinary_type_rbtn) {
                    mOrdinaryBtn.getPaint().setFakeBoldText(true);
                    mPrivateTypeBtn.getPaint().setFakeBoldText(false);
                    mOrdinaryBtn.setTextSize(18);
                    mPrivateTypeBtn.setTextSize(15);

                    // A fresh transaction per switch, because the one committed in initView cannot
                    // be reused.
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.hide(mCloudSchoolGroupReportFrg)
                            .show(mOrdinaryCourseReportFrg)
                            .commit();
                } else if (checkedId == R.id.private_type_rbtn){
                    mPrivateTypeBtn.getPaint().setFakeBoldText(true);
                    mOrdinaryBtn.getPaint().setFakeBoldText(false);
                    mPrivateTypeBtn.setTextSize(18);
                    mOrdinaryBtn.setTextSize(15);

                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.hide(mOrdinaryCourseReportFrg)
                            .show(mCloudSchoolGroupReportFrg)
                            .commit();
                }
            }
        });
    }
}
