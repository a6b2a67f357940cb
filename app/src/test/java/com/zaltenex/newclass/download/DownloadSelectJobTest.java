package com.zaltenex.newclass.download;

import static com.zaltenex.newclass.download.DownloadJobsTestSupport.onWifi;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.waitForText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;

import android.app.Activity;
import android.view.View;

import com.halzhang.android.download.DownloadManager;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.download.bean.DownloadCategoryBean;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.download.bean.DownloadConstantParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 19: choosing a course schedule's lessons to download; the lessons of an open stage are fetched. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSelectJobTest {

    /** The list row (the item view under its RecyclerView) of the text view showing the text. */
    private static View row(View root, String text) {
        View found = find(root, text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSchedulesOpenStageLessonsAreChosenAndDownloaded() throws Exception {
        startServer();
        signIn();
        onWifi();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DownloadGood good = new DownloadGood();
        good.mGoodId = 5001;
        good.mGoodName = "会计全程班";
        ArrayList<DownloadCategoryBean> schedules = new ArrayList<>();
        DownloadCategoryBean schedule = new DownloadCategoryBean();
        schedule.setCategoryId(8201);
        schedule.setCategoryName("会计课表");
        schedule.setScheduleType(2);
        schedule.scheduleCategoryId = 8201;
        schedule.scheduleCategoryName = "会计基础";
        schedule.setGoodId(5001);
        schedule.setGoodName("会计全程班");
        schedules.add(schedule);
        DownloadSelectActivity.Companion.start(home, good, DownloadConstantParams.TYPE_RESOURCE_SELECT_DOWNLOAD_COURSE_SCHEDULE, schedules, 0);
        Activity select = openStarted(home);
        waitForText(select, "第1讲 资金的时间价值");
        View root = select.getWindow().getDecorView();

        // A tap on the open stage chooses its two lessons; 下载 fetches both.
        row(root, "教材精讲").performClick();
        waitForText(select, "已选中2个");
        root.findViewById(R.id.tv_bottom_bar_download).performClick();
        DownloadManager dm = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> dm.getSuccessDownloadInfoByType("video/course_schedule").size() == 2);
    }
}
