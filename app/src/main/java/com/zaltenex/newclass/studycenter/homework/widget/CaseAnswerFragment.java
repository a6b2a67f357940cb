/*
 * Shows one topic of a homework as a case-answer page: question text, options, answer, analysis,
 * video link and FAQ. The host creates the fragment with newInstance and then calls
 * setQuestionInfo, setTopicIndex and the listener setters before the view is created. This order
 * matters because initView reads mQuestionInfo and hands the FAQ and option listeners on
 * immediately. initView binds the views and calls initData, which renders the topic and, depending
 * on two flags, the analysis section through analyzeView, whose layout depends on qtype. The
 * show-analysis button reveals the analysis and moves to the next page when the user's answer
 * matches the correct one. The analysis view's yes/no choice is saved through
 * QuestionViewPresenter. Bridge keeps fields across fragment recreation.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.edu24.data.server.entity.QuestionAnswerDetail;
import com.edu24.data.server.entity.UserQuestionLog;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.studycenter.homework.HomeworkDataManager;
import com.zaltenex.newclass.studycenter.homework.activity.CommitQBugActivity;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IQuestionView;
import com.zaltenex.newclass.studycenter.homework.presenter.QuestionViewPresenter;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.R;
import com.livefront.bridge.Bridge;

import java.util.ArrayList;
import java.util.List;

public class CaseAnswerFragment extends AppBaseFragment implements QuestionAnalyzeView.OnViewClickListener{

    protected TextView mQuestionIndexView;

    protected TextView mQuestionTypeView;

    private CustomScrollView parent_scroll_view;

    private ImageTextView questionText;

    private QuestionOptionView questionOptionView;

    private QuestionAnswerView answer_view;

    private QuestionAnalyzeView analyze_view;

    private View analyze_video_parent_view;

    private View show_analyze_tv;

    private View analyze_video_view;

    private QuestionFAQView faq_view;

    private View answer_divider;

    /**
     * Holds the homework and the display flags shared with the host. It is read during view
     * creation, so it must be set first.
     */
    QuestionInfo mQuestionInfo;

    /**
     * Zero-based index into mQuestionInfo.homework.topicList. The header shows topicIndex + 1.
     */
    int topicIndex;

    int questionIndex;

    /**
     * Passed to faq_view only once, in initView, so setting it after the view exists does not
     * reach the FAQ view.
     */
    private QuestionFAQView.onEventListener mOnEventListener;

    private QuestionViewPresenter mQuestionViewPresenter;

    /**
     * Like mOnEventListener, it is handed to the option view only in initView.
     */
    private QuestionOptionView.OnOptionSelectedListener onOptionSelectedListener;

    /**
     * Read at click time in showAnswer, so it can be set any time before the user taps show
     * analysis.
     */
    private QuestionViewFragment.OnAnswerListener onAnswerListener;

    public static CaseAnswerFragment newInstance() {
        return new CaseAnswerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the fields that Bridge saved in onSaveInstanceState when the fragment is
        // recreated.
        if (savedInstanceState != null) {
            Bridge.restoreInstanceState(this, savedInstanceState);
        }
    }

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.mQuestionInfo = questionInfo;
    }

    public void setTopicIndex(int index) {
        this.topicIndex = index;
    }

    public void setQuestionIndex(int index) {
        this.questionIndex = index;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.case_answer_fragment, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the state Bridge kept for this fragment once it is finally destroyed.
        Bridge.clear(this);
    }

    public void setOnEventListener(QuestionFAQView.onEventListener listener) {
        this.mOnEventListener = listener;
    }

    public void setOnAnswerListener(QuestionViewFragment.OnAnswerListener listener) {
        this.onAnswerListener = listener;
    }

    private void initView(View contentView) {

        mQuestionIndexView = (TextView) contentView.findViewById(R.id.question_index_view);
        mQuestionTypeView = (TextView) contentView.findViewById(R.id.question_type_view);

        View questionDivider = contentView.findViewById(R.id.question_divider);
        questionDivider.setVisibility(View.GONE);

        questionText = (ImageTextView) contentView.findViewById(R.id.question_text);
        questionOptionView = (QuestionOptionView) contentView.findViewById(R.id.option_view);
        answer_view = (QuestionAnswerView) contentView.findViewById(R.id.answer_view);
        answer_divider = contentView.findViewById(R.id.answer_divider);
        analyze_view = (QuestionAnalyzeView) contentView.findViewById(R.id.analyze_view);
        analyze_video_parent_view = contentView.findViewById(R.id.analyze_video_parent_view);
        analyze_video_view = contentView.findViewById(R.id.analyze_video_view);
        faq_view = (QuestionFAQView) contentView.findViewById(R.id.faq_view);
        show_analyze_tv = contentView.findViewById(R.id.show_analyze_tv);
        show_analyze_tv.setOnClickListener(view -> showAnswer());
        // Adds 45dp of bottom padding, converted to pixels for the device density.
        contentView.findViewById(R.id.question_share_cache_view).setPadding(0,0,0, DisplayUtils.dip2px(getContext(), 45));
        analyze_video_view.setOnClickListener(view -> {
            if (mQuestionInfo.homework.video != null) {
                String videoUrl = mQuestionInfo.homework.video.url;
                if (!mQuestionInfo.homework.video.url.startsWith("http")) {
                    videoUrl = "http:"+mQuestionInfo.homework.video.url;
                }
                AppRouter.startTrialVideoPlay(getActivity(), videoUrl, mQuestionInfo.homework.video.name, 0, 0, 0);
            }
        });
        faq_view.setOnEventListener(mOnEventListener);


        // The show-analysis button is set up only when questionModel is 1. Otherwise it keeps its
        // layout visibility.
        if (mQuestionInfo.questionModel == 1) {
            showOrHideAnalyzeView(true);
        }
        questionOptionView.setOnOptionSelectedListener(onOptionSelectedListener);
        initData();
        // Uses the fragment's inherited mCompositeSubscription. It is created after initData
        // because it is needed only later, when onYesOrNo fires on a user tap.
        mQuestionViewPresenter = new QuestionViewPresenter(mCompositeSubscription, new IQuestionView() {
            @Override
            public void onGetUserQuestionLog(boolean success, List<UserQuestionLog> data) {
                if (success) {
                    if (data != null && data.size() > 0) {
                        // Only the first record is used. A status of 1 switches the analysis
                        // view's know state on, and any other value switches it off.
                        analyze_view.setAnalyzeKdView(data.get(0).status == 1);
                    }
                }
            }

            @Override
            public void onSaveUserQuestionLog(boolean success) {

            }

        });
    }

    /**
     * Marks the analysis as shown, reveals it, and compares the correct answer string with the
     * user's answer string to decide whether to advance.
     */
    private void showAnswer() {
        mQuestionInfo.isShowAnalyze = true;
        showAnalyze(false);

        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        AnswerDetail answerDetail = topic.answerDetail;
        QuestionAnswerDetail questionAnswerDetail = topic.questionAnswerDetail;
        String answerOptionStr = topic.answerOption;
        // Commas are stripped and the result is passed through HomeworkDataManager.sort, so "A,C"
        // is compared in the same normalised form as the user answer.
        answerOptionStr = answerOptionStr.replaceAll(",", "");
        answerOptionStr = HomeworkDataManager.sort(answerOptionStr);
        String userAnswer = "";
        // Answer sources are tried in priority order: the answer saved by saveUserAnswer, then the
        // server's answerDetail, then answerStr normalised like the correct answer, and finally a
        // fixed unanswered label.
        if (topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.size() > 0) {
            userAnswer = HomeworkDataManager.getStringAnswer(topic.userAnswer.answer);
        } else {
            if (answerDetail != null && answerDetail.answer != null && answerDetail.answer.size() > 0) {
                userAnswer = HomeworkDataManager.getStringAnswer(answerDetail.answer);
            } else if (questionAnswerDetail != null && !TextUtils.isEmpty(questionAnswerDetail.answerStr)){
                userAnswer = HomeworkDataManager.sort(questionAnswerDetail.answerStr.replaceAll(",", ""));
            } else {
                userAnswer = "未作答";
            }
        }
        if (onAnswerListener != null) {
            // On a mismatch the page stays put with the analysis visible. On a match the listener
            // is asked to go to the next page.
            if (answerOptionStr.equals(userAnswer)) {
                onAnswerListener.onNextPage();
            }
        }


    }

    /**
     * Affects only qtype 1 and 2. The button is visible when isVisible is true and the analysis is
     * not yet shown, and it is enabled only once at least one option is selected.
     */
    public void showOrHideAnalyzeView(boolean isVisible) {
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        if (show_analyze_tv != null) {
            if (topic.qtype == 1 || topic.qtype == 2) {
                boolean shouldVisible = isVisible && !mQuestionInfo.isShowAnalyze;
                show_analyze_tv.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
                show_analyze_tv.setEnabled(questionOptionView.getAnswers().size() > 0);
            }
        }
    }

    /**
     * 保存用户答题
     */
    public void saveUserAnswer() {
        // Overwrites the topic's userAnswer with a fresh snapshot of the current option selection.
        if (mQuestionInfo != null && mQuestionInfo.homework != null && mQuestionInfo.homework.topicList != null) {
            mQuestionInfo.homework.topicList.get(topicIndex).userAnswer = getUserAnswer();
        }
    }

    private HomeworkAnswer getUserAnswer() {
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        HomeworkAnswer userAnswer = new HomeworkAnswer();
        // The selected answers are copied into a new list, so later changes in the option view do
        // not alter the saved answer.
        userAnswer.answer = new ArrayList<>();
        userAnswer.answer.addAll(questionOptionView.getAnswers());
        userAnswer.topicId = topic.id;
        userAnswer.questionId = topic.qId;
        return userAnswer;
    }

    public void setOnOptionSelectedListener(QuestionOptionView.OnOptionSelectedListener listener) {
        this.onOptionSelectedListener = listener;
    }

    private void initData() {
        refreshPageView();
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        // The proxy is cached on the topic, so recreating this page reuses it instead of building
        // a new one.
        if (topic.contentProxy == null) {
            topic.contentProxy = new CSProContentProxy(topic.content);
        }
        CSProContentProxy csProContentProxy = (CSProContentProxy) topic.contentProxy;
        csProContentProxy.setView(questionText);
        questionOptionView.setOptions(topic, topic.qtype);
        // When the question-level flag is off, the per-topic flag decides whether the analysis
        // shows. Otherwise the question-level flag does.
        if (!mQuestionInfo.isShowAnalyze) {
            showTopicnalyze(mQuestionInfo.isDelAnalyzeClick);
        } else {
            showAnalyze(mQuestionInfo.isDelAnalyzeClick);
        }

    }

    private void refreshPageView() {
        if (mQuestionTypeView != null && mQuestionIndexView != null) {
            Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
            SpannableStringBuilder ssb =  new SpannableStringBuilder();
            // Builds the header as "current / total". For example, topicIndex 2 of 10 topics gives
            // "3 / 10", with "3" coloured #5A82FF and " / 10" coloured #2A2C34.
            ssb.append(String.valueOf(topicIndex + 1));
            int index = ssb.length();
            ssb.append(" / " + mQuestionInfo.homework.topicList.size());
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#5A82FF")),0,index,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2A2C34")),index,ssb.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mQuestionIndexView.setText(ssb);

            String typeName =  HomeworkDataManager.getQuestionTypeName(topic.qtype);

            // The type label is hidden when HomeworkDataManager returns no name for this qtype.
            if (!TextUtils.isEmpty(typeName)) {
                mQuestionTypeView.setText("["+typeName+"]");
                mQuestionTypeView.setVisibility(View.VISIBLE);
            } else {
                mQuestionTypeView.setVisibility(View.GONE);
            }
        }
    }

    public void showTopicnalyze(boolean isDelClick) {
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        // Uses the per-topic isShowAnalyze flag, unlike showAnalyze, which uses the question-level
        // flag.
        if (topic != null && topic.isShowAnalyze) {
            analyzeView(isDelClick);
        } else {
            return;
        }
    }

    public void showAnalyze(boolean isDelClick) {
            // Shows the analysis only when the question-level flag is set, which showAnswer sets
            // just before calling this.
            if (mQuestionInfo != null && mQuestionInfo.isShowAnalyze) {
                analyzeView(isDelClick);
            } else {
                return;
            }
    }

    /**
     * Hides the show button, switches the options into analysed mode, shows the analysis and FAQ,
     * and registers this fragment for their clicks before choosing a layout by qtype.
     */
    private void analyzeView(boolean isDelClick) {
        show_analyze_tv.setVisibility(View.GONE);
        Homework.Topic topic = mQuestionInfo.homework.topicList.get(topicIndex);
        questionOptionView.setAnalyzed(mQuestionInfo.isShowAnalyze, isDelClick);
        analyze_view.setVisibility(View.VISIBLE);
        faq_view.setVisibility(View.VISIBLE);
        analyze_view.setOnViewClickListener(this);
        answer_view.setOnViewClickListener(this);
        // qtype 4 shows the answer view instead of options. qtype 5 keeps the options and hides
        // the answer view. qtype 6 and 7 hide both and show the case answer. Any other qtype shows
        // the answer view and leaves option visibility unchanged.
        switch (topic.qtype) {
            case 4:
                questionOptionView.setVisibility(View.GONE);
                answer_view.setVisibility(View.VISIBLE);
                answer_divider.setVisibility(View.VISIBLE);
                answer_view.setAnswer(topic, mQuestionInfo.homework.id);
                analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                break;
            case 5:
                questionOptionView.setVisibility(View.VISIBLE);
                answer_view.setVisibility(View.GONE);
                answer_divider.setVisibility(View.VISIBLE);
                analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                break;
            case 6:
            case 7:
                questionOptionView.setVisibility(View.GONE);
                answer_view.setVisibility(View.GONE);
                answer_divider.setVisibility(View.GONE);
                analyze_view.setCaseQuestionAnswer(mQuestionInfo.homework);
                break;
            default:
                answer_view.setVisibility(View.VISIBLE);
                answer_divider.setVisibility(View.VISIBLE);
                answer_view.setAnswer(topic, mQuestionInfo.homework.id);
                analyze_view.setAnalyze(mQuestionInfo.homework, topic);
                break;
        }
        // The video row is only ever shown here, and only for a non-empty URL. It is never hidden
        // again.
        if (mQuestionInfo.homework.video != null && !TextUtils.isEmpty(mQuestionInfo.homework.video.url)) {
            analyze_video_parent_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRectifyQuestionClick(long questionId) {
        // Logs the statistics event first, then opens the bug report screen with the source type,
        // source id and question id.
        StatAgent.onEvent(getContext(), "TestAnalysis_clickErrorCorrection");
        CommitQBugActivity.showActivity(getActivity(), mQuestionInfo.rectifySourceType, mQuestionInfo.sourceId, questionId);
    }

    @Override
    public void onShareToFriendClick(long questionId) {
    }

    @Override
    public void onYesOrNo(boolean yes) {
        // Status is 1 for yes and 0 for no. For homework id 42 and yes, this sends
        // [{"questionId":42,"status":1}], and the save result is ignored by onSaveUserQuestionLog.
        int status = 0;//0: 不会 1:会
        if (yes) status = 1;//会
        mQuestionViewPresenter.saveUserQuestionLog("[{\"questionId\":" + mQuestionInfo.homework.id + ",\"status\":" + status + "}]");
    }
}
