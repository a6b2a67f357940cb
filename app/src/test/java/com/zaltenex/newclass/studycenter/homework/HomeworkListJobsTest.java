/*
 * Tests the two homework list screens. HomeworkListActivity for course 701 loads its lessons from
 * the server; it must show 会计要素 but not 课程导学. Clicking a row starts OldQuestionAnswerActivity with
 * lesson 8801 and questions 9401 and 9402. Both list screens must still show their lesson after a
 * configuration change to landscape. WrongHomeworkListActivity is built from a hand-made
 * ErrorLessonList passed through its start method, so those tests start no server and do not sign
 * in.
 */
package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.entity.HomeworkError;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.HomeworkListActivity;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.homework.activity.WrongHomeworkListActivity;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLesson;
import com.zaltenex.newclass.studycenter.homework.bean.ErrorLessonList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import stubs.server.StubServer;

/** A course's homework list shows only the lessons that have questions, and a lesson opens answering. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListJobsTest {

    @Test
    public void aCoursesHomeworkLessonsOpenAnswering() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeworkListActivity.showActivity(home, 701);
        Activity list = Robolectric.buildActivity(HomeworkListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits for a lesson that must appear before checking that another is missing, since an
        // absence only means something once the list has loaded.
        waitFor(() -> hasText(root, "会计要素"));
        assertFalse(hasText(root, "课程导学"));

        ListView rows = list.findViewById(R.id.list_view);
        // Clicks the first row at position 0. Robolectric records the resulting start instead of
        // running it.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent answering = shadowOf(list).getNextStartedActivity();
        assertEquals(OldQuestionAnswerActivity.class.getName(), answering.getComponent().getClassName());
        assertEquals(8801, answering.getIntExtra("lessonId", 0));
        // The extras are read by their keys. assertArrayEquals also checks order, so the question
        // ids must arrive as 9401 then 9402.
        assertArrayEquals(new Object[]{9401L, 9402L},
                ((ArrayList<?>) answering.getSerializableExtra("questionIds")).toArray());
        settle(server);
    }

    @Test
    public void theLessonsStayShownWhenThePhoneIsTurned() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeworkListActivity.showActivity(home, 701);
        // The controller is kept, so the same screen can be driven through a configuration change.
        ActivityController<HomeworkListActivity> controller = Robolectric.buildActivity(HomeworkListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> hasText(controller.get().getWindow().getDecorView(), "会计要素"));

        // the phone turned to landscape: the screen is made anew and its page shows the lessons again
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // visible() attaches and shows the window again, so the text search below sees the
        // laid-out page.
        controller.visible();
        waitFor(() -> hasText(controller.get().getWindow().getDecorView(), "会计要素"));
        settle(server);
    }

    @Test
    public void theWrongAnswerLessonsStayShownWhenThePhoneIsTurned() throws Exception {
        ActivityController<WrongHomeworkListActivity> controller = openWrongAnswerLessons();
        // Waits for the lesson row built by openWrongAnswerLessons before the screen is turned.
        waitFor(() -> hasText(controller.get().getWindow().getDecorView(), "第2讲： 会计要素"));

        // the screen made anew in landscape: its restored page shows the lesson again
        RuntimeEnvironment.setQualifiers("+land");
        // The same landscape change as in the homework list test, this time for the wrong-answer
        // screen, whose page must be restored.
        controller.configurationChange();
        controller.visible();
        waitFor(() -> hasText(controller.get().getWindow().getDecorView(), "第2讲： 会计要素"));
    }

    /** Only the old lessons (type 0) have wrong answers: their page is titled 赠送版, not the first title. */
    @Test
    public void aPageOfOnlyOldLessonsIsTitledByItsType() throws Exception {
        ActivityController<WrongHomeworkListActivity> controller = openWrongAnswerLessons();
        // Tab 0 is the only page, because only one ErrorLessonList is passed.
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        assertEquals("赠送版", tabs.getTabAt(0).getText().toString());
    }

    /** The wrong-answer lessons of course 701 as the wrong-answer summary opens them: one page of old lessons. */
    private static ActivityController<WrongHomeworkListActivity> openWrongAnswerLessons() {
        // A single lesson, 8801 in course 701, with order 1 and the title 会计要素.
        DBLesson lesson = new DBLesson();
        lesson.setLesson_id(8801);
        lesson.setOrder(1);
        lesson.setTitle("会计要素");
        ErrorLesson wrong = new ErrorLesson();
        wrong.lessonInfo = lesson;
        // One HomeworkError is enough to give the lesson a wrong answer.
        wrong.errorHomeworkList = new ArrayList<>(Collections.singletonList(new HomeworkError()));
        ErrorLessonList page = new ErrorLessonList();
        // Type 0 is the type this file's test treats as old lessons.
        page.mType = 0;
        page.mLessons = new ArrayList<>(Collections.singletonList(wrong));
        // A plain activity is enough to launch from, because the start is only recorded.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WrongHomeworkListActivity.start(from, new ArrayList<>(Collections.singletonList(page)), 701, 5);
        // Returns the controller after setup, so callers can both read the screen and turn it.
        return Robolectric.buildActivity(WrongHomeworkListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }
}
