/*
 * Starts the stub server, signs in and hosts CSProCustomHomeworkFragment in a bare
 * FragmentActivity. It waits for the two-item list and checks that the list request carried the
 * category. Tapping the first row should start CustomHomeworkDetailsActivity, and the test checks
 * the parcelable params in that intent.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.questionset.CSProCustomHomeworkFragment;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * CSPro custom homework: the question set's photo homework of a subject; a homework not
 * handed in yet opens its detail page to do it, as CSPro homework.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProCustomHomeworkListTest {

    @Test
    public void anUnsubmittedHomeworkOpensItsDetailPage() throws Exception {
        StubServer server = startServer();
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The second argument, 101L, is the value the request check below expects as categoryId.
        CSProCustomHomeworkFragment fragment = CSProCustomHomeworkFragment.newInstance(5L, 101L, 10L);
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.cspro_custom_recycler_view);

        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(hasText(list, "第一章 拍照作业"));
        assertTrue(hasText(list, "未提交"));
        boolean asked = false;
        for (StubServer.Request r : server.received()) {
            // The |= keeps asked true once any recorded request to getSelfHomeworkList carries
            // categoryId=101.
            asked |= r.path.equals("/cspro/getSelfHomeworkList") && r.query.contains("categoryId=101");
        }
        assertTrue(asked);

        list.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomHomeworkDetailsActivity.class.getName(), started.getComponent().getClassName());
        CustomHomeworkSubmitParams params = started.getParcelableExtra("extra_params");
        // The params come from the "extra_params" parcelable. The homework id 801 belongs to the
        // tapped row, and isAl() is expected to be 1 for homework opened from here.
        assertEquals(801L, params.getHomeworkId());
        assertEquals(1, params.isAl());
    }
}
