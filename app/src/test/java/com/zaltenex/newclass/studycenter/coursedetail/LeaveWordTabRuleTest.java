/*
 * Hosts LeaveWordFragment in a bare activity that implements its listener, signs in user 10086
 * through AccountServiceImpl, and waits for the fragment to report a post count and render a post.
 * The fragment reaches its host only through that listener: getMessageLessonIntentInfo supplies
 * the lesson, and refreshLeaveWordCount returns the total, which the test then compares with the
 * request sent.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.edu24.data.server.discover.entity.MessageLessonIntentInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.service.AccountServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The 留言 tab: the lesson's discussion posts are listed from the server stand-in, and their total goes
 * to the lesson screen (which shows it on the tab).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveWordTabRuleTest {

    /** Stands where the lesson screen hosts the tab: it names the lesson and takes the count. */
    public static class Host extends AppCompatActivity implements LeaveWordFragment.IRefreshLeaveWordListener {
        /**
         * -1 marks that no count has arrived yet; the test waits for any value of 0 or more, so a
         * reported 0 would also end the wait.
         */
        long count = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompat views need an AppCompat
            // theme when they are inflated.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container gets an id of its own, distinct from android.R.id.content, for the
            // fragment transaction to target.
            root.setId(android.R.id.content + 1);
            setContentView(root);
            // commitNow attaches the fragment synchronously inside onCreate, so it can ask the
            // host for its lesson at once.
            getSupportFragmentManager().beginTransaction().add(root.getId(), LeaveWordFragment.newInstance()).commitNow();
        }

        @Override
        public void refreshLeaveWordCount(long count) {
            this.count = count;
        }

        @Override
        public MessageLessonIntentInfo getMessageLessonIntentInfo() {
            // Lesson 101 is what the request must carry as objId=101, together with objType=1.
            return new MessageLessonIntentInfo(1, 101, "第1讲 总论");
        }
    }

    @Test
    public void aLessonsPostsAreListedWithTheirCount() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        User user = new User();
        user.uid = 10086;
        ((AccountServiceImpl) ServiceFactory.getAccountService()).onLoginSuccess(user, "stub-token-10086");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        OrderJobsTestSupport.waitFor(() -> host.count >= 0);
        assertEquals(2, host.count);
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(host.getWindow().getDecorView(), "借贷记账法"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getDiscussBoardList")
                && r.query.contains("objId=101") && r.query.contains("objType=1")));
    }
}
