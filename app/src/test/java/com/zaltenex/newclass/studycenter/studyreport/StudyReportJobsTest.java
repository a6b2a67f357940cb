package com.zaltenex.newclass.studycenter.studyreport;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** J34 (schedule courses): the older study report of a goods, its record and homework sections from the server. */
@RunWith(RobolectricTestRunner.class)
public class StudyReportJobsTest {

    @Test
    public void aGoodsReportShowsItsSections() throws Exception {
        StubServer server = startServer();
        signIn();
        server.clearReceived();
        DBUserGoods goods = new DBUserGoods();
        goods.setGoodsId(5120);
        goods.setGoodsName("注册会计师全科班");
        goods.setSecondCategory(3);
        goods.setEndTime(System.currentTimeMillis() + 10L * 86400000L);

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyReportActivity.showActivity(home, goods);
        Intent started = shadowOf(home).getNextStartedActivity();
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class, started).setup().get();

        assertEquals("注册会计师全科班", ((TextView) report.findViewById(R.id.study_report_goods_detail_name)).getText().toString());
        View list = report.findViewById(R.id.study_report_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && hasText(list, "录播课"));
        // the record and homework sections, then the share footer
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount());
        assertTrue(hasText(list, "37.5%"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getStudyReportByGoodsId")
                && r.query.contains("goodsId=5120")));
    }
}
