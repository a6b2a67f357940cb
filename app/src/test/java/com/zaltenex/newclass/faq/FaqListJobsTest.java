/*
 * Runs the FAQ screens end to end under Robolectric, against the server held by the SignedInServer
 * rule. Each test starts from a HomeActivity or a bare host and launches a screen through the
 * app's own routing. It then builds the recorded Intent into the next activity and polls with
 * waitFor until the expected request has reached mServer and the expected rows are on screen.
 * Assertions check request query parts, the class of the next started Intent and the Serializable
 * "params" extra that Intent carries. findList and askButton locate the populated list and the
 * visible ask button that the tests click or wait on.
 */
package com.zaltenex.newclass.faq;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.textView;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.download.DownloadJobsTestSupport.openStarted;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.assertShown;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.findClickable;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProFaqListActivity;
import com.zaltenex.newclass.faq.fragment.FAQCourseListFragment;
import com.zaltenex.newclass.faq.params.BaseFAQAnswerParams;
import com.zaltenex.newclass.faq.params.FAQRecordAnswerParams;
import com.zaltenex.newclass.faq.params.FAQCSProAnswerParams;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.order.SignedInServer;
import com.zaltenex.newclass.utils.StudyCenterRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FAQ: search, my questions and favourites, an exercise's, a lesson's and a CSPro knowledge point's FAQs. */
@RunWith(RobolectricTestRunner.class)
public class FaqListJobsTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    /**
     * StudyCenterRouter.startFaq only records an Intent on the home activity, and that exact
     * Intent builds FaqGroupListActivity, so the list gets the extras a real launch would give it.
     * The 5 among the arguments matches the goodsId=5 that myQuestionsAndFavouritesFromTheList
     * later waits for.
     */
    private Activity openGroupList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaq(home, 10, 0, "全部科目", 0, 5, 0, false);
        return Robolectric.buildActivity(FaqGroupListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchNeedsAKeywordThenListsTheMatches() throws Exception {
        Activity list = openGroupList();
        // The click only records the Intent. The test checks its target and then builds the search
        // screen from it itself.
        list.findViewById(R.id.cl_faq_ack_input).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(FaqSearchActivity.class.getName(), started.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(FaqSearchActivity.class, started).setup().get();

        // The page takes input once the hot list has answered (it sets up the history list then).
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_history_list)).getAdapter() != null);
        EditText word = search.findViewById(R.id.faq_et_search);
        // With the box still empty, the search action must only show the keyword-required toast,
        // compared against the string resource and not a literal.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.message_keyword_required), ShadowToast.getTextOfLatestToast());
        word.setText("股权投资");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // searchWord is matched in the URL-encoded form in which the server receives it.
        waitFor(() -> mServer.received("/faq/getFAQListBySearchWord", "searchWord=%E8%82%A1%E6%9D%83%E6%8A%95%E8%B5%84"));
        View results = search.findViewById(R.id.faq_search_recycler_view);
        // The null check comes first because on early polls no list has an item yet, and hasText
        // must not get a null view.
        waitFor(() -> findList(results, 1) != null && hasText(findList(results, 1), "长期股权投资的成本法和权益法有什么区别？"));
    }

    @Test
    public void myQuestionsAndFavouritesFromTheList() throws Exception {
        Activity list = openGroupList();
        // Waiting for both the categories request and a list of at least two rows means the
        // title-bar button is clicked only on a loaded page.
        waitFor(() -> mServer.received("/faq/getUserGoodsCategories", "goodsId=5") && findList(list.getWindow().getDecorView(), 2) != null);
        list.findViewById(R.id.faq_group_list_title_right).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(FaqMyListActivity.class.getName(), started.getComponent().getClassName());
        // Forgetting everything received so far means the type=2 wait below can only be met by
        // FaqMyListActivity's own request, never by an earlier one from the group list.
        mServer.get().clearReceived();
        Activity mine = Robolectric.buildActivity(FaqMyListActivity.class, started).setup().get();
        View root = mine.getWindow().getDecorView();
        assertTrue(hasText(root, "我的提问") && hasText(root, "我的收藏"));
        // The list screen's request carries type=2, and its rows are then waited on separately.
        waitFor(() -> mServer.received("/faq/getFAQListData", "type=2"));
        waitFor(() -> findList(root, 2) != null);
        // No 立即提问 at the foot: nothing here takes it.
        assertFalse(textView(root, "立即提问").isShown());
    }

    /**
     * Opened through showActivity with no subject name, the group list asks for categories with
     * goodsId=0 instead of 5. Its title-bar button must still lead to FaqMyListActivity.
     */
    @Test
    public void myQuestionsFromAListOpenedWithNoSubjectName() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FaqGroupListActivity.showActivity(home);
        Activity list = Robolectric.buildActivity(FaqGroupListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> mServer.received("/faq/getUserGoodsCategories", "goodsId=0") && findList(list.getWindow().getDecorView(), 2) != null);
        list.findViewById(R.id.faq_group_list_title_right).performClick();
        assertEquals(FaqMyListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExercisesFaqsLeadToAskingAboutIt() throws Exception {
        // Each id comes back in a later check. questionId drives getFAQListBySource,
        // secondCategoryId drives the getFAQCategoryList request, and categoryId 101 is sent on to
        // the ask screen. The next test changes only categoryId.
        FAQQuestionAnswerParams params = new FAQQuestionAnswerParams();
        params.secondCategoryId = 10;
        params.categoryId = 101;
        params.questionId = 88001;
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaqRelativeQuestion(home, params);
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity relative = Robolectric.buildActivity(FAQRelativeQuestionActivity.class, started).setup().get();
        waitFor(() -> mServer.received("/faq/getFAQListBySource", "questionId=88001"));
        waitFor(() -> findList(relative.getWindow().getDecorView(), 2) != null);

        askButton(relative).performClick();
        // The ask screen starts only after the category list has answered, so the start is polled
        // with peekNextStartedActivity, which leaves the Intent in place for
        // getNextStartedActivity to consume.
        waitFor(() -> mServer.received("/faq/getFAQCategoryList", "secondCategory=10"));
        waitFor(() -> shadowOf(relative).peekNextStartedActivity() != null);
        Intent ask = shadowOf(relative).getNextStartedActivity();
        assertEquals(FAQCommitQuestionWithSearchActivity.class.getName(), ask.getComponent().getClassName());
        // The ask screen receives the params as the "params" extra, with source "question" and the
        // same question and category ids.
        FAQQuestionAnswerParams sent = (FAQQuestionAnswerParams) ask.getSerializableExtra("params");
        assertEquals("question", sent.source);
        assertEquals(88001, sent.questionId);
        assertEquals(101, sent.categoryId);
    }

    @Test
    public void anExerciseOfASubjectWithoutRightsCannotBeAskedAbout() throws Exception {
        FAQQuestionAnswerParams params = new FAQQuestionAnswerParams();
        params.secondCategoryId = 10;
        // Compared with the previous test, categoryId 109 instead of 101 is the only change. With
        // it, the ask tap must end in the no-rights toast.
        params.categoryId = 109;
        params.questionId = 88001;
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaqRelativeQuestion(home, params);
        Activity relative = Robolectric.buildActivity(FAQRelativeQuestionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> findList(relative.getWindow().getDecorView(), 2) != null);
        askButton(relative).performClick();
        waitFor(() -> "当前科目无答疑服务权限!".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity gives null when nothing was started, so this shows the toast
        // replaced the ask screen rather than coming before it.
        assertNull(shadowOf(relative).getNextStartedActivity());
    }

    @Test
    public void theLessonBeingWatchedShowsItsFaqs() throws Exception {
        // A bare FragmentActivity hosts the fragment so the test sets source, subject and lesson
        // itself. commitNow attaches it synchronously, so getView is not null when refreshData
        // runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FAQCourseListFragment fragment = new FAQCourseListFragment();
        fragment.setSource("record");
        fragment.setSecondCategoryId(10);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // As the course screen does when a lesson starts playing (refreshFAQCourseListFragment).
        fragment.setLessonId(0);
        fragment.refreshData();
        // The empty text is asserted without waitFor, so with lessonId 0 refreshData must show it
        // synchronously.
        assertTrue(hasText(fragment.getView(), "暂无内容"));
        // With a real lesson id, refreshData requests getFAQListBySource carrying both
        // lessonId=301 and the "record" source set before the fragment was added.
        fragment.setLessonId(301);
        fragment.refreshData();
        waitFor(() -> mServer.received("/faq/getFAQListBySource", "lessonId=301"));
        assertTrue(mServer.received("/faq/getFAQListBySource", "source=record"));
        waitFor(() -> findList(fragment.getView(), 2) != null && hasText(findList(fragment.getView(), 2), "合同的效力待定情形有哪些？"));
    }

    @Test
    public void aCSProKnowledgePointsFaqsAndAskingAboutIt() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The values 7001, 5 and 120 passed here reappear later. They come back as the list
        // request's knowledgeId, the goodsId=5 categories request after the ask tap, and the sent
        // params' knowledgeId and videoAskQuestionPosition.
        CSProFaqListActivity.showActivity(home, 7001L, 10, 101, 5, 66L, 3L, 120, "app_yss");
        Activity faqs = Robolectric.buildActivity(CSProFaqListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = faqs.getWindow().getDecorView();
        waitFor(() -> mServer.received("/faq/getCSProFAQListData", "knowledgeId=7001"));
        waitFor(() -> findList(root, 1) != null && showsText(findList(root, 1), "固定资产折旧从哪个月开始计提？"));

        // The round 提问 in the list's corner.
        tap(root.findViewById(R.id.cl_faq_input));
        waitFor(() -> mServer.received("/faq/getUserGoodsCategories", "goodsId=5"));
        waitFor(() -> shadowOf(faqs).peekNextStartedActivity() != null);
        Intent ask = shadowOf(faqs).getNextStartedActivity();
        assertEquals(FAQCommitQuestionWithSearchActivity.class.getName(), ask.getComponent().getClassName());
        BaseFAQAnswerParams sent = (BaseFAQAnswerParams) ask.getSerializableExtra("params");
        // The params must be the FAQCSProAnswerParams subclass and have isAl set. Casting to the
        // subclass is safe only after the instanceof check on the same line.
        assertTrue(sent instanceof FAQCSProAnswerParams && sent.isAl);
        assertEquals(7001, ((FAQCSProAnswerParams) sent).knowledgeId);
        assertEquals(120, ((FAQCSProAnswerParams) sent).videoAskQuestionPosition);
    }

    @Test
    public void aLessonsFaqTabAsksAboutTheCourse() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The route's query supplies goodsId 3001 and categoryId 211, which the sent params must
        // carry at the end.
        ServiceFactory.getAppService().redirect(home,
                "app://enterCenter/videoDetail?productId=5001&goodsId=3001&categoryId=211&secondCategoryId=21&productType=0");
        Activity player = openStarted(home);
        View root = player.getWindow().getDecorView();
        // The 答疑 tab is there once the course's FAQ rights have come.
        View tabs = player.findViewById(R.id.course_group_frg_tab_layout);
        // textView gives null until the tab exists, which is what the wait polls for.
        waitFor(() -> textView(tabs, "答疑") != null);
        tap(findClickable(tabs, "答疑"));
        // The request is asserted without waiting, so it must already be recorded by the time tap
        // returns.
        assertTrue(mServer.received("/faq/getFAQListBySource", "source=record"));
        View askNow = textView(root, "立即提问");
        // the pager slides over to the tab's page as the window draws it
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            root.draw(screen);
            return askNow.getGlobalVisibleRect(new Rect());
        });
        // On this page the round input used by the CSPro list is gone, which leaves 立即提问 as the
        // way to ask.
        assertEquals(View.GONE, root.findViewById(R.id.cl_faq_input).getVisibility());
        tap(findClickable(root, "立即提问"));
        // (the lesson's in-class question may have opened before it)
        Intent[] ask = new Intent[1];
        // The loop takes started Intents one at a time and drops any that are not the ask screen.
        // The one-element array lets the lambda keep the match, because a captured local must be
        // effectively final.
        waitFor(() -> {
            Intent next = shadowOf(player).getNextStartedActivity();
            if (next != null && FAQCommitQuestionWithSearchActivity.class.getName().equals(next.getComponent().getClassName())) {
                ask[0] = next;
            }
            return ask[0] != null;
        });
        // Record params: source "record" and the goods and category ids from the route's query.
        FAQRecordAnswerParams sent = (FAQRecordAnswerParams) ask[0].getSerializableExtra("params");
        assertEquals("record", sent.source);
        assertEquals(3001, sent.goods_id);
        assertEquals(211, sent.categoryId);
    }

    /** The title bar's 提问, as the user sees it on the screen. */
    private static View askButton(Activity relative) {
        // assertShown fails the test at once if the button is in the tree but not visible. Without
        // it, a click on a hidden view would give a misleading failure later.
        View ask = textView(relative.getWindow().getDecorView(), "提问");
        assertShown(ask);
        return ask;
    }

    /**
     * Searches depth-first and returns the first RecyclerView that has an adapter with at least
     * min items. A list with fewer items is passed over, and the search goes on into its children
     * and later siblings. For example, a one-row list is skipped when min is 2. The method returns
     * null when nothing qualifies, which is why the waits check for null.
     */
    private static RecyclerView findList(View v, int min) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() >= min) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i), min);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
