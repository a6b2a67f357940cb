/*
 * Runs a chapter review test and then shows its review report, built on the shared paper activity.
 * It supplies a review presenter, loads the paper from the chapter review endpoint, and loads
 * answer details through that presenter. It then fills a CSProReviewPaperAndReportLayout whose
 * items jump to a question's analysis and whose redo action reopens this screen. While answers are
 * being submitted, or on a first, non-redo paper fetch outside openType 2, a custom animated
 * dialog replaces the base loading indicator. hideLoading leaves a submit dialog open, so it is
 * closed from the report path or marked failed on submit error.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProAnswerSummary;
import com.edu24.data.server.entity.PaperQuestionAnswerDetailList;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.PaperContentRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.zaltenex.newclass.cspro.activity.question.CSProBasePaperActivity;
import com.zaltenex.newclass.cspro.chapterknowledgedetail.CSProChapterKnowledgeDetailActivity;
import com.zaltenex.newclass.cspro.presenter.CSProReviewPaperAndReportPresenter;
import com.zaltenex.newclass.cspro.presenter.CSProSubmitPaperPresenter;
import com.zaltenex.newclass.cspro.widget.CSProNewBaseReportLayout;
import com.zaltenex.newclass.cspro.widget.CSProReviewPaperAndReportLayout;
import com.zaltenex.newclass.cspro.widget.CSProStudyReviewLoadingDialog;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.studycenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class CSProReviewPaperAndReportActivity extends CSProBasePaperActivity {

    /**
     * Created in getReportLayout(); until then it is null, which is why the answer-detail success
     * handler checks it.
     */
    private CSProReviewPaperAndReportLayout mCsProReviewPaperAndReportLayout;
    private View mTitleView;
    /**
     * When true, fetching the paper never uses the animated dialog.
     */
    private boolean mIsRedo;

    /**
     * Convenience overload that always opens in normal mode, with isRedo false.
     */
    public static void startActivity(Context context, int paperId, int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName, int goodsId, long userAnswerId, long chapterId, int pathSource, String planDate,long pathId) {
        startActivity(context, paperId, categoryId, secondCategoryId, productId, knowledgeId, knowledgeName, goodsId, userAnswerId, chapterId, false, pathSource, planDate, pathId);
    }

    public static void startActivity(Context context, int paperId, int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName, int goodsId, long userAnswerId, long chapterId,boolean isRedo, int pathSource, String planDate,long pathId) {
        // userAnswerId is passed as a string, so 0L becomes "0". pathId goes to newIntent and is
        // also stored again under "intent_path_id".
        Intent intent = CSProBasePaperActivity.newIntent(context, paperId, categoryId, secondCategoryId, productId, knowledgeId, knowledgeName, goodsId, userAnswerId + "", null, pathSource, planDate,pathId);
        intent.putExtra("intent_chapter_id", chapterId);
        intent.putExtra("intent_is_redo", isRedo);
        intent.putExtra("intent_path_id", pathId);
        intent.setClass(context, CSProReviewPaperAndReportActivity.class);
        context.startActivity(intent);
    }

    @NotNull
    @Override
    protected CSProSubmitPaperPresenter getCSProSubmitPaperPresenter() {
        return new CSProReviewPaperAndReportPresenter();
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // Defaults to false when the extra is absent, for example when opened through the short
        // overload.
        mIsRedo = getIntent().getBooleanExtra("intent_is_redo",false);
    }

    private View mEmptyView;
    private ImageView mOldErrorView;
    private TextView mEmptyMsgView;
    private TextView mEmptyContentView;

    @Override
    protected void initViews() {
        super.initViews();

        mEmptyView = findViewById(R.id.include_new_empty_view);
        mEmptyMsgView = (TextView) findViewById(R.id.tv_downloaded_empty_msg);
        mEmptyContentView = (TextView) findViewById(R.id.tv_downloaded_empty_content);
        // The empty view starts visible with a "no questions to strengthen" message and
        // encouragement text.
        mEmptyMsgView.setText("暂未找到待加强题目");
        mEmptyContentView.setText("请继续努力哦");
        mEmptyView.setVisibility(View.VISIBLE);
        mTitleView = findViewById(R.id.title_view);
        mSettingView.setVisibility(View.GONE);
        mBottomBarStopText.setVisibility(View.GONE);

        setQuestionStatusBarColor();
    }

    private void setQuestionStatusBarColor() {
        StatusBarUtils.setStatusBarColor(CSProReviewPaperAndReportActivity.this, Color.WHITE);
        // The title view's top margin is set to the status bar height in place, so the title sits
        // below the white status bar; this assumes its parent is a RelativeLayout.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
    }


    /**
     * Created lazily on the first animated load and then reused for later loads and submits.
     */
    CSProStudyReviewLoadingDialog mCSproLoadingDialog;

    @Override
    public void showLoading() {
        if (isShouldshowAnimatorDialog()) {
            if (mCSproLoadingDialog == null) {
                mCSproLoadingDialog = new CSProStudyReviewLoadingDialog(this);
            }
            // Tells the dialog whether this load is a submit, which hideLoading later checks.
            mCSproLoadingDialog.setSubmitLoading(mIsSubmitAnswerToServer);
            mCSproLoadingDialog.show();
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mCSproLoadingDialog != null) {
            // A submit dialog is not closed here. It closes when the report is shown through
            // handleBottomMiddleButtonClickWhenAnalyzeQuestion(), or shows failure in
            // onSubmitCSProPaperFailed().
            if (mCSproLoadingDialog.isSubmitLoading) {
                return;
            }
            mCSproLoadingDialog.setLoadComplete();
            super.dismissLoadingDialog();
        } else {
            super.dismissLoadingDialog();
        }
    }

    /**
     * Submitting always gives true. Otherwise, with mIsRedo false, a paper fetch under way and
     * openType 1, it gives true. With openType 2 or in redo mode it gives false, and the base
     * loading is used.
     */
    protected boolean isShouldshowAnimatorDialog() {
        return mIsSubmitAnswerToServer
                ||
                (!mIsRedo && mIsGetingPaperFromServer && openType != 2);
    }

    @Override
    protected Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailObservable(String paperIdsString) {
        // If the presenter is not the review type, the base implementation is used instead.
        if (mCSProSubmitPaperPresenter != null && mCSProSubmitPaperPresenter instanceof CSProReviewPaperAndReportPresenter) {
            return ((CSProReviewPaperAndReportPresenter) mCSProSubmitPaperPresenter).getPaperAnswerDetail(StudyCenterUserHelper.getAuthorization(), userAnswerId, productId, 0, paperIdsString, mCategoryId, goodsId, mChapterId);
        } else {
            return super.getPaperAnswerDetailObservable(paperIdsString);
        }
    }

    @Override
    protected Observable<PaperContentRes> getPaperConentObservable() {
        // Paper content comes from the chapter review endpoint, keyed by category, product and
        // paper id.
        return DataApiFactory.getInstance().getCSProApi().getChapterReviewPaper(StudyCenterUserHelper.getAuthorization(), mCategoryId, productId, paperId);
    }

    @Override
    protected View getReportLayout() {
        // Each call builds a new layout and replaces the field, so later calls act on the latest
        // layout.
        mCsProReviewPaperAndReportLayout = new CSProReviewPaperAndReportLayout(this);
        return mCsProReviewPaperAndReportLayout;
    }

    @Override
    protected void handleBottomMiddleButtonClickWhenAnalyzeQuestion() {
        // The dialog is completed here even if it was a submit dialog, which hideLoading would
        // have left open.
        if (mCSproLoadingDialog != null) {
            mCSproLoadingDialog.setLoadComplete();
        }
        super.dismissLoadingDialog();
        super.handleBottomMiddleButtonClickWhenAnalyzeQuestion();
        // Runs after the base handling so the report layout's status bar color is the one that
        // stays.
        mCsProReviewPaperAndReportLayout.setStatusBarColor(CSProReviewPaperAndReportActivity.this);
    }

    @Override
    protected void hideScoreView() {
        super.hideScoreView();
        // Restores the white status bar and title margin once the score view is hidden.
        setQuestionStatusBarColor();
    }

    @Override
    protected void showReportLayout(PaperQuestionAnswerDetailList paperQuestionAnswerDetailList, int needConsolidation) {
        String reportText = paperQuestionAnswerDetailList.answerInfo.report_text;
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // Called before filling data so any loading dialog is closed and the report's status bar
        // color is applied.
        handleBottomMiddleButtonClickWhenAnalyzeQuestion();
        mCsProReviewPaperAndReportLayout.setData(homeworkList, reportText);
        // A missing summary is replaced by an empty CSProAnswerSummary so the tip reads its
        // default values instead of failing on null.
        if (paperQuestionAnswerDetailList.answerSummary == null) {
            paperQuestionAnswerDetailList.answerSummary = new CSProAnswerSummary();
        }
        mCsProReviewPaperAndReportLayout.setReportTip(paperQuestionAnswerDetailList.answerSummary.totalRightNum, paperQuestionAnswerDetailList.answerSummary.rightRate);
        mCsProReviewPaperAndReportLayout.setOnItemClickListener(new CSProNewBaseReportLayout.OnReportClickListener() {
            @Override
            public void onItemClick(int quesOrderNum) {
                // The question order number is used directly as the pager index after switching to
                // full analysis.
                showAllAnalyze();
                viewPager.setCurrentItem(quesOrderNum);
            }

            @Override
            public void onRedo() {
                //再练一次：以重做模式重新打开本页
                CSProReviewPaperAndReportActivity.startActivity(CSProReviewPaperAndReportActivity.this, paperId, mCategoryId, mSecondCategoryId, productId, knowledgeId, knowledgeName, goodsId, 0L, mChapterId, true, mPathSource, mPlanDate,pathId);
                // Finishing keeps the old report out of the back stack.
                CSProReviewPaperAndReportActivity.this.finish();
            }
        });
        mCsProReviewPaperAndReportLayout.setOnAnswerCardItemClickListener(new CSProNewBaseReportLayout.OnAnswerCardItemClickListener() {
            @Override
            public void onItemClick(int quesOrderNum) {
                showAllAnalyze();
                viewPager.setCurrentItem(quesOrderNum);
            }
        });
    }

    @Override
    protected Integer getSubmitSource() {
        return 204;
    }

    @Override
    protected void onGetPaperQuestionAnswerDetailListResSuccess(PaperQuestionAnswerDetailListRes paperQuestionAnswerDetailListRes) {
        // The knowledge section is filled only when the response, its chapter report and the
        // layout all exist; otherwise nothing changes.
        if (paperQuestionAnswerDetailListRes != null && paperQuestionAnswerDetailListRes.getReportByChapterBean() != null && mCsProReviewPaperAndReportLayout != null) {
            mCsProReviewPaperAndReportLayout.setKnowledgeData(paperQuestionAnswerDetailListRes.getReportByChapterBean());
            mCsProReviewPaperAndReportLayout.getTvKnowledgeDtail().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens knowledge detail for the same chapter, category, product, goods and
                    // path.
                    CSProChapterKnowledgeDetailActivity.start(CSProReviewPaperAndReportActivity.this, mCategoryId, mSecondCategoryId, productId, goodsId, mChapterId, mPathSource, mPlanDate,pathId);
                }
            });
        }
    }

    @Override
    public void onSubmitCSProPaperFailed(Throwable e) {
        super.onSubmitCSProPaperFailed(e);
        if (mCSproLoadingDialog != null) {
            // Runs after the base handling; it lets the submit dialog, which hideLoading keeps
            // open, show the failure.
            mCSproLoadingDialog.setLoadFailed();
        }
    }

    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes data) {
        super.onGetHomeworkSuccess(data);

        // Only openType 1 shows this title text; other types keep the base title.
        if (openType == 1) {
            middle_text.setVisibility(View.VISIBLE);
            middle_text.setText("回顾与报告");
        }

    }

    @NotNull
    @Override
    protected String getTopMiddleTextWhenAnalyzeQuestion() {
        // Top title used while viewing question analysis.
        return "回顾测试解析";
    }

    @NotNull
    @Override
    protected String getBottomMiddleTextWhenAnalyzeQuestion() {
        // Bottom button text in analysis mode, which leads back to the report.
        return "返回回顾报告";
    }
}
