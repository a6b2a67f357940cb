/*
 * Loads a set of homework questions, lets the user answer them, submits the answers and then shows
 * a result screen. Questions are fetched either by explicit question ids or, when none are passed,
 * by lesson id, and both paths hand the response to onGetHomeworkSuccess. sourceType decides which
 * of two server endpoints receives the answers. A non-empty reply is copied into each matching
 * topic and the local database, and then a star score panel, a per-topic result and knowledge
 * panel, or a dialog is shown. Both result panels drive the title bar through
 * isShowSubmitAnswerAnalyzeView, so refreshTitle runs again whenever either panel is shown or
 * hidden.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.IDBApi;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.edu24.data.server.response.SubmitYunsishuAnswerRes;
import com.edu24.data.server.response.YunsishuKnowledge;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ScoreStarView;
import com.google.gson.Gson;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class QuestionAnswerActivity extends BaseQuestionActivity {


    private View class_homework_submit_end_view;
    private ScoreStarView score_star_view;
    private TextView submit_tips;
    private TextView right_answer_text;
    private TextView wrong_answer_text;
    private TextView show_analyze_view;
    private View paragraph_homework_analyze_view;
    private LinearLayout list_answer_result_view;
    private View knowledge_points_view;
    private LinearLayout knowledge_points_list;
    private TextView take_weike_tips;
    private TextView take_weike_button;
    private TextView paragraph_show_analyze_view;
    /**
     * Read from the "isLastParagraphHomework" extra in initDataParams and sent to the server as 1
     * or 0 when answers go through the submitYunSiShuHomework call.
     */
    private boolean isLastHomework;

    protected TextView select_homework;//选择作业

    /**
     * Launches the answer screen with sourceType fixed to 1, so later submission always takes the
     * plain submitHomework branch. No task, group or class ids are passed, so those values are not
     * set by this launcher.
     */
    public static void startActivityNoDialog(Context context, int courseId, int lessonId, ArrayList<Long> questionIds, long paragraphId, int currentQuestionPosition, int openType, int questionType) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("sourceType", 1);
        context.startActivity(intent);
    }

    /**
     * Launches the answer screen for task-based homework; homeworkType becomes sourceType, and a
     * value of 2 or 3 routes submission to submitYunSiShuHomework with the taskId, groupId and
     * classId given here.
     */
    public static void startActivityNoDialogWeiKe(Context context, int courseId, int lessonId, ArrayList<Long> questionIds, long paragraphId, int taskId,
                                                  int groupId, int taskType, int classId, int currentQuestionPosition, int openType, int homeworkType, int questionType, boolean isLastParagraphHomework) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", paragraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("taskType", taskType);
        intent.putExtra("classId", classId);

        // The extra key is "sourceType" even though the parameter is homeworkType;
        // submitAnswersToServer and onSubmitAnswerSuccess branch on this value.
        intent.putExtra("sourceType", homeworkType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("isLastParagraphHomework", isLastParagraphHomework);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // Defaults to false when the extra is absent, as with startActivityNoDialog.
        isLastHomework = getIntent().getBooleanExtra("isLastParagraphHomework", false);
    }

    @Override
    protected void initViews() {
        super.initViews();

        tv_error_page_desc = findViewById(R.id.tv_error_page_desc);
        // Tapping the error page repeats the whole load, which also hides the error page again
        // before retrying.
        failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQuestionDataFromServer();
            }
        });

        class_homework_submit_end_view = findViewById(R.id.class_homework_submit_end_view);
        score_star_view = (ScoreStarView) findViewById(R.id.score_star_view);
        submit_tips = (TextView) findViewById(R.id.submit_tips);
        right_answer_text = (TextView) findViewById(R.id.right_answer_text);
        wrong_answer_text = (TextView) findViewById(R.id.wrong_answer_text);
        show_analyze_view = (TextView) findViewById(R.id.show_analyze_view);
        // This activity is the shared click listener; onClick tells the buttons apart by view id.
        show_analyze_view.setOnClickListener(this);

        paragraph_homework_analyze_view = findViewById(R.id.paragraph_homework_analyze_view);
        list_answer_result_view = (LinearLayout) findViewById(R.id.list_answer_result_view);
        knowledge_points_view = findViewById(R.id.knowledge_points_view);
        knowledge_points_list = (LinearLayout) findViewById(R.id.knowledge_points_list);
        take_weike_tips = (TextView) findViewById(R.id.take_weike_tips);
        take_weike_button = (TextView) findViewById(R.id.take_weike_button);
        take_weike_button.setOnClickListener(this);
        paragraph_show_analyze_view = (TextView) findViewById(R.id.paragraph_show_analyze_view);
        paragraph_show_analyze_view.setOnClickListener(this);

        select_homework = findViewById(R.id.select_homework);
        // The select_homework view may be absent from the layout, so every use in this method and
        // in refreshPageView is guarded by a null check.
        if (select_homework != null) {
            //未获得习题时隐藏，防止用户在未加载完成时点击
            select_homework.setVisibility(View.INVISIBLE);
            select_homework.setOnClickListener(this);
        }
    }

    @Override
    protected void refreshPageView() {
        //选择作业入口
        if (select_homework != null) {
            select_homework.setVisibility(View.VISIBLE);
            select_homework.setText("(" + (currentQuestionPosition + 1) + "/" + homeworkList.size() + ")");
        }
    }

    @Override
    protected void refreshTitle() {
        // The right-hand title button is hidden in openType 2 and whenever a result panel is on
        // screen.
        mRightTextView.setVisibility(openType == 2 || isShowSubmitAnswerAnalyzeView() ? View.INVISIBLE : View.VISIBLE);

        // For questionType 4 the title stays on the paragraph homework text even on the result
        // screen; only the picker is hidden.
        if (questionType == 4) {
            middle_text.setText(getResources().getString(R.string.paragraph_homework));
            if (isShowSubmitAnswerAnalyzeView())
                select_homework.setVisibility(View.GONE);
            else
                select_homework.setVisibility(View.VISIBLE);
        } else {
            if (isShowSubmitAnswerAnalyzeView()) {
                middle_text.setText(getResources().getString(R.string.text_result));
                select_homework.setVisibility(View.GONE);
            } else {
                middle_text.setText(getResources().getString(R.string.homework_title));
                select_homework.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True while either result panel is visible; refreshTitle uses this to switch between question
     * mode and report mode.
     */
    private boolean isShowSubmitAnswerAnalyzeView() {
        return paragraph_homework_analyze_view.getVisibility() == View.VISIBLE || class_homework_submit_end_view.getVisibility() == View.VISIBLE;
    }

    /**
     * Fallback loader used when no question ids were supplied; it asks the server for the lesson's
     * homework and passes the result to onGetHomeworkSuccess.
     */
    private void getQuestionDataFromLessonId() {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // The subscription joins mCompositeSubscription.
        mCompositeSubscription.add(serverApi.getHomeworkByLessonId(StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(), lessonId, null, null, null)
                .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(QuestionAnswerActivity.this);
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
                        // On failure the error page is shown; tapping it calls
                        // getQuestionDataFromServer again.
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        onGetHomeworkSuccess(homeworkListRes);
                    }
                }));
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Clears any earlier error page before a new attempt.
        failedView.setVisibility(View.GONE);
        // A null or empty id list means the lesson-wide loader is used instead of the id-based
        // one.
        if (questionIds == null || questionIds.size() == 0) {
            getQuestionDataFromLessonId();
        } else {
            // Unboxes the List<Long> into the primitive long[] that getHomeworkAndAnswerByIds
            // expects; for ids [5, 9] this yields {5, 9} in the same order.
            long[] idsArr = new long[questionIds.size()];
            for (int i = 0; i < questionIds.size(); i++) {
                idsArr[i] = questionIds.get(i);
            }
            getQuestionDataByQuestiontIds(true, idsArr);
        }
    }

    /**
     * Fetches the given questions together with any existing answers; showLoadingDialog only
     * decides whether a progress dialog appears, and the one caller here passes true.
     */
    private void getQuestionDataByQuestiontIds(final boolean showLoadingDialog, long[] idsArr) {
        final IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(serverApi.getHomeworkAndAnswerByIds(StudyCenterUserHelper.getAuthorization(), StudyCenterUserHelper.getUserId(), courseId, lessonId, null, null, null, idsArr)
                .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (showLoadingDialog)
                            ProgressDialogUtil.show(QuestionAnswerActivity.this);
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
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        onGetHomeworkSuccess(homeworkListRes);
                    }
                }));
    }


    @Override
    public void onClick(View view) {
        // The base handler runs first, so buttons it handles keep working; the branches below only
        // cover views bound in initViews.
        super.onClick(view);
        int id = view.getId();
        // Both analysis buttons hide the result panels through showAllAnalyze and then jump back
        // to the first question so the analysis is read from the start.
        if (id == R.id.show_analyze_view || id == R.id.paragraph_show_analyze_view) {
            showAllAnalyze();
            viewPager.setCurrentItem(0);
        } else if (id == R.id.take_weike_button) {
            // Hides the offer and its tip and shows a success toast, all on the device.
            take_weike_button.setVisibility(View.GONE);
            take_weike_tips.setVisibility(View.GONE);
            ToastUtil.showMessage(this, "微课领取成功");
        } else if (id == R.id.select_homework) {
            showHomeworkCard();
        }
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        // sourceType 2 and 3 come from startActivityNoDialogWeiKe; the call passes the literal 1,
        // and paragraphId and classId go as null when they are 0.
        if (sourceType == 3 || sourceType == 2) {
            mCompositeSubscription.add(serverApi.submitYunSiShuHomework(StudyCenterUserHelper.getAuthorization(), taskId, groupId, 1, new Gson().toJson(submitUserAnswers)
                    , courseId, lessonId, paragraphId == 0 ? null : paragraphId, classId == 0 ? null : classId, isLastHomework ? 1 : 0, openType == 1 ? 1 : 0
                    , answerStartTime, answerEndTime)
                    .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.show(QuestionAnswerActivity.this);
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubmitYunsishuAnswerRes>() {
                        @Override
                        public void onCompleted() {
                            ProgressDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            YLog.error(this, e);
                            ProgressDialogUtil.dismiss();
                            // Network or parse errors go to onSubmitAnswerFailed, as does an empty
                            // reply in onSubmitAnswerBack.
                            onSubmitAnswerFailed();
                        }

                        @Override
                        public void onNext(SubmitYunsishuAnswerRes submitAnswerRes) {
                            onSubmitAnswerBack(submitAnswerRes);
                            updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                        }
                    }));
        } else {
            // Used for sourceType 1 and any other value not 2 or 3. This subscription is not added
            // to mCompositeSubscription, and the final argument is a fixed 0L.
            serverApi.submitHomework(StudyCenterUserHelper.getAuthorization(), courseId, lessonId, paragraphId, answerStartTime, answerEndTime, new Gson().toJson(submitUserAnswers), 0L)
                    .subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.show(QuestionAnswerActivity.this);
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubmitAnswerRes>() {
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
                        public void onNext(SubmitAnswerRes submitAnswerRes) {
                            // This endpoint returns no knowledge points, so null is passed; in
                            // initAnswerDetailView that hides the knowledge section.
                            onSubmitAnswerBack(submitAnswerRes.data, null);
                            updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                        }
                    });
        }
    }


    /**
     * Unwraps the task-based reply into its answer details and knowledge list; it reads
     * submitAnswerRes.data without a null check.
     */
    public void onSubmitAnswerBack(SubmitYunsishuAnswerRes submitAnswerRes) {
        onSubmitAnswerBack(submitAnswerRes.data.answer_detail, submitAnswerRes.data.knowledgesList);
    }

    /**
     * A null or empty answer list counts as a failed submission, even if the request itself
     * succeeded.
     */
    public void onSubmitAnswerBack(List<AnswerDetail> answer_detail, List<YunsishuKnowledge> knowledges) {
        if (answer_detail != null && answer_detail.size() > 0) {
            onSubmitAnswerSuccess(answer_detail, knowledges);
        } else {
            YLog.error("question", "onSubmitAnswerBack data error");
            onSubmitAnswerFailed();
        }
    }

    private void onSubmitAnswerSuccess(List<AnswerDetail> answer_detail, List<YunsishuKnowledge> knowledges) {
        // The inherited success hook runs before any topic is updated or any result view is
        // chosen.
        submitAnswerSuccess();

        // Each returned detail is matched to a topic by both question id and topic id. The match
        // is stored on the topic and written to the database row by the topic's dbId. Null topics
        // are skipped, and details that match no topic are ignored.
        for (int i = 0; i < answer_detail.size(); i++) {
            AnswerDetail answerDetail = answer_detail.get(i);
            for (QuestionInfo questionInfo : homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic == null)
                        continue;
                    if (topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                        topic.answerDetail = answerDetail;
                        DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                    }
                }
            }
        }
        // Task-based homework announces completion through a local broadcast with action
        // "action_homework_finish".
        if (sourceType == 2 || sourceType == 3) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));//完成作业发送广播
        }
        // Only sourceType 2 gets an in-page report: questionType 4 shows the per-topic and
        // knowledge panel, questionType 1 shows the star score, and any other questionType shows
        // neither. Every other sourceType, including 3, gets the dialog below.
        if (sourceType == 2) {
            if (questionType == 4) {
                showKonwLedgeView(answer_detail, knowledges);
            } else if (questionType == 1) {
                showScoreView();
            }
        } else {
            final CommonDialog commonDialog = new CommonDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("你已经成功提交本次课后作业啦")
                    .setLeftButton("退出报告", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            finish();
                        }
                    }).setRightButton("查看全部解析", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            // Mirrors the analysis buttons in onClick: hide result panels, show
                            // all analysis, return to the first question.
                            showAllAnalyze();
                            viewPager.setCurrentItem(0);
                        }
                    }).create();
            commonDialog.show();
        }
        // The progress update runs on a separate thread. It stores questionIds.size() as the
        // completed count for this lesson and user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IDBApi dbApi = DataApiFactory.getInstance().getDBApi();
                dbApi.updateHomeworkProgress(lessonId, StudyCenterUserHelper.getUserId(), questionIds.size());
            }
        }).start();
    }

    @Override
    protected void showAllAnalyze() {
        hideScoreView();

        hideKnowLedgeView();

        super.showAllAnalyze();

        refreshTitle();
    }

    //展示评分View
    private void showScoreView() {
        class_homework_submit_end_view.setVisibility(View.VISIBLE);

        // Index 0 holds the right count and index 1 the wrong count, as built in
        // getQuestionAnswerTotalResult.
        int[] answerResult = getQuestionAnswerTotalResult();
        float score = getScore(answerResult[0], answerResult[1]);

        // Maps the 0 to 3 star score onto three tips: below 1.5 uses tips3, from 1.5 up to but not
        // including 2.5 uses tips2, and 2.5 or more uses tips1. A score of 2 picks tips2.
        if (score < 1.5) {
            submit_tips.setText(getString(R.string.homework_score_tips3));
        } else if (1.5 <= score && score < 2.5) {
            submit_tips.setText(getString(R.string.homework_score_tips2));
        } else {
            submit_tips.setText(getString(R.string.homework_score_tips1));
        }
        score_star_view.setScore(score);

        SpannableString spannableString;
        spannableString = new SpannableString("答对： " + answerResult[0] + "道");
        // The prefix "答对： " is four characters, so the number starts at index 4 and the coloured
        // span covers only its digits: 12 right answers colours indexes 4 to 6.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_main_blue)), 4,
                4 + String.valueOf(answerResult[0]).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        right_answer_text.setText(spannableString);

        spannableString = new SpannableString("答错： " + answerResult[1] + "道");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_main_blue)), 4,
                4 + String.valueOf(answerResult[1]).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        wrong_answer_text.setText(spannableString);

        // The score panel is now visible, so refreshTitle switches the title to the result text
        // and hides the picker.
        refreshTitle();
    }

    /**
     * Turns the share of right answers into half-star steps from 0 to 3. For 7 right and 3 wrong,
     * rightPercent is 70, which falls in the band above 67 and up to 83, giving 2.5.
     */
    private float getScore(int rightAnswerCount, int wrongAnswerCount) {
        float score;
        float rightPercent = rightAnswerCount * 100f / (rightAnswerCount + wrongAnswerCount);
        // Exactly 0 only when no topic was right; any positive share, however small, earns at
        // least 0.5.
        if (rightPercent == 0) {
            score = 0.0f;
        } else if (0 < rightPercent && rightPercent <= 17) {
            score = 0.5f;
        } else if (17 < rightPercent && rightPercent <= 33) {
            score = 1f;
        } else if (33 < rightPercent && rightPercent <= 50) {
            score = 1.5f;
        } else if (50 < rightPercent && rightPercent <= 67) {
            score = 2f;
        } else if (67 < rightPercent && rightPercent <= 83) {
            score = 2.5f;
        } else {
            score = 3f;
        }
        return score;
    }

    //隐藏评分View
    private void hideScoreView() {
        class_homework_submit_end_view.setVisibility(View.GONE);
    }

    /**
     * Counts every topic of every question. isRight equal to 2 counts as right and any other value
     * as wrong. It reads topic.answerDetail directly, so each topic is expected to have a detail
     * set by onSubmitAnswerSuccess.
     */
    private int[] getQuestionAnswerTotalResult() {
        int[] result = new int[2];//result[0]正确数量 result[1]错误数量
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);

            for (int j = 0; j < questionInfo.homework.topicList.size(); j++) {
                Homework.Topic topic = questionInfo.homework.topicList.get(j);
                AnswerDetail answerDetail = topic.answerDetail;

                if (answerDetail.isRight == 2)
                    result[0]++;
                else
                    result[1]++;
            }
        }
        return result;
    }

    /**
     * Shows the paragraph report panel, fills it, and refreshes the title so it switches into
     * result mode.
     */
    private void showKonwLedgeView(List<AnswerDetail> answer_detail, List<YunsishuKnowledge> knowledges) {
        paragraph_homework_analyze_view.setVisibility(View.VISIBLE);
        initAnswerDetailView(answer_detail, knowledges);

        refreshTitle();
    }

    private void hideKnowLedgeView() {
        paragraph_homework_analyze_view.setVisibility(View.GONE);
    }

    private void initAnswerDetailView(List<AnswerDetail> answer_detail, List<YunsishuKnowledge> knowledges) {
        // Clears rows from any earlier fill first; otherwise a second submission would append
        // duplicate rows.
        list_answer_result_view.removeAllViews();
        // answer_detail is only checked for null here; the right or wrong state of each row is
        // read from topic.answerDetail, which onSubmitAnswerSuccess filled in.
        if (answer_detail != null) {
            // Row numbers run on across all questions rather than restarting per question: two
            // questions with two topics each give rows 1 to 4.
            int count = 1;
            boolean isAllright = true;
            for (int i = 0; i < homeworkList.size(); i++) {
                QuestionInfo questionInfo = homeworkList.get(i);

                for (int j = 0; j < questionInfo.homework.topicList.size(); j++) {
                    Homework.Topic topic = questionInfo.homework.topicList.get(j);

                    // Inflated without a parent, so layout params from the item's root are not
                    // applied when the row is added.
                    View rootView = LayoutInflater.from(this).inflate(R.layout.layout_question_answer_item, null);
                    TextView titleText = (TextView) rootView.findViewById(R.id.title);
                    titleText.setText("随堂测习题" + count++);
                    TextView answerResultText = (TextView) rootView.findViewById(R.id.answer_result);
                    AnswerDetail answerDetail = topic.answerDetail;
                    if (answerDetail.isRight == 2) {
                        answerResultText.setText("正确");
                    } else {
                        answerResultText.setText("错误");
                        isAllright = false;
                    }
                    list_answer_result_view.addView(rootView);
                }
            }

            // The take-offer tip and button appear only when at least one topic is wrong.
            if (isAllright) {
                take_weike_tips.setVisibility(View.GONE);
                take_weike_button.setVisibility(View.GONE);
            } else {
                take_weike_tips.setVisibility(View.VISIBLE);
                take_weike_button.setVisibility(View.VISIBLE);
            }
            // A null knowledge list, as sent by the plain submit path, hides the whole knowledge
            // section; an empty list shows it with no rows.
            if (knowledges != null) {
                knowledge_points_view.setVisibility(View.VISIBLE);
                knowledge_points_list.removeAllViews();
                for (int i = 0; i < knowledges.size(); i++) {
                    YunsishuKnowledge knowledge = knowledges.get(i);
                    View rootView = LayoutInflater.from(this).inflate(R.layout.layout_question_knowledge_item, null);
                    TextView titleText = (TextView) rootView.findViewById(R.id.title);
                    TextView answerResutlText = (TextView) rootView.findViewById(R.id.answer_result);

                    titleText.setText(knowledge.title);
                    // knowWell 0 is shown as not mastered and any other value as mastered.
                    answerResutlText.setText(knowledge.knowWell == 0 ? "未掌握" : "已掌握");
                    knowledge_points_list.addView(rootView);
                }
            } else {
                knowledge_points_view.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        return false;
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setCourseId(courseId);
        dbQuestionRecord.setLessonId(lessonId);
        if (questionType == 4) {
            dbQuestionRecord.setSource(3);
        } else {
            dbQuestionRecord.setSource(4);
        }
        return dbQuestionRecord;
    }

    @Override
    protected void saveQuestionRecord() {
        // Logs the save-and-exit tap before the base class saves the record.
        StatAgent.onEvent(this, "Homework_clickSaveAndExit");

        super.saveQuestionRecord();
    }

    @Override
    protected void exitQuestionActivity() {
        // Logs the exit-without-saving tap before the base class closes the screen.
        StatAgent.onEvent(this, "Homework_clickExitDirectly");

        super.exitQuestionActivity();
    }
}
