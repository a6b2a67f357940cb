/*
 * Drives the knowledge-video job end to end against the stub server: a sign-in, a home screen,
 * then an app link that must start the CSPro player. The player is built from that intent. The
 * test waits for the title and for play, then checks that the resource was fetched by resourceId
 * 9001. After that it waits for the paragraph question to start, checks that play has stopped,
 * counts the survey dialogs and taps a score. isPlaying and findController read play state by
 * walking the player's view tree.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.cspro.activity.question.CSProParagraphHomeworkAnswerActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.studycenter.coursedetail.dialog.NPSVerticalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The link app://enterCenter/CSProVideo plays a knowledge point's video; its paragraph question opens when play reaches it, over the survey shown once. */
@RunWith(RobolectricTestRunner.class)
public class CSProKnowledgeVideoJobTest {

    @Test
    public void linkPlaysTheVideoAndOpensItsParagraphQuestion() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The link goes through the app service's redirect from home, so the started intent is
        // then read from home's shadow rather than from a returned value.
        ServiceFactory.getAppService().redirect(home, "app://enterCenter/CSProVideo?resourceId=9001&knowledgeId=3001"
                + "&categoryId=101&secondCategoryId=8&goodsId=5&productId=6&pathSource=1&pathId=7001");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CSProVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        CSProVideoPlayActivity player = Robolectric.buildActivity(CSProVideoPlayActivity.class, started).setup().get();
        // isPlaying stays false until the controller view exists and reports play, so this wait
        // covers both the layout and the start of playback.
        waitFor(() -> hasText(player.getWindow().getDecorView(), "会计要素及其确认条件") && isPlaying(player));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getKnowledgeResourceByIdAndType")
                && r.query.contains("resourceId=9001")));

        // The paragraph question at 2 s opens as play reaches it, and the video waits.
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        // Unlike the peek in the wait above, getNextStartedActivity removes the intent from the
        // shadow's queue.
        Intent question = shadowOf(player).getNextStartedActivity();
        assertEquals(CSProParagraphHomeworkAnswerActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(!isPlaying(player));
        settle(server);
        // the survey that first play asks for shows once; the question's own pause is no user's pause that asks again
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NPSVerticalDialog && d.isShowing()).count());

        // a score given in the survey is saved with its survey type
        Dialog survey = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NPSVerticalDialog).findFirst().get();
        // Tapping the score labelled 8 is what sends the save request checked next.
        textView(survey.getWindow().getDecorView(), "8").performClick();
        // The score and survey type are matched in the request body, not in its query.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/cspro/v2/saveUserNpsEvaluate")
                && r.body.contains("recommendValue=8") && r.body.contains("npsType=1")));
        settle(server);
    }

    /**
     * Returns false when the player shows no CSProMediaController, so a missing controller reads
     * as not playing rather than failing.
     */
    private static boolean isPlaying(Activity player) {
        com.zaltenex.newclass.video.CSProMediaController controller = findController(player.getWindow().getDecorView());
        return controller != null && controller.isPlaying();
    }

    /**
     * Depth-first search in child order: the view itself is checked before its children, the first
     * match found is returned, and null comes back when no view in the tree is a controller.
     */
    private static com.zaltenex.newclass.video.CSProMediaController findController(android.view.View v) {
        if (v instanceof com.zaltenex.newclass.video.CSProMediaController) {
            return (com.zaltenex.newclass.video.CSProMediaController) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.zaltenex.newclass.video.CSProMediaController found = findController(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
