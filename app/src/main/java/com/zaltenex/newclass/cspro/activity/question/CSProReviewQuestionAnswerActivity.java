/*
 * Runs a review-question session. It loads the questions whose ids arrive in the launch intent,
 * lets the base question activity collect answers, submits them, and then shows either a review
 * report or a simple completion dialog. initDataParams reads the extras, getQuestionDataFromServer
 * fetches the questions, and submitAnswersToServer posts the answers. onSubmitAnswerSuccess then
 * copies each returned answer detail onto its topic, and when the review id is above zero it asks
 * the report presenter for a report, which arrives in onGetReportInfo or onGetReportFailed. The
 * report layout, accuracy and assist-kit list are shared state that later drive showAllAnalyze and
 * onCloseActivity.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProReviewQuestionReport;
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.entity.CSProUploadReviewKnowledge;
import com.zaltenex.newclass.cspro.presenter.CSProReviewQuestionReportContract;
import com.zaltenex.newclass.cspro.presenter.CSProReviewQuestionReportPresenter;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.cspro.widget.CSProNewBaseReportLayout;
import com.zaltenex.newclass.cspro.widget.CSProReviewQuestionReportLayout;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for the review-report presenter, so the presenter's results come back through
 * onGetReportInfo and onGetReportFailed. That presenter only exists after a successful submit with
 * a positive review id.
 */
public class CSProReviewQuestionAnswerActivity extends CSProBaseQuestionActivity implements
        CSProReviewQuestionReportContract.ReportMvpView{

    /**
     * Stub for the report layout. It stays hidden until the first report arrives and is inflated
     * at most once, in onGetReportInfo.
     */
    private ViewStub mReportViewStub;
    /**
     * Null until the report is inflated. The null checks in showAllAnalyze and onCloseActivity use
     * this to tell whether the report flow ever ran.
     */
    private CSProReviewQuestionReportLayout mCSProReviewQuestionReportLayout;

    private String mGoodsName;
    private String mCategoryName;
    private String mSecondCategoryName;
    private ImageView analyze_share_iv;
    private View mTitleView;

    /**
     * Created on the first successful submit that has a positive review id, and detached in
     * onDestroy. uploadSelectedReviewKnowledge relies on it being set. That holds because the
     * upload is only reached from the report layout, and the layout exists only after this
     * presenter delivered a report.
     */
    private CSProReviewQuestionReportContract.IPresenter mReportPresenter;
    /**
     * Read from the reviewId extra, with -1 as the default. Only values above zero are sent with
     * the submission and switch on the report flow; otherwise null is sent and the plain
     * completion dialog is used.
     */
    private int mReviewId;//复习题复习id
    /**
     * Accuracy from the last submit response, passed to the report layout. It keeps its previous
     * value (0 at start) when the response has no data.
     */
    private int accuracy;

    /**
     * Puts every argument into the intent under the keys that initDataParams reads. openType is
     * fixed at 1, questionType at 1 and sourceType at 12. No questionPosition extra is set, so a
     * session started here opens at page 0.
     */
    public static void startActivity(Context context, ArrayList<Long> questionIds, int categoryId, String categoryName, int secondCategoryId,
                                     long productId, String secondCategoryName, int goodsId, String goodsName, long pathId, int reviewId) {

        Intent intent = new Intent(context, CSProReviewQuestionAnswerActivity.class);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 12);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("second_category_name", secondCategoryName);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("reviewId", reviewId);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.cspro_activity_homework_answer;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // questionPosition falls back to 0 when absent, and reviewId falls back to -1, which
        // disables the report flow.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        mGoodsName = getIntent().getStringExtra("goods_name");
        mCategoryName = getIntent().getStringExtra("category_name");
        mSecondCategoryName = getIntent().getStringExtra("second_category_name");
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        mReviewId = getIntent().getIntExtra("reviewId",-1);
    }

    @Override
    protected void refreshTitle() {
        // openType 2 selects the analysis title and shows the share icon. Any other value shows
        // the plain review-question title and hides the icon.
        if (openType == 2) {
            middle_text.setText("复习题解析");
            analyze_share_iv.setVisibility(View.VISIBLE);
        } else {
            middle_text.setText("复习题");
            analyze_share_iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mReportViewStub = (ViewStub)findViewById(R.id.report_container);
        mSettingView.setVisibility(View.GONE);
        analyze_share_iv = (ImageView) findViewById(R.id.analyze_share_view);

        // mRootView is assigned here from the root_view id, and the report stub is kept hidden
        // until a report arrives.
        mRootView = findViewById(R.id.root_view);
        mTitleView =  findViewById(R.id.title_view);
        mReportViewStub.setVisibility(View.GONE);
        // Must run after mTitleView is found above, because setQuestionStatusBarColor reads that
        // view's layout params.
        setQuestionStatusBarColor();
    }

    @Override
    protected void refreshBottomBar() {
        // Only openType 2 changes the middle button text, to the start-today's-study label. Other
        // values leave the current text untouched.
        if (openType == 2) {
            mBottomBarMiddleText.setText("开始今日学习");
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        failedView.setVisibility(View.GONE);
        // A null or empty id list shows the failure view with a no-related-homework message and
        // makes no server call.
        if (questionIds == null || questionIds.size() == 0) {
            failedView.setVisibility(View.VISIBLE);
            tv_error_page_desc.setText("暂无相关作业");
        } else {
            getQuestionDataByQuestionIds(true, questionIds);
        }
    }

    private void getQuestionDataByQuestionIds(boolean showLoadingDialog, ArrayList<Long> questionIds) {
        // The id list goes through ArrayUtils.toStringWithSplit with a comma separator and is sent
        // as one query string, with the current authorization.
        String qidsString = ArrayUtils.toStringWithSplit(",", questionIds);
        Observable<HomeworkListRes> homeworkListResObservable =
                DataApiFactory.getInstance()
                        .getCSProApi()
                        .getHomeworkListByIds(StudyCenterUserHelper.getAuthorization(), qidsString, null, null);

        // The request runs on a new thread through the first subscribeOn. The second
        // subscribeOn(mainThread) makes the doOnSubscribe action above it run on the main thread,
        // so the progress dialog is shown from there. Results are observed on the main thread.
        mCompositeSubscription.add(
                homeworkListResObservable.subscribeOn(Schedulers.newThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (showLoadingDialog) {
                                    ProgressDialogUtil.show(CSProReviewQuestionAnswerActivity.this);
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HomeworkListRes>() {

                            @Override
                            public void onCompleted() {
                                // The progress dialog is dismissed on completion and on error.
                                // onNext alone does not dismiss it.
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                // Any error shows the failure view. No retry is started here.
                                failedView.setVisibility(View.VISIBLE);
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onNext(HomeworkListRes homeworkListRes) {
                                onGetHomeworkSuccess(homeworkListRes);
                            }
                        })
        );

    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        // After the base success handling, refreshes the collect button state for the current
        // question.
        refreshCollectButtonState();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        // The middle bottom button starts submitAnswer. The share icon forwards to the fragment of
        // the page being shown.
        if (vId == R.id.bottom_bar_middle_text) {
            submitAnswer();
        } else if (vId == R.id.analyze_share_view) {
            onShareToFriendClick();
        }
    }


    private void onShareToFriendClick() {
        // Looks up the fragment for the current page and does nothing if it is missing or has no
        // question info. The share therefore uses the homework id of the visible question.
        QuestionViewFragment lastQuestionViewFragment =
                (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
        if (lastQuestionViewFragment != null) {
            if (lastQuestionViewFragment.getQuestionInfo() != null) {
                lastQuestionViewFragment.onShareToFriendClick(
                        lastQuestionViewFragment.getQuestionInfo().homework.id);
            }
        }
    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        // Hides the report, if it was ever inflated, and restores the white status bar and title
        // margin used by the question pages.
        if (mCSProReviewQuestionReportLayout != null) {
            mCSProReviewQuestionReportLayout.setVisibility(View.GONE);
            setQuestionStatusBarColor();
        }
        // Assist-kit entries come from the feedback of the last submit response. They are shown
        // only when that list is non-empty.
        if(mAssistKitList != null && mAssistKitList.size() > 0){
            showCSProAssistKit(mAssistKitList);
        }
    }
    private void setQuestionStatusBarColor(){
        // Sets a white status bar and pushes the title below it by giving the title a top margin
        // equal to the status bar height. For example, a 72 px status bar gives topMargin 72. The
        // cast requires the title view's params to be RelativeLayout params.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mTitleView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {

        //提交答案
        Gson gson = new Gson();
        // All answers are serialized by Gson into one JSON string that is sent as a single request
        // parameter.
        String json = gson.toJson(submitUserAnswers);

        // mReviewId is boxed and sent only when above zero, else null is sent. The time argument
        // adds the counter's value (0 when there is no counter) to mLastRecordTime, divides by
        // 1000 and truncates to int. For example, 65,400 plus 2,300 gives 67,700, which is sent as
        // 67.
        Observable<CSProSubmitAnswerRes> submitAnswerResObservable =
                DataApiFactory.getInstance().getCSProApi()
                        .submitCSProHomework(StudyCenterUserHelper.getAuthorization(),
                                mCategoryId, -1L, answerStartTime, answerEndTime, 201,
                                json, 0, productId, mReviewId > 0 ? mReviewId:null, mPathSource, mPlanDate, null,null,
                                (int) pathId, goodsId, (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000), 36, null, null, null, null);

        // Uses the same scheduler arrangement as the question fetch: the upload runs on a new
        // thread while the dialog is shown on the main thread.
        mCompositeSubscription.add(submitAnswerResObservable
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CSProReviewQuestionAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSubmitAnswerRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        // An error dismisses the dialog and goes to the failure handling, and
                        // nothing is written to the local answer store.
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onNext(CSProSubmitAnswerRes submitAnswerRes) {
                        onSubmitAnswerSuccess(submitAnswerRes);
                        // Runs after onSubmitAnswerSuccess, so the topics already carry the copied
                        // answer details when the local answers are updated.
                        updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                    }
                }));

    }

    public void onSubmitAnswerSuccess(CSProSubmitAnswerRes submitAnswerRes) {
        // A null response or null data leaves accuracy at its previous value.
        if (submitAnswerRes != null && submitAnswerRes.data != null) {
            accuracy = submitAnswerRes.data.accuracy;
        }
        //发送作业完成刷新数据
        LogicMessage message = new LogicMessage(LogicType.CSPRO_ON_REVIEW_QUESTION_COMPLETED);
        // The completion event with the category id is posted before the response is checked. It
        // therefore goes out even when the check below falls through to onSubmitAnswerFailed.
        message.put("categoryId", mCategoryId);
        EventBus.getDefault().post(message);
        // Replaces the assist-kit list only when the feedback has at least one knowledge entry.
        // Otherwise any earlier list stays.
        if(submitAnswerRes != null
                && submitAnswerRes.data !=null
                && submitAnswerRes.data.feedback != null
                && submitAnswerRes.data.feedback.knowledgeList != null
                && submitAnswerRes.data.feedback.knowledgeList.size() > 0){
            mAssistKitList = submitAnswerRes.data.feedback.knowledgeList;
        }
        // A non-empty answer list is the success condition. A null response, null data or empty
        // list is treated as a failed submit in the else branch.
        if (submitAnswerRes != null
                && submitAnswerRes.data != null
                && submitAnswerRes.data.answerList != null
                && submitAnswerRes.data.answerList.size() > 0) {
            submitAnswerSuccess();
            //第一个就是用户作业答题记录ID
            submitQuestionStudyLog(submitAnswerRes.data.answerList.get(0).userHomeworkId, 1);
            // For each returned answer, scans every topic of every question. Where both question
            // id and topic id match, it attaches the detail and also stores it locally under the
            // topic's dbId, skipping null topics. With 5 answers and 5 single-topic questions,
            // that is 25 comparisons.
            for (int i = 0; i < submitAnswerRes.data.answerList.size(); i++) {
                AnswerDetail answerDetail = submitAnswerRes.data.answerList.get(i);

                for (QuestionInfo questionInfo : homeworkList) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        if (topic != null
                                && topic.qId == answerDetail.questionId
                                && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail;
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                        }
                    }
                }

            }
            // Only sourceType 2 or 3 sends the local homework-finish broadcast. The launcher in
            // this class passes 12.
            if (sourceType == 2
                    || sourceType == 3) {
                //发送广播
                LocalBroadcastManager.getInstance(CSProReviewQuestionAnswerActivity.this).sendBroadcast(new Intent
                        ("action_homework_finish"));
            }
            // With a positive review id, the presenter is created and attached once and then asked
            // for the report, using the user homework id of the first answer. Without one, a
            // dialog offers to exit or to open all analyses at the first question.
            if(mReviewId > 0){
                if(mReportPresenter == null){
                    mReportPresenter = new CSProReviewQuestionReportPresenter();
                    mReportPresenter.onAttach(this);
                }
                mReportPresenter.getStudyReviewInfo(
                        StudyCenterUserHelper.getAuthorization(),
                        mCategoryId, goodsId, productId, mReviewId, submitAnswerRes.data.answerList.get(0).userHomeworkId);
            }else{
                CommonDialog commonDialog = new CommonDialog.Builder(CSProReviewQuestionAnswerActivity.this)
                        .setTitle(getCommonDialogTips())
                        .setMessage("你已经成功提交复习题啦")
                        .setLeftButton("退出", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                finish();
                            }
                        })
                        .setRightButton("查看全部解析", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // Opening the analyses also hides any report and shows the assist
                                // kits before moving to page 0.
                                showAllAnalyze();
                                viewPager.setCurrentItem(0);
                            }
                        })
                        .create();
                commonDialog.show();
            }

        } else {
            YLog.error("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
        }
    }


    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Builds a new record for the current user, using the course and lesson ids held by the
        // base activity, with source 1.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setCourseId(courseId);
        dbQuestionRecord.setLessonId(lessonId);
        dbQuestionRecord.setSource(1);
        return dbQuestionRecord;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter only exists after a report request, so it is detached only if it was
        // created.
        if(mReportPresenter != null){
            mReportPresenter.onDetach();
        }
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        return false;
    }

    @Override
    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    @Override
    protected String getSubmitDialogMessage(int unfinishedCount) {
        // For example, 3 unfinished questions give a first line saying three questions are still
        // unfinished, then a line break and the confirm-submit question.
        return "还有" + unfinishedCount + "道题目未完成，\n确定要提交吗";
    }

    @Override
    protected void onPageChange(int lastPage, int currentPage) {
        super.onPageChange(lastPage, currentPage);
        // Re-applies the bottom bar text after the base handling on every page switch.
        refreshBottomBar();
    }

    @Override
    protected void onCloseActivity() {
        // Back handling checks four cases in order. In openType 2, returning from the analyses to
        // a hidden report shows the report again. With the report visible, any selected knowledge
        // items are uploaded and the activity finishes whether the upload succeeds or fails. With
        // nothing answered, it just finishes. Otherwise the base close handling runs.
        if(mCSProReviewQuestionReportLayout != null
                && mCSProReviewQuestionReportLayout.getVisibility() != View.VISIBLE
                && openType == 2
                ) {
            mCSProReviewQuestionReportLayout.setVisibility(View.VISIBLE);
            mCSProReviewQuestionReportLayout.setStatusBarColor(this);
        }
        else if(mCSProReviewQuestionReportLayout != null
                && mCSProReviewQuestionReportLayout.getVisibility() == View.VISIBLE ) {
            // A null or empty selection finishes at once without an upload.
            if(mCSProReviewQuestionReportLayout.getSelectedKnowledgeList() != null
                    && mCSProReviewQuestionReportLayout.getSelectedKnowledgeList().size() > 0){
                uploadSelectedReviewKnowledge(mCSProReviewQuestionReportLayout.getSelectedKnowledgeList(),
                        new CSProReviewQuestionReportContract.UploadKnowledgeEventListener() {
                            @Override
                            public void onUploadReviewKnowledgeSuccess() {
                                //不需要进入今日学习列表界面
                                finish();
                            }

                            @Override
                            public void onUploadReviewKnowledgeFailed(String failedTips) {
                                YLog.error("", "onCloseActivity onUploadReviewKnowledgeFailed : "+ failedTips);
                                finish();
                            }
                        });
            }
            else{
                finish();
            }
        }
        else if (!isAnswerAnyQuestion()) {
            finish();
        } else {
            super.onCloseActivity();
        }
    }

    @Override
    public void onGetReportInfo(CSProReviewQuestionReport info) {
        // Inflates and wires the report only on the first call. Later calls only refresh its data
        // with the current question list and accuracy.
        if(mCSProReviewQuestionReportLayout == null){
            mCSProReviewQuestionReportLayout = (CSProReviewQuestionReportLayout)mReportViewStub.inflate();
            mCSProReviewQuestionReportLayout.setVisibility(View.VISIBLE);
            mCSProReviewQuestionReportLayout.setStatusBarColor(this);
            mCSProReviewQuestionReportLayout.setOnItemClickListener(new CSProNewBaseReportLayout.OnReportClickListener() {
                @Override
                public void onRedo() {
                    //DO NOTHING
                }

                @Override
                public void onItemClick(int position) {
                    showAllAnalyze();
                    viewPager.setCurrentItem(position);
                }
            });

            mCSProReviewQuestionReportLayout.setOnAnswerCardItemClickListener(new CSProNewBaseReportLayout.OnAnswerCardItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showAllAnalyze();
                    viewPager.setCurrentItem(position);
                }
            });
            mCSProReviewQuestionReportLayout.setEventListener(new CSProReviewQuestionReportLayout.EventListener() {
                @Override
                public void onClickStartTodayStudy(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> selectKnowledgeList) {
                    if(selectKnowledgeList != null && selectKnowledgeList.size() > 0){
                        //上传选择的知识列表
                        uploadSelectedReviewKnowledge(selectKnowledgeList,
                                new CSProReviewQuestionReportContract.UploadKnowledgeEventListener() {
                                    @Override
                                    public void onUploadReviewKnowledgeSuccess() {
                                        jumpToTodayStudy();
                                        finish();
                                    }

                                    @Override
                                    public void onUploadReviewKnowledgeFailed(String failedTips) {
                                        YLog.error("", "onUploadReviewKnowledgeFailed : "+ failedTips);
                                        ToastUtil.showMessage(CSProReviewQuestionAnswerActivity.this, failedTips);
                                        jumpToTodayStudy();
                                        finish();
                                    }
                                });
                    }
                    else{
                        jumpToTodayStudy();
                        finish();
                    }
                }

                @Override
                public void onBackButtonClick(  List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> selectKnowledgeList) {
                    if(selectKnowledgeList != null && selectKnowledgeList.size() > 0){
                        //上传选择的知识列表
                        uploadSelectedReviewKnowledge(selectKnowledgeList,
                                new CSProReviewQuestionReportContract.UploadKnowledgeEventListener() {
                                    @Override
                                    public void onUploadReviewKnowledgeSuccess() {
                                        finish();
                                    }

                                    @Override
                                    public void onUploadReviewKnowledgeFailed(String failedTips) {
                                        YLog.error("", "onBackButtonClick onUploadReviewKnowledgeFailed : "+ failedTips);
                                        finish();
                                    }
                                });
                    }
                    else{
                        finish();
                    }

                }
            });
            // The title and screen-view tracking are set once, together with the inflation.
            setTitle("复习报告");
            SensorsDataAPI.sharedInstance().trackViewScreen(this); //sensor
        }
        mCSProReviewQuestionReportLayout.setData(homeworkList, accuracy);

    }


    private void uploadSelectedReviewKnowledge(List<CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge> selectKnowledgeList,
                                               CSProReviewQuestionReportContract.UploadKnowledgeEventListener uploadKnowledgeEventListener){
        // Maps each selected item to an upload entry. The resource id and type come from the item,
        // and the knowledge id comes from its parent's knowledge-graph id, so every item needs a
        // non-null parent.
        List<CSProUploadReviewKnowledge> list = new ArrayList<>();
        for (CSProReviewQuestionReport.ReviewKnowledgeList.ReviewKnowledge selectKnowledge: selectKnowledgeList) {
            CSProUploadReviewKnowledge uploadReviewKnowledge = new CSProUploadReviewKnowledge();
            uploadReviewKnowledge.setResourceId(selectKnowledge.getResId());
            uploadReviewKnowledge.setKnowledgeId(selectKnowledge.getParent().getKnowledgeGraphId());
            uploadReviewKnowledge.setResourceType(selectKnowledge.getType());
            list.add(uploadReviewKnowledge);
        }
        // Sends the entries with the category, product and review ids, and hands the caller's
        // listener to the presenter.
        mReportPresenter.uploadSelectedReviewKnowledge(
                StudyCenterUserHelper.getAuthorization(),
                mCategoryId, productId, mReviewId, list, uploadKnowledgeEventListener);

    }

    @Override
    public void onGetReportFailed(String failedTips) {
        // When the report cannot be loaded, shows the failure tips and falls back to the same
        // completion choices as the no-review path: exit, or open all analyses at the first
        // question.
        ToastUtil.showMessage(this, failedTips);
        CommonDialogV1 commonDialog = new CSProDialog.Builder(CSProReviewQuestionAnswerActivity.this)
                .setTitle(getCommonDialogTips())
                .setMessage("你已经成功提交复习题啦")
                .setLeftButton("退出", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        finish();
                    }
                })
                .setRightButton("查看全部解析", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        showAllAnalyze();
                        viewPager.setCurrentItem(0);
                    }
                })
                .create();
        commonDialog.show();
    }


    private void jumpToTodayStudy(){
        // Opens the home screen with today selected for the current category. Every caller
        // finishes this activity right after.
        CSProNewHomeActivity.Companion.startAndSelectToday(this, mCategoryId);
    }
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
