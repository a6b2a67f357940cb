/*
 * Shows one study resource row whose text and side labels depend on the resource type, and
 * forwards clicks with the row position to the listener held by the bound model. onPosition stores
 * the position, and onBindViewHolder stores the model and its resource. The click handler from the
 * constructor reads all three fields, so a click before any bind does nothing.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemKnowledgeDetailModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.studycenter.R;

public class CSProItemKnowledgeDetailHolder extends BaseViewHolder<CSProItemKnowledgeDetailModel> {

    public TextView mTvResource;
    public TextView mTvDoHomework;
    public TextView mTvVideoLength;
    private CSProStudyResourceBean mCsProStudyResourceBean;
    private CSProItemKnowledgeDetailModel mModel;
    /**
     * Last adapter position from onPosition, passed along with the resource on click.
     */
    private int mPosition;

    public CSProItemKnowledgeDetailHolder(View itemView) {
        super(itemView);
        mTvResource = itemView.findViewById(R.id.tv_resource_name);
        mTvDoHomework = itemView.findViewById(R.id.tv_dohomework);
        mTvVideoLength = itemView.findViewById(R.id.tv_video_length);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from the bound model rather than the constructor, so each
                // bind can change where clicks go.
                if (mCsProStudyResourceBean != null && mModel != null && mModel.getOnItemClickListener() != null) {
                    mModel.getOnItemClickListener().onItemClick(mCsProStudyResourceBean, mPosition);
                }
            }
        });
    }

    @Override
    public void onPosition(int position) {
        this.mPosition = position;
        super.onPosition(position);
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemKnowledgeDetailModel model) {
        mModel = model;
        mCsProStudyResourceBean = model.getData();
        // The resource is also stored as the row's tag, and it is set even when null so a recycled
        // row does not keep the previous row's resource.
        itemView.setTag(mCsProStudyResourceBean);
        if (mCsProStudyResourceBean != null) {
            // Type 3 with a question list shows the question count followed by a fixed suffix; a
            // list of 12 shows "12" plus the suffix. Type 3 without a list falls back to the
            // resource name.
            if (mCsProStudyResourceBean.getResourceType() == 3 && mCsProStudyResourceBean.getQuestionList() != null) {
                mTvResource.setText(mCsProStudyResourceBean.getQuestionList().size() + "道题目");
            } else {
                mTvResource.setText(mCsProStudyResourceBean.getResourceName());
            }
        } else {
            // With no resource, the name is cleared and both side labels are left as the last bind
            // set them.
            mTvResource.setText("");
            return;
        }
        // Type 1 hides the homework label and shows the formatted length. Type 2 hides both
        // labels, but keeps the length view's space with INVISIBLE. Type 3 shows only the homework
        // label. Any other type leaves both labels as they were.
        if (mCsProStudyResourceBean.getResourceType() == 1) {
            mTvDoHomework.setVisibility(View.GONE);
            mTvVideoLength.setVisibility(View.VISIBLE);
            mTvVideoLength.setText(StringUtils.getFormatFileLength2(mCsProStudyResourceBean.getLength()));
        } else if (mCsProStudyResourceBean.getResourceType() == 2) {
            mTvDoHomework.setVisibility(View.GONE);
            mTvVideoLength.setVisibility(View.INVISIBLE);
        } else if (mCsProStudyResourceBean.getResourceType() == 3) {
            mTvDoHomework.setVisibility(View.VISIBLE);
            mTvVideoLength.setVisibility(View.GONE);
        }
    }
}
