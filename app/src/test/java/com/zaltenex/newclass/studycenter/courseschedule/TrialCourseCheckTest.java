/*
 * Checks the trial-course activation check twice, each time on a fresh launcher activity against
 * the stub server. A delegate that finds a teacher's code shows the add dialog and leaves its page
 * open. A delegate that finds none finishes its page and leaves the toast asserted below.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.CheckTrialActiveDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The trial-course check: a trial course that is not activated yet asks the user to add the course teacher
 * (the teacher's code from the server); without a code the page says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialCourseCheckTest {

    @Test
    public void anInactiveTrialCourseShowsTheTeachersCodeOrClosesWithoutOne() throws Exception {
        StubServer server = startServer();
        signIn();
        AppCompatActivity withCode = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The two delegates differ only in the fourth argument (8302 here, 8301 below), so that
        // value alone steers the stub server's reply between the with-code and without-code cases.
        CheckTrialActiveDelegate check = new CheckTrialActiveDelegate(withCode, withCode.getWindow().getDecorView(), 501, 8302, 0, null);
        check.checkTrialCourseActive();
        // The dialog appears only after the check has heard back, so the test waits for it before
        // checking that the page stayed open.
        waitFor(check::isAddStudyCenterDialogShowing);
        assertFalse(withCode.isFinishing());

        AppCompatActivity withoutCode = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new CheckTrialActiveDelegate(withoutCode, withoutCode.getWindow().getDecorView(), 501, 8301, 0, null).checkTrialCourseActive();
        // Finishing the page is what ends this branch, so the test waits for it before reading the
        // latest toast.
        waitFor(withoutCode::isFinishing);
        assertEquals("课程老师二维码获取异常，请稍后再试", ShadowToast.getTextOfLatestToast());
        settle(server);
    }
}
