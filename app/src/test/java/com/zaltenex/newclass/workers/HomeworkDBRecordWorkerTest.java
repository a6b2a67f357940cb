/*
 * Checks end to end that answers cached on submit reach the stored questions. A homework with one
 * topic is saved to the database, and the answer presenter caches that question with one answer
 * and reports a key. HomeworkDBRecordWorker is then run directly with that key as input, and it
 * must succeed and leave the answer in the topic's saved JSON.
 */
package com.zaltenex.newclass.workers;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerContract;
import com.zaltenex.newclass.studycenter.homework.presenter.IUpDateDBUserAnswerPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

/** Background job: the WorkManager worker that writes a submitted homework's answers into the stored questions. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDBRecordWorkerTest {

    @Test
    public void submittedAnswersAreWrittenIntoTheStoredTopic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The question as the answer screen stored it when it loaded.
        Homework homework = new Homework();
        homework.id = 7001;
        Homework.Topic topic = new Homework.Topic();
        topic.id = 11;
        topic.qId = 7001;
        homework.topicList = new ArrayList<>(Collections.singletonList(topic));
        // The test never sets topic.dbId itself, so the load near the end relies on this insert
        // having filled it in.
        DataApiFactory.getInstance().getDBApi().insertOrReplaceHomework(homework, 10086, 0);
        QuestionInfo question = new QuestionInfo();
        question.homework = homework;
        HomeworkAnswer answer = new HomeworkAnswer();
        // Topic id 11 and question id 7001 match the stored topic and its homework, and the final
        // check looks for topicId 11 in the saved JSON.
        answer.topicId = 11;
        answer.questionId = 7001;
        answer.answer = Collections.singletonList("B");

        // On submit the answer screen caches the questions and answers; the key goes to the worker.
        long[] key = {0};
        IUpDateDBUserAnswerPresenter presenter = new IUpDateDBUserAnswerPresenter(app);
        presenter.onAttach(new IUpDateDBUserAnswerContract.IView() {
            // Written through a one-element array because a local captured by the anonymous class
            // must be effectively final; 0 stays the "no key yet" value the wait below polls on.
            @Override public void onUpDateDBUserAnswerSuccess(long id) { key[0] = id; }
            @Override public boolean isActive() { return true; }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
            @Override public void showLoadingView() { }
            @Override public void hideLoadingView() { }
        });
        presenter.upDateDBUserAnswer(new ArrayList<>(Collections.singletonList(question)), Collections.singletonList(answer));
        waitFor(() -> key[0] != 0);

        // The worker is built by hand rather than scheduled through WorkManager. Its input holds
        // the cached key under "id" with no tags and zero run attempts, and Runnable::run is the
        // executor, so anything handed to it runs on the calling thread; the other collaborators
        // are null.
        HomeworkDBRecordWorker worker = new HomeworkDBRecordWorker(app,
                new WorkerParameters(UUID.randomUUID(), new Data.Builder().putLong("id", key[0]).build(), Collections.<String>emptyList(),
                        new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // doWork runs on the test thread, and equality with Result.success() also requires the
        // worker to return empty output data.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        String stored = DaoFactory.getInstance().getDaoSession().getDBHomeworkTopicDao().load(topic.dbId).getAnswerJson();
        // The stored JSON is passed as the failure message, so a mismatch shows what was actually
        // saved.
        assertTrue(stored, stored.contains("\"B\"") && stored.contains("\"topicId\":11"));
    }
}
