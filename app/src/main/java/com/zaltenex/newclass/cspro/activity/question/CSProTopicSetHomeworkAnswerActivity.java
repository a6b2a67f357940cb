/*
 * Opens the question-set answer screen and decides where its questions come from. `startActivity`
 * packs every field of `CSProBaseQuestionParams` into the intent. `initDataParams` then reads
 * `showType` back from it. When a user answer id is present and `openType` is 2 or 5,
 * `getQuestionDataByQuestionIds` fetches questions through the report presenter. The report
 * callbacks then route the result into the normal homework-success path or show the failed view.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.edu24.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;

import java.util.ArrayList;

/**
 * CSPro 题集作答
 */
public class CSProTopicSetHomeworkAnswerActivity extends CSProQuestionAnswerReportBaseActivity {
    /**
     * Builds the intent entirely from `params`, apart from three fixed extras. Those are
     * `questionType` 1, `path_source` 5 and `isQuestionSet` true, which every launch through here
     * carries.
     */
    public static void startActivity(Context context, CSProBaseQuestionParams params) {
        Intent intent = new Intent(context, CSProTopicSetHomeworkAnswerActivity.class);
        intent.putExtra("questionIds", params.getQuestionIds());
        intent.putExtra("openType", params.getOpenType());
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", params.getSourceType());
        intent.putExtra("showType", params.getShowType());
        intent.putExtra("parent_resource", params.getParentResource());
        intent.putExtra("category_id", params.getCategoryId());
        intent.putExtra("second_category_id", params.getSecondCategoryId());
        intent.putExtra("knowledgeId", params.getKnowledgeId());
        intent.putExtra("knowledgeName", params.getKnowledgeName());
        intent.putExtra("goodsId", params.getGoodsId());
        intent.putExtra("productId", params.getProductId());
        intent.putExtra("type", params.getTitleType());
        intent.putExtra("intent_goods_name", params.getGoodsName());
        intent.putExtra("intent_second_category_name", params.getSecondCategoryName());
        intent.putExtra("intent_category_name", params.getCategoryName());
        intent.putExtra("path_source", 5);
        intent.putExtra("intent_chapter_id", params.getChapterId());
        intent.putExtra("intent_errortype", params.getErrorType());
        intent.putExtra("intent_path_id", params.getPathId());
        intent.putExtra("isQuestionSet", true);
        intent.putExtra("userAnswerId", params.getUserAnswerId());
        context.startActivity(intent);
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // Reads `showType` after the base class has read its own extras, defaulting to 0 when the
        // launcher omitted it.
        setShowType(getIntent().getIntExtra("showType", 0));
    }

    @Override
    protected int getQuestionStudyLogType() {
        // Fixed study-log type code that this screen reports to the base class.
        return 6;
    }

    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes homeworkListRes) {
        super.onGetHomeworkSuccess(homeworkListRes);
    }

    @Override
    protected void showExitWithSaveRecordDialog() {
        super.showExitWithSaveRecordDialog();
    }

    @Override
    protected void getQuestionDataByQuestionIds(boolean showLoadingDialog, ArrayList<Long> questionIds) {
        // Both an existing user answer id and an `openType` of 2 or 5 are required. Otherwise the
        // base class loads questions by id and the `showLoadingDialog` flag is honoured. The
        // report path ignores that flag and returns early.
        if (!TextUtils.isEmpty(getUserAnswerId()) && (openType == 2
                || openType == 5)) {
            mCSProGetReportPresenter.getExerciseReportDetails(getUserAnswerId(), questionIds, mCategoryId);
            return;
        }
        super.getQuestionDataByQuestionIds(showLoadingDialog, questionIds);
    }

    @Override
    public void onGetHomeworkListFromReportSuccess(@NonNull HomeworkListRes result) {
        // Report-fetched homework goes through the same success handler as a normal fetch, so both
        // sources render identically.
        onGetHomeworkSuccess(result);
    }

    @Override
    public void onGetReportFail(@NonNull Throwable e) {
        // Makes the failed view visible before handing the error to the base class.
        failedView.setVisibility(View.VISIBLE);
        super.onGetReportFail(e);
    }
}
