/*
 * Exercises the post detail screen against the stub server: opening a post by route or by tapping
 * it in the discover tab, liking the post and a comment, sending comments, reporting with a
 * required type, and deleting one's own post. Each test starts the server, usually signs in, and
 * opens the detail activity from the intent the launcher recorded. It then waits for comment text
 * to appear before acting. Server effects are checked through the request paths the server
 * recorded, and through toasts, dialogs and view text. The helpers tap, shownText and
 * dragUntilTheTitleBarShows limit taps to views that are actually shown, as a user's would be.
 */
package com.zaltenex.newclass.discover;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.discover.DiscoverJobsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.discover.util.DiscoverRouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A post opened through its route shows its body and comments; like, comment and report need sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverArticleDetailTest {

    /** The post opened through its route, showing its body and first comment. */
    static ArticleDetailActivity openPost(StubServer server) throws Exception {
        HomeActivity home = launcher();
        DiscoverRouterUtils.startArticleDetailAct(home, 9001, "发现", "推荐", null, null);
        ArticleDetailActivity detail = openNext(home);
        // Waiting for a comment's text confirms the comment list has arrived; the body title is
        // then checked once, with no wait.
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "请问教材用哪一版？"));
        assertTrue(hasText(detail.getWindow().getDecorView(), "备考经验：三个月通过初级会计"));
        return detail;
    }

    /** The video post (9001) opened from the discover tab, as a user taps it. */
    static ArticleDetailActivity openVideoPostFromTheDiscoverTab() throws Exception {
        HomeActivity home = launcher();
        // The tab click brings up the discover home; shownText then considers only shown views, so
        // the same title in a hidden page cannot be the one tapped.
        home.findViewById(com.zaltenex.newclass.R.id.home_tab_discover).performClick();
        View[] title = new View[1];
        waitFor(() -> (title[0] = shownText(home.getWindow().getDecorView(), "备考经验：三个月通过初级会计")) != null);
        tap(title[0]);
        ArticleDetailActivity detail = openNext(home);
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "请问教材用哪一版？"));
        assertTrue(hasText(detail.getWindow().getDecorView(), "王老师"));
        return detail;
    }

    /** Taps the view as a finger does, once it is shown: the first clickable view that holds it takes the tap. */
    private static void tap(View view) {
        // The message carries the view's toString, and the check keeps a test from tapping
        // something the user could not see.
        assertTrue(view + " is not shown", view.isShown());
        // Climbs to the nearest clickable ancestor, as a touch would land on it; the view itself
        // is used when it is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shownText(View v, String text) {
        // isShown needs the view and all its ancestors to be visible and attached; contentEquals
        // compares the whole CharSequence, so a partial match does not count.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags the post upwards with a finger on its list (touch events through the window, so the list's nested
     * scrolling reaches the title bar's behaviour) until the floating title with the author shows; fails if it never does.
     */
    static void dragUntilTheTitleBarShows(ArticleDetailActivity detail) throws Exception {
        View window = detail.getWindow().getDecorView();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View title = detail.findViewById(R.id.view_tool_title);
        // Up to 8 drags, stopping as soon as the floating title is shown; the assertion below
        // fails if all 8 pass without it.
        for (int drag = 0; drag < 8 && !title.isShown(); drag++) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            // The finger starts centred and 10 px above the list's bottom edge; with the list at
            // window (0, 200) and 1080 by 1600 px, that is x = 540 and y = 200 + 1600 - 10 = 1790.
            float x = at[0] + list.getWidth() / 2f;
            float y = at[1] + list.getHeight() - 10;
            long down = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Ten moves 20 px apart and 16 ms apart carry the finger 200 px up in 160 ms; the lift
            // at 176 ms is at that same y - 200, so it adds no further movement.
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * step, MotionEvent.ACTION_MOVE, x, y - 20 * step, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y - 200, 0));
            waitFor(() -> true);
        }
        assertTrue("the floating title never showed", title.isShown());
    }

    @Test
    public void likeAndCommentAfterSignIn() throws Exception {
        StubServer server = startServer();
        ArticleDetailActivity detail = openPost(server);
        // Liking without sign-in must open the phone login route instead of sending the like.
        detail.findViewById(R.id.button_like).performClick();
        Intent login = nextStarted(detail);
        assertEquals(AppRouter.PHONE_LOGIN_ACTIVITY, login.getComponent().getClassName());

        // The detail activity stays built while signIn opens and finishes the login screen through
        // the application, so the same button is clicked again.
        signIn();
        detail.findViewById(R.id.button_like).performClick();
        waitFor(() -> received(server, "/discover/likeArticle"));
        // Waits for the like count to show 13, which is checked only after the server has recorded
        // the like.
        waitFor(() -> "13".contentEquals(((TextView) detail.findViewById(R.id.text_like_count)).getText()));

        detail.findViewById(R.id.text_to_open_edit).performClick();
        // Sleeps 600 ms of wall-clock time between the two clicks; unlike waitFor, it does not
        // idle the main looper.
        Thread.sleep(600);
        detail.findViewById(R.id.text_send_comment).performClick();
        // An empty comment is refused with a toast, with no wait, so the toast must be shown
        // during the click itself.
        assertEquals("请填写正确的评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("教材在哪里买？");
        Thread.sleep(600);
        detail.findViewById(R.id.text_send_comment).performClick();
        waitFor(() -> received(server, "/discover/addArticleComment"));
        waitFor(() -> hasText(((RecyclerView) detail.findViewById(R.id.recycler_view)), "教材在哪里买？"));
    }

    /** A comment liked with a tap shows one more like; a second tap takes the like back. */
    @Test
    public void aSecondTapOnACommentsLikeTakesTheLikeBack() throws Exception {
        StubServer server = startServer();
        signIn();
        ArticleDetailActivity detail = openPost(server);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The supplier finds the comment's row again on each call, so every check reads the view
        // currently bound to that comment rather than one taken before the list redrew.
        java.util.function.Supplier<TextView> likes = () ->
                rowWithText(list, "请问教材用哪一版？").findViewById(R.id.text_comment_like_count);
        assertEquals("1", likes.get().getText().toString());
        likes.get().performClick();
        // received stays true once a path has been seen, so each wait pairs it with the new count.
        waitFor(() -> received(server, "/discover/likeArticleComment") && "2".contentEquals(likes.get().getText()));
        likes.get().performClick();
        // The first like's request stays recorded, so taking the like back is recognised by the
        // separate unlike path, with the count back at 1.
        waitFor(() -> received(server, "/discover/unLikeArticleComment") && "1".contentEquals(likes.get().getText()));
    }

    /** A reply to a reply keeps its target when the comments are drawn again (after sending a comment). */
    @Test
    public void aReplysTargetStaysAfterTheCommentsAreDrawnAgain() throws Exception {
        StubServer server = startServer();
        signIn();
        ArticleDetailActivity detail = openPost(server);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Sending a comment makes the list draw its rows again; the earlier comment's second reply
        // line must still name its target afterwards.
        detail.findViewById(R.id.text_to_open_edit).performClick();
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("教材在哪里买？");
        Thread.sleep(600);
        detail.findViewById(R.id.text_send_comment).performClick();
        waitFor(() -> hasText(list, "教材在哪里买？"));
        // The expected text is exact, including the double space after the name and the spaces
        // around the colon.
        assertEquals("学员小周  回复 王老师 ：好的，谢谢！", ((TextView) rowWithText(list, "请问教材用哪一版？")
                .findViewById(R.id.text_second_comment_2)).getText().toString());
    }

    @Test
    public void reportNeedsAType() throws Exception {
        StubServer server = startServer();
        signIn();
        ArticleDetailActivity detail = openVideoPostFromTheDiscoverTab();
        tap(detail.findViewById(R.id.iv_option));
        // The latest dialog is the option sheet; clicking its report entry opens the report
        // dialog, which then becomes the latest.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_report));
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting before any type is chosen only shows a toast and leaves the dialog open.
        report.findViewById(R.id.submit).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        RecyclerView types = report.findViewById(R.id.recycle_view);
        // tap climbs from the title to its clickable row, so the row at index 1 is selected much
        // as a finger would select it.
        tap(rowAt(types, 1).findViewById(R.id.item_title)); // a tap on a type's words selects it
        report.findViewById(R.id.submit).performClick();
        waitFor(() -> received(server, "/discoverj/commitReport"));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the report dialog must be closed.
        assertTrue(!report.isShowing());
    }

    @Test
    public void theAuthorDeletesTheirOwnPost() throws Exception {
        StubServer server = startServer();
        signIn();
        HomeActivity home = launcher();
        // Opens another post by route, one whose option sheet offers delete to the signed-in user.
        DiscoverRouterUtils.startArticleDetailAct(home, 9002, "发现", "推荐", null, null);
        ArticleDetailActivity detail = openNext(home);
        waitFor(() -> hasText(detail.getWindow().getDecorView(), "请问教材用哪一版？"));
        assertTrue(hasText(detail.getWindow().getDecorView(), "我的打卡：第一周"));
        assertTrue(detail.findViewById(R.id.iv_option).isShown()); // at load, before the title row
        // Dragging comes first, so the option icon is tapped after the floating title bar is
        // shown; tap still asserts that the icon is shown.
        dragUntilTheTitleBarShows(detail);
        tap(detail.findViewById(R.id.iv_option));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_delete));
        ((com.lorlanex.android.platform.widgets.CommonDialog) ShadowDialog.getLatestDialog()).getCommonBinding().tvLeft.performClick();
        // Deletion is confirmed by the page finishing; the request and the toast are then checked
        // without waiting.
        waitFor(detail::isFinishing);
        assertTrue(received(server, "/discoverj/deleteContent"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
