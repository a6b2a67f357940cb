/*
 * Puts a bare BarrageView in a plain activity, feeds it a data bean, and walks one bullet comment
 * through load, like, send again and report. The SignedInServer rule records requests, and the
 * test checks them by path and query text. Each step that calls the server is followed by a wait
 * on a toast or a view state.
 */
package com.zaltenex.newclass.studycenter.player;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.widget.barrage.BarrageView;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bullet comments on a lesson video, as the players host them: the minute's comments scroll
 * by, and a tapped one can be liked, sent again (+1) or reported with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class BarrageJobTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void aCommentIsLikedSentAgainAndReported() throws Exception {
        FragmentActivity player = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BarrageView barrage = new BarrageView(player);
        player.setContentView(barrage);
        // The lambda is the view's source of the ids and position it puts in its requests; the
        // positional values are passed as they stand.
        barrage.setProvidedBarrageBean(() -> new BarrageView.BarrageDataBean(5, 125_000L, 41, 9001, 101,
                6001, null, 10, null, null, null, null, 1));

        // At 125 s, the video paused, the comments of the next minute are asked for and stand still.
        barrage.pause();
        // The position is in milliseconds: 125_000 is sent as currentPosition=125, and
        // endPosition=185 is 60 s further on.
        barrage.loadBarrage(125_000L);
        waitFor(() -> hasText(barrage, "讲得好"));
        assertTrue(mServer.received("/studycenter/getBulletChatList", "currentPosition=125&endPosition=185"));

        // The view tree is searched for the visible comment text, and the tap goes to its lane
        // item.
        item(barrage.findViewById(R.id.lane_view), "讲得好").performClick();
        TextView likeCount = barrage.findViewById(R.id.tv_barrage_like_count);
        assertEquals(View.VISIBLE, barrage.findViewById(R.id.cl_barrage_detail).getVisibility());
        // The detail panel opens with the like count the stub gives for this comment.
        assertEquals("3", likeCount.getText().toString());

        barrage.findViewById(R.id.v_like_click).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the like succeeds, the shown count goes from 3 to 4.
        assertEquals("4", likeCount.getText().toString());

        barrage.findViewById(R.id.v_copy_click).performClick();
        waitFor(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // b2 is the id the stub gives the tapped comment; the send again request carries it.
        assertTrue(mServer.received("/studycenter/saveBulletChat", "id=b2"));

        // A report needs a reason: the server's reasons replace the defaults.
        barrage.findViewById(R.id.v_report_click).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.rv_report_content);
        // The dialog's adapter is filled from the server's answer, so the wait is on three items
        // being in it.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        report.findViewById(R.id.tv_submit_report).performClick();
        // Submitting with no reason picked sends nothing and only shows the prompt toast.
        assertEquals("请选择举报理由", String.valueOf(ShadowToast.getTextOfLatestToast()));
        reasons.getChildAt(0).performClick();
        report.findViewById(R.id.tv_submit_report).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("举报成功"));
        assertTrue(mServer.received("/studycenter/reportBulletChat", "id=b2"));
        // The reason travels URL-encoded in the query, so it is matched in its encoded form.
        assertTrue(mServer.received("/studycenter/reportBulletChat", "reportContent=%E5%88%B7%E5%B1%8F"));
    }

    private static View item(View v, String text) {
        // Depth-first search that returns the parent of the first visible TextView whose text
        // equals the given one, and null when there is none. Hidden text views are skipped.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))
                && v.getVisibility() == View.VISIBLE) {
            // the lane's item is the text's parent, which takes the tap
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = item(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
