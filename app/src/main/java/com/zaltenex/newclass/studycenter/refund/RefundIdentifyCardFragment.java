/*
 * Runs the ID-card step of a refund request hosted by RefundRequestActivity. The user picks an
 * image through the host, the chosen image is previewed with Glide, and submitting asks for
 * confirmation before the host uploads the material. The path is kept in mSelectImgPath and
 * exposed through getSelectImgPath, and setData pre-fills it from an earlier application. For the
 * scholarship request type, a tip is shown and the confirmation message changes.
 */
package com.zaltenex.newclass.studycenter.refund;

import android.app.Activity;
import android.content.Context;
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
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;

public class RefundIdentifyCardFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView mUploadIdentifyChooseView;
    private ImageView mUploadResultImgView;
    private ImageView mUploadResultCloseView;
    private View mLastStepView;
    private TextView mUploadSubmitRequestView;

    /**
     * Holds the last non-empty path given to setSelectImage. Neither the close button nor an empty
     * path clears it, so it can outlive the preview.
     */
    private String mSelectImgPath;

    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * RefundRequestActivity; any other host throws ClassCastException.
     */
    private RefundRequestActivity mParentActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (RefundRequestActivity)activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frg_refund_identify_card_layout, null);

        mUploadIdentifyChooseView = contentView.findViewById(R.id.refund_upload_identify_card_choose_img_view);
        mUploadSubmitRequestView = contentView.findViewById(R.id.refund_upload_identify_card_next_setp_view);
        mUploadResultImgView = contentView.findViewById(R.id.refund_upload_identify_card_result_img_view);
        mUploadResultCloseView = contentView.findViewById(R.id.refund_upload_identify_card_close_img_view);
        mLastStepView = contentView.findViewById(R.id.refund_upload_identify_card_last_step_view);

        mUploadIdentifyChooseView.setOnClickListener(this);
        mUploadResultCloseView.setOnClickListener(this);
        mLastStepView.setOnClickListener(this);
        mUploadSubmitRequestView.setOnClickListener(this);

        // onAttach runs before onCreateView, so mParentActivity is already set here.
        if(mParentActivity.getRequestType() == RefundRequestReStudyStatusActivity.RESTUDY_SCHOLARSHIP_TYPE) {
            contentView.findViewById(R.id.tv_scholarship_tip).setVisibility(View.VISIBLE);
        }

        return contentView;
    }

    /**
     * A null bean or an empty idCardUrl returns without touching the views, so an existing preview
     * stays as it is.
     */
    public void setData(ReFundStatusBean.ReFundApplyBean reFundApplyBean) {
        if(reFundApplyBean == null || TextUtils.isEmpty(reFundApplyBean.idCardUrl)) {
            return;
        }
        setSelectImage(reFundApplyBean.idCardUrl);
    }

    /**
     * A non-empty path is stored, the preview is shown and submit is enabled, then Glide loads the
     * path into the result image. An empty or null path only hides the preview and keeps the old
     * stored path.
     */
    public void setSelectImage(String imgPath) {
        if(!TextUtils.isEmpty(imgPath)) {
            mSelectImgPath = imgPath;
            setResultImgViewVisible(true);
            Glide.with(getContext())
                    .load(imgPath)
                    .into(mUploadResultImgView);
        }else {
            setResultImgViewVisible(false);
        }
    }

    /**
     * 控制结果图片结果相关是否可见
     */
    private void setResultImgViewVisible(boolean isVisible) {
        if(isVisible) {
            mUploadResultImgView.setVisibility(View.VISIBLE);
            mUploadResultCloseView.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps each view's layout space, so the chooser and the
            // preview swap without moving other views.
            mUploadIdentifyChooseView.setVisibility(View.INVISIBLE);
            mUploadSubmitRequestView.setEnabled(true);
        }else {
            mUploadResultImgView.setVisibility(View.INVISIBLE);
            mUploadResultCloseView.setVisibility(View.INVISIBLE);
            mUploadIdentifyChooseView.setVisibility(View.VISIBLE);
            mUploadSubmitRequestView.setEnabled(false);
        }
    }

    public String getSelectImgPath() {
        return mSelectImgPath;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.refund_upload_identify_card_choose_img_view) {
            // Picking is delegated entirely to the host's showImgFilterView.
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickIdentityCard");
            if(mParentActivity != null) {
                mParentActivity.showImgFilterView();
            }
        }else if(id == R.id.refund_upload_identify_card_close_img_view) {

            // Hides the preview and disables submit, but mSelectImgPath keeps its value.
            setResultImgViewVisible(false);
        }else if(id == R.id.refund_upload_identify_card_last_step_view) {
            if(mParentActivity != null) {
                mParentActivity.setCurrentIndexFragment(2);
            }
        }else if(id == R.id.refund_upload_identify_card_next_setp_view) {
            StatAgent.onEvent(getContext(), "CourseService_Refund_clickSubmit");
            // Defaults to the refund notice and switches to the scholarship notice for the same
            // request type that shows the tip in onCreateView.
            int requestMsg = R.string.refund_request_sure_notice;
            if(mParentActivity.getRequestType() == RefundRequestReStudyStatusActivity.RESTUDY_SCHOLARSHIP_TYPE) {
                requestMsg = R.string.scholarship_request_sure_notice;
            }
            // The left button has no listener, so cancelling uploads nothing; only the right
            // button calls the host's uploadRefundMaterialInfo.
            new CommonDialog.Builder(getActivity())
                    .setTitle(R.string.tips)
                    .setMessage(getString(requestMsg))
                    .setLeftButton(R.string.cancel, null)
                    .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            if(mParentActivity != null) {
                                mParentActivity.uploadRefundMaterialInfo();
                            }
                        }
                    })
                    .setCancelable(false)
                    .create().show();


        }

    }
}
