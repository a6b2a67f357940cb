/*
 * Runs the in-lesson pop-up quiz for one course paragraph. startActivity packs the paragraph and
 * course context into the intent, and initDataParams reads them back. getQuestionDataFromServer
 * then loads the questions whose IDs are held in the paragraph content, merges in their collect
 * state and hands the list to the base class. A submit sends the answers as JSON and turns the
 * reply into a CSPro result with an accuracy of 100 or 0. That result is copied onto the topics
 * and the local database, and a report overlay is shown. mSubmitAnswerRes, set only by a good
 * submit, is what passExercise checks on the exit paths before it broadcasts that the paragraph
 * was passed.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.QuestionCollectResultRes;
import com.edu24.data.server.studycenter.response.SCSubmitAnswerRes;
import com.zaltenex.newclass.cspro.activity.question.CSProBaseQuestionActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProQuestionViewFragment;
import com.zaltenex.newclass.cspro.widget.CSProBaseReportLayout;
import com.zaltenex.newclass.cspro.widget.CSProHomeworkReportLayout;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.repo.StudyCenterRepository;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 段落作业答题页面。
 */
public class CourseParagraphHomeworkAnswerActivity extends CSProBaseQuestionActivity {


    /**
     * Report overlay, built on the first good submit and reused after that; it stays null until
     * then, which is why showAllAnalyze checks it.
     */
    private CSProHomeworkReportLayout mReportLayout;

    /**
     * Parcelled in by startActivity. Its content supplies the question IDs, its rule drives the
     * pass check and its name titles the report. passExercise and showSubmitSuccessDialog use it
     * without a null check.
     */
    private CSProParagraphInfo mParagraph;
    private String mVideoStartPlayTime;
    /**
     * Stopped in onDestroy only when non-null.
     */
    protected TimeCounter mTimeCounter;

    /**
     * Skip button; it stays disabled until getQuestionDataFromServer finds question IDs.
     */
    private TextView mPassText;
    /**
     * Set only when a submit returns a non-empty answer list; until then passExercise never
     * broadcasts.
     */
    private CSProSubmitAnswerRes mSubmitAnswerRes;

    /**
     * openType, questionType and sourceType are fixed at 1, and lessonId travels under
     * "knowledgeId". plan_date is left out when it is null or empty, so the receiver sees no extra
     * rather than an empty one.
     */
    public static void startActivity(Context mContext, CSProResource mCSProResource,
                                     int categoryId, int secondCategoryId,
                                     long productId, int lessonId, String lessonName,
                                     int goodsId, int entryType, String planDate,
                                     String startPlayTime, CSProParagraphInfo paragraph, long intentPathId) {
        Intent intent = new Intent(mContext, CourseParagraphHomeworkAnswerActivity.class);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("parent_resource", mCSProResource);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", lessonId);
        intent.putExtra("knowledgeName", lessonName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("startPlayTime", startPlayTime);
        intent.putExtra("paragraph", paragraph);
        intent.putExtra("intent_path_id", intentPathId);
        intent.putExtra("path_source", entryType);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to match its parent in both directions once super.onCreate has set
        // up the window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.sc_activity_paragraph_homework_answer;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();

        // startActivity never puts "questionPosition", so this falls back to 0 and the first
        // question opens.
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        mVideoStartPlayTime = getIntent().getStringExtra("startPlayTime");
        mParagraph = getIntent().getParcelableExtra("paragraph");
    }

    /**
     * Leaves the orientation for the system to choose.
     */
    protected void onInitScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    protected void refreshTitle() {
        middle_text.setText("课中弹题");
    }

    protected void initViews() {
        super.initViews();

        mPassText = (TextView) findViewById(R.id.text_pass);
        mPassText.setEnabled(false);
        mPassText.setVisibility(View.VISIBLE);
        // finish() is requested first; passExercise only reads fields and sends a local broadcast,
        // so it still runs while the activity is finishing.
        mPassText.setOnClickListener(v -> {
            finish();
            passExercise();
        });
    }

    /**
     * Example: with rule 1 and every answer right, accuracy is 100 and the local broadcast carries
     * the paragraph; one wrong answer gives 0 and nothing is sent.
     */
    private void passExercise(){
        // 段落规则为 1 且提交结果正确率为 100 时，才发送段落通过广播。
        if (mParagraph.getRule() == 1 && mSubmitAnswerRes != null && mSubmitAnswerRes.data != null && mSubmitAnswerRes.data.accuracy == 100) {
            Intent intent = new Intent("sc_pass_paragraph");
            intent.putExtra("paragraph", mParagraph);
            LocalBroadcastManager.getInstance(CourseParagraphHomeworkAnswerActivity.this).sendBroadcast(intent);
        }
    }

    /**
     * Relabels the skip button and enables it; it is called only after a question request has been
     * started.
     */
    private void initTimeCounter() {
        mPassText.setText("跳过");
        mPassText.setEnabled(true);
    }

    @Override
    protected void refreshBottomBar() {
        // startActivity sets openType to 1, so by default this override leaves the bottom bar
        // alone.
        if (openType == 2) {
            refreshPageView();
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Hides any earlier failure page before a new load.
        failedView.setVisibility(View.GONE);
        String questionIds = "";
        if (mParagraph != null && !TextUtils.isEmpty(mParagraph.getContent())) {
            questionIds = mParagraph.getContent();
        }
        if (!TextUtils.isEmpty(questionIds)) {
            String finalQuestionIds = questionIds;
            getQuestionDataByQuestionIds(true, finalQuestionIds);
            initTimeCounter();
        } else {
            // With no IDs the failure page shows a "no homework" message, and the skip button
            // stays disabled.
            failedView.setVisibility(View.VISIBLE);
            tv_error_page_desc.setText("暂无相关作业");
        }
    }

    private void getQuestionDataByQuestionIds(boolean showLoadingDialog, String questionIds) {
        // Fetches the homework list, then makes a blocking call for the collect state inside
        // flatMap on the same background thread. If that call returns null, the list passes on
        // without collect data; if it throws, the chain ends in onError.
        mCompositeSubscription.add(StudyCenterRepository.getInstance().getIStudycenterApi()
                .getUcHomeworkListByIds(StudyCenterUserHelper.getAuthorization(), questionIds, null, null)
                .flatMap(new Func1<HomeworkListRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> call(HomeworkListRes homeworkListRes) {
                        QuestionCollectResultRes questionCollectResultRes = DataApiFactory.getInstance().getServerApi()
                                .getQuestionCollectResult(StudyCenterUserHelper.getAuthorization(), questionIds, productId, goodsId, 1);
                        if (questionCollectResultRes != null && questionCollectResultRes.data != null) {
                            homeworkListRes.questionCollectResult = questionCollectResultRes.data;
                        }
                        return Observable.just(homeworkListRes);
                    }
                })
                .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) makes this run on the UI thread, so
                        // the dialog is shown safely. The earlier subscribeOn(newThread) still
                        // carries the network calls.
                        if (showLoadingDialog) {
                            ProgressDialogUtil.show(CourseParagraphHomeworkAnswerActivity.this);
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // Shows the failure page; unlike the empty-ID case, no message text is set
                        // here.
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        // onNext comes before onCompleted, so the loading dialog stays up while
                        // the base class builds the pages.
                        onGetHomeworkSuccess(homeworkListRes);
                    }
                }));
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();

        // Runs once the collect state merged in flatMap has reached the page data.
        refreshCollectButtonState();
        findViewById(R.id.shadow).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //底部内容布局
        if (v.getId() == R.id.bottom_bar_middle_text) {
            // super.onClick runs first; only the middle bottom-bar button triggers a submit.
            submitAnswer();
        }
    }

    /**
     * Leaving the report for analysis hides the overlay and brings back the skip button.
     */
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        if (mReportLayout != null) {
            mReportLayout.setVisibility(View.GONE);
        }
        if (mPassText != null) {
            mPassText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> submitUserAnswers) {
        // Duration is counted in milliseconds and then cut to whole seconds. Example: 30000 +
        // 12500 = 42500 ms, which sends 42. A missing parent resource sends -1 as the resource ID.
        Gson gson = new Gson();
        String userAnswerContentJson = gson.toJson(submitUserAnswers);
        Observable<SCSubmitAnswerRes> submitObservable = DataApiFactory.getInstance().getStudyCenterApi()
                .submitResourceParagraphWork(StudyCenterUserHelper.getAuthorization(), mCategoryId,
                        (mParentResource != null ? mParentResource.getResourceId() : -1),
                        answerStartTime, answerEndTime, 1,
                        userAnswerContentJson, productId, goodsId,
                        (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000L));

        mCompositeSubscription.add(submitObservable.subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                ProgressDialogUtil.show(CourseParagraphHomeworkAnswerActivity.this);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SCSubmitAnswerRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onNext(SCSubmitAnswerRes submitAnswerRes) {
                        // Reshapes the study-center reply into the CSPro result that the shared
                        // success path expects. Accuracy is all-or-nothing: isRight values [2,2,2]
                        // give 100, [2,1,2] give 0, and an empty list gives 0 and then fails in
                        // onSubmitAnswerSuccess.
                        CSProSubmitAnswerRes csProSubmitAnswerRes = new CSProSubmitAnswerRes();
                        csProSubmitAnswerRes.data = new CSProSubmitAnswerRes.CSProHomeworkResult();
                        csProSubmitAnswerRes.data.answerList = submitAnswerRes.data;
                        boolean isAllRight = false;
                        if (!CollectionUtils.isEmpty(submitAnswerRes.data)) {
                            isAllRight = true;
                            for (AnswerDetail item : submitAnswerRes.data) {
                                if (item.isRight != 2) {
                                    isAllRight = false;
                                }
                            }
                        }
                        csProSubmitAnswerRes.data.accuracy = isAllRight ? 100 : 0;
                        onSubmitAnswerSuccess(csProSubmitAnswerRes);
                    }
                }));
    }

    public void onSubmitAnswerSuccess(CSProSubmitAnswerRes submitAnswerRes) {
        // Replaces the assist knowledge list only when the feedback holds at least one entry.
        if (submitAnswerRes != null && submitAnswerRes.data != null && submitAnswerRes.data.feedback != null && submitAnswerRes.data.feedback.knowledgeList != null && submitAnswerRes.data.feedback.knowledgeList.size() > 0) {
            mAssistKitList = submitAnswerRes.data.feedback.knowledgeList;
        }
        // Without a non-empty answer list the submit is logged and handled as a failure.
        if (submitAnswerRes != null && submitAnswerRes.data != null && submitAnswerRes.data.answerList != null && submitAnswerRes.data.answerList.size() > 0) {
            // Stored before the report is built, because the report's pass-analysis flag and
            // passExercise both read it.
            mSubmitAnswerRes = submitAnswerRes;
            submitAnswerSuccess();
            LogicMessage mLogicMessage = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
            mLogicMessage.put("categoryId", mCategoryId);
            EventBus.getDefault().post(mLogicMessage);

            // The study log uses the userHomeworkId of the first answer.
            submitQuestionStudyLog(submitAnswerRes.data.answerList.get(0).userHomeworkId, getQuestionStudyLogType());

            // Matches each answer to a topic by both question ID and topic ID. Each match updates
            // the topic in memory and its database row by dbId. The cost is answers × questions ×
            // topics.
            for (int i = 0; i < submitAnswerRes.data.answerList.size(); i++) {
                AnswerDetail answerDetail = submitAnswerRes.data.answerList.get(i);
                for (QuestionInfo questionInfo : homeworkList) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        if (topic != null && topic.qId == answerDetail.questionId
                                && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail;
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                        }
                    }
                }
            }
            // startActivity sets sourceType to 1, so this finish broadcast goes out only when the
            // source type is 2 or 3.
            if (sourceType == 2 || sourceType == 3) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
            }
            showSubmitSuccessDialog(submitAnswerRes);
        } else {
            YLog.error("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
        }
    }

    protected int getQuestionStudyLogType() {
        return 2;
    }

    protected void showSubmitSuccessDialog(CSProSubmitAnswerRes submitAnswerRes) {
        // Built once, so setShowPassAnalyze reflects only the first good submit. The top margin of
        // one title-bar height keeps the title bar visible above the overlay.
        if (mReportLayout == null) {
            mReportLayout = new CSProHomeworkReportLayout(this);
            mReportLayout.setShowPassAnalyze(mParagraph.getRule() == 1 && mSubmitAnswerRes != null && mSubmitAnswerRes.data != null && mSubmitAnswerRes.data.accuracy == 100);
            RelativeLayout mRootView = (RelativeLayout) findViewById(R.id.root_view);
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            mRootView.addView(mReportLayout, mLayoutParams);
            mReportLayout.setPassAnalyzeRightMargin(15);
            // Tapping an answer-card item opens analysis mode at that question.
            mReportLayout.setOnAnswerCardItemClickListener(new CSProBaseReportLayout.OnAnswerCardItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    showAllAnalyze();
                    viewPager.setCurrentItem(position);
                }
            });
            mReportLayout.setEventListener(new CSProHomeworkReportLayout.EventListener() {
                @Override
                public void onShowAllAnalyze(int position) {
                    bulletInClass("查看题目解析");
                    showAllAnalyze();
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onRedo() {
                    // onRedo only closes the page, while onPlayVideo also runs the pass check
                    // after finishing.
                    bulletInClass("播放视频");
                    finish();
                }

                @Override
                public void onPlayVideo() {
                    bulletInClass("跳过解析");
                    finish();
                    passExercise();
                }
            });
            // The redo button is relabelled "continue learning", and pressing it closes the page.
            mReportLayout.setRedoText("继续学习");
        }
        // Set on every call, before setData lays out the answer card.
        mReportLayout.answerCardColumn = 5;
        // Hidden while the report is up; showAllAnalyze shows it again.
        mPassText.setVisibility(View.GONE);
        mReportLayout.setData(homeworkList, null, mParagraph.getName());
        mReportLayout.mTitleBar.setVisibility(View.GONE);

    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Tags the record with source 1 and the current user, course and lesson.
        DBQuestionRecord mDBQuestionRecord = new DBQuestionRecord();
        mDBQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        mDBQuestionRecord.setCourseId(courseId);
        mDBQuestionRecord.setLessonId(lessonId);
        mDBQuestionRecord.setSource(1);
        return mDBQuestionRecord;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCounter != null) {
            mTimeCounter.stopTiming();
        }
    }

    protected boolean isSaveQuestionRecordWhenExit() {
        return false;
    }

    /**
     * No tips dialog is shown here; the page just closes and runs the pass check.
     */
    protected void showExitWithTipsDialog() {
        finish();
        passExercise();
    }

    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    protected String getSubmitDialogMessage(int unFinished) {
        return "还有" + unFinished + "道题目未完成，\n确定要提交吗";
    }

    @Override
    protected void onCloseActivity() {
        // In openType 2 or in analysis mode the page closes without the unfinished check.
        if (openType == 2 || isShowAnalyze) {
            finish();
            return;
        }

        // 有未完成的题目时走退出处理，否则直接关闭。
        int[] ints = getUnFinishedQuestionCount();
        // Only the first element of the returned array is used, as the unfinished count. Both
        // branches finish, but only the unfinished branch also runs passExercise, through
        // showExitWithTipsDialog.
        int unFinished = ints[0];
        if (unFinished > 0) {
            showExitWithTipsDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onFinishActivity() {
        // Runs the pass check when the base class reports that it is finishing.
        passExercise();
    }

    @Override
    protected void showSetting() {
        // The settings action reuses the close logic.
        onCloseActivity();
    }

    @Override
    protected void showHomeworkCard() {
        super.showHomeworkCard();
        // Sets the card's submit label and gives it a white background with rounded top corners.
        homeworkCardWindow.setSubmitText("提交");
        homeworkCardWindow.setBackgroundResource(R.drawable.shape_white_top_round_8dp);
    }

    private void bulletInClass(String paramsStr) {
    }


    protected CSProQuestionViewFragment getItemFragment(int position) {
        CSProQuestionViewFragment fragment = super.getItemFragment(position);
        // Turns on the paragraph bottom view for every question page.
        fragment.setShowParagraphBottomView(true);
        return fragment;
    }
}
