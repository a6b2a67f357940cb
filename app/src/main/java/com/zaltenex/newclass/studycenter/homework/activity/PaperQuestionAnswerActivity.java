/*
 * Activity that shows a test paper's questions for answering, redoing or reading the analysis,
 * built on QuestionAnswerReportBaseActivity. The startActivity overloads pack extras that
 * initDataParams reads back into fields; the paper is requested through mPaperPresenter, whose
 * callbacks (onGetPaperSuccess/onGetPaperFail, onSubmitPaperSuccess/onSubmitPaperFail) drive the
 * screen. A countdown TimeCounter is built from the server's answer time or from a saved record's
 * time, but only in timed modes, and it is stopped whenever analysis is shown or the screen is
 * destroyed. On submission, the returned answer details are written into the in-memory topics and
 * the database, an accuracy broadcast and an EventBus message are sent, and the report view is
 * shown.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.SubmitYunsishuAnswerRes;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IPaperQuestionContract;
import com.zaltenex.newclass.studycenter.homework.presenter.IPaperQuestionReportContract;
import com.zaltenex.newclass.studycenter.homework.presenter.PaperQuestionPresenter;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.difference.DifferenceConfig;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 试卷测试题目页面
 */
public class PaperQuestionAnswerActivity extends QuestionAnswerReportBaseActivity
        implements IPaperQuestionReportContract.IView, IPaperQuestionContract.IView {
    /**
     * Defaults to -1 when the extra is absent; 1 turns the countdown off (checkExamMode), 2 hides
     * the settings view, values above 0 go into the saved record, and it is submitted as the done
     * mode only when sourceType is 5.
     */
    private int mExamMode;
    /**
     * Countdown length in milliseconds, taken either from the server's answerTime in minutes or
     * from a saved record's practice time in seconds; initTimeCounter builds a timer only when
     * this is above 0.
     */
    private long examFinishTime;
    /**
     * Stays null unless initTimeCounter ran with a positive time in a timed mode, which is why
     * every use checks it for null first.
     */
    private TimeCounter mTimeCounter;
    /**
     * Also copied into the base class's productId field in initDataParams.
     */
    private int mProductId;
    private int partId; // 试卷子分类ID
    /**
     * Sent with the submission and passed to the presenter when loading; the mock-paper overload
     * also stores it under "lessonId".
     */
    private int mObjId;
    /**
     * A value above 0 hides the collect view and is submitted; 0 is submitted as null.
     */
    private int mScheduleId;
    private int mStageId;
    private String mRelationType;
    private int mSecondCategoryId;// 二级学科Id

    /**
     * Created and attached in onCreate before the base setup runs, and detached in onDestroy.
     */
    private IPaperQuestionContract.IPresenter mPaperPresenter;

    /**
     * 测试 或 开始答题，跳转到答题界面
     *
     * @param context        上下文
     * @param taskId
     * @param groupId
     * @param paperId        试卷ID
     * @param isShowAnalyze  是否显示答案解析
     * @param sourceType     来源类型
     * @param title          标题
     */
    public static void startActivity(Context context, int taskId, int groupId, int paperId, boolean isShowAnalyze, int sourceType, String title) {
        // No productId, goodsId or categoryId are put here, so initDataParams reads them as 0;
        // openType becomes 2 for analysis and 1 otherwise.
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when the given Context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("openType", isShowAnalyze ? 2 : 1);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param context        参数
     * @param taskId
     * @param groupId
     * @param paperId        试卷ID
     * @param isShowAnalyze  是否显示答案解析
     * @param sourceType     来源类型
     * @param title          标题
     * @param partId         试卷子分类ID
     */
    public static void startActivity(Context context, int taskId, int groupId, int paperId, boolean isShowAnalyze, int sourceType, String title, int partId) {
        // Same as the first overload, but it also carries partId; without it partId reads as 0.
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("partId", partId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("openType", isShowAnalyze ? 2 : 1);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);

        context.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param context
     * @param taskId
     * @param groupId
     * @param paperId           试卷ID
     * @param productId         带听课权限的课程id
     * @param goodsId           商品id
     * @param openType          打开类型
     * @param sourceType        来源类型
     * @param title
     * @param categoryId        三级学科ID
     * @param objId             具体的报告对象_ID
     * @param scheduleId        指定测试内容ID
     * @param stageId           系统阶段ID
     * @param relationType      关联类型
     * @param secondCategoryId  二级学科ID
     */
    public static void startActivity(Context context, int taskId, int groupId, int paperId,
                                     int productId, int goodsId, int openType,
                                     int sourceType, String title, int categoryId, int objId,
                                     int scheduleId, int stageId, String relationType, int secondCategoryId) {
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("openType", openType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        // objId is always put under "objId", and the same value is also put under "lessonId" only
        // when the configured service supports mock papers.
        if (DifferenceConfig.studentCenterDifferentService.isSupportMockPaper()) {
            intent.putExtra("lessonId", objId);
        }
        intent.putExtra("objId", objId);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("relationType", relationType);
        intent.putExtra("secondCategoryId",secondCategoryId);
        context.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param context
     * @param taskId
     * @param groupId
     * @param paperId      试卷ID
     * @param productId    带听课权限的课程id
     * @param goodsId      商品id
     * @param openType     打开类型
     * @param sourceType   来源类型
     * @param title
     * @param categoryId   三级学科ID
     * @param examMode     做题模式，默认-1
     * @param userAnswerId 用户答题记录id
     * @param showType     展示类型，为1且有答题记录id时直接显示报告
     * @param objId        报告对象ID
     * @param secondCategoryId 二级学科ID
     */
    public static void startActivity(Context context, int taskId, int groupId, int paperId,
                                     int productId, int goodsId, int openType,
                                     int sourceType, String title, int categoryId,
                                     int examMode, String userAnswerId, int showType,
                                     int objId, int secondCategoryId) {
        // Unlike the previous overload, this one carries examMode, userAnswerId and showType, but
        // not scheduleId, stageId or relationType, so those are submitted as null.
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("openType", openType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("examMode", examMode);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        intent.putExtra("objId", objId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }

    /**
     * 跳转Activity
     *
     * @param context
     * @param taskId
     * @param groupId
     * @param paperId      试卷ID
     * @param productId    带听课权限的课程id
     * @param goodsId      商品id
     * @param openType     打开类型
     * @param sourceType   来源类型
     * @param title
     * @param categoryId   三级学科ID
     * @param questionIds  重做题目id
     * @param userAnswerId 用户答题记录id
     * @param showType     展示类型，为1且有答题记录id时直接显示报告
     * @param errorType    错题类型
     * @param fromPage     来源页面
     * @param objId        报告对象ID
     * @param secondCategoryId 二级学科ID
     */
    public static void startActivity(Context context, int taskId, int groupId, int paperId,
                                     int productId, int goodsId, int openType,
                                     int sourceType, String title, int categoryId,
                                     ArrayList<Long> questionIds,
                                     String userAnswerId, int showType,
                                     Integer errorType, Integer fromPage, int objId, int secondCategoryId) {
        // errorType and fromPage are boxed so callers can pass null; a null value is simply not
        // put, and the reading side then falls back to its own default.
        Intent intent = new Intent(context, PaperQuestionAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("productId", productId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("openType", openType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("questionIds", questionIds);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("showType", showType);
        if (errorType != null) {
            intent.putExtra("errorType", errorType.intValue());
        }
        if (fromPage != null) {
            intent.putExtra("fromPage", fromPage.intValue());
        }
        intent.putExtra("objId", objId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the presenter is already non-null if an overridden hook
        // that uses it, such as getQuestionDataFromServer, is reached during base initialization.
        mPaperPresenter = new PaperQuestionPresenter();
        mPaperPresenter.onAttach(this);
        super.onCreate(savedInstanceState);
        // refreshBottomBar has an empty body in this class, so this call only matters for a
        // subclass that overrides it.
        refreshBottomBar();
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        mProductId = getIntent().getIntExtra("productId", 0);
        // The base class's field receives the same value, so base code that reads productId sees
        // what this class submits.
        productId = mProductId;
        partId = getIntent().getIntExtra("partId", 0);
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        // The -1 default means no mode was requested; it is not 1, so the timer is allowed, and
        // not above 0, so no mode is written to the saved record.
        mExamMode = getIntent().getIntExtra("examMode", -1);
        String userAnswerId = getIntent().getStringExtra("userAnswerId");
        // A missing id is normalized to "", so the TextUtils.isEmpty checks in
        // onGetHomeworkSuccess and elsewhere treat "none" the same way.
        setUserAnswerId(TextUtils.isEmpty(userAnswerId) ? "" : userAnswerId);
        setShowType(getIntent().getIntExtra("showType", 0));
        mObjId = getIntent().getIntExtra("objId", 0);
        mScheduleId = getIntent().getIntExtra("scheduleId", 0);
        mStageId = getIntent().getIntExtra("stageId", 0);
        mRelationType = getIntent().getStringExtra("relationType");
        mSecondCategoryId = getIntent().getIntExtra("secondCategoryId",0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRootView = findViewById(R.id.root_view);
        // Timed mode applies only when checkExamMode holds, that is openType 1 or 4, not opened
        // from the collection page (10), and examMode not 1.
        if (checkExamMode()) {
            //计时模式
            showExamModel();
        }
        // Settings are hidden in exam mode 2, and for sourceType 7 unless the paper is a forced
        // redo (openType 3).
        if (mExamMode == 2 || (sourceType == 7 && openType != 3)) {
            //屏蔽设置
            getSettingView().setVisibility(View.GONE);
        }

        // Papers tied to a schedule (mScheduleId above 0) cannot be collected, so the collect
        // button is hidden when the base view has one.
        if (mScheduleId > 0 && getCollectView() != null) {
            //屏蔽收藏
            getCollectView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideExamModel() {
        super.hideExamModel();
        // hideScoreView and showAllAnalyze both pass through here, so the countdown stops whenever
        // the exam header is hidden.
        if (mTimeCounter != null) {
            mTimeCounter.stopTiming();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the presenter after the base teardown; both are
        // null-checked because neither may have been created.
        if (mTimeCounter != null) {
            mTimeCounter.stopTiming();
        }

        if (mPaperPresenter != null) {
            mPaperPresenter.onDetach();
        }
    }

    @Override
    public TimeCounter getTimeCounter() {
        return mTimeCounter;
    }

    @Override
    protected void refreshTitle() {
        // Priority: analysis mode (openType 2) always ends on "题目解析"; otherwise a non-empty passed
        // title wins; otherwise the fallback depends on fromPage. Example: empty title, fromPage
        // 11, openType 1 gives "错题重做".
        if (!TextUtils.isEmpty(titleStr)) {
            middle_text.setText(titleStr);
        } else {
            middle_text.setText("试卷解析");
            if (getFromPage() == 10 && openType != 2) {
                middle_text.setText("收藏重做");
            }
            if (getFromPage() == 11 && openType != 2) {
                middle_text.setText("错题重做");
            }
        }
        if (openType == 2) {
            middle_text.setText("题目解析");
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        failedView.setVisibility(View.GONE);
        // Passing openType == 2 tells the presenter this is analysis only; the result comes back
        // through onGetPaperSuccess or onGetPaperFail.
        mPaperPresenter.getQuestionDataFromPaperId(paperId, questionIds, sourceType, getUserAnswerId(), openType == 2, mObjId);
    }


    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes homeworkListRes) {
        super.onGetHomeworkSuccess(homeworkListRes);
        // showType 1 with a stored answer record id skips answering and opens that record's report
        // as soon as the paper has loaded.
        if (getShowType() == 1 && !TextUtils.isEmpty(getUserAnswerId())) {
            showReportView(getUserAnswerId(), false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.submit_answer_view) {
            //交卷
            submitAnswerAll();
        } else if (viewId == R.id.text_exit) {
            //退出
            finish();
        } else if (viewId == R.id.text_show_analyze) {
            //试卷解析
            showAllAnalyze();

            // After switching every question to analysis, the pager returns to the first question.
            viewPager.setCurrentItem(0);

        } else if (viewId == R.id.time_count_view && mTimeCounter != null) {
            // The timer is stopped once the pause dialog is showing. Neither touching outside nor
            // the back key dismisses it, so the right button is what restarts timing.
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setMessage("休息片刻");
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.setRightButtonClickListener(new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog dialog, int which) {
                    mTimeCounter.startTiming();
                }
            });
            commonDialog.setRightBtnText("继续做题");
            commonDialog.show();
            mTimeCounter.stopTiming();
        }
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> submitUserAnswers) {
        // Collects everything the presenter needs for one submission; its reply arrives in
        // onSubmitPaperSuccess or onSubmitPaperFail.
        IPaperQuestionContract.SubmitAnswerBean submitAnswerBean = new IPaperQuestionContract.SubmitAnswerBean();
        submitAnswerBean.setProductId(mProductId);
        submitAnswerBean.setPaperId(paperId);
        submitAnswerBean.setGoodsId(goodsId);
        submitAnswerBean.setAnswerStartTime(answerStartTime);
        submitAnswerBean.setAnswerEndTime(answerEndTime);
        submitAnswerBean.setSubmitUserAnswers(new Gson().toJson(submitUserAnswers));
        submitAnswerBean.setObjType(getReportObjType());
        submitAnswerBean.setCategoryId(mCategoryId);
        // Only sourceType 5 submits a done mode; every other source sends null.
        submitAnswerBean.setDoneMode(sourceType == 5 ? mExamMode : null);
        // A forced redo (openType 3) is flagged as coming from the error list, and fromPage 10 as
        // coming from the collection list.
        submitAnswerBean.setOnErrorList(openType == 3 ? 1 : 0);
        submitAnswerBean.setOnCollectList(getFromPage() == 10 ? 1 : 0);
        // sourceType 5 submits error type 0, every other source submits 1.
        submitAnswerBean.setErrorType(sourceType == 5 ? 0 : 1);
        submitAnswerBean.setObjId(mObjId);
        // Non-positive schedule and stage ids and an empty relation type are sent as null rather
        // than 0 or "".
        submitAnswerBean.setScheduleId(mScheduleId > 0 ? mScheduleId : null);
        submitAnswerBean.setStageId(mStageId > 0 ? mStageId : null);
        submitAnswerBean.setRelationType(TextUtils.isEmpty(mRelationType) ? null : mRelationType);
        // Use time in seconds is the previously recorded milliseconds plus the upload counter's
        // milliseconds, truncated by integer division. Example: 90000 + 30500 = 120500 ms gives
        // 120.
        submitAnswerBean.setUsetime((int) ((this.mLastRecordTime + (this.mTimeUploadCounter == null ? 0L : this.mTimeUploadCounter.getCountTime())) / 1000L));
        submitAnswerBean.setQuestionIds(getQuestionIds());
        mPaperPresenter.submitAnswersToServer(submitAnswerBean);
    }

    @Override
    protected int getReportObjType() {
        //外层强制传递为重做，为 3
        if (openType == 3) {
            return 3;
        }
        if (getFromPage() == 10) {
            return 4;
        }
        // A non-null errorType of 0 or more marks an error redo; a null or negative value falls
        // through to 0.
        if (getErrorType() != null && getErrorType() >= 0) {
            return 3;
        }
        return 0;
    }


    public void onSubmitAnswerBack(SubmitYunsishuAnswerRes submitAnswerRes) {
        // This response type carries no answer record id, so it is forwarded with "".
        onSubmitAnswerBack(submitAnswerRes.data.answer_detail,submitAnswerRes.data.score,"");
    }

    public void onSubmitAnswerBack(List<AnswerDetail> answer_detail,float score,String user_answer_id) {
        // A null or empty detail list counts as a failed submission.
        if(answer_detail != null && answer_detail.size() > 0)
        {
            // The new id is stored before success handling, so the report and any later record use
            // it.
            setUserAnswerId(user_answer_id);
            onSubmitAnswerSuccess(answer_detail, score, user_answer_id);
        } else {
            YLog.error("question", "onSubmitAnswerBack data error");
            onSubmitAnswerFailed();
        }
    }

    /**
     * 交卷成功，发消息通知
     */
    private void sendSubmitPaperSuccessMsg() {
        LogicMessage msg = LogicMessage.newMessage(LogicType.ON_CS_PAPER_SUBMIT);
        EventBus.getDefault().post(msg);
    }

    private void onSubmitAnswerSuccess(List<AnswerDetail> answer_detail,float score,String user_answer_id) {
        // Each returned detail is matched to a topic by both question id and topic id; a matching
        // topic gets the detail in memory and its database row, found by dbId, is updated.
        submitAnswerSuccess();
        AnswerDetail answerDetail;
        for (int i = 0; i < answer_detail.size(); i++) {
            answerDetail = answer_detail.get(i);
            YLog.info(this, "Paper onSubmitAnswerSuccess: " + answerDetail.toString());
            for (QuestionInfo questionInfo : homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    //更新答题数据
                    if (topic != null && topic.qId == answerDetail.questionId && topic.id == answerDetail.topicId) {
                        topic.answerDetail = answerDetail;
                        //更新数据库
                        DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answerDetail);
                    }

                }
            }
        }
        // Local broadcast carrying lessonId, paperId and, when it can be computed, the accuracy.
        Intent intent = new Intent("action_homework_finish");
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("paperId", paperId);
        try {
            int[] answerResult = getQuestionAnswerTotalResult();
            // Accuracy is right / (right + wrong) × 100. Example: 7 right and 3 wrong gives 0.7,
            // then 70, formatted "70.0". An exception while counting is logged and the broadcast
            // is still sent, just without "accuracy".
            float perents = (float) answerResult[0] / (float) (answerResult[0] + answerResult[1]);
            double accuracy = perents * 100;

            // "##0.0" gives exactly one decimal place and at least one integer digit.
            DecimalFormat mDecimalFormat = new DecimalFormat("##0.0");
            intent.putExtra("accuracy", mDecimalFormat.format(accuracy));
        } catch (Exception e) {
            YLog.error(this, e);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        sendSubmitPaperSuccessMsg();
        // sourceType 6 only logs and skips the report view; every other source opens the report
        // for the new answer record.
        if (sourceType == 6) {
            YLog.warn(this, "onSubmitAnswerSuccess: 进入旧版云私塾");
        } else {
            showReportView(user_answer_id, false);
        }
    }

    @Override
    protected void showAllAnalyze() {
        // hideScoreView already stops the timer through hideExamModel, and the timer is stopped
        // again here before the bar and title are refreshed for analysis mode.
        super.showAllAnalyze();
        hideScoreView();
        if (mTimeCounter != null) {
            mTimeCounter.stopTiming();
        }
        refreshBottomBar();
        refreshTitle();
    }

    protected void refreshBottomBar() {

    }

    @Override
    protected boolean onBroadcastReceiver(Context context, Intent intent) {
        // The base class handles its own actions first; only an action it leaves unhandled reaches
        // the check below.
        if (super.onBroadcastReceiver(context, intent)) {
            return true;
        }
        String action = intent.getAction();
        // A broadcast with this action switches to full analysis from outside and returns to the
        // first question.
        if (action.equals("action_case_show_weike_paper_analyse")) {
            showAllAnalyze();
            viewPager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    /**
     * 获取答案的结果，返回的是一个数组，0为做对的数量，1为做错的数量
     */
    private int[] getQuestionAnswerTotalResult() {
        // Only isRight == 2 counts as right; every other value counts as wrong. A topic without an
        // answerDetail throws here, and the caller catches that.
        int[] result = new int[2];
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            for (int j = 0; j < questionInfo.homework.topicList.size(); j++) {
                Homework.Topic topic = questionInfo.homework.topicList.get(j);
                AnswerDetail answerDetail = topic.answerDetail;
                if (answerDetail.isRight == 2) {
                    result[0]++;
                } else {
                    result[1]++;
                }
            }
        }
        return result;
    }

    /**
     * Each tick redraws the countdown text when the view exists; the countdown's end prompts
     * submission.
     */
    private TimeCounter.TimeEventListener mTimeEventListener = new TimeCounter.TimeEventListener() {
        @Override
        public void onTimeChange(long countTime) {
            if (getCountTimeView() != null) {
                getCountTimeView().setText(mTimeCounter.timeToString());
            }
        }

        @Override
        public void onFinish() {
            showTimeFinishDialog();
        }
    };


    private void showTimeFinishDialog() {
        // The prompt appears only while the report is not visible and not in analysis mode; it
        // cannot be cancelled, so its only button submits.
        if (getPaperReportView() != null && getPaperReportView().getVisibility() != View.VISIBLE) {
            if (openType != 2) {
                CommonDialog commonDialog = new CommonDialog.Builder(this)
                        .setTitle(getCommonDialogTips())
                        .setMessage("考试时间到，请立即交卷？")
                        .setRightButton("确定", new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(@Nullable CommonDialog dialog, int which) {
                                submitToServer();
                            }
                        }).create();
                commonDialog.setCancelable(false);
                commonDialog.show();
            }
        }
    }

    private void hideScoreView() {
        // Hiding the score view means hiding the exam header, which also stops the countdown.
        hideExamModel();
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Snapshot used when the progress is saved, with source fixed at 2 for papers; mode and
        // lessonId are written only when positive.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setPaperId(paperId);
        dbQuestionRecord.setSource(2);

        if (mTimeCounter != null) {
            // 答题记录中的花费时间存的是秒
            dbQuestionRecord.setPracticeTime((int) (mTimeCounter.getCountTime() / 1000));
        }

        if (mExamMode > 0) {
            dbQuestionRecord.setDoMode(mExamMode);
        }

        if (lessonId > 0) {
            dbQuestionRecord.setLessonId(lessonId);
        }

        YLog.info(this, "keepon SchedulePaperQuestionAnswerActivity getDBQuestionRecord lessonId " + lessonId);
        return dbQuestionRecord;
    }

    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        super.onGetQuestionRecordSuccess(dbQuestionRecord);
        // The saved seconds become milliseconds, for example 125 becomes 125000, and the countdown
        // is rebuilt from that remaining time before the exam starts.
        examFinishTime = dbQuestionRecord.getSafePracticeTime() * 1000L; //把记录中的秒转换成毫秒给计时器使用
        initTimeCounter();
        startExam();
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        // Also starts the exam when question data arrives, so it runs whether or not a saved
        // record was found.
        startExam();
    }

    private void initTimeCounter() {
        // Without a positive time or outside timed mode, nothing is created and mTimeCounter keeps
        // its previous value, which may be null.
        if (examFinishTime > 0 && checkExamMode()) {
            mTimeCounter = new TimeCounter();
            // Ticks once per 1000 ms; the initial text is drawn immediately so the header does not
            // wait for the first tick.
            mTimeCounter.setCountdownInterval(1000);
            mTimeCounter.setCountTime(examFinishTime); // TimeCounter需要的单位是毫秒
            mTimeCounter.setCountType(2);
            mTimeCounter.setTimeEventListener(mTimeEventListener);
            if (getCountTimeView() != null) {
                getCountTimeView().setText(mTimeCounter.timeToString());
            }
        }
    }

    @Override
    protected void saveQuestionRecord() {
        // Records which exit choice was taken before the base class saves or exits.
        StatAgent.onEvent(this, "TestPaper_clickSaveAndExit");
        super.saveQuestionRecord();
    }

    @Override
    protected void exitQuestionActivity() {
        StatAgent.onEvent(this, "TestPaper_clickExitDirectly");
        super.exitQuestionActivity();
    }

    @Nullable
    @Override
    protected Integer getProductType() {
        // Product type 2 is reported for every paper opened here.
        return 2;
    }

    /**
     * 当试卷打开类型为1或4、来源页面不为收藏且做题模式不为1时
     * 展示计时
     */
    private boolean checkExamMode() {
        // Example: openType 4, fromPage 0 and examMode -1 gives true; the same with examMode 1
        // gives false.
        return (openType == 1 ||
                openType == 4) &&
                getFromPage() != 10 && mExamMode != 1;
    }

    @Override
    protected int getObjId() {
        return mObjId;
    }

    @Override
    protected int getSecondCategoryId() {
        return mSecondCategoryId;
    }

    @Override
    public void onGetPaperSuccess(@NotNull HomeworkListRes homeworkListRes) {
        if (openType != 2) {
            //解析时不做答题时间的获取，服务器返回的单位是分钟
            examFinishTime = homeworkListRes.answerTime * 1000 * 60;
            initTimeCounter();
        }
        // Runs in both cases, so analysis mode still loads the questions, just without a
        // countdown.
        onGetHomeworkSuccess(homeworkListRes);
    }

    @Override
    public void onGetPaperFail(@NotNull Throwable throwable) {
        // Any load failure shows the failure view with a fixed "no related homework" message.
        failedView.setVisibility(View.VISIBLE);
        tv_error_page_desc.setText("暂无相关作业");
    }

    @Override
    public void onSubmitPaperSuccess(@NotNull List<AnswerDetail> answerDetail,
                                     float score,
                                     @Nullable String userAnswerId) {
        // Goes through the same empty-list check as the other response path.
        onSubmitAnswerBack(answerDetail, score, userAnswerId);
    }

    @Override
    public void onSubmitPaperFail(@NotNull Throwable t) {
        onSubmitAnswerFailed();
    }

    @Override
    protected void rightSettingClick(int mode, boolean autoNext) {
        super.rightSettingClick(mode, autoNext);
        // After the base handles the mode change, the goods name is looked up locally by goodsId;
        // the first match is used, and "" if none is found.
        List<DBUserGoods> goodsList = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId))
                .list();
        String goodsName = "";
        if (goodsList != null && goodsList.size() > 0) {
            goodsName = goodsList.get(0).getGoodsName();
        }

        // The mode label comes from questionModel: 1 means recite mode, anything else means answer
        // mode.
        StatAgent.questionClickReciteMode(this,
                "试卷做题页",
                goodsId,
                goodsName,
                mSecondCategoryId,
                EntityConvertUtils.getCategoryName(mSecondCategoryId),
                mCategoryId,
                EntityConvertUtils.getCategoryName(mCategoryId),
                paperId,
                "",
                questionModel == 1 ? "背题模式" : "做题模式",
                0);
    }
}
