/*
 * Drives the app under Robolectric against a stub server to check downloaded recorded lessons end
 * to end. Lessons are batch-downloaded from the player's download dialog, then found by goods,
 * subject and course and deleted, and the download manager's count of finished video/edu5
 * downloads is checked before and after. Two smaller tests build objects directly: a lesson
 * download bean made from a lesson, and the CSPro download screen's adapter, whose choice must
 * stay with its position when a row view is bound again. The first test needs the server, a
 * signed-in user, Wi-Fi and mounted storage before the home screen is built.
 */
package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBLesson;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.zaltenex.newclass.download.activity.CSProDownloadActivity;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.coursedetail.download.DownloadDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Lessons downloaded from the recorded player, browsed by subject and course in the older downloaded-course screens; a CSPro goods' downloaded videos chosen for deleting. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedCategoryJobTest {

    /**
     * Each screen is opened from the intent its predecessor started, so every click that starts a
     * screen must come before the openStarted that sets it up.
     */
    @Test
    public void recordedLessonsDownloadedFromThePlayerAreListedBySubjectAndCourse() throws Exception {
        // Server, sign-in and Wi-Fi come before any screen is built, because screens set up later
        // may request data as they start.
        StubServer server = startServer();
        signIn();
        onWifi();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is reported mounted, with 500,000 of 1,000,000 blocks free and
        // available, so the downloads have a directory with space to be written to.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The route opens the player for goods 3001, and openStarted takes the player from the
        // home screen's next started intent.
        ServiceFactory.getAppService().redirect(home,
                "app://enterCenter/videoDetail?productId=5001&goodsId=3001&categoryId=8&secondCategoryId=7&productType=0");
        Activity player = openStarted(home);
        // Waiting for a lesson title means the lesson list has arrived before the download button
        // is clicked.
        waitForText(player, "第3讲 会计科目");

        // The player's download button: the product's lessons (batchDownloadResourceByProductId), all chosen and downloaded.
        player.findViewById(R.id.cl_right_download).performClick();
        FragmentManager fragments = ((FragmentActivity) player).getSupportFragmentManager();
        // Running pending transactions makes the dialog fragment added by the click findable by
        // its tag at once; its views live in the dialog's own window, not the player's.
        fragments.executePendingTransactions();
        View dialog = ((DialogFragment) fragments.findFragmentByTag(DownloadDialog.class.getName())).getDialog().getWindow().getDecorView();
        // The rows load asynchronously, so this wait comes before rowWithText is used for real.
        waitFor(() -> rowWithText(dialog, "第2讲 会计要素") != null);
        View page = rowWithText(dialog, "第2讲 会计要素");
        // Climbs from the row to the page that is a direct child of the ViewPager, so the
        // select-all and download buttons found next belong to that page and not to another one.
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.cl_select_all).performClick();
        page.findViewById(R.id.tv_bottom_bar_download).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        // Two finished video/edu5 downloads are expected, one per lesson of the product that
        // select-all chose.
        waitFor(() -> dm.getSuccessDownloadInfoByType("video/edu5").size() == 2);

        // The goods' subjects, the subject's courses, the course's lessons.
        DownloadGood good = new DownloadGood();
        // The goods id matches the one the player was opened with (3001), so the category screen
        // lists the lessons just downloaded.
        good.mGoodId = 3001;
        good.mGoodName = "2027初级会计职称全程班";
        DownloadedCategoryActivity.start(home, good);
        Activity subjects = openStarted(home);
        // The subject row shows 已下载2 for the two lessons; clicking it starts the course screen,
        // which must show the same count.
        waitForText(subjects, "已下载2");
        rowWithText(subjects.getWindow().getDecorView(), "已下载2").performClick();
        Activity courses = openStarted(subjects);
        waitForText(courses, "已下载2");
        rowWithText(courses.getWindow().getDecorView(), "已下载2").performClick();
        Activity lessons = openStarted(courses);
        waitForText(lessons, "第2讲 会计要素");
        // Edit, the lesson chosen, deleted: its download and file go.
        lessons.findViewById(R.id.title_bar).findViewById(R.id.platform_title_bar_right).performClick();
        // The lesson's text view is climbed up to its ListView row so performItemClick gets the
        // row itself and its position, as a tap in edit mode would.
        View row = textView(lessons.getWindow().getDecorView(), "第2讲 会计要素");
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.indexOfChild(row), 0);
        ((View) list.getParent()).findViewById(R.id.btn_option_2).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvRight.performClick();
        // The 已删除 toast marks the delete as done; after it, one of the two finished downloads must
        // be left.
        waitFor(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, dm.getSuccessDownloadInfoByType("video/edu5").size());
        settle(server);
    }

    /** A downloaded lesson opens the live detail page at its video: the lesson's resource id, not its lesson id. */
    @Test
    public void aDownloadedLessonGivesItsVideosResourceId() {
        // Lesson id and resource id differ (8801 against 9901), so the assertion tells which one
        // getResourceId returns; no download info is passed.
        DBLesson lesson = new DBLesson();
        lesson.setLesson_id(8801);
        lesson.setResource_id(9901);
        assertEquals(9901, new LessonDownloadBean(lesson, (MyDownloadInfo) null).getResourceId());
    }

    /**
     * Checking row 0's box and then binding the same holder at position 1 must neither move the
     * check to 1 nor drop it from 0.
     */
    @Test
    public void aChosenCSProVideosRowShownForAnotherVideoKeepsTheChoice() throws Exception {
        // The screen starts empty (暂无下载内容), and the videos are handed straight to its success
        // callback, one date with two blank resources, without any request.
        CSProDownloadActivity videos = Robolectric.buildActivity(CSProDownloadActivity.class).setup().get();
        waitForText(videos, "暂无下载内容");
        videos.onGetCSProDownloadVideoSuccess(Collections.singletonList(new Pair<>("2026-12-15",
                Arrays.asList(new CSProDownloadResource(), new CSProDownloadResource()))));
        // The title bar's right button turns on edit mode, in which rows show their check boxes.
        videos.findViewById(R.id.title_bar).findViewById(R.id.platform_title_bar_right).performClick();
        EditableListAdapter adapter = videos.getAdapter();
        // A holder is created and bound by hand, the way a RecyclerView reuses one while
        // scrolling, instead of through layout.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(videos.findViewById(R.id.recycler_view), 0);
        adapter.onBindViewHolder(row, 0);
        ((CheckBox) row.itemView.findViewById(R.id.cb_select)).setChecked(true);
        // the list scrolls and the same row now shows the second video
        adapter.onBindViewHolder(row, 1);
        assertTrue(adapter.isSelected(0));
        assertFalse(adapter.isSelected(1));
    }
}
