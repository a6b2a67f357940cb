package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cast.CastIntroduceDialogActivity;
import com.zaltenex.newclass.cast.CastSearchDeviceActivity;
import com.zaltenex.newclass.cast.log.CastCourseRecordPlayActivity;
import com.zaltenex.newclass.cast.log.model.CastCourseRecordPlayItem;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J25 casting a lesson list to a TV: introduction first, then a device search that finds none. */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

    @Test
    public void castingWithNoTvOnTheNetworkEnds() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<CastCourseRecordPlayItem> lessons = new ArrayList<>();
        lessons.add(new CastCourseRecordPlayItem(101, 201L, 0L, 0, 600, 0L, 30L,
                "http://127.0.0.1:8090/video/md.m3u8", "http://127.0.0.1:8090/video/sd.m3u8", null, 1f,
                3001, 0, 5001, 41, "第1讲 总论", "会计", "精讲班", 5001));
        CastCourseRecordPlayActivity.Companion.start(home, lessons, 0);

        // A first-time user is shown how casting works before the remote opens.
        Intent introduce = shadowOf(home).getNextStartedActivity();
        assertEquals(CastIntroduceDialogActivity.class.getName(), introduce.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(CastIntroduceDialogActivity.class, introduce).setup().get();
        intro.findViewById(R.id.btn_confirm).performClick();
        Intent remoteIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CastCourseRecordPlayActivity.class.getName(), remoteIntent.getComponent().getClassName());

        // No TV is connected, so the remote asks for one: the search finds none in its 20 s.
        Activity remote = Robolectric.buildActivity(CastCourseRecordPlayActivity.class, remoteIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = shadowOf(remote).getNextStartedActivity();
        assertEquals(CastSearchDeviceActivity.class.getName(), searchIntent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(CastSearchDeviceActivity.class, searchIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(hasText(search.getWindow().getDecorView(), "未发现可投屏的设备"));

        // Leaving the search without a TV ends the casting.
        search.onBackPressed();
        shadowOf(remote).receiveResult(searchIntent, Activity.RESULT_CANCELED, null);
        assertEquals("结束投屏", ShadowToast.getTextOfLatestToast());
        assertTrue(remote.isFinishing());
    }
}
