/*
 * In-lecture pop-up question screen, fixed to landscape, for one video paragraph whose content
 * string holds the question IDs. It loads those questions by ID, merges in their collect state and
 * hands them to the base question flow. Submitting sends the answers and an elapsed-time figure to
 * the server, writes each returned answer detail into the in-memory topics and the local DB, and
 * shows a report overlay. mSubmitAnswerRes is shared state: it is set on a good submit before the
 * report is built, and passExercise and the report both read it to decide whether the paragraph
 * counts as passed. A pass needs rule 1 and accuracy 100, and is announced with the local
 * broadcast "cspro_pass_paragraph".
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.cspro.response.CSProSubmitAnswerRes;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.response.HomeworkListRes;
import com.edu24.data.server.response.QuestionCollectResultRes;
import com.zaltenex.newclass.cspro.widget.CSProBaseReportLayout;
import com.zaltenex.newclass.cspro.widget.CSProHomeworkReportLayout;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow;
import com.zaltenex.newclass.utils.EntityConvertUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.studycenter.R;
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
 * @Description: 课中弹题作答页
 */
public class CSProParagraphHomeworkAnswerActivity extends CSProBaseQuestionActivity {


    /**
     * Only stopped in onDestroy, and only when it has been set.
     */
    protected TimeCounter mTimeCounter;
    /**
     * Video play position at which the questions popped up; read from the "startPlayTime" extra
     * and sent back with the submission.
     */
    protected String mVideoStartPlayTime;
    /**
     * Paragraph from the launching intent. Its content is the question-ID list, its rule and id
     * drive the pass check and submission, and its name titles the report. passExercise, submit
     * and the report read it without a null check, so they expect it to be set.
     */
    protected CSProParagraphInfo mParagraph;

    /**
     * Starts disabled and is enabled by initTimeCounter only once a question request has been
     * started.
     */
    protected TextView mPassText;//跳过练习 过本节

    /**
     * Assigned only when the server returns a non-empty answer list, so a null value means no
     * successful submission yet.
     */
    protected CSProSubmitAnswerRes mSubmitAnswerRes;
    protected CSProHomeworkReportLayout mReportLayout;

    /**
     * Launch helper that fixes openType, questionType and sourceType to 1. The extra keys must
     * match those read in initDataParams and by the base activity. plan_date is added only when
     * non-empty, so readers see the extra missing rather than blank.
     */
    public static void startActivity(Context context, CSProResource resource, int categoryId, int secondCategoryId, long productId, int knowledgeId, String knowledgeName,
                                        int goodsId, int mPathSource, String planDate, String startPlayTime,
                                        CSProParagraphInfo paragraph, long pathId) {
        Intent intent = new Intent(context, CSProParagraphHomeworkAnswerActivity.class);
        intent.putExtra("openType", 1);
        intent.putExtra("questionType", 1);
        intent.putExtra("sourceType", 1);
        intent.putExtra("parent_resource", resource);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("second_category_id", secondCategoryId);
        intent.putExtra("productId", productId);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("startPlayTime", startPlayTime);//播放时间点
        intent.putExtra("paragraph", paragraph);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("path_source", mPathSource);
        if (!TextUtils.isEmpty(planDate)) {
            intent.putExtra("plan_date", planDate);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void onInitScreenOrientation() {
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.cspro_activity_paragraph_homework_answer;
    }

    @Override
    protected void initDataParams() {
        super.initDataParams();
        // startActivity never puts "questionPosition", so launches through it start at question 0.
        currentQuestionPosition = getIntent().getIntExtra("questionPosition", 0);
        mVideoStartPlayTime = getIntent().getStringExtra("startPlayTime");
        mParagraph = getIntent().getParcelableExtra("paragraph");
    }

    @Override
    protected void refreshTitle() {
        middle_text.setText("课中弹题");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mPassText = findViewById(R.id.text_pass);

        // Disabled so the user cannot skip before a question request has begun; initTimeCounter
        // turns it on.
        mPassText.setEnabled(false);
        mPassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not stop this method, so passExercise still runs and can broadcast
                // the pass while the screen closes.
                finish();
                passExercise();
            }
        });

        // The settings slot shows a delete icon because showSetting routes to onCloseActivity,
        // making it a close button.
        mSettingView.setImageResource(R.mipmap.sc_download_dialog_delete);
    }

    protected void passExercise() {
        // Only rule 1 paragraphs can be passed, and only after a submission scoring exactly 100.
        // For example, accuracy 90 or no submission at all sends nothing and the screen simply
        // closes.
        if (mParagraph.getRule() == 1) {
            if (mSubmitAnswerRes != null && mSubmitAnswerRes.data != null
                    && mSubmitAnswerRes.data.accuracy == 100) {
                // 广播通知过本节
                Intent intent = new Intent("cspro_pass_paragraph");
                intent.putExtra("paragraph", mParagraph);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }
    }

    /**
     * Despite its name, this only relabels and enables the skip button; no counter is started.
     */
    private void initTimeCounter() {
        mPassText.setText("跳过练习");
        mPassText.setEnabled(true);
    }

    @Override
    protected void refreshBottomBar() {
        // Pages are refreshed here only in analysis mode (openType 2). startActivity opens with
        // openType 1, so this does nothing for that launch path.
        if (openType == 2) {
            refreshPageView();
        }
    }

    @Override
    protected void getQuestionDataFromServer() {
        failedView.setVisibility(View.GONE);
        // The paragraph content is passed as-is as the question-ID list. A missing paragraph or
        // empty content shows the failure page with the "no homework" message, and no request is
        // made.
        if (mParagraph != null && !TextUtils.isEmpty(mParagraph.getContent())) {
            // 按题目 ID 获取题目
            getQuestionDataByQuestionIds(true, mParagraph.getContent());
            initTimeCounter();
        } else {
            // 提示
            failedView.setVisibility(View.VISIBLE);
            tv_error_page_desc.setText("暂无相关作业");
        }
    }

    protected void getQuestionDataByQuestionIds(boolean isShowDialog, String questionIds) {
        ICSProApi csProApi = DataApiFactory.getInstance().getCSProApi();
        mCompositeSubscription.add(
                csProApi.getHomeworkListByIds(StudyCenterUserHelper.getAuthorization(), questionIds, null, null).flatMap(new Func1<HomeworkListRes, Observable<HomeworkListRes>>() {
                    @Override
                    public Observable<HomeworkListRes> call(HomeworkListRes res) {
                        // Runs on the worker thread as a blocking second call. A null response or
                        // null data leaves questionCollectResult unset, and the question list is
                        // still delivered.
                        QuestionCollectResultRes questionCollectResultRes = DataApiFactory.getInstance().getServerApi().getQuestionCollectResult(StudyCenterUserHelper.getAuthorization(),
                                questionIds, productId, goodsId, 1);
                        if (questionCollectResultRes != null && questionCollectResultRes.data != null) {
                            res.questionCollectResult = questionCollectResultRes.data;
                        }
                        return Observable.just(res);
                    }
                })
                        .subscribeOn(Schedulers.newThread())//线程切换开始工作的线程
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (isShowDialog)
                                    ProgressDialogUtil.show(CSProParagraphHomeworkAnswerActivity.this);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())//在主线程显示加载框
                        .observeOn(AndroidSchedulers.mainThread())//指定观察者的线程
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
                        })
        );
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        refreshCollectButtonState();
        // Hides the shadow overlay once questions have been delivered to the pages.
        findViewById(R.id.shadow).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The middle bottom-bar button submits; every other click is left to the base class.
        if (v.getId() == R.id.bottom_bar_middle_text) {
            //提交作业
            submitAnswer();
        }
    }

    @Override
    protected void showAllAnalyze() {
        // Going to analysis mode hides the report overlay and shows the close button again.
        super.showAllAnalyze();
        if (mReportLayout != null) {
            mReportLayout.setVisibility(View.GONE);
        }
        if (mSettingView != null) {
            mSettingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        Gson gson = new Gson();
        String json = gson.toJson(submitUserAnswers);

        ICSProApi icsProApi = DataApiFactory.getInstance().getCSProApi();
        // The resource ID falls back to -1 without a parent resource. The duration argument adds
        // the stored time to the upload counter's count and divides by 1000 with integer division,
        // so 60000 + 5500 = 65500 becomes 65.
        mCompositeSubscription.add(icsProApi.submitCSProHomework(StudyCenterUserHelper.getAuthorization(),
                mCategoryId,
                mParentResource != null ? mParentResource.getResourceId() : -1,
                answerStartTime,
                answerEndTime,
                205,
                json,
                0,
                productId,
                null,
                mPathSource,
                mPlanDate,
                mParagraph.getId(),
                mVideoStartPlayTime,
                (int) pathId,
                goodsId,
                (int) ((mLastRecordTime + (mTimeUploadCounter == null ? 0 : mTimeUploadCounter.getCountTime())) / 1000),
                null, null, null, null, null)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(CSProParagraphHomeworkAnswerActivity.this);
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
                        onSubmitAnswerFailed();
                    }

                    @Override
                    public void onNext(CSProSubmitAnswerRes submitAnswerRes) {
                        onSubmitAnswerSuccess(submitAnswerRes);
                        // Runs even when onSubmitAnswerSuccess has treated the response as a
                        // failure.
                        updateDBHomeworkAnswer(homeworkList, submitUserAnswers);
                    }
                }));
    }

    public void onSubmitAnswerSuccess(CSProSubmitAnswerRes submitAnswerRes) {
        // The assist knowledge list is replaced only when feedback has entries; otherwise the
        // earlier list is kept.
        if (submitAnswerRes != null && submitAnswerRes.data != null &&
                submitAnswerRes.data.feedback != null &&
                submitAnswerRes.data.feedback.knowledgeList != null &&
                submitAnswerRes.data.feedback.knowledgeList.size() > 0) {
            mAssistKitList = submitAnswerRes.data.feedback.knowledgeList;
        }

        // A response with no answers counts as a failure even though the request succeeded, so
        // mSubmitAnswerRes stays unset and no pass can happen.
        if (submitAnswerRes != null && submitAnswerRes.data != null &&
                submitAnswerRes.data.answerList != null && submitAnswerRes.data.answerList.size() > 0) {
            mSubmitAnswerRes = submitAnswerRes;
            submitAnswerSuccess();

            // CSPRO_UPDATE_STUDY_STATUS     学习情况变化

            LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
            message.put("categoryId", mCategoryId);
            EventBus.getDefault().post(message);

            // Only the first answer's userHomeworkId is used for the study log, since every answer
            // is treated as belonging to one submission.
            submitQuestionStudyLog(submitAnswerRes.data.answerList.get(0).userHomeworkId, getQuestionStudyLogType());
            for (int i = 0; i < submitAnswerRes.data.answerList.size(); i++) {
                AnswerDetail answerDetail = submitAnswerRes.data.answerList.get(i);
                // A topic matches only when both its question ID and topic ID equal the answer's.
                // Each match gets the detail in memory and in the DB row identified by its dbId.
                for (QuestionInfo info : homeworkList) {
                    for (Homework.Topic t : info.homework.topicList) {
                        if (t != null && t.qId == answerDetail.questionId
                                && t.id == answerDetail.topicId) {
                            t.answerDetail = answerDetail;
                            DataApiFactory.getInstance().getDBApi().updateHomeworkAnswerDetail(t.dbId, answerDetail);
                        }
                    }
                }
            }

            if (sourceType == 2 || sourceType == 3) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
            }

            // Must come after mSubmitAnswerRes is assigned, because the report reads it to decide
            // whether to offer the pass option.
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
        // The overlay and its listeners are built once; later calls only refresh its data. The
        // pass option is therefore fixed by the result known at the first build.
        if (mReportLayout == null) {
            mReportLayout = new CSProHomeworkReportLayout(this);
            // 正确率100才会有跳过练习
            mReportLayout.setShowPassAnalyze(mParagraph.getRule() == 1
                    && mSubmitAnswerRes != null
                    && mSubmitAnswerRes.data != null
                    && mSubmitAnswerRes.data.accuracy == 100);
            RelativeLayout rootView = findViewById(R.id.root_view);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.addView(mReportLayout, layoutParams);
            mReportLayout.setOnAnswerCardItemClickListener(new CSProBaseReportLayout.OnAnswerCardItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Switching to analysis hides the overlay before jumping to the tapped
                    // question's page.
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
                    bulletInClass("播放视频");
                    finish();
                }

                @Override
                public void onPlayVideo() {
                    bulletInClass("跳过解析");
                    finish();
                    // This report action closes the screen and then tries to pass the paragraph,
                    // the same as the skip button.
                    passExercise();
                }
            });
            reSetRedoText();
        }
        mReportLayout.setData(homeworkList, null,mParagraph.getName());
    }

    /**
     * Empty hook, called once after the report overlay is built.
     */
    protected void reSetRedoText() {
    }

    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Records are tagged with source 1 and the current user, course and lesson.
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
        if (mTimeCounter != null) {
            mTimeCounter.stopTiming();
        }
    }

    @Override
    protected boolean isSaveQuestionRecordWhenExit() {
        // Question records are not kept on exit.
        return false;
    }

    @Override
    protected String getCommonDialogTips() {
        return "小过老师提醒";
    }

    @Override
    protected String getSubmitDialogMessage(int unfinishedCount) {
        return "还有" + unfinishedCount + "道题目未完成，\n确定要提交吗";
    }

    @Override
    protected void onCloseActivity() {
        // Outside analysis mode and before analysis is shown, the first element of the
        // unfinished-count array decides whether to warn. A count of 0 closes at once, and any
        // positive count shows the exit tips dialog.
        if (openType != 2 && !isShowAnalyze) {
            int tips[] = getUnFinishedQuestionCount();
            int playVideoCount = tips[0];
            if (playVideoCount > 0) {
                showExitWithTipsDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onFinishActivity() {
        // Any finish routed through the base class also gets the pass check, so a 100% result on a
        // rule 1 paragraph is announced on exit too.
        passExercise();
    }

    @Override
    protected void showSetting() {
        onCloseActivity();
    }

    @Override
    protected void showHomeworkCard() {
        // The card is rebuilt each time it opens, so it reflects the current list, page and submit
        // state.
        homeworkCardWindow = new HomeworkCardWindow(this, true);
        homeworkCardWindow.setOnHomeworkSelectListener(onHomeworkSelectListener);
        homeworkCardWindow.setHorizontalData(homeworkList);
        homeworkCardWindow.setSelectPosition(viewPager.getCurrentItem());
        // The card shows answered or analysis state in review mode (openType 2 or 5) or once a
        // submission has succeeded.
        homeworkCardWindow.setIsAnalyzeView(openType == 2 || openType == 5 || isSubmitSuccess, questionModel);
        homeworkCardWindow.showRight();
    }

    protected CSProQuestionViewFragment getItemFragment(int position) {
        CSProQuestionViewFragment fragment = super.getItemFragment(position);
        // Every page built here gets the paragraph-specific bottom view.
        fragment.setShowParagraphBottomView(true);
        return fragment;
    }

    protected void bulletInClass(String clickButtonName) {
        // The goods name is looked up lazily from the local DB and cached in mGoodsName. For the
        // current user and goods it takes the row with the latest end time, and it stays empty if
        // none is found.
        if (TextUtils.isEmpty(mGoodsName)) {
            DBUserGoodsDao dbUserGoodsDao = DaoFactory.getInstance().getDBUserGoodsDao();
            List<DBUserGoods> list = dbUserGoodsDao.queryBuilder().where(DBUserGoodsDao.Properties.GoodsId.eq(goodsId), DBUserGoodsDao.Properties.UserId.eq(StudyCenterUserHelper.getUserId())).orderDesc(DBUserGoodsDao.Properties.EndTime).list();
            if (list != null && list.size() > 0) {
                mGoodsName = list.get(0).getGoodsName();
            }
        }
        // Empty category names fall back to a lookup by category ID before the click event is
        // recorded.
        CSProStat.bulletInClass(this, goodsId, mGoodsName,
                mSecondCategoryId,
                TextUtils.isEmpty(mSecondCategoryName) ? EntityConvertUtils.getCategoryName(mSecondCategoryId) : mSecondCategoryName,
                mCategoryId,
                TextUtils.isEmpty(mCategoryName) ? EntityConvertUtils.getCategoryName(mCategoryId) : mCategoryName,
                clickButtonName);
    }
}
