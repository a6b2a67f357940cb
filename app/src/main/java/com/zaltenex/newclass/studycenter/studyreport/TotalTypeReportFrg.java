/*
 * Shows two report tabs for a goods, an ordinary course report and a cloud school group report.
 * Both are added at once into one container and switched by a radio group with hide and show. The
 * goods id and second category id must be set before the view is created, because initView hands
 * them to the child fragments. The children go through the host activity's fragment manager, so
 * fragments restored under the same tags are removed in the same transaction before the new ones
 * are added.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.lorlanex.android.studycenter.R;

public class TotalTypeReportFrg extends AppBaseFragment {

    private static final String TAG_ORDINARY_REPORT = "ordinary_course_report";
    private static final String TAG_GROUP_REPORT = "cloud_school_group_report";

    private RadioGroup mRadioGroup;
    private RadioButton mOrdinaryBtn;
    private RadioButton mPrivateTypeBtn;
    /**
     * Host activity; onAttach casts to it, so any other host throws ClassCastException.
     */
    private StudyReportActivity mParentActivity;
    private FragmentManager mFragmentManager;
    /**
     * Shared transaction: initView opens it, removeRestored appends to it, and it is committed
     * after both; each tab switch replaces it with a fresh one.
     */
    private FragmentTransaction mFragmentTransaction;
    private OrdinaryCourseReportFrg mOrdinaryCourseReportFrg;
    private CloudSchoolGroupReportFrg mCloudSchoolGroupReportFrg;
    private int mGoodsId;
    private int mSecondCategoryId;

    public void setGoodsId(int goodsId) {
        mGoodsId = goodsId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        mSecondCategoryId = secondCategoryId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (StudyReportActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout_ attributes are not applied
        // against a container.
        View view = inflater.inflate(R.layout.total_type_report_frg_layout, null);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        mOrdinaryBtn = (RadioButton) view.findViewById(R.id.oridinary_type_rbtn);
        mPrivateTypeBtn = (RadioButton) view.findViewById(R.id.private_type_rbtn);
        initView();
        return view;
    }

    private void initView() {
        mFragmentManager = mParentActivity.getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Restored copies from a recreated activity would otherwise sit beside the new ones in the
        // same container.
        removeRestored(TAG_ORDINARY_REPORT);
        removeRestored(TAG_GROUP_REPORT);
        mOrdinaryCourseReportFrg = new OrdinaryCourseReportFrg();
        mOrdinaryCourseReportFrg.setGoodsId(mGoodsId);
        mCloudSchoolGroupReportFrg = new CloudSchoolGroupReportFrg();
        // The group report receives the activity's subscription container.
        mCloudSchoolGroupReportFrg.setCompositeSubscription(mParentActivity.getCompositeSubscription());
        mCloudSchoolGroupReportFrg.setGoodsId(mGoodsId);
        mCloudSchoolGroupReportFrg.setSecondCategoryId(mSecondCategoryId);
        mFragmentTransaction.add(R.id.fragment_report_layout, mOrdinaryCourseReportFrg, TAG_ORDINARY_REPORT);
        mFragmentTransaction.add(R.id.fragment_report_layout, mCloudSchoolGroupReportFrg, TAG_GROUP_REPORT);
        // The ordinary tab is visible first; the group report stays added but hidden.
        mFragmentTransaction.hide(mCloudSchoolGroupReportFrg);
        mFragmentTransaction.commit();
        // Bold marks the active tab; the listener below moves it.
        mOrdinaryBtn.getPaint().setFakeBoldText(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked tab becomes bold at size 18 and the other plain at 15, both in
                // scaled pixels. A new transaction then swaps visibility, because a transaction
                // cannot be reused once committed.
                if (checkedId == R.id.oridinary_type_rbtn) {
                    mOrdinaryBtn.getPaint().setFakeBoldText(true);
                    mPrivateTypeBtn.getPaint().setFakeBoldText(false);
                    mOrdinaryBtn.setTextSize(18);
                    mPrivateTypeBtn.setTextSize(15);
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.hide(mCloudSchoolGroupReportFrg).show(mOrdinaryCourseReportFrg).commit();
                } else if (checkedId == R.id.private_type_rbtn) {
                    mPrivateTypeBtn.getPaint().setFakeBoldText(true);
                    mOrdinaryBtn.getPaint().setFakeBoldText(false);
                    mPrivateTypeBtn.setTextSize(18);
                    mOrdinaryBtn.setTextSize(15);
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.hide(mOrdinaryCourseReportFrg).show(mCloudSchoolGroupReportFrg).commit();
                }
            }
        });
    }

    /**
     * Queues the removal on mFragmentTransaction, so initView must have begun that transaction
     * first; a tag with no fragment is ignored.
     */
    private void removeRestored(String tag) {
        Fragment restored = mFragmentManager.findFragmentByTag(tag);
        if (restored != null) {
            mFragmentTransaction.remove(restored);
        }
    }

}
