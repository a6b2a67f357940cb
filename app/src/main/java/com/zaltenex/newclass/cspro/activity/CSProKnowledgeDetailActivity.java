/*
 * Shows the study resources of one knowledge point and opens each one on tap. The static start
 * method packs the caller's arguments into intent extras. initParams reads the master status and
 * path id, and bindHeader draws the knowledge name with a coloured status tag in front of it.
 * tranform groups the resource beans into video, material and homework sections, each under a
 * title row, and hands them to the inherited adapter. handleItemClickListener then opens the video
 * player, the material screen or the homework answer screen, chosen by the bean's resource type.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.cspro.entity.CSProStudyResourceBean;
import com.zaltenex.newclass.cspro.activity.question.CSProKnowledgeReviewHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemKnowledgeDetailModel;
import com.zaltenex.newclass.cspro.viewmodel.CSProItemTitleModel;
import com.zaltenex.newclass.cspro.widget.CSProTagSpan;
import com.zaltenex.newclass.discover.model.BaseModel;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class CSProKnowledgeDetailActivity extends CSProStudyStyleActivity {

    private TextView mTvKnowledgeName;
    private String masterStatus;
    private long mPathId;

    /**
     * Every argument goes into a named extra. Only extra_master_status and intent_path_id are read
     * in this class. planDate is added only when it is non-empty, so a null or empty date leaves
     * the plan_date extra absent.
     */
    public static void start(Context context, String masterStatus, int knowledgeId, String knowledgeName,
                             int goodsId, int categoryId, int secondCategoryId,
                             long productId, int pathSource, String planDate, long pathId) {
        Intent starter = new Intent(context, CSProKnowledgeDetailActivity.class);
        starter.putExtra("intent_knowledge_id", knowledgeId);
        starter.putExtra("intent_knowledge_name", knowledgeName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("extra_master_status", masterStatus);
        starter.putExtra("path_source", pathSource);
        starter.putExtra("intent_path_id", pathId);
        if (!TextUtils.isEmpty(planDate)) {
            starter.putExtra("plan_date", planDate);
        }
        context.startActivity(starter);

    }

    @Override
    protected void initParams() {
        // The base parameters are read first, then the two extras only this screen uses. A missing
        // status gives null, which makes bindHeader show the plain name. A missing path id gives
        // 0.
        super.initParams();
        masterStatus = getIntent().getStringExtra("extra_master_status");
        mPathId = getIntent().getLongExtra("intent_path_id", 0);
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.activity_cspro_knowledge_detail;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // The empty view gets the text "暂无内容", coloured with the title text colour over its whole
        // length, from index 0 to length().
        SpannableString spannedString = new SpannableString("暂无内容");
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_title_text_color)), 0, spannedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCsproDataStatusView.showEmptyView(R.mipmap.ic_empty_content, spannedString);
    }

    @Override
    protected void bindHeader() {
        mTvKnowledgeName = (TextView) findViewById(R.id.tv_knowledge_name);
        mCsProKgReviewRecyclerView.setBackground(null);

        mIvShadow.setVisibility(View.GONE);
        mLineView.setVisibility(View.VISIBLE);

        int txtColor;
        int bgColor;

        // Maps the status string to a text colour and a tag background colour. Any other value,
        // including null or empty, falls back to the not-studied pair.
        if ("未学习".equals(masterStatus)) {
            txtColor = R.color.cspro_study_report_not_study_color;
            bgColor = R.color.cspro_study_report_not_study_bg_color;
        } else if ("未掌握".equals(masterStatus)) {
            txtColor = R.color.cspro_study_report_not_master_color;
            bgColor = R.color.cspro_study_report_not_master_bg_color;
        } else if ("待加强".equals(masterStatus)) {
            txtColor = R.color.cspro_study_report_improving_color;
            bgColor = R.color.cspro_study_report_improving_bg_color;
        } else if ("已掌握".equals(masterStatus)) {
            txtColor = R.color.cspro_study_report_mastery_color;
            bgColor = R.color.cspro_study_report_not_study_bg_color;
        } else {
            txtColor = R.color.cspro_study_report_not_study_color;
            bgColor = R.color.cspro_study_report_not_study_bg_color;
        }

        // With a status, the label becomes status followed by name, and the tag span covers only
        // the status characters. For example, a three-character status with name "AB" is spanned
        // over 0..3, and "AB" stays plain text after the tag's 10 dp right margin.
        if (!TextUtils.isEmpty(masterStatus)) {
            SpannableString spannableString = new SpannableString(masterStatus + mKnowledgeName);

            CSProTagSpan backgroundColorSpan = new CSProTagSpan(this,
                    bgColor, masterStatus, DisplayUtils.dip2px(20), txtColor, Color.WHITE);
            backgroundColorSpan.setRightMarginDpValue(10);

            spannableString.setSpan(backgroundColorSpan, 0, masterStatus.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvKnowledgeName.setText(spannableString);
        } else {
            mTvKnowledgeName.setText(mKnowledgeName);
        }
        mTitleBar.setTitle("知识点详情");
    }

    @Override
    protected void tranform(List<CSProStudyResourceBean> studyResourceBeanList) {
        // A null list returns at once and leaves the adapter's current rows unchanged. Null
        // entries inside the list are skipped one by one in the loop.
        if (studyResourceBeanList == null) {
            return;
        }
        // One listener instance is shared by every item model, and it forwards each tap to
        // handleItemClickListener.
        BaseModel.OnItemClickListener<CSProStudyResourceBean> onItemClickListener = new BaseModel.OnItemClickListener<CSProStudyResourceBean>() {
            @Override
            public void onItemClick(CSProStudyResourceBean csProStudyResourceBean, int position) {
                handleItemClickListener(csProStudyResourceBean, position);
            }
        };
        List<Visitable> datas = new ArrayList<>();
        List<Visitable> videoList = new ArrayList<>();
        List<Visitable> materialList = new ArrayList<>();
        CSProStudyResourceBean homeWorkResourceBean = null;

        // 1: video, 2: material, 3: homework (all homework questions are merged into one item)
        for (CSProStudyResourceBean csProStudyResourceBean : studyResourceBeanList) {
            if (csProStudyResourceBean == null) {
                continue;
            } else if (csProStudyResourceBean.getResourceType() == 1) {
                CSProItemKnowledgeDetailModel videoKnowledgeDetailModel = new CSProItemKnowledgeDetailModel(csProStudyResourceBean);
                videoKnowledgeDetailModel.setOnItemClickListener(onItemClickListener);
                videoList.add(videoKnowledgeDetailModel);
            } else if (csProStudyResourceBean.getResourceType() == 2) {
                CSProItemKnowledgeDetailModel materialKnowledgeDetailModel = new CSProItemKnowledgeDetailModel(csProStudyResourceBean);
                materialKnowledgeDetailModel.setOnItemClickListener(onItemClickListener);
                materialList.add(materialKnowledgeDetailModel);
            } else if (csProStudyResourceBean.getResourceType() == 3) {
                // All homework beans collapse into the first one with a question list. Later question lists are
                // appended onto the list the first bean returns, so that input bean is changed in
                // place and only one homework row is ever shown.
                if (homeWorkResourceBean == null || homeWorkResourceBean.getQuestionList() == null) {
                    homeWorkResourceBean = csProStudyResourceBean;
                } else if (csProStudyResourceBean.getQuestionList() != null) {
                    homeWorkResourceBean.getQuestionList().addAll(csProStudyResourceBean.getQuestionList());
                }
            }
        }

        // Sections come out in a fixed order: video, then material, then homework. A title row is
        // added only when its section has items. For example, two videos plus homework with three
        // questions gives five rows: title, video, video, title and one homework row.
        if (videoList.size() > 0) {
            datas.add(new CSProItemTitleModel("视频", true, R.mipmap.cspro_icon_video));
            datas.addAll(videoList);
        }
        if (materialList.size() > 0) {
            datas.add(new CSProItemTitleModel("资料", true, R.mipmap.cspro_icon_resource));
            datas.addAll(materialList);
        }
        // The merged homework bean needs a non-empty question list. A bean whose list is null or
        // empty adds no homework section, even though it was picked up in the loop.
        if (homeWorkResourceBean != null && homeWorkResourceBean.getQuestionList() != null && homeWorkResourceBean.getQuestionList().size() > 0) {
            datas.add(new CSProItemTitleModel("课后作业", true, R.mipmap.cspro_icon_question));
            CSProItemKnowledgeDetailModel homeKnowledgeDetailModel = new CSProItemKnowledgeDetailModel(homeWorkResourceBean);
            homeKnowledgeDetailModel.setOnItemClickListener(onItemClickListener);
            datas.add(homeKnowledgeDetailModel);
        }

        // setData replaces the whole row list, and notifyDataSetChanged redraws everything, so a
        // second call fully swaps out the previous content.
        mCSProRecyclerViewAdapter.setData(datas);
        mCSProRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    protected void handleItemClickListener(CSProStudyResourceBean studyResourceBean, int position) {
        if (studyResourceBean != null) {
            // When vertifyDuration returns false, the tap opens nothing.
            if (!DoubleClickCheckUtils.vertifyDuration()) return;
            if (studyResourceBean.getResourceType() == 1) {
                // The player gets this screen's knowledge, category, goods, product, path source,
                // path id and plan date. The next-task and homework flags are off and the FAQ
                // button is on. The downloaded file path comes from the bean.
                CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                csProVideoPlayParams.setDownloadedFilePath(studyResourceBean.getDownloadFilePath());
                csProVideoPlayParams.setResourceId(studyResourceBean.getResourceId());
                csProVideoPlayParams.setKnowledgeId(mKnowledgeId);
                csProVideoPlayParams.setKnowledgeName(mKnowledgeName);
                csProVideoPlayParams.setCategoryId(mCategoryId);
                csProVideoPlayParams.setSecondCategoryId(mSecondCategoryId);
                csProVideoPlayParams.setGoodsId(mGoodsId);
                csProVideoPlayParams.setProductId(mProductId);
                csProVideoPlayParams.setShowNextTask(false);
                csProVideoPlayParams.setShowFAQQuestionButton(true);
                csProVideoPlayParams.setShowHomework(false);
                csProVideoPlayParams.setPathSource(mPathSource);
                csProVideoPlayParams.setPathId(mPathId);
                csProVideoPlayParams.setPlanDate(mPlanDate);

                CSProVideoPlayActivity.showActivity(this, csProVideoPlayParams);
            } else if (studyResourceBean.getResourceType() == 2) {
                // Materials open with the FROM_KNOWLEDGE_REVIEW origin and the same category,
                // knowledge, goods, product and path values as the video case.
                CSProMaterialStudyActivity.start(this, mCategoryId, mSecondCategoryId,
                        studyResourceBean.getResourceId(),
                        studyResourceBean.getResourceType(),
                        mKnowledgeId, mKnowledgeName,
                        CSProMaterialStudyActivity.TaskFrom.FROM_KNOWLEDGE_REVIEW, mGoodsId,
                        mProductId, mPathSource, mPlanDate, mPathId);
            } else if (studyResourceBean.getResourceType() == 3) {
                // For homework, the question list is the one merged in tranform, so a single tap
                // opens the questions of every homework bean. A null list opens nothing.
                if (studyResourceBean.getQuestionList() != null) {
                    CSProKnowledgeReviewHomeworkAnswerActivity.startActivity(this,
                            (ArrayList) studyResourceBean.getQuestionList(),
                            null, mCategoryId, mSecondCategoryId, mKnowledgeId, mKnowledgeName,
                            mGoodsId, mProductId, mPathSource, mPlanDate,mPathId);
                }
            }
        }
    }
}
