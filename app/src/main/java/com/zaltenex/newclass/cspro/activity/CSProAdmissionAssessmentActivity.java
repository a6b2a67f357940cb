/*
 * An activity that loads one evaluation paper for a goods id and evaluate type, shows it through
 * the inherited question-and-paper screen, and submits the answers to the CSPro API before opening
 * the report screen. start() writes the intent extras that initDataParams reads back, and a
 * missing type defaults to basic. getQuestionDataFromServer fetches the paper, keeps its paper id
 * and passes the question list to onGetHomeworkSuccess wrapped in a HomeworkListRes. For the
 * subject-basic type, submission goes through the parent's flow. Every other type must reach the
 * last page with all questions answered and then confirm once. The start and end times and an
 * accumulated duration are sent along with the JSON answers.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProSubmitEvaluatePaperBean;
import com.edu24.data.server.cspro.response.CSProSubmitEvaluatePaperRes;
import com.edu24.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.cspro.activity.question.CSProBaseQuestionAndPaperActivity;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 入学评测试、基础测试、学习风格测试、学习偏好测试、学科基础测试 界面
 */

public class CSProAdmissionAssessmentActivity extends CSProBaseQuestionAndPaperActivity {

    /**
     * Container for the questions. It is hidden when the fetch fails or the paper is empty and
     * shown again once questions arrive.
     */
    private View mRlContentView;

    /**
     * Never null after initDataParams. It picks the title, the saved-record key, the submit rules
     * and the type code sent to the server.
     */
    private CSProEvaluateType mCsProEvaluateType;
    private boolean mFromTodayStudy;
    /**
     * First set in initDataParams, then reset in onGetQuestionDataSuccess. It is submitted as the
     * paper's start time.
     */
    protected long mStartTime;
    /**
     * Taken just before the submit request is built.
     */
    protected long mEndTime;
    /**
     * Not used here except to forward it to the report screen.
     */
    private int mSecondCategoryId;
    /**
     * Paper id from the last successful, non-empty fetch. It stays 0 until then and is sent back
     * with the answers.
     */
    private long mPaperId;
    /**
     * When true, onDestroy posts a message asking for the study-schedule tips to be shown again.
     */
    private boolean mIsFromGuideWindow;


    /**
     * Shorter form that starts the screen with the guide-window flag set to false.
     */
    public static void start(Context context, int goodsId, int secondCategoryId, CSProEvaluateType csProEvaluateType, boolean fromTodayStudy) {
        start(context, goodsId, secondCategoryId, csProEvaluateType, fromTodayStudy, false);
    }

    /**
     * The extra keys written here must match the ones read in initDataParams, or the screen falls
     * back to its defaults.
     */
    public static void start(Context context, int goodsId, int secondCategoryId, CSProEvaluateType csProEvaluateType,
                             boolean fromTodayStudy, boolean isFromGuidewindow) {
        Intent intent = new Intent(context, CSProAdmissionAssessmentActivity.class);
        intent.putExtra("intent_cspro_evaluate_type", csProEvaluateType);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("intent_from_cspro_today_study", fromTodayStudy);
        intent.putExtra("intent_from_guide_window", isFromGuidewindow);
        intent.putExtra("intent_from_guide_window", isFromGuidewindow);
        context.startActivity(intent);
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // getSerializableExtra returns null when the extra is absent, which is why the type is
        // defaulted below.
        mCsProEvaluateType = (CSProEvaluateType) getIntent().getSerializableExtra("intent_cspro_evaluate_type");
        mFromTodayStudy = getIntent().getBooleanExtra("intent_from_cspro_today_study", false);
        mIsFromGuideWindow = getIntent().getBooleanExtra("intent_from_guide_window", false);
        mSecondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
        mStartTime = System.currentTimeMillis();
        if (mCsProEvaluateType == null) {
            mCsProEvaluateType = CSProEvaluateType.TYPE_BASIC;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mSettingView comes from the parent layout, so it must be hidden after super.initViews()
        // has created it.
        mRlContentView = findViewById(R.id.rl_data_content_view);
        //屏蔽入学评测试页面右上角设置按钮
        mSettingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Left empty so this screen does no bottom-bar refresh of its own.
     */
    @Override
    protected void refreshBottomBar() {
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.activity_cspro_admission_assessment;
    }

    @Override
    protected void refreshTitle() {
        String tile = getTitleFromType();
        middle_text.setText(tile);
    }

    /**
     * Compares the type by identity against four enum constants. Any other type value falls
     * through to the entrance-evaluation title.
     */
    private String getTitleFromType() {
        if (CSProEvaluateType.TYPE_BASIC == mCsProEvaluateType) {
            return "基础测试";
        } else if (CSProEvaluateType.TYPE_STUDY_PREFERENCE == mCsProEvaluateType) {
            return "学习偏好测试";
        } else if (CSProEvaluateType.TYPE_STUDY_STYLE == mCsProEvaluateType) {
            return "学习风格测试";
        } else if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) {
            return "学科基础测试";
        }
        return "入学评测";
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Without a type there is no paper to request, so nothing is fetched and no progress
        // dialog appears.
        if (mCsProEvaluateType == null) {
            return;
        }
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();

        // The outer subscribeOn(main) makes doOnSubscribe show the dialog on the UI thread. The
        // inner subscribeOn(newThread) runs the request off it, and results come back on the main
        // thread. The subscription is kept in mCompositeSubscription with the activity's others.
        mCompositeSubscription.add(
                csProApi.getEvaluatePaperByType(StudyCenterUserHelper.getAuthorization(), goodsId, mCsProEvaluateType.getType())
                        .subscribeOn(Schedulers.newThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                ProgressDialogUtil.show(CSProAdmissionAssessmentActivity.this);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CSProSubmitEvaluatePaperRes>() {
                            @Override
                            public void onCompleted() {
                                ProgressDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request leaves the content as it was, shows the failed
                                // view and closes the progress dialog.
                                YLog.error(this, e);
                                failedView.setVisibility(View.VISIBLE);
                                ProgressDialogUtil.dismiss();
                                YLog.error(this, "获取入学评测试卷失败", e);
                            }

                            @Override
                            public void onNext(CSProSubmitEvaluatePaperRes csProSubmitEvaluatePaperRes) {
                                // A successful response with no data or an empty question list is
                                // treated as an empty paper. onCompleted still closes the dialog
                                // afterwards.
                                if (csProSubmitEvaluatePaperRes.isSuccessful()) {
                                    if (csProSubmitEvaluatePaperRes.getData() == null
                                            || csProSubmitEvaluatePaperRes.getData().getQuestionList() == null
                                            || csProSubmitEvaluatePaperRes.getData().getQuestionList().size() <= 0) {
                                        onGetHomeWorkEmpty();
                                        return;
                                    }
                                    CSProSubmitEvaluatePaperBean data = csProSubmitEvaluatePaperRes.getData();
                                    // The evaluation questions are wrapped in a HomeworkListRes so
                                    // the parent's homework path can consume them unchanged.
                                    HomeworkListRes homeworkListRes = new HomeworkListRes();
                                    homeworkListRes.data = data.getQuestionList();
                                    // The paper id is stored before handing off, because
                                    // submitAnswersToServer sends it back later.
                                    mPaperId = data.getPaperId();
                                    onGetHomeworkSuccess(homeworkListRes);
                                } else {
                                    // Unlike a thrown error, a response that reports failure also
                                    // hides the content view.
                                    mRlContentView.setVisibility(View.GONE);
                                    failedView.setVisibility(View.VISIBLE);
                                    ProgressDialogUtil.dismiss();
                                }
                            }
                        })
        );

    }

    @Override
    protected void onGetQuestionDataSuccess() {
        // Resetting here measures the start from when the questions are shown rather than from
        // when the activity was created.
        mStartTime = System.currentTimeMillis();
        mRlContentView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
        super.onGetQuestionDataSuccess();
    }

    @Override
    protected void onGetHomeWorkEmpty() {
        mRlContentView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
        // The shared failed view doubles as the empty state, so only its description text changes.
        tv_error_page_desc.setText("暂无相关内容");
    }

    /**
     * Returning true makes the parent save progress when the user leaves the paper.
     */
    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        //测试、评测试卷退出时保存数据
        return true;
    }

    @Override
    protected String getContinueExitTips() {
        return "上次评测未完成，是否继续评测？";
    }

    @Override
    protected void loadQuestionData() {
        // Loading goes through getLastQuestionRecord instead of fetching directly.
        getLastQuestionRecord();
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        // The saved record is keyed by user, this fixed task id, source 4, goodsId and the
        // evaluate type. The fixed task id keeps it apart from homework records of source 4,
        // whose task id is a knowledge id.
        dbQuestionRecord.setTaskId(Integer.MAX_VALUE);
        dbQuestionRecord.setCourseId(goodsId);
        // The paper id slot holds the evaluate type code, not mPaperId, so the key does not depend
        // on the fetched paper.
        dbQuestionRecord.setPaperId(mCsProEvaluateType.getType());
        dbQuestionRecord.setSource(4);
        return dbQuestionRecord;
    }

    @Override
    protected void onCloseActivity() {
        // Leaving needs confirmation. Cancel only closes the dialog, while confirm saves progress
        // and finishes.
        new CSProDialog.Builder(this).setMessage("真的要放弃测试吗？")
                .setLeftButton("取消", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) {
                    // Only the subject-basic type records, per goodsId, that the admission
                    // assessment was skipped.
                    PrefStore.getInstance().setIngnoreAdmissionAssessment(true, goodsId);
                }
                // The record is saved before finish() so the answers given so far survive the
                // exit.
                saveQuestionRecord();
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // The parent handles all other clicks. The middle bottom-bar text acts as the submit/next
        // button.
        super.onClick(v);
        if (v.getId() == R.id.bottom_bar_middle_text) {
            submitAnswer();
        }
    }

    /**
     * The subject-basic type passes when at least one question is answered. Every other type needs
     * all of them answered.
     */
    private boolean isAllQuestion() {
        if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) {
            if (isAnswerAnyQuestion()) {
                return true;
            }
        } else if (isAnswerAllQuestion()) {
            return true;
        }
        return false;
    }

    @Override
    public void submitAnswer() {
        // The subject-basic type uses the parent's submit flow. The page, completeness and
        // confirmation checks below apply only to the other types.
        if (CSProEvaluateType.TYPE_BASIC_SUBJCET == mCsProEvaluateType) {
            super.submitAnswer();
        } else {
            // Before the last page the button only turns the page, so submission can only happen
            // from the end.
            if (!isEndPage()) {
                nextPage();
                return;
            }
            if (!isAllQuestion()) {
                ToastUtil.showMessage(this, "无法提交，尚有题目未做完");
                return;
            }
            // The confirmation warns that this kind of test can be submitted once, naming the test
            // by its title.
            String message = getTitleFromType() + "只能提交一次，\n请确保各题已如实填写？";

            new CSProDialog.Builder(this).setMessage(message)
                    .setLeftButton("修改答案", new CommonDialogV1.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialogV1 dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setRightButton("确定提交", new CommonDialogV1.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialogV1 dialog, int which) {
                    // Only the confirm button reaches the server. "修改答案" just closes the dialog so
                    // the answers can be edited.
                    submitToServer();
                }
            }).show();
        }
    }

    @Override
    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    @Override
    protected void submitToServer() {
        // Without a network the answers are not even collected, and the user is asked to check the
        // connection.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtil.showMessage(this, "请检查网络连接");
            return;
        }
        // 收集答案
        List<HomeworkAnswer> submitUserAnswers = getSubmitUserAnswers();

        submitAnswersToServer(submitUserAnswers);
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> submitUserAnswers) {

        // Recorded immediately before building the request, so it marks the submit moment.
        mEndTime = System.currentTimeMillis();
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        Gson gson = new Gson();
        String json = gson.toJson(submitUserAnswers);

        // A null type is sent as 0. Duration is (mLastRecordTime plus the upload counter's count,
        // or 0 without a counter) divided by 1000 and truncated, so 90000 plus 30500 gives 120.
        Subscription subscribe = csProApi.submitCSProEvaluatePaper(StudyCenterUserHelper.getAuthorization(),
                goodsId,
                mCsProEvaluateType != null ? mCsProEvaluateType.getType() : 0,
                mPaperId,
                json,
                mStartTime,
                mEndTime,
                (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CSProAdmissionAssessmentActivity.this);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSubmitEvaluatePaperResultRes>() {

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error closes the dialog and falls back to the parent's
                        // submit-failure handling.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        onSubmitAnswerFailed();
                    }


                    @Override
                    public void onNext(CSProSubmitEvaluatePaperResultRes
                                               submitAnswerRes) {
                        // On success, the returned user answer id opens the report, and this
                        // screen finishes. A response that reports failure only has its dialog
                        // closed by onCompleted.
                        if (submitAnswerRes != null && submitAnswerRes.isSuccessful()) {
                            String userAnswerId = submitAnswerRes.getData();
                            CSProEvaluateReportActivity.start(CSProAdmissionAssessmentActivity.this, goodsId,
                                    mSecondCategoryId, userAnswerId, mCsProEvaluateType, mFromTodayStudy);
                            finish();
                        }
                    }
                });
        // The subscription is added only when the container exists. Otherwise it simply runs
        // unmanaged.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.add(subscribe);
        }
    }

    /**
     * A null or empty list counts as fully answered. For qType 6 or 7 every non-null topic needs a
     * non-empty answer list, while other types check only the first topic. For example, one qType
     * 7 question with topics answered, answered and empty returns false. Null topics are skipped.
     */
    public boolean isAnswerAllQuestion() {
        if (homeworkList != null && homeworkList.size() > 0) {
            for (int i = 0; i < homeworkList.size(); i++) {
                QuestionInfo questionInfo = homeworkList.get(i);
                if (questionInfo.qType == 6 || questionInfo.qType == 7) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        if (topic != null) {
                            if (topic.userAnswer == null || topic.userAnswer.answer == null
                                    || topic.userAnswer.answer.size() <= 0) {
                                return false;
                            }
                        }
                    }
                } else {
                    Homework.Topic topic = questionInfo.homework.topicList.get(0);
                    if (topic != null) {
                        if (topic.userAnswer == null || topic.userAnswer.answer == null
                                || topic.userAnswer.answer.size() <= 0) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy() so whoever opened this screen from the guide window can
        // reload its study-schedule tips.
        if (mIsFromGuideWindow) {
            // 学习排期tips显示重新获取
            EventBus.getDefault().post(new LogicMessage(LogicType.ON_SHOW_CHANGE_STUDY_SCHEDULE_TIPS));
        }
        super.onDestroy();
    }
}
