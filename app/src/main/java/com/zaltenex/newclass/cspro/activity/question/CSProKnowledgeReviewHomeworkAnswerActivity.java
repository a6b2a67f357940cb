/*
 * Launches the homework-answering screen for a chosen list of question ids from a knowledge
 * review. It always opens in answering mode (openType 1, questionType 1, sourceType 1) and reports
 * study log type 3.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.edu24.data.server.cspro.entity.CSProResource;

import java.util.ArrayList;

/**
 * cspro回顾中知识树作业答题
 */

public class CSProKnowledgeReviewHomeworkAnswerActivity extends CSProHomeworkAnswerActivity {
    /**
     * The id list and the parent resource travel as intent extras. planDate is added only when
     * non-empty, and the caller's context starts the activity directly.
     */
    public static void startActivity(Context context, ArrayList<Long> qIdList, CSProResource parentResource,
                                     int categoryId, int secondCategoryId, int knowledgeId, String knowledgeName,
                                     int goodsId, long productId, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProKnowledgeReviewHomeworkAnswerActivity.class);
        intent.putExtra("questionIds", qIdList);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("parent_resource", parentResource);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("productId", productId);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("path_source",pathSource);
        if(!TextUtils.isEmpty(planDate)){
            intent.putExtra("plan_date",planDate);
        }
        context.startActivity(intent);
    }

    /**
     * The fixed type this screen reports for its study logs.
     */
    @Override
    protected int getQuestionStudyLogType(){
        return 3;
    }
}
