/*
 * Covers the exam channel as the launcher's mall tab and as opened from a banner. Both tests start
 * StubServer, drive HomeActivity, and wait through findText, which matches only shown TextViews
 * whose text contains a string. The first test clicks the row of a listed course and expects a
 * GoodsDetailActivity Intent. The second builds ExamChannelActivity from the recorded Intent and
 * expects the exam countdown to open BrowserActivity.
 */
package com.zaltenex.newclass.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's mall tab is the exam channel: its courses come from the server stand-in and a card opens the goods detail. */
@RunWith(RobolectricTestRunner.class)
public class ExamChannelTabTest {

    @Test
    public void mallTabListsTheChannelsCoursesAndACardOpensItsDetail() throws Exception {
        OrderJobsTestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The mall tab's content is read from home_content, which is searched rather than the
        // whole window.
        home.findViewById(R.id.home_tab_mall).performClick();
        View content = home.findViewById(R.id.home_content);
        // showsText and findText are both required, so the card below is sure to be found and
        // shown.
        OrderJobsTestSupport.waitFor(() -> OrderJobsTestSupport.showsText(content, "一级建造师 全程班")
                && findText(content, "一级建造师 全程班") != null);
        View card = findText(content, "一级建造师 全程班");
        // Climbs from the title text to the direct child of the RecyclerView, which is the whole
        // row view that is clicked.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // A second course shown proves the channel lists more than the one that was opened.
        assertTrue(OrderJobsTestSupport.showsText(content, "一级建造师 入门体验课"));
    }

    /** A live banner's exam opens the channel, whose title bar counts the days to the exam and opens the exam-time page. */
    @Test
    public void channelTitleCountsDaysToTheExam() throws Exception {
        OrderJobsTestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the channel for exam 5001 through the app service. The two Chinese strings and the
        // flag are passed through as given.
        com.lorlanex.android.service.ServiceFactory.getAppService().jumpToExamChannelByExamId(home, 5001, "直播大讲堂页", "轮播图", "1", false);
        android.app.Activity channel = Robolectric.buildActivity(com.zaltenex.newclass.mall.examchannel.ExamChannelActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The countdown label holds both lines with a newline between them, and 120 is the day
        // count the server's data gives. The next search uses only the first line, which finds the
        // first shown view containing it.
        OrderJobsTestSupport.waitFor(() -> findText(channel.getWindow().getDecorView(), "距离考试\n120天") != null);
        View countDown = findText(channel.getWindow().getDecorView(), "距离考试");
        countDown.performClick();
        assertEquals(com.zaltenex.newclass.BrowserActivity.class.getName(),
                shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
    }


    /**
     * Uses contains rather than equals, and skips views that are not shown. Among several matches,
     * the first found depth-first wins, and the result is null if none match.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
