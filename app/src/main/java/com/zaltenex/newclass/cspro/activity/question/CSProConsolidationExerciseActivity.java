/*
 * Runs a practice paper of questions. The paper comes from a JSON entry in a disk cache, or
 * through getLastQuestionRecord when nothing parses. getQuestionDataFromServer fetches the paper
 * layout, gathers its question ids, then fetches and stores the questions and hands them to
 * onGetHomeworkSuccess. Answers go out through CSProSubmitPaperPresenter, whose success callback
 * flattens the returned answer details onto the matching topics, saves them, posts update events
 * and offers the analysis view. An openType of 2 switches to a mode where the bottom button and
 * closing both just finish instead of submitting or prompting.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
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
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.utils.ArrayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 巩固练习
 */
public class CSProConsolidationExerciseActivity extends CSProBaseQuestionActivity implements CSProSubmitPaperContract.View {
    /**
     * Paper type taken from the loaded HomeworkListRes, whether cached or fetched, and sent back
     * with the submitted answers.
     */
    private int paperType;
    /**
     * Raw userAnswerId extra; getQuestionDataFromPaperId parses it with NumberUtils, so
     * non-numeric text counts as 0 and is ignored.
     */
    private String paperUserAnswerId;
    /**
     * Looked up in initViews and always hidden by refreshTitle, so this screen shows no timer.
     */
    private TextView mTimeCountView;

    /**
     * Opened in onCreate and closed in onDestroy; it holds the cached paper under the key that
     * loadQuestionData reads.
     */
    SimpleDiskLruCache mSimpleDiskLruCache;
    /**
     * Attached in onCreate and detached in onDestroy; its results arrive through
     * onSubmitCSProPaperSuccess and onSubmitCSProPaperFailed.
     */
    CSProSubmitPaperPresenter mCSProSubmitPaperPresenter;

    /**
     * Starts the screen in answering mode (openType 1) with sourceType 4, and the new-task flag
     * lets a non-activity context launch it. planDate is added only when non-empty, so an empty
     * date leaves that extra absent.
     */
    public static void showActivity(Context context, int paperId, int categoryId, int secondCategoryId,
                                    long productId, int knowledgeId, String knowledgeName, int goodsId,
                                    String userAnswerId, int pathSource, String planDate, long pathId) {
        Intent intent = new Intent(context, CSProConsolidationExerciseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("paperId", paperId);
        intent.putExtra("openType", 1);
        intent.putExtra("sourceType", 4);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("userAnswerId", userAnswerId);
        intent.putExtra("path_source", pathSource);
        intent.putExtra("intent_path_id", pathId);
        if(!TextUtils.isEmpty(planDate)){
            intent.putExtra("plan_date",planDate);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cache is created before super.onCreate, so overridden hooks that read it, such as
        // loadQuestionData, find it set even if the base class calls them during creation.
        mSimpleDiskLruCache = new SimpleDiskLruCache(this);
        super.onCreate(savedInstanceState);

        mCSProSubmitPaperPresenter = new CSProSubmitPaperPresenter();
        mCSProSubmitPaperPresenter.onAttach(this);
        // refreshBottomBar runs here and again in initViews, so the bottom label matches openType
        // whichever runs last.
        refreshBottomBar();
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        paperUserAnswerId = getIntent().getStringExtra("userAnswerId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCSProSubmitPaperPresenter != null){
            mCSProSubmitPaperPresenter.onDetach();
        }
        mSimpleDiskLruCache.close();
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.cspro_activity_paper_question_answer;
    }

    @Override
    protected void initViews() {
        super.initViews();

        mTimeCountView = (TextView) findViewById(R.id.view_count_time);
        mTimeCountView.setOnClickListener(this);
        refreshBottomBar();
    }

    @Override
    protected void refreshTitle() {
        // openType 2 selects the first string and any other value selects the second. The
        // count-time view is hidden in both cases.
        if (openType == 2) {
            middle_text.setText("巩固解析");
        } else {
            middle_text.setText("巩固练习");
        }
        middle_text.setVisibility(View.VISIBLE);
        mTimeCountView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshBottomBar() {
        // Only openType 2 relabels the middle button, which onClick then uses to finish; in other
        // modes the existing label stays.
        if (openType == 2) {
            mBottomBarMiddleText.setText("返回报告");
        }
    }

    @Override
    protected void loadQuestionData() {
        // The cached JSON is parsed directly, and Gson returns null for null or empty input. That
        // null sends control to getLastQuestionRecord instead.
        String cachedPaperContent = mSimpleDiskLruCache.getString("cspro_paper_question");
        HomeworkListRes homeworkListRes = new Gson().fromJson(cachedPaperContent, HomeworkListRes.class);
        if (homeworkListRes != null) {
            paperType = homeworkListRes.paperType;
            // With cached data in openType 2 only the empty check runs. A missing or empty
            // question list shows the failure view with its message and closes the progress
            // dialog, and nothing else is loaded here.
            if (openType == 2) {
                if (homeworkListRes == null || homeworkListRes.data == null || homeworkListRes.data.size() == 0) {
                    failedView.setVisibility(View.VISIBLE);
                    tv_error_page_desc.setText("暂无相关作业");
                    ProgressDialogUtil.dismiss();
                }
            } else {
                // 做题的时候 有缓存 直接setHomework
                onGetHomeworkSuccess(homeworkListRes);
            }
        } else {
            //无缓存时查询作业记录
            getLastQuestionRecord();
        }
    }

    /**
     * Two-step fetch. The paper content supplies the grouped question ids. A blocking call on the
     * worker thread then fetches those questions and stamps them with the full id list and the
     * paper info. Each question is written to the local database before the result is emitted.
     */
    private void getQuestionDataFromPaperId() {
        DataApiFactory.getInstance().getServerApi();
        mCompositeSubscription.add(DataApiFactory.getInstance().getCSProApi()
                .getPaperContent(mCategoryId, StudyCenterUserHelper.getAuthorization(),
                        paperUserAnswerId, productId)
                .subscribeOn(Schedulers.newThread())//由于IO读写，所以在其他线程获取数据，和更新到数据库
                .flatMap(new Func1<PaperContentRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> call(PaperContentRes paperContentRes) {
                        if (paperContentRes != null && paperContentRes.data != null
                                && paperContentRes.data.question_list != null) {
                            ArrayList<Long> qids = new ArrayList<>();
                            List<PaperContent.QuestionList.QuestionGroup> groupList =
                                    paperContentRes.data.question_list.group_list;
                            if (groupList != null) {
                                // Example: groups holding [101, 102] and [103] collect into [101,
                                // 102, 103], which is sent as the text "101,102,103". Groups with
                                // null or empty id lists add nothing, and if no ids remain the
                                // stream fails.
                                for (int i = 0; i < groupList.size(); i++) {
                                    PaperContent.QuestionList.QuestionGroup groupQids =
                                            groupList.get(i);
                                    if (groupQids.question_id_list != null
                                            && groupQids.question_id_list.size() > 0)
                                        qids.addAll(groupQids.question_id_list);
                                }
                            }
                            if (qids.size() > 0) {
                                String filterQids = ArrayUtils.toStringWithSplit(",", qids);
                                HomeworkListRes res = null;
                                try {
                                    Long userPaperAnswerId = null;
                                    Long tempPaperId = null;
                                    // Example: userAnswerId "57" with paperId 12 sends 57 and 12.
                                    // A value of "0", "abc" or empty leaves both null. A positive
                                    // answer id with paperId 0 sends only the answer id.
                                    if (!TextUtils.isEmpty(paperUserAnswerId)) {
                                        if (NumberUtils.toLong(paperUserAnswerId) > 0) {
                                            userPaperAnswerId = NumberUtils.toLong(paperUserAnswerId, 0L);
                                            if (paperId > 0) {
                                                tempPaperId = (long) paperId;
                                            }
                                        }
                                    }
                                    // 获取试题
                                    res = DataApiFactory.getInstance().getCSProApi()
                                            .getHomeworkListByIdsSyn(StudyCenterUserHelper.getAuthorization(),
                                                    filterQids, userPaperAnswerId, tempPaperId).execute().body();
                                    res.ids = qids; //是一份完整的qids标识
                                    res.paperType = paperContentRes.data.paper_info.type;
                                    res.answerTime = paperContentRes.data.paper_info.answer_time;
                                    res.paperVideo = paperContentRes.data.paper_info.video;
                                    long productId = paperContentRes.data.paper_info.product_id;

                                    long goodsId = paperContentRes.data.paper_info.goods_id;
                                    // 存入试题
                                    for (Homework homework : res.data) {
                                        DataApiFactory.getInstance().getDBApi()
                                                .insertOrReplaceHomework(homework, StudyCenterUserHelper.getUserId(), 0L);
                                    }

                                    return Observable.just(res);
                                } catch (IOException e) {
                                    // An IOException from the blocking call is logged and falls
                                    // through to the error emission below, so the subscriber's
                                    // onError shows the failure view.
                                    YLog.error("", e);
                                }
                            }
                        }

                        // Reached for a missing paper, no ids or a failed fetch; the bare
                        // Throwable carries no message.
                        return Observable.error(new Throwable());
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Because subscribeOn(mainThread) sits below this step, the progress
                        // dialog is shown on the main thread. The earlier subscribeOn(newThread)
                        // still keeps the network and database work off it.
                        ProgressDialogUtil.show(CSProConsolidationExerciseActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeworkListRes>() {
                    @Override
                    public void onCompleted() {
                        // Outside openType 2, the progress dialog closes when the stream completes
                        // after delivering the questions.
                        if (openType != 2) {
                            ProgressDialogUtil.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        failedView.setVisibility(View.VISIBLE);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(HomeworkListRes homeworkListRes) {
                        // Same handling as the cached path in loadQuestionData, applied to freshly
                        // fetched questions.
                        paperType = homeworkListRes.paperType;
                        if (openType == 2) {
                            if (homeworkListRes == null || homeworkListRes.data == null || homeworkListRes.data.size() == 0) {
                                failedView.setVisibility(View.VISIBLE);
                                tv_error_page_desc.setText("暂无相关作业");
                                ProgressDialogUtil.dismiss();
                            }
                        } else {
                            onGetHomeworkSuccess(homeworkListRes);
                        }
                    }
                }));
    }

    /**
     * Flattens every entry's answer_detail list into one list and skips entries whose list is
     * null. The order follows HashMap iteration and is unspecified. The map must be non-null,
     * which onSubmitCSProPaperSuccess checks before calling.
     */
    public List<AnswerDetail> getAllAnswerDetail(HashMap<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> userAnswerDetailList) {
        List<AnswerDetail> allAnswerDetail = new ArrayList<>();
        for (Map.Entry<String, PaperQuestionAnswerDetailList.PaperAnswerDetail> entry : userAnswerDetailList.entrySet()) {
            PaperQuestionAnswerDetailList.PaperAnswerDetail paperAnswerDetail = entry.getValue();
            if (paperAnswerDetail.answer_detail != null) {
                allAnswerDetail.addAll(paperAnswerDetail.answer_detail);
            }
        }
        return allAnswerDetail;
    }

    @Override
    protected void getQuestionDataFromServer() {
        // Hides any earlier failure view before retrying, so a successful reload leaves the page
        // visible.
        failedView.setVisibility(View.GONE);
        getQuestionDataFromPaperId();
    }

    @Override
    protected void onGetHomeworkSuccess(HomeworkListRes homework) {
        super.onGetHomeworkSuccess(homework);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The middle bottom button submits in answering mode and closes in openType 2, matching
        // the label set in refreshBottomBar.
        if (id == R.id.bottom_bar_middle_text) {
            if (openType == 2) {
                finish();
            } else {
                submitAnswer();
            }
        }
    }

    @Override
    protected void submitAnswersToServer(List<HomeworkAnswer> homeworkAnswers) {
        // The answers travel as one JSON string, and zero or negative product, goods and path ids
        // are sent as null. The last argument is in whole seconds. Example: mLastRecordTime 30000
        // ms plus a counter of 45500 ms gives 75500 / 1000 = 75, truncated. A null counter adds 0.
        mCSProSubmitPaperPresenter.submitAlPaper(StudyCenterUserHelper.getAuthorization()
                , mCategoryId, paperId, paperType, answerStartTime, answerEndTime
                , new Gson().toJson(homeworkAnswers), 0L, 0, 202
                , productId > 0 ? productId : null
                , goodsId > 0 ? goodsId : null
                , getQuestionIds(), pathId > 0 ? pathId : null, mPathSource, mPlanDate, (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0L : mTimeUploadCounter.getCountTime())) / 1000L));
    }

    /**
     * A null or empty detail list counts as a failed submit, even when the server call itself
     * succeeded.
     */
    public void onSubmitAnswerBack(List<AnswerDetail> answerDetail) {
        if (answerDetail != null && answerDetail.size() > 0) {
            onSubmitAnswerSuccess(answerDetail);
        } else {
            YLog.error("question", "onSubmitAnswerBack data error");
            onSubmitAnswerFailed();
        }
    }

    /**
     * 发送做完作业的消息
     */
    private void sendSubmitPaperSuccessMsg() {
        LogicMessage msg = LogicMessage.newMessage(LogicType.ON_CS_PAPER_SUBMIT);
        EventBus.getDefault().post(msg);
    }

    /**
     * 提交成功
     *
     * @param answerDetail 返回的解析数据
     */
    private void onSubmitAnswerSuccess(List<AnswerDetail> answerDetail) {
        // submitAnswerSuccess runs first. Each returned detail is then attached to every topic
        // whose qId and id both match it, and saved to the database under that topic's dbId.
        // Topics with no matching detail keep their previous value.
        submitAnswerSuccess();
        for (int i = 0; i < answerDetail.size(); i++) {
            AnswerDetail answer = answerDetail.get(i);
            for (QuestionInfo questionInfo : homeworkList) {
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic != null && topic.qId == answer.questionId && topic.id == answer.topicId) {
                        topic.answerDetail = answer;
                        //把答案详情设置完就调用更新
                        DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(topic.dbId, answer);
                    }
                }
            }
        }
        // 更新作业状态
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
        // After the local broadcast, two EventBus events follow: first a study-status update
        // carrying the category id, then the paper-submitted message.
        LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
        message.put("categoryId", mCategoryId);
        EventBus.getDefault().post(message);
        sendSubmitPaperSuccessMsg();
        // The dialog cannot be dismissed by back or outside taps. The user must either leave or
        // open the analysis, which jumps to the first question and retitles the screen.
        CommonDialogV1 redoTipsDialog = new CSProDialog.Builder(this)
                .setTitle(getCommonDialogTips())
                .setMessage("你已经成功提交巩固练习题啦")
                .setRightButton("查看解析", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        //展示全部解析
                        showAllAnalyze();
                        viewPager.setCurrentItem(0);
                        middle_text.setText("巩固解析");
                    }
                })
                .setLeftButton("退出", new CommonDialogV1.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialogV1 dialog, int which) {
                        finish();
                    }
                }).create();
        redoTipsDialog.setCancelable(false);
        redoTipsDialog.show();


    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        // onSubmitCSProPaperSuccess stores the feedback list only after the success dialog
        // appears. This method runs once the user taps that dialog, so the list is already set by
        // then. An absent or empty list adds nothing.
        if (mAssistKitList != null && mAssistKitList.size() > 0) {
            showCSProAssistKit(mAssistKitList);
        }
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Returns a fresh, empty record on each call rather than a stored one.
        return new DBQuestionRecord();
    }

    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord record) {
        super.onGetQuestionRecordSuccess(record);
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        refreshCollectButtonState();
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
    protected String getSubmitDialogMessage(int notDoneSize) {
        // Example: a notDoneSize of 3 puts 3 into the prompt, and the line break splits the prompt
        // across two lines.
        return "还有" + notDoneSize + "道题目未完成，\n确定要提交吗";
    }

    protected boolean isUIFullScreen() {
        return false;
    }

    @Override
    protected void onCloseActivity() {
        // The screen closes without a prompt in openType 2 or once the analysis is showing. During
        // answering, the exit-tips dialog appears instead.
        if (openType == 2 || isShowAnalyze) {
            finish();
        } else {
            showExitWithTipsDialog();
        }
    }

    @Override
    protected String getNotDoneQuestionTips() {
        return "不能交白卷哦";
    }

    @Override
    public void onSubmitCSProPaperSuccess(PaperQuestionAnswerDetailListRes res) {
        // Study log type 5 is recorded, using the server's userAnswerId, only when answer details
        // came back. A response missing any of these levels counts as a failure.
        if (res != null && res.data != null && res.data.userAnswerDetailList != null) {
            List<AnswerDetail> answerDetails = getAllAnswerDetail(res.data.userAnswerDetailList);
            onSubmitAnswerBack(answerDetails);
            submitQuestionStudyLog(res.userAnswerId, 5);
        } else {
            onSubmitAnswerFailed();
        }
        // The knowledge feedback is kept only when non-empty, so an earlier list survives a
        // response without one.
        if (res != null && res.data != null && res.data.feedback != null && res.data.feedback.knowledgeList != null
                && res.data.feedback.knowledgeList.size() > 0) {
            mAssistKitList = res.data.feedback.knowledgeList;
        }
    }

    @Override
    public void onSubmitCSProPaperFailed(Throwable e) {
        YLog.error(this, e);
        onSubmitAnswerFailed();
    }
}
