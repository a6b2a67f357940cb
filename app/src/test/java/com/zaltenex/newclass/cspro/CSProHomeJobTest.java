/*
 * Both tests start the stub server, sign in, and open CSPro home by redirecting an app link from
 * HomeActivity for goods 5. Both then build CSProNewHomeActivity from the recorded intent. The
 * first waits for one tab per subject and the goods name, then checks that the question-set entry
 * starts CSProQuestionSetActivity. The second waits for the FAQ red dot to show, taps the FAQ
 * entry, and checks that only that dot goes away while the download dot stays visible.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.questionset.CSProQuestionSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The link app://enterCSPro/home opens the home of a bought goods, one tab per subject. */
@RunWith(RobolectricTestRunner.class)
public class CSProHomeJobTest {

    @Test
    public void homeLinkShowsOneTabPerSubjectAndOpensTheQuestionSet() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The link's query carries goodsId=5, the goods name, and the second category id and name.
        // redirect turns it into a started intent, which Robolectric records rather than launches.
        ServiceFactory.getAppService().redirect(home, "app://enterCSPro/home?goodsId=5&goodsName=初级会计云私塾&secondCategoryId=8&secondCategoryName=初级会计");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CSProNewHomeActivity.class.getName(), started.getComponent().getClassName());

        Activity cspro = Robolectric.buildActivity(CSProNewHomeActivity.class, started).setup().get();
        View root = cspro.getWindow().getDecorView();
        // The subject tab titles appear only after the home data has loaded.
        waitFor(() -> hasText(root, "初级会计实务") && hasText(root, "经济法基础"));
        assertEquals(true, hasText(root, "初级会计云私塾"));

        root.findViewById(R.id.v_question_set_click).performClick();
        Intent questionSet = shadowOf(cspro).getNextStartedActivity();
        assertEquals(CSProQuestionSetActivity.class.getName(), questionSet.getComponent().getClassName());
        settle(server);
    }

    @Test
    public void tappingTheFaqEntryHidesItsOwnRedDot() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServiceFactory.getAppService().redirect(home, "app://enterCSPro/home?goodsId=5&goodsName=初级会计云私塾&secondCategoryId=8&secondCategoryName=初级会计");
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity cspro = Robolectric.buildActivity(CSProNewHomeActivity.class, started).setup().get();
        View root = cspro.getWindow().getDecorView();
        View faqDot = root.findViewById(R.id.view_red_faq_set);
        // The dot is shown only once the home data arrives, so the test waits for it to become
        // visible before tapping.
        waitFor(() -> hasText(root, "初级会计实务") && faqDot.getVisibility() == View.VISIBLE);

        root.findViewById(R.id.v_faq_click).performClick();
        waitFor(() -> faqDot.getVisibility() == View.GONE);
        // Tapping one entry hides only that entry's dot; the download entry's dot is still
        // expected to be visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_red_download).getVisibility());
        settle(server);
    }
}
