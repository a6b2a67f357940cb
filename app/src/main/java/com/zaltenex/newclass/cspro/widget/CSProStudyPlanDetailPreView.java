/*
 * Inflates a study-plan preview row and fills it from a CSProSelfTskItemBean in bindData,
 * switching between a live-session block and a knowledge block. The one- and two-argument
 * constructors feed into the three-argument one, which inflates the layout into this view and then
 * looks up the child views, so bindData works only after construction. In the knowledge block, the
 * tag, a length line and a second info line are each shown or hidden by resource kind. A divider
 * image appears only when both info lines end up visible.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;

/**
 * description: 学习计划详情 预览View
 */
public class CSProStudyPlanDetailPreView extends RelativeLayout {
    /**
     * Passes null attrs so that inflation and view lookup happen once, in the three-argument
     * constructor.
     */
    public CSProStudyPlanDetailPreView(Context context) {
        this(context,null);
    }

    public CSProStudyPlanDetailPreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CSProStudyPlanDetailPreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, this RelativeLayout becomes the parent of the inflated
        // content, which lets initView find the children by id on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_adapter_cspro_study_plan_detail_pre,this,true);
        initView();
    }
    ViewGroup mLayoutKnowledge;
    ViewGroup mLayoutLive;
    TextView mTvLiveName;
    TextView mTvLiveTime;
    TextView mTvLiveTeacherName;

    TextView mTvKnowledgeName;
    TextView mTvStudyLength;
    TextView mTvKnowledgeTag;
    ImageView mIvLine;
    TextView mTv2;

    /**
     * Holds the last bound item; bindData sets it only when the item passed in is non-null.
     */
    private CSProSelfTskItemBean mStudyPlanDetail;
    private void initView(){
        mLayoutKnowledge = findViewById(R.id.layout_video);
        mLayoutLive = findViewById(R.id.layout_live);
        mTvLiveName = findViewById(R.id.tv_live_name);
        mTvLiveTime = findViewById(R.id.tv_live_time);
        mTvLiveTeacherName = findViewById(R.id.tv_teacher_name);


        mTvKnowledgeName = findViewById(R.id.tv_knowledge_name);
        mTvStudyLength = findViewById(R.id.tv_study_length);
        mTvKnowledgeTag = findViewById(R.id.tv_tag);
        mIvLine = (ImageView) findViewById(R.id.line1);
        mTv2 = (TextView) findViewById(R.id.tv_2);
    }



    /**
     * A null item returns early and leaves the views showing whatever was bound before.
     */
    public void bindData(int positon, CSProSelfTskItemBean studyPlan){
        if(studyPlan == null){
            return;
        }

        mStudyPlanDetail = studyPlan;

        if(studyPlan.isLiveType()){
            mLayoutKnowledge.setVisibility(GONE);
            mLayoutLive.setVisibility(VISIBLE);
            mTvLiveName.setText(studyPlan.getTitle());
            mTvLiveTeacherName.setText("授课老师:" + studyPlan.getTeacherName());
            // The begin time is formatted with STUDY_HOME_LIVE_TIME and the end time with
            // TimeUtils.getLiveDateM, and both are joined with a hyphen into one range string.
            String beginDate = TimeFormatConst.STUDY_HOME_LIVE_TIME.format(studyPlan.getBeginTime());
            mTvLiveTime.setText("直播时间: " + beginDate + "-" + TimeUtils.getLiveDateM(studyPlan.getEndTime()));

        }else{

            mLayoutKnowledge.setVisibility(VISIBLE);
            mLayoutLive.setVisibility(GONE);

            mTvKnowledgeName.setText(studyPlan.getObjName());

            // For paper items, resource type 7 is checked first to pick the tag text; every other
            // paper type gets the generic paper tag.
            if(studyPlan.isPaperType()){
                mTvKnowledgeTag.setVisibility(VISIBLE);
                if(studyPlan.getResourceType() == 7){
                    mTvKnowledgeTag.setText("回顾与报告");
                }else{
                    mTvKnowledgeTag.setText("试卷");
                }
                // A question count of zero or less hides the count line rather than showing a
                // count of zero.
                if(studyPlan.getPaperQuestionNum() > 0){
                    mTvStudyLength.setVisibility(VISIBLE);
                    mTvStudyLength.setText("题数: " + studyPlan.getPaperQuestionNum() + "个");
                }else{
                    mTvStudyLength.setVisibility(GONE);
                }
                // The suggested answer time appears only for a positive estimate, formatted by
                // TimeUtils.getAnswerTime.
                if(studyPlan.getEstimateTime() > 0){
                    mTv2.setVisibility(VISIBLE);
                    mTv2.setText("建议答题时间："+  TimeUtils.getAnswerTime(studyPlan.getEstimateTime()));
                }else{
                    mTv2.setVisibility(GONE);
                }
            }else if(studyPlan.getResourceType() == 1){

                // 视频播放
                mTvKnowledgeTag.setVisibility(VISIBLE);
                mTvKnowledgeTag.setText("视频");
                mTvStudyLength.setVisibility(VISIBLE);
                // For type 1 the estimate is formatted as a duration by the educommon
                // TimeUtils.makeTimeString, which is not the helper used for papers, and the
                // second line is hidden.
                mTvStudyLength.setText("时长 "+ com.yy.android.educommon.utils.TimeUtils.makeTimeString(mTvStudyLength.getContext(),
                        studyPlan.getEstimateTime()));
                mTv2.setVisibility(GONE);
            }else if(studyPlan.getResourceType() == 2){
                mTvKnowledgeTag.setVisibility(VISIBLE);
                mTvKnowledgeTag.setText("讲义");
                mTv2.setVisibility(VISIBLE);
                mTv2.setText("格式：PDF");

                // The handout size comes from getSize and is formatted by
                // Formatter.formatFileSizeWithMB, while the second line is set to a fixed PDF
                // format text for this type.
                mTvStudyLength.setText("讲义大小： "+ Formatter.formatFileSizeWithMB(studyPlan.getSize()));
                mTvStudyLength.setVisibility(VISIBLE);
            }else{
                // Any other resource type hides the tag and both info lines, which also hides the
                // divider below.
                mTvStudyLength.setVisibility(GONE);
                mTvKnowledgeTag.setVisibility(GONE);
                mTv2.setVisibility(GONE);
            }

            // Runs after every knowledge branch. For example, a paper with 20 questions and no
            // estimate shows only the count line, so the divider is hidden; with both set, it is
            // shown.
            if(mTv2.getVisibility() == VISIBLE && mTvStudyLength.getVisibility() == VISIBLE){
                mIvLine.setVisibility(VISIBLE);
            }else{
                mIvLine.setVisibility(GONE);
            }
        }

    }
}
