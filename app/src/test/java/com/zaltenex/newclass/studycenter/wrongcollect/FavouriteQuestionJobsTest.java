/*
 * Opens the favourite-questions screen for the subject given by subjectParams and checks it end to
 * end against the stub server. Once the chapter and its 解析 action load, the analysis screen is
 * built from the recorded intent. It must ask /cspro/getQuestionList for the question together
 * with its answer record. clearSubject from QuestionSetTestSupport then drives the clear-all
 * confirmation and checks its toast and the removal request.
 */
package com.zaltenex.newclass.studycenter.wrongcollect;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.clearSubject;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.findClickable;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.subjectParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.homework.activity.ChapterQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.CollectionQuestionSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * My favourite questions grouped by chapter; 解析 opens the chapter's questions with their
 * analysis, and clearing the subject's favourites asks first and then removes them on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteQuestionJobsTest {

    @Test
    public void favouritesByChapterAreAnalysedAndCleared() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // subjectParams, shared with the other question-set tests, picks the subject whose
        // favourites are listed.
        CollectionQuestionSetActivity.Companion.startActivity(home, subjectParams());
        Activity favourites = Robolectric.buildActivity(CollectionQuestionSetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = favourites.getWindow().getDecorView();

        // Both the chapter heading and a clickable 解析 are required before tapping, so the tap
        // never lands on an action that is not there yet.
        waitFor(() -> hasText(root, "第二章 会计要素与会计等式") && findClickable(root, "解析") != null);
        findClickable(root, "解析").performClick();
        Intent analysis = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ChapterQuestionAnswerActivity.class.getName(), analysis.getComponent().getClassName());
        // the analysis asks for the questions with the answers on record: one entry per question and its answer record
        Activity analysed = Robolectric.buildActivity(ChapterQuestionAnswerActivity.class, analysis).setup().get();
        // 1 / 1 is the position counter for the single favourite question.
        waitFor(() -> hasText(analysed.getWindow().getDecorView(), "1 / 1"));
        // The query carries URL-encoded JSON, so questionId and userAnswerId are matched with
        // their encoded quotes and colons.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getQuestionList")
                && r.query.contains("questionId%22%3A9402") && r.query.contains("userAnswerId%22%3A770001")));
        // Finishing the analysis leaves the favourites screen to drive the clear step.
        analysed.finish();

        clearSubject(favourites, server, "是否清空当前科目全部收藏？", "移除收藏完成", "/studycenter/removeAllCollection");
        settle(server);
    }
}
