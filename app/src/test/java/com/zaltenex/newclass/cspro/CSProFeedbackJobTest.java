/*
 * Each test gets the server and sign-in from the SignedInServer rule and opens
 * CSProFeedbackActivity through its Kotlin companion's start for goods 5. The first test checks
 * that commit stays disabled until a type, the text and a phone are all given. A successful commit
 * toasts "反馈成功～" and sends the phone and goods id, and the second pager page then lists the user's
 * feedback with its reply. The second test uses a phone the server answers with a failure status,
 * and checks for the failure toast and that the screen stays open.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProFeedbackActivity;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback on a CSPro goods, and reading one's feedback with its replies. */
@RunWith(RobolectricTestRunner.class)
public class CSProFeedbackJobTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void feedbackCommitsOnlyWithTypeTextAndPhoneAndListsReplies() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first argument, 5L, is the goods id that the goodsId=5 check on the commit request
        // expects.
        CSProFeedbackActivity.Companion.start(home, 5L, 101, 8L, 10L);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity feedback = Robolectric.buildActivity(CSProFeedbackActivity.class, started).setup().get();
        View root = feedback.getWindow().getDecorView();

        View commit = root.findViewById(R.id.commit_button);
        // Commit starts disabled. Picking a type and typing the text is still not enough, and only
        // the phone number enables it.
        assertFalse(commit.isEnabled());
        ((RadioGroup) root.findViewById(R.id.radio_group)).check(R.id.type_question);
        ((EditText) root.findViewById(R.id.text_content)).setText("做题页面的解析视频加载很慢");
        assertFalse(commit.isEnabled());
        ((EditText) root.findViewById(R.id.text_phone_number)).setText("13800000000");
        assertTrue(commit.isEnabled());

        commit.performClick();
        // The commit answer arrives asynchronously, so the test polls the latest toast rather than
        // reading it once.
        waitFor(() -> "反馈成功～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.received("/cspro/feedback", "phone=13800000000"));
        assertTrue(mServer.received("/cspro/feedback", "goodsId=5"));

        // "我的反馈": the user's feedback with the reply it got.
        ViewPager pager = findPager(root);
        pager.setCurrentItem(1);
        waitFor(() -> hasText(root, "已反馈技术同学，近期优化，感谢您的建议"));
        // The feedback list is requested starting at page 1.
        assertEquals(true, mServer.received("/cspro/getFeedbackList", "pageNo=1"));
    }

    @Test
    public void rejectedFeedbackIsNotReportedAsSent() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProFeedbackActivity.Companion.start(home, 5L, 101, 8L, 10L);
        Activity feedback = Robolectric.buildActivity(CSProFeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = feedback.getWindow().getDecorView();
        ((RadioGroup) root.findViewById(R.id.radio_group)).check(R.id.type_question);
        ((EditText) root.findViewById(R.id.text_content)).setText("做题页面的解析视频加载很慢");
        // The stand-in answers feedback from this number with a failure status.
        ((EditText) root.findViewById(R.id.text_phone_number)).setText("13900000000");

        root.findViewById(R.id.commit_button).performClick();
        // The failure answer must produce the failure toast, and the screen stays open, which
        // isFinishing being false confirms.
        waitFor(() -> "反馈失败～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.received("/cspro/feedback", "phone=13900000000"));
        assertFalse(feedback.isFinishing());
    }

    /**
     * Depth-first search in child order that returns the first ViewPager at or below v, or null.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
