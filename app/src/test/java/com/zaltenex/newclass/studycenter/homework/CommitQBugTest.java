/*
 * Tests the question error report screen. CommitQBugActivity refuses to submit until an error type
 * is picked. Once a type is chosen, the request sent to the rectify endpoint carries the question,
 * the source and the chosen option, and the screen finishes. The note is cut at 100 characters.
 * open() goes through HomeActivity and the activity's own showActivity, so each test reads the
 * intent exactly as the app builds it.
 */
package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.CommitQBugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Reporting a mistake in a question (the question view's 纠错 opens CommitQBugActivity). */
@RunWith(RobolectricTestRunner.class)
public class CommitQBugTest {

    /**
     * Builds a home screen to launch from, then builds the report screen from the intent that was
     * recorded.
     */
    private CommitQBugActivity open() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // According to the request check below, 77 goes out as sourceId and 9001 as questionId.
        CommitQBugActivity.showActivity(home, 2, 77, 9001);
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CommitQBugActivity.class, started).setup().get();
    }

    @Test
    public void aMistakeNeedsATypeThenGoesToTheServer() throws Exception {
        StubServer server = startServer();
        signIn();
        // Clears the sign-in traffic, so the check below only sees requests made by the report
        // screen.
        server.clearReceived();
        CommitQBugActivity bug = open();

        // No type is picked yet, so this click is refused.
        bug.findViewById(R.id.submit_view).performClick();
        assertEquals("请选择错误类型", ShadowToast.getTextOfLatestToast());

        GridView options = bug.findViewById(R.id.gv_bug_options);
        // The option at index 1 is expected to go out as checkOptions=2.
        options.getChildAt(1).findViewById(R.id.chtv_option).performClick(); // 答案有误
        ((EditText) bug.findViewById(R.id.edtv_input_bug_msg)).setText("答案应为B");
        bug.findViewById(R.id.submit_view).performClick();

        // Finishing is the sign that the submit succeeded.
        waitFor(bug::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/rectifyQuestion")
                && r.query.contains("questionId=9001") && r.query.contains("sourceId=77") && r.query.contains("checkOptions=2")));
    }

    @Test
    public void theNoteIsCutAtOneHundredCharacters() {
        CommitQBugActivity bug = open();
        EditText note = bug.findViewById(R.id.edtv_input_bug_msg);
        // A fresh char array holds 120 NUL characters, and replacing them gives 120 copies of 题,
        // which is 20 over the limit.
        note.setText(new String(new char[120]).replace('\0', '题'));
        // Only the first 100 characters are kept, and a toast names the limit.
        assertEquals(100, note.getText().length());
        assertEquals("最多可输入100个字", ShadowToast.getTextOfLatestToast());
    }
}
