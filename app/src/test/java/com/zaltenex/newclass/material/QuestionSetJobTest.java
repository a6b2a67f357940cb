/*
 * Drives QuestionSetActivity under Robolectric against the StubServer. Each test follows the same
 * steps: start the server, sign in, report Wi-Fi, build HomeActivity, launch the question set from
 * it with 5001 and 3001, and wait until a chapter title is drawn. The first test then checks the
 * chapter-tree request and taps that chapter's button after going offline. The second test
 * switches to another subject's tab and checks that the chapter list is replaced. Both tests end
 * by calling settle on the server.
 */
package com.zaltenex.newclass.material;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.offline;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.findClickable;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The question set (/questionSet): a subject's wrong questions by chapter; a chapter tapped offline says so. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetJobTest {

    @Test
    public void theFirstSubjectsWrongQuestionChaptersAreListed() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // showActivity launches from home, and openStarted(home) turns that recorded launch into
        // the running activity that the rest of the test inspects.
        QuestionSetActivity.showActivity(home, 5001L, 3001L);
        Activity set = openStarted(home);
        waitForText(set, "第一章 总论");
        // The request must carry both categoryId=8 and goodsId=3001. Only 3001 is among the launch
        // arguments, so the category value is not taken from showActivity.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getV3WrongChapterTree")
                && r.query.contains("categoryId=8") && r.query.contains("goodsId=3001")));

        // Going offline only after the list has loaded keeps the chapters on screen, while the tap
        // below takes the no-network path.
        offline();
        View row = textView(set.getWindow().getDecorView(), "第一章 总论");
        // The chapter's TextView sits inside its row, so the loop climbs parents until an ancestor
        // contains R.id.question_btn, which finds the button for this chapter. The loop has no
        // other exit.
        while (row.findViewById(R.id.question_btn) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.question_btn).performClick();
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        settle(server);
    }

    @Test
    public void anotherSubjectsTabListsItsOwnChapters() throws Exception {
        StubServer server = startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        QuestionSetActivity.showActivity(home, 5001L, 3001L);
        Activity set = openStarted(home);
        waitForText(set, "第一章 总论");

        // The tab is found by its label text inside tab_layout; waitForText proves the new subject
        // loaded, and hasText proves the first subject's chapter is gone.
        tap(findClickable(set.findViewById(R.id.tab_layout), "经济法基础"));
        waitForText(set, "第一章 法律概述");
        assertFalse(hasText(set.getWindow().getDecorView(), "第一章 总论"));
        settle(server);
    }
}
