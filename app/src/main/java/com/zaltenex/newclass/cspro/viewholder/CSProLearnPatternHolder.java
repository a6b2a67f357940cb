/*
 * Shows one resource in a learning list with a type icon and a side label, and reports clicks with
 * the resource and the row position. The bind stores the resource as the row tag and onPosition
 * stores the position. The click handler from the constructor reads both of them.
 */
package com.zaltenex.newclass.cspro.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemLearnPatternModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.studycenter.R;

public class CSProLearnPatternHolder extends BaseViewHolder<CSProItemLearnPatternModel> {

    public TextView mTvResource;

    public TextView mTvLearn;

    public ImageView mIvType;

    /**
     * Last adapter position from onPosition; it is passed to the listener on click.
     */
    private int position;

    public interface OnLearnPatternItemClickListener {
        public void onLearnPatternItemClick(CSProStudyResourceBean csProStudyResourceBean, int position);
    }

    public CSProLearnPatternHolder(View itemView, OnLearnPatternItemClickListener onLearnPatternItemClickListener) {
        super(itemView);
        mTvResource = itemView.findViewById(R.id.tv_resource_name);
        mTvLearn = itemView.findViewById(R.id.tv_learn);
        mIvType = itemView.findViewById(R.id.iv_type);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLearnPatternItemClickListener != null) {
                    // The resource is read back from the row tag, which is null if no bind has set
                    // it yet.
                    CSProStudyResourceBean csProStudyResourceBean = (CSProStudyResourceBean) v.getTag();
                    onLearnPatternItemClickListener.onLearnPatternItemClick(csProStudyResourceBean, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, CSProItemLearnPatternModel data) {
        CSProStudyResourceBean assistKitResourceBean = data.csProStudyResourceBean;
        // When the resource is null nothing is updated, including the tag, so the row keeps the
        // views and tag of its previous bind.
        if (assistKitResourceBean != null) {
            // Type 1 shows the video icon with a grey label: the cached text when downloaded,
            // otherwise the size formatted by Formatter.formatFileSize. Type 2 shows the material
            // icon with an empty label and does not touch the text color. Every other type shows
            // the homework icon with the practice label in the theme blue.
            if (assistKitResourceBean.getResourceType() == 1) {
                mIvType.setImageResource(R.mipmap.cspro_ic_knowledge_review_video);
                mTvLearn.setTextColor(Color.parseColor("#8C8C8C"));
                if (assistKitResourceBean.isDownloaded()) {
                    mTvLearn.setText("已缓存");
                } else {
                    mTvLearn.setText(Formatter.formatFileSize(assistKitResourceBean.getSize()));
                }
            } else if (assistKitResourceBean.getResourceType() == 2) {
                mIvType.setImageResource(R.mipmap.cspro_ic_knowledge_review_material);
                mTvLearn.setText("");
            } else {
                mTvLearn.setTextColor(context.getResources().getColor(R.color.cspro_theme_primary_blue_color));
                mIvType.setImageResource(R.mipmap.cspro_ic_knowledge_review_homework);
                mTvLearn.setText("立即练习");
            }
            mTvResource.setText(assistKitResourceBean.getResourceName());
            itemView.setTag(assistKitResourceBean);
        }
    }

    @Override
    public void onPosition(int position) {
        super.onPosition(position);
        this.position = position;
    }
}
