/*
 * Drives the two FAQ answer screens end to end under Robolectric, against the stub server that the
 * SignedInServer rule provides. Each test starts from a set-up HomeActivity and asks
 * StudyCenterRouter to open a screen. It then builds that screen from the intent the router
 * started. Loading, liking and posting happen asynchronously, so every check polls with waitFor
 * until the list has its rows and the expected request has reached the server.
 */
package com.zaltenex.newclass.faq;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.SignedInServer;
import com.zaltenex.newclass.utils.StudyCenterRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The FAQ answer screens: /faqDetail shows the thread and takes a like, /faqAIDetail the AI answer and the switch to a teacher. */
@RunWith(RobolectricTestRunner.class)
public class FaqAnswerScreensTest {

    /**
     * The rule's server answers the app's requests and records them; received(path, fragment) is
     * how each test proves a call went out carrying a given parameter.
     */
    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void theAnswerPageShowsTheThreadAndTakesALike() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaqDetail(home, 9101L);
        Activity page = open(home, FAQQuestionDetailActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Both the row count and the question text are awaited, because the adapter exists before
        // the detail response has filled it.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && showsText(list, "固定资产折旧从哪个月开始计提？"));
        TextView like = page.findViewById(R.id.text_like_count);
        // The count starts at 3 from the served thread; one click must show 4 and send a like for
        // answer 9501.
        assertEquals("3", like.getText().toString());
        like.performClick();
        waitFor(() -> "4".equals(like.getText().toString()));
        waitFor(() -> mServer.received("/faq/submitFAQLike", "answerId=9501"));
    }

    @Test
    public void theAiAnswerPageOffersSwitchingToATeacher() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // These are the same three numbers the thread host in FaqAnswerThreadTest passes to
        // getQuestionDetails, so both tests load the same served thread.
        StudyCenterRouter.startAiFaqDetail(home, 101, 66L, 9101L);
        Activity page = open(home, FAQQuestionAIDetailsActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && showsText(list, "固定资产折旧从哪个月开始计提？"));
        // Row 2 is the bar holding the change-answer-type control; its click must end in a
        // changeAnswerType request for question 9101.
        rowAt(list, 2).findViewById(R.id.tv_change_answer_type).performClick();
        waitFor(() -> mServer.received("/studycenter/changeAnswerType", "questionId=9101"));
    }

    @Test
    public void aTeacherVideoOpenWhenThePhoneTurnsIsShownAgainAndCloses() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startAiFaqDetail(home, 101, 66L, 9101L);
        // The controller is kept, rather than going through open, so the test can call recreate on
        // it later.
        ActivityController<FAQQuestionAIDetailsActivity> page = Robolectric.buildActivity(FAQQuestionAIDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The avatar on row 1, the AI reply, wakes the virtual teacher, which opens the video
        // dialog.
        rowAt(list, 1).findViewById(R.id.iv_faq_ai_avatar_click).performClick();
        waitFor(() -> mServer.received("/studycenter/wakeupVirtualTeacher", "questionId=9101"));
        // recreate destroys and rebuilds the activity as a configuration change such as rotation
        // does, so page.get() returns a new instance. The dialog is looked up again by its tag in
        // the new FragmentManager.
        page.recreate();
        DialogFragment video = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("StudyCenterFaqVideoDialog");
        assertTrue(video.getDialog().isShowing());
        video.getDialog().findViewById(R.id.iv_faq_video_close).performClick();
        // Closing dismisses the dialog fragment, which leaves the manager after the transaction
        // runs, so the test polls instead of checking at once.
        waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("StudyCenterFaqVideoDialog") == null);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so call this once per start; the class
     * check fails fast if the router opened a different screen.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

}
