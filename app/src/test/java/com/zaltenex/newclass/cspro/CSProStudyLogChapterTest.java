package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.zaltenex.newclass.cspro.studylog.CSProStudyLogActivity;
import com.zaltenex.newclass.cspro.studylog.chaptermode.CSProStudyLogChapterFragment;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The CSPro study log: by chapter, the subject's chapters and sections, a section asking for its
 * studied knowledge points once, when it is first opened; by date, a studied video opens its player.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProStudyLogChapterTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void chaptersShowAndASectionLoadsItsPointsOnce() throws Exception {
        CSProParams params = new CSProParams(5, "初级会计", 101, "初级会计实务", 100, "初级会计职称", 10L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CSProStudyLogChapterFragment fragment = CSProStudyLogChapterFragment.newInstance(params);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycleView);

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(showsText(list, "第一章 总论"));
        assertTrue(mServer.received("/cspro/getStudyLogChapter", "subjectId=101"));

        // Opening the chapter shows its section without asking the server.
        list.getChildAt(0).performClick();
        assertTrue(showsText(list, "会计要素"));
        assertFalse(mServer.received("/cspro/getStudyLogBySectionId", ""));

        // Opening the section asks for its points and shows them under it.
        list.getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(showsText(list, "会计要素的确认"));
        assertTrue(mServer.received("/cspro/getStudyLogBySectionId", "id=402"));

        // Closing and opening it again does not ask again.
        mServer.get().clearReceived();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        assertFalse(mServer.received("/cspro/getStudyLogBySectionId", ""));
    }

    /** By date, the log's first page: a studied video (its data without a deadline) opens its player. */
    @Test
    public void aVideoByDateOpensItsPlayer() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProStudyLogActivity.start(home, new CSProParams(5, "初级会计", 101, "初级会计实务", 100, "初级会计职称", 10L), new ArrayList<>());
        Activity log = Robolectric.buildActivity(CSProStudyLogActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> rowWithText(log.getWindow().getDecorView(), "会计要素的确认") != null);
        rowWithText(log.getWindow().getDecorView(), "会计要素的确认").findViewById(R.id.tv_video_look_detail).performClick();
        assertEquals(CSProVideoPlayActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
    }

}
