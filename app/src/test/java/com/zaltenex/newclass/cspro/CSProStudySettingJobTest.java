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

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The CSPro plan wizard's first step lists the goods' subjects; a subject whose plan path is not open says so;
 * adjusting a plan through its steps, keeping what they show, saves it with the calendar reminder at the time shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProStudySettingJobTest {

    @Test
    public void firstStepListsSubjectsAndRefusesALockedOne() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProNewStudySettingActivity.start(home, 101, "初级会计实务", 8, "初级会计", 5, "初级会计云私塾", 10L, false, true);
        Activity wizard = Robolectric.buildActivity(CSProNewStudySettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = wizard.getWindow().getDecorView();
        waitFor(() -> hasText(root, "初级会计实务") && textView(root, "经济法基础") != null);

        textView(root, "经济法基础").performClick();
        assertEquals("该科目规划路径暂未启，\n暂不支持制定哦～", ShadowToast.getTextOfLatestToast());

        // Adjusting a plan, keeping the recommended days and, with the calendar allowed, the reminder time shown (20:00):
        // saved, the result shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CSProNewStudySettingActivity.start(home, 101, "初级会计实务", 8, "初级会计", 5, "初级会计云私塾", 10L);
        Activity adjust = Robolectric.buildActivity(CSProNewStudySettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View page = adjust.getWindow().getDecorView();
        waitFor(() -> hasText(page, "还有36个任务未完成"));
        adjust.findViewById(R.id.tv_next).performClick();
        adjust.findViewById(R.id.tv_next).performClick();
        waitFor(() -> ((ViewPager) adjust.findViewById(R.id.view_pager)).getCurrentItem() == 3);
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/saveStudySettingV5") && r.body.contains("20%3A00") && r.body.contains("12345")));
        settle(server);
    }
}
