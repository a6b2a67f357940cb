/*
 * Runs one homework-answering session: each question in homeworkList becomes one page of a
 * ViewPager, and its fragment writes the user's answers into the shared Homework.Topic objects.
 * Data comes either from the server, through onGetHomeworkSuccess, or from a locally saved draft
 * when openType is 4. Both paths end in onGetQuestionDataSuccess, which refreshes the pager and
 * starts the use-time counter. Submitting runs submitAnswer, then submitAnswerAll, an optional
 * unfinished-questions dialog, submitToServer and the subclass's submitAnswersToServer. Closing
 * runs onCloseActivity, which may save the draft, delete it, warn, or finish at once. Subclasses
 * supply the server fetch, the database record key and the upload.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.edu24.data.server.response.HomeworkListRes;
import com.zaltenex.newclass.base.AppBasePermissionActivity;
import com.zaltenex.newclass.cspro.executor.HtmlParseExecutor;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.homework.IQuestionStudyLogOperator;
import com.zaltenex.newclass.studycenter.homework.QuestionStudyLogOperator;
import com.zaltenex.newclass.studycenter.homework.TimeCounter;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.BaseQuestionPresenter;
import com.zaltenex.newclass.studycenter.homework.presenter.IBaseQuestionUI;
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerContract;
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerPresenter;
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionOptionView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionSettingWindow;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.workers.HomeworkDBRecordWorker;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.studycenter.R;
import com.umeng.socialize.UMShareAPI;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.NetworkUtil;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Subclasses must implement getQuestionDataFromServer, getDBQuestionRecord and
 * submitAnswersToServer. Most other protected methods are hooks with working defaults, or empty
 * ones. The activity is the listener for option changes, fragment orientation changes and
 * database-update results. homeworkList, currentQuestionPosition and openType are the state that
 * nearly every method reads.
 */
public abstract class BaseQuestionActivity extends AppBasePermissionActivity implements View.OnClickListener,
        IBaseQuestionUI, QuestionOptionView.OnOptionSelectedListener, QuestionViewFragment.ScreenOrientationChangeListener, IUpDateDBUserAnswerContract.IView {

    /**
     * Each constant carries its on-screen label in the public field name. That field is separate
     * from Enum.name(), which still returns the identifier, such as Continue.
     * initQuestionTipsDialog shows the label and keeps the constant as the row's tag.
     * showUnFinishDialog uses only the labels of See_Unfinished_Homework, Submit and Close.
     */
    public enum TipsDialogType {
        Continue("继续做题"),
        Wrong_Homework("只做错题"),
        New("重做一遍"),
        Analyze("查看全部解析"),
        Cancel("取消"),

        See_Unfinished_Homework("查看未做题目"),
        Submit("继续提交"),
        Close("关闭");

        public String name;

        TipsDialogType(String name) {
            this.name = name;
        }
    }

    /**
     * Builds the dialog body as one tappable row per TipsDialogType. Each row is preceded by a 1
     * px divider.
     */
    public static void initQuestionTipsDialog(CommonDialog commonDialog, Context context, String contentMessage,
                                              TipsDialogType[] itemTips, View.OnClickListener itemClickListener) {
        // Builds exactly the same body as the six-argument form below; only the title is fixed to
        // the default prompt text.
        initQuestionTipsDialog(commonDialog, context, "提示", contentMessage, itemTips, itemClickListener);
    }

    /**
     * The caller's CommonDialog is configured in place and is not shown here, so the caller must
     * still show it. An empty itemTips array leaves an empty container under the title and
     * message. Rows appear in array order.
     */
    public static void initQuestionTipsDialog(CommonDialog commonDialog, Context context, String dialogTitle, String contentMessage,
                                              TipsDialogType[] itemTips, View.OnClickListener itemClickListener) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < itemTips.length; i++) {
            View divider = new View(context);
            // The height of 1 is one raw pixel. Unlike the row padding below, it is not converted
            // through dip2px, so the divider stays one pixel thick on every density.
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(Color.parseColor("#09141f"));
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#3c7cfc"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setText(itemTips[i].name);
            textView.setSingleLine();
            // Adds 15 dp above and below the text, converted to pixels for the current screen, to
            // give each row its tap height.
            textView.setPadding(0, DisplayUtils.dip2px(context, 15), 0, DisplayUtils.dip2px(context, 15));
            linearLayout.addView(divider);
            linearLayout.addView(textView);
            // The enum is stored as the row's tag, so one shared listener can tell rows apart
            // through v.getTag().
            textView.setTag(itemTips[i]);
            textView.setOnClickListener(itemClickListener);
        }
        commonDialog.setTitle(dialogTitle);
        commonDialog.setMessage(contentMessage);
        commonDialog.setView(linearLayout);
    }

    protected TextView left_text;
    protected TextView middle_text;
    protected TextView mRightTextView;
    protected TextView mAnalyzeText;
    protected ViewPager viewPager;
    /**
     * paragraphId: 来自 recentShowParagraphId, 即最近一次显示段落
     */
    protected int courseId, lessonId, taskId, paperId, goodsId = -1, groupId;
    /**
     * These three are longs. classId is still read with getIntExtra in initDataParams and widened.
     */
    protected long paragraphId, productId, classId;
    protected int taskType;
    /**
     * The answer-card popup. Its analyze-view flag is recomputed in initViews, showHomeworkCard
     * and showAllAnalyze, because openType and isSubmitSuccess can change after creation.
     */
    protected HomeworkCardWindow homeworkCardWindow;
    protected QuestionSettingWindow questionSettingWindow;
    protected boolean isShowAnalyze = false; // 是否是查看查看全部解析状态
    /**
     * Values this class acts on: 1 is the intent default. 2 and 5 put the card in analyze view and
     * keep the server's answers. 4 tries the local draft before the server. showAllAnalyze can
     * switch the value to 2 at runtime.
     */
    protected int openType; // 2 - 查看解析, 4 - 继续上次做题
    /**
     * 4-段落作业
     */
    protected int questionType;

    /**
     * Read from the intent extra "type". Value 1 makes the pager adapter return POSITION_NONE, so
     * every page is rebuilt on notifyDataSetChanged.
     */
    protected int titleType;
    /**
     * The page the user is on. It is updated in onPageSelected, restored from a draft in
     * onGetQuestionRecordSuccess, and used to look up the live fragment for back handling, answer
     * saving and analysis.
     */
    protected int currentQuestionPosition;
    protected ViewPagerAdapter mAdapter;
    /**
     * In this class it changes only through rightSettingClick. getItemFragment and
     * showOrHideAnalyzeView copy it onto each QuestionInfo.
     */
    protected int questionModel; // 答题模式：1-查看解析
    /**
     * Copied onto each QuestionInfo in the same way as questionModel. The fragments read it from
     * there.
     */
    protected boolean isAutoNext = false; // 是否自动跳到下一题

    /* 附加参数 */
    protected boolean isStudyReport = false;
    protected String titleStr; //中间的标题
    /**
     * Taken from the intent, so it is null when the extra is absent. getQuestionIds fills it from
     * the loaded homework the first time it is asked for while empty.
     */
    protected ArrayList<Long> questionIds; // 题目ID列表

    /**
     * Starts empty rather than null, so size checks and adapter counts work before any data
     * arrives. The adapter, the counters and the submit code all read this same list, and entries
     * hold the live Topic objects that fragments write answers into.
     */
    protected ArrayList<QuestionInfo> homeworkList = new ArrayList<>();
    protected ArrayList<QuestionInfo> originalHomeworkList;
    /**
     * Created in onCreate. It carries the collect, uncollect and wrong-question delete requests,
     * and its results come back through the callbacks near the end of this class.
     */
    protected BaseQuestionPresenter mQuestionPresenter;
    /**
     * Defaults to 1. It picks the rectify source type and id for every loaded question, is passed
     * to each fragment, and value 9 forces page rebuilds in the adapter.
     */
    protected int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutResourceId());
        // Order matters. initViews reads openType and isSubmitSuccess set by initDataParams.
        // refreshTitle needs middle_text from initViews.
        initDataParams();
        initViews();
        refreshTitle();
        // The counter is created before any data load or lifecycle callback can start or stop it.
        // onDestroy calls it without a null check, so it has to exist once onCreate has run.
        initUploadTimeCounter();
        // Only these two actions reach onBroadcastReceiver. The first updates a topic's answer.
        // The second is left for subclasses, since the base handler returns false for it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_case_question_finish");
        intentFilter.addAction("action_case_show_weike_paper_analyse");
        // The flag lets onDestroy unregister only a receiver that was actually registered.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        isRegisterReceiver = true;
        mQuestionPresenter = new BaseQuestionPresenter(this);
        // The presenter gets this activity both as its constructor argument and through onAttach.
        // onDestroy detaches it and drops the reference, and updateDBHomeworkAnswer becomes a
        // no-op after that.
        mIUpDateDBUserAnswerPresenter = new IUpDateDBUserAnswerPresenter(this);
        mIUpDateDBUserAnswerPresenter.onAttach(this);

        // Starts loading. With openType 4 it reads the draft on a background thread first.
        // Otherwise it calls the subclass's server fetch.
        loadQuestionData();
        // Answer time is measured from creation. submitToServer sets answerEndTime when the
        // answers are sent.
        answerStartTime = System.currentTimeMillis();
        // Checked once here. setStatusBarStyle uses it on every later orientation change to decide
        // whether content may extend under the status bar.
        mIsHaveNotch = DisplayUtils.hasNotch(BaseQuestionActivity.this);
        // The study-log writer used by onPageChange, submitToServer and the case-question
        // broadcast. Each of them logs the Homework of the question involved.
        mStudyLogOperator = new QuestionStudyLogOperator();
        // Paired with destory() in onDestroy.
        HtmlParseExecutor.create();
    }

    /**
     * Override hook for the layout. initViews needs ids middle_text, left_text, pager, rl_no_data
     * and tv_error_page_desc to exist. right_text and text_analyze are optional, because every use
     * is null-checked.
     */
    protected int getContentLayoutResourceId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void onDestroy() {
        if (isRegisterReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        // onDestroy always touches the counter. It is created in onCreate by
        // initUploadTimeCounter.
        HtmlParseExecutor.getInstance().destory();
        mTimeUploadCounter.stopTiming();
        // The presenter is detached and dropped so no callback reaches the destroyed activity.
        if (mIUpDateDBUserAnswerPresenter != null) {
            // Detaching before super.onDestroy means that a database-update result arriving later
            // finds no view to call.
            mIUpDateDBUserAnswerPresenter.onDetach();
            mIUpDateDBUserAnswerPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Intent defaults: sourceType, openType and questionType are 1, goodsId is -1, and all other
     * numbers are 0. Subclasses may override this, but initViews and loadQuestionData run after it
     * and rely on openType being set.
     */
    protected void initDataParams() {
        sourceType = getIntent().getIntExtra("sourceType", 1);
        titleStr = getIntent().getStringExtra("title");
        openType = getIntent().getIntExtra("openType", 1);
        questionType = getIntent().getIntExtra("questionType", 1);

        taskId = getIntent().getIntExtra("taskId", 0);
        taskType = getIntent().getIntExtra("taskType", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        // An unchecked cast. A missing extra leaves null, which getQuestionIds treats as empty.
        questionIds = (ArrayList<Long>) getIntent().getSerializableExtra("questionIds");
        lessonId = getIntent().getIntExtra("lessonId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        paragraphId = getIntent().getLongExtra("recentShowParagraphId", 0);
        // Read as an int and widened to long. A value stored under this key as a long would not be
        // read by getIntExtra and gives the default 0.
        classId = getIntent().getIntExtra("classId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        productId = getIntent().getLongExtra("productId", 0);

        titleType = getIntent().getIntExtra("type", 0);
    }

    /**
     * Overridable. The default chooses between the draft and the server by openType alone.
     */
    protected void loadQuestionData() {
        if (openType == 4) {
            getLastQuestionRecord();
        } else {
            getQuestionDataFromServer();
        }
    }

    /**
     * Runs right after initViews, because it writes to middle_text. It can run again later to
     * re-sync the submit button with openType.
     */
    protected void refreshTitle() {
        if (questionType == 4) {
            middle_text.setText("段落作业");
        } else {
            middle_text.setText("课后作业");
        }
        if (mRightTextView != null) {
            // INVISIBLE keeps the title layout unchanged while the submit button is hidden in
            // analysis mode.
            mRightTextView.setVisibility(openType == 2 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Called at start unless openType is 4, when the failed view is tapped, and as the fallback
     * when no usable draft exists. It can therefore run several times in one session.
     */
    protected abstract void getQuestionDataFromServer();

    /**
     * The guide is shown only until the pref flag is set. It is posted to the root view so it
     * appears after layout. Steps other than 0 and 1 get no view.
     */
    protected void showGuide() {
        if (!PrefStore.getInstance().beenDone("TAG_SHOW_HOMEWORK_GUIDE")) {
            //展示引导页
            if (isFinishing()) {
                // The post below would otherwise try to show the guide over an activity that is
                // already closing.
                return;
            }
            View rootView = findViewById(R.id.root_view);
            if (rootView != null) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        GuideWindow.show(BaseQuestionActivity.this, rootView, new GuideWindow.GuideViewFactory() {
                            @Override
                            public View onCreateView(final GuidePedometer pedometer, int step) {
                                View view = null;
                                switch (step) {
                                    case 0:
                                        // Inflated without a parent, so the root attributes of the
                                        // guide layout get no parent layout params at inflate
                                        // time.
                                        view = getLayoutInflater().inflate(R.layout.homework_guide_layout0, null);
                                        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                pedometer.onNext();
                                            }
                                        });
                                        break;
                                    case 1:
                                        view = getLayoutInflater().inflate(R.layout.homework_guide_layout1, null);
                                        view.findViewById(R.id.btn_complete).setOnClickListener(new View.OnClickListener() {
                                            @Override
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

    /**
     * left_text is used without a null check, so every layout must include it. isSubmitSuccess is
     * still false at this point unless a subclass set it earlier.
     */
    protected void initViews() {
        middle_text = (TextView) findViewById(R.id.middle_text);
        left_text = (TextView) findViewById(R.id.left_text);
        mRightTextView = (TextView) findViewById(R.id.right_text);
        mAnalyzeText = (TextView) findViewById(R.id.text_analyze);
        left_text.setOnClickListener(this);
        if (mRightTextView != null) {
            mRightTextView.setOnClickListener(this);
        }

        homeworkCardWindow = new HomeworkCardWindow(this);
        // Analyze view is on for openType 2 or 5 or after a successful submit. questionModel is
        // still 0 here unless a subclass set it.
        homeworkCardWindow.setIsAnalyzeView(openType == 2 || openType == 5 || isSubmitSuccess, questionModel);
        homeworkCardWindow.setOnHomeworkSelectListener(onHomeworkSelectListener);
        viewPager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The adapter reads homeworkList directly, so the pager shows nothing until data arrives
        // and notifyDataSetChanged is called.
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        failedView = findViewById(R.id.rl_no_data);
        tv_error_page_desc = (TextView) findViewById(R.id.tv_error_page_desc);
        // A tap on the empty or error view always retries the server, even in draft mode, and
        // skips the draft lookup.
        failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuestionDataFromServer();
            }
        });
    }

    /**
     * Empty hook, called after each data load and on every page change, after
     * currentQuestionPosition has been updated.
     */
    protected void refreshPageView() {

    }

    /**
     * A null or empty response shows the empty view and leaves homeworkList as it was. A response
     * in which every homework is skipped for having no topics still ends in
     * onGetQuestionDataSuccess, with an empty list.
     */
    protected void onGetHomeworkSuccess(HomeworkListRes homeworkListRes) {
        if (homeworkListRes == null || homeworkListRes.data == null || homeworkListRes.data.size() == 0) {
            onGetHomeWorkEmpty();
            return;
        }

        // Each load replaces the collect map. A null map becomes an empty one, so
        // isQuestionCollected reports false for every question.
        questionCollectResult = homeworkListRes.questionCollectResult;
        if (questionCollectResult == null) {
            questionCollectResult = new HashMap<>();
        }

        // Old entries are dropped before refilling. Fragments already created by the pager stay
        // until the adapter refreshes them.
        homeworkList.clear();
        QuestionInfo questionInfo;
        for (Homework homework : homeworkListRes.data) {
            /* 不显示没有题目的作业 */
            if (homework == null || homework.topicList == null || homework.topicList.size() <= 0) {
                continue;
            }
            questionInfo = new QuestionInfo();
            questionInfo.homework = homework;
            questionInfo.qType = homework.qType;
            // Every entry gets the same answerTime from the response.
            questionInfo.examTime = homeworkListRes.answerTime;
            // Launch ids are copied only when positive, so each QuestionInfo keeps its own default
            // otherwise. goodsId defaults to -1, so a missing extra is never copied.
            if (lessonId > 0) {
                questionInfo.lessonId = lessonId;
            }
            if (courseId > 0) {
                questionInfo.courseId = courseId;
            }
            if (paragraphId > 0) {
                questionInfo.paragraphId = paragraphId;
            }
            if (goodsId > 0) {
                questionInfo.goodsId = goodsId;
            }
            if (productId > 0) {
                questionInfo.productId = productId;
            }
            if (paperId > 0) {
                questionInfo.paperId = paperId;
            }
            // Both values come from activity state alone, so every entry in one load gets the same
            // rectify type and id.
            questionInfo.rectifySourceType = getRectifySourceType();
            questionInfo.sourceId = getRectifySourseId();
            homeworkList.add(questionInfo);
            // 清理当前选项的数据
            for (Homework.Topic topic : homework.topicList) {
                // Stale answers are cleared for a fresh attempt. openType 2 and 5 keep the
                // server's answers so they can be shown with the analysis.
                if (topic != null && openType != 2 && openType != 5) {
                    topic.userAnswer = null;
                }
            }
        }
        // The list entries share the Homework objects whose answers were just cleared, so the
        // pages open blank unless openType is 2 or 5.
        onGetQuestionDataSuccess();
    }

    protected View failedView;
    protected TextView tv_error_page_desc;

    /**
     * Shows the no-data view with its text. Tapping that view later reloads from the server.
     */
    protected void onGetHomeWorkEmpty() {
        failedView.setVisibility(View.VISIBLE);
        tv_error_page_desc.setText("暂无相关作业");
    }


    /**
     * ViewPager keeps the requested item within the adapter's count. The adapter is refreshed
     * first so that a position restored from a draft is not cut back to 0.
     */
    protected void onGetQuestionDataSuccess() {
        mAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentQuestionPosition);
        refreshPageView();
        showGuide();

        // Runs after the pages exist. Live fragments are told directly, and entries whose page is
        // not yet created carry the flag for later.
        if (openType == 2) {
            showAllAnalyze();
        }

        //开始计时
        if (mTimeUploadCounter != null) {
            mTimeUploadCounter.startTiming();
        }
    }

    /**
     * The left title button starts the close flow. The right one advances to the next page, or
     * submits on the last page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_text) {
            onCloseActivity();
        } else if (id == R.id.right_text) {
            submitAnswer();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, not auto-repeats. The current page gets first
        // refusal. Otherwise the close flow runs, and true is returned either way so the default
        // finish never happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
            if (lastQuestionViewFragment != null && lastQuestionViewFragment.onKeyDown(keyCode, event)) {
                // 已经消耗返回事件了
                return true;
            } else {
                onCloseActivity();
                return true;
            }
        }

        // Keys other than a first back press get the default handling.
        return super.onKeyDown(keyCode, event);

    }

    // 退出页面，有未完成题目时给出提示
    protected void onCloseActivity() {
        // In analysis mode, nothing is at stake, so the page exits without prompting.
        if (openType == 2 || isShowAnalyze) {
            // Every exit path in this class calls finish() and then the onFinishActivity hook. An
            // override therefore runs while the activity is finishing but before it is destroyed.
            finish();
            onFinishActivity();
        } else {
            // Example: 5 questions with 2 unanswered. 5 differs from 2, so with questionType 1 and
            // saving allowed the save dialog opens. Otherwise 2 > 0 brings up the warning dialog.
            // With 0 unanswered and no save offer, the page closes at once.
            int[] unFinishedQuestion = getUnFinishedQuestionCount();
            int unfinishedCount = unFinishedQuestion[0];
            // All questions unanswered means nothing to save or warn about, so it exits directly.
            // Questions with a qType outside 0..7 are never counted, so a list containing one
            // never takes this branch.
            if (homeworkList.size() == unfinishedCount) {
                finish();
                onFinishActivity();
            } else {
                // A save offer is made only for questionType 1 when the subclass allows saving.
                // Otherwise the user is warned only if something is still unanswered.
                if (isSaveQuestionRecordWhenExit() && questionType == 1) {
                    showExitWithSaveRecordDialog();
                } else {
                    if (unfinishedCount > 0) {
                        showExitWithTipsDialog();
                    } else {
                        finish();
                        onFinishActivity();
                    }
                }
            }
        }
    }

    // 未完成题目提示
    protected void showUnFinishDialog(int unfinishedCount, final int firstIndex) {
        CommonListDialog commonListDialog = getCommonListDialog();
        if (commonListDialog == null) {
            return;
        }
        commonListDialog.setTitle(getCommonDialogTips());
        commonListDialog.setMessage(getSubmitDialogMessage(unfinishedCount));
        // The item ids 0, 1 and 2 match the positions handled in the click switch below.
        commonListDialog.setData(new HomeWorkListDialogItemBean[]{
                new HomeWorkListDialogItemBean(0, TipsDialogType.See_Unfinished_Homework.name),
                new HomeWorkListDialogItemBean(1, TipsDialogType.Submit.name),
                new HomeWorkListDialogItemBean(2, TipsDialogType.Close.name)});
        commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemBean itemBean, int position) {
                // Position 2 only closes the dialog.
                switch (position) {
                    case 0: //查看未做题目
                        viewPager.setCurrentItem(firstIndex);
                        break;
                    case 1:
                        // Goes through the same network check and blank-answer filling as a direct
                        // submit.
                        submitToServer();//继续提交
                        break;
                }
            }
        });
        commonListDialog.showAtCenter();
    }

    // 退出确认
    protected void showExitWithTipsDialog() {
        final CommonDialog commonDialog = new CommonDialog.Builder(this).create();
        if (commonDialog == null) {
            return;
        }
        commonDialog.setTitle(getCommonDialogTips());
        commonDialog.setMessage(getUnfinishedExitTips());
        commonDialog.setLeftBtnText("取消");
        commonDialog.setRightBtnText("确定");
        commonDialog.setRightButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog, int which) {
                finish();
                onFinishActivity();
            }
        });
        // Back presses and outside touches cannot dismiss the dialog. Only its buttons close it,
        // and only the right button exits.
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    protected void showExitWithSaveRecordDialog() {
        CommonListDialog commonListDialog = getCommonListDialog();
        if (commonListDialog == null) {
            return;
        }
        commonListDialog.setTitle(getCommonDialogTips());
        commonListDialog.setMessage(getUnfinishedExitTips());
        commonListDialog.setData(new HomeWorkListDialogItemBean[]{
                new HomeWorkListDialogItemBean(0, "保存并退出"),
                new HomeWorkListDialogItemBean(1, "直接退出"),
                new HomeWorkListDialogItemBean(2, "取消")});
        commonListDialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemBean itemBean, int position) {
                switch (position) {
                    case 0://保存缓存并退出
                        saveQuestionRecord();
                        break;
                    case 1://直接退出
                        // 删除本地记录后发送退出消息
                        deleteLastQuestionRecord(new IDeleteRecordListener() {
                            @Override
                            public void onDelete() {
                                // This exit broadcast has no lessonId extra, unlike the one sent
                                // after a successful save. Because the delete listener also runs
                                // on failure, the page exits even if the draft could not be
                                // removed.
                                LocalBroadcastManager.getInstance(BaseQuestionActivity.this).sendBroadcast(new Intent("action_save_quetion_record"));
                                exitQuestionActivity();
                            }
                        }, true);
                        break;
                    case 2://取消
                        break;
                }
            }
        });
        commonListDialog.showAtCenter();
    }

    /**
     * Hook so that subclasses can supply their own list dialog. Both dialogs that use it return
     * early on null.
     */
    @NotNull
    protected CommonListDialog getCommonListDialog() {
        return new CommonListDialog(this);
    }

    /**
     * The default offers save-and-exit. Subclasses return false to fall back to the plain
     * unfinished warning or a direct exit.
     */
    protected boolean isSaveQuestionRecordWhenExit() {
        return true;
    }

    /**
     * Supplies the record that serves as key for draft lookup, save and delete. It runs inside the
     * background observables, so an override should not touch views.
     */
    protected abstract DBQuestionRecord getDBQuestionRecord();

    /**
     * Saves the whole list, answers included, as JSON together with the current page and the use
     * time. On success the activity closes, and on failure it stays open.
     */
    protected void saveQuestionRecord() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The two proxy fields are excluded by name from every serialized class, so
                    // they never reach the stored JSON. Any field with either name in a nested
                    // class is skipped too.
                    Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            return (f.getName().equals("contentProxy") | f.getName().equals("analysisContentProxy"));
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    }).create();
                    // Serializes the current homeworkList, including every topic's userAnswer, so
                    // restoring the draft brings the answers back.
                    String recordJson = gson.toJson(homeworkList);
                    DBQuestionRecord dbQuestionRecord = getDBQuestionRecord();
                    if (dbQuestionRecord != null) {
                        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
                        dbQuestionRecord.setRecordJson(recordJson);
                        dbQuestionRecord.setLastPosition(viewPager.getCurrentItem());
                        if (mTimeUploadCounter != null) {
                            // Stored in whole seconds. It is this session's counted milliseconds
                            // plus the time restored from the previous record. Example: 90500 ms
                            // counted + 60000 ms restored = 150 s.
                            dbQuestionRecord.setUsetime((int) ((mTimeUploadCounter.getCountTime() + mLastRecordTime) / 1000));
                        }
                    }
                    DataApiFactory.getInstance().getDBApi().insertOrReplaceQuestionRecord(dbQuestionRecord);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        // The create block runs on a new thread. The later subscribeOn(main) makes doOnSubscribe
        // run on the main thread, so the progress dialog is shown from there. Results arrive on
        // the main thread.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // isActive comes from the base activity. The progress dialog is skipped
                        // when the activity cannot show one.
                        if (isActive()) {
                            ProgressDialogUtil.show(BaseQuestionActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // onNext runs before this, so the activity has already called finish when
                        // the dialog is dismissed.
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showMessageWithFail(BaseQuestionActivity.this, "保存失败");
                    }

                    @Override
                    public void onNext(Boolean res) {
                        // The activity finishes only after a successful write. On error the user
                        // stays on the page and gets a failure toast.
                        Intent intent = new Intent("action_save_quetion_record");
                        intent.putExtra("lessonId", lessonId);
                        LocalBroadcastManager.getInstance(BaseQuestionActivity.this).sendBroadcast(intent);
                        finish();
                        onFinishActivity();
                    }
                }));
    }

    /**
     * The direct-exit path of the save dialog, used once its draft delete has finished.
     */
    protected void exitQuestionActivity() {
        finish();
        onFinishActivity();
    }

    /**
     * 显示题卡
     */
    protected void showHomeworkCard() {
        // The data and the selected position are set again on every show, so the card reflects
        // answers given since it was last open.
        homeworkCardWindow.setData(homeworkList);
        homeworkCardWindow.setSelectPosition(viewPager.getCurrentItem());
        homeworkCardWindow.setIsAnalyzeView(openType == 2 || openType == 5 || isSubmitSuccess, questionModel);
        homeworkCardWindow.show(Gravity.BOTTOM);
    }

    /**
     * The settings window is created on first use and reused after that. Its selections go to
     * rightSettingClick.
     */
    protected void showSetting() {
        // 显示设置
        if (questionSettingWindow == null) {
            questionSettingWindow = new QuestionSettingWindow(this);
            questionSettingWindow.setOnSettingSelectListener((model, autoNext) -> {
                rightSettingClick(model, autoNext);
            });
        }
        questionSettingWindow.show(Gravity.BOTTOM);
    }

    /**
     * Example: choosing mode 1 shows the analyze text and makes every live fragment show its
     * analysis view. Any other mode hides both.
     */
    protected void rightSettingClick(int mode, boolean autoNext) {
        questionModel = mode;
        isAutoNext = autoNext;
        if (mAnalyzeText != null) {
            mAnalyzeText.setVisibility(questionModel == 1 ? View.VISIBLE : View.GONE);
        }
        showOrHideAnalyzeView();
    }

    /**
     * 是否是最后一页
     */
    protected boolean isEndPage() {
        if (homeworkList == null) {
            return true;
        }
        return (currentQuestionPosition + 1 == homeworkList.size());
    }

    /**
     * Only moves the pager. currentQuestionPosition is updated afterwards in onPageSelected.
     */
    protected void nextPage() {
        if (!isEndPage()) {
            if (viewPager != null) {
                viewPager.setCurrentItem(currentQuestionPosition + 1);
            }
        }
    }

    /**
     * A question picked on the card jumps the pager to it. The card's submit button runs the full
     * submitAnswerAll flow, with its network and unfinished checks.
     */
    protected HomeworkCardWindow.OnHomeworkSelectListener onHomeworkSelectListener = new HomeworkCardWindow.OnHomeworkSelectListener() {

        @Override
        public void OnHomeworkSelect(int selectPosition) {
            viewPager.setCurrentItem(selectPosition);
        }

        @Override
        public void onSubmitClick() {
            submitAnswerAll();
        }

        @Override
        public void onCheckChange(boolean check) {
            homeworkCardChange(check);
        }
    };

    /**
     * Fragments call onNextPage to move ahead. On the last page this does nothing.
     */
    protected QuestionViewFragment.OnAnswerListener onAnswerListener = new QuestionViewFragment.OnAnswerListener() {

        @Override
        public void onLoadedQuestion(QuestionInfo questionInfo) {

        }

        @Override
        public void onNextPage() {
            nextPage();
        }
    };

    /**
     * Called by the adapter only when the pager needs a fragment it has not created yet. Later
     * setting changes reach existing fragments through showOrHideAnalyzeView instead.
     */
    protected QuestionViewFragment getItemFragment(int position) {
        QuestionViewFragment fragment = QuestionViewFragment.newInstance();
        // The current answer-mode settings are written into the list entry before the fragment
        // gets it, so a page created later matches the latest settings.
        QuestionInfo mQuestionInfo = homeworkList.get(position); // UI数据
        mQuestionInfo.questionModel = questionModel;
        mQuestionInfo.isAutoNext = isAutoNext;
        fragment.setQuestionInfo(mQuestionInfo);
        fragment.setOnAnswerListener(onAnswerListener);
        fragment.setSourceType(sourceType);
        fragment.setGoodsId(goodsId);
        // Index and total let the fragment show its position. onDelErrQuestionSuccess resets both
        // after a deletion.
        fragment.setQuestionIndex(position);
        fragment.setMaxQuestionIndex(homeworkList.size());
        fragment.setOnOptionSelectedListener(this);
        fragment.setScreenOrientationChangeListener(this);
        return fragment;
    }

    protected void getItemPosition() {
    }

    /**
     * An inner class, so it reads homeworkList and the mode fields of the activity directly.
     * mFragmentTags maps each item id to the tag of the fragment the pager created, which lets the
     * activity find live fragments by position.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        /**
         * Keyed by item id, normally the homework id. Two entries with the same homework id would
         * share one slot.
         */
        private HashMap<Long, String> mFragmentTags;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
            mFragmentTags = new HashMap<Long, String>();
        }

        public Fragment getItem(int position) {
            return getItemFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The tag is only known after the pager creates the page. getFragment returns null for
            // pages not yet instantiated.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(getItemId(position), ((Fragment) obj).getTag());
            }
            return obj;
        }

        @Nullable
        public Fragment getFragment(int position) {
            // No recorded tag means the page was never instantiated; callers must handle null.
            String tag = mFragmentTags.get(getItemId(position));
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        /**
         * Using the homework id as a stable id keeps fragments attached to their question when
         * entries shift. After deleting entry 1, the fragment for the old entry 2 is still found
         * by its id. Positions past the list, or entries without a homework, fall back to the
         * position.
         */
        @Override
        public long getItemId(int position) {
            if (homeworkList != null && position < homeworkList.size() && homeworkList.get(position) != null && homeworkList.get(position).homework != null) {
                return homeworkList.get(position).homework.id;
            }
            return super.getItemId(position);
        }

        public int getCount() {
            return homeworkList != null ? homeworkList.size() : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page in these cases.
            // Otherwise the existing fragments are kept as they are.
            if (titleType == 1 || sourceType == 9 || isStudyReport) {
                // 这些场景下页面需要刷新显示
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        /**
         * Must run before the entry is removed from homeworkList, because getItemId reads the list
         * to find the tag. The transaction is committed synchronously.
         */
        public void removeFragment(int position) {
            Fragment fragment = getFragment(position);
            mFragmentTags.remove(getItemId(position));
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNow();
        }

        /**
         * The number of recorded tags sets how many positions, counting from 0, are walked. Each
         * tag is cleared and the fragment removed in one synchronous commit.
         */
        public void removeFragmentAll() {
            if (mFragmentTags == null || mFragmentTags.size() <= 0) {
                return;
            }
            FragmentTransaction transaction = fm.beginTransaction();
            int len = mFragmentTags.size();
            for (int i = 0; i < len; i++) {
                Fragment fragment = getFragment(i);
                mFragmentTags.remove(getItemId(i));
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNow();
        }

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Read the fragment at the old currentQuestionPosition before overwriting it, so the
            // video is paused on the page being left, not on the page being entered.
            int lastQusetionPosition = currentQuestionPosition;
            // May be null if the page being left was never instantiated, and then no video is
            // paused.
            QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
            if (lastQuestionViewFragment != null) {
                lastQuestionViewFragment.onPauseVideo();
            }
            currentQuestionPosition = position;
            refreshPageView();
            // Hands both the old and the new index to the hook, so that the page being left can be
            // logged.
            onPageChange(lastQusetionPosition, position);
        }

        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 切换页面时保存上一题的学习记录
     */
    protected void onPageChange(int lastPage, int currentPage) {
        // Logs the page being left, and only outside analysis mode.
        if (openType != 2) {
            // Null when the old index is past the end, as after a deletion. Nothing is logged
            // then.
            QuestionInfo lastQuestionInfo = getQuestion(lastPage);
            if (lastQuestionInfo != null) {
                mStudyLogOperator.saveNormalStudyLog(lastQuestionInfo.homework);
            }
        }
    }

    /**
     * 获取当前的页答案并且暂存
     */
    protected void saveCurrentQuestionAnswer() {
        QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
        if (lastQuestionViewFragment != null) {
            lastQuestionViewFragment.saveUserAnswer();
        }
    }

    /**
     * Set in onCreate, while answerEndTime is set in submitToServer.
     */
    public long answerStartTime; // ms，开始答题时间
    public long answerEndTime;
    public long objId;

    /**
     * Overridable toast text shown when a submit has no answers at all.
     */
    protected String getNotDoneQuestionTips() {
        return "亲，不能交空白作业哦";
    }

    public void submitAnswer() {
        // The right button advances one page until the last page, then submits.
        if (!isEndPage()) {
            nextPage();
        } else {
            submitAnswerAll();
        }
    }

    /**
     * Example: 10 questions with 3 answered. The answers list is not empty and 7 are unfinished,
     * so the dialog opens and offers a jump to the first unfinished index. With all 10 answered it
     * goes straight to submitToServer.
     */
    public void submitAnswerAll() {
        if (homeworkCardWindow != null) {
            homeworkCardWindow.dismiss();
        }
        // The network is checked here and again in submitToServer, because the
        // unfinished-questions dialog reaches submitToServer later on its own.
        if (!NetworkUtil.isNetworkAvailable(BaseQuestionActivity.this)) {
            ToastUtil.showMessage(BaseQuestionActivity.this, "请检查网络连接");
            return;
        }
        // Any topic holding a userAnswer object counts here, even one with an empty answer list.
        List<HomeworkAnswer> homeworkAnswers = getUserAnswers();
        if (homeworkAnswers.size() == 0) {
            ToastUtil.showMessage(BaseQuestionActivity.this, getNotDoneQuestionTips());
            return;
        }

        // 显示未答题数量dialog
        int[] unFinishedArr = getUnFinishedQuestionCount();
        if (unFinishedArr[0] > 0) {
            showUnFinishDialog(unFinishedArr[0], unFinishedArr[1]);
        } else {
            submitToServer();
        }
    }

    /**
     * Empty hook for the check box on the answer card.
     */
    protected void homeworkCardChange(boolean isCheck) {

    }

    protected String getCommonDialogTips() {
        return "提示";
    }

    /**
     * Example: 3 unfinished gives the message with the number 3 inside the fixed text.
     */
    protected String getSubmitDialogMessage(int unfinishedCount) {
        return "亲，还有" + unfinishedCount + "道题目未完成哦";
    }

    protected String getUnfinishedExitTips() {
        return "您尚未完成全部题目，\n确定要退出吗";
    }

    /**
     * Blank topics are filled before the upload, so every non-null topic is sent. The current
     * page's question is logged after the call is made, without waiting for the result.
     */
    protected void submitToServer() {
        if (!NetworkUtil.isNetworkAvailable(BaseQuestionActivity.this)) {
            ToastUtil.showMessage(BaseQuestionActivity.this, "请检查网络连接");
            return;
        }
        answerEndTime = System.currentTimeMillis();
        // 提交答案
        List<HomeworkAnswer> submitUserAnswers = getSubmitUserAnswers();
        submitAnswersToServer(submitUserAnswers);
        // The log uses the question on the current page only. Other pages were logged as the user
        // left them.
        QuestionInfo questionInfo = getQuestion(currentQuestionPosition);
        mStudyLogOperator.saveNormalStudyLog(questionInfo.homework);

    }

    /**
     * 是否已提交成功
     */
    protected boolean isSubmitSuccess = false;

    /**
     * Receives the list from getSubmitUserAnswers, in which every non-null topic has an answer and
     * blank ones hold a single empty string.
     */
    protected abstract void submitAnswersToServer(List<HomeworkAnswer> submitUserAnswers);

    protected void showAllAnalyze() {
        //先隐藏交卷按钮
        if (mRightTextView != null) {
            mRightTextView.setVisibility(View.INVISIBLE);
        }
        // Switching to openType 2 makes later closes exit without prompts, skips study logs on
        // page change, and keeps the submit button hidden on title refresh.
        if (needChangeOpenTypeShowAllAnalyze()) {
            openType = 2;
        }
        homeworkCardWindow.setIsAnalyzeView(openType == 2 || openType == 5 || isSubmitSuccess, questionModel);
        // The flag goes on every list entry so pages instantiated later also open with the
        // analysis. Fragments that already exist are told directly.
        for (int i = 0; i < homeworkList.size(); i++) {
            homeworkList.get(i).isShowAnalyze = true;
            QuestionViewFragment questionViewFragment = (QuestionViewFragment) mAdapter.getFragment(i);
            if (questionViewFragment != null) {
                questionViewFragment.getQuestionInfo().isShowAnalyze = true;
                questionViewFragment.showAnalyze();
            }
        }
    }

    /**
     * Hook. A subclass returning false keeps its openType, so the close, logging and title rules
     * for analysis mode do not apply.
     */
    protected boolean needChangeOpenTypeShowAllAnalyze() {
        return true;
    }

    /**
     * Used for showing one page's analysis, unlike showAllAnalyze. openType and the submit button
     * are left unchanged.
     */
    protected void showCurrentPageAnalyze() {
        // The list entry is only flagged when the position is in range. The fragment is updated
        // whenever one exists at that position.
        if (homeworkList.size() > 0 && currentQuestionPosition < homeworkList.size()) {
            homeworkList.get(currentQuestionPosition).isShowAnalyze = true;
        }
        QuestionViewFragment questionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
        if (questionViewFragment != null) {
            questionViewFragment.getQuestionInfo().isShowAnalyze = true;
            questionViewFragment.showAnalyze(true);
        }
    }

    protected void showOrHideAnalyzeView() {
        // List entries are updated as well as live fragments. Pages created later read their
        // settings from the list.
        for (int i = 0; i < homeworkList.size(); i++) {
            if (homeworkList.get(i) != null) {
                homeworkList.get(i).questionModel = questionModel;
                homeworkList.get(i).isAutoNext = isAutoNext;
            }
            QuestionViewFragment questionViewFragment = (QuestionViewFragment) mAdapter.getFragment(i);
            if (questionViewFragment != null) {
                // fragment 的 questionInfo 可能为空
                if (questionViewFragment.getQuestionInfo() != null) {
                    questionViewFragment.getQuestionInfo().questionModel = questionModel;
                }
                // Mode 1 means the analysis view is visible. Every other mode hides it.
                questionViewFragment.showOrHideAnalyzeView(questionModel == 1);
            }
        }
    }

    /**
     * After a successful submit, timing stops and the local draft is removed without a loading
     * dialog and with no follow-up.
     */
    protected void submitAnswerSuccess() {
        //停止计时
        if (mTimeUploadCounter != null) {
            mTimeUploadCounter.stopTiming();
        }
        deleteLastQuestionRecord(null, false);
    }

    /**
     * Only a toast. Placeholder answers written by getSubmitUserAnswers stay in the topics, so a
     * retry sends the same list.
     */
    public void onSubmitAnswerFailed() {
        ToastUtil.showMessage(BaseQuestionActivity.this, "提交失败，请重试");
    }

    //0 : 未完成数量， 1 ： 第一个未完成的位置
    public int[] getUnFinishedQuestionCount() {
        int[] unFinishedQuestion = new int[2];
        int unfinishedCount = 0;
        int firstIndex = -1; //第一个未做项的位置
        if (homeworkList != null) {
            for (int i = 0; i < homeworkList.size(); i++) {
                QuestionInfo questionInfo = homeworkList.get(i);
                boolean isSupportedQuestion = false;
                switch (questionInfo.qType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        isSupportedQuestion = true;
                        break;

                }
                if (isSupportedQuestion) {
                    if (questionInfo.qType == 6 || questionInfo.qType == 7) {
                        // 多小题，任一小题未作答即未完成
                        for (Homework.Topic topic : questionInfo.homework.topicList) {
                            if (topic == null || topic.userAnswer == null || topic.userAnswer.answer == null || topic.userAnswer.answer.size() == 0) {
                                if (firstIndex == -1) {
                                    firstIndex = i;
                                }
                                unfinishedCount++;
                                // Stops at the first empty sub-topic, so a multi-part question
                                // counts once however many of its parts are blank.
                                break;
                            }
                        }
                    } else {
                        // Only the first topic decides completion for single-topic types. This
                        // relies on onGetHomeworkSuccess having dropped homework with a null or
                        // empty topicList.
                        Homework.Topic topic = questionInfo.homework.topicList.get(0);
                        if (questionInfo.qType == 4) {
                            // 需要每个选项都作答
                            if (topic == null || topic.userAnswer == null || topic.userAnswer.answer == null || topic.userAnswer.answer.size() == 0
                                    || (topic.optionList != null && topic.optionList.size() != topic.userAnswer.answer.size())) {
                                if (firstIndex == -1) {
                                    firstIndex = i;
                                }
                                unfinishedCount++;
                            }
                        } else {
                            if (topic == null || topic.userAnswer == null || topic.userAnswer.answer == null || topic.userAnswer.answer.size() == 0) {
                                if (firstIndex == -1) {
                                    firstIndex = i;
                                }
                                unfinishedCount++;
                            }
                        }

                    }
                }
            }
        }
        unFinishedQuestion[0] = unfinishedCount;
        unFinishedQuestion[1] = firstIndex;
        return unFinishedQuestion;
    }

    /**
     * Collects the existing answer objects by reference, in list order, and adds no placeholders.
     * An answer object with an empty list is still included.
     */
    public List<HomeworkAnswer> getUserAnswers() {
        List<HomeworkAnswer> homeworkAnswers = new ArrayList<>(1);
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            for (int j = 0; j < questionInfo.homework.topicList.size(); j++) {
                Homework.Topic topic = questionInfo.homework.topicList.get(j);
                if (topic != null && topic.userAnswer != null) {
                    homeworkAnswers.add(topic.userAnswer);
                }
            }
        }
        return homeworkAnswers;
    }

    /**
     * Every non-null topic ends up with an answer. Topics left blank get a one-element list
     * holding "", and it is written back into topic.userAnswer. Afterwards
     * getUnFinishedQuestionCount sees size 1 for those topics and no longer counts them as
     * unfinished.
     */
    public List<HomeworkAnswer> getSubmitUserAnswers() {
        List<HomeworkAnswer> homeworkAnswers = new ArrayList<>(1);
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null) {
                    // Only an answer with at least one entry is sent as it stands. Anything else
                    // is replaced by the placeholder below.
                    if (topic.userAnswer != null && topic.userAnswer.answer.size() > 0) {
                        homeworkAnswers.add(topic.userAnswer);
                    } else {
                        //如果 userAnswer 为null 或者 userAnswer.answer.size()==0  则作为空答案 保存做题记录
                        HomeworkAnswer homeworkAnswer = new HomeworkAnswer();
                        homeworkAnswer.answer = new ArrayList<>();
                        homeworkAnswer.answer.add("");
                        // The placeholder takes its ids from the topic, so the server can match it
                        // like a real answer.
                        homeworkAnswer.topicId = topic.id;
                        homeworkAnswer.questionId = topic.qId;

                        topic.userAnswer = homeworkAnswer;
                        homeworkAnswers.add(homeworkAnswer);
                    }
                }
            }
        }
        return homeworkAnswers;
    }

    /**
     * Set only after registering in onCreate. onDestroy checks it before unregistering.
     */
    private boolean isRegisterReceiver = false;

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceiver(context, intent);
        }
    };

    protected boolean onBroadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        // Both actions are registered through LocalBroadcastManager in onCreate, so only
        // in-process broadcasts reach here.
        if (action.equals("action_case_question_finish")) {
            Homework.Topic answerTopic = (Homework.Topic) intent.getExtras().getSerializable("topic");
            if (answerTopic == null) {
                return true;
            }
            for (int k = 0; k < homeworkList.size(); k++) {
                QuestionInfo questionInfo = homeworkList.get(k);
                for (int i = 0; i < questionInfo.homework.topicList.size(); i++) {
                    Homework.Topic topic = questionInfo.homework.topicList.get(i);
                    // A topic matches only when both the topic id and qId are equal. Only the
                    // first match is updated before returning.
                    if (topic.id == answerTopic.id && topic.qId == answerTopic.qId) {
                        // The topic takes the broadcast's answer object itself. Later reads of
                        // this topic see exactly what the sender put in.
                        topic.userAnswer = answerTopic.userAnswer;

                        // The index i is the topic's place inside its homework. The start and end
                        // times come from the broadcast topic.
                        mStudyLogOperator.saveCaseQuestionStudyLog(questionInfo.homework, i, answerTopic.startTime, answerTopic.endTime);

                        // The fragment at the current page is handed the matched question and
                        // redrawn.
                        QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
                        if (lastQuestionViewFragment != null) {
                            lastQuestionViewFragment.setQuestionInfo(questionInfo);
                            lastQuestionViewFragment.refreshHomeworkInfo();
                        }
                        // By default this makes the current fragment save its answer as well.
                        onAnswerCaseQuestion();
                        return true;
                    }
                }
            }

            return true;
        }
        // Returns true when the action was handled. Other actions, including the weike analyse
        // action registered in onCreate, return false so an override can handle them.
        return false;
    }

    /**
     * 获取上次作业记录
     */
    protected void getLastQuestionRecord() {
        Observable<DBQuestionRecord> observable = Observable.create(new Observable.OnSubscribe<DBQuestionRecord>() {
            @Override
            public void call(Subscriber<? super DBQuestionRecord> subscriber) {
                try {
                    List<DBQuestionRecord> questionRecords = DataApiFactory.getInstance().getDBApi().getQuestionRecord(getDBQuestionRecord());
                    if (questionRecords != null && questionRecords.size() > 0) {
                        subscriber.onNext(questionRecords.get(0));
                    } else {
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    // Empty on purpose: this read shows no progress dialog.
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DBQuestionRecord>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any read error, missing record or empty record JSON falls back to the
                    // server. Continue mode (openType 4) therefore always ends up with data.
                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        getQuestionDataFromServer();
                    }

                    @Override
                    public void onNext(DBQuestionRecord dbQuestionRecord) {
                        if (dbQuestionRecord != null) {
                            onGetQuestionRecordSuccess(dbQuestionRecord);
                        } else {
                            getQuestionDataFromServer();
                        }
                    }
                }));
    }

    /**
     * Uses a plain Gson. The two proxy fields left out when saving are absent from the JSON, so
     * they keep their defaults in the restored entries.
     */
    protected void onGetQuestionRecordSuccess(DBQuestionRecord dbQuestionRecord) {
        Gson gson = new Gson();
        ArrayList<QuestionInfo> dataList = gson.fromJson(dbQuestionRecord.getRecordJson(), new TypeToken<ArrayList<QuestionInfo>>() {
        }.getType());
        // currentQuestionPosition is only taken from the record when the JSON yields questions.
        // Otherwise it keeps its current value and the server load is used.
        if (dataList != null && dataList.size() > 0) {
            currentQuestionPosition = dbQuestionRecord.getSafeLastPosition();
            homeworkList.clear();
            homeworkList.addAll(dataList);
            // Seconds back to milliseconds. The 1000L keeps the multiplication in long. Example:
            // 150 s gives 150000 ms, which saveQuestionRecord adds back on the next save.
            mLastRecordTime = dbQuestionRecord.getUsetime() * 1000L;

            // Restored topics keep their saved answers, because this path does not run the answer
            // clearing in onGetHomeworkSuccess.
            onGetQuestionDataSuccess();
        } else { // 存在本地记录，却出现数据为空，则从服务端获取数据
            getQuestionDataFromServer();
        }
    }

    /**
     * With showLoading true a progress dialog covers the delete. A null listener is allowed, as
     * after a successful submit. The listener runs on the main thread.
     */
    protected void deleteLastQuestionRecord(IDeleteRecordListener listener, boolean showLoading) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Deletes whatever matches getDBQuestionRecord, the same key used for saving
                    // and loading.
                    DataApiFactory.getInstance().getDBApi().deleteQuestionRecord(getDBQuestionRecord());
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // 显示加载框
                        if (isActive() && showLoading) {
                            ProgressDialogUtil.show(BaseQuestionActivity.this);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // 关闭加载框
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        // The listener runs on failure as well as success, so an exit waiting on
                        // the delete still happens when the database call throws.
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }

                    @Override
                    public void onNext(Boolean res) {
                        // On success the listener runs before onCompleted dismisses the progress
                        // dialog.
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }
                }));
    }


    protected ArrayList<Long> getQuestionIds() {
        // When questionIds was not passed in, the list is built once from the loaded homework ids
        // and cached.
        if (CollectionUtils.isEmpty(questionIds)) {
            questionIds = new ArrayList<>();
            for (int i = 0; i < homeworkList.size(); i++) {
                QuestionInfo questionInfo = homeworkList.get(i);
                // Adds each question's homework id in page order. Once built, the list does not
                // follow later changes such as a deleted wrong question.
                questionIds.add(questionInfo.homework.id);
            }
        }
        return questionIds;
    }


    protected int getRectifySourceType() {
        // Maps the launch sourceType to the rectify source type. Example: sourceType 1 with no
        // paragraphId gives 2, and with paragraphId > 0 gives 1. Unlisted types give 0.
        if (sourceType == 3 || sourceType == 2 || sourceType == 6 || sourceType == 4) {
            // Example: sourceType 5 or 7 gives 4, while 2, 3, 4 and 6 all give 5.
            return 5;
        } else if (sourceType == 5 || sourceType == 7) {
            return 4;
        } else if (sourceType == 1) {
            if (paragraphId > 0) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    protected long getRectifySourseId() {
        // sourceType 6 is caught by this first branch, so it yields a paragraph, task or class id
        // and never reaches the paperId branch below.
        if (sourceType == 3 || sourceType == 6) {
            if (paragraphId > 0) {
                return paragraphId;
            } else if (taskId > 0) {
                return taskId;
            } else {
                return classId;
            }
        } else if (sourceType == 2 || sourceType == 1) {
            // Precedence is paragraphId, then taskId, then lessonId. The first positive one wins.
            if (paragraphId > 0) {
                return paragraphId;
            } else if (taskId > 0) {
                return taskId;
            } else {
                return lessonId;
            }
        } else if (sourceType == 4 || sourceType == 5 || sourceType == 6 || sourceType == 7) {
            return paperId;
        }
        // Any sourceType not listed, such as 8 or 9, gives 0.
        return 0;
    }

    /**
     * No-op here. An override can update questionCollectResult so that the next toggle in
     * onClickCollectionButton sends the opposite request.
     */
    @Override
    public void onCollectQuestionSuccess(long questionId) {
    }

    @Override
    public void onCollectQuestionFailed(long questionId, String failTips) {
        // failTips is not shown; a fixed failure message is used instead.
        ToastUtil.showMessage(BaseQuestionActivity.this, "收藏失败");
    }

    @Override
    public void onCancelCollectQuestionSuccess(long question) {
    }

    @Override
    public void onCancelCollectQuestionFailed(long questionId, String failTips) {
        ToastUtil.showMessage(BaseQuestionActivity.this, "取消收藏失败");
    }

    @Override
    public void onDelErrQuestionFailed(String errTips) {
        ToastUtil.showMessage(BaseQuestionActivity.this, errTips);
    }

    /**
     * Removes the current question from the pager. The fragment is removed before the list entry,
     * because removeFragment reads the list for the item id. Closing the page when none remain
     * keeps an empty pager from showing.
     */
    @Override
    public void onDelErrQuestionSuccess() {
        ToastUtil.showMessage(BaseQuestionActivity.this, "删除错题成功");
        if (CollectionUtils.isEmpty(homeworkList) || homeworkList.size() <= 0) {
            return;
        }
        // 通知错题收藏页面刷新列表
        EventBus.getDefault().post(new LogicMessage(LogicType.CSPRO_ON_QUESTION_DEL_ERROR_SUCCESS));
        // 删除当前页
        mAdapter.removeFragment(currentQuestionPosition);
        homeworkList.remove(currentQuestionPosition);
        mAdapter.notifyDataSetChanged();
        int homeworkSize = homeworkList.size();
        // 更新索引顺序
        if(homeworkSize == 0){
            finish();
            onFinishActivity();
        }else{
            // Example: 4 questions with index 1 deleted. The fragments of the old indexes 2 and 3
            // are found by homework id at 1 and 2 and get index 1, 2 and a total of 3.
            for(int i = 0 ; i < homeworkSize ; i++){
                Fragment fragment = mAdapter.getFragment(i);
                if(fragment == null || !(fragment instanceof QuestionViewFragment)){
                    continue;
                }
                QuestionViewFragment questionViewFragment = (QuestionViewFragment) fragment;
                questionViewFragment.setQuestionIndex(i);
                questionViewFragment.setMaxQuestionIndex(homeworkSize);
                questionViewFragment.refresTitle();
            }
        }
    }

    /**
     * Progress dialog for presenter requests such as collect and delete.
     */
    @Override
    public void showLoadingDialog() {
        ProgressDialogUtil.show(BaseQuestionActivity.this);
    }

    @Override
    public void dismissLoadingDialog() {
        ProgressDialogUtil.dismiss();
    }

    /**
     * Keyed by homework id, the same id getCurrentQuestionId returns. It is replaced on each
     * server load.
     */
    protected HashMap<Long, Boolean> questionCollectResult; // 是否收藏

    public boolean isQuestionCollected(long questionId) {
        // A missing key counts as not collected, which also avoids unboxing a null Boolean.
        if (questionCollectResult == null || questionCollectResult.get(questionId) == null) {
            return false;
        }
        return questionCollectResult.get(questionId);
    }

    // 获取问题ID
    public long getCurrentQuestionId() {
        // Uses the pager's current item rather than currentQuestionPosition, so it reflects the
        // page on screen even before onPageSelected has run.
        int current = viewPager.getCurrentItem();
        // Returns -1 when the pager position is outside the list, including when the list is
        // empty.
        if (homeworkList.size() <= 0 || current < 0 || current >= homeworkList.size()) {
            return -1;
        }
        return homeworkList.get(current).homework.id;
    }

    public long getCurrentGoodsId() {
        int current = viewPager.getCurrentItem();
        if (homeworkList.size() <= 0 || current < 0 || current >= homeworkList.size()) {
            return -1;
        }
        // Gives the goodsId stored on the entry. Entries loaded without a positive goodsId extra
        // keep the QuestionInfo default.
        return homeworkList.get(current).goodsId;
    }

    public long getCurrentProductId() {
        int current = viewPager.getCurrentItem();
        if (homeworkList.size() <= 0 || current < 0 || current >= homeworkList.size()) {
            return -1;
        }
        return homeworkList.get(current).productId;
    }

    public QuestionInfo getQuestion(int position) {
        // Returns null past the end of the list.
        if (homeworkList.size() <= 0 || position >= homeworkList.size()) {
            return null;
        }
        return homeworkList.get(position);

    }

    /**
     * Toggles on the locally known state. A question id of -1 from an empty pager is passed on as
     * it is.
     */
    protected void onClickCollectionButton() {
        long currentQuestionId = getCurrentQuestionId();
        if (isQuestionCollected(currentQuestionId)) {
            // 取消收藏
            mQuestionPresenter.cancelCollectQuestion(currentQuestionId);
        } else {
            // 收藏
            mQuestionPresenter.collectQuestion(currentQuestionId);
        }
    }

    protected void onClickDelErrQuestion() {
        // 删除错题
        if (homeworkList == null || homeworkList.size() <= 0 || currentQuestionPosition < 0 || currentQuestionPosition >= homeworkList.size()) {
            return;
        }
        QuestionInfo mQuestionInfo = homeworkList.get(currentQuestionPosition);
        if (mQuestionInfo == null || mQuestionInfo.homework == null || mQuestionInfo.homework.topicList == null || mQuestionInfo.homework.topicList.size() <= 0) {
            return;
        }
        // The wrong-question delete sends the first topic's id along with the homework id.
        mQuestionPresenter.delErrQuestion(mQuestionInfo.goodsId, mQuestionInfo.productId, mQuestionInfo.homework.id, mQuestionInfo.homework.topicList.get(0).id);
    }

    /**
     * Every option change makes the current fragment store its answer at once, so counts and
     * drafts always see the latest choice.
     */
    @Override
    public void onOptionSelectedChange(String seq, int questionType) {
        saveCurrentQuestionAnswer();
    }

    /**
     * Typing in a blank saves in the same way as choosing an option.
     */
    @Override
    public void onOptionBlankContentChange(String answerText) {
        saveCurrentQuestionAnswer();
    }

    /**
     * Hook run after a case-question answer arrives by broadcast. The default saves the current
     * page's answer.
     */
    protected void onAnswerCaseQuestion() {
        saveCurrentQuestionAnswer();
    }

    /**
     * Example: a qType 6 question whose third topic has one answer returns true. After
     * getSubmitUserAnswers, every topic holds a one-item list, so this returns true from then on.
     */
    public boolean isAnswerAnyQuestion() {
        for (int i = 0; i < homeworkList.size(); i++) {
            QuestionInfo questionInfo = homeworkList.get(i);
            // Only qType 6 and 7 scan every topic. Every other type is judged by its first topic alone.
            if (questionInfo.qType == 6 || questionInfo.qType == 7) {
                // 多小题
                for (Homework.Topic topic : questionInfo.homework.topicList) {
                    if (topic == null || topic.userAnswer == null || topic.userAnswer.answer == null) {
                        continue;
                    }
                    if (topic.userAnswer.answer.size() > 0) {
                        return true;
                    }
                }
            } else {
                Homework.Topic topic = questionInfo.homework.topicList.get(0);
                if (topic == null || topic.userAnswer == null || topic.userAnswer.answer == null) {
                    continue;
                }
                if (topic.userAnswer.answer.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs only when the activity handles orientation changes itself. If the activity is recreated
     * on rotation instead, this is not called.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 处理头部
        View titleView = findViewById(R.id.title_view);
        if (titleView != null) {
            // Landscape hides the title bar and goes fullscreen. The current page is told about
            // the change too, so it can adjust its own layout.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                titleView.setVisibility(View.GONE);
                setStatusBarStyle(true);
            } else {
                titleView.setVisibility(View.VISIBLE);
                setStatusBarStyle(false);
            }
        }

        // 子页面的方向改变也需要调整
        QuestionViewFragment lastQuestionViewFragment = (QuestionViewFragment) mAdapter.getFragment(currentQuestionPosition);
        if (lastQuestionViewFragment != null) {
            lastQuestionViewFragment.onActivityConfigurationChanged(newConfig);
        }
    }

    /**
     * Set once in onCreate, and read on each orientation change.
     */
    protected boolean mIsHaveNotch = false;

    private void setStatusBarStyle(boolean isLandscape) {
        if (isLandscape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // On notched screens, content is laid out under the status bar, which is made
            // transparent from API 23 (M) on.
            if (mIsHaveNotch) {
                View decorView = getWindow().getDecorView();
                // 内容延伸到状态栏区域
                decorView.setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE) | decorView.getSystemUiVisibility());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 状态栏透明
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        } else {
            // Portrait on notched screens restores a visible black status bar. Otherwise only the
            // fullscreen flag is cleared from the window attributes.
            if (mIsHaveNotch) {
                View decorView = getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    getWindow().setStatusBarColor(Color.BLACK);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                // Clears only the fullscreen bit and leaves the other window flags as they were.
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
            }
            // Cleared on every return to portrait, whichever branch ran above.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Empty callbacks for fragment orientation events. The title bar and status bar are handled in
     * onConfigurationChanged.
     */
    @Override
    public void onScreenToHorizontal() {
    }

    @Override
    public void onScreenToVertical() {
    }

    /**
     * Empty hook run right after every finish() call in this class.
     */
    protected void onFinishActivity() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * setStatusBarColor does nothing while this is null. This class never assigns it.
     */
    protected View mRootView;

    protected void setStatusBarColor(int color) {
        if (mRootView != null) {
            StatusBarUtils.setStatusBarColor(this, color);
            int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
            // The cast needs mRootView to sit in a FrameLayout. The top margin pushes the content
            // below the coloured status bar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        }
    }

    protected int mCategoryId;
    //Upload
    protected TimeCounter mTimeUploadCounter; //上传用时
    /**
     * Milliseconds restored from a draft. saveQuestionRecord adds it to this session's count so
     * that total use time keeps growing across sessions.
     */
    protected long mLastRecordTime = 0L; //上次保存的时间
    /**
     * Shared by page-change logging, the submit log and the case-question log.
     */
    protected IQuestionStudyLogOperator mStudyLogOperator;

    /**
     * Called once from onCreate, before any lifecycle method that starts or stops the counter.
     */
    private void initUploadTimeCounter() {
        mTimeUploadCounter = new TimeCounter();
        // Ticks once per second.
        mTimeUploadCounter.setCountdownInterval(1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mTimeUploadCounter != null) {
            // Pauses counting whenever the page is hidden, so background time does not add to the
            // use time.
            mTimeUploadCounter.stopTiming();
        }
    }

    /**
     * The timer only runs while the page is visible. It is started in onResume and stopped in
     * onStop, and also started once data arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTimeUploadCounter != null) {
            mTimeUploadCounter.startTiming();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything the superclass saved. On recreation the fragment manager has nothing to
        // restore, and the page rebuilds from the intent.
        outState.clear();
    }


    // ----更新本地作业解析数据,onDestory解绑-----------

    protected IUpDateDBUserAnswerPresenter mIUpDateDBUserAnswerPresenter;

    /**
     * 更新本地作业解析数据
     */
    protected void updateDBHomeworkAnswer(ArrayList<QuestionInfo> homeworkList, List<HomeworkAnswer> submitUserAnswers) {
        if (mIUpDateDBUserAnswerPresenter != null) {
            mIUpDateDBUserAnswerPresenter.upDateDBUserAnswer(homeworkList, submitUserAnswers);
        }
    }

    @Override
    public void onUpDateDBUserAnswerSuccess(long id) {
        // The id is the row written by the update, handed to the worker for further processing.
        HomeworkDBRecordWorker.start(this, id);
    }

    /**
     * Called on the main thread once a draft delete finishes, whether it succeeded or failed.
     */
    public interface IDeleteRecordListener {
        void onDelete();
    }
}
