/*
 * Shows one case-analysis topic in the shared question screen, taking the topic from the launching
 * intent instead of fetching anything. startActivityFromCaseQuestion packs the topic and the
 * analysis flag, initDataParams reads them back, and loadQuestionData wraps the topic into the
 * single page the base adapter shows. Server loading and submission do nothing here. On close the
 * answer is saved locally, and the topic, stamped with the time between onCreate and closing, goes
 * out in the local broadcast "action_case_question_finish".
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例分析题做题界面
 */

public class CaseQuestionsAnswerActivity extends BaseQuestionActivity {

    protected TextView select_homework;
    /**
     * Set at the very start of onCreate and copied into the topic on close, together with endTime,
     * so the receiver of the finish broadcast can work out the time spent on the topic.
     */
    private long startTime;
    private Homework.Topic targetTopic;
    private long endTime;

    public static void startActivityFromCaseQuestion(Context context, Homework.Topic topic, boolean
            isShowAnalyze) {
        Intent intent = new Intent(context, CaseQuestionsAnswerActivity.class);
        // NEW_TASK lets this be started from a context that is not an Activity, which Android
        // otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("topic", topic);
        intent.putExtra("isShowAnalyze", isShowAnalyze);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the measured time also covers everything the base set-up
        // does.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initDataParams() {
        // This launcher does not put sourceType, title, openType or questionType, so when started
        // through it these take their defaults: 1, or null for the title.
        sourceType = getIntent().getIntExtra("sourceType", 1);

        titleStr = getIntent().getStringExtra("title");

        openType = getIntent().getIntExtra("openType", 1);

        questionType = getIntent().getIntExtra("questionType", 1);

        targetTopic = (Homework.Topic) getIntent().getSerializableExtra("topic");
        // 是否显示解析
        isShowAnalyze = getIntent().getBooleanExtra("isShowAnalyze", false);
    }

    @Override
    protected void loadQuestionData() {
        QuestionInfo questionInfo = new QuestionInfo();
        Homework homework = new Homework();
        // The topic becomes the only entry of a fresh homework, so this screen shows a single case
        // question set.
        homework.topicList = new ArrayList<>();
        homework.topicList.add(targetTopic);
        homework.qType = 6;
        questionInfo.homework = homework;
        questionInfo.isCaseQuestion = true;
        questionInfo.qType = targetTopic.qtype;
        questionInfo.isShowAnalyze = isShowAnalyze;  // 是否显示解析
        // Ids of zero or less are skipped, which leaves the QuestionInfo's own values in place.
        if (lessonId > 0) {
            questionInfo.lessonId = lessonId;
        }
        if (courseId > 0) {
            questionInfo.courseId = courseId;
        }
        if (paragraphId > 0) {
            questionInfo.paragraphId = paragraphId;
        }
        questionInfo.rectifySourceType = getRectifySourceType(); // 纠错接口字段：sourceType/sourceId
        questionInfo.sourceId = getRectifySourseId();
        homeworkList.add(questionInfo);
        mAdapter.notifyDataSetChanged();
        // With one entry at position 0, the counter reads "(1/1)".
        refreshPageView();
        mRightTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // findViewById returns null when the layout lacks this id, hence the guard here and in
        // refreshPageView; the counter stays hidden until refreshPageView shows it.
        select_homework = (TextView) findViewById(R.id.select_homework);
        if (select_homework != null) {
            select_homework.setVisibility(View.INVISIBLE);
            select_homework.setOnClickListener(this);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshPageView() {
        if (select_homework != null) {
            select_homework.setVisibility(View.VISIBLE);
            select_homework.setText("(" + (currentQuestionPosition + 1) + "/" + homeworkList.size
                    () + ")");
        }
    }


    /**
     * Nothing to fetch: the only question data is the topic from the intent.
     */
    @Override
    protected void getQuestionDataFromServer() {
        //do nothing
    }

    private void getQuestionDataByQuestiontIds(final boolean showLoadingDialog, long[] questionIds) {
        //do nothing
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.select_homework) {
            // 选择问题
            showHomeworkCard();
        }
    }


    /**
     * Answers are not sent from here; onCloseActivity saves them and hands the topic back by
     * broadcast.
     */
    @Override
    protected void submitAnswersToServer(final List<HomeworkAnswer> submitUserAnswers) {
        //do nothing
    }


    @Override
    protected DBQuestionRecord getDBQuestionRecord() {
        // Record tied to the current user, course and lesson, used for the local copy of this case
        // question's answers.
        DBQuestionRecord dbQuestionRecord = new DBQuestionRecord();
        dbQuestionRecord.setUserId(StudyCenterUserHelper.getUserId());
        dbQuestionRecord.setCourseId(courseId);
        dbQuestionRecord.setLessonId(lessonId);
        dbQuestionRecord.setSource(1); // 案例题保存到本地数据库，source标记为1
        return dbQuestionRecord;
    }

    @Override
    protected void onCloseActivity() {
        // The current answer is saved before finishing so it is not lost with the page.
        saveCurrentQuestionAnswer();
        endTime = System.currentTimeMillis();
        finish();

        // 发送本地广播
        Intent intent = new Intent("action_case_question_finish");
        // 更新当前大题所做的时长
        targetTopic.startTime = startTime;
        targetTopic.endTime = endTime;
        intent.putExtra("topic", targetTopic);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
