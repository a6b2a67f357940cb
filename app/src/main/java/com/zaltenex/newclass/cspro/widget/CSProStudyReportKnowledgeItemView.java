/*
 * Renders one knowledge point in a study-report list, either as an empty placeholder or as a row
 * with a type icon and a name. The constructor inflates the item layout into this RelativeLayout,
 * forces it to full width and wrap-content height, then binds the child views. bindData chooses
 * the placeholder or the data row from the item's resource type and keeps the item so
 * getKnowloegeItemBean can return it later.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProReportKnowledge;
import com.edu24.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.lorlanex.android.studycenter.R;

/**
 * description: 学习报告 知识点 view
 */
public class CSProStudyReportKnowledgeItemView extends RelativeLayout {
    public CSProStudyReportKnowledgeItemView(Context context) {
        this(context,null);
    }

    public CSProStudyReportKnowledgeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CSProStudyReportKnowledgeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With a root and attachToRoot true, inflate returns the root, so contentView is this view
        // and the params adjusted below are its own.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_adapter_cspro_study_report_item,this,true);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) contentView.getLayoutParams();

        // Params can be null before the view is added to a parent, so new params are created in
        // that case; otherwise the existing ones are changed in place.
        if(layoutParams == null){
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        contentView.setLayoutParams(layoutParams);

        initView();
    }
    /**
     * A sentinel resource type that marks a placeholder item; bindData compares against it to show
     * the empty view.
     */
    public static final int TypeEmpty = -100;

    ImageView mIvType;
    TextView mTvTaskName;
    RelativeLayout mRlDataContainer;
    RelativeLayout mRlEmptyView;


    private CSProStudyPlanDetailRes.StudyPlanDetail mStudyPlanDetail;
    CSProReportKnowledge mKnowloegeItemBean;

    protected void initView(){
        mIvType = (ImageView) findViewById(R.id.iv_type);
        mTvTaskName = (TextView) findViewById(R.id.tv_task_name);
        mRlDataContainer = (RelativeLayout) findViewById(R.id.rl_data_container);
        mRlEmptyView = (RelativeLayout) findViewById(R.id.rl_empty_view);
    }

    public CSProReportKnowledge getKnowloegeItemBean(){
        return mKnowloegeItemBean;
    }

    /**
     * A null item returns without touching the views or the stored item.
     */
    public void bindData(int positon, CSProReportKnowledge knowloegeItemBean){
        if(knowloegeItemBean == null){
            return;
        }
        mKnowloegeItemBean = knowloegeItemBean;

        if(TypeEmpty == knowloegeItemBean.getResourceType()){
            mRlDataContainer.setVisibility(GONE);
            mRlEmptyView.setVisibility(VISIBLE);
        }else {

            mRlDataContainer.setVisibility(VISIBLE);
            mRlEmptyView.setVisibility(GONE);

            // Resource type 1 gets the video icon; every other non-placeholder type falls back to
            // the material icon.
            if(knowloegeItemBean.getResourceType() == 1){
                mIvType.setImageResource(R.mipmap.cspro_ic_study_plan_kg_video);
            }else {
                mIvType.setImageResource(R.mipmap.cspro_ic_study_plan_kg_material);
            }

            mTvTaskName.setText(knowloegeItemBean.getName());
        }



    }

}
