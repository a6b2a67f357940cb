/*
 * Opens live lesson 88 through its route and checks the loaded detail: title, teacher line,
 * category tag, booking label and the teacher's short description with no expand control. It also
 * checks the two requests the page made, the detail by liveId and the author by teacherId. This
 * test never signs in, so the share button toasts and sends the user to phone login.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A live lesson's detail by its route: header, 简介 tab with the teacher, the server's calls; share asks to sign in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsLiveDetailRouteTest {

    @Test
    public void routeShowsTheLiveDetailAndItsTeacher() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        new DefaultUriRequest(home, "/goodsLiveDetailAct").putExtra("liveId", 88).start();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The route must resolve to the live detail class, which is then loaded by that name.
        assertEquals("com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity", started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        // The follow label is the sign the test waits for that the page has filled; the other
        // texts are checked only after it shows.
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.hasText(detail.getWindow().getDecorView(), "+  关注"));
        android.view.View root = detail.getWindow().getDecorView();
        assertTrue(OrderJobsTestSupport.hasText(root, "二级建造师 法规精讲直播"));
        assertTrue(OrderJobsTestSupport.hasText(root, "张老师  |  法规名师"));
        assertTrue(OrderJobsTestSupport.hasText(root, "直播 · 二级建造师"));
        assertTrue(OrderJobsTestSupport.hasText(root, "预约直播"));
        // the teacher's one-line description (a <p> of the server's) shows whole, with no 展开
        assertTrue(OrderJobsTestSupport.hasText(root, "十年建设工程法规教学经验"));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.text_expand).getVisibility());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/liveinfo/getGoodsLiveDetailInfo")
                && r.query.contains("liveId=88")));
        // The author request must carry teacherId=77 in its query.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/discoverj/getArticleAuthorInfoSynByTeacherId")
                && r.query.contains("teacherId=77")));

        // Takes one pending started intent, if any, off the queue, so the later read finds what
        // the share tap starts.
        shadowOf(detail).getNextStartedActivity();
        detail.findViewById(R.id.iv_share_transparent).performClick();
        assertEquals("分享直播需要进行登录！", ShadowToast.getTextOfLatestToast());
        // Without sign-in, the share tap must start the phone login screen after its toast.
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        OrderJobsTestSupport.settle(server);
    }
}
