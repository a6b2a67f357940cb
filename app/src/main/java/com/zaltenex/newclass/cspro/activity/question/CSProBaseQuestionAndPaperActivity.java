/*
 * Drives an answering screen for question sets and papers on top of BaseQuestionActivity, adding a
 * bottom bar, collect and delete buttons, a settings button and an analysis button. Selecting an
 * option refreshes the bottom bar and, depending on questionModel and the question type, moves to
 * the next page and/or shows the current analysis. A saved local record is offered back through a
 * non-cancelable dialog that either resumes at the saved position or wipes answers and restarts.
 * Submission builds one answer per topic and fills a blank answer for untouched topics, and
 * leaving asks for confirmation and saves the record only once something has been answered.
 */
package com.zaltenex.newclass.cspro.activity.question;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.CSProHomeworkAnswer;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.cspro.widget.CSProDialog;
import com.zaltenex.newclass.cspro.widget.CSproListDialog;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.activity.BaseQuestionActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.widgets.CommonDialogV1;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply refreshBottomBar, which this class calls after every answer change, after case
 * questions and once data has loaded.
 */
public abstract class CSProBaseQuestionAndPaperActivity extends BaseQuestionActivity {

    protected View mBottomBarView;
    protected View question_card_view;
    protected TextView mBottomBarMiddleText;
    protected TextView mCollectQuestionView;
    protected ImageView mDelView;
    protected ImageView mSettingView;

    /**
     * super.initViews runs first, and mAnalyzeText is a base-class field wired here after it.
     * Every id looked up must exist in the layout, because listeners are attached straight away
     * with no null check.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mBottomBarView = findViewById(R.id.bottom_bar);
        question_card_view = findViewById(R.id.question_card_view);
        question_card_view.setOnClickListener(this);
        mBottomBarMiddleText = (TextView) findViewById(R.id.bottom_bar_middle_text);
        mBottomBarMiddleText.setOnClickListener(this);
        mCollectQuestionView = (TextView) findViewById(R.id.text_collect);
        mCollectQuestionView.setOnClickListener(this);
        mDelView = (ImageView) findViewById(R.id.del_view);
        mSettingView = (ImageView) findViewById(R.id.setting_view);
        mSettingView.setOnClickListener(this);
        mDelView.setOnClickListener(this);
        mAnalyzeText.setOnClickListener(this);
    }

    protected abstract void refreshBottomBar();

    /**
     * In questionModel 0, question types 0 and 3 jump to the next page on any selection. In
     * questionModel 1, the analysis is always shown for those types, and with isAutoNext the pager
     * also advances when the choice is right.
     */
    @Override
    public void onOptionSelectedChange(String seq, int questionType) {
        super.onOptionSelectedChange(seq, questionType);
        refreshBottomBar();
        if (questionModel == 0) {
            if (questionType == 0 || questionType == 3) {
                nextPage();
            }
        } else if (questionModel == 1) {
            if (questionType == 0 || questionType == 3) {
                if (isAutoNext) {
                    // Only the first topic of the current question is checked.
                    Homework.Topic iTopic = homeworkList.get(currentQuestionPosition).homework.topicList.get(0);
                    String rightAnser = iTopic.answerOption;
                    // Commas are stripped so a stored answer such as "A,C" becomes "AC" and can be
                    // compared directly with a selection sequence like "AC".
                    rightAnser = rightAnser.replaceAll(",", "");
                    boolean isRightAnswer = seq.equals(rightAnser);
                    if (isRightAnswer) {
                        showCurrentPageAnalyze();
                        nextPage();
                    } else {
                        showCurrentPageAnalyze();
                    }
                    return;
                }
                showCurrentPageAnalyze();
            }
        }
    }

    /**
     * Returns early when the bottom bar text is not bound yet. On the last page the label reads as
     * a paper hand-in when paperId is positive and as a plain submit otherwise. Open types 2 and 5
     * hide the label there.
     */
    @Override
    protected void refreshPageView() {
        super.refreshPageView();
        if (mBottomBarMiddleText == null) {
            return;
        }
        if (isEndPage()) {
            mBottomBarMiddleText.setText(paperId > 0 ? "交卷" : "提交");
            if (openType == 2 || openType == 5) {
                mBottomBarMiddleText.setVisibility(View.INVISIBLE);
            }
        } else {
            // Visibility is reset on each non-end page, undoing the INVISIBLE set while on the
            // last page.
            mBottomBarMiddleText.setVisibility(View.VISIBLE);
            mBottomBarMiddleText.setText("下一题");
        }
        //当前题目是否收藏
        mCollectQuestionView.setSelected(getCollectStatus());
    }

    /**
     * The settings button is hidden once all analyses are shown. The null check covers calls made
     * before initViews.
     */
    @Override
    protected void showAllAnalyze() {
        super.showAllAnalyze();
        if (mSettingView != null) {
            mSettingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A question counts as an error when its first topic has no answer detail, is unanswered or is
     * answered wrongly. Questions with an empty topic list are skipped entirely. For example,
     * three questions answered right, wrong and not at all yield a list of the last two.
     */
    protected ArrayList<QuestionInfo> getErrorQuestions() {
        ArrayList<QuestionInfo> questionInfos = new ArrayList<>();
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            if (questionInfo.homework.topicList.size() > 0) {
                Homework.Topic iTopic = questionInfo.homework.topicList.get(0);
                AnswerDetail answerDetail = iTopic.answerDetail;
                if (answerDetail == null || !HomeworkDataManager.isUserAnswered(questionInfo) || !HomeworkDataManager.isRightAnswer(questionInfo)) {
                    //题目未作答，或者回答错误，都加入到错题列表中
                    questionInfos.add(questionInfo);
                }
            }
        }
        return questionInfos;
    }

    /**
     * Does nothing when there are no error questions. Otherwise it swaps the pager contents for
     * them and switches every page into analysis mode.
     */
    protected void handleShowWrongAnalyzeClick() {
        ArrayList<QuestionInfo> questionInfos = getErrorQuestions();
        if (questionInfos != null && questionInfos.size() > 0) {
            // The full list is copied only on the first call, so later calls keep the untouched
            // original rather than an already filtered list.
            if (originalHomeworkList == null) {
                originalHomeworkList = new ArrayList<>();
                originalHomeworkList.addAll(homeworkList);
            }
            homeworkList.clear();
            homeworkList.addAll(questionInfos);
            int showQCount = homeworkList.size();
            for (int i = 0; i < showQCount; i++) {
                if (homeworkList.get(i) != null)
                    homeworkList.get(i).isShowAnalyze = true;
                // Only fragments the adapter already holds are updated in place with the new count
                // and question. Pages not yet created pick up the new data through
                // notifyDataSetChanged.
                QuestionViewFragment fragment = (QuestionViewFragment) mAdapter.getFragment(i);
                if (fragment != null) {
                    fragment.setMaxQuestionIndex(showQCount);
                    fragment.setQuestionInfo(homeworkList.get(i));
                    fragment.getHomeworkHtml();
                    fragment.refresTitle();
                }
            }
            mAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            showAllAnalyze();
            refreshPageView();
            middle_text.setText("错题解析");
        }
    }

    @Override
    public void onOptionBlankContentChange(String answerText) {
        super.onOptionBlankContentChange(answerText);
        refreshBottomBar();
    }

    @Override
    protected void onAnswerCaseQuestion() {
        super.onAnswerCaseQuestion();
        refreshBottomBar();
    }

    @Override
    protected String getUnfinishedExitTips() {
        return "确定要退出，并保存本地练习？";
    }

    /**
     * Both exit paths share the same confirm-and-save dialog.
     */
    @Override
    protected void showExitWithSaveRecordDialog() {
        showExitWithTipsDialog();
    }

    /**
     * If the stored JSON parses to no questions, the record is ignored and data is fetched from
     * the server instead.
     */
    @Override
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        Gson gson = new Gson();
        ArrayList<QuestionInfo> dataList = gson.fromJson(dbQuestionRecord.getRecordJson(), new TypeToken<ArrayList<QuestionInfo>>() {
        }.getType());
        if (dataList != null && dataList.size() > 0) {
            showContinueDialog(dbQuestionRecord, dataList);
        } else {
            getQuestionDataFromServer();
        }
    }

    protected String getContinueExitTips() {
        return "上次练习未完成，是否继续答题？";
    }

    /**
     * The dialog cannot be cancelled, so the user must either resume or restart. Both choices
     * reuse the same parsed list.
     */
    protected void showContinueDialog(DBQuestionRecord dbQuestionRecord, ArrayList<QuestionInfo> dataList) {
        CommonDialogV1 commonDialog = new CSProDialog.Builder(this).create();
        if (commonDialog == null) {
            return;
        }
        commonDialog.setTitle(getCommonDialogTips());
        commonDialog.setMessage(getContinueExitTips());
        commonDialog.setLeftBtnText("重新开始");
        commonDialog.setRightBtnText("继续答题");
        commonDialog.setRightButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                continueQuestion(dbQuestionRecord, dataList);
            }
        });
        commonDialog.setLeftButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                //重新开始
                restart(dataList);
            }
        });
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * Clears analysis visibility, the question model and every topic's user answer so the saved
     * questions start fresh. The old record is then deleted and the hook is told this was not a
     * continuation.
     */
    protected void restart(ArrayList<QuestionInfo> dataList) {
        //清除上次的结果，选择项
        for (QuestionInfo questionInfo : dataList) {
            questionInfo.isShowAnalyze = false;//默认不显示题目解析
            questionInfo.questionModel = 0;
            if (questionInfo.homework != null && questionInfo.homework.topicList != null) {
                for (Homework.Topic topic: questionInfo.homework.topicList) {
                    topic.userAnswer = null;
                }
            }
        }
        homeworkList.clear();
        homeworkList.addAll(dataList);
        onGetQuestionDataSuccess();
        deleteLastQuestionRecord(null, false);
        onContinueQuestionClick(false);
    }

    /**
     * Keeps the saved answers but resets analysis and model flags. The pager is moved to the saved
     * position only after onGetQuestionDataSuccess has rebuilt the pages.
     */
    protected void continueQuestion(DBQuestionRecord dbQuestionRecord, ArrayList<QuestionInfo> dataList) {
        currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
        for (QuestionInfo questionInfo : dataList) {
            questionInfo.isShowAnalyze = false;//默认不显示题目解析
            questionInfo.questionModel = 0;
        }
        homeworkList.clear();
        homeworkList.addAll(dataList);
        onGetQuestionDataSuccess();
        viewPager.setCurrentItem(currentQuestionPosition);
        onContinueQuestionClick(true);
    }

    /**
     * Empty hook for subclasses, called with true after resuming and false after restarting.
     */
    protected void onContinueQuestionClick(boolean isContinue) {

    }

    /**
     * Emits one CSProHomeworkAnswer per non-null topic, carrying the topic's permutation index.
     * For example, two questions with two topics each give four answers even if only one topic was
     * touched.
     */
    @Override
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        List<HomeworkAnswer> answers = new ArrayList<>(1);
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo qInfo = homeworkList.get(i);
            for (Homework.Topic topic : qInfo.homework.topicList) {
                if (topic != null) {
                    // A userAnswer whose answer list is empty is treated the same as no answer.
                    if (topic.userAnswer != null && topic.userAnswer.answer.size() > 0) {
                        HomeworkAnswer orgAnswer = topic.userAnswer;
                        CSProHomeworkAnswer answer = new CSProHomeworkAnswer(orgAnswer.questionId, orgAnswer.topicId,
                                orgAnswer.answer, topic.getPermutationIndex());
                        answers.add(answer);
                    } else {
                        //如果从未答题，必须添加一个默认答案，传空
                        CSProHomeworkAnswer answer = new CSProHomeworkAnswer(topic.getPermutationIndex());
                        answer.answer = new ArrayList<>();
                        answer.answer.add("");
                        answer.topicId = topic.id;
                        answer.questionId = topic.qId;
                        // The generated blank answer is also written back into the topic, so the
                        // topic holds a non-null userAnswer after submission data is built.
                        topic.userAnswer = answer;
                        answers.add(answer);
                    }
                }
            }
        }
        return answers;
    }

    @NotNull
    @Override
    protected CommonListDialog getCommonListDialog() {
        return new CSproListDialog<>(this);
    }

    /**
     * Shows the guide only for openType 1 with titleType 1 and while the preference flag is not
     * yet done. Posting to rootView delays it until the view is attached and laid out.
     */
    @Override
    protected void showGuide() {
        if (openType == 1 && titleType == 1 && !PrefStore.getInstance().beenDone("TAG_SHOW_CSPRO_QUESTION_GUIDE")) {
            //首次显示引导页
            if (isFinishing()) return;
            final View rootView = findViewById(R.id.root_view);
            if (rootView != null)
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        GuideWindow.show(CSProBaseQuestionAndPaperActivity.this, rootView, new GuideWindow.GuideViewFactory() {
                            @Override
                            public View onCreateView(final GuidePedometer pedometer, int step) {
                                View guideView = null;
                                // Three steps share one layout. Steps 0 and 2 decode and zoom a
                                // bitmap centred in the image view, while step 1 stretches a
                                // drawable with FIT_XY. Tapping advances, except on step 2, which
                                // completes the guide. Any other step index returns null.
                                switch (step) {
                                    case 0:
                                        guideView = getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                        ImageView ivGuide = (ImageView) guideView.findViewById(R.id.iv_guide);
                                        ivGuide.setScaleType(ImageView.ScaleType.CENTER);
                                        ImageUtil.zoomGuideBitmap(CSProBaseQuestionAndPaperActivity.this, ivGuide,
                                                BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_homework_guide_1));
                                        guideView.setOnClickListener(new View.OnClickListener(

                                        ) {
                                            @Override
                                            public void onClick(View v) {
                                                pedometer.onNext();
                                            }
                                        });
                                        break;
                                    case 1:
                                        guideView = getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                        ivGuide = (ImageView) guideView.findViewById(R.id.iv_guide);
                                        ivGuide.setScaleType(ImageView.ScaleType.FIT_XY);
                                        ivGuide.setImageResource(R.mipmap.cspro_homework_guide_2);
                                        guideView.setOnClickListener(new View.OnClickListener(

                                        ) {
                                            @Override
                                            public void onClick(View v) {
                                                pedometer.onNext();
                                            }
                                        });
                                        break;
                                    case 2:
                                        guideView = getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                        ivGuide = (ImageView) guideView.findViewById(R.id.iv_guide);
                                        ivGuide.setScaleType(ImageView.ScaleType.CENTER);
                                        ImageUtil.zoomGuideBitmap(CSProBaseQuestionAndPaperActivity.this, ivGuide,
                                                BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_homework_guide_3));
                                        guideView.setOnClickListener(new View.OnClickListener(

                                        ) {
                                            @Override
                                            public void onClick(View v) {
                                                pedometer.onComplete();
                                            }
                                        });
                                        break;
                                }

                                return guideView;
                            }
                        });
                    }
                });
        }
    }

    /**
     * The bottom bar and shadow stay hidden until question data has arrived, then the bar is
     * filled by refreshBottomBar.
     */
    @Override
    protected void onGetQuestionDataSuccess() {
        super.onGetQuestionDataSuccess();
        mBottomBarView.setVisibility(View.VISIBLE);
        refreshBottomBar();
        findViewById(R.id.shadow).setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches clicks for the close text, question card, settings, delete and analysis views to
     * their base or subclass handlers.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_text) {
            onCloseActivity();

        } else if (id == R.id.question_card_view) {
            showHomeworkCard();

        } else if (id == R.id.setting_view) {
            showSetting();

        } else if (id == R.id.del_view) {
            onClickDelErrQuestion();

        } else if (id == R.id.text_analyze) {
            showCurrentPageAnalyze();

        }
    }

    /**
     * Returns false when the list is null or empty or the current position is out of range, so
     * refreshPageView can call it before data loads.
     */
    protected boolean getCollectStatus() {
        boolean isCollect = false;
        if (homeworkList != null && homeworkList.size() > 0 && currentQuestionPosition >= 0 && currentQuestionPosition < homeworkList.size()) {
            isCollect = homeworkList.get(currentQuestionPosition).isCollection;
        }
        return isCollect;
    }

    /**
     * If nothing has been answered, the activity closes at once without saving.
     */
    @Override
    protected void showExitWithTipsDialog() {
        if (!isAnswerAnyQuestion()) {
            finish();
            onFinishActivity();
            return;
        }
        final CommonDialogV1 commonDialog = new CSProDialog.Builder(this).create();
        if (commonDialog == null) {
            return;
        }
        commonDialog.setTitle(getCommonDialogTips());
        commonDialog.setMessage(getUnfinishedExitTips());
        commonDialog.setLeftBtnText("取消");
        commonDialog.setRightBtnText("确定");
        // Saving happens before finish so the current answers are persisted for the resume dialog
        // on the next visit.
        commonDialog.setRightButtonClickListener(new CommonDialogV1.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialogV1 dialog, int which) {
                saveQuestionRecord();
                finish();
                onFinishActivity();
            }
        });
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
