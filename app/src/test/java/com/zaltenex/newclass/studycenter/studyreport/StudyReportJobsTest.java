/*
 * Covers the study reports opened from the study tab or started directly. The tests check the
 * schedule course's report sections, that the report survives a configuration change, that the
 * by-subject report shows its list without an empty message, and that the cloud-school tabs come
 * from categories the study tab fetched. openCoursePage is the shared entry, also used by
 * SCNewReportJobTest. It builds the home screen, waits for the course card, taps it and builds the
 * page class the caller expects from the recorded intent. Paths and query values in the server's
 * received log confirm which goods each screen asked for.
 */
package com.zaltenex.newclass.studycenter.studyreport;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.NewStudyReportWithTabActivity;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import stubs.server.StubServer;

/** The older study report of a goods (schedule courses), its record and homework sections from the server. */
@RunWith(RobolectricTestRunner.class)
public class StudyReportJobsTest {

    @Test
    public void aGoodsReportShowsItsSections() throws Exception {
        StubServer server = startServer();
        signIn("13900139000");
        server.clearReceived();
        Activity page = openCoursePage("会计全程班", CourseScheduleStudyGoodsDetailActivity.class);
        waitFor(() -> showsText(page.getWindow().getDecorView(), "学习报告"));
        textView(page.getWindow().getDecorView(), "学习报告").performClick();
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // The name is checked without waiting, so it is set when the screen is created rather than
        // from the report answer.
        assertEquals("会计全程班", ((TextView) report.findViewById(R.id.study_report_goods_detail_name)).getText().toString());
        View list = report.findViewById(R.id.study_report_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && hasText(list, "录播课"));
        // the record and homework sections, then the share footer
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount());
        // 37.5% is a stub value with a fractional part, checked as it is displayed.
        assertTrue(hasText(list, "37.5%"));
        // The report is fetched by goods id 5001, not by the course name the card shows.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getStudyReportByGoodsId")
                && r.query.contains("goodsId=5001")));
    }

    /** The phone turned while the report is open: the page is made anew and shows the course's report once. */
    @Test
    public void aTurnedReportShowsItsReportOnce() throws Exception {
        startServer();
        signIn("13900139000");
        Activity page = openCoursePage("会计全程班", CourseScheduleStudyGoodsDetailActivity.class);
        waitFor(() -> showsText(page.getWindow().getDecorView(), "学习报告"));
        textView(page.getWindow().getDecorView(), "学习报告").performClick();
        // The controller is kept so that the same activity can be recreated below.
        ActivityController<StudyReportActivity> controller = Robolectric.buildActivity(StudyReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor(() -> hasText(controller.get().findViewById(R.id.study_frg_layout), "录播课"));

        // recreate destroys the activity and rebuilds it through its lifecycle with saved state,
        // as a screen rotation does.
        controller.recreate();
        View turned = controller.get().getWindow().getDecorView();
        waitFor(() -> hasText(turned, "录播课"));
        // Counted across the whole tree: a restored fragment plus a newly added one would show two
        // lists instead of one.
        assertEquals(1, count(turned, R.id.study_report_recycler_view));
    }

    /** A goods report by subject with sections: its list shows, and no empty message covers it. */
    @Test
    public void aSubjectReportWithSectionsShowsNoEmptyMessage() throws Exception {
        startServer();
        signIn("13900139000");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Started directly with goods 5001, 3 and an empty list, so no course page is involved.
        NewStudyReportWithTabActivity.start(home, 5001L, 3, "会计全程班", new ArrayList<>());
        Activity report = Robolectric.buildActivity(NewStudyReportWithTabActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // Waits both for the list to exist and for its adapter to hold items, since both appear
        // only after the activity is set up.
        waitFor(() -> report.findViewById(R.id.study_report_recycler_view) != null && ((androidx.recyclerview.widget.RecyclerView)
                report.findViewById(R.id.study_report_recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, report.findViewById(R.id.study_report_recycler_view).getVisibility());
        // The status view carries the empty message and must stay hidden once the list has items.
        assertEquals(View.GONE, report.findViewById(R.id.study_report_status_view).getVisibility());
    }

    /** The study tab keeps the user's cloud school categories; the report's 云私塾 part then has a tab for each. */
    @Test
    public void theCloudSchoolPartShowsTheCategoriesTheStudyTabKept() throws Exception {
        StubServer server = startServer();
        signIn("13900139000");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Building home starts the study tab's category fetch; waiting for it and settling means
        // the categories are kept before the report starts.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getCSCategoryTotalBeanList")));
        settle(server);
        NewStudyReportWithTabActivity.start(home, 5001L, 3, "会计全程班", new ArrayList<>());
        Activity report = Robolectric.buildActivity(NewStudyReportWithTabActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // private_type_rbtn switches the report to its 云私塾 part.
        report.findViewById(R.id.private_type_rbtn).performClick();
        waitFor(() -> hasText(report.findViewById(R.id.cloud_school_report_group_tab_layout), "云私塾初级会计实务"));
        settle(server);
    }

    private static int count(View v, int id) {
        // Counts this view and every descendant that carries the id.
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The page that the study tab's card of the course opens, as a user taps it. */
    static Activity openCoursePage(String course, Class<? extends Activity> page) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View courses = home.findViewById(R.id.recycler_view);
        waitFor(() -> showsText(courses, course));
        // The tap goes to the card's content layout, not to the row itself.
        rowWithText(courses, course).findViewById(R.id.study_goods_bean_content_layout).performClick();
        // The caller names the page class it expects; the intent is read from the application's
        // shadow.
        return Robolectric.buildActivity(page, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }
}
