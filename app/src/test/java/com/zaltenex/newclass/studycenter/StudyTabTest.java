package com.zaltenex.newclass.studycenter;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's study tab (J1): signed in, it lists my purchased courses from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Ignore("the study tab's root StudyCenterFragment is not in the build yet: it opens screens of parts still out "
        + "(CSPro home and report, live/record/schedule lesson screens, live calendar, listening history, study "
        + "report, downloads, exam services); once it is, HomeActivity.createTabFragment(0) returns "
        + "StudyCenterFragment.newInstance() and this runs")
public class StudyTabTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn();
    }

    @Test
    public void studyTabListsMyPurchasedCourses() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.home_tab_study).isSelected());
        View root = home.getWindow().getDecorView();
        waitFor(() -> hasText(root, "2027初级会计职称全程班") && hasText(root, "2027中级会计实务精讲班"));
    }
}
