package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity;
import com.zaltenex.newclass.studycenter.resource.bean.ResourseUrlParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A lesson's handout: the reader opens with its name and offers sharing only once the file is there. */
@RunWith(RobolectricTestRunner.class)
public class LessonHandoutTest {

    @Test
    public void sharingAHandoutStillLoadingSaysSo() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ResourseUrlParams handout = new ResourseUrlParams();
        handout.setName("第1讲 讲义");
        handout.setDownloadUrl(server.baseUrl() + "files/lesson1.pdf");
        ResourceUrlActivity.start(home, handout, true);

        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reader = Robolectric.buildActivity(ResourceUrlActivity.class, started).setup().get();
        assertTrue(hasText(reader.getWindow().getDecorView(), "第1讲 讲义"));
        View share = reader.findViewById(R.id.platform_title_bar_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertEquals("正在加载中...", ShadowToast.getTextOfLatestToast());
    }
}
