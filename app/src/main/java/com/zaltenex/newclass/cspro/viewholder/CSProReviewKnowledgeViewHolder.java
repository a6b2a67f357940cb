/*
 * Binds one knowledge entry row of a review report. The model wraps a ReviewKnowledge record whose
 * checked flag, name, homework count, minutes and type fill the row. The model's reserve list and
 * click listener drive a separate reserve icon, which carries the model as its tag.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.zaltenex.newclass.cspro.model.CSProReviewKnowledgeModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class CSProReviewKnowledgeViewHolder extends BaseViewHolder<CSProReviewKnowledgeModel> {

    private CheckBox mCheckBox;
    private TextView mNameText;
    private TextView mHomeworkText;
    private TextView mStudyLength;
    private TextView mReserveIcon;

    public CSProReviewKnowledgeViewHolder(View itemView) {
        super(itemView);

        mCheckBox = itemView.findViewById(R.id.check_icon);
        mNameText = itemView.findViewById(R.id.tv_knowledge_name);
        mHomeworkText = itemView.findViewById(R.id.tv_knowledge_homework);
        mStudyLength = itemView.findViewById(R.id.tv_knowledge_study_length);
        mReserveIcon = itemView.findViewById(R.id.icon_reserve);

        // The checkbox does not consume taps or toggle itself, so its state comes only from the
        // bound record's checked flag.
        mCheckBox.setClickable(false);
    }

    @Override
    public void onBindViewHolder(Context context, CSProReviewKnowledgeModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);

        CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge knowledge = itemModel.getItemInfo();

        //隐藏收藏按钮
        if (itemModel.getReserveKnowledgeList() == null) {
            mReserveIcon.setVisibility(View.GONE);
        } else {
            mReserveIcon.setVisibility(View.VISIBLE);
        }
        // Tagging the icon with the whole model lets the shared reserve listener tell which row
        // was tapped from the View it receives.
        mReserveIcon.setTag(itemModel);

        mReserveIcon.setOnClickListener(itemModel.getReserveClickListener());

        mCheckBox.setChecked(knowledge.isChecked());
        mNameText.setText(knowledge.getResName());
        // Numbers are appended raw; for example, 3 homework items gives "3道课后作业" and 15 minutes
        // gives "用时15分钟".
        mHomeworkText.setText(knowledge.getHomeWorkNum() + "道课后作业");
        mStudyLength.setText("用时" + knowledge.getMinute() + "分钟");
        // Only type 1 gets the video icon; every other value, including unknown ones, falls back
        // to the resource icon.
        if (knowledge.getType() == 1) {
            //视频
            mHomeworkText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cspro_icon_video, 0, 0, 0);
        } else {
            mHomeworkText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cspro_icon_resource, 0, 0, 0);
        }
    }
}
