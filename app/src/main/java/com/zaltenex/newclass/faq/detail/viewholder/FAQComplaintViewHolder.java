/*
 * Shows a complaint row whose label and arrow icon reflect whether the bound question was already
 * complained about, and forwards taps to the listener only while it was not.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

public class FAQComplaintViewHolder extends SectionViewHolder {
    public TextView text_complaint_status;

    /**
     * Set on bind and read by the click handler; false until the first bind, so taps before it
     * pass through.
     */
    private boolean isComplained;

    public FAQComplaintViewHolder(@NonNull View itemView, final FAQQuestionDetailAdapter.FAQEventListener mClickEventListener) {
        super(itemView);

        text_complaint_status = (TextView) itemView.findViewById(R.id.text_complaint_status);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isComplained && mClickEventListener != null) {
                    mClickEventListener.onClickComplaint();
                }
            }
        });
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        if(itemModel instanceof FAQQuestionDetailInfo) {
            // Only the value 1 counts as complained.
            isComplained = ((FAQQuestionDetailInfo) itemModel).is_complained == 1;
            if(isComplained) {
                //已投诉
                text_complaint_status.setText("已投诉");
                // Clears the icon explicitly since a reused holder may still show the arrow from
                // an earlier bind.
                text_complaint_status.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            } else {
                //我要投诉
                text_complaint_status.setText("我要投诉");
                text_complaint_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_arrow_complaint,0);
            }
        }

    }
}
