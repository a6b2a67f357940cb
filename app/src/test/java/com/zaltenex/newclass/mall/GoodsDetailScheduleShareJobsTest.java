/*
 * Drives the goods detail screen and its neighbours in Robolectric against a stub server: the full
 * timetable, the teacher's author page, the WeChat assistant card, the share panel, and booking or
 * entering a free live lesson. Each test starts at HomeActivity and fires a route or a static show
 * method, then takes the started intent and builds the target activity from it, because
 * Robolectric records started activities without launching them. The waitShown and waitStarted
 * helpers idle the main looper on every check, so answers posted from the network are applied
 * before views or started intents are read. Assertions check both the screen and the requests the
 * stub server recorded.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlanex.android.wechatsale.WechatSaleDialogActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.AllScheduleActivity;
import com.zaltenex.newclass.mall.goodsdetail.CourseScheduleDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The goods detail's further actions and booking a live lesson. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailScheduleShareJobsTest {

    /**
     * Stub server started fresh before each test; the sent helper and the query and body checks
     * read its recorded requests.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        // The server starts before sign-in, so the signed-in state is in place before any activity
        // is built.
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test whatever its outcome, handing this test's server to the shared
        // settle step.
        OrderJobsTestSupport.settle(mServer);
    }

    /** The full timetable shows the goods' schedule by tab; a lesson opens its schedule detail. */
    @Test
    public void fullTimetableOpensALessonsSchedule() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // showActivity only records an intent on home; the next line takes that intent and builds
        // the timetable from it.
        AllScheduleActivity.showActivity(home, 9001);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity schedule = Robolectric.buildActivity(AllScheduleActivity.class, intent).setup().get();
        waitShown(schedule, "经济精讲");
        assertTrue(OrderJobsTestSupport.hasText(schedule.getWindow().getDecorView(), "精讲班"));
        // The timetable request must carry the group id given to showActivity, 9001, in its query.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/mobile/v2/getAllScheduleSortByGoods")
                && r.query.contains("groupId=9001")));
        // The assert fails when no view with a click listener sits above a TextView holding the
        // lesson name.
        assertTrue(clickText(schedule.getWindow().getDecorView(), "经济精讲"));
        Intent started = waitStarted(schedule);
        assertEquals(CourseScheduleDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Tapping a teacher asks for the teacher's author and opens that author's page. */
    @Test
    public void teacherOpensTheAuthorPage() throws Exception {
        Activity detail = openDetail(9001);
        waitShown(detail, "王老师");
        clickText(detail.getWindow().getDecorView(), "王老师");
        Intent started = waitStarted(detail);
        assertTrue(sent("/discoverj/getArticleAuthorInfoByTeacherId"));
        // getLongExtra falls back to 0, so a missing authorId extra fails this check as surely as
        // a wrong one.
        assertEquals("com.zaltenex.newclass.discover.ArticleAuthorDetailActivity", started.getComponent().getClassName());
        assertEquals(602L, started.getLongExtra("authorId", 0));
    }

    /** The detail shows the WeChat assistant card; adding asks the server for a code and opens the teacher's sheet. */
    @Test
    public void wechatAssistantAsksForACode() throws Exception {
        Activity detail = openDetail(9001);
        waitShown(detail, "添加课程助教");
        assertTrue(clickText(detail.getWindow().getDecorView(), "添加老师"));
        // Both conditions are polled together, so the code request and the started sheet may
        // arrive in either order.
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return sent("/otherj/getWechatCode") && shadowOf(detail).peekNextStartedActivity() != null;
        });
        assertEquals(WechatSaleDialogActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The entrance request is expected with terminalPage=21 in its query.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/otherj/getWechatSaleEntrance")
                && r.query.contains("terminalPage=21")));
    }

    /** The title-bar share opens the share panel; copying the link puts the course's link on the clipboard. */
    @Test
    public void shareCopiesTheCourseLink() throws Exception {
        Activity detail = openDetail(9001);
        waitShown(detail, "一级建造师 全程班");
        // The panel is expected to show at once, so the latest popup is read without idling the
        // looper first.
        detail.findViewById(R.id.iv_share_white).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        assertTrue(clickText(panel.getContentView(), "复制链接"));
        // Idling first lets any work posted by the copy action run before the toast and clipboard
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast()); // and no share app asked for
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must contain the group id 9001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("9001"));
        assertTrue(sent("/mobile/v2/getGoodsGroupDetail"));
    }

    /** The status button of a coming free live lesson books it on the server. */
    @Test
    public void statusButtonBooksTheLiveLesson() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The route's target is loaded by the class name in the started intent; asSubclass gives
        // buildActivity an Activity type.
        new DefaultUriRequest(home, "/liveAuditoriumGroupListAct").start();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity lives = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitShown(lives, "真题精讲直播");
        // findViewById on the activity returns the first view with this id, so the first lesson's
        // status button is the one tapped.
        lives.findViewById(R.id.tv_state).performClick();
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.showedToast("预约成功");
        });
        // The booking goes in the request body, so the live id 301 is checked there and not in the
        // query.
        assertTrue(mServer.received().stream().anyMatch(r -> r.path.equals("/otherj/subscribeLive")
                && r.body.contains("liveId=301")));
        // A failure toast shown alongside the success one still fails the test.
        assertFalse(ShadowToast.showedToast("预约失败，请重试"));
    }

    /** The status button of a free live lesson on air enters its room through the live-room host. */
    @Test
    public void statusButtonOfALiveOnAirEntersItsRoom() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With liveId 89 the page is expected to show 进入直播, where 88 in the route test shows 预约直播.
        new DefaultUriRequest(home, "/goodsLiveDetailAct").putExtra("liveId", 89).start();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitShown(detail, "进入直播");
        assertTrue(clickText(detail.getWindow().getDecorView(), "进入直播"));
        // The live host names the room it enters: the lesson's channel (cname), as no live-lesson name is given.
        assertEquals("正在进入直播间：二建税法直播间", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the goods detail through its route, passing the group id as extra_group_id. It checks
     * that the route resolves to GoodsDetailActivity before building that activity from the
     * intent.
     */
    private Activity openDetail(int groupId) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DefaultUriRequest(home, "/goodsCourseDetailAct").putExtra("extra_group_id", groupId).start();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
    }

    /**
     * Waits until showsText finds the text in the activity's window, idling the main looper before
     * each look.
     */
    private static void waitShown(Activity activity, String text) throws InterruptedException {
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return OrderJobsTestSupport.showsText(activity.getWindow().getDecorView(), text);
        });
    }

    /**
     * peekNextStartedActivity leaves the intent queued while polling. Only once one exists does
     * getNextStartedActivity take it off the queue and return it.
     */
    private static Intent waitStarted(Activity activity) throws InterruptedException {
        OrderJobsTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the nearest clickable ancestor of the first TextView showing the text. */
    private static boolean clickText(View v, String text) {
        // On a match, walks up from the TextView itself through its View parents and clicks the
        // first with a listener, stopping when a parent is not a View. The match is a substring,
        // so 王老师 also matches longer labels.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) {
                    return p.performClick();
                }
            }
        }
        // Children are searched depth first in layout order, and the first successful click ends
        // the search. A matching leaf with no listener above it returns false, and later siblings
        // are still tried.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any recorded request has exactly this path, whatever its query or body.
     */
    private boolean sent(String path) {
        return mServer.received().stream().anyMatch(r -> r.path.equals(path));
    }

}
