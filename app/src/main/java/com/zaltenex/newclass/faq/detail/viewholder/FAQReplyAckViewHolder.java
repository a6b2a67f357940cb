/*
 * Shows the accept, not-adopted and change-to-human action row in a FAQ question detail list. The
 * constructor looks up the row's views and passes taps on its three buttons to the adapter's event
 * listener. bind uses the detail model and the current user id to choose which of those views
 * appear. The right accept button's visibility is never changed here, so it follows the layout
 * whenever the row is shown.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * Describe:问题反馈详细信息中采纳、未采纳
 */

public class FAQReplyAckViewHolder extends SectionViewHolder {

    public View mRootContainer;
    public TextView mRightAck;
    public View mCenterLine;
    public TextView mLeftAck;
    public View mChangeHumanTv;

    /**
     * The listener is captured by all three click handlers and called on each tap without a null
     * check, so callers must pass a non-null listener.
     */
    public FAQReplyAckViewHolder(@NonNull View itemView, final FAQQuestionDetailAdapter.FAQEventListener mClickEventListener) {
        super(itemView);

        mRootContainer = itemView.findViewById(R.id.cl_reply_ack);
        mCenterLine = itemView.findViewById(R.id.v_reply_ack_center_line);
        mChangeHumanTv = itemView.findViewById(R.id.tv_change_answer_type);

        mRightAck = itemView.findViewById(R.id.tv_reply_ack_right);
        mRightAck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickEventListener.onClickAccept();
            }
        });
        mLeftAck = itemView.findViewById(R.id.tv_reply_ack_left);
        mLeftAck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickEventListener.onClickNotAdopted();
            }
        });
        mChangeHumanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickEventListener.onClickChangeHuman();
            }
        });
    }

    @Override
    public void bind(@NotNull Object itemModel) {
        // Hiding the row first resets recycled holders, so a row made visible for an earlier item
        // stays hidden when the new model is not a FAQQuestionDetailInfo or fails the user check.
        mRootContainer.setVisibility(View.GONE);
        if(itemModel instanceof FAQQuestionDetailInfo){
            long userID = StudyCenterUserHelper.getUserId();

            if(((FAQQuestionDetailInfo) itemModel).checkGoonQuestion(userID)){
                mRootContainer.setVisibility(View.VISIBLE);

                // The branches swap the left button and divider for the change-to-human view: when
                // this is true the row shows only the right accept button and change-to-human;
                // otherwise it shows the right and left buttons split by the divider.
                if(((FAQQuestionDetailInfo) itemModel).isShowCanChangeToHuman()){
                    mLeftAck.setVisibility(View.GONE);
                    mCenterLine.setVisibility(View.GONE);
                    mChangeHumanTv.setVisibility(View.VISIBLE);
                }else {
                    mLeftAck.setVisibility(View.VISIBLE);
                    mCenterLine.setVisibility(View.VISIBLE);
                    mChangeHumanTv.setVisibility(View.GONE);
                }
            }
        }
    }
}
