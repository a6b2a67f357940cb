/*
 * Loads a schedule stage through CourseScheduleStageDetailPresenter, using a StageView whose only
 * overridden success callback stores the loaded model. The model's homework lessons are passed to
 * CourseScheduleHomeworkListActivity, whose first row opens ScheduleLessonHomeworkAnswerActivity.
 * After the server is settled, the list page is opened again with an empty list to check its
 * no-homework text.
 */
package com.zaltenex.newclass.studycenter.courseschedule;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.edu24.data.courseschedule.entity.IntentCourseSchedule;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.edu24.data.models.CourseRecordDetailBean;
import com.edu24.data.models.LessonListModel;
import com.edu24.data.models.RecordDetailListModel;
import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.courseschedule.entity.StageLessonListModel;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.CourseScheduleStageDetailPresenter;
import com.zaltenex.newclass.studycenter.courseschedule.presenter.ICourseScheduleStageDetailContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * A stage's homework: the stage's lessons come from the schedule server, the lessons with homework
 * are listed on the stage homework page, and a tap opens answering; a stage without homework says so.
 */
@RunWith(RobolectricTestRunner.class)
public class StageHomeworkTest {

    @Test
    public void aStagesHomeworkLessonsAreListedAndOpenAnswering() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-element array lets the anonymous view store the model while the wait polls it.
        StageLessonListModel[] loaded = new StageLessonListModel[1];
        CourseScheduleStageDetailPresenter presenter = new CourseScheduleStageDetailPresenter(home);
        // StageView supplies empty bodies for the rest of the contract, so only the success
        // callback needs writing here.
        presenter.onAttach(new StageView() {
            @Override
            public void onGetCourseScheduleSuccess(StageLessonListModel model) {
                loaded[0] = model;
            }
        });
        IntentCourseSchedule schedule = new IntentCourseSchedule();
        schedule.setScheduleId(5001);
        schedule.setName("一级建造师全程班课程表");
        // The schedule object carries id 5001 and its name; the other arguments go in positionally
        // as the presenter expects.
        presenter.getLessonAllList(schedule, 8201, 0, 0, 6001, 7001);
        waitFor(() -> loaded[0] != null);
        // Three lessons come back for the stage, and just one of them is picked out as having
        // homework.
        assertEquals(3, loaded[0].getStage().getLessons().size());
        List<DBScheduleLesson> homework = loaded[0].getHomeworkLessonList();
        assertEquals(1, homework.size());

        CourseScheduleHomeworkListActivity.start(home, homework, 5001, 8201);
        // The list page is built from the intent that start recorded on HomeActivity, so the
        // homework list travels as extras.
        Activity list = Robolectric.buildActivity(CourseScheduleHomeworkListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        // Idling inside the wait lets the list adapter's posted layout run before the row text is
        // searched.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idle(); return hasText(root, "第2讲 等值计算"); });
        ListView rows = list.findViewById(R.id.list_view);
        // The first visible row is clicked at position 0 with id 0, as the ListView would report a
        // tap.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent answering = shadowOf(list).getNextStartedActivity();
        assertEquals(ScheduleLessonHomeworkAnswerActivity.class.getName(), answering.getComponent().getClassName());
        // The answering screen must get lesson id 91002 through the hqLessonId extra; 0 is the
        // default when the extra is missing.
        assertEquals(91002, answering.getIntExtra("hqLessonId", 0));
        // Settling here finishes the first page's server work before the empty case starts.
        settle(server);

        // An empty homework list with schedule 5002 must show the no-homework text right after
        // setup, with no wait.
        CourseScheduleHomeworkListActivity.start(home, new ArrayList<>(), 5002, 8201);
        Activity none = Robolectric.buildActivity(CourseScheduleHomeworkListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(hasText(none.getWindow().getDecorView(), "老师暂未下发作业"));
    }

    /** The stage screen's side of the presenter; only the loaded stage matters here. */
    private abstract static class StageView implements ICourseScheduleStageDetailContract.View {
        /**
         * isActive answers true so the presenter delivers results; every other callback is
         * ignored.
         */
        @Override public boolean isActive() { return true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showLoadingView() { }
        @Override public void hideLoadingView() { }
        @Override public void onGetCourseScheduleFailure() { }
        @Override public void setRecordDetailListModels(List<RecordDetailListModel> courses, List<CourseRecordDetailBean> beans) { }
        @Override public void setLastPlayIndex(int index) { }
        @Override public void setCurrentLessonList(List<DBLesson> lessonList, List<LessonListModel> lessonListModelList) { }
        @Override public void setLastPlayType(int type) { }
        @Override public void setIsCourseHaveHomework(boolean isCourseHaveHomework) { }
        @Override public void onLoadSynVideoLogSuccess() { }
        @Override public void onRefreshHomeWork(boolean isHaveHomework) { }
        @Override public void onRefreshPlayItem(boolean isHaveVideo) { }
        @Override public void onGetResourceParagraphs(long resourceId, List<CSProParagraphInfo> paragraphInfoList) { }
    }
}
