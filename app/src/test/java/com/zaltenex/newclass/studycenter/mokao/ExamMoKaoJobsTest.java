/*
 * Opens a subject's papers and mock exams through the /examMoKao route and checks where each kind
 * of row leads. Each test signs in against the stub server, starts the route from the home
 * activity, and launches the recorded intent with Robolectric. The first test covers a mock exam
 * under way and one not yet started. The second follows a recorded product into its lesson list
 * and a lesson's info page. The third seeds the lesson database before opening a product and
 * checks that the 下载 button's enabled state follows the selected lesson tab. Every test ends with
 * settle(server).
 */
package com.zaltenex.newclass.studycenter.mokao;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBLesson;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.download.DatabaseUtils;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.lessoninfo.RecordLessonInfoActivity;
import com.zaltenex.newclass.studycenter.mokao.ExamMoKaoListActivity;
import com.zaltenex.newclass.studycenter.productrecord.ProductRecordListActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * A subject's papers and mock exams by the /examMoKao route; a mock exam under way opens its
 * paper, one not started yet only says to wait.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamMoKaoJobsTest {

    @Test
    public void papersAndMockExamsOfASubject() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The route gets the goods id 5 and category id 101 as extras. The assertion below checks
        // the route resolves to the list screen.
        new DefaultUriRequest(home, "/examMoKao").putExtra("extra_goods_id", 5).putExtra("extra_category_id", 101).start();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamMoKaoListActivity.class.getName(), opened.getComponent().getClassName());
        Activity exams = Robolectric.buildActivity(ExamMoKaoListActivity.class, opened).setup().get();
        View root = exams.getWindow().getDecorView();
        // The first paper's name shows without any tab click, so the papers list is what the
        // screen shows first.
        waitFor(() -> hasText(root, "初级会计实务模拟试卷一"));
        // The mock exams are on the 模考 tab.
        exams.findViewById(R.id.button_mokao).performClick();
        waitFor(() -> hasText(root, "初级会计全真模考（下一场）"));

        RecyclerView mocks = exams.findViewById(R.id.product_mokao_recycler_view);
        // Child 1 is the exam that has not started and child 0 is the one under way; this order
        // comes from the stub's answer.
        mocks.getChildAt(1).performClick();
        // Tapping the unstarted exam first means the intent read after the next tap can only come
        // from child 0.
        assertEquals("当前模考未开始，请等待...", ShadowToast.getTextOfLatestToast());
        mocks.getChildAt(0).performClick();
        Intent paper = shadowOf(exams).getNextStartedActivity();
        assertEquals(PaperQuestionAnswerActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(3201, paper.getIntExtra("paperId", 0));
        settle(server);
    }

    /** A recorded product among the mock exams lists its lessons, and a lesson opens its info page. */
    @Test
    public void aRecordedProductListsItsLessons() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/examMoKao").putExtra("extra_goods_id", 5).putExtra("extra_category_id", 101).start();
        // This test reuses the same route and extras but does not assert the screen class.
        Activity exams = Robolectric.buildActivity(ExamMoKaoListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = exams.getWindow().getDecorView();
        exams.findViewById(R.id.button_mokao).performClick();
        waitFor(() -> hasText(root, "初级会计考前冲刺录播课"));
        // rowWithText returns the row holding the text, and the tap goes to that row.
        rowWithText(root, "初级会计考前冲刺录播课").performClick();
        Intent opened = shadowOf(exams).getNextStartedActivity();
        assertEquals(ProductRecordListActivity.class.getName(), opened.getComponent().getClassName());
        Activity lessons = Robolectric.buildActivity(ProductRecordListActivity.class, opened).setup().get();
        View list = lessons.getWindow().getDecorView();
        waitFor(() -> hasText(list, "第2讲 会计要素串讲"));
        // In the lesson list the tap goes to item_root_view inside the row, not the row itself.
        rowWithText(list, "第1讲 考前冲刺导学").findViewById(R.id.item_root_view).performClick();
        Intent info = shadowOf(lessons).getNextStartedActivity();
        assertEquals(RecordLessonInfoActivity.class.getName(), info.getComponent().getClassName());
        settle(server);
    }

    /** A recorded product with new and old lessons: its 下载 button follows the tab shown (only the new ones are left to add). */
    @Test
    public void theDownloadButtonFollowsTheLessonTabShown() throws Exception {
        StubServer server = startServer();
        signIn();
        // lessons saved by an earlier visit: the new one not yet in downloads, the old one already added
        DBLesson fresh = new DBLesson();
        // Both lessons are saved under product 762 for the signed-in user. They differ only in the
        // last argument and in whether a download id is set.
        fresh.setLesson_id(8861);
        DBLesson added = new DBLesson();
        added.setLesson_id(8862);
        added.setDownloadId(1L);
        // saveLessons is given the user id as an int, so the helper's value is narrowed here.
        int userId = (int) StudyCenterUserHelper.getUserId();
        DatabaseUtils.saveLessons(Collections.singletonList(fresh), 762, userId, 1);
        DatabaseUtils.saveLessons(Collections.singletonList(added), 762, userId, 0);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Product 762 matches the lessons seeded above, so the screen finds them in the database.
        ProductRecordListActivity.showActivity(home, 762, 101, 5);
        Activity lessons = Robolectric.buildActivity(ProductRecordListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TabLayout tabs = lessons.findViewById(R.id.product_list_act_tab_layout);
        // The tabs are built only after loading, so the button is read only once both exist.
        waitFor(() -> tabs.getTabCount() == 2);
        View download = lessons.findViewById(R.id.platform_title_bar_right);
        // On the first tab a lesson is still left to add, so 下载 is enabled.
        assertTrue(download.isEnabled());

        tabs.getTabAt(1).view.performClick();
        // The second tab holds only the lesson that already has a download id, so nothing is left
        // and the button turns off.
        assertFalse(download.isEnabled());
        settle(server);
    }
}
