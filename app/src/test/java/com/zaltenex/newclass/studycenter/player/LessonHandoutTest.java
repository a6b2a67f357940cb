/*
 * Opens the handout reader with ResourceUrlActivity.start and builds the activity from the Intent
 * recorded on the launcher. The first test checks the title and the share button while the file is
 * still loading. The second checks the material row written to the local database when a handout
 * not yet downloaded is opened. Each test starts the stub server itself so that the download URL
 * can be built from its base address.
 */
package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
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

import java.util.List;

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
        // The reader is not launched here; Robolectric records the Intent on the launcher and the
        // next line picks it up.
        ResourceUrlActivity.start(home, handout, true);

        Intent started = shadowOf(home).getNextStartedActivity();
        Activity reader = Robolectric.buildActivity(ResourceUrlActivity.class, started).setup().get();
        assertTrue(hasText(reader.getWindow().getDecorView(), "第1讲 讲义"));
        View share = reader.findViewById(R.id.platform_title_bar_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        // Clicked right after setup, before the PDF from the stub server has arrived, which is why
        // the loading toast is expected.
        share.performClick();
        assertEquals("正在加载中...", ShadowToast.getTextOfLatestToast());
    }

    /** A handout not yet downloaded is added to the downloads with its material record, as the course's other handouts are. */
    @Test
    public void aNewHandoutDownloadKeepsItsMaterialRecord() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ResourseUrlParams handout = new ResourseUrlParams();
        handout.setId(93001);
        handout.setName("教材精讲讲义.pdf");
        handout.setDownloadUrl(server.baseUrl() + "files/material/chapter1.pdf");
        ResourceUrlActivity.start(home, handout, true);
        // Setup alone must be enough: the row is read straight after, with no waiting.
        Robolectric.buildActivity(ResourceUrlActivity.class, shadowOf(home).getNextStartedActivity()).setup();

        // The handout's int id 93001 is matched against MaterialID as the long 93001L.
        List<DBMaterialDetailInfo> rows = DaoFactory.getInstance().getDBMaterialDetailInfoDao().queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.MaterialID.eq(93001L)).list();
        // Exactly one row rules out a duplicate record, and a positive download id shows a
        // download was registered for the handout.
        assertEquals(1, rows.size());
        assertEquals("教材精讲讲义.pdf", rows.get(0).getMaterialName());
        assertTrue(rows.get(0).getDownloadID() > 0);
    }
}
