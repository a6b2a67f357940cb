/*
 * Handles the flow step where the user picks a report-card image, previews it and moves back or
 * forward. RefundRequestActivity must host it: onAttach casts to it, onCreateView reads its
 * request type, and the buttons call it to open the image picker or change page. A picked image
 * arrives through setSelectImage, and a saved reportCardUrl through setData. The host reads the
 * outcome from getSelectImgPath.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.edu24.data.server.refund.ReFundStatusBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.studycenter.R;

/**
 * 上传成绩单 Fragment
 */

public class RefundUploadReportCardFragment extends AppBaseFragment implements View.OnClickListener {

    private RefundRequestActivity mParentActivity;

    private TextView mUploadImgView;

    private ImageView mResultImgView;

    private ImageView mCloseImgView;

    private View mNextStepView;

    private TextView mLastStepView;

    private String mSelectImgPath;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity causes a ClassCastException. The view setup below depends on
        // this reference.
        mParentActivity = (RefundRequestActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent passed is null, so the root layout params in the XML are not applied by the
        // inflater.
        View view = inflater.inflate(R.layout.frg_refund_upload_report_card_layout, null);

        mUploadImgView = view.findViewById(R.id.refund_upload_report_card_submit_img_view);
        mResultImgView = view.findViewById(R.id.refund_upload_report_card_result_img_view);
        mCloseImgView = view.findViewById(R.id.refund_upload_report_card_close_view);
        mNextStepView = view.findViewById(R.id.refund_upload_report_card_next_step_view);
        mLastStepView = view.findViewById(R.id.refund_upload_report_card_last_step_view);

        mLastStepView.setOnClickListener(this);
        mUploadImgView.setOnClickListener(this);
        mCloseImgView.setOnClickListener(this);
        mNextStepView.setOnClickListener(this);

        // Only request type 3 shows the scholarship tip.
        if (mParentActivity.getRequestType() == 3) {
            view.findViewById(R.id.tv_scholarship_tip).setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * Tolerates a null bean or an empty URL by leaving the current view unchanged.
     */
    public void setData(ReFundStatusBean.ReFundApplyBean reFundApplyBean) {
        if (reFundApplyBean != null && !TextUtils.isEmpty(reFundApplyBean.reportCardUrl)) {
            setSelectImage(reFundApplyBean.reportCardUrl);
        }
    }

    /**
     * A non-empty path is saved, shown through Glide and enables next. An empty one hides the
     * preview and disables next but keeps the saved path.
     */
    public void setSelectImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            mSelectImgPath = path;
            setResultImgViewVisible(true);
            Glide.with(getContext()).load(path).into(mResultImgView);
        } else {
            setResultImgViewVisible(false);
        }
    }

    /**
     * Swaps the preview with the upload button. Next stays disabled whenever no preview is
     * visible.
     */
    private void setResultImgViewVisible(boolean isVisible) {
        if (isVisible) {
            mResultImgView.setVisibility(View.VISIBLE);
            mCloseImgView.setVisibility(View.VISIBLE);
            mUploadImgView.setVisibility(View.INVISIBLE);
            mNextStepView.setEnabled(true);
        } else {
            mResultImgView.setVisibility(View.INVISIBLE);
            mCloseImgView.setVisibility(View.INVISIBLE);
            mUploadImgView.setVisibility(View.VISIBLE);
            mNextStepView.setEnabled(false);
        }
    }

    public String getSelectImgPath() {
        return mSelectImgPath;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.refund_upload_report_card_submit_img_view) {
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickReport");
            if (mParentActivity != null) {
                mParentActivity.showImgFilterView();
            }
        } else if (id == R.id.refund_upload_report_card_close_view) {
            // Hides the preview only; the saved path remains returned by getSelectImgPath.
            setResultImgViewVisible(false);
        } else if (id == R.id.refund_upload_report_card_last_step_view) {
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickLastStep");
            if (mParentActivity != null) {
                // Back moves the host to page index 0, and next to index 2.
                mParentActivity.setCurrentIndexFragment(0);
            }
        } else if (id == R.id.refund_upload_report_card_next_step_view) {
            //下一步
            if (mParentActivity != null) {
                mParentActivity.setCurrentIndexFragment(2);
            }
        }
    }
}
