/*
 * Collects one study-log entry per saved question or case sub-question in an in-memory list, then
 * uploads the whole list with a CSProQuestionStudyLog record. Normal questions take their start
 * time from when this operator was constructed and their end time from the save call, so every
 * normal save on one instance shares the same start. Case sub-questions get explicit times. Saving
 * writes the times onto the topic first, and building the entry reads them back and formats them
 * as date strings.
 */
package com.zaltenex.newclass.studycenter.homework;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProQuestionStudyLog;
import com.edu24.data.server.entity.Homework;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.google.gson.Gson;
import com.lorlanex.android.platform.server.BaseRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * @des 题目学习日志操作
 */
public class QuestionStudyLogOperator implements IQuestionStudyLogOperator{

    private List<CSProQuestionStudyLog.QuestionStudyLog> mStudyLogList = new ArrayList<>();
    private long startTime;

    public QuestionStudyLogOperator() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 记录普通试题详情学习数据 ---- 单选题、多选题、填空题、简单题、判断题
     */
    @Override
    public void saveNormalStudyLog(Homework question) {
        Homework.Topic topic = question.topicList.get(0);
        topic.startTime = startTime;
        topic.endTime = System.currentTimeMillis();
        // Entries accumulate and nothing here removes them, so each submit sends every entry saved
        // so far.
        mStudyLogList.addAll(getQuestionStudyLog(question, 0));
    }

    /**
     * 记录案例题题目学习数据
     */
    @Override
    public void saveCaseQuestionStudyLog(Homework question, int position, long startTime, long endTime) {
        Homework.Topic topic = question.topicList.get(position);
        topic.startTime = startTime;
        topic.endTime = endTime;
        mStudyLogList.addAll(getQuestionStudyLog(question, position));
    }

    /**
     * Formats the epoch-millisecond topic times as local date-time text with second precision.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private List<CSProQuestionStudyLog.QuestionStudyLog> getQuestionStudyLog(Homework question, int position) {
        Homework.Topic topic = question.topicList.get(position);
        List<CSProQuestionStudyLog.QuestionStudyLog> list = new ArrayList<>();
        CSProQuestionStudyLog.QuestionStudyLog log = new CSProQuestionStudyLog.QuestionStudyLog();
        log.setQid(question.id);
        log.setTopicId(topic.id);
        // The answer is left unset when the topic has no userAnswer.
        if(topic != null && topic.userAnswer != null) {
            log.setAnswer(topic.userAnswer.answer);
        }
        log.setStartTime(mDateFormat.format(topic.startTime));
        log.setEndTime(mDateFormat.format(topic.endTime));
        list.add(log);
        return list;
    }

    /**
     * 提交学习日志
     */
    @Override
    public void submitQuestionStudyLog(CSProQuestionStudyLog studyRecord, long productId) {
        if (studyRecord == null) return;
        studyRecord.setLogs(mStudyLogList);
        String json = new Gson().toJson(studyRecord);

        // The request body is the Gson JSON of the record with all saved logs attached. The call
        // is subscribed on a new thread and observed on the main thread, where every callback is
        // empty, so neither success nor failure reaches the caller.
        DataApiFactory.getInstance().getCSProApi()
                .uploadQuestionStudyLog(json, StudyCenterUserHelper.getAuthorization(), productId)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseRes submitAnswerRes) {
                    }
                });
    }
}
