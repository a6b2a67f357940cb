/*
 * Drives the question pages for one set of questions: it reads the launch extras, builds one
 * CSProQuestionViewFragment per question and keeps the collect button and bottom bar in step with
 * the current page. Collect, uncollect, error-removal and collection-status requests go through a
 * QToolPresenter created in initViews and detached in onDestroy. The presenter answers through the
 * IQToolContract.IView callbacks. Those update the current QuestionInfo, send local broadcasts or
 * an EventBus message, and show a toast. Base-class fields such as homeworkList,
 * currentQuestionPosition, goodsId and mAdapter are shared state that these callbacks read and
 * change.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.server.cspro.entity.CSProAssistKitFeedbackBean;
import com.edu24.data.server.cspro.entity.CSProQuestionStudyLog;
import com.edu24.data.server.cspro.entity.CSProResource;
import com.edu24.data.server.studycenter.response.SCQuestionCollectionStatus;
import com.zaltenex.newclass.cspro.activity.CSProAssisKitActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IQToolContract;
import com.zaltenex.newclass.studycenter.homework.presenter.QToolPresenter;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionSettingWindow;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 问题视图对应的activity
 */
public abstract class CSProBaseQuestionActivity extends CSProBaseQuestionAndPaperActivity implements IQToolContract.IView{
    /**
     * Request codes compared in onCollectionResult; any reqType other than COLLECT_QUESTION is
     * handled as a cancel.
     */
    public static final int COLLECT_QUESTION = 0;
    public static final int CANCEL_COLLECT_QUESTION = 1;
    /**
     * -1 marks an id that was not passed in; getErrorType, getChapterId and getKnowledgeId turn
     * negative values into null.
     */
    protected int mCategoryId = -1;
    protected int mSecondCategoryId = -1;
    protected int knowledgeId = -1;
    protected String knowledgeName;
    protected CSProResource mParentResource;
    protected String mGoodsName;
    protected String mSecondCategoryName;
    protected String mCategoryName;
    protected int mPathSource;
    protected String mPlanDate;
    /**
     * Starts at -1, but initDataParams replaces it with 0 when the extra is missing; getPathIdInt
     * treats both as absent because it only accepts values above zero.
     */
    protected long pathId = -1;
    protected boolean isQuestionSet = false;//是否是随做收藏的题目
    protected QToolPresenter mQToolPresenter;
    /**
     * Starts as an empty list rather than null, so code that reads it needs no null check.
     */
    protected List<CSProQuestionStudyLog.QuestionStudyLog> mStudyLogList = new ArrayList<>();
    protected List<CSProAssistKitFeedbackBean> mAssistKitList;
    protected ImageView mStudyKitView;
    protected int errorType;
    protected int chapterId;

    @Override
    protected void initDataParams() {
        super.initDataParams();
        mCategoryId = getIntent().getIntExtra("category_id", -1);
        mSecondCategoryId = getIntent().getIntExtra("second_category_id", -1);
        knowledgeId = getIntent().getIntExtra("knowledgeId", -1);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        mParentResource = (CSProResource) getIntent().getParcelableExtra("parent_resource");
        mGoodsName = getIntent().getStringExtra("intent_goods_name");
        mSecondCategoryName = getIntent().getStringExtra("intent_second_category_name");
        mCategoryName = getIntent().getStringExtra("intent_category_name");
        mPathSource = getIntent().getIntExtra("path_source", 0);
        mPlanDate = getIntent().getStringExtra("plan_date");
        pathId = getIntent().getLongExtra("intent_path_id", 0L);
        isQuestionSet = getIntent().getBooleanExtra("isQuestionSet", false);
        errorType = getIntent().getIntExtra("intent_errortype",-1);
        chapterId = getIntent().getIntExtra("intent_chapter_id",-1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The presenter must exist before any request is made; it stays attached until onDestroy
        // detaches it and clears the field.
        mQToolPresenter = new QToolPresenter();
        mQToolPresenter.onAttach(this);
        mStudyKitView = findViewById(R.id.view_study_kit);
        refreshBottomBar();
    }

    /**
     * Returns a boxed value so callers can pass null to mean "no filter"; for example, errorType 0
     * gives 0 while the default -1 gives null.
     */
    protected Integer getErrorType() {
        if (errorType>=0) {
            return errorType;
        }
        return null;
    }

    protected Integer getChapterId() {
        if (chapterId>=0){
            return chapterId;
        }
        return null;
    }

    protected Integer getKnowledgeId() {
        if (knowledgeId>=0){
            return knowledgeId;
        }
        return null;
    }

    @Override
    protected void showSetting() {
        // The window and its listener are created once and reused; later calls only show it again.
        if (questionSettingWindow == null) {
            questionSettingWindow = new QuestionSettingWindow(this);//设置点击答案时的展示模式
            questionSettingWindow
                    .setOnSettingSelectListener((model, autoNext) -> {
                        questionModel = model;
                        isAutoNext = autoNext;
                        if (mAnalyzeText != null) {
                            // Mode 1 shows the analysis text and any other mode hides it;
                            // showOrHideAnalyzeView then applies the same mode to the analysis
                            // area.
                            mAnalyzeText.setVisibility(questionModel == 1 ? View.VISIBLE : View.GONE);
                        }
                        showOrHideAnalyzeView();
                        //云私塾切换答案模式事件
                        StatAgent.onQuestionClickReciteMode(this, goodsId,
                                mGoodsName,
                                mSecondCategoryId,
                                mSecondCategoryName,
                                mCategoryId,
                                mCategoryName,
                                (questionModel == 1 ? "背题模式" : "做题模式"));
                    });
        }
        questionSettingWindow.show(Gravity.BOTTOM);
    }

    @Override
    protected void onContinueQuestionClick(boolean isContinue) {
        // The statistics event is sent only when a category name came with the intent; a positive
        // paperId labels it as a paper, otherwise as homework.
        if (!TextUtils.isEmpty(mCategoryName)) {
            //云私塾做题神策数据打点
            StatAgent.onQuestionClickAnswerType(this, goodsId,
                    mGoodsName,
                    mSecondCategoryId,
                    mSecondCategoryName,
                    mCategoryId,
                    mCategoryName,
                    (paperId > 0 ? "试卷" : "课后作业"),
                    (isContinue ? "继续答题" : "重新开始"));
        }
    }

    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        refreshBottomBar();
        refreshTitle();
    }

    @Override
    public void onCollectionResult(boolean result, int reqType) {
        // The result is applied to the question at the current position when the callback arrives,
        // which is not necessarily the question that was tapped if the page has changed since.
        QuestionInfo questionInfo = getQuestion(currentQuestionPosition);
        String toastMsg = null;
        // On success the cached isCollection flag is set or cleared so the next tap sends the
        // opposite state; on failure the flag is left unchanged.
        if (reqType == COLLECT_QUESTION) {
            if (result) {
                if (questionInfo != null) {
                    questionInfo.isCollection = true;
                }
                toastMsg = "已加入收藏";
            } else {
                toastMsg = "收藏失败，请重试";
            }
        } else {
            if (result) {
                if (questionInfo != null) {
                    questionInfo.isCollection = false;
                }
                toastMsg = "已移除收藏";
            } else {
                toastMsg = "移除收藏失败，请重试";
            }
        }
        // Listeners on other screens are told only when the request succeeded.
        if (result) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_collection_finish"));
        }
        refreshPageView();
        if (questionCollectResult != null) {
            // Results are keyed by page position widened to long, not by question id.
            questionCollectResult.put((long) currentQuestionPosition, result);
        }

        // The event, the button refresh and the toast happen whether or not the request succeeded.
        postCsproQuestionCollectEvent();
        refreshCollectButtonState();
        ToastUtil.showMessage(this, toastMsg);
    }

    private void postCsproQuestionCollectEvent() {
        LogicMessage msg = LogicMessage.newMessage(LogicType.CSPRO_ON_QUESTION_COLLECT_EVENT);
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onCancelCollectQuestionSuccess(long questionId) {

    }

    @Override
    protected void onPageChange(int prePosition, int position) {
        super.onPageChange(prePosition, position);
        refreshCollectButtonState();
    }

    protected void refreshCollectButtonState() {
        // Creates the map lazily so that later puts in onCollectionResult find a map.
        if (questionCollectResult == null) {
            questionCollectResult = new HashMap<>();
        }
        // Text and selected state both come from getCollectStatus, so the button always mirrors
        // whatever that method reports for the current page.
        if (getCollectStatus()) {
            mCollectQuestionView.setText("取消收藏");
            mCollectQuestionView.setSelected(true);
        } else {
            mCollectQuestionView.setText("收藏");
            mCollectQuestionView.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_collect) {
            onClickCollectionButton();
        }
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        getQuestionCollectionStatus();
    }

    private void getQuestionCollectionStatus() {

        // Skips the query for an empty list, or once onDestroy has cleared the presenter.
        if (homeworkList != null && homeworkList.size() > 0 && mQToolPresenter != null) {

            mQToolPresenter.getQuestionCollectionStatus(homeworkList, goodsId, 1);

        }

    }

    @Override
    protected void onClickDelErrQuestion() {
        //发送删除错题请求，并收到回调后显示页面
        if (homeworkList != null && homeworkList.size() > currentQuestionPosition && currentQuestionPosition >= 0) {

            QuestionInfo mQuestionInfo = homeworkList.get(currentQuestionPosition);

            if (mQuestionInfo != null && mQuestionInfo.homework != null) {

                // The long question id is narrowed to int for the request; the result arrives in
                // onRemoveErrorQuestion.
                mQToolPresenter.removeErrorQuestion(mCategoryId, goodsId, (int) getCurrentQuestionId(), 1);

            }

        }
    }

    @Override
    protected void onClickCollectionButton() {
        long currentQuestionId = getCurrentQuestionId();

        QuestionInfo mQuestionInfo = getQuestion(currentQuestionPosition);

        if (mQuestionInfo != null) {
            // Sends the question's current state, 1 when already collected and 0 otherwise, and
            // onCollectionResult flips the cached flag once the request succeeds.
            int isCollect = mQuestionInfo.isCollection ? 1 : 0;

            if(isQuestionCollected(currentQuestionId)){
                mQToolPresenter.collectOrCancelQuestion(
                        mCategoryId,
                        mQuestionInfo.qType, getCurrentQuestionId(),
                        isCollect,
                        goodsId,
                        productId,
                        getPathIdInt(),
                        null,
                        null,
                        null,
                        1);
            }else {

                mQToolPresenter.collectOrCancelQuestion(mCategoryId,
                        mQuestionInfo.qType, getCurrentQuestionId(), isCollect, goodsId, productId,getPathIdInt(),null,null,null,1);

            }

        } else {
            YLog.error(this, "云私塾点击收藏失败，mQuestionInfo=null");
        }
    }

    public void showCSProAssistKit(final List<CSProAssistKitFeedbackBean> assistKitList) {
        // Returns early without touching visibility, so an empty or null list leaves the view as
        // it was.
        if (mStudyKitView == null || assistKitList == null || assistKitList.size()<=0) {
            return;
        }
        mStudyKitView.setVisibility(View.VISIBLE);
        mStudyKitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (assistKitList != null && assistKitList.size() > 0) {
                    // The cast requires the list passed to showCSProAssistKit to really be an
                    // ArrayList; any other List type throws ClassCastException on click.
                    CSProAssisKitActivity.start(CSProBaseQuestionActivity.this,
                            mCategoryId, mSecondCategoryId,
                            goodsId, knowledgeId,
                            knowledgeName, (ArrayList<CSProAssistKitFeedbackBean>) assistKitList,
                            productId,mPathSource,mPlanDate);
                }
            }
        });
    }

    @Override
    protected CSProQuestionViewFragment getItemFragment(int currentItem) {

        // A new fragment is built for each call; the position must be within homeworkList or get
        // throws.
        CSProQuestionViewFragment fragment = CSProQuestionViewFragment.newInstance();

        fragment.setQuestionInfo(homeworkList.get(currentItem));
        fragment.setOnAnswerListener(onAnswerListener);
        fragment.setSourceType(sourceType);
        fragment.setKnowledgeId(knowledgeId);
        fragment.setKnowledgeName(knowledgeName);
        fragment.setSecondCategoryId(mSecondCategoryId);
        fragment.setCategoryId(mCategoryId);
        fragment.setOnOptionSelectedListener(this);
        fragment.setGoodsId(goodsId);
        fragment.setPathId(pathId);
        fragment.setProductId(productId);
        fragment.setQuestionIndex(currentItem);
        // The maximum index is the list size; with 5 questions, index 2 shows as the third of 5.
        fragment.setMaxQuestionIndex(homeworkList.size());
        fragment.setScreenOrientationChangeListener(this);

        return fragment;
    }

    @Override
    public void onScreenToHorizontal() {
        super.onScreenToHorizontal();
        // The bottom bar is hidden in landscape and restored in onScreenToVertical.
        mBottomBarView.setVisibility(View.GONE);
    }

    @Override
    public void onScreenToVertical() {
        super.onScreenToVertical();
        mBottomBarView.setVisibility(View.VISIBLE);
    }

    protected void submitQuestionStudyLog(long answerId,
                                          int type) {
        // Resource id and type are set only when a parent resource came with the intent; otherwise
        // the record carries just category, type, answer and product.
        CSProQuestionStudyLog studyRecord = new CSProQuestionStudyLog();
        studyRecord.setCategoryId(mCategoryId);
        if (mParentResource != null) {
            studyRecord.setResourceId(mParentResource.getResourceId());
            studyRecord.setResourceType(mParentResource.getResourceType());
        }
        studyRecord.setType(type);
        studyRecord.setAnswerId(answerId);
        studyRecord.setProductId(productId);
        mStudyLogOperator.submitQuestionStudyLog(studyRecord, productId);
    }

    @Override
    public void onRemoveErrorQuestion(boolean result) {
        if (result) {
            // On success the finish broadcast goes out before the page is removed, then a toast
            // confirms; on failure the page stays.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_homework_finish"));
            removeErrorFragment();
            ToastUtil.showMessage(this, "移除错题完成");
        } else {
            ToastUtil.showMessage(this, "移除错题失败，请重试");
        }
    }

    @Override
    public void onGetCollectionStatus(@NonNull List<SCQuestionCollectionStatus> result) {
        refreshPageView();
    }

    private void removeErrorFragment() {
        if (homeworkList != null && homeworkList.size() > 0) {
            // The adapter entry is removed before the list item so both still refer to the same
            // position, then the adapter is notified.
            mAdapter.removeFragment(currentQuestionPosition);
            homeworkList.remove(currentQuestionPosition);
            mAdapter.notifyDataSetChanged();
            // When the last question is removed the activity finishes, but execution continues;
            // the renumbering loop then runs zero times.
            if (homeworkList.isEmpty()) {
                //删除错题过程中 没有数据，应该返回上个界面
                finish();
                onFinishActivity();
            }
            refreshPageView();

            int homeworkSize = homeworkList.size();
            // Renumbers the remaining pages: removing index 1 of 3 leaves 2 questions, and the
            // page that was at index 2 becomes index 1 with a maximum of 2.
            for (int i = 0; i < homeworkSize; i++) {
                Fragment fragment = mAdapter.getFragment(i);
                if (fragment != null && fragment instanceof QuestionViewFragment) {
                    QuestionViewFragment questionViewFragment = (QuestionViewFragment) fragment;
                    questionViewFragment.setQuestionIndex(i);
                    questionViewFragment.setMaxQuestionIndex(homeworkSize);
                    questionViewFragment.refresTitle();
                }
            }

        }

    }

    public Integer getPathIdInt(){
        // Zero or negative gives null; Math.toIntExact throws ArithmeticException for ids above
        // Integer.MAX_VALUE.
        if (pathId>0){
            return Math.toIntExact(pathId);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and clearing the presenter makes getQuestionCollectionStatus skip any later
        // request.
        if (mQToolPresenter != null) {
            mQToolPresenter.onDetach();
            mQToolPresenter = null;
        }
    }
}
