/*
 * Three question-set jobs run against the stub server. The first opens the question set from the
 * CSPro home, waits for the wrong and favourite counts and a chapter, and expects 错题 to start the
 * wrong-question set. The second puts a record pager over two subjects and expects a records
 * request for each subject's category id. The third rebuilds the paper-record fragment's view
 * through a back-stack round trip, then posts a paper-submit message and expects a reload request.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.questionset.CSProPaperRecordListFragment;
import com.zaltenex.newclass.cspro.questionset.CSProQuestionRecordActivity;
import com.zaltenex.newclass.cspro.questionset.CSProQuestionSetActivity;
import com.zaltenex.newclass.cspro.questionset.CSProWrongSetActivity;
import com.zaltenex.newclass.cspro.questionset.adapter.CSProQuestionRecordPagerAdapter;
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import stubs.server.StubServer;

/** The CSPro question set of a subject shows its favourite and wrong-question counts and its chapters; 错题 opens the wrong-question set; a record pager by subject lists each subject's records; the 试卷 records reload on a paper submit. */
@RunWith(RobolectricTestRunner.class)
public class CSProQuestionSetJobTest {

    @Test
    public void questionSetShowsCountsAndChaptersAndOpensWrongQuestions() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity cspro = CSProPlanJobTest.openCSProHome();
        // The subject name shows once the home has loaded, which the click below needs.
        waitFor(() -> hasText(cspro.getWindow().getDecorView(), "经济法基础"));
        cspro.findViewById(R.id.v_question_set_click).performClick();

        Activity set = Robolectric.buildActivity(CSProQuestionSetActivity.class, shadowOf(cspro).getNextStartedActivity()).setup().get();
        View root = set.getWindow().getDecorView();
        // contentEquals compares the text views' CharSequence contents, which need not be Strings;
        // both counts must match in the same check.
        waitFor(() -> "12".contentEquals(((TextView) root.findViewById(R.id.tv_sc_qs_wrong_count)).getText())
                && "5".contentEquals(((TextView) root.findViewById(R.id.tv_sc_qs_collect_count)).getText()));
        waitFor(() -> hasText(root, "第一章 总论"));

        root.findViewById(R.id.v_qs_wrong_click).performClick();
        Intent wrong = shadowOf(set).getNextStartedActivity();
        assertEquals(CSProWrongSetActivity.class.getName(), wrong.getComponent().getClassName());
        settle(server);
    }

    @Test
    public void recordPagerListsEachSubjectsOwnRecords() throws Exception {
        StubServer server = startServer();
        signIn();
        // Built without an intent, this activity only hosts the pager that is set up by hand
        // below.
        FragmentActivity host = Robolectric.buildActivity(CSProQuestionRecordActivity.class).setup().get();
        CSProQuestionSetParams params = new CSProQuestionSetParams();
        params.setGoodsId(5);
        List<CSProCategoryRes.CSProCategory> subjects = new ArrayList<>();
        for (int categoryId : new int[] {101, 102}) {
            CSProCategoryRes.CSProCategory subject = new CSProCategoryRes.CSProCategory();
            subject.categoryId = categoryId;
            subjects.add(subject);
        }
        // The pager gets a generated id before use, since fragment pages are added under their
        // container's id.
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new CSProQuestionRecordPagerAdapter(host, host.getSupportFragmentManager(), params, subjects));
        // Moving to the second page makes the pager create it. The wait then sees subject 102's
        // request, and the check after it confirms that subject 101's page asked too, each with
        // its own category id.
        pager.setCurrentItem(1);
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getUserDoneRecordVoList")
                && r.query.contains("categoryIds=102")));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getUserDoneRecordVoList")
                && r.query.contains("categoryIds=101")));
        settle(server);
    }

    /** The 试卷 records, their view made anew after the back stack, still reload when a paper of the subject is submitted. */
    @Test
    public void paperRecordsReloadOnASubmitAfterTheirViewIsMadeAnew() throws Exception {
        StubServer server = startServer();
        signIn();
        // The controller is kept so the host can be destroyed at the end.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = host.get().getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content,
                CSProPaperRecordListFragment.newInstance(101, 5, 10L, 8, "初级会计云私塾", "初级会计", "初级会计实务")).commitNow();
        // Replacing with an empty fragment on the back stack takes down the record fragment's view
        // while the fragment itself stays in the manager; popping it back makes a new view.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // commit is only queued, so the pending transactions are run before the pop.
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        // Requests from the re-created view settle and are then cleared, so the wait below sees
        // only the reload caused by the message.
        settle(server);
        server.clearReceived();

        // categoryId 101 matches the subject the fragment was made for.
        LogicMessage submitted = LogicMessage.newMessage(LogicType.ON_CS_PAPER_SUBMIT);
        submitted.put("categoryId", 101);
        EventBus.getDefault().post(submitted);
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/cspro/getPaperAnswerSummaryList")));
        settle(server);
        // Destroying the host ends the fragment with it.
        host.destroy();
    }
}
