/*
 * Handles the flow step where the user picks an assist-card image, previews it and moves back or
 * forward. The host must be a RefundRequestActivity: onAttach casts to it, onCreateView reads its
 * request type, and clicks ask it to open the image picker or switch page. The host passes a
 * chosen image through setSelectImage or a saved URL through setData, and reads the result back
 * with getSelectImgPath.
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
 * 上传辅助卡 Fragment
 *
 */

public class RefundUploadAssistCardFragment extends AppBaseFragment implements View.OnClickListener {

    private RefundRequestActivity mParentActivity;

    private TextView mUploadReportChooseView;

    private ImageView mUploadResultImgView;

    private ImageView mUploadResultCloseView;

    private TextView mUploadNextStepView;

    private View mLastStepView;

    private String mSelectImgPath;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException under any other activity. onCreateView depends on this
        // reference being set first.
        mParentActivity = (RefundRequestActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the inflater does not apply the root's XML layout
        // params.
        View view = inflater.inflate(R.layout.frg_refund_upload_assist_card_layout, null);
        mUploadReportChooseView = view.findViewById(R.id.refund_upload_assist_card_choose_img_view);
        mUploadResultImgView = view.findViewById(R.id.refund_upload_assist_card_result_img_view);
        mUploadResultCloseView = view.findViewById(R.id.refund_upload_assist_card_close_view);
        mUploadNextStepView = view.findViewById(R.id.refund_upload_assist_card_next_setp_view);
        mLastStepView = view.findViewById(R.id.refund_upload_assist_card_last_step_view);

        mUploadReportChooseView.setOnClickListener(this);
        mUploadResultCloseView.setOnClickListener(this);
        mUploadNextStepView.setOnClickListener(this);
        mLastStepView.setOnClickListener(this);

        // Request type 3 reveals an extra scholarship tip.
        if (mParentActivity.getRequestType() == 3) {
            view.findViewById(R.id.tv_scholarship_tip).setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Expects a non-null bean. An empty examCardUrl leaves the view as it is.
     */
    public void setData(ReFundStatusBean.ReFundApplyBean reFundApplyBean) {
        if (!TextUtils.isEmpty(reFundApplyBean.examCardUrl)) {
            setSelectImage(reFundApplyBean.examCardUrl);
        }
    }

    /**
     * A non-empty path is stored, loaded into the preview by Glide and enables the next button. An
     * empty path only hides the preview and disables next, and leaves the stored path as it was.
     */
    public void setSelectImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            mSelectImgPath = path;
            setResultImgViewVisible(true);
            Glide.with(getContext()).load(path).into(mUploadResultImgView);
        } else {
            setResultImgViewVisible(false);
        }
    }

    /**
     * The preview and the picker button swap places. Next is enabled only while a preview shows,
     * so the user cannot go on without an image.
     */
    private void setResultImgViewVisible(boolean isVisible) {
        if (isVisible) {
            mUploadResultImgView.setVisibility(View.VISIBLE);
            mUploadResultCloseView.setVisibility(View.VISIBLE);
            mUploadReportChooseView.setVisibility(View.INVISIBLE);
            mUploadNextStepView.setEnabled(true);
        } else {
            mUploadResultImgView.setVisibility(View.INVISIBLE);
            mUploadResultCloseView.setVisibility(View.INVISIBLE);
            mUploadReportChooseView.setVisibility(View.VISIBLE);
            mUploadNextStepView.setEnabled(false);
        }
    }

    public String getSelectImgPath() {
        return mSelectImgPath;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.refund_upload_assist_card_choose_img_view) {
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickAdmissionTicke");
            if (mParentActivity != null) {
                mParentActivity.showImgFilterView();
            }
        } else if (id == R.id.refund_upload_assist_card_close_view) {
            // Closing only hides the preview; getSelectImgPath still returns the last stored path.
            setResultImgViewVisible(false);
        } else if (id == R.id.refund_upload_assist_card_last_step_view) {
            if (mParentActivity != null) {
                // Back asks the host for page index 1, and next asks for index 3.
                mParentActivity.setCurrentIndexFragment(1);
            }
        } else if (id == R.id.refund_upload_assist_card_next_setp_view) {
            //下一步
            if (mParentActivity != null) {
                mParentActivity.setCurrentIndexFragment(3);
            }
        }
    }
}
