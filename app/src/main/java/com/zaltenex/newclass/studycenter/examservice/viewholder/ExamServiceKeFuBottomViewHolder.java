/*
 * Binds the customer-service footer row of the exam-service list and forwards taps on its
 * phone-number view to the adapter's click listener as a request to call that number.
 */
package com.zaltenex.newclass.studycenter.examservice.viewholder;

import android.view.View;

import com.zaltenex.newclass.studycenter.examservice.ExamServiceAdapter;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceKeFuModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class ExamServiceKeFuBottomViewHolder extends BaseViewHolder<ExamServiceKeFuModel> {

    private ExamServiceAdapter.OnExamServiceClickListener mOnExamServiceClickListener;

    public ExamServiceKeFuBottomViewHolder(
            View itemView,
            ExamServiceAdapter.OnExamServiceClickListener onExamServiceClickListener) {
        super(itemView);
        mOnExamServiceClickListener = onExamServiceClickListener;

        // The click handler captures the constructor argument rather than the field, and the null
        // check lets the holder be built without a listener, so taps are then ignored.
        itemView.findViewById(R.id.tv_phone_number)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onExamServiceClickListener != null) {
                            onExamServiceClickListener.onClickPhoneNumber();
                        }
                    }
                });
    }

}
