/*
 * Drives a timed exam-paper screen for answering a paper, then for viewing its result.
 * getQuestionDataFromServer sets openType from userAnswerId and starts one chain. That chain
 * fetches the paper content, gathers its question ids, and then makes a blocking call on a
 * background thread for the homework list. When an earlier attempt exists, getQuestionAnswerDetail
 * merges the saved answers into the topics and shows the report. Submitting goes through the
 * presenter to handlePaperAnswerDetail and onSubmitAnswerSuccess. These store the new attempt id
 * and reload, so the screen reopens in result mode. The countdown in mTimeCounter runs only when
 * openType is 1, and it is restored from a saved local record when one exists.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.PaperContent;
import com.edu24.data.server.entity.PaperQuestionAnswerDetailList;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.PaperContentRes;
import com.edu24.data.server.response.PaperQuestionAnswerDetailListRes;
import com.zaltenex.newclass.cspro.presenter.CSProSubmitPaperContract;
import com.zaltenex.newclass.cspro.presenter.CSProSubmitPaperPresenter;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.paysuccess.OrderCommonDialog;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the report view through getReportLayout and fill it in showReportLayout. The
 * presenter calls back into this class through onSubmitCSProPaperSuccess and
 * onSubmitCSProPaperFailed.
 */
public abstract class CSProBasePaperActivity extends CSProBaseQuestionActivity implements CSProSubmitPaperContract.View {
    protected View mBottomBar;
    protected ImageView mBottomBarStopText;
    /**
     * Set false by stopExam and true by startExam. It changes only when a timer exists.
     */
    protected boolean isPapering = true;
    /**
     * Starts as the intent_chapter_id extra. When that is 0 or less,
     * getHomeworkListResByPaperContent fills it from the paper info. It is sent along with a
     * submission.
     */
    protected long mChapterId;
    protected ViewGroup mReportContainer;
    protected CSProSubmitPaperPresenter mCSProSubmitPaperPresenter;
    /**
     * Stays true from the start of getQuestionDataFromPaperId until the subscriber completes or
     * fails.
     */
    protected boolean mIsGetingPaperFromServer;
    /**
     * Set true by submitAnswersToServer and cleared in both presenter callbacks.
     */
    protected boolean mIsSubmitAnswerToServer;
    protected PaperContent.PaperVideo mPaperVideo;
    protected int paperType;
    /**
     * Holds the paper's full answer time in milliseconds, for example an answerTime of 90 minutes
     * gives 90 * 1000 * 60 = 5,400,000. onContinueQuestionClick uses it to restart the countdown
     * from the beginning.
     */
    private long realExamFinishTime;
    protected TimeCounter mTimeCounter;
    /**
     * Holds the value the countdown starts from. This is the full answer time after a server load,
     * or the saved practice time when a local record is resumed.
     */
    private long examFinishTime;
    protected TextView mTimeCountView;
    /**
     * Holds the id of an earlier attempt. When it parses to a long above 0, the screen loads saved
     * answers and a report instead of a fresh paper.
     */
    protected String userAnswerId;

    @NotNull
    protected static Intent newIntent(Context context, int paperId, int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName, int goodsId, String userAnswerId, CSProResource parentResource, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProPaperQuestionAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("paperId", paperId);
        intent.putExtra("sourceType", 4);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("parent_resource", parentResource);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", pathId);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        return intent;
    }

    /**
     * The presenter must be attached before any submit can report back. refreshBottomBar is a hook
     * that does nothing here.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mCSProSubmitPaperPresenter = getCSProSubmitPaperPresenter();
        this.mCSProSubmitPaperPresenter.onAttach(this);
        refreshBottomBar();
    }

    @NotNull
    protected CSProSubmitPaperPresenter getCSProSubmitPaperPresenter() {
        return new CSProSubmitPaperPresenter();
    }

    /**
     * Shows a one-step guide while answering (openType 1), and only while the preference flag is
     * not yet done. Posting to the root view delays the popup until the view is laid out. Only
     * step 0 builds a view; any other step gets null. Tapping the guide completes the pedometer.
     */
    protected void showGuide() {
        if (this.openType == 1 && !PrefStore.getInstance().beenDone("TAG_SHOW_CSPRO_PAPER_QUESTION_GUIDE")) {
            if (!isFinishing()) {
                View rootView = findViewById(R.id.root_view);
                if (rootView != null) {
                    rootView.post(new Runnable() {
                        public void run() {
                            GuideWindow.show(CSProBasePaperActivity.this, rootView, new GuideWindow.GuideViewFactory() {
                                public View onCreateView(GuidePedometer pedometer, int step) {
                                    View view = null;
                                    switch (step) {
                                        case 0:
                                            view = CSProBasePaperActivity.this.getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                            ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                                            ivGuide.setScaleType(ImageView.ScaleType.FIT_XY);
                                            ivGuide.setImageResource(R.mipmap.cspro_homework_guide_4);
                                            view.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    pedometer.onComplete();
                                                }
                                            });
                                            break;
                                    }
                                    return view;
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs after the base class has read its own extras. userAnswerId stays null when the extra is
     * missing, and mChapterId falls back to 0.
     */
    protected void initDataParams() {
        super.initDataParams();
        this.userAnswerId = getIntent().getStringExtra("userAnswerId");
        this.mChapterId = getIntent().getLongExtra("intent_chapter_id", 0);
    }

    /**
     * In analysis modes (openType 2 or 5) the base loading path is used. Otherwise a saved local
     * record is looked up first, and its result comes back through onGetQuestionRecordSuccess.
     */
    protected void loadQuestionData() {
        if (this.openType == 2 || this.openType == 5) {
            super.loadQuestionData();
        } else {
            getLastQuestionRecord();
        }
    }

    /**
     * Practice time is the counter's current count truncated to seconds, for example 125,400 ms
     * becomes 125. onGetQuestionRecordSuccess multiplies it back by 1000 to resume the countdown.
     * Without a timer the practice time is left unset.
     */
    protected DBQuestionRecord getDBQuestionRecord() {
        DBQuestionRecord record = new DBQuestionRecord();
        record.setUserId(StudyCenterUserHelper.getUserId());
        record.setPaperId(this.paperId);
        record.setSource(5);
        if (this.mTimeCounter != null) {
            record.setPracticeTime((int) (this.mTimeCounter.getCountTime() / 1000));
        }
        return record;
    }

    protected int getContentLayoutResourceId() {
        return R.layout.cspro_activity_paper_question_answer;
    }

    /**
     * The count view and the stop button both route to onClick, and both pause the exam. The
     * report view, when the subclass provides one, is placed into the report container here.
     */
    protected void initViews() {
        super.initViews();
        this.mTimeCountView = (TextView) findViewById(R.id.view_count_time);
        this.mTimeCountView.setOnClickListener(this);
        this.mReportContainer = (ViewGroup) findViewById(R.id.report_container);
        if (getReportLayout() != null) {
            this.mReportContainer.addView(getReportLayout());
        }
        this.mBottomBarStopText = (ImageView) findViewById(R.id.bottom_bar_stop_text);
        if (this.mBottomBarStopText != null) {
            this.mBottomBarStopText.setOnClickListener(this);
        }
        this.mBottomBar = findViewById(R.id.bottom_bar);
    }

    protected abstract View getReportLayout();

    /**
     * Analysis modes show the analysis title and hide the timer and the pause button. Any other
     * mode hides the middle title.
     */
    protected void refreshTitle() {
        if (this.openType == 2 || this.openType == 5) {
            this.middle_text.setText(getTopMiddleTextWhenAnalyzeQuestion());
            this.middle_text.setVisibility(View.VISIBLE);
            this.mTimeCountView.setVisibility(View.GONE);
            if (this.mBottomBarStopText != null) {
                this.mBottomBarStopText.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.middle_text.setVisibility(View.GONE);
    }

    protected void refreshBottomBar() {
    }

    /**
     * Re-derives openType on every load. An empty, unparsable or non-positive userAnswerId, for
     * example "0" or "abc", since NumberUtils.toLong gives 0 for those, selects 1. A positive id
     * selects 5 unless the mode is already 2. This is how a reload after submit switches to result
     * mode.
     */
    protected void getQuestionDataFromServer() {
        if (TextUtils.isEmpty(this.userAnswerId) || NumberUtils.toLong(this.userAnswerId) <= 0) {
            this.openType = 1;
        } else if (this.openType != 2) {
            this.openType = 5;
        }
        this.failedView.setVisibility(View.GONE);
        getQuestionDataFromPaperId();
    }

    public void showLoading() {
        super.showLoading();
    }

    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The request chain runs on a new thread. The later subscribeOn(mainThread) makes showLoading
     * in doOnSubscribe run on the main thread, and results are delivered there too.
     */
    protected void getQuestionDataFromPaperId() {
        this.mIsGetingPaperFromServer = true;
        this.mCompositeSubscription.add(getPaperQuestionListByPaperIdObservable().subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
            public void call() {
                CSProBasePaperActivity.this.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomeworkListRes>() {
            public void onCompleted() {
                // In mode 2 the loading indicator is left up here.
                if (CSProBasePaperActivity.this.openType != 2) {
                    CSProBasePaperActivity.this.hideLoading();
                }
                CSProBasePaperActivity.this.mIsGetingPaperFromServer = false;
            }

            // A failure shows the failure view, with the knowledge name as the title.
            public void onError(Throwable e) {
                CSProBasePaperActivity.this.mIsGetingPaperFromServer = false;
                YLog.error(this, e);
                CSProBasePaperActivity.this.failedView.setVisibility(View.VISIBLE);
                CSProBasePaperActivity.this.middle_text.setVisibility(View.VISIBLE);
                CSProBasePaperActivity.this.middle_text.setText(CSProBasePaperActivity.this.knowledgeName);
                CSProBasePaperActivity.this.hideLoading();
            }

            public void onNext(HomeworkListRes homeworkListRes) {
                // A null response skips paper type, video and timer setup. It can still reach
                // onGetHomeworkSuccess below.
                if (homeworkListRes != null) {
                    CSProBasePaperActivity.this.paperType = homeworkListRes.paperType;
                    CSProBasePaperActivity.this.mPaperVideo = homeworkListRes.paperVideo;
                    // answerTime is in minutes; both times are stored in milliseconds.
                    CSProBasePaperActivity.this.examFinishTime = homeworkListRes.answerTime * 1000 * 60;
                    CSProBasePaperActivity.this.realExamFinishTime = homeworkListRes.answerTime * 1000 * 60;
                    CSProBasePaperActivity.this.initTimeCounter();
                }
                // With an earlier attempt, an empty homework list shows the failure view with a
                // no-homework message. Otherwise the saved answers are fetched before the homework
                // is shown.
                if (!TextUtils.isEmpty(CSProBasePaperActivity.this.userAnswerId) && NumberUtils.toLong(CSProBasePaperActivity.this.userAnswerId) > 0) {
                    if (homeworkListRes == null || homeworkListRes.data == null || homeworkListRes.data.size() == 0) {
                        CSProBasePaperActivity.this.failedView.setVisibility(View.VISIBLE);
                        CSProBasePaperActivity.this.tv_error_page_desc.setText("暂无相关作业");
                        CSProBasePaperActivity.this.dismissLoadingDialog();
                        return;
                    }
                    CSProBasePaperActivity.this.getQuestionAnswerDetail(homeworkListRes);
                } else {
                    CSProBasePaperActivity.this.onGetHomeworkSuccess(homeworkListRes);
                }
            }
        }));
    }

    private Observable<HomeworkListRes> getPaperQuestionListByPaperIdObservable() {
        // The token is read once, when the observable is built, and reused for the blocking
        // homework call inside flatMap.
        final String token = StudyCenterUserHelper.getAuthorization();
        return getPaperConentObservable().flatMap(new Func1<PaperContentRes, Observable<HomeworkListRes>>() {
            public Observable<HomeworkListRes> call(PaperContentRes response) {
                return Observable.just(CSProBasePaperActivity.this.getHomeworkListResByPaperContent(response, token));
            }
        });
    }

    /**
     * Subclasses can override this to change where the paper content comes from.
     */
    protected Observable<PaperContentRes> getPaperConentObservable() {
        return DataApiFactory.getInstance().getStudyCenterApi().getPaperContentObservable(this.paperId, StudyCenterUserHelper.getAuthorization());
    }

    /**
     * Runs on the background thread and blocks on the homework request. It returns null when there
     * is no data, no question list, no question ids, or an IOException. Question ids are gathered
     * group by group in order, for example groups [101, 102] and [205] give [101, 102, 205]. These
     * are joined with a comma by toStringWithSplit.
     */
    protected HomeworkListRes getHomeworkListResByPaperContent(PaperContentRes paperContentRes, String token) {
        ArrayList<Long> ids;
        if (paperContentRes == null || paperContentRes.data == null) {
            return null;
        }
        if (this.mChapterId <= 0 && paperContentRes.data.paper_info != null && paperContentRes.data.paper_info.chapter_id > 0) {
            this.mChapterId = paperContentRes.data.paper_info.chapter_id;
            Log.e("TAG", "CSProBasePaperActivity getHomeworkListResByPaperContent mChapterId:" + this.mChapterId);
        }
        if (paperContentRes.data.question_list != null) {
            ArrayList<Long> questionIds = new ArrayList<>();
            List<PaperContent.QuestionList.QuestionGroup> groupList = paperContentRes.data.question_list.group_list;
            if (groupList != null) {
                for (int i = 0; i < groupList.size(); i++) {
                    PaperContent.QuestionList.QuestionGroup group = groupList.get(i);
                    if (group.question_id_list != null && group.question_id_list.size() > 0) {
                        questionIds.addAll(group.question_id_list);
                    }
                }
            }
            if (questionIds.size() <= 0) {
                return null;
            }
            ids = questionIds;
        } else {
            ids = null;
        }
        if (ids == null) {
            return null;
        }
        String qids = ArrayUtils.toStringWithSplit(",", ids);
        try {
            Long userAnswerLong = null;
            Long paperIdLong = null;
            // The attempt id and paper id are sent only for a positive userAnswerId. The paper id
            // is sent only when it is also above 0; both stay null otherwise.
            if (!TextUtils.isEmpty(this.userAnswerId) && NumberUtils.toLong(this.userAnswerId) > 0) {
                userAnswerLong = NumberUtils.toLong(this.userAnswerId);
                if (this.paperId > 0) {
                    paperIdLong = (long) this.paperId;
                }
            }
            HomeworkListRes homeworkListRes = DataApiFactory.getInstance().getCSProApi().getHomeworkListByIdsSyn(token, qids, userAnswerLong, paperIdLong).execute().body();
            // Copies the id list and the paper's type, answer time and video onto the response,
            // for later use by onNext and getQuestionAnswerDetail. Each homework is also written
            // to the local database under the current user id.
            if (homeworkListRes != null) {
                homeworkListRes.ids = ids;
                homeworkListRes.paperType = paperContentRes.data.paper_info.type;
                homeworkListRes.answerTime = paperContentRes.data.paper_info.answer_time;
                homeworkListRes.paperVideo = paperContentRes.data.paper_info.video;
                for (Homework homework : homeworkListRes.data) {
                    DataApiFactory.getInstance().getDBApi().insertOrReplaceHomework(homework, StudyCenterUserHelper.getUserId(), 0);
                }
            }
            return homeworkListRes;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A timer is built only while answering (openType 1) with a positive start time. Otherwise the
     * count view is made INVISIBLE, which keeps its layout space. The counter counts down in
     * 1-second steps from examFinishTime and is not started here; startExam does that.
     */
    private void initTimeCounter() {
        if (this.examFinishTime <= 0 || this.openType != 1) {
            this.mTimeCountView.setVisibility(View.INVISIBLE);
            return;
        }
        this.mTimeCounter = new TimeCounter();
        this.mTimeCounter.setCountdownInterval(1000);
        this.mTimeCounter.setCountTime(this.examFinishTime);
        this.mTimeCounter.setCountType(TimeCounter.COUNT_TYPE_LOWER);
        this.mTimeCounter.setTimeEventListener(this.mTimeEventListener);
        this.mTimeCountView.setVisibility(View.VISIBLE);
        this.mTimeCountView.setText(this.mTimeCounter.timeToString());
    }

    /**
     * Only onNext calls this, and only with a positive userAnswerId, so the overridable
     * getPaperAnswerDetailObservable is the branch taken there. The first branch queries by
     * product and question ids without an attempt id.
     */
    private void getQuestionAnswerDetail(final HomeworkListRes homeworkListRes) {
        Observable<PaperQuestionAnswerDetailListRes> paperAnswerDetail;
        DataApiFactory.getInstance().getServerApi();
        if (TextUtils.isEmpty(this.userAnswerId) || NumberUtils.toLong(this.userAnswerId) <= 0) {
            paperAnswerDetail = DataApiFactory.getInstance().getCSProApi().getPaperAnswerDetail(StudyCenterUserHelper.getAuthorization(), (String) null, this.productId, null, ArrayUtils.toStringWithSplit(",", homeworkListRes.ids));
        } else {
            paperAnswerDetail = getPaperAnswerDetailObservable(ArrayUtils.toStringWithSplit(",", homeworkListRes.ids));
        }
        this.mCompositeSubscription.add(paperAnswerDetail.subscribeOn(Schedulers.newThread()).doOnSubscribe(new Action0() {
            public void call() {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PaperQuestionAnswerDetailListRes>() {
            public void onCompleted() {
                ProgressDialogUtil.dismiss();
            }

            public void onError(Throwable e) {
                YLog.error(this, e);
                CSProBasePaperActivity.this.failedView.setVisibility(View.VISIBLE);
                ProgressDialogUtil.dismiss();
            }

            // The raw response goes to the hook first. Saved answers are then merged into the
            // topics before onGetHomeworkSuccess renders them. Feedback knowledge items, when any
            // are present, are kept and shown at once.
            public void onNext(PaperQuestionAnswerDetailListRes paperQuestionAnswerDetailListRes) {
                int wrongQueCount;
                CSProBasePaperActivity.this.onGetPaperQuestionAnswerDetailListResSuccess(paperQuestionAnswerDetailListRes);
                if (paperQuestionAnswerDetailListRes == null || paperQuestionAnswerDetailListRes.data == null || paperQuestionAnswerDetailListRes.data.userAnswerDetailList == null) {
                    wrongQueCount = 0;
                } else {
                    CSProBasePaperActivity.this.setUserAnswer(paperQuestionAnswerDetailListRes.data.userAnswerDetailList, homeworkListRes);
                    if (paperQuestionAnswerDetailListRes.data.feedback != null) {
                        CSProBasePaperActivity.this.mAssistKitList = paperQuestionAnswerDetailListRes.data.feedback.knowledgeList;
                        if (CSProBasePaperActivity.this.mAssistKitList != null && CSProBasePaperActivity.this.mAssistKitList.size() > 0) {
                            CSProBasePaperActivity.this.showCSProAssistKit(CSProBasePaperActivity.this.mAssistKitList);
                        }
                    }
                    wrongQueCount = CSProBasePaperActivity.this.getWrongQuestionCount(paperQuestionAnswerDetailListRes.data.wrongQuestionList);
                }
                CSProBasePaperActivity.this.onGetHomeworkSuccess(homeworkListRes);
                int needChapterTest = 0;
                PaperQuestionAnswerDetailList detailData = paperQuestionAnswerDetailListRes == null ? null : paperQuestionAnswerDetailListRes.data;
                // Without answer details no report can be built, so the failure view is shown.
                if (detailData == null) {
                    CSProBasePaperActivity.this.failedView.setVisibility(View.VISIBLE);
                    return;
                }
                // need_consolidation defaults to 0 when answerInfo is missing and is passed to the
                // subclass report.
                if (detailData.answerInfo != null) {
                    needChapterTest = detailData.answerInfo.need_consolidation;
                }
                CSProBasePaperActivity.this.showReportLayout(detailData, needChapterTest);
                // In mode 2 the screen goes straight into full analysis after the report is built.
                if (CSProBasePaperActivity.this.openType == 2) {
                    CSProBasePaperActivity.this.handleShowAllAnalyzeClick();
                }
            }
        }));
    }

    /**
     * Hook that receives the raw answer-detail response, both after loading an earlier attempt and
     * after a submit, before any checks.
     */
    protected void onGetPaperQuestionAnswerDetailListResSuccess(PaperQuestionAnswerDetailListRes res) {
    }

    /**
     * Passes the stored attempt id, the product id, 0, and the comma-joined question ids.
     */
    protected Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailObservable(String qids) {
        return DataApiFactory.getInstance().getCSProApi().getPaperAnswerDetail(StudyCenterUserHelper.getAuthorization(), this.userAnswerId, this.productId, 0, qids);
    }

    protected abstract void showReportLayout(PaperQuestionAnswerDetailList paperQuestionAnswerDetailList, int i);

    /**
     * For each topic, looks up the entry keyed by the topic's question id as a string, then the
     * answer detail whose topicId equals the topic id. For example, topic qId 101 with id 7 uses
     * key "101" and the detail with topicId 7. A match is attached and stamped with the attempt
     * id. When that match has a non-empty answer, userAnswer is filled so the saved choice shows.
     * If several details match, the last one wins.
     */
    public void setUserAnswer(HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailListHashMap, HomeworkListRes homeworkListRes) {
        for (Homework homework : homeworkListRes.data) {
            if (homework.topicList != null && homework.topicList.size() > 0) {
                for (Homework.Topic topic : homework.topicList) {
                    long qId = topic.qId;
                    if (userAnswerDetailListHashMap.containsKey(String.valueOf(qId))) {
                        PaperQuestionAnswerDetailList.PaperAnswerDetail userAnswerDetail = userAnswerDetailListHashMap.get(String.valueOf(qId));
                        if (!(userAnswerDetail == null || userAnswerDetail.answer_detail == null || userAnswerDetail.answer_detail.size() <= 0)) {
                            for (AnswerDetail answerDetail : userAnswerDetail.answer_detail) {
                                if (answerDetail.topicId == topic.id) {
                                    topic.answerDetail = answerDetail;
                                    topic.answerDetail.userAnswerId = userAnswerDetail.user_answer_id;
                                    if (topic.answerDetail.answer != null && topic.answerDetail.answer.size() > 0) {
                                        if (topic.userAnswer == null) {
                                            topic.userAnswer = new HomeworkAnswer();
                                        }
                                        topic.userAnswer.questionId = topic.qId;
                                        topic.userAnswer.topicId = topic.id;
                                        topic.userAnswer.answer = topic.answerDetail.answer;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens every question's answer details into one list. The order follows HashMap iteration,
     * not paper order, so callers must match by ids.
     */
    public List<AnswerDetail> getAllAnswerDetail(HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailListHashMap) {
        ArrayList<AnswerDetail> answerDetails = new ArrayList<>();
        for (Map.Entry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> entry : userAnswerDetailListHashMap.entrySet()) {
            PaperQuestionAnswerDetailList.PaperAnswerDetail userAnswerDetail = entry.getValue();
            if (userAnswerDetail.answer_detail != null) {
                answerDetails.addAll(userAnswerDetail.answer_detail);
            }
        }
        return answerDetails;
    }

    /**
     * Adds each question's score, but only for entries that have an answer_detail list. For
     * example, 2.0 and 3.5 give 5.5.
     */
    public float getAllAnswerScore(HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailListHashMap) {
        float score = 0.0f;
        for (Map.Entry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> entry : userAnswerDetailListHashMap.entrySet()) {
            PaperQuestionAnswerDetailList.PaperAnswerDetail userAnswerDetail = entry.getValue();
            if (userAnswerDetail.answer_detail != null) {
                score += userAnswerDetail.score;
            }
        }
        return score;
    }

    protected void onGetHomeworkSuccess(HomeworkListRes homeworkListRes) {
        super.onGetHomeworkSuccess(homeworkListRes);
    }

    /**
     * The answers go to the server as Gson JSON, and needFeedback is always 1. Product, goods and
     * path ids are sent as null unless above 0. The last argument is total time in seconds:
     * (mLastRecordTime + upload counter ms) / 1000, for example (60,000 + 30,500) / 1000 = 90.
     */
    protected void submitAnswersToServer(List<HomeworkAnswer> submitUserAnswers) {
        this.mIsSubmitAnswerToServer = true;
        int needFeedback = 1;
        Integer source = getSubmitSource();
        this.mCSProSubmitPaperPresenter.submitAlPaper(StudyCenterUserHelper.getAuthorization(), this.mCategoryId, this.paperId, this.paperType, this.answerStartTime, this.answerEndTime, new Gson().toJson(submitUserAnswers), this.mChapterId, needFeedback, source, this.productId > 0 ? Long.valueOf(this.productId) : null, this.goodsId > 0 ? Integer.valueOf(this.goodsId) : null, getQuestionIds(), this.pathId > 0 ? Long.valueOf(this.pathId) : null, this.mPathSource, this.mPlanDate, (int) ((this.mLastRecordTime + (this.mTimeUploadCounter == null ? 0 : this.mTimeUploadCounter.getCountTime())) / 1000));
    }

    /**
     * Subclasses may return a submit source; the default null is passed through.
     */
    protected Integer getSubmitSource() {
        return null;
    }

    /**
     * userAnswerId must be stored before onSubmitAnswerBack. The success path reloads through
     * getQuestionDataFromServer, which reads it to enter result mode. A missing detail list counts
     * as a failed submit. Feedback knowledge items are kept whenever they are non-empty, whether
     * or not the submit succeeded, and showAllAnalyze displays them later.
     */
    private void handlePaperAnswerDetail(PaperQuestionAnswerDetailListRes submitAnswerRes) {
        onGetPaperQuestionAnswerDetailListResSuccess(submitAnswerRes);
        if (submitAnswerRes == null || submitAnswerRes.data == null || submitAnswerRes.data.userAnswerDetailList == null) {
            onSubmitAnswerFailed();
        } else {
            this.userAnswerId = submitAnswerRes.userAnswerIdStr;
            int needChapterTest = 0;
            if (submitAnswerRes.data.answerInfo != null) {
                needChapterTest = submitAnswerRes.data.answerInfo.need_consolidation;
            }
            String reportText = submitAnswerRes.data.answerInfo != null ? submitAnswerRes.data.answerInfo.report_text : null;
            int wrongQueCount = getWrongQuestionCount(submitAnswerRes.data.wrongQuestionList);
            onSubmitAnswerBack(getAllAnswerDetail(submitAnswerRes.data.userAnswerDetailList), getAllAnswerScore(submitAnswerRes.data.userAnswerDetailList), needChapterTest, reportText, wrongQueCount);
            submitQuestionStudyLog(submitAnswerRes.userAnswerId, 4);
        }
        if (!(submitAnswerRes == null || submitAnswerRes.data == null || submitAnswerRes.data.feedback == null || submitAnswerRes.data.feedback.knowledgeList == null || submitAnswerRes.data.feedback.knowledgeList.size() <= 0)) {
            this.mAssistKitList = submitAnswerRes.data.feedback.knowledgeList;
        }
    }

    /**
     * Uses the server's wrong-question list when it is non-empty. Otherwise it falls back to the
     * locally computed error questions: an empty server list and 3 local errors give 3.
     */
    private int getWrongQuestionCount(List<PaperQuestionAnswerDetailList.WrongQuestion> wrongQuestionList) {
        if (wrongQuestionList != null && wrongQuestionList.size() > 0) {
            return wrongQuestionList.size();
        }
        return getErrorQuestions().size();
    }

    /**
     * An empty or null detail list is treated as a failed submit.
     */
    public void onSubmitAnswerBack(List<AnswerDetail> answerDetail, float totalScore, int needChapterTest, String reportText, int wrongQuestionCount) {
        if (answerDetail == null || answerDetail.size() <= 0) {
            YLog.error("question", "onSubmitAnswerBack data error");
            onSubmitAnswerFailed();
            return;
        }
        onSubmitAnswerSuccess(answerDetail, totalScore, needChapterTest, reportText, wrongQuestionCount);
    }

    /**
     * Notifies EventBus listeners that a paper in this category was submitted.
     */
    private void sendSubmitPaperSuccessMsg() {
        LogicMessage msg = LogicMessage.newMessage(LogicType.ON_CS_PAPER_SUBMIT);
        msg.put("categoryId", this.mCategoryId);
        EventBus.getDefault().post(msg);
    }

    /**
     * Stops the countdown first. Each returned detail is matched to topics by both question id and
     * topic id, stamped with the new attempt id, and saved to the database by the topic's dbId.
     * The cost grows with details times topics. It then sends the finish broadcast and two
     * EventBus messages, and reloads. Because userAnswerId is now set, the reload opens in result
     * mode.
     */
    private void onSubmitAnswerSuccess(List<AnswerDetail> answerDetail, float totalScore, int needChapterTest, String reportText, int wrongQuestionCount) {
        if (this.mTimeCounter != null) {
            this.mTimeCounter.stopTiming();
        }
        submitAnswerSuccess();
        int i = 0;
        while (i < answerDetail.size()) {
            AnswerDetail tempDetail = answerDetail.get(i);
            for (QuestionInfo questionInfo : this.homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (!(topic == null || topic.qId != tempDetail.questionId || topic.id != tempDetail.topicId)) {
                        topic.answerDetail = tempDetail;
                        if (!TextUtils.isEmpty(this.userAnswerId)) {
                            topic.answerDetail.userAnswerId = NumberUtils.toLong(this.userAnswerId);
                        }
                        DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, tempDetail);
                    }
                }
            }
            i++;
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
        LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
        message.put("categoryId", this.mCategoryId);
        EventBus.getDefault().post(message);
        sendSubmitPaperSuccessMsg();
        getQuestionDataFromServer();
    }

    /**
     * Hides the report, stops the countdown, and shows any stored feedback knowledge items.
     */
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        hideScoreView();
        if (this.mTimeCounter != null) {
            this.mTimeCounter.stopTiming();
        }
        if (this.mAssistKitList != null && this.mAssistKitList.size() > 0) {
            showCSProAssistKit(this.mAssistKitList);
        }
    }

    protected boolean needChangeOpenTypeShowAllAnalyze() {
        return false;
    }

    /**
     * The base receiver gets the first chance. The analysis action shows every analysis from the
     * first page; any other action returns false.
     */
    protected boolean onBroadcastReceiver(Context context, Intent intent) {
        if (super.onBroadcastReceiver(context, intent)) {
            return true;
        }
        String action = intent.getAction();
        if (action == null || !action.equals("action_case_show_weike_paper_analyse")) {
            return false;
        }
        showAllAnalyze();
        this.viewPager.setCurrentItem(0);
        return true;
    }

    /**
     * Counts questions per qType as {correct, wrong}. For qType 6 or 7, a question is correct only
     * if every topic that has a detail has isRight 2. Topics without a detail do not count against
     * it: isRight [2, no detail, 2] counts as correct, while [2, 1] counts as wrong. Other types
     * look only at the first topic, where a missing detail counts as wrong.
     */
    protected SparseArray<Integer[]> getQuestionAnswerTotalResult() {
        SparseArray<Integer[]> parentResultSet = new SparseArray<>();
        int i = 0;
        while (i < this.homeworkList.size()) {
            QuestionInfo questionInfo = this.homeworkList.get(i);
            Integer[] resultSet = parentResultSet.get(questionInfo.qType);
            if (resultSet == null) {
                resultSet = new Integer[]{0, 0};
                parentResultSet.put(questionInfo.qType, resultSet);
            }
            if (questionInfo.qType == 6 || questionInfo.qType == 7) {
                boolean isCorrect = true;
                int j = 0;
                while (true) {
                    if (j < questionInfo.homework.topicList.size()) {
                        AnswerDetail answerDetail = questionInfo.homework.topicList.get(j).answerDetail;
                        if (answerDetail != null && answerDetail.isRight != 2) {
                            isCorrect = false;
                            break;
                        }
                        j++;
                    } else {
                        break;
                    }
                }
                if (isCorrect) {
                    resultSet[0] = Integer.valueOf(resultSet[0].intValue() + 1);
                } else {
                    resultSet[1] = Integer.valueOf(resultSet[1].intValue() + 1);
                }
            } else {
                AnswerDetail topicAnswerDetail = questionInfo.homework.topicList.get(0).answerDetail;
                if (topicAnswerDetail == null || topicAnswerDetail.isRight != 2) {
                    resultSet[1] = Integer.valueOf(resultSet[1].intValue() + 1);
                } else {
                    resultSet[0] = Integer.valueOf(resultSet[0].intValue() + 1);
                }
            }
            i++;
        }
        return parentResultSet;
    }

    /**
     * The middle button submits unless an analysis mode is on its last page, where it returns to
     * the report. The pause button and the timer text both pause.
     */
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bottom_bar_middle_text) {
            if ((this.openType != 2 && this.openType != 5) || !isEndPage()) {
                submitAnswer();
            } else {
                handleBottomMiddleButtonClickWhenAnalyzeQuestion();
            }
        } else if (id == R.id.bottom_bar_stop_text) {
            stopExam();
        } else if (id == R.id.view_count_time) {
            stopExam();
        }
    }

    /**
     * Does nothing without a timer. Remaining time under a minute is shown in seconds. Otherwise
     * it is shown in minutes rounded up: 45 s shows 45, 61 s shows 2, and 120 s shows 2. Span
     * offsets are added up from the same literal pieces used to build textStr, so changing one
     * without the other misplaces the colors.
     */
    protected void stopExam() {
        String timeUnitStr;
        String lenStr;
        if (this.mTimeCounter != null) {
            String unFinishedNum = getUnFinishedQuestionCount()[0] + "";
            int countTime = (int) (this.mTimeCounter.getCountTime() / 1000);
            if (countTime < 60) {
                lenStr = countTime + "";
                timeUnitStr = lenStr + "秒";
            } else {
                lenStr = (countTime % 60 == 0 ? countTime / 60 : (countTime / 60) + 1) + "";
                timeUnitStr = lenStr + "分钟";
            }
            String textStr = "您还有" + unFinishedNum + "道题未答  考试时间剩余" + timeUnitStr + "\n休息一下  考试暂停";
            int textColor = -13421773;
            int countColor = -10845441;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(textStr);
            int start = 0;
            int end = start + "您还有".length();
            spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start = end;
            end = start + unFinishedNum.length();
            spannableString.setSpan(new ForegroundColorSpan(countColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start = end;
            end = start + "道题未答  考试时间剩余".length();
            spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start = end;
            end = start + lenStr.length();
            spannableString.setSpan(new ForegroundColorSpan(countColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            start = end;
            end = textStr.length();
            spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The dialog cannot be cancelled, so its one button, which resumes the exam, is the
            // only way out. The timer is paused and the icon switched to play.
            OrderCommonDialog mDialog = new OrderCommonDialog(this, null, null, "继续答题", spannableString);
            mDialog.show();
            mDialog.setCancelable(false);
            mDialog.setOnButtonClickListener(new OrderCommonDialog.OnButtonClickListener() {
                public void onClick() {
                    CSProBasePaperActivity.this.startExam();
                }
            });
            if (this.mTimeCounter != null) {
                this.isPapering = false;
                if (this.mBottomBarStopText != null) {
                    this.mBottomBarStopText.setImageResource(R.mipmap.cspro_question_play_icon);
                }
                this.mTimeCounter.stopTiming();
            }
        }
    }

    /**
     * Does nothing without a timer. Otherwise it marks the exam running, shows the stop icon, and
     * resumes counting.
     */
    private void startExam() {
        if (this.mTimeCounter != null) {
            this.isPapering = true;
            if (this.mBottomBarStopText != null) {
                this.mBottomBarStopText.setImageResource(R.mipmap.cspro_question_stop_icon);
            }
            this.mTimeCounter.startTiming();
        }
    }

    @NotNull
    protected String getTopMiddleTextWhenAnalyzeQuestion() {
        return "试卷解析";
    }

    @NotNull
    protected String getBottomMiddleTextWhenAnalyzeQuestion() {
        return "返回报告";
    }

    /**
     * Brings the report back over the analysis pages.
     */
    protected void handleBottomMiddleButtonClickWhenAnalyzeQuestion() {
        if (this.mReportContainer != null) {
            this.mReportContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no original list there is nothing to restore, so it only switches to analysis.
     * Otherwise it restores the full question list and marks each question for analysis. Fragments
     * already created get the new info and re-render their HTML; fragments not yet created return
     * null and are skipped. The adapter is then refreshed.
     */
    protected void handleShowAllAnalyzeClick() {
        if (this.originalHomeworkList == null || this.originalHomeworkList.size() <= 0) {
            showAllAnalyze();
            this.viewPager.setCurrentItem(0);
            refreshPageView();
            return;
        }
        this.homeworkList.clear();
        this.homeworkList.addAll(this.originalHomeworkList);
        for (int i = 0; i < this.homeworkList.size(); i++) {
            if (this.homeworkList.get(i) != null) {
                this.homeworkList.get(i).isShowAnalyze = true;
            }
            QuestionViewFragment questionFragment = (QuestionViewFragment) this.mAdapter.getFragment(i);
            if (questionFragment != null) {
                questionFragment.setQuestionInfo(this.homeworkList.get(i));
                questionFragment.getHomeworkHtml();
            }
        }
        this.mAdapter.notifyDataSetChanged();
        showAllAnalyze();
        this.viewPager.setCurrentItem(0);
        refreshPageView();
    }

    /**
     * Created with the activity and set on every timer that initTimeCounter builds.
     */
    private TimeCounter.TimeEventListener mTimeEventListener = new TimeCounter.TimeEventListener() {
        public void onTimeChange(long millis) {
            CSProBasePaperActivity.this.mTimeCountView.setText(CSProBasePaperActivity.this.mTimeCounter.timeToString());
        }

        // Only paper types 3 and 4 force a submit when time runs out, and only while answering
        // with the report hidden. The dialog cannot be cancelled, and its one button submits. For
        // other paper types, reaching zero does nothing here.
        public void onFinish() {
            if ((CSProBasePaperActivity.this.paperType == 3 || CSProBasePaperActivity.this.paperType == 4) && CSProBasePaperActivity.this.mReportContainer.getVisibility() != View.VISIBLE && CSProBasePaperActivity.this.openType != 2 && CSProBasePaperActivity.this.openType != 5) {
                CommonDialogV1 commonDialog = new CSProDialog.Builder(CSProBasePaperActivity.this).setTitle(CSProBasePaperActivity.this.getCommonDialogTips()).setMessage("考试时间到，请立即交卷？").setRightButton("确定", new CommonDialogV1.OnButtonClickListener() {
                    public void onClick(CommonDialogV1 dialog, int which) {
                        CSProBasePaperActivity.this.submitToServer();
                    }
                }).create();
                commonDialog.setCancelable(false);
                commonDialog.show();
            }
        }
    };

    protected void hideScoreView() {
        this.mReportContainer.setVisibility(View.GONE);
    }

    /**
     * Resumes a saved attempt. The countdown starts from the saved practice time, for example 1800
     * s becomes 1,800,000 ms. The full time comes from the first saved question's examTime in
     * minutes, for example 90 becomes 5,400,000 ms. An empty saved list leaves the full time as it
     * was.
     */
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        super.onGetQuestionRecordSuccess(dbQuestionRecord);
        this.examFinishTime = dbQuestionRecord.getSafePracticeTime() * 1000L;
        Gson gson = new Gson();
        ArrayList<QuestionInfo> questionList = (ArrayList) gson.fromJson(dbQuestionRecord.getRecordJson(), new TypeToken<ArrayList<QuestionInfo>>() {
        }.getType());
        if (questionList != null && questionList.size() > 0) {
            this.realExamFinishTime = questionList.get(0).examTime * 1000 * 60;
        }
        initTimeCounter();
        startExam();
    }

    /**
     * The countdown starts as soon as question data arrives.
     */
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        startExam();
        refreshCollectButtonState();
    }

    /**
     * True makes onCloseActivity offer to save progress when leaving.
     */
    protected boolean isSaveQuestionRecordWhenExit() {
        return true;
    }

    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    protected String getSubmitDialogMessage(int size) {
        return "还有" + size + "道题目未完成，\n确定要提交吗";
    }

    /**
     * Stops the countdown and detaches the presenter before the base teardown, so no timer ticks
     * or submit callbacks reach a destroyed screen.
     */
    protected void onDestroy() {
        if (this.mTimeCounter != null) {
            this.mTimeCounter.stopTiming();
        }
        if (this.mCSProSubmitPaperPresenter != null) {
            this.mCSProSubmitPaperPresenter.onDetach();
        }
        super.onDestroy();
    }

    protected boolean isUIFullScreen() {
        return false;
    }

    /**
     * Closes at once when the report or the failure view is showing, or in mode 2. In mode 5 with
     * the report hidden, back returns to the report instead of closing. While answering, it asks
     * to save when any question is answered, and otherwise shows a tip dialog.
     */
    protected void onCloseActivity() {
        if (this.mReportContainer.getVisibility() == View.VISIBLE || this.failedView.getVisibility() == View.VISIBLE || this.openType == 2) {
            finish();
        } else if (this.openType == 5) {
            if (this.mReportContainer.getVisibility() != View.VISIBLE) {
                handleBottomMiddleButtonClickWhenAnalyzeQuestion();
            }
        } else if (!isSaveQuestionRecordWhenExit()) {
            finish();
        } else if (isAnswerAnyQuestion()) {
            showExitWithSaveRecordDialog();
        } else {
            showExitWithTipsDialog();
        }
    }

    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    /**
     * Clears the in-flight flag before handling the result.
     */
    public void onSubmitCSProPaperSuccess(PaperQuestionAnswerDetailListRes response) {
        this.mIsSubmitAnswerToServer = false;
        handlePaperAnswerDetail(response);
    }

    /**
     * Clears the in-flight flag, logs the error, and falls back to the failure path.
     */
    public void onSubmitCSProPaperFailed(Throwable error) {
        this.mIsSubmitAnswerToServer = false;
        YLog.error(this, error);
        onSubmitAnswerFailed();
    }

    /**
     * Choosing not to continue restarts the countdown from the full paper time and resets the
     * recorded time to 0. For example, 5,400,000 ms gives a fresh 90 minutes. Nothing changes when
     * the full time is unknown.
     */
    protected void onContinueQuestionClick(boolean isContinue) {
        super.onContinueQuestionClick(isContinue);
        if (!isContinue && this.realExamFinishTime > 0) {
            this.examFinishTime = this.realExamFinishTime;
            this.mLastRecordTime = 0;
            initTimeCounter();
            startExam();
        }
    }
}
