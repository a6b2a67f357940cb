/*
 * Drives the study-center tab inside the launcher against the stub server. Each test gets a fresh
 * server and, through openLauncher, a fresh launcher whose course list is read back by the visible
 * text of its rows. Most tests first sign in and wait for the course list. They then act through
 * the filter panel, a card's popup menu or a card tap, and check the started intent, dialog, toast
 * or request that results. The private helpers share the launcher fields, so openLauncher or
 * openSignedIn must run before any of them. Started activities are read from the application's
 * record of started intents and are built explicitly when a test goes on into them.
 */
package com.zaltenex.newclass.studycenter.home;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.service.AccountServiceImpl;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The study-center tab on the launcher: my purchased courses, signing in and out, filters, a card's menu, opening a course, resuming the last lesson, the header tools. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone
public class StudyCenterTabTest {

    /**
     * A new stub server is set up for each test in setUp and settled in tearDown, so requests
     * recorded in one test do not carry into the next.
     */
    private StubServer mServer;
    /**
     * Set by openLauncher; the helpers below read mHome and fail with a null pointer if the
     * launcher was never opened.
     */
    private ActivityController<HomeActivity> mController;
    private HomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
    }

    @After
    public void tearDown() throws Exception {
        settle(mServer);
    }

    @Test
    public void signedOutTheTabAsksToSignInThenListsMyCoursesUntilSignOut() throws Exception {
        openLauncher();
        waitFor(() -> hasRow("登录"));
        clickRow("登录");
        // Sign-in is started through the application context, so its intent is read from the
        // application's record and the activity class is resolved by name.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity signIn = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        ((EditText) signIn.findViewById(R.id.login_phone)).setText("13800138000");
        ((EditText) signIn.findViewById(R.id.login_code)).setText("1234");
        // Submitting the sign-in is what makes the tab replace its sign-in row with the user's
        // courses.
        signIn.findViewById(R.id.login_submit).performClick();

        waitFor(() -> hasRow("2027初级会计职称全程班") && hasRow("2027中级会计实务精讲班"));
        assertFalse(hasRow("登录"));

        ((AccountServiceImpl) ServiceFactory.getAccountService()).logout();
        waitFor(() -> hasRow("登录"));
        assertFalse(hasRow("2027初级会计职称全程班"));
    }

    @Test
    public void filteringByStatusShowsMyExpiredCourseWhoseDialogLeadsToItsServices() throws Exception {
        openSignedIn();
        // Opens the filter panel; a choice takes effect only after right_button is pressed.
        mHome.findViewById(R.id.top_text_option).performClick();
        View filter = mHome.findViewById(R.id.combined_query_view);
        assertTrue(showsText(filter, "已过期"));
        View expired = find(filter, "已过期");
        assertNotNull(expired);
        ((View) expired.getParent()).performClick();
        filter.findViewById(R.id.right_button).performClick();

        assertEquals("已过期", ((TextView) mHome.findViewById(R.id.text_title)).getText().toString());
        waitFor(() -> hasRow("2025初级会计职称速成班") && !hasRow("2027初级会计职称全程班"));
        // The expired filter reaches the server as viewStatus=2 in the course-list request.
        assertTrue(received("/studycenter/getUserCourseListV2", "viewStatus=2"));

        // An expired course opens a dialog instead of a course page.
        openCard("2025初级会计职称速成班");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(dialog, "课程已过期"));
        find(dialog, "查看课程服务").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.examservice.NewExamServiceActivity", started.getComponent().getClassName());
    }

    @Test
    public void theExpiredCoursesDialogOpensItsStudyReport() throws Exception {
        openSignedIn();
        mHome.findViewById(R.id.top_text_option).performClick();
        View filter = mHome.findViewById(R.id.combined_query_view);
        ((View) find(filter, "已过期").getParent()).performClick();
        filter.findViewById(R.id.right_button).performClick();
        waitFor(() -> hasRow("2025初级会计职称速成班"));

        openCard("2025初级会计职称速成班");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看学习报告").performClick();
        // The report page is started only after a further step, so the test waits until an intent
        // is recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.studyreport.SCNewReportActivity", started.getComponent().getClassName());
        // The report gets the expired course's goods id, 3003, as a long extra.
        assertEquals(3003L, started.getLongExtra("intent_goods_id", 0));
    }

    @Test
    public void aCardsMenuPinsTheCourse() throws Exception {
        openSignedIn();
        View card = card("2027中级会计实务精讲班");
        // image_top_state opens the card's popup menu, which Robolectric exposes as the latest
        // popup window.
        card.findViewById(R.id.image_top_state).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("置顶课程", ((TextView) menu.getContentView().findViewById(R.id.up_view)).getText().toString());
        menu.getContentView().findViewById(R.id.up_view).performClick();
        waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pinning posts the card's goods id, 3002, to setTopGoods.
        assertTrue(received("/studycenter/setTopGoods", "goodsId=3002"));
    }

    @Test
    public void aHiddenCoursesMenuBringsItBack() throws Exception {
        openSignedIn();
        mHome.findViewById(R.id.top_text_option).performClick();
        View filter = mHome.findViewById(R.id.combined_query_view);
        ((View) find(filter, "已隐藏").getParent()).performClick();
        filter.findViewById(R.id.right_button).performClick();
        waitFor(() -> hasRow("2026初级会计职称冲刺班"));

        card("2026初级会计职称冲刺班").findViewById(R.id.image_top_state).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView hide = menu.getContentView().findViewById(R.id.hide_view);
        // For a course already hidden, the hide item reads "取消隐藏" and undoes the hiding.
        assertEquals("取消隐藏", hide.getText().toString());
        hide.performClick();
        // Restoring a course asks for confirmation first.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(dialog, "是否恢复该课程"));
        find(dialog, "确定").performClick();
        waitFor(() -> received("/studycenter/cancelHideGoods", "goodsId=3004"));
        // The restore goes only to cancelHideGoods; no setHideGoods request is sent for the same
        // goods.
        assertFalse(received("/studycenter/setHideGoods", "goodsId=3004"));
    }

    @Test
    public void tappingACardOpensMyCoursePageWithItsSubjectsStagesProductsAndLessons() throws Exception {
        openSignedIn();
        openCard("2027初级会计职称全程班");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailActivity", started.getComponent().getClassName());
        // The course page gets the whole user-goods entity as a serializable extra, and its goods
        // id is 3001.
        assertEquals(3001, ((com.edu24.data.db.entity.DBUserGoods) started.getSerializableExtra("extra_user_goods")).getGoodsId().intValue());

        Activity page = Robolectric.buildActivity(StudyGoodsDetailActivity.class, started).setup().get();
        View pager = page.findViewById(R.id.view_pager);
        // The pager fills only after the page's own server load, so waiting for a product name
        // guards the tab assertions below.
        waitFor(() -> showsText(pager, "会计基础精讲班"));
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("初级会计实务", tabs.getTabAt(0).getText().toString());
        assertEquals("经济法基础", tabs.getTabAt(1).getText().toString());
        assertTrue(hasText(pager, "基础阶段"));

        ((View) find(pager, "会计基础精讲班").getParent()).findViewById(R.id.root_view).performClick();
        waitFor(() -> showsText(pager, "第3讲 会计科目"));
        rowWithText(pager, "第3讲 会计科目").performClick();
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity", lesson.getComponent().getClassName());
        // The lesson page is given the lesson's course id, 5001, as an int extra.
        assertEquals(5001, lesson.getIntExtra("extra_course_id", 0));
    }

    @Test
    public void myCoursePagesAddTeacherOpensTheTeachersWeChatCard() throws Exception {
        openSignedIn();
        openCard("2027初级会计职称全程班");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(StudyGoodsDetailActivity.class, started).setup().get();
        // The tap is repeated inside the wait, because a tap before the page has loaded the
        // teacher's data starts nothing.
        waitFor(() -> {
            page.findViewById(R.id.tv_add_teacher).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WechatSaleDialogActivity.class.getName(), card.getComponent().getClassName());
        View sheet = Robolectric.buildActivity(WechatSaleDialogActivity.class, card).setup().get()
                .getWindow().getDecorView();
        assertTrue(hasText(sheet, "王老师") && hasText(sheet, "kc_teacher01"));
        // The teacher lookup sends the course's goods id, 3001, as goodsIds.
        assertTrue(received("/otherj/getWechatCode", "goodsIds=3001"));
    }

    @Test
    public void theLastLessonTipResumesItAndTheHeaderOpensTheLiveCalendar() throws Exception {
        openSignedIn();
        View tips = mHome.findViewById(R.id.tips_recycler_view);
        // The tips list is hidden until the last-lesson data arrives, so both its visibility and
        // its text are awaited.
        waitFor(() -> tips.isShown() && showsText(tips, "第1讲 会计概述"));
        ((RecyclerView) tips).getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity", started.getComponent().getClassName());
        // Resuming opens the lesson recorded as last watched, course id 5101, not a lesson picked
        // from the list.
        assertEquals(5101, started.getIntExtra("extra_course_id", 0));

        mHome.findViewById(R.id.tv_live_calendar).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltenex.newclass.studycenter.live.SCLiveCalendarActivity", started.getComponent().getClassName());
    }

    private void openSignedIn() throws Exception {
        // Signs in before the launcher is built, so the tab opens straight into the course list
        // instead of the sign-in row.
        signIn();
        openLauncher();
        waitFor(() -> hasRow("2027初级会计职称全程班"));
    }

    private View card(String name) {
        hasRow(name);
        // find stops at the first visible TextView containing the name, so a name contained in
        // another card's name can match that card instead.
        View v = find(mHome.findViewById(R.id.recycler_view), name);
        assertNotNull("no card " + name, v);
        // Climbs from the matched text to the enclosing card, whose root view has the root_view
        // id.
        while (v.getId() != R.id.root_view) {
            v = (View) v.getParent();
        }
        return v;
    }

    private void openCard(String name) {
        // Only the card's content area opens the course; the menu icon on the same card opens the
        // popup instead.
        card(name).findViewById(R.id.study_goods_bean_content_layout).performClick();
    }

    private boolean received(String path, String part) {
        for (StubServer.Request r : mServer.received()) {
            // Body and query are joined with "&", so a part such as "goodsId=3002" matches whether
            // the request sent it as form data or as a query parameter.
            if (r.path.equals(path) && (r.body + "&" + r.query).contains(part)) {
                return true;
            }
        }
        return false;
    }


    private void openLauncher() {
        // setup() takes the launcher through create, start and resume, which the tab needs before
        // it loads.
        mController = Robolectric.buildActivity(HomeActivity.class).setup();
        mHome = mController.get();
    }

    private boolean hasRow(String text) {
        // showsText is asked of the whole course list, so it also matches the sign-in row and the
        // cards alike.
        return showsText(mHome.findViewById(R.id.recycler_view), text);
    }

    private void clickRow(String text) {
        View v = find(mHome.findViewById(R.id.recycler_view), text);
        assertNotNull("no row " + text, v);
        v.performClick();
    }

    /**
     * A depth-first search that returns the first TextView whose text contains the given string
     * and that is itself VISIBLE; the visibility of its ancestors is not checked.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
