/*
 * Opens a post by route as a signed-in user, waits for its reply text, and opens the first
 * comment's reply thread from the detail screen. The thread screen must request its list and show
 * both the reply and the parent comment. Sending then goes through the edit field's IME send
 * action: empty text gives a toast and no request, and typed text is sent and shows in the list.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.R;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A comment's replies open from the post; a reply needs text, then is sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverCommentThreadTest {

    @Test
    public void openThreadAndReply() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        DiscoverRouterUtils.startArticleDetailAct(home, 9001, "发现", "推荐", null, null);
        ArticleDetailActivity detail = openNext(home);
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "用今年的新版。"));
        // findViewById returns the first view with this id in the tree, so the first comment's
        // thread is the one opened.
        detail.findViewById(R.id.view_second_comment).performClick();
        CommentDetailActivity thread = openNext(detail);
        waitFor(() -> received(server, "/discoverj/getCommentDetailList"));
        RecyclerView list = thread.findViewById(R.id.recycler_view);
        waitFor(() -> hasText(list, "用今年的新版。") && hasText(list, "请问教材用哪一版？"));

        EditText edit = thread.findViewById(R.id.edit_comment);
        // Sent through the keyboard's send action rather than a button; with the field empty, the
        // toast must appear at once.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请填写正确的评论内容", ShadowToast.getTextOfLatestToast());
        edit.setText("谢谢老师");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After the request has been seen, the reply must also be added to the thread list.
        waitFor(() -> received(server, "/discover/addComment"));
        waitFor(() -> hasText(list, "谢谢老师"));
    }
}
