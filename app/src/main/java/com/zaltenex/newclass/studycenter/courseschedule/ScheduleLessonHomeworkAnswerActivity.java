/*
 * Runs a lesson's homework in the shared question screen and picks the mode to open it in before
 * launching. The static startActivity reads local progress, any saved answer record and the
 * deadline to build a choice dialog. Each choice relaunches through startActivityNoDialog with its
 * own openType, or goes through doWrongHomework, which fetches the lesson's wrong questions first.
 * Once running, initDataParams copies the Intent extras into fields, and getQuestionDataFromServer
 * picks one of three ways to load questions, each ending in onGetHomeworkSuccess. Submitting sends
 * answers and practice time; onSubmitAnswerSuccess then stores results, broadcasts completion and
 * records full progress, which startActivity reads on the next launch.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.courseschedule.AdminApiFactory;
import com.edu24.data.courseschedule.response.ScheduleLessonVideoResourceRes;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.HomeworkError;
import com.edu24.data.server.response.HomeworkErrorRes;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.SubmitAnswerRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CourseScheduleLessonDBDelegate;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Subclass of the shared question screen that supplies the lesson-specific loading, submitting and
 * record building; paging, answer collection and the failed view come from BaseQuestionActivity.
 */
public class ScheduleLessonHomeworkAnswerActivity extends com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity {

    /**
     * Page counter in the title area; it stays invisible until refreshPageView first runs after
     * questions load, and tapping it opens the question card.
     */
    protected TextView select_homework;

    /**
     * These ids are filled from the launch Intent in initDataParams. Each defaults to 0 when its
     * extra is absent, and mRelationType to null. They are passed back unchanged when submitting.
     */
    private int lessonId;
    private int hqLessonId;
    private int courseId;   //课程id
    private int resourceVideoId;
    private int mStageId;
    private int mScheduleId;
    private String mRelationType;

    public static final String QUESTION_CANCEL_DO = "question_cancel_do";
    public static final String QUESTION_ACTIVITY_DESTROY = "question_activity_destroy";

    /**
     * Builds the Intent that every launch path ends with. The keys must match those read in
     * initDataParams. goodsId, questionIds, recentShowParagraphId, openType, questionType and
     * sourceType are not read in this class. sourceType is always 1.
     */
    public static void startActivityNoDialog(Context context, int courseId, int lessonId, int hqLessonId, ArrayList<Long> questionIds,
                                             long recentShowParagraphId, int currentQuestionPosition, int openType, int questionType, int goodsId, int resourceVideoId, int scheduleId, int stageId, String relationType, int categoryId) {
        Intent intent = new Intent(context, ScheduleLessonHomeworkAnswerActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("hqLessonId", hqLessonId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("recentShowParagraphId", recentShowParagraphId);
        intent.putExtra("questionPosition", currentQuestionPosition);
        intent.putExtra("openType", openType);
        intent.putExtra("questionType", questionType);
        intent.putExtra("sourceType", 1);
        intent.putExtra("resourceVideoId", resourceVideoId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("relationType", relationType);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    /**
     * Decides how to open a lesson's homework. Without a dialog it opens at
     * currentQuestionPosition with openType 1. Otherwise it shows a dialog whose choices always
     * restart from position 0. finishCount is read from the local progress table only when
     * isFinishHomework is false, so a passed-in true skips the lookup.
     */
    public static void startActivity(final Context context, final int courseId, final int lessonId, final int hqLessonId, final ArrayList<Long> questionIds,
                                     final long recentShowParagraphId, final int currentQuestionPosition, final int goodsId, final int resourceVideoId, boolean isFinishHomework, final int scheduleId, final int stageId, final String relationType, final int categoryId, final long deadline) {
        int finishCount = 0;
        if (!isFinishHomework) {
            finishCount = CourseScheduleLessonDBDelegate.getHomeworkProgress(goodsId, lessonId, hqLessonId, resourceVideoId);
        }
        YLog.info("", "Finish Count: %d ", finishCount);


        //检查本地记录有没有该节作业记录
        boolean hasHomeworkRecord = false;
        // Looks up a saved answer record for this user and lessonId with source 1, the same source
        // getDBQuestionRecord writes. A record only counts when its lesson id matches, and that
        // enables the Continue choice.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setLessonId(lessonId);
        dbQuestionRecord.setSource(1);
        dbQuestionRecord = DataApiFactory.getInstance().getDBApi().getQuestionRecordById(dbQuestionRecord);
        if (dbQuestionRecord != null) {
            if (lessonId == dbQuestionRecord.getSafeLessonId()) {
                hasHomeworkRecord = true;
            }
        }

        // A deadline of 0 or below means no deadline. Otherwise the deadline is treated as passed
        // from the exact millisecond it is reached.
        boolean homeworkDeadline = deadline > 0 && System.currentTimeMillis() >= deadline;
        TipsDialogType[] tipsDialogTypes = null;
        String msgStr = "该作业已全部完成，请选择你的操作";
        // Homework counts as done when the caller says so or local progress equals the question
        // count. Example: 5 question ids with finishCount 5 reach this branch even when
        // isFinishHomework is false. An empty or null id list never does.
        if (questionIds != null && questionIds.size() > 0 && (isFinishHomework || (finishCount == questionIds.size()))) {
            if (hasHomeworkRecord) {
                tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Continue, TipsDialogType.Wrong_Homework, TipsDialogType.New
                        , TipsDialogType.Analyze, TipsDialogType.Cancel};
            } else {
                tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Wrong_Homework, TipsDialogType.New
                        , TipsDialogType.Analyze, TipsDialogType.Cancel};
            }
        } else if (homeworkDeadline) {
            tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Analyze, TipsDialogType.Cancel};
            msgStr = "作业提交时限已过\n截止" + TimeUtils.formatDate(deadline);
        } else {
            // When the homework is unfinished, not past its deadline and has no saved record,
            // tipsDialogTypes stays null and the screen opens directly without a dialog.
            if (hasHomeworkRecord) {
                tipsDialogTypes = new TipsDialogType[]{TipsDialogType.Continue, TipsDialogType.New, TipsDialogType.Cancel};
            }
        }

        // Past the deadline, Continue and New are removed from whichever set was built. Example: a
        // finished lesson with a record goes from Continue, Wrong_Homework, New, Analyze, Cancel
        // to Wrong_Homework, Analyze, Cancel, and keeps the all-done message.
        if (homeworkDeadline && tipsDialogTypes != null) {
            // Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
            // ArrayList before the two removals.
            List<TipsDialogType> tempList = Arrays.asList(tipsDialogTypes);
            List<TipsDialogType> newList = new ArrayList<>(tempList);

            int index = newList.indexOf(TipsDialogType.Continue);
            if (index >= 0) {
                newList.remove(index);
            }
            index = newList.indexOf(TipsDialogType.New);
            if (index >= 0) {
                newList.remove(index);
            }

            tipsDialogTypes = new TipsDialogType[newList.size()];

            for (int i = 0; i < newList.size(); i++) {
                tipsDialogTypes[i] = newList.get(i);
            }
        }

        if (tipsDialogTypes != null) {
            final CommonDialog commonDialog = new CommonDialog.Builder(context).create();
            // Each button carries its TipsDialogType as its view tag, which the click handler
            // reads back to pick the action.
            initQuestionTipsDialog(commonDialog, context, msgStr, tipsDialogTypes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before any relaunch, so it does not stay over the
                    // new screen.
                    commonDialog.dismiss();

                    TipsDialogType tipsDialogType = (TipsDialogType) v.getTag();
                    if (tipsDialogType == TipsDialogType.Cancel) {
                        //取消
                        EventBus.getDefault().post(new LogicMessage(LogicType.ON_QUESTION_CANCEL_DO));
                    } else if (tipsDialogType == TipsDialogType.Analyze) {
                        // Analyze relaunches with openType 2, New with 1, and Continue with 4. All
                        // three keep the original question ids and start at position 0.
                        ScheduleLessonHomeworkAnswerActivity.startActivityNoDialog(context, courseId, lessonId, hqLessonId, questionIds,
                                recentShowParagraphId, 0, 2, 1, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
                    } else if (tipsDialogType == TipsDialogType.New) {
                        ScheduleLessonHomeworkAnswerActivity.startActivityNoDialog(context, courseId, lessonId, hqLessonId, questionIds,
                                recentShowParagraphId, 0, 1, 1, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
                    } else if (tipsDialogType == TipsDialogType.Wrong_Homework) {
                        // Wrong_Homework does not launch directly. It first fetches the wrong
                        // questions, and the launch happens in that request's callback.
                        doWrongHomework(context, courseId, lessonId, hqLessonId, recentShowParagraphId, 0, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
                    } else if (tipsDialogType == TipsDialogType.Continue) {
                        ScheduleLessonHomeworkAnswerActivity.startActivityNoDialog(context, courseId, lessonId, hqLessonId,
                                questionIds, recentShowParagraphId, 0, 4, 1, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
                    }
                }
            });
            commonDialog.show();
        } else {
            // No choice applies, so the screen opens in openType 1 at the caller's position.
            ScheduleLessonHomeworkAnswerActivity.startActivityNoDialog(context, courseId, lessonId, hqLessonId, questionIds,
                    recentShowParagraphId, currentQuestionPosition,
                    1, 1, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
        }
    }

    /**
     * Fetches the server's wrong-question map for lessonId and relaunches with only those question
     * ids in openType 3. The map is keyed by the lesson id as a string, so lessonId 42 is looked
     * up as "42".
     */
    private static void doWrongHomework(Context context, int courseId, int lessonId, int hqLessonId, long recentShowParagraphId,
                                        int currentQuestionPosition, int goodsId, int resourceVideoId, int scheduleId, int stageId, String relationType, int categoryId) {
        //获取错题
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // The network call runs on the io scheduler, the subscribeOn nearest the source. The later
        // mainThread subscribeOn makes doOnSubscribe show the progress dialog on the UI thread.
        api.getHomeworkError(StudyCenterUserHelper.getAuthorization(), lessonId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(context);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkErrorRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request dismisses the loading dialog and shows a retry toast
                        // without launching anything.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessage(context, "获取错题失败，请重试");
                    }

                    @Override
                    public void onNext(HomeworkErrorRes homeworkErrorRes) {
                        // Each check guards one layer of the response; a missing body, an empty
                        // map or no entry for this lesson all fall to the no-data toast instead of
                        // opening an empty screen.
                        if (homeworkErrorRes != null && homeworkErrorRes.data != null && homeworkErrorRes.data.size() > 0
                                && homeworkErrorRes.data.get(lessonId + "") != null) {
                            List<HomeworkError> errorHomeworkList = homeworkErrorRes.data.get(lessonId + "");
                            ArrayList<Long> questionIds = new ArrayList<Long>();
                            for (int i = 0; i < errorHomeworkList.size(); i++) {
                                // questionId from each HomeworkError is boxed to Long to match the
                                // ArrayList<Long> extra the relaunch expects; list order is kept.
                                questionIds.add(Long.valueOf(errorHomeworkList.get(i).questionId));
                            }
                            ScheduleLessonHomeworkAnswerActivity.startActivityNoDialog(context, courseId, lessonId, hqLessonId, questionIds,
                                    recentShowParagraphId, currentQuestionPosition, 3, 1, goodsId, resourceVideoId, scheduleId, stageId, relationType, categoryId);
                        } else {
                            ProgressDialogUtil.dismiss();
                            ToastUtil.showMessage(context, "没有相关错题数据");
                        }
                    }
                });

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

        lessonId = getIntent().getIntExtra("lessonId", 0);
        hqLessonId = getIntent().getIntExtra("hqLessonId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        resourceVideoId = getIntent().getIntExtra("resourceVideoId", 0);
        mScheduleId = getIntent().getIntExtra("scheduleId", 0);
        mStageId = getIntent().getIntExtra("stageId", 0);
        mRelationType = getIntent().getStringExtra("relationType");
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
    }

    @Override
    protected void refreshTitle() {
        super.refreshTitle();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The page counter view is optional in the layout; the null checks here and in
        // refreshPageView let the screen work without it.
        select_homework = (TextView) findViewById(R.id.select_homework);
        if (select_homework != null) {
            select_homework.setVisibility(View.INVISIBLE);
            select_homework.setOnClickListener(this);
        }
    }

    @Override
    protected void refreshPageView() {
        if (select_homework != null) {
            select_homework.setVisibility(View.VISIBLE);
            // The counter shows the position one-based. Example: currentQuestionPosition 2 with 10
            // loaded questions reads (3/10).
            select_homework.setText("(" + (currentQuestionPosition + 1) + "/" + homeworkList.size() + ")");
        }

    }

    /**
     * 通过lessonId获取当前lesson的作业
     */
    private void getQuestionDataFromLessonId() {

        IServerApi api = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(api.getHomeworkByLessonId(StudyCenterUserHelper.getAuthorization(),
                StudyCenterUserHelper.getUserId(), hqLessonId, null, null, null)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ScheduleLessonHomeworkAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkListRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // On failure the failed view is shown. getQuestionDataFromServer hides it
                        // again at the start of each retry.
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        onGetHomeworkSuccess(homeworkListRes);
                    }
                }));
    }


    /**
     * Two-step load. The video resource request returns the question id list, and a second request
     * fetches those questions. The loading dialog is shown again for the second step.
     */
    private void getQuestionDataByResourceId() {
        mCompositeSubscription.add(AdminApiFactory.getInstance().getAdminApi().getLessonVideoResource(resourceVideoId, lessonId, StudyCenterUserHelper.getAuthorization())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ScheduleLessonHomeworkAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ScheduleLessonVideoResourceRes>() {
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
                    public void onNext(ScheduleLessonVideoResourceRes homeworkListRes) {
                        // Each level is null-checked and the list must be non-empty. Any gap leads
                        // to onGetHomeWorkEmpty instead of a second request with no ids.
                        if (homeworkListRes != null && homeworkListRes.getData() != null && homeworkListRes.getData().getQuestionIds() != null && homeworkListRes.getData().getQuestionIds().size() > 0) {
                            getQuestionDataByQuestiontIds(true, ArrayUtils.listToLongArray(homeworkListRes.getData().getQuestionIds()));
                        } else {
                            onGetHomeWorkEmpty();
                        }
                    }
                }));
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Hides any earlier failure view, since this runs both for the first load and for retries.
        failedView.setVisibility(View.GONE);

        // Ids passed in the Intent take priority. Without them, a positive resourceVideoId selects
        // the video resource lookup, and anything else falls back to the lesson lookup.
        if (questionIds == null || questionIds.size() == 0) {
            if (resourceVideoId > 0) {
                getQuestionDataByResourceId();
            } else {
                getQuestionDataFromLessonId();
            }
        } else {

            // The boxed Long list is unboxed into the long array the API takes. A null element
            // would throw here.
            long[] ids = new long[questionIds.size()];
            for (int i = 0; i < questionIds.size(); ++i) {
                ids[i] = questionIds.get(i);
            }

            getQuestionDataByQuestiontIds(true, ids);
        }

    }

    /**
     * 通过questionId获取作业及答案
     */
    private void getQuestionDataByQuestiontIds(final boolean showLoadingDialog, final long[] ids) {
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(api.getHomeworkAndAnswerByIds(StudyCenterUserHelper.getAuthorization(),
                StudyCenterUserHelper.getUserId(), courseId, lessonId, null, null, null, ids)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The dialog is optional per call. Both callers in this class pass true.
                        if (showLoadingDialog) {
                            ProgressDialogUtil.show(ScheduleLessonHomeworkAnswerActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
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
    public void onClick(View v) {
        // The base handler runs first for its own views; this adds only the page counter, which
        // opens the question card.
        super.onClick(v);
        if (v.getId() == R.id.select_homework) {
            showHomeworkCard();
        }
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        // The answers are sent as one Gson JSON string. The flag after the constant 1 is 1 only
        // when openType is 3, the mode doWrongHomework launches with. Practice time is sent in
        // whole seconds from the saved time plus the running counter: 90000 ms plus 30500 ms gives
        // 120 seconds. A null counter adds 0.
        DataApiFactory.getInstance().getStudyCenterApi().submitHomeWork(StudyCenterUserHelper.getAuthorization(), goodsId, courseId, lessonId,
                paragraphId, answerStartTime, answerEndTime, new Gson().toJson(submitUserAnswers), mCategoryId, 1, openType == 3 ? 1 : 0, 0,
                null, resourceVideoId, mScheduleId, mStageId, mRelationType, (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000),
                null, null, null)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(ScheduleLessonHomeworkAnswerActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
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
                        // A network failure and a response with no data both go to
                        // onSubmitAnswerFailed. The second case is handled in
                        // onSubmitAnswerSuccess.
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onNext(SubmitAnswerRes submitAnswerRes) {
                        // Results are applied to the topics first. updateDBHomeworkAnswer then
                        // receives the same homeworkList together with the answers that were
                        // submitted.
                        onSubmitAnswerSuccess(submitAnswerRes);
                        updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                    }
                });
    }


    public void onSubmitAnswerSuccess(SubmitAnswerRes submitAnswerRes) {
        // An empty or missing result list is treated as a failed submit, so none of the completion
        // steps below run.
        if (submitAnswerRes != null && submitAnswerRes.data != null && submitAnswerRes.data.size() > 0) {
            submitAnswerSuccess();
            for (int i = 0; i < submitAnswerRes.data.size(); i++) {
                final AnswerDetail answerDetail = submitAnswerRes.data.get(i);
                // Each returned detail is matched against every topic of every loaded question, by
                // both question id and topic id. A match updates the in-memory topic and its
                // database row through the topic's dbId.
                for (QuestionInfo questionInfo : homeworkList) {
                    for (Homework.Topic topic : questionInfo.homework.topicList) {
                        if (topic != null && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                            topic.answerDetail = answerDetail;
                            //更新DB中作业答案
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                        }
                    }
                }
            }
            //发送作业完成广播
            Intent intent = new Intent("action_homework_finish");
            // The completion broadcast carries lessonId, not hqLessonId, and is sent only within
            // this app's process.
            intent.putExtra("lessonId", lessonId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            final CommonDialog commonDialog = new CommonDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("你已经成功提交本次课后作业啦")
                    .setLeftButton("退出报告", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            ScheduleLessonHomeworkAnswerActivity.this.finish();
                        }
                    })
                    .setRightButton("查看全部解析", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            // Switches every page to analysis display and jumps back to the first
                            // question so the review starts from the top.
                            showAllAnalyze();
                            viewPager.setCurrentItem(0);
                        }
                    })
                    .create();
            commonDialog.show();
            // Marks local progress as the full question count, off the UI thread, so the next
            // startActivity call finds finishCount equal to the id count and offers the finished
            // choices. Nothing is written when no question ids were passed in.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (questionIds != null) {
                        CourseScheduleLessonDBDelegate.updateHomeworkProgress(goodsId, lessonId, hqLessonId, resourceVideoId, questionIds.size());
                    }
                }
            }).start();
        } else {
            YLog.error("question", "onSubmitAnswerSuccess data error");
            onSubmitAnswerFailed();
        }

    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Builds the key and practice time for the locally saved answer record. The lesson field
        // holds hqLessonId, and source is 1, the same source startActivity's lookup uses.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setCourseId(courseId);
        dbQuestionRecord.setLessonId(hqLessonId);
        if (mTimeUploadCounter != null) {
            // Practice time uses the same seconds calculation as the submit. When the counter is
            // null it is left unset rather than set from mLastRecordTime alone.
            dbQuestionRecord.setPracticeTime((int) ((mTimeUploadCounter.getCountTime() + mLastRecordTime) / 1000));
        }
        dbQuestionRecord.setSource(1);
        return dbQuestionRecord;
    }


    @Override
    protected void saveQuestionRecord() {
        // Records which exit path was chosen before the base class saves the record;
        // exitQuestionActivity does the same for leaving without saving.
        StatAgent.onEvent(this, "Homework_clickSaveAndExit");
        super.saveQuestionRecord();
    }

    @Override
    protected void exitQuestionActivity() {
        StatAgent.onEvent(this, "Homework_clickExitDirectly");
        super.exitQuestionActivity();
    }

    @Override
    protected void onDestroy() {
        // The destroy event is posted before super.onDestroy, so listeners hear about it while
        // this activity's state is still intact.
        EventBus.getDefault().post(new LogicMessage(LogicType.ON_QUESTION_ACTIVITY_DESTROY));
        super.onDestroy();
    }
}
